package com.ibm.ram.client;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.ArtifactReference;
import com.ibm.ram.common.data.FolderArtifact;
import com.ibm.ram.common.data.URLArtifact;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.internal.client.IRAMArtifact;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.client.util.ClientArtifactAccessor;
import com.ibm.ram.internal.common.data.AssetSO;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.text.MessageFormat;

/**
 * The RAMArtifact specifies the Way in which the properties of an Artifact, associated to a Asset, can be defined/queried
 */
public class RAMArtifact extends Artifact implements IRAMArtifact {


	private RAMAsset fAsset;

	/**
	 * The artifact that contains all properties except from the transient properties defined in this very RAMArtifact
	 */
	private com.ibm.ram.defaultprofile.Artifact fArtifact;
	
	/**
	 * Creation date and size of the artifact as stored within RAM
	 */
	private ArtifactDetail fArtifactDetail;
	
	/**
	 * The reference of that Artifact
	 */
	private ArtifactReference fArtifactReference;

	private ClientArtifactAccessor fClientArtifactAccessor;
	
	/**
	 * Creates a new, empty artifact for the given asset
	 */
	RAMArtifact(final RAMAsset asset) {
		// A fresh default-profile artifact is used, so this artifact never starts with a null
		// internal artifact.
		this(asset, null, DefaultprofileFactory.eINSTANCE.createArtifact());
	}
	
	RAMArtifact(final RAMAsset asset, final String path, final com.ibm.ram.defaultprofile.Artifact artifact) {
		fAsset = asset;
		setPath(path);
		fArtifact = artifact;
		if(asset != null){
			// The accessor is bound to the asset's original GUID and version, so downloads read
			// the artifact as stored for that version.
			fClientArtifactAccessor = new ClientArtifactAccessor(
					asset.getOriginalGUID(),
					asset.getOriginalVersion(),
					asset.getSession().getRAMClient());
			
			AssetSO retrievedAsset = asset.getInternalAsset();

			// The stored creation date and size are copied only when an artifact with the same
			// name and path exists in the retrieved asset; otherwise the detail stays null and the
			// getters report -1.
			Artifact foundArtifact = findArtifact(fArtifact.getName(), path, retrievedAsset.getArtifacts());
			if(foundArtifact != null){
				fArtifactDetail = EMFFactory.eINSTANCE.createArtifactDetail();
				fArtifactDetail.setCreationDate(new Timestamp(foundArtifact.getCreationDate()));
				fArtifactDetail.setSize(foundArtifact.getSize());
			}
		}
	}

	protected RAMArtifact() {
		this(null);
	}

	public RAMAsset getAsset() {
		return fAsset;
	}

	public void setAsset(RAMAsset asset) {
		// The accessor is rebuilt only when the asset instance changes, and it is cleared together
		// with the asset so downloads return null.
		if(asset != fAsset){
			fAsset = asset;
			if(asset != null){
				fClientArtifactAccessor = new ClientArtifactAccessor(
					asset.getOriginalGUID(),
					asset.getOriginalVersion(),
					asset.getSession().getRAMClient());
			} else {
				fClientArtifactAccessor = null;
			}
		}
	}

	public String getName() {
		return fArtifact.getName();
	}
	
	public void setName(String name) {
		fArtifact.setName(name);
	}
	
	public String getPath() {
		// With no explicit path, the folder part of the solution path is kept with a trailing "/".
		// For "a/b/c.txt" this gives "a/b/". A path that has no "/" or ends in "/" is kept whole.
		// The result is cached through setPath.
		if(super.getPath() == null) {
			String path = fArtifact.computePathInSolution("/");
			int index = path.lastIndexOf("/");
			if(index > -1 && index < path.length()-1){
				path = path.substring(0, index + 1);
			}
			setPath(path);			
		} 
		return super.getPath();
	}
	
	public void setPath(String path) {
		// A leading "/" is stripped, so "/a/b/" is stored as "a/b/" and paths compare the same way
		// as those in the asset.
		if(path != null && path.startsWith("/")) {
			super.setPath(path.substring(1));
		} else {
			super.setPath(path);
		}
	}

	/**
	 * Download the contents of the artifact
	 * 
	 * @return the contents of the artifact, or null if the artifact has no asset
	 * @throws RAMRuntimeException
	 * @throws IOException
	 */
	public InputStream downloadContents() throws RAMRuntimeException, IOException {
		if(fClientArtifactAccessor == null){
			return null;
		}
		
		return fClientArtifactAccessor.getArtifactContent(getInternalArtifact());
	}

	com.ibm.ram.defaultprofile.Artifact getInternalArtifact() throws RAMRuntimeException{
		return fArtifact;
	}

	void setInternalArtifact(com.ibm.ram.defaultprofile.Artifact artifact){
		fArtifact = artifact;
	}

