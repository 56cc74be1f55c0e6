package com.ibm.ram.internal.client.util;

import com.ibm.ram.internal.common.util.SessionHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Collator;
import java.util.StringTokenizer;

public class StringUtils {

	
	/**
	 * MINUS_ONE stands in for any negative numeric segment, and ZERO pads the shorter version so
	 * that "1.0" equals "1".
	 */
	private final static Integer MINUS_ONE = new Integer(-1), ZERO = new Integer(0);

	
	/**
	 * @param s1
	 * @param s2
	 * @return true if both strings are equal, where allows one of the arguments
	 *          to be null (if both are null, the text is considered equal)
	 */
	public static boolean equals(String s1, String s2) {
		if (s1 == null) {
			if (s2 == null) {
				return true;
			}
			return false;
		} else {
			return s1.equals(s2);
		}
	}

	
	/**
	 * @return true if <tt>s</tt> is null or empty or just blanks
	 * @param s
	 */
	public static boolean isBlank(String s) {		
		return s == null || s.trim().length() == 0;
	}
	

	/**
	 * substitutes all non alphanumeric (fitting to to a JAva identifier signs) signs with the 
	 * underscore ("_"). Dashes are considered admittable and are not replaced
	 * 
	 * @param s
	 * @return s
	 */
	public static String cleanFromUnsuitableFilechars(String s) {
		// Whitespace-only input also returns "" rather than a run of underscores.
		if (isBlank(s)) {
			return ""; //$NON-NLS-1$
		}
		char[] chars = s.toCharArray();
		boolean mod = false;
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] != '-' && !Character.isJavaIdentifierPart(chars[i])) {
				chars[i] = '_';
				mod = true;
			}
		}
		// When nothing was replaced, the same instance is returned.
		return mod ? new String(chars) : s;
	}

	
	/**
	 * Reads a stream to its end as UTF-8 text; the stream is left open.
	 * @param in the stream, may be null
	 * @return the text, empty for a null stream
	 * @throws IOException if the stream cannot be read
	 */
	public static String getStreamAsString(InputStream in) throws IOException {
		if (in == null) {
			return ""; //$NON-NLS-1$
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// The loop stops on the first read that returns 0 or -1.
		for (int read; (read = in.read(buffer)) > 0;) {
			out.write(buffer, 0, read);
		}
		// Decoding happens only after all bytes are collected, so a multi-byte character split
		// across reads still decodes intact.
		return new String(out.toByteArray(), "UTF-8"); //$NON-NLS-1$
	}

	/**
	 * Removes the newlines and carriage returns from multiline input strings.
	 * @param s the text to cleanNewLines
	 * @return the text with \n and \r removed if it spans more than one line
	 */
	public static String cleanNewLines(String s) {
		String cleaned = null;
		if (s !=null) {	
			cleaned = s;
			// check whether it is a trivial case
			StringTokenizer tokenizer = new StringTokenizer(s, "\r\n", false);
			// With one token or none, the input is returned unchanged. "a\n" stays "a\n", while
			// "a\r\nb" becomes "ab".
			if (tokenizer.countTokens() >1) {
				cleaned = "";
				// concatenate all lines
				while (tokenizer.hasMoreTokens()) {
					String token = tokenizer.nextToken();
					cleaned += token;
				}
			
			}
		}
		return cleaned;
	}

	/**
	 * Compares two version strings segment by segment
	 * 
	 * @param version1
	 *            The first version to compare
	 * @param version2
	 *            The second version to compare
	 * @return
	 * <ul>
	 * <li>-1 if <em>version1</em> < <em>version2</em>,</li>
	 * <li>0 if <em>version1</em> = <em>version2</em>,</li>
	 * <li>1 if <em>version1</em> > <em>version2</em></li>
	 * </ul>
	 */
	public static int compareVersions(String version1, String version2) {
		Object[] v1 = getVersionArray(version1);
		Object[] v2 = getVersionArray(version2);
		// The shared prefix is compared first. Leftover segments are then compared with zero, so
		// "1.0.0" equals "1" and "1.0.1" is greater.
		int length = v1.length < v2.length ? v1.length : v2.length;
		Collator c = Collator.getInstance(SessionHandler.getSessionHandler()
				.getLocale());
		for (int i = 0; i < length; i++) {
			// Only results of exactly -1 or 1 end the comparison. Any other result counts as
			// equal.
			switch (compare(v1[i], v2[i], c)) {
			case -1:
				return -1;
			case 1:
				return 1;
			default:
				continue;
			}
		}
		if (length < v1.length) {
			for (int i = length; i < v1.length; i++) {
				switch (compare(v1[i], ZERO, c)) {
				case -1:
					return -1;
				case 1:
					return 1;
				default:
					continue;
				}
			}
		} else if (length < v2.length) {
			for (int i = length; i < v2.length; i++) {
				switch (compare(ZERO, v2[i], c)) {
				case -1:
					return -1;
				case 1:
					return 1;
				default:
					continue;
				}
			}
		}
		return 0;
	}

	/**
	 * A numeric segment ranks above a text segment. So "1.0" is greater than "1.beta", and
	 * "1.beta" is less than "1".
	 */
	private static int compare(Object v1, Object v2, Collator c) {
		if (v1 instanceof Integer) {
			if (v2 instanceof Integer) {
				return ((Integer) v1).compareTo((Integer) v2);
			} else {
				return 1;
			}
		} else {
			if (v2 instanceof Integer) {
				return -1;
			} else {
				return c.compare(v1, v2);
			}
		}
	}

	private static Object[] getVersionArray(String version) {
		// A null version throws NullPointerException. Trailing empty segments are dropped, so
		// "1.2." gives two segments.
		String[] sArray = version.split("\\."); //$NON-NLS-1$
		Object[] array = new Object[sArray.length];
		for (int i = 0; i < sArray.length; i++) {
			try {
				array[i] = Integer.valueOf(sArray[i]);
				if (((Integer) array[i]).intValue() < 0)
					array[i] = MINUS_ONE;
			} catch (NumberFormatException e) {
				array[i] = sArray[i];
			}
		}
		return array;
	}

	
	
}
