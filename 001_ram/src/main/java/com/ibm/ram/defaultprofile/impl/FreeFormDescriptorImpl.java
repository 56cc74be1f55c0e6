/*
 * Descriptor that adds no features of its own: it only reports its own metamodel class and takes
 * its name from the inherited descriptor accessors.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.FreeFormDescriptor;

import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link FreeFormDescriptor}.
 */
public class FreeFormDescriptorImpl extends DescriptorImpl implements FreeFormDescriptor {
	@Override
	protected EClass eStaticClass() {
		return DefaultprofilePackage.eINSTANCE.getFreeFormDescriptor();
	}
}
