package com.ibm.ram.io.zip;

import java.io.OutputStream;

/**
 * Writes a RAS archive (a zip file, UTF-8 entry names); the work is done by
 * {@link java.util.zip.ZipOutputStream}.
 */
public class ZipOutputStream extends java.util.zip.ZipOutputStream {

	/**
	 * @param out the stream the archive is written to
	 */
	public ZipOutputStream(OutputStream out) {
		// java.util.zip.ZipOutputStream writes entry names and comments in UTF-8 by default.
		super(out);
	}
}