	/**
	 * {@inheritDoc}
	 */
	public long getCreationDate() {
		if(fArtifactDetail == null){
			fecthArtifactDetail();
		} 
		
		// -1 stands for an unknown creation date when no stored detail was found.
		long creationDate = -1;
		if(fArtifactDetail != null){
			creationDate = fArtifactDetail.getCreationDate().getTime(); 
		}
		return creationDate;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getType() {
		return "file";
	}
	
	/**
	 * {@inheritDoc}
	 */
	public long getSize() {
		// The artifact list is fetched and then dropped; only the call itself is made here.
		if(getAsset() != null){
			getAsset().getInternalAsset().getArtifacts();
		}
		
		if(fArtifactDetail == null){
			fecthArtifactDetail();
		} 

		// -1 stands for an unknown size when no stored detail was found.
		long size = -1; 
		if(fArtifactDetail != null){
			size = fArtifactDetail.getSize(); 
		}
		return size;		
	}

	private void fecthArtifactDetail() {
	}

	/**
	 * Returns the label of this RAMArtifact.
	 * 
	 * The label of this RAMArtifact is where it will be used within an organized structure
	 */
	public String getLabel(){
		// While attached to an asset, the label lives in the asset's manifest, not in this object;
		// a detached artifact falls back to the inherited field.
		if(fAsset != null){
			try {
				return getAsset().getManifestBuilder().getLabel(fArtifact);
			}
			catch (RAMRuntimeException e) {
				throw new RAMRuntimeException(MessageFormat.format(ClientMessages.getString("RAMArtifact.NO_LABEL_FROM_NULL_ASSET"), this), true); //$NON-NLS-1$
			}
		}
		return super.getLabel();
	}
	
	/**
	 * Sets the internal label of this RAMArtifact.
	 * @param label The label what'll be set
	 */
	public void setLabel(String label){
		if(fAsset != null){
			try {
				getAsset().getManifestBuilder().setLabel(label, fArtifact);
			}
			catch (RAMRuntimeException e) {
				throw new RAMRuntimeException(MessageFormat.format(ClientMessages.getString("RAMArtifact.NO_LABEL_TO_NULL_ASSET"), label, this), true); //$NON-NLS-1$
			}
		} else {
			super.setLabel(label);
		}
	}
	
	/**
	 * Returns the mime type of this RAMArtifact.
	 * @return The mime type of this RAMArtifact or null
	 */
	public String getMimeType() {
		String mimeType = null;
		if(fAsset != null){
			try {
				mimeType = getAsset().getManifestBuilder().getFormat(fArtifact);
			}
			catch (RAMRuntimeException e) {
				throw new RAMRuntimeException(MessageFormat.format(ClientMessages.getString("RAMArtifact.NO_LABEL_FROM_NULL_ASSET"), this), true); //$NON-NLS-1$
			}
		} else {
			mimeType = super.getMimeType();
		}
		return mimeType;
	}
	
	/**
	 * Sets the mime type of this RAMArtifact.
	 */
	public void setMimeType(String mimeType){
		if(fAsset != null){
			try {
				getAsset().getManifestBuilder().setFormat(mimeType, fArtifact);
			}
			catch (RAMRuntimeException e) {
				throw new RAMRuntimeException("Unexpected exception setting a mime type", e); //$NON-NLS-1$
			}
		} else {
			super.setMimeType(mimeType);
		}		
	}
	
	/**
	 * {@inheritDoc}
	 */
	public ArtifactReference getReference() {
		if(fArtifactReference == null) {
			// Built once and cached, so repeated calls return the same reference.
			fArtifactReference = new RAMArtifactReference(this);
		}
		return fArtifactReference;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setCreationDate(long creationDate){
		throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setReference(ArtifactReference reference){
		throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$		
	}

	/**
	 * {@inheritDoc}
	 */
	public void setSize(long size){
		throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public void setType(String type){
		throw new RAMRuntimeException(ClientMessages.getString("RAMArtifact.TYPE_CANNOT_BE_CAHNGED"), true); //$NON-NLS-1$
	}
	
	/**
	 * Attempts to find an artifact that has a given name and path
	 * in an array of artifacts that may contain folders and url artifacts
	 * 
	 * @param name the name of the artifact to find
	 * @param path the path of the artifact that should be found
	 * @param artifacts the artifacts where to search for the artifact
	 * @return the artifact that matches the name and path or null if none could be found
	 */
	private Artifact findArtifact(String name, String path, Artifact[] artifacts) {
		Artifact foundArtifact = null;
		// A null path is treated as "" so it matches stored artifacts that have no path.
		if(path == null){
			path = "";
		}
		Artifact[] children = artifacts;
		if(children != null && children.length > 0){
			for(int i=0; i<children.length; i++){
				Artifact currentChild = children[i];

				// Folders are searched depth first, and the first match anywhere in the tree wins.
				if(currentChild instanceof FolderArtifact){
					foundArtifact = findArtifact(name, path, ((FolderArtifact)currentChild).getChildren());

					if(foundArtifact != null){
						return foundArtifact;
					}
				} else if (currentChild instanceof URLArtifact) {
				} else {
					String currentPath = currentChild.getPath();
					if(currentPath == null){
						currentPath = "";
					}
					// Name and path are compared ignoring case; a null name never matches.
					if(path.equalsIgnoreCase(currentPath) &&
							name != null && name.equalsIgnoreCase(currentChild.getName()) ){
						foundArtifact = currentChild;
						return foundArtifact;
					}
				}
			}
		}
		return foundArtifact;
	}
}
