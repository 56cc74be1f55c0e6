package com.ibm.ram.repository.web.ws.core.v71;

/**
 * Bean GroupPermissionSO of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class GroupPermissionSO implements java.io.Serializable {
	/**
	 * Both flags read false until set.
	 */
	private boolean createAssetAllowed;
	private boolean groupAdmin;
	private int groupID;
	/**
	 * Held by reference and null until set; nothing here ties it to createAssetAllowed, so the two
	 * can disagree.
	 */
	private String[] typesForCreate;
	private String userID;

	public boolean isCreateAssetAllowed() {
		return createAssetAllowed;
	}

	public void setCreateAssetAllowed(boolean createAssetAllowed) {
		this.createAssetAllowed = createAssetAllowed;
	}

	public boolean isGroupAdmin() {
		return groupAdmin;
	}

	public void setGroupAdmin(boolean groupAdmin) {
		this.groupAdmin = groupAdmin;
	}

	/**
	 * groupID reads 0 until set.
	 */
	public int getGroupID() {
		return groupID;
	}

	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}

	public String[] getTypesForCreate() {
		return typesForCreate;
	}

	public void setTypesForCreate(String[] typesForCreate) {
		this.typesForCreate = typesForCreate;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
