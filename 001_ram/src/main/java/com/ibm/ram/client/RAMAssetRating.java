package com.ibm.ram.client;

import com.ibm.ram.common.data.AssetRating;
import com.ibm.ram.common.data.exception.RAMRuntimeException;

/**
 * The overall rating of an asset, as computed by the server.
 * @see RAMAssetRatings#getRating()
 */
public class RAMAssetRating extends AssetRating {

	private AssetRating fAssetRating;

	/**
	 * Wraps the rating retrieved for the given asset.
	 * @param asset the rated asset
	 * @param rating the rating from the server, or <code>null</code> when the asset has none
	 */
	RAMAssetRating(RAMAsset asset, AssetRating rating) {
		// A missing rating becomes an empty AssetRating, so getRating and getCount never
		// dereference null.
		fAssetRating = rating != null ? rating : new AssetRating();
	}

	/**
	 * @return the average rating, between 0 and 5
	 */
	public int getRating() {
		return fAssetRating.getRating();
	}

	/**
	 * @return the number of ratings the average is built from
	 */
	public int getCount() {
		return fAssetRating.getCount();
	}

	/**
	 * The rating is computed by the server; always throws a {@link RAMRuntimeException}.
	 */
	public void setRating(int rating) {
		// This overrides the settable base property so that the rating is read-only on the client.
		throw new RAMRuntimeException("Rating is computed by the server"); //$NON-NLS-1$
	}

	/**
	 * The count is computed by the server; always throws a {@link RAMRuntimeException}.
	 */
	public void setCount(int count) {
		throw new RAMRuntimeException("Rating is computed by the server"); //$NON-NLS-1$
	}
}
