package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * Where an artifact's content is found (e.g. a URL), with the kind of reference.
 */
public interface Reference extends EObject {
	/** @return the reference value (URL or path) */
	String getValue();

	/** @param value the reference value */
	void setValue(String value);

	/** @return the kind of reference, or null */
	ReferenceKind getReferenceKind();

	/** @param value the kind of reference (contained) */
	void setReferenceKind(ReferenceKind value);
}
