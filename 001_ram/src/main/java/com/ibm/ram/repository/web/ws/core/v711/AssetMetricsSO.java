/*
 * Gathers usage counters for one asset: browse and download counts, unique downloads, a rank, an
 * asset count, an average for the type, creation and usage times, and per-query
 * AssetSearchMetricSO rows that give terms, facets and counts. AssetSO carries one instance as its
 * metrics property. The bean computes nothing itself, so averageDownloadForType is whatever the
 * caller set and is not derived from downloadCnt or numberOfAssets.
 */
package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Bean AssetMetricsSO of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class AssetMetricsSO implements java.io.Serializable {
	private int artifactBrowseCnt;
	private double averageDownloadForType;
	private long creationTime;
	private int downloadCnt;
	private int numberOfAssets;
	private int rank;
	/**
	 * Stored and returned as the same array, so edits to its elements are visible to every holder;
	 * null and empty are kept distinct.
	 */
	private AssetSearchMetricSO[] searchMetrics;
	/**
	 * Independent of downloadCnt; nothing enforces that it stays at or below that count.
	 */
	private int uniqueDownloadCnt;
	private long usageTime;

	public int getArtifactBrowseCnt() {
		return artifactBrowseCnt;
	}

	public void setArtifactBrowseCnt(int artifactBrowseCnt) {
		this.artifactBrowseCnt = artifactBrowseCnt;
	}

	public double getAverageDownloadForType() {
		return averageDownloadForType;
	}

	public void setAverageDownloadForType(double averageDownloadForType) {
		this.averageDownloadForType = averageDownloadForType;
	}

	public long getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}

	public int getDownloadCnt() {
		return downloadCnt;
	}

	public void setDownloadCnt(int downloadCnt) {
		this.downloadCnt = downloadCnt;
	}

	public int getNumberOfAssets() {
		return numberOfAssets;
	}

	public void setNumberOfAssets(int numberOfAssets) {
		this.numberOfAssets = numberOfAssets;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public AssetSearchMetricSO[] getSearchMetrics() {
		return searchMetrics;
	}

	public void setSearchMetrics(AssetSearchMetricSO[] searchMetrics) {
		this.searchMetrics = searchMetrics;
	}

	public int getUniqueDownloadCnt() {
		return uniqueDownloadCnt;
	}

	public void setUniqueDownloadCnt(int uniqueDownloadCnt) {
		this.uniqueDownloadCnt = uniqueDownloadCnt;
	}

	public long getUsageTime() {
		return usageTime;
	}

	public void setUsageTime(long usageTime) {
		this.usageTime = usageTime;
	}
}
