package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.Activity;

/**
 * An activity as the web service returns it: the common activity fields plus the raw data the
 * activity was recorded with and the version counter used to detect concurrent updates.
 */
public class ActivitySO extends Activity {

	/**
	 * Version counter used to detect concurrent updates; this class only carries it and never
	 * changes it on its own.
	 */
	private int collisionCount;
	/**
	 * Raw data recorded with the activity, split by kind into a number, a short string and a long
	 * string. Any of them left unset stays 0 or null.
	 */
	private long numberData;
	private String stringData;
	private String longStringData;

	/** @return the collision count */
	public int getCollisionCount() {
		return collisionCount;
	}

	/** @param collisionCount the collision count */
	public void setCollisionCount(int collisionCount) {
		this.collisionCount = collisionCount;
	}

	/** @return the number data */
	public long getNumberData() {
		return numberData;
	}

	/** @param numberData the number data */
	public void setNumberData(long numberData) {
		this.numberData = numberData;
	}

	/** @return the string data */
	public String getStringData() {
		return stringData;
	}

	/** @param stringData the string data */
	public void setStringData(String stringData) {
		this.stringData = stringData;
	}

	/** @return the long string data */
	public String getLongStringData() {
		return longStringData;
	}

	/** @param longStringData the long string data */
	public void setLongStringData(String longStringData) {
		this.longStringData = longStringData;
	}
}
