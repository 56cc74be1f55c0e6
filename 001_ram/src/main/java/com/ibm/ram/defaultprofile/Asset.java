package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Root of an asset manifest (<code>manifest.rmd</code>): the asset header, its description,
 * classification, solution (artifact tree), usage and related assets.
 */
public interface Asset extends EObject {
	/** @return the asset GUID */
	String getId();

	/** @param value the asset GUID */
	void setId(String value);

	/** @return the asset name */
	String getName();

	/** @param value the asset name */
	void setName(String value);

	/** @return the asset version */
	String getVersion();

	/** @param value the asset version */
	void setVersion(String value);

	/** @return the short description */
	String getShortDescription();

	/** @param value the short description */
	void setShortDescription(String value);

	/** @return the revision count the repository gave this manifest, 0 when never set */
	int getRevisionCount();

	/** @param value the revision count */
	void setRevisionCount(int value);

	/** @return the creation time as its manifest strings (amount, unit), empty when unknown */
	EList<String> getCreationTime();

	/** @return the usage time as its manifest strings (amount, unit), empty when unknown */
	EList<String> getUsageTime();

	/** @return the long description, or null */
	Description getDescription();

	/** @param value the long description (contained) */
	void setDescription(Description value);

	/** @return the classification (descriptor groups), or null */
	Classification getClassification();

	/** @param value the classification (contained) */
	void setClassification(Classification value);

	/** @return the solution holding the artifacts, or null */
	Solution getSolution();

	/** @param value the solution (contained) */
	void setSolution(Solution value);

	/** @return the usage section, or null */
	Usage getUsage();

	/** @param value the usage section (contained) */
	void setUsage(Usage value);

	/** @return the related assets (relationships) of this asset */
	EList<RelatedAsset> getRelatedAsset();
}
