package com.ibm.ram.internal.client.ant.types;

import java.util.List;

/**
 * Base of the RAM data types that carry one text value, given as the value attribute or as the
 * element's text. Properties in the text are expanded; the value is trimmed.
 */
public abstract class RAMTextType extends RAMDataType {

	private String value;

	/**
	 * @param value the value
	 */
	public void setValue(String value) {
		// A reference element may carry no value of its own.
		if (isReference()) {
			throw tooManyAttributes();
		}
		this.value = value;
	}

	/**
	 * @param text text of the element, appended to the value
	 */
	public void addText(String text) {
		if (isReference()) {
			throw noChildrenAllowed();
		}
		// Properties are expanded before appending, and the pieces of text are joined as Ant
		// delivers them.
		value = (value == null ? "" : value) + getProject().replaceProperties(text); //$NON-NLS-1$
	}

	/**
	 * @return the trimmed value, or null if none was given
	 */
	public String getValue() {
		if (isReference()) {
			// getClass keeps the reference type-checked: a Name may refer only to a Name.
			return ((RAMTextType) getCheckedRef(getClass(), getClass().getName())).getValue();
		}
		// Whitespace-only text reads as "", not null.
		return value == null ? null : value.trim();
	}

	/**
	 * @return the value
	 */
	public Object getModel() {
		return getValue();
	}

	/**
	 * @return null; a text element has no nested elements
	 */
	public List getChildren() {
		return null;
	}
}
