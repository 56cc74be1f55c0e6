package com.ibm.ram.common.data;

/**
 * A search facet with its items.
 */
public class SearchFilter implements java.io.Serializable {

	private String name;
	private String displayName;
	/**
	 * The array is stored and returned as is, without a copy, so later changes by a caller show
	 * here. It may be null.
	 */
	private SearchFilterItem[] items;

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @param name the name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return the display name */
	public String getDisplayName() {
		return displayName;
	}

	/** @param displayName the display name */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/** @return the items */
	public SearchFilterItem[] getItems() {
		return items;
	}

	/** @param items the items */
	public void setItems(SearchFilterItem[] items) {
		this.items = items;
	}
}
