package com.ibm.ram.common.emf;

import org.eclipse.emf.common.util.Enumerator;

/**
 * How a constraint count is compared with the number of matches.
 */
public enum CountType implements Enumerator {
	/** Exactly the count. */
	EXACTLY(0, "exactly"), //$NON-NLS-1$
	/** At least the count. */
	AT_LEAST(1, "atLeast"), //$NON-NLS-1$
	/** At most the count. */
	AT_MOST(2, "atMost"); //$NON-NLS-1$

	private final int value;
	private final String literal;

	/**
	 * literal is the form written to XMI. Renaming a constant changes getName but not the literal.
	 */
	private CountType(int value, String literal) {
		this.value = value;
		this.literal = literal;
	}

	/** @return the numeric value */
	public int getValue() {
		return value;
	}

	/** @return the constant name */
	public String getName() {
		return name();
	}

	/** @return the literal written to XMI */
	public String getLiteral() {
		return literal;
	}

	/**
	 * @param value a numeric value
	 * @return the matching count type, or null
	 */
	public static CountType get(int value) {
		// A linear search over the constants. An unknown value returns null instead of throwing,
		// so callers must check.
		for (CountType t : values()) {
			if (t.value == value)
				return t;
		}
		return null;
	}
}
