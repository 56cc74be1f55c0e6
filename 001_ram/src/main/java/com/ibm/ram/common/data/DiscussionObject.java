package com.ibm.ram.common.data;

/**
 * The fields shared by forums, topics and posts.
 */
public class DiscussionObject implements java.io.Serializable {

	/**
	 * Base class for Forum and Post, which add their own ids of different types: an int for Forum
	 * and a long for Post.
	 */
	private String title;
	private String description;
	/**
	 * Both dates are plain longs that are 0 until set. Nothing requires lastUpdatedDate to come
	 * after submissionDate.
	 */
	private long lastUpdatedDate;
	/**
	 * A free string, and no values are checked here.
	 */
	private String state;
	private long submissionDate;
	private UserInformation submitter;

	/** @return the title */
	public String getTitle() {
		return title;
	}

	/** @param title the title */
	public void setTitle(String title) {
		this.title = title;
	}

	/** @return the description */
	public String getDescription() {
		return description;
	}

	/** @param description the description */
	public void setDescription(String description) {
		this.description = description;
	}

	/** @return the last updated date */
	public long getLastUpdatedDate() {
		return lastUpdatedDate;
	}

	/** @param lastUpdatedDate the last updated date */
	public void setLastUpdatedDate(long lastUpdatedDate) {
		this.lastUpdatedDate = lastUpdatedDate;
	}

	/** @return the state */
	public String getState() {
		return state;
	}

	/** @param state the state */
	public void setState(String state) {
		this.state = state;
	}

	/** @return the submission date */
	public long getSubmissionDate() {
		return submissionDate;
	}

	/** @param submissionDate the submission date */
	public void setSubmissionDate(long submissionDate) {
		this.submissionDate = submissionDate;
	}

	/** @return the submitter */
	public UserInformation getSubmitter() {
		return submitter;
	}

	/** @param submitter the submitter */
	public void setSubmitter(UserInformation submitter) {
		this.submitter = submitter;
	}
}
