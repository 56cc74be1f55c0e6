/*
 * Serializable bean for a whole library. It has the descriptive fields of LibraryInformationSO
 * except the enabled flag, plus five arrays of entry beans, one for each kind of entry. Each array
 * setter keeps the caller's array itself rather than a copy, and each getter returns that same
 * array, so a change made through either side shows in the other. An array left unset stays null,
 * which callers must tell apart from an empty array.
 */
package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean LibrarySO of the RAM1 web service, mapped under its simple name. Each property has a getter
 * (is for boolean) and a setter.
 */
public class LibrarySO implements java.io.Serializable {
	/**
	 * Each entry array may be null, empty or hold null elements; nothing in this class checks
	 * their contents or compares their lengths.
	 */
	private LibraryAssetAttributeEntrySO[] assetAttributeEntries;
	private LibraryAssetEntrySO[] assetEntries;
	private LibraryAssetRelationshipEntrySO[] assetRelationshipEntries;
	private LibraryAssetTypeEntrySO[] assetTypeEntries;
	private LibraryCategorySchemaEntrySO[] categorySchemaEntries;
	private String description;
	private String GUID;
	private boolean loaded;
	private boolean modified;
	private long modifiedTime;
	private String name;
	private String version;

	public LibraryAssetAttributeEntrySO[] getAssetAttributeEntries() {
		return assetAttributeEntries;
	}

	/**
	 * Keeps the array reference as given, so a later write into the caller's array also changes
	 * this bean's entries.
	 */
	public void setAssetAttributeEntries(LibraryAssetAttributeEntrySO[] assetAttributeEntries) {
		this.assetAttributeEntries = assetAttributeEntries;
	}

	public LibraryAssetEntrySO[] getAssetEntries() {
		return assetEntries;
	}

	public void setAssetEntries(LibraryAssetEntrySO[] assetEntries) {
		this.assetEntries = assetEntries;
	}

	public LibraryAssetRelationshipEntrySO[] getAssetRelationshipEntries() {
		return assetRelationshipEntries;
	}

	public void setAssetRelationshipEntries(LibraryAssetRelationshipEntrySO[] assetRelationshipEntries) {
		this.assetRelationshipEntries = assetRelationshipEntries;
	}

	public LibraryAssetTypeEntrySO[] getAssetTypeEntries() {
		return assetTypeEntries;
	}

	public void setAssetTypeEntries(LibraryAssetTypeEntrySO[] assetTypeEntries) {
		this.assetTypeEntries = assetTypeEntries;
	}

	public LibraryCategorySchemaEntrySO[] getCategorySchemaEntries() {
		return categorySchemaEntries;
	}

	public void setCategorySchemaEntries(LibraryCategorySchemaEntrySO[] categorySchemaEntries) {
		this.categorySchemaEntries = categorySchemaEntries;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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
