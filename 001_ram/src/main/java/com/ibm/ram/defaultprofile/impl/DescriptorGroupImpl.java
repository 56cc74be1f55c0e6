/*
 * Model object for a named group that refers to a classification schema and holds lists of node
 * descriptors and free-form values. Each accessor passes a fixed feature name to the inherited get
 * or set.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.common.emf.impl.ModelObjectImpl;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.FreeFormValue;
import com.ibm.ram.defaultprofile.NodeDescriptor;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link DescriptorGroup}.
 */
public class DescriptorGroupImpl extends ModelObjectImpl implements DescriptorGroup {
	@Override
	protected EClass eStaticClass() {
		return DefaultprofilePackage.eINSTANCE.getDescriptorGroup();
	}

	public String getName() {
		return get("name"); //$NON-NLS-1$
	}

	public void setName(String value) {
		set("name", value); //$NON-NLS-1$
	}

	public ClassificationSchema getClassificationSchema() {
		return get("classificationSchema"); //$NON-NLS-1$
	}

	public void setClassificationSchema(ClassificationSchema value) {
		set("classificationSchema", value); //$NON-NLS-1$
	}

	/**
	 * The two lists have no setter, so any change to their contents goes through the EList that
	 * get returns.
	 */
	public EList<NodeDescriptor> getNodeDescriptor() {
		return get("nodeDescriptor"); //$NON-NLS-1$
	}

	public EList<FreeFormValue> getFreeFormValue() {
		return get("freeFormValue"); //$NON-NLS-1$
	}
}
