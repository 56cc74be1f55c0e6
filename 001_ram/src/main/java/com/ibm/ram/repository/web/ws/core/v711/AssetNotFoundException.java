package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Fault AssetNotFoundException of the RAM1 web service. Its bean properties (getter and setter
 * each) travel as the SOAP fault detail, its message as the fault string.
 */
public class AssetNotFoundException extends org.apache.axis.AxisFault {
	/**
	 * Both properties stay null unless set, so a fault built without them carries no asset
	 * identity in its detail.
	 */
	private String assetID;
	private String assetVersion;

	public String getAssetID() {
		return assetID;
	}

	public void setAssetID(String assetID) {
		this.assetID = assetID;
	}

	public String getAssetVersion() {
		return assetVersion;
	}

	public void setAssetVersion(String assetVersion) {
		this.assetVersion = assetVersion;
	}

	/** @return the fault string, which carries the server's message */
	public String getMessage() {
		// Throwable's own message is bypassed; the fault string, which may be null, is returned.
		return getFaultString();
	}

	/** Writes this fault's bean as the detail element. */
	public void writeDetails(javax.xml.namespace.QName qname, org.apache.axis.encoding.SerializationContext context) throws java.io.IOException {
		context.serialize(qname, null, this);
	}
}
