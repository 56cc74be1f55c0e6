package com.ibm.ram.common.data;

/**
 * One item of a search facet.
 */
public class SearchFilterItem implements java.io.Serializable {

	/**
	 * The owning filter is referred to only by this name, not by a SearchFilter object.
	 */
	private String filterName;
	private String itemName;
	private String displayName;
	/**
	 * Defaults to 0 when never set, and no check keeps it non-negative.
	 */
	private int count;

	/** @return the filter name */
	public String getFilterName() {
		return filterName;
	}

	/** @param filterName the filter name */
	public void setFilterName(String filterName) {
		this.filterName = filterName;
	}

	/** @return the item name */
	public String getItemName() {
		return itemName;
	}

	/** @param itemName the item name */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/** @return the display name */
	public String getDisplayName() {
		return displayName;
	}

	/** @param displayName the display name */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/** @return the count */
	public int getCount() {
		return count;
	}

	/** @param count the count */
	public void setCount(int count) {
		this.count = count;
	}
}
