package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A reviewer of a state: a user.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "reviewer")
public class Reviewer {

	/**
	 * The user is carried as a link, so only its href and title are read.
	 */
	private Link<User> user;

	/**
	 * @return the link to the user
	 */
	public Link<User> getUser() {
		return user;
	}

	/**
	 * @param user the link to the user
	 */
	public void setUser(Link<User> user) {
		this.user = user;
	}
}
