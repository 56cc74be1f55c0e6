/*
 * Describes one asset in a library, held in LibrarySO's assetEntries array. The asset is
 * identified by an ID string plus a version string. The deleted, loaded and modified flags and the
 * modifiedTime and name match those of the other library entry beans.
 */
package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Bean LibraryAssetEntrySO of the RAM1 web service, mapped under its simple name. Each property has
 * a getter (is for boolean) and a setter.
 */
public class LibraryAssetEntrySO implements java.io.Serializable {
	/**
	 * Both assetID and assetVersion are needed to identify the asset; neither setter checks for
	 * null or empty values.
	 */
	private String assetID;
	private String assetVersion;
	/**
	 * The three flags are independent booleans; no code here keeps them consistent, so deleted and
	 * modified may both be true at once.
	 */
	private boolean deleted;
	private boolean loaded;
	private boolean modified;
	private long modifiedTime;
	private String name;

	public String getAssetID() {
		return assetID;
	}

	public void setAssetID(String assetID) {
		this.assetID = assetID;
	}

	public String getAssetVersion() {
		return assetVersion;
	}

	public void setAssetVersion(String assetVersion) {
		this.assetVersion = assetVersion;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	public long getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(long modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
