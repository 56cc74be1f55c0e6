package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * The kind of a reference, e.g. "url".
 */
public interface ReferenceKind extends EObject {
	/** @return the kind name */
	String getName();

	/** @param value the kind name */
	void setName(String value);
}
