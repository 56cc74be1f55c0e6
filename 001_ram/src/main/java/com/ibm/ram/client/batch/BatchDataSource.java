package com.ibm.ram.client.batch;

import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Asset;

/**
 * A source of assets for a batch copy into a target session.
 * @see com.ibm.ram.internal.client.batch.RAMDataSource
 */
public abstract class BatchDataSource {

	/**
	 * Fetches the assets the source holds.
	 * @param monitor the progress monitor, which also collects the statuses of the fetch
	 * @return the assets
	 */
	public abstract Asset[] fetchAssets(RAMStatusMonitor monitor);

	/**
	 * Restores the source from what {@link #save()} returned.
	 * @param metadata the saved form of the source
	 */
	public abstract void initialize(String metadata);

	/**
	 * @return the saved form of the source, for {@link #initialize(String)}
	 */
	public abstract String save();

	/**
	 * @return the id of the kind of source
	 */
	public abstract String getTypeId();
}
