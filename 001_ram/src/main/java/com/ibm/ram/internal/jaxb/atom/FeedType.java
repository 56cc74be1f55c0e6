package com.ibm.ram.internal.jaxb.atom;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An Atom <code>feed</code>: a title and entries whose content is one resource element each.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "feedType")
public class FeedType {

	private String title;
	/**
	 * Entries are repeated entry elements. The list starts empty and is filled in place.
	 */
	@XmlElement(name = "entry")
	private List<Entry> entries = new ArrayList<Entry>();

	/**
	 * @return the title, or <code>null</code>
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title the title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the entries (live list)
	 */
	public List<Entry> getEntries() {
		return entries;
	}

	/**
	 * An entry of a feed.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "entryType")
	public static class Entry {

		private String id;
		private Content content;

		/**
		 * Creates an empty entry.
		 */
		public Entry() {
		}

		/**
		 * @param id the id of the entry (the href of the resource)
		 * @param value the resource element, a <code>JAXBElement</code> made by the ObjectFactory
		 */
		public Entry(String id, Object value) {
			this.id = id;
			// Content is created here so getValue returns the value. An entry built with the
			// no-argument constructor has no content until unmarshalled.
			content = new Content();
			content.value = value;
		}

		/**
		 * @return the id of the entry, or <code>null</code>
		 */
		public String getId() {
			return id;
		}

		/**
		 * @return the resource element of the entry (a <code>JAXBElement</code> for known
		 *         elements), or <code>null</code>
		 */
		public Object getValue() {
			// Content is null for an entry without a content element.
			return content == null ? null : content.value;
		}
	}

	/**
	 * The XML content of an entry.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "contentType")
	public static class Content {

		@XmlAttribute
		private String type = "application/xml"; //$NON-NLS-1$
		/**
		 * lax = true turns child elements known to the JAXB context into JAXBElements. Unknown
		 * ones stay DOM Elements.
		 */
		@XmlAnyElement(lax = true)
		private Object value;
	}
}
