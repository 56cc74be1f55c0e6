package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.AssetAttribute;

/**
 * An asset attribute definition as the web service returns it; adds the attribute's
 * configuration document to the common attribute fields.
 */
public class AssetAttributeSO extends AssetAttribute {

	/**
	 * The attribute's configuration document as text; null until set and never parsed by this
	 * class.
	 */
	private String configuration;

	/** @return the configuration */
	public String getConfiguration() {
		return configuration;
	}

	/** @param configuration the configuration */
	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}
}
