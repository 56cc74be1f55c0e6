package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * A category of a classification schema: a {@link NodeDescriptor} or a {@link FreeFormDescriptor}.
 */
public interface Descriptor extends EObject {
	/** @return the descriptor name */
	String getName();

	/** @param value the descriptor name */
	void setName(String value);
}
