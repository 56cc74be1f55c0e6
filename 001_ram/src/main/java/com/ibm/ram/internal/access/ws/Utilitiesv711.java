/*
 * Converts between the v711 web-service data classes and the repository's common and internal data
 * classes, one field at a time, through a large family of static overloads all named copy. Java
 * picks the overload from the compile-time type of the argument, so a call such as
 * copy(asset.getOwners()) is routed by the declared return type of the getter. Composite
 * conversions such as the AssetSO and SearchResultSO ones fan out into the array and nested-object
 * overloads further down. Every method maps a null input to a null result, and the array forms
 * keep the source length and index order, so a null slot stays null in the same position. Most
 * overloads go from the web-service side to the internal side, while a smaller set goes the other
 * way; the class holds no state, so the calls need no particular order.
 */
package com.ibm.ram.internal.access.ws;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.ArtifactReference;
import com.ibm.ram.common.data.ArtifactSearchResult;
import com.ibm.ram.common.data.AssetFeedback;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetRating;
import com.ibm.ram.common.data.AssetRatings;
import com.ibm.ram.common.data.AssetSearchResult;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.Attachment;
import com.ibm.ram.common.data.Category;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.DiscussionObject;
import com.ibm.ram.common.data.FolderArtifact;
import com.ibm.ram.common.data.Forum;
import com.ibm.ram.common.data.Post;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.SearchFilter;
import com.ibm.ram.common.data.SearchFilterItem;
import com.ibm.ram.common.data.State;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.common.data.Subscription;
import com.ibm.ram.common.data.Topic;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.internal.common.data.ActivitySO;
import com.ibm.ram.internal.common.data.ArtifactInformationSO;
import com.ibm.ram.internal.common.data.AssetAttributeSO;
import com.ibm.ram.internal.common.data.AssetEventSO;
import com.ibm.ram.internal.common.data.AssetMetricsSO;
import com.ibm.ram.internal.common.data.AssetPermissionSO;
import com.ibm.ram.internal.common.data.AssetSO;
import com.ibm.ram.internal.common.data.AssetSearchMetricSO;
import com.ibm.ram.internal.common.data.AssetTypeSO;
import com.ibm.ram.internal.common.data.CategorySchemaSO;
import com.ibm.ram.internal.common.data.CommunitySO;
import com.ibm.ram.internal.common.data.GroupPermissionSO;
import com.ibm.ram.internal.common.data.LibraryAssetAttributeEntrySO;
import com.ibm.ram.internal.common.data.LibraryAssetEntrySO;
import com.ibm.ram.internal.common.data.LibraryAssetRelationshipEntrySO;
import com.ibm.ram.internal.common.data.LibraryAssetTypeEntrySO;
import com.ibm.ram.internal.common.data.LibraryCategorySchemaEntrySO;
import com.ibm.ram.internal.common.data.LibraryInformationSO;
import com.ibm.ram.internal.common.data.LibrarySO;
import com.ibm.ram.internal.common.data.MyInformationSO;
import com.ibm.ram.internal.common.data.PolicyResultSO;
import com.ibm.ram.internal.common.data.RecentDownloadSO;
import com.ibm.ram.internal.common.data.RoleSO;
import com.ibm.ram.internal.common.data.SearchAssetInformationSO;
import com.ibm.ram.internal.common.data.SearchDiscussionInformationSO;
import com.ibm.ram.internal.common.data.SearchResultSO;
import com.ibm.ram.internal.common.data.TaskSO;
import com.ibm.ram.internal.common.data.UserGroupSO;
import com.ibm.ram.internal.common.data.UserSearchResultSO;
import com.ibm.ram.repository.web.ws.core.v711.AssetIdentification;
import com.ibm.ram.repository.web.ws.core.v711.AssetType;
import com.ibm.ram.repository.web.ws.core.v711.AssetTypeCommunityRelationshipSO;
import com.ibm.ram.repository.web.ws.core.v711.CommunityAssetType;
import com.ibm.ram.repository.web.ws.core.v711.FacetSelectionSO;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Contains utility methods to convert objects to and from web external objects (...SO) and their java 
 * object representation.
 *  
 *
 */
public class Utilitiesv711 {

