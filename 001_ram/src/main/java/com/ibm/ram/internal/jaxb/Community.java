package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A community (team space) of the repository.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "community")
public class Community extends Resource {
}
