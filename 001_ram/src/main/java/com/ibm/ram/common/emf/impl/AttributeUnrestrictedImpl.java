/*
 * Concrete unrestricted attribute: inherits every feature from AttributeImpl and differs only in
 * reporting the AttributeUnrestricted EClass.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.AttributeUnrestricted;
import com.ibm.ram.common.emf.EMFPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link AttributeUnrestricted}.
 */
public class AttributeUnrestrictedImpl extends AttributeImpl implements AttributeUnrestricted {
	@Override
	protected EClass eStaticClass() {
		return EMFPackage.eINSTANCE.getAttributeUnrestricted();
	}
}
