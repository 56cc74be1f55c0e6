package com.ibm.ram.internal.common.data;

/**
 * A library with its entries: asset types, attributes, relationship types, category schemas
 * and assets.
 */
public class LibrarySO extends LibraryInformationSO {

	/**
	 * There is one array per kind of entry. Each may be null when that kind was not set, and the
	 * getters return the arrays as held, not copied.
	 */
	private LibraryAssetTypeEntrySO[] assetTypeEntries;
	private LibraryAssetAttributeEntrySO[] assetAttributeEntries;
	private LibraryAssetRelationshipEntrySO[] assetRelationshipEntries;
	private LibraryCategorySchemaEntrySO[] categorySchemaEntries;
	/**
	 * Asset entries refer to assets by ID and version only, not to full assets.
	 */
	private LibraryAssetEntrySO[] assetEntries;

	/** @return the asset type entries */
	public LibraryAssetTypeEntrySO[] getAssetTypeEntries() {
		return assetTypeEntries;
	}

	/** @param assetTypeEntries the asset type entries */
	public void setAssetTypeEntries(LibraryAssetTypeEntrySO[] assetTypeEntries) {
		this.assetTypeEntries = assetTypeEntries;
	}

	/** @return the asset attribute entries */
	public LibraryAssetAttributeEntrySO[] getAssetAttributeEntries() {
		return assetAttributeEntries;
	}

	/** @param assetAttributeEntries the asset attribute entries */
	public void setAssetAttributeEntries(LibraryAssetAttributeEntrySO[] assetAttributeEntries) {
		this.assetAttributeEntries = assetAttributeEntries;
	}

	/** @return the asset relationship entries */
	public LibraryAssetRelationshipEntrySO[] getAssetRelationshipEntries() {
		return assetRelationshipEntries;
	}

	/** @param assetRelationshipEntries the asset relationship entries */
	public void setAssetRelationshipEntries(LibraryAssetRelationshipEntrySO[] assetRelationshipEntries) {
		this.assetRelationshipEntries = assetRelationshipEntries;
	}

	/** @return the category schema entries */
	public LibraryCategorySchemaEntrySO[] getCategorySchemaEntries() {
		return categorySchemaEntries;
	}

	/** @param categorySchemaEntries the category schema entries */
	public void setCategorySchemaEntries(LibraryCategorySchemaEntrySO[] categorySchemaEntries) {
		this.categorySchemaEntries = categorySchemaEntries;
	}

	/** @return the asset entries */
	public LibraryAssetEntrySO[] getAssetEntries() {
		return assetEntries;
	}

	/** @param assetEntries the asset entries */
	public void setAssetEntries(LibraryAssetEntrySO[] assetEntries) {
		this.assetEntries = assetEntries;
	}
}
