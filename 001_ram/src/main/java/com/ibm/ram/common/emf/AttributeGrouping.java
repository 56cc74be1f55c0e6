package com.ibm.ram.common.emf;

import org.eclipse.emf.common.util.EList;

/**
 * A group of attribute constraints.
 */
public interface AttributeGrouping extends ConstraintGrouping {
	/** @return the attribute constraints (contained) */
	EList<AttributeConstraint> getConstraints();
}
