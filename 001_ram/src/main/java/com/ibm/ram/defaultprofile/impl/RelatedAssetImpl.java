/*
 * Model object describing a link to another asset. The name, asset id, asset version and
 * relationship type are strings, and the description is a Description object; every accessor
 * passes a fixed feature name to the inherited get or set.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.common.emf.impl.ModelObjectImpl;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.RelatedAsset;

import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link RelatedAsset}.
 */
public class RelatedAssetImpl extends ModelObjectImpl implements RelatedAsset {
	@Override
	protected EClass eStaticClass() {
		return DefaultprofilePackage.eINSTANCE.getRelatedAsset();
	}

	public String getName() {
		return get("name"); //$NON-NLS-1$
	}

	public void setName(String value) {
		set("name", value); //$NON-NLS-1$
	}

	public String getAssetId() {
		return get("assetId"); //$NON-NLS-1$
	}

	public void setAssetId(String value) {
		set("assetId", value); //$NON-NLS-1$
	}

	public String getAssetVersion() {
		return get("assetVersion"); //$NON-NLS-1$
	}

	public void setAssetVersion(String value) {
		set("assetVersion", value); //$NON-NLS-1$
	}

	public String getRelationshipType() {
		return get("relationshipType"); //$NON-NLS-1$
	}

	public void setRelationshipType(String value) {
		set("relationshipType", value); //$NON-NLS-1$
	}

	/**
	 * Returns a Description model object rather than text; the text itself sits in that object's
	 * value feature.
	 */
	public Description getDescription() {
		return get("description"); //$NON-NLS-1$
	}

	public void setDescription(Description value) {
		set("description", value); //$NON-NLS-1$
	}
}
