package com.ibm.ram.internal.common.data;

/**
 * The rights of a user in one community (group).
 */
public class GroupPermissionSO {

	private String userID;
	/**
	 * The group is the community named in the class comment, and groupID is its numeric id.
	 */
	private int groupID;
	/**
	 * Group admin is a separate flag and does not set createAssetAllowed here.
	 */
	private boolean groupAdmin;
	private boolean createAssetAllowed;
	/**
	 * Asset types, as strings, that the user may create in this group; read them together with
	 * createAssetAllowed.
	 */
	private String[] typesForCreate;

	/** @return the user ID */
	public String getUserID() {
		return userID;
	}

	/** @param userID the user ID */
	public void setUserID(String userID) {
		this.userID = userID;
	}

	/** @return the group ID */
	public int getGroupID() {
		return groupID;
	}

	/** @param groupID the group ID */
	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}

	/** @return whether group admin */
	public boolean isGroupAdmin() {
		return groupAdmin;
	}

	/** @param groupAdmin the group admin */
	public void setGroupAdmin(boolean groupAdmin) {
		this.groupAdmin = groupAdmin;
	}

	/** @return whether create asset allowed */
	public boolean isCreateAssetAllowed() {
		return createAssetAllowed;
	}

	/** @param createAssetAllowed the create asset allowed */
	public void setCreateAssetAllowed(boolean createAssetAllowed) {
		this.createAssetAllowed = createAssetAllowed;
	}

	/** @return the types for create */
	public String[] getTypesForCreate() {
		return typesForCreate;
	}

	/** @param typesForCreate the types for create */
	public void setTypesForCreate(String[] typesForCreate) {
		this.typesForCreate = typesForCreate;
	}
}
