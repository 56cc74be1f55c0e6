package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Fault ParseException of the RAM1 web service. It has no bean property; its message travels as the
 * SOAP fault string.
 */
public class ParseException extends org.apache.axis.AxisFault {

	/** @return the fault string, which carries the server's message */
	public String getMessage() {
		// The message comes from the fault string, since this fault declares no property of its
		// own.
		return getFaultString();
	}

	/** Writes this fault's bean as the detail element. */
	public void writeDetails(javax.xml.namespace.QName qname, org.apache.axis.encoding.SerializationContext context) throws java.io.IOException {
		// Same serialization call as the other faults, though this class adds no property to the
		// detail.
		context.serialize(qname, null, this);
	}
}
