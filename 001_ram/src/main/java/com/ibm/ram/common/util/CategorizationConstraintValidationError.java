package com.ibm.ram.common.util;

/**
 * A problem with the categorization (a required category schema without value).
 */
public class CategorizationConstraintValidationError extends ValidationError {

	/**
	 * @param message the text shown to the user
	 * @param blocker whether the problem blocks even a draft or as-is save
	 */
	public CategorizationConstraintValidationError(String message, boolean blocker) {
		// Both values go to ValidationError unchanged; this subclass only tells the kind of
		// problem apart.
		super(message, blocker);
	}
}
