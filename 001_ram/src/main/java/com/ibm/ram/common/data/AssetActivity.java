package com.ibm.ram.common.data;

/**
 * An activity on an asset.
 */
public class AssetActivity extends Activity {

	/**
	 * Together with assetVersion this names the asset the activity happened on. Either may be null
	 * until set.
	 */
	private String assetGUID;
	private String assetVersion;

	/** @return the asset GUID */
	public String getAssetGUID() {
		return assetGUID;
	}

	/** @param assetGUID the asset GUID */
	public void setAssetGUID(String assetGUID) {
		this.assetGUID = assetGUID;
	}

	/** @return the asset version */
	public String getAssetVersion() {
		return assetVersion;
	}

	/** @param assetVersion the asset version */
	public void setAssetVersion(String assetVersion) {
		this.assetVersion = assetVersion;
	}
}
