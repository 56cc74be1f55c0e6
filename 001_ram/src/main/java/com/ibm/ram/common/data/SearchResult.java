package com.ibm.ram.common.data;

/**
 * The result of an asset search.
 */
public class SearchResult implements java.io.Serializable {

	/**
	 * assets and assetSearchResults are separate arrays. Nothing here keeps them the same length
	 * or order.
	 */
	private AssetInformation[] assets;
	private AssetSearchResult[] assetSearchResults;
	private SearchFilter[] facets;
	/**
	 * The tags filter is kept apart from the facets array.
	 */
	private SearchFilter tags;
	/**
	 * Both ints are 0 when never set, which cannot be told apart from a real zero.
	 */
	private int totalResultsCount;
	private int index;

	/** @return the assets */
	public AssetInformation[] getAssets() {
		return assets;
	}

	/** @param assets the assets */
	public void setAssets(AssetInformation[] assets) {
		this.assets = assets;
	}

	/** @return the asset search results */
	public AssetSearchResult[] getAssetSearchResults() {
		return assetSearchResults;
	}

	/** @param assetSearchResults the asset search results */
	public void setAssetSearchResults(AssetSearchResult[] assetSearchResults) {
		this.assetSearchResults = assetSearchResults;
	}

	/** @return the facets */
	public SearchFilter[] getFacets() {
		return facets;
	}

	/** @param facets the facets */
	public void setFacets(SearchFilter[] facets) {
		this.facets = facets;
	}

	/** @return the tags */
	public SearchFilter getTags() {
		return tags;
	}

	/** @param tags the tags */
	public void setTags(SearchFilter tags) {
		this.tags = tags;
	}

	/** @return the total results count */
	public int getTotalResultsCount() {
		return totalResultsCount;
	}

	/** @param totalResultsCount the total results count */
	public void setTotalResultsCount(int totalResultsCount) {
		this.totalResultsCount = totalResultsCount;
	}

	/** @return the index */
	public int getIndex() {
		return index;
	}

	/** @param index the index */
	public void setIndex(int index) {
		this.index = index;
	}
}
