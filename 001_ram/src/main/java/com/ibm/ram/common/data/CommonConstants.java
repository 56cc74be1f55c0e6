package com.ibm.ram.common.data;

/**
 * Constants shared by the client and the repository server.
 */
public class CommonConstants implements java.io.Serializable {

	/** Sharing type of a category schema that every community can use. */
	public static final int SHARING_TYPE_GLOBAL = 0;
	/** Sharing type of a category schema that only selected communities can use. */
	public static final int SHARING_TYPE_RESTRICTED = 1;

	/** @return the sharing type of a category schema that every community can use */
	public int getSHARING_TYPE_GLOBAL() {
		// These instance getters expose the static constants as bean properties, so they change
		// only when the constants above change.
		return SHARING_TYPE_GLOBAL;
	}

	/** @return the sharing type of a category schema that only selected communities can use */
	public int getSHARING_TYPE_RESTRICTED() {
		return SHARING_TYPE_RESTRICTED;
	}
}
