package com.ibm.ram.common.data;

/**
 * Summary information of an asset, as found by a search. The GUID and version are those of the
 * identification; a new instance has an empty identification.
 */
public class AssetInformation implements java.io.Serializable {

	/**
	 * Starts non-null so that setGUID and setVersion work at once. setIdentification may still
	 * store null here, and the accessors below allow for that.
	 */
	private AssetIdentification identification = new AssetIdentification();
	/**
	 * The main and pending ids are separate objects from identification, so setting the GUID or
	 * version here never touches them.
	 */
	private AssetIdentification mainAssetId;
	private AssetIdentification pendingAssetId;
	private String name;
	private String shortDescription;
	private String communityName;
	private String typeName;
	private String stateName;
	private int stateID;
	private int managementStyle;
	private long lastModified;
	/**
	 * This is 0.0 until set, which looks the same as a real average of zero.
	 */
	private double averageRating;

	/** @return the identification of the asset */
	public AssetIdentification getIdentification() {
		return identification;
	}

	/** @param identification the identification of the asset */
	public void setIdentification(AssetIdentification identification) {
		this.identification = identification;
	}

	/** @return the GUID of the asset */
	public String getGUID() {
		// Returns null when no identification is set, rather than throwing.
		return identification != null ? identification.getGUID() : null;
	}

	/** @param guid the GUID of the asset, set on the identification */
	public void setGUID(String guid) {
		// Recreates an identification after setIdentification(null). The new one has no pending
		// flag and no repository.
		if (identification == null)
			identification = new AssetIdentification();
		// Writes into the identification object that setIdentification stored, so every other
		// holder of that instance sees the new GUID. Its equals and hashCode change too, which
		// matters if it is a key in a hash-based collection.
		identification.setGUID(guid);
	}

	/** @return the version of the asset */
	public String getVersion() {
		return identification != null ? identification.getVersion() : null;
	}

	/** @param version the version of the asset, set on the identification */
	public void setVersion(String version) {
		// Same as setGUID: a null identification is replaced first, and the shared instance is
		// then changed.
		if (identification == null)
			identification = new AssetIdentification();
		identification.setVersion(version);
	}

	/** @return the identification of the main (approved) asset of a pending asset */
	public AssetIdentification getMainAssetId() {
		return mainAssetId;
	}

	/** @param mainAssetId the identification of the main (approved) asset of a pending asset */
	public void setMainAssetId(AssetIdentification mainAssetId) {
		this.mainAssetId = mainAssetId;
	}

	/** @return the identification of the pending asset of this asset */
	public AssetIdentification getPendingAssetId() {
		return pendingAssetId;
	}

	/** @param pendingAssetId the identification of the pending asset of this asset */
	public void setPendingAssetId(AssetIdentification pendingAssetId) {
		this.pendingAssetId = pendingAssetId;
	}

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @param name the name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return the short description */
	public String getShortDescription() {
		return shortDescription;
	}

	/** @param shortDescription the short description */
	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	/** @return the name of the community */
	public String getCommunityName() {
		return communityName;
	}

	/** @param communityName the name of the community */
	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	/** @return the name of the asset type */
	public String getTypeName() {
		return typeName;
	}

	/** @param typeName the name of the asset type */
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	/** @return the name of the state */
	public String getStateName() {
		return stateName;
	}

	/** @param stateName the name of the state */
	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	/** @return the id of the state */
	public int getStateID() {
		return stateID;
	}

	/** @param stateID the id of the state */
	public void setStateID(int stateID) {
		this.stateID = stateID;
	}

	/** @return the management style */
	public int getManagementStyle() {
		return managementStyle;
	}

	/** @param managementStyle the management style */
	public void setManagementStyle(int managementStyle) {
		this.managementStyle = managementStyle;
	}

	/** @return the time of the last modification, in milliseconds */
	public long getLastModified() {
		return lastModified;
	}

	/** @param lastModified the time of the last modification, in milliseconds */
	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	/** @return the average rating */
	public double getAverageRating() {
		return averageRating;
	}

	/** @param averageRating the average rating */
	public void setAverageRating(double averageRating) {
		this.averageRating = averageRating;
	}
}
