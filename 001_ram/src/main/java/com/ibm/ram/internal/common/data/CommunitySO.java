package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.CommunityInformation;

/**
 * A community as the web service carries it, with its home page asset, roles and user groups.
 */
public class CommunitySO extends CommunityInformation {

	/**
	 * Home page asset is a summary only and stays null until set.
	 */
	private AssetInformation homepageAsset;
	/**
	 * The roles and user group arrays are returned as held, not copied.
	 */
	private RoleSO[] roles;
	private UserGroupSO[] userGroups;

	/** @return the homepage asset */
	public AssetInformation getHomepageAsset() {
		return homepageAsset;
	}

	/** @param homepageAsset the homepage asset */
	public void setHomepageAsset(AssetInformation homepageAsset) {
		this.homepageAsset = homepageAsset;
	}

	/** @return the roles */
	public RoleSO[] getRoles() {
		return roles;
	}

	/** @param roles the roles */
	public void setRoles(RoleSO[] roles) {
		this.roles = roles;
	}

	/** @return the user groups */
	public UserGroupSO[] getUserGroups() {
		return userGroups;
	}

	/** @param userGroups the user groups */
	public void setUserGroups(UserGroupSO[] userGroups) {
		this.userGroups = userGroups;
	}
}
