/*
 * Implements the manifest root by reading and writing each feature by name through the inherited
 * accessors; those names must match the ones the package declares for Asset. Header strings, the
 * revision count and two many-valued time lists sit beside four single contained sections and the
 * contained list of related assets.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.common.emf.impl.ModelObjectImpl;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.Classification;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.defaultprofile.Usage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link Asset}.
 */
public class AssetImpl extends ModelObjectImpl implements Asset {
	@Override
	protected EClass eStaticClass() {
		return DefaultprofilePackage.eINSTANCE.getAsset();
	}

	public String getId() {
		return get("id"); //$NON-NLS-1$
	}

	public void setId(String value) {
		set("id", value); //$NON-NLS-1$
	}

	public String getName() {
		return get("name"); //$NON-NLS-1$
	}

	public void setName(String value) {
		set("name", value); //$NON-NLS-1$
	}

	public String getVersion() {
		return get("version"); //$NON-NLS-1$
	}

	public void setVersion(String value) {
		set("version", value); //$NON-NLS-1$
	}

	public String getShortDescription() {
		return get("shortDescription"); //$NON-NLS-1$
	}

	public void setShortDescription(String value) {
		set("shortDescription", value); //$NON-NLS-1$
	}

	/**
	 * The package declares revisionCount as an EInt, so the value comes back boxed and is cast to
	 * Integer and unboxed here.
	 */
	public int getRevisionCount() {
		return (Integer) get("revisionCount"); //$NON-NLS-1$
	}

	public void setRevisionCount(int value) {
		set("revisionCount", value); //$NON-NLS-1$
	}

	/**
	 * creationTime and usageTime are declared as many-valued string attributes and have no setter,
	 * so callers change them by editing the returned list.
	 */
	public EList<String> getCreationTime() {
		return get("creationTime"); //$NON-NLS-1$
	}

	public EList<String> getUsageTime() {
		return get("usageTime"); //$NON-NLS-1$
	}

	public Description getDescription() {
		return get("description"); //$NON-NLS-1$
	}

	public void setDescription(Description value) {
		set("description", value); //$NON-NLS-1$
	}

	public Classification getClassification() {
		return get("classification"); //$NON-NLS-1$
	}

	public void setClassification(Classification value) {
		set("classification", value); //$NON-NLS-1$
	}

	public Solution getSolution() {
		return get("solution"); //$NON-NLS-1$
	}

	public void setSolution(Solution value) {
		set("solution", value); //$NON-NLS-1$
	}

	public Usage getUsage() {
		return get("usage"); //$NON-NLS-1$
	}

	public void setUsage(Usage value) {
		set("usage", value); //$NON-NLS-1$
	}

	/**
	 * Declared as a many-valued containment, so the related assets added here are owned by this
	 * asset and are saved inside its manifest.
	 */
	public EList<RelatedAsset> getRelatedAsset() {
		return get("relatedAsset"); //$NON-NLS-1$
	}
}
