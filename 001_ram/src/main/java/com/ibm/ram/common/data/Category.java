package com.ibm.ram.common.data;

/**
 * A top-level category of a category schema.
 */
public class Category implements java.io.Serializable {

	private String name;
	/**
	 * Sub categories are kept as given, not copied. Null and an empty array are both possible.
	 */
	private SubCategory[] subCategories;

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @param name the name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return the sub categories */
	public SubCategory[] getSubCategories() {
		return subCategories;
	}

	/** @param subCategories the sub categories */
	public void setSubCategories(SubCategory[] subCategories) {
		this.subCategories = subCategories;
	}
}
