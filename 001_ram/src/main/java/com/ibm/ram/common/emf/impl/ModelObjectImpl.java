package com.ibm.ram.common.emf.impl;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * Base of the model objects of this package and of the default profile. Features are kept
 * reflectively (EMF "reflective" feature delegation); the typed accessors of the subclasses read
 * and write them by feature name.
 */
public abstract class ModelObjectImpl extends MinimalEObjectImpl.Container {
	@Override
	protected int eStaticFeatureCount() {
		// Zero makes every feature dynamic and keeps it in the object's settings, so subclasses
		// need no fields or feature IDs.
		return 0;
	}

	/**
	 * @param feature the name of a feature of this object's class
	 * @return the value of the feature, proxies resolved
	 */
	@SuppressWarnings("unchecked")
	protected <T> T get(String feature) {
		// A misspelt name finds no feature and the call fails. A wrong T fails with
		// ClassCastException in the caller.
		return (T) eGet(eClass().getEStructuralFeature(feature), true);
	}

	/**
	 * @param feature the name of a feature of this object's class
	 * @param value the new value
	 */
	protected void set(String feature, Object value) {
		eSet(eClass().getEStructuralFeature(feature), value);
	}
}
