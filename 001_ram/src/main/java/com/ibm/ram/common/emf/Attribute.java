package com.ibm.ram.common.emf;

import com.ibm.ram.common.util.AttributeConstants;

import org.eclipse.emf.ecore.EObject;

/**
 * An asset attribute definition as used by validation: {@link AttributeRestricted} (values chosen
 * from a schema) or {@link AttributeUnrestricted} (free values).
 */
public interface Attribute extends EObject {
	/** @return the attribute name */
	String getName();

	/** @param value the attribute name */
	void setName(String value);

	/** @return the description */
	String getDescription();

	/** @param value the description */
	void setDescription(String value);

	/** @return the attribute URI */
	String getUriString();

	/** @param value the attribute URI */
	void setUriString(String value);

	/** @return the serialized attribute configuration */
	String getConfiguration();

	/** @param value the serialized attribute configuration */
	void setConfiguration(String value);

	/** @return the value type, or null */
	AttributeConstants.Type getAttributeType();

	/** @param value the value type */
	void setAttributeType(AttributeConstants.Type value);
}
