package com.ibm.ram.common.data.exception;

import com.ibm.ram.internal.common.data.FacetSelectionSO;

/**
 * Thrown when a search query is not valid.
 */
public class InvalidQueryException extends RAMException {

	private FacetSelectionSO invalidFacetSelection;

	/**
	 * @param invalidFacetSelection the facet selection that is not valid, may be null
	 * @param message the message
	 */
	public InvalidQueryException(FacetSelectionSO invalidFacetSelection, String message) {
		// true marks a license as available. The facet selection may be null when the query fails
		// for other reasons.
		super(message, true);
		this.invalidFacetSelection = invalidFacetSelection;
	}

	/** @return the facet selection that is not valid, or null */
	public FacetSelectionSO getInvalidFacetSelection() {
		return invalidFacetSelection;
	}
}
