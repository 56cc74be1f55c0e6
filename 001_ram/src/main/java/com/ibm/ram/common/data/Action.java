package com.ibm.ram.common.data;

/**
 * An action that can be applied to a repository object.
 */
public class Action implements java.io.Serializable {

	/**
	 * The name is null until set.
	 */
	private String name;

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @param name the name */
	public void setName(String name) {
		this.name = name;
	}
}
