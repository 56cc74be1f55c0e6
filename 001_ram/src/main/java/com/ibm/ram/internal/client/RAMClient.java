/*
 * Connects to a server through two transports: a JAX-RPC web-service stub (RAM1) for service calls
 * and an Apache Commons HttpClient for downloads, multipart uploads, session priming and form
 * login. Both transports are cached in a static map from ConnectionInfo (location, user, password,
 * on-behalf-of user) to Connections, and every access to that map synchronizes on it. A RAMClient
 * registers itself in the entry's HTTP or web-service create list when it obtains a transport, and
 * disconnect removes it again; licenses are released on the server only when the last registered
 * client leaves or the caller forces it. Creating the stub probes the server version, rejects
 * incompatible servers and stores the result so other clients with the same key can reuse it.
 */
package com.ibm.ram.internal.client;

import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.internal.access.ws.Constants;
import com.ibm.ram.internal.access.ws.RAM1;
import com.ibm.ram.internal.access.ws.RAMv71;
import com.ibm.ram.internal.access.ws.RAMv711;
import com.ibm.ram.internal.access.ws.RAMv72;
import com.ibm.ram.internal.access.ws.Utilitiesv71;
import com.ibm.ram.internal.client.util.Messages;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.common.util.WriteServerDataCallback;
import com.ibm.ram.internal.jaxb.util.JAXButil;
import com.ibm.ram.io.zip.ZipEntry;
import com.ibm.ram.io.zip.ZipFile;
import com.ibm.ram.repository.web.ws.core.v711.RAM1ServiceLocator;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicReference;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.HttpsURL;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;
import org.apache.commons.httpclient.util.DateParseException;
import org.apache.commons.httpclient.util.DateUtil;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class RAMClient {   

    /**
     * createWebService assigns VERSION_72 or VERSION_75; uploadAsset rewrites the manifest
     * namespace when VERSION_71 is reported.
     */
    public enum ServerVersion {
        VERSION_71, VERSION_711, VERSION_72 , VERSION_75
    }

    /**
     * Callers should call releaseConnection once they have finished with the stream.
     * download(String) reports failures through getException, while downloadAsset throws them
     * instead.
     */
    public abstract static class DownloadRequest {        
        public abstract InputStream getInputStream() throws IOException;
        public abstract void releaseConnection();
        public abstract long getContentLength();
        public abstract RAMServiceException getException();
    }

    /**
     * newRevisionCount stays -1 when the server reply is not a non-negative integer; lastModified
     * stays -1 when no Last-Modified header can be parsed.
     */
    public static class UploadResponse {        
        public int newRevisionCount;
        public boolean pendingAsset;
        public long lastModified = -1;
    }

    /**
     * headers holds one value per response header name (the last one wins); cookies is null from
     * getURL when none were seen, and a possibly empty list from doFormAuthentication.
     */
    static public class Response {
        public InputStream is;
        public int code;
        public Map<String,String> headers;
        public List<String> cookies;
    }

    /**
     * Lazily filled by getConnections. The map inside is a plain HashMap, so every read and write
     * below is done while synchronized on the map itself.
     */
    private static AtomicReference<Map<ConnectionInfo, Connections>> connections = new AtomicReference<Map<ConnectionInfo, Connections>>();

    /**
     * Static, so the constants fetched by the first client that asks are returned to every later
     * client, whatever server it points at.
     */
    private static Constants webServiceConstants = null;        

    // NOTE: This is the RICH CLIENT version, not the Asset Management Server version
	public static String RICH_CLIENT_VERSION_70 		= "10.0.0.0";
	/**
	 * These are services-layer version strings as returned by the web service's getVersion, not
	 * the product versions shown to users.
	 */
	public static String RICH_CLIENT_VERSION_71 		= "11.0.0.0";
	public static String RICH_CLIENT_VERSION_7101 		= "11.0.1.0";
	public static String RICH_CLIENT_VERSION_711  		= "11.1.0.0";
	public static String RICH_CLIENT_VERSION_7111 		= "11.1.0.1";
	public static String RICH_CLIENT_VERSION_72   		= "12.0.0.0";
	public static String RICH_CLIENT_VERSION_7201 		= "12.0.0.1";
	public static String RICH_CLIENT_VERSION_7202 		= "12.0.0.2";
	public static String RICH_CLIENT_VERSION_7500 		= "15.0.0.0";
	public static String RICH_CLIENT_VERSION_7501 		= "15.0.0.1";
	
	private static Map<String,String> serviceToProductVersionMap = new HashMap<String,String>();
	static{
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_70, "v7.0.0.0");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_71, "v7.1.0.0");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_7101, "v7.1.0.1");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_711, "v7.1.1.0");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_7111, "v7.1.1.1");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_72, "v7.2.0.0");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_7201, "v7.2.0.1");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_7202, "v7.2.0.2");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_7500, "v7.5.0.0");
		serviceToProductVersionMap.put(RICH_CLIENT_VERSION_7501, "v7.5.0.1");
	}
	private static Logger logger = Logger.getLogger(RAMClient.class.getName());
	public static Level ERROR_LOG_LEVEL_DEFAULT = Level.WARN;
	/**
	 * Copied from the static default when the instance is created, so a later change to
	 * ERROR_LOG_LEVEL_DEFAULT only affects new clients.
	 */
	public Level ERROR_LOG_LEVEL = ERROR_LOG_LEVEL_DEFAULT;
	/**
	 * Read by createHTTPClient as both the per-host and the total connection limit of each new
	 * pooled HttpClient.
	 */
	public static int HTTPCLIENT_MAX_CONNECTIONS = 100;

    /**
     * This instance's handle on the HttpClient shared through Connections; null until
     * getHTTPClient runs and reset to null when disconnectHTTP releases the session.
     */
    private HttpClient client;
    /**
     * This instance's handle on the shared web-service stub; null until getRAM1Webservice runs and
     * reset after a successful license release in disconnectWebServices.
     */
    private RAM1 webService;
    protected URL ramLocation = null;
    protected String userName = null;
    protected String password = null;
    /**
     * When true, primGetHTTPClient and uploadAsset refresh the HttpClient SSL properties before
     * sending.
     */
    protected boolean needsSSL = true;

    /**
     * Applied to the Axis stub only when the stub is created, so a change after getRAM1Webservice
     * has no effect on an existing stub.
     */
    private int webServicesTimeout = 1000 * 60; // one minute timeout
    /**
     * Only values above zero are applied, and they are set on the shared HttpClient's parameters,
     * so they also govern other clients using the same cached HttpClient.
     */
    private int uploadDownloadTimeout = -1;    

    public static final String RAMSECURE_PATH = "/RAMSecure";
    protected static final String RAM_WSDL_JSP_PATH = "/wsdl.jsp";

    /**
     * Set only by the single-argument constructor; it selects the web-service URL without
     * RAMSECURE_PATH.
     */
    boolean isAnonymous = false;
    /**
     * The servlet path of the RAM web services, relative to the server location.
     */    
    private static String RAM_WS_SERVLET = "/services/RAM1";

    /**
     * Cached result of getServerVersion; filled directly by createWebService or copied from the
     * Connections entry.
     */
    private ServerVersion serverVersion;
    private String serverVersionString;

    /**
     * The user id for the user that RAMClient will perform actions on behalf of.
     */
    private String onBehalfOfUserID = null;
    
    /**
     * Web server base path returned by the web service's getServerPath; used to prime its session
     * and to call its logout page on disconnect.
     */
    private String webServerPath;

    /**
     * Credentials are null here, so isAuthenticationRequired returns false and no credentials are
     * sent over HTTP.
     */
    protected RAMClient(URL ramLocation) {
        this(ramLocation, null, null, null);
        isAnonymous = true;
    }    

    /** Constructor for authenticated connection to DSE
     * @param ramLocation - Location of DSE
     * @param userName - Login used to connect to DSE as
     * @param password - Password used to connect to DSE as
     * @param onBehalfOfUserID - if non-null, this is the user that requests are done on behalf of
     */
    public RAMClient(URL ramLocation, String userName, String password, String onBehalfOfUserID) {
    	// Stripping the slash first keeps later concatenations such as location +
    	// "/RAMAssetAccess.jsp" from producing a double slash.
    	ramLocation = removeTrailingSlash(ramLocation);
        this.ramLocation = ramLocation;
        this.onBehalfOfUserID = onBehalfOfUserID;
        this.userName = userName;
        this.password = password;
        // HttpsURL.DEFAULT_SCHEME is "https", so this matches https locations.
        if ((new String( HttpsURL.DEFAULT_SCHEME)).equals(ramLocation.getProtocol())) {
            this.needsSSL = true;
        }
    } 

    /**
     * Remove any trailing slash from the provided URL. 
     * @param ramLocation URL to strip
     * @return the URL without a trailing slash, or the original URL if it had none
     */
    private URL removeTrailingSlash(URL ramLocation ){
		try{
			if(ramLocation != null && ramLocation.getPath() != null){
				if(ramLocation.getPath().endsWith("/")){
					String newURL = ramLocation.toString();
					newURL = newURL.substring(0, newURL.length()-1);
					ramLocation = new URL(newURL);
				}
			}
		}catch(MalformedURLException e){
			// On a MalformedURLException the URL is returned unchanged.
			logger.warn("Unable to remove trainling slash",e);
		}
		return ramLocation;
	}
    

    /**
     * Disconnect from Server
     * @param force If true, this will release clients ignoring clientRefCount if it is not null
     * @param disconnectCallback If provided this will be called when HTTP and WS both are disconnected.
     * @return True if disconnect was performed
     */
    public boolean disconnect(boolean force, Runnable disconnectCallback){
    	// The whole map is locked so the HTTP and web-service create lists for this key change
    	// together with respect to other clients.
    	Map<ConnectionInfo, Connections> connmap = getConnections();
    	boolean z;
    	synchronized(connmap){
    		// The key is rebuilt from the same four fields used when connecting, so it finds the
    		// entry this client registered in.
    		ConnectionInfo connectionInfo = new ConnectionInfo(this.ramLocation, this.userName, this.password, this.onBehalfOfUserID);
    		Connections serverConnections =  connmap.get(connectionInfo);
    		// Both disconnect steps run even when the first reports that clients remain.
    		boolean disconnectedHTTP = this.disconnectHTTP(serverConnections,force);
    		boolean disconnectedWS = this.disconnectWebServices(serverConnections,force);
    		try{
    			// The callback runs only when both create lists ended up empty, and it runs while
    			// the map lock is held; anything it throws is logged and swallowed so the result
    			// is still returned.
    			if(disconnectCallback != null && disconnectedHTTP && disconnectedWS){
    				disconnectCallback.run();
    			}
    		}catch(Throwable e){
    			logger.warn("Problem in disconnect callback",e);
    		}
    		z = (disconnectedHTTP && disconnectedWS);
    	}
    	return z;
    }
    
    /**
     * Disconnect from Server
     * @return True if disconnect was succesfful
     */
    public boolean disconnect(Runnable disconnectCallback){
    	return this.disconnect(false,disconnectCallback);
    }
    
    /**
     * Disconnect from Server
     * @return True if disconnect was succesfful
     */
    public boolean disconnect(){
    	return this.disconnect(false,null);
    }
    
    /**
     * Returns true when there is no entry or the HTTP create list is empty after this client is
     * removed. Only the last registered client (list size 1) or a forced call asks the server to
     * release licenses and logs out of the web server; a non-last client just removes itself.
     * getHTTPClient is called under the map lock already held by disconnect, which works because
     * Java monitors are reentrant.
     */
    protected boolean disconnectHTTP(Connections serverConnections, boolean force){
    	if(logger.isDebugEnabled()){
    		logger.debug("disconnectHTTP("+force+"):" + ((serverConnections == null) ? "NO connection" : "Attemping to remove this from connections")+" <<"+this.toString()+">>");
    	}
    	if(serverConnections != null){
			if(force || serverConnections.isClientInHttpClientCreateList(this)){
				if(force || serverConnections.getHttpClientCreateListSize() == 1){
					if(logger.isDebugEnabled()){
						logger.debug("disconnectHTTP("+force+"): Attempting to disconnect HTTP client..."+" <<"+this.toString()+">>");
					}
					try{
						// validateUrl throws unless the status is 200; failures are only logged at
						// debug level so the rest of the disconnect still runs.
						validateUrl(this.getReleaseLicensesURL(), this.userName, this.password, this.getHTTPClient());
						if(logger.isDebugEnabled()){
							logger.debug("disconnectHTTP("+force+"): Disconnected WEB-WAR: "+this.getReleaseLicensesURL()+" <<"+this.toString()+">>");
						}						
					}catch(RAMServiceException e){
						logger.debug("Unable to release WebServices WAR HTTP licenses",e);
					} catch (MalformedURLException e) {
						logger.debug("Unable to release WebServices WAR HTTP licenses",e);
					}
					
					if(this.webServerPath != null){
						// don't really want to have HTTPClient fail if these logout calls fail
						try{
							String webReleaseURL = this.webServerPath + (this.webServerPath.endsWith("/") ? "logout.faces" : "/logout.faces");
							validateUrl(new URL(webReleaseURL),this.userName,this.password,this.getHTTPClient());						
							if(logger.isDebugEnabled()){
								logger.debug("disconnectHTTP("+force+"): Disconnected WS-WAR: "+webReleaseURL+" <<"+this.toString()+">>");
							}
						}catch(RAMServiceException e){
							logger.debug("Unable to release Web WAR HTTP licenses",e);
						}catch(MalformedURLException e){
							logger.debug("Unable to release Web WAR HTTP licenses",e);
						}
					}

					// Only this instance's reference is dropped; the Connections entry still holds
					// the HttpClient, so a later getHTTPClient for the same key reuses it.
					client = null;
				}else{
					if(logger.isDebugEnabled()){
						logger.debug("disconnectHTTP("+force+"): Ignoring disconnect as the create-count is not back to 1"+" <<"+this.toString()+">>");
					}
				}
				// Removal happens whether or not licenses were released; a forced call also clears
				// every other client from the list.
				serverConnections.removeHttpClientCreate(this);
				if(force){
					serverConnections.clearHttpClientCreates();
				}
			}else{
				if(logger.isDebugEnabled()){
					logger.debug("disconnectHTTP("+force+"): There is no HTTP client in list "+" <<"+this.toString()+">>");
				}
			}
		}else{
			if(logger.isDebugEnabled()){
    			logger.debug("disconnectHTTP("+force+"): There are no client instances created "+" <<"+this.toString()+">>");
    		}
		}
    	return (serverConnections == null) ? true : serverConnections.getHttpClientCreateListSize() < 1;
    }
    
    
    /**
     * Same scheme as disconnectHTTP for the web-service stub: only the last registered client or a
     * forced call releases licenses, and the result is true when the create list is empty
     * afterwards.
     */
    protected boolean disconnectWebServices(Connections serverConnections, boolean force){
    	if(logger.isDebugEnabled()){
    		logger.debug("disconnectWebServices("+force+"):" + ((serverConnections == null) ? "NO connection" : "Attemping to remove this from connections")+" <<"+this.toString()+">>");
    	}
    	if(serverConnections != null && (serverConnections.isClientInWebServicesClientCreateList(this) || force) ){					
			if(force || serverConnections.getWebServicesClientCreateListSize() == 1){
				if(logger.isDebugEnabled()){
					logger.debug("disconnectWebServices("+force+"): Attempting to disconnect WS client..."+" <<"+this.toString()+">>");
				}
				try{
					// getRAM1Webservice re-adds this client if it is missing from the list, which
					// can happen on a forced call; the removal below still takes it out again.
					this.getRAM1Webservice().releaseLicenses();
					if(logger.isDebugEnabled()){
						logger.debug("disconnectWebServices("+force+"): Disconnected Webservices"+" <<"+this.toString()+">>");
					}
					// Reached only when releaseLicenses succeeds; after any failure this instance
					// keeps its stub reference.
					webService = null;
				}catch(RemoteException e){
					logger.debug("Unable to release WebServices licenses",e);
				} catch (RAMServiceException e) {
					logger.debug("Unable to release WebServices licenses",e);
				} catch (RAMException e) {
					logger.debug("Unable to release WebServices licenses",e);
				}
			}else{
				if(logger.isDebugEnabled()){
					logger.debug("disconnectWebServices("+force+"): Ignoring disconnect as the create-count is not back to 1"+" <<"+this.toString()+">>");
				}
			}
			serverConnections.removeWebServicesClientCreate(this);
			if(force){
				serverConnections.clearWebServiceClientCreates();
			}
		}else{
			if(logger.isDebugEnabled()){
    			logger.debug("disconnectWebServices("+force+"): No WS disconnect as either WS-create-count is less than 1 or there is no WS client"+" <<"+this.toString()+">>");
    		}
		}
    	return (serverConnections == null) ? true : serverConnections.getWebServicesClientCreateListSize() < 1;
    }
    
    /**
     * @return Server URL
     */
    public URL getURL() {
        return this.ramLocation;
    }

    public String getUserName(){
    	return this.userName;
    }

    public Constants getWebServiceConstants() throws RAMException, RemoteException, MalformedURLException, ServiceException{
        // The check-then-set is not under a lock, so two first callers can both fetch the
        // constants; the later assignment wins.
        if (webServiceConstants == null){
            webServiceConstants = this.getRAM1Webservice().getConstants();            
        }
        return webServiceConstants;
    }    

    /**
     * Under the map lock, reuses this instance's stub, or obtains the shared one (creating it and
     * probing the server version if needed). It then makes sure this client is in the web-service
     * create list. Failures arrive as RAMServiceException from primGetRAMWebService.
     */
    public RAM1 getRAM1Webservice() throws RAMServiceException{
    	Map<ConnectionInfo, Connections> connmap = getConnections();
        synchronized(connmap){
        	Connections serverConnections;
        	ConnectionInfo connectionInfo = new ConnectionInfo(this.ramLocation, this.userName, this.password, this.onBehalfOfUserID);
        	serverConnections =  connmap.get(connectionInfo);

        	if(this.webService == null){
        		this.webService = this.primGetRAMWebService(connectionInfo, serverConnections, connmap);
        	}
            // primGetRAMWebService may have inserted a new Connections entry, so the map is read
            // again to find it.
            if(serverConnections == null){
            	serverConnections =  connmap.get(connectionInfo);
        	}
            if(serverConnections != null){
            	// Covers a client that still holds a stub but was removed from the list, e.g. by a
            	// disconnect that did not release the stub or by a forced disconnect from another
            	// client.
            	if(this.webService != null && !serverConnections.isClientInWebServicesClientCreateList(this)){
            		if(logger.isDebugEnabled()){
            			logger.debug("A WebService client being provided, but is not in the list. Adding this client to create list.");
            		}
            		serverConnections.addWebServicesClientCreate(this);
            	}
            }
        }
        return this.webService;
    }

    /**
     * compareAndSet makes concurrent first callers agree on a single map; a map built by a losing
     * thread is discarded.
     */
    public static Map<ConnectionInfo, Connections> getConnections() {
    	if(connections.get() == null){
    		Map<ConnectionInfo,Connections> conmap =  new HashMap<ConnectionInfo,Connections>();
    		connections.compareAndSet(null, conmap);
    	}
		return connections.get();
	}
    
    /**
     * Creates the Connections entry if missing, then reuses its stub or builds one via
     * createWebService and stores it with the detected server version. Exceptions are mapped to
     * codes: 10002 for remote or service failures, 10003 when a license is available but the call
     * failed, 10004 for no license or an unparsable version, and 10005 for a malformed URL. The
     * registration at the end happens on both paths.
     */
    private RAM1 primGetRAMWebService(ConnectionInfo connectionInfo, Connections serverConnections, Map<ConnectionInfo, Connections> connmap) throws RAMServiceException{
    	if(serverConnections == null){
			if(logger.isDebugEnabled()){
				logger.debug("primGetRAMWebService(): No connection defined - created <<"+this.toString()+">>");
			}
			serverConnections = new Connections();
			connmap.put(connectionInfo, serverConnections);
		}
    	
    	RAM1 webService = serverConnections.getWebService();
    	if(webService == null){
			if(logger.isDebugEnabled()){
				logger.debug("primGetRAMWebService(): No WS-instance defined - creating one... <<"+this.toString()+">>");
			}
			
	        try {
	        	// SSL properties are updated before the stub is built so its connections pick them
	        	// up.
	        	RAMClientUtilities.updateWebServicesSSLProperties();
	        	webService = this.createWebService();
				if(logger.isDebugEnabled()){
					logger.debug("primGetRAMWebService(): No WS-instance defined - created <<"+this.toString()+">>");
				}
	        }catch(RAMServiceException e){
	            // RAMServiceException, including the 10000 compatibility failures from
	            // createWebService, is rethrown unchanged.
	            throw e;
	        }catch(NumberFormatException ieee){
	            logger.log(ERROR_LOG_LEVEL, "Not able to parse server version",ieee);
	            throw new RAMServiceException(10004, Messages.getString("RAM1AccessHTTPClient_Compatibility_UnableToDetermine"), ieee); //$NON-NLS-1$
	        }catch(RAMException e){
	            if(e.isLicenseAvailable() == true){
	                throw new RAMServiceException(10003, e.getMessage(), e);
	            }else{
	                throw new RAMServiceException(10004, Messages.getString("RAM1AccessHTTPClient_Validate_NoLicense"),e); //$NON-NLS-1$
	            }
	        }catch(RemoteException ieee){
	            logger.log(ERROR_LOG_LEVEL, "Not able to create connection to Asset Management Server", ieee); //$NON-NLS-1$
	            throw new RAMServiceException(10002, MessageFormat.format(Messages.getString("RAM1AccessHTTPClient_Error_NoServices"), ieee.getMessage()), ieee); //$NON-NLS-1$
	        }catch(MalformedURLException e){
	            throw new RAMServiceException(10005, Messages.getString("ERROR_RAMRepositoryClient_Invalid_URL"),e);
	        }catch(ServiceException e){
	        	throw new RAMServiceException(10002, Messages.getString("ERROR_RAMRepositoryClient_Invalid_URL"),e);
	        }
	        serverConnections.setWebService(webService);
	        // Stored in the entry so that clients reusing this stub can read the version in
	        // getServerVersion without probing the server again.
	        serverConnections.setServerVersion(serverVersion);
    	}else{
    		if(logger.isDebugEnabled()){
				logger.debug("primGetRAMWebService(): Reusing existing WS-instance <<"+this.toString()+">>");
			}
    	}
    	serverConnections.addWebServicesClientCreate(this);
        return webService;
	}
    
    /**
     * The first call ensures a web-service connection exists, then copies the version stored in
     * the Connections entry; the result can be null if the entry has been removed since. A
     * non-null value is cached in the field.
     */
    public ServerVersion getServerVersion() throws RAMServiceException{
    	if(this.serverVersion == null){
    		this.getRAM1Webservice();
    		ConnectionInfo connectionInfo = new ConnectionInfo(this.ramLocation,this.userName,this.password,this.onBehalfOfUserID);

    		Map<ConnectionInfo, Connections> conmap = getConnections();
    		synchronized(conmap){
    			Connections conns = conmap.get(connectionInfo);
    			this.serverVersion = (conns != null) ? conns.getServerVersion() : null;
    		}
    	}
    	
    	return this.serverVersion;
    }
    
    /**
     * This will map the Services Layer version, to the actual Asset Management Promary Product Install version
     * i.e. Services version will be 12.0.0.1, but this would be Server version 7.2.0.1
     * @param servicesVersion
     * @return The version string to use to display to user
     */
    public static String getServerDisplayVersion(String servicesVersion){
    	String display;
    	display = null;
    	if(servicesVersion != null){
    		display = serviceToProductVersionMap.containsKey(servicesVersion) ? serviceToProductVersionMap.get(servicesVersion) : "["+servicesVersion+"]"; //$NON-NLS-1$ //$NON-NLS-2$
    	}
    	return display;
    }
    
    /**
     * Cached after the first call; createWebService fills the field as well when it probes the
     * server.
     */
    public String getServerVersionString() throws RemoteException, RAMServiceException, RAMException{
    	if(this.serverVersionString == null){
    		this.serverVersionString = this.getRAM1Webservice().getVersion();
    	}
    	return this.serverVersionString;
    }

    private RAM1 createWebService()throws MalformedURLException, ServiceException, RemoteException, RAMException{
        RAM1 ramWebService = null;
        ramWebService = this.createRAMv72Client(); // Initialize as if server is latest client, and then check
        this.serverVersion = null;
        serverVersionString = ramWebService.getVersion();
        if(serverVersionString != null){
        	String client75Compatible = isClientCompatible(RICH_CLIENT_VERSION_7501,serverVersionString);
        	if(client75Compatible != null){
        		String client72Compatible = isClientCompatible(RICH_CLIENT_VERSION_72,serverVersionString);
        		if(client72Compatible != null){
        			String serverString = RAMClient.getServerDisplayVersion(serverVersionString);
        			String clientString = RAMClient.getServerDisplayVersion(RAMClient.RICH_CLIENT_VERSION_7500);
        			logger.log(Level.WARN, MessageFormat.format(Messages.getString("VERSION_ERROR_MESSAGE"), serverString, clientString)); //$NON-NLS-1$
        			throw new RAMServiceException(10000, client75Compatible);
        		}else{
        			// For a 12.0.x server a fresh v72 stub replaces the probe stub; calling
        			// getVersion on it again lets any connection failure surface here, and its
        			// result is not used.
        			ramWebService = this.createRAMv72Client();        		
        			this.serverVersion = ServerVersion.VERSION_72;
        			ramWebService.getVersion();
        		}
        	}else{
        		this.serverVersion = ServerVersion.VERSION_75;
        		// For VERSION_75 the probe stub itself is kept and called once more, so a failure
        		// surfaces here.
        		ramWebService.getVersion();
        	}
        }else{
        	throw new RAMServiceException(10000, "Unable to determine server compatibility as it provides no version");
        }

        return ramWebService;
    }

    /**
     * Builds a v711 stub with the same URL, credential, timeout and on-behalf-of setup as
     * createRAMv72Client, wrapped in RAMv711.
     */
    private RAM1 createRAMv711Client()throws MalformedURLException, ServiceException{
        RAM1ServiceLocator locator = new RAM1ServiceLocator(); 

        URL wsURL;
        if(this.isAnonymous == false){
            wsURL = new URL(this.ramLocation.toString()+RAMSECURE_PATH+RAM_WS_SERVLET);
        }else{
            wsURL = new URL(this.ramLocation.toString()+RAM_WS_SERVLET);
        }
        
        com.ibm.ram.repository.web.ws.core.v711.RAM1 ramv711 = locator.getRAM1(wsURL);  
        if(ramv711 instanceof Stub){
            this.updateWebServiceProperties((Stub)ramv711, this.userName, this.password, this.getWebServicesTimeout());
        }
        if(ramv711 instanceof org.apache.axis.client.Stub){
            org.apache.axis.client.Stub stub = (org.apache.axis.client.Stub)ramv711;
            
            if(!StringUtils.isBlank(this.getOnBehalfOfUserID())){
                stub._setProperty("com.ibm.ram.asuser", this.getOnBehalfOfUserID());
            }
        }
        return new RAMv711(ramv711);
    }
    
    private RAM1 createRAMv72Client()throws MalformedURLException, ServiceException{
        com.ibm.ram.repository.web.ws.core.v72.RAM1ServiceLocator locator = new com.ibm.ram.repository.web.ws.core.v72.RAM1ServiceLocator();

        URL wsURL;
        if(this.isAnonymous == false){
            wsURL = new URL(this.ramLocation.toString()+RAMSECURE_PATH+RAM_WS_SERVLET);
        }else{
            wsURL = new URL(this.ramLocation.toString()+RAM_WS_SERVLET);
        }
        
        com.ibm.ram.repository.web.ws.core.v72.RAM1 ramv72 = locator.getRAM1(wsURL);  
        // Credentials and the timeout are applied through the standard JAX-RPC Stub properties in
        // updateWebServiceProperties.
        if(ramv72 instanceof Stub){
            this.updateWebServiceProperties((Stub)ramv72, this.userName, this.password, this.getWebServicesTimeout());
        }
        if(ramv72 instanceof org.apache.axis.client.Stub){
            org.apache.axis.client.Stub stub = (org.apache.axis.client.Stub)ramv72;
            
            // The on-behalf-of user is set as a stub property only when it is not blank;
            // createHTTPClient sends the same name as an HTTP header.
            if(!StringUtils.isBlank(this.getOnBehalfOfUserID())){
                stub._setProperty("com.ibm.ram.asuser", this.getOnBehalfOfUserID());
            }
        }
        return new RAMv72(ramv72);
    }

    /**
     * Same construction as createRAMv72Client against the v71 service classes, wrapped in RAMv71.
     */
    private RAM1 createRAMv71Client()throws MalformedURLException, ServiceException{
        com.ibm.ram.repository.web.ws.core.v71.RAM1ServiceLocator locator = new com.ibm.ram.repository.web.ws.core.v71.RAM1ServiceLocator();

        URL wsURL;
        if(this.isAnonymous == false){
            wsURL = new URL(this.ramLocation.toString()+RAMSECURE_PATH+RAM_WS_SERVLET);
        }else{
            wsURL = new URL(this.ramLocation.toString()+RAM_WS_SERVLET);
        }
        
        com.ibm.ram.repository.web.ws.core.v71.RAM1 ramv71 = locator.getRAM1(wsURL);  
        if(ramv71 instanceof Stub){
            this.updateWebServiceProperties((Stub)ramv71, this.userName, this.password, this.getWebServicesTimeout());
        }
        if(ramv71 instanceof org.apache.axis.client.Stub){
            org.apache.axis.client.Stub stub = (org.apache.axis.client.Stub)ramv71;
            
            if(!StringUtils.isBlank(this.getOnBehalfOfUserID())){
                stub._setProperty("com.ibm.ram.asuser", this.getOnBehalfOfUserID());
            }
        }
        return new RAMv71(ramv71);
    }

    /**
     * Runs a GET on the shared client and returns the open body stream without releasing the
     * method. With Commons HttpClient the pooled connection is freed only once the caller reads
     * the stream to the end or closes it. Credentials and preemptive authentication are set on the
     * shared client state, so they stay in place for later requests as well.
     */
    public Response getURL(URL url, boolean followRedirects) throws IOException{
    	HttpClient client = this.getHTTPClient();
        GetMethod getAssetMethod = new GetMethod(url.toExternalForm());
        if(this.isAuthenticationRequired()){
            getAssetMethod.setDoAuthentication(true);
            client.getState().setCredentials(getAuthScope(url), new UsernamePasswordCredentials(this.userName, this.password));
            client.getParams().setAuthenticationPreemptive(true);	
        }

        // Any value of zero or more becomes the socket timeout for this request only; a negative
        // value leaves the client default.
        int urlDownloadTimeout = RAMClientUtilities.getURLDownloadTimeout(url.toString());
        if(urlDownloadTimeout > -1){
            getAssetMethod.getParams().setSoTimeout(urlDownloadTimeout);
        }

        getAssetMethod.setFollowRedirects(followRedirects);
        
        Response r = new Response();
        r.code = client.executeMethod(getAssetMethod);
        r.is = getAssetMethod.getResponseBodyAsStream();
        r.headers = getHeaders(getAssetMethod);
        // Cookies are collected from both request and response headers; see getCookies.
        r.cookies = getCookies(getAssetMethod);
        
        return r;
    }
    
    /**
     * Splits on ';', so cookie attributes become entries too: "JSESSIONID=x; Path=/" adds
     * "JSESSIONID=x" and " Path=/", with the leading space kept. Values already present in the
     * list are skipped.
     */
    private static void populateSplitCookies(String cookie, List<String> list){
    	if(cookie != null){
    		String[] split = cookie.split(";");    		if(split != null){
    			for(int sc = 0; sc < split.length; sc++){
    				if(list.contains(split[sc]) == false){
    					list.add(split[sc]);
    				}
    			}
    			return;
    		}
    	}
    	return;
    }
    
    /**
     * Scans both the request and response headers for cookie and set-cookie, ignoring case, and
     * returns null instead of an empty list when nothing was found.
     */
    private static List<String> getCookies(HttpMethod method){
    	List<String> cookies = new ArrayList<String>();
    	if(method != null){
    		Header[] headers = method.getRequestHeaders();
    		if(headers != null){
    			for(int hc = 0; hc < headers.length; hc++){
    				if("set-cookie".equalsIgnoreCase(headers[hc].getName())){
    					populateSplitCookies(headers[hc].getValue(), cookies);
    				}else if("cookie".equalsIgnoreCase(headers[hc].getName())){
    					populateSplitCookies(headers[hc].getValue(), cookies);
    				}
    			}
    		}
    		headers = method.getResponseHeaders();
    		if(headers != null){
    			for(int hc = 0; hc < headers.length; hc++){
    				if("set-cookie".equalsIgnoreCase(headers[hc].getName())){
    					populateSplitCookies(headers[hc].getValue(), cookies);
    				}else if("cookie".equalsIgnoreCase(headers[hc].getName())){
    					populateSplitCookies(headers[hc].getValue(), cookies);
    				}
    			}
    		}
    	}
    	return (cookies.isEmpty()) ? null : cookies;
    }
    
    /**
     * Only response headers are read. The map is keyed by the exact header name, so a repeated
     * header such as Set-Cookie keeps only its last value.
     */
    private static HashMap<String, String> getHeaders(HttpMethod getAssetMethod) {
        HashMap<String,String> headers = new HashMap<String,String>();
        Header[] responseHeaders = getAssetMethod.getResponseHeaders();
        if(responseHeaders != null){
            for (int hc = 0; hc < responseHeaders.length; hc++) {
                headers.put(responseHeaders[hc].getName(),responseHeaders[hc].getValue());
            }
            return headers;
        }
        return headers;
    }

    /**
     * Non-200 responses return null, and their stream is closed so the connection is released.
     */
    public InputStream getInputStream(URL url) throws IOException{
        InputStream is = null;
        Response response = this.getURL(url,true);
        if(200 == response.code){
            is = response.is;
        }else{
            is = null;
            if(response.is != null){
                response.is.close();
            }
        }
        return is;
    }
    

    /**
     * Never throws: transport errors become code 10002 and non-200 statuses become an exception
     * with the HTTP code, both returned through getException. Content length is -1 when the header
     * is missing or unparsable. The GET is not released here, so callers should call
     * releaseConnection whatever the outcome.
     */
    public DownloadRequest download(String uri){
    	HttpClient client = getHTTPClient();
        long size = -1;
        InputStream is = null;
        RAMServiceException rame = null;
        GetMethod getAssetMethod = new GetMethod(uri);
        try{
            if(this.isAuthenticationRequired()){
                getAssetMethod.setDoAuthentication(true);
                // Credentials are scoped to the host and port parsed from the request URI; a URI
                // parse failure is an IOException and is handled below.
                client.getState().setCredentials(new AuthScope(getAssetMethod.getURI().getHost(), getAssetMethod.getURI().getPort()), new UsernamePasswordCredentials(this.userName, this.password));
                client.getParams().setAuthenticationPreemptive(true);	
            }

            int statusCode = client.executeMethod(getAssetMethod);
            
            Header responseHeader = getAssetMethod.getResponseHeader("Content-Length");
            if(responseHeader != null){
                try{
                    size = Long.parseLong(responseHeader.getValue());
                }catch(NumberFormatException e){
                    size = -1;
                }
            }
            
            if(200 == statusCode){
                is = getAssetMethod.getResponseBodyAsStream();
                
            }else {
                is = null;
                // e.g. a 404 gives the message "Not Found" followed by CRLF and the whole response
                // body, which is read into memory here.
                rame = new RAMServiceException(statusCode,HttpStatus.getStatusText(statusCode)+"\r\n"+getAssetMethod.getResponseBodyAsString());
            }
        }catch(HttpException e){
        	String message = e.getMessage();
            if(message == null){
            	message = "Error in transport medium trying to communicate with server";
            }
        	rame = new RAMServiceException(10002, message, e);
        } catch (IOException e) {
        	String message = e.getMessage();
            if(message == null){
            	message = "Error in transport medium trying to communicate with server";
            }
        	rame = new RAMServiceException(10002, message, e);
		}
        // Final copies let the anonymous DownloadRequest capture the results.
        final RAMServiceException exception = rame;
        final long fileSize = size;
        final InputStream fis = is; 
        
        return new DownloadRequest(){            
            @Override
            public long getContentLength() {
                return fileSize;
            }

            @Override
            public InputStream getInputStream() throws IOException {               
                return fis;
            }

            @Override
            public void releaseConnection(){
                getAssetMethod.releaseConnection();
            }

            @Override
            public RAMServiceException getException() {                
                return exception;
            }
        };
    }

    /**
     * Mirrors getRAM1Webservice for the HTTP transport. Building the first HttpClient also calls
     * getWebServerPath, so it opens a web-service connection as well; the nested lock is the same
     * monitor and is simply re-entered.
     */
    public HttpClient getHTTPClient(){
        Map<ConnectionInfo, Connections> connmap = getConnections();
        synchronized(connmap){
        	Connections serverConnections;
        	ConnectionInfo connectionInfo = new ConnectionInfo(this.ramLocation,this.userName,this.password,this.onBehalfOfUserID);
        	serverConnections =  connmap.get(connectionInfo);

        	if(this.client == null){
        		this.client = this.primGetHTTPClient(connectionInfo, serverConnections, connmap);        		
        	}
            // primGetHTTPClient may have added the entry, so it is looked up again.
            if(serverConnections == null){
            	serverConnections =  connmap.get(connectionInfo);
        	}
            if(serverConnections != null){
            	// Re-registers a client that still holds an HttpClient but was taken out of the
            	// list by an earlier disconnect.
            	if(this.client != null && !serverConnections.isClientInHttpClientCreateList(this)){
            		if(logger.isDebugEnabled()){
            			logger.debug("A HTTP client being provided, but is not in the list. Adding this client to create list.");
            		}
            		serverConnections.addHttpClientCreate(this);
            	}
            }
        }
        return this.client;
    }
    
    public RESTClient getRestClient() throws RAMServiceException{
    	// A new RESTClient wrapping this instance is returned on every call.
    	RESTClient client = new RESTClient(this);
    	return client;
    }

    /**
     * Force the http and webservices clients to be re-initialized
     */
    private void discardTransportClients(){
      // Removes this key's entry and clears its transports, so the next lookup by any client with
      // this key builds new ones. This instance's own client and webService fields are not changed
      // here.
      ConnectionInfo connectionInfo = new ConnectionInfo(this.ramLocation, this.userName, this.password, this.onBehalfOfUserID);
      Map<ConnectionInfo, Connections> connmap = getConnections();
        synchronized(connmap){
            Connections serverConnections = connmap.get(connectionInfo);
            if(serverConnections != null){
                serverConnections.setHttpClient(null);
                serverConnections.setWebService(null);
                connmap.remove(connectionInfo);
                serverConnections = null;
            }
        }
    }

    /**
     * Order matters: SSL properties first, then the web server path (a web-service call, made
     * under the map lock), then the entry and the shared HttpClient. Sessions are primed only when
     * no client is registered yet for this key, and the client is registered last so that the size
     * check above sees the count before this client is added.
     */
    private HttpClient primGetHTTPClient(ConnectionInfo connectionInfo, Connections serverConnections, Map<ConnectionInfo, Connections> connmap){
    	HttpClient client = null;

        if(this.needsSSL){
            RAMClientUtilities.updateHTTPClientSSLProperties();
        }

    	// Called for its side effect of filling webServerPath, which the priming step below reads.
    	this.getWebServerPath();
    	
    	if(serverConnections == null){
			if(logger.isDebugEnabled()){
				logger.debug("primGetHTTPClient(): No connection defined - created <<"+this.toString()+">>");
			}
			serverConnections = new Connections();
			connmap.put(connectionInfo, serverConnections);
		}
    	
    	client = serverConnections.getHttpClient();
    	if(client == null){
			if(logger.isDebugEnabled()){
				logger.debug("primGetHTTPClient(): No HTTP-client defined - creating... <<"+this.toString()+">>");
			}
			client = this.createHTTPClient();
			serverConnections.setHttpClient(client);
			
    	}else{
    		if(logger.isDebugEnabled()){
				logger.debug("primGetHTTPClient(): Reusing existing HTTP-client <<"+this.toString()+">>");
			}
    	}
    	
    	// An empty list means this is the first client for the key, or all earlier ones have
    	// disconnected, so the sessions are primed with authenticated GETs.
    	if(serverConnections.getHttpClientCreateListSize() == 0){
    		if(logger.isDebugEnabled()){
				logger.debug("primGetHTTPClient(): First HTTP-client being created.. going to prime their sessions <<"+this.toString()+">>");
			}
	        try{
	          validateUrl(new URL(this.ramLocation.toString()), this.userName, this.password, client);           
	          if(logger.isDebugEnabled()){
					logger.debug("primGetHTTPClient(): Primed session at: "+this.ramLocation+" <<"+this.toString()+">>");
				}
	        }catch(RAMServiceException e){
	            logger.warn("Unable to prime HTTP client with session",e);
	        }catch(MalformedURLException e){
	            logger.warn("Unable to prime HTTP client with session",e);
	        }
	        if(this.serverVersionString == null || this.serverVersionString.equals(RAMClient.RICH_CLIENT_VERSION_7202)){
	            try{
	                validateUrl(new URL(this.ramLocation.toString()), this.userName, this.password, client);           
	                if(logger.isDebugEnabled()){
						logger.debug("primGetHTTPClient(): Primed session at: "+this.ramLocation+" <<"+this.toString()+">>");
					}
	            }catch(RAMServiceException e){
	                logger.warn("Unable to prime HTTP client with session",e);
	            }catch(MalformedURLException e){
	                logger.warn("Unable to prime HTTP client with session",e);
	            }
	        }
	        if(this.webServerPath != null){
	        	// failing to prime the web server session is only logged
	    		try{
	                validateUrl(new URL(this.webServerPath), this.userName, this.password, client);           
	                if(logger.isDebugEnabled()){
	                	logger.debug("primGetHTTPClient(): Primed session at: "+this.webServerPath+" <<"+this.toString()+">>");
	                }
	            }catch(RAMServiceException e){
	                logger.warn("Unable to prime HTTP client with session",e);
	            }catch(MalformedURLException e){
	                logger.warn("Unable to prime HTTP client with session",e);
	            }
	        }
    	}
        
        serverConnections.addHttpClientCreate(this);
        
        return client;
    }

    /** 
     * Retrieve the WebServices timeout that is set
     * 
     * <p>Default will be 1 minute</p>
     * 
     * @see RAMClient#setWebServicesTimeout(int)
     * 
     * @return number of ms to wait for a timeout
     */
    public int getWebServicesTimeout(){
        return this.webServicesTimeout;
    }    
    

    /** 
     * Set the number of ms to wait before causing a timeout
     * 
     * <p>Default will be 1 minute</p>
     * 
     * <p>This should be set before getting a RAM1 sei if you are changing it's value</p>
     * 
     * @param webServicesTimeout - the number ms to wait
     */
    public void setWebServicesTimeout(int webServicesTimeout){
        this.webServicesTimeout = webServicesTimeout;
    }

    /**
     * Credentials are set only for a non-empty user name. Axis stubs also get the timeout and keep
     * their HTTP session between calls. The redirect property is set on every stub, Axis or not.
     */
    private void updateWebServiceProperties(Stub ramWebService, String userName, String password, int timeout) {
        if(ramWebService != null){
            Stub testStub = ramWebService;

            if(userName != null && userName.length() > 0){
                testStub._setProperty("javax.xml.rpc.security.auth.username", userName); //$NON-NLS-1$
                testStub._setProperty("javax.xml.rpc.security.auth.password", password); //$NON-NLS-1$
            }

            if(testStub instanceof org.apache.axis.client.Stub){
                org.apache.axis.client.Stub axisStub = (org.apache.axis.client.Stub)testStub;
                // Make sure to use SESSION cookies rather than AUTH STRING
                axisStub.setTimeout(timeout);
                axisStub.setMaintainSession(true);
            }

            // Turn on the HTTP redirect 
            testStub._setProperty("com.ibm.wsspi.webservices.Constants.HTTP_REDIRECT_ENABLED", Boolean.TRUE);
        }
    }

    /**
     * Returns quietly when nothing is cached or when the location or user name is null, so entries
     * for anonymous clients cannot be removed through this method. Removal does not release
     * licenses or change create lists, and instances that already hold transports keep them.
     */
    public static void removeCachedConnection(URL ramLocation, String userName, String password, String onBehalfOfUserID){
        if(connections.get() == null){
            return;   
        }
        if(ramLocation == null){
            return;
        }
        if(userName == null){
            return;
        }
        ConnectionInfo connectionInfo = new ConnectionInfo(ramLocation, userName, password, onBehalfOfUserID);
        Map<ConnectionInfo, Connections> conmap = getConnections();
        synchronized(conmap){
            conmap.remove(connectionInfo);
        }
    }
    
    private static String isClientCompatible(String clientVersion, String serverVersion){
        boolean isCompatible = false;
        String message = null;
        if(clientVersion != null && serverVersion != null){
        	String[] serverVersionNumbers = serverVersion.split("\\.");
            String[] clientVersionNumbers = clientVersion.split("\\.");
            // Strings without exactly four dot-separated parts skip the comparison and end with
            // the unable-to-determine message below.
            if(serverVersionNumbers != null && serverVersionNumbers.length == 4 && 
                    clientVersionNumbers != null && clientVersionNumbers.length == 4){
                try{
                    int serverMajor = Integer.parseInt(serverVersionNumbers[0]);
                    int serverMinor = Integer.parseInt(serverVersionNumbers[1]);
                    int serverService = Integer.parseInt(serverVersionNumbers[2]);
                    int clientMajor = Integer.parseInt(clientVersionNumbers[0]);
                    int clientMinor = Integer.parseInt(clientVersionNumbers[1]);
                    int clientService = Integer.parseInt(clientVersionNumbers[2]);

                    if(serverMajor == clientMajor && serverMinor == clientMinor && serverService >= clientService){
                        isCompatible = true;
                        message = null;
                    }else{
                        isCompatible = false;
                        boolean isClientDownLevel = false;
                        if(clientMajor < serverMajor){
                            isClientDownLevel = true;
                        }else if(clientMajor > serverMajor){
                            isClientDownLevel = false;
                        }else{// major versions match
                            if(clientMinor < serverMinor){
                                isClientDownLevel = true;
                            }else if(clientMinor > serverMinor){
                                isClientDownLevel = false;
                            }else{// minor versions match and clientService <= serverService (so it is upLevel/Uptodate)
                                isClientDownLevel = false;
                            }
                        }
                        message = isClientDownLevel ? Messages.getString("RAM1AccessHTTPClient_Compatibility_Client_Downlevel") : Messages.getString("RAM1AccessHTTPClient_Compatibility_Client_Uplevel"); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                }catch(NumberFormatException e){
                    logger.log(Level.WARN, Messages.getString("RAM1AccessHTTPClient_Compatibility_UnableToDetermine"), e);
                    isCompatible = false;
                    message = Messages.getString("RAM1AccessHTTPClient_Compatibility_UnableToDetermine");
                }
            }
        }
        

        // Makes sure every incompatible outcome, including null or malformed input, carries a
        // message.
        if(!isCompatible && message == null){
            message = Messages.getString("RAM1AccessHTTPClient_Compatibility_UnableToDetermine"); //$NON-NLS-1$
        }
        if(isCompatible){
            message = null;
        }
        return message;
    }

    protected boolean isAuthenticationRequired(){
            // Empty strings still count, so only a null user name or password turns off
            // credentials and the RAMSECURE_PATH prefix in the URLs built below.
            boolean isAuthRequired = this.userName != null && this.password != null;
            return isAuthRequired;
    }

    private static AuthScope getAuthScope(URL url){
        // A URL with no explicit port gives port -1, which AuthScope treats as any port.
        return new AuthScope(url.getHost(), url.getPort());
    }

    public URL getAssetDownloadURL(String guid, String version, boolean pendingAsset)throws MalformedURLException{
        URL downloadURL = this.ramLocation;
        if(this.isAuthenticationRequired()){
            downloadURL = new URL(downloadURL.toString()+RAMSECURE_PATH);
        }
        String assetIdEnc = JAXButil.urlEncode(guid);
        String assetVersionEnc = JAXButil.urlEncode(version);
        String args = "assetid=" + assetIdEnc +"&version=" + assetVersionEnc + "&pending="+pendingAsset; //$NON-NLS-1$ //$NON-NLS-2$
        downloadURL = new URL(downloadURL.toString()+"/RAMAssetAccess.jsp?"+args); //$NON-NLS-1$
        return downloadURL;
    }
    
    private URL getReleaseLicensesURL()throws MalformedURLException {
        URL releaseLicensesURL = this.ramLocation;
        if(this.isAuthenticationRequired()){
            releaseLicensesURL = new URL(releaseLicensesURL.toString() + RAMSECURE_PATH);
        }
        // The query is a bare releaseLicenses flag without a value; disconnectHTTP sends a GET to
        // this URL.
        releaseLicensesURL = new URL(releaseLicensesURL.toString() + "/RAMAssetAccess.jsp?releaseLicenses");        
        return releaseLicensesURL;
    }

    /**
     * Shape is location[/RAMSecure]/artifact/[submission/]<encoded id>/<encoded version>/<path>,
     * with the artifact path encoded through urlEncodePathSegments instead of urlEncode.
     */
    public URL getArtifactDownloadURL(String artifactPath,String assetId,String assetVersion, boolean pendingAsset) throws MalformedURLException{
        URL downloadURL = this.ramLocation;
        if(this.isAuthenticationRequired()){
            downloadURL = new URL(downloadURL.toString()+RAMSECURE_PATH);
        }
        String assetIdEnc = JAXButil.urlEncode(assetId);
        String assetVersionEnc = JAXButil.urlEncode(assetVersion);

        String artifactPathEnc = JAXButil.urlEncodePathSegments(artifactPath);

        downloadURL = new URL(downloadURL+"/"+"artifact"+ (pendingAsset ? "/submission/" : "/")  +  assetIdEnc +"/" + assetVersionEnc + "/"+artifactPathEnc);

        return downloadURL;
    }
    
    /**
     * Unlike download(String), failures are thrown. A non-200 status carries the HTTP code and the
     * response body in the message. With requireZipContent, a 200 whose content type is not
     * application/zip is rejected as well. On success the caller reads the live body and must call
     * releaseConnection; getContentLength returns -1 when the server sent no length.
     */
    public DownloadRequest downloadAsset(URL downloadURL, boolean requireZipContent) throws RAMServiceException{
        HttpClient client = this.getHTTPClient();
        GetMethod getAssetMethod = new GetMethod(downloadURL.toExternalForm());
        if(this.isAuthenticationRequired()){
            getAssetMethod.setDoAuthentication(true);
            client.getState().setCredentials(getAuthScope(downloadURL), new UsernamePasswordCredentials(this.userName, this.password));
            client.getParams().setAuthenticationPreemptive(true);
        }
        
        // This sets the timeout on the shared client's parameters, not on this one request.
        if(this.getUploadDownloadTimeout() > 0){
            client.getParams().setSoTimeout(this.getUploadDownloadTimeout());
        }
        
        try{            
            int statusCode = client.executeMethod(getAssetMethod);
            if(200 != statusCode){
                String message = MessageFormat.format(Messages.getString("RAM1AccessHTTPClient_Downloading_Error_Reason"), HttpStatus.getStatusText(statusCode), StringUtils.getStreamAsString(getAssetMethod.getResponseBodyAsStream())); //$NON-NLS-1$
                logger.warn("HTTP Error trying to download: " + message);                
                throw new RAMServiceException(statusCode, message);
                
            }else if(requireZipContent && !this.isZipContentType(getAssetMethod)){
                String message = MessageFormat.format(Messages.getString("RAM1AccessHTTPClient_Downloading_Error"),StringUtils.getStreamAsString(getAssetMethod.getResponseBodyAsStream())); //$NON-NLS-1$ 
                throw new RAMServiceException(statusCode, message);
            }else{
                return new DownloadRequest(){

                    @Override
                    public InputStream getInputStream() throws IOException {
                        return getAssetMethod.getResponseBodyAsStream();
                    }

                    @Override
                    public void releaseConnection() {
                        getAssetMethod.releaseConnection();
                    }

                    @Override
                    public long getContentLength() {
                        return getAssetMethod.getResponseContentLength();
                    }

                    @Override
                    public RAMServiceException getException() {
                        return null;
                    }};
            }
        }catch(HttpException e){
        	String message = e.getMessage();
            if(message == null){
            	message = "Error in transport medium trying to communicate with server";
            }
            throw new RAMServiceException(10002, message, e);
        }catch(IOException e){
        	String message = e.getMessage();
            if(message == null){
            	message = "Error in transport medium trying to communicate with server";
            }
            throw new RAMServiceException(10002, message, e);
        }
    }

    /**
     * The pool allows HTTPCLIENT_MAX_CONNECTIONS per host and in total. The overridden
     * executeMethod adds the on-behalf-of header from the RAMClient that created this HttpClient,
     * and every single-argument executeMethod call in this class passes through it. The GETs at
     * the end prime a session on the new client; failures are only logged.
     */
    private HttpClient createHTTPClient(){
        MultiThreadedHttpConnectionManager httpConnectionManager = new MultiThreadedHttpConnectionManager();
        HttpConnectionManagerParams params = httpConnectionManager.getParams();
        params.setDefaultMaxConnectionsPerHost(HTTPCLIENT_MAX_CONNECTIONS);
        params.setMaxTotalConnections(HTTPCLIENT_MAX_CONNECTIONS);

        HttpClient client = new HttpClient(httpConnectionManager) {
            /* (non-Javadoc)
             * @see org.apache.commons.httpclient.HttpClient#executeMethod(org.apache.commons.httpclient.HttpMethod)
             */
            @Override
            public int executeMethod(HttpMethod method) throws IOException,HttpException {
                if(!StringUtils.isBlank(getOnBehalfOfUserID())){
                    method.addRequestHeader("com.ibm.ram.asuser", getOnBehalfOfUserID());
                }
                return super.executeMethod(method);
            }
        };
        
        try{
            validateUrl(new URL(this.ramLocation.toString()), this.userName, this.password, client);            
        }catch(RAMServiceException e){
            logger.warn("Unable to prime HTTP client with session",e);
        }catch(MalformedURLException e){
            logger.warn("Unable to prime HTTP client with session",e);
        }
        if(this.serverVersionString == null || this.serverVersionString.equals(RAMClient.RICH_CLIENT_VERSION_7202)){
            try{
                validateUrl(new URL(this.ramLocation.toString()), this.userName, this.password, client);            
            }catch(RAMServiceException e){
                logger.warn("Unable to prime HTTP client with session",e);
            }catch(MalformedURLException e){
                logger.warn("Unable to prime HTTP client with session",e);
            }
        }
        return client;
    }

    /**
     * Any parameters after ';' are dropped and case is ignored, so "Application/ZIP; charset=x" is
     * accepted; a missing header means false.
     */
    private boolean isZipContentType(GetMethod getAssetMethod) {
        Header contentTypeHeader = getAssetMethod.getResponseHeader("content-type"); //$NON-NLS-1$
        if(contentTypeHeader != null){
            String contentType = contentTypeHeader.getValue().trim();
            int semicolonIndex = contentType.indexOf(';');
            if(semicolonIndex > -1 && semicolonIndex < contentType.length()){
                contentType = contentType.substring(0,semicolonIndex);
            }
            if(contentType.equalsIgnoreCase("application/zip")){ //$NON-NLS-1$
                return true;
            }
        }
        return false;
    }

   /**
    * Reads the manifest.rmd entry of the archive as UTF-8 text, 4096 characters at a time.
    */
   private String getAssetManifest(File assetFile) throws IOException {
        ZipFile zipFile = new ZipFile(assetFile);
        ZipEntry manifestEntry = zipFile.getEntry("manifest.rmd"); //$NON-NLS-1$
        InputStream is = zipFile.getInputStream(manifestEntry);
        InputStreamReader reader = new InputStreamReader(is, "UTF-8"); //$NON-NLS-1$
        StringBuffer buff = new StringBuffer();
        char[] content = new char[4096];
        int read = reader.read(content);
        while(read > -1){
            buff.append(content, 0, read);
            read = reader.read(content);
        }
        is.close();
        return buff.toString();
    }

    private URL getAssetUploadURL() throws MalformedURLException {
        URL uploadURL = this.ramLocation;
        if(this.isAuthenticationRequired()){
            uploadURL = new URL(uploadURL.toString()+RAMSECURE_PATH);
        }

        uploadURL = new URL(uploadURL.toString()+"/RAMAssetAccess.jsp"); //$NON-NLS-1$

        return uploadURL;
    }

    /**
     * The manifest is read from the zip and the same zip is then sent as the asset file; an
     * IOException while reading it becomes code 10002.
     */
    public UploadResponse uploadAsset(File zippedFile, int assetGroupID, String stateOption, String userAssetTags, boolean isDelta, boolean isUpdate, String updateComment, String updateOriginalGUID, String updateOriginalVersion, boolean keepOlderAssetVersion, boolean updatePendingAsset, String[] newOwnerIDs, FilePartWithProgress.IUploadProgress uploadProgressMonitor) throws RAMServiceException, FileNotFoundException {
        try{
            String serializedAsset = this.getAssetManifest(zippedFile);
            return this.uploadAsset(serializedAsset, zippedFile, assetGroupID, stateOption, userAssetTags, isDelta, isUpdate, updateComment, updateOriginalGUID, updateOriginalVersion,
                    keepOlderAssetVersion, updatePendingAsset, newOwnerIDs,uploadProgressMonitor);
        }catch(IOException e){
        	String message = e.getMessage();
            if(message == null){
            	message = "Error in transport medium trying to communicate with server";
            }
            throw new RAMServiceException(10002, message,e);
        }
    }

    /**
     * Builds a multipart POST of the manifest, group, options and optional file, sends it while a
     * helper thread watches for cancellation, then turns the reply into an UploadResponse. A
     * non-200 reply throws with the HTTP status as its code; transport failures, including an
     * abort after cancellation, become 10002.
     */
    public UploadResponse uploadAsset(String serializedAsset, File artifacts, int assetGroupID, String stateOption, String userAssetTags, boolean isDelta, boolean isUpdate, String updateComment, String updateOriginalGUID, String updateOriginalVersion, boolean keepOlderAssetVersion, boolean updatePendingAsset, String[] newOwnerIDs, final FilePartWithProgress.IUploadProgress uploadProgressMonitor) throws RAMServiceException, FileNotFoundException {
        try {
            long lastModified = -1;
            // This may open the web-service connection; for VERSION_71 servers the default profile
            // namespace in the manifest is rewritten before sending.
            ServerVersion version = getServerVersion();
            if(ServerVersion.VERSION_71.equals(version)){
                serializedAsset = Utilitiesv71.getFixedDefaultProfileNamespace(serializedAsset);
            }

            URL uploadURL = this.getAssetUploadURL();
            
            List partsList = new ArrayList();
            String utfEncoding = "UTF-8"; //$NON-NLS-1$
            StringPart serializedManifestPart = new StringPart("serializedAsset", serializedAsset,utfEncoding);
            partsList.add(serializedManifestPart);
                        
            StringPart groupIDPart = new StringPart("assetGroup", Integer.toString(assetGroupID),utfEncoding);
            partsList.add(groupIDPart);
            
            // IDs are trimmed and joined with commas, e.g. {" a ", "b"} becomes "a,b".
            if(newOwnerIDs != null && newOwnerIDs.length > 0){
                StringBuffer newOwnerIDsBuffer = new StringBuffer();            
                for (int oidc = 0; oidc < newOwnerIDs.length; oidc++) {
                    newOwnerIDsBuffer.append(newOwnerIDs[oidc].trim());
                    if(oidc < newOwnerIDs.length - 1){
                        newOwnerIDsBuffer.append(","); //$NON-NLS-1$
                    }
                }                
                StringPart newOwnerIDPart = new StringPart("assetOwnerIDs", newOwnerIDsBuffer.toString(),utfEncoding);
                partsList.add(newOwnerIDPart);
            }
            
            // Wraps the file so uploadProgressMonitor receives progress while it is sent.
            if(artifacts != null){
                FilePartWithProgress assetFilePart = new FilePartWithProgress("assetFile",artifacts,uploadProgressMonitor);
                partsList.add(assetFilePart);
            }
            
            if(stateOption != null){
                StringPart stateOptionPart = new StringPart("stateOption", stateOption,utfEncoding);
                partsList.add(stateOptionPart);  
            }
            
            // Boolean options are sent as "on" and are left out when false, except the two update
            // options below, which send "off".
            if(isDelta){
                StringPart isDeltaPart = new StringPart("isDelta", "on",utfEncoding);
                partsList.add(isDeltaPart);  
            }

            if(isUpdate){
                StringPart isUpdatePart = new StringPart("isUpdate", "on",utfEncoding);
                partsList.add(isUpdatePart);  
                
                if(updateComment != null && updateComment.length() > 0){
                    StringPart updateCommentPart = new StringPart("updateComment", updateComment,utfEncoding);
                    partsList.add(updateCommentPart);
                }
                StringPart updateOriginalGUIDPart = new StringPart("updateOriginalGUID", updateOriginalGUID,utfEncoding);
                partsList.add(updateOriginalGUIDPart);
                
                StringPart updateOriginalVersionPart = new StringPart("updateOriginalVersion", updateOriginalVersion,utfEncoding);
                partsList.add(updateOriginalVersionPart);

                String keepOlderAssetVersionValue = keepOlderAssetVersion ? "on" : "off";
                StringPart keepOlderAssetVersionPart = new StringPart("isKeepOldAssetVersion", keepOlderAssetVersionValue,utfEncoding);
                partsList.add(keepOlderAssetVersionPart);

                String updatePendingAssetValue = updatePendingAsset ? "on" : "off";
                StringPart updatePendingAssetPart = new StringPart("updateOriginalSubmission", updatePendingAssetValue,utfEncoding);
                partsList.add(updatePendingAssetPart);
            }
            
            // The tags part is always added, unlike the optional parts above.
            StringPart userAssetTagsPart = new StringPart("userAssetTags", userAssetTags,utfEncoding);
            partsList.add(userAssetTagsPart);

            final Part[] parts = (Part[]) partsList.toArray(new Part[partsList.size()]);

            final PostMethod filePost = new PostMethod(uploadURL.toExternalForm());
            filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));
            // The body is sent with chunked transfer encoding rather than a Content-Length.
            filePost.setContentChunked(true);
            
            HttpClient client = this.getHTTPClient();
            if(this.isAuthenticationRequired()){
                client.getState().setCredentials(getAuthScope(uploadURL), new UsernamePasswordCredentials(this.userName, this.password));
                filePost.setDoAuthentication(true);
                client.getParams().setAuthenticationPreemptive(true);
            }

            if(this.getUploadDownloadTimeout() > 0){
                client.getParams().setSoTimeout(this.getUploadDownloadTimeout());
            }
            
            if(this.needsSSL){
                RAMClientUtilities.updateHTTPClientSSLProperties();
            }
            // A one-element array lets the anonymous thread see the flag that the finally block
            // sets. The thread checks the monitor, which therefore must not be null, about every
            // two seconds and aborts the post once cancellation is reported.
            final boolean[] uploadFinished = new boolean[1];
            Thread monitorCancelCheckThread = new Thread("RAM asset upload user cancel checking thread") {//$NON-NLS-1$
                @Override
                public void run() {
                    while(!uploadFinished[0]){
                        if(uploadProgressMonitor.isCanceled()){
                            if(!filePost.isAborted()){
                                filePost.abort();
                            }
                        }else{
                            try {
                                sleep(2000);
                            } catch (InterruptedException e) {
                                logger.debug("Interrupted checking for user cancelling upload",e);
                            }
                        }
                    }
                }
            };
            monitorCancelCheckThread.start();
            int filePostStatus;
            try{
                filePostStatus = client.executeMethod(filePost);
            }finally{
                uploadFinished[0] = true;
            }

            // The body is read in full before the status check because it feeds both the error
            // text and the revision fallback.
            String responseBodyAsString = StringUtils.getStreamAsString(filePost.getResponseBodyAsStream());
            if(200 != filePostStatus){
                logger.warn("HTTP Error trying to upload."+" ("+filePostStatus+": "+HttpStatus.getStatusText(filePostStatus)+"), "+"STATUSTEXT:"+filePost.getStatusText()+", "+"RESPONSE:"+responseBodyAsString);
                String statusText;
                // When the server sends its error header, the text after the first ':' is used,
                // e.g. "E1: Bad group" gives " Bad group", and a value whose only ':' is at the
                // end is kept whole. Otherwise, if the reason phrase is the standard one, the
                // first line after "<status>:" in the body is put in front of it, e.g. status 500
                // with body "500: Group not found" gives "Group not found\nInternal Server Error".
                Header responseErrorHeader = filePost.getResponseHeader("com.ibm.ram.error");
                if(responseErrorHeader == null){
                    statusText = filePost.getStatusText().trim();
                    if(HttpStatus.getStatusText(filePostStatus).trim().equalsIgnoreCase(statusText)){
                        String messageResponse = responseBodyAsString;
                        String errorCodeString = Integer.toString(filePostStatus)+":";
                        int indexOfErrorCode = messageResponse.indexOf(errorCodeString);
                        if(indexOfErrorCode > -1){
                            messageResponse = messageResponse.substring(indexOfErrorCode + errorCodeString.length()).trim();
                        }                    
                        StringTokenizer tokenizer = new StringTokenizer(messageResponse,"\n\r");
                        if(tokenizer.hasMoreTokens()){
                            statusText = tokenizer.nextToken()+"\n"+ statusText;
                        }
                    }
                }else{
                    String message = responseErrorHeader.getValue();
                    int firstSemicolonInex = message.indexOf(':');
                    if(firstSemicolonInex > 0){
                        try{
                            if(message.length() - 1 > firstSemicolonInex){
                                message = message.substring(firstSemicolonInex + 1);
                            }
                        }catch(Exception e){
                            
                        }                        
                    }
                    statusText = message;
                }                                    
                
                throw new RAMServiceException(filePostStatus, statusText);
            }
            
            // When several Last-Modified headers exist, the last parsable one wins; parse failures
            // are only logged.
            Header[] lastModifiedHeaders = filePost.getResponseHeaders("Last-Modified");
            if(lastModifiedHeaders != null){
                for (int hc = 0; hc < lastModifiedHeaders.length; hc++) {
                    try{
                        Date date = DateUtil.parseDate(lastModifiedHeaders[hc].getValue());
                        if(date != null){
                            lastModified  = date.getTime();
                        }
                    }catch(DateParseException e){
                        logger.log(Level.WARN, "Unable to determine last modified time",e);
                    }
                }
            }
            String serverResponse = responseBodyAsString;
            // The revision header, when present, takes priority over the body as the source of the
            // revision number.
            Header revisionHeader = filePost.getResponseHeader("com.ibm.ram.asset.revision");
            if(revisionHeader != null){
                serverResponse = revisionHeader.getValue();
            }
            
            boolean pendingAsset = false;
            Header pendingAssetHeader = filePost.getResponseHeader("com.ibm.ram.asset.pending");
            if(pendingAssetHeader != null){
                // Boolean.valueOf is true only for "true", ignoring case; any other value means
                // not pending.
                pendingAsset = Boolean.valueOf(pendingAssetHeader.getValue());
            }
            UploadResponse response = new UploadResponse();
            response.newRevisionCount = getServerRevisonCountFromSuccess(serverResponse);                    
            response.pendingAsset = pendingAsset;
            response.lastModified = lastModified;
            return response;
        }catch(HttpException e){
        	String message = e.getMessage();
            if(message == null){
            	message = "Error in transport medium trying to communicate with server";
            }
            throw new RAMServiceException(10002, message,e);
        }catch(IOException e){
        	String message = e.getMessage();
            if(message == null){
            	message = "Error in transport medium trying to communicate with server";
            }
            throw new RAMServiceException(10002, message,e);
        }

    }

    /**
     * Trims and parses the reply: " 3 " gives 3, while "", "abc" or "-2" give -1.
     */
    private static int getServerRevisonCountFromSuccess(String serverResponse) {
        int revision = -1;
        String message = serverResponse;
        if(message != null && message.length() > 0){
            try{
                int latestServerRevision = Integer.parseInt(message.trim());
                if(latestServerRevision > -1){// expected serverResponse
                    revision = latestServerRevision;
                }
            }catch(NumberFormatException e){

            }
        }
        return revision;
    }
    
    /**
     * Anything other than 200 throws with the HTTP status as its code; ConnectException maps to
     * 10001 and other I/O failures to 10002.
     */
    public static int validateUrl(URL url, String userName, String password, HttpClient httpClient) throws RAMServiceException {
        try {
            int response = validateUrlHTTP(url, userName, password, httpClient);
            if(HttpStatus.SC_OK != response){
                throw new RAMServiceException(response, HttpStatus.getStatusText(response));
            }
            return response;
        }catch(HttpException e){
            throw new RAMServiceException(10002, e.getMessage(),e);
        }catch(ConnectException e){
            throw new RAMServiceException(10001, e.getMessage(),e);
        } catch (IOException e) {
            throw new RAMServiceException(10002, e.getMessage(),e);
        }
    }

    /**
     * SSL properties are refreshed on every call. Redirects are followed, the body is discarded,
     * and the connection is always released in the finally block; credentials are stored on the
     * shared client state.
     */
    private static int validateUrlHTTP(URL url, String userName, String password, HttpClient httpClient) throws  HttpException, IOException{
        RAMClientUtilities.updateHTTPClientSSLProperties();
        
        GetMethod urlGet = new GetMethod(url.toExternalForm());
        urlGet.setFollowRedirects(true);
        if(userName != null && password != null){
            urlGet.setDoAuthentication(true);
            httpClient.getState().setCredentials(getAuthScope(url), new UsernamePasswordCredentials(userName, password));
            httpClient.getParams().setAuthenticationPreemptive(true);
        }
        int responseCode;
        try{
            responseCode = httpClient.executeMethod(urlGet);
        }finally{
            urlGet.releaseConnection();
        }
        return responseCode;
    }

    
    /**
     * The entity is declared repeatable, so the callback may be asked to write its data more than
     * once, for example when authentication is retried. Non-200 responses return null after
     * releasing the connection.
     */
    public InputStream getInputStream(URL url, final WriteServerDataCallback callback) throws IOException {
        // Content length and type are read from the callback when the request is sent. On a 200
        // the caller must close the returned stream to free the pooled connection.
        InputStream is = null;
        HttpClient client = this.getHTTPClient();
        PostMethod postMethod = new PostMethod(url.toExternalForm());
        if(this.isAuthenticationRequired()){
            postMethod.setDoAuthentication(true);
            client.getState().setCredentials(getAuthScope(url), new UsernamePasswordCredentials(this.userName, this.password));            
            client.getParams().setAuthenticationPreemptive(true);
        }
        postMethod.setRequestEntity(new RequestEntity() {
            @Override
            public long getContentLength() {
                return callback.getContentLength();
            }

            @Override
            public String getContentType() {
                return callback.getContentMimeType();
            }

            @Override
            public boolean isRepeatable() {
                return true;
            }

            @Override
            public void writeRequest(OutputStream out) throws IOException {
                callback.writeDataToServer(out);
                out.flush();                
            }
        });

        int statusCode = client.executeMethod(postMethod);
        if(200 == statusCode){
            is = postMethod.getResponseBodyAsStream();
        }else {
            is = null;
            postMethod.releaseConnection();
        }
        return is;
    }

    public int getUploadDownloadTimeout() {
        return uploadDownloadTimeout;
    }

    /**
     * Set the timeout in milliseconds that will be used by the HttpClient for uploads and download.  Default is -1 no timeout.
     * 
     * @param uploadDownloadTimeout
     */
    public void setUploadDownloadTimeout(int uploadDownloadTimeout) {
        this.uploadDownloadTimeout = uploadDownloadTimeout;
    }
    
    String getPassword(){
        return this.password;
    }

    public String getOnBehalfOfUserID() {
        return this.onBehalfOfUserID;
    }
    
    /**
     * Perform forms based authentication on the server for the provided Services.
     * Assumes that the ramLocation you created the RAMClient using is the Services-URL, and
     * then it will convert this to the Admin console location (appending myAssets/summary.faces)
     * @param serverPath
     * @return true if the form login produced a response
     */
    public boolean doFormAuthentication(String serverPath){
        if(!serverPath.endsWith("/")){
        	serverPath += "/";
        }
        if(RAMClient.doFormAuthentication(serverPath + "myAssets/summary.faces",this.userName,this.password,this.getHTTPClient()) != null){
            return true;
        }
        return false;
    }
    
    /**
     * Keeps the existing order and appends only cookies not already present; a null list on either
     * side does nothing.
     */
    private static void mergeCookies(List<String> allCookies, List<String> newCookies){
    	if(allCookies != null && newCookies != null){
    		for(String newCookie : newCookies){
    			if(allCookies.contains(newCookie) == false){
    				allCookies.add(newCookie);
    			}
    		}
    	}
    	return;
    }

    /**
     * Perform forms based authentication on the server for the provided Admin URL
     * @param restrictedResourcePath
     * @param loginID
     * @param password
     * @param httpclient
     * @return the response of the login, or null if no login was performed
     */
	public static Response doFormAuthentication(String restrictedResourcePath, String loginID, String password, HttpClient httpclient) {
		
		// Flow: GET the restricted page, treat a 200 as the login page, POST j_username and
		// j_password to the sibling j_security_check, then build a Response from a 200 or 404
		// reply or from the page a 302 points to. An initial status other than 200 returns null,
		// as do HTTP and I/O failures. Any other login reply throws IllegalStateException, which
		// is not caught here.
		List<String> allCookiesList = new ArrayList<String>();

		Response done = null;
		final GetMethod initialURLGet = new GetMethod(restrictedResourcePath);
		initialURLGet.setFollowRedirects(false);

		try {
			httpclient.getParams().setCookiePolicy("compatibility");
			httpclient.getParams().setAuthenticationPreemptive(true);
			initialURLGet.setDoAuthentication(true);
			// This call overrides the false set at construction, so the initial GET follows
			// redirects.
			initialURLGet.setFollowRedirects(true);

			httpclient.executeMethod(initialURLGet);
			mergeCookies(allCookiesList,getCookies(initialURLGet));
			
			int initialResponse = initialURLGet.getStatusCode();
			if(logger.isDebugEnabled()){
				logger.debug("Initial response code from URI: " + initialURLGet.getURI() + " is: " + initialResponse);
			}
			// A 301 becomes an IOException, which the catch below logs, so the method returns
			// null.
			if(initialResponse == HttpStatus.SC_MOVED_PERMANENTLY){
				throw new IOException("Invalid location: "+restrictedResourcePath);
			}
			if(initialResponse == HttpStatus.SC_OK){
				if(logger.isDebugEnabled()){
					logger.debug("Received OK");
				}
				String response = initialURLGet.getResponseBodyAsString();
				initialURLGet.releaseConnection();
				logger.debug("Login screen visible for: " + restrictedResourcePath);

				String loginPath = (restrictedResourcePath.lastIndexOf('/') > -1) ? restrictedResourcePath.substring(0, restrictedResourcePath.lastIndexOf('/')) : restrictedResourcePath;
				loginPath += "/j_security_check";
				if(logger.isDebugEnabled()){
					logger.debug("Post to the login form: " + loginPath);
				}
				PostMethod formAuthPost = new PostMethod(loginPath);
				formAuthPost.addRequestHeader("Referer",restrictedResourcePath);
				NameValuePair[] postData = { new NameValuePair("j_username", loginID), new NameValuePair( "j_password", password) };
				formAuthPost.setRequestBody(postData);
				int postResponse = httpclient.executeMethod(formAuthPost);
				mergeCookies(allCookiesList,getCookies(formAuthPost));

				if(postResponse == HttpStatus.SC_OK){
					// success
					done = new Response();
					done.code = postResponse;
					done.headers = getHeaders(formAuthPost);
					// getResponseBody buffers the entire reply in memory before it is wrapped as a
					// stream.
					done.is = new ByteArrayInputStream(formAuthPost.getResponseBody());
					done.cookies = allCookiesList;
				}else if (postResponse == HttpStatus.SC_MOVED_TEMPORARILY) {
					if (formAuthPost.getResponseHeader("Location") != null) {
						String forwardURI = formAuthPost.getResponseHeader("Location").getValue();
						formAuthPost.releaseConnection();
						logger.debug("Get the redirected page: " + forwardURI);

						GetMethod artifactGet = new GetMethod(forwardURI);
						// The returned code is the one from this follow-up GET, not the 302 from
						// the login post.
						int agetReturnCode = httpclient.executeMethod(artifactGet);
						response = artifactGet.getResponseBodyAsString();
						if(logger.isDebugEnabled()){
							logger.debug("Login screen present at forwarded page? "+ (response.indexOf("j_security_check") > -1));
						}
						artifactGet.releaseConnection();
						done = new Response();
						done.code = agetReturnCode;
						done.headers = getHeaders(artifactGet);
						// getBytes uses the platform default charset to re-encode the body.
						done.is = new ByteArrayInputStream(response.getBytes());
						mergeCookies(allCookiesList,getCookies(artifactGet));
						done.cookies = allCookiesList;
					} else {
						formAuthPost.releaseConnection();
						throw new IOException("Temporary redirect (302) without 'Location' response header.");
					}
				}else if( postResponse == HttpStatus.SC_NOT_FOUND){
					done = new Response();
					done.code = postResponse;
					done.headers = getHeaders(formAuthPost);
					done.is = new ByteArrayInputStream(formAuthPost.getResponseBody());
					done.cookies = allCookiesList;
				}else {
					throw new IllegalStateException("Unexpected response to FORM authentication: " + postResponse);
				}
			}
		} catch (HttpException e) {
			logger.warn("Unable to perform FORM login",e);
		}catch(IOException e){
			logger.warn("Unable to perform FORM login",e);
		}
		return done;
	}
	
	/**
	 * Determine the Web Server Path by asking the server for it
	 * @return the web server path, or null if it could not be determined
	 */
	public String getWebServerPath(){
		// A failure is logged and null is returned; the field stays null, so the lookup is tried
		// again on the next call.
		if(this.webServerPath == null){
    		try {
				this.webServerPath = this.getRAM1Webservice().getServerPath();
			} catch (RemoteException e) {
				logger.log(ERROR_LOG_LEVEL, "Unable to determine web server path", e);
			} catch (RAMServiceException e) {
				logger.log(ERROR_LOG_LEVEL, "Unable to determine web server path", e);
			} catch (RAMException e) {
				logger.log(ERROR_LOG_LEVEL, "Unable to determine web server path", e);
			}
    	}
		return this.webServerPath;
	}
	
	/**
	 * True when this key has no entry (both counts stay -1) or both create lists are empty, e.g.
	 * HTTP 0 and web service 1 gives false.
	 */
	public boolean areClientsDisconnected(){
		boolean disconnected;
		int httpCount = -1;
		int wsCount = -1;
		
		ConnectionInfo connectionInfo = new ConnectionInfo(this.ramLocation,this.userName,this.password,this.onBehalfOfUserID);
		
		Map<ConnectionInfo, Connections> connmap = getConnections();
        synchronized(connmap){
        	Connections serverConnections =  connmap.get(connectionInfo);
        	if(serverConnections != null){
        		httpCount = serverConnections.getHttpClientCreateListSize();
        		wsCount = serverConnections.getWebServicesClientCreateListSize();        		
        	}
        	disconnected = httpCount < 1 && wsCount < 1;
        }
        if(logger.isDebugEnabled()){
        	logger.debug("areClientsDisconnected():"+disconnected+"[HTTP:"+httpCount+", WS:"+wsCount+"] <<"+this.toString()+">>");
        }
		return disconnected;
	}
}
