package com.ibm.ram.common.data;

/**
 * An asset type.
 */
public class AssetType implements java.io.Serializable {

	private String name;
	private String uri;
	/**
	 * The id is 0 until set, and nothing here keeps it consistent with the name or URI.
	 */
	private int id;
	private String description;

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @param name the name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return the URI */
	public String getURI() {
		return uri;
	}

	/** @param uri the URI */
	public void setURI(String uri) {
		this.uri = uri;
	}

	/** @return the id */
	public int getId() {
		return id;
	}

	/** @param id the id */
	public void setId(int id) {
		this.id = id;
	}

	/** @return the description */
	public String getDescription() {
		return description;
	}

	/** @param description the description */
	public void setDescription(String description) {
		this.description = description;
	}
}
