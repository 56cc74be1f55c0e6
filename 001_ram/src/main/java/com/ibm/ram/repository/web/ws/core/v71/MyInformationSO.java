/*
 * Carries the reply of the stub's getMyInformation call: arrays of recent assets, downloads,
 * subscriptions and tasks, the caller's tags, and three totals. It holds data only; each setter
 * stores the value it receives and each getter hands it back.
 */
package com.ibm.ram.repository.web.ws.core.v71;

/**
 * Bean MyInformationSO of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class MyInformationSO implements java.io.Serializable {
	/**
	 * Array fields start as null, not empty, until a setter runs, so a reader should test for null
	 * before taking a length.
	 */
	private AssetInformation[] recentAssetsToReview;
	private RecentDownloadSO[] recentDownloadedAssets;
	private Subscription[] recentSubscriptions;
	private TaskSO[] recentTasks;
	private AssetInformation[] recentUpdatedAssets;
	private AssetTag[] tags;
	/**
	 * The totals are set on their own; nothing here keeps totalTasks equal to recentTasks.length,
	 * or the other two totals in step with their arrays.
	 */
	private int totalAssetsToReview;
	private int totalSubscriptions;
	private int totalTasks;

	public AssetInformation[] getRecentAssetsToReview() {
		return recentAssetsToReview;
	}

	/**
	 * Keeps the caller's array itself, so later changes to that array show through this bean's
	 * getter.
	 */
	public void setRecentAssetsToReview(AssetInformation[] recentAssetsToReview) {
		this.recentAssetsToReview = recentAssetsToReview;
	}

	public RecentDownloadSO[] getRecentDownloadedAssets() {
		return recentDownloadedAssets;
	}

	public void setRecentDownloadedAssets(RecentDownloadSO[] recentDownloadedAssets) {
		this.recentDownloadedAssets = recentDownloadedAssets;
	}

	public Subscription[] getRecentSubscriptions() {
		return recentSubscriptions;
	}

	public void setRecentSubscriptions(Subscription[] recentSubscriptions) {
		this.recentSubscriptions = recentSubscriptions;
	}

	public TaskSO[] getRecentTasks() {
		return recentTasks;
	}

	public void setRecentTasks(TaskSO[] recentTasks) {
		this.recentTasks = recentTasks;
	}

	public AssetInformation[] getRecentUpdatedAssets() {
		return recentUpdatedAssets;
	}

	public void setRecentUpdatedAssets(AssetInformation[] recentUpdatedAssets) {
		this.recentUpdatedAssets = recentUpdatedAssets;
	}

	public AssetTag[] getTags() {
		return tags;
	}

	public void setTags(AssetTag[] tags) {
		this.tags = tags;
	}

	public int getTotalAssetsToReview() {
		return totalAssetsToReview;
	}

	public void setTotalAssetsToReview(int totalAssetsToReview) {
		this.totalAssetsToReview = totalAssetsToReview;
	}

	public int getTotalSubscriptions() {
		return totalSubscriptions;
	}

	public void setTotalSubscriptions(int totalSubscriptions) {
		this.totalSubscriptions = totalSubscriptions;
	}

	public int getTotalTasks() {
		return totalTasks;
	}

	public void setTotalTasks(int totalTasks) {
		this.totalTasks = totalTasks;
	}
}
