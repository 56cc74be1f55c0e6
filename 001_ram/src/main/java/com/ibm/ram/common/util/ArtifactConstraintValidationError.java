package com.ibm.ram.common.util;

/**
 * A problem with the artifacts (fewer or more artifacts of a kind than required).
 */
public class ArtifactConstraintValidationError extends ValidationError {

	/**
	 * @param message the text shown to the user
	 * @param blocker whether the problem blocks even a draft or as-is save
	 */
	public ArtifactConstraintValidationError(String message, boolean blocker) {
		// Adds no state; the type alone tells artifact problems apart from other validation
		// errors.
		super(message, blocker);
	}
}
