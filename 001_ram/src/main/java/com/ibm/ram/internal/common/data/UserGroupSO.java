package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.UserInformation;

/**
 * A user group of a community.
 */
public class UserGroupSO {

	/**
	 * id is an int, the type RoleSO uses in getUserGroupIDs to name groups. It is 0 until set.
	 */
	private int id;
	private String name;
	private String description;
	private CommunityInformation community;
	/**
	 * users is kept and returned by reference, not copied, and is null until set.
	 */
	private UserInformation[] users;

	/** @return the id */
	public int getId() {
		return id;
	}

	/** @param id the id */
	public void setId(int id) {
		this.id = id;
	}

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @param name the name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return the description */
	public String getDescription() {
		return description;
	}

	/** @param description the description */
	public void setDescription(String description) {
		this.description = description;
	}

	/** @return the community */
	public CommunityInformation getCommunity() {
		return community;
	}

	/** @param community the community */
	public void setCommunity(CommunityInformation community) {
		this.community = community;
	}

	/** @return the users */
	public UserInformation[] getUsers() {
		return users;
	}

	/** @param users the users */
	public void setUsers(UserInformation[] users) {
		this.users = users;
	}
}
