/*
 * Builds the asset type configuration metamodel in code and keeps its classifiers for the typed
 * getters. init reuses a registered package or constructs one, whose constructor registers it and
 * pulls in the factory, then calls build. build adds the enumeration and data types, then the
 * classes with their supertypes, then attributes and references, and freezes the package through
 * done. The implementation classes read their EClass from these getters via EMFPackage.eINSTANCE.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.ArtifactConstraint;
import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.emf.ArtifactGrouping;
import com.ibm.ram.common.emf.AssetTypeConfiguration;
import com.ibm.ram.common.emf.Attribute;
import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AttributeGrouping;
import com.ibm.ram.common.emf.AttributeRestricted;
import com.ibm.ram.common.emf.AttributeUnrestricted;
import com.ibm.ram.common.emf.ConstraintGrouping;
import com.ibm.ram.common.emf.CountType;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.RelationshipConstraint;
import com.ibm.ram.common.emf.RelationshipGrouping;
import com.ibm.ram.common.util.AttributeConstants;

import java.sql.Timestamp;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * Implementation of {@link EMFPackage}: the asset type configuration metamodel, built in code.
 */
public class EMFPackageImpl extends ModelPackageImpl implements EMFPackage {
	/**
	 * Set only by build; before it runs, every getter returns null.
	 */
	private EClass artifactDetail, assetTypeConfiguration, constraintGrouping, attributeGrouping, attributeConstraint,
			relationshipGrouping, relationshipConstraint, artifactGrouping, artifactConstraint, attribute,
			attributeRestricted, attributeUnrestricted;
	private EEnum countType;
	private EDataType timestamp, attributeType;

	/**
	 * Private so that init is the only way in; the super constructor registers the package under
	 * eNS_URI, which is what lets a later init return this instance.
	 */
	private EMFPackageImpl() {
		super(eNAME, eNS_URI, eNS_PREFIX, EMFFactory.eINSTANCE);
	}

