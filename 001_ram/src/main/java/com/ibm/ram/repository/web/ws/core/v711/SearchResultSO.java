/*
 * Bundles one search response: two result arrays, a facet array, a tag filter, and two ints. They
 * are set and read one by one through plain accessors.
 */
package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Bean SearchResultSO of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class SearchResultSO implements java.io.Serializable {
	/**
	 * assetSearchResults and searchAssets are separate arrays, and nothing here keeps them the
	 * same length or order. Both getters return the stored arrays themselves.
	 */
	private AssetSearchResult[] assetSearchResults;
	private SearchFilter[] facets;
	/**
	 * index and totalResultsCount are plain ints that are never checked against the length of
	 * either result array. Callers must not assume they agree.
	 */
	private int index;
	private SearchAssetInformationSO[] searchAssets;
	/**
	 * tags holds a single SearchFilter, while facets holds an array of them; both may be null
	 * until set.
	 */
	private SearchFilter tags;
	private int totalResultsCount;

	public AssetSearchResult[] getAssetSearchResults() {
		return assetSearchResults;
	}

	public void setAssetSearchResults(AssetSearchResult[] assetSearchResults) {
		this.assetSearchResults = assetSearchResults;
	}

	public SearchFilter[] getFacets() {
		return facets;
	}

	public void setFacets(SearchFilter[] facets) {
		this.facets = facets;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public SearchAssetInformationSO[] getSearchAssets() {
		return searchAssets;
	}

	public void setSearchAssets(SearchAssetInformationSO[] searchAssets) {
		this.searchAssets = searchAssets;
	}

	public SearchFilter getTags() {
		return tags;
	}

	public void setTags(SearchFilter tags) {
		this.tags = tags;
	}

	public int getTotalResultsCount() {
		return totalResultsCount;
	}

	public void setTotalResultsCount(int totalResultsCount) {
		this.totalResultsCount = totalResultsCount;
	}
}
