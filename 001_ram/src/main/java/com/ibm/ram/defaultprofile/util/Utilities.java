package com.ibm.ram.defaultprofile.util;

import com.ibm.ram.common.util.CachedRAMURIConverter;
import com.ibm.ram.common.util.UtilitiesCommon;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Helpers for manifests and classification schemas.
 */
public class Utilities {
	/**
	 * Load option of a resource set under which the repository server path is kept; relative schema
	 * URIs are resolved against it.
	 */
	public static final String SERVER_PATH_OPTION = "com.ibm.ram.serverPath"; //$NON-NLS-1$

	/**
	 * Copies a stream into another.
	 * @param in the source
	 * @param out the target
	 * @param buffer the buffer to use, or null for a new 64K buffer
	 * @param closeIn whether to close the source afterwards
	 * @param closeOut whether to close the target afterwards
	 * @throws IOException if reading or writing fails
	 */
	public static void copyStreams(InputStream in, OutputStream out, byte[] buffer, boolean closeIn, boolean closeOut) throws IOException {
		UtilitiesCommon.copyStreams(in, out, buffer, closeIn, closeOut);
	}

	/**
	 * Makes a classification schema URI absolute against the server path of a resource set (the
	 * {@link #SERVER_PATH_OPTION} load option, else the path of its {@link CachedRAMURIConverter}).
	 * @param relativeSchemaURI a schema URI relative to the server path, e.g. "classif/assetTypesSchema.xmi#/"
	 * @param resourceSet the resource set
	 * @return the absolute URI, or the URI as given when it is absolute or no server path is known
	 */
	public static URI createClassificationSchemaURI(String relativeSchemaURI, ResourceSet resourceSet) {
		URI uri = URI.createURI(relativeSchemaURI);
		// The load option wins over the converter's path; the value must be a String, since it is
		// cast below.
		Object serverPath = resourceSet.getLoadOptions().get(SERVER_PATH_OPTION);
		if (serverPath == null && resourceSet.getURIConverter() instanceof CachedRAMURIConverter) {
			serverPath = ((CachedRAMURIConverter) resourceSet.getURIConverter()).getServerPath();
		}
		// An empty or missing server path leaves the URI relative; absolute URIs are returned
		// unchanged.
		if (!uri.isRelative() || isEmptyString((String) serverPath)) {
			return uri;
		}
		String base = (String) serverPath;
		// Without the trailing slash the last base segment would be replaced: ".../ram" with
		// "classif/a.xmi" gives ".../classif/a.xmi", with it ".../ram/classif/a.xmi". The base
		// must be an absolute URI for resolve.
		return uri.resolve(URI.createURI(base.endsWith("/") ? base : base + "/")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @param s a string
	 * @return true if it is null or empty
	 */
	public static boolean isEmptyString(String s) {
		return UtilitiesCommon.isEmptyString(s);
	}
}
