/*
 * Groups relationship constraints in the containment list declared in EMFPackageImpl.build; a
 * constraint added here leaves its previous container, and removing it from the list detaches it.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.RelationshipConstraint;
import com.ibm.ram.common.emf.RelationshipGrouping;
import com.ibm.ram.common.emf.EMFPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link RelationshipGrouping}.
 */
public class RelationshipGroupingImpl extends ConstraintGroupingImpl implements RelationshipGrouping {
	@Override
	protected EClass eStaticClass() {
		return EMFPackage.eINSTANCE.getRelationshipGrouping();
	}

	public EList<RelationshipConstraint> getConstraints() {
		return get("constraints"); //$NON-NLS-1$
	}
}
