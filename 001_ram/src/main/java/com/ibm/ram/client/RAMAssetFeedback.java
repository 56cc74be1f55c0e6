package com.ibm.ram.client;

import com.ibm.ram.common.data.AssetFeedback;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;

/**
 * Feedback submitted for an asset.
 */
public class RAMAssetFeedback extends AssetFeedback {
	
    /**
     * The setters write through to fAssetFeedback, not to the inherited fields. fDirty records
     * whether the feedback must be sent to the server.
     */
    private RAMAsset fAsset;
    private RAMUser fUser;
    private AssetFeedback fAssetFeedback;
    private boolean fDirty = false;
    
    /**
     * Wraps feedback that already exists. It starts clean, so it is not sent until it is changed.
     */
    RAMAssetFeedback(RAMAsset asset, AssetFeedback feedback) throws RAMRuntimeException{
    	fAsset = asset;
    	fAssetFeedback = feedback;
    	
    }
    
    RAMAssetFeedback(RAMAsset asset) throws RAMRuntimeException{
    	fAsset = asset;
    	fAssetFeedback = new AssetFeedback();
    	
    	// mark as dirty so that it will be committed to the server
    	fDirty = true;
    	
    }
    
    /**
     * Get the comment/feedback
     */
    public String getComment(){
    	return fAssetFeedback.getComment();
    }    
    AssetFeedback getInternalFeedback(){
    	return fAssetFeedback;
    }

    
    /**
     * Get the ID of the Asset Feedback
     */
    public long getId(){
        return fAssetFeedback.getId();
    }
         
    /**
     * Get the rating given
     * @return the rating.  value between 0 and 5 inclusive.
     */
    public int getRating(){
    	return fAssetFeedback.getRating();
    }
    
    /**
     * get the time the feedback was published
     */
    public long getTimestamp(){
    	return fAssetFeedback.getTimestamp();
    }

    /**
     * get the User that submitted the asset feedback
     */
    public UserInformation getUser(){
    	// Fetched from the session on first call and cached. A later setUser does not refresh this
    	// cached value.
    	if(fUser==null){
    		fUser = fAsset.getSession().fetchUser(fAssetFeedback.getUser());
    	}
    	return fUser;
    }
    
    /**
     * check if this was an anonymous user or an identified user.  If it was
     * an anonymous user the user instance may be null or it may have a fName
     * but appear to be anonymous.
     */
    public boolean isAnonymous(){
    	return fAssetFeedback.isAnonymous();
    }
    
	public AssetInformation getAsset() {
		return fAsset;
	}
	
	/**
	 * Sets the flag to indicate in not this feedback was submitted anonymously
	 * @param anonymous
	 */
	public void setAnonymous(boolean anonymous) {
		if(anonymous!=fAssetFeedback.isAnonymous()){
			fAssetFeedback.setAnonymous(anonymous);
			fDirty = true;
		}
	}
	public void setComment(String comment) {
		// A null comment is ignored. Setting the same text leaves the flag clean.
		if(comment!=null && !comment.equals(fAssetFeedback.getComment())){
			fAssetFeedback.setComment(comment);
			fDirty = true;
		}
	}

	public void setId(long id) {
			throw new RAMRuntimeException("The ID can only be set by the server"); //$NON-NLS-1$
	}

	public void setRating(int rating) {
		// The 0 to 5 range is checked only when the rating actually changes.
		if(rating!=fAssetFeedback.getRating()){
			if(rating<0) throw new RAMRuntimeException("Rating cannot be less than zero"); //$NON-NLS-1$
			if(rating>5) throw new RAMRuntimeException("Rating cannot be greater than 5"); //$NON-NLS-1$
			
			fAssetFeedback.setRating(rating);
			fDirty = true;
		}
	}

	public void setTimestamp(long timestamp) {
		if(timestamp!=fAssetFeedback.getTimestamp()){
			fAssetFeedback.setTimestamp(timestamp);
			fDirty = true;
		}
	}

	public void setUser(UserInformation user) {
		// Only applied when no user is set yet or the uid matches. A null user is ignored.
		if(user!=null && 
		   (fAssetFeedback.getUser()==null ||
		    user.getUid()==fAssetFeedback.getUser().getUid())){
			fAssetFeedback.setUser(user);
			fDirty = true;
		}
	}
    
    /**
     * check if this feedback needs to be committed to the server
     * currently only use by internal code.  Do not call.
     */
    boolean isDirty() {
        return fDirty;
    }
	
	void setDirty(boolean dirty){
		fDirty = dirty;
	}

}
