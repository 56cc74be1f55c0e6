package com.ibm.ram.repository.web.ws.core.v71;

/**
 * Bean RecentDownloadSO of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class RecentDownloadSO implements java.io.Serializable {
	private AssetInformation asset;
	/**
	 * Stays 0 until set, so an unset timestamp cannot be told apart from a real 0.
	 */
	private long timestamp;

	public AssetInformation getAsset() {
		return asset;
	}

	/**
	 * Keeps the given object itself, not a copy, so later changes to it show through this bean.
	 */
	public void setAsset(AssetInformation asset) {
		this.asset = asset;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
