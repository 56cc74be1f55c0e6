package com.ibm.ram.common.emf;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Root of an asset type configuration: the constraint groupings of the asset type.
 */
public interface AssetTypeConfiguration extends EObject {
	/** @return the constraint groupings (contained) */
	EList<ConstraintGrouping> getConstraints();

	/** @return true if the constraints were set (even to an empty list) */
	boolean isSetConstraints();

	/** Unsets the constraints. */
	void unsetConstraints();
}
