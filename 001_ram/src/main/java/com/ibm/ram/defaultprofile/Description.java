package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * A text held by another manifest element (asset, schema, related asset).
 */
public interface Description extends EObject {
	/** @return the text */
	String getValue();

	/** @param value the text */
	void setValue(String value);
}
