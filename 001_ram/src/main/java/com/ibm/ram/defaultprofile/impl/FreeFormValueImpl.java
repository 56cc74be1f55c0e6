/*
 * Model object pairing a string value with the free-form descriptor it belongs to. Both are kept
 * as named features through the inherited get and set.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.common.emf.impl.ModelObjectImpl;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.FreeFormDescriptor;
import com.ibm.ram.defaultprofile.FreeFormValue;

import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link FreeFormValue}.
 */
public class FreeFormValueImpl extends ModelObjectImpl implements FreeFormValue {
	@Override
	protected EClass eStaticClass() {
		return DefaultprofilePackage.eINSTANCE.getFreeFormValue();
	}

	public String getValue() {
		return get("value"); //$NON-NLS-1$
	}

	public void setValue(String value) {
		set("value", value); //$NON-NLS-1$
	}

	/**
	 * Links the value to its descriptor; DescriptorGroupImpl holds these values in its
	 * freeFormValue list.
	 */
	public FreeFormDescriptor getFreeFormDescriptor() {
		return get("freeFormDescriptor"); //$NON-NLS-1$
	}

	public void setFreeFormDescriptor(FreeFormDescriptor value) {
		set("freeFormDescriptor", value); //$NON-NLS-1$
	}
}
