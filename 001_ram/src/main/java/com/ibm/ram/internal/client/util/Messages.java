package com.ibm.ram.internal.client.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads the messages of the repository connection from the <code>messages</code> bundle.
 */
public class Messages {

	private static final String BUNDLE_NAME = "com.ibm.ram.internal.client.util.messages"; //$NON-NLS-1$

	/**
	 * Loaded on first use of the class; a missing bundle fails class initialization, so later
	 * calls fail as well.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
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
			// Unknown keys show as "!key!" rather than throwing; a null key still throws.
			return '!' + key + '!';
		}
	}
}
