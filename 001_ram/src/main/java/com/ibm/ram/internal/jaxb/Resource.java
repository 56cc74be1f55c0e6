package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Common part of the REST resources: the href the server gives it, its identifier and its name.
 */
@XmlTransient
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class Resource {

	@XmlAttribute
	private String href;
	private String identifier;
	private String name;

	/**
	 * @return the href of the resource, relative to the server, or <code>null</code>
	 */
	public String getHref() {
		return href;
	}

	/**
	 * @param href the href of the resource
	 */
	public void setHref(String href) {
		this.href = href;
	}

	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * @param identifier the identifier
	 */
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		// An Asset with identifier g1 and name Foo prints Asset[g1,Foo]. Unset fields print as
		// null.
		return getClass().getSimpleName() + '[' + identifier + ',' + name + ']';
	}
}
