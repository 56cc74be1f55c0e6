package com.ibm.ram.internal.client.util;

import com.ibm.ram.client.RAMSession;
import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.RepositoryIdentification;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.RAMClient;
import com.ibm.ram.internal.client.RAMClientUtilities;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.common.data.AssetTypeSO;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Provides access to session structures.
 * 
 */
public class SessionManager {

    /**
     * Process-wide instance, created lazily or replaced through setSessionManager.
     */
    private static SessionManager fSessionManager;
    
    private List fSuspendNotificationList = new ArrayList();

	private Map fSessionStores = new HashMap();

    public void releaseSession(RAMSession session) {
    	// Dropping the store lets the session's cached component information be discarded.
    	synchronized(fSessionStores) {
    		fSessionStores.remove(session);
    	}
    }

    /**
     * Returns the store that holds component information for the given session,
     * creating it on first access.
     * @param session
     * @return SessionStore
     */
    public SessionStore getSessionStore(RAMSession session) {
    	SessionStore ret = null;
    	// Locks on the shared HashMap, so updates for different sessions never overlap.
    	synchronized(fSessionStores) {
    	ret = (SessionStore)fSessionStores.get(session);
    	if( ret == null ) {
    		ret = new SessionStore();
    		fSessionStores.put(session, ret);
    		}
    	}
    	return ret;
    }

    /**
     * @param instance
     */
    public static synchronized void setSessionManager(SessionManager instance) {
        fSessionManager = instance;
    }

    /**
     * @return SessionManager
     */
    public static synchronized SessionManager getSessionManager() {
    	if( fSessionManager == null ) {
    		fSessionManager = new SessionManager();
    	}
    	return fSessionManager;
    }
    
    /**
     * @param session
     * @return boolean
     */
    protected synchronized boolean isSuspended(RAMSession session) {
    	// A session stays suspended while at least one suspend has not been matched by a resume.
    	return fSuspendNotificationList.contains(session);
    }

    /**
     * @param session
     */
    public synchronized void suspendNotification(RAMSession session) {
    	// suspend is reference counted. as soon as there is at least one
    	// reference ( resumeNotification missing ) the suspend is active.
    	fSuspendNotificationList.add(session);
    }

    /**
     * @param session
     */
    public synchronized void resumeNotification(RAMSession session) {
    	// Removes only one occurrence, matching a single suspendNotification call.
    	fSuspendNotificationList.remove(session);
    }
    

    /**
     * @param event
     */
    public void handleSessionModificationEvent(RAMSessionModificationEvent event) {
    	// do nothing
    }
    
