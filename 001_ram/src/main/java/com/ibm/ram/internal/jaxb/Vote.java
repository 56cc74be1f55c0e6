package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A vote cast on a state history: the voter, the choice and an optional comment.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vote")
public class Vote {

	private Link<User> user;
	/**
	 * A VoteChoice object whose text is the element content. Compare its value with APPROVE or
	 * REJECT, not the object itself.
	 */
	private VoteChoice choice;
	/**
	 * Optional. A vote without a comment leaves this null.
	 */
	private Link<Comment> comment;

	/**
	 * @return the link to the voter
	 */
	public Link<User> getUser() {
		return user;
	}

	/**
	 * @param user the link to the voter
	 */
	public void setUser(Link<User> user) {
		this.user = user;
	}

	/**
	 * @return the choice
	 */
	public VoteChoice getChoice() {
		return choice;
	}

	/**
	 * @param choice the choice
	 */
	public void setChoice(VoteChoice choice) {
		this.choice = choice;
	}

	/**
	 * @return the link to the comment, or <code>null</code>
	 */
	public Link<Comment> getComment() {
		return comment;
	}

	/**
	 * @param comment the link to the comment
	 */
	public void setComment(Link<Comment> comment) {
		this.comment = comment;
	}
}
