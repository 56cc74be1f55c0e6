package com.ibm.ram.repository.web.ws.core.v71;

/**
 * Bean CategorySchemaSO of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class CategorySchemaSO implements java.io.Serializable {
	private Category[] categories;
	private int[] communityIDs;
	private String name;
	/**
	 * Reads 0 until set; the setter stores any int with no range check.
	 */
	private int sharingType;
	private String URI;

	public Category[] getCategories() {
		return categories;
	}

	public void setCategories(Category[] categories) {
		this.categories = categories;
	}

	public int[] getCommunityIDs() {
		return communityIDs;
	}

	/**
	 * Kept by reference, not copied, so edits to the array after this call change the bean.
	 */
	public void setCommunityIDs(int[] communityIDs) {
		this.communityIDs = communityIDs;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSharingType() {
		return sharingType;
	}

	public void setSharingType(int sharingType) {
		this.sharingType = sharingType;
	}

	public String getURI() {
		return URI;
	}

	public void setURI(String URI) {
		this.URI = URI;
	}
}
