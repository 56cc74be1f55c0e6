package com.ibm.ram.defaultprofile;

import com.ibm.ram.defaultprofile.impl.DefaultprofileFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Factory of the default profile (asset manifest) model.
 */
public interface DefaultprofileFactory extends EFactory {
	/** The singleton factory. */
	DefaultprofileFactory eINSTANCE = DefaultprofileFactoryImpl.init();

	/** @return a new asset (manifest root) */
	Asset createAsset();

	/** @return a new description */
	Description createDescription();

	/** @return a new solution */
	Solution createSolution();

	/** @return a new artifact */
	Artifact createArtifact();

	/** @return a new reference */
	Reference createReference();

	/** @return a new reference kind */
	ReferenceKind createReferenceKind();

	/** @return a new classification */
	Classification createClassification();

	/** @return a new descriptor group */
	DescriptorGroup createDescriptorGroup();

	/** @return a new classification schema */
	ClassificationSchema createClassificationSchema();

	/** @return a new node descriptor */
	NodeDescriptor createNodeDescriptor();

	/** @return a new free-form descriptor */
	FreeFormDescriptor createFreeFormDescriptor();

	/** @return a new free-form value */
	FreeFormValue createFreeFormValue();

	/** @return a new related asset */
	RelatedAsset createRelatedAsset();

	/** @return a new usage section */
	Usage createUsage();

	/** @return a new activity */
	Activity createActivity();

	/** @return the package of this factory */
	DefaultprofilePackage getDefaultprofilePackage();
}
