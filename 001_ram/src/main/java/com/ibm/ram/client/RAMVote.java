package com.ibm.ram.client;

import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.client.RESTClient;
import com.ibm.ram.internal.jaxb.Asset;
import com.ibm.ram.internal.jaxb.Comment;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.Vote;
import com.ibm.ram.internal.jaxb.VoteChoice;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

/**
 * Models a vote
 * @see RAMStateHistory#getVotes()
 * @see RAMStateHistory#createVote(String, String)
 */
public class RAMVote {
	
	/** represents an approve vote. */
	public static String APPROVE = VoteChoice.APPROVE;
	
	/** represents a reject vote. */
	public static String REJECT = VoteChoice.REJECT;
	
	/** the internal Vote object */
	private Vote fVote = new Vote();
	
	/** the state history that this vote is associated to. */
	private RAMStateHistory fStateHistory;
	
	/** the RAMUser representing the person who submitted this vote. */
	private RAMUser fUser;
	
	/**
	 * Default constructor.
	 * <p>
	 * You will not have to construct this object yourself.  Instead
	 * the {@link RAMStateHistory} will construct this for you.
	 * </p>
	 */
	public RAMVote(){
	}
	
	/**
	 * Constructor that takes the RAMStateHistory object that this vote is associated to and the
	 * internal Vote object.
	 * 
	 * @param history The RAMStateHistory object that this vote is associated to.
	 * @param vote The internal Vote object that this vote is associated to.
	 */
	RAMVote(RAMStateHistory history, Vote vote) {
		// This constructor keeps the given Vote as it is; the public constructor starts from a new
		// empty Vote with no state history.
		fStateHistory = history;
		fVote = vote;
	}
	
	/**
	 * Returns the internal vote object.
	 * 
	 * @return Vote
	 */
	protected Vote getInternalVote() {
		return fVote;
	}
	
	/**
	 * Sets the internal vote object.
	 * 
	 * @param vote
	 */
	protected void setInternalVote(Vote vote) {
		fVote = vote;
	}
	
	/**
	 * Returns the comment that the user provided with a particular vote.
	 * 
	 * @see #setComment(String)
	 * 
	 * @return The comment for the vote. Will return <code>null</code> if the
	 * comment has not been set.
	 * @throws RAMRuntimeException
	 */
	public String getComment() throws RAMRuntimeException {
		String comment = null;
		if (fVote.getComment() != null) {
			try {
				// The comment link can arrive without its body, so the body is fetched once
				// through REST and stored on the link; later calls read the stored value.
				if (!fVote.getComment().isValueSet()) {
					// Needs the state history, its asset and that asset's session, so a vote built
					// with the public constructor fails here.
					RAMAsset asset = getStateHistory().getAsset();
					RESTClient client = asset.getSession().getRESTClient();
					Link<Asset> restAssetRef = asset.getRestAssetRef();
					String stateHistroyId = fStateHistory.getInternalStateHistory().getIdentifier();
					Link<StateHistory> stateHistoryRef = JAXBLinksUtil.getStateHistoryLink(restAssetRef, stateHistroyId);
					String commentId = JAXBLinksUtil.getCommentIdentifier(fVote.getComment());
					Comment commentObj = client.getComment(stateHistoryRef, commentId);
					fVote.getComment().setValue(commentObj);
				}
				// Reached both after a lazy load and when the value was already present.
				comment = fVote.getComment().getValue().getBody();
			} catch (RAMServiceException e) {
				throw new RAMRuntimeException("Failed to load comment : "+fVote.getComment(), e);
			}
		}
		return comment;
	}

	/**
	 * Sets the comment for the vote.
	 * 
	 * @see #getComment()
	 * 
	 * @param comment The comment to set for the vote.
	 */
	public void setComment(String comment) {
		// An already loaded comment is edited in place; otherwise a new local comment link
		// replaces any unloaded server reference.
		if (fVote.getComment() != null && fVote.getComment().isValueSet()) {
			fVote.getComment().getValue().setBody(comment);
		} else {
			Comment commentObj = new Comment();
			commentObj.setBody(comment);
			Link<Comment> commentRef = JAXBLinksUtil.getLink("new comment", "newCommentHref", commentObj); //$NON-NLS-1$ //$NON-NLS-2$
			fVote.setComment(commentRef);
		}
	}
	
	/**
	 * Returns the vote choice string.
	 * 
	 * @see #APPROVE
	 * @see #REJECT
	 * @see #setVoteChoice(String)
	 * 
	 * @return The vote choice. Will return <code>null</code>
	 * if the choice has not been set.
	 */
	public String getVoteChoice(){
		// A vote with no choice gives null rather than failing.
		if(fVote.getChoice() == null) { return null; }
		return fVote.getChoice().getValue();
	}
	
	/**
	 * Sets the specified vote choice.
	 * 
	 * @see #APPROVE
	 * @see #REJECT
	 * @see #getVoteChoice()
	 * 
	 * @param voteChoice The vote choice.
	 */
	public void setVoteChoice(String voteChoice){
		// The choice is not checked against APPROVE or REJECT; any string, even null, is stored.
		VoteChoice choice = new VoteChoice();
		choice.setValue(voteChoice);
		fVote.setChoice(choice);
	}
	
	/**
	 * Returns the state history that this vote belongs to.
	 * 
	 * @return RAMStateHistory The state history of this vote.
	 */
	public RAMStateHistory getStateHistory(){
		return fStateHistory;
	}

	/**
	 * Returns the user that submitted this vote
	 * @return The RAMUser object representing user who submitted this vote.
	 */
	public RAMUser getUser() {
		// The user is looked up in the session once and cached; while the vote has no user link
		// this stays null and the lookup is tried again on the next call.
		if (fUser == null && fVote.getUser() != null) {
			String userId = JAXBLinksUtil.getUserIdentifier(fVote.getUser().getHref());
			RAMUser user = getStateHistory().getAsset().getSession().getUser(userId);
			fUser = user;
		}
		return fUser;
	}
}
