package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Bean LibraryAssetTypeEntrySO of the RAM1 web service, mapped under its simple name. Each property
 * has a getter (is for boolean) and a setter.
 */
public class LibraryAssetTypeEntrySO implements java.io.Serializable {
	private boolean deleted;
	private boolean loaded;
	/**
	 * loadedURI is set apart from loaded, so loaded may be true while loadedURI is still null.
	 */
	private String loadedURI;
	private boolean modified;
	/**
	 * modifiedTime and modified are independent; setting one leaves the other unchanged.
	 */
	private long modifiedTime;
	private String name;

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

	public String getLoadedURI() {
		return loadedURI;
	}

	public void setLoadedURI(String loadedURI) {
		this.loadedURI = loadedURI;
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
