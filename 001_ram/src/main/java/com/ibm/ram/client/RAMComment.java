package com.ibm.ram.client;

import com.ibm.ram.internal.jaxb.Comment;

/**
 * Models a comment on a state history.
 * @see RAMStateHistory#getComments()
 * @see RAMStateHistory#comment(RAMComment)
 */
public class RAMComment {

	/** the internal Comment object */
	private Comment fComment = new Comment();

	/** the state history that this comment is associated to. */
	private RAMStateHistory fStateHistory;

	/**
	 * Creates a new comment, to be posted with {@link RAMStateHistory#comment(RAMComment)}.
	 */
	public RAMComment() {
	}

	/**
	 * @param history the state history that this comment is associated to
	 * @param comment the internal Comment object
	 */
	RAMComment(RAMStateHistory history, Comment comment) {
		// Only comments read through a state history have one; the public constructor leaves it
		// null.
		fStateHistory = history;
		// The given Comment replaces the one created by the field initializer.
		fComment = comment;
	}

	/**
	 * @return the internal Comment object
	 */
	Comment getInternalComment() {
		return fComment;
	}

	/**
	 * @param comment the internal Comment object, as stored by the server
	 */
	void setInternalComment(Comment comment) {
		// After this, getBody and setBody act on the new object; edits made to the old one no
		// longer show.
		fComment = comment;
	}

	/**
	 * @return the text of the comment, or <code>null</code> if it has not been set
	 */
	public String getBody() {
		return fComment.getBody();
	}

	/**
	 * @param body the text of the comment
	 */
	public void setBody(String body) {
		fComment.setBody(body);
	}

	/**
	 * @return the state history of this comment, or <code>null</code> for a comment not posted yet
	 */
	public RAMStateHistory getStateHistory() {
		return fStateHistory;
	}
}
