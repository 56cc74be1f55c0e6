package com.ibm.ram.internal.activities;

import com.ibm.ram.common.data.AssetActivity;

import java.util.Properties;

/**
 * Records that an artifact of an asset was used in a build (activity type {@link #TYPE_ID}).
 * RAMAsset records it only with services 7.1.1 or later, sending the artifact as the activity's
 * string data and {@link #serializeLongData()} as its long data.
 */
public class AssetBuildActivity extends AssetActivity {

	/** The activity type id of build activities. */
	public static final int TYPE_ID = 621;

	private final String artifact;
	private final Properties details = new Properties();

	/**
	 * Creates the activity, time-stamped now.
	 * 
	 * @param assetGUID the GUID of the asset
	 * @param assetVersion the version of the asset
	 * @param artifact the path of the artifact that was used
	 */
	public AssetBuildActivity(String assetGUID, String assetVersion, String artifact) {
		this.artifact = artifact;
		setTypeId(TYPE_ID);
		setAssetGUID(assetGUID);
		setAssetVersion(assetVersion);
		setTimestamp(System.currentTimeMillis());
	}

	/**
	 * @return the path of the artifact that was used
	 */
	public String getArtifact() {
		return artifact;
	}

	/**
	 * Adds a detail of the build (for example its label or result), replacing an earlier value of
	 * the same name; a null value removes it.
	 */
	public void setDetail(String name, String value) {
		AssetDevActivity.setDetail(details, name, value);
	}

	/**
	 * @return the details in properties text form (name=value lines), or null when there are none
	 */
	public String serializeLongData() {
		return AssetDevActivity.serialize(details);
	}
}
