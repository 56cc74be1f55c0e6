/*
 * Supplies the byte contents of one asset version's artifacts to ArtifactAccessor callers. The
 * constructor used decides the source: session-built instances look the artifact up in the
 * session's asset tree, and client-built instances download it over HTTP from the client's
 * artifact download URL. A null artifact or a folder yields null on both paths, and other failures
 * surface as RAMRuntimeException.
 */
package com.ibm.ram.internal.client.util;

import com.ibm.ram.client.LocalFileArtifact;
import com.ibm.ram.client.RAMArtifact;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMFolderArtifact;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.ArtifactAccessor;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.internal.client.RAMClient;

import java.io.InputStream;
import java.net.URL;

import org.apache.commons.httpclient.HttpStatus;

public class ClientArtifactAccessor implements ArtifactAccessor {
    /**
     * Each constructor sets only one of fClient and fSession, so the other stays null.
     */
    RAMClient fClient;

    RAMSession fSession;
    
    String assetID;
    String assetVersion;

    public ClientArtifactAccessor(Asset asset, RAMClient client) {
        this(asset.getGUID(), asset.getVersion(), client);
    }
    public ClientArtifactAccessor(String assetID, String assetVersion, RAMClient client) {
        fClient = client;
        this.assetID = assetID;
        this.assetVersion = assetVersion;
    }
    
    
    

    public ClientArtifactAccessor(Asset asset, RAMSession session) {
        this(asset.getGUID(), asset.getVersion(), session);
    }
    public ClientArtifactAccessor(String assetID, String assetVersion, RAMSession session) {
        fSession = session;
        this.assetID = assetID;
        this.assetVersion = assetVersion;
    }

    /* (non-Javadoc)
     * @see com.ibm.ram.common.util.ArtifactAccessor#getArtifactContent(com.ibm.ram.defaultprofile.Artifact)
     */
    public InputStream getArtifactContent(Artifact artifact) {
    	// A non-null session takes precedence, so instances built with a client fall through to
    	// the download path.
    	if (fSession != null) {
    		return getContentFromSession(artifact);
    	}
    	return getContentFromClient(artifact);
    }
    
    private InputStream getContentFromSession( Artifact artifact ) throws RAMRuntimeException {
    	try {
    		if (artifact == null || ManifestAccessor.isFolder(artifact)) return null;

    		String path = "";

    		// This slash-separated path within the solution is the key for the child lookup under
    		// the asset's artifact root.
    		path = artifact.computePathInSolution("/");
    		
    		RAMAsset asset = fSession.getAsset(assetID, assetVersion);
    		if (asset == null) {
    			return null;
    		}
    		RAMFolderArtifact root = (RAMFolderArtifact) asset.getArtifactsRoot();
    		RAMArtifact ramArtifact = (RAMArtifact) root.getChild(path);

    		if (ramArtifact == null) {
    			return null;
    		}
    		// Local file artifacts are read from their local contents instead of being downloaded.
    		if (ramArtifact instanceof LocalFileArtifact) {
    			return ((LocalFileArtifact)ramArtifact).getContents();
    		}
    		return ramArtifact.downloadContents();
    	} catch (RAMRuntimeException e) {
			// Rethrown as is, so the generic catch below does not wrap it a second time.
			throw e;
    	} catch (Exception e) {
    		throw new RAMRuntimeException(e.getLocalizedMessage(), e);
    	}    	
    }
    
    private InputStream getContentFromClient( Artifact artifact ) throws RAMRuntimeException {
    	try {
    		if (artifact == null || ManifestAccessor.isFolder(artifact)) return null;

    		String path = "";
    		
    		path = artifact.computePathInSolution("/");
    		URL assetURL = fClient.getArtifactDownloadURL(path, assetID, assetVersion, false);
    		RAMClient.Response response = fClient.getURL(assetURL, true);

    		// Only 200 returns the stream; a 404, for example, gives the message "404: Not Found".
    		if (response.code == HttpStatus.SC_OK) {
    			return response.is;
    		} else {
    			throw new RAMRuntimeException(Integer.toString(response.code)+ ": " + HttpStatus.getStatusText(response.code));
    		}
    	} catch (Exception e) {
    		// This also catches the status exception thrown above, so callers get it as the cause
    		// of an outer RAMRuntimeException.
    		throw new RAMRuntimeException(e.getLocalizedMessage(), e);
    	}    	
    }

}
