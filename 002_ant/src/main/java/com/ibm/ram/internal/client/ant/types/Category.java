package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.client.RAMCategory;
import com.ibm.ram.client.RAMCategorySchema;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.ant.LoggingUtil;

import java.util.List;

/**
 * Ant data type for a category, given by its path "/schema/category/subcategory[/...]" (the
 * leading slash is optional). It categorizes an asset, or narrows a search.
 */
public class Category extends RAMDataType {

	private String path;

	/**
	 * @return the subcategory of the session's category schemas at the path, or null if there is
	 *         none
	 */
	public SubCategory getSubCategory() {
		String p = getFullPath();
		if (p == null) {
			LoggingUtil.errorRequiredAttribute(this, "path"); //$NON-NLS-1$
			return null;
		}
		// The split limit of 3 keeps deeper levels in the third part. For example, "/s/c/a/b"
		// gives ["s", "c", "a/b"], and "a/b/c" gives the same first parts as "/a/b/c".
		String[] parts = (p.startsWith("/") ? p.substring(1) : p).split("/", 3); //$NON-NLS-1$ //$NON-NLS-2$
		if (parts.length < 3) {
			// A path with fewer than three levels gives null without an error here. The callers
			// warn that the category is not defined.
			return null;
		}
		try {
			RAMCategorySchema schema = getSession().getCategorySchema(parts[0]);
			// A missing schema or category also gives null rather than an exception.
			RAMCategory category = schema == null ? null : (RAMCategory) schema.getCategory(parts[1]);
			return category == null ? null : category.getSubCategory(parts[2]);
		} catch (RAMRuntimeException e) {
			LoggingUtil.error(this, e.getMessage(), e);
			return null;
		}
	}

	/**
	 * @return the path of the category
	 */
	public String getFullPath() {
		if (isReference()) {
			return ((Category) getCheckedRef(Category.class, Category.class.getName())).getFullPath();
		}
		return path;
	}

	/**
	 * @param path the path of the category: "/schema/category/subcategory[/...]"
	 */
	public void setPath(String path) {
		checkAttributesAllowed();
		this.path = path;
	}

	/**
	 * @return the subcategory
	 */
	public Object getModel() {
		return getSubCategory();
	}

	/**
	 * @return null; a category has no nested elements
	 */
	public List getChildren() {
		return null;
	}
}
