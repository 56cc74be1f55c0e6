package com.ibm.ram.client;

import com.ibm.ram.common.data.SearchFilter;
import com.ibm.ram.common.data.SearchFilterItem;

/**
 * A search filter (facet) offered by the repository. Its items are {@link RAMSearchFilterItem}s
 * that name this filter, so they can be added to a query.
 * @see RAMAssetQueryBuilder#getAllSearchFilters()
 */
public class RAMSearchFilter extends SearchFilter {

	/**
	 * @param filter the filter returned by the server, or <code>null</code> for an empty filter
	 */
	RAMSearchFilter(SearchFilter filter) {
		SearchFilterItem[] items = null;
		if (filter != null) {
			setName(filter.getName());
			setDisplayName(filter.getDisplayName());
			items = filter.getItems();
		}
		// A null filter or a null item array gives an empty item array, never null.
		RAMSearchFilterItem[] ramItems = new RAMSearchFilterItem[items != null ? items.length : 0];
		for (int i = 0; i < ramItems.length; i++) {
			// getName is read after setName above, so every item carries this filter's name and
			// can be added to a query.
			ramItems[i] = new RAMSearchFilterItem(getName(), items[i].getItemName());
			ramItems[i].setDisplayName(items[i].getDisplayName());
			ramItems[i].setCount(items[i].getCount());
		}
		setItems(ramItems);
	}
}
