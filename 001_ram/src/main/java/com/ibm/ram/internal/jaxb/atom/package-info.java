/**
 * Atom feeds, the form in which the REST interface sends lists of resources.
 */
@XmlSchema(namespace = ObjectFactory.ATOM_NAMESPACE, elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.ram.internal.jaxb.atom;

import com.ibm.ram.internal.jaxb.ObjectFactory;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
