package com.ibm.ram.common.data.exception;

/**
 * Thrown when a text is too long.
 */
public class InvalidTextLengthException extends RAMException {

	/**
	 * @param message the message
	 */
	public InvalidTextLengthException(String message) {
		// true marks a license as available.
		super(message, true);
	}
}
