package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;

/**
 * A node of a schema's category tree, with sub nodes ({@link #getSpecific()}).
 */
public interface NodeDescriptor extends Descriptor {
	/** @return true if at most one of the sub nodes may be chosen */
	boolean isExclusive();

	/** @param value the exclusivity */
	void setExclusive(boolean value);

	/** @return the parent node, or null for a top-level node */
	NodeDescriptor getGeneral();

	/** @return the sub nodes (contained) */
	EList<NodeDescriptor> getSpecific();

	/** @return the schema set on this node, else the schema that contains it, or null */
	ClassificationSchema getClassificationSchema();

	/** @param value the schema of this node (referenced, not contained) */
	void setClassificationSchema(ClassificationSchema value);
}
