package com.ibm.ram.common.util;

/**
 * Constants shared by the asset attribute model.
 */
public class AttributeConstants {

	/**
	 * The kinds of value an asset attribute holds. Each constant's name is the value of the matching
	 * <code>AssetAttribute.TYPE_*</code> string, so <code>Type.valueOf(attribute.getType())</code> maps one
	 * onto the other.
	 */
	public enum Type {
		/** Plain text. */
		TEXT,
		/** true or false. */
		BOOLEAN,
		/** A date. */
		DATE,
		/** A URL. */
		LINK,
		/** A number. */
		NUMBER,
		/** A user id. */
		USER,
		/** An XML fragment. */
		XML,
		/** A reference to a resource. */
		RESOURCE
	}
}
