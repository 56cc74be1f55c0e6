/*
 * Node of a classification tree with an exclusive flag, a general parent node and a list of
 * specific child nodes. Its schema comes from its own feature or, when that is unset, from the
 * nearest containing schema.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.NodeDescriptor;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Implementation of {@link NodeDescriptor}.
 */
public class NodeDescriptorImpl extends DescriptorImpl implements NodeDescriptor {
	@Override
	protected EClass eStaticClass() {
		return DefaultprofilePackage.eINSTANCE.getNodeDescriptor();
	}

	public boolean isExclusive() {
		return (Boolean) get("exclusive"); //$NON-NLS-1$
	}

	public void setExclusive(boolean value) {
		set("exclusive", value); //$NON-NLS-1$
	}

	public NodeDescriptor getGeneral() {
		return get("general"); //$NON-NLS-1$
	}

	public EList<NodeDescriptor> getSpecific() {
		return get("specific"); //$NON-NLS-1$
	}

	public ClassificationSchema getClassificationSchema() {
		ClassificationSchema schema = get("classificationSchema"); //$NON-NLS-1$
		// The loop climbs the container chain only while no schema has been found. For example, a
		// node inside a node inside a schema yields that schema, and a node with no schema among
		// its containers yields null.
		for (EObject o = eContainer(); schema == null && o != null; o = o.eContainer()) {
			if (o instanceof ClassificationSchema) {
				schema = (ClassificationSchema) o;
			}
		}
		return schema;
	}

	public void setClassificationSchema(ClassificationSchema value) {
		set("classificationSchema", value); //$NON-NLS-1$
	}
}
