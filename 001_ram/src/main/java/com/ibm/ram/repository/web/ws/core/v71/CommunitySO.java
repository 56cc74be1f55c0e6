package com.ibm.ram.repository.web.ws.core.v71;

/**
 * Bean CommunitySO of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class CommunitySO implements java.io.Serializable {
	private String description;
	private AssetInformation homepageAsset;
	private int id;
	private String name;
	/**
	 * roles and userGroups are held by reference and are null until set; iterating a null array
	 * throws NullPointerException, so check first.
	 */
	private RoleSO[] roles;
	private UserGroupSO[] userGroups;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * homepageAsset is null until set, as is every object property here.
	 */
	public AssetInformation getHomepageAsset() {
		return homepageAsset;
	}

	public void setHomepageAsset(AssetInformation homepageAsset) {
		this.homepageAsset = homepageAsset;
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

	public RoleSO[] getRoles() {
		return roles;
	}

	public void setRoles(RoleSO[] roles) {
		this.roles = roles;
	}

	public UserGroupSO[] getUserGroups() {
		return userGroups;
	}

	public void setUserGroups(UserGroupSO[] userGroups) {
		this.userGroups = userGroups;
	}
}
