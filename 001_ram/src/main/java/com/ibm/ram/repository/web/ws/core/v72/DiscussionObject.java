/*
 * Holds the properties shared by discussion entries as a serializable bean. Forum and Post extend
 * it, so every property here also travels with them. Setters store values without any check, and
 * fields that are never set keep Java defaults: null for references and 0 for the two long fields.
 */
package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean DiscussionObject of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class DiscussionObject implements java.io.Serializable {
	private String description;
	private long lastUpdatedDate;
	private String state;
	private long submissionDate;
	/**
	 * Stores the reference it is given, so a later change to that UserInformation also changes
	 * what getSubmitter returns.
	 */
	private UserInformation submitter;
	private String title;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getLastUpdatedDate() {
		return lastUpdatedDate;
	}

	public void setLastUpdatedDate(long lastUpdatedDate) {
		this.lastUpdatedDate = lastUpdatedDate;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public long getSubmissionDate() {
		return submissionDate;
	}

	public void setSubmissionDate(long submissionDate) {
		this.submissionDate = submissionDate;
	}

	public UserInformation getSubmitter() {
		return submitter;
	}

	public void setSubmitter(UserInformation submitter) {
		this.submitter = submitter;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
