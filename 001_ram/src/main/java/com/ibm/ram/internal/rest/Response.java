package com.ibm.ram.internal.rest;

/**
 * The outcome of a REST call: the resource, the HTTP status and the Last-Modified time.
 *
 * @param <T> type of the resource
 */
public class Response<T> {

	private final RestContext context;
	private T value;
	private int status;
	/**
	 * -1 marks an unknown time, because 0 is a valid time (the epoch).
	 */
	private long lastModified = -1;

	/**
	 * @param context the context of the call, may be <code>null</code>
	 */
	public Response(RestContext context) {
		this.context = context;
	}

	/**
	 * @return the context of the call, or <code>null</code>
	 */
	public RestContext getContext() {
		return context;
	}

	/**
	 * @return the resource, or <code>null</code> when there is none
	 */
	public T getValue() {
		return value;
	}

	/**
	 * @param value the resource
	 */
	@SuppressWarnings("unchecked")
	public void setValue(Object value) {
		// This cast is unchecked. A value that is not a T fails only later, with a
		// ClassCastException where it is read as T.
		this.value = (T) value;
	}

	/**
	 * @return the HTTP status, 0 when not known
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param status the HTTP status
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @return the Last-Modified time in milliseconds, or -1 when not known
	 */
	public long getLastModified() {
		return lastModified;
	}

	/**
	 * @param lastModified the Last-Modified time in milliseconds
	 */
	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}
}
