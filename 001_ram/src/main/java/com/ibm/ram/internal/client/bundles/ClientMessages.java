package com.ibm.ram.internal.client.bundles;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads the messages of the client library from the <code>ClientMessages</code> bundle.
 */
public class ClientMessages {

	private static final String BUNDLE_NAME = "com.ibm.ram.internal.client.bundles.ClientMessages"; //$NON-NLS-1$

	/**
	 * Loaded on first use of the class; a missing bundle fails class initialization, and every
	 * later call fails too.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private ClientMessages() {
	}

	/**
	 * Returns the text of a message.
	 * @param key the message key
	 * @return the text, or <code>!key!</code> when the bundle has no such key
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key shows as "!key!" instead of throwing; a null key still throws from
			// getString.
			return '!' + key + '!';
		}
	}
}
