package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.CommunityInformation;

/**
 * A role of a community: its entitlements and the users and user groups that hold it.
 */
public class RoleSO {

	private int id;
	private String name;
	private String description;
	/**
	 * roleType and the entries of entitlements are int codes that this class stores without any
	 * check.
	 */
	private int roleType;
	private CommunityInformation community;
	/**
	 * These arrays are kept and returned by reference, not copied. Each is null until set, so
	 * readers must check for null before reading entries.
	 */
	private int[] entitlements;
	/**
	 * Users are named by String IDs but user groups by int IDs, the same type as UserGroupSO's id.
	 */
	private String[] userIDs;
	private int[] userGroupIDs;
	private String testData;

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

	/** @return the role type */
	public int getRoleType() {
		return roleType;
	}

	/** @param roleType the role type */
	public void setRoleType(int roleType) {
		this.roleType = roleType;
	}

	/** @return the community */
	public CommunityInformation getCommunity() {
		return community;
	}

	/** @param community the community */
	public void setCommunity(CommunityInformation community) {
		this.community = community;
	}

	/** @return the entitlements */
	public int[] getEntitlements() {
		return entitlements;
	}

	/** @param entitlements the entitlements */
	public void setEntitlements(int[] entitlements) {
		this.entitlements = entitlements;
	}

	/** @return the user IDs */
	public String[] getUserIDs() {
		return userIDs;
	}

	/** @param userIDs the user IDs */
	public void setUserIDs(String[] userIDs) {
		this.userIDs = userIDs;
	}

	/** @return the user group IDs */
	public int[] getUserGroupIDs() {
		return userGroupIDs;
	}

	/** @param userGroupIDs the user group IDs */
	public void setUserGroupIDs(int[] userGroupIDs) {
		this.userGroupIDs = userGroupIDs;
	}

	/** @return the test data */
	public String getTestData() {
		return testData;
	}

	/** @param testData the test data */
	public void setTestData(String testData) {
		this.testData = testData;
	}
}
