/*
 * Carries one search hit as twenty-three independent bean properties and no logic. Each getter
 * returns its field as stored and each setter overwrites it, so nothing keeps related values in
 * step: stateID and stateName, or identification, mainAsset and pendingAsset, can disagree. The
 * type refers to itself through childrenAssets, so one hit can hold a tree of nested hits. It also
 * reaches other beans through asset identifications, asset information, matching artifacts and
 * matching discussions.
 */
package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Bean SearchAssetInformationSO of the RAM1 web service, mapped under its simple name. Each
 * property has a getter (is for boolean) and a setter.
 */
public class SearchAssetInformationSO implements java.io.Serializable {
	/**
	 * Both permission flags are primitive booleans, so a hit whose flags were never set reports
	 * false, not an unknown value. In the same way the numeric properties such as averageRating,
	 * relevance and stateID read as zero until set.
	 */
	private boolean assetDetailsAllowed;
	private boolean assetDownloadAllowed;
	private double averageRating;
	/**
	 * Nested hits of this same type. Nothing in the class limits the depth, so code that walks the
	 * tree recursively goes as deep as the data does and needs its own stop rule if that matters.
	 */
	private SearchAssetInformationSO[] childrenAssets;
	private String communityName;
	private String GUID;
	/**
	 * Three properties hold an AssetIdentification and two hold an AssetInformation. Each is its
	 * own reference, and setting one leaves the others as they were.
	 */
	private AssetIdentification identification;
	/**
	 * lastModified is a bare long with no unit or range check here; it is stored and returned
	 * unchanged.
	 */
	private long lastModified;
	private AssetIdentification mainAsset;
	private int managementStyle;
	/**
	 * matchingArtifacts and matchingDiscussions are stored as the arrays given. A null array stays
	 * null rather than becoming empty, so readers should test for null before iterating.
	 */
	private ArtifactInformationSO[] matchingArtifacts;
	private SearchDiscussionInformationSO[] matchingDiscussions;
	private String name;
	private AssetIdentification pendingAsset;
	private int relevance;
	private String shortDescription;
	private int stateID;
	private String stateName;
	private AssetInformation submissionAsset;
	private AssetInformation submissionPendingAsset;
	private String submitterName;
	private String typeName;
	private String version;

	public boolean isAssetDetailsAllowed() {
		return assetDetailsAllowed;
	}

	public void setAssetDetailsAllowed(boolean assetDetailsAllowed) {
		this.assetDetailsAllowed = assetDetailsAllowed;
	}

	public boolean isAssetDownloadAllowed() {
		return assetDownloadAllowed;
	}

	public void setAssetDownloadAllowed(boolean assetDownloadAllowed) {
		this.assetDownloadAllowed = assetDownloadAllowed;
	}

	public double getAverageRating() {
		return averageRating;
	}

	public void setAverageRating(double averageRating) {
		this.averageRating = averageRating;
	}

	public SearchAssetInformationSO[] getChildrenAssets() {
		return childrenAssets;
	}

	public void setChildrenAssets(SearchAssetInformationSO[] childrenAssets) {
		this.childrenAssets = childrenAssets;
	}

	public String getCommunityName() {
		return communityName;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	/**
	 * Under JavaBeans naming, getGUID and setGUID give the property name GUID, because a name
	 * whose first two letters are capitals is not decapitalized. The property name therefore
	 * matches the field name.
	 */
	public String getGUID() {
		return GUID;
	}

	public void setGUID(String GUID) {
		this.GUID = GUID;
	}

	public AssetIdentification getIdentification() {
		return identification;
	}

	public void setIdentification(AssetIdentification identification) {
		this.identification = identification;
	}

	public long getLastModified() {
		return lastModified;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	public AssetIdentification getMainAsset() {
		return mainAsset;
	}

	public void setMainAsset(AssetIdentification mainAsset) {
		this.mainAsset = mainAsset;
	}

	public int getManagementStyle() {
		return managementStyle;
	}

	public void setManagementStyle(int managementStyle) {
		this.managementStyle = managementStyle;
	}

	/**
	 * Returns the stored array itself, so changing one of its elements changes this hit as well.
	 */
	public ArtifactInformationSO[] getMatchingArtifacts() {
		return matchingArtifacts;
	}

	public void setMatchingArtifacts(ArtifactInformationSO[] matchingArtifacts) {
		this.matchingArtifacts = matchingArtifacts;
	}

	public SearchDiscussionInformationSO[] getMatchingDiscussions() {
		return matchingDiscussions;
	}

	public void setMatchingDiscussions(SearchDiscussionInformationSO[] matchingDiscussions) {
		this.matchingDiscussions = matchingDiscussions;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public AssetIdentification getPendingAsset() {
		return pendingAsset;
	}

	public void setPendingAsset(AssetIdentification pendingAsset) {
		this.pendingAsset = pendingAsset;
	}

	public int getRelevance() {
		return relevance;
	}

	public void setRelevance(int relevance) {
		this.relevance = relevance;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public int getStateID() {
		return stateID;
	}

	public void setStateID(int stateID) {
		this.stateID = stateID;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public AssetInformation getSubmissionAsset() {
		return submissionAsset;
	}

	public void setSubmissionAsset(AssetInformation submissionAsset) {
		this.submissionAsset = submissionAsset;
	}

	public AssetInformation getSubmissionPendingAsset() {
		return submissionPendingAsset;
	}

	public void setSubmissionPendingAsset(AssetInformation submissionPendingAsset) {
		this.submissionPendingAsset = submissionPendingAsset;
	}

	public String getSubmitterName() {
		return submitterName;
	}

	public void setSubmitterName(String submitterName) {
		this.submitterName = submitterName;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
