/*
 * Static helpers for a repository client. getSSLContexts builds an ordered list of SSL contexts,
 * and getNextAvailableContext walks that list one entry at a time so a caller can retry a
 * connection with the next context; contexts that accept any certificate come last and appear only
 * when IS_SSL_AUTO_APPROVE_ALLOWED is true. Two methods switch the Axis and Commons HttpClient
 * HTTPS socket factories, each guarded by a private flag that is only ever set to true. The class
 * also prepares EMF resource sets whose URI converter maps server URIs to local copies, downloads
 * category schema files into a per-repository folder, and keeps per-URL download timeouts in a
 * shared static map.
 */
package com.ibm.ram.internal.client;

import com.ibm.ram.common.util.CachedRAMURIConverter;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.repository.web.ws.core.AcceptAllCertsTrustManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.commons.httpclient.HttpsURL;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;

public class RAMClientUtilities { 

	
	/**
	 * Comma-separated protocol names; getSSLContexts splits on commas and trims each token, so the
	 * spaces after the commas do no harm.
	 */
	public final static String DEFAULT_AUTO_ACCEPT_SSL_PROTOCOLS_LIST = "SSL, TLS, SSLv2, SSLv3, TLSv1";
	/**
	 * 60 * 1000 = 60000 milliseconds.
	 */
	public static final int WEB_SERVICE_TIMEOUT = 60 * 1000;  //time out in a minute
	public static final String DEFAULT_HTTP_ERROR_MESSAGE = "Error in transport medium trying to communicate with server";
	
	private static final Logger logger = Logger.getLogger(RAMClientUtilities.class.getName());
	
	/**
	 * Public and mutable; getSSLContexts reads it on every call, so a change affects lists built
	 * later but not lists already returned.
	 */
	public static String AUTO_ACCES_SSL_PROTOCOLS_LIST = DEFAULT_AUTO_ACCEPT_SSL_PROTOCOLS_LIST;
	/**
	 * When false, getSSLContexts leaves out the lenient contexts and both update...SSLProperties
	 * methods do nothing.
	 */
	public static boolean IS_SSL_AUTO_APPROVE_ALLOWED = true;
	/**
	 * Set to true once updateHTTPClientSSLProperties has registered its handler, which keeps it
	 * from registering again; nothing here resets it.
	 */
	private static boolean isHTTPClientSSLInitialized = false;
	private static boolean isWebServicesSSLInitialized = false;
	public static char[] HTTPS_SCHEME = HttpsURL.DEFAULT_SCHEME;
	public static int HTTP_STATUS_CODE_CONFLICT = org.apache.commons.httpclient.HttpStatus.SC_CONFLICT;
	
	private static String KEY_URLTIMEOUT = "com.ibm.ram.rich.client.urlTimeout";
	/**
	 * Keyed by URL path string and shared by all callers; holds only positive values, because
	 * setURLDownloadTimeout removes the entry for any value below 1.
	 */
	private static Map<String, Integer> urlDownloadTimeouts = new HashMap<String, Integer>();
	
	/**
	 * Generated ssl context in the order of <BR> 
	 * 1 real context with strict certificate checks for each protocol in AUTO_ACCES_SSL_PROTOCOLS_LIST  <BR>
	 * 2 real context with lenient cerficiate checks for each protocol in AUTO_ACCES_SSL_PROTOCOLS_LIST, only when SSL auto approve is allowed  <BR>
	 * 
	 * @return  a new list of the contexts in that order
	 */
	public static List getSSLContexts(){		
		List contextOrder = new ArrayList();		
		List realSSLContexts = new ArrayList();
		List fakeSSLContexts = new ArrayList();

		//to preserve order
		String sslProtocols = AUTO_ACCES_SSL_PROTOCOLS_LIST;

		StringTokenizer commaTokenizer = new StringTokenizer(sslProtocols, ",", false);

		while(commaTokenizer.hasMoreTokens()) {

			String sslProtocolName = commaTokenizer.nextToken().trim();
			// A protocol the JVM cannot provide yields null and is skipped, so the result may be
			// shorter than the token count or even empty; for example "SSL, TLS" gives at most two
			// strict contexts followed by at most two lenient ones.
			SSLContext s = getRealContext(sslProtocolName);	

			if(s != null)
				realSSLContexts.add(s);

			// Lenient contexts are gathered in a separate list so that every strict context comes
			// before any lenient one in the returned list.
			s = isSSLAutoApproveAllowed() ? getFakeContext(sslProtocolName) : null;

			if(s != null)
				fakeSSLContexts.add(s);
		}

		contextOrder.addAll(realSSLContexts);
		contextOrder.addAll(fakeSSLContexts);

		return contextOrder;
	}
	
