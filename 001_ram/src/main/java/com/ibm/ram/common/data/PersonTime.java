package com.ibm.ram.common.data;

/**
 * An amount of person time, such as the time it took to create an asset or the time its use saves.
 */
public class PersonTime implements java.io.Serializable {

	/**
	 * Set once in the constructor with no setters, so an instance never changes. The unit is
	 * stored as given and not checked.
	 */
	private int amount;
	private int unit;

	/**
	 * @param amount the amount of time
	 * @param unit the unit of the amount, one of the server's UNIT_PERSON_* constants
	 */
	public PersonTime(int amount, int unit) {
		this.amount = amount;
		this.unit = unit;
	}

	/** @return the amount of time */
	public int getAmount() {
		return amount;
	}

	/** @return the unit of the amount, one of the server's UNIT_PERSON_* constants */
	public int getUnit() {
		return unit;
	}
}
