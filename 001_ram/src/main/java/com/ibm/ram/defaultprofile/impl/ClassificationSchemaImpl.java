/*
 * Holds a category schema with its name, its description and the contained list of top-level
 * descriptors. That list's type is the common Descriptor supertype, so it can hold node
 * descriptors and free-form descriptors alike.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.common.emf.impl.ModelObjectImpl;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Descriptor;
import com.ibm.ram.defaultprofile.NodeDescriptor;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link ClassificationSchema}.
 */
public class ClassificationSchemaImpl extends ModelObjectImpl implements ClassificationSchema {
	@Override
	protected EClass eStaticClass() {
		return DefaultprofilePackage.eINSTANCE.getClassificationSchema();
	}

	public String getName() {
		return get("name"); //$NON-NLS-1$
	}

	public void setName(String value) {
		set("name", value); //$NON-NLS-1$
	}

	public Description getDescription() {
		return get("description"); //$NON-NLS-1$
	}

	public void setDescription(Description value) {
		set("description", value); //$NON-NLS-1$
	}

	public EList<Descriptor> getDescriptor() {
		return get("descriptor"); //$NON-NLS-1$
	}

	/**
	 * Appends to the descriptor containment list, so the schema becomes the node's owner. Under
	 * EMF containment the node leaves any previous container, and its general stays null because
	 * that opposite is filled only through specific.
	 */
	public void addDescriptor(NodeDescriptor descriptor) {
		getDescriptor().add(descriptor);
	}
}
