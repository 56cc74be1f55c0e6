package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.SearchResult;

/**
 * One page of search results as the web service returns it; besides the common result fields it
 * holds the hits in their service form.
 */
public class SearchResultSO extends SearchResult {

	/**
	 * searchAssets is held apart from the inherited SearchResult fields, which this class never
	 * reads. It is null until set.
	 */
	private SearchAssetInformationSO[] searchAssets;

	/** @return the search assets */
	public SearchAssetInformationSO[] getSearchAssets() {
		return searchAssets;
	}

	/** @param searchAssets the search assets */
	public void setSearchAssets(SearchAssetInformationSO[] searchAssets) {
		this.searchAssets = searchAssets;
	}
}
