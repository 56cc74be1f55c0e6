/*
 * Wraps a SearchResultSO from the session and exposes it through the SearchResult API, building
 * client-side objects only on first access. getAssets and getAssetSearchResults both call
 * initialize, which fills the two parent arrays together. It fills them from the asset search
 * results or, if those are absent, from the plain search assets, and resolves each entry through
 * the session's local asset cache. Facets and tags are wrapped in RAMSearchFilter once and stored
 * in the parent. The count and index are read straight from the wrapped object, and every public
 * setter throws, so the parent fields change only through the super calls in this class.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetSearchResult;
import com.ibm.ram.common.data.SearchFilter;
import com.ibm.ram.common.data.SearchResult;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.common.data.SearchAssetInformationSO;
import com.ibm.ram.internal.common.data.SearchResultSO;

/**
 * This class represents a search result.
 */
public class RAMSearchResult extends SearchResult {
    private RAMSession fSession;
    private SearchResultSO fSearchResult;

    RAMSearchResult(RAMSession session, SearchResultSO webServiceSearchResult){
        fSession = session;
        fSearchResult = webServiceSearchResult;
    }
    
    /**
     * @return The results for the search
     * @see com.ibm.ram.common.data.SearchResult#getAssets()
     */
    public AssetInformation[] getAssets() {
    	// If neither source array exists, initialize stores null, so this check passes again on
    	// the next call and initialize reruns.
    	if(super.getAssets() == null){
            initialize();
    	}
        
        return super.getAssets();
    }

	private void initialize() throws RAMRuntimeException {
        AssetSearchResult[] assetSearchResults = fSearchResult.getAssetSearchResults();
        SearchAssetInformationSO[] assetInfos = fSearchResult.getSearchAssets();
        // These stay null when both source arrays are null, and the getters then return null.
        RAMAsset[] ramAssets = null;
        RAMAssetSearchResult[] results = null;
        
        // Asset search results take precedence; the plain search assets are used only when they
        // are null.
        if(assetSearchResults != null){
        	ramAssets = new RAMAsset[assetSearchResults.length];
        	results = new RAMAssetSearchResult[assetSearchResults.length];
        			
            for(int i = 0; i < assetSearchResults.length; i++){
                // Index i in both arrays comes from the same source entry, so results[2] wraps
                // ramAssets[2].
                ramAssets[i] = fSession.getAssetFromLocalCache(assetSearchResults[i].getAsset());
                results[i] = new RAMAssetSearchResult(ramAssets[i],assetSearchResults[i]);
            }
        }else if(assetInfos != null){
            ramAssets = new RAMAsset[assetInfos.length];
            results =  new RAMAssetSearchResult[assetInfos.length];
        	for(int i = 0; i < assetInfos.length; i++){
        		// Plain search assets carry their own relevance, so an AssetSearchResult is built
        		// for each one to match the shape of the first branch.
        		AssetSearchResult resultEntry = new AssetSearchResult();
        		resultEntry.setAsset(assetInfos[i]);
        		resultEntry.setRelevance(assetInfos[i].getRelevance());
        		ramAssets[i] = fSession.getAssetFromLocalCache(assetInfos[i]);
        		results[i] = new RAMAssetSearchResult(ramAssets[i],resultEntry);
        	}
        }
        
        // The parent setters are called through super because this class overrides them to throw.
        super.setAssets(ramAssets);
        super.setAssetSearchResults(results);
	}

	/**
     * @return Total results count in the search result.
     * @see com.ibm.ram.common.data.SearchResult#getTotalResultsCount()
     */
    public int getTotalResultsCount() {
        return fSearchResult.getTotalResultsCount();
    }

    /**
     * @return the search results for the assets returned from the search
     * @see com.ibm.ram.common.data.SearchResult#getAssetSearchResults()
     */
	public AssetSearchResult[] getAssetSearchResults() {
    	if(super.getAssetSearchResults() == null){
    		initialize();
    	}
		return super.getAssetSearchResults();
	}
	


	@Override
	public SearchFilter[] getFacets() {
    	if(super.getFacets() == null){
            // A missing facet list is stored as an empty array, so later calls skip this block and
            // callers get a length of 0 instead of null.
            if(fSearchResult.getFacets() != null){
            	SearchFilter[] rawFilters = fSearchResult.getFacets();
                RAMSearchFilter[] filters = new RAMSearchFilter[rawFilters.length];
                
                for(int i=0;i<rawFilters.length;i++){
                	filters[i] = new RAMSearchFilter(rawFilters[i]);
                }
                super.setFacets(filters);
            }else{
            	super.setFacets(new RAMSearchFilter[0]);
            }
    	}
		return super.getFacets();
	}

	public int getIndex() {
		return fSearchResult.getIndex();
	}
	
	public SearchFilter getTags() {
    	if(super.getTags() == null){
            // The tags are wrapped once, and later calls return the same RAMSearchFilter.
            super.setTags(new RAMSearchFilter(fSearchResult.getTags()));
    	}
		return super.getTags();
    }

	/**
	 * Each setter below rejects client changes; only initialize, getFacets and getTags set these
	 * fields, through super.
	 */
	public void setAssets(AssetInformation[] assets) {
		throw new RAMRuntimeException("Search result assets are not settable by the client");
	}

	public void setAssetSearchResults(AssetSearchResult[] assetSearchResults) {
		throw new RAMRuntimeException("Search result assets are not settable by the client");	
	}

	public void setFacets(SearchFilter[] facets) {
		throw new RAMRuntimeException("Search facets are not settable by the client");
	}

	public void setIndex(int index) {
		throw new RAMRuntimeException("Search index is not settable by the client");
	}

	public void setTags(SearchFilter tags) {
		throw new RAMRuntimeException("Search tags are not settable by the client");

	}

	public void setTotalResultsCount(int totalResultsCount) {
		throw new RAMRuntimeException("Search count is not settable by the client");
	}
}
