package com.ibm.ram.common.data.exception;

/**
 * Thrown when a rating is out of range.
 */
public class InvalidRatingException extends RAMException {

	private int rating;

	/**
	 * @param rating the rating given
	 * @param message the message
	 */
	public InvalidRatingException(int rating, String message) {
		// true marks a license as available. The rating is stored whatever its value.
		super(message, true);
		this.rating = rating;
	}

	/** @return the rating given */
	public int getRating() {
		return rating;
	}
}
