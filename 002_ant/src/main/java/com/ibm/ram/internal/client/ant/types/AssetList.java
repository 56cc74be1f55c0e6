package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.ant.LoggingUtil;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ant data type for a list of assets: nested asset elements, and "guid/version" entries in the
 * element's text, separated by commas, semicolons or white space (version "*" is the latest).
 */
public class AssetList extends RAMDataType {

	private List assets = new ArrayList();
	private String list;

	/**
	 * @param asset an asset of the list
	 */
	public void add(Asset asset) {
		checkChildrenAllowed();
		asset.setParent(this);
		assets.add(asset);
	}

	/**
	 * @param text "guid/version" entries
	 */
	public void addText(String text) {
		checkChildrenAllowed();
		// Properties are expanded before the text is appended. Ant may deliver the text in several
		// pieces, and they are joined exactly as they arrive.
		list = (list == null ? "" : list) + getProject().replaceProperties(text); //$NON-NLS-1$
	}

	/**
	 * @return the assets of the list that were found; an asset that is not found is reported
	 */
	public RAMAsset[] getAssets() {
		if (isReference()) {
			return ((AssetList) getCheckedRef(AssetList.class, AssetList.class.getName())).getAssets();
		}
		List ret = new ArrayList();
		for (Iterator iter = assets.iterator(); iter.hasNext();) {
			RAMAsset asset = ((Asset) iter.next()).getAsset();
			if (asset != null) {
				ret.add(asset);
			}
		}
		String[] entries = list == null ? new String[0] : list.trim().split("[,;\\s]+"); //$NON-NLS-1$
		for (int i = 0; i < entries.length; i++) {
			// The first slash divides guid from version, so "a/1/2" gives guid "a" and version
			// "1/2".
			int index = entries[i].indexOf('/');
			if (entries[i].length() == 0) {
				continue;
			} else if (index <= 0 || index == entries[i].length() - 1) {
				LoggingUtil.warn(this, MessageFormat.format(ClientMessages.getString("Ant.InvalidGuidVersion"), entries[i])); //$NON-NLS-1$
				continue;
			}
			RAMAsset asset = null;
			try {
				asset = getSession().getAsset(entries[i].substring(0, index), entries[i].substring(index + 1));
			} catch (RAMRuntimeException e) {
				// A failed lookup is logged only at verbose level. The entry then counts as not
				// found and is reported below.
				LoggingUtil.verbose(this, e.getMessage(), e);
			}
			if (asset == null) {
				LoggingUtil.errorGettingObject(this, entries[i]);
			} else {
				ret.add(asset);
			}
		}
		return (RAMAsset[]) ret.toArray(new RAMAsset[ret.size()]);
	}

	/**
	 * @return the assets of the list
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
}
