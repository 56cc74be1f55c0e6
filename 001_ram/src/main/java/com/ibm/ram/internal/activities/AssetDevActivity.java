package com.ibm.ram.internal.activities;

/**
 * Records that an artifact of an asset was used in development, for example taken into a
 * workspace project (activity type {@link #TYPE_ID}); details name for example the project or the tool.
 */
public class AssetDevActivity extends ArtifactUseActivity {

	/** The activity type id of development activities. */
	public static final int TYPE_ID = 620;

	/**
	 * Creates the activity, time-stamped now.
	 * 
	 * @param assetGUID the GUID of the asset
	 * @param assetVersion the version of the asset
	 * @param artifact the path of the artifact that was used
	 */
	public AssetDevActivity(String assetGUID, String assetVersion, String artifact) {
		// The type id is all that separates this class from AssetBuildActivity (621), so the two
		// ids must stay distinct.
		super(TYPE_ID, assetGUID, assetVersion, artifact);
	}
}
