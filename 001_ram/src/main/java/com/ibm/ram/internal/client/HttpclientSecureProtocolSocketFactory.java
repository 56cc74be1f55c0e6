/*
 * Supplies SSL sockets to commons-httpclient. The constructor loads the list of contexts from
 * RAMClientUtilities and picks the first available one. Each createSocket variant builds a socket
 * from currentContext and starts the handshake. On a handshake failure it asks
 * getNextAvailableContext for another context, and it loops until a handshake succeeds or that
 * call returns null. All variants share currentContext, so one call's fallback changes where the
 * next call starts. The variant taking HttpConnectionParams delegates to the one with a local
 * address.
 */
package com.ibm.ram.internal.client;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;

import org.apache.commons.httpclient.ConnectTimeoutException;
import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.protocol.SecureProtocolSocketFactory;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * 
 * Socket factory that tries each available SSL context in turn until the handshake
 * succeeds. The context that last worked is remembered and tried first next time.
 * 
 */
public class HttpclientSecureProtocolSocketFactory  implements SecureProtocolSocketFactory {
	
	private static String className = HttpclientSecureProtocolSocketFactory.class.getName();
	private static final Logger logger = Logger.getLogger(className);
	/**
	 * Contexts in the order they are tried, loaded once in the constructor as the raw List from
	 * getSSLContexts.
	 */
	private List contextOrder = null;
	/**
	 * Context used for the next socket. It is shared by every createSocket call on this factory
	 * and advanced whenever a handshake fails.
	 */
	private SSLContext currentContext = null;

	public HttpclientSecureProtocolSocketFactory() {
		if (contextOrder == null) {
			contextOrder = RAMClientUtilities.getSSLContexts();
		}
		// get the first SSLContext
		currentContext = RAMClientUtilities.getNextAvailableContext(currentContext, null, contextOrder);
	}

	/* (non-Javadoc)
	 * @see org.apache.commons.httpclient.protocol.ProtocolSocketFactory#createSocket(java.net.Socket, java.lang.String, int, boolean)
	 */
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
			throws IOException, UnknownHostException {
		
		Socket s = null;
		// Passed to getNextAvailableContext as this call's starting point. The loop stops when
		// that method returns null.
		SSLContext firstContext = currentContext;

		do {
			try {
				// Layers SSL over the given existing socket. autoClose decides whether closing the
				// SSL socket also closes that socket.
				s = currentContext.getSocketFactory().createSocket(socket, host, port, autoClose);
				if (s instanceof SSLSocket) {
					SSLSocket sslSocket = (SSLSocket)s;
					// Forcing the handshake here makes a protocol mismatch throw
					// SSLHandshakeException inside this loop, not on the first read or write, so
					// another context can be tried.
					sslSocket.startHandshake();
				}
				// Success: currentContext keeps the working context, so the next call starts with
				// it.
				break;
			} catch (SSLHandshakeException se) {
				logger.log(Level.DEBUG, "Creating socket failed with SSL protocol: " + ((currentContext == null) ? "?" : currentContext.getProtocol())); //$NON-NLS-2$  //$NON-NLS-3$
				logger.log(Level.DEBUG, "Creating socket failed. Trying next SSL protocol", se); //$NON-NLS-1$
				// get the next SSLContext
				currentContext = RAMClientUtilities.getNextAvailableContext(currentContext, firstContext, contextOrder);
			}
		} while (currentContext != null);
		
		// When the loop ends because the next context is null, s holds the socket from the last
		// attempt.
		return s;
	}

	/* (non-Javadoc)
	 * @see org.apache.commons.httpclient.protocol.ProtocolSocketFactory#createSocket(java.lang.String, int)
	 */
	public Socket createSocket(String host, int port) throws IOException,
			UnknownHostException {
		
		Socket s = null;
		SSLContext firstContext = currentContext;

		do {
			try {
				// Same retry loop as the layered variant, except that each attempt opens a new
				// connection to host and port.
				s = currentContext.getSocketFactory().createSocket(host, port);
				if (s instanceof SSLSocket) {
					SSLSocket sslSocket = (SSLSocket)s;
					sslSocket.startHandshake();
				}
				break;
			} catch (SSLHandshakeException se) {
				logger.log(Level.DEBUG, "Creating socket failed with SSL protocol: " + ((currentContext == null) ? "?" : currentContext.getProtocol())); //$NON-NLS-2$  //$NON-NLS-3$
				logger.log(Level.DEBUG, "Creating socket failed. Trying next SSL protocol", se); //$NON-NLS-1$
				// get the next SSLContext
				currentContext = RAMClientUtilities.getNextAvailableContext(currentContext, firstContext, contextOrder);
			}
		} while (currentContext != null);
		
		return s;
	}

	/* (non-Javadoc)
	 * @see org.apache.commons.httpclient.protocol.ProtocolSocketFactory#createSocket(java.lang.String, int, java.net.InetAddress, int)
	 */
	public Socket createSocket(String host, int port, InetAddress localAddress,
			int localPort) throws IOException, UnknownHostException {
		
		Socket s = null;
		SSLContext firstContext = currentContext;

		do {
			try {
				// Each attempt is bound to the given local address and port.
				s = currentContext.getSocketFactory().createSocket(host, port, localAddress, localPort);
				if (s instanceof SSLSocket) {
					SSLSocket sslSocket = (SSLSocket)s;
					sslSocket.startHandshake();
				}
				break;
			} catch (SSLHandshakeException se) {
				logger.log(Level.DEBUG, "Creating socket failed with SSL protocol: " + ((currentContext == null) ? "?" : currentContext.getProtocol())); //$NON-NLS-2$  //$NON-NLS-3$
				logger.log(Level.DEBUG, "Creating socket failed. Trying next SSL protocol", se); //$NON-NLS-1$
				// get the next SSLContext
				currentContext = RAMClientUtilities.getNextAvailableContext(currentContext, firstContext, contextOrder);
			}
		} while (currentContext != null);
		
		return s;
	}

	/* (non-Javadoc)
	 * @see org.apache.commons.httpclient.protocol.ProtocolSocketFactory#createSocket(java.lang.String, int, java.net.InetAddress, int, org.apache.commons.httpclient.params.HttpConnectionParams)
	 */
	public Socket createSocket(String host, int port, InetAddress localAddress,
			int localPort, HttpConnectionParams params) throws IOException,
			UnknownHostException, ConnectTimeoutException {
		
		// The params argument, including any connect timeout it carries, is not used here.
		return createSocket(host, port, localAddress, localPort);
	}

}
