/*
 * Reports the outcome of one policy: its ID, name and description, an overall int status and
 * message, and two detail arrays. Element i of detailMessages is meant to pair with element i of
 * detailStatuses.
 */
package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Bean PolicyResultSO of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class PolicyResultSO implements java.io.Serializable {
	/**
	 * The two detail arrays are set separately and their lengths are never checked against each
	 * other. A reader that pairs index i across them must bound i by the shorter length, or it may
	 * throw ArrayIndexOutOfBoundsException.
	 */
	private String[] detailMessages;
	private int[] detailStatuses;
	private String message;
	private String policyDescription;
	private String policyID;
	private String policyName;
	/**
	 * The overall status is stored as a raw int with no range check.
	 */
	private int status;

	public String[] getDetailMessages() {
		return detailMessages;
	}

	public void setDetailMessages(String[] detailMessages) {
		this.detailMessages = detailMessages;
	}

	public int[] getDetailStatuses() {
		return detailStatuses;
	}

	public void setDetailStatuses(int[] detailStatuses) {
		this.detailStatuses = detailStatuses;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getPolicyDescription() {
		return policyDescription;
	}

	public void setPolicyDescription(String policyDescription) {
		this.policyDescription = policyDescription;
	}

	public String getPolicyID() {
		return policyID;
	}

	public void setPolicyID(String policyID) {
		this.policyID = policyID;
	}

	public String getPolicyName() {
		return policyName;
	}

	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
