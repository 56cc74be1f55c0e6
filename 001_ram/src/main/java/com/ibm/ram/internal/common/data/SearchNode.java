package com.ibm.ram.internal.common.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A search split into text queries and facet selections, and its query-string form
 * <code>ramSearch:(+"Document" +hasRightsReserved:"true")</code>. Between the parentheses each
 * clause is either a text query in double quotes or a facet selection written facetName:"item".
 * A leading "+" marks a required clause (the Lucene operator); a clause without it is optional.
 * Inside double quotes a backslash escapes the next character; unquoted words end at white space
 * (a name also at ':'). A string that is not of the ramSearch form is one plain text query.
 */
public class SearchNode {

	private static final String PREFIX = "ramSearch:("; //$NON-NLS-1$

	private final List textQueries = new ArrayList();
	private final List facetSelections = new ArrayList();
	private final List additionalSelections = new ArrayList();
	private boolean optionalText;
	private boolean optionalFacets;
	private boolean optionalAdditional;

	/** Parse position in the clause text of a ramSearch string. */
	private int pos;

	/**
	 * Parses a query string. Null, empty or blank text gives a node without queries.
	 * 
	 * @param queryString a ramSearch:(...) string or a plain text query
	 */
	public SearchNode(String queryString) {
		if (queryString == null || queryString.trim().length() == 0) {
			return;
		}
		// Both the prefix and the closing ')' are needed. "ramSearch:(x" without the ')', or a
		// string with a leading blank, becomes one plain text query, kept untrimmed.
		if (queryString.startsWith(PREFIX) && queryString.endsWith(")")) { //$NON-NLS-1$
			parse(queryString.substring(PREFIX.length(), queryString.length() - 1));
		} else {
			textQueries.add(queryString);
		}
	}

	/**
	 * Creates a node from its parts.
	 * 
	 * @param textQueries the text queries (String)
	 * @param facetSelections the facet selections (FacetSelectionSO)
	 * @param additionalSelections further facet selections (FacetSelectionSO); those already in
	 *            facetSelections are taken once
	 * @param optionalText whether the text queries are written as optional rather than required
	 *            clauses
	 * @param optionalFacets the same for facetSelections
	 * @param optionalAdditional the same for additionalSelections
	 */
	public SearchNode(List textQueries, List facetSelections, List additionalSelections, boolean optionalText,
			boolean optionalFacets, boolean optionalAdditional) {
		if (textQueries != null) {
			this.textQueries.addAll(textQueries);
		}
		if (facetSelections != null) {
			this.facetSelections.addAll(facetSelections);
		}
		if (additionalSelections != null) {
			this.additionalSelections.addAll(additionalSelections);
		}
		this.optionalText = optionalText;
		this.optionalFacets = optionalFacets;
		this.optionalAdditional = optionalAdditional;
	}

	/**
	 * @return the text queries (String)
	 */
	public List getTextQueries() {
		// The live list is returned, so adding to it changes this node and its toString.
		return textQueries;
	}

	/**
	 * @return the facet selections (FacetSelectionSO)
	 */
	public List getFacetSelections() {
		return facetSelections;
	}

	/**
	 * @return the facet selections followed by the additional selections, each selection once
	 */
	public List getAllSelections() {
		// Duplicates are found with contains, so FacetSelectionSO's equals decides them.
		// facetSelections come first and unfiltered, and toString relies on that to tell the
		// groups apart by index.
		List all = new ArrayList(facetSelections);
		for (int i = 0; i < additionalSelections.size(); i++) {
			if (!all.contains(additionalSelections.get(i))) {
				all.add(additionalSelections.get(i));
			}
		}
		return all;
	}

