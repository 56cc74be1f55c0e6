package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean UserSearchResultSO of the RAM1 web service, mapped under its simple name. Each property has
 * a getter (is for boolean) and a setter.
 */
public class UserSearchResultSO implements java.io.Serializable {
	/**
	 * more is set apart from users and is false by default; it is never computed from the array
	 * length.
	 */
	private boolean more;
	private UserInformation[] users;

	public boolean isMore() {
		return more;
	}

	public void setMore(boolean more) {
		this.more = more;
	}

	public UserInformation[] getUsers() {
		return users;
	}

	public void setUsers(UserInformation[] users) {
		this.users = users;
	}
}
