package com.ibm.ram.client;

import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.EMFFactory;

/**
 * A constraint of an asset type on an attribute: assets of the type carry the attribute, and
 * may be required to give it a value.
 * @see RAMAssetType#createAttributeConstraint(RAMAssetAttribute, boolean)
 */
public class RAMAttributeConstraint {

	private RAMAssetType fAssetType;
	/**
	 * For a wrapped constraint this is the configuration's own object, so its required flag is
	 * read live.
	 */
	private AttributeConstraint fConstraint;

	/**
	 * Creates a new constraint.
	 * @param assetType the constrained asset type
	 * @param attribute the attribute
	 * @param required whether assets of the type must give the attribute a value
	 */
	RAMAttributeConstraint(RAMAssetType assetType, RAMAssetAttribute attribute, boolean required) {
		fAssetType = assetType;
		fConstraint = EMFFactory.eINSTANCE.createAttributeConstraint();
		// Only the attribute URI is stored, and attribute must not be null.
		fConstraint.setAttributeURI(attribute.getURI());
		fConstraint.setRequired(required);
	}

	/**
	 * Wraps a constraint of the asset type configuration.
	 * @param assetType the constrained asset type
	 * @param constraint the constraint of its configuration
	 */
	RAMAttributeConstraint(RAMAssetType assetType, AttributeConstraint constraint) {
		fAssetType = assetType;
		fConstraint = constraint;
	}

	/**
	 * @return the constrained attribute, or <code>null</code> when the repository does not know it
	 */
	public RAMAssetAttribute getAttribute() {
		// The attribute is resolved by URI through the asset type's session on every call and is
		// not cached here.
		return fAssetType.getSession().getAssetAttributeByURI(fConstraint.getAttributeURI());
	}

	/**
	 * @return whether assets of the type must give the attribute a value
	 */
	public boolean isRequired() {
		return fConstraint.isRequired();
	}

	/**
	 * @return the constraint of the asset type configuration
	 */
	AttributeConstraint getInternalAttributeConstraint() {
		return fConstraint;
	}
}