	/**
	 * Allocates a result of the same length and converts each slot through the single AssetTypeSO
	 * overload. A null array gives null, and an empty array gives an empty array of length 0. Most
	 * array overloads below follow this same shape.
	 */
	public static AssetTypeSO[] copy(com.ibm.ram.repository.web.ws.core.v711.AssetTypeSO[] types) {
		AssetTypeSO[] copy = null;
		
		if(types != null) {
			copy = new AssetTypeSO[types.length];
			
			for(int gc = 0; gc < types.length; gc++) {
				copy[gc] = copy(types[gc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Copies the scalar fields, then rebuilds the community relationships through the relationship
	 * overload. The relationship array is set on the copy only when the source array holds at
	 * least one entry, so a null or empty source leaves the copy's relationships at whatever a new
	 * AssetTypeSO starts with.
	 */
	public static AssetTypeSO copy(com.ibm.ram.repository.web.ws.core.v711.AssetTypeSO type) {
		AssetTypeSO copy = null;
		
		if(type != null) {
			copy = new AssetTypeSO();
			
			copy.setId(type.getId());
			copy.setName(type.getName());
			copy.setDescription(type.getDescription());
			copy.setURI(type.getURI());
			copy.setConfiguration(type.getConfiguration());
			copy.setPrivate(type.is_private());
			copy.setRestricted(type.isRestricted());
			copy.setCollisionCount(type.getCollisionCount());
			
			// Converted entries are gathered in a list so that toArray can produce a typed
			// internal array of exactly the collected size; a null source entry converts to null
			// and is still added, so it keeps its slot.
			List soRels = new ArrayList();
			AssetTypeCommunityRelationshipSO[] rels = type.getCommunityRelationships();
			if(rels != null) {
				for(int i = 0; i < rels.length; i++) {
					AssetTypeCommunityRelationshipSO rel = rels[i];
					soRels.add(copy(rel));
				}
				
				// Example: an empty relationship array leaves soRels at size 0 and the setter is
				// skipped; an array of two, one of them null, gives a two-element internal array
				// whose second slot may be null.
				if(soRels.size() > 0) {
					copy.setCommunityRelationships((com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO[])soRels.toArray(new com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO[soRels.size()]));
				}
				
				return copy;
			}
		}
	
		return copy;
	}
	
	/**
	 * Converts one web-service community relationship into its internal form. The community and
	 * the master asset type are nested objects, and each is converted through the overload
	 * matching its declared type rather than being assigned directly.
	 */
	public static com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO copy(AssetTypeCommunityRelationshipSO communityRel) {
		com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO copy = null;
		
		if(communityRel != null) {
			
			copy = new com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO();

			copy.setAssetTypeID(communityRel.getAssetTypeID());
			copy.setCommunityID(communityRel.getCommunityID());
			copy.setConfiguration(communityRel.getConfiguration());
			copy.setDescription(communityRel.getDescription());
			copy.setLocal(communityRel.isLocal());
			copy.setCommunity(copy(communityRel.getCommunity()));
			copy.setMasterAssetType(copy(communityRel.getMasterAssetType()));
			copy.setCollisionCount(communityRel.getCollisionCount());
		}
		
		return copy;
	}
	
	/**
	 * Web-service to common direction for community summaries; each element goes through the
	 * single-object overload, so the result has the same length and null slots stay null.
	 */
	public static CommunityInformation[] copy(com.ibm.ram.repository.web.ws.core.v711.CommunityInformation[] groups) {
		CommunityInformation[] copy = null;
		if (groups != null) {
			copy = new CommunityInformation[groups.length];
			for (int gc = 0; gc < groups.length; gc++) {
				copy[gc] = copy(groups[gc]);
			}
			return copy;
		}
		return copy;
	}

	/**
	 * Copies only id, name and description; a null group yields null.
	 */
	public static CommunityInformation copy(com.ibm.ram.repository.web.ws.core.v711.CommunityInformation group) {
		CommunityInformation copy = null;
		if (group != null) {
			copy = new CommunityInformation();
			copy.setId(group.getId());
			copy.setDescription(group.getDescription());
			copy.setName(group.getName());
		}
		return copy;
	}
	
	/**
	 * Common to web-service direction, the reverse of the array overload above, with the same
	 * length and null-slot rules.
	 */
	public static com.ibm.ram.repository.web.ws.core.v711.CommunityInformation[] copy(com.ibm.ram.common.data.CommunityInformation[] groups) {
		com.ibm.ram.repository.web.ws.core.v711.CommunityInformation[] copy = null;
		if (groups != null) {
			copy = new com.ibm.ram.repository.web.ws.core.v711.CommunityInformation[groups.length];
			for (int gc = 0; gc < groups.length; gc++) {
				copy[gc] = copy(groups[gc]);
			}
			return copy;
		}
		return copy;
	}
	
	/**
	 * Converts full community records; each element is handled by the CommunitySO overload, which
	 * also converts that community's homepage asset, roles and user groups.
	 */
	public static CommunitySO[] copy(com.ibm.ram.repository.web.ws.core.v711.CommunitySO[] groups) {
		CommunitySO[] copy = null;
		if (groups != null) {
			copy = new CommunitySO[groups.length];
			for (int gc = 0; gc < groups.length; gc++) {
				copy[gc] = copy(groups[gc]);
			}
			return copy;
		}
		return copy;
	}
	
	/**
	 * Reverse of the web-service to common community summary conversion; the same three fields are
	 * copied.
	 */
	public static com.ibm.ram.repository.web.ws.core.v711.CommunityInformation copy(com.ibm.ram.common.data.CommunityInformation group) {
		com.ibm.ram.repository.web.ws.core.v711.CommunityInformation copy = null;
		if (group != null) {
			copy = new com.ibm.ram.repository.web.ws.core.v711.CommunityInformation();
			copy.setId(group.getId());
			copy.setName(group.getName());
			copy.setDescription(group.getDescription());
		}
		return copy;
	}

	/**
	 * Besides the scalar fields, the homepage asset, the role array and the user-group array are
	 * converted through their own overloads, so a null nested value stays null on the copy.
	 */
	public static CommunitySO copy(com.ibm.ram.repository.web.ws.core.v711.CommunitySO group) {
		CommunitySO copy = null;
		if (group != null) {
			copy = new CommunitySO();
			copy.setId(group.getId());
			copy.setName(group.getName());
			copy.setDescription(group.getDescription());
			copy.setHomepageAsset(copy(group.getHomepageAsset()));
			copy.setRoles(copy(group.getRoles()));
			copy.setUserGroups(copy(group.getUserGroups()));
		}
		return copy;
	}
	
	/**
	 * Copies the summary fields of an asset. The three identification references are each
	 * converted from the web-service AssetIdentification form, and the pending reference is read
	 * with getPendingAsset but stored through setPendingAssetId.
	 */
	public static AssetInformation copy(com.ibm.ram.repository.web.ws.core.v711.AssetInformation asset) {
		AssetInformation copy = null;
		if (asset != null) {
			copy = new AssetInformation();
			copy.setGUID(asset.getGUID());
			copy.setName(asset.getName());
			copy.setShortDescription(asset.getShortDescription());
			copy.setStateName(asset.getStateName());
			copy.setVersion(asset.getVersion());
			copy.setCommunityName(asset.getCommunityName());
			copy.setLastModified(asset.getLastModified());
			copy.setAverageRating(asset.getAverageRating());
			copy.setStateID(asset.getStateID());
			copy.setTypeName(asset.getTypeName());
			copy.setManagementStyle(asset.getManagementStyle());
			copy.setPendingAssetId(copy(asset.getPendingAsset()));
			copy.setIdentification(copy(asset.getIdentification()));
			copy.setMainAssetId(copy(asset.getMainAsset()));
		}
		return copy;
	}

	/**
	 * Builds a full internal asset from the web-service one. Simple fields such as name, version
	 * and timestamps are assigned directly, while each nested structure, whether type, community,
	 * owners, state, forums, metrics, permission, ratings, tags, artifacts, events, versions,
	 * policy results or submission references, goes through its own overload. A nested value that
	 * is null on the source stays null on the copy.
	 */
	public static AssetSO copy(com.ibm.ram.repository.web.ws.core.v711.AssetSO asset) {
		AssetSO copy = null;
		if (asset != null) {
			copy = new AssetSO();
			copy.setDescription(asset.getDescription());
			copy.setGUID(asset.getGUID());
			copy.setName(asset.getName());
			copy.setShortDescription(asset.getShortDescription());
			copy.setStateName(asset.getStateName());
			copy.setVersion(asset.getVersion());
			copy.setCommunityName(asset.getCommunityName());
			copy.setLastModified(asset.getLastModified());
			copy.setAssetType(copy(asset.getAssetType()));
			copy.setCommunity(copy(asset.getCommunity()));
			copy.setOwners(copy(asset.getOwners()));
			copy.setState(copy(asset.getState()));
			copy.setForums(copy(asset.getForums()));
			// The manifest is passed to the setter as returned, with no conversion step.
			copy.setManifest(asset.getManifest());
			copy.setMetrics(copy(asset.getMetrics()));
			copy.setPermission(copy(asset.getPermission()));
			copy.setRatings(copy(asset.getRatings()));
			copy.setTags(copy(asset.getTags()));
			copy.setAverageRating(asset.getAverageRating());
			copy.setStateID(asset.getStateID());
			copy.setTypeName(asset.getTypeName());
			copy.setArtifacts(copy(asset.getArtifacts()));
			copy.setEvents(copy(asset.getEvents()));
			copy.setManagementStyle(asset.getManagementStyle());
			copy.setAssetVersions(copy(asset.getAssetVersions()));
			// The expiration time is a plain value and needs no overload.
			copy.setExpirationTime(asset.getExpirationTime());
			copy.setPolicyResults(copy(asset.getPolicyResults()));
			copy.setSubmissionAsset(copy(asset.getSubmissionAsset()));
			copy.setSubmissionPendingAsset(copy(asset.getSubmissionPendingAsset()));
			copy.setPendingAssetId(copy(asset.getPendingAsset()));
			copy.setIdentification(copy(asset.getIdentification()));
			copy.setMainAssetId(copy(asset.getMainAsset()));
		}
		return copy;
	}

	/**
	 * Policy results for an asset; same length as the source, with each slot converted by the
	 * single-result overload below.
	 */
	private static PolicyResultSO[] copy(
			com.ibm.ram.repository.web.ws.core.v711.PolicyResultSO[] policyResults) {
		
		PolicyResultSO[] copy = null;
		
		if(policyResults != null) {
			
			copy = new PolicyResultSO[policyResults.length];
			
			for(int cc = 0; cc < policyResults.length; cc++) {
				copy[cc] = copy(policyResults[cc]);
			}
			
			return copy;
			
		}
		
		return copy;
	}

	/**
	 * Copies the policy identity, status and messages. The detail message and detail status arrays
	 * are handed to the setters as returned, not rebuilt element by element.
	 */
	private static PolicyResultSO copy(
			com.ibm.ram.repository.web.ws.core.v711.PolicyResultSO policyResultSO) {
		
		PolicyResultSO copy = null;
		
		if(policyResultSO != null) {
			
			copy = new PolicyResultSO();
			
			copy.setDetailMessages(policyResultSO.getDetailMessages());
			
			copy.setDetailStatuses(policyResultSO.getDetailStatuses());
			
			copy.setMessage(policyResultSO.getMessage());
			
			copy.setPolicyDescription(policyResultSO.getPolicyDescription());
			
			copy.setPolicyID(policyResultSO.getPolicyID());
			
			copy.setPolicyName(policyResultSO.getPolicyName());
			
			copy.setStatus(policyResultSO.getStatus());
			
		}
		
		return copy;
	}

	/**
	 * A state carries only an id and a name, so the copy needs no nested conversion.
	 */
	public static State copy(com.ibm.ram.repository.web.ws.core.v711.State state){
		
		State copy = null;
		
		if(state != null){
			
			copy = new State();
			
			copy.setId(state.getId());
			
			copy.setName(state.getName());	
			
		}
				
		return copy;	
		
	}
	
	/**
	 * Same-length array of converted states; null in gives null out.
	 */
	public static State[] copy(com.ibm.ram.repository.web.ws.core.v711.State[] states) {
		
		State[] copy = null;
		
		if(states != null) {
			
			copy = new State[states.length];
			
			for(int cc = 0; cc < states.length; cc++) {
				
				copy[cc] = copy(states[cc]);
			}
			
			return copy;
		}
		
		return copy;
	}
	

	
	/**
	 * Converts owner lists and other user arrays from the web-service form; each slot goes through
	 * the web-service to common user overload, which includes the image URL.
	 */
	public static UserInformation[] copy(com.ibm.ram.repository.web.ws.core.v711.UserInformation[] owners) {
		UserInformation[] copy = null;
		if (owners != null) {
			copy = new UserInformation[owners.length];
			for (int cc = 0; cc < owners.length; cc++) {
				copy[cc] = copy(owners[cc]);
			}
			return copy;
		}
		return copy;
	}
	
	/**
	 * Same-length array of asset summaries, each converted by the AssetInformation overload above.
	 */
	@SuppressWarnings("deprecation")
	public static AssetInformation[] copy(
			com.ibm.ram.repository.web.ws.core.v711.AssetInformation[] assets) {
		AssetInformation[] copy = null;
		
		if(assets != null) {
			copy = new AssetInformation[assets.length];
			
			for(int ac = 0; ac < assets.length; ac++) {
				copy[ac] = copy(assets[ac]);
			}
			
			return copy;
		}
		
		return copy;
	}
	
	/**
	 * The total count and the index are plain values; the search assets, facets, tags and
	 * structured asset search results each go through their own array overloads, so every list in
	 * the copy has the same number of entries as in the web result.
	 */
	public static SearchResultSO copy(com.ibm.ram.repository.web.ws.core.v711.SearchResultSO result) {
		SearchResultSO copy = null;
		
		if(result != null) {
			copy = new SearchResultSO();
			
			copy.setTotalResultsCount(result.getTotalResultsCount());
			copy.setSearchAssets(copy(result.getSearchAssets()));
			copy.setFacets(copy(result.getFacets()));
			copy.setTags(copy(result.getTags()));
			copy.setIndex(result.getIndex());
			copy.setAssetSearchResults(copy(result.getAssetSearchResults()));
		}
		
		return copy;
	}
	
	/**
	 * Same-length array of structured asset search results; null in gives null out.
	 */
	private static AssetSearchResult[] copy(
			com.ibm.ram.repository.web.ws.core.v711.AssetSearchResult[] assetSearchResults) {
		AssetSearchResult[] copy = null;
		
		if(assetSearchResults != null) {
			copy = new AssetSearchResult[assetSearchResults.length];
			
			for(int ac = 0; ac < assetSearchResults.length; ac++) {
				copy[ac] = copy(assetSearchResults[ac]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * The asset is converted as a full asset, the child result goes back through the
	 * asset-search-result overloads, so nested child results are copied to whatever depth the web
	 * object has, and the relevance value is copied directly.
	 */
	private static AssetSearchResult copy(com.ibm.ram.repository.web.ws.core.v711.AssetSearchResult assetSearchResult) {
		AssetSearchResult copy = null;
		
		if(assetSearchResult != null) {
			copy = new AssetSearchResult();
			
			copy.setAsset(copy(assetSearchResult.getAsset()));
			copy.setChildAssetResult(copy(assetSearchResult.getChildAssetResult()));
			copy.setMatchingArtifacts(copy(assetSearchResult.getMatchingArtifacts()));
			copy.setRelevance(assetSearchResult.getRelevance());
		}
		
		return copy;
	}

	/**
	 * Converts the artifacts that matched a search, keeping their order.
	 */
	private static ArtifactSearchResult[] copy(com.ibm.ram.repository.web.ws.core.v711.ArtifactSearchResult[] matchingArtifacts) {
		ArtifactSearchResult[] copy = null;
		
		if(matchingArtifacts != null) {
			copy = new ArtifactSearchResult[matchingArtifacts.length];
			
			for(int ac = 0; ac < matchingArtifacts.length; ac++) {
				copy[ac] = copy(matchingArtifacts[ac]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * The artifact is converted through the artifact overload, which chooses a folder or plain
	 * copy by type; the matches value is passed through unchanged.
	 */
	private static ArtifactSearchResult copy(
			com.ibm.ram.repository.web.ws.core.v711.ArtifactSearchResult artifactSearchResult) {
		ArtifactSearchResult copy = null;
		
		if(artifactSearchResult != null) {
			copy = new ArtifactSearchResult();
			
			copy.setArtifact(copy(artifactSearchResult.getArtifact()));
			copy.setMatches(artifactSearchResult.getMatches());
		}
		
		return copy;
	}

	/**
	 * Converts the facet list of a search result; each facet is handled by the SearchFilter
	 * overload, which also converts its items.
	 */
	private static SearchFilter[] copy(com.ibm.ram.repository.web.ws.core.v711.SearchFilter[] facets) {
		SearchFilter[] copy = null;
		
		if(facets != null) {
			copy = new SearchFilter[facets.length];
			
			for(int fc = 0; fc < facets.length; fc++) {
				copy[fc] = copy(facets[fc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Copies the facet's names and converts its items, so a facet with three items yields a copy
	 * with three converted items in the same order.
	 */
	public static SearchFilter copy(
			com.ibm.ram.repository.web.ws.core.v711.SearchFilter facet) {
		SearchFilter copy = null;
		
		if(facet != null) {
			copy = new SearchFilter();
			
			copy.setDisplayName(facet.getDisplayName());
			copy.setName(facet.getName());
			copy.setItems(copy(facet.getItems()));
		}
		
		return copy;
	}

	/**
	 * Same-length array of facet items; null gives null.
	 */
	private static SearchFilterItem[] copy(com.ibm.ram.repository.web.ws.core.v711.SearchFilterItem[] items) {
		
		SearchFilterItem[] copy = null;
		
		if(items != null) {
			copy = new SearchFilterItem[items.length];
			
			for(int fic = 0; fic < items.length; fic++) {
				copy[fic] = copy(items[fic]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * An item is flat: display name, count, filter name and item name are copied directly.
	 */
	private static SearchFilterItem copy(
			com.ibm.ram.repository.web.ws.core.v711.SearchFilterItem item) {
		SearchFilterItem copy = null;
		
		if(item != null) {
			copy = new SearchFilterItem();
			
			copy.setDisplayName(item.getDisplayName());
			copy.setCount(item.getCount());
			copy.setFilterName(item.getFilterName());
			copy.setItemName(item.getItemName());
		}
		
		return copy;
	}
	
	/**
	 * Converts facet selections from the internal form to the web-service form, the direction used
	 * when sending a query.
	 */
	public static FacetSelectionSO[] copy(
			com.ibm.ram.internal.common.data.FacetSelectionSO[] facetSelection) {
		FacetSelectionSO[] copy = null;
		
		if(facetSelection != null) {
			copy = new FacetSelectionSO[facetSelection.length];
			
			// The loop bound is the result length, which equals the source length set just above.
			for(int cc = 0; cc < copy.length; cc++) {
				// Each element is built inline because the single-object FacetSelectionSO overload
				// in this class converts the other way, from web-service to internal.
				copy[cc] = new FacetSelectionSO();
				
				copy[cc].setFacetName(facetSelection[cc].getFacetName());
				copy[cc].setItem(facetSelection[cc].getItem());
			}
			
			return copy;
		}
		
		return copy;
	}
	
	/**
	 * Web-service to common user conversion, copying the flags, contact details, uid and image
	 * URL.
	 */
	public static UserInformation copy(com.ibm.ram.repository.web.ws.core.v711.UserInformation user) {
		UserInformation copy = null;
		if (user != null) {
			copy = new UserInformation();
			copy.setAnonymous(user.isAnonymous());
			copy.setEmail(user.getEmail());
			copy.setName(user.getName());
			copy.setPhone(user.getPhone());
			copy.setRegistered(user.isRegistered());
			copy.setRepositoryUser(user.isRepositoryUser());
			copy.setUid(user.getUid());
			copy.setImageURL(user.getImageURL());
		}
		return copy;
	}
	
	/**
	 * Converts a list of attribute definitions, one overload call per slot, keeping positions.
	 */
	public static AssetAttributeSO[] copy(
			com.ibm.ram.repository.web.ws.core.v711.AssetAttributeSO[] allAttributes) {
		AssetAttributeSO[] copy = null;
		
		if(allAttributes != null) {
			copy = new AssetAttributeSO[allAttributes.length];
			
			for(int cc = 0; cc < allAttributes.length; cc++) {
				copy[cc] = copy(allAttributes[cc]);
			}
			
			return copy;
		}
	
		return copy;
	}
	
	/**
	 * All fields are copied directly; the valid-values array is passed to the setter as returned,
	 * without rebuilding its entries.
	 */
	public static AssetAttributeSO copy(
			com.ibm.ram.repository.web.ws.core.v711.AssetAttributeSO attribute) {
		
		AssetAttributeSO copy = null;
		
		if(attribute != null) {
			copy = new AssetAttributeSO();
			
			copy.setDescription(attribute.getDescription());
			copy.setName(attribute.getName());
			copy.setURI(attribute.getURI());
			copy.setSingleSetting(attribute.isSingleSetting());
			copy.setValidValues(attribute.getValidValues());
			copy.setRestrictedSetting(attribute.isRestrictedSetting());
			copy.setConfiguration(attribute.getConfiguration());
			copy.setType(attribute.getType());
		}
		
		return copy;
	}

	/**
	 * Same-length array of relationship types; null gives null.
	 */
	public static RelationshipType[] copy(com.ibm.ram.repository.web.ws.core.v711.RelationshipType[] types) {
		RelationshipType[] copy = null;
		if (types != null) {
			copy = new RelationshipType[types.length];
			for (int gc = 0; gc < types.length; gc++) {
				copy[gc] = copy(types[gc]);
			}
			return copy;
		}
		return copy;
	}
	
	/**
	 * Copies the name, display name, reverse name and preferred-end flag of a relationship type.
	 */
	public static RelationshipType copy(
			com.ibm.ram.repository.web.ws.core.v711.RelationshipType type){
		RelationshipType copy = null;
		
		if(type != null){
			
			copy = new RelationshipType();
			
			copy.setName(type.getName());
			copy.setDisplayName(type.getDisplayName());
			copy.setPreferredEnd(type.isPreferredEnd());
			copy.setReverseName(type.getReverseName());
		}
		
		return copy;
	}
	
	/**
	 * Web-service to common subscription list; each slot goes through the private
	 * single-subscription overload below.
	 */
	public static Subscription[] copy(com.ibm.ram.repository.web.ws.core.v711.Subscription[] mySubscriptions) {
		
		Subscription[] copy = null;
		
		if(mySubscriptions != null) {
			copy = new Subscription[mySubscriptions.length];
			
			for(int sc = 0; sc < mySubscriptions.length; sc++) {
				copy[sc] = copy(mySubscriptions[sc]);
			}
			
			return copy;
		}
		return copy;
	}

	/**
	 * The user is converted through the web-service to common user overload; the parameters value
	 * is passed through as returned. Both the dbid and the id are copied.
	 */
	private static Subscription copy(
			com.ibm.ram.repository.web.ws.core.v711.Subscription subscription) {
		Subscription copy = null;
		
		if(subscription != null) {
			copy = new Subscription();
			
			copy.setCreatedTime(subscription.getCreatedTime());
			copy.setLastRunTime(subscription.getLastRunTime());
			copy.setName(subscription.getName());
			copy.setParameters(subscription.getParameters());
			copy.setSubscriptionTypeID(subscription.getSubscriptionTypeID());
			copy.setUser(copy(subscription.getUser()));
			copy.setDbid(subscription.getDbid());
			copy.setId(subscription.getId());
			
			
		}
		
		return copy;
	}

	/**
	 * Same-length array of discussion topics, each converted with its posts.
	 */
	public static Topic[] copy(com.ibm.ram.repository.web.ws.core.v711.Topic[] discussionTopics) {
		Topic[] copy = null;
		
		if(discussionTopics != null) {
			copy = new Topic[discussionTopics.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(discussionTopics[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}
	
	/**
	 * The fields every discussion object shares are filled first by the DiscussionObject helper,
	 * and then the topic-only attachment, forum id, id and posts are set. The helper is called
	 * only after the null check, because it reads the source without one.
	 */
	public static Topic copy(com.ibm.ram.repository.web.ws.core.v711.Topic topic) {
		Topic copy = null;
		
		if(topic != null) {
			copy = new Topic();
			copy(copy, topic);
			copy.setAttachment(copy(topic.getAttachment()));
			copy.setForumID(topic.getForumID());
			copy.setId(topic.getId());
			copy.setPosts(copy(topic.getPosts()));
		}
		
		return copy;
	}
	
	/**
	 * Same-length array of posts; used both for a topic's posts and for a post's replies.
	 */
	public static Post[] copy(com.ibm.ram.repository.web.ws.core.v711.Post[] discussionPosts) {
		Post[] copy = null;
		
		if(discussionPosts != null) {
			copy = new Post[discussionPosts.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(discussionPosts[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}
	
	/**
	 * Shared discussion fields come from the helper; replies are converted through the post array
	 * overload, so a reply thread is copied recursively to its full depth.
	 */
	public static Post copy(com.ibm.ram.repository.web.ws.core.v711.Post post) {
		Post copy = null;
		
		if(post != null) {
			copy = new Post();
			copy(copy, post);
			copy.setAttachment(copy(post.getAttachment()));
			copy.setId(post.getId());
			copy.setReplies(copy(post.getReplies()));
			copy.setReplyToPostID(post.getReplyToPostID());
			copy.setTopicID(post.getTopicID());
		}
		
		return copy;
	}
	
	/**
	 * Converts a tag list; each slot goes through the private single-tag overload.
	 */
	public static AssetTag[] copy(com.ibm.ram.repository.web.ws.core.v711.AssetTag[] assetTags) {
		AssetTag[] copy = null;
		
		if(assetTags != null) {
			copy = new AssetTag[assetTags.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(assetTags[tc]);
			}
				
			return copy;
		}
		
		return copy;
	}

	/**
	 * The tagged asset and the tag owner are nested objects converted through their overloads; the
	 * label, tag text, id and delete flag are copied directly.
	 */
	private static AssetTag copy(
			com.ibm.ram.repository.web.ws.core.v711.AssetTag tag) {
		AssetTag copy = null;
		
		if(tag != null) {
			copy = new AssetTag();
			
			copy.setAsset(copy(tag.getAsset()));
			copy.setCanDelete(tag.isCanDelete());
			copy.setId(tag.getId());
			copy.setLabel(tag.getLabel());
			copy.setOwner(copy(tag.getOwner()));
			copy.setTag(tag.getTag());
		}
		
		return copy;
	}
	
	/**
	 * Same-length array of recent downloads; null gives null.
	 */
	public static RecentDownloadSO[] copy(com.ibm.ram.repository.web.ws.core.v711.RecentDownloadSO[] myRecentDownloads) {
		RecentDownloadSO[] copy = null;
		
		if(myRecentDownloads != null) {
			copy = new RecentDownloadSO[myRecentDownloads.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(myRecentDownloads[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}
	
	
	/**
	 * Pairs the converted asset with the download timestamp.
	 */
	private static RecentDownloadSO copy(com.ibm.ram.repository.web.ws.core.v711.RecentDownloadSO download) {
		RecentDownloadSO copy = null;
		
		if(download != null) {
			copy = new RecentDownloadSO();
			
			copy.setAsset(copy(download.getAsset()));
			copy.setTimestamp(download.getTimestamp());
		}
		
		return copy;
	}
	
	/**
	 * Copies one feedback entry; the user is converted through the web-service to common user
	 * overload, and the rating and timestamp are plain values.
	 */
	public static AssetFeedback copy(com.ibm.ram.repository.web.ws.core.v711.AssetFeedback feedback) {
		AssetFeedback copy = null;
		
		if(feedback != null) {
			copy = new AssetFeedback();
			
			copy.setAnonymous(feedback.isAnonymous());
			copy.setComment(feedback.getComment());
			copy.setId(feedback.getId());
			copy.setRating(feedback.getRating());
			copy.setTimestamp(feedback.getTimestamp());
			copy.setUser(copy(feedback.getUser()));
		}
		
		return copy;
	}

	/**
	 * Combines the converted feedback list with the converted rating summary; either part may come
	 * out null if the source part is null.
	 */
	public static AssetRatings copy(com.ibm.ram.repository.web.ws.core.v711.AssetRatings assetRatings) {
		AssetRatings copy = null;
		
		if(assetRatings != null) {
			copy = new AssetRatings();
			
			copy.setFeedback(copy(assetRatings.getFeedback()));
			copy.setRating(copy(assetRatings.getRating()));
		}
		
		return copy;
	}
	
	/**
	 * Copies the rating value and the count it was computed from.
	 */
	private static AssetRating copy(
			com.ibm.ram.repository.web.ws.core.v711.AssetRating rating) {
		AssetRating copy = null;
		
		if(rating != null) {
			copy = new AssetRating();
			
			copy.setCount(rating.getCount());
			copy.setRating(rating.getRating());
		}
		
		return copy;
	}

	/**
	 * Same-length array of feedback entries, each converted by the public single-feedback
	 * overload.
	 */
	private static AssetFeedback[] copy(
			com.ibm.ram.repository.web.ws.core.v711.AssetFeedback[] feedback) {
		AssetFeedback[] copy = null;
		
		if(feedback != null) {
			copy = new AssetFeedback[feedback.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(feedback[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}
	
	/**
	 * Common to web-service subscription conversion, the reverse of the private overload above;
	 * the user goes through the private common to web-service user overload.
	 */
	public static com.ibm.ram.repository.web.ws.core.v711.Subscription copy(Subscription subscription) {
		com.ibm.ram.repository.web.ws.core.v711.Subscription copy = null;
		
		if(subscription != null) {
			copy = new com.ibm.ram.repository.web.ws.core.v711.Subscription();
			
			copy.setCreatedTime(subscription.getCreatedTime());
			copy.setLastRunTime(subscription.getLastRunTime());
			copy.setName(subscription.getName());
			copy.setParameters(subscription.getParameters());
			copy.setSubscriptionTypeID(subscription.getSubscriptionTypeID());
			copy.setUser(copy(subscription.getUser()));
			copy.setDbid(subscription.getDbid());
			copy.setId(subscription.getId());
		}
		
		return copy;
	}

	/**
	 * Common to web-service user conversion. Unlike the web-service to common overload, the image
	 * URL is not set here.
	 */
	private static com.ibm.ram.repository.web.ws.core.v711.UserInformation copy(
			UserInformation user) {
		com.ibm.ram.repository.web.ws.core.v711.UserInformation copy = null;
		if (user != null) {
			copy = new com.ibm.ram.repository.web.ws.core.v711.UserInformation();
			copy.setAnonymous(user.isAnonymous());
			copy.setEmail(user.getEmail());
			copy.setName(user.getName());
			copy.setPhone(user.getPhone());
			copy.setRegistered(user.isRegistered());
			copy.setRepositoryUser(user.isRepositoryUser());
			copy.setUid(user.getUid());
		}
		return copy;
	}
	
	/**
	 * Same-length array of asset permissions; null gives null.
	 */
	public static AssetPermissionSO[] copy(com.ibm.ram.repository.web.ws.core.v711.AssetPermissionSO[] assetPermissions) {
		AssetPermissionSO[] copy = null;

		if(assetPermissions != null) {
			copy = new AssetPermissionSO[assetPermissions.length];

			for(int ac = 0; ac < copy.length; ac++) {
				copy[ac] = copy(assetPermissions[ac]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Copies the asset identity and user id, then each permission flag one by one; any flag not
	 * listed here keeps the default of a new AssetPermissionSO.
	 */
	private static AssetPermissionSO copy(
			com.ibm.ram.repository.web.ws.core.v711.AssetPermissionSO permission) {
		
		AssetPermissionSO copy = null;
		
		if(permission != null) {
			copy = new AssetPermissionSO();
			
			copy.setAssetID(permission.getAssetID());
			copy.setAssetVersion(permission.getAssetVersion());
			copy.setUserID(permission.getUserID());
			copy.setAddArtifactAllowed(permission.isAddArtifactAllowed());
			copy.setBrowseArtifactsAllowed(permission.isBrowseArtifactsAllowed());
			copy.setBrowseAssetAllowed(permission.isBrowseAssetAllowed());
			copy.setDeleteAssetAllowed(permission.isDeleteAssetAllowed());
			copy.setDownloadAssetAllowed(permission.isDownloadAssetAllowed());
			copy.setReadAssetDetailAllowed(permission.isReadAssetDetailAllowed());
			copy.setReviewAssetAllowed(permission.isReviewAssetAllowed());
			copy.setSubscribeAssetAllowed(permission.isSubscribeAssetAllowed());
			copy.setDiscussionsAllowed(permission.isDiscussionsAllowed());
			copy.setForumAdministrationAllowed(permission.isForumAdministrationAllowed());
			copy.setCreateNewVersionAllowed(permission.isCreateNewVersionAllowed());
		}
		
		return copy;
	}

	/**
	 * Same-length array of group permissions.
	 */
	public static GroupPermissionSO[] copy(com.ibm.ram.repository.web.ws.core.v711.GroupPermissionSO[] groupPermission) {
		GroupPermissionSO[] copy = null;
		
		if(groupPermission != null) {
			copy = new GroupPermissionSO[groupPermission.length];
			
			for(int ac = 0; ac < copy.length; ac++) {
				copy[ac] = copy(groupPermission[ac]);
			}
			
			return copy;
		}
		
		return copy;
	}
	
	/**
	 * The types-for-create value is passed through as returned; the other fields are plain values.
	 */
	private static GroupPermissionSO copy(com.ibm.ram.repository.web.ws.core.v711.GroupPermissionSO permission) {
		GroupPermissionSO copy = null;
		
		if(permission != null) {
			copy = new GroupPermissionSO();
			
			copy.setCreateAssetAllowed(permission.isCreateAssetAllowed());
			copy.setGroupAdmin(permission.isGroupAdmin());
			copy.setGroupID(permission.getGroupID());
			copy.setTypesForCreate(permission.getTypesForCreate());
			copy.setUserID(permission.getUserID());
		}
		
		return copy;
	}

	/**
	 * Same-length array of tasks, each converted by the public TaskSO overload.
	 */
	public static TaskSO[] copy(com.ibm.ram.repository.web.ws.core.v711.TaskSO[] myOriginatedToDos) {
		TaskSO[] copy = null;
		
		if(myOriginatedToDos != null) {
			copy = new TaskSO[myOriginatedToDos.length];
			
			for(int ac = 0; ac < copy.length; ac++) {
				copy[ac] = copy(myOriginatedToDos[ac]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * The target users and the task origin are nested values converted through the overloads
	 * matching their declared types; the link, description, type and times are copied directly.
	 */
	public static TaskSO copy(com.ibm.ram.repository.web.ws.core.v711.TaskSO todo) {
		TaskSO copy = null;
		
		if(todo != null) {
			copy = new TaskSO();
			
			copy.setCompletedComment(todo.getCompletedComment());
			copy.setCompletedTime(todo.getCompletedTime());
			copy.setCreatedTime(todo.getCreatedTime());
			copy.setTargetUsers(copy(todo.getTargetUsers()));
			copy.setTodoLink(todo.getTodoLink());
			copy.setTodoDescription(todo.getTodoDescription());
			copy.setTodoOrigin(copy(todo.getTodoOrigin()));
			copy.setTodoType(todo.getTodoType());
		}
		
		return copy;
	}

	/**
	 * The unqualified Constants type is the class of that name in this package, since no import
	 * names another. Each query, sort, activity, subscription, search flag, entitlement, category
	 * access, email format, sharing type and unit value is copied by its own getter and setter
	 * pair.
	 */
	public static Constants copy(com.ibm.ram.repository.web.ws.core.v711.Constants constants) {
		Constants copy = null;
		
		if(constants != null) {
			copy = new Constants();
			
			
			copy.setQUERY_ARTIFACT(constants.getQUERY_ARTIFACT());
			copy.setQUERY_ATTRIBUTE_NAME(constants.getQUERY_ATTRIBUTE_NAME());
			copy.setQUERY_ATTRIBUTE_VALUE(constants.getQUERY_ATTRIBUTE_VALUE());
			copy.setQUERY_DATE(constants.getQUERY_DATE());
			copy.setQUERY_DBID(constants.getQUERY_DBID());
			copy.setQUERY_DESCRIPTION(constants.getQUERY_DESCRIPTION());
			copy.setQUERY_GUID(constants.getQUERY_GUID());
			copy.setQUERY_NAME(constants.getQUERY_NAME());
			copy.setQUERY_OWNER(constants.getQUERY_OWNER());
			copy.setQUERY_RATING(constants.getQUERY_RATING());
			copy.setQUERY_STATE(constants.getQUERY_STATE());
			copy.setQUERY_VERSION(constants.getQUERY_VERSION());
			copy.setQUERY_ATTRIBUTE_SEARCH(constants.getQUERY_ATTRIBUTE_SEARCH());
			copy.setSORT_GROUP(constants.getSORT_GROUP());
			copy.setSORT_LAST_MODIFIED(constants.getSORT_LAST_MODIFIED());
			copy.setSORT_NAME(constants.getSORT_NAME());
			copy.setSORT_RATING(constants.getSORT_RATING());
			copy.setSORT_RELEVANCE(constants.getSORT_RELEVANCE());
			copy.setSORT_STATE(constants.getSORT_STATE());
			copy.setSORT_VERSION(constants.getSORT_VERSION());
			copy.setSORT_ID(constants.getSORT_ID());
			copy.setACTIVITY_TYPE_ANON_RATE(constants.getACTIVITY_TYPE_ANON_RATE());
			copy.setACTIVITY_TYPE_ASSET_DOWNLOAD(constants.getACTIVITY_TYPE_ASSET_DOWNLOAD());
			copy.setACTIVITY_TYPE_GENERIC_RATE(constants.getACTIVITY_TYPE_GENERIC_RATE());
			copy.setACTIVITY_TYPE_REVIEW_INSTANCE(constants.getACTIVITY_TYPE_REVIEW_INSTANCE());
			copy.setACTIVITY_TYPE_REVIEWER_RATE(constants.getACTIVITY_TYPE_REVIEWER_RATE());
			copy.setACTIVITY_TYPE_REVIEWER_REVIEW(constants.getACTIVITY_TYPE_REVIEWER_REVIEW());
			copy.setACTIVITY_TYPE_SEARCH_VIEW(constants.getACTIVITY_TYPE_SEARCH_VIEW());
			copy.setACTIVITY_TYPE_STATE_CHANGE(constants.getACTIVITY_TYPE_STATE_CHANGE());
			copy.setACTIVITY_TYPE_SUBMIT_ASSET(constants.getACTIVITY_TYPE_SUBMIT_ASSET());
			copy.setACTIVITY_TYPE_TODO_COMPLETE(constants.getACTIVITY_TYPE_TODO_COMPLETE());
			copy.setACTIVITY_TYPE_TODO_SUBMIT(constants.getACTIVITY_TYPE_TODO_SUBMIT());
			copy.setACTIVITY_TYPE_UPDATE(constants.getACTIVITY_TYPE_UPDATE());
			copy.setACTIVITY_TYPE_DELETE_REVIEW_PROCESS(constants.getACTIVITY_TYPE_DELETE_REVIEW_PROCESS());
			copy.setSUBSCRIPTION_TYPE_ASSET(constants.getSUBSCRIPTION_TYPE_ASSET());
			copy.setSUBSCRIPTION_TYPE_FORUM(constants.getSUBSCRIPTION_TYPE_FORUM());
			copy.setSUBSCRIPTION_TYPE_SEARCH(constants.getSUBSCRIPTION_TYPE_SEARCH());
			copy.setSUBSCRIPTION_TYPE_TOPIC(constants.getSUBSCRIPTION_TYPE_TOPIC());
			copy.setSEARCH_FLAG_ARTIFACTS(constants.getSEARCH_FLAG_ARTIFACTS());
			copy.setSEARCH_FLAG_FORUMS(constants.getSEARCH_FLAG_FORUMS());
			copy.setENTITLEMENT_ADD_ARTIFACT_TO_ASSET_NO_USE(constants.getENTITLEMENT_ADD_ARTIFACT_TO_ASSET_NO_USE());
			copy.setENTITLEMENT_ADMIN(constants.getENTITLEMENT_ADMIN());
			copy.setENTITLEMENT_BROWSE_ARTIFACT_NO_USE(constants.getENTITLEMENT_BROWSE_ARTIFACT_NO_USE());
			copy.setENTITLEMENT_BROWSE_ASSET_NO_USE(constants.getENTITLEMENT_BROWSE_ASSET_NO_USE());
			copy.setENTITLEMENT_CREATE_ASSET(constants.getENTITLEMENT_CREATE_ASSET());
			copy.setENTITLEMENT_CREATE_SCHEMA_NO_USE(constants.getENTITLEMENT_CREATE_SCHEMA_NO_USE());
			copy.setENTITLEMENT_DELETE_ASSET(constants.getENTITLEMENT_DELETE_ASSET());
			copy.setENTITLEMENT_DOWNLOAD_ASSET(constants.getENTITLEMENT_DOWNLOAD_ASSET());
			copy.setENTITLEMENT_FORUM_ADMIN(constants.getENTITLEMENT_FORUM_ADMIN());
			copy.setENTITLEMENT_PUBLISH_ADMIN(constants.getENTITLEMENT_PUBLISH_ADMIN());
			copy.setENTITLEMENT_READ_ASSET_DETAIL(constants.getENTITLEMENT_READ_ASSET_DETAIL());
			copy.setENTITLEMENT_REVIEW_ASSET(constants.getENTITLEMENT_REVIEW_ASSET());
			copy.setENTITLEMENT_REVIEW_BOARD(constants.getENTITLEMENT_REVIEW_BOARD());
			copy.setENTITLEMENT_SEARCH_ASSET(constants.getENTITLEMENT_SEARCH_ASSET());
			copy.setENTITLEMENT_SUBSCRIBE_TO_ASSET(constants.getENTITLEMENT_SUBSCRIBE_TO_ASSET());
			copy.setENTITLEMENT_UPDATE_ASSET(constants.getENTITLEMENT_UPDATE_ASSET());
			copy.setENTITLEMENT_USE_SCHEMA_NO_USE(constants.getENTITLEMENT_USE_SCHEMA_NO_USE());
			copy.setCATEGORY_COMMUNITY_ACCESS_READ(constants.getCATEGORY_COMMUNITY_ACCESS_READ());
			copy.setCATEGORY_COMMUNITY_ACCESS_UPDATE(constants.getCATEGORY_COMMUNITY_ACCESS_UPDATE());
			copy.setEMAIL_FORMAT_HTML(constants.getEMAIL_FORMAT_HTML());
			copy.setEMAIL_FORMAT_PLAINTEXT(constants.getEMAIL_FORMAT_PLAINTEXT());
			copy.setSHARING_TYPE_GLOBAL(constants.getSHARING_TYPE_GLOBAL());
			copy.setSHARING_TYPE_RESTRICTED(constants.getSHARING_TYPE_RESTRICTED());
			copy.setUNIT_PERSON_DAYS(constants.getUNIT_PERSON_DAYS());
			copy.setUNIT_PERSON_HOURS(constants.getUNIT_PERSON_HOURS());
			copy.setUNIT_PERSON_MONTHS(constants.getUNIT_PERSON_MONTHS());
			copy.setUNIT_PERSON_YEARS(constants.getUNIT_PERSON_YEARS());
		}
		
		return copy;
	}
	
	/**
	 * Common to web-service identification: GUID, version and pending flag.
	 */
	public static AssetIdentification copy(com.ibm.ram.common.data.AssetIdentification asset) {
		AssetIdentification copy = null;
		if (asset != null) {
			copy = new AssetIdentification();
			copy.setGUID(asset.getGUID());
			copy.setVersion(asset.getVersion());
			copy.setPendingAsset(asset.isPendingAsset());
		}
		return copy;
	}
	
	/**
	 * Web-service to common identification, the exact reverse of the overload above with the same
	 * three fields.
	 */
	public static com.ibm.ram.common.data.AssetIdentification copy(AssetIdentification asset) {
		com.ibm.ram.common.data.AssetIdentification copy = null;
		if (asset != null) {
			copy = new com.ibm.ram.common.data.AssetIdentification();
			copy.setGUID(asset.getGUID());
			copy.setVersion(asset.getVersion());
			copy.setPendingAsset(asset.isPendingAsset());
		}
		return copy;
	}
	
	/**
	 * Converts an array of common identifications to the web-service form, keeping length and
	 * order.
	 */
	public static AssetIdentification[] copy(com.ibm.ram.common.data.AssetIdentification[] assets) {
		AssetIdentification[] copy = null;
		if (assets != null) {
			copy = new AssetIdentification[assets.length];
			for (int ac = 0; ac < assets.length; ac++) {
				copy[ac] = copy(assets[ac]);
			}
			return copy;
		}
		return copy;
	}
	
	/**
	 * Rebuilds a web-service fault as the common exception, passing the asset id, version and
	 * message to its constructor; a null fault gives null rather than an exception.
	 */
	public static com.ibm.ram.common.data.exception.AssetNotFoundException copy(com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException e){
		com.ibm.ram.common.data.exception.AssetNotFoundException copy = null;
		
		if(e != null){
			
			copy = new com.ibm.ram.common.data.exception.AssetNotFoundException(e.getAssetID(), e.getAssetVersion(), e.getMessage());
		}
		
		return copy;
	}

	/**
	 * Same pattern as the not-found conversion: asset id, version and message go to the common
	 * exception's constructor.
	 */
	public static com.ibm.ram.common.data.exception.AssetLockedException copy(
			com.ibm.ram.repository.web.ws.core.v711.AssetLockedException e) {
		
		com.ibm.ram.common.data.exception.AssetLockedException copy = null;
		
		if(e != null){

			copy = new com.ibm.ram.common.data.exception.AssetLockedException(e.getAssetID(), e.getAssetVersion(), e.getMessage());
			
		}
		
		return copy;
	}

	/**
	 * Only the message is carried over.
	 */
	public static com.ibm.ram.common.data.exception.InvalidTextLengthException copy(
			com.ibm.ram.repository.web.ws.core.v711.InvalidTextLengthException e) {
		
		com.ibm.ram.common.data.exception.InvalidTextLengthException copy = null;
		
		if(e != null){

			copy = new com.ibm.ram.common.data.exception.InvalidTextLengthException(e.getMessage());
			
		}
		
		return copy;
	}

	/**
	 * The rejected rating value and the message are passed to the constructor.
	 */
	public static com.ibm.ram.common.data.exception.InvalidRatingException copy(
			com.ibm.ram.repository.web.ws.core.v711.InvalidRatingException e) {
		
		com.ibm.ram.common.data.exception.InvalidRatingException copy = null;
		
		if(e != null){
			copy = new com.ibm.ram.common.data.exception.InvalidRatingException(e.getRating(), e.getMessage());
		}
		
		return copy;
	}

	/**
	 * Carries the group id and the message.
	 */
	public static com.ibm.ram.common.data.exception.ResourceGroupNotFoundException copy(
			com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException e) {
		
		com.ibm.ram.common.data.exception.ResourceGroupNotFoundException copy = null;

		if(e != null){
			copy = new com.ibm.ram.common.data.exception.ResourceGroupNotFoundException(e.getId(), e.getMessage());
		}
		
		return copy;
	}

	/**
	 * The invalid facet selection is converted through the private web-service to internal
	 * FacetSelectionSO overload before the exception is built.
	 */
	public static com.ibm.ram.common.data.exception.InvalidQueryException copy(
			com.ibm.ram.repository.web.ws.core.v711.InvalidQueryException e) {
		
		com.ibm.ram.common.data.exception.InvalidQueryException copy = null;
		
		if(e != null){
			copy = new com.ibm.ram.common.data.exception.InvalidQueryException(copy(e.getInvalidFacetSelection()), e.getMessage());
		}
		
		return copy;
	}

	/**
	 * Web-service to internal facet selection: the facet name and the item.
	 */
	private static com.ibm.ram.internal.common.data.FacetSelectionSO copy(
			FacetSelectionSO selection) {
	
		com.ibm.ram.internal.common.data.FacetSelectionSO copy = null;
		
		if(selection != null){
			copy = new com.ibm.ram.internal.common.data.FacetSelectionSO();
			
			copy.setFacetName(selection.getFacetName());
			copy.setItem(selection.getItem());
		}
		
		return copy;
	}

	/**
	 * Same-length array of search asset summaries; null gives null.
	 */
	public static SearchAssetInformationSO[] copy(
			com.ibm.ram.repository.web.ws.core.v711.SearchAssetInformationSO[] assets) {
		
		SearchAssetInformationSO[] copy = null;
		
		if(assets != null){
			copy = new SearchAssetInformationSO[assets.length];
			
			for(int ac = 0; ac < assets.length; ac++){
				copy[ac] = copy(assets[ac]);
			}
			
			return copy;
		}
		
		return copy;
	}
	
	/**
	 * Copies the summary fields and permission flags of a search hit. Matching artifacts, matching
	 * discussions, children, submission references and identification references are each
	 * converted through their own overloads.
	 */
	private static SearchAssetInformationSO copy(
			com.ibm.ram.repository.web.ws.core.v711.SearchAssetInformationSO information) {

		SearchAssetInformationSO copy = null;
		
		if(information != null){
			copy = new SearchAssetInformationSO();
			
			copy.setAssetDetailsAllowed(information.isAssetDetailsAllowed());
			copy.setAverageRating(information.getAverageRating());
			copy.setCommunityName(information.getCommunityName());
			copy.setGUID(information.getGUID());
			copy.setLastModified(information.getLastModified());
			copy.setMatchingArtifacts(copy(information.getMatchingArtifacts()));
			copy.setName(information.getName());
			copy.setRelevance(information.getRelevance());
			copy.setShortDescription(information.getShortDescription());
			copy.setStateID(information.getStateID());
			copy.setStateName(information.getStateName());
			copy.setVersion(information.getVersion());
			copy.setTypeName(information.getTypeName());
			copy.setAssetDownloadAllowed(information.isAssetDownloadAllowed());
			copy.setManagementStyle(information.getManagementStyle());
			copy.setSubmitterName(information.getSubmitterName());
			copy.setMatchingDiscussions(copy(information.getMatchingDiscussions()));
			copy.setChildrenAssets(copy(information.getChildrenAssets()));
			copy.setSubmissionAsset(copy(information.getSubmissionAsset()));
			copy.setSubmissionPendingAsset(copy(information.getSubmissionPendingAsset()));
			copy.setIdentification(copy(information.getIdentification()));
			copy.setPendingAssetId(copy(information.getPendingAsset()));
			copy.setMainAssetId(copy(information.getMainAsset()));
		}
		
		
		return copy;
	}

	
	
	private static ArtifactInformationSO[] copy(
			com.ibm.ram.repository.web.ws.core.v711.ArtifactInformationSO[] artifactInfos) {
		ArtifactInformationSO[] copy = null;
		
		// Unlike most array overloads here, an empty source array also yields null. Example: a
		// length-0 array skips this branch and the method returns null, whereas a length-2 array
		// returns two converted entries.
		if(artifactInfos != null  && artifactInfos.length > 0){
			
			copy = new ArtifactInformationSO[artifactInfos.length];
			
			for(int i = 0 ; i < copy.length ; i++){
				copy[i] = copy(artifactInfos[i]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Copies the artifact metadata and converts the reference through the ArtifactReference
	 * overload.
	 */
	private static ArtifactInformationSO copy(
			com.ibm.ram.repository.web.ws.core.v711.ArtifactInformationSO artifactInfo) {

		ArtifactInformationSO copy = null;
		
		if(artifactInfo != null){
		
			copy = new ArtifactInformationSO();
			
			copy.setCreationDate(artifactInfo.getCreationDate());
			copy.setGenre(artifactInfo.getGenre());
			copy.setLabel(artifactInfo.getLabel());
			copy.setName(artifactInfo.getName());
			copy.setPath(artifactInfo.getPath());
			copy.setPrimaryType(artifactInfo.getPrimaryType());
			copy.setReference(copy(artifactInfo.getReference()));
			copy.setSize(artifactInfo.getSize());
			copy.setType(artifactInfo.getType());
		}
		
		return copy;
	}

	/**
	 * A reference is flat: description, kind and value are copied directly.
	 */
	private static ArtifactReference copy(
			com.ibm.ram.repository.web.ws.core.v711.ArtifactReference reference) {
		
		ArtifactReference copy = null;
		
		if(reference != null){
			
			copy = new ArtifactReference();
			
			copy.setDescription(reference.getDescription());
			copy.setKind(reference.getKind());
			copy.setValue(reference.getValue());
		}
		
		return copy;
	}

	/**
	 * Same-length array of matching discussion hits.
	 */
	private static SearchDiscussionInformationSO[] copy(
			com.ibm.ram.repository.web.ws.core.v711.SearchDiscussionInformationSO[] matchingPosts) {
		
		SearchDiscussionInformationSO[] copy = null;
		
		if(matchingPosts != null){
			copy = new SearchDiscussionInformationSO[matchingPosts.length];
			
			for(int pc = 0; pc < copy.length; pc++){
				copy[pc] = copy(matchingPosts[pc]);
			}
			
			return copy;
		}
		
		return copy;
	}
	
	/**
	 * Copies the forum, topic and post flags and ids together with their names and the display
	 * message.
	 */
	private static SearchDiscussionInformationSO copy(
			com.ibm.ram.repository.web.ws.core.v711.SearchDiscussionInformationSO information) {
		
		SearchDiscussionInformationSO copy = null;
		
		if(information != null){
			
			copy = new SearchDiscussionInformationSO();
			
			copy.setForum(information.isForum());
			copy.setForumID(information.getForumID());
			copy.setForumName(information.getForumName());
			copy.setPost(information.isPost());
			copy.setPostID(information.getPostID());
			copy.setTopic(information.isTopic());
			copy.setTopicID(information.getTopicID());
			copy.setTopicName(information.getTopicName());
			copy.setDisplayMessage(information.getDisplayMessage());
		}
		
		return copy;
	}

	/**
	 * Converts an artifact list; it is also used recursively for the children of folder artifacts.
	 */
	private static Artifact[] copy(
			com.ibm.ram.repository.web.ws.core.v711.Artifact[] artifacts) {
		
		Artifact[] copy = null;
		
		if(artifacts != null){
			copy = new Artifact[artifacts.length];
			
			for(int ac = 0; ac < artifacts.length;ac++){
				copy[ac] = copy(artifacts[ac]);
			}
			
			return copy;
		}
		
		return copy;
	}

	private static Artifact copy(
			com.ibm.ram.repository.web.ws.core.v711.Artifact artifact) {
		
		Artifact copy = null;
		
		if(artifact != null){
			
			// A plain Artifact is created first; when the type is url it is the object that is
			// kept, because neither branch below replaces it.
			copy = new Artifact();
			
			// A folder type always yields a FolderArtifact, whatever the runtime class of the
			// source.
			if("folder".equals(artifact.getType())) {
				copy = new FolderArtifact(); 
				
				// Children are copied only when the source really is a web-service FolderArtifact;
				// a folder-typed plain artifact gives a FolderArtifact with no children set. The
				// children go back through the array overload, so nested folders are copied to
				// full depth.
				if(artifact instanceof com.ibm.ram.repository.web.ws.core.v711.FolderArtifact) {
					com.ibm.ram.repository.web.ws.core.v711.Artifact[] childrenArtifacts = ((com.ibm.ram.repository.web.ws.core.v711.FolderArtifact)artifact).getChildren();
					((FolderArtifact)copy).setChildren(copy(childrenArtifacts));
				}
			} else if(!"url".equals(artifact.getType())) {
				// Any type other than folder or url, including a null type, gets a fresh plain
				// Artifact; for a null type "url".equals returns false, so this branch runs.
				copy = new Artifact();
			}
			
			// These fields are set after the branch so that they land on whichever object was
			// chosen.
			copy.setName(artifact.getName());
			copy.setType(artifact.getType());
			copy.setCreationDate(artifact.getCreationDate());
			copy.setLabel(artifact.getLabel());
			copy.setPath(artifact.getPath());
			copy.setReference(copy(artifact.getReference()));
			copy.setSize(artifact.getSize());
			// The checksum is not read from the source; every copy gets -1.
			copy.setChecksum(-1);
		}
		
		return copy;
	}

	/**
	 * Copies the download and browse counts, times, rank and totals, and converts the per-search
	 * metrics through their array overload.
	 */
	public static AssetMetricsSO copy(
			com.ibm.ram.repository.web.ws.core.v711.AssetMetricsSO assetMetrics) {
		
		AssetMetricsSO copy = null;
		
		if(assetMetrics != null){
			copy = new AssetMetricsSO();
			
			copy.setArtifactBrowseCnt(assetMetrics.getArtifactBrowseCnt());
			copy.setCreationTime(assetMetrics.getCreationTime());
			copy.setDownloadCnt(assetMetrics.getDownloadCnt());
			copy.setSearchMetrics(copy(assetMetrics.getSearchMetrics()));
			copy.setUniqueDownloadCnt(assetMetrics.getUniqueDownloadCnt());
			copy.setUsageTime(assetMetrics.getUsageTime());
			copy.setAverageDownloadForType(assetMetrics.getAverageDownloadForType());
			copy.setRank(assetMetrics.getRank());
			copy.setNumberOfAssets(assetMetrics.getNumberOfAssets());
		}
		
		return copy;
	}

	/**
	 * Same-length array of search metrics; null gives null.
	 */
	private static AssetSearchMetricSO[] copy(
			com.ibm.ram.repository.web.ws.core.v711.AssetSearchMetricSO[] searchMetrics) {
		
		AssetSearchMetricSO[] copy = null;
		
		if(searchMetrics != null){
			copy = new AssetSearchMetricSO[searchMetrics.length];
			
			for(int cc = 0; cc < copy.length; cc++){
				copy[cc] = copy(searchMetrics[cc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * The facets and terms values are passed through as returned, alongside the two counts.
	 */
	private static AssetSearchMetricSO copy(
			com.ibm.ram.repository.web.ws.core.v711.AssetSearchMetricSO metric) {
		
		AssetSearchMetricSO copy = null;
		
		if(metric != null){
			copy = new AssetSearchMetricSO();
			
			copy.setDownloadCount(metric.getDownloadCount());
			copy.setFacets(metric.getFacets());
			copy.setSearchCount(metric.getSearchCount());
			copy.setTerms(metric.getTerms());
		}
		
		return copy;
	}

	/**
	 * Same-length array of asset events.
	 */
	public static AssetEventSO[] copy(
			com.ibm.ram.repository.web.ws.core.v711.AssetEventSO[] assetEvents) {
		
		AssetEventSO[] copy = null;
		
		if(assetEvents != null){
			copy = new AssetEventSO[assetEvents.length];
			
			for(int cc = 0; cc < copy.length; cc++){
				
				copy[cc] = copy(assetEvents[cc]);
				
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * The author is converted through the user overload; category, times, texts and type id are
	 * copied directly.
	 */
	private static AssetEventSO copy(
			com.ibm.ram.repository.web.ws.core.v711.AssetEventSO event) {
		
		AssetEventSO copy = null;
		
		if(event != null){
			copy = new AssetEventSO();
			
			copy.setAuthor(copy(event.getAuthor()));
			copy.setCategory(event.getCategory());
			copy.setCreatedTime(event.getCreatedTime());
			copy.setDescription(event.getDescription());
			copy.setShortDescription(event.getShortDescription());
			copy.setTitle(event.getTitle());
			copy.setTypeID(event.getTypeID());
		}
		
		return copy;
	}

	/**
	 * Same-length array of activities.
	 */
	public static ActivitySO[] copy(
			com.ibm.ram.repository.web.ws.core.v711.ActivitySO[] activities) {
		
		ActivitySO[] copy = null;
		
		if(activities != null){
			copy = new ActivitySO[activities.length];
			
			for(int ac = 0; ac < activities.length; ac++){
				
				copy[ac] = copy(activities[ac]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * The user is converted through the user overload; the remaining fields, including the string,
	 * long string and number data, are plain values.
	 */
	public static ActivitySO copy(
			com.ibm.ram.repository.web.ws.core.v711.ActivitySO activity) {
		
		ActivitySO copy = null;
		
		if(activity != null){
			copy = new ActivitySO();
			
			copy.setName(activity.getName());
			copy.setTarget(activity.getTarget());
			copy.setTimestamp(activity.getTimestamp());
			copy.setTargetURL(activity.getTargetURL());
			copy.setUser(copy(activity.getUser()));
			copy.setCollisionCount(activity.getCollisionCount());
			copy.setLongStringData(activity.getLongStringData());
			copy.setNumberData(activity.getNumberData());
			copy.setStringData(activity.getStringData());
		}
		
		return copy;
	}

	/**
	 * Each recent list is converted through the overload matching its declared type, while the
	 * three totals are copied as plain values, so a total can exceed the length of the matching
	 * recent list.
	 */
	public static MyInformationSO copy(
			com.ibm.ram.repository.web.ws.core.v711.MyInformationSO myInformation) {
		
		MyInformationSO copy = null;
		
		if(myInformation != null){	
			copy = new MyInformationSO();
			
			copy.setRecentAssetsToReview(copy(myInformation.getRecentAssetsToReview()));
			copy.setRecentDownloadedAssets(copy(myInformation.getRecentDownloadedAssets()));
			copy.setRecentSubscriptions(copy(myInformation.getRecentSubscriptions()));
			copy.setRecentTasks(copy(myInformation.getRecentTasks()));
			copy.setRecentUpdatedAssets(copy(myInformation.getRecentUpdatedAssets()));
			copy.setTags(copy(myInformation.getTags()));
			copy.setTotalAssetsToReview(myInformation.getTotalAssetsToReview());
			copy.setTotalSubscriptions(myInformation.getTotalSubscriptions());
			copy.setTotalTasks(myInformation.getTotalTasks());
		}
		
		return copy;
	}

	/**
	 * The common exception takes the user id, community id and entitlement message; getMessage is
	 * not used here.
	 */
	public static com.ibm.ram.common.data.exception.EntitlementException copy(
			com.ibm.ram.repository.web.ws.core.v711.EntitlementException e) {
		
		com.ibm.ram.common.data.exception.EntitlementException copy = null;
		if(e != null){
			copy = new com.ibm.ram.common.data.exception.EntitlementException(e.getUserID(), e.getCommunityID(), e.getEntitlementMessage());
		}
		
		return copy;
	}

	/**
	 * The constructor receives the message first and the URI second.
	 */
	public static com.ibm.ram.common.data.exception.AssetTypeNotFoundException copy(
			com.ibm.ram.repository.web.ws.core.v711.AssetTypeNotFoundException e) {
		
		com.ibm.ram.common.data.exception.AssetTypeNotFoundException copy = null;
		
		if(e != null){
			copy = new com.ibm.ram.common.data.exception.AssetTypeNotFoundException(e.getMessage(), e.getUri());
		}
		
		return copy;
	}

	/**
	 * Only the message is carried over.
	 */
	public static com.ibm.ram.common.data.exception.ParseException copy(
			com.ibm.ram.repository.web.ws.core.v711.ParseException e) {
		
		com.ibm.ram.common.data.exception.ParseException copy = null;
		
		if(e != null)
		{
			copy = new com.ibm.ram.common.data.exception.ParseException(e.getMessage());
		}
		
		return copy;
	}
	
	/**
	 * Shared discussion fields come from the helper, then the id and the converted topics, which
	 * in turn carry their posts and replies.
	 */
	public static Forum copy(com.ibm.ram.repository.web.ws.core.v711.Forum forum) {
		Forum copy = null;
		
		if(forum != null){
			copy = new Forum();
			
			copy(copy, forum);
			copy.setId(forum.getId());
			copy.setTopics(copy(forum.getTopics()));
		}
		
		return copy;
	}

	/**
	 * No early return here; a null source falls through with copy still null, giving the same
	 * result as the other array overloads.
	 */
	public static Forum[] copy(com.ibm.ram.repository.web.ws.core.v711.Forum[] forums) {
		Forum[] copy = null;
		
		if(forums != null){
			copy = new Forum[forums.length];
			
			for(int tc = 0; tc < copy.length; tc++){
				copy[tc] = copy(forums[tc]);
			}
		}
		
		return copy;
	}

	/**
	 * Fills the six fields every discussion object shares onto an already created target,
	 * converting the submitter through the user overload. It reads src without a null check, so
	 * the Topic, Post and Forum overloads call it only inside their own null checks.
	 */
	private static void copy(DiscussionObject copy,
			com.ibm.ram.repository.web.ws.core.v711.DiscussionObject src) {
	
		copy.setDescription(src.getDescription());
		copy.setLastUpdatedDate(src.getLastUpdatedDate());
		copy.setState(src.getState());
		copy.setSubmissionDate(src.getSubmissionDate());
		copy.setSubmitter(copy(src.getSubmitter()));
		copy.setTitle(src.getTitle());
	}

	/**
	 * An attachment links to its post and topic by id; all fields are copied directly.
	 */
	private static Attachment copy(
			com.ibm.ram.repository.web.ws.core.v711.Attachment attachment) {
		
		Attachment copy = null;
		
		if(attachment != null){
			
			copy = new Attachment();
			
			copy.setDescription(attachment.getDescription());
			copy.setId(attachment.getId());
			copy.setName(attachment.getName());
			copy.setPostID(attachment.getPostID());
			copy.setTopicID(attachment.getTopicID());
			
		}
		
		return copy;
	}

	/**
	 * Built from getMessage1 and the license-available flag.
	 */
	public static com.ibm.ram.common.data.exception.RAMException copy(
			com.ibm.ram.repository.web.ws.core.v711.RAMException e) {
		
		com.ibm.ram.common.data.exception.RAMException copy = null;
		
		if(e != null){
			copy = new com.ibm.ram.common.data.exception.RAMException(e.getMessage1(), e.isLicenseAvailable());
		}
		
		return copy;
	}

	/**
	 * Common to web-service user array, used for owner lists sent to the server; each slot goes
	 * through the private reverse user overload, so image URLs are not carried.
	 */
	public static com.ibm.ram.repository.web.ws.core.v711.UserInformation[] copy(UserInformation[] newOwners) {
		com.ibm.ram.repository.web.ws.core.v711.UserInformation[] copy = null;
		
		if(newOwners != null) {
			copy = new com.ibm.ram.repository.web.ws.core.v711.UserInformation[newOwners.length];
			
			for(int uc = 0; uc < newOwners.length; uc++) {
				copy[uc] = copy(newOwners[uc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Internal to web-service relationship array, keeping length and order.
	 */
	public static AssetTypeCommunityRelationshipSO[] copy(
			com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO[] communityRelationships) {
		AssetTypeCommunityRelationshipSO[] copy = null;
		
		if(communityRelationships != null) {
			copy = new AssetTypeCommunityRelationshipSO[communityRelationships.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(communityRelationships[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * The reverse of the web-service to internal relationship overload: the same fields, with the
	 * community and master asset type converted through the overloads matching their declared
	 * types.
	 */
	public static AssetTypeCommunityRelationshipSO copy(
			com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO assetTypeCommunityRelationshipImpl) {
		AssetTypeCommunityRelationshipSO copy = null;
		
		if(assetTypeCommunityRelationshipImpl != null) {
			copy = new AssetTypeCommunityRelationshipSO();
			
			copy.setAssetTypeID(assetTypeCommunityRelationshipImpl.getAssetTypeID());
			copy.setCommunityID(assetTypeCommunityRelationshipImpl.getCommunityID());
			copy.setConfiguration(assetTypeCommunityRelationshipImpl.getConfiguration());
			copy.setDescription(assetTypeCommunityRelationshipImpl.getDescription());
			copy.setLocal(assetTypeCommunityRelationshipImpl.isLocal());
			copy.setCommunity(copy(assetTypeCommunityRelationshipImpl.getCommunity()));
			copy.setMasterAssetType(copy(assetTypeCommunityRelationshipImpl.getMasterAssetType()));
			copy.setCollisionCount(assetTypeCommunityRelationshipImpl.getCollisionCount());
		}
		
		return copy;
	}

	/**
	 * Same-length array of category schemas.
	 */
	public static CategorySchemaSO[] copy(
			com.ibm.ram.repository.web.ws.core.v711.CategorySchemaSO[] categorySchemas) {
		CategorySchemaSO[] copy = null;
		
		if(categorySchemas != null) {
			copy = new CategorySchemaSO[categorySchemas.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(categorySchemas[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Categories are converted through their array overload; the community IDs and the sharing
	 * type are passed through as returned.
	 */
	private static CategorySchemaSO copy(
			com.ibm.ram.repository.web.ws.core.v711.CategorySchemaSO categorySchemaImpl) {
		
		CategorySchemaSO copy = null;
		
		if(categorySchemaImpl != null) {
			copy = new CategorySchemaSO();
			
			copy.setCategories(copy(categorySchemaImpl.getCategories()));
			copy.setName(categorySchemaImpl.getName());
			copy.setURI(categorySchemaImpl.getURI());
			copy.setCommunityIDs(categorySchemaImpl.getCommunityIDs());
			copy.setSharingType(categorySchemaImpl.getSharingType());
		}
		
		return copy;
	}

	/**
	 * Same-length array of top-level categories.
	 */
	private static Category[] copy(
			com.ibm.ram.repository.web.ws.core.v711.Category[] categories) {
		
		Category[] copy = null;
		
		if(categories != null) {
			copy = new Category[categories.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(categories[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * A category carries a name and its subcategories, which are converted recursively.
	 */
	private static Category copy(
			com.ibm.ram.repository.web.ws.core.v711.Category categoryImpl) {
		Category copy = null;
		
		if(categoryImpl != null) {
			copy = new Category();
			
			copy.setName(categoryImpl.getName());
			copy.setSubCategories(copy(categoryImpl.getSubCategories()));
		}
		
		return copy;
	}

	/**
	 * Same-length array of subcategories; used at every nesting level.
	 */
	private static SubCategory[] copy(
			com.ibm.ram.repository.web.ws.core.v711.SubCategory[] subCategories) {
		SubCategory[] copy = null;
		
		if(subCategories != null) {
			copy = new SubCategory[subCategories.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(subCategories[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Subcategories nest inside subcategories, so this overload and the array overload call each
	 * other until a null subcategory array ends the branch.
	 */
	private static SubCategory copy(
			com.ibm.ram.repository.web.ws.core.v711.SubCategory subCategoryImpl) {
		
		SubCategory copy = null;
		
		if(subCategoryImpl != null) {
			copy = new SubCategory();
			
			copy.setName(subCategoryImpl.getName());
			copy.setSubCategories(copy(subCategoryImpl.getSubCategories()));
		}
		
		return copy;
	}

	/**
	 * The community is converted through its overload; entitlements, user group IDs, user IDs and
	 * test data are passed through as returned.
	 */
	public static RoleSO copy(com.ibm.ram.repository.web.ws.core.v711.RoleSO createRole) {
		RoleSO copy = null;
		
		if(createRole != null) {
			copy = new RoleSO();
			copy.setCommunity(copy(createRole.getCommunity()));
			copy.setDescription(createRole.getDescription());
			copy.setEntitlements(createRole.getEntitlements());
			copy.setId(createRole.getId());
			copy.setName(createRole.getName());
			copy.setRoleType(createRole.getRoleType());
			copy.setTestData(createRole.getTestData());
			copy.setUserGroupIDs(createRole.getUserGroupIDs());
			copy.setUserIDs(createRole.getUserIDs());
		}
		
		return copy;
	}

	/**
	 * Same-length array of roles, each converted by the single-role overload.
	 */
	public static RoleSO[] copy(com.ibm.ram.repository.web.ws.core.v711.RoleSO[] createRoles) {
		RoleSO[] copy = null;
		
		if(createRoles != null) {
			copy = new RoleSO[createRoles.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(createRoles[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Same-length array of user groups.
	 */
	public static UserGroupSO[] copy(
			com.ibm.ram.repository.web.ws.core.v711.UserGroupSO[] userGroups) {
		UserGroupSO[] copy = null;
		
		if(userGroups != null) {
			copy = new UserGroupSO[userGroups.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(userGroups[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Converts the group's community and its member users through their overloads; id, name and
	 * description are copied directly.
	 */
	public static UserGroupSO copy(
			com.ibm.ram.repository.web.ws.core.v711.UserGroupSO userGroup) {
		UserGroupSO copy = null;
		
		if(userGroup != null) {
			copy = new UserGroupSO();
			
			copy.setCommunity(copy(userGroup.getCommunity()));
			copy.setDescription(userGroup.getDescription());
			copy.setId(userGroup.getId());
			copy.setName(userGroup.getName());
			copy.setUsers(copy(userGroup.getUsers()));
		}
		
		return copy;
	}

	/**
	 * Common to web-service community asset types, keeping positions.
	 */
	public static CommunityAssetType[] copy(
			com.ibm.ram.common.data.CommunityAssetType[] createRoles) {

		CommunityAssetType[] copy = null;
		
		if(createRoles != null) {
			copy = new CommunityAssetType[createRoles.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(createRoles[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * The community and master asset type are converted to their web-service forms; configuration,
	 * description and the local flag are copied directly.
	 */
	public static CommunityAssetType copy(
			com.ibm.ram.common.data.CommunityAssetType communityAssetType) {
		CommunityAssetType copy = null;
		
		if(communityAssetType != null) {
			copy = new CommunityAssetType();
			
			copy.setCommunity(copy(communityAssetType.getCommunity()));
			copy.setConfiguration(communityAssetType.getConfiguration());
			copy.setDescription(communityAssetType.getDescription());
			copy.setLocal(communityAssetType.isLocal());
			copy.setMasterAssetType(copy(communityAssetType.getMasterAssetType()));
		}
		
		return copy;
	}

	/**
	 * Common to web-service asset type: id, name, description and URI only.
	 */
	public static AssetType copy(com.ibm.ram.common.data.AssetType type) {
		AssetType copy = null;
		
		if(type != null) {
			copy = new AssetType();
			
			copy.setId(type.getId());
			copy.setName(type.getName());
			copy.setDescription(type.getDescription());
			copy.setURI(type.getURI());
		}
		
		return copy;
	}

	/**
	 * Web-service to common asset type, the reverse of the overload above with the same four
	 * fields.
	 */
	public static com.ibm.ram.common.data.AssetType copy(AssetType type) {
		com.ibm.ram.common.data.AssetType copy = null;
		
		if(type != null) {
			copy = new com.ibm.ram.common.data.AssetType();
			
			copy.setId(type.getId());
			copy.setName(type.getName());
			copy.setDescription(type.getDescription());
			copy.setURI(type.getURI());
		}
		
		return copy;
	}

	/**
	 * Web-service to common community asset types, keeping positions.
	 */
	public static com.ibm.ram.common.data.CommunityAssetType[] copy(CommunityAssetType[] types) {
		com.ibm.ram.common.data.CommunityAssetType[] copy = null;
		
		if(types != null) {
			copy = new com.ibm.ram.common.data.CommunityAssetType[types.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(types[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * The reverse of the common to web-service community asset type overload; nested community and
	 * master type are converted back through their overloads.
	 */
	public static com.ibm.ram.common.data.CommunityAssetType copy(
			CommunityAssetType type) {
		com.ibm.ram.common.data.CommunityAssetType copy = null;
		
		if(type != null) {
			copy = new com.ibm.ram.common.data.CommunityAssetType();
			
			copy.setCommunity(copy(type.getCommunity()));
			copy.setConfiguration(type.getConfiguration());
			copy.setDescription(type.getDescription());
			copy.setLocal(type.isLocal());
			copy.setMasterAssetType(copy(type.getMasterAssetType()));
		}
		
		return copy;
	}

	/**
	 * Carries the converted users and the more flag; the list holds only the users returned, and
	 * the flag is copied as is.
	 */
	public static UserSearchResultSO copy(com.ibm.ram.repository.web.ws.core.v711.UserSearchResultSO users) {
		UserSearchResultSO copy = null;
		
		if(users != null) {
			copy = new UserSearchResultSO();
			
			copy.setMore(users.isMore());
			copy.setUsers(copy(users.getUsers()));
		}
		
		return copy;
	}

	/**
	 * Same-length array of libraries; null gives null.
	 */
	public static LibrarySO[] copy(com.ibm.ram.repository.web.ws.core.v711.LibrarySO[] libraries) {
		LibrarySO[] copy = null;
		
		if(libraries != null) {
			copy = new LibrarySO[libraries.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(libraries[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Converts all five entry arrays of a library, one per entry kind, then copies the library's
	 * own description, GUID, flags, modified time, name and version.
	 */
	private static LibrarySO copy(
			com.ibm.ram.repository.web.ws.core.v711.LibrarySO librarySO) {
		LibrarySO copy = null;
		
		if(librarySO != null) {
			copy = new LibrarySO();
			
			copy.setAssetAttributeEntries(copy(librarySO.getAssetAttributeEntries()));
			copy.setAssetEntries(copy(librarySO.getAssetEntries()));
			copy.setAssetRelationshipEntries(copy(librarySO.getAssetRelationshipEntries()));
			copy.setAssetTypeEntries(copy(librarySO.getAssetTypeEntries()));
			copy.setCategorySchemaEntries(copy(librarySO.getCategorySchemaEntries()));
			copy.setDescription(librarySO.getDescription());
			copy.setGUID(librarySO.getGUID());
			copy.setLoaded(librarySO.isLoaded());
			copy.setModified(librarySO.isModified());
			copy.setModifiedTime(librarySO.getModifiedTime());
			copy.setName(librarySO.getName());
			copy.setVersion(librarySO.getVersion());
		}
		
		return copy;
	}

	/**
	 * Same-length array of category schema entries.
	 */
	private static LibraryCategorySchemaEntrySO[] copy(
			com.ibm.ram.repository.web.ws.core.v711.LibraryCategorySchemaEntrySO[] categorySchemaEntries) {

		LibraryCategorySchemaEntrySO[] copy = null;
		
		if(categorySchemaEntries != null) {
			copy = new LibraryCategorySchemaEntrySO[categorySchemaEntries.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(categorySchemaEntries[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Each library entry carries the deleted, loaded and modified flags, a modified time and a
	 * name; this kind adds a URI.
	 */
	private static LibraryCategorySchemaEntrySO copy(
			com.ibm.ram.repository.web.ws.core.v711.LibraryCategorySchemaEntrySO libraryCategorySchemaEntrySO) {
		LibraryCategorySchemaEntrySO copy = null;
		
		if(libraryCategorySchemaEntrySO != null) {
			copy = new LibraryCategorySchemaEntrySO();
			
			copy.setDeleted(libraryCategorySchemaEntrySO.isDeleted());
			copy.setLoaded(libraryCategorySchemaEntrySO.isLoaded());
			copy.setModified(libraryCategorySchemaEntrySO.isModified());
			copy.setModifiedTime(libraryCategorySchemaEntrySO.getModifiedTime());
			copy.setName(libraryCategorySchemaEntrySO.getName());
			copy.setUri(libraryCategorySchemaEntrySO.getUri());
		}
		
		return copy;
	}

	/**
	 * Same-length array of asset type entries.
	 */
	private static LibraryAssetTypeEntrySO[] copy(
			com.ibm.ram.repository.web.ws.core.v711.LibraryAssetTypeEntrySO[] assetTypeEntries) {
		LibraryAssetTypeEntrySO[] copy = null;
		
		if(assetTypeEntries != null) {
			copy = new LibraryAssetTypeEntrySO[assetTypeEntries.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(assetTypeEntries[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Shares the common entry fields and adds the loaded URI.
	 */
	private static LibraryAssetTypeEntrySO copy(
			com.ibm.ram.repository.web.ws.core.v711.LibraryAssetTypeEntrySO libraryAssetTypeEntrySO) {
		LibraryAssetTypeEntrySO copy = null;
		
		if(libraryAssetTypeEntrySO != null) {
			copy = new LibraryAssetTypeEntrySO();
			
			copy.setDeleted(libraryAssetTypeEntrySO.isDeleted());
			copy.setLoaded(libraryAssetTypeEntrySO.isLoaded());
			copy.setModified(libraryAssetTypeEntrySO.isModified());
			copy.setModifiedTime(libraryAssetTypeEntrySO.getModifiedTime());
			copy.setName(libraryAssetTypeEntrySO.getName());
			copy.setLoadedURI(libraryAssetTypeEntrySO.getLoadedURI());
		}
		
		return copy;
	}

	/**
	 * Same-length array of relationship entries.
	 */
	private static LibraryAssetRelationshipEntrySO[] copy(
			com.ibm.ram.repository.web.ws.core.v711.LibraryAssetRelationshipEntrySO[] assetRelationshipEntries) {
		LibraryAssetRelationshipEntrySO[] copy = null;
		
		if(assetRelationshipEntries != null) {
			copy = new LibraryAssetRelationshipEntrySO[assetRelationshipEntries.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(assetRelationshipEntries[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Shares the common entry fields and adds the reverse name.
	 */
	private static LibraryAssetRelationshipEntrySO copy(
			com.ibm.ram.repository.web.ws.core.v711.LibraryAssetRelationshipEntrySO libraryAssetRelationshipEntrySO) {
		LibraryAssetRelationshipEntrySO copy = null;
		
		if(libraryAssetRelationshipEntrySO != null) {
			copy = new LibraryAssetRelationshipEntrySO();
			
			copy.setDeleted(libraryAssetRelationshipEntrySO.isDeleted());
			copy.setLoaded(libraryAssetRelationshipEntrySO.isLoaded());
			copy.setModified(libraryAssetRelationshipEntrySO.isModified());
			copy.setModifiedTime(libraryAssetRelationshipEntrySO.getModifiedTime());
			copy.setName(libraryAssetRelationshipEntrySO.getName());
			copy.setReverseName(libraryAssetRelationshipEntrySO.getReverseName());
		}
		
		return copy;
	}

	/**
	 * Same-length array of asset entries.
	 */
	private static LibraryAssetEntrySO[] copy(
			com.ibm.ram.repository.web.ws.core.v711.LibraryAssetEntrySO[] assetEntries) {
		LibraryAssetEntrySO[] copy = null;
		
		if(assetEntries != null) {
			copy = new LibraryAssetEntrySO[assetEntries.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(assetEntries[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Shares the common entry fields and adds the asset id and version.
	 */
	private static LibraryAssetEntrySO copy(
			com.ibm.ram.repository.web.ws.core.v711.LibraryAssetEntrySO libraryAssetEntrySO) {
		LibraryAssetEntrySO copy = null;
		
		if(libraryAssetEntrySO != null) {
			copy = new LibraryAssetEntrySO();
			
			copy.setDeleted(libraryAssetEntrySO.isDeleted());
			copy.setLoaded(libraryAssetEntrySO.isLoaded());
			copy.setModified(libraryAssetEntrySO.isModified());
			copy.setModifiedTime(libraryAssetEntrySO.getModifiedTime());
			copy.setName(libraryAssetEntrySO.getName());
			copy.setAssetID(libraryAssetEntrySO.getAssetID());
			copy.setAssetVersion(libraryAssetEntrySO.getAssetVersion());
		}
		
		return copy;
	}

	/**
	 * Same-length array of attribute entries.
	 */
	private static LibraryAssetAttributeEntrySO[] copy(
			com.ibm.ram.repository.web.ws.core.v711.LibraryAssetAttributeEntrySO[] assetAttributeEntries) {
		LibraryAssetAttributeEntrySO[] copy = null;
		
		if(assetAttributeEntries != null) {
			copy = new LibraryAssetAttributeEntrySO[assetAttributeEntries.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(assetAttributeEntries[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Shares the common entry fields and adds the URI.
	 */
	private static LibraryAssetAttributeEntrySO copy(
			com.ibm.ram.repository.web.ws.core.v711.LibraryAssetAttributeEntrySO libraryAssetAttributeEntrySO) {
		LibraryAssetAttributeEntrySO copy = null;
		
		if(libraryAssetAttributeEntrySO != null) {
			copy = new LibraryAssetAttributeEntrySO();
			
			copy.setDeleted(libraryAssetAttributeEntrySO.isDeleted());
			copy.setLoaded(libraryAssetAttributeEntrySO.isLoaded());
			copy.setModified(libraryAssetAttributeEntrySO.isModified());
			copy.setModifiedTime(libraryAssetAttributeEntrySO.getModifiedTime());
			copy.setName(libraryAssetAttributeEntrySO.getName());
			copy.setUri(libraryAssetAttributeEntrySO.getUri());
		}
		
		return copy;
	}

	/**
	 * Same-length array of library summaries; null gives null.
	 */
	public static LibraryInformationSO[] copy(
			com.ibm.ram.repository.web.ws.core.v711.LibraryInformationSO[] libraryInformations) {
		LibraryInformationSO[] copy = null;
		
		if(libraryInformations != null) {
			copy = new LibraryInformationSO[libraryInformations.length];
			
			for(int tc = 0; tc < copy.length; tc++) {
				copy[tc] = copy(libraryInformations[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * A summary without entry arrays: flags, modified time, name, description, GUID, version and
	 * the enabled flag.
	 */
	private static LibraryInformationSO copy(
			com.ibm.ram.repository.web.ws.core.v711.LibraryInformationSO libraryInformationSO) {
		LibraryInformationSO copy = null;
		
		if(libraryInformationSO != null) {
			copy = new LibraryInformationSO();
			
			copy.setLoaded(libraryInformationSO.isLoaded());
			copy.setModified(libraryInformationSO.isModified());
			copy.setModifiedTime(libraryInformationSO.getModifiedTime());
			copy.setName(libraryInformationSO.getName());
			copy.setDescription(libraryInformationSO.getDescription());
			copy.setGUID(libraryInformationSO.getGUID());
			copy.setVersion(libraryInformationSO.getVersion());
			copy.setEnabled(libraryInformationSO.isEnabled());
			
		}
		
		return copy;
	}
}
