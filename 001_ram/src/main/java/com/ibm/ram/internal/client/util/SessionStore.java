package com.ibm.ram.internal.client.util;

import com.ibm.ram.internal.client.RAMMappings;

/**
 * Holds the data that is kept per session, for the life of the session.
 * @see SessionManager#getSessionStore(com.ibm.ram.client.RAMSession)
 */
public class SessionStore {

	private RAMMappings fMappings;

	/**
	 * Creates an empty store.
	 */
	public SessionStore() {
	}

	/**
	 * @return the mappings used when assets are copied into the session, created on first use
	 */
	public synchronized RAMMappings getMappings() {
		// The check and the creation run under the instance lock, so concurrent callers on one
		// store all get the same mappings object.
		if (fMappings == null) {
			fMappings = new RAMMappings();
		}
		return fMappings;
	}
}
