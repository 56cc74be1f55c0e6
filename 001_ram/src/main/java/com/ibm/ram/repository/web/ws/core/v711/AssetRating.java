package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Bean AssetRating of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class AssetRating implements java.io.Serializable {
	/**
	 * count and rating read 0 until set and are not checked against each other.
	 */
	private int count;
	private int rating;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getRating() {
		return rating;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}
}
