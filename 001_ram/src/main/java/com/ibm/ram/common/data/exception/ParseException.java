package com.ibm.ram.common.data.exception;

/**
 * Thrown when a text sent to the server cannot be parsed.
 */
public class ParseException extends RAMException {

	/**
	 * @param message the message
	 */
	public ParseException(String message) {
		// true marks a license as available.
		super(message, true);
	}
}
