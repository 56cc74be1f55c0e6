package com.ibm.ram.common.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.URIConverterImpl;

/**
 * URI converter of the resource sets that hold manifests, category schemas and asset type
 * configurations. It knows the server root path, and reads server documents of which a local copy
 * exists (see {@link #addCacheMapping(URI, URI)}) from that copy; other documents are read from their URL
 * by {@link #createURLInputStream(URI)}, which subclasses may route through an authenticated client.
 */
public class CachedRAMURIConverter extends URIConverterImpl {

	private final String serverPath;

	/**
	 * @param serverRootPath the root URL of the server's web application
	 */
	public CachedRAMURIConverter(String serverRootPath) {
		// Kept exactly as given.
		this.serverPath = serverRootPath;
	}

	/**
	 * @return the root URL of the server's web application
	 */
	public String getServerPath() {
		return serverPath;
	}

	/**
	 * Makes documents at a server URI be read from a local copy. Resources keep the server URI; only
	 * reading is redirected. Fragments of either URI are ignored.
	 * 
	 * @param serverURI the URI of the document on the server
	 * @param localURI the URI of the local copy
	 */
	public void addCacheMapping(URI serverURI, URI localURI) {
		// A later mapping for the same server URI replaces the earlier one. Under EMF's prefix
		// rule, URIs ending in "/" redirect every document beneath them.
		getURIMap().put(serverURI.trimFragment(), localURI.trimFragment());
	}
}
