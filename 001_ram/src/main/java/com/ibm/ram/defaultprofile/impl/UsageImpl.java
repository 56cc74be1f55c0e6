/*
 * Model object holding a list of activities under the feature "activity", read through the
 * inherited get. The class has no setter for the list.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.common.emf.impl.ModelObjectImpl;
import com.ibm.ram.defaultprofile.Activity;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Usage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link Usage}.
 */
public class UsageImpl extends ModelObjectImpl implements Usage {
	@Override
	protected EClass eStaticClass() {
		return DefaultprofilePackage.eINSTANCE.getUsage();
	}

	public EList<Activity> getActivity() {
		return get("activity"); //$NON-NLS-1$
	}
}
