package com.ibm.ram.defaultprofile;

import com.ibm.ram.defaultprofile.impl.DefaultprofilePackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * Metamodel of the asset manifest (the default profile). Touching {@link #eINSTANCE} builds it and
 * registers it under {@link #eNS_URI} in the global package registry.
 */
public interface DefaultprofilePackage extends EPackage {
	/** The package name. */
	String eNAME = "defaultprofile"; //$NON-NLS-1$

	/** The namespace URI of manifests. */
	String eNS_URI = "http:///defaultprofile.ecore"; //$NON-NLS-1$

	/** The namespace prefix. */
	String eNS_PREFIX = "defaultprofile"; //$NON-NLS-1$

	/** The singleton package. */
	DefaultprofilePackage eINSTANCE = DefaultprofilePackageImpl.init();

	/** @return the Asset class */
	EClass getAsset();

	/** @return the Description class */
	EClass getDescription();

	/** @return the Solution class */
	EClass getSolution();

	/** @return the Artifact class */
	EClass getArtifact();

	/** @return the Reference class */
	EClass getReference();

	/** @return the ReferenceKind class */
	EClass getReferenceKind();

	/** @return the Classification class */
	EClass getClassification();

	/** @return the DescriptorGroup class */
	EClass getDescriptorGroup();

	/** @return the ClassificationSchema class */
	EClass getClassificationSchema();

	/** @return the Descriptor class */
	EClass getDescriptor();

	/** @return the NodeDescriptor class */
	EClass getNodeDescriptor();

	/** @return the FreeFormDescriptor class */
	EClass getFreeFormDescriptor();

	/** @return the FreeFormValue class */
	EClass getFreeFormValue();

	/** @return the RelatedAsset class */
	EClass getRelatedAsset();

	/** @return the Usage class */
	EClass getUsage();

	/** @return the Activity class */
	EClass getActivity();
}
