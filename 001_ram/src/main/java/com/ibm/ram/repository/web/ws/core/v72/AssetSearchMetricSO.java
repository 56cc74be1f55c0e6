package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean AssetSearchMetricSO of the RAM1 web service, mapped under its simple name. Each property has
 * a getter (is for boolean) and a setter.
 */
public class AssetSearchMetricSO implements java.io.Serializable {
	/**
	 * downloadCount and searchCount are int counters that read 0 until set.
	 */
	private int downloadCount;
	/**
	 * facets and terms are plain strings; this class neither splits nor parses them.
	 */
	private String facets;
	private int searchCount;
	private String terms;

	public int getDownloadCount() {
		return downloadCount;
	}

	public void setDownloadCount(int downloadCount) {
		this.downloadCount = downloadCount;
	}

	public String getFacets() {
		return facets;
	}

	public void setFacets(String facets) {
		this.facets = facets;
	}

	public int getSearchCount() {
		return searchCount;
	}

	public void setSearchCount(int searchCount) {
		this.searchCount = searchCount;
	}

	public String getTerms() {
		return terms;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}
}
