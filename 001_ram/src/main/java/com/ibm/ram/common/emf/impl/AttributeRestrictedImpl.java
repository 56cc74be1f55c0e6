/*
 * Concrete restricted attribute: inherits every feature from AttributeImpl and only reports its
 * own EClass, AttributeRestricted.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.AttributeRestricted;
import com.ibm.ram.common.emf.EMFPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link AttributeRestricted}.
 */
public class AttributeRestrictedImpl extends AttributeImpl implements AttributeRestricted {
	@Override
	protected EClass eStaticClass() {
		return EMFPackage.eINSTANCE.getAttributeRestricted();
	}
}
