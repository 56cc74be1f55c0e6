package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.UserInformation;

/**
 * Users found by a user search; more tells that the server had further matches.
 */
public class UserSearchResultSO {

	private UserInformation[] users;
	/**
	 * more stays false unless set, so an unset result reads as holding every match.
	 */
	private boolean more;

	/** @return the users */
	public UserInformation[] getUsers() {
		return users;
	}

	/** @param users the users */
	public void setUsers(UserInformation[] users) {
		this.users = users;
	}

	/** @return whether more */
	public boolean isMore() {
		return more;
	}

	/** @param more the more */
	public void setMore(boolean more) {
		this.more = more;
	}
}
