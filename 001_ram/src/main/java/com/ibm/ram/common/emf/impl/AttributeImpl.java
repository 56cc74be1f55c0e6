/*
 * Shared state of restricted and unrestricted attributes: name, description, URI string,
 * configuration text and value kind, each stored in a reflective feature declared once on the
 * abstract Attribute class and inherited by both subclasses.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.Attribute;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.util.AttributeConstants;

import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link Attribute}.
 */
public abstract class AttributeImpl extends ModelObjectImpl implements Attribute {
	@Override
	protected EClass eStaticClass() {
		return EMFPackage.eINSTANCE.getAttribute();
	}

	public String getName() {
		return get("name"); //$NON-NLS-1$
	}

	public void setName(String value) {
		set("name", value); //$NON-NLS-1$
	}

	public String getDescription() {
		return get("description"); //$NON-NLS-1$
	}

	public void setDescription(String value) {
		set("description", value); //$NON-NLS-1$
	}

	public String getUriString() {
		return get("uriString"); //$NON-NLS-1$
	}

	public void setUriString(String value) {
		set("uriString", value); //$NON-NLS-1$
	}

	public String getConfiguration() {
		return get("configuration"); //$NON-NLS-1$
	}

	public void setConfiguration(String value) {
		set("configuration", value); //$NON-NLS-1$
	}

	/**
	 * attributeType uses the AttributeType data type; the factory writes it by constant name, for
	 * example Type.LINK as LINK, reads it back with valueOf, and an unset value reads as null.
	 */
	public AttributeConstants.Type getAttributeType() {
		return get("attributeType"); //$NON-NLS-1$
	}

	public void setAttributeType(AttributeConstants.Type value) {
		set("attributeType", value); //$NON-NLS-1$
	}
}
