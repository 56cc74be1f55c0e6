package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.Subscription;

/**
 * The current user's dashboard: recent assets, downloads, subscriptions and tasks, and tags.
 */
public class MyInformationSO {

	/**
	 * The arrays are stored and returned as given, not copied, so changing an element of a
	 * getter's result changes this object. Each array is null until its setter is called, so
	 * readers must allow for null as well as empty.
	 */
	private AssetInformation[] recentAssetsToReview;
	private AssetInformation[] recentUpdatedAssets;
	/**
	 * Downloads are RecentDownloadSO entries rather than bare AssetInformation, so each one keeps
	 * its own timestamp.
	 */
	private RecentDownloadSO[] recentDownloadedAssets;
	private Subscription[] recentSubscriptions;
	private TaskSO[] recentTasks;
	private AssetTag[] tags;
	/**
	 * The totals are set apart from the recent arrays and nothing here derives one from the other,
	 * so a total need not equal its array's length. Each stays 0 until set.
	 */
	private int totalAssetsToReview;
	private int totalSubscriptions;
	private int totalTasks;

	/** @return the recent assets to review */
	public AssetInformation[] getRecentAssetsToReview() {
		return recentAssetsToReview;
	}

	/** @param recentAssetsToReview the recent assets to review */
	public void setRecentAssetsToReview(AssetInformation[] recentAssetsToReview) {
		this.recentAssetsToReview = recentAssetsToReview;
	}

	/** @return the recent updated assets */
	public AssetInformation[] getRecentUpdatedAssets() {
		return recentUpdatedAssets;
	}

	/** @param recentUpdatedAssets the recent updated assets */
	public void setRecentUpdatedAssets(AssetInformation[] recentUpdatedAssets) {
		this.recentUpdatedAssets = recentUpdatedAssets;
	}

	/** @return the recent downloaded assets */
	public RecentDownloadSO[] getRecentDownloadedAssets() {
		return recentDownloadedAssets;
	}

	/** @param recentDownloadedAssets the recent downloaded assets */
	public void setRecentDownloadedAssets(RecentDownloadSO[] recentDownloadedAssets) {
		this.recentDownloadedAssets = recentDownloadedAssets;
	}

	/** @return the recent subscriptions */
	public Subscription[] getRecentSubscriptions() {
		return recentSubscriptions;
	}

	/** @param recentSubscriptions the recent subscriptions */
	public void setRecentSubscriptions(Subscription[] recentSubscriptions) {
		this.recentSubscriptions = recentSubscriptions;
	}

	/** @return the recent tasks */
	public TaskSO[] getRecentTasks() {
		return recentTasks;
	}

	/** @param recentTasks the recent tasks */
	public void setRecentTasks(TaskSO[] recentTasks) {
		this.recentTasks = recentTasks;
	}

	/** @return the tags */
	public AssetTag[] getTags() {
		return tags;
	}

	/** @param tags the tags */
	public void setTags(AssetTag[] tags) {
		this.tags = tags;
	}

	/** @return the total assets to review */
	public int getTotalAssetsToReview() {
		return totalAssetsToReview;
	}

	/** @param totalAssetsToReview the total assets to review */
	public void setTotalAssetsToReview(int totalAssetsToReview) {
		this.totalAssetsToReview = totalAssetsToReview;
	}

	/** @return the total subscriptions */
	public int getTotalSubscriptions() {
		return totalSubscriptions;
	}

	/** @param totalSubscriptions the total subscriptions */
	public void setTotalSubscriptions(int totalSubscriptions) {
		this.totalSubscriptions = totalSubscriptions;
	}

	/** @return the total tasks */
	public int getTotalTasks() {
		return totalTasks;
	}

	/** @param totalTasks the total tasks */
	public void setTotalTasks(int totalTasks) {
		this.totalTasks = totalTasks;
	}
}
