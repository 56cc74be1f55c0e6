package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A category schema: a named tree of descriptors. Its resource URI identifies the schema.
 */
public interface ClassificationSchema extends EObject {
	/** @return the schema name */
	String getName();

	/** @param value the schema name */
	void setName(String value);

	/** @return the description, or null */
	Description getDescription();

	/** @param value the description (contained) */
	void setDescription(Description value);

	/** @return the top-level descriptors (contained) */
	EList<Descriptor> getDescriptor();

	/**
	 * Adds a top-level descriptor.
	 * @param descriptor the descriptor
	 */
	void addDescriptor(NodeDescriptor descriptor);
}
