package com.ibm.ram.client;

import com.ibm.ram.client.status.RAMStatus;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.ArtifactReference;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetType;
import com.ibm.ram.common.data.CommunityAssetType;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.FolderArtifact;
import com.ibm.ram.common.data.Relationship;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.RepositoryIdentification;
import com.ibm.ram.common.data.SearchQuery;
import com.ibm.ram.common.data.SearchResult;
import com.ibm.ram.common.data.State;
import com.ibm.ram.common.data.URLArtifact;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.AssetNotFoundException;
import com.ibm.ram.common.data.exception.EntitlementException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.emf.ConstraintGrouping;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.RelationshipConstraint;
import com.ibm.ram.common.emf.RelationshipGrouping;
import com.ibm.ram.common.util.CachedRAMURIConverter;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.common.util.UniqueIDGenerator;
import com.ibm.ram.common.util.ValidationManager;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.internal.access.ws.Constants;
import com.ibm.ram.internal.client.FilePartWithProgress;
import com.ibm.ram.internal.client.IRAMArtifact;
import com.ibm.ram.internal.client.RAMClient;
import com.ibm.ram.internal.client.RAMMappings;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.client.RESTClient;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.client.util.AssetUtil;
import com.ibm.ram.internal.client.util.RAMSessionModificationEvent;
import com.ibm.ram.internal.client.util.SessionManager;
import com.ibm.ram.internal.client.util.SessionStore;
import com.ibm.ram.internal.common.data.AssetSO;
import com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO;
import com.ibm.ram.internal.common.data.AssetTypeSO;
import com.ibm.ram.internal.common.data.CommunitySO;
import com.ibm.ram.internal.common.data.FacetSelectionSO;
import com.ibm.ram.internal.common.data.LibraryInformationSO;
import com.ibm.ram.internal.common.data.SearchNode;
import com.ibm.ram.internal.common.data.SearchResultSO;
import com.ibm.ram.internal.common.util.RelationshipRangeUtility;
import com.ibm.ram.internal.jaxb.Repository;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.repository.web.ws.core.v71.InvalidQueryException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * An instance of the <code>RAMSession</code> class represents the data of a specific IBM Rational Asset Manager
 * repository.  A session object contains a local cache of objects belonging to the repository that
 * mirrors the representation of the objects on the server.  Content is loaded from the server when it is
 * first needed.
 */
public class RAMSession {
	
	/** 
	 *  The 7.1.0.0 version of the services. 
	 */
	public static final String RAM_7_1_0_0_SERVICES_VERSION = RAMClient.RICH_CLIENT_VERSION_71;
	
	/** 
	 *  The 7.1.0.1 version of the services. 
	 */
	public static final String RAM_7_1_0_1_SERVICES_VERSION = RAMClient.RICH_CLIENT_VERSION_7101;
		
	/** 
	 *  The 7.1.1.0 version of the services. 
	 */
	public static final String RAM_7_1_1_0_SERVICES_VERSION = RAMClient.RICH_CLIENT_VERSION_711;

	/** 
	 *  The 7.1.1.1 version of the services. 
	 */
	public static final String RAM_7_1_1_1_SERVICES_VERSION = RAMClient.RICH_CLIENT_VERSION_7111;
	
	/** 
	 *  The 7.2.0.0 version of the services. 
	 */
	public static final String RAM_7_2_0_0_SERVICES_VERSION = RAMClient.RICH_CLIENT_VERSION_72;
	
	/** 
	 *  The 7.2.0.1 version of the services. 
	 */
	public static final String RAM_7_2_0_1_SERVICES_VERSION = RAMClient.RICH_CLIENT_VERSION_7201;
	
	/** 
	 *  The 7.2.0.2 version of the services. 
	 */
	public static final String RAM_7_2_0_2_SERVICES_VERSION = RAMClient.RICH_CLIENT_VERSION_7202;

	/** 
	 *  The 7.5.0.0 version of the services. 
	 */
	public static final String RAM_7_5_0_0_SERVICES_VERSION = RAMClient.RICH_CLIENT_VERSION_7500;
	
	/** 
	 *  The 7.5.0.1 version of the services. 
	 */
	public static final String RAM_7_5_0_1_SERVICES_VERSION = RAMClient.RICH_CLIENT_VERSION_7501;
		
	// values for asset upload flags
	private static final String CLIENT_ASSET_UPLOAD_FLAG_AS_DRAFT = "saveAsDraft";
	private static final String CLIENT_ASSET_UPLOAD_FLAG_AS_IS = "saveAsIs";
	private static final String CLIENT_ASSET_UPLOAD_FLAG_SAVE_NORMAL = "saveAsNormal";

	// repository resourse group ID
	private static final int ID_CONSOLE_GROUP = 0;
	private static final int ID_REPOSITORY_RESOURCES_GROUP = 1;
	
	private static final Logger logger = Logger.getLogger(RAMSession.class.getName());

	private RAMClient fRAMClient;
	private RAMUser fUser;
	private String fLocalStorageLocation;
	private Locale fLocale = Locale.getDefault();
	private Constants fConstants;


	// cached content
	private Map fAssets = new HashMap();	// map of RAMAsset
	/**
	 * Assets to upload on the next putAssets, in queue order; putAsset removes each one when it
	 * ends.
	 */
	private List fAssetQueue = new ArrayList(); // queue of RAMAsset
	/**
	 * Every object created or cached in the session, without duplicates, in first-seen order.
	 */
	private List fModified = new ArrayList(); // ordered set of everything
	private Map fAssetTypesByName;
	private Map fAssetTypesByURI;
	private Map fCommunitiesByName;
	private Map fCommunitiesById;
	private Map fRelationshipTypeByName;
	private Map fRelationshipTypeByDisplayName;
	private Map fCategorySchemasByURI;
	private Map fCategorySchemasByName;
	private Map fAttributesByName;
	private Map fAttributesByURI;
	private Map<String,RAMState> fStatesByName;
	private Map<Integer,RAMState> fStatesById;
	private Map fUsersByUid;
	private Map<String, RAMLibrary> fLibraries;
	
	private static final String TAG_DELIM = ",";
	
	/**
	 * Shared with the cached resource set built in getResourceSet.
	 */
	private Map fServerToLocalEMFURIResourceMap = new HashMap();
	/**
	 * Session keys of assets whose upload runs on a worker thread; guarded by synchronizing on
	 * this map.
	 */
	private Map fWhoIsInTheAssetPipeline = new HashMap();
		
	private ResourceSet fResourceSet;
	private RepositoryIdentification fRepositoryIdentification;
	private File fLocalStorageFolder;
	
	/**
	 * Upper bound on concurrent upload threads in putAssets.
	 */
	private static int MAX_UPLOAD_THREADS = 8;

	private RAMUser fOnBehalfOfUser;

	/**
	 * Relative URI of the asset type pseudo-schema. Category schema loading skips URIs ending with
	 * it.
	 */
	private static final String ASSET_TYPE_SCHEMA_URI = "classif/assetTypesSchema.xmi#/";

	static {
		// Touching eINSTANCE initializes and registers these EMF packages before any manifest or
		// schema is loaded.
		DefaultprofilePackage.eINSTANCE.getActivity();
		EMFPackage.eINSTANCE.getArtifactConstraint();
	}

	private final String LIBRARIES_MUTEX = "LIBRARIES_MUTEX";
	
