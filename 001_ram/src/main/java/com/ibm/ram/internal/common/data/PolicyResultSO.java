package com.ibm.ram.internal.common.data;

/**
 * The result of running one policy on an asset, with a message and status per detail.
 */
public class PolicyResultSO {

	private String policyID;
	private String policyName;
	private String policyDescription;
	/**
	 * status, like each entry of detailStatuses, is a plain int that this class neither checks nor
	 * limits. It is 0 until set.
	 */
	private int status;
	private String message;
	/**
	 * detailMessages and detailStatuses pair up by index, one message and one status per detail.
	 * Each setter takes its array alone and no lengths are compared, so callers must keep the two
	 * arrays the same size.
	 */
	private String[] detailMessages;
	private int[] detailStatuses;

	/** @return the policy ID */
	public String getPolicyID() {
		return policyID;
	}

	/** @param policyID the policy ID */
	public void setPolicyID(String policyID) {
		this.policyID = policyID;
	}

	/** @return the policy name */
	public String getPolicyName() {
		return policyName;
	}

	/** @param policyName the policy name */
	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}

	/** @return the policy description */
	public String getPolicyDescription() {
		return policyDescription;
	}

	/** @param policyDescription the policy description */
	public void setPolicyDescription(String policyDescription) {
		this.policyDescription = policyDescription;
	}

	/** @return the status */
	public int getStatus() {
		return status;
	}

	/** @param status the status */
	public void setStatus(int status) {
		this.status = status;
	}

	/** @return the message */
	public String getMessage() {
		return message;
	}

	/** @param message the message */
	public void setMessage(String message) {
		this.message = message;
	}

	/** @return the detail messages */
	public String[] getDetailMessages() {
		return detailMessages;
	}

	/** @param detailMessages the detail messages */
	public void setDetailMessages(String[] detailMessages) {
		this.detailMessages = detailMessages;
	}

	/** @return the detail statuses */
	public int[] getDetailStatuses() {
		return detailStatuses;
	}

	/** @param detailStatuses the detail statuses */
	public void setDetailStatuses(int[] detailStatuses) {
		this.detailStatuses = detailStatuses;
	}
}
