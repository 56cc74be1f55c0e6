package com.ibm.ram.internal.rest;

/**
 * Base of REST clients: holds the one context that all requests of the dispatcher share.
 */
public class RestDispatcher {

	/**
	 * The context is created with the dispatcher and never replaced. Changes to it are seen by
	 * every request that is given it.
	 */
	private final RestContext context = new RestContext();

	/**
	 * @return the context of this dispatcher
	 */
	public RestContext getContext() {
		return context;
	}
}
