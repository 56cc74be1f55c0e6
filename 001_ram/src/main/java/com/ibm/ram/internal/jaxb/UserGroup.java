package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A group of users.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "userGroup")
public class UserGroup extends Resource {
}
