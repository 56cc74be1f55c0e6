package com.ibm.ram.common.data.exception;

/**
 * A failure reported by the repository server.
 */
public class RAMException extends Exception {

	private boolean licenseAvailable;

	/**
	 * @param message the message
	 * @param licenseAvailable false if the failure is that no license was available for the user
	 */
	public RAMException(String message, boolean licenseAvailable) {
		super(message);
		// Fixed at construction. Every subclass shown passes true, so only direct uses can signal
		// a missing license.
		this.licenseAvailable = licenseAvailable;
	}

	/** @return false if the failure is that no license was available for the user */
	public boolean isLicenseAvailable() {
		return licenseAvailable;
	}
}
