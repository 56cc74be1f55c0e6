/*
 * Serializable bean carrying a library's descriptive properties: text fields, a GUID, a version
 * and flags. Unlike LibrarySO, it has an enabled flag and no entry arrays. Every setter stores its
 * argument as given, so nothing ties the flags to each other or to modifiedTime.
 */
package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean LibraryInformationSO of the RAM1 web service, mapped under its simple name. Each property
 * has a getter (is for boolean) and a setter.
 */
public class LibraryInformationSO implements java.io.Serializable {
	private String description;
	private boolean enabled;
	/**
	 * The field name is upper case; its bean property is read and written only through getGUID and
	 * setGUID, which return and store the string unchanged.
	 */
	private String GUID;
	private boolean loaded;
	private boolean modified;
	private long modifiedTime;
	private String name;
	private String version;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getGUID() {
		return GUID;
	}

	public void setGUID(String GUID) {
		this.GUID = GUID;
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

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
