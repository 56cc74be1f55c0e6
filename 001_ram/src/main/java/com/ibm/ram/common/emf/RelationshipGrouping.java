package com.ibm.ram.common.emf;

import org.eclipse.emf.common.util.EList;

/**
 * A group of relationship constraints.
 */
public interface RelationshipGrouping extends ConstraintGrouping {
	/** @return the relationship constraints (contained) */
	EList<RelationshipConstraint> getConstraints();
}
