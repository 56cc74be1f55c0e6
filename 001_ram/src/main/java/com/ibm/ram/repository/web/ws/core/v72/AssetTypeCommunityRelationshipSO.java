/*
 * Describes how one asset type is tied to one community, mixing numeric keys with nested beans.
 * Its eight fields are independent accessor pairs with no checks.
 */
package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean AssetTypeCommunityRelationshipSO of the RAM1 web service, mapped under its simple name. Each
 * property has a getter (is for boolean) and a setter.
 */
public class AssetTypeCommunityRelationshipSO implements java.io.Serializable {
	private int assetTypeID;
	private int collisionCount;
	/**
	 * community and communityID can disagree: setCommunity does not update communityID, and
	 * setCommunityID does not touch the nested bean. assetTypeID and masterAssetType behave the
	 * same way.
	 */
	private CommunityInformation community;
	private int communityID;
	private String configuration;
	private String description;
	/**
	 * Defaults to false until set, so an unset relationship reads as not local.
	 */
	private boolean local;
	private AssetType masterAssetType;

	public int getAssetTypeID() {
		return assetTypeID;
	}

	public void setAssetTypeID(int assetTypeID) {
		this.assetTypeID = assetTypeID;
	}

	public int getCollisionCount() {
		return collisionCount;
	}

	public void setCollisionCount(int collisionCount) {
		this.collisionCount = collisionCount;
	}

	public CommunityInformation getCommunity() {
		return community;
	}

	public void setCommunity(CommunityInformation community) {
		this.community = community;
	}

	public int getCommunityID() {
		return communityID;
	}

	public void setCommunityID(int communityID) {
		this.communityID = communityID;
	}

	public String getConfiguration() {
		return configuration;
	}

	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isLocal() {
		return local;
	}

	public void setLocal(boolean local) {
		this.local = local;
	}

	public AssetType getMasterAssetType() {
		return masterAssetType;
	}

	public void setMasterAssetType(AssetType masterAssetType) {
		this.masterAssetType = masterAssetType;
	}
}
