package com.ibm.ram.common.data.exception;

/**
 * An unchecked failure of a client operation.
 */
public class RAMRuntimeException extends RuntimeException {

	/**
	 * Only the two-argument message constructor sets this. All other constructors leave it false.
	 */
	private boolean localized;

	/**
	 * @param message the message
	 */
	public RAMRuntimeException(String message) {
		super(message);
	}

	/**
	 * @param message the message
	 * @param localized whether the message is already translated for the user
	 */
	public RAMRuntimeException(String message, boolean localized) {
		super(message);
		this.localized = localized;
	}

	/**
	 * @param message the message
	 * @param cause the cause
	 */
	public RAMRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param cause the cause, whose message becomes the message
	 */
	public RAMRuntimeException(Throwable cause) {
		// A null cause gives a null message instead of a NullPointerException.
		super(cause != null ? cause.getMessage() : null, cause);
	}

	/** @return whether the message is already translated for the user */
	public boolean isLocalized() {
		return localized;
	}
}
