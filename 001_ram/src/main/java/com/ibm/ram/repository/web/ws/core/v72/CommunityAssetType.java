package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean CommunityAssetType of the RAM1 web service, mapped under its simple name. Each property has
 * a getter (is for boolean) and a setter.
 */
public class CommunityAssetType implements java.io.Serializable {
	/**
	 * community and masterAssetType are held by reference and stay null until set.
	 */
	private CommunityInformation community;
	/**
	 * configuration and description are plain strings; this class neither parses nor checks them.
	 */
	private String configuration;
	private String description;
	/**
	 * Primitive, so an unset local reads false.
	 */
	private boolean local;
	private AssetType masterAssetType;

	public CommunityInformation getCommunity() {
		return community;
	}

	public void setCommunity(CommunityInformation community) {
		this.community = community;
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
