package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.AssetType;

/**
 * An asset type as the web service carries it, with its configuration document and its
 * relationships to communities.
 */
public class AssetTypeSO extends AssetType {

	private String configuration;
	/**
	 * The field is named _private because private is a Java keyword; the accessors still read
	 * isPrivate and setPrivate.
	 */
	private boolean _private;
	private boolean restricted;
	/**
	 * Version counter used to detect concurrent updates, carried as it was read.
	 */
	private int collisionCount;
	/**
	 * Relationships of this type to communities; may be null when none were set. The getter
	 * returns this array itself, not a copy.
	 */
	private AssetTypeCommunityRelationshipSO[] communityRelationships;

	/** @return the configuration */
	public String getConfiguration() {
		return configuration;
	}

	/** @param configuration the configuration */
	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}

	/** @return whether private */
	public boolean isPrivate() {
		return _private;
	}

	/** @param _private the private */
	public void setPrivate(boolean _private) {
		this._private = _private;
	}

	/** @return whether restricted */
	public boolean isRestricted() {
		return restricted;
	}

	/** @param restricted the restricted */
	public void setRestricted(boolean restricted) {
		this.restricted = restricted;
	}

	/** @return the collision count */
	public int getCollisionCount() {
		return collisionCount;
	}

	/** @param collisionCount the collision count */
	public void setCollisionCount(int collisionCount) {
		this.collisionCount = collisionCount;
	}

	/** @return the community relationships */
	public AssetTypeCommunityRelationshipSO[] getCommunityRelationships() {
		return communityRelationships;
	}

	/** @param communityRelationships the community relationships */
	public void setCommunityRelationships(AssetTypeCommunityRelationshipSO[] communityRelationships) {
		this.communityRelationships = communityRelationships;
	}
}
