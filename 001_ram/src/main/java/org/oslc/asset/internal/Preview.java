package org.oslc.asset.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * A preview (or icon) of a compact rendering: the URL of the document to show.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Preview {

	/**
	 * Written as an XML attribute named after the field, not as a child element.
	 */
	@XmlAttribute
	private String resource;

	/**
	 * @return the URL of the preview document
	 */
	public String getResource() {
		return resource;
	}

	/**
	 * @param resource the URL of the preview document
	 */
	public void setResource(String resource) {
		this.resource = resource;
	}
}
