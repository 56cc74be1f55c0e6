package com.ibm.ram.common.data;

/**
 * The settings of an asset type in one community.
 */
public class CommunityAssetType implements java.io.Serializable {

	private boolean local;
	/**
	 * This class's description is its own field, so setting it leaves the master asset type's
	 * description unchanged.
	 */
	private AssetType masterAssetType;
	private CommunityInformation community;
	/**
	 * An opaque string that nothing here parses or checks.
	 */
	private String configuration;
	private String description;

	/** @return the local */
	public boolean isLocal() {
		return local;
	}

	/** @param local the local */
	public void setLocal(boolean local) {
		this.local = local;
	}

	/** @return the master asset type */
	public AssetType getMasterAssetType() {
		return masterAssetType;
	}

	/** @param masterAssetType the master asset type */
	public void setMasterAssetType(AssetType masterAssetType) {
		this.masterAssetType = masterAssetType;
	}

	/** @return the community */
	public CommunityInformation getCommunity() {
		return community;
	}

	/** @param community the community */
	public void setCommunity(CommunityInformation community) {
		this.community = community;
	}

	/** @return the configuration */
	public String getConfiguration() {
		return configuration;
	}

	/** @param configuration the configuration */
	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}

	/** @return the description */
	public String getDescription() {
		return description;
	}

	/** @param description the description */
	public void setDescription(String description) {
		this.description = description;
	}
}
