package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetQueryBuilder;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.SearchResult;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.ant.LoggingUtil;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ant data type for an asset search. The query attribute gives query text; nested category elements
 * and attribute elements (name and value) narrow the search; searchScopeRef names another search
 * whose criteria apply as well. Each call searches the repository again.
 */
public class Search extends RAMDataType {

	private String query;
	private String searchScopeRef;
	private int maxResults;
	private List categories = new ArrayList();
	private List attributes = new ArrayList();

	/**
	 * @param category a category the assets must have
	 */
	public void add(Category category) {
		checkChildrenAllowed();
		category.setParent(this);
		categories.add(category);
	}

	/**
	 * @param attribute an attribute value the assets must have
	 */
	public void add(Attribute attribute) {
		checkChildrenAllowed();
		attribute.setParent(this);
		attributes.add(attribute);
	}

	/**
	 * @param query the query text
	 */
	public void setQuery(String query) {
		checkAttributesAllowed();
		this.query = query;
	}

	/**
	 * @param searchScopeRef the id of another search whose criteria apply as well
	 */
	public void setSearchScopeRef(String searchScopeRef) {
		checkAttributesAllowed();
		this.searchScopeRef = searchScopeRef;
	}

	/**
	 * @param maxResults the most assets the search returns; the library's default if not set
	 */
	public void setMaxResults(int maxResults) {
		checkAttributesAllowed();
		this.maxResults = maxResults;
	}

	/*
	 * Adds this search's criteria, and those of its scope, to the query.
	 */
	private void addCriteria(RAMAssetQueryBuilder builder, List seen) {
		if (query != null && query.length() > 0) {
			builder.addQueryTextField(query);
		}
		// A maxResults of zero or less keeps the builder's default. A scope added later that sets
		// its own maxResults replaces this one.
		if (maxResults > 0) {
			builder.setMaxResults(maxResults);
		}
		for (Iterator iter = categories.iterator(); iter.hasNext();) {
			Category category = (Category) iter.next();
			SubCategory subCategory = category.getSubCategory();
			// An unknown category is warned about and skipped. The search still runs, without that
			// filter.
			if (subCategory == null) {
				LoggingUtil.warn(category, MessageFormat.format(ClientMessages.getString("Ant.CategoryNotDefined"), category.getFullPath())); //$NON-NLS-1$
			} else {
				builder.addSearchFilter(subCategory);
			}
		}
		for (Iterator iter = attributes.iterator(); iter.hasNext();) {
			Attribute attribute = (Attribute) iter.next();
			String value = attribute.getQueryValue();
			// An attribute with neither value nor values is warned about and adds no criterion.
			if (value == null) {
				LoggingUtil.warnNoValueSpecified(attribute);
			} else {
				builder.addQueryField(attribute.getNewName(), value);
			}
		}
		if (searchScopeRef != null) {
			Object scope = getProject().getReference(searchScopeRef);
			// A missing id, an element that is not a search, or a scope already visited ends the
			// chain. The criteria added so far stay, and the scope's are left out.
			if (!(scope instanceof Search) || seen.contains(scope)) {
				LoggingUtil.errorGettingObject(this, searchScopeRef);
				return;
			}
			Search search = (Search) scope;
			// The chain of references is followed to the element holding the criteria, because
			// addCriteria reads fields directly.
			while (search.isReference()) {
				search = search.getRef();
			}
			// A scope defined outside any task searches in this search's session.
			if (search.getSession() == null) {
				search.setSession(getSession());
			}
			seen.add(search);
			search.addCriteria(builder, seen);
		}
	}

	/**
	 * @return the result of the search, or null (an error is logged) if it failed
	 */
	public SearchResult getSearchResult() {
		if (isReference()) {
			return getRef().getSearchResult();
		}
		try {
			// A new builder is made on each call, so every call queries the repository again.
			RAMAssetQueryBuilder builder = new RAMAssetQueryBuilder(getSession());
			List seen = new ArrayList();
			// This search is marked as visited, so a scope chain leading back to it stops rather
			// than looping.
			seen.add(this);
			addCriteria(builder, seen);
			return getSession().getAssets(builder);
		} catch (RAMRuntimeException e) {
			LoggingUtil.error(this, e.getMessage(), e);
			return null;
		}
	}

	/**
	 * @return the assets found; empty if the search failed
	 */
	public RAMAsset[] getAssets() {
		SearchResult result = getSearchResult();
		AssetInformation[] assets = result == null ? null : result.getAssets();
		// Both a failed search and a result without assets give an empty array, never null.
		if (assets == null) {
			return new RAMAsset[0];
		}
		RAMAsset[] ret = new RAMAsset[assets.length];
		System.arraycopy(assets, 0, ret, 0, assets.length);
		return ret;
	}

	/**
	 * @return the result of the search
	 */
	public Object getModel() {
		return getSearchResult();
	}

	/**
	 * @return the nested category and attribute elements
	 */
	public List getChildren() {
		// This is a new list each call, with categories first and then attributes. Changing it
		// does not change the search.
		List children = new ArrayList(categories);
		children.addAll(attributes);
		return children;
	}

	protected Search getRef() {
		return (Search) getCheckedRef(Search.class, Search.class.getName());
	}
}
