/**
 * JAXB model of the repository's internal REST interface. Root elements are declared in
 * {@link com.ibm.ram.internal.jaxb.ObjectFactory}; references between resources are {@link com.ibm.ram.internal.jaxb.Link}s.
 */
@XmlSchema(namespace = ObjectFactory.NAMESPACE, elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
