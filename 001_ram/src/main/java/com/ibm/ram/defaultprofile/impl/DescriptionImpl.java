/*
 * Model object holding one string, which it reads and writes under the feature name "value"
 * through the get and set methods it inherits.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.common.emf.impl.ModelObjectImpl;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;

import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link Description}.
 */
public class DescriptionImpl extends ModelObjectImpl implements Description {
	@Override
	protected EClass eStaticClass() {
		// Ties each instance to the Description class of the package's metamodel.
		return DefaultprofilePackage.eINSTANCE.getDescription();
	}

	public String getValue() {
		return get("value"); //$NON-NLS-1$
	}

	public void setValue(String value) {
		set("value", value); //$NON-NLS-1$
	}
}
