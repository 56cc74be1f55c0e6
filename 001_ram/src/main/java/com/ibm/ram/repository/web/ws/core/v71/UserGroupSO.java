package com.ibm.ram.repository.web.ws.core.v71;

/**
 * Bean UserGroupSO of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class UserGroupSO implements java.io.Serializable {
	/**
	 * Holds the given community object itself, not a copy.
	 */
	private CommunityInformation community;
	private String description;
	private int id;
	private String name;
	/**
	 * setUsers keeps the array and getUsers returns that same array, so edits through either side
	 * show in both.
	 */
	private UserInformation[] users;

	public CommunityInformation getCommunity() {
		return community;
	}

	public void setCommunity(CommunityInformation community) {
		this.community = community;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public UserInformation[] getUsers() {
		return users;
	}

	public void setUsers(UserInformation[] users) {
		this.users = users;
	}
}
