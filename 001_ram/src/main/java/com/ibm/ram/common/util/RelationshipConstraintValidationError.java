package com.ibm.ram.common.util;

/**
 * A problem with the relationships (fewer or more related assets of a type than required).
 */
public class RelationshipConstraintValidationError extends ValidationError {

	/**
	 * @param message the text shown to the user
	 * @param blocker whether the problem blocks even a draft or as-is save
	 */
	public RelationshipConstraintValidationError(String message, boolean blocker) {
		// Only the error kind is fixed here; the message and the blocker flag are kept by
		// ValidationError.
		super(message, blocker);
	}
}
