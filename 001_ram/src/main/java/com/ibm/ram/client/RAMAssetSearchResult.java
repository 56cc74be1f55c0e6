package com.ibm.ram.client;

import com.ibm.ram.common.data.ArtifactSearchResult;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetSearchResult;
import com.ibm.ram.common.data.exception.RAMRuntimeException;

/**
 * The hierarchical search result for a single asset, containing the matching
 * artifacts, the matching assets and other metadata about the asset. This class
 * inherits from the search result SO and is used instead of the SO
 * <p/>
 * The values in this SO are read only
 * 
 * 
 */
public class RAMAssetSearchResult extends AssetSearchResult {

	private AssetSearchResult fAssetSearchResult;

	RAMAssetSearchResult(RAMAsset asset, AssetSearchResult assetSearchResult) {
		fAssetSearchResult = assetSearchResult;
		super.setAsset(asset);
	}

	AssetSearchResult getInternalAssetSearchResult() {
		return fAssetSearchResult;
	}

	/**
	 * Always null, even though other getters return empty arrays.
	 */
	public AssetSearchResult[] getChildAssetResult() {
		// child asset results are not provided
		return null;
	}

	public ArtifactSearchResult[] getMatchingArtifacts() {
		// Wrappers are built once on first access; a null server list becomes an empty array.
		if (super.getMatchingArtifacts() == null) {
			if (fAssetSearchResult.getMatchingArtifacts() != null) {
				ArtifactSearchResult[] artifactSOs = fAssetSearchResult.getMatchingArtifacts();
				RAMArtifactSearchResult[] artifactMatches = new RAMArtifactSearchResult[artifactSOs.length];
				for (int i = 0; i < artifactMatches.length; i++) {
					// Each artifact result is bound to this wrapper as its parent.
					artifactMatches[i] = new RAMArtifactSearchResult(this, artifactSOs[i]);
				}
				super.setMatchingArtifacts(artifactMatches);
			} else {
				super.setMatchingArtifacts(new RAMArtifactSearchResult[0]);
			}
		}
		return super.getMatchingArtifacts();
	}

	public int getRelevance() {
		return fAssetSearchResult.getRelevance();
	}

	/**
	 * All setters throw, so the values come only from the wrapped server result and the
	 * constructor, which uses super.setAsset directly.
	 */
	public void setAsset(AssetInformation assetInformation) {
		throw new RAMRuntimeException("Asset on a search result is only settable by the server");
	}

	public void setChildAssetResult(AssetSearchResult[] childAssetResult) {
		throw new RAMRuntimeException("Children on an Asset search result are only settable by the server");
	}

	public void setMatchingArtifacts(ArtifactSearchResult[] matchingArtifacts) {
		throw new RAMRuntimeException("Matching artifacts of an Asset search result are only settable by the server");
	}

	public void setRelevance(int relevance) {
		throw new RAMRuntimeException("Relevance of an Asset search result are only settable by the server");
	}
}
