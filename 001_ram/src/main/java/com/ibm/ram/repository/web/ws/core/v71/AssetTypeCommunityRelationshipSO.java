package com.ibm.ram.repository.web.ws.core.v71;

/**
 * Bean AssetTypeCommunityRelationshipSO of the RAM1 web service, mapped under its simple name. Each
 * property has a getter (is for boolean) and a setter.
 */
public class AssetTypeCommunityRelationshipSO extends CommunityAssetType {
	/**
	 * Both ids read 0 until set and are separate from the inherited community and masterAssetType,
	 * which these setters never update.
	 */
	private int assetTypeID;
	private int communityID;

	public int getAssetTypeID() {
		return assetTypeID;
	}

	public void setAssetTypeID(int assetTypeID) {
		this.assetTypeID = assetTypeID;
	}

	public int getCommunityID() {
		return communityID;
	}

	public void setCommunityID(int communityID) {
		this.communityID = communityID;
	}
}
