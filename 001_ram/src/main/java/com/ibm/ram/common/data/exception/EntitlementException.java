package com.ibm.ram.common.data.exception;

/**
 * Thrown when a user is not allowed to do an operation.
 */
public class EntitlementException extends RAMException {

	private String userID;
	private int communityID;

	/**
	 * @param userID the id of the user
	 * @param communityID the id of the community the permission is missing in
	 * @param entitlementMessage the message
	 */
	public EntitlementException(String userID, int communityID, String entitlementMessage) {
		// true marks a license as available, so this is reported as a permission failure.
		// communityID is an int and has no null value for an unknown community.
		super(entitlementMessage, true);
		this.userID = userID;
		this.communityID = communityID;
	}

	/** @return the id of the user */
	public String getUserID() {
		return userID;
	}

	/** @return the id of the community the permission is missing in */
	public int getCommunityID() {
		return communityID;
	}
}
