package com.ibm.ram.common.emf;

import java.sql.Timestamp;

import org.eclipse.emf.ecore.EObject;

/**
 * Size and creation date of an artifact as stored in the repository.
 */
public interface ArtifactDetail extends EObject {
	/** @return the creation date, or null */
	Timestamp getCreationDate();

	/** @param value the creation date */
	void setCreationDate(Timestamp value);

	/** @return the size in bytes */
	long getSize();

	/** @param value the size in bytes */
	void setSize(long value);
}
