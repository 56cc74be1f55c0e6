/*
 * Gives the classification section its one feature, a contained list of descriptor groups read by
 * feature name; because there is no setter, groups are added by editing the returned list.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.common.emf.impl.ModelObjectImpl;
import com.ibm.ram.defaultprofile.Classification;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.DescriptorGroup;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link Classification}.
 */
public class ClassificationImpl extends ModelObjectImpl implements Classification {
	@Override
	protected EClass eStaticClass() {
		return DefaultprofilePackage.eINSTANCE.getClassification();
	}

	public EList<DescriptorGroup> getDescriptorGroup() {
		return get("descriptorGroup"); //$NON-NLS-1$
	}
}
