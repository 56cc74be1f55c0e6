package com.ibm.ram.client;

import com.ibm.ram.common.data.ArtifactReference;
import com.ibm.ram.common.data.URLArtifact;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.util.ArtifactCacheUtil;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.internal.client.IRAMArtifact;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.client.util.ClientArtifactAccessor;

import java.io.InputStream;
import java.text.MessageFormat;

/**
 * Class to allow client to work with url type artifacts that are remote
 * but added directly to the manifest.xml
 * <p>
 * Note that content referenced within the <code>URLArtifact</code> class
 * is considered to live in another location of an on the internet. If
 * there is a local copy of the content and it needs to be added to the 
 * {@link com.ibm.ram.client.RAMAsset} use {@link com.ibm.ram.client.RAMFileArtifact}
 * to add content directly to the asset.
 * </p>
 * 
 */
public class RAMURLArtifact extends URLArtifact implements IRAMArtifact{

	private RAMAsset fAsset;
	private Artifact fArtifact;
	private ArtifactDetail fArtifactDetail;
	private ArtifactReference fArtifactReference;
	
	private ClientArtifactAccessor fClientArtifactAccessor;
	
	/**
	 * Used for artifacts loaded from a manifest; the accessor is only built when an asset is
	 * known.
	 */
	RAMURLArtifact(RAMAsset asset, String path, Artifact internalServiceArtifact) {
		this.fAsset = asset;
		setPath(path);
		this.fArtifact = internalServiceArtifact;
		if(asset != null){
			this.fClientArtifactAccessor = new ClientArtifactAccessor(asset.getOriginalGUID(), asset.getOriginalVersion(), asset.getSession().getRAMClient());
		}
	}

	/**
	 * Creates a new RAM URL Artifact from a URL. The url must already be a valid url
	 * @param URL
	 */
	public RAMURLArtifact(String URL) {
		// A client-created artifact has no asset and no accessor until setAsset is called.
		this.createURLArtifact(URL);
	}

	/**
	 * Creates internal representation of a service URL Artifact.
	 * @param url
	 */
	private void createURLArtifact(String url) {
		fArtifact = DefaultprofileFactory.eINSTANCE.createArtifact();
		Reference ref = DefaultprofileFactory.eINSTANCE.createReference();
		ref.setValue(url);
		ReferenceKind refKind = DefaultprofileFactory.eINSTANCE.createReferenceKind();
		// The reference kind "url" marks the reference value as a remote URL rather than local
		// content.
		refKind.setName("url");
		ref.setReferenceKind(refKind);
		fArtifact.setReference(ref);
	}

	public String getName(){
		return fArtifact.getName();
	}
	
	public void setName(String name){
		fArtifact.setName(name);
	}
	/**
	 * @see com.ibm.ram.common.data.URLArtifact#getURL()
	 */
	public String getURL() {
		String url=null;
		if(fArtifact!=null && fArtifact.getReference()!=null){
			url = fArtifact.getReference().getValue();
		}
		
		return url;
	}
	
	
	public String getPath() {
		if(super.getPath() == null){
			// When no path was given, it is computed from the artifact's place in the solution and
			// cached.
			String path = fArtifact.computePathInSolution("/");
			this.setPath(path);
		}
		return super.getPath();
	}
	
	public void setPath(String path) {
		// A single leading slash is dropped, so "/docs/a" is stored as "docs/a".
		if(path != null && path.startsWith("/")){
			super.setPath(path.substring(1));
		}else{
			super.setPath(path);
		}
	}
	
	/**
	 * Sets the URL that the artifact refers to.
	 */
	public void setURL(String url) {
		fArtifact.getReference().setValue(url);
	}
	

	/**
	 * Returns the RAMAsset that is associated with this artifact or null if this artifact
	 * is not currently a part of an asset.
	 *
	 */
	public RAMAsset getAsset() {
		return fAsset;
	}
	
	/**
	 * Returns the service representation of this artifact.
	 *
	 */
	Artifact getInternalArtifact() throws RAMRuntimeException{
		return fArtifact;
	}
	
	/**
	 * Sets the service representation of this artifact
	 *
	 */
	void setInternalArtifact(Artifact artifact){
		this.fArtifact = artifact;
	}
	
	/**
	 * Sets the associated asset. Normally this is automatically linked
	 * to an asset but clients can change the associated asset if they want
	 * @param asset
	 */
	public void setAsset(RAMAsset asset){
		// The accessor is rebuilt only when the asset changes, from that asset's original GUID,
		// version and client; a null asset clears it.
		if(asset != fAsset){
			this.fAsset = asset;
			if(asset != null){
				this.fClientArtifactAccessor = new ClientArtifactAccessor(asset.getOriginalGUID(), asset.getOriginalVersion(), asset.getSession().getRAMClient());
			}else{
				this.fClientArtifactAccessor = null;
			}
		}
	}
	
