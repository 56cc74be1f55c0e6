package com.ibm.ram.io.zip;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;

/**
 * Reads a RAS archive (a zip file); the work is done by {@link java.util.zip.ZipFile}, whose entries are
 * handed out as {@link ZipEntry}.
 */
public class ZipFile extends java.util.zip.ZipFile {

	/**
	 * Opens an archive.
	 * 
	 * @param file the archive
	 * @throws IOException if the file cannot be read as a zip
	 */
	public ZipFile(File file) throws IOException {
		super(file);
	}

	/**
	 * @return the entries, each a {@link ZipEntry}
	 */
	public Enumeration<ZipEntry> entries() {
		// The override narrows the element type. Each element is wrapped as it is read, so the
		// enumeration stays lazy and every call yields a new wrapper.
		final Enumeration<? extends java.util.zip.ZipEntry> e = super.entries();
		return new Enumeration<ZipEntry>() {
			public boolean hasMoreElements() {
				return e.hasMoreElements();
			}

			public ZipEntry nextElement() {
				return new ZipEntry(e.nextElement());
			}
		};
	}

	/**
	 * @param name the entry name
	 * @return the entry, or <code>null</code> if there is none of that name
	 */
	public ZipEntry getEntry(String name) {
		java.util.zip.ZipEntry e = super.getEntry(name);
		// A missing name passes null through; a found entry is wrapped as a copy.
		return e == null ? null : new ZipEntry(e);
	}
}
