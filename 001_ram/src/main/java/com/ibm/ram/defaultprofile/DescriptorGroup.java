package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The values an asset takes from one classification schema: chosen node descriptors
 * (references into the schema's resource) and free-form values.
 */
public interface DescriptorGroup extends EObject {
	/** @return the group name, or null */
	String getName();

	/** @param value the group name */
	void setName(String value);

	/** @return the schema the values come from (may be an unresolved proxy), or null */
	ClassificationSchema getClassificationSchema();

	/** @param value the schema (referenced, not contained) */
	void setClassificationSchema(ClassificationSchema value);

	/** @return the chosen node descriptors (referenced, not contained) */
	EList<NodeDescriptor> getNodeDescriptor();

	/** @return the free-form values (contained) */
	EList<FreeFormValue> getFreeFormValue();
}
