package com.ibm.ram.internal.common.data;

/**
 * One facet filter of a search: the facet (search filter) name and the selected item of that
 * facet. Two selections are equal when both the facet name and the item are equal.
 */
public class FacetSelectionSO {

	private String facetName;
	private String item;

	/**
	 * Leaves both fields null.
	 */
	public FacetSelectionSO() {
	}

	/**
	 * @param facetName the name of the facet (search filter)
	 * @param item the selected item of the facet
	 */
	public FacetSelectionSO(String facetName, String item) {
		this.facetName = facetName;
		this.item = item;
	}

	public String getFacetName() {
		return facetName;
	}

	public void setFacetName(String facetName) {
		this.facetName = facetName;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	/**
	 * A null field equals only a null field, so two selections with both fields null are equal.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof FacetSelectionSO)) {
			return false;
		}
		FacetSelectionSO other = (FacetSelectionSO) obj;
		return (facetName == null ? other.facetName == null : facetName.equals(other.facetName))
				&& (item == null ? other.item == null : item.equals(other.item));
	}

	public int hashCode() {
		// Agrees with equals because null fields hash as 0; for example, a null facet name and a
		// null item give 0.
		return (facetName == null ? 0 : facetName.hashCode()) * 31 + (item == null ? 0 : item.hashCode());
	}
}
