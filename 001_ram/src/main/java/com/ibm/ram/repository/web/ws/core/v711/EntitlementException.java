package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Fault EntitlementException of the RAM1 web service. Its bean properties (getter and setter each)
 * travel as the SOAP fault detail, its message as the fault string.
 */
public class EntitlementException extends org.apache.axis.AxisFault {
	private int communityID;
	private String entitlementMessage;
	private String userID;

	public int getCommunityID() {
		return communityID;
	}

	public void setCommunityID(int communityID) {
		this.communityID = communityID;
	}

	public String getEntitlementMessage() {
		return entitlementMessage;
	}

	public void setEntitlementMessage(String entitlementMessage) {
		this.entitlementMessage = entitlementMessage;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	/** @return the fault string, which carries the server's message */
	public String getMessage() {
		// Returns the fault string, not entitlementMessage, which is a separate property sent in
		// the detail.
		return getFaultString();
	}

	/** Writes this fault's bean as the detail element. */
	public void writeDetails(javax.xml.namespace.QName qname, org.apache.axis.encoding.SerializationContext context) throws java.io.IOException {
		// Passing this as the value makes communityID, entitlementMessage and userID the content
		// of the detail element.
		context.serialize(qname, null, this);
	}
}
