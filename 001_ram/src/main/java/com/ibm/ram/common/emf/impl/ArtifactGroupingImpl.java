/*
 * Groups artifact constraints: the constraints list is a containment reference declared in
 * EMFPackageImpl.build, so adding a constraint here removes it from any grouping that held it
 * before.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.ArtifactConstraint;
import com.ibm.ram.common.emf.ArtifactGrouping;
import com.ibm.ram.common.emf.EMFPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link ArtifactGrouping}.
 */
public class ArtifactGroupingImpl extends ConstraintGroupingImpl implements ArtifactGrouping {
	@Override
	protected EClass eStaticClass() {
		return EMFPackage.eINSTANCE.getArtifactGrouping();
	}

	public EList<ArtifactConstraint> getConstraints() {
		return get("constraints"); //$NON-NLS-1$
	}
}
