package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.AssetInformation;

/**
 * An asset the user downloaded, and when.
 */
public class RecentDownloadSO {

	private AssetInformation asset;
	/**
	 * timestamp stays 0 when never set, and that cannot be told apart from a stored value of 0.
	 */
	private long timestamp;

	/** @return the asset */
	public AssetInformation getAsset() {
		return asset;
	}

	/** @param asset the asset */
	public void setAsset(AssetInformation asset) {
		this.asset = asset;
	}

	/** @return the timestamp */
	public long getTimestamp() {
		return timestamp;
	}

	/** @param timestamp the timestamp */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
