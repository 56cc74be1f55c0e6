package com.ibm.ram.common.data;

/**
 * The ratings of an asset: the overall rating and each user's feedback.
 */
public class AssetRatings implements java.io.Serializable {

	/**
	 * The array is stored and returned as given, not copied. Null and empty are both kept.
	 */
	private AssetFeedback[] feedback;
	private AssetRating rating;

	/** @return the feedback */
	public AssetFeedback[] getFeedback() {
		return feedback;
	}

	/** @param feedback the feedback */
	public void setFeedback(AssetFeedback[] feedback) {
		this.feedback = feedback;
	}

	/** @return the rating */
	public AssetRating getRating() {
		return rating;
	}

	/** @param rating the rating */
	public void setRating(AssetRating rating) {
		this.rating = rating;
	}
}
