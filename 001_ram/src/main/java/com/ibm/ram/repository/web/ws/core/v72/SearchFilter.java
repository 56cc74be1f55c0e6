package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean SearchFilter of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class SearchFilter implements java.io.Serializable {
	private String displayName;
	/**
	 * Items are held as given and are null until set, not an empty array.
	 */
	private SearchFilterItem[] items;
	private String name;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public SearchFilterItem[] getItems() {
		return items;
	}

	public void setItems(SearchFilterItem[] items) {
		this.items = items;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
