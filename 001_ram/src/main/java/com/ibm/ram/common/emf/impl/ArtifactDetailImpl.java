/*
 * Holds an artifact's creation date and size in the reflective features declared on the
 * ArtifactDetail class, and the accessors reach them by feature name through ModelObjectImpl.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.emf.EMFPackage;

import java.sql.Timestamp;

import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link ArtifactDetail}.
 */
public class ArtifactDetailImpl extends ModelObjectImpl implements ArtifactDetail {
	@Override
	protected EClass eStaticClass() {
		return EMFPackage.eINSTANCE.getArtifactDetail();
	}

	public Timestamp getCreationDate() {
		return get("creationDate"); //$NON-NLS-1$
	}

	public void setCreationDate(Timestamp value) {
		set("creationDate", value); //$NON-NLS-1$
	}

	/**
	 * size is declared as an ELong, so an unset size reads as 0 rather than null before the cast
	 * unboxes it.
	 */
	public long getSize() {
		return (Long) get("size"); //$NON-NLS-1$
	}

	public void setSize(long value) {
		set("size", value); //$NON-NLS-1$
	}
}
