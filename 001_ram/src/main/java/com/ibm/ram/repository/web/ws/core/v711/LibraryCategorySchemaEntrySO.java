package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Bean LibraryCategorySchemaEntrySO of the RAM1 web service, mapped under its simple name. Each
 * property has a getter (is for boolean) and a setter.
 */
public class LibraryCategorySchemaEntrySO implements java.io.Serializable {
	/**
	 * The three flags are independent of each other and of modifiedTime; callers keep them in
	 * step.
	 */
	private boolean deleted;
	private boolean loaded;
	private boolean modified;
	private long modifiedTime;
	private String name;
	/**
	 * uri is null until set; nothing here checks its form.
	 */
	private String uri;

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

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}
}
