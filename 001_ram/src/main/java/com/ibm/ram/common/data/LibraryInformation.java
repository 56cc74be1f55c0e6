package com.ibm.ram.common.data;

/**
 * A library of the repository.
 */
public class LibraryInformation implements java.io.Serializable {

	private String name;
	private String description;
	/**
	 * GUID and version are plain strings here, not an AssetIdentification, so they do not share
	 * its equals and hashCode.
	 */
	private String guid;
	private String version;
	private long modifiedTime;
	private boolean enabled;
	/**
	 * This flag is separate from modifiedTime, so setting one never changes the other.
	 */
	private boolean modified;

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @param name the name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return the description */
	public String getDescription() {
		return description;
	}

	/** @param description the description */
	public void setDescription(String description) {
		this.description = description;
	}

	/** @return the GUID */
	public String getGUID() {
		return guid;
	}

	/** @param guid the GUID */
	public void setGUID(String guid) {
		this.guid = guid;
	}

	/** @return the version */
	public String getVersion() {
		return version;
	}

	/** @param version the version */
	public void setVersion(String version) {
		this.version = version;
	}

	/** @return the modified time */
	public long getModifiedTime() {
		return modifiedTime;
	}

	/** @param modifiedTime the modified time */
	public void setModifiedTime(long modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	/** @return the enabled */
	public boolean isEnabled() {
		return enabled;
	}

	/** @param enabled the enabled */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** @return the modified */
	public boolean isModified() {
		return modified;
	}

	/** @param modified the modified */
	public void setModified(boolean modified) {
		this.modified = modified;
	}
}
