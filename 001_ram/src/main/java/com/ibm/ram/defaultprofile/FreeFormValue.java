package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * A free text value of an asset, for a free-form descriptor of a schema.
 */
public interface FreeFormValue extends EObject {
	/** @return the text */
	String getValue();

	/** @param value the text */
	void setValue(String value);

	/** @return the descriptor (referenced, not contained), or null */
	FreeFormDescriptor getFreeFormDescriptor();

	/** @param value the descriptor */
	void setFreeFormDescriptor(FreeFormDescriptor value);
}