	/**
	 * Get an array containing all the asset type data currently on the server.
	 * @return Returns an array containing all of the asset type data currently on the server
	 */
	public AssetTypeSO[] getAssetTypeCache( RAMClient client ) throws RAMRuntimeException{
			AssetTypeSO[] ret = null;
			try {
                // Every lookup below goes straight to the web service; nothing is kept here
                // despite the method names.
                ret = client.getRAM1Webservice().getAllAssetTypes();
			} catch (Exception e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
		return ret;
	}

 	/** 
 	 * Returns data that describes the communities currently on the server.
     * 
     * @return CommunityInformation[]
 	 */
 	public CommunityInformation[] getCommunitiesCache( RAMClient client ) throws RAMRuntimeException{
	    	CommunityInformation[] ret = null;
			try {
                ret = client.getRAM1Webservice().getMemberGroups();
			} catch (Exception e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
        return ret;
    }
    
	/** 
	 * Returns data that describes the relationship types currently on the server.
     * @return RelationshipType[]
	 */
	public RelationshipType[] getRelationshipTypeCache( RAMClient client ) throws RAMRuntimeException{
	    	RelationshipType[] ret = null;
			try {
                ret = client.getRAM1Webservice().getAllAssetRelationTypes();
			} catch (Exception e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
        
        return ret;
    }
    
	/**
	 * Get the attribute data currently on the server.
	 * @return AssetAttribute[]
	 */
	public AssetAttribute[] getAssetAttributeCache( RAMClient client ) throws RAMRuntimeException{
	    	AssetAttribute[] ret;
			try {
                ret = client.getRAM1Webservice().getAllAttributes();
			} catch (Exception e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
		return ret;
	}

	/**
	 * Get the URIs of all category schemas on the server.
	 * @return the category schema URIs
	 */
	public String[] getAllCatgeorySchemaURIs( RAMClient client ) throws RAMRuntimeException{
	    String[] ret = null;
	    try {
            ret = client.getRAM1Webservice().getAllClassificationSchemaURI();
		} catch (Exception e) {
		throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
		return ret;
	}
	
	
    /**
	 * Initializes the ResourceSet used to resolve category schemas. The schemas are
	 * copied from the server into local storage and the given map is filled with
	 * the server to local URI mapping.
	 */

	public ResourceSet createCachedResourceSet( RAMClient client, Map serverToLocalEMFURIResourceMap, File localStroageFolder) {
		ResourceSet ret = null;
		

		try {
			String serverPath = client.getWebServerPath();
			// List the available URIs on the server
			String schemauris[] = client.getRAM1Webservice().getAllClassificationSchemaURI();
			// Save the classification schemas from the ws into the local schemas folder
			String localURIs[] = this.copySchemasToLocalOS( client, schemauris, localStroageFolder );
			//enrich the referenced map with the remote/local uris
			for (int i = 0; i < schemauris.length; i++) {
				serverToLocalEMFURIResourceMap.put(URI.createURI(schemauris[i]), URI.createFileURI(localURIs[i]));
			}
			
			ret = RAMClientUtilities.createResourceSet(serverPath, client,	serverToLocalEMFURIResourceMap);
		} catch (RemoteException e) {
    		throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		} catch (RAMServiceException exceptionRAM) {
    		throw new RAMRuntimeException(exceptionRAM.getLocalizedMessage(), exceptionRAM);
		} catch (RAMException re) {
    		throw new RAMRuntimeException(re.getLocalizedMessage(), re);
		} catch (RAMRuntimeException e) {
    		throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		} catch (IOException e) {
    		throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
		return ret;
	}

	public RepositoryIdentification getIdentification( RAMClient client) {
		RepositoryIdentification ret = null;
		// Always true, so a new identification is fetched on every call.
		if( ret == null ) {
			try {
				String id = client.getRAM1Webservice().getUniqueID();
				ret = new RepositoryIdentification( id, client.getURL().toString(), client.getUserName());
			}catch( Exception e ) {
				throw new RAMRuntimeException("Could not create repository identification", e);
			}
	}
		return ret;
	}	

	public String[] copySchemasToLocalOS( RAMClient client, String[] schemauris, File localStorageFolder )throws IOException, RAMRuntimeException { 
		File schemasFolder = new File( localStorageFolder, "schemas" );
		// mkdir failures are not checked here; only the direct child folder is created.
		if( !schemasFolder.exists()  ) 
			schemasFolder.mkdir();
		
		String serverPath = client.getWebServerPath();
		String repoName = cleanFromUnsuitableFilechars( serverPath );
		
		return RAMClientUtilities.saveServerCategorySchemaFiles( repoName, schemauris, client, schemasFolder, new NullProgressMonitor());
	}

	private static String cleanFromUnsuitableFilechars( String s ) {
		if( isBlank( s ) ) return "";
		char[] chars = s.toCharArray(); 
		boolean mod = false;
		for( int i = 0; i < chars.length; i++ ) {
			// Every character other than '-' that is not a Java identifier part becomes '_', for
			// example "host:9080/ram" becomes "host_9080_ram".
			if( chars[i] != '-' && !Character.isJavaIdentifierPart( chars[i] ) ) { chars[i] = '_'; mod = true; }
		}
		// The original string is returned when nothing was replaced, avoiding a copy.
		return mod ? new String( chars ) : s;
	}

	private static boolean isBlank( String s ) { return s == null || s.trim().length() == 0; }

}
