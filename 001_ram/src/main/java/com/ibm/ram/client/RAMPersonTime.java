package com.ibm.ram.client;

import com.ibm.ram.common.data.PersonTime;

/**
 * An amount of person time of an asset, as kept in the asset manifest: the amount and the unit
 * code, each as a decimal string.
 * @see RAMAsset#getUsageTime()
 * @see RAMAsset#getCreationTime()
 */
public class RAMPersonTime extends PersonTime {

	/**
	 * @param manifestTime the manifest form, <code>{amount, unit}</code>
	 */
	RAMPersonTime(String[] manifestTime) {
		// Missing, null or non-numeric parts become 0, so {"3", "x"} gives amount 3 and unit 0.
		super(parse(manifestTime, 0), parse(manifestTime, 1));
	}

	/**
	 * @param amount the amount of time
	 * @param unit the unit of the amount, one of the server's UNIT_PERSON_* constants
	 */
	public RAMPersonTime(int amount, int unit) {
		super(amount, unit);
	}

	private static int parse(String[] manifestTime, int index) {
		// This covers a null array, an array too short for the index and a null entry.
		if (manifestTime == null || manifestTime.length <= index || manifestTime[index] == null) {
			return 0;
		}
		try {
			return Integer.parseInt(manifestTime[index].trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * @return the manifest form, <code>{amount, unit}</code>
	 */
	String[] getManifestTime() {
		// This is the inverse of the manifest constructor: amount 3, unit 2 gives {"3", "2"}.
		return new String[] { String.valueOf(getAmount()), String.valueOf(getUnit()) };
	}
}
