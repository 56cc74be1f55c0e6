package com.ibm.ram.internal.client.util;

import com.ibm.ram.internal.client.batch.BatchTarget;

/**
 * Tells that the contents of a batch target changed; the flags name the kinds of objects.
 */
public class BatchTargetModifiedEvent extends ModificationEvent {

	private static final long serialVersionUID = 1L;

	/**
	 * @param source the batch target that changed
	 */
	public BatchTargetModifiedEvent(BatchTarget source) {
		// All flags start false; a listener sees only those the sender sets.
		super(source);
	}
}
