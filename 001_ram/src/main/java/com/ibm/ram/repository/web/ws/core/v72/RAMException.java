package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Fault RAMException of the RAM1 web service. Its bean properties (getter and setter each) travel
 * as the SOAP fault detail, its message as the fault string.
 */
public class RAMException extends org.apache.axis.AxisFault {
	private boolean licenseAvailable;
	/**
	 * message1 is a separate detail property. getMessage does not read it.
	 */
	private String message1;

	public boolean isLicenseAvailable() {
		return licenseAvailable;
	}

	public void setLicenseAvailable(boolean licenseAvailable) {
		this.licenseAvailable = licenseAvailable;
	}

	public String getMessage1() {
		return message1;
	}

	public void setMessage1(String message1) {
		this.message1 = message1;
	}

	/** @return the fault string, which carries the server's message */
	public String getMessage() {
		// Reads the fault string, so it ignores message1.
		return getFaultString();
	}

	/** Writes this fault's bean as the detail element. */
	public void writeDetails(javax.xml.namespace.QName qname, org.apache.axis.encoding.SerializationContext context) throws java.io.IOException {
		// Passes this fault itself as the value, so every bean property goes into the detail.
		context.serialize(qname, null, this);
	}
}
