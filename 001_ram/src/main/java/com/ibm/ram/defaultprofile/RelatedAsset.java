package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * A relationship of the asset to another asset version.
 */
public interface RelatedAsset extends EObject {
	/** @return the name of the related asset */
	String getName();

	/** @param value the name of the related asset */
	void setName(String value);

	/** @return the GUID of the related asset */
	String getAssetId();

	/** @param value the GUID of the related asset */
	void setAssetId(String value);

	/** @return the version of the related asset */
	String getAssetVersion();

	/** @param value the version of the related asset */
	void setAssetVersion(String value);

	/** @return the relationship type name */
	String getRelationshipType();

	/** @param value the relationship type name */
	void setRelationshipType(String value);

	/** @return the description (a relationship range for range relationships), or null */
	Description getDescription();

	/** @param value the description (contained) */
	void setDescription(Description value);
}
