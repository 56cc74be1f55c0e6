package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The solution part of a manifest: the root of the artifact tree.
 */
public interface Solution extends EObject {
	/** @return the top-level artifacts (contained) */
	EList<Artifact> getArtifact();
}
