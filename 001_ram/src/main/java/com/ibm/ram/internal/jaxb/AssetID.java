package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifies an asset by GUID and version.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "assetID")
public class AssetID {

	private String guid;
	private String version;

	/**
	 * JAXB needs a no-argument constructor to create instances while unmarshalling. It is
	 * package-private, so other code uses the two-argument form.
	 */
	AssetID() {
	}

	/**
	 * @param guid the GUID of the asset
	 * @param version the version of the asset
	 */
	public AssetID(String guid, String version) {
		this.guid = guid;
		this.version = version;
	}

	/**
	 * @return the GUID
	 */
	public String getGuid() {
		return guid;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}
}
