package com.ibm.ram.internal.client;

import com.google.gson.JsonObject;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.internal.jaxb.Error;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.internal.jaxb.util.JAXButil;
import com.ibm.ram.internal.json.JsonUtil;
import com.ibm.ram.internal.rest.Request;
import com.ibm.ram.internal.rest.Response;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HeaderElement;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.DeleteMethod;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.InputStreamRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.PutMethod;
import org.apache.commons.httpclient.util.DateParseException;
import org.apache.commons.httpclient.util.DateUtil;
import org.apache.log4j.Logger;

public class RESTCacheManager {
	
	@SuppressWarnings("nls")
	// A set of properties that can be set to override the default cacheFolder
	// location of the system temporary directory
	public static String REST_CACHE_FOLDER_PROPERTY_KEY = "com.ibm.ram.client.rest.cacheFolder"; //$NON-NLS-1$
	public static File cacheFolder = null;

	/**
	 * Holds an entry in the cache
	 */
	private static class RESTEntry{
		/**
		 * -1 and null in these fields mean "not known". readHeaders and clear() restore these
		 * defaults.
		 */
		public String localPath = null;
		public long lastRetreived = -1;
		public String eTag = null;
		public long lastModified = -1;
		public long expires = -1;
		/**
		 * Defaults to true, so an entry with a local file is revalidated with the server unless a
		 * dont-access window applies.
		 */
		public boolean alwaysCheckServerForModification = true;
		public boolean neverStore = false;
		public Object value;
		public void clear() {
			this.localPath = null;
			this.lastRetreived = -1;
			this.eTag = null;
			this.lastModified = -1;
			this.expires = -1;
			this.alwaysCheckServerForModification = true;
			this.neverStore = false;
			this.value = null;
		}
	}

	private static RESTCacheManager INSTANCE = null;
	/**
	 * cacheFolder is resolved only on the first call. A value assigned to the static field before
	 * that call takes precedence over the system property and java.io.tmpdir.
	 */
	public static RESTCacheManager getInstance(){
		if (INSTANCE == null){
			// Make sure we have a valid resource folder
			if (cacheFolder == null){
		        String cachePath = System.getProperty(REST_CACHE_FOLDER_PROPERTY_KEY);
		        if (cachePath == null){
		        	cacheFolder = new File(System.getProperty("java.io.tmpdir")); //$NON-NLS-1$
		        } else {
		        	cacheFolder = new File(cachePath);
		        }
			}
			INSTANCE = new RESTCacheManager();
		}
		return INSTANCE;
	}

	private RESTCacheManager() {
	}
	
	private static final Logger LOGGER = Logger.getLogger(RESTCacheManager.class);
	private static boolean canDebug = LOGGER.isDebugEnabled();

	/**
	 *  A generic method that is used to obtain a resource from the cache or
	 *  from the server. Can return a null value if the resource no longer exists on the server.
	 *  
	 *  @param client The client that is being queried
	 *  @param request REST request
	 *  @param resourceClass The class of the expected resource
	 *
	 * @return The Response containing the Object that represents the entry
	 * @throws RAMServiceException 
	 */
	public  <T> Response<T> getResource(RESTClient client, Request request, Class<T> resourceClass) throws RAMServiceException {
		try {
			// Links are not resolved in this variant. Any non-service exception is wrapped as a
			// 500 RAMServiceException.
			return getResource(client, request, resourceClass, false);			
		} catch (RAMServiceException e){
			throw e;
		} catch (Exception e){
			throw new RAMServiceException(HttpStatus.SC_INTERNAL_SERVER_ERROR, e.getLocalizedMessage(), e);
		}

	}
	
	/**
	 *  A generic method that is used to obtain a resource from the cache or
	 *  from the server. Can return a null value if the resource no longer exists on the server.
	 *  
	 *  @param client The client that is being queried
	 *  @param request REST request
	 *  @param resourceClass The class of the expected resource
	 *  @param resolveAllLinks If TRUE, all Link objects (at any depth) will be fetched
	 *  		from the server recursively and have their 'value' objects set.
	 *
	 * @return The Response containing the resource object 
	 * @throws RAMServiceException 
	 */
	public  <T> Response<T> getResource(RESTClient client, Request request, Class<T> resourceClass, boolean resolveAllLinks) throws RAMServiceException {
		try {
			String serverResourcePath = request.getRequestURI().toString();
			Map<String, Object> serverPathToResourceMap = new HashMap<String, Object>();
			Response<T> response = primGetResourceObject(client, request, resolveAllLinks, serverPathToResourceMap);
			long lastModified = -1;
			// The Last-Modified recorded for this path is copied to the response, or -1 when the
			// path was never requested.
			if (resourcesMap.containsKey(serverResourcePath)) {
				RESTEntry entry = resourcesMap.get(serverResourcePath);
				lastModified = entry.lastModified;
			}
			response.setLastModified(lastModified);
			return response;			
		} catch (RAMServiceException e){
			throw e;
		} catch (Exception e){
			throw new RAMServiceException(HttpStatus.SC_INTERNAL_SERVER_ERROR, e.getLocalizedMessage(), e);
		}

	}

