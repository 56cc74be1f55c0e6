package com.ibm.ram.common.data;

/**
 * An asset matching a search.
 */
public class AssetSearchResult implements java.io.Serializable {

	private AssetInformation asset;
	/**
	 * Any int is kept, because no range is enforced here.
	 */
	private int relevance;
	private ArtifactSearchResult[] matchingArtifacts;
	/**
	 * Child results are of this same type, so results can nest. The array is kept as given and may
	 * be null.
	 */
	private AssetSearchResult[] childAssetResult;

	/** @return the asset */
	public AssetInformation getAsset() {
		return asset;
	}

	/** @param asset the asset */
	public void setAsset(AssetInformation asset) {
		this.asset = asset;
	}

	/** @return the relevance */
	public int getRelevance() {
		return relevance;
	}

	/** @param relevance the relevance */
	public void setRelevance(int relevance) {
		this.relevance = relevance;
	}

	/** @return the matching artifacts */
	public ArtifactSearchResult[] getMatchingArtifacts() {
		return matchingArtifacts;
	}

	/** @param matchingArtifacts the matching artifacts */
	public void setMatchingArtifacts(ArtifactSearchResult[] matchingArtifacts) {
		this.matchingArtifacts = matchingArtifacts;
	}

	/** @return the child asset result */
	public AssetSearchResult[] getChildAssetResult() {
		return childAssetResult;
	}

	/** @param childAssetResult the child asset result */
	public void setChildAssetResult(AssetSearchResult[] childAssetResult) {
		this.childAssetResult = childAssetResult;
	}
}
