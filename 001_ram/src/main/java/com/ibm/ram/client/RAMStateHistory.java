/*
 * Client view of one state history of an asset, backed by a JAXB StateHistory and using the owning
 * asset's session RESTClient for server calls. Comments and votes are built lazily into arrays and
 * cached until a write clears them. castVote posts the vote's comment if it has one, then the
 * vote, reloads the history and drops both caches. comment posts one comment and drops only the
 * comment cache. Any failure inside a call is rethrown as RAMRuntimeException.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.RESTClient;
import com.ibm.ram.internal.jaxb.Asset;
import com.ibm.ram.internal.jaxb.Comment;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.Vote;
import com.ibm.ram.internal.jaxb.util.FeedIterator;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

import java.util.List;

/**
 * Represents the state history object.
 */
public class RAMStateHistory {
	private RAMAsset fAsset;
	private StateHistory fStateHistory;
	/**
	 * Null means not loaded yet; getComments then fetches the comments from the server.
	 */
	private RAMComment[] fComments;
	/**
	 * Built from the votes inside fStateHistory, so it is cleared whenever fStateHistory is
	 * replaced.
	 */
	private RAMVote[] fVotes;
	

	/**
	 * Not public.
	 * @param asset
	 * @param stateHistory
	 */
	RAMStateHistory(RAMAsset asset, StateHistory stateHistory) {
		fAsset = asset;
		fStateHistory = stateHistory;
	}

	/**
	 * Casts a vote against the state history.
	 * 
	 * @param vote The vote to cast.
	 * 
	 * @throws RAMRuntimeException
	 */
	public void castVote(RAMVote vote) throws RAMRuntimeException {
		try {
			RESTClient client = fAsset.getSession().getRESTClient();	
			Link<Asset> restAssetRef = fAsset.getRestAssetRef();
			String stateHistroyId = fStateHistory.getIdentifier();
			Vote internalVote = vote.getInternalVote();
			
			// The comment is posted first, and the vote's comment link is then pointed at the
			// comment the server returned, so the vote sent below refers to the stored comment.
			if(vote.getComment() != null){
				Link<StateHistory> stateHistoryRef = JAXBLinksUtil.getStateHistoryLink(restAssetRef, stateHistroyId);
				Link<Comment> commentRef = internalVote.getComment();
				Comment iCom = client.postComment(stateHistoryRef,(Comment) commentRef.getValue());

				internalVote.setComment(JAXBLinksUtil.getLink(stateHistoryRef, iCom));
			}
			
			client.putVote(restAssetRef, stateHistroyId, internalVote);
			
			// The history is fetched again so the votes it holds include the new one; both caches
			// were built from the old object and are cleared.
			StateHistory history = client.getStateHistory(restAssetRef, fStateHistory.getIdentifier()).getValue();
			fStateHistory = history;
			fVotes = null;
			fComments = null;
		} catch (Exception e) {
            // Steps that finished before a failure, such as a posted comment, are not undone.
            throw new RAMRuntimeException("Failed to cast vote on state history : " + fStateHistory, e);
		}
	}
	
	/**
	 * Posts a comment on the state history.
	 * @param comment
	 */
	public void comment(RAMComment comment) {
		try {
			RESTClient client = fAsset.getSession().getRESTClient();	
			Link<Asset> restAssetRef = fAsset.getRestAssetRef();
			String stateHistroyId = fStateHistory.getIdentifier();
			Link<StateHistory> stateHistoryRef = JAXBLinksUtil.getStateHistoryLink(restAssetRef, stateHistroyId);
			Comment iCom = client.postComment(stateHistoryRef, comment.getInternalComment());

			// The caller's RAMComment now wraps the comment the server returned.
			comment.setInternalComment(iCom);
			// Only the comment cache is cleared; fStateHistory is not fetched again and the cached
			// votes are kept.
			fComments = null;
		} catch (Exception e) {
            throw new RAMRuntimeException("Failed to cast vote on state history : " + fStateHistory, e);
		}

	}

	/**
	 * @return The list of comments in the history
	 */
	public RAMComment[] getComments() {
		if(fComments == null){
			try {
				RESTClient client = fAsset.getSession().getRESTClient();	
				Link<Asset> restAssetRef = fAsset.getRestAssetRef();
				String stateHistroyId = fStateHistory.getIdentifier();
				Link<StateHistory> stateHistoryRef = JAXBLinksUtil.getStateHistoryLink(restAssetRef, stateHistroyId);
				FeedIterator<Comment> comments = client.getComments(stateHistoryRef);
				// The array is sized from the feed's reported size and filled in iteration order.
				RAMComment[] tmpComments = new RAMComment[comments.getSize()];
				int i = 0;
				for(Comment comment : comments){
					tmpComments[i++] = new RAMComment(this, comment);
				}
				// The cache is assigned only after the whole array is built, so a failure leaves
				// it null and the next call tries again.
				fComments = tmpComments;
			} catch (Exception e) {
	            throw new RAMRuntimeException("Failed to cast vote on state history : " + fStateHistory);
			}			
		}
		
		return fComments;
	}

	/**
	 * @return The list of votes against the state history
	 */
	public RAMVote[] getVotes() {	
		if(fVotes == null){
			try {
				// The votes come from the local state history object, with no server call.
				List<Vote> votes = fStateHistory.getVotes();
				RAMVote[] tmpVotes = new RAMVote[votes.size()];
				int i = 0;
				for(Vote vote : votes){
					tmpVotes[i++] = new RAMVote(this, vote);
				}
				fVotes = tmpVotes;
			} catch (Exception e) {
	            throw new RAMRuntimeException("Failed to cast vote on state history : " + fStateHistory);
			}			
		}
		return fVotes;
	}
	
	/**
	 * @return The owning asset
	 */
	public RAMAsset getAsset(){
		return fAsset;
	}
	
	/**
	 * Not public
	 * @return The internal representation of the state history
	 */
	StateHistory getInternalStateHistory(){
		return fStateHistory;
	}
}
