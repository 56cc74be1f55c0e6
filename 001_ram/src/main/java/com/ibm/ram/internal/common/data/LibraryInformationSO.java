package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.LibraryInformation;

/**
 * Summary of a library as the web service carries it; adds whether the library is loaded.
 */
public class LibraryInformationSO extends LibraryInformation {

	/**
	 * Loaded flag for the whole library, apart from the loaded flag of each entry.
	 */
	private boolean loaded;

	/** @return whether loaded */
	public boolean isLoaded() {
		return loaded;
	}

	/** @param loaded the loaded */
	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}
}
