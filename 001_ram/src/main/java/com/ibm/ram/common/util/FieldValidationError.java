package com.ibm.ram.common.util;

/**
 * A problem with a field of the asset: name, version, descriptions, asset type or community.
 */
public class FieldValidationError extends ValidationError {

	/**
	 * @param field the number of the field (0 name, 1 asset type, 2 version, 3 short description, 4 community)
	 * @param message the text shown to the user
	 * @param blocker whether the problem blocks even a draft or as-is save
	 */
	public FieldValidationError(int field, String message, boolean blocker) {
		// Only the message and the blocker flag are passed on to ValidationError; the field number
		// goes nowhere.
		super(message, blocker);
	}
}
