package com.ibm.ram.client;

/**
 * A problem found when an asset is validated.
 * @see RAMAsset#validate()
 */
public class RAMAssetValidation {

	/**
	 * The message is fixed at construction; there is no setter.
	 */
	private final String fMessage;

	/**
	 * @param message the description of the problem
	 */
	public RAMAssetValidation(String message) {
		fMessage = message;
	}

	/**
	 * @return the description of the problem
	 */
	public String getMessage() {
		return fMessage;
	}
}
