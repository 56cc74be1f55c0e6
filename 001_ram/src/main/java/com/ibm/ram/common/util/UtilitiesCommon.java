package com.ibm.ram.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Small helpers shared by client and model code.
 */
public class UtilitiesCommon {

	/**
	 * Copies everything from <code>in</code> to <code>out</code>.
	 * 
	 * @param in the stream to read
	 * @param out the stream to write
	 * @param buffer the copy buffer, or <code>null</code> for a new 64K buffer
	 * @param closeIn whether to close <code>in</code> afterwards (also on failure)
	 * @param closeOut whether to close <code>out</code> afterwards (also on failure)
	 * @throws IOException if reading or writing fails
	 */
	public static void copyStreams(InputStream in, OutputStream out, byte[] buffer, boolean closeIn, boolean closeOut) throws IOException {
		// Passing a buffer lets callers that copy often reuse one array.
		if (buffer == null)
			buffer = new byte[65536];
		try {
			int read;
			// read returns -1 only at end of stream, so a zero-length read just writes nothing and
			// the loop goes on.
			while ((read = in.read(buffer)) > -1) {
				out.write(buffer, 0, read);
			}
			out.flush();
		} finally {
			// The nested finally still closes out when closing in throws; the first exception
			// thrown is the one that propagates.
			try {
				if (closeIn && in != null)
					in.close();
			} finally {
				if (closeOut && out != null)
					out.close();
			}
		}
	}

	/**
	 * @param s a string
	 * @return true if <code>s</code> is <code>null</code> or has no characters
	 */
	public static boolean isEmptyString(String s) {
		return s == null || s.length() == 0;
	}
}
