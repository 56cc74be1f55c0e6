package com.ibm.ram.client;

import com.ibm.ram.common.data.AssetFeedback;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetRating;
import com.ibm.ram.common.data.AssetRatings;
import com.ibm.ram.common.data.exception.RAMRuntimeException;

/**
 * This class is used to populate the rating and feedback information of an
 * asset in the repository.
 * 
 */
public class RAMAssetRatings extends AssetRatings {
	private RAMAsset fAsset;

	private AssetRatings fAssetRatings;

	/**
	 * Wraps ratings retrieved for the given asset.
	 * 
	 * @param asset
	 * @param ratings
	 * @throws RAMRuntimeException
	 */
	RAMAssetRatings(RAMAsset asset, AssetRatings ratings) throws RAMRuntimeException {
		fAsset = asset;
		fAssetRatings = ratings;
	}

	/**
	 * Initialize it with empty ratings
	 * 
	 * @param asset
	 * @throws RAMRuntimeException
	 */
	RAMAssetRatings(RAMAsset asset) throws RAMRuntimeException {
		fAsset = asset;
		fAssetRatings = new com.ibm.ram.common.data.AssetRatings();
	}
    
    /**
     * Rate this asset.  If this user has previously rated the asset, then the user's current rating is replaced
     * with this rating.  In addition, replaces the comment in that previous rating.
     */
    public void rateAsset(int rating, String comment, boolean asAnonymous) {
        RAMAssetFeedback feedback = null;
        RAMUser user = fAsset.getSession().getUser();
        AssetFeedback[] feedbacks = getFeedback();
        
        for (int i = 0; i < feedbacks.length; i++) {
            // Users are matched by uid with ==; a matching entry must be a RAMAssetFeedback or the
            // cast fails.
            if (feedbacks[i] != null && feedbacks[i].getUser() != null && feedbacks[i].getUser().getUid() == user.getUid()) {
                feedback = (RAMAssetFeedback) feedbacks[i];
                break;
            }
        }
        
        // No earlier feedback from this user, so a new entry is appended to a copy of the array,
        // one element longer.
        if (feedback == null) {
            feedback = new RAMAssetFeedback(fAsset);
            AssetFeedback[] tmp = feedbacks;
            feedbacks = new AssetFeedback[tmp.length + 1];
            System.arraycopy(tmp, 0, feedbacks, 0, tmp.length);
            feedbacks[tmp.length] = feedback;            
        }
        
        feedback.setRating(rating);
        feedback.setComment(comment);
        feedback.setAnonymous(asAnonymous);
        feedback.setTimestamp(System.currentTimeMillis());
        feedback.setUser(user);

        // Goes through setFeedback so the internal ratings and the asset's dirty flag stay in step
        // with the wrapper array.
        setFeedback(feedbacks);
    }

	/**
	 * @see com.ibm.ram.common.data.AssetRatings#getFeedback()
	 */
	public AssetFeedback[] getFeedback() {
		// Wrappers are built once, on first access, from the internal ratings; later calls return
		// the same array.
		if (super.getFeedback() == null) {
			if (fAssetRatings.getFeedback() != null) {
				super.setFeedback(new RAMAssetFeedback[fAssetRatings.getFeedback().length]);
				for (int i = 0; i < fAssetRatings.getFeedback().length; i++) {
					super.getFeedback()[i] = new RAMAssetFeedback(fAsset, fAssetRatings.getFeedback()[i]);
				}

			} else {
				// Null feedback is replaced by empty arrays on both sides so callers never see
				// null.
				AssetFeedback feedback[] = new AssetFeedback[0];
				fAssetRatings.setFeedback(feedback);
				super.setFeedback(new RAMAssetFeedback[0]);
			}
		}
		return super.getFeedback();
	}

	/**
	 * @see com.ibm.ram.common.data.AssetRatings#getRating()
	 */
	public AssetRating getRating() {
		if (super.getRating() == null) {
			super.setRating(new RAMAssetRating(fAsset, fAssetRatings.getRating()));
		}
		return super.getRating();
	}

	/**
	 * AssetRatings retrieved from the session are bound to the same session
	 * that the asset is that is associated with the AssetRatings, so the asset
	 * should not be changed.
	 * 
	 * @see com.ibm.ram.client.RAMAssetRatings#getAsset()
	 */
	public AssetInformation getAsset() {
		return fAsset;
	}

	/**
	 * @see com.ibm.ram.client.RAMAssetRatings#setFeedback(AssetFeedback[])
	 */
	public void setFeedback(AssetFeedback[] feedback) {
		AssetFeedback[] internalFeedbacks = new AssetFeedback[feedback.length];
		RAMAssetFeedback[] feedbacks = new RAMAssetFeedback[feedback.length];
		for (int i = 0; i < feedback.length; i++) {
			// Each entry is split into its internal form for the server and a wrapper bound to
			// this asset; an entry from another asset or a plain AssetFeedback is rewrapped and
			// marked dirty.
			if (feedback[i] instanceof RAMAssetFeedback) {
				RAMAssetFeedback curFeedback = (RAMAssetFeedback) feedback[i];
				internalFeedbacks[i] = curFeedback.getInternalFeedback();
				if (fAsset.equals(curFeedback.getAsset())) {
					feedbacks[i] = (RAMAssetFeedback) feedback[i];
				} else {
					feedbacks[i] = new RAMAssetFeedback(fAsset, internalFeedbacks[i]);
					feedbacks[i].setDirty(true);
				}
			} else {
				internalFeedbacks[i] = feedback[i];
				feedbacks[i] = new RAMAssetFeedback(fAsset, feedback[i]);
				feedbacks[i].setDirty(true);
			}
		}

		fAssetRatings.setFeedback(internalFeedbacks);
		super.setFeedback(feedbacks);
		// Marks the owning asset so the changed ratings are sent with it.
		fAsset.setRatingDirty(true);
	}

	/**
	 * The asset rating is computed by the server, therefore it cannot be set.
	 * Always throws a {@link RAMRuntimeException}.
	 * 
	 * @param rating -
	 *            The new rating. This is never applied.
	 */
	public void setRating(AssetRating rating) {
		// Always throws; the rating is read-only on the client.
		throw new RAMRuntimeException("Rating is computed by the server");
	}

}
