package com.ibm.ram.internal.common.data;

/**
 * How often a search (its terms and facets) found an asset and led to a download.
 */
public class AssetSearchMetricSO {

	/**
	 * Terms and facets together identify the search, and the counts belong to that pair.
	 */
	private String terms;
	private String facets;
	private int searchCount;
	/**
	 * Downloads that followed this search, counted apart from searchCount.
	 */
	private int downloadCount;

	/** @return the terms */
	public String getTerms() {
		return terms;
	}

	/** @param terms the terms */
	public void setTerms(String terms) {
		this.terms = terms;
	}

	/** @return the facets */
	public String getFacets() {
		return facets;
	}

	/** @param facets the facets */
	public void setFacets(String facets) {
		this.facets = facets;
	}

	/** @return the search count */
	public int getSearchCount() {
		return searchCount;
	}

	/** @param searchCount the search count */
	public void setSearchCount(int searchCount) {
		this.searchCount = searchCount;
	}

	/** @return the download count */
	public int getDownloadCount() {
		return downloadCount;
	}

	/** @param downloadCount the download count */
	public void setDownloadCount(int downloadCount) {
		this.downloadCount = downloadCount;
	}
}
