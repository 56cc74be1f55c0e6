package com.ibm.ram.client;

import com.ibm.ram.common.data.SearchFilterItem;
import com.ibm.ram.internal.client.util.StringUtils;

/**
 * An item of a search filter, which a query can select to narrow a search. Two items are equal
 * when their filter names and item names are equal.
 * @see RAMAssetQueryBuilder#addSearchFilter(String, String)
 */
public class RAMSearchFilterItem extends SearchFilterItem {

	/**
	 * @param filterName the name of the search filter
	 * @param itemName the name of the item
	 */
	public RAMSearchFilterItem(String filterName, String itemName) {
		setFilterName(filterName);
		setItemName(itemName);
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof RAMSearchFilterItem))
			return false;
		RAMSearchFilterItem other = (RAMSearchFilterItem) obj;
		// The display name and count take no part in equality.
		return StringUtils.equals(getFilterName(), other.getFilterName()) && StringUtils.equals(getItemName(), other.getItemName());
	}

	public int hashCode() {
		// This is consistent with equals: it is built only from the filter and item names, with
		// null counting as 0.
		return 31 * (getFilterName() == null ? 0 : getFilterName().hashCode())
				+ (getItemName() == null ? 0 : getItemName().hashCode());
	}
}
