package com.ibm.ram.common.data.exception;

/**
 * Thrown when an asset does not exist.
 */
public class AssetNotFoundException extends RAMException {

	private String assetID;
	private String assetVersion;

	/**
	 * @param assetID the GUID of the asset
	 * @param assetVersion the version of the asset
	 * @param message the message
	 */
	public AssetNotFoundException(String assetID, String assetVersion, String message) {
		// true marks a license as available, so this failure is never reported as a missing
		// license.
		super(message, true);
		this.assetID = assetID;
		this.assetVersion = assetVersion;
	}

	/** @return the GUID of the asset */
	public String getAssetID() {
		return assetID;
	}

	/** @return the version of the asset */
	public String getAssetVersion() {
		return assetVersion;
	}
}
