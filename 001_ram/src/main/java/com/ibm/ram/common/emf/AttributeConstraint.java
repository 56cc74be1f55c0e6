package com.ibm.ram.common.emf;

import org.eclipse.emf.ecore.EObject;

/**
 * Says that assets of a type use an attribute, and whether a value is required.
 */
public interface AttributeConstraint extends EObject {
	/** @return the URI of the attribute */
	String getAttributeURI();

	/** @param value the URI of the attribute */
	void setAttributeURI(String value);

	/** @return true if the attribute must have a value */
	boolean isRequired();

	/** @param value whether the attribute must have a value */
	void setRequired(boolean value);
}