	/**
	 * Builds a context that sends no client key and trusts any server certificate through
	 * AcceptAllCertsTrustManager; if the protocol is unknown or init fails, it logs at debug level
	 * and returns null.
	 */
	private static SSLContext getFakeContext(String sslProtocolName){
		
		SSLContext fakeContext = null;

		try {
			fakeContext = SSLContext.getInstance(sslProtocolName);

			fakeContext.init(new KeyManager[0],
					new TrustManager[] {new AcceptAllCertsTrustManager()},
					new SecureRandom());
		}

		catch (KeyManagementException e) {
			logger.log(Level.DEBUG, new StringBuilder("Unable to instantiate fake SSL context for ").append(sslProtocolName).append(" protocol").toString(), e);
		}

		catch (NoSuchAlgorithmException e) {
			logger.log(Level.DEBUG, new StringBuilder("Unable to instantiate fake SSL context for ").append(sslProtocolName).append(" protocol").toString(), e);
		}

		return fakeContext;
		
	}
	
	/**
	 * Passing null to init selects the default key managers, trust managers and random source, so
	 * the JVM's default trust store decides which certificates pass; on failure it logs at debug
	 * level and returns null.
	 */
	private static SSLContext getRealContext(String sslProtocolName){
		
		SSLContext realContext = null;

		if(realContext == null) {

			try {
				realContext = SSLContext.getInstance(sslProtocolName);
				realContext.init(null, null, null);
			}

			catch (NoSuchAlgorithmException e) {
				logger.log(Level.DEBUG, new StringBuilder("Unable to instantiate real SSL context for ").append(sslProtocolName).append(" protocol").toString(), e);
			}
			catch (KeyManagementException e) {
				logger.log(Level.DEBUG, new StringBuilder("Unable to instantiate real  SSL context for ").append(sslProtocolName).append(" protocol").toString(), e);
			}
		}

		return realContext;

	} 
	
	
	/**
	 * Returns the context after current in contextOrder, or null when there is none; with current
	 * null it returns the first entry. firstContext marks where the caller started: when it is
	 * set, the search wraps from the end back to index 0 and yields null once the next entry is
	 * firstContext itself, which ends a full cycle; when it is null there is no wrap. Example:
	 * with [A,B,C] and firstContext B, current C gives A, and current A gives null.
	 */
	public static SSLContext getNextAvailableContext(SSLContext current, SSLContext firstContext, List contextOrder) {


		SSLContext nextContext = null;
		
		if(contextOrder != null && contextOrder.size() > 0){

			if(current == null)
				nextContext = (SSLContext) contextOrder.get(0);
		
			else {
				
				// A current that is not in the list gives indexOf -1, so nextIndex is 0 and the
				// first entry is returned unless it is firstContext.
				int currentIndex = contextOrder.indexOf(current);
				int nextIndex = currentIndex + 1;		
		
				//if end of collection reached then begin again from start of collection
				if(nextIndex >= contextOrder.size() && firstContext != null)
					nextIndex = 0; 

				if(nextIndex > -1 && nextIndex < contextOrder.size()) { 
					
					if(firstContext != null){
						// Identity comparison, not equals.
						if(contextOrder.get(nextIndex) != firstContext)
							nextContext = (SSLContext) contextOrder.get(nextIndex);
					}
					
					else
						nextContext = (SSLContext) contextOrder.get(nextIndex);
				}
				
			}
		}
		
		return nextContext;
	
	}
	
