package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMRelationshipType;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.ant.LoggingUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ant data type for assets related to an asset by one relationship type: the type attribute names
 * the relationship type, nested asset elements name the related assets.
 */
public class RelatedAsset extends RAMDataType {

	private String type;
	private List assets = new ArrayList();

	/**
	 * @param asset a related asset
	 */
	public void add(Asset asset) {
		checkChildrenAllowed();
		asset.setParent(this);
		assets.add(asset);
	}

	/**
	 * @param type the name of the relationship type
	 */
	public void setType(String type) {
		checkAttributesAllowed();
		this.type = type;
	}

	/**
	 * @return the session's relationship type with the type name; null (an error is logged) if
	 *         there is none
	 */
	public RAMRelationshipType getRelationshipType() {
		if (isReference()) {
			return getRef().getRelationshipType();
		}
		// The type attribute is required. Without it, an error is logged and null is returned.
		if (type == null) {
			LoggingUtil.errorRequiredAttribute(this, "type"); //$NON-NLS-1$
			return null;
		}
		RAMRelationshipType ret = null;
		try {
			// The relationship type is looked up on every call and is not kept.
			ret = getSession().getRelationshipType(type);
		} catch (RAMRuntimeException e) {
			LoggingUtil.error(this, e.getMessage(), e);
		}
		if (ret == null) {
			LoggingUtil.errorGettingObject(this, type);
		}
		return ret;
	}

	/**
	 * @return the related assets that were found
	 */
	public RAMAsset[] getAssets() {
		if (isReference()) {
			return getRef().getAssets();
		}
		List ret = new ArrayList();
		for (Iterator iter = assets.iterator(); iter.hasNext();) {
			RAMAsset asset = ((Asset) iter.next()).getAsset();
			// Assets not found are left out, so the array can be shorter than the list of nested
			// elements.
			if (asset != null) {
				ret.add(asset);
			}
		}
		return (RAMAsset[]) ret.toArray(new RAMAsset[ret.size()]);
	}

	/**
	 * @return the related assets
	 */
	public Object getModel() {
		return getAssets();
	}

	/**
	 * @return the nested asset elements
	 */
	public List getChildren() {
		return assets;
	}

	protected RelatedAsset getRef() {
		return (RelatedAsset) getCheckedRef(RelatedAsset.class, RelatedAsset.class.getName());
	}
}
