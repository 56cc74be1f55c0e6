package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean AssetRatings of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class AssetRatings implements java.io.Serializable {
	/**
	 * Null until set; the array is stored and returned as is, so no copy protects this bean from
	 * callers.
	 */
	private AssetFeedback[] feedback;
	private AssetRating rating;

	public AssetFeedback[] getFeedback() {
		return feedback;
	}

	public void setFeedback(AssetFeedback[] feedback) {
		this.feedback = feedback;
	}

	public AssetRating getRating() {
		return rating;
	}

	public void setRating(AssetRating rating) {
		this.rating = rating;
	}
}
