package com.ibm.ram.common.emf;

import com.ibm.ram.common.emf.impl.EMFPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * Metamodel of asset type configurations (constraints) and artifact details. Touching
 * {@link #eINSTANCE} builds it and registers it under {@link #eNS_URI} in the global package registry.
 */
public interface EMFPackage extends EPackage {
	/** The package name. */
	String eNAME = "emf"; //$NON-NLS-1$

	/** The namespace URI. */
	String eNS_URI = "http:///com/ibm/ram/common/emf.ecore"; //$NON-NLS-1$

	/** The namespace prefix. */
	String eNS_PREFIX = "emf"; //$NON-NLS-1$

	/** The singleton package. */
	EMFPackage eINSTANCE = EMFPackageImpl.init();

	/** @return the ArtifactDetail class */
	EClass getArtifactDetail();

	/** @return the AssetTypeConfiguration class */
	EClass getAssetTypeConfiguration();

	/** @return the ConstraintGrouping class */
	EClass getConstraintGrouping();

	/** @return the AttributeGrouping class */
	EClass getAttributeGrouping();

	/** @return the AttributeConstraint class */
	EClass getAttributeConstraint();

	/** @return the RelationshipGrouping class */
	EClass getRelationshipGrouping();

	/** @return the RelationshipConstraint class */
	EClass getRelationshipConstraint();

	/** @return the ArtifactGrouping class */
	EClass getArtifactGrouping();

	/** @return the ArtifactConstraint class */
	EClass getArtifactConstraint();

	/** @return the Attribute class */
	EClass getAttribute();

	/** @return the AttributeRestricted class */
	EClass getAttributeRestricted();

	/** @return the AttributeUnrestricted class */
	EClass getAttributeUnrestricted();

	/** @return the CountType enumeration */
	EEnum getCountType();

	/** @return the Timestamp data type */
	EDataType getTimestamp();

	/** @return the AttributeType data type */
	EDataType getAttributeType();
}
