package com.ibm.ram.internal.rest;

import com.ibm.ram.internal.jaxb.Link;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A REST request: the link to the resource (whose value is the body of a POST or PUT), the class
 * expected back, and the request headers and query parameters.
 */
public class Request {

	private final RestContext context;
	private Link link;
	private Class requestingClass;
	/**
	 * Insertion order is kept, so headers and parameters come out in the order they were added.
	 */
	private final Map<String, String> headers = new LinkedHashMap<String, String>();
	private final Map<String, String> parameters = new LinkedHashMap<String, String>();

	/**
	 * @param context the context of the dispatcher
	 */
	public Request(RestContext context) {
		this.context = context;
	}

	/**
	 * Creates a request without context for a link to the given href.
	 * 
	 * @param href the href of the resource, relative to the server
	 */
	public Request(String href) {
		// There is no context, and the link has an href but no name or value.
		this((RestContext) null);
		link = new Link();
		link.setHref(href);
	}

	/**
	 * @param context the context of the dispatcher
	 * @param link the link to the resource
	 * @param requestingClass the class expected back
	 */
	public Request(RestContext context, Link link, Class requestingClass) {
		this(context);
		this.link = link;
		this.requestingClass = requestingClass;
	}

	/**
	 * @return the context, or <code>null</code>
	 */
	public RestContext getContext() {
		return context;
	}

	/**
	 * @return the link to the resource
	 */
	public Link getLink() {
		return link;
	}

	/**
	 * @param link the link to the resource
	 */
	public void setLink(Link link) {
		this.link = link;
	}

	/**
	 * @return the class expected back
	 */
	public Class getRequestingClass() {
		return requestingClass;
	}

	/**
	 * @param requestingClass the class expected back
	 */
	public void setRequestingClass(Class requestingClass) {
		this.requestingClass = requestingClass;
	}

	/**
	 * @return the request headers (mutable)
	 */
	public Map<String, String> getHeadersMap() {
		return headers;
	}

	/**
	 * @return the query parameters of a GET (mutable)
	 */
	public Map<String, String> getParameterMap() {
		return parameters;
	}

	/**
	 * Returns the link's href as a URI, as given (relative hrefs stay relative to the server).
	 * Characters not allowed in a URI, such as spaces in a query, are quoted.
	 * 
	 * @return the URI of the resource
	 * @throws URISyntaxException if there is no href or it cannot be made a URI
	 */
	public URI getRequestURI() throws URISyntaxException {
		String href = link == null ? null : link.getHref();
		if (href == null) {
			// A missing href is reported as a URISyntaxException with the input "null", so callers
			// handle a single exception type.
			throw new URISyntaxException(String.valueOf(href), "No resource href"); //$NON-NLS-1$
		}
		try {
			return new URI(href);
		} catch (URISyntaxException e) {
			// The fallback splits at the first '?' and lets the multi-argument URI constructor
			// quote illegal characters. That constructor also turns each '%' into %25, so the
			// replace restores escapes that were already there. "a b?q=x y%2F" gives
			// "a%20b?q=x%20y%2F".
			int q = href.indexOf('?');
			URI quoted = new URI(null, null, q < 0 ? href : href.substring(0, q), q < 0 ? null : href.substring(q + 1), null);
			return new URI(quoted.toString().replaceAll("%25([0-9A-Fa-f]{2})", "%$1")); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
