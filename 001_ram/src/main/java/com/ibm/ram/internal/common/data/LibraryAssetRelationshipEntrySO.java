package com.ibm.ram.internal.common.data;

/**
 * A relationship type entry of a library.
 */
public class LibraryAssetRelationshipEntrySO extends LibraryEntrySO {

	/**
	 * The reverse name is stored beside the base entry name and stays null until set.
	 */
	private String reverseName;

	/** @return the reverse name */
	public String getReverseName() {
		return reverseName;
	}

	/** @param reverseName the reverse name */
	public void setReverseName(String reverseName) {
		this.reverseName = reverseName;
	}
}