	public long getCreationDate() {
		if (fArtifactDetail == null) {
			fecthArtifactDetail();
		}
		// Returns -1 when no artifact detail is available.
		long time = -1;
		if(fArtifactDetail != null){
			time = fArtifactDetail.getCreationDate().getTime();
		}
		
		return time;
	}
	
	public String getType(){
		return "url";
	}
	
	
	/**
	 * @see com.ibm.ram.common.data.Artifact#getContent()
	 */
	public InputStream getCachedContent() {
		
		// Cached content needs an asset to reach the manifest and an accessor to download;
		// otherwise null is returned.
		if (this.fClientArtifactAccessor != null && hasCachedContent()) {
			// The cached copy is a separate manifest artifact named from this URL artifact.
			String nameOfCahceArtifact = ArtifactCacheUtil.getCacheNameForURLArtifact(getInternalArtifact());
			// The manifest lookup uses the artifact path with a leading slash
			String hack1028Path = "/" + getPath();
			Artifact cacheArtifact = this.getAsset().getManifestBuilder().getArtifact(hack1028Path, nameOfCahceArtifact);
			return this.fClientArtifactAccessor.getArtifactContent(cacheArtifact);
		}else{
			return null;
		}
		
	}
	

	public boolean hasCachedContent() {
		
		// Both the artifact must be a cache artifact and its cache must be downloadable.
		if (ManifestAccessor.isURLCacheArtifact(getInternalArtifact()) &&
			ArtifactCacheUtil.getCacheDownloadableForURLArtifact(getInternalArtifact())) {
			return true;
		}else{
			return false;
		}
	}

	
	
	public long getSize() {
		if (fArtifactDetail == null) {
			fecthArtifactDetail();
		}
		// Returns -1 when no artifact detail is available.
		long size = -1;
		if(fArtifactDetail != null){
			size = fArtifactDetail.getSize();
		}
		
		return size;
		}

	private void fecthArtifactDetail() {
	}

	
	public String getLabel() {
		// With an asset, the label lives in the manifest; without one it is kept locally in the
		// superclass.
		if(fAsset != null){
			try{
				return this.getAsset().getManifestBuilder().getLabel(this.fArtifact);
			}catch(RAMRuntimeException re){
				throw new RAMRuntimeException(MessageFormat.format(ClientMessages.getString("RAMArtifact.NO_LABEL_FROM_NULL_ASSET"), this), true);
			}
		}else{
			return super.getLabel();
		}
	}


	public void setLabel(String label) {
		if(fAsset != null){
			try{
				this.getAsset().getManifestBuilder().setLabel(label, this.fArtifact);
			}catch(RAMRuntimeException re){
				throw new RAMRuntimeException(MessageFormat.format(ClientMessages.getString("RAMArtifact.NO_LABEL_TO_NULL_ASSET"), label, this), true);
			}
		}else{
			super.setLabel(label);
		}
	}
	
	/**
	 * Gets the artifact reference for this artifact.
	 * @return ArtifactReference
	 */
	public ArtifactReference getReference() {
		if (fArtifactReference == null) {
			// Created once and reused for later calls.
			this.fArtifactReference = new RAMArtifactReference(this);
		}
		return this.fArtifactReference;
	}

	/**
	 * Creation date for the URL Artifact is set by the server upon publish. User cannot
	 * set the creation date
	 * Use {@link com.ibm.ram.client.RAMURLArtifact#getCreationDate()}
	 * @deprecated This is set by the server and the user should not be allowed to set the creation date
	 */
	public void setCreationDate(long creationDate) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true);
	}

	/**
	 * Setting artifact references is not supported.
	 * @deprecated
	 */
	public void setReference(ArtifactReference reference) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true);
		
	}

	/**
	 * Size is determined by the server upon publish. The size carried in the artifact detail
	 * should be used to determine size. Use {@link com.ibm.ram.client.RAMURLArtifact#getSize()}
	 * @deprecated This is set by the server and the user should not be allowed to set the content size
	 */
	public void setSize(long size) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true);
	}

	/**
	 * Type is determined by the server upon publish. The type carried in the artifact detail
	 * should be used to determine type. Use {@link com.ibm.ram.client.RAMURLArtifact#getType()}
	 * @deprecated This is set by the server and the user should not be allowed to set the content type
	 */
	public void setType(String type) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true);
	}


}
