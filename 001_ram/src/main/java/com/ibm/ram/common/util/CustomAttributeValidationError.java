package com.ibm.ram.common.util;

/**
 * A problem with a custom attribute (a required attribute without value, a value not allowed, too many values).
 */
public class CustomAttributeValidationError extends ValidationError {

	/**
	 * @param message the text shown to the user
	 * @param blocker whether the problem blocks even a draft or as-is save
	 */
	public CustomAttributeValidationError(String message, boolean blocker) {
		// Both values go to ValidationError unchanged; this subclass only tells the kind of
		// problem apart.
		super(message, blocker);
	}
}
