package com.ibm.ram.common.data;

/**
 * The rating and comment one user gave an asset.
 */
public class AssetFeedback implements java.io.Serializable {

	/**
	 * The user is kept even when anonymous is true, because the two fields are set independently.
	 */
	private UserInformation user;
	private String comment;
	private long id;
	/**
	 * No range is enforced, so any int is kept as set.
	 */
	private int rating;
	/**
	 * This is a plain long that is 0 until set, and its unit is not fixed here.
	 */
	private long timestamp;
	private boolean anonymous;

	/** @return the user */
	public UserInformation getUser() {
		return user;
	}

	/** @param user the user */
	public void setUser(UserInformation user) {
		this.user = user;
	}

	/** @return the comment */
	public String getComment() {
		return comment;
	}

	/** @param comment the comment */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/** @return the id */
	public long getId() {
		return id;
	}

	/** @param id the id */
	public void setId(long id) {
		this.id = id;
	}

	/** @return the rating */
	public int getRating() {
		return rating;
	}

	/** @param rating the rating */
	public void setRating(int rating) {
		this.rating = rating;
	}

	/** @return the timestamp */
	public long getTimestamp() {
		return timestamp;
	}

	/** @param timestamp the timestamp */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/** @return the anonymous */
	public boolean isAnonymous() {
		return anonymous;
	}

	/** @param anonymous the anonymous */
	public void setAnonymous(boolean anonymous) {
		this.anonymous = anonymous;
	}
}
