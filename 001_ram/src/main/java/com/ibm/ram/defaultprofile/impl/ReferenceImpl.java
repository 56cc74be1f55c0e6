/*
 * Model object for a reference: a string value plus a ReferenceKind object that names its kind.
 * Both are stored as named features through the inherited get and set.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.common.emf.impl.ModelObjectImpl;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;

import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link Reference}.
 */
public class ReferenceImpl extends ModelObjectImpl implements Reference {
	@Override
	protected EClass eStaticClass() {
		return DefaultprofilePackage.eINSTANCE.getReference();
	}

	public String getValue() {
		return get("value"); //$NON-NLS-1$
	}

	public void setValue(String value) {
		set("value", value); //$NON-NLS-1$
	}

	/**
	 * Returns the kind object itself; its name is read through ReferenceKindImpl.
	 */
	public ReferenceKind getReferenceKind() {
		return get("referenceKind"); //$NON-NLS-1$
	}

	public void setReferenceKind(ReferenceKind value) {
		set("referenceKind", value); //$NON-NLS-1$
	}
}
