/*
 * Stores an activity's task and role as two string attributes, read and written by feature name
 * through the inherited accessors; the names must match the ones the package declares for the
 * Activity class.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.common.emf.impl.ModelObjectImpl;
import com.ibm.ram.defaultprofile.Activity;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link Activity}.
 */
public class ActivityImpl extends ModelObjectImpl implements Activity {
	@Override
	protected EClass eStaticClass() {
		return DefaultprofilePackage.eINSTANCE.getActivity();
	}

	public String getTask() {
		return get("task"); //$NON-NLS-1$
	}

	public void setTask(String value) {
		set("task", value); //$NON-NLS-1$
	}

	public String getRole() {
		return get("role"); //$NON-NLS-1$
	}

	public void setRole(String value) {
		set("role", value); //$NON-NLS-1$
	}
}
