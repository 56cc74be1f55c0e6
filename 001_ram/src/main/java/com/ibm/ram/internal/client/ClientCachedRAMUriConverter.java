/*
 * Opens the streams for EMF URIs through a RAMClient, building one from the server root path on
 * first use if none was given. If the client returns no stream, it falls back to the inherited
 * converter.
 */
package com.ibm.ram.internal.client;

import com.ibm.ram.common.util.CachedRAMURIConverter;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.emf.common.util.URI;

public class ClientCachedRAMUriConverter extends CachedRAMURIConverter {

	private RAMClient client;
	
	public ClientCachedRAMUriConverter(String serverRootPath, RAMClient client) {
		super(serverRootPath);
		this.client = client;
	}

	@Override
	protected InputStream createURLInputStream(org.eclipse.emf.common.util.URI uri) throws IOException {
		URL u = new URL(uri.toString());
		if (u != null) {
			// The client is created lazily and kept, so later calls reuse the same connection.
			if (client == null) {
				client = new RAMClient(new URL(getServerPath()));
			}
			InputStream is = client.getInputStream(u);
			if (is != null) {
				return is;
			}
		}
		// Reached when the client yields null, so the parent class opens the stream itself.
		return super.createURLInputStream(uri);
	}

}
