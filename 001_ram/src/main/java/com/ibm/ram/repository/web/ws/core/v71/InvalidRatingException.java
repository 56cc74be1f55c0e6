package com.ibm.ram.repository.web.ws.core.v71;

/**
 * Fault InvalidRatingException of the RAM1 web service. Its bean properties (getter and setter
 * each) travel as the SOAP fault detail, its message as the fault string.
 */
public class InvalidRatingException extends org.apache.axis.AxisFault {
	/**
	 * Reads 0 until set; the setter stores any int with no range check.
	 */
	private int rating;

	public int getRating() {
		return rating;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	/** @return the fault string, which carries the server's message */
	public String getMessage() {
		return getFaultString();
	}

	/** Writes this fault's bean as the detail element. */
	public void writeDetails(javax.xml.namespace.QName qname, org.apache.axis.encoding.SerializationContext context) throws java.io.IOException {
		// The null argument adds no attributes to the detail element.
		context.serialize(qname, null, this);
	}
}
