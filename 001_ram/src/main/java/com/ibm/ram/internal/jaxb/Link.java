package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * A reference to a resource by its href. Only the href (and title) travel in XML; the value is the
 * resource once loaded, or for request links the body (a <code>JAXBElement</code>) to send.
 *
 * @param <T> type of the referenced resource
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "link")
public class Link<T> {

	/**
	 * href and title are attributes of the link element.
	 */
	@XmlAttribute
	private String href;
	@XmlAttribute
	private String title;
	/**
	 * Transient, so the value is neither written nor read and must be set in code.
	 */
	@XmlTransient
	private T value;

	/**
	 * Creates an empty link.
	 */
	public Link() {
	}

	/**
	 * @param title a description of the link, may be <code>null</code>
	 * @param href the href of the resource
	 * @param value the value, may be <code>null</code>
	 */
	public Link(String title, String href, T value) {
		this.title = title;
		this.href = href;
		this.value = value;
	}

	/**
	 * @return the href of the resource, relative to the server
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
	 * @return the value, or <code>null</code> when not loaded
	 */
	public T getValue() {
		return value;
	}

	/**
	 * @param value the value
	 */
	public void setValue(T value) {
		this.value = value;
	}

	/**
	 * @return whether the link holds a value
	 */
	public boolean isValueSet() {
		// A link that has an href but no value counts as not loaded.
		return value != null;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		// Returns the href, which is null for an empty link.
		return href;
	}
}
