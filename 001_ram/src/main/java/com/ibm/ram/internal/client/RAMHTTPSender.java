/*
 * Axis HTTP sender that copies the "com.ibm.ram.asuser" message-context property into the outgoing
 * request headers before delegating to HTTPSender.invoke, and removes that header when the
 * property is blank. The headers live in the context's REQUEST_HEADERS hashtable, which is created
 * only when there is a user to send.
 */
package com.ibm.ram.internal.client;

import com.ibm.ram.internal.client.util.StringUtils;

import java.util.Hashtable;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;
import org.apache.axis.transport.http.HTTPConstants;
import org.apache.axis.transport.http.HTTPSender;

public class RAMHTTPSender extends HTTPSender 
{
	/* (non-Javadoc)
	 * @see org.apache.axis.transport.http.HTTPSender#invoke(org.apache.axis.MessageContext)
	 */
	public void invoke(MessageContext msgContext) throws AxisFault 
	{
		String localRequestedUser = (String) msgContext.getProperty("com.ibm.ram.asuser");
		Hashtable requestHeaders = (Hashtable) 	msgContext.getProperty(HTTPConstants.REQUEST_HEADERS);
		
		// if we don't have any headers and we have a user, create headers
		if (requestHeaders == null && ! StringUtils.isBlank(localRequestedUser)) 
		{
			requestHeaders = new Hashtable();
			msgContext.setProperty(HTTPConstants.REQUEST_HEADERS, requestHeaders);
		}
		
		// An existing header table is changed in place, so a table reused across calls loses the
		// user entry once the property becomes blank.
		if (requestHeaders != null) 
		{
			if (! StringUtils.isBlank(localRequestedUser)) 
			{
				requestHeaders.put("com.ibm.ram.asuser", localRequestedUser);
			} 
			else 
			{
				requestHeaders.remove("com.ibm.ram.asuser");
			} 
		}
		
		super.invoke(msgContext);		
		
		return;	
	}

	/**
	 * Serialization version
	 */
	private static final long serialVersionUID = 1L;
}
