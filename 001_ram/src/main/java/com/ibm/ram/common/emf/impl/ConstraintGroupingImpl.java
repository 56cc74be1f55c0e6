/*
 * Abstract base of the three grouping implementations; it declares no features of its own and has
 * no case in the factory's create switch, so it cannot be created reflectively.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.ConstraintGrouping;
import com.ibm.ram.common.emf.EMFPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link ConstraintGrouping}.
 */
public abstract class ConstraintGroupingImpl extends ModelObjectImpl implements ConstraintGrouping {
	@Override
	protected EClass eStaticClass() {
		return EMFPackage.eINSTANCE.getConstraintGrouping();
	}
}
