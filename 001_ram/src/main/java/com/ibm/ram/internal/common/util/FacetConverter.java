package com.ibm.ram.internal.common.util;

/**
 * Converts category names and values into the form the search index uses for facets. The server builds
 * its category facets with the same rules.
 */
public class FacetConverter {

	/** Prefix of the facet of a category, which keeps it apart from the fixed facets such as fState. */
	private static final String CATEGORY_PREFIX = "fCategory_"; //$NON-NLS-1$

	/**
	 * Returns the facet name of a category: {@value #CATEGORY_PREFIX} followed by the trimmed name, each
	 * character that is not a letter or digit replaced by '_'. For example "Business Domain" gives
	 * "fCategory_Business_Domain".
	 * 
	 * @param name the category name
	 * @return the facet name
	 */
	public static String convertFacetName(String name) {
		StringBuilder b = new StringBuilder(CATEGORY_PREFIX);
		if (name != null) {
			// The check works per char, so a letter held as two surrogates becomes "__". Distinct
			// names such as "a b" and "a-b" both map to fCategory_a_b.
			for (char c : name.trim().toCharArray())
				b.append(Character.isLetterOrDigit(c) ? c : '_');
		}
		return b.toString();
	}

	/**
	 * Returns a facet value as the index holds it: trimmed, with inner runs of white space made one blank.
	 * 
	 * @param value the value, may be <code>null</code>
	 * @return the converted value, <code>null</code> for <code>null</code>
	 */
	public static String convertFacetValue(String value) {
		// \s matches only ASCII white space, so a no-break space stays. " a \t b " gives "a b".
		return value == null ? null : value.trim().replaceAll("\\s+", " "); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
