/*
 * Holds the connection objects that RAM clients share: a web-service stub, an HTTP client and the
 * server version. It also keeps two separate lists of client hash codes, one for HTTP clients and
 * one for web-service clients. Callers register a client with an add method and later unregister
 * it with the matching remove method. They can also check membership, read a list's size or clear
 * a list. Each list holds a given code at most once. Every add, remove, size, membership and clear
 * call first writes the list's contents to the debug log through getDisplayString.
 */
package com.ibm.ram.internal.client;

import com.ibm.ram.internal.access.ws.RAM1;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.log4j.Logger;

public class Connections {
	
	private Logger logger = Logger.getLogger(Connections.class);
	private RAM1 webService;
	private HttpClient httpClient;
	private RAMClient.ServerVersion serverVersion;
	/**
	 * Hash codes of clients registered through addHttpClientCreate. Duplicates are skipped, so the
	 * size counts distinct codes, not calls.
	 */
	private List<Integer> httpCreateClientHashCodes = new ArrayList<Integer>();
	/**
	 * Same bookkeeping for addWebServicesClientCreate, kept apart so the two lists can be counted
	 * and cleared independently.
	 */
	private List<Integer> webServicesCreateClientHashCodes = new ArrayList<Integer>();
		
	public HttpClient getHttpClient() {
		return httpClient;
	}
	
	public void setHttpClient(HttpClient httpClient) {
		this.httpClient = httpClient;
	}
	
	public RAM1 getWebService() {
		return webService;
	}
	
	public void setWebService(RAM1 webService) {
		this.webService = webService;
	}
	
	public RAMClient.ServerVersion getServerVersion() {
		return serverVersion;
	}
	
	public void setServerVersion(RAMClient.ServerVersion serverVersion) {
		this.serverVersion = serverVersion;
	}
	
	/**
	 * Registers the client's hash code once. A null client is ignored, and adding the same client
	 * twice leaves the list unchanged.
	 */
	public void addHttpClientCreate(RAMClient client) {
		if (client != null) {
			int hashCode = client.hashCode();
			if (logger.isDebugEnabled()) {
				logger.debug(getDisplayString("addHttpClientCreate(): Adding HTTP Create Client " //$NON-NLS-1$
						+ Integer.toHexString(hashCode) + " to ", httpCreateClientHashCodes)); //$NON-NLS-1$
			}
			if(!httpCreateClientHashCodes.contains(hashCode)){
				httpCreateClientHashCodes.add(hashCode);
			}
		}		
	}
	
	public void addWebServicesClientCreate(RAMClient client) {
		if (client != null) {
			int hashCode = client.hashCode();
			if (logger.isDebugEnabled()) {
				logger.debug(getDisplayString("addWebServicesClientCreate(): Adding WebServices Create Client " //$NON-NLS-1$
						+ Integer.toHexString(hashCode) + " to ", webServicesCreateClientHashCodes)); //$NON-NLS-1$
			}
			if(!webServicesCreateClientHashCodes.contains(hashCode)){
				webServicesCreateClientHashCodes.add(hashCode);
			}
		}		
	}
	
	/**
	 * Unregisters the client's hash code. A null client or one that was never added is ignored.
	 */
	public void removeWebServicesClientCreate(RAMClient client) {
		if (client != null) {
			int hashCode = client.hashCode();
			if (logger.isDebugEnabled()) {
				logger.debug(getDisplayString("removeWebServicesClientCreate(): Removing WebServices Create Client " //$NON-NLS-1$
						+ Integer.toHexString(hashCode) + " from ", webServicesCreateClientHashCodes)); //$NON-NLS-1$
			}
			if(webServicesCreateClientHashCodes.contains(hashCode)){
				// Boxing to Integer selects List.remove(Object), which removes the matching value;
				// passing the int would call remove(int) and treat the hash code as an index.
				webServicesCreateClientHashCodes.remove(new Integer(hashCode));
			}
		}		
	}
	
	public void removeHttpClientCreate(RAMClient client) {
		if (client != null) {
			int hashCode = client.hashCode();
			if (logger.isDebugEnabled()) {
				logger.debug(getDisplayString("removeHttpClientCreate(): Removing HTTP Create Client " //$NON-NLS-1$
						+ Integer.toHexString(hashCode) + " from ", httpCreateClientHashCodes)); //$NON-NLS-1$
			}
			if(httpCreateClientHashCodes.contains(hashCode)){
				// Boxed for the same reason as in removeWebServicesClientCreate: remove by value,
				// not by position.
				httpCreateClientHashCodes.remove(new Integer(hashCode));
			}
		}		
	}

	public int getHttpClientCreateListSize(){
		if (logger.isDebugEnabled()) {
			logger.debug(getDisplayString("getHttpClientCreateListSize(): ", httpCreateClientHashCodes)); //$NON-NLS-1$
		}
		return httpCreateClientHashCodes.size();
	}
	
	public int getWebServicesClientCreateListSize(){
		if (logger.isDebugEnabled()) {
			logger.debug(getDisplayString("getWebServicesClientCreateListSize(): ", webServicesCreateClientHashCodes)); //$NON-NLS-1$
		}
		return webServicesCreateClientHashCodes.size();
	}
	
	/**
	 * Matching is by hash code only, so a different client with an equal hash code also counts as
	 * present. A null client returns false after the debug log.
	 */
	public boolean isClientInHttpClientCreateList(RAMClient client){
		if (logger.isDebugEnabled()) {
			logger.debug(getDisplayString("isClientInHttpClientCreateList(): ? Is " + client + " in ", httpCreateClientHashCodes)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if(client != null){
			return httpCreateClientHashCodes.contains(client.hashCode());
		}
		return false;
	}
	
	/**
	 * Same hash-code test against the web-service list.
	 */
	public boolean isClientInWebServicesClientCreateList(RAMClient client){
		if (logger.isDebugEnabled()) {
			logger.debug(getDisplayString("isClientInWebServicesClientCreateList(): ? Is " + client + " in ", webServicesCreateClientHashCodes)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if(client != null){
			return webServicesCreateClientHashCodes.contains(client.hashCode());
		}
		return false;
	}
	
	public void clearHttpClientCreates() {
		if (logger.isDebugEnabled()) {
			logger.debug(getDisplayString("clearHttpClientCreates(): Clearing all http client hashcodes: ", httpCreateClientHashCodes)); //$NON-NLS-1$
		}
		httpCreateClientHashCodes.clear();
	}
	
	public void clearWebServiceClientCreates() {
		if (logger.isDebugEnabled()) {
			logger.debug(getDisplayString("clearWebServiceClientCreates(): Clearing all WS client hashcodes: ", webServicesCreateClientHashCodes)); //$NON-NLS-1$
		}
		webServicesCreateClientHashCodes.clear();
	}
	
	/**
	 * Builds the debug text: the prefix, the list size in parentheses, each code in hex followed
	 * by a comma, then this object's toString in double angle brackets. For example, codes 255 and
	 * 16 give "(2) [ff, 10, ] <<...>>".
	 */
	@SuppressWarnings("boxing")
	private String getDisplayString(String prefix, List<Integer> list) {
		StringBuffer s = new StringBuffer();
		s.append(prefix);
		s.append("(" +list.size()+ ")"); //$NON-NLS-1$ //$NON-NLS-2$
		s.append(" ["); //$NON-NLS-1$
		for(Integer i : list){
			s.append(Integer.toHexString(i) + ", "); //$NON-NLS-1$
		}
		s.append("] <<" + toString() + ">>"); //$NON-NLS-1$ //$NON-NLS-2$
		return s.toString();
	}
}
