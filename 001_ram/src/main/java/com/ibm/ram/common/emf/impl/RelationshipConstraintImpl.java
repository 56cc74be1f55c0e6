/*
 * Stores a relationship constraint's relationship name, required asset type, count and count type
 * in reflective features of the RelationshipConstraint class, read and written by feature name
 * through ModelObjectImpl.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.CountType;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.RelationshipConstraint;

import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link RelationshipConstraint}.
 */
public class RelationshipConstraintImpl extends ModelObjectImpl implements RelationshipConstraint {
	@Override
	protected EClass eStaticClass() {
		return EMFPackage.eINSTANCE.getRelationshipConstraint();
	}

	public String getRelationship() {
		return get("relationship"); //$NON-NLS-1$
	}

	public void setRelationship(String value) {
		set("relationship", value); //$NON-NLS-1$
	}

	/**
	 * An unset requiredAssetType reads as null, the string default.
	 */
	public String getRequiredAssetType() {
		return get("requiredAssetType"); //$NON-NLS-1$
	}

	public void setRequiredAssetType(String value) {
		set("requiredAssetType", value); //$NON-NLS-1$
	}

	/**
	 * count is declared as an EInt, so an unset count reads as 0 rather than null before the
	 * Integer cast unboxes it.
	 */
	public int getCount() {
		return (Integer) get("count"); //$NON-NLS-1$
	}

	public void setCount(int value) {
		set("count", value); //$NON-NLS-1$
	}

	public CountType getCountType() {
		return get("countType"); //$NON-NLS-1$
	}

	public void setCountType(CountType value) {
		set("countType", value); //$NON-NLS-1$
	}
}
