package com.ibm.ram.common.data.exception;

/**
 * Thrown when an asset type does not exist.
 */
public class AssetTypeNotFoundException extends RAMException {

	private String uri;

	/**
	 * @param message the message
	 * @param uri the URI of the asset type
	 */
	public AssetTypeNotFoundException(String message, String uri) {
		// The message comes first here, unlike most sibling exceptions. true marks a license as
		// available.
		super(message, true);
		this.uri = uri;
	}

	/** @return the URI of the asset type */
	public String getUri() {
		return uri;
	}
}
