package com.ibm.ram.internal.client.batch;

import com.ibm.ram.internal.client.util.BatchTargetModifiedEvent;

/**
 * Listens to changes of a {@link BatchTarget}.
 * @see BatchTarget#addModifiedListener(BatchTargetModifiedListener)
 */
public interface BatchTargetModifiedListener {

	/**
	 * Called on the thread that changed the target.
	 * @param event what changed
	 */
	void handleEvent(BatchTargetModifiedEvent event);
}
