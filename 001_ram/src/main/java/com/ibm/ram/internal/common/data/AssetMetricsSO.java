package com.ibm.ram.internal.common.data;

/**
 * Usage figures of an asset: downloads, browses, its rank among the assets of its type and the
 * searches that led to it.
 */
public class AssetMetricsSO {

	private int artifactBrowseCnt;
	private int downloadCnt;
	/**
	 * Download and browse counts are plain ints held as given; nothing here ties them to each
	 * other.
	 */
	private int uniqueDownloadCnt;
	/**
	 * Rank is the asset's place among the assets of its type, so read it with numberOfAssets, for
	 * example rank 3 of 40.
	 */
	private int numberOfAssets;
	private int rank;
	/**
	 * Creation and usage times are longs and stay 0 when unset.
	 */
	private long creationTime;
	private long usageTime;
	/**
	 * Average download count over the assets of the same type. It is a double because it can be
	 * fractional, for example 7 downloads over 2 assets gives 3.5.
	 */
	private double averageDownloadForType;
	/**
	 * Searches that led to this asset; may be null when none were set.
	 */
	private AssetSearchMetricSO[] searchMetrics;

	/** @return the artifact browse cnt */
	public int getArtifactBrowseCnt() {
		return artifactBrowseCnt;
	}

	/** @param artifactBrowseCnt the artifact browse cnt */
	public void setArtifactBrowseCnt(int artifactBrowseCnt) {
		this.artifactBrowseCnt = artifactBrowseCnt;
	}

	/** @return the download cnt */
	public int getDownloadCnt() {
		return downloadCnt;
	}

	/** @param downloadCnt the download cnt */
	public void setDownloadCnt(int downloadCnt) {
		this.downloadCnt = downloadCnt;
	}

	/** @return the unique download cnt */
	public int getUniqueDownloadCnt() {
		return uniqueDownloadCnt;
	}

	/** @param uniqueDownloadCnt the unique download cnt */
	public void setUniqueDownloadCnt(int uniqueDownloadCnt) {
		this.uniqueDownloadCnt = uniqueDownloadCnt;
	}

	/** @return the number of assets */
	public int getNumberOfAssets() {
		return numberOfAssets;
	}

	/** @param numberOfAssets the number of assets */
	public void setNumberOfAssets(int numberOfAssets) {
		this.numberOfAssets = numberOfAssets;
	}

	/** @return the rank */
	public int getRank() {
		return rank;
	}

	/** @param rank the rank */
	public void setRank(int rank) {
		this.rank = rank;
	}

	/** @return the creation time */
	public long getCreationTime() {
		return creationTime;
	}

	/** @param creationTime the creation time */
	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}

	/** @return the usage time */
	public long getUsageTime() {
		return usageTime;
	}

	/** @param usageTime the usage time */
	public void setUsageTime(long usageTime) {
		this.usageTime = usageTime;
	}

	/** @return the average download for type */
	public double getAverageDownloadForType() {
		return averageDownloadForType;
	}

	/** @param averageDownloadForType the average download for type */
	public void setAverageDownloadForType(double averageDownloadForType) {
		this.averageDownloadForType = averageDownloadForType;
	}

	/** @return the search metrics */
	public AssetSearchMetricSO[] getSearchMetrics() {
		return searchMetrics;
	}

	/** @param searchMetrics the search metrics */
	public void setSearchMetrics(AssetSearchMetricSO[] searchMetrics) {
		this.searchMetrics = searchMetrics;
	}
}
