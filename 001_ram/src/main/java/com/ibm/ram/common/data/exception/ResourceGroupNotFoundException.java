package com.ibm.ram.common.data.exception;

/**
 * Thrown when a community, role or user group does not exist.
 */
public class ResourceGroupNotFoundException extends RAMException {

	private int id;

	/**
	 * @param id the id of the group
	 * @param message the message
	 */
	public ResourceGroupNotFoundException(int id, String message) {
		// true marks a license as available. The id is stored whatever its value.
		super(message, true);
		this.id = id;
	}

	/** @return the id of the group */
	public int getId() {
		return id;
	}
}
