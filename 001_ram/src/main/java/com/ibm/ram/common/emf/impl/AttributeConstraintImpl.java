/*
 * Names an attribute by URI and carries a required flag, both kept in reflective features of the
 * AttributeConstraint class and reached by name through ModelObjectImpl.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.EMFPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link AttributeConstraint}.
 */
public class AttributeConstraintImpl extends ModelObjectImpl implements AttributeConstraint {
	@Override
	protected EClass eStaticClass() {
		return EMFPackage.eINSTANCE.getAttributeConstraint();
	}

	public String getAttributeURI() {
		return get("attributeURI"); //$NON-NLS-1$
	}

	public void setAttributeURI(String value) {
		set("attributeURI", value); //$NON-NLS-1$
	}

	/**
	 * required is declared as an EBoolean, so an unset flag reads as false rather than null.
	 */
	public boolean isRequired() {
		return (Boolean) get("required"); //$NON-NLS-1$
	}

	public void setRequired(boolean value) {
		set("required", value); //$NON-NLS-1$
	}
}
