package com.ibm.ram.internal.common.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Produces the body of a request sent to the server. The body may be asked for more than once (for
 * example when authentication is retried), so it must be written in full on every call.
 */
public interface WriteServerDataCallback {

	/**
	 * @return the body length in bytes, or -1 if unknown
	 */
	long getContentLength();

	/**
	 * @return the MIME type of the body
	 */
	String getContentMimeType();

	/**
	 * Writes the whole body.
	 * 
	 * @param out the request stream
	 * @throws IOException if writing fails
	 */
	void writeDataToServer(OutputStream out) throws IOException;
}
