package com.ibm.ram.internal.activities;

/**
 * Records that an artifact of an asset was used in a build (activity type {@link #TYPE_ID});
 * details name for example the build's label or result.
 */
public class AssetBuildActivity extends ArtifactUseActivity {

	/** The activity type id of build activities. */
	public static final int TYPE_ID = 621;

	/**
	 * Creates the activity, time-stamped now.
	 * 
	 * @param assetGUID the GUID of the asset
	 * @param assetVersion the version of the asset
	 * @param artifact the path of the artifact that was used
	 */
	public AssetBuildActivity(String assetGUID, String assetVersion, String artifact) {
		// The type id is all that separates this class from AssetDevActivity (620), so the two ids
		// must stay distinct.
		super(TYPE_ID, assetGUID, assetVersion, artifact);
	}
}
