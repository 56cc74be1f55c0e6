/*
 * Converts data objects between the generated web-service classes of the v72 core package and the
 * client-side common and internal data classes. Most converters turn service replies into client
 * objects; a few turn client objects back into service objects, such as identifications,
 * subscriptions, users, community summaries, asset types, community asset types and community
 * relationships. Every converter is a static overload named copy, so the compiler picks the
 * converter from the declared type of the argument, and nested values are converted by calling the
 * matching overload. Most single-object converters return null for null input and otherwise build
 * a new object field by field, while array converters return null for null and otherwise keep the
 * length and order of the source. The class keeps no state between calls.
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
import com.ibm.ram.common.data.exception.AssetLockedException;
import com.ibm.ram.common.data.exception.AssetNotFoundException;
import com.ibm.ram.common.data.exception.AssetTypeNotFoundException;
import com.ibm.ram.common.data.exception.EntitlementException;
import com.ibm.ram.common.data.exception.InvalidQueryException;
import com.ibm.ram.common.data.exception.InvalidRatingException;
import com.ibm.ram.common.data.exception.InvalidTextLengthException;
import com.ibm.ram.common.data.exception.ParseException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.common.data.exception.ResourceGroupNotFoundException;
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
import com.ibm.ram.repository.web.ws.core.v72.AssetIdentification;
import com.ibm.ram.repository.web.ws.core.v72.AssetType;
import com.ibm.ram.repository.web.ws.core.v72.AssetTypeCommunityRelationshipSO;
import com.ibm.ram.repository.web.ws.core.v72.CommunityAssetType;
import com.ibm.ram.repository.web.ws.core.v72.FacetSelectionSO;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields. Unqualified names in signatures follow the imports.
 * AssetIdentification, AssetType, AssetTypeCommunityRelationshipSO, CommunityAssetType and
 * FacetSelectionSO mean the imported v72 web-service classes. Names such as AssetInformation,
 * CommunitySO or Subscription mean the client-side classes. The other side of each pair is written
 * with its full package name. When changing a signature, keep the two sides distinct: two
 * overloads whose parameters resolve to the same type will not compile, and changing an import can
 * change which overload an existing call resolves to.
 */
public class Utilitiesv72 {

	/**
	 * Converts a service array of asset types into client AssetTypeSO objects through the
	 * single-type converter below. A null array gives null. A null element stays null at the same
	 * index, because the element converter returns null for it. For example, a three-element
	 * source with a null in the middle gives a three-element result with a null in the middle.
	 */
	public static AssetTypeSO[] copy(com.ibm.ram.repository.web.ws.core.v72.AssetTypeSO[] types)
	{
		AssetTypeSO[] copy = null;
		
		if (types != null)
		{
			copy = new AssetTypeSO[types.length];
			
			for (int gc=0; gc<types.length; gc++)
			{
				copy[gc] = copy(types[gc]);
			}
			
			return copy;
		}
		else
		{
			return copy;
		}
		
	}
	
	/**
	 * Copies the scalar fields of one asset type, then converts its community relationships. There
	 * are three outcomes for the relationship list. A null source array returns early with the
	 * relationships left unset. An empty array also leaves them unset, because nothing is added to
	 * the list and the size test fails. A non-empty array sets one converted relationship per
	 * source element, in the same order, so two source relationships give a two-element array.
	 */
	public static AssetTypeSO copy(com.ibm.ram.repository.web.ws.core.v72.AssetTypeSO type)
	{
		AssetTypeSO copy = null;
		if (type != null)
		{
			copy = new AssetTypeSO();
			
			copy.setId(type.getId());
			copy.setName(type.getName());
			copy.setDescription(type.getDescription());
			copy.setURI(type.getURI());
			copy.setConfiguration(type.getConfiguration());
			// The source getter is named is_private, while the target setter is setPrivate, so the
			// pairing here is by meaning rather than by matching names.
			copy.setPrivate(type.is_private());
			copy.setRestricted(type.isRestricted());
			// The collision count is copied as a plain value, like the other scalar fields above.
			copy.setCollisionCount(type.getCollisionCount());
			
			// A raw list collects the converted relationships so they can be turned into a typed
			// array once the loop is done.
			List soRels = new ArrayList();
			
			com.ibm.ram.repository.web.ws.core.v72.AssetTypeCommunityRelationshipSO[] rels = type.getCommunityRelationships();
			if (rels != null)
			{
				for (int i=0; i<rels.length; i++)
				{
					// Here the unqualified type is the imported web-service class, so copy(rel)
					// resolves to the service-to-internal relationship converter defined next.
					AssetTypeCommunityRelationshipSO rel = rels[i];
					soRels.add(copy(rel));
				}
			}
			else
			{
				return copy;
			}
			
			// toArray is given a typed array of exact size, so the cast to the internal
			// relationship array succeeds. An untyped toArray on this raw list would return
			// Object[], and the cast would fail at run time.
			if (soRels.size() > 0)
				copy.setCommunityRelationships((com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO[]) soRels.toArray(new com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO[soRels.size()]));
			
		}
		return copy;
	}
	
