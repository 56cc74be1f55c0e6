package com.ibm.ram.internal.activities;

import com.ibm.ram.common.data.AssetActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Properties;

/**
 * Records that an artifact of an asset was used in development, for example taken into a
 * workspace project (activity type {@link #TYPE_ID}). RAMAsset records it only with services
 * 7.1.1 or later, sending the artifact as the activity's string data and
 * {@link #serializeLongData()} as its long data.
 */
public class AssetDevActivity extends AssetActivity {

	/** The activity type id of development activities. */
	public static final int TYPE_ID = 620;

	private final String artifact;
	private final Properties details = new Properties();

	/**
	 * Creates the activity, time-stamped now.
	 * 
	 * @param assetGUID the GUID of the asset
	 * @param assetVersion the version of the asset
	 * @param artifact the path of the artifact that was used
	 */
	public AssetDevActivity(String assetGUID, String assetVersion, String artifact) {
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
	 * Adds a detail of the use (for example the project or the tool), replacing an earlier value of
	 * the same name; a null value removes it.
	 */
	public void setDetail(String name, String value) {
		setDetail(details, name, value);
	}

	/**
	 * @return the details in properties text form (name=value lines), or null when there are none
	 */
	public String serializeLongData() {
		return serialize(details);
	}

	static void setDetail(Properties details, String name, String value) {
		if (value == null) {
			details.remove(name);
		} else {
			details.setProperty(name, value);
		}
	}

	static String serialize(Properties details) {
		if (details.isEmpty()) {
			return null;
		}
		StringWriter writer = new StringWriter();
		try {
			details.store(writer, null);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// store writes a date comment line first
		String text = writer.toString();
		return text.substring(text.indexOf('\n') + 1);
	}
}
