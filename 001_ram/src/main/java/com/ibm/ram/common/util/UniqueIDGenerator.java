package com.ibm.ram.common.util;

import java.util.Locale;
import java.util.UUID;

/**
 * Creates globally unique identifiers for new assets.
 */
public class UniqueIDGenerator {

	/**
	 * Returns a new unique id: a random UUID in upper-case hex with dashes.
	 * 
	 * @return the id
	 */
	public static String getUniqueID() {
		// Locale.ENGLISH keeps the upper-casing independent of the default locale, so ids look the
		// same on every machine.
		return UUID.randomUUID().toString().toUpperCase(Locale.ENGLISH);
	}
}
