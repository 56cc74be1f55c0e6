/*
 * Holds one role's data as a bean: nine private fields, each read and written only through its own
 * getter and setter, with no checks or logic between them.
 */
package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean RoleSO of the RAM1 web service, mapped under its simple name. Each property has a getter (is
 * for boolean) and a setter.
 */
public class RoleSO implements java.io.Serializable {
	private CommunityInformation community;
	private String description;
	/**
	 * The getter and setter hand over this array reference itself, so a caller's later changes to
	 * it show through the bean.
	 */
	private int[] entitlements;
	/**
	 * id and roleType are primitives and read 0 until set; the object fields start as null.
	 */
	private int id;
	private String name;
	private int roleType;
	private String testData;
	private int[] userGroupIDs;
	private String[] userIDs;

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

	public int[] getEntitlements() {
		return entitlements;
	}

	public void setEntitlements(int[] entitlements) {
		this.entitlements = entitlements;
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

	public int getRoleType() {
		return roleType;
	}

	public void setRoleType(int roleType) {
		this.roleType = roleType;
	}

	public String getTestData() {
		return testData;
	}

	public void setTestData(String testData) {
		this.testData = testData;
	}

	public int[] getUserGroupIDs() {
		return userGroupIDs;
	}

	/**
	 * Stores the given array without copying it, as setEntitlements does.
	 */
	public void setUserGroupIDs(int[] userGroupIDs) {
		this.userGroupIDs = userGroupIDs;
	}

	public String[] getUserIDs() {
		return userIDs;
	}

	/**
	 * Stores the reference as given; a null stays null.
	 */
	public void setUserIDs(String[] userIDs) {
		this.userIDs = userIDs;
	}
}
