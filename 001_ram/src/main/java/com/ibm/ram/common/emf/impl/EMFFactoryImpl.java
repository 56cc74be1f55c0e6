/*
 * Creates the model objects of the asset type configuration metamodel and converts its custom data
 * types to and from text. create maps a class name to the matching typed create method, while
 * createFromString and convertToString handle Timestamp, AttributeType and CountType before
 * falling back to EFactoryImpl. The instance comes from init, which EMFPackageImpl's constructor
 * reaches through EMFFactory.eINSTANCE, and the package's constructor links itself to it.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.ArtifactConstraint;
import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.emf.ArtifactGrouping;
import com.ibm.ram.common.emf.AssetTypeConfiguration;
import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AttributeGrouping;
import com.ibm.ram.common.emf.AttributeRestricted;
import com.ibm.ram.common.emf.AttributeUnrestricted;
import com.ibm.ram.common.emf.CountType;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.RelationshipConstraint;
import com.ibm.ram.common.emf.RelationshipGrouping;
import com.ibm.ram.common.util.AttributeConstants;

import java.sql.Timestamp;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Implementation of {@link EMFFactory}. Timestamps are written as milliseconds, enumerations by
 * literal (count types) or constant name (attribute types).
 */
public class EMFFactoryImpl extends EFactoryImpl implements EMFFactory {
	/**
	 * @return the registered factory, or a new one
	 */
	public static EMFFactory init() {
		// Looks the factory up through the package registered under the namespace URI; when
		// nothing is registered yet, as on first use, a new factory is created.
		EFactory registered = EPackage.Registry.INSTANCE.getEFactory(EMFPackage.eNS_URI);
		return registered instanceof EMFFactory ? (EMFFactory) registered : new EMFFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatch is by class name and covers only the ten concrete classes; the abstract
		// ConstraintGrouping and Attribute, or any unlisted name, end in the
		// IllegalArgumentException below.
		switch (eClass.getName()) {
			case "ArtifactDetail": return createArtifactDetail(); //$NON-NLS-1$
			case "AssetTypeConfiguration": return createAssetTypeConfiguration(); //$NON-NLS-1$
			case "AttributeGrouping": return createAttributeGrouping(); //$NON-NLS-1$
			case "AttributeConstraint": return createAttributeConstraint(); //$NON-NLS-1$
			case "RelationshipGrouping": return createRelationshipGrouping(); //$NON-NLS-1$
			case "RelationshipConstraint": return createRelationshipConstraint(); //$NON-NLS-1$
			case "ArtifactGrouping": return createArtifactGrouping(); //$NON-NLS-1$
			case "ArtifactConstraint": return createArtifactConstraint(); //$NON-NLS-1$
			case "AttributeRestricted": return createAttributeRestricted(); //$NON-NLS-1$
			case "AttributeUnrestricted": return createAttributeUnrestricted(); //$NON-NLS-1$
			default: throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String value) {
		// A null text converts to null for every data type, before any parsing.
		if (value == null) {
			return null;
		}
		EMFPackage p = getEMFPackage();
		if (eDataType == p.getTimestamp()) {
			// Timestamps are text of milliseconds since the epoch; surrounding blanks are trimmed,
			// so " 1500 " gives a Timestamp of 1500 ms, while non-numeric text throws
			// NumberFormatException.
			return new Timestamp(Long.parseLong(value.trim()));
		}
		if (eDataType == p.getAttributeType()) {
			// Matches the exact constant name, so "LINK" gives Type.LINK but "link" throws
			// IllegalArgumentException from valueOf.
			return AttributeConstants.Type.valueOf(value);
		}
		if (eDataType == p.getCountType()) {
			// Accepts either a constant's literal or its name, checked in declaration order; the
			// first match wins.
			for (CountType t : CountType.values()) {
				if (t.getLiteral().equals(value) || t.getName().equals(value)) {
					return t;
				}
			}
			throw new IllegalArgumentException("The value '" + value + "' is not a valid count type"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return super.createFromString(eDataType, value);
	}

	@Override
	public String convertToString(EDataType eDataType, Object value) {
		// Dispatch is on the value's runtime type, not on eDataType; these milliseconds are what
		// createFromString parses back, and nanoseconds finer than a millisecond are dropped.
		if (value instanceof Timestamp) {
			return Long.toString(((Timestamp) value).getTime());
		}
		// Enumerator is tested before Enum so an enumeration implementing it is written by
		// literal; a plain Java enum such as AttributeConstants.Type falls through to its constant
		// name, which valueOf reads back.
		if (value instanceof Enumerator) {
			return ((Enumerator) value).getLiteral();
		}
		if (value instanceof Enum) {
			return ((Enum<?>) value).name();
		}
		return super.convertToString(eDataType, value);
	}

	public ArtifactDetail createArtifactDetail() {
		return new ArtifactDetailImpl();
	}

	public AssetTypeConfiguration createAssetTypeConfiguration() {
		return new AssetTypeConfigurationImpl();
	}

	public AttributeGrouping createAttributeGrouping() {
		return new AttributeGroupingImpl();
	}

	public AttributeConstraint createAttributeConstraint() {
		return new AttributeConstraintImpl();
	}

	public RelationshipGrouping createRelationshipGrouping() {
		return new RelationshipGroupingImpl();
	}

	public RelationshipConstraint createRelationshipConstraint() {
		return new RelationshipConstraintImpl();
	}

	public ArtifactGrouping createArtifactGrouping() {
		return new ArtifactGroupingImpl();
	}

	public ArtifactConstraint createArtifactConstraint() {
		return new ArtifactConstraintImpl();
	}

	public AttributeRestricted createAttributeRestricted() {
		return new AttributeRestrictedImpl();
	}

	public AttributeUnrestricted createAttributeUnrestricted() {
		return new AttributeUnrestrictedImpl();
	}

	public EMFPackage getEMFPackage() {
		return (EMFPackage) getEPackage();
	}
}
