package com.ibm.ram.internal.rest;

/**
 * A {@link RestService} bound to a context and a request.
 */
public abstract class AbstractRestService implements RestService {

	/**
	 * This context is kept apart from request.getContext(), which is null for a Request built from
	 * an href alone.
	 */
	private final RestContext context;
	private final Request request;

	/**
	 * @param context the context of the dispatcher
	 * @param request the request to run
	 */
	public AbstractRestService(RestContext context, Request request) {
		this.context = context;
		this.request = request;
	}

	/**
	 * @return the request this service runs
	 */
	public Request getRequest() {
		return request;
	}

	/**
	 * @return the context of the dispatcher
	 */
	public RestContext getContext() {
		return context;
	}
}
