package com.ibm.ram.common.data;

/**
 * A relationship from a parent asset to a child asset.
 */
public class Relationship implements java.io.Serializable {

	/**
	 * Holds references, not copies, of the parent and child assets.
	 */
	private Asset parentAsset;
	private Asset childAsset;
	/**
	 * The child can be given as an Asset or by GUID and version. These fields are set
	 * independently, and nothing keeps them consistent with childAsset.
	 */
	private String childAssetGUID;
	private String childAssetVersion;
	/**
	 * The type is likewise held both as an object and by name, set separately, so the two may
	 * disagree.
	 */
	private RelationshipType relationshipType;
	private String relationshipTypeName;

	/** @return the parent asset */
	public Asset getParentAsset() {
		return parentAsset;
	}

	/** @param parentAsset the parent asset */
	public void setParentAsset(Asset parentAsset) {
		this.parentAsset = parentAsset;
	}

	/** @return the child asset */
	public Asset getChildAsset() {
		return childAsset;
	}

	/** @param childAsset the child asset */
	public void setChildAsset(Asset childAsset) {
		this.childAsset = childAsset;
	}

	/** @return the child asset GUID */
	public String getChildAssetGUID() {
		return childAssetGUID;
	}

	/** @param childAssetGUID the child asset GUID */
	public void setChildAssetGUID(String childAssetGUID) {
		this.childAssetGUID = childAssetGUID;
	}

	/** @return the child asset version */
	public String getChildAssetVersion() {
		return childAssetVersion;
	}

	/** @param childAssetVersion the child asset version */
	public void setChildAssetVersion(String childAssetVersion) {
		this.childAssetVersion = childAssetVersion;
	}

	/** @return the relationship type */
	public RelationshipType getRelationshipType() {
		return relationshipType;
	}

	/** @param relationshipType the relationship type */
	public void setRelationshipType(RelationshipType relationshipType) {
		this.relationshipType = relationshipType;
	}

	/** @return the relationship type name */
	public String getRelationshipTypeName() {
		return relationshipTypeName;
	}

	/** @param relationshipTypeName the relationship type name */
	public void setRelationshipTypeName(String relationshipTypeName) {
		this.relationshipTypeName = relationshipTypeName;
	}
}
