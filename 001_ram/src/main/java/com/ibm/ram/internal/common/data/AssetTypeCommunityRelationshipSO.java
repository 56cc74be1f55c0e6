package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.CommunityAssetType;

/**
 * The use of an asset type in a community, as the web service carries it: the common community
 * asset type plus the ids of the type and the community and the version counter used to detect
 * concurrent updates.
 */
public class AssetTypeCommunityRelationshipSO extends CommunityAssetType {

	/**
	 * Numeric ids of the type and the community tie this entry to both sides; both are 0 until
	 * set.
	 */
	private int assetTypeID;
	private int communityID;
	/**
	 * Version counter used to detect concurrent updates, carried as it was read.
	 */
	private int collisionCount;

	/** @return the asset type ID */
	public int getAssetTypeID() {
		return assetTypeID;
	}

	/** @param assetTypeID the asset type ID */
	public void setAssetTypeID(int assetTypeID) {
		this.assetTypeID = assetTypeID;
	}

	/** @return the community ID */
	public int getCommunityID() {
		return communityID;
	}

	/** @param communityID the community ID */
	public void setCommunityID(int communityID) {
		this.communityID = communityID;
	}

	/** @return the collision count */
	public int getCollisionCount() {
		return collisionCount;
	}

	/** @param collisionCount the collision count */
	public void setCollisionCount(int collisionCount) {
		this.collisionCount = collisionCount;
	}
}
