/*
 * Describes one asset attribute as eight independent properties with plain accessors. The bean
 * itself enforces none of its settings.
 */
package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean AssetAttributeSO of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class AssetAttributeSO implements java.io.Serializable {
	/**
	 * configuration, type and description are free strings with no parsing here.
	 */
	private String configuration;
	private String description;
	private String name;
	private boolean restrictedSetting;
	/**
	 * restrictedSetting and singleSetting are only stored flags, false by default. Nothing in this
	 * class limits validValues or any other value because of them.
	 */
	private boolean singleSetting;
	private String type;
	private String URI;
	/**
	 * validValues is kept and returned as the same array. Null, empty and duplicate entries all
	 * pass through unchanged.
	 */
	private String[] validValues;

	public String getConfiguration() {
		return configuration;
	}

	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isRestrictedSetting() {
		return restrictedSetting;
	}

	public void setRestrictedSetting(boolean restrictedSetting) {
		this.restrictedSetting = restrictedSetting;
	}

	public boolean isSingleSetting() {
		return singleSetting;
	}

	public void setSingleSetting(boolean singleSetting) {
		this.singleSetting = singleSetting;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Under JavaBeans naming getURI and setURI form the property URI, since names starting with
	 * two capitals keep their case.
	 */
	public String getURI() {
		return URI;
	}

	public void setURI(String URI) {
		this.URI = URI;
	}

	public String[] getValidValues() {
		return validValues;
	}

	public void setValidValues(String[] validValues) {
		this.validValues = validValues;
	}
}
