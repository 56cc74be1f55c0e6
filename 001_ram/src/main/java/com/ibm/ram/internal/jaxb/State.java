package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A state of a lifecycle workflow.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "state")
public class State extends Resource {
}