	/**
	 * Acts only when auto-approve is allowed and this has not yet run; it sets the JVM-wide system
	 * property axis.socketSecureFactory to a socket factory class name, and the setting stays for
	 * the rest of the process.
	 */
	public static void updateWebServicesSSLProperties(){
		//for webservices api
		if(isSSLAutoApproveAllowed() && ! isWebServicesSSLInitialized) {
			String axisSecureSocketFactory = "axis.socketSecureFactory";
			String socketFactoryClassName = "com.ibm.ram.repository.web.ws.core.AcceptAllSSLCertsSocketFactory";
			System.setProperty(axisSecureSocketFactory, socketFactoryClassName);
			isWebServicesSSLInitialized = true;
		}
	}
	public static void updateHTTPClientSSLProperties(){
		
		if(isSSLAutoApproveAllowed() && ! isHTTPClientSSLInitialized ) { 
		
			// Protocol.registerProtocol replaces the process-wide HttpClient handler for the https
			// scheme, with default port 443, so later HttpClient HTTPS connections use
			// HttpclientSecureProtocolSocketFactory.
			Protocol.registerProtocol(new String(HttpsURL.DEFAULT_SCHEME), 
					new Protocol(new String(HttpsURL.DEFAULT_SCHEME), 
					new HttpclientSecureProtocolSocketFactory(), 443));
			logger.log(Level.DEBUG, "Updated the HTTPCLIENT protocol handler for HTTPS protocol to use 'HttpclientSecureProtocolSocketFactory'");
			isHTTPClientSSLInitialized = true;
		}
		
	}
	
	
	private static boolean isSSLAutoApproveAllowed(){
		return  IS_SSL_AUTO_APPROVE_ALLOWED;
	}
	
	/**
	 * Wraps the client in a caching URI converter, builds the resource set from it through
	 * ManifestBuilder, then applies the server path and the local file mappings.
	 */
	public static ResourceSet createResourceSet(String serverPath, RAMClient client,Map serverURIToLocalFileURIMap) {
		CachedRAMURIConverter c = new ClientCachedRAMUriConverter(serverPath, client);
		ResourceSet rset =  ManifestBuilder.createResourceSet(c);
		initializeResourceSet(rset, serverPath,serverURIToLocalFileURIMap);
		return rset;
	}
	
	/**
	 * Initializes a resource set of which the URI Converter is responsible for loading files
	 * from the server. Allows mapping server URIs to localFiles to avoid downloading files
	 * where local mirror copies are already present 
	 * @param resourceSet
	 * @param serverPath
	 */
	public static void initializeResourceSet(ResourceSet resourceSet, String serverPath, Map serverURIToLocalFileURIMap) {
		
		// A null server path leaves the set's existing server path unchanged.
		if (serverPath!= null) {
			ManifestAccessor.setServerPath(resourceSet, serverPath);
		}
		
		URIConverter converter = resourceSet.getURIConverter();
		// Mappings are added only when the set's converter is a CachedRAMURIConverter; with any
		// other converter the map is ignored.
		if (converter instanceof CachedRAMURIConverter) {
			CachedRAMURIConverter cachedConverter = (CachedRAMURIConverter) converter;
			if (serverURIToLocalFileURIMap != null && serverURIToLocalFileURIMap.size() > 0) {
				Iterator itr = serverURIToLocalFileURIMap.keySet().iterator();
				while (itr.hasNext()) {
					URI serverURI = (URI) itr.next();
					URI localFileURI = (URI) serverURIToLocalFileURIMap.get(serverURI);
					// Entries with a null key or value are skipped; keys and values must be EMF
					// URIs, or the casts above throw ClassCastException.
					if (serverURI != null && localFileURI != null) {
					    cachedConverter.addCacheMapping(serverURI, localFileURI);
					}
				}
			}
		}
	}
	
	
	/**
	 * Downloads each server URI to saveInFolder/<URL-encoded repository name>/<last path segment>
	 * and returns the local paths in input order. A failed download is logged and the loop goes
	 * on; after the loop the first IOException is rethrown, so the caller gets either every path
	 * or that exception. A null serverURIs gives an empty array.
	 */
	public static String[] saveServerCategorySchemaFiles(String repositoryName, String[] serverURIs, RAMClient client, File saveInFolder, IProgressMonitor monitor) throws IOException { 
		
		List localURIList = new ArrayList();
		// URL-encoding keeps characters such as spaces and slashes out of the folder name; for
		// example "My Repo" becomes "My+Repo".
		String repositoryFileName =  URLEncoder.encode(repositoryName, "utf-8");
		String repositoryDirectoryPath = new StringBuilder(saveInFolder.getAbsolutePath()).append("/").append(repositoryFileName).toString();
		File repositoryDirectory = new File(repositoryDirectoryPath);
		if (!repositoryDirectory.exists()) {
			// mkdir creates only this one level, so saveInFolder itself must already exist.
			repositoryDirectory.mkdir();
		}
		
		IOException firstException = null;
		if(serverURIs != null) {  
			for(int uc = 0; uc < serverURIs.length; uc++) { 
				
				String remoteFileName = serverURIs[uc];
				
				// A trailing "#/" is stripped before the name is derived, so ".../schema.xmi#/" is
				// saved as schema.xmi.
				if (remoteFileName.endsWith("#/")) {
					remoteFileName = remoteFileName.substring(0, remoteFileName.lastIndexOf("#/"));
				}
				
				// Two URIs with the same last segment map to the same local file, so the later
				// download overwrites the earlier one.
				String localFileName = new StringBuilder(repositoryDirectoryPath).append("/").
					append(remoteFileName.substring(remoteFileName.lastIndexOf("/") + 1)).toString();				
				
				
				// Only a blank remote name skips the download; its path, which is the directory
				// followed by "/", is still added to the result.
				if(!StringUtils.isBlank(remoteFileName) && ! StringUtils.isBlank(localFileName)) { 
					try {
						File localFile = new File(localFileName);
						if (!localFile.exists()) {
							localFile.createNewFile();
						}
						// The file is opened and truncated before the fetch, so a null stream or a
						// failed read leaves it empty or partial.
						FileOutputStream outputstream = new FileOutputStream(localFile);
						InputStream is = null;
						
						try {

							is = client.getInputStream(new URL(remoteFileName));
							// A null stream is logged as an error but does not count as a failure,
							// so the path of the empty file is still returned.
							if(is != null) { 
								
								// Copies in 8192-byte chunks until read returns -1.
								byte data[] = new byte[8192];
								int read = is.read(data);
								while(read > -1) { 
									outputstream.write(data, 0, read);
									read = is.read(data);
								}
							}

							else
							{
								logger.error(new StringBuilder("Faild to load server category schema ").append(remoteFileName).toString());								
							}
							
						} finally{ 
							// The nested finally closes the input stream even if closing the
							// output stream throws.
							try {
								outputstream.close();
							} finally {
								if(is != null) {
									is.close();
								}
							}
						}
						
					}
					
					catch(IOException e) { 
						logger.log(Level.WARN, "Unable to download classification schema from server", e);
						// Only the first failure is kept for rethrowing; later failures are only
						// logged.
						if(firstException == null){
							firstException = e;
						}
					}
					
					
				}
				
				// Added whether or not the download worked, so result indices line up with
				// serverURIs.
				localURIList.add(localFileName);
			}
		}

		if(firstException != null){ 
			throw firstException;
		}
		else
		{
			return (String[]) localURIList.toArray(new String[localURIList.size()]);
		}
		
	}
	
