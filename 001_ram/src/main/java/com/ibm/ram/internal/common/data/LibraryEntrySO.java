package com.ibm.ram.internal.common.data;

/**
 * Common state of one entry of a library: its name and whether it is loaded, modified or deleted.
 */
public abstract class LibraryEntrySO {

	private String name;
	/**
	 * Modified time as a long; it is 0 until set, whatever the modified flag says.
	 */
	private long modifiedTime;
	/**
	 * Loaded, modified and deleted are independent flags, all false until set, and this class does
	 * not keep them consistent with each other.
	 */
	private boolean loaded;
	private boolean modified;
	private boolean deleted;

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @param name the name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return the modified time */
	public long getModifiedTime() {
		return modifiedTime;
	}

	/** @param modifiedTime the modified time */
	public void setModifiedTime(long modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	/** @return whether loaded */
	public boolean isLoaded() {
		return loaded;
	}

	/** @param loaded the loaded */
	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	/** @return whether modified */
	public boolean isModified() {
		return modified;
	}

	/** @param modified the modified */
	public void setModified(boolean modified) {
		this.modified = modified;
	}

	/** @return whether deleted */
	public boolean isDeleted() {
		return deleted;
	}

	/** @param deleted the deleted */
	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}
}
