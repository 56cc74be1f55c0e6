package com.ibm.ram.common.util;

/**
 * A problem that validation found in a manifest. A blocker is the graver kind of error; both fail an
 * upload (see {@link ValidationManager#isAnyErrors(java.util.Map)}).
 */
public abstract class ValidationError {

	/**
	 * Both fields are final, so an error never changes once built.
	 */
	private final String message;
	private final boolean blocker;

	/**
	 * @param message the text shown to the user
	 * @param blocker whether the problem blocks even a draft or as-is save
	 */
	protected ValidationError(String message, boolean blocker) {
		this.message = message;
		this.blocker = blocker;
	}

	/**
	 * @return the text that describes the problem to a user
	 */
	public String getErrorMessage() {
		return message;
	}

	/**
	 * @return true if the problem blocks even a draft or as-is save
	 */
	public boolean isBlocker() {
		return blocker;
	}

	/**
	 * Printing an error shows only its user text, with no kind or blocker flag.
	 */
	public String toString() {
		return message;
	}
}
