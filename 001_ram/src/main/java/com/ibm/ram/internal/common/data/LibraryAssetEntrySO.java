package com.ibm.ram.internal.common.data;

/**
 * An asset entry of a library.
 */
public class LibraryAssetEntrySO extends LibraryEntrySO {

	/**
	 * The ID and the version together pick one asset version; either may be null until set.
	 */
	private String assetID;
	private String assetVersion;

	/** @return the asset ID */
	public String getAssetID() {
		return assetID;
	}

	/** @param assetID the asset ID */
	public void setAssetID(String assetID) {
		this.assetID = assetID;
	}

	/** @return the asset version */
	public String getAssetVersion() {
		return assetVersion;
	}

	/** @param assetVersion the asset version */
	public void setAssetVersion(String assetVersion) {
		this.assetVersion = assetVersion;
	}
}
