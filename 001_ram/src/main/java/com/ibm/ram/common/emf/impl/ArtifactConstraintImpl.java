/*
 * Backs an artifact constraint with reflective storage: each accessor reads or writes the feature
 * of the same name that EMFPackageImpl.build declares on the ArtifactConstraint class, namely a
 * string name pattern, an EInt count and a CountType.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.ArtifactConstraint;
import com.ibm.ram.common.emf.CountType;
import com.ibm.ram.common.emf.EMFPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link ArtifactConstraint}.
 */
public class ArtifactConstraintImpl extends ModelObjectImpl implements ArtifactConstraint {
	@Override
	protected EClass eStaticClass() {
		return EMFPackage.eINSTANCE.getArtifactConstraint();
	}

	public String getNamePattern() {
		return get("namePattern"); //$NON-NLS-1$
	}

	public void setNamePattern(String value) {
		set("namePattern", value); //$NON-NLS-1$
	}

	/**
	 * count is declared as an EInt, so an unset count reads as the default 0 rather than null
	 * before the Integer cast unboxes it.
	 */
	public int getCount() {
		return (Integer) get("count"); //$NON-NLS-1$
	}

	public void setCount(int value) {
		set("count", value); //$NON-NLS-1$
	}

	public CountType getCountType() {
		return get("countType"); //$NON-NLS-1$
	}

	public void setCountType(CountType value) {
		set("countType", value); //$NON-NLS-1$
	}
}
