package com.ibm.ram.internal.json;

import com.google.gson.Gson;

/**
 * Access to the shared JSON (de)serializer of the REST client.
 */
public class JsonUtil {

	/**
	 * Default settings are used: field names as in Java, and null fields left out of the output.
	 */
	private static final Gson GSON = new Gson();

	/**
	 * @return the shared Gson instance (thread safe)
	 */
	public static Gson getGson() {
		return GSON;
	}
}
