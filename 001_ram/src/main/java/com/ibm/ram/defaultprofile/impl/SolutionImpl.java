/*
 * Model object holding a list of artifacts under the feature "artifact". It has no setter, so the
 * list is reached only through getArtifact.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.common.emf.impl.ModelObjectImpl;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Solution;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link Solution}.
 */
public class SolutionImpl extends ModelObjectImpl implements Solution {
	@Override
	protected EClass eStaticClass() {
		return DefaultprofilePackage.eINSTANCE.getSolution();
	}

	public EList<Artifact> getArtifact() {
		return get("artifact"); //$NON-NLS-1$
	}
}