	/**
	 * Builds and registers the package, once.
	 * @return the registered package
	 */
	public static EMFPackage init() {
		// Reuses a registered EMFPackage so the metamodel is built once; anything else under that
		// URI is replaced when the constructor registers a new package.
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof EMFPackage) {
			return (EMFPackage) registered;
		}
		EMFPackageImpl p = new EMFPackageImpl();
		p.build();
		return p;
	}

	private void build() {
		EDataType string = EcorePackage.Literals.ESTRING;
		EDataType integer = EcorePackage.Literals.EINT;
		// CountType comes first because constraint attributes take it as their type; each literal
		// copies a constant's name, value and literal and holds the constant as its instance.
		countType = EcoreFactory.eINSTANCE.createEEnum();
		countType.setName("CountType"); //$NON-NLS-1$
		countType.setInstanceClass(CountType.class);
		for (CountType t : CountType.values()) {
			EEnumLiteral literal = EcoreFactory.eINSTANCE.createEEnumLiteral();
			literal.setName(t.getName());
			literal.setValue(t.getValue());
			literal.setLiteral(t.getLiteral());
			literal.setInstance(t);
			countType.getELiterals().add(literal);
		}
		getEClassifiers().add(countType);
		timestamp = dataType("Timestamp", Timestamp.class); //$NON-NLS-1$
		attributeType = dataType("AttributeType", AttributeConstants.Type.class); //$NON-NLS-1$

		// Classes are made before any feature so references can name their target, and each
		// supertype before its subclasses: constraintGrouping before the three groupings,
		// attribute before the restricted and unrestricted kinds; both supertypes are abstract.
		artifactDetail = cls(ArtifactDetail.class, false);
		assetTypeConfiguration = cls(AssetTypeConfiguration.class, false);
		constraintGrouping = cls(ConstraintGrouping.class, true);
		attributeGrouping = cls(AttributeGrouping.class, false, constraintGrouping);
		attributeConstraint = cls(AttributeConstraint.class, false);
		relationshipGrouping = cls(RelationshipGrouping.class, false, constraintGrouping);
		relationshipConstraint = cls(RelationshipConstraint.class, false);
		artifactGrouping = cls(ArtifactGrouping.class, false, constraintGrouping);
		artifactConstraint = cls(ArtifactConstraint.class, false);
		attribute = cls(Attribute.class, true);
		attributeRestricted = cls(AttributeRestricted.class, false, attribute);
		attributeUnrestricted = cls(AttributeUnrestricted.class, false, attribute);

		// size, required and count use primitive Ecore types, so their unset defaults are 0, false
		// and 0 and the typed getters can unbox them.
		attr(artifactDetail, "creationDate", timestamp, false); //$NON-NLS-1$
		attr(artifactDetail, "size", EcorePackage.Literals.ELONG, false); //$NON-NLS-1$
		// All four constraints references are containment lists; only the configuration's list is
		// unsettable, which backs isSetConstraints and unsetConstraints.
		ref(assetTypeConfiguration, "constraints", constraintGrouping, true, true).setUnsettable(true); //$NON-NLS-1$
		ref(attributeGrouping, "constraints", attributeConstraint, true, true); //$NON-NLS-1$
		ref(relationshipGrouping, "constraints", relationshipConstraint, true, true); //$NON-NLS-1$
		ref(artifactGrouping, "constraints", artifactConstraint, true, true); //$NON-NLS-1$
		attrs(attributeConstraint, string, "attributeURI"); //$NON-NLS-1$
		attr(attributeConstraint, "required", EcorePackage.Literals.EBOOLEAN, false); //$NON-NLS-1$
		// attrs declares single-valued features only; each constraint class gets its own count and
		// countType, since an EMF feature belongs to exactly one class.
		attrs(relationshipConstraint, string, "relationship", "requiredAssetType"); //$NON-NLS-1$ //$NON-NLS-2$
		attrs(relationshipConstraint, integer, "count"); //$NON-NLS-1$
		attrs(relationshipConstraint, countType, "countType"); //$NON-NLS-1$
		attrs(artifactConstraint, string, "namePattern"); //$NON-NLS-1$
		attrs(artifactConstraint, integer, "count"); //$NON-NLS-1$
		attrs(artifactConstraint, countType, "countType"); //$NON-NLS-1$
		attrs(attribute, string, "name", "description", "uriString", "configuration"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		attrs(attribute, attributeType, "attributeType"); //$NON-NLS-1$
		// done places the package in a resource of its namespace URI and freezes it, so build must
		// finish every declaration before this call.
		done();
	}

	private EDataType dataType(String name, Class<?> instanceClass) {
		EDataType t = EcoreFactory.eINSTANCE.createEDataType();
		t.setName(name);
		t.setInstanceClass(instanceClass);
		getEClassifiers().add(t);
		return t;
	}

	public EClass getArtifactDetail() {
		return artifactDetail;
	}

	public EClass getAssetTypeConfiguration() {
		return assetTypeConfiguration;
	}

	public EClass getConstraintGrouping() {
		return constraintGrouping;
	}

	public EClass getAttributeGrouping() {
		return attributeGrouping;
	}

	public EClass getAttributeConstraint() {
		return attributeConstraint;
	}

	public EClass getRelationshipGrouping() {
		return relationshipGrouping;
	}

	public EClass getRelationshipConstraint() {
		return relationshipConstraint;
	}

	public EClass getArtifactGrouping() {
		return artifactGrouping;
	}

	public EClass getArtifactConstraint() {
		return artifactConstraint;
	}

	public EClass getAttribute() {
		return attribute;
	}

	public EClass getAttributeRestricted() {
		return attributeRestricted;
	}

	public EClass getAttributeUnrestricted() {
		return attributeUnrestricted;
	}

	public EEnum getCountType() {
		return countType;
	}

	public EDataType getTimestamp() {
		return timestamp;
	}

	public EDataType getAttributeType() {
		return attributeType;
	}
}
