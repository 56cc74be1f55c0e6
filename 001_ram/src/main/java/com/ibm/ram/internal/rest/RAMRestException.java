package com.ibm.ram.internal.rest;

/**
 * Raised when a REST call fails; it wraps the cause.
 */
public class RAMRestException extends Exception {

	private static final long serialVersionUID = -3305184245226412154L;

	/**
	 * @param cause the failure of the REST call
	 */
	public RAMRestException(Throwable cause) {
		// The cause's localized message becomes this exception's message, so it can be shown
		// directly. A null cause gives a null message.
		super(cause == null ? null : cause.getLocalizedMessage(), cause);
	}
}
