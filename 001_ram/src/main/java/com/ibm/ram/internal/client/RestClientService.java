/*
 * REST service that handles each HTTP verb by passing it to the RESTCacheManager instance,
 * together with the client given at construction, so reads and writes go through that cache layer.
 * PUT and POST send the JAXB element held in the request link's value, while GET passes the whole
 * request. Any Exception is wrapped in RAMRestException. PUT and DELETE wrap the returned object
 * in a new Response bound to this service's context, whereas GET and POST return the manager's
 * Response directly.
 */
package com.ibm.ram.internal.client;

import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.rest.AbstractRestService;
import com.ibm.ram.internal.rest.RAMRestException;
import com.ibm.ram.internal.rest.Request;
import com.ibm.ram.internal.rest.Response;
import com.ibm.ram.internal.rest.RestContext;

import javax.xml.bind.JAXBElement;

public class RestClientService extends AbstractRestService {

	/**
	 * Obtained when each instance is created.
	 */
	private RESTCacheManager cacheManager = RESTCacheManager.getInstance();
	private RESTClient client = null;
	
	/**
	 * @param resource
	 * @param request
	 */
	public RestClientService(RESTClient client, RestContext resource, Request request) {
		super(resource, request);
		this.client = client;
	}

	/**
	 * @param resource
	 * @param link
	 * @param requestClass
	 */
	public RestClientService(RESTClient client, RestContext resource, Link link, Class requestClass) {
		// Builds the Request from the link and the requesting class, so the link later supplies
		// the body for doPut and doPost.
		super(resource, new Request(resource, link, requestClass));
		this.client = client;
	}

	public Response doPut() throws RAMRestException {
		try {
			// The link value must be a JAXBElement; any other type fails the cast and surfaces as
			// RAMRestException.
			Object resource = cacheManager.putResource(client, getRequest().getRequestURI().toString(), (JAXBElement) getRequest().getLink().getValue(), getRequest().getRequestingClass());
			Response response = new Response(getContext());
			response.setValue(resource);
			return response;
		} catch (Exception e) {
			throw new RAMRestException(e);
		}
	}

	public Response doGet() throws RAMRestException {
		try {
			Response resourceResponse = cacheManager.getResource(client, getRequest(), getRequest().getRequestingClass());
			return resourceResponse;
		} catch (Exception e) {
			throw new RAMRestException(e);
		}
	}

	public Response doDelete() throws RAMRestException {
		try {
			Object resource = cacheManager.deleteResource(client, getRequest().getRequestURI().toString(), getRequest().getRequestingClass());
			Response response = new Response(getContext());
			response.setValue(resource);
			return response;
		} catch (Exception e) {
			throw new RAMRestException(e);
		}
	}

	public Response doPost() throws RAMRestException {
		try {				
			return cacheManager.postResource(client, getRequest().getRequestURI().toString(), (JAXBElement) getRequest().getLink().getValue(), getRequest().getRequestingClass());				
		} catch (Exception e) {
			throw new RAMRestException(e);
		}
	}
}