	/**
	 * Create a new session using the specified authentication credentials.
	 * 
	 * @param ramLocation
	 *            the RESTful URL of the Rational Asset Manager instance of
	 *            which the session is being created, for example, "https://203.0.113.10/ram" (the last fragment of the path, "ram" in this case,
	 *            identifies the repository and can be any name that identifies a meaningful repository). If the repository 
	 *            is secure the session will be created using SSL.  The protocol defined on the parameter 
	 *            have to match repository protocol and must be either <code>http</code> for non secure repository 
	 *            or <code>https</code> for SSL secured ones. 
	 * @param userName
	 *            the Rational Asset Manager login ID
	 * @param password
	 *            the Rational Asset Manager password
	 */
	public RAMSession(String ramLocation, String userName, String password)
			throws RAMRuntimeException {
		// fOnBehalfOfUser is not assigned yet in this constructor, so the client is always created
		// without an on-behalf-of user.
		try {
			createClient(ramLocation, userName, password, fOnBehalfOfUser==null?null:fOnBehalfOfUser.getUid());
		} catch (Exception e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}


	/**
	 * Create a new session using the specified authentication credentials.
	 * 
	 * @param ramLocation
	 *            the RESTful URL of the Rational Asset Manager instance of
	 *            which the session is being created, for example, "https://203.0.113.10/ram" (the last fragment of the path, "ram" in this case,
	 *            identifies the repository and can be any name that identifies a meaningful repository). If the repository 
	 *            is secure the session will be created using SSL.  The protocol defined on the parameter 
	 *            have to match repository protocol and must be either <code>http</code> for non secure repository 
	 *            or <code>https</code> for SSL secured ones. 
	 * @param userName
	 *            the Rational Asset Manager login ID
	 * @param password
	 *            the Rational Asset Manager password 
	 * @param onBehalfOfUserId
	 *            the unique id of the user on behalf of whom the actual login is made, "null" means no on behalf of user
	 */
	public RAMSession(String ramLocation, String userName, String password, String onBehalfOfUserId)
			throws RAMRuntimeException {
		// A null onBehalfOfUserId leaves fOnBehalfOfUser null, because getUser returns null for a
		// null id.
		try {
			createClient(ramLocation, userName, password, onBehalfOfUserId);
		} catch (Exception e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}		
		// this must be called after createClient is invoked so the method can work correctly 
		fOnBehalfOfUser = getUser(onBehalfOfUserId);
	}
	
	/**
	 * Builds the client and probes the server version once, so a bad URL or bad credentials fail
	 * here. If the probe fails and the server's repository description names a web services path,
	 * the client is rebuilt on that path. This lets a caller pass the repository's front-door URL.
	 * Any other failure is rethrown.
	 */
	private void createClient(String ramLocation, String userName, String password, String onBehalfOfUserId) throws MalformedURLException, RAMServiceException, RemoteException, RAMException {
		fRAMClient = new RAMClient(new URL(ramLocation), userName, password, onBehalfOfUserId);
		// Request the server version now so that a failing connection is detected here
		fRAMClient.ERROR_LOG_LEVEL = Level.DEBUG;
		try {
			fRAMClient.getServerVersionString();
		} catch (RAMServiceException e) {
			/*
			 * If the server version request fails then
			 * try to see if the provided path is the https 'front door'
			 * path.  If this is the case then
			 * use the webservices path from the server as the starting
			 * URL for the client.
			 */
			Repository repository = fRAMClient.getRestClient().getRepository();
			if (repository != null && repository.getWebServicesPath() != null) {
				// The replacement client is not probed again.
				fRAMClient = new RAMClient(new URL(repository.getWebServicesPath()), userName, password, onBehalfOfUserId);
				return;
			}
			throw e;
		}
		finally {
			// Runs on whichever client fRAMClient refers to by then, including a replacement.
			fRAMClient.ERROR_LOG_LEVEL = RAMClient.ERROR_LOG_LEVEL_DEFAULT;
		}	

	}
	
	/*
	 * Returns the cached asset or fetches it from the server.
	 */
	private RAMAsset getAsset(AssetIdentification id, boolean includeForums, boolean includeRatings) throws RAMRuntimeException {
		// Cache-first lookup keyed by the asset's session key. The server is asked only on a miss,
		// and a server result is cached. A cached asset is returned as is, even if the server copy
		// has changed since. A missing asset, a missing entitlement and other checked exceptions
		// all surface as RAMRuntimeException.
		RAMAsset ret = null;
		try {
			String key = RAMAsset.createSessionKey(id);
			if (fAssets.containsKey(key)) {
				ret = (RAMAsset) fAssets.get(key);
			}
			// Existing assets are cached in the session's asset cache but
			// by asking for an asset from the server we'll be forcing the
			// local asset to be out of sync.
			if (ret == null) {
				AssetSO wsAsset = fetchAssetFromServer(id, includeForums, includeRatings);
				if (wsAsset != null) {
					ret = new RAMAsset(this, wsAsset);
					fAssets.put(ret.getSessionKey(), ret);
				}
			}
		}
		catch (AssetNotFoundException e) {
			if (logger.isDebugEnabled()) {
				logger.debug(e.getLocalizedMessage(), e);
			}
			throw new RAMRuntimeException(ClientMessages.getString("RAMSession.AssetNotFound") + " : " + id,e); //$NON-NLS-1$
		}
		catch (EntitlementException e) {
			if (logger.isDebugEnabled()) {
				logger.debug(e.getLocalizedMessage(), e);
			}
			throw new RAMRuntimeException("User " + this.getUser() + " is not authorized to view the asset " + id,e); //$NON-NLS-1$
		}
		catch (RAMRuntimeException e) {
			if (logger.isDebugEnabled()) {
				logger.debug(e.getLocalizedMessage(), e);
			}
			throw e;
		}
		catch (Exception e) {
			if (logger.isDebugEnabled()) {
				logger.debug(e.getLocalizedMessage(), e);
			}
			// wrap any non runtime exception in a runtime exception
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
		return ret;
	}

	/**
	 * Returns an Asset from the repository for the specified asset ID.
	 * 
	 * @param id
	 *            asset ID for which data in the session is returned
	 * @return the asset object, or null if the server returned no asset
	 */
	public RAMAsset getAsset(AssetIdentification id) {
		return getAsset(id, false, false);
	}
	
	/**
	 * Returns a list of communities (specified as {@link com.ibm.ram.client.RAMCommunity RAMCommunity}) that the user 
	 * can submit assets to.
	 * 
	 * @return the communities that a user can submit assets to, or an empty array if there are none
	 */
	public RAMCommunity[] getCommunitiesUserCanSubmitTo() throws RAMRuntimeException {
		RAMCommunity[] ret = new RAMCommunity[0];
		try{

			CommunityInformation[] communities = getRAMClient().getRAM1Webservice().getCreateGroups();
			if (communities == null)			
				return new RAMCommunity[0];
			List<RAMCommunity> coms = new ArrayList<RAMCommunity>();
			for(int i=0; i < communities.length; ++i) {
				// Communities missing from the session cache, such as the internal ones filtered
				// there, are left out.
				RAMCommunity community = getCommunity(communities[i].getId());
				if (community!=null)
					coms.add(community);
			}			
			ret = coms.toArray(new RAMCommunity[coms.size()]);
		}catch(Throwable e){
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);	
		}
		return ret;
	}
	
	/**
	 * Returns an Asset from the repository for the specified asset GUID and
	 * version.
	 * 
	 * @param GUID
	 *            GUID of the asset to be returned
	 * @param version
	 *            the version of the asset to be returned
	 * @return the asset, or null if the server returned no asset
	 * @throws RAMRuntimeException when the asset cannot be fetched
	 */
	public RAMAsset getAsset(String GUID, String version) throws RAMRuntimeException {
		AssetIdentification id = new AssetIdentification(GUID, version);
		return getAsset(id, false, false);
	}
	
	/**
	 * Returns an Asset from the repository for a given asset GUID. The version 
	 * is given as "*".
	 * 
	 * @param GUID
	 *            GUID of the asset to be returned
	 * @return RAMAsset or null if the server returned no asset 
	 * 
	 * @throws RAMRuntimeException when the asset cannot be fetched
	 */
	public RAMAsset getAsset(String GUID) throws RAMRuntimeException {
		AssetIdentification id = new AssetIdentification(GUID, "*"); //$NON-NLS-1$
		return getAsset(id, false, false);
	}
	
	/**
	 * Creates a new SearchQuery
     * @param queryText The string contains the text query.
	 * @return the SearchQuery 
	 */
	public SearchQuery createAssetQuery(String queryText) {
		// Text of the form ramSearch:(...) is parsed into text queries and facet filters. Any
		// other non-empty text becomes one query text field. Null or empty text gives a query with
		// no text.
		RAMAssetQueryBuilder query = new RAMAssetQueryBuilder(this, getConstants());

		//filter selection format 
		 //ramSearch:(+"Document" +hasRightsReserved:"true")  
		if(queryText != null && queryText.length() > 0 && queryText.startsWith("ramSearch:(") && queryText.endsWith(")")) {
			SearchNode searchNode = new SearchNode(queryText);
			List textQueries = searchNode.getTextQueries();
			for(int i=0; i < textQueries.size(); ++i) {
				query.addQueryTextField((String)textQueries.get(i));
			}
			
			List facetSelections = searchNode.getFacetSelections();
			for(int i=0; i < facetSelections.size(); ++i) {
				FacetSelectionSO selection = (FacetSelectionSO)facetSelections.get(i);
				query.addSearchFilter(selection.getFacetName(), selection.getItem());
			}
			return query;
		}
		
		if (queryText != null && !("".equals(queryText))) {
			query.addQueryTextField(queryText);	
		}
		
		return query;
	}
	
	/**
	 * Returns a RAMSearchResult for the submitted search query
	 * @param query search query
	 * @return the search result for the query
	 * @throws RAMRuntimeException the search failed
	 */
	public SearchResult getAssets(SearchQuery query) throws RAMRuntimeException {
		RAMSearchResult ret = null;
		try {
			// The query string is parsed back into text queries and facet selections for the web
			// service call. An invalid query is reported with the query in the message.
			SearchNode node = new SearchNode(query.getQueryString());
			
			
			String[] queryArray = (String[]) node.getTextQueries().toArray(new String[node.getTextQueries().size()]);
			FacetSelectionSO[] facets = (FacetSelectionSO[]) node.getAllSelections().toArray(new FacetSelectionSO[node.getAllSelections().size()]);
		
			
			SearchResultSO results =getRAMClient().getRAM1Webservice().search(queryArray, facets,
					query.isSortAscending(),
					query.getSortByField(),
					query.getResultsStartIndex(),
					query.getMaxResults(),
					query.getSearchModes(),
					query.isThisSearchRecorded(),
					getLocale().getLanguage());
			ret = new RAMSearchResult(this, results);
			return ret;
		} catch (InvalidQueryException invalidQueryException) {
			String mesage = MessageFormat.format(ClientMessages.getString("RAMSession.INVALID_SEARCH_QUERY"), query);
			throw new RAMRuntimeException(mesage, invalidQueryException);
		} catch (Exception e) {
			throw new RAMRuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * Returns the asset for the specified ID 
	 */
	AssetSO fetchAssetFromServer(AssetIdentification id, boolean includeForums, boolean includeRatings) throws RemoteException, RAMRuntimeException, RAMServiceException, AssetNotFoundException, EntitlementException, RAMException 
	{
		AssetSO wsAsset = fRAMClient.getRAM1Webservice().getAssetByID(id, true, true /*need artifact list */,
				includeForums,
				includeRatings, false, false, false, true, false, false, getLocale().getLanguage());
		return wsAsset;		
	}


	/*
	 * Returns a community from the repository for the given id.
	 * 
	 * @param id
	 *            id of the community which data in the session is returned
	 * @return the community object, or null if none was returned
	 */
	CommunitySO fetchCommunityFromServer(int id) throws RAMException, RemoteException, RAMServiceException {
       		
		CommunitySO[] wsCommunities = getRAMClient().getRAM1Webservice().getCommunities(new int[] {id}, false, false);
		if (wsCommunities != null && wsCommunities.length > 0) {
			return wsCommunities[0];
		} else {
			return null;
		}
	}
	
	/* 
	 * Returns the cached asset, or caches a new one for the given asset information.
	 */
	RAMAsset getAssetFromLocalCache(AssetInformation wsAsset) throws RAMRuntimeException {
		// A cached asset wins, and the passed information is then ignored.
		String key = RAMAsset.createSessionKey(wsAsset.getIdentification());
		RAMAsset ret = null;
		if (fAssets.containsKey(key)) {
			ret = (RAMAsset) fAssets.get(key);
		} 
		if (ret == null) {
			ret = new RAMAsset(this, wsAsset);
			fAssets.put(ret.getSessionKey(), ret);
		}
		return ret;
	}

	/**
	 * Returns the list of assets, of which local data has been modified in the session; return empty list if no modified
	 * assets 
	 */
	public RAMAsset[] getModifiedAssets() {
		// fModified keeps first-seen order; only assets still dirty are returned.
		List ret = new ArrayList();
		for (int i = 0; i < fModified.size(); i++) {
			Object workItem = fModified.get(i);
			if (workItem instanceof RAMAsset) {
				RAMAsset asset = (RAMAsset) workItem;
				if (asset.isDirty())
					ret.add(asset);
			}
		}
		return (RAMAsset[]) ret.toArray(new RAMAsset[ret.size()]);
	}

	/**
	 * Returns the list of assets that will be stored into the server; return empty list if no assets to be stored 
	 */
	public RAMAsset[] getQueuedAssets() {
		return (RAMAsset[]) fAssetQueue.toArray(
				new RAMAsset[fAssetQueue.size()]);
	}

	/**
	 * Returns a modified asset from cache, which data in the session is retrieved. 
	 * Return null if the asset does not exist in the cache
	 */
	public RAMAsset getModifiedAsset(AssetIdentification id) {
		String key = RAMAsset.createSessionKey(id);
		RAMAsset ret = null;
		// Only a cached asset that is dirty is returned; a clean or uncached one gives null.
		if (fAssets.containsKey(key)) {
			RAMAsset tmp = (RAMAsset) fAssets.get(key);
			if (tmp.isDirty())
				ret = tmp;
		}
		return ret;
	}

	/**
	 * Returns a modified asset from cache, which data in the session is retrieved.
	 * Returns null if the asset does not exist in cache.
	 *  
	 */
	public RAMAsset getModifiedAsset(String GUID, String version) {
		AssetIdentification id = new AssetIdentification(GUID, version);
		String key = RAMAsset.createSessionKey(id);
		RAMAsset ret = null;
		if (fAssets.containsKey(key)) {
			RAMAsset tmp = (RAMAsset) fAssets.get(key);
			if (tmp.isDirty())
				ret = tmp;
		}
		return ret;
	}

	public RAMAsset createAsset(String version) {
		RAMAsset ret = new RAMAsset(this, null, version);
		fAssets.put(ret.getSessionKey(), ret);
		cache(ret);
		return ret;
	}

	/**
	 * Create a new, empty asset with a new identity
	 * 
	 * @param GUID GUID of the asset being created
	 * @param version version of the asset being created
	 * @return the RAMAsset
	 */
	public RAMAsset createAsset(String GUID, String version) {
		RAMAsset ret = new RAMAsset(this, GUID, version);
		fAssets.put(ret.getSessionKey(), ret);
		cache(ret);
		return ret;
	}

	/**
	 * Create a new asset using the specified asset passed in as the template
	 * 
	 * @param asset template for the new <code>Asset</code> being created
	 * @return the RAMAsset
	 */
	public RAMAsset createAsset(Asset asset) {
		return createAsset(asset, new RAMStatusMonitor());
	}


	/**
	 * Create a new asset using the specified asset passed in as the template
	 * 
	 * @param asset template for the new <code>Asset</code> being created
	 * @param monitor progress monitor for the operation 
	 * @return the RAMAsset
	 */
	public RAMAsset createAsset(Asset asset, RAMStatusMonitor monitor) {
		if (asset == null )
			throw new RAMRuntimeException(ClientMessages.getString("RAMSession.NULL_ASSET_EXCEPTION"));
				
		return createAsset(asset, null, asset.getIdentification().getVersion(), monitor);
	}


	/**
	 * Create a new asset using the specified asset passed in as the template
	 * 
	 * @param asset template for the new <code>Asset</code> being created
	 * @param GUID GUID of the asset being created, or null to generate one
	 * @return the RAMAsset
	 */
	public RAMAsset createAsset(Asset asset, String GUID) {
		return createAsset(asset, GUID, new RAMStatusMonitor());
	}


	/**
	 * Create a new asset using the specified asset passed in as the template
	 * 
	 * @param asset template for the new <code>Asset</code> being created
	 * @param GUID GUID of the asset being created, or null to generate one
	 * @param monitor progress monitor for the operation 
	 * @return the cloned asset
	 */
	public RAMAsset createAsset(Asset asset, String GUID, RAMStatusMonitor monitor) {
		if (asset == null )
			throw new RAMRuntimeException(ClientMessages.getString("RAMSession.NULL_ASSET_EXCEPTION"));
		
		return createAsset(asset, GUID, asset.getIdentification().getVersion(), monitor);
	}


	/**
	 * Create a new asset using the specified asset passed in as the template
	 * 
	 * @param asset template for the new <code>Asset</code> being created
	 * @param GUID GUID of the asset being created, or null to generate one
	 * @param version version of the asset being created
	 * @return ram asset
	 */
	public RAMAsset createAsset(Asset asset, String GUID, String version) {
		return createAsset(asset, GUID, version, new RAMStatusMonitor());
	}

	/**
	 * Create a new asset using the specified asset passed in as the template
	 * 
	 * @param asset template for the new <code>Asset</code> being created
	 * @param GUID GUID of the asset being created, or null to generate one
	 * @param version version of the asset being created
	 * @param monitor progress monitor for the operation 
	 * @return the RAMAsset
	 */
	public RAMAsset createAsset(Asset asset, String GUID, String version, RAMStatusMonitor monitor) {
		// Each related child gets the reverse relationship before the new asset is cached and
		// recorded as modified.
		RAMAsset ret = clone(asset, GUID, version, monitor);
		copyRelationship(ret);
		fAssets.put(ret.getSessionKey(), ret);
		cache(ret);
		return ret;
	}


	/**
	 * For each relationship copied into a new asset, registers the matching reverse relationship
	 * on the child. When the related asset is a reverse-range relationship, the relationship is
	 * removed from the new asset instead. A missing type or child, or any exception, is only
	 * logged, so the copy always finishes. name and version hold the last relationship's values
	 * for the log messages.
	 */
	private void copyRelationship(RAMAsset ret) {
		Relationship[] rels = ret.getRelationships();
		String name = "Unknown Name"; //$NON-NLS-1$
		String version = "Unknown Version"; //$NON-NLS-1$
		for (int j = 0; j < rels.length; j++) {
			try {
				RAMRelationship rel = (RAMRelationship)rels[j];
				name = rel.getChildAssetGUID();
				version = rel.getChildAssetVersion();
				RAMRelationshipType type = (RAMRelationshipType)rel.getRelationshipType();
				if (type == null) {
					AssetInformation asset = new AssetInformation();
					asset.getIdentification().setGUID(rel.getChildAssetGUID());
					asset.getIdentification().setVersion(version);
					logger.warn(MessageFormat.format(ClientMessages.getString("BatchTarget.MISSING_RELATIONSHIP"),ret,asset));
				} else {
					RAMAsset child = (RAMAsset)rel.getChildAsset();
					if (child == null) {
						AssetInformation asset = new AssetInformation();
						asset.getIdentification().setGUID(rel.getChildAssetGUID());
						asset.getIdentification().setVersion(version);
						logger.warn(MessageFormat.format(ClientMessages.getString("AssetUtil.COULD_NOT_FETCH_RELAEDTED_ASSET"),name,version,ret));
					} else {
						RelatedAsset relatedAsset = ((RAMRelationship)rel).getInternalRelatedAsset();
						if(!RelationshipRangeUtility.isReverseRangeRelationship(relatedAsset)){
							child.addReverseRelationship(ret,type.getReverseType(),null);
						}else{
							((RAMAsset)ret).removeRelationship(rel, false);
						}
					}
				}
			} catch (Exception e) {
				logger.warn(MessageFormat.format(ClientMessages.getString("BatchTarget.FETCH_RELATED"),ret,name,version),e);
			}
		}

	}

	/**
	 * Create a new verion of the asset using the specified asset passed in as the template
	 * 
	 * @param asset template for the new <code>Asset</code> being created
	 * @param version version of the asset being created
	 * @return the RAMAsset
	 */
	public RAMAsset createAssetNewVersion(Asset asset, String version) {
		return createAssetNewVersion(asset, version, new RAMStatusMonitor());
	}


	/**
	 * Create a new verion of the asset using the specified asset passed in as the template
	 * 
	 * @param asset template for the new <code>Asset</code> being created
	 * @param version version of the asset being created
	 * @param monitor progress monitor for the operation 
	 * @return the RAMAsset
	 */
	public RAMAsset createAssetNewVersion(Asset asset, String version, RAMStatusMonitor monitor) {
		if (asset == null )
			throw new RAMRuntimeException(ClientMessages.getString("RAMSession.NULL_ASSET_EXCEPTION"));

		// Keeps the template's GUID. keepOldVersion is passed on to the upload by putAsset.
		RAMAsset ret = clone(asset, asset.getIdentification().getGUID(), version, monitor);

		copyRelationship(ret);

		fAssets.put(ret.getSessionKey(), ret);
		ret.setKeepOldVersion(true);
		cache(ret);
		return ret;
	}



	/**
	 * Sets a new version on the session's copy of the given asset and marks it for update
	 * 
	 * @param asset the <code>Asset</code> whose version is replaced
	 * @param version the new version
	 * @return the RAMAsset
	 */
	public RAMAsset replaceAssetNewVersion(Asset asset, String version) {
		// A plain Asset, or an asset from another session, is replaced by this session's copy with
		// the same GUID and version. The new version and the update flag are applied to that copy,
		// not to the argument.
		if((!(asset instanceof RAMAsset))|| (!RAMSession.this.equals(((RAMAsset) asset).getSession()))) {
			String GUID = asset.getIdentification().getGUID();
			String oldVersion = asset.getIdentification().getVersion();
			asset = getAsset(GUID, oldVersion);
			if (asset == null) {
				throw new RAMRuntimeException(MessageFormat.format(ClientMessages.getString("RAMSession.ASSET_NOT_FOUND"), asset), true); //$NON-NLS-1$
			}
		}
		RAMAsset ramAsset = (RAMAsset)asset;
		
		//Set the version to new version
		ramAsset.internalSetVersion(version);
		ramAsset.setUpdateAction();
		return ramAsset;
		
	}

	/**
	 * Produces the asset a create call returns. A null GUID is replaced with a generated one. An
	 * asset already on the server with that GUID and version is reused. Otherwise a RAMAsset
	 * source has its manifest copied, and any other source starts from an empty asset. Asset
	 * information is ported with 100 of the 200 units and artifacts with the other 100. A
	 * cancelled monitor makes it return null.
	 */
	private RAMAsset clone(Asset sourceAsset, String GUID, String version, RAMStatusMonitor monitor) throws RAMRuntimeException {
		RAMAsset targetAsset = null;
		if (GUID == null)
			GUID = UniqueIDGenerator.getUniqueID();
		if (!monitor.isCanceled()) {
			String message = MessageFormat.format(ClientMessages.getString("AssetUtil.PORT_ASSET_INFO"), sourceAsset.getName()); //$NON-NLS-1$
			int workRemaining = 200;
			monitor.beginTask(message, workRemaining);
			boolean validManifest = true;
			try {
				targetAsset = getAsset(new AssetIdentification(GUID, version));
			} catch (RAMRuntimeException e) {
				if (sourceAsset instanceof com.ibm.ram.client.RAMAsset) {
					try {
						targetAsset = portAssetManifest(((com.ibm.ram.client.RAMAsset) sourceAsset), GUID, version);
					} catch (Exception e1) {
						logger.error(ClientMessages.getString("AssetUtil.FAILED_TO_PORT_MANIFEST") + " - "+sourceAsset, e1); //$NON-NLS-1$ //$NON-NLS-2$
						// If the manifest copy fails, artifacts are not ported either.
						validManifest = false;
					}
				}
				if (targetAsset == null) 
					targetAsset = createAsset(GUID, version);
				targetAsset.setName(sourceAsset.getName());
			}
			SessionStore store = SessionManager.getSessionManager().getSessionStore(this);		
			RAMMappings mappings = store.getMappings();
			AssetUtil.portAssetInfo(targetAsset, sourceAsset, mappings, false, new RAMStatusMonitor(monitor, 100));
			workRemaining -= 100;
			if (validManifest) {
				if (sourceAsset instanceof com.ibm.ram.client.RAMAsset) {
					try {
						// For a RAMAsset source, the artifacts are rebuilt as a local archive
						// folder and set as the root.
						new LocalArchiveFolderArtifact(targetAsset, sourceAsset, new RAMStatusMonitor(monitor, 100));
						((RAMFolderArtifact)targetAsset.getArtifactsRoot()).setAsRoot(targetAsset,targetAsset.getManifestBuilder().getSolution(),true);
						workRemaining -= 100;						
					} catch (Exception ex) {
						logger.error(ClientMessages.getString("AssetUtil.FAILED_TO_PORT_MANIFEST") + " - "+ sourceAsset , ex); //$NON-NLS-1$ //$NON-NLS-2$
					}
				} else {
					try {
						FolderArtifact sourceRoot = sourceAsset.getArtifactsRoot();
						RAMFolderArtifact targetRoot = (RAMFolderArtifact)targetAsset.getArtifactsRoot();
						portArtifacts(sourceRoot,targetRoot);
					} catch (Exception ex) {
						logger.error(ClientMessages.getString("AssetUtil.FAILED_TO_PORT_MANIFEST") + " - "+ sourceAsset , ex); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			}
			// Reports whatever of the 200 units was not consumed, for example 100 when the
			// artifact step failed.
			if (workRemaining > 0) {
				monitor.worked(workRemaining);
			}
			monitor.done();
		}
		return targetAsset;
	}

	/**
	 * Copies the artifact tree of a non-RAMAsset source into the target root. Each child is
	 * recreated as an artifact of the matching kind, and its label, MIME type, reference, name and
	 * path are copied. Only local folders and plain folders are descended into; an archive folder
	 * is copied as one artifact. Unknown kinds become an empty RAMArtifact of the target asset
	 * carrying the same label and name.
	 */
	private void portArtifacts(FolderArtifact sourceRoot, RAMFolderArtifact targetRoot) {
		if (sourceRoot==null)
			return;
		Artifact[] sourceChildren = sourceRoot.getChildren();
		for (int i=0;i<sourceChildren.length;i++) {
			IRAMArtifact replaceArtifact = null;
			boolean isFolder = false;
			// The first matching check wins, so this order decides the kind used when one of these
			// classes extends another.
			if (sourceChildren[i] instanceof LocalFileArtifact) {
				LocalFileArtifact sourceArtifact = (LocalFileArtifact)sourceChildren[i];
				replaceArtifact = new LocalFileArtifact(sourceArtifact.getFile());
			} else if (sourceChildren[i] instanceof LocalArchiveFolderArtifact) {
				LocalArchiveFolderArtifact sourceArtifact = (LocalArchiveFolderArtifact)sourceChildren[i];
				replaceArtifact = new LocalArchiveFolderArtifact(sourceArtifact.getArchiveFile());				
			} else if (sourceChildren[i] instanceof LocalFolderArtifact) {
				LocalFolderArtifact sourceArtifact = (LocalFolderArtifact)sourceChildren[i];
				replaceArtifact = new LocalFolderArtifact(sourceArtifact.getFolder());
				isFolder = true;
			} else if (sourceChildren[i] instanceof FolderArtifact) {
				FolderArtifact sourceArtifact = (FolderArtifact)sourceChildren[i];
				replaceArtifact = new RAMFolderArtifact(sourceArtifact.getPath(), sourceArtifact.getName());
				isFolder = true;
			} else if (sourceChildren[i] instanceof URLArtifact) {
				URLArtifact sourceArtifact = (URLArtifact)sourceChildren[i];
				replaceArtifact = new RAMURLArtifact(sourceArtifact.getURL());				
			} else {
				replaceArtifact = new RAMArtifact(targetRoot.getAsset());
			}
			if (replaceArtifact!=null) {
				((Artifact)replaceArtifact).setLabel(sourceChildren[i].getLabel());
				((Artifact)replaceArtifact).setMimeType(sourceChildren[i].getMimeType());
				if (sourceChildren[i].getReference() != null) {
					ArtifactReference sourceRef = sourceChildren[i].getReference();
					ArtifactReference targetRef = ((Artifact)replaceArtifact).getReference();
					targetRef.setDescription(sourceRef.getDescription());
					targetRef.setKind(sourceRef.getKind());
					targetRef.setValue(sourceRef.getValue());
				}
				((Artifact)replaceArtifact).setName(sourceChildren[i].getName());
				((Artifact)replaceArtifact).setPath(sourceChildren[i].getPath());
				targetRoot.addArtifact(((Artifact)replaceArtifact));
			}			
			if (isFolder)
				portArtifacts((FolderArtifact)sourceChildren[i],(RAMFolderArtifact)replaceArtifact);
		}
		
	}

	/**
	 * Copies the source manifest into a new asset by saving a copy of it through a temporary
	 * resource as UTF-8 text. The temporary resource is removed from the source's resource set
	 * afterwards, so it does not stay there. Returns null for a null source.
	 */
	private RAMAsset portAssetManifest(RAMAsset sourceAsset, String GUID, String version) throws IOException {
		RAMAsset ret = null;
		if (sourceAsset!=null) {
			ResourceSet sourceRS = sourceAsset.getManifestBuilder().getManifestResourceSet(); 
			Resource sourceNewResource = sourceRS.createResource(URI.createURI("tmp://manifest")); //$NON-NLS-1$
			sourceNewResource.getContents().add(EcoreUtil.copy(sourceAsset.getManifestBuilder().getManifest()));
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			sourceNewResource.save(bos, null);
			String sourceManifest = bos.toString("UTF-8"); //$NON-NLS-1$
			sourceRS.getResources().remove(sourceNewResource);
			String manifestString = sourceManifest;
			ret = createAsset(GUID, version);
			ret.setName(sourceAsset.getName());
			ret.setManifest(manifestString);
		}
		return ret;
	}

	/**
	 * Returns a new <code>RAMAssetType</code> initialized with the specified name
	 * 
	 * @param name name for the <code>RAMAssetType</code> being created
	 * @return the <code>RAMAssetType</code>
	 */
	public RAMAssetType createAssetType(String name) {
		// Caches load before the put, so the new type replaces any server type with the same name.
		if (fAssetTypesByName == null) {
			initAssetTypeCache();
		}
		RAMAssetType ret = new RAMAssetType(this, name);
		fAssetTypesByName.put(name, ret);
		cache(ret);
		return ret;
	}


	/**
	 * Returns a new <code>RAMCategorySchema</code> initialized with the specified name
	 * @param name name for the <code>RAMCategorySchema</code> being created
	 * @return the <code>RAMCategorySchema</code>
	 */
	public RAMCategorySchema createCategorySchema(String name) {
		if (fCategorySchemasByName == null) {
			initCategorySchemaCache();
		}
		RAMCategorySchema ret = new RAMCategorySchema(this, name);
		fCategorySchemasByName.put(name, ret);
		cache(ret);
		return ret;
	}


	/**
	 * Add a community object to the session from a name 
	 * @param name name for the community being created
	 * @return the <code>RAMCommunity</code>
	 */
	public RAMCommunity createCommunity(String name) {
		// A new community is indexed by name only; the by-id entry is added when it is created on
		// the server.
		RAMCommunity ret = new RAMCommunity(this, name);
		if (fCommunitiesByName == null) {
			initCommunitiesCache();
		}
		fCommunitiesByName.put(name, ret);
		cache(ret);
		return ret;
	}

	/**
	 * Create a new <code>CommunityAssetType</code> object based on a given <code>AssetType</code> 
	 * @param  name name for the <code>CommunityAssetType</code> being created
	 * @param community community for the <code>CommunityAssetType</code> being created
	 * @return the created <code>CommunityAssetType</code>
	 */
	public RAMCommunityAssetType createCommunityAssetType(String name, CommunityInformation community) {
		// A master asset type missing from the session is created locally and marked restricted.
		RAMAssetType master = getAssetType(name);
		if (master==null) {
			master = createAssetType(name);
			master.setRestricted(true);
		}
		return (RAMCommunityAssetType)master.createCommunityAssetType(community);
	}
	
	/**
	 * Return a <code>CommunityAssetType</code> object based on a given <code>AssetType</code> 
	 * and <code>CommunityInformation</code>
	 * @param  master master <code>AssetType</code> object for which the community override is being retrieved
	 * @param community community for which <code>CommunityAssetType</code> being retrieved
	 * @return found <code>CommunityAssetType</code> or null if not found
	 */	
	public RAMCommunityAssetType getCommunityAssetType(AssetType master, CommunityInformation community) {
		// A master from another session is replaced by this session's type of the same name. A
		// null or unknown master throws.
		RAMAssetType ramMaster = null;		
		if(master == null) {
			String message = MessageFormat.format(ClientMessages.getString("RAMSession.MASTER_ASSET_TYPE_NOT_FOUND"), master);
			throw new RAMRuntimeException(message, true);
		}else if((master instanceof RAMAssetType) && (((RAMAssetType)master).getSession() == this)) {
			ramMaster = (RAMAssetType)master;
		}else {
			ramMaster = getAssetType(master.getName());
		}
		if (ramMaster==null) {
			String message = MessageFormat.format(ClientMessages.getString("RAMSession.MASTER_ASSET_TYPE_NOT_FOUND"), master);
			throw new RAMRuntimeException(message, true);		
		}		
		return (RAMCommunityAssetType)ramMaster.getCommunityAssetType(community);
	}
	
	
	/**
	 * Returns the web service time out in seconds
	 * @throws RAMRuntimeException
	 */
	public int getWebServiceTimeout() {
		RAMClient client = getRAMClient();
		// Milliseconds to seconds: 0 or less gives -1, 1 to 1000 gives 1, and larger values are
		// truncated, so 2500 gives 2.
		int wsTimeOut = client.getWebServicesTimeout();
		// -1 is a valid return value for query, we should not round negative numbers
		int inSeconds = wsTimeOut <= 0 ? -1 : (wsTimeOut <= 1000 ? 1 : (wsTimeOut / 1000));
		return inSeconds;
	}
	
	/**
	 * Sets the web service time out in seconds
	 * 
	 * @param seconds timeout in seconds
	 */
	public void setWebServiceTimeout(int seconds) {
		// No range check: more than 2147483 seconds overflows int, and zero or a negative value is
		// passed through as is.
		int milliseconds = seconds*1000;
		RAMClient client = getRAMClient();
		client.setWebServicesTimeout(milliseconds);			
	}

	/**
	 * Returns the upload/download time out in seconds
	 * @throws RAMRuntimeException
	 */
	public int getUploadTimeout() {
		RAMClient client = getRAMClient();
		// Same conversion as getWebServiceTimeout: 0 or less gives -1, up to 1000 ms gives 1, 2500
		// ms gives 2.
		int wsTimeOut = client.getUploadDownloadTimeout();
		// -1 is a valid return value for query, we should not round negative numbers
		int inSeconds = wsTimeOut <= 0 ? -1 : (wsTimeOut <= 1000 ? 1 : (wsTimeOut / 1000));
		return inSeconds;
	}
	
	/**
	 * Sets the upload/download timeout in seconds
	 * @param seconds
	 */
	public void setUploadTimeout(int seconds) {
		// Same overflow limit as setWebServiceTimeout: more than 2147483 seconds overflows int.
		int milliseconds = seconds*1000;
		RAMClient client = getRAMClient();
		client.setUploadDownloadTimeout(milliseconds);
	}

	
	/**
	 * Create a new asset attribute with the given name
	 * @param name name for the new <code>AssetAttribute</code> being created
	 * @return the new attribute
	 */
	public RAMAssetAttribute createAssetAttribute(String name) {
		if (fAttributesByName == null) {
			initAttributeCache();
		}
		RAMAssetAttribute ret = new RAMAssetAttribute(this, name);
		fAttributesByName.put(name, ret);
		cache(ret);
		return ret;
	}



	/**
	 * Create a new relationship type with the given name(s)
	 */
	public RAMRelationshipType createRelationshipType(String name, String reverseName) {
		// Both ends are registered under their names in both maps, each name pointing to its own
		// object. Only the forward end is recorded as modified.
		if (fRelationshipTypeByName == null) {
			initRelationshipType();
		}
		RAMRelationshipType ret = new RAMRelationshipType(this, name, reverseName, true);
		RAMRelationshipType reverse = new RAMRelationshipType(this, reverseName, name, false);
		fRelationshipTypeByName.put(name, ret); 
		fRelationshipTypeByDisplayName.put(name, ret);
		fRelationshipTypeByName.put(reverseName, reverse);
		fRelationshipTypeByDisplayName.put(reverseName, reverse);
		cache(ret);
		return ret;
	}

	/**
	 * Removes all cached assets.
	 */
	public void clear() {
		clear(false);
	}

	/**
	 * false removes cached assets through remove() and keeps every metadata cache. true deletes
	 * the local storage folder and drops every cache, including the resource set and the upload
	 * pipeline map.
	 */
	protected void clear(boolean includeMetaModel){
		if(!includeMetaModel){
			RAMAsset[] assets = (RAMAsset[]) fAssets.values().toArray(new RAMAsset[fAssets.size()]);
			for (int i=0; i < assets.length; i++) {
				RAMAsset asset = assets[i];
				remove(asset);
			}
			return;
		}

		clearStorageFolder();
		
		if (fAssets != null)
			fAssets.clear();

		if (fAssetQueue != null)
			fAssetQueue.clear();

		if (fModified != null)
			fModified.clear();

		fAssetTypesByName = null;
		fAssetTypesByURI = null;
		fCommunitiesByName = null;
		fCommunitiesById = null;
		fRelationshipTypeByName = null;
		fRelationshipTypeByDisplayName = null;
		fCategorySchemasByURI = null;
		fCategorySchemasByName = null;
		fAttributesByName = null;
		fAttributesByURI = null;
		fStatesByName = null;
		fStatesById = null;
		fUsersByUid = null;
		fLibraries = null;

		fServerToLocalEMFURIResourceMap = null;
		fWhoIsInTheAssetPipeline = null;
		
		fResourceSet = null;

	}

	/**
	 * Returns the resource set object used by the session.
	 */
	synchronized ResourceSet getResourceSet() {
		// Created on first use and backed by the local storage folder; a storage failure becomes a
		// RAMRuntimeException.
		if (fResourceSet == null) {
			try {
				SessionManager initializer = SessionManager.getSessionManager();
				fResourceSet = initializer.createCachedResourceSet(getRAMClient(), fServerToLocalEMFURIResourceMap, getLocalStorageFolder());
			} catch (IOException e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(),e);
			}
		}
		return fResourceSet;

	}

	Map getServerToLocalEMFURIResourceMap() {
		return fServerToLocalEMFURIResourceMap;
	}

	void deleteAsset(RAMAsset asset, RAMStatusMonitor monitor) throws RAMRuntimeException {
		// A cancelled monitor skips the server call without any error.
		if (!monitor.isCanceled()) {
			String message = MessageFormat.format(ClientMessages.getString("RAMSession.DELETE_ASSET"),asset.toLocalizedString()); //$NON-NLS-1$
			monitor.beginTask(message, 1);
			monitor.subTask(message);
			try {
				getRAMClient().getRAM1Webservice().deleteAsset(asset.getIdentification().getGUID(), asset.getIdentification().getVersion());
				monitor.worked(1);
			} catch (Exception e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
		}
	}


	/**
	 * Returns a <code>CommunityInformation</code> from the session from the given name.
	 * @param name name of the <code>CommunityInformation</code> to be returned
	 * @return the found <code>CommunityInformation</code> object, or null if not found
	 * @throws RAMRuntimeException when the retrieval failed for underlying low level reason
	 */
	public RAMCommunity getCommunity(String name) throws RAMRuntimeException {
		if (fCommunitiesByName == null) {
			initCommunitiesCache();
		}
		return (RAMCommunity)fCommunitiesByName.get(name);
	}

	/**
	 * Returns the categorySchema for the given name
	 * @param name The name of the categorySchema to be returned.
	 * @return out RAMCategorySchema object or null for not found
	 */
	public RAMCategorySchema getCategorySchema(String name) {
		if (fCategorySchemasByName == null) {
			initCategorySchemaCache();
		}
		return (RAMCategorySchema)fCategorySchemasByName.get(name);
	}

	/**
	 * Returns all asset attributes.
	 */
	public RAMAssetAttribute[] getAllAssetAttributes() throws RAMRuntimeException {
		if (fAttributesByName == null) {
			initAttributeCache();
		}
		Collection attributes = fAttributesByName.values();
		return (RAMAssetAttribute[]) attributes.toArray(new RAMAssetAttribute[attributes.size()]);
	}

	/**
	 * Returns an asset attribute with the given name
	 * @param name Name of the attribute to return.
	 * @return the attribute
	 */
	public RAMAssetAttribute getAssetAttribute(String name) {
		if (fAttributesByName == null) {
			initAttributeCache();
		}
		return (RAMAssetAttribute)fAttributesByName.get(name);
	}

	/**
	 * Returns an asset attribute with the specified URI.
	 * @param uri URI of the AssetAttribute to return.
	 * @return the attribute
	 */
	public RAMAssetAttribute getAssetAttributeByURI(String uri) {
		if (fAttributesByURI == null) {
			initAttributeCache();
		}
		return (RAMAssetAttribute)fAttributesByURI.get(uri);
	}

	/**
	 * Returns a CategorySchema with the specified URI.
	 * @param uri URI of the CategorySchema to return.
	 * @return the RAMCategorySchema object or null for not found
	 */
	public RAMCategorySchema getCategorySchemaByURI(String uri) {
		if (fCategorySchemasByURI == null) {
			initCategorySchemaCache();
		}
		return (RAMCategorySchema)fCategorySchemasByURI.get(uri);
	}


	/**
	 * Returns a <code>CommunityInformation</code> from the session with the given id. 
	 * @param id id of the <code>CommunityInformation</code> to be returned
	 * @return the found <code>CommunityInformation</code, or null if not found
	 */
	public RAMCommunity getCommunity(int id) throws RAMRuntimeException {
		if (fCommunitiesById == null) {
			initCommunitiesCache();
		}
		return (RAMCommunity)fCommunitiesById.get(new Integer(id));
	}

	/**
	 * Returns all communities in the session.
	 */
	public RAMCommunity[] getAllCommunities() throws RAMRuntimeException {
		if (fCommunitiesByName == null) {
			initCommunitiesCache();
		}
		Collection assetTypes = fCommunitiesByName.values();
		return (RAMCommunity[]) assetTypes.toArray(new RAMCommunity[assetTypes.size()]);
	}

	/**
	 * Returns all community objects for which the logged in user is an administrator
	 */
	public RAMCommunity[] getCommunitiesUserAdministers() {
		RAMCommunity[] ret = (RAMCommunity[]) null;
		try{
			CommunityInformation[] communities = getRAMClient().getRAM1Webservice().getAdminGroups();
			if (communities == null)			
				return new RAMCommunity[0];
			
			ret = new RAMCommunity[communities.length];
			for(int i=0; i < communities.length; ++i) {
				// Unlike getCommunitiesUserCanSubmitTo, a community missing from the session cache
				// leaves a null entry in the array.
				ret[i] = getCommunity(communities[i].getId());
			}
		}catch(Throwable e){
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);	
		}
		return ret;
	}


	/**
	 * Returns all category schemas in the session.
	 */
	public RAMCategorySchema[] getAllCategorySchemas() throws RAMRuntimeException {
		if (fCategorySchemasByURI == null) {
			initCategorySchemaCache();
		}
		Collection assetTypes = fCategorySchemasByURI.values();
		return (RAMCategorySchema[]) assetTypes.toArray(new RAMCategorySchema[assetTypes.size()]);
	}

	/**
	 * Returns all asset types from the session
	 */
	public RAMAssetType[] getAllAssetTypes() throws RAMRuntimeException {
		if (fAssetTypesByName == null) {
			initAssetTypeCache();
		}
		Collection assetTypes = fAssetTypesByName.values();
		return (RAMAssetType[]) assetTypes.toArray(new RAMAssetType[assetTypes.size()]);
	}

	/**
	 * Returns an asset type for the specified name.
	 */
	public RAMAssetType getAssetType(String name) throws RAMRuntimeException {
		if (fAssetTypesByName == null) {
			initAssetTypeCache();
		}
		return (RAMAssetType)fAssetTypesByName.get(name);
	}

	/**
	 * Returns an asset type for the specified URI.
	 */
	public RAMAssetType getAssetTypeByURI(String uri) throws RAMRuntimeException {
		if (fAssetTypesByURI == null) {
			initAssetTypeCache();
		}
		return (RAMAssetType)fAssetTypesByURI.get(uri);
	}


	/**
	 * Returns a string representing the version of the server.
	 */
	public String getServicesVersion() 	throws RAMRuntimeException {
		try {
			return getRAMClient().getRAM1Webservice().getVersion();
		} catch (RAMRuntimeException e) {
			throw e;
		} catch (Exception e) {
			// for a non ram exception wrap in a runtime exception
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}

	public RAMState getState(String name) {
		if (fStatesByName == null) {
			initStates();
		}
		return fStatesByName.get(name);
	}

	public RAMState getStateById(int id) {
		if (fStatesById == null) {
			initStates();
		}
		return fStatesById.get(new Integer(id));
	}

	/**
	 * Synchronized and rechecked, so concurrent first calls load the states once. Both maps are
	 * assigned before the server call, so a failed load leaves them empty. Later lookups then
	 * return null and do not retry.
	 */
	synchronized private void initStates() throws RAMRuntimeException {
		if (fStatesById==null || fStatesByName==null) {
			try {
				fStatesById = new HashMap();
				fStatesByName = new HashMap();
				State[] assetStates = getRAMClient().getRAM1Webservice().getAllStates();
				for (int i = 0; i<assetStates.length; i++ ){
					RAMState state = new RAMState(this, assetStates[i]);
					Integer id = new Integer(state.getId());
					fStatesById.put(id, state);
					fStatesByName.put(state.getName(), state);
				}
			} catch (Throwable e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(),e);
			}
		}		
	}

	/**
	 * Checks if the version passed in is the same, newer or older than the services version.
	 * @param version
	 * @return 1 if <code>version</code> is older, 0 if it is the same, -1 if it's newer
	 * @throws RAMRuntimeException
	 */
	public int compareServicesVersion(String version) throws RAMRuntimeException {
		int ret =0;
		String thisVersion = getServicesVersion();
		if (thisVersion!=null && version!=null) {
			StringTokenizer passedInToker = new StringTokenizer(version, "."); //$NON-NLS-1$
			StringTokenizer thisToker = new StringTokenizer(thisVersion, "."); //$NON-NLS-1$
			while(thisToker.hasMoreTokens() && passedInToker.hasMoreTokens()) {
				String thisToken = thisToker.nextToken();
				String passedInToken = passedInToker.nextToken();
				
				int thisPart = Integer.parseInt(thisToken);
				int passedInPart = Integer.parseInt(passedInToken);
				if (passedInPart<thisPart) {
					ret = 1;
					break;
				} 
				if (thisPart<passedInPart) {
					ret = -1;
					break;
				}
			}
		} else {
			throw new RAMRuntimeException("Null is incomparable");
		}
		return ret;
	}
	


	/**
	 * Populates the internal cache with all the assettypes.
	 */
	private void initAssetTypeCache() throws RAMRuntimeException {
		// Indexed by name and by URI; a null list gives empty maps.
		try {
			SessionManager initializer = SessionManager.getSessionManager();
			AssetTypeSO[] allAssetTypes = initializer.getAssetTypeCache(getRAMClient());
			fAssetTypesByName = new HashMap(); 
			fAssetTypesByURI = new HashMap();
			for (int i=0; allAssetTypes!=null && i<allAssetTypes.length; i++) {
				AssetTypeSO assetType = allAssetTypes[i];
				RAMAssetType ramAssetType = new RAMAssetType(this, assetType);
				fAssetTypesByURI.put(assetType.getURI(), ramAssetType);
				fAssetTypesByName.put(assetType.getName(), ramAssetType);
			}
		} catch (Exception e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(),e);
		}
	}

	/**
	 * Populates the internal cache with all the communities.
	 */
	private void initCommunitiesCache() throws RAMRuntimeException {
		// Ids 0 and 1 (ID_CONSOLE_GROUP and ID_REPOSITORY_RESOURCES_GROUP) are never cached, so
		// getCommunity returns null for them.
		try {
			SessionManager initializer = SessionManager.getSessionManager();
			CommunityInformation[] allCommunities = initializer.getCommunitiesCache(getRAMClient());
			fCommunitiesByName = new HashMap(); 
			fCommunitiesById = new HashMap();
			if(allCommunities != null) {
				for (int i = 0; i < allCommunities.length; i++) {
					// filter out the internal groups
					if(!isInternalCommunity(allCommunities[i])) {
						CommunityInformation community = allCommunities[i]; 
						RAMCommunity ramCommunity = new RAMCommunity(this, allCommunities[i]);
						fCommunitiesById.put(new Integer(community.getId()), ramCommunity);
						fCommunitiesByName.put(community.getName(), ramCommunity);
					}
				}
			}
			
			else {
				logger.warn("No Communities were found on the server");
			}
		} catch (Exception e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(),e);
		}
	}
	
	/**
	 * True for a null community or for id 0 or 1.
	 */
	private boolean isInternalCommunity(CommunityInformation community) {
		if(community == null) {
			return true;
		}
		return !(community.getId() != ID_CONSOLE_GROUP && community.getId() != ID_REPOSITORY_RESOURCES_GROUP);
	}


	/** 
	 * Populate the internal cache with all relationship types.
	 */
	private void initRelationshipType() throws RAMRuntimeException {
		// Indexed by name and by display name; getRelationshipType falls back to the display name.
		try {
			SessionManager initializer = SessionManager.getSessionManager();
			RelationshipType[] assetRelationTypes = initializer.getRelationshipTypeCache(getRAMClient());
			fRelationshipTypeByDisplayName = new HashMap();
			fRelationshipTypeByName = new HashMap();
			for (int i=0; i<assetRelationTypes.length; i++) {
                RAMRelationshipType ramRelationshipType = new RAMRelationshipType(this, assetRelationTypes[i]);
				fRelationshipTypeByName.put(assetRelationTypes[i].getName(), ramRelationshipType);
				fRelationshipTypeByDisplayName.put(assetRelationTypes[i].getDisplayName(), ramRelationshipType);
			}
		} catch (Throwable e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Populate the internal cache with all the attributes
	 */
	private void initAttributeCache() throws RAMRuntimeException{
		// Unlike the other cache loaders, a failure here is only logged.
		try {
			SessionManager initializer = SessionManager.getSessionManager();
			AssetAttribute[] attributes = initializer.getAssetAttributeCache(getRAMClient());
			fAttributesByName = new HashMap();
			fAttributesByURI = new HashMap();
			for (int i=0; i<attributes.length; i++) {
				RAMAssetAttribute attribute = new RAMAssetAttribute(this, attributes[i]);
				fAttributesByName.put(attribute.getName(), attribute);
				fAttributesByURI.put(attribute.getURI(), attribute);
			}
		} catch (Exception ex) {
			logger.warn(ClientMessages.getString("RAMSession.8"), ex); //$NON-NLS-1$
		}
	}

	/**
	 * Populate the internal cache with all category schemas.
	 */
	private void initCategorySchemaCache() throws RAMRuntimeException {
		// Each schema is loaded as an EMF object through the resource set. The asset type
		// pseudo-schema is skipped, and a schema that fails to load is logged and left out.
		try {
			SessionManager initializer = SessionManager.getSessionManager();
			String[] schemauris = initializer.getAllCatgeorySchemaURIs(getRAMClient());
			fCategorySchemasByName = new HashMap();
			fCategorySchemasByURI = new HashMap();
			
			ResourceSet resSet = getResourceSet();
			for (int i = 0; i < schemauris.length; i++) {
				// for each schema, we need to create the EMF model, 
				// this is done to create the model so when the object is exposed
				// it has already done initing the ClassificationSchema OM
				try {
					if (schemauris[i].endsWith(ASSET_TYPE_SCHEMA_URI))
						continue;
					
					ClassificationSchema categorySchema = (ClassificationSchema) resSet.getEObject(URI.createURI(schemauris[i]), true);
					RAMCategorySchema schema = new RAMCategorySchema(this, categorySchema);
					fCategorySchemasByName.put(categorySchema.getName(), schema);
					fCategorySchemasByURI.put(schema.getURI(), schema);
				} catch (Exception e) {
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.FAILED_TO_LOAD_CATEGORY_SCHEMA"), schemauris[i]);
					logger.warn(message, e); 
				}
			}
		} catch (Throwable e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(),e);
		}
	}

	private String[] copySchemasToLocalOS(String[] schemauris) throws IOException, RAMRuntimeException{
		SessionManager initializer = SessionManager.getSessionManager();
		return initializer.copySchemasToLocalOS(getRAMClient(), schemauris, getLocalStorageFolder());
	}

	/**
	 * Returns the user with the given userid.
	 */	
	public RAMUser getUser(String userid) throws RAMRuntimeException {
		// Cached by uid. A null userid returns null and caches nothing. An unknown user is cached
		// as the unregistered placeholder built by fetchUserFromServer.
		RAMUser user = null;
		if (fUsersByUid == null)
			fUsersByUid = new HashMap();
		if (fUsersByUid.containsKey(userid)) {
			user = (RAMUser) fUsersByUid.get(userid);
		} 
		if (user == null) {
			UserInformation remoteUser = fetchUserFromServer(userid);
			if (remoteUser != null) {
				user = new RAMUser(this, remoteUser);
				fUsersByUid.put(user.getUid(), user);
			}
		}
		return user;
	}


	/**
	 * Transforms a <code>UserInformation</code> web service object into a <code>RAMUser</code> object.
	 * 
	 * @param remoteUser a <code>UserInformation</code> object.
	 * @throws RAMRuntimeException when the remoteUser is null
	 */	
	RAMUser fetchUser(UserInformation remoteUser) throws RAMRuntimeException {
		// A user already cached for the uid is returned, and the passed information is then
		// ignored.
		RAMUser user = null;
		if (remoteUser==null)
			throw new RAMRuntimeException(ClientMessages.getString("RAMSession.USER_CANNOT_BE_NULL"),true); //$NON-NLS-1$
		
		if (fUsersByUid == null)
			fUsersByUid = new HashMap();
		if (fUsersByUid.containsKey(remoteUser.getUid())) {
			user = (RAMUser) fUsersByUid.get(remoteUser.getUid());
		} 
		if (user == null) {
			user = new RAMUser(this, remoteUser);
			fUsersByUid.put(remoteUser.getUid(), user);
		}
		return user;
	}


	/**
	 * Returns the user object with the given userid.
	 * First this method tries to fetch the user using getUsers. If it fails it tries two user searches 
	 * with the userid. 
	 */
	private UserInformation fetchUserFromServer(String userid) throws RAMRuntimeException {
		// Lookup order: an exact uid match from getUsers, then the first hit of searchUsers with
		// false, then with true. Failures of the two searches are ignored. If nothing matches, the
		// result is a placeholder marked unregistered and not a repository user, with the id as
		// both name and uid.
		UserInformation userInfo = null;
		try {
			if (userid!=null) {
				UserInformation[] users = getRAMClient().getRAM1Webservice().getUsers(new String[] {userid});
				if (users!=null) {
					for (int i=0; i<users.length; i++) {
						if (users[i]!=null && users[i].getUid()!=null && users[i].getUid().equals(userid)) {
							userInfo = users[i];
							break;
						}
					}
				}
				if (userInfo==null) {
					try{
						users = getRAMClient().getRAM1Webservice().searchUsers(userid, false, this.getLocale().getLanguage());
						if (users!=null && users.length>=1) {
							userInfo = users[0];
						}
					} catch(Exception ex){
						// ignored, fall back to the next lookup
					}
					if (userInfo ==null) {
						try{
							users = getRAMClient().getRAM1Webservice().searchUsers(userid, true, this.getLocale().getLanguage());
							if (users!=null && users.length>=1) {
								userInfo = users[0];
							}
						}catch(Exception ex){
							// ignored, fall back to an unregistered user
						}
					}
				}
				if (userInfo==null) {
					// The web service doesnt recognize the user here.  
					// Use a fake user info object to hold the user name
					userInfo = new UserInformation();
					userInfo.setName(userid);
					userInfo.setRegistered(false);
					userInfo.setUid(userid);
					userInfo.setRepositoryUser(false);
				}
			}
			return userInfo;
		} catch (Throwable e) {
			// for a non ram exception wrap in a runtime exception
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Returns the list of all relationship types supported by the server
	 */
	public RAMRelationshipType[] getAllRelationshipTypes() throws RAMRuntimeException {
		if (fRelationshipTypeByName == null) {
			initRelationshipType();
		}
		Collection relationshipTypes = fRelationshipTypeByName.values();
		return (RAMRelationshipType[]) relationshipTypes.toArray(new RAMRelationshipType[relationshipTypes.size()]);
	}

    /**
     * Returns the relationship type with the given name, or <code>null</code> if the relationship 
     * type is not found.
     */
	public RAMRelationshipType getRelationshipType(String name) throws RAMRuntimeException {
		if (fRelationshipTypeByName == null) {
			initRelationshipType();
		}
        RAMRelationshipType ret = (RAMRelationshipType) fRelationshipTypeByName.get(name);
        if(ret == null){
            ret = (RAMRelationshipType) fRelationshipTypeByDisplayName.get(name);
        }
		return ret;
	}

	/**
	 * Returns a RepositoryIdentification object representing the server the session is connected to.
	 * This is used to identify an instance of a repository.
	 */
	public RepositoryIdentification getIdentification() {
		// The server identification is cached, but each caller gets a new copy, so changing it
		// leaves the cached one as is.
		if (fRepositoryIdentification == null) {
			fRepositoryIdentification = SessionManager.getSessionManager().getIdentification(getRAMClient()); 
		}
		RepositoryIdentification id = new RepositoryIdentification(fRepositoryIdentification.getId(),
				fRepositoryIdentification.getServerURL(), 
				fRepositoryIdentification.getLoginId()); 
		return id;
	}

	Constants getConstants() throws RAMRuntimeException {
		try {
			// Fetched once and reused for the session's lifetime.
			if (fConstants == null) {
				fConstants = getRAMClient().getWebServiceConstants();
			}
		} catch (Exception e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
		return fConstants;
	}


	/**
	 * Submit all queued assets to the RAM server.
	 */
	public RAMStatus putAssets(IProgressMonitor monitor) throws RAMRuntimeException, IOException {
		// Uploads every queued asset in two passes. The planning pass reorders the queue so that
		// an asset whose relationship constraints depend on other assets comes after them. The
		// upload pass then runs each upload on a worker thread when that is allowed, or on this
		// thread otherwise. Each queued item is worth TICKS (10) units, so 3 queued items give a
		// task of 30. Exceptions on worker threads are not rethrown here; putAsset records its
		// failures with appendStatus on the sub-monitor before it throws.
		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}

		final int TICKS = 10;
		// Snapshot of the queue. putAsset removes each asset from fAssetQueue when it ends, so
		// both passes work on this copy and on the plan list, not on the live queue.
		IRAMSessionObject[] workItems = (IRAMSessionObject[]) fAssetQueue.toArray(new IRAMSessionObject[fAssetQueue.size()]);

		final int count = workItems.length;
		final int UPLOAD_TICKS = count * TICKS;
		monitor.beginTask(ClientMessages.getString("RAMSession.7"), UPLOAD_TICKS); //$NON-NLS-1$
		RAMStatusMonitor ramStatusMonitor = wrapInRAMStatusIfNeeded(monitor,
				UPLOAD_TICKS);
		RAMStatus status = ramStatusMonitor.getStatus();
		List assets = new ArrayList();
		// Becomes true as soon as one create or update asset has a relationship constraint
		// grouping. From then on every upload runs one at a time on this thread, in plan order.
		boolean hasRelConsttaints = false;
		ThreadGroup group= new ThreadGroup("Upload Assets Threads");
		// Slots are reused, and a slot is replaced only after its thread has ended. Joining
		// whatever is left in the array at the end therefore waits for every upload that was
		// started.
		Thread pool[] = new Thread[MAX_UPLOAD_THREADS];
		// Passed by value to uploadAssetOnThread, so it stays 0 here and every dispatch starts its
		// slot search at slot 0.
		int theadPointer = 0;

		try {
			// Build a plan of what assets are to be uploaded first in case we can upload them
			// in parallel
			if (logger.isDebugEnabled()) {
				logger.debug("Create an upload plan");
			}

			for (int i = 0; !ramStatusMonitor.isCanceled() && i < count; i++) {
				final IRAMSessionObject workItem = workItems[i];
				if (workItem instanceof RAMAsset) {
					RAMAsset asset = (RAMAsset) workItem;
					if (logger.isDebugEnabled()) {
						logger.debug("Check position of " + asset);
					}
					boolean keep = true;
					RAMAsset curAsset = asset;
					// Only creates and updates are checked for placement; other actions keep their
					// queue position.
					if(asset.isUpdate() || asset.isCreate()) {
						keep = keepAtCurrentPosition(assets, asset);
						// The constraint lookup stops after the first relationship grouping, since
						// the flag never goes back to false.
						if(!hasRelConsttaints) {
							List constatintGroupings = getRelationshipConstaints(asset);						
							if (constatintGroupings !=null && constatintGroupings.size()>0) {
								if (logger.isDebugEnabled()) {
									logger.debug("Has constraints");
								}
								for (int j=0;j<constatintGroupings.size();j++) {
									ConstraintGrouping grouping = (ConstraintGrouping)constatintGroupings.get(j);
									if (grouping instanceof RelationshipGrouping) { 
										hasRelConsttaints = true;
										if (logger.isDebugEnabled()) {
											logger.debug("Has relationship constraints");
										}
										break;
									}
								}
							}
						}
					}
					// Rotation: while the asset at position i does not yet meet its quotas, it
					// moves to the end and the items after it shift left by one. The new occupant
					// of i is then tested. For [A, B, C] with A failing at i = 0, this gives [B,
					// C, A] and B is tested next. When the original asset comes back to i, every
					// remaining item has been tried and it stays there. The last item is never
					// moved.
					if (i!=count-1) {
						while(!keep) {
							IRAMSessionObject[] tmp = workItems;
							workItems = new IRAMSessionObject[tmp.length];
							System.arraycopy(tmp, 0, workItems, 0, i);
							System.arraycopy(tmp, i+1, workItems, i, count-i-1);
							workItems[count-1] = curAsset;
							curAsset = (RAMAsset)workItems[i];
							if (curAsset == asset)
								break;
							keep = keepAtCurrentPosition(assets, curAsset);
						}
					}
					// The plan list is what keepAtCurrentPosition treats as "placed before this
					// asset" when it counts related children.
					assets.add(workItems[i]);
				} else {
					// Items that are not assets are never uploaded by this method. They get a
					// status entry with the values 2 and 1000 and are dropped from the queue.
					// Their ticks are consumed so the progress total still adds up.
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.UNKNOW_OBJECT"), workItem); //$NON-NLS-1$

					logger.warn(message); 
					status.appendStatus(workItem,2,1000,message,null);
					fAssetQueue.remove(workItem);
					ramStatusMonitor.worked(TICKS);
				}
			}
			if (logger.isDebugEnabled()) {
				logger.debug("Upload the assets ");
			}
			for(int i=0; !ramStatusMonitor.isCanceled() && i < assets.size(); i++) {
				RAMAsset asset = (RAMAsset)assets.get(i);
				// Tracks whether this asset's TICKS were handed to a sub-monitor. If not, they are
				// reported directly at the end of the iteration. That happens for a clean asset or
				// for an exception before the hand-off.
				boolean delegatedWork = false;
				try {
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.CHECK_ASSET"), asset.toLocalizedString()); //$NON-NLS-1$
					ramStatusMonitor.subTask(message);

					if (asset.isDirty()) {
						RAMStatusMonitor subMon = new RAMStatusMonitor(ramStatusMonitor,TICKS);
						// Upload on a separate thread when there are no relationship constraints and the server is 7.1.0.1 or later
						if(!hasRelConsttaints && (asset.getAction() != RAMAction.DELETE) && (compareServicesVersion(RAM_7_1_0_1_SERVICES_VERSION)>=0)) {
							Relationship[] relationships = asset.getRelationships();
							// An asset may enter the pipeline only when none of its related
							// children is being uploaded by a worker thread. An asset without
							// relationships can go at once.
							boolean goodToGo = relationships == null || relationships.length==0;
							while (!goodToGo) {
								if (logger.isDebugEnabled()) {
									logger.debug("Checking rels for "+ asset);
								}
								// fWhoIsInTheAssetPipeline is shared with the worker threads,
								// which remove their own asset in a finally block. Every read and
								// write of it holds the map's monitor.
								synchronized(fWhoIsInTheAssetPipeline) {
									goodToGo = true;
									for (int j=0;j<relationships.length;j++) {
										Relationship rel = relationships[j];
										AssetIdentification id = new AssetIdentification(rel.getChildAssetGUID(), rel.getChildAssetVersion());
										String key = RAMAsset.createSessionKey(id);
										if (fWhoIsInTheAssetPipeline.containsKey(key)) {
											if (logger.isDebugEnabled()) {
												logger.debug("Rel " + ((RAMRelationship)rel).getChildAsset() + " is in the pipeline skip for now");
											}
											if (logger.isDebugEnabled()) {
												logger.debug("Queue = "+fWhoIsInTheAssetPipeline);
											}
											goodToGo = false;
											break;
										}
									}
									if (goodToGo) {
										fWhoIsInTheAssetPipeline.put(asset.getSessionKey(), asset);
										if (logger.isDebugEnabled()) {
											logger.debug("Asset " + asset + " entering the pipeline");
										}
									} else {
										// A blocked asset that is not last moves to the end of the
										// plan (items i+1 to the end shift left), and the newly
										// exposed asset at i is tested instead. For [A, B, C] with
										// A blocked at i = 0, the plan becomes [B, C, A]. A
										// blocked last item is retried after Thread.yield() until
										// its children leave the pipeline, so this loop spins
										// rather than sleeps.
										if (!goodToGo && i!=assets.size()-1) {
											//move to end
											for (int j=i;j<assets.size()-1;j++) {
												assets.set(j, assets.get(j+1));
											}
											assets.set(assets.size()-1, asset);
											asset = (RAMAsset)assets.get(i); 
											relationships = asset.getRelationships();
											goodToGo = relationships == null || relationships.length==0;
										} else {
											if (logger.isDebugEnabled()) {
												logger.debug("Check last item again");
											}
											Thread.yield();
										}
									}
								}
							}
							// The sub-monitor goes to the worker thread, so this iteration must
							// not report these ticks again.
							delegatedWork = true;
							uploadAssetOnThread(subMon, group, pool, theadPointer, asset);
						} else {
							delegatedWork = true;
							put(asset, subMon);
							if (logger.isDebugEnabled()) {
								logger.debug("Upload " + asset + " complete");
							}
						}
						delegatedWork = true;
					}
				} catch (Exception e) {
					logger.error(e.getLocalizedMessage(),e);
					status.appendStatus(asset, 4, 1000, e.getLocalizedMessage(), e);
				}
				if (!delegatedWork)
					ramStatusMonitor.worked(TICKS);
			}
		} finally {
			// The status code is set to 2 even when planning or uploading throws.
			status.setCode(2);
		}
		// Wait for all the threads to finish before completing the upload
		try {
			// Joining happens only after the loops complete normally; a runtime exception escaping
			// them skips the wait.
			for (int i=0;i<pool.length;i++) {
				if (pool[i]!=null) {
					pool[i].join();
				}
			}
		} catch (InterruptedException e) {
			// Interruption while waiting becomes a RAMRuntimeException; threads already started
			// are not stopped.
			throw new RAMRuntimeException(e);
		}
		monitor.done();
		return status;
	}

	/**
	 * Starts one upload on a pool slot. It spins with Thread.yield() over the MAX_UPLOAD_THREADS
	 * (8) slots, starting at theadPointer, until it finds a slot that is empty or whose thread has
	 * ended. At most 8 uploads therefore run at once, and the caller blocks while all slots are
	 * busy.
	 */
	private void uploadAssetOnThread(final RAMStatusMonitor subMon, ThreadGroup group, Thread[] pool, int theadPointer, final RAMAsset asset) {
		Thread uploadThread = null;
		while(uploadThread==null) {
			if (pool[theadPointer]!=null && pool[theadPointer].isAlive()) {
				Thread.yield();
			} else {
				Runnable uploader = new Runnable() {

					@Override
					public void run() {
						try{
							if (logger.isDebugEnabled()) {
								logger.debug("Upload "+ asset +" on a new thread");
							}
							// An exception thrown here ends only this thread; the putAssets caller
							// sees the failure through the status entries putAsset appends.
							putAsset(asset, subMon);
							if (logger.isDebugEnabled()) {
								logger.debug("Upload " + asset + " complete");
							}	
						}catch(RAMRuntimeException re){
							throw re;
						}catch (Exception e) {
							throw new RAMRuntimeException(e);
						}finally{
							// Always leaves the pipeline, including on failure; otherwise assets
							// related to this one would keep waiting in putAssets.
							synchronized(fWhoIsInTheAssetPipeline) {
								fWhoIsInTheAssetPipeline.remove(asset.getSessionKey());
							}		
						}
					}

				};
				uploadThread = pool[theadPointer] = new Thread(group, uploader, "Upload "+asset);
			}
			theadPointer++;
			// Wraps 7 back to 0.
			theadPointer %= MAX_UPLOAD_THREADS;
		}
		uploadThread.start();
	}

	/**
	 * A plain monitor is wrapped so that status entries can be collected; a RAMStatusMonitor is
	 * used directly with its own status.
	 */
	private RAMStatusMonitor wrapInRAMStatusIfNeeded(IProgressMonitor monitor,
			final int UPLOAD_TICKS) {
		RAMStatusMonitor ramStatusMonitor;
		if (!(monitor instanceof RAMStatusMonitor)) {
			ramStatusMonitor = new RAMStatusMonitor(monitor, UPLOAD_TICKS);
			ramStatusMonitor.beginTask(ClientMessages.getString("RAMSession.7"), UPLOAD_TICKS);
		} else 	{
			ramStatusMonitor = (RAMStatusMonitor)monitor;
		}
		return ramStatusMonitor;
	}

	/**
	 * Decides whether an asset may be uploaded at its current plan position. Every relationship
	 * constraint of its type must be met by related children that are updates or are already in
	 * the plan list. Returns true for an asset without a type or community, without relationship
	 * constraints, or without any relationships.
	 */
	private boolean keepAtCurrentPosition(List assets, RAMAsset asset) throws RAMRuntimeException {
		
		boolean keepPosition = true;
		// check to see if we are in the right spot in the deploy assets, 
		// we are optimizing deploying by uploading assets with valid relationships and containments 
		// (ones were you put in the contained and the containee first). If there are constraints,
		// then we need to shuffle the positions so the assets can be uploaded without errors
		if (asset.getAssetType()!=null && asset.getCommunity()!=null) {
			List constatintGroupings = getRelationshipConstaints(asset);
			if (constatintGroupings !=null ) {
				List relationshipConstraints = null;
				// Only the last RelationshipGrouping in the list supplies constraints; earlier
				// ones are overwritten.
				for (int j=0;j<constatintGroupings.size();j++) {
					ConstraintGrouping grouping = (ConstraintGrouping)constatintGroupings.get(j);
					if (grouping instanceof RelationshipGrouping) {
						relationshipConstraints = ((RelationshipGrouping)grouping).getConstraints();
					}
				}
				if (relationshipConstraints != null) {
					Iterator iterator = relationshipConstraints.iterator();
					while(iterator.hasNext()) {
						RelationshipConstraint constraint = (RelationshipConstraint)iterator.next();
						String relName = constraint.getRelationship(); //rel type
						String requiredType = constraint.getRequiredAssetType();
						// Count types, as handled below. For 0, the quota is met once the matched
						// count equals the constraint count. For 2, the first match within the
						// count meets it. For 1, it is met when the count is reached. Going past
						// the count under 0 or 2 stops counting and keeps whatever quota state had
						// been reached.
						int constaintType = constraint.getCountType().getValue();
						int constaintCount = constraint.getCount();
						if (relName!=null) {
							Relationship[] relatedAssets = asset.getRelationships();
							// An asset with no relationships keeps its position even when a
							// constraint asks for some.
							if (relatedAssets.length > 0) {
								int matchedCount = 0;
								boolean madeQuota = false;
								for (int j=0;j<relatedAssets.length;j++) {
									RAMRelationship ra = (RAMRelationship) relatedAssets[j];
									if (relName.equals(ra.getRelationshipTypeName())){
										try {
											RAMAsset child = (RAMAsset)ra.getChildAsset();
											// The required asset type is matched as a suffix of
											// the child's type URI; a null required type accepts
											// any child.
											if (requiredType==null || (child.getAssetType()!=null && child.getAssetType().getURI()!=null && child.getAssetType().getURI().endsWith(requiredType))){
												// Only children that are updates, or are already
												// earlier in the plan, count toward the quota.
												if (child.isUpdate() || assets.contains(child)) {
													matchedCount++;  
													if (constaintType == 0) {
														if (matchedCount > constaintCount)
														{
															break;
														} else if (matchedCount == constaintCount) {
															madeQuota = true;
														}
													} else if (constaintType == 2) {
														if (matchedCount > constaintCount)
														{
															break;
														} else {
															madeQuota = true;
														}
													} else if (constaintType == 1) {
														if (matchedCount == constaintCount) 
														{
															madeQuota = true;
														}
													}
												}
											}
										} catch (RAMRuntimeException e) {
											// A child that cannot be resolved is removed from the
											// asset's relationships, so planning can change the
											// asset.
											asset.removeRelationship(ra);
										}
									}		
								}
								// One unmet constraint is enough to move the asset.
								if (!madeQuota) {
									keepPosition = false;
								}
							}
						}							
					}
				}
			}
		}
		return keepPosition;
	}

	/**
	 * Returns the constraint groupings that apply to the asset. These come from its community
	 * asset type, unless that override is not local and defers to the master; then the master
	 * asset type's groupings are used. The same master fallback applies when the asset has no
	 * community or no override. The result may be null; the empty list is returned only for a null
	 * asset or type. An asset type unknown to the session makes getCommunityAssetType throw.
	 */
	private List getRelationshipConstaints(RAMAsset asset) {
		boolean useMaster = true;
		List constraintGroupings = null;

		if (asset == null || asset.getAssetType()==null) {
			return Collections.EMPTY_LIST;
		}
		if (asset.getCommunity()!=null) {
			RAMCommunityAssetType communityAssetType = getCommunityAssetType(asset.getAssetType(), asset.getCommunity());
			if (communityAssetType !=null) {
				useMaster = !communityAssetType.isLocal() && communityAssetType.isMasterUsedForConstraints();
				constraintGroupings = communityAssetType.getConstatintGroupings();
			}
		}									
		if (useMaster && asset.getAssetType()!=null) {
			constraintGroupings = ((RAMAssetType)asset.getAssetType()).getConstatintGroupings();
		}
		return constraintGroupings;
	}

	/**
	 * Reads the whole stream as UTF-8 in 4096-char chunks and closes it after the last read.
	 */
	static String readAssetManifest(InputStream streamedManifest) throws IOException {
		InputStreamReader reader = new InputStreamReader(streamedManifest,"UTF-8");  //$NON-NLS-1$
		StringBuffer buff = new StringBuffer();
		char[] content = new char[4096];
		int read = reader.read(content);
		while (read > -1) {
			buff.append(content,0,read);
			read = reader.read(content);
		}
		streamedManifest.close();
		return buff.toString();
	}


	/**
	 * Updates the asset with any local changes that have been made.  This method 
	 * will perform a create or update based on whether the asset exists or is only 
	 * known locally in the client session.
	 */
	private void putAsset(RAMAsset asset, RAMStatusMonitor monitor) throws RAMRuntimeException, IOException {
		// Performs the queued action for one asset: delete, retire, archive, or a create/update
		// upload. An upload is followed by forum, subscription, rating and activity updates.
		// Progress is measured in 50 units. A failure records code 1013 for a delete, 1012 for an
		// update or 1011 for a create, and is rethrown as RAMRuntimeException. The asset always
		// leaves the upload queue, whether it succeeds, fails or is cancelled.
		if (!monitor.isCanceled()) {
			final int TOTAL_WORK = 50;
			int workDone = 0;
			monitor.beginTask(ClientMessages.getString("RAMSession.23"), TOTAL_WORK); //$NON-NLS-1$
			if (logger.isDebugEnabled()) {
				StringBuffer message = new StringBuffer("Put Asset "); //$NON-NLS-1$
				message.append(asset);
				message.append(" - Action is ");  //$NON-NLS-1$
				message.append(asset.getAction());
				logger.debug(message);
			}
			File artifacts = null;
			try {			
				// Key before the upload. A commit can change the session key, and fAssets is
				// re-keyed at the end when it did.
				String oldKey = asset.getSessionKey();
				if (!monitor.isCanceled()) {

					// May replace a retire or archive request with a lifecycle action. Its result
					// is not used. When no such action exists, a failure status is recorded and
					// the plain retire or archive branch still runs. When one is found, the action
					// no longer equals RETIRE or ARCHIVE, so the asset falls through to the
					// create/update branch below.
					isInALifecycleAndUseRetireActionsSwitchFromConsts(asset, monitor);
					if (RAMAction.DELETE == asset.getAction()) {
						deleteAsset(asset,new RAMStatusMonitor(monitor, 40));
						workDone += 40;
						String message = MessageFormat.format(ClientMessages.getString("RAMSession.ASSET_DELETED"), asset.toLocalizedString()); //$NON-NLS-1$
						monitor.appendStatus(asset, 1, 13, message, null);
						// Removes the deleted asset from the session cache; its queue entry goes
						// in the finally block.
						fAssets.remove(asset.getSessionKey());
					} else 	if (RAMAction.RETIRE == asset.getAction()) {
						String message = MessageFormat.format(ClientMessages.getString("RAMSession.RETIRE_ASSET"), asset.toLocalizedString()); //$NON-NLS-1$						
						monitor.subTask(message);
						// The server answers with problem messages; a null or empty array means
						// the state change succeeded.
						String[] messages = getRAMClient().getRAM1Webservice().changeAssetStateByID(asset.getIdentification(), State.ASSET_RETIRED_NAME, asset.isForce()) ;
						if(messages != null && messages.length >0){
							message = MessageFormat.format(ClientMessages.getString("RAMSession.PROBLEMS_RETIRING_ASSET"), asset.toLocalizedString()); //$NON-NLS-1$
							StringBuffer buf = new StringBuffer(message);
							for(int i=0; i < messages.length; ++i) {
								buf.append("\n"+messages[i]); //$NON-NLS-1$
							}
							monitor.appendStatus(asset, 4, 1014, buf.toString(), null);
						} else {
							message = MessageFormat.format(ClientMessages.getString("RAMSession.ASSET_WAS_SUCCESSFULLY_RETIRED"), asset.toLocalizedString()); //$NON-NLS-1$
							monitor.appendStatus(asset, 1, 14, message, null);
						}
					} else 	if (RAMAction.ARCHIVE == asset.getAction()) {
						String message = MessageFormat.format(ClientMessages.getString("RAMSession.ARCHIVE_ASSET"), asset.toLocalizedString()); //$NON-NLS-1$					
						monitor.subTask(message);
						String[] messages = getRAMClient().getRAM1Webservice().changeAssetStateByID(asset.getIdentification(), State.ASSET_ARCHIVED_NAME, asset.isForce()) ;
						if(messages != null && messages.length >0){
							message = MessageFormat.format(ClientMessages.getString("RAMSession.PROBLEMS_ARCHIVING_ASSET"), asset.toLocalizedString()); //$NON-NLS-1$							
							StringBuffer buf = new StringBuffer(message);
							for(int i=0; i < messages.length; ++i) {
								buf.append("\n"+messages[i]); //$NON-NLS-1$
							}
							monitor.appendStatus(asset, 4, 1015, buf.toString(), null);
						} else {
							message = MessageFormat.format(ClientMessages.getString("RAMSession.ASSET_WAS_SUCCESSFULLY_ARCHIVED"), asset.toLocalizedString()); //$NON-NLS-1$					
							monitor.appendStatus(asset, 1, 15, message, null);
						}
					} else {

						// Captured before the upload. It goes to the first upload attempt and
						// picks the status text and code at the end.
						boolean isUpdate = asset.isUpdate();
						if (asset.isAssetDirty() || asset.isTagDirty()) {
							workDone += 3;
							// The artifact archive is built before validation, so its 3 units are
							// spent even when validation then fails.
							artifacts = asset.getLocalArtifactArchiveFile(new RAMStatusMonitor(monitor, 3));

							// Assets with management style 3 are not validated here.
							boolean isHomePageAsset = asset.getManagementStyle() == 3;
							if (!isHomePageAsset && (asset.getAction()==RAMAction.CREATE || asset.getAction()==RAMAction.UPDATE || asset.getAction()==RAMAction.CREATE_DRAFT
									|| asset.getAction()==RAMAction.UPDATE_DRAFT || asset.getAction()==RAMAction.CREATE_AS_IS || asset.getAction()==RAMAction.UPDATE_AS_IS)) {
								monitor.subTask(ClientMessages.getString("RAMSession.VALIDATE_ASSET")); //$NON-NLS-1$
								Map validatorMap = asset.getManifestBuilder().getValidationManager().validate();
								boolean saveAsIsOrDraft = false;
								if(asset.getAction()==RAMAction.CREATE_DRAFT || asset.getAction()==RAMAction.UPDATE_DRAFT || asset.getAction()==RAMAction.CREATE_AS_IS || asset.getAction()==RAMAction.UPDATE_AS_IS) {
									saveAsIsOrDraft = true;
								}
								
								// errors always fail the upload; blockers fail it for draft and as-is saves   							 
								if((saveAsIsOrDraft && ValidationManager.isAnyBlockers(validatorMap)) || ValidationManager.isAnyErrors(validatorMap)) {
									// validate() runs again only to build the readable problem
									// list for the message and the log.
									RAMAssetValidation[] problems = asset.validate();
									StringBuffer mainMessage = new StringBuffer(MessageFormat.format(ClientMessages.getString("RAMSession.ASSET_VALIDATION_FAILED"), asset.toLocalizedString())); //$NON-NLS-1$
									logger.error(mainMessage);
									for (int i = 0; i < problems.length; i++) {
										logger.error(problems[i].getMessage());
										mainMessage.append(System.getProperty("line.separator")+problems[i].getMessage()); //$NON-NLS-1$
									}
									RAMRuntimeException ex = new RAMRuntimeException(mainMessage.toString(),true);
									monitor.appendStatus(asset, 4, 1019, mainMessage.toString(), ex);
									workDone = TOTAL_WORK;
									monitor.worked(TOTAL_WORK-workDone);
									monitor.done(); 
									throw ex;
								}
								workDone+=5;
								monitor.worked(5);
							} else {								
								workDone+=5;
								monitor.worked(5);
							}
							// Stays null unless the owners were changed; null is then sent to the
							// server as the owner list.
							String[] owners = (String[]) null;
							if (asset.getOwnersHaveBeenModified()) {
								owners = new String[asset.getOwners().length];
								for (int i = 0; i < owners.length; i++) {
									owners[i] = asset.getOwners()[i].getUid();
								}
							}
							if (asset.getCommunity()==null) {
								// The message is formatted with a single null argument.
								throw new RAMRuntimeException(MessageFormat.format(ClientMessages.getString("RAMAssetType.COMMUNITY_NOT_FOUND"), new Object[1]));
							}
							/*
							 * If the workflow id is set to something other than the
							 * legacy workflow id then send the action identifier
							 * as the flag to the upload. Else use
							 * the legacy values saveAsNormal, saveAsDraft and saveAsIs
							 */
							String ACTION = CLIENT_ASSET_UPLOAD_FLAG_SAVE_NORMAL;
							if (asset.getAction().getWorkflowId() != null && 
								!(JAXBLinksUtil.LEGACY_WORKFLOW_ID.equals(asset.getAction().getWorkflowId()))) {
								// if workflow is not set to legacy then we should send along the action identifier
								ACTION = asset.getAction().getIdentifier();
							}
							else if (asset.getAction()==RAMAction.CREATE_DRAFT ||  asset.getAction()==RAMAction.UPDATE_DRAFT) {
								ACTION = CLIENT_ASSET_UPLOAD_FLAG_AS_DRAFT;
							} else if (asset.getAction()==RAMAction.CREATE_AS_IS ||  asset.getAction()==RAMAction.UPDATE_AS_IS) {
								ACTION = CLIENT_ASSET_UPLOAD_FLAG_AS_IS;
							} 
							workDone++;
							// Tag preparation takes one unit.
							String tagsString = prepareTags(asset, new SubProgressMonitor(monitor, 1));
							String message = MessageFormat.format(ClientMessages.getString("RAMSession.UPLOAD_TO_SERVER"), asset.toLocalizedString()); //$NON-NLS-1$						
							monitor.subTask(message);

							FilePartWithProgress.IUploadProgress iProgress = createUploadMonitor(message, new RAMStatusMonitor(monitor,20));
							String manifest = asset.getManifestAsString();
							// Stays -1 until an upload reports the new revision count.
							int revCount = -1;
							try{
								workDone+=20;
								RAMClient.UploadResponse response = fRAMClient.uploadAsset(manifest, artifacts, asset.getCommunity().getId(), ACTION, tagsString, asset.isDelta(), isUpdate, null, asset.getOriginalGUID(), asset.getOriginalVersion(), asset.isKeepOldVersion(), asset.getMainAssetId() != null, owners, iProgress);
								revCount = response.newRevisionCount;
							}catch(RAMServiceException e){
								// Only status 409 gets special handling. Any other failure is
								// logged with the whole manifest and the archive path, then
								// rethrown.
								int statusCode = e.getStatusCode();
								if (statusCode != 409) {
									String lineSep = System.getProperty("line.separator");
									StringBuffer error = new StringBuffer(ClientMessages.getString("RAMSession.ERROR_UPLOADING_ASSET")+asset+lineSep);
									error.append("Manifest = ");
									error.append(manifest+lineSep);
									error.append("Archive = ");
									error.append(artifacts!=null?artifacts.getAbsolutePath():"[no file]");
									logger.error(error);
									throw e;									
								}
								// Without force, the conflict is reported with 1012 for an update
								// or 1011 for a create.
								if(!asset.isForce()) {	// conflict and the upload is not forced 
									logger.error(e.getLocalizedMessage(), e);
									monitor.appendStatus(asset, 4, isUpdate ? 1012 : 1011, e.getLocalizedMessage(), e);
									throw new RAMRuntimeException(e.getLocalizedMessage(), e);									
								}
								
								// continue with forced specific handling

								// Set the revision count	
								String errorMessage = e.getMessage();
								// Forced retry: the revision count comes from the leading digits
								// of the server message, so a message starting "17" gives 17. A
								// message that does not start with a digit makes the count come
								// from the asset's manifest on the server. A digit run beyond int
								// range makes parseInt throw, which fails the upload.
								int cur = 0;
								while(errorMessage.length() > cur && Character.isDigit(errorMessage.charAt(cur))) {
									++cur;
								}
								if(cur > 0) {
									revCount = Integer.parseInt(errorMessage.substring(0, cur));
									
								}else{
									logger.warn("Failed to parse for revision code : "+errorMessage, e); //$NON-NLS-1$
									// Read the current revision count from server
									AssetSO remoteAsset = fetchAssetFromServer(asset.getIdentification(), false, false);
									// we only need to load the manifest header out of it
									com.ibm.ram.defaultprofile.Asset parsedAsset = com.ibm.ram.client.RAMAsset.loadManifestFromStream(this, "ram://create"+remoteAsset.getIdentification().getGUID()+remoteAsset.getIdentification().getVersion(), new ByteArrayInputStream(remoteAsset.getManifest().getBytes("UTF-8")));
									revCount = ManifestAccessor.getRevisionCount(parsedAsset);
								}
								
								// The local manifest takes the server's revision count and is
								// serialized again, so the retry carries that count.
								asset.getManifestBuilder().setRevisionCount(revCount);
								manifest = readAssetManifest(asset.getManifestAsStream());
								
								// now re-try with the new manifest
								try{
									iProgress = createUploadMonitor(message, new RAMStatusMonitor(monitor,10));																	
									workDone += 10;
									// The retry always uploads as an update and passes false for
									// the main-asset flag. Its progress uses a fresh 10-unit
									// monitor.
									RAMClient.UploadResponse response = fRAMClient.uploadAsset(manifest, artifacts, asset.getCommunity().getId(), ACTION, tagsString, asset.isDelta(), true, null, asset.getOriginalGUID(), asset.getOriginalVersion(), asset.isKeepOldVersion(), false, owners, iProgress);
									revCount = response.newRevisionCount;
								}catch(RAMServiceException re) {
									logger.error(re.getLocalizedMessage(), re);
									throw new RAMRuntimeException(re.getLocalizedMessage(), re);
								}
							}
							// Stores the count the server returned for whichever attempt
							// succeeded.
							asset.getManifestBuilder().setRevisionCount(revCount);
							// A lifecycle action has just changed the asset's state, so its state
							// histories are read fresh.
							if (ACTION.equals(asset.getAction().getIdentifier()))
								getRESTClient().clearStateHistoriesCache(asset.getRestAssetRef());
						}

						// A cancel after the upload skips the follow-up updates, the success
						// status and the modification event. The finally block still dequeues the
						// asset.
						if (monitor.isCanceled()) {
							return;
						}
						
						// Failures of these follow-up updates only add a status entry with the
						// values 2 and 1000 and a warning; they do not fail the asset.
						if (!monitor.isCanceled() && asset.isForumDirty()) {
							try {
								workDone += 2;
								asset.updateForums(new RAMStatusMonitor(monitor,2));
							} catch (RAMRuntimeException e) {
								monitor.appendStatus(asset, 2, 1000, ClientMessages.getString("RAMSession.36"), e); //$NON-NLS-1$
								logger.warn(ClientMessages.getString("RAMSession.36"), e);//$NON-NLS-1$ 
							}
						}
						if (!monitor.isCanceled() && asset.isSubscriptionsDirty()) {
							try {
								workDone += 2;
								asset.updateSubscriptions(new RAMStatusMonitor(monitor,2));
							} catch (RAMRuntimeException e) {
								monitor.appendStatus(asset, 2, 1000, ClientMessages.getString("RAMSession.36"), e); //$NON-NLS-1$
								logger.warn(ClientMessages.getString("RAMSession.36"), e); //$NON-NLS-1$
							}
						}
						if (!monitor.isCanceled() && asset.isRatingDirty()) {
							try {
								workDone += 1;
								asset.updateRatings(new RAMStatusMonitor(monitor,1));
							} catch (RAMRuntimeException e) {
								monitor.appendStatus(asset, 2, 1000, ClientMessages.getString("RAMSession.36"), e); //$NON-NLS-1$
								logger.warn(ClientMessages.getString("RAMSession.36"), e); //$NON-NLS-1$
							}
						}
						if (!monitor.isCanceled() && asset.isActivityDirty()) {
							try {
								workDone += 3;
								asset.uploadActivities(new RAMStatusMonitor(monitor,3));
							} catch (RAMRuntimeException e) {
								monitor.appendStatus(asset, 2, 1000, ClientMessages.getString("RAMSession.37"), e); //$NON-NLS-1$
								logger.warn(ClientMessages.getString("RAMSession.37"), e); //$NON-NLS-1$ 
							}
						}
						if (isUpdate) {
							String message = MessageFormat.format(ClientMessages.getString("RAMSession.ASSET_WAS_SUCCESSFULLY_UPLOADED"), asset.toLocalizedString()); //$NON-NLS-1$
							monitor.appendStatus(asset, 1, 12, message, null);
						} else {							
							String message = MessageFormat.format(ClientMessages.getString("RAMSession.ASSET_CREATED_SUCCESSFULLY"), asset.toLocalizedString()); //$NON-NLS-1$
							monitor.appendStatus(asset, 1, 11, message, null);

						}
						// Content changes and metadata-only changes are committed differently.
						if (asset.isAssetDirty())

						{
							asset.assetCommited();
						} else {
							asset.metadataCommited();
						}
						// Re-key the cache when the commit changed the session key.
						synchronized (this) {
							if (!asset.getSessionKey().equals(oldKey)) {
								fAssets.remove(oldKey);
								fAssets.put(asset.getSessionKey(), asset);	
							}
						}
					}
					// Listeners are notified for delete, retire and archive as well as for
					// uploads.
					RAMSessionModificationEvent me = new RAMSessionModificationEvent(this);
					me.setAssetsModified(true);
					SessionManager.getSessionManager().handleSessionModificationEvent(me);	
					
					// Set the progress monitor as finished.  Do it potentially again if needed.
					workDone = TOTAL_WORK;
					monitor.worked(TOTAL_WORK-workDone);					
				}

			} catch (Exception e) {
				// The failure code follows the action: 1013 delete, 1012 update, 1011 create.
				if (asset.getAction()==RAMAction.DELETE) {
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.FAILED_TO_DELETE_THE_ASSET"), asset.toLocalizedString()); //$NON-NLS-1$
					monitor.appendStatus(asset, 4, 1013, message, e);
					logger.error(message);					
				} else if (asset.isUpdate()) {				
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.FAILED_TO_UPDATE_THE_ASSET"), asset.toLocalizedString()); //$NON-NLS-1$
					monitor.appendStatus(asset, 4, 1012, message, e);
					logger.error(message);
				} else {				
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.FAILED_TO_CREATE_THE_ASSET"), asset.toLocalizedString()); //$NON-NLS-1$
					monitor.appendStatus(asset, 4, 1011, message, e);
					logger.error(message);
				}
				if (e instanceof RAMRuntimeException) {
					// Set the progress monitor as finished.  Do it potentially again if needed.
					workDone = TOTAL_WORK;
					monitor.worked(TOTAL_WORK-workDone);

					throw (RAMRuntimeException) e;
				} else {
					// Set the progress monitor as finished.  Do it potentially again if needed.
					workDone = TOTAL_WORK;
					monitor.worked(TOTAL_WORK-workDone);

					throw new RAMRuntimeException(e.getLocalizedMessage(), e);
				}

			} finally {
				dequeueAssetForPut(asset);
				monitor.done();
			}
		}
	}

	/**
	 * For an asset in a lifecycle, a retire request becomes the phase-out action and an archive
	 * request becomes the retire action. Both are looked up by identifier among the available
	 * actions. Returns false when no matching action is available, after recording a failure
	 * status: 1014 for retire, 1015 for archive. A null action list is always reported with 1014.
	 * Returns true otherwise, including for assets not in a lifecycle.
	 */
	private boolean isInALifecycleAndUseRetireActionsSwitchFromConsts(RAMAsset asset, RAMStatusMonitor monitor) {	
		// only change the action the retire or archive action were requested
		if((RAMAction.RETIRE == asset.getAction() || RAMAction.ARCHIVE == asset.getAction()) && 
				asset.isInLifecycle()) {			
			RAMAction[] actions = asset.getAvailableActions();
			if(actions == null) {
				monitor.appendStatus(asset, 4, 1014, "There are no available actions for " +asset, null);
				return false;
			}
			
			if(RAMAction.RETIRE == asset.getAction()) {
				RAMAction phaseOutAction = null; 
				// Check if there is a phase out action
				for(RAMAction action : actions) {
					if("com.ibm.ram.internal.retire.action.phaseOut".equals(action.getIdentifier())) {
						phaseOutAction = action;
						break;
					}
				}
				// Do not fall back to the retire action
				if(phaseOutAction == null) {
					monitor.appendStatus(asset, 4, 1014, "There are no available actions for " +asset, null);
					return false;
				}
				asset.setAction(phaseOutAction);
				return true;
			}
			
			if(RAMAction.ARCHIVE == asset.getAction()) {
				RAMAction retireAction = null;
				// Check if there is a retire action
				for(RAMAction action : actions) {
					if("com.ibm.ram.internal.retire.action.retire".equals(action.getIdentifier())) {
						retireAction = action;
						break;
					}
				}
				
				if(retireAction == null) {
					monitor.appendStatus(asset, 4, 1015, "Retire action not found", null);
					return false;
				}
				asset.setAction(retireAction);
				return true;
			}
		}
		
		return true;
	}

	/**
	 * Adapts percentage callbacks from the file upload to a 100-unit monitor. Only increases are
	 * reported: callbacks of 30, then 55, then 40 add 30, then 25, then nothing. Work stops being
	 * added once a value above 100 has been reported, but the sub-task text still shows the
	 * percentage.
	 */
	private FilePartWithProgress.IUploadProgress createUploadMonitor(
			String message, IProgressMonitor uploadMonitor) {
		final String subTaskName = message;
		uploadMonitor.beginTask(ClientMessages.getString("RAMSession.30"), 100); //$NON-NLS-1$
		FilePartWithProgress.IUploadProgress iProgress = new FilePartWithProgress.IUploadProgress() {
			private int fReported = 0;
			public boolean isCanceled() {
				return uploadMonitor.isCanceled();
			}
			public void setProgress(int progress) {
				if (fReported < progress) {
					int ticks = progress - fReported;
					if (fReported<=100)
						uploadMonitor.worked(ticks);
					if (fReported<=100)
						uploadMonitor.subTask(subTaskName+" ("+progress+"%)"); //$NON-NLS-1$ //$NON-NLS-2$
					else 
						uploadMonitor.subTask(subTaskName+" ("+progress+"%)"); //$NON-NLS-1$ //$NON-NLS-2$
					fReported = progress;
				}
			}
		};
		return iProgress;
	}

	/**
	 * Deletes, updates or creates one category schema on the server and keeps both schema caches
	 * and the EMF resource set in step. A failure records 1012 for an update and 1011 otherwise.
	 * The 10 units are reported in the finally block in every case.
	 */
	private void putCategorySchema(RAMCategorySchema categorySchema,
			RAMStatusMonitor monitor) throws RAMRuntimeException {
		if (!monitor.isCanceled()) {
			monitor.beginTask(ClientMessages.getString("RAMSession.38"), 10); //$NON-NLS-1$
			try {
				if (categorySchema.getAction()==RAMAction.DELETE) {
					if (fCategorySchemasByName == null) {
						initCategorySchemaCache();
					}
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.DELETE_CATEGORY_SCHEMA"), categorySchema.getName()); //$NON-NLS-1$
					monitor.subTask(message);
					String name = categorySchema.getName();
					String uri = categorySchema.getURI();
					getRAMClient().getRAM1Webservice().deleteCategorySchemas(new String[] {uri}, new int[0], false);
					if (name!=null) {
						fCategorySchemasByName.remove(name);
					}
					if (uri!=null) {
						fCategorySchemasByURI.remove(uri);
					}
					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.CATEGORY_SCHEMA_WAS_DELETED"), categorySchema); //$NON-NLS-1$
					monitor.appendStatus(categorySchema, 1, 13, message1, null);
				} else if (categorySchema.getAction()==RAMAction.UPDATE) {
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.UPDATE_CATEGORY_SCHEMA"),categorySchema.getName()); //$NON-NLS-1$
					monitor.subTask(message);
					int[] communityIds = (int[]) null;
					int[] accessKind = (int[]) null;												

					// Restricted schemas, and any schema saved by a non-administrator, send the
					// restricted communities, each with access kind 1.
					if (categorySchema.isRestricted() || !getUser().isRepositoryAdministrator()) {
						CommunityInformation[] adminCommunities = categorySchema.getRestrictedCommunities();
						communityIds = new int[adminCommunities.length];
						accessKind = new int[adminCommunities.length];
						for (int i=0; i<adminCommunities.length; i++) {
							communityIds[i] = adminCommunities[i].getId();
							accessKind[i] = 1;
						}
					}
					int shareType = categorySchema.isRestricted() ? getConstants().getSHARING_TYPE_RESTRICTED() : getConstants().getSHARING_TYPE_GLOBAL();

					// We have to remove the old versions form the resoruce set othrwise it will return the old ones
					String uri = getRAMClient().getRAM1Webservice().updateCategorySchema(categorySchema.getURI(), categorySchema.getConfiguration(), false, communityIds!=null?communityIds:new int[0], accessKind!=null?accessKind:new int[0], getUser().isRepositoryAdministrator(), shareType);
					ResourceSet resSet = getResourceSet();
					URI schemaURI = URI.createURI(uri);
					Resource existingResource = resSet.getResource(schemaURI.trimFragment(), false);
					while (existingResource!=null) {
						existingResource.unload();
						resSet.getResources().remove(existingResource);
						existingResource = resSet.getResource(schemaURI.trimFragment(), false);
					}
					// The refreshed schema is copied to local storage before it is loaded again.
					copySchemasToLocalOS(new String[] {uri});
					ClassificationSchema newSchema = (ClassificationSchema) resSet.getEObject(schemaURI, true);
					categorySchema.setInternalClassificationSchema(newSchema);

					fCategorySchemasByURI.put(categorySchema.getURI(), categorySchema);
					fCategorySchemasByName.put(categorySchema.getName(), categorySchema);
					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.CATEGORY_SCHEMA_UPDATED"), categorySchema); //$NON-NLS-1$
					monitor.appendStatus(categorySchema, 1, 12, message1, null);
				} else {
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.CREATE_CAT_SCHEMA"),categorySchema.getName()); //$NON-NLS-1$
					monitor.subTask(message);
					int[] communityIds = (int[]) null;
					int[] accessKind = (int[]) null;												

					if (categorySchema.isRestricted() || !getUser().isRepositoryAdministrator()) {
						CommunityInformation[] adminCommunities = categorySchema.getRestrictedCommunities();
						// On create, a null community list leaves both id arrays empty.
						if (adminCommunities!=null) {
							communityIds = new int[adminCommunities.length];
							accessKind = new int[adminCommunities.length];
							for (int i=0; i<adminCommunities.length; i++) {
								communityIds[i] = adminCommunities[i].getId();
								accessKind[i] = 1;
							}
						}
					}

					String uri = getRAMClient().getRAM1Webservice().createCategorySchema(categorySchema.getURI(), categorySchema.getConfiguration(), communityIds!=null?communityIds:new int[0], accessKind!=null?accessKind:new int[0], getUser().isRepositoryAdministrator(), categorySchema.isRestricted() ? getConstants().getSHARING_TYPE_RESTRICTED() : getConstants().getSHARING_TYPE_GLOBAL());
					ResourceSet resSet = getResourceSet();
					ClassificationSchema newSchema = (ClassificationSchema) resSet.getEObject(URI.createURI(uri), true);
					categorySchema.setInternalClassificationSchema(newSchema);
					// Only the URI map is updated here; the name entry was added when the schema
					// was created in the session.
					fCategorySchemasByURI.put(categorySchema.getURI(), categorySchema);

					// create a local file from the remote schema

					String[] localFileNames = copySchemasToLocalOS(new String[] {uri});
					if (localFileNames!=null && localFileNames.length>=1)
					{
						// update map
						try{ 
							String localURI = localFileNames[0];
							URIConverter converter = getResourceSet().getURIConverter();
							// Maps the server URI to the local copy so later loads read the local
							// file. Without the cached converter, no mapping is made.
							if(converter instanceof CachedRAMURIConverter) {
								CachedRAMURIConverter cachedConverter= (CachedRAMURIConverter)converter;

								URI serverURI = URI.createURI(uri);
								URI localFileURI = URI.createFileURI(localURI);  
								if (serverURI!=null && localFileURI!=null)	{
									cachedConverter.addCacheMapping(serverURI, localFileURI);
								}
							} else {
								logger.error("Resource set was not a CachedRAMURIConverter");
							}
						}catch(Exception e){
							logger.error(e.getMessage(), e);
						}
					} else {
						logger.error("Failed to create a local file for uri "+uri);
					}
					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.CAT_SCHEMA_CREATED"), categorySchema); //$NON-NLS-1$
					monitor.appendStatus(categorySchema, 1, 11, message1, null);
				}
				categorySchema.categorySchemaCommited();
				RAMSessionModificationEvent me = new RAMSessionModificationEvent(this);
				me.setCategorizationsModified(true);
				SessionManager.getSessionManager().handleSessionModificationEvent(me);	
			} catch (Exception e) {
				if (categorySchema.getAction()==RAMAction.UPDATE) {
					monitor.appendStatus(categorySchema, 4, 1012, e.getLocalizedMessage(), e);
				} else {
					monitor.appendStatus(categorySchema, 4, 1011, e.getLocalizedMessage(), e);
				}
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			} finally {
				monitor.worked(10);
			}
		}
	}

	/**
	 * Deletes, updates or creates one community on the server. An empty administrator list is sent
	 * as the current user alone. The work is 10 units in total: committing a home page asset takes
	 * 5 of them through a sub-monitor, and the finally block reports the rest.
	 */
	private void putCommunity(RAMCommunity community, RAMStatusMonitor monitor)
	throws RAMRuntimeException {
		if (!monitor.isCanceled()) {
			monitor.beginTask(ClientMessages.getString("RAMSession.42"), 10); //$NON-NLS-1$
			int delegatedWork = 0;
			try {
				if (community.getAction()==RAMAction.DELETE) {
					if (fCommunitiesByName==null) {
						initCommunitiesCache();
					}
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.DELETE_COMMUNITY"), community.getName()); //$NON-NLS-1$
					monitor.subTask(message);
					String name = community.getName();
					int id = community.getId();
					getRAMClient().getRAM1Webservice().deleteCommunities(new int[] {id}, -1);
					if (name!=null) {
						fCommunitiesByName.remove(name);
					}
					if (id!=-1) {
						fCommunitiesById.remove(new Integer(id));
					}
					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.COMMUNITY_DELETED"), community); //$NON-NLS-1$
					monitor.appendStatus(community, 1, 13, message1, null);
				} else if (community.getAction()==RAMAction.UPDATE) {
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.UPDATE_COMMUNITY"), community.getName()); //$NON-NLS-1$
					monitor.subTask(message);
					RAMUser[] admins = community.getAdministrators();
					String[] adminids;
					if (admins.length != 0) {
						adminids = new String[admins.length];
						for (int i=0; i<admins.length; i++) {
							adminids[i] = admins[i].getUid();
						}
					} else {
						adminids = new String[] { getUser().getUid()};
					}
					if (community.isHomepageAssetDirty()) {
						delegatedWork = 5;
						community.commitHomepageAsset(new SubProgressMonitor (monitor, delegatedWork));
					}
					getRAMClient().getRAM1Webservice().updateCommunity(community.getId(), community.getName(), community.getDescription(), adminids);
					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.COMMUNITY_UPDATED"), community); //$NON-NLS-1$
					monitor.appendStatus(community, 1, 12, message1, null);
				} else {
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.CREATE_COMMUNITY"), community.getName()); //$NON-NLS-1$
					monitor.subTask(message);
					RAMUser[] admins = community.getAdministrators();
					String[] adminids;
					if (admins.length != 0) {
						adminids = new String[admins.length];
						for (int i=0; i<admins.length; i++) {
							adminids[i] = admins[i].getUid();
						}
					} else {
						adminids = new String[] { getUser().getUid()};
					}
					CommunitySO impl = getRAMClient().getRAM1Webservice().createCommunity(community.getName(), community.getDescription(), adminids);
					community.setId(impl.getId());
					// The name entry already exists from createCommunity; the server-assigned id
					// is added now.
					fCommunitiesById.put(new Integer(impl.getId()), community);
					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.COMMUNITY_CREATED"), community); //$NON-NLS-1$
					monitor.appendStatus(community, 1, 12, message1, null);
				}
				community.communityCommited();
				RAMSessionModificationEvent me = new RAMSessionModificationEvent(this);
				me.setCommunitiesModified(true);
				SessionManager.getSessionManager().handleSessionModificationEvent(me);	
			} catch (Exception e) {
				if (community.getAction()==RAMAction.UPDATE) {
					monitor.appendStatus(community, 4, 1012, e.getLocalizedMessage(), e);
				} else {
					monitor.appendStatus(community, 4, 1011, e.getLocalizedMessage(), e);
				}
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			} finally {
				monitor.worked(10-delegatedWork);
			}
		}
	}

	/**
	 * Deletes, updates or creates one asset attribute on the server, then fires an
	 * attributes-modified event. Any failure becomes a RAMRuntimeException, and the 10 units are
	 * reported in the finally block.
	 */
	private void putAssetAttribute(RAMAssetAttribute assetAttribute, RAMStatusMonitor monitor) throws RAMRuntimeException {
		if (!monitor.isCanceled()) {
			monitor.beginTask(ClientMessages.getString("RAMSession.46"), 10); //$NON-NLS-1$
			try {
				if (assetAttribute.getAction() == RAMAction.DELETE) {
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.DELETE_ASSET_ATTRIBUTE"), assetAttribute.getName());//$NON-NLS-1$
					monitor.subTask(message);
					String name = assetAttribute.getName();
					String uri =  assetAttribute.getURI();
					getRAMClient().getRAM1Webservice().deleteAttributes(new String[] {assetAttribute.getURI()});
					if (fAttributesByName !=null && name!=null) {
						fAttributesByName.remove(name);
					}
					if (fAttributesByURI !=null && uri!=null) {
						fAttributesByURI.remove(uri);
					}
					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.ASSET_ATTRIBUT_DELETED"),assetAttribute);//$NON-NLS-1$
					monitor.appendStatus(assetAttribute, 1, 13, message1, null);

				} else if (assetAttribute.getAction() == RAMAction.UPDATE) {		
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.UPDATE_ASSET_ATTRIBUTE"), assetAttribute.getName());//$NON-NLS-1$
					monitor.subTask(message);
					// The server takes a change of valid values as removals plus additions.
					// Originals missing from the current list are removed, and current values
					// missing from the originals are added. Originals [a, b] with current [b, c]
					// send removes [a] and adds [c]. Null originals add every current value; null
					// current values remove every original.
					String[] originalValues = assetAttribute.getOriginalValues();
					String[] currentValues = assetAttribute.getValidValues();
					String newValue;
					String originalValue;
					List newValues = new ArrayList();
					List valuesToRemove = new ArrayList();
					if (originalValues!=null) {
						for (int i=0;i<originalValues.length;i++) {
							originalValue = originalValues[i];
							if (currentValues!=null) {
								boolean removeMatch = true;
								for (int j=0;j<currentValues.length;j++) {
									newValue = currentValues[j];							
									if (newValue.equals(originalValue)) {
										removeMatch = false;
										break;
									}
								}
								if (removeMatch) {
									valuesToRemove.add(originalValue);	
								}							
							} else {
								valuesToRemove.add(originalValue);
							}
						}
						if (currentValues!=null) {
							for (int i=0;i<currentValues.length;i++) {							
								newValue = currentValues[i];
								boolean addMatch = true;
								for (int j=0;j<originalValues.length;j++) {						
									originalValue = originalValues[j];
									if (newValue.equals(originalValue)) {
										addMatch = false;
										break;
									}
								}
								if (addMatch) {
									newValues.add(newValue);
								}
							}
						}
					} else if (currentValues!=null) {
						for (int i=0;i<currentValues.length;i++) {
							newValues.add(currentValues[i]);
						}
					}
					String[] adds = (String[]) newValues.toArray(new String[newValues.size()]);
					String[] removes = (String[]) valuesToRemove.toArray(new String[valuesToRemove.size()]);
					getRAMClient().getRAM1Webservice().updateAttribute(assetAttribute.getURI(), assetAttribute.getName(), assetAttribute.getDescription(), assetAttribute.getType(), assetAttribute.getConfiguration(), assetAttribute.isSingleSetting(), removes, adds, null);
					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.ASSET_ATTRIBUTE_UPDATED"), assetAttribute);//$NON-NLS-1$
					monitor.appendStatus(assetAttribute, 1, 12, message1, null);
				} else {
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.CREATE_NEW_ATTRIBUTE"), assetAttribute.getName()); //$NON-NLS-1$
					monitor.subTask(message);			
					AssetAttribute attribute = getRAMClient().getRAM1Webservice().createAttribute(assetAttribute.getURI(), assetAttribute.getName(), assetAttribute.getDescription(), assetAttribute.getType(), assetAttribute.getConfiguration(), assetAttribute.isRestrictedSetting(), assetAttribute.isSingleSetting(), assetAttribute.getValidValues(), assetAttribute.getValidValues());
					assetAttribute.getInternalWebServiceAssetAttribute().setURI(attribute.getURI());
					// Cached under the URI the server assigned.
					fAttributesByURI.put(attribute.getURI(), assetAttribute);
					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.ATTRIBUTE_CREATED"), assetAttribute.getName()); //$NON-NLS-1$
					monitor.appendStatus(assetAttribute, 1, 11, message1, null);
				}
				assetAttribute.assetAttributeCommited();
				RAMSessionModificationEvent me = new RAMSessionModificationEvent(this);
				me.setAttributesModified(true);
				SessionManager.getSessionManager().handleSessionModificationEvent(me);	
			} catch (Throwable e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			} finally {			
				monitor.worked(10);
			}
		}
	}

	/**
	 *  Submit an asset type to the server
	 */
	private void putAssetType(RAMAssetType assetType, RAMStatusMonitor monitor) throws RAMRuntimeException {
		// Deletes, updates or creates one asset type. Afterwards the asset type pseudo-schema is
		// copied to local storage, whatever the action. The 10 units are reported only on success.
		if (!monitor.isCanceled()) {
			monitor.beginTask(ClientMessages.getString("RAMSession.50"), 10); //$NON-NLS-1$
			try {
				if (assetType.getAction()==RAMAction.DELETE) {
					if (fAssetTypesByName==null) {
						initAssetTypeCache();
					}
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.DELETE_ASSET_TYPE"), assetType.getName()); //$NON-NLS-1$
					monitor.subTask(message);
					String name = assetType.getName();
					String uri = assetType.getURI();
					getRAMClient().getRAM1Webservice().deleteAssetTypes(new String[] {uri}, false);
					if (name!=null) {
						fAssetTypesByName.remove(name);
					}
					if (uri!=null) {
						fAssetTypesByURI.remove(uri);
					}
					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.ASSET_TYPE_DELETED_SUCCESSFULLY"), assetType); //$NON-NLS-1$
					monitor.appendStatus(assetType, 1, 13, message1, null);																							
				} else if (assetType.getAction()==RAMAction.UPDATE) {
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.UPDATE_ASSET_TYPE"), assetType.getName()); //$NON-NLS-1$
					monitor.subTask(message);
					getRAMClient().getRAM1Webservice().updateAssetType(assetType.getURI(), assetType.getName(), assetType.getDescription(), assetType.getConfiguration(), assetType.isRestricted(), assetType.isPrivate(), assetType.getInternalAssetType().getCollisionCount(), assetType.getCommunityAssetTypeSOs());
					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.ASSET_TYPE_WAS_UPDATED"), assetType); //$NON-NLS-1$
					monitor.appendStatus(assetType, 1, 12, message1, null);																					
				} else {
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.CREATE_NEW_ASSET_TYPE"), assetType.getName()); //$NON-NLS-1$
					monitor.subTask(message);
					AssetTypeSO internalAssetType = assetType.getInternalAssetType();
					AssetTypeSO impl = getRAMClient().getRAM1Webservice().createAssetType(assetType.getURI(), assetType.getName(), assetType.getDescription(), assetType.getConfiguration(), assetType.isRestricted(), assetType.isPrivate(), assetType.getCommunityAssetTypeSOs());
					internalAssetType.setConfiguration(impl.getConfiguration());
					assetType.setId(impl.getId());
					assetType.setURI(impl.getURI());
					fAssetTypesByURI.put(assetType.getURI(), assetType);
					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.ASSET_TYPE_CREATE"), assetType); //$NON-NLS-1$
					monitor.appendStatus(assetType, 1, 11, message1, null);
				}
				// asset type is really a pseudo schema so we need to make sure we have the actual schema file
				String assetTypeSchemaURI = ASSET_TYPE_SCHEMA_URI;
				URI absoluteURI = Utilities.createClassificationSchemaURI(assetTypeSchemaURI, getResourceSet());
				copySchemasToLocalOS(new String[] {absoluteURI.toString()});				
				assetType.assetTypeCommited();
				RAMSessionModificationEvent me = new RAMSessionModificationEvent(this);
				me.setAssetTypesModified(true);
				SessionManager.getSessionManager().handleSessionModificationEvent(me);	
				monitor.worked(10);																															
			} catch (Exception e) {
				if (assetType.getAction()==RAMAction.UPDATE) {
					monitor.appendStatus(assetType, 4, 1012, e.getLocalizedMessage(), e);
				} else {
					monitor.appendStatus(assetType, 4, 1011, e.getLocalizedMessage(), e);
				}
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			} 
		}
	}
	

	
	/**
	 *  Submit a Community specific asset type to the server
	 */
	private void putCommunityAssetType(RAMCommunityAssetType communityAssetType, RAMStatusMonitor monitor) throws RAMRuntimeException {
		// Deleting a community override removes the master type from the caches only when that
		// type is private.
		if (!monitor.isCanceled()) {
			monitor.beginTask(ClientMessages.getString("RAMSession.50"), 10); //$NON-NLS-1$
			try {
				if (communityAssetType.getAction()==RAMAction.DELETE) {
					if (fAssetTypesByName==null) {
						initAssetTypeCache();
					}
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.DELETE_ASSET_TYPE"), communityAssetType); //$NON-NLS-1$
					monitor.subTask(message);
					RAMAssetType assetType = (RAMAssetType)communityAssetType.getMasterAssetType();
					AssetTypeCommunityRelationshipSO internalAssetType = communityAssetType.getInternalCommunityAssetType();
					getRAMClient().getRAM1Webservice().deleteCommunityAssetType(internalAssetType);
					if(assetType.isPrivate()) {
						if (assetType.getName()!=null) {
							fAssetTypesByName.remove(assetType.getName());
						}
						if (assetType.getURI()!=null) {
							fAssetTypesByURI.remove(assetType.getURI());
						}
					}
					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.ASSET_TYPE_DELETED_SUCCESSFULLY"), assetType); //$NON-NLS-1$
					monitor.appendStatus(communityAssetType, 1, 13, message1, null);																							
				} else if (communityAssetType.getAction()==RAMAction.UPDATE) {
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.UPDATE_ASSET_TYPE"), communityAssetType.getName()); //$NON-NLS-1$
					monitor.subTask(message);
					AssetTypeCommunityRelationshipSO internalAssetType = communityAssetType.getInternalCommunityAssetType();
					getRAMClient().getRAM1Webservice().updateCommunityAssetTypes(internalAssetType);
					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.ASSET_TYPE_WAS_UPDATED"), communityAssetType); //$NON-NLS-1$
					monitor.appendStatus(communityAssetType, 1, 12, message1, null);																					
				} else {
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.CREATE_NEW_ASSET_TYPE"), communityAssetType ); //$NON-NLS-1$
					monitor.subTask(message);
					RAMAssetType assetType = (RAMAssetType)communityAssetType.getMasterAssetType();
					CommunityAssetType communityType = getRAMClient().getRAM1Webservice().createCommunityAssetType(assetType.getURI(), assetType.getName(), communityAssetType);
					AssetType impl = communityType.getMasterAssetType();
					assetType.setId(impl.getId());
					assetType.setURI(impl.getURI());
					fAssetTypesByURI.put(assetType.getURI(), assetType);
					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.ASSET_TYPE_CREATE"), assetType); //$NON-NLS-1$
					monitor.appendStatus(communityAssetType, 1, 11, message1, null);
				}
				// asset type is really a pseudo schema so we need to make sure we have the actual schema file
				String assetTypeSchemaURI = ASSET_TYPE_SCHEMA_URI;
				URI absoluteURI = Utilities.createClassificationSchemaURI(assetTypeSchemaURI, getResourceSet());
				copySchemasToLocalOS(new String[] {absoluteURI.toString()});				
				((RAMAssetType)communityAssetType.getMasterAssetType()).assetTypeCommited();
				RAMSessionModificationEvent me = new RAMSessionModificationEvent(this);
				me.setAssetTypesModified(true);
				SessionManager.getSessionManager().handleSessionModificationEvent(me);	
			} catch (Exception e) {
				if (communityAssetType.getAction()==RAMAction.UPDATE) {
					monitor.appendStatus(communityAssetType, 4, 1012, e.getLocalizedMessage(), e);
				} else if (communityAssetType.getAction()==RAMAction.DELETE) {
					monitor.appendStatus(communityAssetType, 4, 1013, e.getLocalizedMessage(), e);					
				} else {
					monitor.appendStatus(communityAssetType, 4, 1011, e.getLocalizedMessage(), e);
				}
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			} finally {
				monitor.worked(10);
			}
		}
	}	

	/**
	 * Always works on the preferred end. Update makes no server call and only records a failure
	 * status with 1012. Delete removes both ends from both maps.
	 */
	private void putRelationshipType(RAMRelationshipType relationshipType, RAMStatusMonitor monitor) throws RAMRuntimeException {
		if (!monitor.isCanceled()) {
			monitor.beginTask(ClientMessages.getString("RAMSession.54"), 10); //$NON-NLS-1$
			if (!relationshipType.isPreferredEnd()) {
				// The receiving object is the reverse end of the relationship 
				// send the preferred end to the server instead. this is the
				// logical end that will be renamed/deleted/modified, with the requested action.
				RAMAction action = relationshipType.getAction();
				relationshipType = (RAMRelationshipType) relationshipType.getReverseType();
				relationshipType.setAction(action);
			}
			try {
				if (relationshipType.getAction() == RAMAction.DELETE) {
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.DELETE_REL_TYPE"), relationshipType.getName()); //$NON-NLS-1$
					monitor.subTask(message);
					String name = relationshipType.getName();
					String displayName = relationshipType.getDisplayName();
					String revName = relationshipType.getReverseType().getName();
					String revDisplayName = relationshipType.getReverseType().getDisplayName();				
					getRAMClient().getRAM1Webservice().deleteAssetRelationType(name);
					if (name!=null) {
						fRelationshipTypeByName.remove(name);
					}
					if (displayName!=null) {
						fRelationshipTypeByDisplayName.remove(displayName);
					}
					if (revName!=null) {
						fRelationshipTypeByName.remove(revName);
					}
					if (revDisplayName!=null) {
						fRelationshipTypeByDisplayName.remove(revDisplayName);
					}

					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.REL_TYPE_DELETED"), relationshipType); //$NON-NLS-1$
					monitor.appendStatus(relationshipType, 1, 13, message1, null);
				} else if (relationshipType.getAction() == RAMAction.UPDATE) {
					monitor.appendStatus(relationshipType, 4, 1012, ClientMessages.getString("RAMRelationshipType.not_updateable"), null);					
				} else {
					String message = MessageFormat.format(ClientMessages.getString("RAMSession.CREATE_REL_TYPE"), relationshipType.getName()); //$NON-NLS-1$
					monitor.subTask(message);
					if (relationshipType.getReverseType()!=null) {
						getRAMClient().getRAM1Webservice().createAssetRelationType(relationshipType.getName(), relationshipType.getDisplayName(), relationshipType.getReverseType().getName(), relationshipType.getReverseType().getDisplayName());	
					} else {
						// Without a reverse type object, the reverse name is sent as both name and
						// display name.
						getRAMClient().getRAM1Webservice().createAssetRelationType(relationshipType.getName(), relationshipType.getDisplayName(), relationshipType.getReverseName(), relationshipType.getReverseName());	
					}
					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.REL_TYPE_CREATED"), relationshipType); //$NON-NLS-1$
					monitor.appendStatus(relationshipType, 1, 11, message1, null);
				}
				relationshipType.relationshipTypeCommited();
				RAMSessionModificationEvent me = new RAMSessionModificationEvent(this);
				me.setRelationshipTypesModified(true);
				SessionManager.getSessionManager().handleSessionModificationEvent(me);	
			} catch (Exception e) {
				if (relationshipType.getAction() == RAMAction.UPDATE) {
					monitor.appendStatus(relationshipType, 4, 1012, e.getLocalizedMessage(), e);
				} else {
					monitor.appendStatus(relationshipType, 4, 1011, e.getLocalizedMessage(), e);
				}
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			} finally {
				monitor.worked(10);
			}
		}
	}

	/**
	 * Joins tag labels with TAG_DELIM, so labels a and b give "a,b"; no tags give an empty string.
	 * Labels are used as given, with no escaping.
	 */
	private String prepareTags(RAMAsset asset, IProgressMonitor monitor) throws RAMRuntimeException {
		StringBuffer tagsString = new StringBuffer();
		if (asset.getTags().length == 0) {
			monitor.beginTask(ClientMessages.getString("RAMSession.57"), 1); //$NON-NLS-1$
			monitor.worked(1);
			monitor.done();
		} else {
			RAMAssetTag[] tags = (RAMAssetTag[]) asset.getTags();
			monitor.beginTask(ClientMessages.getString("RAMSession.58"), tags.length); //$NON-NLS-1$
			String message = MessageFormat.format(ClientMessages.getString("RAMSession.PREPARE_ASSET_TAGS"), asset.toLocalizedString()); //$NON-NLS-1$						
			monitor.subTask(message);
			for (int i = 0; i < tags.length; i++) {
				tagsString.append(tags[i].getLabel());
				if (i < tags.length-1)
					tagsString.append(TAG_DELIM);
				monitor.worked(1);
			}
			monitor.done();
		}
	    return tagsString.toString();
	}

	/**
	 * Gets the locale that the session uses for localized strings.
	 * 
	 * @return the session locale
	 */
	public Locale getLocale() {
		return fLocale;
	}

	public RAMLibrary[] getLibraries() {
		initLibraries();
		Collection libraries = fLibraries.values();
		return (RAMLibrary[]) libraries.toArray(new RAMLibrary[fLibraries.size()]);
	}

	/*
	 * This method fetches the libraries from theserver. 
	 */
	private void initLibraries() throws RAMRuntimeException {
		// The map is built in a local variable and assigned only once it is complete.
		if (fLibraries==null) {
			try {
				// LIBRARIES_MUTEX holds a string literal, which the JVM interns, so this lock is
				// shared by every session.
				synchronized(LIBRARIES_MUTEX){
					if (fLibraries==null) {
						LibraryInformationSO[] libararies = getRAMClient().getRAM1Webservice().getLibraryInformations(null, null);
						HashMap<String,RAMLibrary> libs = new HashMap<String,RAMLibrary>();
						for (int i=0; i<libararies.length; i++) {
							RAMLibrary lib = new RAMLibrary(this, libararies[i]);
							libs.put(lib.getSessionKey(), lib);
						}
						fLibraries = libs;
					}
				}
			} catch (RAMRuntimeException e) {
				throw e;
			} catch (Exception e){
				throw new RAMRuntimeException("Failed to fetch the Libraries",e);
			}
		}
	}

	/**
	 * Retrieve library from session
	 * 
	 * @param id the asset id of the library
	 * @return the library
	 */
	public RAMLibrary getLibrary(AssetIdentification id) {
		initLibraries();
		// Libraries are keyed by the session key of their asset id.
		return (RAMLibrary)fLibraries.get(RAMAsset.createSessionKey(id));
	}

	
	boolean isRightToLeftLocale() {
		boolean isBidi = false;
		if (fLocale!=null) {
			String lang = fLocale.getLanguage();
			// iw is Java's legacy code for Hebrew, so both iw and he are listed.
			if ("iw".equals(lang) || "he".equals(lang) || "ar".equals(lang) || "fa".equals(lang) || "ur".equals(lang)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$//$NON-NLS-4$
				isBidi = true;
			}
		}
		return isBidi;
	}

	public void setLocale(Locale locale) {
		fLocale = locale;
	}
	
	String getLocalStorageLocation() {
		// Defaults to local_ram_store under java.io.tmpdir, adding a separator when the property
		// lacks one: /tmp gives /tmp/local_ram_store.
		if (fLocalStorageLocation==null) {
			fLocalStorageLocation = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$
			if (!fLocalStorageLocation.endsWith(System.getProperty("file.separator"))) { //$NON-NLS-1$
				fLocalStorageLocation += System.getProperty("file.separator"); //$NON-NLS-1$
			}
			fLocalStorageLocation += "local_ram_store"; //$NON-NLS-1$
		} 
		return fLocalStorageLocation;
	}

	/**
	 * Set the location of the local store.
	 * 
	 * @param localStorageLocation
	 */
	public void setLocalStorageLocation(String localStorageLocation) {
		fLocalStorageLocation = localStorageLocation;
	}

	File getLocalStorageFolder() throws IOException {
		// One subfolder per session, named from toString() with unsuitable characters replaced.
		// mkdir creates only the last level. deleteOnExit removes a directory only if it is empty
		// at exit; clearStorageFolder deletes its contents.
		if (fLocalStorageFolder == null) {
			File file = new File(getLocalStorageLocation());
			if (!file.exists()) {
				file.mkdir();
			}
			fLocalStorageFolder = new File(file, cleanFromUnsuitableFilechars(this.toString()));
			if (!fLocalStorageFolder.exists()) {
				fLocalStorageFolder.mkdir();
			}
			fLocalStorageFolder.deleteOnExit();
		} 
		return fLocalStorageFolder;
	}
	
	private static boolean isBlank (String s) {
		return s==null || s.trim().length()==0;
	}
	
	/**
	 * Every character that is neither a Java identifier part nor '-' becomes '_', so "a.b@1f"
	 * gives "a_b_1f". Blank input gives an empty string.
	 */
	private static String cleanFromUnsuitableFilechars(String s){
		if (isBlank(s)) {
			return ""; //$NON-NLS-1$
		}
		char[] chars = s.toCharArray();
		boolean mod = false;
		for (int i=0;i<chars.length;i++) {
			// don't replace - which by the way is a valid file name character.
			if (chars[i]!='-' && !Character.isJavaIdentifierPart(chars[i])) {
				chars[i] = '_';
				mod = true;
			}
		}

		return mod ? new String(chars) : s;
	}
	

	/**
	 * Returns the URL of the Web server.
	 */
	public String getWebServerURL(){
		return getRAMClient().getWebServerPath();
	}
	
	/**
	 * Returns the URL of the Web Services server.
	 */
	public String getWebServicesURL(){
		return getRAMClient().getURL().toString();
	}
	
	/**
	 * Returns the RAM Server URL this session is connected to. 
	 */
	public String getRAMServerURL(){
		return getIdentification().getServerURL();
	}
	
	/**
	 * Returns the login uid used to create this session. This is not the name of the user, 
	 * but the unique identifier.
	 */
	public String getRAMServerLoginid(){
		return getIdentification().getLoginId();
	}
	
	/**
	 * Returns the logged in user for the session.
	 */
	public RAMUser getUser()  throws RAMRuntimeException{
		// The logged-in user is fetched once and also lands in the uid cache through fetchUser.
		if (fUser==null) {
			try {
				UserInformation remoteUser = getRAMClient().getRAM1Webservice().getUser();
				fUser = fetchUser(remoteUser);
			}  catch (Exception e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(),e);
			}
		}
		return fUser;
	}

	/**
	 * Moves the asset to its new session key only while it has no original GUID and no original
	 * version. Returns the key now in use.
	 */
	String rehashIfNeeded(RAMAsset asset, String oldKey) {
		String ret = oldKey;

		if (asset.getOriginalGUID()==null && asset.getOriginalVersion()==null) {
			String newKey = asset.getSessionKey();
			if (!newKey.equals(oldKey)) {
				fAssets.put(newKey, asset);
				fAssets.remove(oldKey);
				ret = newKey;
			}
		}
		return ret;
	}


	/**
	 * Re-indexes under a changed name or display name; the new name and display name must not be
	 * null.
	 */
	boolean rehashIfNeeded(RAMRelationshipType relationshipType, String oldName, String oldDisplayName) {
		boolean modified = false;
		String newKey = relationshipType.getName();
		String newDisplayName = relationshipType.getDisplayName();
		if (!newKey.equals(oldName)) {
			fRelationshipTypeByName.put(newKey, relationshipType);
			fRelationshipTypeByName.remove(oldName);
			modified = true;
		}
		if (!newDisplayName.equals(oldDisplayName)) {
			fRelationshipTypeByDisplayName.put(newDisplayName, relationshipType);
			fRelationshipTypeByDisplayName.remove(oldDisplayName);
			modified = true;
		}
		return modified;
	}

	/**
	 * Re-indexes by name only; the by-id entry is unaffected. The new name must not be null.
	 */
	String rehashIfNeeded(RAMCommunity community, String oldName) {
		String ret = oldName;
		String newKey = community.getName();
		if (!newKey.equals(oldName)) {
			fCommunitiesByName.put(newKey, community);
			fCommunitiesByName.remove(oldName);
			ret = newKey;
		}
		return ret;
	}

	/**
	 * Returns null for any type not listed. put, cache, uncache, remove and the queue methods then
	 * ignore the object.
	 */
	String getSessionKey(IRAMSessionObject cachedObject) {
		String ret = null;
		if (cachedObject instanceof RAMAsset) {
			RAMAsset asset = (RAMAsset)cachedObject;
			ret = asset.getSessionKey();
		} else if (cachedObject instanceof RAMAssetType) {
			RAMAssetType assetType = (RAMAssetType)cachedObject;
			ret = assetType.getSessionKey();
		} else if (cachedObject instanceof RAMAssetAttribute) {
			RAMAssetAttribute assetAttribute = (RAMAssetAttribute) cachedObject;
			ret = assetAttribute.getSessionKey();
		} else if (cachedObject instanceof RAMCategorySchema) {
			RAMCategorySchema categorySchema = (RAMCategorySchema) cachedObject;
			ret = categorySchema.getSessionKey();
		} else if (cachedObject instanceof RAMCommunity) {
			RAMCommunity ramCommunity = (RAMCommunity) cachedObject;
			ret = ramCommunity.getSessionKey();
		} else if (cachedObject instanceof RAMRelationshipType) {
			RAMRelationshipType ramRelationshipTYpe =  (RAMRelationshipType) cachedObject;
			ret = ramRelationshipTYpe.getSessionKey();
		} else if (cachedObject instanceof RAMUser) {
			RAMUser ramUser =  (RAMUser) cachedObject;
			ret = ramUser.getSessionKey();
		} else if (cachedObject instanceof RAMCommunityAssetType) {
			RAMCommunityAssetType ramCommunityAssetType =  (RAMCommunityAssetType) cachedObject;
			ret = ramCommunityAssetType.getSessionKey();
		}
		return ret;
	}

	/**
	 * Drops the object from the local caches only; nothing is sent to the server. A full asset's
	 * manifest resource also leaves the resource set. Attributes are removed from the name map
	 * only.
	 */
	public void remove(IRAMSessionObject cachedObject) {
		String key = getSessionKey(cachedObject);
		if (key == null)
			return;
		// Only remove from cache.
		if (cachedObject instanceof RAMAsset) {
			RAMAsset asset = (RAMAsset)cachedObject;
			if (asset.isFullAsset()) {
				XMLResource manifestResource = asset.getManifestBuilder().getManifestResource();
				getResourceSet().getResources().remove(manifestResource);
			}
			fAssetQueue.remove(asset);
			fModified.remove(asset);
			fAssets.remove(key);
		} else if (cachedObject instanceof RAMCommunity) {
			RAMCommunity community = (RAMCommunity) cachedObject;
			fCommunitiesById.remove(new Integer(community.getId()));
			fCommunitiesByName.remove(community.getName());
		} else if (cachedObject instanceof RAMCategorySchema) {
			RAMCategorySchema schema = (RAMCategorySchema) cachedObject;
			fCategorySchemasByName.remove(schema.getName());
			fCategorySchemasByURI.remove(schema.getURI());
		} else if(cachedObject instanceof RAMAssetType) {
			RAMAssetType type = (RAMAssetType)cachedObject;
			fAssetTypesByName.remove(type.getName());
			fAssetTypesByURI.remove(type.getURI());
		} else 	if (cachedObject instanceof RAMAssetAttribute) {
			RAMAssetAttribute attribute = (RAMAssetAttribute)cachedObject;
			fAttributesByName.remove(attribute.getName());
		} else if (cachedObject instanceof RAMCommunity) {
			RAMCommunity ramCommunity = (RAMCommunity)cachedObject;
			fCommunitiesById.remove(new Integer(ramCommunity.getId()));
			fCommunitiesByName.remove(ramCommunity.getName());
		} else if (cachedObject instanceof RAMRelationshipType) {
			RAMRelationshipType ramRelationshipType = (RAMRelationshipType)cachedObject;
			fRelationshipTypeByDisplayName.remove(ramRelationshipType.getDisplayName());
			fRelationshipTypeByName.remove(ramRelationshipType.getName());
		}
	}

	/**
	 * Put the local changes to the server
	 */
	public RAMStatus put(IRAMSessionObject cachedObject, IProgressMonitor monitor) {	
		// Uploads one cached object and returns the status of the monitor used. A plain monitor is
		// started with 100 units and wrapped. An object that is clean or has no session key only
		// completes the monitor. The status code is set to 2 whatever happens.
		String key = getSessionKey(cachedObject);

		if (!(monitor instanceof RAMStatusMonitor)) {
			monitor.beginTask(ClientMessages.getString("RAMSession.23"), 100); //$NON-NLS-1$ // 100 is just a place holder here
			monitor = new RAMStatusMonitor(monitor, 100);
		}
		RAMStatusMonitor ramStatusMonitor = (RAMStatusMonitor)monitor;
		RAMStatus status = ramStatusMonitor.getStatus();

		try {
			if (key != null && cachedObject.isDirty()) {
				if (cachedObject instanceof RAMAsset) {
					RAMAsset asset = ((RAMAsset)cachedObject);

					try {
						putAsset(asset, ramStatusMonitor);
					} catch (RAMRuntimeException e) {
						// don't wrap RAM runtime exceptions
						throw e;
					} catch (IOException e) {
						throw new RAMRuntimeException(e.getLocalizedMessage(), e);
					}
				} else if (cachedObject instanceof RAMCommunity) {
					RAMCommunity community = (RAMCommunity)cachedObject;
					putCommunity(community, ramStatusMonitor);
				} else if (cachedObject instanceof RAMCategorySchema) {
					RAMCategorySchema schema = (RAMCategorySchema)cachedObject;
					putCategorySchema(schema, ramStatusMonitor);
				} else if (cachedObject instanceof RAMAssetType) {
					RAMAssetType type = (RAMAssetType)cachedObject;
					putAssetType(type, ramStatusMonitor);
				} else if (cachedObject instanceof RAMAssetAttribute) {
					RAMAssetAttribute attribute = (RAMAssetAttribute)cachedObject;
					putAssetAttribute(attribute, ramStatusMonitor);
				} else if (cachedObject instanceof RAMRelationshipType) {
					RAMRelationshipType relationshipType = (RAMRelationshipType)cachedObject;
					putRelationshipType(relationshipType, ramStatusMonitor);
				} else if (cachedObject instanceof RAMUser) {
					RAMUser ramUser = (RAMUser)cachedObject;
					putUser(ramUser, ramStatusMonitor);
				} else if(cachedObject instanceof RAMCommunityAssetType) {
					RAMCommunityAssetType ramCommunityAssetType = (RAMCommunityAssetType)cachedObject;
					putCommunityAssetType(ramCommunityAssetType, ramStatusMonitor);					
				}
			} else {
				// nothing has changed - just complete the monitor
				monitor.beginTask(ClientMessages.getString("RAMSession.23"), 100); //$NON-NLS-1$
				monitor.worked(100);
			}
		} finally {
			ramStatusMonitor.getStatus().setCode(2);
		}
		return status;
	}

	/**
	 * Registered users are updated. Other users are registered, which also fires a users-modified
	 * event. The 10 units are reported in the finally block.
	 */
	private void putUser(RAMUser user, RAMStatusMonitor monitor) {
		String message = MessageFormat.format(ClientMessages.getString("RAMSession.UPDATE_USER"), user); //$NON-NLS-1$
		monitor.beginTask(message, 10);
		try {
			if (user.isRegistered()) {
				UserInformation info;
				try {
					info = getRAMClient().getRAM1Webservice().updateUser(user.getUid(), user.getName(), user.getPhone(), user.getEmail(), 0, 0, new int[0], new int[0][0]);
				} catch (RAMRuntimeException re){
					throw  re;
				} catch (Throwable e) {
					throw new RAMRuntimeException(e.getLocalizedMessage(), e);
				}
				if (info!=null) {
					user.setInternalUser(info);
					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.USER_UPDATED_SUCCESSFULLY"), user); //$NON-NLS-1$
					monitor.appendStatus(user, 1, 12, message1, null);
				} else {
					String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.USER_NOT_UPDATED"), user); //$NON-NLS-1$
					monitor.appendStatus(user, 4, 1012, message1, null);					
					logger.error(message1);
				}
			} else {
				String message1 = MessageFormat.format(ClientMessages.getString("RAMSession.REGISTER_USER"), user); //$NON-NLS-1$
				monitor.beginTask(message1, 10);
				UserInformation info;
				try {
					info = getRAMClient().getRAM1Webservice().registerUser(user.getUid(), user.getName(), user.getPhone(), user.getEmail(), 0, 0);
				} catch (RAMRuntimeException re) {
					String message2 = MessageFormat.format(ClientMessages.getString("RAMSession.USER_NOT_CREATED"), user);  //$NON-NLS-1$
					monitor.appendStatus(user, 4, 1016, message2, null);
					logger.error(message2);
					throw re;
				} catch (Throwable e) {
					String message2 = MessageFormat.format(ClientMessages.getString("RAMSession.USER_NOT_CREATED"), user);  //$NON-NLS-1$
					monitor.appendStatus(user, 4, 1016, message2, null);					
					logger.error(message2);
					throw new RAMRuntimeException(message2, e);
				}
				if (info!=null) {
					user.setInternalUser(info);
					String message2 = MessageFormat.format(ClientMessages.getString("RAMSession.USER_CREATED"), user);  //$NON-NLS-1$
					monitor.appendStatus(user, 1, 16, message2, null);
				}
				RAMSessionModificationEvent me = new RAMSessionModificationEvent(this);
				me.setUsersModified(true);
				SessionManager.getSessionManager().handleSessionModificationEvent(me);	
			}
		} finally {
			monitor.worked(10);
		}
	}

	/**
	 * Add the cached object to the local cache
	 */
	synchronized void cache(IRAMSessionObject cachedObject) {
		// Synchronized; keeps fModified free of duplicates and in first-seen order.
		String key = getSessionKey(cachedObject);
		if (key != null) {
			if (!fModified.contains(cachedObject)) {
				fModified.add(cachedObject);
			}
		}
	}

	/**
	 * Add the cached asset to the local storage queue to be uploaded 
	 * to the server when the session is next pushed.
	 */
	public void queueAssetForPut(RAMAsset asset){
		queueAssetForPut(asset, false);
	}

	
	/**
	 * Use this method to enable/disable forced update/create.
	 * This can be used as a workaround for conflict handling,
	 * setting the boolean param force to true disables
	 * the validation of revision counts on create/update.
	 * Use with care!
	 */
	public void queueAssetForPut(RAMAsset asset, boolean force){
		// The force flag is set even when the asset is already queued, so the last call wins.
		String key = getSessionKey(asset);
		if (key != null) {
			asset.setForce(force);
			if (!fAssetQueue.contains(asset)) {
				fAssetQueue.add(asset);
			}
		}
	}

	
	/**
	 * Removes the object from the list of modified objects and from the upload queue.
	 */
	synchronized void uncache(IRAMSessionObject cachedObject)
	{
		String key = getSessionKey(cachedObject);
		if (key != null) {
			fModified.remove(cachedObject);
			fAssetQueue.remove(cachedObject);
		}
	}

	/**
	 * Dequeue event after the asset has been uploaded
	 */
	public synchronized void dequeueAssetForPut(RAMAsset asset) {
		String key = getSessionKey(asset);
		if (key != null) {
			fAssetQueue.remove(asset);
		}
	}

	public void setUser(RAMUser user) {
		this.fUser = user;
	}
	
	RAMClient getRAMClient() {
		return fRAMClient;
	}
	
	RESTClient getRESTClient() throws RAMServiceException {
		return fRAMClient.getRestClient();
	}

	
	/**
	 * Unregisters the session first. Local files and caches are cleared only after the client has
	 * disconnected, in its callback.
	 */
	public void release() {
		SessionManager.getSessionManager().releaseSession(this);
		fRAMClient.disconnect(new Runnable() {
			public void run()
			{
				// clean up once the client has disconnected
				clearStorageFolder();
				clear(true);
			}
		});
	} 

	private void clearStorageFolder() {
		try{
			if (fLocalStorageFolder !=null && fLocalStorageFolder.exists()) {
				deleteDir(fLocalStorageFolder);
			}
		}catch(Exception e){
			logger.error(new StringBuilder("Failed to delete the cache diectory ").append(fLocalStorageLocation).toString(), e);
		}
	}

	/**
	 * Depth-first. Stops and returns false at the first entry that cannot be deleted, leaving the
	 * remaining entries in place.
	 */
	private static boolean deleteDir(File dir) {
	    if (dir.isDirectory()) {
	        String[] children = dir.list();
	        for (int i=0; i<children.length; i++) {
	            boolean success = deleteDir(new File(dir, children[i]));
	            if (!success) {
	                return false;
	            }
	        }
	    }
	    return dir.delete();
	}
	
	/**
	 * Returns user on behalf of whom the session runs or logged in user
	 * if the session is not onBehalf session
	 * 
	 */
	public RAMUser getOnBehalfOfUser() {
		return fOnBehalfOfUser;
	}
}
