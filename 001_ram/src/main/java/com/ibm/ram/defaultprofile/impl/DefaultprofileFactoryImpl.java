/*
 * Creates the objects of the manifest metamodel, either through the typed create methods or by
 * EClass through create, which EMF calls while loading a manifest. init reuses a factory already
 * registered for the namespace URI. The package constructor reads DefaultprofileFactory.eINSTANCE,
 * so the factory is initialised while the package is being built.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Activity;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.Classification;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.FreeFormDescriptor;
import com.ibm.ram.defaultprofile.FreeFormValue;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.defaultprofile.Usage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Implementation of {@link DefaultprofileFactory}.
 */
public class DefaultprofileFactoryImpl extends EFactoryImpl implements DefaultprofileFactory {
	/**
	 * @return the registered factory, or a new one
	 */
	public static DefaultprofileFactory init() {
		// Only a DefaultprofileFactory already registered under the URI is reused; any other
		// entry, or none at all, leads to a new instance.
		EFactory registered = EPackage.Registry.INSTANCE.getEFactory(DefaultprofilePackage.eNS_URI);
		return registered instanceof DefaultprofileFactory ? (DefaultprofileFactory) registered : new DefaultprofileFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatches on the class name alone, without checking which package the EClass belongs
		// to. Descriptor has no case, so asking for it falls to the default and throws
		// IllegalArgumentException, as any unknown name does.
		switch (eClass.getName()) {
			case "Asset": return createAsset(); //$NON-NLS-1$
			case "Description": return createDescription(); //$NON-NLS-1$
			case "Solution": return createSolution(); //$NON-NLS-1$
			case "Artifact": return createArtifact(); //$NON-NLS-1$
			case "Reference": return createReference(); //$NON-NLS-1$
			case "ReferenceKind": return createReferenceKind(); //$NON-NLS-1$
			case "Classification": return createClassification(); //$NON-NLS-1$
			case "DescriptorGroup": return createDescriptorGroup(); //$NON-NLS-1$
			case "ClassificationSchema": return createClassificationSchema(); //$NON-NLS-1$
			case "NodeDescriptor": return createNodeDescriptor(); //$NON-NLS-1$
			case "FreeFormDescriptor": return createFreeFormDescriptor(); //$NON-NLS-1$
			case "FreeFormValue": return createFreeFormValue(); //$NON-NLS-1$
			case "RelatedAsset": return createRelatedAsset(); //$NON-NLS-1$
			case "Usage": return createUsage(); //$NON-NLS-1$
			case "Activity": return createActivity(); //$NON-NLS-1$
			default: throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Each typed create method returns a fresh object that has no container yet; its EClass comes
	 * from eStaticClass, which reads the package singleton.
	 */
	public Asset createAsset() {
		return new AssetImpl();
	}

	public Description createDescription() {
		return new DescriptionImpl();
	}

	public Solution createSolution() {
		return new SolutionImpl();
	}

	public Artifact createArtifact() {
		return new ArtifactImpl();
	}

	public Reference createReference() {
		return new ReferenceImpl();
	}

	public ReferenceKind createReferenceKind() {
		return new ReferenceKindImpl();
	}

	public Classification createClassification() {
		return new ClassificationImpl();
	}

	public DescriptorGroup createDescriptorGroup() {
		return new DescriptorGroupImpl();
	}

	public ClassificationSchema createClassificationSchema() {
		return new ClassificationSchemaImpl();
	}

	public NodeDescriptor createNodeDescriptor() {
		return new NodeDescriptorImpl();
	}

	public FreeFormDescriptor createFreeFormDescriptor() {
		return new FreeFormDescriptorImpl();
	}

	public FreeFormValue createFreeFormValue() {
		return new FreeFormValueImpl();
	}

	public RelatedAsset createRelatedAsset() {
		return new RelatedAssetImpl();
	}

	public Usage createUsage() {
		return new UsageImpl();
	}

	public Activity createActivity() {
		return new ActivityImpl();
	}

	/**
	 * Returns the package held by EFactoryImpl, cast to the manifest package interface.
	 */
	public DefaultprofilePackage getDefaultprofilePackage() {
		return (DefaultprofilePackage) getEPackage();
	}
}
