package com.ibm.ram.common.emf;

import com.ibm.ram.common.emf.impl.EMFFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Factory of the asset type configuration model.
 */
public interface EMFFactory extends EFactory {
	/** The singleton factory. */
	EMFFactory eINSTANCE = EMFFactoryImpl.init();

	/** @return a new artifact detail */
	ArtifactDetail createArtifactDetail();

	/** @return a new asset type configuration */
	AssetTypeConfiguration createAssetTypeConfiguration();

	/** @return a new attribute grouping */
	AttributeGrouping createAttributeGrouping();

	/** @return a new attribute constraint */
	AttributeConstraint createAttributeConstraint();

	/** @return a new relationship grouping */
	RelationshipGrouping createRelationshipGrouping();

	/** @return a new relationship constraint */
	RelationshipConstraint createRelationshipConstraint();

	/** @return a new artifact grouping */
	ArtifactGrouping createArtifactGrouping();

	/** @return a new artifact constraint */
	ArtifactConstraint createArtifactConstraint();

	/** @return a new restricted attribute */
	AttributeRestricted createAttributeRestricted();

	/** @return a new unrestricted attribute */
	AttributeUnrestricted createAttributeUnrestricted();

	/** @return the package of this factory */
	EMFPackage getEMFPackage();
}
