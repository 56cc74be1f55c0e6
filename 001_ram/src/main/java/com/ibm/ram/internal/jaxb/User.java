package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A user; the identifier is the user id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "user")
public class User extends Resource {

	/**
	 * Groups are nested as full userGroup resources, not links. The list is empty when none are
	 * sent.
	 */
	@XmlElement(name = "userGroup")
	private List<UserGroup> userGroups = new ArrayList<UserGroup>();

	/**
	 * @return the groups of the user (live list)
	 */
	public List<UserGroup> getUserGroups() {
		return userGroups;
	}
}
