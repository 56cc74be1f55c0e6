package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The permissions the current user holds on an asset.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "permissions")
public class Permissions {

	/**
	 * Each granted permission is a repeated permission element of plain text. With no such element
	 * the list stays empty.
	 */
	@XmlElement(name = "permission")
	private List<String> permissions = new ArrayList<String>();

	/**
	 * @return the names of the granted permissions (live list)
	 */
	public List<String> getPermissions() {
		return permissions;
	}
}
