package com.ibm.ram.internal.common.util;

import com.ibm.ram.internal.client.util.StringUtils;

/**
 * Helpers shared by client and model code.
 */
public class Utilities {

	/**
	 * Compares two version strings segment by segment; see {@link StringUtils#compareVersions(String, String)},
	 * which does the work.
	 * 
	 * @return -1, 0 or 1 as <code>version1</code> is lower than, equal to or higher than <code>version2</code>
	 */
	public static int compareVersions(String version1, String version2) {
		// This only delegates. Ordering and null handling are those of
		// StringUtils.compareVersions.
		return StringUtils.compareVersions(version1, version2);
	}
}