	/**
	 * Answers the timeout value set for the given URL using setURLDownloadTimeout(),
	 * or -1 if none is set.
	 * 
	 * @return the URL download timeout
	 */
	public static int getURLDownloadTimeout(String urlPath) {
		if (urlDownloadTimeouts != null && urlPath != null) {
			if (urlDownloadTimeouts.containsKey(urlPath)) {
				Integer value = (Integer) urlDownloadTimeouts.get(urlPath);
				if (value != null) {
					return value.intValue(); 
				}
			}
		}
		return -1;
	}
	
	public static void setURLDownloadTimeout(String urlPath, int timeout) {
		// A null path is ignored; a timeout below 1 clears the entry, after which
		// getURLDownloadTimeout answers -1.
		if (urlPath != null) {
			if (timeout < 1) {
				urlDownloadTimeouts.remove(urlPath);
			} else {
				urlDownloadTimeouts.put(urlPath,new Integer(timeout));
			}
		}
	}
	
	/**
	 * Answers the default timeout value used in Rich Client's download of the loaded file.
	 * The timeout value is determined by the following model:
	 * 
	 * return System property value for key <code>com.ibm.ram.rich.client.urlTimeout</code>
	 * or 120,000 milliseconds 
	 * 
	 * @return the URL download timeout
	 */	
	public static int getDefaultURLDownloadTimeout() {
		// Defaults to 120000 ms, two minutes. If the property is not a valid integer, the parse
		// failure is logged as a warning and the default stays; a zero or negative value in the
		// property is returned unchanged.
		int timeout = 120000;
		try {
			String property = System.getProperty(KEY_URLTIMEOUT);
			if (property != null) {
				timeout = Integer.parseInt(property);
			}
		} catch (Throwable e) {
			logger.warn("Unable to determine URL timeout",e);
		}
		return timeout;
	}
	
}
