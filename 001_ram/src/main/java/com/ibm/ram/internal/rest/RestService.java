package com.ibm.ram.internal.rest;

/**
 * A REST resource handler: runs one request with one of the HTTP verbs.
 */
public interface RestService {

	/**
	 * @return the response of a GET
	 * @throws RAMRestException if the call fails
	 */
	Response doGet() throws RAMRestException;

	/**
	 * @return the response of a POST of the request link's value
	 * @throws RAMRestException if the call fails
	 */
	Response doPost() throws RAMRestException;

	/**
	 * @return the response of a PUT of the request link's value
	 * @throws RAMRestException if the call fails
	 */
	Response doPut() throws RAMRestException;

	/**
	 * @return the response of a DELETE
	 * @throws RAMRestException if the call fails
	 */
	Response doDelete() throws RAMRestException;
}
