package com.ibm.ram.common.data;

/**
 * A custom attribute of an asset with its definition and values.
 */
public class AssetAttribute implements java.io.Serializable {

	/** Attribute type of free text values. */
	public static final String TYPE_TEXT = "TEXT"; //$NON-NLS-1$
	/** Attribute type of true/false values. */
	public static final String TYPE_BOOLEAN = "BOOLEAN"; //$NON-NLS-1$
	/** Attribute type of date values. */
	public static final String TYPE_DATE = "DATE"; //$NON-NLS-1$
	/** Attribute type of link (URL) values. */
	public static final String TYPE_LINK = "LINK"; //$NON-NLS-1$
	/** Attribute type of numeric values. */
	public static final String TYPE_NUMBER = "NUMBER"; //$NON-NLS-1$
	/** Attribute type of user id values. */
	public static final String TYPE_USER = "USER"; //$NON-NLS-1$
	/** Attribute type of XML values. */
	public static final String TYPE_XML = "XML"; //$NON-NLS-1$
	/** Attribute type of values naming a resource (artifact) of the asset. */
	public static final String TYPE_RESOURCE = "RESOURCE"; //$NON-NLS-1$

	private String name;
	private String description;
	private String uri;
	/**
	 * Meant to hold one of the TYPE_* constants, but the setter accepts any string, including
	 * null.
	 */
	private String type;
	private boolean restrictedSetting;
	private boolean singleSetting;
	/**
	 * Both arrays are stored and returned as given, not copied, so changing an element outside
	 * also changes this attribute.
	 */
	private String[] validValues;
	/**
	 * Null and an empty array are both kept as given. Nothing here checks the values against
	 * validValues or against the type.
	 */
	private String[] values;

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @param name the name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return the description */
	public String getDescription() {
		return description;
	}

	/** @param description the description */
	public void setDescription(String description) {
		this.description = description;
	}

	/** @return the URI */
	public String getURI() {
		return uri;
	}

	/** @param uri the URI */
	public void setURI(String uri) {
		this.uri = uri;
	}

	/** @return the type */
	public String getType() {
		return type;
	}

	/** @param type the type */
	public void setType(String type) {
		this.type = type;
	}

	/** @return the restricted setting */
	public boolean isRestrictedSetting() {
		return restrictedSetting;
	}

	/** @param restrictedSetting the restricted setting */
	public void setRestrictedSetting(boolean restrictedSetting) {
		this.restrictedSetting = restrictedSetting;
	}

	/** @return the single setting */
	public boolean isSingleSetting() {
		return singleSetting;
	}

	/** @param singleSetting the single setting */
	public void setSingleSetting(boolean singleSetting) {
		this.singleSetting = singleSetting;
	}

	/** @return the valid values */
	public String[] getValidValues() {
		return validValues;
	}

	/** @param validValues the valid values */
	public void setValidValues(String[] validValues) {
		this.validValues = validValues;
	}

	/** @return the values */
	public String[] getValues() {
		return values;
	}

	/** @param values the values */
	public void setValues(String[] values) {
		this.values = values;
	}
}
