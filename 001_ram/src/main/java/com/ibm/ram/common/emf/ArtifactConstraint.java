package com.ibm.ram.common.emf;

import org.eclipse.emf.ecore.EObject;

/**
 * How many artifacts whose name matches a pattern an asset must have.
 */
public interface ArtifactConstraint extends EObject {
	/** @return the name pattern ('*' and '?' wildcards), or null for any artifact */
	String getNamePattern();

	/** @param value the name pattern */
	void setNamePattern(String value);

	/** @return the count */
	int getCount();

	/** @param value the count */
	void setCount(int value);

	/** @return how the count is compared */
	CountType getCountType();

	/** @param value how the count is compared */
	void setCountType(CountType value);
}
