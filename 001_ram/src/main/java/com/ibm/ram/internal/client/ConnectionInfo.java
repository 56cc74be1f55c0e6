package com.ibm.ram.internal.client;

import com.ibm.ram.internal.client.util.StringUtils;

import java.net.URL;

/**
 * The key of the shared connection map: two keys are equal when the repository location, user,
 * password and on-behalf-of user are equal.
 */
public final class ConnectionInfo {

	private final String fLocation;
	private final String fUserName;
	private final String fPassword;
	private final String fOnBehalfOfUserID;

	/**
	 * @param ramLocation the repository URL
	 * @param userName the user
	 * @param password the password
	 * @param onBehalfOfUserID the user the calls are made for, or <code>null</code>
	 */
	public ConnectionInfo(URL ramLocation, String userName, String password, String onBehalfOfUserID) {
		// URL.equals resolves host names, so the external form is compared instead.
		fLocation = ramLocation == null ? null : ramLocation.toExternalForm();
		fUserName = userName;
		fPassword = password;
		fOnBehalfOfUserID = onBehalfOfUserID;
	}

	/**
	 * The password is part of the key, so the same user with another password gets a separate
	 * entry.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof ConnectionInfo))
			return false;
		ConnectionInfo other = (ConnectionInfo) obj;
		return StringUtils.equals(fLocation, other.fLocation) && StringUtils.equals(fUserName, other.fUserName)
				&& StringUtils.equals(fPassword, other.fPassword) && StringUtils.equals(fOnBehalfOfUserID, other.fOnBehalfOfUserID);
	}

	/**
	 * Uses the same four fields as equals, so equal keys hash alike; with all four null the result
	 * is 17 * 31^4 = 15699857.
	 */
	public int hashCode() {
		int h = 17;
		h = 31 * h + hash(fLocation);
		h = 31 * h + hash(fUserName);
		h = 31 * h + hash(fPassword);
		return 31 * h + hash(fOnBehalfOfUserID);
	}

	private static int hash(String s) {
		return s == null ? 0 : s.hashCode();
	}
}
