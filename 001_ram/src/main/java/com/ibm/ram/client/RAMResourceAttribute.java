package com.ibm.ram.client;

import com.ibm.ram.common.util.ManifestAccessor;

/**
 * An attribute of an asset whose type is {@link com.ibm.ram.common.data.AssetAttribute#TYPE_RESOURCE}:
 * its values name resources. It is read and changed like any other attribute of the asset.
 * @see RAMAsset#getAssetAttribute(String)
 */
public class RAMResourceAttribute extends RAMAssetAttribute {

	/**
	 * @param asset the asset
	 * @param customAttribute the attribute in the asset manifest
	 */
	RAMResourceAttribute(RAMAsset asset, ManifestAccessor.CustomAttribute customAttribute) {
		// This adds no behaviour; the type only marks attributes whose values name resources.
		super(asset, customAttribute);
	}
}
