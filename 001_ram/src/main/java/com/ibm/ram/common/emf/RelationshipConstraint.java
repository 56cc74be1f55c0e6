package com.ibm.ram.common.emf;

import org.eclipse.emf.ecore.EObject;

/**
 * How many relationships of a type an asset must have, optionally to assets of a given type.
 */
public interface RelationshipConstraint extends EObject {
	/** @return the relationship type name */
	String getRelationship();

	/** @param value the relationship type name */
	void setRelationship(String value);

	/** @return the asset type (URI or its ending) the related assets must have, or null for any */
	String getRequiredAssetType();

	/** @param value the required asset type */
	void setRequiredAssetType(String value);

	/** @return the count */
	int getCount();

	/** @param value the count */
	void setCount(int value);

	/** @return how the count is compared */
	CountType getCountType();

	/** @param value how the count is compared */
	void setCountType(CountType value);
}
