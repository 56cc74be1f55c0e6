package com.ibm.ram.internal.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a map of serializable values (such as the configuration of an asset attribute) into a string
 * and back. The string is the Base64 text of the map's Java serialization.
 */
public class SerializationHelper {

	/**
	 * Whichever field a constructor leaves null is filled in on first use and then cached, so each
	 * conversion runs at most once per instance.
	 */
	private String serialized;
	private Map data;

	/**
	 * @param serialized a string made by {@link #serialize()}
	 */
	public SerializationHelper(String serialized) {
		this.serialized = serialized;
	}

	/**
	 * @param data the map to serialize; its keys and values must be serializable
	 */
	public SerializationHelper(Map data) {
		this.data = data;
	}

	/**
	 * @return the map as a string (an empty map for <code>null</code>)
	 * @throws IOException if a key or value cannot be serialized
	 */
	public String serialize() throws IOException {
		if (serialized == null) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bos);
			// A null map is written as an empty HashMap, so the resulting string still reads back
			// as a map.
			out.writeObject(data == null ? new HashMap() : (Object) data);
			// Closing flushes the object stream's buffer into bos; reading the bytes before this
			// would give a truncated stream.
			out.close();
			serialized = Base64.getEncoder().encodeToString(bos.toByteArray());
		}
		return serialized;
	}

	/**
	 * @return the map read back; an empty map for an empty string
	 * @throws IOException if the string is not a serialized map
	 * @throws ClassNotFoundException if a value's class is unknown here
	 */
	public Object deserialize() throws IOException, ClassNotFoundException {
		if (data == null) {
			// A null or blank string reads back as an empty map without touching the decoder.
			String s = serialized == null ? "" : serialized.trim(); //$NON-NLS-1$
			if (s.length() == 0)
				return data = new HashMap();
			// The MIME decoder skips line breaks, so wrapped text still decodes.
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(s)));
			try {
				data = (Map) in.readObject();
			} finally {
				in.close();
			}
		}
		return data;
	}
}
