package com.ibm.ram.internal.common.util;

import com.ibm.ram.common.data.RelationshipRange;
import com.ibm.ram.defaultprofile.RelatedAsset;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

/**
 * Reads and writes version ranges of relationships. A range relationship is kept in the manifest as one
 * related asset per version in the range; the description of each holds the range as "key=value" lines:
 * <pre>
 * com.ibm.ram.asset.related.range=All|Highest
 * com.ibm.ram.asset.related.range.min=&lt;version&gt;          (absent: no lower bound)
 * com.ibm.ram.asset.related.range.minInclusive=true|false
 * com.ibm.ram.asset.related.range.max=&lt;version&gt;          (absent: no upper bound)
 * com.ibm.ram.asset.related.range.maxInclusive=true|false
 * </pre>
 * The reverse relationship that a range adds to each related version carries only
 * <code>com.ibm.ram.asset.related.range=reverse</code>.
 */
public class RelationshipRangeUtility {

	private static final String KEY = "com.ibm.ram.asset.related.range"; //$NON-NLS-1$
	private static final String MIN = KEY + ".min", MIN_INC = MIN + "Inclusive"; //$NON-NLS-1$ //$NON-NLS-2$
	private static final String MAX = KEY + ".max", MAX_INC = MAX + "Inclusive"; //$NON-NLS-1$ //$NON-NLS-2$
	private static final String REVERSE = "reverse"; //$NON-NLS-1$

	/**
	 * @param range a range
	 * @return the text stored in the description of the related assets of the range
	 */
	public static String convertToString(RelationshipRange range) {
		// For a range of type All with minimum 1.0 inclusive and no maximum, this gives four
		// lines: the type, min=1.0, minInclusive=true and maxInclusive=false. The flags are always
		// written; a version is written only when set.
		StringBuilder b = new StringBuilder(KEY).append('=').append(range.getType());
		// Versions are written unescaped, so they read back unchanged through Properties.load only
		// if they hold no backslash and no line break.
		if (range.getMinimumVersion() != null)
			b.append('\n').append(MIN).append('=').append(range.getMinimumVersion());
		b.append('\n').append(MIN_INC).append('=').append(range.isMinimumInclusive());
		if (range.getMaximumVersion() != null)
			b.append('\n').append(MAX).append('=').append(range.getMaximumVersion());
		b.append('\n').append(MAX_INC).append('=').append(range.isMaximumInclusive());
		return b.toString();
	}

	/**
	 * @param relatedAsset a related asset of a manifest
	 * @return the range it belongs to, or <code>null</code> if it is no range relationship
	 */
	public static RelationshipRange getRange(RelatedAsset relatedAsset) {
		Properties p = read(relatedAsset);
		String type = p == null ? null : p.getProperty(KEY);
		// The reverse marker is excluded here, so isRangeRelationship is false for it. Any other
		// non-null type, not only All or Highest, yields a range.
		if (type == null || REVERSE.equals(type))
			return null;
		// A missing inclusive flag reads as false, because Boolean.valueOf(null) is false. A
		// missing version stays null, meaning that side has no bound.
		return new RelationshipRange(type, p.getProperty(MIN), Boolean.valueOf(p.getProperty(MIN_INC)).booleanValue(), p.getProperty(MAX),
				Boolean.valueOf(p.getProperty(MAX_INC)).booleanValue());
	}

	/**
	 * @param relatedAsset a related asset of a manifest
	 * @return true if it is one of the related assets a range stands for
	 */
	public static boolean isRangeRelationship(RelatedAsset relatedAsset) {
		return getRange(relatedAsset) != null;
	}

	/**
	 * @param relatedAsset a related asset of a manifest
	 * @return true if it is the reverse relationship that a range on another asset added
	 */
	public static boolean isReverseRangeRelationship(RelatedAsset relatedAsset) {
		Properties p = read(relatedAsset);
		return p != null && REVERSE.equals(p.getProperty(KEY));
	}

	/**
	 * Tests a version against the bounds of a range (versions compare as
	 * {@link Utilities#compareVersions(String, String)} does). Which of the versions in range a "Highest"
	 * range keeps is the caller's choice.
	 * 
	 * @param range a range
	 * @param version a version
	 * @return true if the version lies within the bounds
	 */
	public static boolean isVersionInRange(RelationshipRange range, String version) {
		if (version == null)
			return false;
		if (range.getMinimumVersion() != null) {
			int c = Utilities.compareVersions(version, range.getMinimumVersion());
			// A version equal to a bound counts only when that bound is inclusive. A null bound
			// leaves its side open.
			if (c < 0 || (c == 0 && !range.isMinimumInclusive()))
				return false;
		}
		if (range.getMaximumVersion() != null) {
			int c = Utilities.compareVersions(version, range.getMaximumVersion());
			if (c > 0 || (c == 0 && !range.isMaximumInclusive()))
				return false;
		}
		return true;
	}

	private static Properties read(RelatedAsset relatedAsset) {
		if (relatedAsset == null || relatedAsset.getDescription() == null || relatedAsset.getDescription().getValue() == null)
			return null;
		Properties p = new Properties();
		try {
			// Any description loads as properties, so ordinary text is no range unless one of its
			// lines sets the key.
			p.load(new StringReader(relatedAsset.getDescription().getValue()));
		} catch (IOException e) {
			return null;
		}
		return p;
	}
}