	/**
	 *  The first parameters of this method are the same as getResource, with the exception of the 
	 *  last one.
	 *  
	 *  @param serverPathToResourceMap Fully decoded server paths to resource objects
	 *  
	 *  @return Response The Response containing the Object that represents the entry
	 *  @throws RAMServiceException 
	 */
	protected Response primGetResourceObject(RESTClient client, Request request, boolean resolveAllLinks, Map<String,Object> serverPathToResourceMap) throws RAMServiceException {

		/*
		 * 	First strip off the .xml
		 */
		String serverResourcePath = null;
		try {
			serverResourcePath = request.getRequestURI().toString();
		} catch (URISyntaxException e1) {
			throw new RAMServiceException(HttpStatus.SC_INTERNAL_SERVER_ERROR, e1.getLocalizedMessage(), e1);
		}
		RESTEntry requestEntry = readRequestHeaders(request);
		// The .xml, .json and .xhtml suffixes are stripped so each path maps to one key in
		// resourcesMap and dontAccessUntil. The checks run in sequence, so "a.json.xml" loses both
		// suffixes and becomes "a".
		if (serverResourcePath != null && serverResourcePath.endsWith(".xml")) { //$NON-NLS-1$
			serverResourcePath = serverResourcePath.substring(0, serverResourcePath.lastIndexOf(".xml")); //$NON-NLS-1$
		}
		if (serverResourcePath != null && serverResourcePath.endsWith(".json")) { //$NON-NLS-1$
			serverResourcePath = serverResourcePath.substring(0, serverResourcePath.lastIndexOf(".json")); //$NON-NLS-1$
		}
		if (serverResourcePath != null && serverResourcePath.endsWith(".xhtml")) { //$NON-NLS-1$
			serverResourcePath = serverResourcePath.substring(0, serverResourcePath.lastIndexOf(".xhtml")); //$NON-NLS-1$
		}
		Response response = new Response(null);
		long methodStartTime = System.currentTimeMillis();
		Thread thread = Thread.currentThread();
		long id = thread.getId();
		if (canDebug)
			LOGGER.debug("[" + id + "] getResource(): " + serverResourcePath); //$NON-NLS-1$ //$NON-NLS-2$
		// This per-call map holds every path already loaded while resolving this request.
		// Returning it here stops link cycles from recursing forever and fetches each path at most
		// once per top-level call. The 200 status is set without any server access.
		if (serverPathToResourceMap.containsKey(serverResourcePath)) {
			response.setValue(serverPathToResourceMap.get(serverResourcePath));
			response.setStatus(200);
			return response;
		}
		
		// A key that uniquely identifies this particular resource request.
		String serverResourcePathKey = null;
		
		// restEntry is always set after this block, because it is either found in the map or
		// created and stored there.
		RESTEntry restEntry = null;
		// Sync on the resourcesMap so that we don't have more than one thread doing stuff 
		// with the map
		synchronized(resourcesMap){
			// We get an RESTEntry for the specified request here. But because the Strings
			// carry down into the byte code execution, we should only use the key object
			// itself when we are sync'ing on this particular resource.
			loop : if (resourcesMap.containsKey(serverResourcePath)){
				restEntry = resourcesMap.get(serverResourcePath);
				// The entry's key is looked up again here so that the String instance already
				// stored in the map is used as the lock. Two requests for the same path carry
				// equal but separate String objects, and only the stored instance is shared by
				// every thread.
				for (String path : resourcesMap.keySet()){
					if (serverResourcePath.equals(path)){
						serverResourcePathKey = path;
						break loop;
					}
				}
			} else {
				restEntry = new RESTEntry();
				serverResourcePathKey = serverResourcePath;
				resourcesMap.put(serverResourcePath, restEntry);
			}
			
			
		}
			Object resourceValue = null;
			boolean fullDownload = false;
			boolean refreshInformation = false;
			// A request sent with "Cache-Control: no-store" skips the per-path lock and the cache
			// checks, and always does a full download.
			if (requestEntry.neverStore) {
				fullDownload = true;
				refreshInformation = true;
			} else {
				if (canDebug)
					LOGGER.debug("[" + id + "] getResource(): (wait) key: " + serverResourcePathKey); //$NON-NLS-1$ //$NON-NLS-2$
				// Sync on the server resource path here so that only one thread works
				// on this entry at a time.
				synchronized(serverResourcePathKey){
					if (canDebug)
						LOGGER.debug("[" + id + "] getResource(): (use) key: " + serverResourcePathKey); //$NON-NLS-1$ //$NON-NLS-2$
					resourceValue = restEntry.value;
					// If we found a local cached file
					if (restEntry.localPath != null && new File(restEntry.localPath).canRead()){
						// Decide whether we must always check the server for modification
						if (restEntry.alwaysCheckServerForModification) {
							if (canDebug)
								LOGGER.debug("[" + id + "] getResource(): Always check server for modification"); //$NON-NLS-1$ //$NON-NLS-2$
							refreshInformation = true;
						}
						// A server no-store on the previous response means the cached object is
						// discarded and the whole body is downloaded again.
						if (restEntry.neverStore){
							if (canDebug)
								LOGGER.debug("[" + id + "] getResource(): Never cache. Always get full contents"); //$NON-NLS-1$ //$NON-NLS-2$
							fullDownload = true;
							refreshInformation = true;
							resourceValue = restEntry.value = null;
						} else {
							// Check if the local cache is expired
							if (restEntry.expires > -1){
								// Check if the current time is past the expired time
								if (System.currentTimeMillis() > restEntry.expires) {
									if (canDebug)
										LOGGER.debug("[" + id + "] getResource(): Cache EXPIRED"); //$NON-NLS-1$ //$NON-NLS-2$
									fullDownload = true;
									refreshInformation = true;
									resourceValue = restEntry.value = null;
								} else {
									if (canDebug)
										LOGGER.debug("[" + id + "] getResource(): Cache NOT EXPIRED"); //$NON-NLS-1$ //$NON-NLS-2$
								}
							}
						}
					} 
					// If we don't have a local file cache
					else {
						if (canDebug)
							LOGGER.debug("[" + id + "] getResource(): No local file"); //$NON-NLS-1$ //$NON-NLS-2$
						fullDownload = true;
						refreshInformation = true;
						resourceValue = restEntry.value = null;
					}
					// If we would go to the server, check whether it was accessed only very recently
					if (fullDownload || refreshInformation){
						// A path is in dontAccessUntil after a successful load (6 s window) or
						// after an I/O failure (60 s window). Inside the window the cached value
						// is reused with no server call. If that value is null, the code below
						// reads the local file instead.
						Long dontAccessUntilTime = dontAccessUntil.get(serverResourcePath);
						if (dontAccessUntilTime != null){
							long currentTime = System.currentTimeMillis();
							if (canDebug)
								LOGGER.debug("[" + id + "] getResource(): DONTACCESS: " + "current=" + currentTime + ", dontAccessUntil=" + dontAccessUntilTime + ", [" + serverResourcePath  + "]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
							if (currentTime > dontAccessUntilTime){
								if (canDebug)
									LOGGER.debug("[" + id + "] getResource(): DONT ACCESS: EXPIRED"); //$NON-NLS-1$ //$NON-NLS-2$
								dontAccessUntil.remove(serverResourcePath);
								resourceValue = restEntry.value = null;
							} else {
								if (canDebug)
									LOGGER.debug("[" + id + "] getResource(): DONT ACCESS: Using value"); //$NON-NLS-1$ //$NON-NLS-2$
								resourceValue = restEntry.value;
								refreshInformation = fullDownload = false;
							}
						} else {
							// With no recent access recorded, the value is dropped so the code
							// below always goes to the server.
							resourceValue = null;
						}
					}
				}
			}
			// Nothing set. So definitely load from server
			InputStream resourceStream = null;
			if (resourceValue == null) {
				if (canDebug)
					LOGGER.debug("[" + id + "] getResource(): No value determined for " + serverResourcePath + ", refresh=" + refreshInformation + ", full download=" + fullDownload); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				String fullResourcePath = resolveResourceURL(client, serverResourcePath);
				GetMethod resourceGET = new GetMethod(fullResourcePath);
				try {
					// The server is only contacted when a refresh or full download was decided.
					// Otherwise the existing local file is re-parsed.
					if (refreshInformation || fullDownload){
						login(client, resourceGET);
						final long downloadStartTime = System.currentTimeMillis();
						HttpClient httpClient = client.getRAMClient().getHTTPClient();
						resourceGET.setFollowRedirects(true);
							long lastModified = restEntry.lastModified;
							String eTag = restEntry.eTag;
							String modifiedSince = null;
							// These conditional headers let the server answer 304 and skip sending
							// the body when the cached copy is still current.
							if (lastModified > -1){
								modifiedSince = DateUtil.formatDate(new Date(lastModified));
								resourceGET.addRequestHeader(new Header("If-Modified-Since", modifiedSince)); //$NON-NLS-1$
							}
							if (eTag != null){
								resourceGET.addRequestHeader("If-None-Match", eTag); //$NON-NLS-1$
							}
						// If we have parameters add them to get request
						if (!request.getParameterMap().isEmpty()) {
							NameValuePair[] nvps = new NameValuePair[request.getParameterMap().size()];
							int i = 0;
							for (Map.Entry<String, String> entry : request.getParameterMap().entrySet()) {
								nvps[i++] = new NameValuePair(entry.getKey(), entry.getValue());
							}
							resourceGET.setQueryString(nvps);
						}
						for (Map.Entry<String, String> entry : request.getHeadersMap().entrySet()) {
							resourceGET.addRequestHeader(new Header(entry.getKey(), entry.getValue()));
						}
							if (canDebug)
								LOGGER.debug("[" + id + "] getResource(): GET with If-Modified-Since=" + modifiedSince + ", eTAG=" + eTag); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							int getStatus = httpClient.executeMethod(resourceGET);
						// The entry's cache fields are replaced by this response's headers before
						// the status is examined, including on 304 and 404.
						readHeaders(restEntry, resourceGET);
						boolean modifiedSinceLast = false; 
						// The resource counts as modified when there was no earlier Last-Modified
						// (-1) or the new header differs from it. With cached 1000 and a response
						// carrying 1000 it is false; with 1000 then 2000 it is true. A missing
						// header now gives -1, which also differs from 1000.
						modifiedSinceLast = lastModified < 0 ? true : lastModified == restEntry.lastModified ? false : true;
						fullDownload = fullDownload || modifiedSinceLast;
						response.setValue(serverPathToResourceMap.get(serverResourcePath));
						response.setStatus(getStatus);
						// On 304 the previously downloaded file is parsed again. This requires
						// localPath to still point at a readable file, or FileNotFoundException
						// becomes error 10006.
						if (getStatus == HttpStatus.SC_NOT_MODIFIED) {
							// If we get a not modified response, it means that our local cache is still
							// accurate
							if (canDebug)
								LOGGER.debug("[" + id + "] getResource(): NOT MODIFIED. Using cache at: " + restEntry.localPath); //$NON-NLS-1$ //$NON-NLS-2$
							resourceStream = new FileInputStream(new File(restEntry.localPath));
						} else if (getStatus == HttpStatus.SC_OK){
							// If we are doing a full download
							if (fullDownload) {
								restEntry.lastRetreived = System.currentTimeMillis();

								String name = "cache"; //$NON-NLS-1$
								String extension = null;
								// If our URL starts with the server base URL
								if (fullResourcePath.startsWith(client.getServerPath())) {
									String sub = fullResourcePath.substring(client.getServerPath().length() + 1);
									// Check to see if we have internal/ at the front of the path
									final String restPath = "internal/"; //$NON-NLS-1$
									if (sub.startsWith(restPath)){
										sub = sub.substring(restPath.length());
									}
									int index = sub.indexOf("/"); //$NON-NLS-1$
									// Find the first path fragment and use that as our name for the file
									if (index > 0){
										name = sub.substring(0, index);
									}
								} else {
									// For other URLs the last segment minus its query string is
									// split at the last '.': "doc.xml?x=1" gives prefix "doc" and
									// suffix "xml". A null suffix makes createTempFile use ".tmp".
									String fileName = fullResourcePath.substring(fullResourcePath.lastIndexOf("/") + 1); //$NON-NLS-1$
									int lastIndex = fileName.lastIndexOf('?');
									if (lastIndex > -1){
										fileName = fileName.substring(0, lastIndex);
									}
									// Get the extension and the name out of the file part
									int index = fileName.lastIndexOf('.');
									if (index > -1){
										name = fileName.substring(0, index);
										extension = fileName.substring(index + 1);
									}
								}
								// File.createTempFile throws IllegalArgumentException for a prefix
								// shorter than three characters, so a two-letter segment such as
								// "ab" fails here.
								File cacheFile = File.createTempFile(name, extension, cacheFolder);
								InputStream is = resourceGET.getResponseBodyAsStream();
								FileOutputStream fos = new FileOutputStream(cacheFile);
								UtilitiesCommon.copyStreams(is, fos, null, true, true);
								if (canDebug)
									LOGGER.debug("[" + id + "] getResource(): DOWNLOADED in " + (System.currentTimeMillis() - downloadStartTime) + "ms from:" + serverResourcePath); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								if (restEntry.localPath != null){
									new File(restEntry.localPath).delete();
								}
								restEntry.localPath = cacheFile.getAbsolutePath();
							}
							resourceStream = new FileInputStream(new File(restEntry.localPath));
						} else if (getStatus == 500){
							InputStream download = resourceGET.getResponseBodyAsStream();
							if (download != null) {
								RAMServiceException rse = handleRestError(download);
								throw rse;
							}
						} else if (getStatus == HttpStatus.SC_NOT_FOUND){
							if (canDebug)
								LOGGER.debug("[" + id + "] getResource(): NOT FOUND"); //$NON-NLS-1$ //$NON-NLS-2$
							resourceStream = null;
							// On 404 the entry is reset, so later calls start over with no
							// conditional headers. This call returns a null value.
							restEntry.clear();
						} else {
							// Any other status only logs. The response keeps that status with a
							// null value.
							if (canDebug)
								LOGGER.debug("Error getting resource : " + fullResourcePath + " - " + resourceGET.getStatusCode() + " - " + resourceGET.getResponseBodyAsString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						}                
					} else {
						if (canDebug)
							LOGGER.debug("[" + id + "] getResource(): Reading from cache: " + restEntry.localPath); //$NON-NLS-1$ //$NON-NLS-2$
						if (restEntry.localPath != null)
							resourceStream = new FileInputStream(new File(restEntry.localPath));
					}
				} catch (FileNotFoundException e) {
					/*
					 *  The local resource was deleted or moved or can't be read.
					 */
					throw new RAMServiceException(10006, "Unable to locate cached resource", e); //$NON-NLS-1$
				} catch (HttpException e) {
					throw new RAMServiceException(10002, "Unable to retreive resource from server", e); //$NON-NLS-1$
				} catch (JAXBException e) {
					throw new RAMServiceException(10002, "Unable to retreive resource from server", e); //$NON-NLS-1$
				} catch (IOException e) {
					// After an I/O failure the path is blocked for 60 s. During that time later
					// calls take the dont-access branch instead of contacting the server again.
					dontAccessUntil.put(serverResourcePath, System.currentTimeMillis() + SHORT_LOGIN_TIMEOUT);
					throw new RAMServiceException(10002, "Unable to retreive resource from server", e); //$NON-NLS-1$
				} finally {
					// The connection is released on every path, including the exceptions above.
					// The body has already been copied to a file by then.
					resourceGET.releaseConnection();
				}
				
				// If there is a resource stream
				if (resourceStream != null){
					long loadStart = System.currentTimeMillis();
					// This map holds all Link objects found while unmarshalling, mapped to their parents
					final Map<Link,Object> linksToParentMap = new HashMap<Link, Object>();
					// Read in the resource
					try {
						Unmarshaller unmarshaller = JAXButil.getXMLunMarshaller();
						// Used to listen in on each unmarshalling episode
						unmarshaller.setListener(new Unmarshaller.Listener() {
							public void afterUnmarshal(Object target, Object parent) {
								// Collect all links
								if (resolveAllLinks && target instanceof Link){
									linksToParentMap.put((Link) target, parent);
								}
							}

							public void beforeUnmarshal(Object target, Object parent) {
							}
						});
						// Unmarshall the resource as a JAXBElement
						JAXBElement element = (JAXBElement) unmarshaller.unmarshal(resourceStream);
						// Get the element of the JAXBElement as an Object
						resourceValue = element.getValue();
						// Remember the resource for this path
						serverPathToResourceMap.put(serverResourcePath, resourceValue);

						// Go through all the links
						if (!linksToParentMap.isEmpty()){
							Set<Link> keySet = linksToParentMap.keySet();
							for (Link link : keySet) {
								// Get the link's href
								String href = link.getHref();
								// See if the value of this link has already been set. If it has, then we can assume
								// that processing for this link has already been completed
								if (link.getValue() == null){
									if (href != null){
										if (canDebug)
											LOGGER.debug("[" + id + "] getResource(): [" + serverResourcePath  + "] >> CHILD [" + href + "]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
										// Children share serverPathToResourceMap and go through
										// the full cache logic, including their own dont-access
										// windows.
										link.setValue(primGetResourceObject(client, new Request(href), resolveAllLinks, serverPathToResourceMap).getValue());
									} else {
										// A link without a value and without an href has nothing to resolve.
									}

								}

							}
						}
						// Cache this parsed object
						restEntry.value = resourceValue;
						// After a successful load the same path is served from memory for 6 s
						// without any server check.
						long dontUntil = System.currentTimeMillis() + VERY_SHORT_TIMEOUT;
						dontAccessUntil.put(serverResourcePath, dontUntil);
						if (canDebug)
							LOGGER.debug("[" + id + "] getResource(): loaded in " + (System.currentTimeMillis() - loadStart) + " ms. DONT ACCESS till "+ dontUntil + ". [" + serverResourcePath + "]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					} catch (JAXBException e) {
						// A parse failure is only logged. The entry's value is not updated, and
						// the returned value is null.
						LOGGER.warn("Unable to deserialize resource at path: " + serverResourcePath, e); //$NON-NLS-1$
					} finally {
						// The cached file is closed whether it parsed or not. Close errors are ignored.
						try { resourceStream.close(); } catch (IOException e){}
					}
				}
			}
			if (canDebug)
				LOGGER.debug("[" + id + "] getResource(): Returning value in " + (System.currentTimeMillis() - methodStartTime) + "ms for " + serverResourcePath); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			response.setValue(resourceValue);
		return response;
	}

	/**
	 * Only a ".xml" suffix is stripped here, and only the dont-access window is removed. The
	 * cached file and headers stay, so the next read sends a conditional GET.
	 */
	public void clearCache(String serverResourcePath) {
			if (serverResourcePath != null && serverResourcePath.endsWith(".xml")) { //$NON-NLS-1$
			serverResourcePath = serverResourcePath.substring(0, serverResourcePath.lastIndexOf(".xml")); //$NON-NLS-1$
		}
		dontAccessUntil.remove(serverResourcePath);
	}
	/**
	 * Window lengths in milliseconds: 6 s after a successful load, 60 s after an I/O failure.
	 */
	private static long VERY_SHORT_TIMEOUT = 6 * 1000;
	private static long SHORT_LOGIN_TIMEOUT = 60 * 1000;
	/**
	 * A synchronized map, as threads loading different paths read and write it at once.
	 */
	private Map<String, Long> dontAccessUntil = Collections.synchronizedMap(new HashMap<String, Long>());

	/**
	 * Keys are request paths with .xml/.json/.xhtml removed. Entries are never removed from this
	 * map.
	 */
	private Map<String, RESTEntry> resourcesMap = new HashMap<String, RESTEntry>();
	
	/**
	 *  Authenticates for HTTP methods
	 */
	public void login(RESTClient client, HttpMethod method) throws RAMServiceException {
		RAMClient ramClient = client.getRAMClient();
		HttpClient httpClient = ramClient.getHTTPClient();
		if (ramClient.isAuthenticationRequired()) {
			method.setDoAuthentication(true);
			// The credentials apply to any host and port for this shared HttpClient, not just this
			// request.
			httpClient.getState().setCredentials(new AuthScope(AuthScope.ANY_HOST, AuthScope.ANY_PORT), 
					new UsernamePasswordCredentials(ramClient.getUserName(), ramClient.getPassword()));
		} else {
			method.setDoAuthentication(false);
		}
		// The socket timeout is only changed when a positive value is configured. Otherwise the
		// client's current setting is kept.
		if (ramClient.getUploadDownloadTimeout() > 0){
			httpClient.getParams().setSoTimeout(ramClient.getUploadDownloadTimeout());
		}
		// The language sent is the JVM default locale in Java's "en_US" form.
		method.addRequestHeader("Accept-Language", Locale.getDefault().toString()); //$NON-NLS-1$
	}
	
	
	private void readHeaders(RESTEntry resourceEntry, GetMethod resourceGET) {
		String eTag = null;
		long lastModified = -1;
		long maxAge = -1;
		long expires = -1;

		// Default values
		boolean alwaysCheckServerForModification = true;
		boolean neverStore = false;

		// Checking cache-control flags
		Header cacheControlHeader = resourceGET.getResponseHeader("Cache-Control"); //$NON-NLS-1$
		if (cacheControlHeader != null) {                	
			HeaderElement[] elements = cacheControlHeader.getElements();
			if (elements != null){
				for (int hc = 0; hc < elements.length; hc++) {
					// no-cache sets the same value as the default, so the flag ends up true
					// whatever Cache-Control holds.
					if (elements[hc].getName().equals("no-cache")) { //$NON-NLS-1$
						alwaysCheckServerForModification = true;
					}
					if (elements[hc].getName().equals("no-store")) { //$NON-NLS-1$
						neverStore = true;
					}
					if (elements[hc].getName().equals("max-age")) { //$NON-NLS-1$
						// A non-numeric max-age makes Long.parseLong throw NumberFormatException,
						// which is not caught here.
						maxAge = Long.parseLong(elements[hc].getValue());
					}
				}
			}
		}

		// Read in the 'Last-Modified' header
		Header lastModifiedHeader = resourceGET.getResponseHeader("Last-Modified"); //$NON-NLS-1$
		if (lastModifiedHeader != null) {
			try {
				// A Last-Modified that cannot be parsed leaves lastModified at -1, and the next
				// response is then treated as modified.
				lastModified = DateUtil.parseDate(lastModifiedHeader.getValue()).getTime();
			} catch (DateParseException e) {
				LOGGER.warn("Unable to determine last modified time of resource", e); //$NON-NLS-1$
			}
		}
		// Read in the ETag header
		Header eTagHeader = resourceGET.getResponseHeader("ETag"); //$NON-NLS-1$
		if (eTagHeader != null) {
			eTag = eTagHeader.getValue();
		}

		// max-age is added to the current millisecond clock as it stands: max-age=60 read at
		// 1,000,000 gives 1,000,060.
		long maxAgeTime = maxAge > -1 ? System.currentTimeMillis() + maxAge : -1;

		// expires is still -1 at this point, so the result is maxAgeTime, or -1 when no max-age
		// was sent. -1 means the entry has no expiry check.
		expires = Math.max(maxAgeTime, expires);
		resourceEntry.alwaysCheckServerForModification = alwaysCheckServerForModification;
		resourceEntry.eTag = eTag;
		resourceEntry.expires = expires;
		resourceEntry.lastModified = lastModified;
		resourceEntry.neverStore = neverStore;

	}
	

	private RESTEntry readRequestHeaders(Request request) {
		// Only an exact "no-store" value counts. A combined value such as "no-store, no-cache"
		// does not set neverStore.
		String cacheControlHeader = request.getHeadersMap().get("Cache-Control");
		RESTEntry ret = new RESTEntry();
		ret.neverStore = false;
		if (cacheControlHeader != null) {                	
			if (cacheControlHeader.equals("no-store")) { //$NON-NLS-1$
				ret.neverStore = true;
			}
		}
		return ret;
	}

	/**
	 * Post this resource to the server.
	 * @throws RAMServiceException 
	 */
	public <T> Response<T> postResource(RESTClient client, String resourcePath, JAXBElement postElement, Class<T> resourceClass) throws RAMServiceException {
		Response<T> response = new Response(null);
		PostMethod resourcePost = new PostMethod(resolveResourceURL(client, resourcePath));
		try {
			// The body is marshalled fully into memory before sending, so the request entity can
			// be read from a byte array.
			Marshaller marshaller = JAXButil.getXMLMarshaller("http://jazz.net/xmlns/ecalm/ram/internal/v7.2");
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			marshaller.marshal(postElement, baos);
			ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
			InputStreamRequestEntity isre = new InputStreamRequestEntity(bais);
			login(client, resourcePost);
			resourcePost.setRequestEntity(isre);
			int postResponse = client.getRAMClient().getHTTPClient().executeMethod(resourcePost);
			response.setStatus(postResponse);
			// Both 201 and 200 are accepted, and the body is parsed only if the server sent one.
			if (postResponse == HttpStatus.SC_CREATED || postResponse == HttpStatus.SC_OK){
				InputStream download = resourcePost.getResponseBodyAsStream();
				if (download != null) {
					Unmarshaller unmarshaller = JAXButil.getXMLunMarshaller();
					JAXBElement element = (JAXBElement) unmarshaller.unmarshal(download);
					T resource = resourceClass.cast(element.getValue());
					response.setValue(resource);
				}
			} else if (postResponse == 500){
				InputStream download = resourcePost.getResponseBodyAsStream();
				if (download != null) {
					RAMServiceException rse = handleRestError(download);
					throw rse;
				}
			} else {
				if (canDebug)
					LOGGER.debug("Error POSTing resource : " + resolveResourceURL(client, resourcePath) + " - " + postResponse + " - " + resourcePost.getResponseBodyAsString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				throw new RAMServiceException(postResponse, HttpStatus.getStatusText(postResponse));
			}
		} catch (IOException e) {
			LOGGER.warn("Unable to retreive resource from server", e); //$NON-NLS-1$
			throw new RAMServiceException(10002, "Unable to retreive resource from server", e); //$NON-NLS-1$
		} catch (JAXBException e){
			LOGGER.warn("Unable to deserialize resource", e); //$NON-NLS-1$ 			
			throw new RAMServiceException(10006, "Unable to deserialize resource", e); //$NON-NLS-1$
		} finally {
			resourcePost.releaseConnection();
		}
		return response;
	}

	/**
	 * Builds a RAMServiceException from an error document returned by the server.
	 * @param errorStream the server's error response body
	 * @return the exception carrying the server's status, message and stack trace
	 * @throws JAXBException
	 */
	private static RAMServiceException handleRestError(InputStream errorStream) throws JAXBException{
		Unmarshaller unmarshaller = JAXButil.getXMLunMarshaller();
		JAXBElement element = (JAXBElement) unmarshaller.unmarshal(errorStream);
		Error error = Error.class.cast(element.getValue());
		RAMServiceException rse = new RAMServiceException(error.getStatusCode(), error.getMessage());
		// The server's trace replaces the local stack trace, so the exception shows where the
		// server failed.
		StackTraceElement[] ste = new StackTraceElement[error.getTrace().size()];
		for (int i = 0; i < ste.length; ++i){
			Error.ErrorTraceElement ete = error.getTrace().get(i);
			ste[i] = new StackTraceElement(ete.getClassName(), ete.getMethodName(), ete.getFileName(), ete.getLineNumber());
		}
		rse.setStackTrace(ste);
		return rse;
	}

	/**
	 * Create a full URL for the resource
	 * @param resourceRelativePath the relative path of the resource
	 * @return String URL of the resource
	 */
	private String resolveResourceURL(RESTClient client, String resourceRelativePath) {
		// The relative path is joined to the client's base URL by JAXBLinksUtil.
		return JAXBLinksUtil.createURL(client.getRAMClient().getURL().toString(), resourceRelativePath, true);
	}


	/**
	 * Delete the specified resource 
	 * @param resourcePath Resource to delete
	 * @param resourceClass The resulting class
	 * @return Always null
	 * @throws RAMServiceException 
	 */
	public <T> T deleteResource(RESTClient client, String resourcePath, Class<T> resourceClass) throws RAMServiceException {
		// Nothing assigns resource, so the method returns null on every normal path.
		T resource = null;
		DeleteMethod resourceDelete = new DeleteMethod(resolveResourceURL(client, resourcePath));
		try {
			login(client, resourceDelete);
			int postResponse = client.getRAMClient().getHTTPClient().executeMethod(resourceDelete);
			// Only a 200 clears the dont-access window for the deleted path. Other success codes
			// fall into the error branch.
			if (postResponse == HttpStatus.SC_OK){
				clearCache(resourcePath);
			} else {
				if (postResponse == 500){
					InputStream download = resourceDelete.getResponseBodyAsStream();
					if (download != null) {
						RAMServiceException rse = handleRestError(download);
						throw rse;
					}
				} else {
					LOGGER.warn("Error Deleteing resource : " + resolveResourceURL(client, resourcePath) + " - " + postResponse + " - " + resourceDelete.getResponseBodyAsString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					throw new RAMServiceException(postResponse, HttpStatus.getStatusText(postResponse));
				}
			}
		} catch (IOException e) {
			LOGGER.warn("Unable to retreive resource from server", e); //$NON-NLS-1$
			throw new RAMServiceException(10002, "Unable to retreive resource from server", e); //$NON-NLS-1$
		} catch (JAXBException e) {
			LOGGER.warn("Unable to deserialize resource", e); //$NON-NLS-1$
			throw new RAMServiceException(10006, "Unable to deserialize resource", e); //$NON-NLS-1$
		} finally {
			resourceDelete.releaseConnection();
		}
		return resource;
	}

	public <T> T putResource(RESTClient client, String resourcePath, JAXBElement putElement, Class<T> resourceClass) throws RAMServiceException {
		T resource = null;
		PutMethod resourcePost = new PutMethod(resolveResourceURL(client, resourcePath));
		try {
			Marshaller marshaller = JAXButil.getXMLMarshaller("http://jazz.net/xmlns/ecalm/ram/internal/v7.2");
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			marshaller.marshal(putElement, baos);
			ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
			InputStreamRequestEntity isre = new InputStreamRequestEntity(bais);
			login(client, resourcePost);
			resourcePost.setRequestEntity(isre);
			int postResponse = client.getRAMClient().getHTTPClient().executeMethod(resourcePost);
			// The body is only parsed when a result class is given and the status is 200.
			if (postResponse == HttpStatus.SC_OK){
				clearCache(resourcePath);
				InputStream download = resourcePost.getResponseBodyAsStream();
				if (download != null && resourceClass != null) {
					Unmarshaller unmarshaller = JAXButil.getXMLunMarshaller();
					JAXBElement element = (JAXBElement) unmarshaller.unmarshal(download);
					resource = resourceClass.cast(element.getValue());
				}
			} else {
				if (postResponse == 500){
					InputStream download = resourcePost.getResponseBodyAsStream();
					if (download != null) {
						RAMServiceException rse = handleRestError(download);
						throw rse;
					}						
				} else {
					LOGGER.warn("Error POSTing resource : " + resolveResourceURL(client, resourcePath) + " - " + postResponse + " - " + resourcePost.getResponseBodyAsString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					throw new RAMServiceException(postResponse, HttpStatus.getStatusText(postResponse));
				}
			}
		} catch (IOException e) {
			LOGGER.warn("Unable to retreive resource from server", e); //$NON-NLS-1$
			throw new RAMServiceException(10002, "Unable to retreive resource from server", e); //$NON-NLS-1$
		} catch (JAXBException e){
			LOGGER.warn("Unable to deserialize resource", e); //$NON-NLS-1$ 			
			throw new RAMServiceException(10006, "Unable to deserialize resource", e); //$NON-NLS-1$
		} finally {
			resourcePost.releaseConnection();
		}
		return resource;
	}
	
	/**
	 * @param putElement - PUT the resource to the server with no return.
	 */
	public void putResource(RESTClient client, String resourcePath, JAXBElement putElement) throws RAMServiceException {
		putResource(client, resourcePath, putElement, null);
	}

	/**
	 * @param putObject - PUT the JSON object to the server and read the JSON response as the given class.
	 */
	public <T> T putResource(RESTClient client, String resourcePath, JsonObject putObject, Class<T> resourceClass) throws RAMServiceException {
		T resource = null;
		PutMethod resourcePut = null;
		try {
			String jsonText = putObject.toString();
			// The JSON text is encoded with the platform default charset.
			ByteArrayInputStream bais = new ByteArrayInputStream(jsonText.getBytes());
			InputStreamRequestEntity isre = new InputStreamRequestEntity(bais);
			resourcePut = new PutMethod(resolveResourceURL(client, resourcePath));
			login(client, resourcePut);
			resourcePut.setRequestEntity(isre);
			int putResponse = client.getRAMClient().getHTTPClient().executeMethod(resourcePut);
			if (putResponse == HttpStatus.SC_OK){
				InputStream download = resourcePut.getResponseBodyAsStream();
				// Read the download and coerce it into the resource class.
				resource = readJSON(download, resourceClass);				
			} else {
				if (putResponse == 500){
					InputStream download = resourcePut.getResponseBodyAsStream();
					if (download != null) {
						RAMServiceException rse = handleRestError(download);
						throw rse;
					}						
				} else {
					LOGGER.warn("Error POSTing resource : " + resolveResourceURL(client, resourcePath) + " - " + putResponse + " - " + resourcePut.getResponseBodyAsString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					throw new RAMServiceException(putResponse, HttpStatus.getStatusText(putResponse));
				}
			}
		} catch (Exception e) {
			LOGGER.warn("Unable to retreive resource from server", e); //$NON-NLS-1$
			throw new RAMServiceException(10002, "Unable to retreive resource from server", e); //$NON-NLS-1$
		} finally {
			if (resourcePut != null) {
				resourcePut.releaseConnection();
			}
		}
		return resource;
	}

	private <T> T readJSON(InputStream download, Class<T> resourceClass)
			throws IOException, IllegalAccessException, InstantiationException {
		T resource = null;
		if (download != null) {
			StringBuffer buf = new StringBuffer();
			try {
				InputStreamReader reader = new InputStreamReader(download, "UTF-8"); //$NON-NLS-1$
				int ch;
				// The body is decoded as UTF-8.
				while((ch = reader.read())>-1){
					buf.append((char)ch);
				}
			} finally {
				// The stream is always closed, even when reading fails. Close errors are ignored.
				try { download.close(); } catch (IOException e){}
			}
			// A null stream yields a null result instead of an empty object.
			resource = JsonUtil.getGson().fromJson(buf.toString(), resourceClass);
		}
		return resource;
	}
}
