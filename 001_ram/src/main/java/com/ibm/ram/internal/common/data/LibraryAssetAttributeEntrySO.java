package com.ibm.ram.internal.common.data;

/**
 * An asset attribute entry of a library.
 */
public class LibraryAssetAttributeEntrySO extends LibraryEntrySO {

	/**
	 * URI of the attribute; the entry name comes from the base class.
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
