/*
 * Groups attribute constraints in a contained list; as with any EMF containment list, adding a
 * constraint that sits in another grouping moves it here.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AttributeGrouping;
import com.ibm.ram.common.emf.EMFPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link AttributeGrouping}.
 */
public class AttributeGroupingImpl extends ConstraintGroupingImpl implements AttributeGrouping {
	@Override
	protected EClass eStaticClass() {
		return EMFPackage.eINSTANCE.getAttributeGrouping();
	}

	public EList<AttributeConstraint> getConstraints() {
		return get("constraints"); //$NON-NLS-1$
	}
}
