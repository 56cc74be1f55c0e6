package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.AssetInformation;

/**
 * One asset found by a search: the summary fields plus relevance, what the user may do with it,
 * the matching artifacts and discussions and the child results.
 */
public class SearchAssetInformationSO extends AssetInformation {

	/**
	 * These fields add to the inherited AssetInformation ones. relevance is stored without any
	 * range check and is 0 until set.
	 */
	private int relevance;
	/**
	 * Both permission flags start false, so a result whose flags were never set allows neither
	 * details nor download. The two are set independently of each other.
	 */
	private boolean assetDetailsAllowed;
	private boolean assetDownloadAllowed;
	private String submitterName;
	/**
	 * These arrays are stored and returned by reference, and they are null, not empty, until set.
	 */
	private ArtifactInformationSO[] matchingArtifacts;
	private SearchDiscussionInformationSO[] matchingDiscussions;
	/**
	 * Children have this same type, so results can nest to any depth and code that visits them has
	 * to recurse. Null means the children were never set.
	 */
	private SearchAssetInformationSO[] childrenAssets;
	/**
	 * The two submission references are separate, and this class never relates them to each other
	 * or to the inherited fields.
	 */
	private AssetInformation submissionAsset;
	private AssetInformation submissionPendingAsset;

	/** @return the relevance */
	public int getRelevance() {
		return relevance;
	}

	/** @param relevance the relevance */
	public void setRelevance(int relevance) {
		this.relevance = relevance;
	}

	/** @return whether asset details allowed */
	public boolean isAssetDetailsAllowed() {
		return assetDetailsAllowed;
	}

	/** @param assetDetailsAllowed the asset details allowed */
	public void setAssetDetailsAllowed(boolean assetDetailsAllowed) {
		this.assetDetailsAllowed = assetDetailsAllowed;
	}

	/** @return whether asset download allowed */
	public boolean isAssetDownloadAllowed() {
		return assetDownloadAllowed;
	}

	/** @param assetDownloadAllowed the asset download allowed */
	public void setAssetDownloadAllowed(boolean assetDownloadAllowed) {
		this.assetDownloadAllowed = assetDownloadAllowed;
	}

	/** @return the submitter name */
	public String getSubmitterName() {
		return submitterName;
	}

	/** @param submitterName the submitter name */
	public void setSubmitterName(String submitterName) {
		this.submitterName = submitterName;
	}

	/** @return the matching artifacts */
	public ArtifactInformationSO[] getMatchingArtifacts() {
		return matchingArtifacts;
	}

	/** @param matchingArtifacts the matching artifacts */
	public void setMatchingArtifacts(ArtifactInformationSO[] matchingArtifacts) {
		this.matchingArtifacts = matchingArtifacts;
	}

	/** @return the matching discussions */
	public SearchDiscussionInformationSO[] getMatchingDiscussions() {
		return matchingDiscussions;
	}

	/** @param matchingDiscussions the matching discussions */
	public void setMatchingDiscussions(SearchDiscussionInformationSO[] matchingDiscussions) {
		this.matchingDiscussions = matchingDiscussions;
	}

	/** @return the children assets */
	public SearchAssetInformationSO[] getChildrenAssets() {
		return childrenAssets;
	}

	/** @param childrenAssets the children assets */
	public void setChildrenAssets(SearchAssetInformationSO[] childrenAssets) {
		this.childrenAssets = childrenAssets;
	}

	/** @return the submission asset */
	public AssetInformation getSubmissionAsset() {
		return submissionAsset;
	}

	/** @param submissionAsset the submission asset */
	public void setSubmissionAsset(AssetInformation submissionAsset) {
		this.submissionAsset = submissionAsset;
	}

	/** @return the submission pending asset */
	public AssetInformation getSubmissionPendingAsset() {
		return submissionPendingAsset;
	}

	/** @param submissionPendingAsset the submission pending asset */
	public void setSubmissionPendingAsset(AssetInformation submissionPendingAsset) {
		this.submissionPendingAsset = submissionPendingAsset;
	}
}
