package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean SearchFilterItem of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class SearchFilterItem implements java.io.Serializable {
	/**
	 * count is 0 until set; the bean ties filterName to no SearchFilter, so callers match them.
	 */
	private int count;
	private String displayName;
	private String filterName;
	private String itemName;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getFilterName() {
		return filterName;
	}

	public void setFilterName(String filterName) {
		this.filterName = filterName;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
}
