package com.ibm.ram.repository.web.ws.core.v71;

/**
 * Bean FacetSelectionSO of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class FacetSelectionSO implements java.io.Serializable {
	/**
	 * Both strings are null until set; the bean does not check that item belongs to facetName.
	 */
	private String facetName;
	private String item;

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
}
