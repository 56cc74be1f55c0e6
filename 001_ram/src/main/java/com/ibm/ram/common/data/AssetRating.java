package com.ibm.ram.common.data;

/**
 * The rating of an asset.
 */
public class AssetRating implements java.io.Serializable {

	/**
	 * Both values are 0 until set, and nothing here ties the rating to the count.
	 */
	private int rating;
	private int count;

	/** @return the rating */
	public int getRating() {
		return rating;
	}

	/** @param rating the rating */
	public void setRating(int rating) {
		this.rating = rating;
	}

	/** @return the count */
	public int getCount() {
		return count;
	}

	/** @param count the count */
	public void setCount(int count) {
		this.count = count;
	}
}
