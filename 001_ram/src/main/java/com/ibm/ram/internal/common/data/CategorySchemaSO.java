package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.Category;

/**
 * A category schema as the web service carries it: its categories, the communities it is shared
 * with and how it is shared (one of the SHARING_TYPE constants).
 */
public class CategorySchemaSO {

	/**
	 * The field is spelled URI in capitals, and getURI and setURI keep that spelling.
	 */
	private String URI;
	private String name;
	private Category[] categories;
	/**
	 * Ids of the communities the schema is shared with; read them together with sharingType.
	 */
	private int[] communityIDs;
	/**
	 * Meant to hold one of the SHARING_TYPE constants, but nothing checks it here, so any int is
	 * stored as given.
	 */
	private int sharingType;

	/** @return the URI */
	public String getURI() {
		return URI;
	}

	/** @param URI the URI */
	public void setURI(String URI) {
		this.URI = URI;
	}

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @param name the name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return the categories */
	public Category[] getCategories() {
		return categories;
	}

	/** @param categories the categories */
	public void setCategories(Category[] categories) {
		this.categories = categories;
	}

	/** @return the community IDs */
	public int[] getCommunityIDs() {
		return communityIDs;
	}

	/** @param communityIDs the community IDs */
	public void setCommunityIDs(int[] communityIDs) {
		this.communityIDs = communityIDs;
	}

	/** @return the sharing type */
	public int getSharingType() {
		return sharingType;
	}

	/** @param sharingType the sharing type */
	public void setSharingType(int sharingType) {
		this.sharingType = sharingType;
	}
}
