package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.client.RAMAssetType;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.ant.LoggingUtil;

import java.util.List;

/**
 * Ant data type for an asset type: names the type of an asset, or the type that the create task
 * creates or updates (with the description attribute).
 */
public class AssetType extends RAMDataType {

	private String name;
	private String newName;
	private RAMAssetType assetType;

	/**
	 * @return the asset type: the one set by a task, else the one of the session with the new name;
	 *         null (an error is logged) if there is none
	 */
	public RAMAssetType getAssetType() {
		if (isReference()) {
			return getRef().getAssetType();
		}
		if (assetType == null) {
			try {
				assetType = getSession().getAssetType(getNewName());
			} catch (RAMRuntimeException e) {
				LoggingUtil.error(this, e.getMessage(), e);
			}
			if (assetType == null) {
				LoggingUtil.errorGettingObject(this, getNewName());
			}
		}
		return assetType;
	}

	/**
	 * @param assetType the asset type this element stands for
	 */
	public void setAssetType(RAMAssetType assetType) {
		this.assetType = assetType;
	}

	/**
	 * @return the name of the asset type
	 */
	public String getName() {
		return isReference() ? getRef().getName() : name;
	}

	/**
	 * @param name the name of the asset type
	 */
	public void setName(String name) {
		checkAttributesAllowed();
		this.name = name;
	}

	/**
	 * @return the name the asset type is created or found with: newName if set, else name
	 */
	public String getNewName() {
		if (isReference()) {
			return getRef().getNewName();
		}
		return newName != null ? newName : name;
	}

	/**
	 * @param newName the name the asset type is created or found with
	 */
	public void setNewName(String newName) {
		checkAttributesAllowed();
		this.newName = newName;
	}

	/**
	 * @return the description of the asset type
	 */
	public String getDescription() {
		return isReference() ? getRef().getDescription() : super.getDescription();
	}

	/**
	 * @return the asset type
	 */
	public Object getModel() {
		return getAssetType();
	}

	/**
	 * @return null; an asset type has no nested elements
	 */
	public List getChildren() {
		return null;
	}

	protected AssetType getRef() {
		return (AssetType) getCheckedRef(AssetType.class, AssetType.class.getName());
	}
}
