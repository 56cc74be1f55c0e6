package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.ant.LoggingUtil;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ant data type for a group of categories of an asset: nested category elements, and category
 * paths in the element's text, separated by semicolons or line breaks.
 */
public class Categories extends RAMDataType {

	private List categories = new ArrayList();

	/**
	 * @param category a category to add
	 */
	public void add(Category category) {
		checkChildrenAllowed();
		category.setParent(this);
		categories.add(category);
	}

	/**
	 * @param text category paths separated by semicolons or line breaks
	 */
	public void addText(String text) {
		// Each non-blank path becomes a nested category through add. A reference with non-blank
		// text is therefore rejected there, while blank text is ignored. For example,
		// "/s/c/x;\n/s/c/y" gives two categories.
		String[] paths = getProject().replaceProperties(text).split("[;\\r\\n]"); //$NON-NLS-1$
		for (int i = 0; i < paths.length; i++) {
			if (paths[i].trim().length() > 0) {
				Category category = new Category();
				// The category is created here rather than by Ant, so its project has to be set by
				// hand before its path can be used.
				category.setProject(getProject());
				category.setPath(paths[i].trim());
				add(category);
			}
		}
	}

	/**
	 * Categorizes the parent asset with each category; an unknown category is warned about.
	 */
	public void commitModel() {
		if (isReference()) {
			Categories ref = (Categories) getCheckedRef(Categories.class, Categories.class.getName());
			// The referenced element is given this element's parent. A shared group then
			// categorizes the asset that this element is nested in.
			ref.setParent(getParent());
			ref.commitModel();
			return;
		}
		RAMAsset asset = (RAMAsset) getModel();
		for (Iterator iter = categories.iterator(); iter.hasNext();) {
			Category category = (Category) iter.next();
			SubCategory subCategory = category.getSubCategory();
			if (subCategory == null) {
				// An unknown category is warned about and skipped; the other categories are still
				// applied.
				LoggingUtil.warn(category, MessageFormat.format(ClientMessages.getString("Ant.CategoryNotDefined"), category.getFullPath())); //$NON-NLS-1$
			} else {
				try {
					asset.categorize(subCategory);
				} catch (RAMRuntimeException e) {
					LoggingUtil.error(this, e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * @return the asset of the parent asset element, or null
	 */
	public Object getModel() {
		// Categories nested anywhere other than in an asset have no asset.
		return getParent() instanceof Asset ? ((Asset) getParent()).getAsset() : null;
	}

	/**
	 * @return the categories
	 */
	public List getChildren() {
		return categories;
	}
}
