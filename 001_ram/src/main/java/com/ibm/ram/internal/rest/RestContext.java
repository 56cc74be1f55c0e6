package com.ibm.ram.internal.rest;

import java.net.URI;

/**
 * Settings shared by the requests of one dispatcher: the server base URI and the serialization format.
 */
public class RestContext {

	/**
	 * Formats in which resources are exchanged.
	 */
	public enum SerializationFormat {
		/** JAXB XML */
		XML,
		/** JSON through Gson */
		JSON
	}

	/**
	 * The base URI is null until setBaseURI is called.
	 */
	private URI baseURI;
	/**
	 * XML is the default; JSON has to be chosen on the context.
	 */
	private SerializationFormat serializationFormat = SerializationFormat.XML;

	/**
	 * @return the base URI that relative resource hrefs are resolved against
	 */
	public URI getBaseURI() {
		return baseURI;
	}

	/**
	 * @param baseURI the base URI of the server
	 */
	public void setBaseURI(URI baseURI) {
		this.baseURI = baseURI;
	}

	/**
	 * @return the serialization format
	 */
	public SerializationFormat getSerializationFormat() {
		return serializationFormat;
	}

	/**
	 * @param serializationFormat the serialization format
	 */
	public void setSerializationFormat(SerializationFormat serializationFormat) {
		this.serializationFormat = serializationFormat;
	}
}
