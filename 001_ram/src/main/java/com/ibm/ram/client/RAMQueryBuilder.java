package com.ibm.ram.client;

import com.ibm.ram.common.data.SearchQuery;

/**
 * Base of the query builders of a session: a query whose text is built from query fields.
 * @see RAMAssetQueryBuilder
 */
public abstract class RAMQueryBuilder extends SearchQuery {

	/**
	 * The query field of free text: its value is searched in every field.
	 * @see RAMAssetQueryBuilder#addQueryTextField(String)
	 */
	public static final String QUERY_FIELD_TEXT = "text"; //$NON-NLS-1$

	private RAMSession fSession;
	/**
	 * It is false by default, so an asset must match every query field.
	 */
	private boolean fMatchAnyQueryField;

	/**
	 * @param session the session the query runs in
	 */
	public RAMQueryBuilder(RAMSession session) {
		fSession = session;
	}

	/**
	 * @return the session the query runs in
	 */
	public RAMSession getSession() {
		return fSession;
	}

	/**
	 * @return <code>true</code> when an asset matching any query field is found,
	 * <code>false</code> (the default) when it must match every field
	 */
	public boolean isMatchAnyQueryField() {
		return fMatchAnyQueryField;
	}

	/**
	 * @param matchAny <code>true</code> to find assets matching any query field,
	 * <code>false</code> to find those matching every field
	 */
	public void setMatchAnyField(boolean matchAny) {
		fMatchAnyQueryField = matchAny;
		// The cached query text depends on this flag, so it must be discarded and rebuilt.
		invalidateQuery();
	}

	/**
	 * Builds the query text of one field.
	 * @param queryField the name of the field
	 * @param value the value searched in the field
	 * @return the query text
	 */
	public abstract String createQueryFieldText(String queryField, String value);

	/**
	 * Discards the cached query text; called whenever the query changes.
	 */
	protected abstract void invalidateQuery();
}
