package com.ibm.ram.internal.client.ant;

/**
 * An asset a project's control file lists, by GUID and version.
 */
public class ArtifactEntry {

	/**
	 * Set only by the constructor; neither value is checked for null.
	 */
	private final String guid;
	private final String version;

	/**
	 * @param guid the GUID of the asset
	 * @param version the version of the asset
	 */
	public ArtifactEntry(String guid, String version) {
		this.guid = guid;
		this.version = version;
	}

	/**
	 * @return the GUID of the asset
	 */
	public String getGuid() {
		return guid;
	}

	/**
	 * @return the version of the asset
	 */
	public String getVersion() {
		return version;
	}
}
