package com.ibm.ram.client;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.ArtifactSearchResult;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.defaultprofile.util.Utilities;

/**
 * This class represents a search result for an artifact
 */
public class RAMArtifactSearchResult extends ArtifactSearchResult
{

	private RAMAssetSearchResult fAssetSearchResult;
    private ArtifactSearchResult fArtifactSearchResult;
	
	/**
	 * The wrapped server result supplies the path, name and matches. The asset result is used to
	 * resolve the artifact inside its asset.
	 */
	RAMArtifactSearchResult(RAMAssetSearchResult assetSearchResult,	ArtifactSearchResult artifactSearchResult)
	{
		super();
		fAssetSearchResult = assetSearchResult;
        fArtifactSearchResult = artifactSearchResult;
	}
	
	ArtifactSearchResult getInternalArtifactSearchResult(){
	    return fArtifactSearchResult;
	}
	/**
	 * This method returns the artifact that represents this search result.
	 * @return the artifact
	 */
	public Artifact getArtifact() {
		// Resolved lazily through the asset's artifact tree and cached in the superclass. The
		// casts need the root to be a RAMFolderArtifact and the child to be a RAMArtifact.
		if(super.getArtifact()==null) {
			RAMAsset asset = (RAMAsset)fAssetSearchResult.getAsset();
			RAMArtifact ramArtifact = null;			
			// An empty or "/" path means the artifact is at the root. Otherwise the path is joined
			// with the name, so "docs" and "a.txt" give "docs/a.txt".
			if(!Utilities.isEmptyString(fArtifactSearchResult.getArtifact().getPath()) && !"/".equals(fArtifactSearchResult.getArtifact().getPath())){
			    ramArtifact = (RAMArtifact)((RAMFolderArtifact)asset.getArtifactsRoot()).getChild(fArtifactSearchResult.getArtifact().getPath() + '/' + fArtifactSearchResult.getArtifact().getName());
			}else{
			    ramArtifact = (RAMArtifact)((RAMFolderArtifact)asset.getArtifactsRoot()).getChild(fArtifactSearchResult.getArtifact().getName());
			}
			super.setArtifact(ramArtifact);
		}		
		return super.getArtifact();
	}

	/**
	 * The artifact is only ever derived from the server result.
	 */
	public void setArtifact(Artifact artifact) {
		throw new RAMRuntimeException("Artifact is not settable in a search result");
	}

	/**
	 * This method returns the strings in the artifact that matching an artifact search result.
	 * @return the matching strings
	 */
	public String[] getMatches() {
		return fArtifactSearchResult.getMatches();
	}

	public void setMatches(String[] matches) {
		throw new RAMRuntimeException("Matches cannot be set by the client");
	}
}
