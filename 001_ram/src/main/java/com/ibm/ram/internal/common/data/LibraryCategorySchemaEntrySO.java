package com.ibm.ram.internal.common.data;

/**
 * A category schema entry of a library.
 */
public class LibraryCategorySchemaEntrySO extends LibraryEntrySO {

	/**
	 * URI of the category schema; the entry name comes from the base class.
	 */
	private String uri;

	/** @return the uri */
	public String getUri() {
		return uri;
	}

	/** @param uri the uri */
	public void setUri(String uri) {
		this.uri = uri;
	}
}
