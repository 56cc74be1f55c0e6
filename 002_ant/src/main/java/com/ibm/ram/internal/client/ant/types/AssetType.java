package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.client.RAMAssetType;

/**
 * Ant data type for an asset type: names the type of an asset, or the type that the create task
 * creates or updates (with the description attribute).
 */
public class AssetType extends RAMNamedType {

	private RAMAssetType assetType;

	/**
	 * @return the asset type: the one set by a task, else the one of the session with the new name;
	 *         null (an error is logged) if there is none
	 */
	public RAMAssetType getAssetType() {
		if (isReference()) {
			return getRef().getAssetType();
		}
		// A type that was found is kept, so later calls neither look it up nor log again. A null
		// result is not kept, so each later call retries and logs again.
		if (assetType == null) {
			assetType = (RAMAssetType) find();
		}
		return assetType;
	}

	/**
	 * @param assetType the asset type this element stands for
	 */
	public void setAssetType(RAMAssetType assetType) {
		this.assetType = assetType;
	}

	protected Object lookUp(String name) {
		return getSession().getAssetType(name);
	}

	/**
	 * @return the description of the asset type
	 */
	public String getDescription() {
		// A reference reports the referenced element's description rather than its own.
		return isReference() ? getRef().getDescription() : super.getDescription();
	}

	/**
	 * @return the asset type
	 */
	public Object getModel() {
		return getAssetType();
	}

	protected AssetType getRef() {
		return (AssetType) getCheckedRef(AssetType.class, AssetType.class.getName());
	}
}
