/*
 * Converts data objects between the v71 web service types and the repository's common and internal
 * data types. Most conversions run inward from the service types, and a few overloads run outward.
 * Every conversion is a static overload named copy, so the compiler picks the target from the
 * argument's declared type; changing a getter's declared type can silently send a call to a
 * different overload. Array overloads return null for null input and otherwise fill a new array of
 * the same length by calling the single-object overload on each slot; one of them also returns
 * null for an empty array. Nested objects are converted by recursive calls, so one call on an
 * asset or a search result walks its whole object graph, and the class holds no state.
 */
package com.ibm.ram.internal.access.ws;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.ArtifactReference;
import com.ibm.ram.common.data.ArtifactSearchResult;
import com.ibm.ram.common.data.AssetFeedback;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetRating;
import com.ibm.ram.common.data.AssetRatings;
import com.ibm.ram.common.data.AssetSearchResult;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.Attachment;
import com.ibm.ram.common.data.Category;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.DiscussionObject;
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
import com.ibm.ram.internal.common.data.MyInformationSO;
import com.ibm.ram.internal.common.data.RecentDownloadSO;
import com.ibm.ram.internal.common.data.RoleSO;
import com.ibm.ram.internal.common.data.SearchAssetInformationSO;
import com.ibm.ram.internal.common.data.SearchDiscussionInformationSO;
import com.ibm.ram.internal.common.data.SearchResultSO;
import com.ibm.ram.internal.common.data.TaskSO;
import com.ibm.ram.internal.common.data.UserGroupSO;
import com.ibm.ram.repository.web.ws.core.v71.Activity;
import com.ibm.ram.repository.web.ws.core.v71.AssetAttribute;
import com.ibm.ram.repository.web.ws.core.v71.AssetType;
import com.ibm.ram.repository.web.ws.core.v71.AssetTypeCommunityRelationshipSO;
import com.ibm.ram.repository.web.ws.core.v71.CommunityAssetType;
import com.ibm.ram.repository.web.ws.core.v71.FacetSelectionSO;

import java.util.ArrayList;
import java.util.List;

/**
 * Copy methods between the v71 web service data objects and the common data objects.
 */
public class Utilitiesv71 {
	
	
	/**
	 * Rewrites a serialized model string so that references to the older default profile namespace
	 * point at the current one, and leaves the rest of the text as it is. String.replaceAll treats
	 * its first argument as a regular expression and replaces every match, not just the first. A
	 * null argument makes the call throw NullPointerException, because no null check runs before
	 * replaceAll is called on it.
	 */
	public static String getFixedDefaultProfileNamespace(String serializedEMF)
	{
		// Rewrites the old default profile namespace to the current one.
		String result = serializedEMF;
		result = result.replaceAll("http:///defaultprofile22.ecore", "http:///defaultprofile.ecore");
		return result;
	}

	/**
	 * Converts an array of v71 asset types into internal ones, keeping length and order. A null
	 * slot in the input stays null in the output because the single-object overload returns null
	 * for it. For example, an input of [a, null, b] gives [copy(a), null, copy(b)].
	 */
	public static AssetTypeSO[] copy(com.ibm.ram.repository.web.ws.core.v71.AssetTypeSO[] types)
	{
		AssetTypeSO[] copy = null;
		
		if (types != null)
		{
			copy = new AssetTypeSO[types.length];
			for (int gc = 0; gc < types.length; gc++)
			{
				copy[gc] = copy(types[gc]);
			}
			
			return copy;
		}
		
		return copy;
	}
	
	
	/**
	 * Builds an internal asset type from a v71 one by copying its id, name, description, URI,
	 * configuration and the private and restricted flags. Each community relationship is then
	 * converted through the overload that follows. A null relationship array or an empty one
	 * leaves the target's relationships unset; neither case sets an empty array.
	 */
	public static AssetTypeSO copy(com.ibm.ram.repository.web.ws.core.v71.AssetTypeSO type)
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
			copy.setPrivate(type.is_private());
			copy.setRestricted(type.isRestricted());

