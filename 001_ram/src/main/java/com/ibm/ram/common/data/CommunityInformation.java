package com.ibm.ram.common.data;

/**
 * A community of the repository.
 */
public class CommunityInformation implements java.io.Serializable {

	/**
	 * The id is 0 until set. No equals is defined, so two instances with the same id stay distinct
	 * in collections.
	 */
	private int id;
	private String name;
	private String description;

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

	/** @return the description */
	public String getDescription() {
		return description;
	}

	/** @param description the description */
	public void setDescription(String description) {
		this.description = description;
	}
}
