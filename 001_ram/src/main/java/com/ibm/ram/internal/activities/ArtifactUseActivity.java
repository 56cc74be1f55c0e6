package com.ibm.ram.internal.activities;

import com.ibm.ram.common.data.AssetActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Properties;

/**
 * Records that an artifact of an asset was used; base of {@link AssetDevActivity} and
 * {@link AssetBuildActivity}, which differ in their activity type. RAMAsset records them only with
 * services 7.1.1 or later, sending the artifact as the activity's string data and
 * {@link #serializeLongData()} as its long data.
 */
abstract class ArtifactUseActivity extends AssetActivity {

	private final String artifact;
	private final Properties details = new Properties();

	/**
	 * Creates the activity, time-stamped now.
	 */
	ArtifactUseActivity(int typeId, String assetGUID, String assetVersion, String artifact) {
		this.artifact = artifact;
		setTypeId(typeId);
		setAssetGUID(assetGUID);
		setAssetVersion(assetVersion);
		// The timestamp is taken here, at construction, not when the activity is later sent.
		setTimestamp(System.currentTimeMillis());
	}

	/**
	 * @return the path of the artifact that was used
	 */
	public String getArtifact() {
		return artifact;
	}

	/**
	 * Adds a detail of the use, replacing an earlier value of the same name; a null value removes it.
	 */
	public void setDetail(String name, String value) {
		// Properties rejects null values, so null is taken to mean removing the detail.
		if (value == null) {
			details.remove(name);
		} else {
			details.setProperty(name, value);
		}
	}

	/**
	 * @return the details in properties text form (name=value lines), or null when there are none
	 */
	public String serializeLongData() {
		// Null rather than empty text, so no long data goes out when there are no details.
		if (details.isEmpty()) {
			return null;
		}
		StringWriter writer = new StringWriter();
		try {
			// StringWriter never throws IOException; the catch is only required by the signature
			// of store.
			details.store(writer, null);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// store writes a date comment line first
		String text = writer.toString();
		// The date line ends with '\n' whatever the line separator, so a "\r\n" line is cut too;
		// entry order follows the hash table, not insertion.
		return text.substring(text.indexOf('\n') + 1);
	}
}
