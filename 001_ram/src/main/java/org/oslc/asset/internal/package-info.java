/**
 * OSLC compact rendering of a resource (asset or user), used for preview links.
 */
@XmlSchema(namespace = "http://open-services.net/ns/core#", elementFormDefault = XmlNsForm.QUALIFIED)
package org.oslc.asset.internal;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