	/**
	 * @return the ramSearch:(...) form of this node, or "" when it has no query and no selection
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < textQueries.size(); i++) {
			appendClause(buffer, optionalText, null, (String) textQueries.get(i));
		}
		List all = getAllSelections();
		for (int i = 0; i < all.size(); i++) {
			FacetSelectionSO selection = (FacetSelectionSO) all.get(i);
			boolean optional = i < facetSelections.size() ? optionalFacets : optionalAdditional;
			// A null facet name is written as "":"item" and parses back as the name "", not as
			// null.
			appendClause(buffer, optional, selection.getFacetName() == null ? "" : selection.getFacetName(), selection.getItem()); //$NON-NLS-1$
		}
		return buffer.length() == 0 ? "" : PREFIX + buffer + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static void appendClause(StringBuffer buffer, boolean optional, String name, String value) {
		if (buffer.length() > 0) {
			buffer.append(' ');
		}
		if (!optional) {
			buffer.append('+');
		}
		if (name != null) {
			// A name stays bare only when it is non-empty, does not start with '+', and holds no
			// blanks, ':', quotes, backslashes or parentheses. Otherwise it is quoted, so the
			// parser does not take a leading '+' or a ':' as syntax.
			boolean bare = name.length() > 0 && name.charAt(0) != '+';
			for (int i = 0; bare && i < name.length(); i++) {
				char c = name.charAt(i);
				bare = !Character.isWhitespace(c) && c != ':' && c != '"' && c != '\\' && c != '(' && c != ')';
			}
			if (bare) {
				buffer.append(name);
			} else {
				appendQuoted(buffer, name);
			}
			buffer.append(':');
		}
		// Values are always quoted. An empty text query is written as "" and is dropped when
		// parsed again.
		appendQuoted(buffer, value == null ? "" : value); //$NON-NLS-1$
	}

	private static void appendQuoted(StringBuffer buffer, String text) {
		buffer.append('"');
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '"' || c == '\\') {
				buffer.append('\\');
			}
			buffer.append(c);
		}
		buffer.append('"');
	}

	/**
	 * Reads the clauses. A group whose clauses all lack the "+" is marked optional.
	 */
	private void parse(String clauses) {
		// Optionality is per group, not per clause. In (+"a" "b") one clause is required, so
		// optionalText becomes false and toString writes both clauses with '+'.
		int requiredText = 0;
		int requiredFacets = 0;
		pos = 0;
		while (true) {
			while (pos < clauses.length() && Character.isWhitespace(clauses.charAt(pos))) {
				pos++;
			}
			if (pos >= clauses.length()) {
				break;
			}
			// Each pass consumes at least one character (the '+', a term or the ':'), so the loop
			// ends.
			boolean required = clauses.charAt(pos) == '+';
			if (required) {
				pos++;
			}
			String term = readTerm(clauses, true);
			// A bare facet value ends only at white space, so +a:b:c gives the name "a" and the
			// value "b:c".
			if (pos < clauses.length() && clauses.charAt(pos) == ':') {
				pos++;
				facetSelections.add(new FacetSelectionSO(term, readTerm(clauses, false)));
				requiredFacets += required ? 1 : 0;
			} else if (term.length() > 0) {
				textQueries.add(term);
				requiredText += required ? 1 : 0;
			}
		}
		optionalText = requiredText == 0 && !textQueries.isEmpty();
		optionalFacets = requiredFacets == 0 && !facetSelections.isEmpty();
	}

	/**
	 * Reads a quoted or bare term at pos and moves pos behind it.
	 * 
	 * @param name whether a bare term also ends at ':'
	 */
	private String readTerm(String text, boolean name) {
		StringBuffer term = new StringBuffer();
		if (pos < text.length() && text.charAt(pos) == '"') {
			pos++;
			while (pos < text.length() && text.charAt(pos) != '"') {
				// A backslash as the last character has nothing to escape and is kept as a
				// literal.
				if (text.charAt(pos) == '\\' && pos + 1 < text.length()) {
					pos++;
				}
				term.append(text.charAt(pos++));
			}
			// With no closing quote, pos ends one past the text. Callers compare pos only with <
			// and >= length, so parsing still stops.
			pos++; // closing quote
		} else {
			while (pos < text.length() && !Character.isWhitespace(text.charAt(pos)) && !(name && text.charAt(pos) == ':')) {
				term.append(text.charAt(pos++));
			}
		}
		return term.toString();
	}
}