	/**
	 * Converts one web-service community relationship into the internal form. The master asset
	 * type goes through the asset-type converter above, which in turn converts that type's own
	 * relationships, so nesting is followed as deep as the service object holds it. The community
	 * goes through whichever overload matches its getter's declared type.
	 */
	public static com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO copy(com.ibm.ram.repository.web.ws.core.v72.AssetTypeCommunityRelationshipSO communityRel)
	{
		com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO copy = null;
		
		if (communityRel != null)
		{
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
	 * Service-to-client conversion of community summaries. A null array gives null, and each
	 * element goes through the single summary converter, so null elements stay null.
	 */
	public static CommunityInformation[] copy(com.ibm.ram.repository.web.ws.core.v72.CommunityInformation[] groups)
	{
		CommunityInformation[] copy = null;
		
		if (groups != null)
		{
			
			copy = new CommunityInformation[groups.length];
			
			for (int gc=0; gc<groups.length; gc++)
			{
				copy[gc] = copy(groups[gc]);
			}
		}
		else
		{
			return copy;
		}
		
		return copy;
	}
	
	/**
	 * Copies only the id, description and name into a new client CommunityInformation. No other
	 * data is carried over.
	 */
	public static CommunityInformation copy(com.ibm.ram.repository.web.ws.core.v72.CommunityInformation group)
	{
		
		CommunityInformation copy = null;
		
		if (group != null)
		{

			copy = new CommunityInformation();
			
			copy.setId(group.getId());
			copy.setDescription(group.getDescription());
			copy.setName(group.getName());
		}
		
		return copy;
	}
	
	/**
	 * Opposite direction of the summary array converter above: client community summaries become
	 * web-service objects. Each element goes through the client-to-service single converter
	 * further down, which copies the same three fields.
	 */
	public static com.ibm.ram.repository.web.ws.core.v72.CommunityInformation[] copy(CommunityInformation[] groups)
	{
		
		com.ibm.ram.repository.web.ws.core.v72.CommunityInformation[] copy = null;
		if (groups != null)
		{
			copy = new com.ibm.ram.repository.web.ws.core.v72.CommunityInformation[groups.length];
			
			for (int gc=0; gc<groups.length; gc++)
			{
				copy[gc] = copy(groups[gc]);
			}
		}
		else
		{
			return copy;
		}
		
		return copy;
	}
	
	
	/**
	 * Converts full community records. Each one goes through the single converter that also
	 * converts its homepage asset, roles and user groups, so one call here converts that whole
	 * nested structure.
	 */
	public static CommunitySO[] copy(com.ibm.ram.repository.web.ws.core.v72.CommunitySO[] groups)
	{
		CommunitySO[] copy = null;
		
		if (groups != null)
		{
			
			copy = new CommunitySO[groups.length];
			
			for (int gc=0; gc<groups.length; gc++)
			{
				copy[gc] = copy(groups[gc]);
			}
		}
		else
		{
			return copy;
		}
		
		return copy;
	}
	
	/**
	 * Client-to-service form of a community summary. It copies the same three fields as the
	 * opposite converter, so a round trip through both keeps the id, name and description.
	 */
	public static com.ibm.ram.repository.web.ws.core.v72.CommunityInformation copy(CommunityInformation group)
	{
		
		com.ibm.ram.repository.web.ws.core.v72.CommunityInformation copy = null;
		
		
		if (group != null)
		{
			copy = new com.ibm.ram.repository.web.ws.core.v72.CommunityInformation();
		
			copy.setId(group.getId());
			copy.setName(group.getName());
			copy.setDescription(group.getDescription());
		}
		
		return copy;
	}

	/**
	 * Builds a client CommunitySO. The id, name and description are copied as values. The homepage
	 * asset, roles and user groups each go through the overload that matches their declared type,
	 * and every such overload here returns null for null, so a community without them ends up with
	 * nulls in those places.
	 */
	public static CommunitySO copy(com.ibm.ram.repository.web.ws.core.v72.CommunitySO group)
	{
		
		CommunitySO copy = null;
		
		
		if (group != null)
		{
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
	 * Copies the summary fields of one asset into a client AssetInformation. The pending, current
	 * and main identifications are then each converted into new objects of the client class.
	 */
	public static AssetInformation copy(com.ibm.ram.repository.web.ws.core.v72.AssetInformation asset)
	{
		
		AssetInformation copy = null;
		
		if (asset != null)
		{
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
			
			// The three identification values are converted rather than passed through, because
			// the service and client identification classes are different types with the same
			// simple name.
			copy.setPendingAssetId(copy(asset.getPendingAssetId()));
			copy.setIdentification(copy(asset.getIdentification()));
			copy.setMainAssetId(copy(asset.getMainAssetId()));

		}
		else 
		{
			return copy;
		}
		return copy;
	}
	
	/**
	 * Builds a full client AssetSO from the service object. Plain values such as the description,
	 * GUID, version, rating, expiration time and management style are set directly. Every nested
	 * object or array goes through its own overload: asset type, community, owners, state, forums,
	 * metrics, permission, ratings, tags, artifacts, events, asset versions, policy results,
	 * submission links and identifications. Because each of those overloads returns null for null,
	 * any part the service left empty is handed to its setter as null.
	 */
	public static AssetSO copy(com.ibm.ram.repository.web.ws.core.v72.AssetSO asset)
	{
		
		AssetSO copy = null;
		
		if (asset != null)
		{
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
			// The manifest is the one structured value passed through without a converter call.
			copy.setManifest(asset.getManifest());
			copy.setMetrics(copy(asset.getMetrics()));
			copy.setPermission(copy(asset.getPermission()));
			copy.setRatings(copy(asset.getRatings()));
			copy.setTags(copy(asset.getTags()));
			copy.setAverageRating(asset.getAverageRating());
			copy.setStateID(asset.getStateID());
			copy.setTypeName(asset.getTypeName());
			// Artifacts go through the array converter that chooses between folder and plain
			// artifact classes by each artifact's type string.
			copy.setArtifacts(copy(asset.getArtifacts()));
			copy.setEvents(copy(asset.getEvents()));
			copy.setManagementStyle(asset.getManagementStyle());
			copy.setAssetVersions(copy(asset.getAssetVersions()));
			copy.setExpirationTime(asset.getExpirationTime());
			// Policy results use the private converters just below, which keep their order and
			// size.
			copy.setPolicyResults(copy(asset.getPolicyResults()));
			
			copy.setSubmissionAsset(copy(asset.getSubmissionAsset()));
			copy.setSubmissionPendingAsset(copy(asset.getSubmissionPendingAsset()));
			copy.setPendingAssetId(copy(asset.getPendingAssetId()));
			
			copy.setIdentification(copy(asset.getIdentification()));
			copy.setMainAssetId(copy(asset.getMainAssetId()));

		}
		return copy;
	}
	
	/**
	 * Private helper for the asset converter. It converts each policy result in order; a null
	 * array gives null, and a null element stays null.
	 */
	private static PolicyResultSO[] copy(com.ibm.ram.repository.web.ws.core.v72.PolicyResultSO[] policyResults) {
		PolicyResultSO[] copy = null;

		if (policyResults != null) {
			copy = new PolicyResultSO[policyResults.length];

			for (int cc = 0; cc < policyResults.length; cc++) {
				copy[cc] = copy(policyResults[cc]);
			}

			return copy;
		} else {
			return copy;
		}

	}

	/**
	 * Copies the policy identity, name, description, message and overall status. The detail
	 * message and detail status arrays are set straight from the getters without element
	 * conversion.
	 */
	private static PolicyResultSO copy(
			com.ibm.ram.repository.web.ws.core.v72.PolicyResultSO policyResultSO) {
		PolicyResultSO copy = null;

		if (policyResultSO != null) {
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
	 * Copies the id and name of a state into a new client State. Null input gives null.
	 */
	public static State copy(
			com.ibm.ram.repository.web.ws.core.v72.State state) {
		State copy = null;

		if (state != null) {
			copy = new State();
			copy.setId(state.getId());
			copy.setName(state.getName());
			
		}
		return copy;
	}
	
	/**
	 * Array form of the state converter. Length and order are kept, so states[i] always maps to
	 * copy[i].
	 */
	public static State[] copy(com.ibm.ram.repository.web.ws.core.v72.State[] states)
	{
		State[] copy = null;
		
		if (states != null)
		{
			copy = new State[states.length];
			
			for (int cc=0; cc<states.length; cc++)
			{
				copy[cc] = copy(states[cc]);
			}
			
			return copy;
		}
		else 
		{
			return copy;
		}
	}
	
	
	/**
	 * Converts owner or user lists. Each element goes through the service-to-client user
	 * converter, which also copies the image URL.
	 */
	public static UserInformation[] copy(com.ibm.ram.repository.web.ws.core.v72.UserInformation[] owners)
	{
		
		
		UserInformation[] copy = null;
		
		if (owners != null)
		{
			copy = new UserInformation[owners.length];
			
			for (int cc=0; cc<owners.length; cc++)
			{
				copy[cc] = copy(owners[cc]);
			}
			return copy;
		}
		else 
		{
			return copy;
		}
	}
	

	
	/**
	 * Converts an array of asset summaries in order. For example, a reply holding two assets
	 * becomes two AssetInformation objects at indexes 0 and 1, each with its own converted
	 * identifications.
	 */
	public static AssetInformation[] copy(com.ibm.ram.repository.web.ws.core.v72.AssetInformation[] assets)
	{
		
		AssetInformation[] copy = null;
		
		if (assets != null)
		{
			copy = new AssetInformation[assets.length];
			
			for (int ac=0; ac<assets.length; ac++)
			{
				copy[ac] = copy(assets[ac]);
			}
			
			return copy;
		}
		else
		{
			return copy;
		}
		
	}
	
	/**
	 * Converts a search reply. The total count and index are copied as values. The flat asset
	 * hits, the facets, the tags and the structured asset search results are each converted by
	 * their own array overloads, so any of them can be null in the copy when absent in the reply.
	 */
	public static SearchResultSO copy(com.ibm.ram.repository.web.ws.core.v72.SearchResultSO result)
	{
		
		SearchResultSO copy = null;
		
		if (result != null)
		{
		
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
	 * Private helper that converts structured asset search results in order. A null array gives
	 * null.
	 */
	private static AssetSearchResult[] copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetSearchResult[] assetSearchResults) {
		
		AssetSearchResult[] copy = null;
		if (assetSearchResults != null)
		{
			copy = new AssetSearchResult[assetSearchResults.length];
			
			for (int ac=0; ac<assetSearchResults.length; ac++)
			{
				copy[ac] = copy(assetSearchResults[ac]);
			}
		}
		else 
		{
			return copy;
		}
		return copy;
	}

	/**
	 * Converts one structured hit. The asset, the child asset result and the matching artifacts
	 * are converted through their overloads, and relevance is copied as a value.
	 */
	private static AssetSearchResult copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetSearchResult assetSearchResult) {
		AssetSearchResult copy = null;
		if (assetSearchResult != null)
		{
			copy = new AssetSearchResult();
			copy.setAsset(copy(assetSearchResult.getAsset()));
			copy.setChildAssetResult(copy(assetSearchResult.getChildAssetResult()));
			copy.setMatchingArtifacts(copy(assetSearchResult.getMatchingArtifacts()));
			copy.setRelevance(assetSearchResult.getRelevance());
		}
		return copy;
	}
	
	/**
	 * Converts the artifacts that matched inside one hit, in order. A null array gives null.
	 */
	private static ArtifactSearchResult[] copy(
			com.ibm.ram.repository.web.ws.core.v72.ArtifactSearchResult[] matchingArtifacts) {
		
		ArtifactSearchResult[] copy = null;
		if (matchingArtifacts != null)
		{
			copy = new ArtifactSearchResult[matchingArtifacts.length];
			
			for (int ac=0; ac<matchingArtifacts.length; ac++)
			{
				copy[ac] = copy(matchingArtifacts[ac]);
			}
		}
		else 
		{
			return copy;
		}
		return copy;
	}
	
	/**
	 * Only the artifact itself is converted. The matches value is passed straight through from the
	 * getter.
	 */
	private static ArtifactSearchResult copy(
			com.ibm.ram.repository.web.ws.core.v72.ArtifactSearchResult artifactSearchResult) {
		ArtifactSearchResult copy = null;
		if (artifactSearchResult != null)
		{
			copy  = new ArtifactSearchResult();
			copy.setArtifact(copy(artifactSearchResult.getArtifact()));
			copy.setMatches(artifactSearchResult.getMatches());
		}
		return copy;
	}
	
	/**
	 * Converts the facets of a search reply. Each element goes through the public single-facet
	 * converter.
	 */
	private static SearchFilter[] copy(com.ibm.ram.repository.web.ws.core.v72.SearchFilter[] facets)
	{
		SearchFilter[] copy = null;
		if (facets != null)
		{
			copy = new SearchFilter[facets.length];
			
			for (int fc=0; fc<facets.length; fc++)
			{
				copy[fc] = copy(facets[fc]);
			}
			
			return copy;
		}
		else
		{
			return copy;
		}
	}
	
	/**
	 * Copies a facet's display name and name, then converts its items. A facet whose item list is
	 * null gets a null item array rather than an empty one.
	 */
	public static SearchFilter copy(com.ibm.ram.repository.web.ws.core.v72.SearchFilter facet)
	{
		SearchFilter copy = null;

		if (facet != null)
		{
			copy = new SearchFilter();
			copy.setDisplayName(facet.getDisplayName());
			copy.setName(facet.getName());
			copy.setItems(copy(facet.getItems()));
		}
		
		return copy;
		
	}
	
	/**
	 * Converts a facet's items in order through the single-item converter. A null array gives
	 * null.
	 */
	private static SearchFilterItem[] copy(com.ibm.ram.repository.web.ws.core.v72.SearchFilterItem[] items)
	{
		SearchFilterItem[] copy = null;
		if (items != null)
		{
			copy = new SearchFilterItem[items.length];
			
			for (int fic=0; fic<items.length; fic++)
			{
				copy[fic] = copy(items[fic]);
			}
		}
		else
		{
			return copy;
		}
		
		return copy;
	}
	
	/**
	 * Copies the display name, count, filter name and item name of one facet item.
	 */
	private static SearchFilterItem copy(com.ibm.ram.repository.web.ws.core.v72.SearchFilterItem item)
	{
		SearchFilterItem copy = null;
		if (item != null)
		{
			copy = new SearchFilterItem();
			copy.setDisplayName(item.getDisplayName());
			copy.setCount(item.getCount());
			copy.setFilterName(item.getFilterName());
			copy.setItemName(item.getItemName());
		}
		return copy;
	}
	
	/**
	 * Client-to-service direction for facet selections. Each element is built inline rather than
	 * through a single-element converter, copying the facet name and item. The loop runs over the
	 * new array's length, which equals the source length.
	 */
	public static FacetSelectionSO[] copy(com.ibm.ram.internal.common.data.FacetSelectionSO[] facetSelection)
	{
		FacetSelectionSO[] copy = null;
		
		if (facetSelection != null)
		{
			copy = new FacetSelectionSO[facetSelection.length];
			
			for (int cc=0; cc<copy.length; cc++)
			{
				copy[cc] = new FacetSelectionSO();
				copy[cc].setFacetName(facetSelection[cc].getFacetName());
				copy[cc].setItem(facetSelection[cc].getItem());
			}
			
			return copy;
		}
		else
		{
			return copy;
		}
	}


	/**
	 * Copies the contact and status fields of a user: the anonymous, registered and
	 * repository-user flags, email, name, phone, uid and image URL.
	 */
	public static UserInformation copy(com.ibm.ram.repository.web.ws.core.v72.UserInformation user)
	{
		
		UserInformation copy = null;
		
		if (user != null)
		{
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
	 * Converts attribute definitions in order through the single attribute converter. A null array
	 * gives null.
	 */
	public static AssetAttributeSO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetAttributeSO[] allAttributes) {
		
		AssetAttributeSO[] copy = null;
		
		if (allAttributes != null)
		{
			copy = new AssetAttributeSO[allAttributes.length];
			
			for (int cc=0; cc<allAttributes.length; cc++)
			{
				copy[cc] = copy(allAttributes[cc]);
			}
			return copy;
		}
		else 
		{
			return copy;
		}
	}

	/**
	 * Copies one attribute definition. The valid values and configuration are passed through
	 * unconverted; the single and restricted settings are copied as booleans.
	 */
	public static AssetAttributeSO copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetAttributeSO attribute) {
		AssetAttributeSO copy = null;

		if (attribute != null)
		{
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
	 * Converts relationship types in order. A null array gives null.
	 */
	public static RelationshipType[] copy(
			com.ibm.ram.repository.web.ws.core.v72.RelationshipType[] types) {
		
		RelationshipType[] copy = null;
		
		if (types != null)
		{
			copy = new RelationshipType[types.length];
			
			for (int gc=0; gc<types.length; gc++)
			{
				copy[gc] = copy(types[gc]);
			}
			
			return copy;
		}
		else
		{
			return copy;
		}
	}

	/**
	 * Copies a relationship type's name, display name, reverse name and preferred-end flag.
	 */
	public static RelationshipType copy(
			com.ibm.ram.repository.web.ws.core.v72.RelationshipType type) {
		RelationshipType copy = null;
		
		if (type != null)
		{
			copy = new RelationshipType();
			
			copy.setName(type.getName());
			copy.setDisplayName(type.getDisplayName());
			copy.setPreferredEnd(type.isPreferredEnd());
			copy.setReverseName(type.getReverseName());
		}
		
		return copy;
	}

	/**
	 * Converts a user's subscriptions in order through the private single converter. A null array
	 * gives null.
	 */
	public static Subscription[] copy(
			com.ibm.ram.repository.web.ws.core.v72.Subscription[] mySubscriptions) {
		
		Subscription[] copy = null;
		
		if (mySubscriptions != null)
		{
			copy = new Subscription[mySubscriptions.length];
			
			for (int sc=0; sc<mySubscriptions.length; sc++)
			{
				copy[sc] = copy(mySubscriptions[sc]);
			}
			
			return copy;
		}
		else
		{
			return copy;
		}
	}

	/**
	 * Copies the subscription fields and converts the owning user with the service-to-client user
	 * converter. The parameters are passed through as is, and both the dbid and id are carried
	 * over.
	 */
	private static Subscription copy(
			com.ibm.ram.repository.web.ws.core.v72.Subscription subscription) {
		Subscription copy = null;
		if (subscription != null)
		{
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
     * Converts discussion topics in order. A null array gives null.
     */
    public static Topic[] copy(
    		com.ibm.ram.repository.web.ws.core.v72.Topic[] discussionTopics) {
    	Topic[] copy = null;
    	
    	if (discussionTopics != null)
    	{
    		copy = new Topic[discussionTopics.length];
    		
    		for (int tc=0; tc<copy.length; tc++)
    		{
    			copy[tc] = copy(discussionTopics[tc]);
    		}
    		
    		return copy;
    	}
		else
		{
			return copy;
		}
    }

	/**
	 * Fills the shared discussion fields first through the helper that copies description, dates,
	 * state, submitter and title, then sets the topic's own fields. The helper does not test its
	 * arguments for null, so it is only called after the null test here. Posts, and in turn each
	 * post's replies, are converted through their own overloads.
	 */
	public static Topic copy(
			com.ibm.ram.repository.web.ws.core.v72.Topic topic) {
		Topic copy = null;
		
		if (topic != null)
		{
			copy = new Topic();
			
			copy(copy, topic); //inherited discussion object
			
			copy.setAttachment(copy(topic.getAttachment()));
			copy.setForumID(topic.getForumID());
			copy.setId(topic.getId());
			copy.setPosts(copy(topic.getPosts()));
		}
		return copy;
	}
	
    /**
     * Converts posts in order through the single-post converter. A null array gives null.
     */
    public static Post[] copy(
    		com.ibm.ram.repository.web.ws.core.v72.Post[] discussionPosts) {
    	Post[] copy = null;
    	
    	if (discussionPosts != null)
    	{
    		copy = new Post[discussionPosts.length];
    		
    		for (int tc=0; tc<copy.length; tc++)
    		{
    			copy[tc] = copy(discussionPosts[tc]);
    		}
    		
    		return copy;
    	}
		else
		{
			return copy;
		}
    }	

	/**
	 * Uses the same shared discussion helper as topics and forums, then copies the post's own
	 * fields. The replyToPostID and topicID link the post to its parent by id without converting
	 * the parent. Replies go through the overload that matches their declared type.
	 */
	public static Post copy(
			com.ibm.ram.repository.web.ws.core.v72.Post post) {
		Post copy = null;
		
		if (post != null)
		{
			copy = new Post();
			
			copy(copy, post); //inherited discussion object
			
			copy.setAttachment(copy(post.getAttachment()));
			copy.setId(post.getId());
			copy.setReplies(copy(post.getReplies()));
			copy.setReplyToPostID(post.getReplyToPostID());
			copy.setTopicID(post.getTopicID());
		}
		return copy;
	}

	/**
	 * Converts an asset's tags in order. A null array gives null.
	 */
	public static AssetTag[] copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetTag[] assetTags) {
    	AssetTag[] copy = null;
    	
    	if (assetTags != null)
    	{
    		copy = new AssetTag[assetTags.length];
    		
    		for (int tc=0; tc<copy.length; tc++)
    		{
    			copy[tc] = copy(assetTags[tc]);
    		}
    		
    		return copy;
    	}
		else
		{
			return copy;
		}
	}

	/**
	 * Converts one tag. Its asset and owner go through their converters, and the canDelete flag,
	 * id, label and tag text are copied as values.
	 */
	private static AssetTag copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetTag tag) {
		AssetTag copy = null;
		
		if (tag != null)
		{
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
	 * Converts recent downloads in order. A null array gives null.
	 */
	public static RecentDownloadSO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.RecentDownloadSO[] myRecentDownloads) {
    	RecentDownloadSO[] copy = null;
    	
    	if (myRecentDownloads != null)
    	{
    		copy = new RecentDownloadSO[myRecentDownloads.length];
    		
    		for (int tc=0; tc<copy.length; tc++)
    		{
    			copy[tc] = copy(myRecentDownloads[tc]);
    		}
    		
    		return copy;
    	}
		else
		{
			return copy;
		}
	}

	/**
	 * Pairs the converted asset with the download timestamp copied as a value.
	 */
	private static RecentDownloadSO copy(
			com.ibm.ram.repository.web.ws.core.v72.RecentDownloadSO download) {
		RecentDownloadSO copy = null;
		
		if (download != null)
		{
			copy = new RecentDownloadSO();
			copy.setAsset(copy(download.getAsset()));
			copy.setTimestamp(download.getTimestamp());
		}
		return copy;
	}

	/**
	 * Copies a feedback entry: the anonymous flag, comment, id, rating and timestamp. The user
	 * goes through the service-to-client user converter.
	 */
	public static AssetFeedback copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetFeedback feedback) {
		AssetFeedback copy = null;
		
		if (feedback != null)
		{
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
	 * Converts an asset's ratings summary. The feedback list and the rating are converted
	 * separately, so either one can be null in the copy when it is null in the source, without
	 * affecting the other.
	 */
	public static AssetRatings copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetRatings assetRatings) {
		AssetRatings copy = null;
		
		if (assetRatings != null)
		{
			copy = new AssetRatings();
			
			copy.setFeedback(copy(assetRatings.getFeedback()));
			copy.setRating(copy(assetRatings.getRating()));
		}
		return copy;
	}

	/**
	 * Copies the rating value together with its count.
	 */
	private static AssetRating copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetRating rating) {
		AssetRating copy = null;

		if (rating != null)
		{
			copy  = new AssetRating();
			
			copy.setCount(rating.getCount());
			copy.setRating(rating.getRating());
		}
		
		return copy;
	}

	/**
	 * Private array form of the feedback converter. Order and length are kept, and a null array
	 * gives null.
	 */
	private static AssetFeedback[] copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetFeedback[] feedback) {
		AssetFeedback[] copy = null;
		
		if (feedback != null)
		{
			copy = new AssetFeedback[feedback.length];
			
			for (int tc=0; tc<copy.length; tc++)
			{
				copy[tc] = copy(feedback[tc]);
			}
			
			return copy;
		}
		else
		{
			return copy;
		}
	}
	
	/**
	 * Client-to-service subscription. It mirrors the opposite converter field for field, and the
	 * user goes through the private client-to-service user converter below.
	 */
	public static com.ibm.ram.repository.web.ws.core.v72.Subscription copy(Subscription subscription)
	{
		com.ibm.ram.repository.web.ws.core.v72.Subscription copy = null;
		
		if (subscription != null)
		{
			copy = new com.ibm.ram.repository.web.ws.core.v72.Subscription();
			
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
	 * Client-to-service user. It sets the same fields as the opposite converter apart from the
	 * image URL, which is not set here.
	 */
	private static com.ibm.ram.repository.web.ws.core.v72.UserInformation copy(
			UserInformation user) {
		com.ibm.ram.repository.web.ws.core.v72.UserInformation copy = null;

		if (user != null)
		{
			copy = new com.ibm.ram.repository.web.ws.core.v72.UserInformation();
			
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
	 * Converts asset permissions in order. A null array gives null.
	 */
	public static AssetPermissionSO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetPermissionSO[] assetPermissions) {

		AssetPermissionSO[] copy = null;
		
		if (assetPermissions != null)
		{
			copy = new AssetPermissionSO[assetPermissions.length];
			
			for (int ac=0; ac<copy.length; ac++)
			{
				copy[ac] = copy(assetPermissions[ac]);
			}
			
			return copy;
		}
		else
		{
			return copy;
		}
		
		
	}

	/**
	 * Copies which asset, version and user the permission applies to, then each allowed flag one
	 * at a time. A flag added to the service class appears in the copy only after its setter call
	 * is added here.
	 */
	private static AssetPermissionSO copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetPermissionSO permission) {
		AssetPermissionSO copy = null;
		
		if (permission != null)
		{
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
	 * Converts group permissions in order. A null array gives null.
	 */
	public static GroupPermissionSO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.GroupPermissionSO[] groupPermission) {

		GroupPermissionSO[] copy = null;
		
		if (groupPermission != null)
		{
			copy = new GroupPermissionSO[groupPermission.length];
			
			for (int ac=0; ac<copy.length; ac++)
			{
				copy[ac] = copy(groupPermission[ac]);
			}
			
			return copy;
		}
		else
		{
			return copy;
		}
		
	}
	/**
	 * Copies the create and admin flags and the group and user ids. The typesForCreate value is
	 * passed through unconverted.
	 */
	private static GroupPermissionSO copy(
			com.ibm.ram.repository.web.ws.core.v72.GroupPermissionSO permission) {
		
		GroupPermissionSO copy = null;
		
		if (permission != null)
		{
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
	 * Converts tasks in order through the public single-task converter. A null array gives null.
	 */
	public static TaskSO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.TaskSO[] myOriginatedToDos) {

		TaskSO[] copy = null;
		
		if (myOriginatedToDos != null)
		{
			copy = new TaskSO[myOriginatedToDos.length];
			
			for (int ac=0; ac<copy.length; ac++)
			{
				copy[ac] = copy(myOriginatedToDos[ac]);
			}
			
			return copy;
		}
		else
		{
			return copy;
		}	
		
	}

	/**
	 * Copies a task's times, link, description, type and completion comment. The target users go
	 * through the user array converter, and the origin goes through the overload that matches its
	 * declared type.
	 */
	public static TaskSO copy(
			com.ibm.ram.repository.web.ws.core.v72.TaskSO todo) {
		TaskSO copy = null;
		if (todo != null)
		{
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
	 * Copies each query, sort, activity, subscription, search flag, entitlement, category access,
	 * email format, sharing type and unit value from the service constants object into the
	 * Constants class of this package. The list is explicit, so a value added to the service class
	 * reaches the copy only after a setter call is added here.
	 */
	public static Constants copy(
			com.ibm.ram.repository.web.ws.core.v72.Constants constants) {
		Constants copy = null;
		
		if (constants != null)
		{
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
	 * Client-to-service identification: copies the GUID, version and pending flag. The parameter
	 * uses its full package name to keep it apart from the imported web-service class of the same
	 * simple name, which is the return type.
	 */
	public static AssetIdentification copy(
			com.ibm.ram.common.data.AssetIdentification asset) {
		AssetIdentification copy = null;
		
		if (asset != null)
		{
			copy = new AssetIdentification();
			
			copy.setGUID(asset.getGUID());
			copy.setVersion(asset.getVersion());
			copy.setPendingAsset(asset.isPendingAsset());
			
		}
		return copy;
	}
	
	/**
	 * Service-to-client identification. It copies the same three fields as the converter above, so
	 * a round trip keeps the GUID, version and pending flag.
	 */
	public static com.ibm.ram.common.data.AssetIdentification copy(
			AssetIdentification asset) {
		com.ibm.ram.common.data.AssetIdentification copy = null;
		
		if (asset != null)
		{
			copy = new com.ibm.ram.common.data.AssetIdentification();
			
			copy.setGUID(asset.getGUID());
			copy.setVersion(asset.getVersion());
			copy.setPendingAsset(asset.isPendingAsset());
		}
		return copy;
	}

	/**
	 * Array form of the client-to-service identification converter. A null array gives null, and
	 * element order is kept.
	 */
	public static AssetIdentification[] copy(
			com.ibm.ram.common.data.AssetIdentification[] assets) {
		
		AssetIdentification[] copy = null;
		
		if (assets != null)
		{
			copy = new AssetIdentification[assets.length];
			
			for (int ac=0; ac<assets.length; ac++)
			{
				copy[ac] = copy(assets[ac]);
			}
		}
		else
		{
			return copy;
		}
		
		return copy;
		
	}

	/**
	 * Rebuilds a service fault as the client exception. Only the asset id, asset version and
	 * message are passed to its constructor.
	 */
	public static AssetNotFoundException copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
		
		AssetNotFoundException copy = null;
		
		if (e != null)
		{
			copy = new AssetNotFoundException(e.getAssetID(), e.getAssetVersion(), e.getMessage());
		}
		
		return copy;
		
	}

	/**
	 * Rebuilds a locked-asset fault from its asset id, version and message, in the same way as the
	 * not-found converter above.
	 */
	public static AssetLockedException copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetLockedException e) {
		
		AssetLockedException copy = null;
		
		if (e != null)
		{
			copy = new AssetLockedException(e.getAssetID(), e.getAssetVersion(), e.getMessage());
		}
		
		return copy;
	}

	/**
	 * Rebuilds a text-length fault from its message alone.
	 */
	public static InvalidTextLengthException copy(
			com.ibm.ram.repository.web.ws.core.v72.InvalidTextLengthException e) {
		
		InvalidTextLengthException copy = null;
		
		if (e != null) 
		{
			copy = new InvalidTextLengthException(e.getMessage());
		}
		
		return copy;
	}

	/**
	 * Rebuilds a rating fault from the rejected rating and the message.
	 */
	public static InvalidRatingException copy(
			com.ibm.ram.repository.web.ws.core.v72.InvalidRatingException e) {
		
		InvalidRatingException copy = null;
		
		if (e != null)
		{
			copy = new InvalidRatingException(e.getRating(), e.getMessage());
		}
		
		return copy;
	}

	/**
	 * Rebuilds a resource-group fault from the group id and message.
	 */
	public static ResourceGroupNotFoundException copy(
			com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException e) {
		
		ResourceGroupNotFoundException copy = null;
		
		if (e != null)
		{
			copy = new ResourceGroupNotFoundException(e.getId(), e.getMessage());
		}
		
		return copy;
		
	}

	/**
	 * Rebuilds a query fault. The invalid facet selection is first converted back to the internal
	 * form by the private helper below, then passed with the message.
	 */
	public static InvalidQueryException copy(
			com.ibm.ram.repository.web.ws.core.v72.InvalidQueryException e) {
		
		InvalidQueryException copy = null;
		
		if (e != null)
		{
			copy = new InvalidQueryException(copy(e.getInvalidFacetSelection()), e.getMessage());

		}
		
		return copy;
	}
	
	/**
	 * Service-to-internal facet selection, called by the query-fault converter above. It copies
	 * the facet name and item.
	 */
	private static com.ibm.ram.internal.common.data.FacetSelectionSO copy(
			FacetSelectionSO selection)
	{
		com.ibm.ram.internal.common.data.FacetSelectionSO copy = null;
		
		if (selection != null)
		{
			copy = new com.ibm.ram.internal.common.data.FacetSelectionSO();
			copy.setFacetName(selection.getFacetName());
			copy.setItem(selection.getItem());
		}
		return copy;
	}

	/**
	 * Converts search hits in order through the private single converter. A null array gives null.
	 */
	public static SearchAssetInformationSO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.SearchAssetInformationSO[] assets) {
		
		SearchAssetInformationSO[] copy = null;
		
		if (assets != null)
		{
			copy = new SearchAssetInformationSO[assets.length];
			
			for (int ac=0; ac<assets.length; ac++)
			{
				copy[ac] = copy(assets[ac]);
			}
		}
		else
		{
			return copy;
		}
		return copy;
	}

	/**
	 * Converts one search hit. The relevance, rating, names, state, version, type, management
	 * style and submitter are copied as values; the detail and download flags are copied as
	 * booleans. Matching artifacts, matching discussions, child assets, submission links and
	 * identifications each go through their own overloads.
	 */
	private static SearchAssetInformationSO copy(
			com.ibm.ram.repository.web.ws.core.v72.SearchAssetInformationSO information) {
		
		SearchAssetInformationSO copy = null;
		
		if (information != null)
		{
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
			copy.setPendingAssetId(copy(information.getPendingAssetId()));
			copy.setMainAssetId(copy(information.getMainAssetId()));
		}
		
		return copy;
	}
	
	/**
	 * Unlike the other array converters, an empty source array also gives null here, because the
	 * length test sends empty and null input down the same branch. For example, a zero-length
	 * array returns null, while a one-element array returns a one-element array.
	 */
	private static ArtifactInformationSO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.ArtifactInformationSO[] artifactInfos) {
		
		ArtifactInformationSO[] copy = null;
		if (artifactInfos != null && artifactInfos.length > 0)
		{
			copy = new ArtifactInformationSO[artifactInfos.length];
			
			for (int i=0; i<copy.length; i++)
			{
				copy[i] = copy(artifactInfos[i]);
			}
			return copy;
		} 
		else
		{
			return copy;
		}
		
	}

	/**
	 * Copies an artifact summary's creation date, genre, label, name, path, primary type, size and
	 * type, and converts its reference.
	 */
	private static ArtifactInformationSO copy(
			com.ibm.ram.repository.web.ws.core.v72.ArtifactInformationSO artifactInfo) {
		
		ArtifactInformationSO copy = null;
		
		if (artifactInfo != null)
		{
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
	 * Copies a reference's description, kind and value into a new client ArtifactReference.
	 */
	private static ArtifactReference copy(
			com.ibm.ram.repository.web.ws.core.v72.ArtifactReference reference) {
		
		ArtifactReference copy = null;
		
		if (reference != null)
		{
			copy = new ArtifactReference();
			
			copy.setDescription(reference.getDescription());
			copy.setKind(reference.getKind());
			copy.setValue(reference.getValue());
		}
		return copy;
	}

	/**
	 * Converts matching discussion entries in order. A null array gives null.
	 */
	private static SearchDiscussionInformationSO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.SearchDiscussionInformationSO[] matchingPosts) {
		
		SearchDiscussionInformationSO[] copy = null;
		
		if (matchingPosts != null)
		{
			copy = new SearchDiscussionInformationSO[matchingPosts.length];
			
			for (int pc=0; pc<copy.length; pc++)
			{
				copy[pc] = copy(matchingPosts[pc]);
			}
		}
		else
		{
			return copy;
		}
		
		return copy;
	}

	/**
	 * Copies which of forum, topic or post the entry is, using three separate flags, together with
	 * the matching ids, names and display message.
	 */
	private static SearchDiscussionInformationSO copy(
			com.ibm.ram.repository.web.ws.core.v72.SearchDiscussionInformationSO information) {
		SearchDiscussionInformationSO copy = null;
				
		if (information != null)
		{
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
	 * Converts artifacts in order. It is also called by the single-artifact converter for a
	 * folder's children, which makes the two methods recursive.
	 */
	private static Artifact[] copy(
			com.ibm.ram.repository.web.ws.core.v72.Artifact[] artifacts) {
		
		Artifact[] copy = null;
		
		if (artifacts != null)
		{
			copy = new Artifact[artifacts.length];
			
			for (int ac=0; ac<artifacts.length; ac++)
			{
				copy[ac] = copy(artifacts[ac]);			
			}
		}
		else
		{
			return copy;
		}
		
		return copy;
	}

	/**
	 * Chooses the client class from the artifact's type string: "folder" gives a FolderArtifact,
	 * and any other value gives a plain Artifact. For a folder whose service object is a
	 * FolderArtifact, the children go through the array converter, which calls back into this
	 * method, so nested folders are copied to any depth. A folder whose service object is not a
	 * FolderArtifact gets a FolderArtifact with no children set.
	 */
	private static Artifact copy(
			com.ibm.ram.repository.web.ws.core.v72.Artifact artifact) {
		
		Artifact copy = null;
		
		if (artifact != null)
		{
			
			copy = new Artifact();
			
			// equals is called on the literal, so a null type falls through to the last branch
			// without throwing.
			if ("folder".equals(artifact.getType()))
			{
				copy = new FolderArtifact();
				
				if (artifact instanceof com.ibm.ram.repository.web.ws.core.v72.FolderArtifact)
				{  
					com.ibm.ram.repository.web.ws.core.v72.Artifact[] childrenArtifacts = ((com.ibm.ram.repository.web.ws.core.v72.FolderArtifact)artifact).getChildren();
					((FolderArtifact)copy).setChildren(copy(childrenArtifacts));
				}
			}
			else if ("url".equals(artifact.getType()))
			{
				// url artifacts keep the plain Artifact created above
			}
			else
			{
				// Any other type, including null, gets a fresh plain Artifact.
				copy = new Artifact();
			}
			

			// The common fields are set only after the class has been chosen. If they were set
			// earlier, they would be lost when copy is replaced by a new object above.
			copy.setName(artifact.getName());
			copy.setType(artifact.getType());

			copy.setCreationDate(artifact.getCreationDate());
			copy.setLabel(artifact.getLabel());
			copy.setPath(artifact.getPath());
			copy.setReference(copy(artifact.getReference()));
			copy.setSize(artifact.getSize());
			copy.setChecksum(artifact.getChecksum());
		}

		return copy;
	}

	/**
	 * Copies the download and browse counts, times, rank, average for the type and number of
	 * assets as values, and converts the per-search metrics through the private array converter.
	 */
	public static AssetMetricsSO copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetMetricsSO assetMetrics) {
		
		AssetMetricsSO copy = null;
		
		if (assetMetrics != null)
		{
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
	 * Converts search metrics in order. A null array gives null.
	 */
	private static AssetSearchMetricSO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetSearchMetricSO[] searchMetrics) {
		AssetSearchMetricSO[] copy = null;
		
		if (searchMetrics != null)
		{
			copy = new AssetSearchMetricSO[searchMetrics.length];
			
			for (int cc=0; cc<copy.length; cc++)
			{
				copy[cc] = copy(searchMetrics[cc]);
			}
		}
		else
		{
			return copy;
		}
		
		return copy;
	}

	/**
	 * Copies the download count, search count, facets and terms. The facets and terms are passed
	 * through unconverted.
	 */
	private static AssetSearchMetricSO copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetSearchMetricSO metric) {
		AssetSearchMetricSO copy = null;
		
		if (metric != null)
		{
			copy = new  AssetSearchMetricSO();
			copy.setDownloadCount(metric.getDownloadCount());
			copy.setFacets(metric.getFacets());
			copy.setSearchCount(metric.getSearchCount());
			copy.setTerms(metric.getTerms());
		}
		return copy;
	}

	/**
	 * Converts asset events in order. A null array gives null.
	 */
	public static AssetEventSO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetEventSO[] assetEvents) {
		
		AssetEventSO[] copy = null;
		
		if (assetEvents != null)
		{
			copy = new AssetEventSO[assetEvents.length];
			
			for (int cc=0; cc<copy.length; cc++)
			{
				copy[cc] = copy(assetEvents[cc]);
			}
		}
		else
		{
			return copy;
		}	
		
		return copy;
	}

	/**
	 * Copies the event's category, time, descriptions, title and type id, and converts the author
	 * through the overload that matches its declared type.
	 */
	private static AssetEventSO copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetEventSO event) {
		AssetEventSO copy = null;
		
		if (event != null)
		{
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
	 * Converts activities in order through the public single converter. A null array gives null.
	 */
	public static ActivitySO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.ActivitySO[] activities) {
		
		ActivitySO[] copy = null;
		
		if (activities != null)
		{
			copy = new ActivitySO[activities.length];
			
			for (int ac=0; ac<activities.length; ac++)
			{
				copy[ac] = copy(activities[ac]);
			}
		}
		else
		{
			return copy;
		}
		
		return copy;
	}

	/**
	 * Copies an activity's name, target, URL, timestamp and data fields. The user goes through its
	 * converter, and the collision count is carried over.
	 */
	public static ActivitySO copy(
			com.ibm.ram.repository.web.ws.core.v72.ActivitySO activity) {
		
		ActivitySO copy = null;
		
		if (activity != null)
		{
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
	 * Converts a personal summary. Each recent list (assets to review, downloads, subscriptions,
	 * tasks, updated assets) and the tags go through their own array converters, while the three
	 * totals are copied as numbers.
	 */
	public static MyInformationSO copy(
			com.ibm.ram.repository.web.ws.core.v72.MyInformationSO myInformation) {
		
		MyInformationSO copy = null;
		
		if (myInformation != null)
		{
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
	 * Rebuilds an entitlement fault from the user id, community id and entitlement message. It
	 * uses getEntitlementMessage rather than getMessage.
	 */
	public static EntitlementException copy(
			com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
		EntitlementException copy = null;
		
		if (e != null)
		{
			copy = new EntitlementException(e.getUserID(), e.getCommunityID(), e.getEntitlementMessage());
		}
		
		return copy;
	}

	/**
	 * Rebuilds an asset-type fault. The constructor takes the message first and the URI second.
	 */
	public static AssetTypeNotFoundException copy(
			com.ibm.ram.repository.web.ws.core.v72.AssetTypeNotFoundException e) {
		
		AssetTypeNotFoundException copy = null;
		
		if (e != null)
		{
			copy = new AssetTypeNotFoundException(e.getMessage(), e.getUri());
		}
		
		return copy;
	}

	/**
	 * Rebuilds a parse fault from its message alone.
	 */
	public static ParseException copy(
			com.ibm.ram.repository.web.ws.core.v72.ParseException e) {
		
		ParseException copy = null;
		
		if (e != null)
		{
			copy = new ParseException(e.getMessage());
		}
		
		return copy;
	}

	/**
	 * Fills the shared discussion fields through the helper, then copies the forum id and converts
	 * its topics, which converts their posts in turn.
	 */
	public static Forum copy(
			com.ibm.ram.repository.web.ws.core.v72.Forum forum) {
		
		Forum copy = null;
		
		if (forum != null)
		{
			copy = new Forum();
			
			copy(copy, forum);

			copy.setId(forum.getId());
			copy.setTopics(copy(forum.getTopics()));
		}
		
		return copy;
	}

	/**
	 * Converts forums in order. A null array gives null.
	 */
	public static Forum[] copy(
			com.ibm.ram.repository.web.ws.core.v72.Forum[] forums) {
		
		Forum[] copy = null;
		
		if (forums != null)
		{
			copy = new Forum[forums.length];
			
			for(int tc=0; tc<copy.length; tc++)
			{
				copy[tc] = copy(forums[tc]);
			}
		}
		else
		{
			return copy;
		}
	
		return copy;
	}

	/**
	 * Copies the fields shared by forums, topics and posts into a target that has already been
	 * created. Unlike the other converters it does not test either argument, so both must be
	 * non-null; each caller invokes it only after its own null check. The submitter goes through
	 * the user converter.
	 */
	private static void copy(DiscussionObject copy,
			com.ibm.ram.repository.web.ws.core.v72.DiscussionObject src) {

		copy.setDescription(src.getDescription());
		copy.setLastUpdatedDate(src.getLastUpdatedDate());
		copy.setState(src.getState());
		copy.setSubmissionDate(src.getSubmissionDate());
		copy.setSubmitter(copy(src.getSubmitter()));
		copy.setTitle(src.getTitle());
	}

	/**
	 * Copies an attachment's description, id and name, along with the post and topic ids it
	 * belongs to.
	 */
	private static Attachment copy(
			com.ibm.ram.repository.web.ws.core.v72.Attachment attachment) {
		
		Attachment copy = null;
		
		if (attachment != null)
		{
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
	 * Rebuilds the general fault from getMessage1 and the license-available flag.
	 */
	public static RAMException copy(
			com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
		RAMException copy = null;
		if (e !=null)
		{
			copy = new RAMException(e.getMessage1(), e.isLicenseAvailable());
		}
		return copy;
	}

	/**
	 * Client-to-service array of users. Each element goes through the private client-to-service
	 * user converter, so the image URL is not carried across.
	 */
	public static com.ibm.ram.repository.web.ws.core.v72.UserInformation[] copy(
			UserInformation[] newOwners) {
		
		com.ibm.ram.repository.web.ws.core.v72.UserInformation[] copy = null;
		
		if (newOwners !=null)
		{
			copy = new com.ibm.ram.repository.web.ws.core.v72.UserInformation[newOwners.length];
			
			for (int uc=0; uc<newOwners.length; uc++)
			{
				copy[uc] = copy(newOwners[uc]);
			}
			
		}
		else
		{
			return copy;
		}
		return copy;
	}

	/**
	 * Client-to-service array of community relationships. The parameter names the internal class
	 * with its full package, and the elements go through the single converter below.
	 */
	public static AssetTypeCommunityRelationshipSO[] copy(
			com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO[] communityRelationships) {
		
		AssetTypeCommunityRelationshipSO[] copy = null;
		
		if (communityRelationships != null)
		{
			copy = new AssetTypeCommunityRelationshipSO[communityRelationships.length];
			
			for (int tc=0; tc<copy.length; tc++)
			{
				copy[tc] = copy(communityRelationships[tc]);
			}
		}
		else
		{
			return copy;
		}
		
		return copy;
	}

	/**
	 * Opposite of the relationship converter near the top. It copies the ids, configuration,
	 * description, local flag and collision count, and sends the community and master asset type
	 * through the overloads that match their declared types.
	 */
	public static AssetTypeCommunityRelationshipSO copy(
			com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO assetTypeCommunityRelationshipImpl) {
		
		AssetTypeCommunityRelationshipSO copy = null;
		
		if (assetTypeCommunityRelationshipImpl != null)
		{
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
	 * Converts category schemas in order. A null array gives null.
	 */
	public static CategorySchemaSO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.CategorySchemaSO[] categorySchemas) {
		
		CategorySchemaSO[] copy = null;
		
		if (categorySchemas != null)
		{
			copy = new CategorySchemaSO[categorySchemas.length];
			
			for (int tc=0; tc<copy.length; tc++)
			{
				copy[tc] = copy(categorySchemas[tc]);
			}
		}
		else
		{
			return copy;
		}
		return copy;
	}

	/**
	 * Converts the schema's category tree, copies the name and URI, and passes the community IDs
	 * and sharing type through unconverted.
	 */
	private static CategorySchemaSO copy(
			com.ibm.ram.repository.web.ws.core.v72.CategorySchemaSO categorySchemaImpl) {
		
		CategorySchemaSO copy = null;
		
		if (categorySchemaImpl != null)
		{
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
	 * The call qualified with the class name resolves the same way an unqualified one would,
	 * picking the single-category overload from the argument type.
	 */
	private static Category[] copy(
			com.ibm.ram.repository.web.ws.core.v72.Category[] categories) {
		
		Category[] copy = null;
		
		if (categories != null)
		{
			copy = new Category[categories.length];
			
			for (int tc=0; tc<copy.length; tc++)
			{
				copy[tc] = Utilitiesv72.copy(categories[tc]);
			}
		}
		else
		{
			return copy;
		}
		
		return copy;
	}

	/**
	 * Copies the category name and converts its subcategories, which starts the recursive tree
	 * copy.
	 */
	private static Category copy(
			com.ibm.ram.repository.web.ws.core.v72.Category categoryImpl) {
		
		Category copy = null;
		
		if (categoryImpl != null)
		{
			copy = new Category();
			
			copy.setName(categoryImpl.getName());
			copy.setSubCategories(copy(categoryImpl.getSubCategories()));
		}
		
		return copy; 
	}

	/**
	 * Converts one level of subcategories in order. A null array gives null, which ends the
	 * recursion at a leaf.
	 */
	private static SubCategory[] copy(
			com.ibm.ram.repository.web.ws.core.v72.SubCategory[] subCategories) {
		
		SubCategory[] copy = null;
		
		if (subCategories != null)
		{
			copy = new SubCategory[subCategories.length];
			
			for (int tc=0; tc<copy.length; tc++)
			{
				copy[tc] = copy(subCategories[tc]);
			}
		}
		else
		{
			return copy;
		}
		
		
		return copy;
	}

	/**
	 * Each subcategory converts its own subcategory array, so a tree of any depth is copied
	 * top-down. For example, a category with one subcategory that has two children gives the same
	 * shape in the copy.
	 */
	private static SubCategory copy(
			com.ibm.ram.repository.web.ws.core.v72.SubCategory subCategoryImpl) {
		
		SubCategory copy = null;
		
		if (subCategoryImpl != null)
		{
			copy = new SubCategory();
			
			copy.setName(subCategoryImpl.getName());
			copy.setSubCategories(copy(subCategoryImpl.getSubCategories()));
		}
		
		
		return copy;
		
	}

	/**
	 * Converts the role's community, and copies the description, id, name, type and test data. The
	 * entitlements, user group ids and user ids are passed through unconverted.
	 */
	public static RoleSO copy(
			com.ibm.ram.repository.web.ws.core.v72.RoleSO createRole) {
		
		RoleSO copy = null;
		
		if (createRole != null)
		{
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
	 * Converts roles in order through the single role converter. A null array gives null.
	 */
	public static RoleSO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.RoleSO[] createRoles) {
		
		RoleSO[] copy = null;
		
		if (createRoles != null)
		{
			copy = new RoleSO[createRoles.length];
			
			for (int tc=0; tc<copy.length; tc++)
			{
				copy[tc] = copy(createRoles[tc]);
			}
		}
		else
		{
			return copy;
		}
		
		return copy;
	}

	/**
	 * Converts user groups in order. A null array gives null.
	 */
	public static UserGroupSO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.UserGroupSO[] userGroups) {
		
		UserGroupSO[] copy = null;
		
		if (userGroups != null)
		{
			copy = new UserGroupSO[userGroups.length];
			
			for (int tc=0; tc<copy.length; tc++)
			{
				copy[tc] = copy(userGroups[tc]);
			}
		}
		else
		{
			return copy;
		}
		
		return copy;
		
	}

	/**
	 * Converts the group's community and its users, and copies the description, id and name.
	 */
	public static UserGroupSO copy(
			com.ibm.ram.repository.web.ws.core.v72.UserGroupSO userGroup) {
		
		UserGroupSO copy = null;
		
		if (userGroup != null)
		{
			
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
	 * Client-to-service array of community asset types. Each element goes through the single
	 * converter below, and a null array gives null.
	 */
	public static CommunityAssetType[] copy(
			com.ibm.ram.common.data.CommunityAssetType[] createRoles) {
		
		CommunityAssetType[] copy = null;
		
		if (createRoles != null)
		{
			copy = new CommunityAssetType[createRoles.length];
			
			for (int tc=0; tc<copy.length; tc++)
			{
				copy[tc] = copy(createRoles[tc]);
			}
		}
		else
		{
			return copy;
		}
		
		return copy;
	}

	/**
	 * Copies a community asset type to the service form. The community and master asset type go
	 * through their client-to-service overloads, and the configuration, description and local flag
	 * are copied as values.
	 */
	public static CommunityAssetType copy(
			com.ibm.ram.common.data.CommunityAssetType communityAssetType) {
		
		CommunityAssetType copy = null;
		
		if (communityAssetType != null)
		{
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
	 * Client-to-service asset type. It copies only the id, name, description and URI.
	 */
	public static AssetType copy(com.ibm.ram.common.data.AssetType type) {
		
		AssetType copy = null;
		
		if (type != null)
		{
			copy = new AssetType();
			
			copy.setId(type.getId());
			copy.setName(type.getName());
			copy.setDescription(type.getDescription());
			copy.setURI(type.getURI());			
		}
		
		return copy;
		
	}
	
	/**
	 * Service-to-client asset type. It copies the same four fields as the converter above, so a
	 * round trip keeps them.
	 */
	public static com.ibm.ram.common.data.AssetType copy(AssetType type) {
		
		com.ibm.ram.common.data.AssetType copy = null;
		
		if (type != null)
		{
			copy = new com.ibm.ram.common.data.AssetType();
			
			copy.setId(type.getId());
			copy.setName(type.getName());
			copy.setDescription(type.getDescription());
			copy.setURI(type.getURI());			
		}
		
		return copy;
		
	}

	/**
	 * Service-to-client array of community asset types. Order is kept, and a null array gives
	 * null.
	 */
	public static com.ibm.ram.common.data.CommunityAssetType[] copy(
			CommunityAssetType[] types) {
		
		com.ibm.ram.common.data.CommunityAssetType[] copy = null;
		
		if (types != null)
		{
			copy = new com.ibm.ram.common.data.CommunityAssetType[types.length];
			
			for (int tc=0; tc<copy.length; tc++)
			{
				copy[tc] = copy(types[tc]);
			}
		}
		else
		{
			return copy;
		}
		
		return copy;
	}

	/**
	 * Service-to-client community asset type. It mirrors the client-to-service converter above.
	 */
	public static com.ibm.ram.common.data.CommunityAssetType copy(
			CommunityAssetType type) {
		
		com.ibm.ram.common.data.CommunityAssetType copy = null;
		
		if (type != null)
		{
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
	 * Copies the more flag and converts the user array through the service-to-client user
	 * converter.
	 */
	public static UserSearchResultSO copy(
			com.ibm.ram.repository.web.ws.core.v72.UserSearchResultSO users) {
		
		UserSearchResultSO copy = null;
		
		if (users != null)
		{
			copy = new UserSearchResultSO();
			
			copy.setMore(users.isMore());
			copy.setUsers(copy(users.getUsers()));
			
		}
		
		return copy;
	}

	/**
	 * Converts libraries in order through the private single converter. A null array gives null.
	 */
	public static LibrarySO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.LibrarySO[] libraries) {
		
		LibrarySO[] copy = null;
		
		if (libraries != null)
		{
			copy = new LibrarySO[libraries.length];
			
			for (int tc=0; tc<copy.length; tc++)
			{
				copy[tc] = copy(libraries[tc]);
			}
		}
		else
		{
			return copy;
		}
		
		return copy;
	}

	/**
	 * Converts a library together with its five entry arrays (attributes, assets, relationships,
	 * asset types and category schemas), then copies its description, GUID, flags, modified time,
	 * name and version.
	 */
	private static LibrarySO copy(
			com.ibm.ram.repository.web.ws.core.v72.LibrarySO librarySO) {
		
		LibrarySO copy = null;
		
		if (librarySO != null)
		{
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
	 * Converts category-schema entries in order. A null array gives null.
	 */
	private static LibraryCategorySchemaEntrySO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.LibraryCategorySchemaEntrySO[] categorySchemaEntries) {
		
		LibraryCategorySchemaEntrySO[] copy = null;
		
		if (categorySchemaEntries != null)
		{
			copy = new LibraryCategorySchemaEntrySO[categorySchemaEntries.length];
			
			for (int tc=0; tc<copy.length; tc++)
			{
				copy[tc] = copy(categorySchemaEntries[tc]);
			}
		}
		else 
		{
			return copy;
		}
		
		return copy;
	}

	/**
	 * Copies the shared entry state (deleted, loaded, modified, modified time, name) plus the
	 * schema URI.
	 */
	private static LibraryCategorySchemaEntrySO copy(
			com.ibm.ram.repository.web.ws.core.v72.LibraryCategorySchemaEntrySO libraryCategorySchemaEntrySO) {
		
		LibraryCategorySchemaEntrySO copy = null;
		
		if (libraryCategorySchemaEntrySO != null)
		{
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
	 * Converts asset-type entries in order. A null array gives null.
	 */
	private static LibraryAssetTypeEntrySO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.LibraryAssetTypeEntrySO[] assetTypeEntries) {
		
		LibraryAssetTypeEntrySO[] copy = null;
		
		if (assetTypeEntries != null)
		{
			copy = new LibraryAssetTypeEntrySO[assetTypeEntries.length];
			
			for (int tc=0; tc<copy.length; tc++)
			{
				copy[tc] = copy(assetTypeEntries[tc]);
			}
		}
		else
		{
			return copy;
		}
		
		
		return copy;
	}

	/**
	 * Copies the shared entry state plus the loaded URI.
	 */
	private static LibraryAssetTypeEntrySO copy(
			com.ibm.ram.repository.web.ws.core.v72.LibraryAssetTypeEntrySO libraryAssetTypeEntrySO) {
		LibraryAssetTypeEntrySO copy = null;
		
		if (libraryAssetTypeEntrySO != null)
		{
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
	 * Converts relationship entries in order. A null array gives null.
	 */
	private static LibraryAssetRelationshipEntrySO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.LibraryAssetRelationshipEntrySO[] assetRelationshipEntries) {
		
		LibraryAssetRelationshipEntrySO[] copy = null;
		
		if (assetRelationshipEntries != null)
		{
			copy = new LibraryAssetRelationshipEntrySO[assetRelationshipEntries.length];
			
			for (int tc=0; tc<copy.length; tc++)
			{
				copy[tc] = copy(assetRelationshipEntries[tc]);
			}
		}
		else
		{
			return copy;
		}
		
		return copy;
	}

	/**
	 * Copies the shared entry state plus the reverse name.
	 */
	private static LibraryAssetRelationshipEntrySO copy(
			com.ibm.ram.repository.web.ws.core.v72.LibraryAssetRelationshipEntrySO libraryAssetRelationshipEntrySO) {
		
		LibraryAssetRelationshipEntrySO copy = null;
		
		if (libraryAssetRelationshipEntrySO != null)
		{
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
	 * Converts asset entries in order. A null array gives null.
	 */
	private static LibraryAssetEntrySO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.LibraryAssetEntrySO[] assetEntries) {

		LibraryAssetEntrySO[] copy = null;
		
		if (assetEntries != null)
		{
			copy = new LibraryAssetEntrySO[assetEntries.length];
			
			for (int tc=0; tc<copy.length; tc++)
			{
				copy[tc] = copy(assetEntries[tc]);
			}
		}
		else
		{
			return copy;
		}
		
		return copy;

	}

	/**
	 * Copies the shared entry state plus the asset ID and asset version that identify the entry's
	 * asset.
	 */
	private static LibraryAssetEntrySO copy(
			com.ibm.ram.repository.web.ws.core.v72.LibraryAssetEntrySO libraryAssetEntrySO) {
		LibraryAssetEntrySO copy = null;
		
		if (libraryAssetEntrySO != null)
		{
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
	 * Converts attribute entries in order. A null array gives null.
	 */
	private static LibraryAssetAttributeEntrySO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.LibraryAssetAttributeEntrySO[] assetAttributeEntries) {
		LibraryAssetAttributeEntrySO[] copy = null;
		
		if (assetAttributeEntries != null)
		{
			copy = new LibraryAssetAttributeEntrySO[assetAttributeEntries.length];
			
			for (int tc=0; tc<copy.length; tc++)
			{
				copy[tc] = copy(assetAttributeEntries[tc]);
			}
			
		}
		else
		{
			return copy;
		}
		
		
		return copy;
	}

	/**
	 * Copies the shared entry state plus the attribute URI.
	 */
	private static LibraryAssetAttributeEntrySO copy(
			com.ibm.ram.repository.web.ws.core.v72.LibraryAssetAttributeEntrySO libraryAssetAttributeEntrySO) {

		LibraryAssetAttributeEntrySO copy = null;
		
		if (libraryAssetAttributeEntrySO != null)
		{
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
	 * Converts library summaries in order. A null array gives null.
	 */
	public static LibraryInformationSO[] copy(
			com.ibm.ram.repository.web.ws.core.v72.LibraryInformationSO[] libraryInformations) {
		
		LibraryInformationSO[] copy = null;
		
		if (libraryInformations != null)
		{
			copy = new LibraryInformationSO[libraryInformations.length];
			
			for (int tc=0; tc<copy.length; tc++)
			{
				copy[tc] = copy(libraryInformations[tc]);
			}
		}
		else
		{
			return copy;
		}
		
		return copy;
	}

	/**
	 * Copies a library summary's loaded, modified and enabled flags, modified time, name,
	 * description, GUID and version. No entry arrays are converted here.
	 */
	private static LibraryInformationSO copy(
			com.ibm.ram.repository.web.ws.core.v72.LibraryInformationSO libraryInformationSO) {

		LibraryInformationSO copy = null;

		if (libraryInformationSO != null)
		{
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
