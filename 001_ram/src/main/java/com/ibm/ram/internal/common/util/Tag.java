package com.ibm.ram.internal.common.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A user tag of an asset.
 */
public class Tag {

	/** A quoted phrase, or a run of characters that are neither separators nor quotes. */
	private static final Pattern TOKEN = Pattern.compile("\"([^\"]*)\"|[^\\s,;\"]+"); //$NON-NLS-1$

	private final String tag;

	private Tag(String tag) {
		this.tag = tag;
	}

	/**
	 * Splits a label typed by a user into tags. Tags are separated by white space, commas or semicolons;
	 * a phrase in double quotes is one tag. Surrounding white space is dropped, and so are empty and repeated
	 * tags.
	 * 
	 * @param label the text, may be <code>null</code>
	 * @return the tags in order of appearance
	 */
	public static Tag[] createTagsFromLabel(String label) {
		// LinkedHashSet drops repeats but keeps first-appearance order. Comparison is exact, so
		// case variants stay separate tags.
		Set<String> names = new LinkedHashSet<String>();
		if (label != null) {
			Matcher m = TOKEN.matcher(label);
			while (m.find()) {
				// group(1) is the text inside the quotes, so the quotes never become part of a
				// tag. Example: ' a, "b  c" ;a' gives [a, b c]. An unpaired quote matches neither
				// alternative and is skipped.
				String s = (m.group(1) != null ? m.group(1) : m.group()).trim().replaceAll("\\s+", " "); //$NON-NLS-1$ //$NON-NLS-2$
				if (s.length() > 0)
					names.add(s);
			}
		}
		List<Tag> ret = new ArrayList<Tag>();
		for (String s : names)
			ret.add(new Tag(s));
		return ret.toArray(new Tag[ret.size()]);
	}

	/**
	 * @return the tag text
	 */
	public String getTag() {
		return tag;
	}

	public String toString() {
		return tag;
	}
}
