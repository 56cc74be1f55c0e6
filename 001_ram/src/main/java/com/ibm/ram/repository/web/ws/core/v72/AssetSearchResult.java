package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean AssetSearchResult of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class AssetSearchResult implements java.io.Serializable {
	private AssetInformation asset;
	/**
	 * Holds results of this same type, so results nest to any depth and each level may be null.
	 * Nothing here stops a result from listing itself, which would make a recursive walk loop.
	 */
	private AssetSearchResult[] childAssetResult;
	private ArtifactSearchResult[] matchingArtifacts;
	private int relevance;

	public AssetInformation getAsset() {
		return asset;
	}

	public void setAsset(AssetInformation asset) {
		this.asset = asset;
	}

	public AssetSearchResult[] getChildAssetResult() {
		return childAssetResult;
	}

	public void setChildAssetResult(AssetSearchResult[] childAssetResult) {
		this.childAssetResult = childAssetResult;
	}

	public ArtifactSearchResult[] getMatchingArtifacts() {
		return matchingArtifacts;
	}

	public void setMatchingArtifacts(ArtifactSearchResult[] matchingArtifacts) {
		this.matchingArtifacts = matchingArtifacts;
	}

	public int getRelevance() {
		return relevance;
	}

	public void setRelevance(int relevance) {
		this.relevance = relevance;
	}
}
