package com.ibm.ram.common.data;

/**
 * A sub category of a category or of another sub category.
 */
public class SubCategory implements java.io.Serializable {

	private String id;
	private String name;
	private String fullPath;
	private String categorization;
	private boolean set;
	private boolean exclusive;
	/**
	 * A tree of sub categories. fullPath is stored as given and is not derived from the parents.
	 */
	private SubCategory[] subCategories;

	/** @return the id */
	public String getId() {
		return id;
	}

	/** @param id the id */
	public void setId(String id) {
		this.id = id;
	}

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @param name the name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return the full path */
	public String getFullPath() {
		return fullPath;
	}

	/** @param fullPath the full path */
	public void setFullPath(String fullPath) {
		this.fullPath = fullPath;
	}

	/** @return the categorization */
	public String getCategorization() {
		return categorization;
	}

	/** @param categorization the categorization */
	public void setCategorization(String categorization) {
		this.categorization = categorization;
	}

	/** @return the set */
	public boolean isSet() {
		return set;
	}

	/** @param set the set */
	public void setSet(boolean set) {
		this.set = set;
	}

	/** @return the exclusive */
	public boolean isExclusive() {
		return exclusive;
	}

	/** @param exclusive the exclusive */
	public void setExclusive(boolean exclusive) {
		this.exclusive = exclusive;
	}

	/** @return the sub categories */
	public SubCategory[] getSubCategories() {
		return subCategories;
	}

	/** @param subCategories the sub categories */
	public void setSubCategories(SubCategory[] subCategories) {
		this.subCategories = subCategories;
	}

	/**
	 * Returns the direct sub category with the given name.
	 * 
	 * @param name the name of the sub category
	 * @return the sub category, or null if there is none with that name
	 */
	public SubCategory getSubCategory(String name) {
		// A null array counts as having no sub categories.
		for (int i = 0; subCategories != null && i < subCategories.length; i++) {
			// Null entries and entries without a name are skipped, so a null name never matches.
			// Only direct children are searched, and the first match wins if names repeat.
			if (subCategories[i] != null && subCategories[i].getName() != null && subCategories[i].getName().equals(name))
				return subCategories[i];
		}
		return null;
	}
}
