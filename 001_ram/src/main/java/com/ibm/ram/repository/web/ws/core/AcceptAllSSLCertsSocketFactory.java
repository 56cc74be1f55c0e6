/*
 * Supplies Axis with SSL sockets by cycling through an ordered list of SSL contexts obtained from
 * RAMClientUtilities. initFactory fills the list and installs the next available context's socket
 * factory, and create retries each handshake failure with the following context. The list and the
 * current context are per-instance state that both methods share.
 */
package com.ibm.ram.repository.web.ws.core;

import com.ibm.ram.internal.client.RAMClientUtilities;

import java.io.IOException;
import java.net.Socket;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;

import org.apache.axis.components.net.BooleanHolder;
import org.apache.axis.components.net.JSSESocketFactory;

public class AcceptAllSSLCertsSocketFactory extends JSSESocketFactory {

    private static String className = AcceptAllSSLCertsSocketFactory.class.getName();
    private static final Logger logger = Logger.getLogger(className);
	private List contextOrder = null;
	private SSLContext currentContext = null;

    public AcceptAllSSLCertsSocketFactory(Hashtable attributes) {
        super(attributes);
    }

    protected void initFactory() throws IOException {
    	
    	// The context list is fetched only once and is reused when the factory is initialised
    	// again.
    	if(contextOrder==null)
    		contextOrder = RAMClientUtilities.getSSLContexts();
    	currentContext = RAMClientUtilities.getNextAvailableContext(currentContext, null, contextOrder);
       	super.sslFactory=currentContext.getSocketFactory();

    }

	@Override
	public Socket create(String host, int port, StringBuffer otherHeaders, BooleanHolder useFullURL)
	        throws Exception {
	    
		Socket s = null;
	    	    
	    // Kept so that every retry passes the helper the context this call started with.
	    SSLContext firstContext = currentContext;
	    // on handshake failure retry with the next available SSL context
	    while(true) {
	    	try {
	    		s = super.create(host, port, otherHeaders, useFullURL);
	    		break;
	    	} catch (SSLHandshakeException e) {	    		
	    		logger.log(Level.INFO,"Creating socket failed with SSL protocol: "+(currentContext==null?"?":currentContext.getProtocol()));
	    		logger.log(Level.FINEST,"Creating socket failed. Trying next SSL protocol",e);
	    		currentContext = RAMClientUtilities.getNextAvailableContext(currentContext, firstContext, contextOrder);
	    		// A null context means no further context is offered, so the original handshake
	    		// failure is rethrown.
	    		if(currentContext==null)
	    			throw e;
	    		// super.create reads sslFactory, so it must be swapped before the loop tries
	    		// again.
	    		super.sslFactory=currentContext.getSocketFactory();
	    	}
	    }
        
        return s;
	}
}
