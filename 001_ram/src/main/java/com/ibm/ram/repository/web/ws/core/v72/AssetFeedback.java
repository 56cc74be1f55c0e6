package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean AssetFeedback of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class AssetFeedback implements java.io.Serializable {
	/**
	 * A primitive, so an unset flag reads false and cannot be told apart from an explicit false.
	 */
	private boolean anonymous;
	private String comment;
	private long id;
	private int rating;
	private long timestamp;
	/**
	 * Null until set; the setter keeps the given reference, so later changes to that object show
	 * through here.
	 */
	private UserInformation user;

	public boolean isAnonymous() {
		return anonymous;
	}

	public void setAnonymous(boolean anonymous) {
		this.anonymous = anonymous;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getRating() {
		return rating;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public UserInformation getUser() {
		return user;
	}

	public void setUser(UserInformation user) {
		this.user = user;
	}
}
