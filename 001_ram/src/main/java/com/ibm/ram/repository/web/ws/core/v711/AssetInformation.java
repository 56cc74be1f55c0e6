/*
 * Summarises one asset version with names, rating, state, type, community and last-modified time,
 * plus three AssetIdentification links: one for the asset itself, one for its main asset and one
 * for its pending asset. AssetSearchResult and AssetTag hold instances of it, and AssetSO uses it
 * for its version list and its two submission fields. Each property is stored as given. The GUID
 * and version strings are kept apart from identification, and nothing keeps them equal.
 */
package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Bean AssetInformation of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class AssetInformation implements java.io.Serializable {
	/**
	 * A double that defaults to 0.0, which reads the same as a real average of zero.
	 */
	private double averageRating;
	private String communityName;
	private String GUID;
	/**
	 * The three AssetIdentification fields are separate references that may each be null or share
	 * one object; getters hand back the stored object itself.
	 */
	private AssetIdentification identification;
	private long lastModified;
	private AssetIdentification mainAsset;
	private int managementStyle;
	private String name;
	private AssetIdentification pendingAsset;
	private String shortDescription;
	/**
	 * stateID and stateName are independent fields; setting one does not update the other.
	 */
	private int stateID;
	private String stateName;
	private String typeName;
	private String version;

	public double getAverageRating() {
		return averageRating;
	}

	public void setAverageRating(double averageRating) {
		this.averageRating = averageRating;
	}

	public String getCommunityName() {
		return communityName;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public String getGUID() {
		return GUID;
	}

	public void setGUID(String GUID) {
		this.GUID = GUID;
	}

	public AssetIdentification getIdentification() {
		return identification;
	}

	public void setIdentification(AssetIdentification identification) {
		this.identification = identification;
	}

	public long getLastModified() {
		return lastModified;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	public AssetIdentification getMainAsset() {
		return mainAsset;
	}

	public void setMainAsset(AssetIdentification mainAsset) {
		this.mainAsset = mainAsset;
	}

	public int getManagementStyle() {
		return managementStyle;
	}

	public void setManagementStyle(int managementStyle) {
		this.managementStyle = managementStyle;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public AssetIdentification getPendingAsset() {
		return pendingAsset;
	}

	public void setPendingAsset(AssetIdentification pendingAsset) {
		this.pendingAsset = pendingAsset;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public int getStateID() {
		return stateID;
	}

	public void setStateID(int stateID) {
		this.stateID = stateID;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
