package com.ibm.ram.common.emf;

import org.eclipse.emf.common.util.EList;

/**
 * A group of artifact constraints.
 */
public interface ArtifactGrouping extends ConstraintGrouping {
	/** @return the artifact constraints (contained) */
	EList<ArtifactConstraint> getConstraints();
}
