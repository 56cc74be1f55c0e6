/*
 * Model object whose only feature is a name, which a Reference points to as its kind. Both
 * accessors pass the fixed feature name "name" to the inherited get and set.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.common.emf.impl.ModelObjectImpl;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.ReferenceKind;

import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link ReferenceKind}.
 */
public class ReferenceKindImpl extends ModelObjectImpl implements ReferenceKind {
	@Override
	protected EClass eStaticClass() {
		return DefaultprofilePackage.eINSTANCE.getReferenceKind();
	}

	public String getName() {
		return get("name"); //$NON-NLS-1$
	}

	public void setName(String value) {
		set("name", value); //$NON-NLS-1$
	}
}
