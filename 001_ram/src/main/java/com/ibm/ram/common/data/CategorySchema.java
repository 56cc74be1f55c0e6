package com.ibm.ram.common.data;

/**
 * A category schema (classification schema).
 */
public class CategorySchema implements java.io.Serializable {

	private String uri;
	private String name;
	private String description;
	/**
	 * Holds only the top-level categories, and deeper levels hang off each category's sub
	 * categories. The array is kept as given.
	 */
	private Category[] categories;

	/** @return the URI */
	public String getURI() {
		return uri;
	}

	/** @param uri the URI */
	public void setURI(String uri) {
		this.uri = uri;
	}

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

	/** @return the categories */
	public Category[] getCategories() {
		return categories;
	}

	/** @param categories the categories */
	public void setCategories(Category[] categories) {
		this.categories = categories;
	}
}
