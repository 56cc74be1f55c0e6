/*
 * Records a set of yes-or-no allowances for one user on one asset version. Eleven boolean flags
 * sit beside three identifying strings. Each accessor reads or writes a single field and none
 * consults another, so one flag never implies another; for example, downloadAssetAllowed stays
 * false even when browseAssetAllowed is true, unless it is set itself.
 */
package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean AssetPermissionSO of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class AssetPermissionSO implements java.io.Serializable {
	/**
	 * Every flag defaults to false. A freshly built or partly filled instance therefore reads as
	 * not allowed for each action it was not explicitly given.
	 */
	private boolean addArtifactAllowed;
	/**
	 * assetID, assetVersion and userID identify what the flags apply to only by value. Nothing
	 * here checks that they are set or that they match any other bean.
	 */
	private String assetID;
	private String assetVersion;
	private boolean browseArtifactsAllowed;
	private boolean browseAssetAllowed;
	private boolean createNewVersionAllowed;
	private boolean deleteAssetAllowed;
	private boolean discussionsAllowed;
	private boolean downloadAssetAllowed;
	private boolean forumAdministrationAllowed;
	private boolean readAssetDetailAllowed;
	private boolean reviewAssetAllowed;
	private boolean subscribeAssetAllowed;
	private String userID;

	/**
	 * Boolean properties use is-prefixed getters paired with set-prefixed setters, and bean
	 * introspection matches the pair by the shared name. Renaming only one side of a pair splits
	 * it into two separate properties.
	 */
	public boolean isAddArtifactAllowed() {
		return addArtifactAllowed;
	}

	public void setAddArtifactAllowed(boolean addArtifactAllowed) {
		this.addArtifactAllowed = addArtifactAllowed;
	}

	public String getAssetID() {
		return assetID;
	}

	public void setAssetID(String assetID) {
		this.assetID = assetID;
	}

	public String getAssetVersion() {
		return assetVersion;
	}

	public void setAssetVersion(String assetVersion) {
		this.assetVersion = assetVersion;
	}

	public boolean isBrowseArtifactsAllowed() {
		return browseArtifactsAllowed;
	}

	public void setBrowseArtifactsAllowed(boolean browseArtifactsAllowed) {
		this.browseArtifactsAllowed = browseArtifactsAllowed;
	}

	public boolean isBrowseAssetAllowed() {
		return browseAssetAllowed;
	}

	public void setBrowseAssetAllowed(boolean browseAssetAllowed) {
		this.browseAssetAllowed = browseAssetAllowed;
	}

	public boolean isCreateNewVersionAllowed() {
		return createNewVersionAllowed;
	}

	public void setCreateNewVersionAllowed(boolean createNewVersionAllowed) {
		this.createNewVersionAllowed = createNewVersionAllowed;
	}

	public boolean isDeleteAssetAllowed() {
		return deleteAssetAllowed;
	}

	public void setDeleteAssetAllowed(boolean deleteAssetAllowed) {
		this.deleteAssetAllowed = deleteAssetAllowed;
	}

	public boolean isDiscussionsAllowed() {
		return discussionsAllowed;
	}

	public void setDiscussionsAllowed(boolean discussionsAllowed) {
		this.discussionsAllowed = discussionsAllowed;
	}

	public boolean isDownloadAssetAllowed() {
		return downloadAssetAllowed;
	}

	public void setDownloadAssetAllowed(boolean downloadAssetAllowed) {
		this.downloadAssetAllowed = downloadAssetAllowed;
	}

	public boolean isForumAdministrationAllowed() {
		return forumAdministrationAllowed;
	}

	public void setForumAdministrationAllowed(boolean forumAdministrationAllowed) {
		this.forumAdministrationAllowed = forumAdministrationAllowed;
	}

	public boolean isReadAssetDetailAllowed() {
		return readAssetDetailAllowed;
	}

	public void setReadAssetDetailAllowed(boolean readAssetDetailAllowed) {
		this.readAssetDetailAllowed = readAssetDetailAllowed;
	}

	public boolean isReviewAssetAllowed() {
		return reviewAssetAllowed;
	}

	public void setReviewAssetAllowed(boolean reviewAssetAllowed) {
		this.reviewAssetAllowed = reviewAssetAllowed;
	}

	public boolean isSubscribeAssetAllowed() {
		return subscribeAssetAllowed;
	}

	public void setSubscribeAssetAllowed(boolean subscribeAssetAllowed) {
		this.subscribeAssetAllowed = subscribeAssetAllowed;
	}

	public String getUserID() {
		return userID;
	}

	/**
	 * Accepts any string, null included, with no check against assetID or assetVersion.
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}
}
