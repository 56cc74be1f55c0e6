package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A user subscription to an asset.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "subscription")
public class Subscription extends Resource {

	/**
	 * Only the user link's href and title travel. The user itself must be loaded separately.
	 */
	private Link<User> user;

	/**
	 * @return the link to the subscribed user
	 */
	public Link<User> getUser() {
		return user;
	}

	/**
	 * @param user the link to the subscribed user
	 */
	public void setUser(Link<User> user) {
		this.user = user;
	}
}
