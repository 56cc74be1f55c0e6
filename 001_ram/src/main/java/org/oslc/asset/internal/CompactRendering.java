package org.oslc.asset.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The OSLC compact rendering (<code>.jcr</code>) of a resource: its icon and its small and large previews.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Compact")
public class CompactRendering {

	/**
	 * With FIELD access, JAXB binds these private fields directly, so renaming a field renames its
	 * XML element.
	 */
	private Preview icon;
	/**
	 * Any of the three may be null.
	 */
	private Preview smallPreview;
	private Preview largePreview;

	/**
	 * @return the icon, or <code>null</code>
	 */
	public Preview getIcon() {
		return icon;
	}

	/**
	 * @param icon the icon
	 */
	public void setIcon(Preview icon) {
		this.icon = icon;
	}

	/**
	 * @return the small preview, or <code>null</code>
	 */
	public Preview getSmallPreview() {
		return smallPreview;
	}

	/**
	 * @param smallPreview the small preview
	 */
	public void setSmallPreview(Preview smallPreview) {
		this.smallPreview = smallPreview;
	}

	/**
	 * @return the large preview, or <code>null</code>
	 */
	public Preview getLargePreview() {
		return largePreview;
	}

	/**
	 * @param largePreview the large preview
	 */
	public void setLargePreview(Preview largePreview) {
		this.largePreview = largePreview;
	}
}
