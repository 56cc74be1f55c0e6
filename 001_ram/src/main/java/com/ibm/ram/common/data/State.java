package com.ibm.ram.common.data;

/**
 * A state of an asset.
 */
public class State implements java.io.Serializable {

	/** Id of the state of an asset saved as a draft. */
	public static final int ASSET_DRAFT_ID = 1;
	/** Id of the state of an asset saved as is, outside the review process. */
	public static final int ASSET_AS_IS_ID = 2;
	/** Name of the state of a retired asset. */
	public static final String ASSET_RETIRED_NAME = "Retired"; //$NON-NLS-1$
	/** Name of the state of an archived asset. */
	public static final String ASSET_ARCHIVED_NAME = "Archived"; //$NON-NLS-1$

	/**
	 * id and name are set independently. The constants give ids for the draft and as-is states but
	 * only names for retired and archived, so those are matched by name.
	 */
	private int id;
	private String name;

	/** @return the id */
	public int getId() {
		return id;
	}

	/** @param id the id */
	public void setId(int id) {
		this.id = id;
	}

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @param name the name */
	public void setName(String name) {
		this.name = name;
	}
}
