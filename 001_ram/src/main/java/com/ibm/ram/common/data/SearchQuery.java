package com.ibm.ram.common.data;

/**
 * A query for assets with its paging and sorting options. Subclasses build the query string.
 */
public abstract class SearchQuery implements java.io.Serializable {

	/** Characters with a special meaning in the query syntax. */
	private static final String SPECIAL_CHARACTERS = "\\+-!():^[]\"{}~*?|&/"; //$NON-NLS-1$

	/**
	 * By default results are ascending, start at index 0 and are capped at 100. None of the
	 * setters check their values.
	 */
	private boolean sortAscending = true;
	private String sortByField;
	private int resultsStartIndex;
	private int maxResults = 100;
	private int searchModes;
	private boolean thisSearchRecorded;

	/**
	 * Escapes the characters that have a special meaning in the query syntax with a backslash, so
	 * the text is matched literally.
	 * 
	 * @param text the text, may be null
	 * @return the escaped text, or null if the text is null
	 */
	public static String escapeLuceneCharacters(String text) {
		// Null passes through instead of becoming an empty string, so optional parts can be
		// escaped without a check first.
		if (text == null)
			return null;
		// The capacity leaves room for 8 escapes before the buffer grows. For example, "a+b" (3
		// characters) starts with room for 11 and becomes "a\+b".
		StringBuffer sb = new StringBuffer(text.length() + 8);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// The backslash is itself in the set, so "a\b" becomes "a\\b" and an existing
			// backslash can no longer escape the next character.
			if (SPECIAL_CHARACTERS.indexOf(c) >= 0)
				sb.append('\\');
			sb.append(c);
		}
		return sb.toString();
	}

	/** @return the query string sent to the server */
	public abstract String getQueryString();

	/** @return whether results are sorted in ascending order */
	public boolean isSortAscending() {
		return sortAscending;
	}

	/** @param sortAscending whether results are sorted in ascending order */
	public void setSortAscending(boolean sortAscending) {
		this.sortAscending = sortAscending;
	}

	/** @return the field the results are sorted by, null for the server's default */
	public String getSortByField() {
		return sortByField;
	}

	/** @param sortByField the field the results are sorted by */
	public void setSortByField(String sortByField) {
		this.sortByField = sortByField;
	}

	/** @return the index of the first result to return */
	public int getResultsStartIndex() {
		return resultsStartIndex;
	}

	/** @param resultsStartIndex the index of the first result to return */
	public void setResultsStartIndex(int resultsStartIndex) {
		this.resultsStartIndex = resultsStartIndex;
	}

	/** @return the maximum number of results to return */
	public int getMaxResults() {
		return maxResults;
	}

	/** @param maxResults the maximum number of results to return */
	public void setMaxResults(int maxResults) {
		this.maxResults = maxResults;
	}

	/** @return the search flags (the server's SEARCH_FLAG_* constants) */
	public int getSearchModes() {
		return searchModes;
	}

	/** @param searchModes the search flags (the server's SEARCH_FLAG_* constants) */
	public void setSearchModes(int searchModes) {
		this.searchModes = searchModes;
	}

	/** @return whether the server records this search */
	public boolean isThisSearchRecorded() {
		return thisSearchRecorded;
	}

	/** @param thisSearchRecorded whether the server records this search */
	public void setThisSearchRecorded(boolean thisSearchRecorded) {
		this.thisSearchRecorded = thisSearchRecorded;
	}

	/** Returns the query string. */
	public String toString() {
		// Every call rebuilds the string through the subclass, so it reflects the current state at
		// the cost of a full build.
		return getQueryString();
	}
}
