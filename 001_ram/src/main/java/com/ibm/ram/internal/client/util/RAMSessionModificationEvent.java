package com.ibm.ram.internal.client.util;

import com.ibm.ram.client.RAMSession;

/**
 * Tells that a session changed objects on the server; the flags name the kinds of objects.
 */
public class RAMSessionModificationEvent extends ModificationEvent {

	/**
	 * This class adds no state of its own; the session is handed to the base event unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * @param source the session that changed
	 */
	public RAMSessionModificationEvent(RAMSession source) {
		super(source);
	}
}
