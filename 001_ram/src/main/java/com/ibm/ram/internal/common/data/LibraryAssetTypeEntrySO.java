package com.ibm.ram.internal.common.data;

/**
 * An asset type entry of a library.
 */
public class LibraryAssetTypeEntrySO extends LibraryEntrySO {

	/**
	 * The loaded URI is kept apart from the base loaded flag and stays null until set.
	 */
	private String loadedURI;

	/** @return the loaded URI */
	public String getLoadedURI() {
		return loadedURI;
	}

	/** @param loadedURI the loaded URI */
	public void setLoadedURI(String loadedURI) {
		this.loadedURI = loadedURI;
	}
}
