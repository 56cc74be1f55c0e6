package com.ibm.ram.internal.common.data;

/**
 * What one user may do with one asset version.
 */
public class AssetPermissionSO {

	/**
	 * A permission holds for exactly this asset ID, asset version and user; it does not answer for
	 * another version or another user.
	 */
	private String assetID;
	private String assetVersion;
	private String userID;
	/**
	 * Each flag is independent and false until set, so a permission object that was never filled
	 * in allows nothing.
	 */
	private boolean addArtifactAllowed;
	private boolean browseArtifactsAllowed;
	/**
	 * Browsing the asset and reading its details are separate flags; neither one implies the other
	 * here.
	 */
	private boolean browseAssetAllowed;
	private boolean deleteAssetAllowed;
	private boolean downloadAssetAllowed;
	private boolean readAssetDetailAllowed;
	private boolean reviewAssetAllowed;
	private boolean subscribeAssetAllowed;
	/**
	 * Taking part in discussions and administering the forum are separate rights; having one does
	 * not set the other.
	 */
	private boolean discussionsAllowed;
	private boolean forumAdministrationAllowed;
	/**
	 * Creating a new version is its own right, apart from adding artifacts or deleting the asset.
	 */
	private boolean createNewVersionAllowed;

	/** @return the asset ID */
	public String getAssetID() {
		return assetID;
	}

	/** @param assetID the asset ID */
	public void setAssetID(String assetID) {
		this.assetID = assetID;
	}

	/** @return the asset version */
	public String getAssetVersion() {
		return assetVersion;
	}

	/** @param assetVersion the asset version */
	public void setAssetVersion(String assetVersion) {
		this.assetVersion = assetVersion;
	}

	/** @return the user ID */
	public String getUserID() {
		return userID;
	}

	/** @param userID the user ID */
	public void setUserID(String userID) {
		this.userID = userID;
	}

	/** @return whether add artifact allowed */
	public boolean isAddArtifactAllowed() {
		return addArtifactAllowed;
	}

	/** @param addArtifactAllowed the add artifact allowed */
	public void setAddArtifactAllowed(boolean addArtifactAllowed) {
		this.addArtifactAllowed = addArtifactAllowed;
	}

	/** @return whether browse artifacts allowed */
	public boolean isBrowseArtifactsAllowed() {
		return browseArtifactsAllowed;
	}

	/** @param browseArtifactsAllowed the browse artifacts allowed */
	public void setBrowseArtifactsAllowed(boolean browseArtifactsAllowed) {
		this.browseArtifactsAllowed = browseArtifactsAllowed;
	}

	/** @return whether browse asset allowed */
	public boolean isBrowseAssetAllowed() {
		return browseAssetAllowed;
	}

	/** @param browseAssetAllowed the browse asset allowed */
	public void setBrowseAssetAllowed(boolean browseAssetAllowed) {
		this.browseAssetAllowed = browseAssetAllowed;
	}

	/** @return whether delete asset allowed */
	public boolean isDeleteAssetAllowed() {
		return deleteAssetAllowed;
	}

	/** @param deleteAssetAllowed the delete asset allowed */
	public void setDeleteAssetAllowed(boolean deleteAssetAllowed) {
		this.deleteAssetAllowed = deleteAssetAllowed;
	}

	/** @return whether download asset allowed */
	public boolean isDownloadAssetAllowed() {
		return downloadAssetAllowed;
	}

	/** @param downloadAssetAllowed the download asset allowed */
	public void setDownloadAssetAllowed(boolean downloadAssetAllowed) {
		this.downloadAssetAllowed = downloadAssetAllowed;
	}

	/** @return whether read asset detail allowed */
	public boolean isReadAssetDetailAllowed() {
		return readAssetDetailAllowed;
	}

	/** @param readAssetDetailAllowed the read asset detail allowed */
	public void setReadAssetDetailAllowed(boolean readAssetDetailAllowed) {
		this.readAssetDetailAllowed = readAssetDetailAllowed;
	}

	/** @return whether review asset allowed */
	public boolean isReviewAssetAllowed() {
		return reviewAssetAllowed;
	}

	/** @param reviewAssetAllowed the review asset allowed */
	public void setReviewAssetAllowed(boolean reviewAssetAllowed) {
		this.reviewAssetAllowed = reviewAssetAllowed;
	}

	/** @return whether subscribe asset allowed */
	public boolean isSubscribeAssetAllowed() {
		return subscribeAssetAllowed;
	}

	/** @param subscribeAssetAllowed the subscribe asset allowed */
	public void setSubscribeAssetAllowed(boolean subscribeAssetAllowed) {
		this.subscribeAssetAllowed = subscribeAssetAllowed;
	}

	/** @return whether discussions allowed */
	public boolean isDiscussionsAllowed() {
		return discussionsAllowed;
	}

	/** @param discussionsAllowed the discussions allowed */
	public void setDiscussionsAllowed(boolean discussionsAllowed) {
		this.discussionsAllowed = discussionsAllowed;
	}

	/** @return whether forum administration allowed */
	public boolean isForumAdministrationAllowed() {
		return forumAdministrationAllowed;
	}

	/** @param forumAdministrationAllowed the forum administration allowed */
	public void setForumAdministrationAllowed(boolean forumAdministrationAllowed) {
		this.forumAdministrationAllowed = forumAdministrationAllowed;
	}

	/** @return whether create new version allowed */
	public boolean isCreateNewVersionAllowed() {
		return createNewVersionAllowed;
	}

	/** @param createNewVersionAllowed the create new version allowed */
	public void setCreateNewVersionAllowed(boolean createNewVersionAllowed) {
		this.createNewVersionAllowed = createNewVersionAllowed;
	}
}
