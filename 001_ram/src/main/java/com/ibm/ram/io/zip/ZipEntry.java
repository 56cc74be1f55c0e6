package com.ibm.ram.io.zip;

/**
 * An entry of a RAS archive (a zip file); the work is done by {@link java.util.zip.ZipEntry}.
 */
public class ZipEntry extends java.util.zip.ZipEntry {

	/**
	 * Creates an entry.
	 * 
	 * @param name the entry name, a path with '/' separators; folders end with '/'
	 */
	public ZipEntry(String name) {
		super(name);
	}

	/**
	 * Creates an entry with the fields of another one.
	 * 
	 * @param entry the entry to copy
	 */
	public ZipEntry(java.util.zip.ZipEntry entry) {
		// This copies the name, times, sizes, CRC, method, extra field and comment, so entries
		// read by java.util.zip can be wrapped.
		super(entry);
	}
}