			// Relationships are collected in a raw list so they can be turned into a typed array
			// in one step. A null entry in the source array becomes a null entry in the list and
			// still counts toward its size.
			List soRels = new ArrayList();
			AssetTypeCommunityRelationshipSO[] rels = type.getCommunityRelationships();
			if (rels != null)
			{
				for ( int i=0; i< rels.length; i++)
				{
					AssetTypeCommunityRelationshipSO rel = rels[i];
					soRels.add(copy(rel));
				}
				// With an empty source array the list stays empty and no setter call is made, so
				// the target keeps the value the internal type starts with.
				if ( soRels.size()>0)
				{
					// The cast and the fully qualified name are needed because the v71 and
					// internal relationship classes share a simple name, and toArray on a raw list
					// is declared to return Object[].
					copy.setCommunityRelationships((com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO[])soRels.toArray(new com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO[soRels.size()]));
				}
			
				return copy;
			}
		}
		
		return copy;
	}

	/**
	 * Converts one v71 asset-type-to-community relationship into its internal form. The ids,
	 * configuration, description and local flag are copied as they are. The community and the
	 * master asset type are converted recursively through the overloads that match their declared
	 * types. A null relationship gives null.
	 */
	public static com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO copy(AssetTypeCommunityRelationshipSO communityRel)
	{
		com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO copy = null;
		if ( communityRel !=null)
		{
			copy = new com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO();
			copy.setAssetTypeID(communityRel.getAssetTypeID());
			copy.setCommunityID(communityRel.getCommunityID());
			copy.setConfiguration(communityRel.getConfiguration());
			copy.setDescription(communityRel.getDescription());
			copy.setLocal(communityRel.isLocal());
			copy.setCommunity(copy(communityRel.getCommunity()));
			copy.setMasterAssetType( copy(communityRel.getMasterAssetType()));
		}
		return copy;
	}
	/**
	 * Converts v71 community summaries into the common type, slot for slot, and keeps null slots
	 * as null.
	 */
	public static CommunityInformation[] copy(com.ibm.ram.repository.web.ws.core.v71.CommunityInformation[] groups)
	{
		CommunityInformation[] copy = null;
		
		if (groups != null)
		{
			copy = new CommunityInformation[groups.length];
			for (int gc = 0; gc < groups.length; gc++)
			{
				copy[gc] = copy(groups[gc]);
			}
			
			return copy;
		}
		
		return copy;
	}
	
	
	/**
	 * Only id, description and name are carried over, because a community summary here holds no
	 * nested objects.
	 */
	public static CommunityInformation copy(com.ibm.ram.repository.web.ws.core.v71.CommunityInformation group)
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
	 * The outward counterpart of the overload above: common community summaries become v71
	 * objects, slot for slot.
	 */
	public static com.ibm.ram.repository.web.ws.core.v71.CommunityInformation[] copy(CommunityInformation[] groups)
	{
		com.ibm.ram.repository.web.ws.core.v71.CommunityInformation[] copy = null;
		
		if (groups != null)
		{
			copy = new com.ibm.ram.repository.web.ws.core.v71.CommunityInformation[groups.length];
			for (int gc = 0; gc < groups.length; gc++)
			{
				copy[gc] = copy(groups[gc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Converts v71 full community records into internal CommunitySO objects, one per slot. Null
	 * slots stay null.
	 */
	public static CommunitySO[] copy(com.ibm.ram.repository.web.ws.core.v71.CommunitySO[] groups)
	{
		CommunitySO[] copy = null;
		
		if (groups != null)
		{
			copy = new CommunitySO[groups.length];
			for (int gc = 0; gc < groups.length; gc++)
			{
				copy[gc] = copy(groups[gc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Mirrors the inward community-summary copy, building a v71 object from a common one with the
	 * same three fields.
	 */
	public static com.ibm.ram.repository.web.ws.core.v71.CommunityInformation copy(CommunityInformation group)
	{
		com.ibm.ram.repository.web.ws.core.v71.CommunityInformation copy = null;
		
		if (group != null)
		{
			copy = new com.ibm.ram.repository.web.ws.core.v71.CommunityInformation();
			copy.setId(group.getId());
			copy.setName(group.getName());
			copy.setDescription(group.getDescription());
		}
		
		return copy;
	}

	/**
	 * A full community record also carries a homepage asset, roles and user groups, and each is
	 * converted through its own overload. Role and user-group conversion each convert their own
	 * nested community as well, so one community call can produce several nested community
	 * conversions.
	 */
	public static CommunitySO copy(com.ibm.ram.repository.web.ws.core.v71.CommunitySO group)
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
	 * Builds the common asset summary from display fields copied one to one. The identification is
	 * not read from the source; it is rebuilt from GUID and version, and the constructor's other
	 * two arguments are fixed at false and null. For a GUID "g" and version "1.0", the new
	 * identification carries "g" and "1.0".
	 */
	public static AssetInformation copy(com.ibm.ram.repository.web.ws.core.v71.AssetInformation asset)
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
			copy.setIdentification(new AssetIdentification(asset.getGUID(), asset.getVersion(), false, null));
		}
		
		return copy;
	}

	/**
	 * Full asset conversion, and the deepest walk in the class. Scalar fields, the manifest and
	 * the expiration time are passed across as they are. Each nested part is converted through its
	 * own overload, including type, community, owners, state, forums, metrics, permission,
	 * ratings, tags, artifacts, events and versions. A null part stays null, and a populated one
	 * is converted recursively.
	 */
	public static AssetSO copy(com.ibm.ram.repository.web.ws.core.v71.AssetSO asset)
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
			// The cast fixes the call to the v71 AssetTypeSO overload. If the getter returns an
			// object of another runtime type, the cast throws ClassCastException before any
			// conversion happens.
			copy.setAssetType(copy((com.ibm.ram.repository.web.ws.core.v71.AssetTypeSO)asset.getAssetType()));
			copy.setCommunity(copy(asset.getCommunity()));
			copy.setOwners(copy(asset.getOwners()));
			copy.setState(copy(asset.getState()));
			// Each forum brings its topics, each topic its posts, and each post its replies, so
			// this one call can convert a whole discussion tree.
			copy.setForums(copy(asset.getForums()));
			copy.setManifest(asset.getManifest());
			copy.setMetrics(copy(asset.getMetrics()));
			copy.setPermission(copy(asset.getPermission()));
			copy.setRatings(copy(asset.getRatings()));
			// Each tag converts its own asset summary and owner, so a list of n tags makes n
			// asset-summary and n user conversions.
			copy.setTags(copy(asset.getTags()));
			copy.setAverageRating(asset.getAverageRating());
			copy.setStateID(asset.getStateID());
			copy.setTypeName(asset.getTypeName());
			copy.setArtifacts(copy(asset.getArtifacts()));
			copy.setEvents(copy(asset.getEvents()));
			copy.setManagementStyle(asset.getManagementStyle());
			copy.setAssetVersions(copy(asset.getAssetVersions()));
			copy.setExpirationTime(asset.getExpirationTime());
			// As in the summary copy, the identification is rebuilt from GUID and version rather
			// than copied from the source.
			copy.setIdentification(new AssetIdentification(asset.getGUID(), asset.getVersion(), false, null));
		}
		
		return copy;
	}

	/**
	 * A state carries only id and name.
	 */
	public static State copy(com.ibm.ram.repository.web.ws.core.v71.State state)
	{
		State copy = null;
		
		if (state != null)
		{
			copy = new State();
			copy.setId(state.getId());
			copy.setName(state.getName());
		}
		
		return copy;
	}

	/**
	 * Converts v71 states slot for slot; a null array gives null and a null slot stays null.
	 */
	public static State[] copy(com.ibm.ram.repository.web.ws.core.v71.State[] states)
	{
		State[] copy = null;
		
		if (states != null)
		{
			copy = new State[states.length];
			for (int cc = 0; cc < states.length; cc++)
			{
				copy[cc] = copy(states[cc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Owner arrays arrive as v71 user records. Each slot goes through the inward user copy, which
	 * also carries the image URL.
	 */
	public static UserInformation[] copy(com.ibm.ram.repository.web.ws.core.v71.UserInformation[] owners)
	{
		UserInformation[] copy = null;
		
		if (owners != null)
		{
			copy = new UserInformation[owners.length];
			for (int cc = 0; cc < owners.length; cc++)
			{
				copy[cc] = copy(owners[cc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Converts v71 asset summaries slot for slot through the summary overload, so each element
	 * gets a rebuilt identification.
	 */
	public static AssetInformation[] copy(com.ibm.ram.repository.web.ws.core.v71.AssetInformation[] assets)
	{
		AssetInformation[] copy = null;
		
		if (assets != null)
		{
			copy = new AssetInformation[assets.length];
			for (int ac = 0; ac < assets.length; ac++)
			{
				copy[ac] = copy(assets[ac]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Converts one page of search results. The total count and index are copied as reported by the
	 * service, not counted from the arrays. The search assets are converted twice: once into the
	 * internal search-asset list, and again, as a fresh conversion, into the wrapped asset search
	 * results. The two lists therefore hold distinct top-level objects with equal contents, and a
	 * change made through one list is not seen through the other.
	 */
	public static SearchResultSO copy(com.ibm.ram.repository.web.ws.core.v71.SearchResultSO result)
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
			// The inner call maps v71 search assets to internal ones. The outer call then wraps
			// those in AssetSearchResult objects, and its overload is chosen by the internal array
			// type.
			copy.setAssetSearchResults(copy(copy(result.getSearchAssets())));
		}
		
		return copy;
	}

	/**
	 * Private helper for the facet list inside a search result; slots map one to one.
	 */
	private static SearchFilter[] copy(com.ibm.ram.repository.web.ws.core.v71.SearchFilter[] facets)
	{
		SearchFilter[] copy = null;
		
		if (facets != null)
		{
			copy = new SearchFilter[facets.length];
			for (int fc = 0; fc < facets.length; fc++)
			{
				copy[fc] = copy(facets[fc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * A facet keeps its display name and name and converts its items. A null item array stays
	 * null.
	 */
	public static SearchFilter copy(com.ibm.ram.repository.web.ws.core.v71.SearchFilter facet)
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
	 * Converts facet items slot for slot for the facet copy above.
	 */
	private static SearchFilterItem[] copy(com.ibm.ram.repository.web.ws.core.v71.SearchFilterItem[] items)
	{
		SearchFilterItem[] copy = null;
		
		if (items != null)
		{
			copy = new SearchFilterItem[items.length];
			for (int fic = 0; fic < items.length; fic++)
			{
				copy[fic] = copy(items[fic]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Each item keeps its display name, count, filter name and item name as they are.
	 */
	private static SearchFilterItem copy(com.ibm.ram.repository.web.ws.core.v71.SearchFilterItem item)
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
	 * Runs outward: internal facet selections become v71 ones. Unlike the other array copies, this
	 * loop does not null-check each slot, so a null element makes the getter call throw
	 * NullPointerException. The loop bound is the new array's length, which equals the input
	 * length.
	 */
	public static FacetSelectionSO[] copy(com.ibm.ram.internal.common.data.FacetSelectionSO[] facetSelection)
	{
		FacetSelectionSO[] copy = null;
		
		if (facetSelection != null)
		{
			copy = new FacetSelectionSO[facetSelection.length];
			for (int cc = 0; cc < copy.length; cc++)
			{
				copy[cc] = new FacetSelectionSO();
				copy[cc].setFacetName(facetSelection[cc].getFacetName());
				copy[cc].setItem(facetSelection[cc].getItem());
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Inward user copy, which carries the flags, contact fields, uid and image URL. The outward
	 * user copy further down does not set the image URL.
	 */
	public static UserInformation copy(com.ibm.ram.repository.web.ws.core.v71.UserInformation user)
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
	 * Converts v71 attribute definitions slot for slot into internal ones.
	 */
	public static AssetAttributeSO[] copy(AssetAttribute[] allAttributes)
	{
		AssetAttributeSO[] copy = null;
		
		if (allAttributes != null)
		{
			copy = new AssetAttributeSO[allAttributes.length];
			for (int cc = 0; cc < allAttributes.length; cc++)
			{
				copy[cc] = copy(allAttributes[cc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Copies attribute metadata, and the valid-values array is handed to the setter without
	 * conversion.
	 */
	public static AssetAttributeSO copy(AssetAttribute attribute)
	{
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
			// Configuration and type are not copied.
			copy.setConfiguration(null);
			copy.setType(null);
		}
		
		return copy;
	}

	/**
	 * Converts v71 relationship types slot for slot; null slots stay null.
	 */
	public static RelationshipType[] copy(com.ibm.ram.repository.web.ws.core.v71.RelationshipType[] types)
	{
		RelationshipType[] copy = null;
		
		if (types != null)
		{
			copy = new RelationshipType[types.length];
			for (int gc = 0; gc < types.length; gc++)
			{
				copy[gc] = copy(types[gc]);
			}
			
			return copy;
		}
		
		return copy;
	}
	
	/**
	 * A relationship type keeps its name, display name, preferred-end flag and reverse name.
	 */
	public static RelationshipType copy(com.ibm.ram.repository.web.ws.core.v71.RelationshipType type)
	{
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
	 * Converts v71 subscriptions slot for slot, and each one also converts its user.
	 */
	public static Subscription[] copy(com.ibm.ram.repository.web.ws.core.v71.Subscription[] mySubscriptions)
	{
		Subscription[] copy = null;
		
		if (mySubscriptions != null)
		{
			copy = new Subscription[mySubscriptions.length];
			for (int sc = 0; sc < mySubscriptions.length; sc++)
			{
				copy[sc] = copy(mySubscriptions[sc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * An inward subscription keeps both its id and its dbid. The parameters are handed across as
	 * the getter returns them, and the user goes through the inward user copy.
	 */
	private static Subscription copy(com.ibm.ram.repository.web.ws.core.v71.Subscription subscription)
	{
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
	 * Converts topics slot for slot. It is reached from forum conversion, so the topics of every
	 * forum in a list pass through here.
	 */
	private static Topic[] copy(com.ibm.ram.repository.web.ws.core.v71.Topic[] discussionTopics)
	{
		Topic[] copy = null;
		
		if (discussionTopics != null)
		{
			copy = new Topic[discussionTopics.length];
			for (int tc = 0; tc < copy.length; tc++)
			{
				copy[tc] = copy(discussionTopics[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Topic conversion first runs the shared discussion helper for description, dates, state,
	 * submitter and title. It then sets the fields only a topic has: attachment, forum id, id and
	 * posts.
	 */
	public static Topic copy(com.ibm.ram.repository.web.ws.core.v71.Topic topic)
	{
		Topic copy = null;
		
		if (topic != null)
		{
			copy = new Topic();
			// The helper has no null check of its own. It relies on both arguments being non-null,
			// which the enclosing branch and the fresh target make sure of.
			copy(copy, topic);
			copy.setAttachment(copy(topic.getAttachment()));
			copy.setForumID(topic.getForumID());
			copy.setId(topic.getId());
			copy.setPosts(copy(topic.getPosts()));
		}
		
		return copy;
	}

	/**
	 * Converts posts slot for slot. It is also used for replies, so a chain of replies recurses as
	 * deep as it goes.
	 */
	private static Post[] copy(com.ibm.ram.repository.web.ws.core.v71.Post[] discussionPosts)
	{
		Post[] copy = null;
		
		if (discussionPosts != null)
		{
			copy = new Post[discussionPosts.length];
			for (int tc = 0; tc < copy.length; tc++)
			{
				copy[tc] = copy(discussionPosts[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Post conversion runs the shared helper, then sets the post's own fields. Replies go through
	 * the post-array overload, which calls back into this one, so a reply chain three levels deep
	 * makes three nested calls here.
	 */
	public static Post copy(com.ibm.ram.repository.web.ws.core.v71.Post post)
	{
		Post copy = null;
		
		if (post != null)
		{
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
	 * Converts v71 tags slot for slot; a null array gives null.
	 */
	public static AssetTag[] copy(com.ibm.ram.repository.web.ws.core.v71.AssetTag[] assetTags)
	{
		AssetTag[] copy = null;
		
		if (assetTags != null)
		{
			copy = new AssetTag[assetTags.length];
			for (int tc = 0; tc < copy.length; tc++)
			{
				copy[tc] = copy(assetTags[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * A tag converts its asset summary and its owner and copies the can-delete flag, id, label and
	 * tag text as they are.
	 */
	private static AssetTag copy(com.ibm.ram.repository.web.ws.core.v71.AssetTag tag)
	{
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
	 * Converts recent downloads slot for slot.
	 */
	public static RecentDownloadSO[] copy(com.ibm.ram.repository.web.ws.core.v71.RecentDownloadSO[] myRecentDownloads)
	{
		RecentDownloadSO[] copy = null;
		
		if (myRecentDownloads != null)
		{
			copy = new RecentDownloadSO[myRecentDownloads.length];
			for (int tc = 0; tc < copy.length; tc++)
			{
				copy[tc] = copy(myRecentDownloads[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Each download keeps its timestamp and converts the downloaded asset through the summary
	 * overload.
	 */
	private static RecentDownloadSO copy(com.ibm.ram.repository.web.ws.core.v71.RecentDownloadSO download)
	{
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
	 * A feedback entry copies its rating, comment, id and timestamp and converts its user. The
	 * anonymous flag is copied on its own and is not derived from whether a user is present.
	 */
	public static AssetFeedback copy(com.ibm.ram.repository.web.ws.core.v71.AssetFeedback feedback)
	{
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
	 * The ratings aggregate converts its feedback list and its rating summary, each through its
	 * own private overload.
	 */
	public static AssetRatings copy(com.ibm.ram.repository.web.ws.core.v71.AssetRatings assetRatings)
	{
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
	 * A rating summary carries only a count and a rating value.
	 */
	private static AssetRating copy(com.ibm.ram.repository.web.ws.core.v71.AssetRating rating)
	{
		AssetRating copy = null;
		
		if (rating != null)
		{
			copy = new AssetRating();
			copy.setCount(rating.getCount());
			copy.setRating(rating.getRating());
		}
		
		return copy;
	}

	/**
	 * Converts feedback entries slot for slot for the ratings aggregate.
	 */
	private static AssetFeedback[] copy(com.ibm.ram.repository.web.ws.core.v71.AssetFeedback[] feedback)
	{
		AssetFeedback[] copy = null;
		
		if (feedback != null)
		{
			copy = new AssetFeedback[feedback.length];
			for (int tc = 0; tc < copy.length; tc++)
			{
				copy[tc] = copy(feedback[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Outward subscription copy, from common to v71. It mirrors the inward copy field for field,
	 * and the user goes through the outward user copy.
	 */
	public static com.ibm.ram.repository.web.ws.core.v71.Subscription copy(Subscription subscription)
	{
		com.ibm.ram.repository.web.ws.core.v71.Subscription copy = null;
		
		if (subscription != null)
		{
			copy = new com.ibm.ram.repository.web.ws.core.v71.Subscription();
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
	 * Outward user copy. It sets the same flags and contact fields as the inward copy but does not
	 * set the image URL.
	 */
	private static com.ibm.ram.repository.web.ws.core.v71.UserInformation copy(UserInformation user)
	{
		com.ibm.ram.repository.web.ws.core.v71.UserInformation copy = null;
		
		if (user != null)
		{
			copy = new com.ibm.ram.repository.web.ws.core.v71.UserInformation();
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
	 * Converts asset permission records slot for slot.
	 */
	public static AssetPermissionSO[] copy(com.ibm.ram.repository.web.ws.core.v71.AssetPermissionSO[] assetPermissions)
	{
		AssetPermissionSO[] copy = null;
		
		if (assetPermissions != null)
		{
			copy = new AssetPermissionSO[assetPermissions.length];
			for (int ac = 0; ac < copy.length; ac++)
			{
				copy[ac] = copy(assetPermissions[ac]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Copies the ids that scope the permission, namely asset id, asset version and user id, and
	 * then each allowed flag one to one. No flag is derived from another.
	 */
	private static AssetPermissionSO copy(com.ibm.ram.repository.web.ws.core.v71.AssetPermissionSO permission)
	{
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
	 * Converts group permission records slot for slot.
	 */
	public static GroupPermissionSO[] copy(com.ibm.ram.repository.web.ws.core.v71.GroupPermissionSO[] groupPermission)
	{
		GroupPermissionSO[] copy = null;
		
		if (groupPermission != null)
		{
			copy = new GroupPermissionSO[groupPermission.length];
			for (int ac = 0; ac < copy.length; ac++)
			{
				copy[ac] = copy(groupPermission[ac]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * A group permission keeps the create flag, admin flag, group id, user id and the array of
	 * types it may create, passed through as it is.
	 */
	private static GroupPermissionSO copy(com.ibm.ram.repository.web.ws.core.v71.GroupPermissionSO permission)
	{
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
	 * Converts v71 tasks slot for slot.
	 */
	public static TaskSO[] copy(com.ibm.ram.repository.web.ws.core.v71.TaskSO[] myOriginatedToDos)
	{
		TaskSO[] copy = null;
		
		if (myOriginatedToDos != null)
		{
			copy = new TaskSO[myOriginatedToDos.length];
			for (int ac = 0; ac < copy.length; ac++)
			{
				copy[ac] = copy(myOriginatedToDos[ac]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * A task converts its target users inward and its origin through the overload that matches the
	 * origin's declared type. Its times, link, description and type are copied as they are.
	 */
	public static TaskSO copy(com.ibm.ram.repository.web.ws.core.v71.TaskSO todo)
	{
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
	 * Copies each value of the v71 constants object into the Constants type of this package, one
	 * setter for each getter. A constant added on either side needs its own line here, or it is
	 * not carried across.
	 */
	public static Constants copy(com.ibm.ram.repository.web.ws.core.v71.Constants constants)
	{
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
	 * Rebuilds the common not-found exception from the fault's asset id, version and message. The
	 * source fault object itself is not passed to the new exception.
	 */
	public static AssetNotFoundException copy(com.ibm.ram.repository.web.ws.core.v71.AssetNotFoundException e)
	{
		AssetNotFoundException copy = null;
		
		if (e != null)
		{
			copy = new AssetNotFoundException(e.getAssetID(), e.getAssetVersion(), e.getMessage()); 
		}
		
		return copy;
	}

	/**
	 * The text-length exception is rebuilt from the message alone.
	 */
	public static InvalidTextLengthException copy(com.ibm.ram.repository.web.ws.core.v71.InvalidTextLengthException e)
	{
		InvalidTextLengthException copy = null;
		
		if (e != null)
		{
			copy = new InvalidTextLengthException(e.getMessage());
		}
		
		return copy;
	}

	/**
	 * The rating exception carries the rejected rating value along with the message.
	 */
	public static InvalidRatingException copy(com.ibm.ram.repository.web.ws.core.v71.InvalidRatingException e)
	{
		InvalidRatingException copy = null;
		
		if (e != null)
		{
			copy = new InvalidRatingException(e.getRating(), e.getMessage());
		}
		
		return copy;
	}

	/**
	 * The group-not-found exception carries the group id along with the message.
	 */
	public static ResourceGroupNotFoundException copy(com.ibm.ram.repository.web.ws.core.v71.ResourceGroupNotFoundException e)
	{
		ResourceGroupNotFoundException copy = null;
		
		if (e != null)
		{
			copy = new ResourceGroupNotFoundException(e.getId(), e.getMessage());
		}
		
		return copy;
	}

	/**
	 * The rejected facet selection is converted inward by the private helper below before the
	 * exception is built, so the caller gets an internal selection object.
	 */
	public static InvalidQueryException copy(com.ibm.ram.repository.web.ws.core.v71.InvalidQueryException e)
	{
		InvalidQueryException copy = null;
		
		if (e != null)
		{
			copy = new InvalidQueryException(copy(e.getInvalidFacetSelection()), e.getMessage());
		}
		
		return copy;
	}

	/**
	 * Inward copy of one facet selection. It runs opposite to the array overload above, which goes
	 * outward.
	 */
	private static com.ibm.ram.internal.common.data.FacetSelectionSO copy(FacetSelectionSO selection)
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
	 * Wraps internal search assets as asset search results, slot for slot. The search-result
	 * conversion calls it, and so does each wrapped asset for its children.
	 */
	public static AssetSearchResult[] copy(SearchAssetInformationSO[] assets)
	{
		AssetSearchResult[] copy = null;
		
		if (assets != null)
		{
			copy = new AssetSearchResult[assets.length];
			for (int ac = 0; ac < assets.length; ac++)
			{
				copy[ac] = copy(assets[ac]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * The wrapper holds the very object it is given, not a copy. Matching artifacts are wrapped,
	 * and child assets are wrapped recursively through the array overload, so child results nest
	 * as deep as the child assets do. Relevance is copied.
	 */
	private static AssetSearchResult copy(SearchAssetInformationSO information)
	{
		AssetSearchResult copy = null;
		
		if (information != null)
		{
			copy = new AssetSearchResult();
			copy.setAsset(information);
			copy.setMatchingArtifacts(copy(information.getMatchingArtifacts()));
			copy.setChildAssetResult(copy(information.getChildrenAssets()));
			copy.setRelevance(information.getRelevance());
		}
		
		return copy;
	}

	/**
	 * Wraps matching artifacts slot for slot; a null array gives null.
	 */
	private static ArtifactSearchResult[] copy(ArtifactInformationSO[] matchingArtifacts)
	{
		ArtifactSearchResult[] copy = null;
		
		if (matchingArtifacts != null)
		{
			copy = new ArtifactSearchResult[matchingArtifacts.length];
			for (int i = 0; i < matchingArtifacts.length; i++)
			{
				copy[i] = copy(matchingArtifacts[i]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * The result holds the same artifact information object that was passed in.
	 */
	private static ArtifactSearchResult copy(ArtifactInformationSO artifactInformationSO) {
		ArtifactSearchResult searchResult = null;
		
		if (artifactInformationSO != null)
		{
			searchResult = new ArtifactSearchResult();
			searchResult.setArtifact(artifactInformationSO);
		}
		
		return searchResult;
	}

	/**
	 * Converts v71 search assets into internal ones, slot for slot.
	 */
	public static SearchAssetInformationSO[] copy(com.ibm.ram.repository.web.ws.core.v71.SearchAssetInformationSO[] assets)
	{
		SearchAssetInformationSO[] copy = null;
		
		if (assets != null)
		{
			copy = new SearchAssetInformationSO[assets.length];
			for (int ac = 0; ac < assets.length; ac++)
			{
				copy[ac] = copy(assets[ac]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Copies the display fields, the permission flags and relevance, and converts matching
	 * artifacts, matching discussions and children. The children call comes back into this
	 * overload through the array one, so a whole tree of child assets is converted.
	 */
	private static SearchAssetInformationSO copy(com.ibm.ram.repository.web.ws.core.v71.SearchAssetInformationSO information)
	{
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
		}
		
		return copy;
	}

	/**
	 * Unlike most array copies here, an empty input also returns null, so callers get null both
	 * for a missing list and for a list with no artifacts.
	 */
	private static ArtifactInformationSO[] copy(com.ibm.ram.repository.web.ws.core.v71.ArtifactInformationSO[] artifactInfos)
	{
		ArtifactInformationSO[] copy = null;
		
		if (artifactInfos != null && artifactInfos.length > 0)
		{
			copy = new ArtifactInformationSO[artifactInfos.length];
			for (int i = 0; i < copy.length; i++)
			{
				copy[i] = copy(artifactInfos[i]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Artifact information copies its descriptive fields and size, and converts its reference.
	 */
	private static ArtifactInformationSO copy(com.ibm.ram.repository.web.ws.core.v71.ArtifactInformationSO artifactInfo)
	{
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
	 * A reference keeps its description, kind and value.
	 */
	private static ArtifactReference copy(com.ibm.ram.repository.web.ws.core.v71.ArtifactReference reference)
	{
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
	 * Converts matching discussion hits slot for slot.
	 */
	private static SearchDiscussionInformationSO[] copy(com.ibm.ram.repository.web.ws.core.v71.SearchDiscussionInformationSO[] matchingPosts)
	{
		SearchDiscussionInformationSO[] copy = null;
		
		if (matchingPosts != null)
		{
			copy = new SearchDiscussionInformationSO[matchingPosts.length];
			for (int pc = 0; pc < copy.length; pc++)
			{
				copy[pc] = copy(matchingPosts[pc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * A discussion hit copies its forum, topic and post flags independently, each beside its id
	 * and name, together with the display message.
	 */
	private static SearchDiscussionInformationSO copy(com.ibm.ram.repository.web.ws.core.v71.SearchDiscussionInformationSO information)
	{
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
	 * Converts v71 artifacts slot for slot for the full asset copy.
	 */
	private static Artifact[] copy(com.ibm.ram.repository.web.ws.core.v71.Artifact[] artifacts)
	{
		Artifact[] copy = null;
		
		if (artifacts != null)
		{
			copy = new Artifact[artifacts.length];
			for (int ac = 0; ac < artifacts.length; ac++)
			{
				copy[ac] = copy(artifacts[ac]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Copies name, type, creation date, label, path and size, and converts the reference. The
	 * checksum is not read from the source; it is set to -1 in every conversion.
	 */
	private static Artifact copy(com.ibm.ram.repository.web.ws.core.v71.Artifact artifact)
	{
		Artifact copy = null;
		
		if (artifact != null)
		{
			copy = new Artifact();
			if (!"folder".equals(artifact.getType()) && !"url".equals(artifact.getType()))
			{
				copy = new Artifact();
			}
			copy.setName(artifact.getName());
			copy.setType(artifact.getType());
			copy.setCreationDate(artifact.getCreationDate());
			copy.setLabel(artifact.getLabel());
			copy.setPath(artifact.getPath());
			copy.setReference(copy(artifact.getReference()));
			copy.setSize(artifact.getSize());
			copy.setChecksum(-1);
		}
		
		return copy;
	}

	/**
	 * Metrics copy counts, times, rank and the asset count as they are, and convert the search
	 * metrics through their own overload.
	 */
	public static AssetMetricsSO copy(com.ibm.ram.repository.web.ws.core.v71.AssetMetricsSO assetMetrics)
	{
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
	 * Converts search metrics slot for slot.
	 */
	private static AssetSearchMetricSO[] copy(com.ibm.ram.repository.web.ws.core.v71.AssetSearchMetricSO[] searchMetrics)
	{
		AssetSearchMetricSO[] copy = null;
		
		if (searchMetrics != null)
		{
			copy = new AssetSearchMetricSO[searchMetrics.length];
			for (int cc = 0; cc < copy.length; cc++)
			{
				copy[cc] = copy(searchMetrics[cc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * A search metric keeps its download count, facets, search count and terms as they are.
	 */
	private static AssetSearchMetricSO copy(com.ibm.ram.repository.web.ws.core.v71.AssetSearchMetricSO metric)
	{
		AssetSearchMetricSO copy = null;
		
		if (metric != null)
		{
			copy = new AssetSearchMetricSO();
			copy.setDownloadCount(metric.getDownloadCount());
			copy.setFacets(metric.getFacets());
			copy.setSearchCount(metric.getSearchCount());
			copy.setTerms(metric.getTerms());
		}
		
		return copy;
	}

	/**
	 * Converts asset events slot for slot.
	 */
	public static AssetEventSO[] copy(com.ibm.ram.repository.web.ws.core.v71.AssetEventSO[] assetEvents)
	{
		AssetEventSO[] copy = null;
		
		if (assetEvents != null)
		{
			copy = new AssetEventSO[assetEvents.length];
			for (int cc = 0; cc < copy.length; cc++)
			{
				copy[cc] = copy(assetEvents[cc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * An event converts its author inward and copies category, time, descriptions and title.
	 */
	private static AssetEventSO copy(com.ibm.ram.repository.web.ws.core.v71.AssetEventSO event)
	{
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
		}
		
		return copy;
	}

	/**
	 * Converts activities slot for slot.
	 */
	public static ActivitySO[] copy(Activity[] activities)
	{
		ActivitySO[] copy = null;
		
		if (activities != null)
		{
			copy = new ActivitySO[activities.length];
			for (int ac = 0; ac < activities.length; ac++)
			{
				copy[ac] = copy(activities[ac]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * An activity copies its name, target, timestamp and target URL and converts its user inward.
	 */
	public static ActivitySO copy(Activity activity)
	{
		ActivitySO copy = null;
		
		if (activity != null)
		{
			copy = new ActivitySO();
			copy.setName(activity.getName());
			copy.setTarget(activity.getTarget());
			copy.setTimestamp(activity.getTimestamp());
			copy.setTargetURL(activity.getTargetURL());
			copy.setUser(copy(activity.getUser()));
		}
		
		return copy;
	}

	/**
	 * Converts the per-user summary. The recent lists each go through their own overloads, while
	 * the totals are copied as the service reports them and are not counted from those lists.
	 */
	public static MyInformationSO copy(com.ibm.ram.repository.web.ws.core.v71.MyInformationSO myInformation)
	{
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
	 * The entitlement exception is built from user id, community id and the entitlement message,
	 * not from getMessage.
	 */
	public static EntitlementException copy(com.ibm.ram.repository.web.ws.core.v71.EntitlementException e)
	{
		EntitlementException copy = null;
		
		if (e != null)
		{
			copy = new EntitlementException(e.getUserID(), e.getCommunityID(), e.getEntitlementMessage());
		}
		
		return copy;
	}

	/**
	 * The constructor takes the message first and the URI second.
	 */
	public static AssetTypeNotFoundException copy(com.ibm.ram.repository.web.ws.core.v71.AssetTypeNotFoundException e)
	{
		AssetTypeNotFoundException copy = null;
		
		if (e != null)
		{
			copy = new AssetTypeNotFoundException(e.getMessage(), e.getUri());
		}
		
		return copy;
	}

	/**
	 * The parse exception is rebuilt from the message alone.
	 */
	public static ParseException copy(com.ibm.ram.repository.web.ws.core.v71.ParseException e)
	{
		ParseException copy = null;
		
		if (e != null)
		{
			copy = new ParseException(e.getMessage());
		}
		
		return copy;
	}

	/**
	 * Forum conversion runs the shared helper, then sets the id and converts the topics, which in
	 * turn convert their posts.
	 */
	public static Forum copy(com.ibm.ram.repository.web.ws.core.v71.Forum forum)
	{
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
	 * Converts forums slot for slot for the full asset copy.
	 */
	private static Forum[] copy(com.ibm.ram.repository.web.ws.core.v71.Forum[] forums)
	{
		Forum[] copy = null;
		
		if (forums != null)
		{
			copy = new Forum[forums.length];
			for (int tc = 0; tc < copy.length; tc++)
			{
				copy[tc] = copy(forums[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Fills the fields shared by forums, topics and posts. It has no null checks, so both
	 * arguments must be non-null, or the first getter or setter call throws NullPointerException.
	 * The submitter goes through the inward user copy.
	 */
	private static void copy(DiscussionObject copy, com.ibm.ram.repository.web.ws.core.v71.DiscussionObject src)
	{
		copy.setDescription(src.getDescription());
		copy.setLastUpdatedDate(src.getLastUpdatedDate());
		copy.setState(src.getState());
		copy.setSubmissionDate(src.getSubmissionDate());
		copy.setSubmitter(copy(src.getSubmitter()));
		copy.setTitle(src.getTitle());
	}

	/**
	 * An attachment keeps description, id, name and both its post id and topic id as they are.
	 */
	private static Attachment copy(com.ibm.ram.repository.web.ws.core.v71.Attachment attachment)
	{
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
	 * The base exception is built from getMessage1 and the license-availability flag.
	 */
	public static RAMException copy(com.ibm.ram.repository.web.ws.core.v71.RAMException e)
	{
		RAMException copy = null;
		
		if (e != null)
		{
			copy = new RAMException(e.getMessage1(), e.isLicenseAvailable());
		}
		
		return copy;
	}

	/**
	 * Converts common users outward, slot for slot; the outward user copy does not set the image
	 * URL.
	 */
	public static com.ibm.ram.repository.web.ws.core.v71.UserInformation[] copy(UserInformation[] newOwners)
	{
		com.ibm.ram.repository.web.ws.core.v71.UserInformation[] copy = null;
		
		if (newOwners != null)
		{
			copy = new com.ibm.ram.repository.web.ws.core.v71.UserInformation[newOwners.length];
			for (int uc = 0; uc < newOwners.length; uc++)
			{
				copy[uc] = copy(newOwners[uc]);
			}
			
			return copy;
		}
		
		return copy;
	}


	/**
	 * Converts internal asset-type-to-community relationships outward, slot for slot.
	 */
	public static AssetTypeCommunityRelationshipSO[] copy(com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO[] communityRelationships)
	{
		AssetTypeCommunityRelationshipSO[] copy = null;
		
		if (communityRelationships != null)
		{
			copy = new AssetTypeCommunityRelationshipSO[communityRelationships.length];
			for (int tc = 0; tc < copy.length; tc++)
			{
				copy[tc] = copy(communityRelationships[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}
	
	/**
	 * Mirrors the inward relationship copy. The community and the master asset type are converted
	 * through the overloads that match the internal declared types.
	 */
	private static AssetTypeCommunityRelationshipSO copy(com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO assetTypeCommunityRelationshipImpl)
	{
		AssetTypeCommunityRelationshipSO copy = null;
		if ( assetTypeCommunityRelationshipImpl !=null)
		{
			copy = new AssetTypeCommunityRelationshipSO();
			copy.setAssetTypeID(assetTypeCommunityRelationshipImpl.getAssetTypeID());
			copy.setCommunityID(assetTypeCommunityRelationshipImpl.getCommunityID());
			copy.setConfiguration(assetTypeCommunityRelationshipImpl.getConfiguration());
			copy.setDescription(assetTypeCommunityRelationshipImpl.getDescription());
			copy.setLocal(assetTypeCommunityRelationshipImpl.isLocal());
			copy.setCommunity(copy(assetTypeCommunityRelationshipImpl.getCommunity()));
			copy.setMasterAssetType( copy(assetTypeCommunityRelationshipImpl.getMasterAssetType()));
		}
		return copy;
	}

	/**
	 * Converts category schemas slot for slot.
	 */
	public static CategorySchemaSO[] copy(com.ibm.ram.repository.web.ws.core.v71.CategorySchemaSO[] categorySchemas)
	{
		CategorySchemaSO[] copy = null;
		
		if (categorySchemas != null)
		{
			copy = new CategorySchemaSO[categorySchemas.length];
			for (int tc = 0; tc < copy.length; tc++)
			{
				copy[tc] = copy(categorySchemas[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}
	
	/**
	 * A schema converts its categories and copies its name, URI, community ids and sharing type.
	 */
	private static CategorySchemaSO copy(com.ibm.ram.repository.web.ws.core.v71.CategorySchemaSO categorySchemaImpl)
	{
		CategorySchemaSO copy = null;
		if ( categorySchemaImpl != null)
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
	 * Converts top-level categories slot for slot.
	 */
	private static Category[] copy(com.ibm.ram.repository.web.ws.core.v71.Category[] categories)
	{
		Category[] copy = null;
		
		if (categories != null)
		{
			copy = new Category[categories.length];
			for (int tc = 0; tc < copy.length; tc++)
			{
				copy[tc] = copy(categories[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}
	
	/**
	 * A category keeps its name and converts its subcategories.
	 */
	private static Category copy(com.ibm.ram.repository.web.ws.core.v71.Category categoryImpl)
	{
		Category copy = null;
		if ( categoryImpl !=null)
		{
			copy = new Category();
			copy.setName(categoryImpl.getName());
			copy.setSubCategories(copy(categoryImpl.getSubCategories()));
		}
		return copy;
	}

	/**
	 * Converts subcategories slot for slot, and it is reached again for every nested level.
	 */
	private static SubCategory[] copy(com.ibm.ram.repository.web.ws.core.v71.SubCategory[] subCategories)
	{
		SubCategory[] copy = null;
		
		if (subCategories != null)
		{
			copy = new SubCategory[subCategories.length];
			for (int tc = 0; tc < copy.length; tc++)
			{
				copy[tc] = copy(subCategories[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}
	
	/**
	 * Subcategories can hold subcategories, and this overload and the array overload call each
	 * other. The recursion is as deep as the nesting: a tree three levels deep makes three nested
	 * calls to this method.
	 */
	private static SubCategory copy(com.ibm.ram.repository.web.ws.core.v71.SubCategory subCategoryImpl)
	{
		SubCategory copy = null;
		if ( subCategoryImpl !=null)
		{
			copy = new SubCategory();
			copy.setName(subCategoryImpl.getName());
			copy.setSubCategories(copy(subCategoryImpl.getSubCategories()));
		}
		return copy;
	}

	/**
	 * A role converts its community. Entitlements, user group ids and user ids are handed to the
	 * setters without conversion.
	 */
	public static RoleSO copy(com.ibm.ram.repository.web.ws.core.v71.RoleSO createRole)
	{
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
	 * Converts roles slot for slot.
	 */
	public static RoleSO[] copy(com.ibm.ram.repository.web.ws.core.v71.RoleSO[] createRoles)
	{
		RoleSO[] copy = null;
		
		if (createRoles != null)
		{
			copy = new RoleSO[createRoles.length];
			for (int tc = 0; tc < copy.length; tc++)
			{
				copy[tc] = copy(createRoles[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}


	/**
	 * Converts user groups slot for slot.
	 */
	public static UserGroupSO[] copy(com.ibm.ram.repository.web.ws.core.v71.UserGroupSO[] userGroups)
	{
		UserGroupSO[] copy = null;
		
		if (userGroups != null)
		{
			copy = new UserGroupSO[userGroups.length];
			for (int tc = 0; tc < copy.length; tc++)
			{
				copy[tc] = copy(userGroups[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * A user group converts its community and its users inward, and copies description, id and
	 * name.
	 */
	public static UserGroupSO copy(com.ibm.ram.repository.web.ws.core.v71.UserGroupSO userGroup)
	{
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
	 * Converts common community asset types outward, slot for slot.
	 */
	public static CommunityAssetType[] copy(com.ibm.ram.common.data.CommunityAssetType[] createRoles)
	{
		CommunityAssetType[] copy = null;
		
		if (createRoles != null)
		{
			copy = new CommunityAssetType[createRoles.length];
			for (int tc = 0; tc < copy.length; tc++)
			{
				copy[tc] = copy(createRoles[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Outward community asset type: the community and the master asset type are converted, and
	 * configuration, description and local flag are copied.
	 */
	public static CommunityAssetType copy(com.ibm.ram.common.data.CommunityAssetType communityAssetType)
	{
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
	 * Outward asset type copy, which carries only id, name, description and URI.
	 */
	public static AssetType copy(com.ibm.ram.common.data.AssetType type)
	{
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
	 * Inward asset type copy, which carries the same four fields as the outward one.
	 */
	public static com.ibm.ram.common.data.AssetType copy(AssetType type)
	{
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
	 * Converts v71 community asset types inward, slot for slot.
	 */
	public static com.ibm.ram.common.data.CommunityAssetType[] copy(CommunityAssetType[] types)
	{
		com.ibm.ram.common.data.CommunityAssetType[] copy = null;
		
		if (types != null)
		{
			copy = new com.ibm.ram.common.data.CommunityAssetType[types.length];
			for (int tc = 0; tc < copy.length; tc++)
			{
				copy[tc] = copy(types[tc]);
			}
			
			return copy;
		}
		
		return copy;
	}

	/**
	 * Inward community asset type: the community and the master asset type are converted, and the
	 * rest is copied as it is.
	 */
	public static com.ibm.ram.common.data.CommunityAssetType copy(CommunityAssetType type)
	{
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

}
