/*
 * Adapts a 7.1.1 repository web-service stub to the client's common RAM1 and IRAMService
 * interfaces, so callers see one set of data and exception types whichever server level they
 * reach. Nearly every method forwards its arguments to the one stub held in ramv71, converts the
 * stub's reply with Utilitiesv71.copy, and rethrows each stub fault as the matching common
 * exception through the same helper. Arguments that carry data objects, such as facet selections,
 * subscriptions, owner lists or community relationships, are converted to stub types before the
 * call. The ByID methods unpack an AssetIdentification into its GUID and version and call the
 * plain methods, so conversion and fault mapping stay in one place. A few operations the stub
 * lacks return null or throw a RAMException without contacting the server.
 */
package com.ibm.ram.internal.access.ws;

import com.ibm.ram.common.data.AssetFeedback;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.CommunityAssetType;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.Forum;
import com.ibm.ram.common.data.Post;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.State;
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
import com.ibm.ram.common.data.exception.ResourceGroupNotFoundException;
import com.ibm.ram.internal.common.data.ActivitySO;
import com.ibm.ram.internal.common.data.AssetAttributeSO;
import com.ibm.ram.internal.common.data.AssetEventSO;
import com.ibm.ram.internal.common.data.AssetPermissionSO;
import com.ibm.ram.internal.common.data.AssetSO;
import com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO;
import com.ibm.ram.internal.common.data.AssetTypeSO;
import com.ibm.ram.internal.common.data.CategorySchemaSO;
import com.ibm.ram.internal.common.data.CommunitySO;
import com.ibm.ram.internal.common.data.FacetSelectionSO;
import com.ibm.ram.internal.common.data.GroupPermissionSO;
import com.ibm.ram.internal.common.data.LibraryInformationSO;
import com.ibm.ram.internal.common.data.LibrarySO;
import com.ibm.ram.internal.common.data.MyInformationSO;
import com.ibm.ram.internal.common.data.RoleSO;
import com.ibm.ram.internal.common.data.SearchResultSO;
import com.ibm.ram.internal.common.data.TaskSO;
import com.ibm.ram.internal.common.data.UserGroupSO;
import com.ibm.ram.internal.common.data.UserSearchResultSO;
import com.ibm.ram.repository.web.ws.core.v71.RAMException;

import java.rmi.RemoteException;

/**
 * Wraps exactly one stub, fixed at construction and never replaced, so every forwarded call on an
 * instance goes through the same stub object; apart from that reference the class keeps no state
 * between calls, and no call depends on an earlier one.
 */
public class RAMv71 implements RAM1, IRAMService {
	/**
	 * stub class for 7.1.1
	 */
	private com.ibm.ram.repository.web.ws.core.v71.RAM1 ramv71;

	/**
	 * Creates a wrapper around the given 7.1.1 stub.
	 * 
	 * @param ramv71 the web service stub to delegate to
	 */
	public RAMv71(com.ibm.ram.repository.web.ws.core.v71.RAM1 ramv71) {
		// The stub is stored as given and not checked; with a null stub, construction succeeds and
		// the first forwarded call fails with a NullPointerException, while the methods that
		// answer locally (getUniqueID, getLibraries, getForums and similar) keep working.
		this.ramv71 = ramv71;
	}

	/**
	 * Returns the server path.
	 * 
	 * @return the server path, or null if the server reported an error
	 * @throws RemoteException
	 */
	@Override
	public String getServerPath() throws RemoteException {
		// Only a stub RAMException is turned into a null result here; a RemoteException from the
		// transport still propagates to the caller, so a null return means the server answered
		// with an error rather than that it could not be reached.
		try {
			return ramv71.getServerPath();
		} catch (RAMException e) {
			return null;
		}
	}

	/**
	 * All seven arguments reach the stub unchanged, including the timestamp and asUserID, and the
	 * returned feedback is converted to the common AssetFeedback; each of the three specific stub
	 * faults gets its own catch clause so the caller receives the matching common type instead of
	 * the generic RAMException.
	 */
	@Override
	public AssetFeedback rateAsset(String assetID, String assetVersion, String feedback, int rating, boolean rateAnonymously, String asUserID, long timestamp) throws RemoteException,
			InvalidRatingException, InvalidTextLengthException, AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.rateAsset(assetID, assetVersion, feedback, rating, rateAnonymously, asUserID, timestamp));
		} catch (com.ibm.ram.repository.web.ws.core.v71.AssetNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.InvalidRatingException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.InvalidTextLengthException e) {
			throw Utilitiesv71.copy(e);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Returns nothing, so success is signalled only by the absence of an exception; a missing
	 * asset and a denied entitlement are each rethrown as their own common types, and every other
	 * stub RAMException becomes the common RAMException.
	 */
	@Override
	public void createAssetSubscription(String assetID, String assetVersion, String subscriptionName) throws RemoteException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException, EntitlementException {
		try {
			ramv71.createAssetSubscription(assetID, assetVersion, subscriptionName);
		} catch (com.ibm.ram.repository.web.ws.core.v71.AssetNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The group IDs go to the server as given and the returned permission array is converted
	 * element type by element type through the helper; a stub ResourceGroupNotFoundException is
	 * rethrown as the common type before the general catch can take it.
	 */
	@Override
	public GroupPermissionSO[] getGroupPermission(int[] groupIDs) throws RemoteException, ResourceGroupNotFoundException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.getGroupPermission(groupIDs));
		} catch (com.ibm.ram.repository.web.ws.core.v71.ResourceGroupNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Takes no arguments and relies on the identity the stub carries; the stub's community records
	 * are converted to the common CommunityInformation array.
	 */
	@Override
	public CommunityInformation[] getCreateGroups() throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.getCreateGroups());
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The stub already answers with plain strings, so the array is returned without conversion;
	 * only a failure needs translating.
	 */
	@Override
	public String[] getAllClassificationSchemaURI() throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv71.getAllClassificationSchemaURI();
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * assetIDs and assetVersions are parallel arrays matched by index, and they go to the stub
	 * untouched; getAssetPermissionsByID builds this pair from AssetIdentification objects and
	 * then calls this method.
	 */
	@Override
	public AssetPermissionSO[] getAssetPermissions(String[] assetIDs, String[] assetVersions) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.getAssetPermissions(assetIDs, assetVersions));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The facet selections are converted to stub types before the call, while the text queries and
	 * the subscription name are plain strings and pass straight through.
	 */
	@Override
	public void createSearchSubscription(String[] textQueries, FacetSelectionSO[] facetSelections, String name) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv71.createSearchSubscription(textQueries, Utilitiesv71.copy(facetSelections), name);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Returns every asset type the stub reports, converted to the common AssetTypeSO array; no
	 * filtering happens on this side.
	 */
	@Override
	public AssetTypeSO[] getAllAssetTypes() throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.getAllAssetTypes());
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The language argument is forwarded unchanged, so any localisation of the returned tasks is
	 * done by the server.
	 */
	@Override
	public TaskSO[] getMyOriginatedToDos(String language) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.getMyOriginatedToDos(language));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The common Subscription is converted to the stub's own subscription type before sending,
	 * because the stub cannot take the common class directly.
	 */
	@Override
	public void deleteSubscription(Subscription subscription) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv71.deleteSubscription(Utilitiesv71.copy(subscription));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Converts the full attribute list from the stub to the common AssetAttributeSO array.
	 */
	@Override
	public AssetAttributeSO[] getAllAttributes() throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.getAllAttributes());
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Takes only the tag text and no asset identity, so unlike deleteAssetTags the stub call is
	 * not scoped to one asset version.
	 */
	@Override
	public void deleteTags(String tag) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv71.deleteTags(tag);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Scoped to one asset version, so a missing asset and a denied entitlement each surface as
	 * their own common exception, unlike the repository-wide deleteTags above.
	 */
	@Override
	public void deleteAssetTags(String assetId, String assetVersion, String tag) throws RemoteException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException, EntitlementException {
		try {
			ramv71.deleteAssetTags(assetId, assetVersion, tag);
		} catch (com.ibm.ram.repository.web.ws.core.v71.AssetNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Converts the stub's relationship types to the common RelationshipType array.
	 */
	@Override
	public RelationshipType[] getAllAssetRelationTypes() throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.getAllAssetRelationTypes());
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * asUserID is forwarded as given; addTagByID reaches the server through this method, so both
	 * share the same fault mapping.
	 */
	@Override
	public void addTag(String assetID, String assetVersion, String tag, String asUserID) throws RemoteException, AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException, EntitlementException {
		try {
			ramv71.addTag(assetID, assetVersion, tag, asUserID);
		} catch (com.ibm.ram.repository.web.ws.core.v71.AssetNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Constants is resolved in this package, so the stub's constants object is converted into the
	 * client-side Constants type before it is returned.
	 */
	@Override
	public Constants getConstants() throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.getConstants());
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Converts the stub's lifecycle states to the common State array.
	 */
	@Override
	public State[] getAllStates() throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.getAllStates());
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Same pattern as getCreateGroups and getMemberGroups, with the same conversion of community
	 * records.
	 */
	@Override
	public CommunityInformation[] getAdminGroups() throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.getAdminGroups());
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The stub call receives the asset ID, version, ten of the eleven include flags and the
	 * message bundle name; includePolicyResults is not among the arguments passed on, so its value
	 * does not change what comes back from this server level.
	 */
	@Override
	public AssetSO getAsset(String assetID, String assetVersion, boolean includeManifest, boolean includeTags, boolean includeDiscussions, boolean includeRatings, boolean includePermissions,
			boolean includeMetrics, boolean includeEvents, boolean includeArtifactDetails, boolean includeVersions, boolean includePolicyResults, String messageBundleName) throws RemoteException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException, EntitlementException {
		try {
			return Utilitiesv71.copy(ramv71.getAsset(assetID, assetVersion, includeManifest, includeTags, includeDiscussions, includeRatings, includePermissions, includeMetrics, includeEvents,
					includeArtifactDetails, includeVersions, messageBundleName));
		} catch (com.ibm.ram.repository.web.ws.core.v71.AssetNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Both tag strings are forwarded unchanged; nothing in this method checks whether oldTag
	 * exists or newTag is already taken.
	 */
	@Override
	public void renameTag(String oldTag, String newTag) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv71.renameTag(oldTag, newTag);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Converts the stub's community records to the common CommunityInformation array.
	 */
	@Override
	public CommunityInformation[] getMemberGroups() throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.getMemberGroups());
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Takes no arguments; the stub's user record for the calling identity is converted to the
	 * common UserInformation.
	 */
	@Override
	public UserInformation getUser() throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.getUser());
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The team space ID, the free-text note and the bundle name are forwarded as given, and the
	 * returned task is converted; an unknown team space surfaces as the common
	 * ResourceGroupNotFoundException.
	 */
	@Override
	public TaskSO requestAccessTeamSpace(int teamSpaceId, String additioalInfo, String messageBundleName) throws RemoteException, ResourceGroupNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.requestAccessTeamSpace(teamSpaceId, additioalInfo, messageBundleName));
		} catch (com.ibm.ram.repository.web.ws.core.v71.ResourceGroupNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Facet selections are converted to stub types on the way in and the search result is
	 * converted on the way out; startIndex, maxResults, mode and sort settings are passed through,
	 * so paging and sorting are done entirely by the server.
	 */
	@Override
	public SearchResultSO search(String[] queries, FacetSelectionSO[] facets, boolean ascending, String sortBy, int startIndex, int maxResults, int mode, boolean searchAsActiveUser, String language)
			throws RemoteException, InvalidQueryException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.search(queries, Utilitiesv71.copy(facets), ascending, sortBy, startIndex, maxResults, mode, searchAsActiveUser, language));
		} catch (com.ibm.ram.repository.web.ws.core.v71.InvalidQueryException e) {
			throw Utilitiesv71.copy(e);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * maxResults and timestamp are forwarded unchanged, so limiting and time filtering of the
	 * returned events happen on the server side.
	 */
	@Override
	public AssetEventSO[] getAssetEvents(String assetID, String assetVersion, int maxResults, long timestamp, String language) throws RemoteException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException, EntitlementException {
		try {
			return Utilitiesv71.copy(ramv71.getAssetEvents(assetID, assetVersion, maxResults, timestamp, language));
		} catch (com.ibm.ram.repository.web.ws.core.v71.AssetNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The activityTypes filter and the two timestamps reach the stub as given; the converted array
	 * is whatever the server returns for that window.
	 */
	@Override
	public ActivitySO[] getActivities(long fromTimestamp, long toTimestamp, String assetID, String assetVersion, int[] activityTypes, String language) throws RemoteException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException, EntitlementException {
		try {
			return Utilitiesv71.copy(ramv71.getActivities(fromTimestamp, toTimestamp, assetID, assetVersion, activityTypes, language));
		} catch (com.ibm.ram.repository.web.ws.core.v71.AssetNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The eight arguments keep their order in the stub call, so a change to either signature must
	 * keep the limits and includeTags aligned position by position.
	 */
	@Override
	public MyInformationSO getMyInformation(int maxRecentAssetsToReview, int maxRecentDownloads, long startTimestamp, int maxRecentUpdated, int maxRecentSubscriptions, int maxRecentTasks,
			boolean includeTags, String language) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.getMyInformation(maxRecentAssetsToReview, maxRecentDownloads, startTimestamp, maxRecentUpdated, maxRecentSubscriptions, maxRecentTasks, includeTags,
					language));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The suggestions come back as plain strings and are returned as is.
	 */
	@Override
	public String[] getSearchSuggestions(String searchText) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv71.getSearchSuggestions(searchText);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Has no return value; success is shown only by the absence of an exception, with
	 * missing-asset and entitlement faults mapped to their common types.
	 */
	@Override
	public void deleteAsset(String assetID, String assetVersion) throws RemoteException, EntitlementException, AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv71.deleteAsset(assetID, assetVersion);
		} catch (com.ibm.ram.repository.web.ws.core.v71.AssetNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The manifest is passed through Utilitiesv71.getFixedDefaultProfileNamespace before the stub
	 * sees it, and that step sits inside the try, so anything the helper throws is not caught by
	 * these stub-specific clauses; five distinct stub faults are each rethrown as their own common
	 * type.
	 */
	@Override
	public boolean shouldSubmitAskReviewOptions(String manifest, String assetTypeURI, int communityID, String assetID, String assetVersion) throws RemoteException,
			ResourceGroupNotFoundException, ParseException, AssetTypeNotFoundException, AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException, EntitlementException {
		try {
			return ramv71.shouldSubmitAskReviewOptions(Utilitiesv71.getFixedDefaultProfileNamespace(manifest), assetTypeURI, communityID, assetID, assetVersion);
		} catch (com.ibm.ram.repository.web.ws.core.v71.ResourceGroupNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.AssetNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.AssetTypeNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.ParseException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Returns the version string exactly as the stub reports it.
	 */
	@Override
	public String getVersion() throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv71.getVersion();
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The free-text comment and the bundle name are forwarded unchanged, and the returned task is
	 * converted; requestAssetAccessByID delegates here.
	 */
	@Override
	public TaskSO requestAssetAccess(String assetID, String assetVersion, String additionalComments, String messageBundleName) throws RemoteException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.requestAssetAccess(assetID, assetVersion, additionalComments, messageBundleName));
		} catch (com.ibm.ram.repository.web.ws.core.v71.AssetNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The new owner records are converted to the stub's user type before the call, so the common
	 * UserInformation objects themselves never reach the stub.
	 */
	@Override
	public void changeAssetOwners(String assetID, String assetVersion, UserInformation[] newOwners) throws RemoteException, EntitlementException, com.ibm.ram.common.data.exception.RAMException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv71.changeAssetOwners(assetID, assetVersion, Utilitiesv71.copy(newOwners));
		} catch (com.ibm.ram.repository.web.ws.core.v71.AssetNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Forwards the asset identity, title, description, acting user and timestamp, and converts the
	 * created forum to the common Forum; createDiscussionForumByID delegates here.
	 */
	@Override
	public Forum createDiscussionForum(String assetID, String assetVersion, String title, String description, String asUserID, long timestamp) throws RemoteException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException, AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.createDiscussionForum(assetID, assetVersion, title, description, asUserID, timestamp));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.AssetNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * A post is addressed by topicID and replyTo alone, with no asset ID or version in the call,
	 * so it is located on the server through the topic.
	 */
	@Override
	public Post createDiscussionPost(String title, String description, int topicID, int replyTo, String asUserID, long timestamp) throws RemoteException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException, AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.createDiscussionPost(title, description, topicID, replyTo, asUserID, timestamp));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.AssetNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The forumID places the topic, while the asset ID and version are passed alongside it; the
	 * created topic is converted to the common Topic.
	 */
	@Override
	public Topic createDiscussionTopic(String assetID, String assetVersion, String title, String description, int forumID, String asUserID, long timestamp) throws RemoteException,
			EntitlementException, com.ibm.ram.common.data.exception.RAMException, AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.createDiscussionTopic(assetID, assetVersion, title, description, forumID, asUserID, timestamp));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.AssetNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Only a general stub RAMException is translated here, so a missing asset or denied
	 * entitlement reaches the caller as the common RAMException rather than a specific type.
	 */
	@Override
	public void deleteDiscussionForum(int forumID, String assetID, String assetVersion) throws RemoteException, com.ibm.ram.common.data.exception.RAMException, com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv71.deleteDiscussionForum(forumID, assetID, assetVersion);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The post ID is a long, unlike the int IDs used for forums and topics, and it is forwarded as
	 * given.
	 */
	@Override
	public void deleteDiscussionPost(long postID) throws RemoteException, com.ibm.ram.common.data.exception.RAMException, com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv71.deleteDiscussionPost(postID);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The topic ID alone identifies the topic; only the general RAMException is mapped.
	 */
	@Override
	public void deleteDiscussionTopic(int topicID) throws RemoteException, com.ibm.ram.common.data.exception.RAMException, com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv71.deleteDiscussionTopic(topicID);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Returns only the converted array; searchForUsers makes the same stub call but also reports
	 * whether the list may be incomplete.
	 */
	@Override
	public UserInformation[] searchUsers(String userQuery, boolean searchUnregisteredUsers, String language) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.searchUsers(userQuery, searchUnregisteredUsers, language));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The forum is identified by forumID together with the asset ID and version; the updated forum
	 * is converted and returned.
	 */
	@Override
	public Forum updateDiscussionForum(String assetID, String assetVersion, int forumID, String title, String descripton, String asUserID, long timestamp) throws RemoteException,
			EntitlementException, com.ibm.ram.common.data.exception.RAMException, AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.updateDiscussionForum(assetID, assetVersion, forumID, title, descripton, asUserID, timestamp));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.AssetNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The post ID is a long and goes with the asset identity to the stub; the updated post is
	 * converted to the common Post.
	 */
	@Override
	public Post updateDiscussionPost(String assetID, String assetVersion, long postID, String title, String descripton, String asUserID, long timestamp) throws RemoteException,
			EntitlementException, com.ibm.ram.common.data.exception.RAMException, AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.updateDiscussionPost(assetID, assetVersion, postID, title, descripton, asUserID, timestamp));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.AssetNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Mirrors updateDiscussionForum for topics, with the topic ID in the forum ID's place.
	 */
	@Override
	public Topic updateDiscussionTopic(String assetID, String assetVersion, int topicID, String title, String descripton, String asUserID, long timestamp) throws RemoteException,
			EntitlementException, com.ibm.ram.common.data.exception.RAMException, AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.updateDiscussionTopic(assetID, assetVersion, topicID, title, descripton, asUserID, timestamp));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.AssetNotFoundException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The two include flags are forwarded, so the server decides how much user and role detail the
	 * converted communities carry.
	 */
	@Override
	public CommunitySO[] getCommunities(int[] communityIDs, boolean includeUserInfo, boolean includeRoleInfo) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.getCommunities(communityIDs, includeUserInfo, includeRoleInfo));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The login IDs go to the stub as given and the user records come back converted.
	 */
	@Override
	public UserInformation[] getUsers(String[] usersLoginIds) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.getUsers(usersLoginIds));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The four names are forwarded unchanged and the created relationship type is converted; a
	 * denied entitlement is mapped to its own common type.
	 */
	@Override
	public RelationshipType createAssetRelationType(String preferredName, String preferredDisplayName, String reverseName, String reverseDisplayName) throws RemoteException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.createAssetRelationType(preferredName, preferredDisplayName, reverseName, reverseDisplayName));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The id argument is not passed to the stub; the server call receives only the name,
	 * description, configuration, the two flags and the relationships, which are converted to stub
	 * types first.
	 */
	@Override
	public AssetTypeSO createAssetType(String id, String name, String description, String configuration, boolean restricted, boolean isPrivate,
			AssetTypeCommunityRelationshipSO[] communityRelationships) throws RemoteException, EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.createAssetType(name, description, configuration, restricted, isPrivate, Utilitiesv71.copy(communityRelationships)));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Of the nine arguments, id, attributeType and configuration are not passed on; the stub
	 * receives the name, description, both flags and the two setting arrays.
	 */
	@Override
	public AssetAttributeSO createAttribute(String id, String attributeName, String description, String attributeType, String configuration, boolean isRestrictedAttribute, boolean isSingleSetting,
			String[] settingNames, String[] settingDescriptions) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.createAttribute(attributeName, description, isRestrictedAttribute, isSingleSetting, settingNames, settingDescriptions));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	@Override
	public String createCategorySchema(String id, String xmi, int[] communityIDs, int[] communitySharingTypes, boolean isSystemSchema, int ramSchemaSharing) throws RemoteException,
			ResourceGroupNotFoundException, EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		// The schema XMI is rewritten before the try block, so a failure in that step escapes this
		// method as is rather than being translated like the stub's faults.
		xmi = Utilitiesv71.getFixedDefaultProfileNamespace(xmi);
		try {
			return ramv71.createCategorySchema(xmi, communityIDs, communitySharingTypes, isSystemSchema, ramSchemaSharing);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The admin user IDs are forwarded unchanged; the created community is converted to the common
	 * CommunitySO.
	 */
	@Override
	public CommunitySO createCommunity(String name, String description, String[] adminUIDs) throws RemoteException, EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.createCommunity(name, description, adminUIDs));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The relation type is named by a single string, with entitlement faults mapped to their own
	 * common type.
	 */
	@Override
	public void deleteAssetRelationType(String name) throws RemoteException, EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv71.deleteAssetRelationType(name);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Returns the stub's string array unchanged; the force flag is passed straight through to the
	 * server.
	 */
	@Override
	public String[] deleteAssetTypes(String[] assetTypeURIs, boolean force) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv71.deleteAssetTypes(assetTypeURIs, force);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Returns the stub's string array unchanged, with entitlement faults mapped to their own
	 * common type.
	 */
	@Override
	public String[] deleteAttributes(String[] attributeURIs) throws RemoteException, EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv71.deleteAttributes(attributeURIs);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * moveAssetsToCommunityID is forwarded with the list, and the int array the stub returns is
	 * handed back unchanged.
	 */
	@Override
	public int[] deleteCommunities(int[] communityIDs, int moveAssetsToCommunityID) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv71.deleteCommunities(communityIDs, moveAssetsToCommunityID);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The schema URIs, community IDs and the removal flag go through as given; the string result
	 * needs no conversion.
	 */
	@Override
	public String[] deleteCategorySchemas(String[] schemaURIs, int[] communityIDs, boolean removeAllCommunityRelations) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv71.deleteCategorySchemas(schemaURIs, communityIDs, removeAllCommunityRelations);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * When getSchemaXmiFile is true the server is asked for the schema file as well; either way
	 * the returned schemas are converted to the common CategorySchemaSO array.
	 */
	@Override
	public CategorySchemaSO[] getCategorySchemas(String[] schemaURIs, boolean getSchemaXmiFile) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.getCategorySchemas(schemaURIs, getSchemaXmiFile));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * collisionCount is not passed on; the stub receives the type URI, name, description,
	 * configuration, both flags and the relationships converted to stub types.
	 */
	@Override
	public AssetTypeSO updateAssetType(String assetTypeURI, String name, String description, String configuration, boolean restricted, boolean isPrivate, int collisionCount,
			AssetTypeCommunityRelationshipSO[] communityRelationships) throws RemoteException, EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.updateAssetType(assetTypeURI, name, description, configuration, restricted, isPrivate, Utilitiesv71.copy(communityRelationships)));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * attributeType and configuration are not passed to the stub; the remaining arguments keep
	 * their order in the call.
	 */
	@Override
	public AssetAttributeSO updateAttribute(String attributeURI, String name, String description, String attributeType, String configuration, boolean isSingleSetting, String[] removeNames,
			String[] addSettingNames, String[] addSettingDescriptions) throws RemoteException, EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.updateAttribute(attributeURI, name, description, isSingleSetting, removeNames, addSettingNames, addSettingDescriptions));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	@Override
	public String updateCategorySchema(String schemaURI, String newSchema, boolean removeAllCommunityRelations, int[] newCommunityIDs, int[] newCommunityKinds, boolean isSystemSchema,
			int ramSchemaSharing) throws RemoteException, ResourceGroupNotFoundException, com.ibm.ram.common.data.exception.RAMException {
		// The replacement schema is rewritten before the try, the same order as in
		// createCategorySchema, so the stub only ever receives the rewritten text.
		newSchema = Utilitiesv71.getFixedDefaultProfileNamespace(newSchema);
		try {
			return ramv71.updateCategorySchema(schemaURI, newSchema, removeAllCommunityRelations, newCommunityIDs, newCommunityKinds, isSystemSchema, ramSchemaSharing);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The admin user IDs are forwarded as given and the updated community is converted to the
	 * common CommunitySO.
	 */
	@Override
	public CommunitySO updateCommunity(int communityID, String name, String description, String[] adminUserIDs) throws RemoteException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.updateCommunity(communityID, name, description, adminUserIDs));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The entitlement IDs, test data and role type are forwarded unchanged; an unknown community
	 * surfaces as the common ResourceGroupNotFoundException.
	 */
	@Override
	public RoleSO createRole(int inCommunityID, String name, String description, int[] entitlementIDs, String testData, int roleType) throws RemoteException, ResourceGroupNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.createRole(inCommunityID, name, description, entitlementIDs, testData, roleType));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.ResourceGroupNotFoundException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * User IDs and role IDs are forwarded as given into the named community, and the new group is
	 * converted to the common UserGroupSO.
	 */
	@Override
	public UserGroupSO createUserGroup(String name, String description, int inCommunityID, String[] userIDs, int[] roleIDs) throws RemoteException, ResourceGroupNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.createUserGroup(name, description, inCommunityID, userIDs, roleIDs));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.ResourceGroupNotFoundException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The int array of IDs the stub returns is handed back unchanged.
	 */
	@Override
	public int[] deleteRoles(int[] roleIDs) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv71.deleteRoles(roleIDs);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Same pattern as deleteRoles, for user groups.
	 */
	@Override
	public int[] deleteUserGroups(int[] userGroupIDs) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv71.deleteUserGroups(userGroupIDs);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The roles of the given community come back converted; an unknown community surfaces as the
	 * common ResourceGroupNotFoundException.
	 */
	@Override
	public RoleSO[] getRoles(int communityID) throws RemoteException, ResourceGroupNotFoundException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.getRoles(communityID));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.ResourceGroupNotFoundException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * All eight values are forwarded in order and the recorded activity is converted;
	 * recordActivityByID reaches the server through this method.
	 */
	@Override
	public ActivitySO recordActivity(int activity, long number, String stringData, String longStringData, String assetID, String assetVersion, String language, long timestamp) throws RemoteException,
			EntitlementException, com.ibm.ram.common.data.exception.RAMException, AssetNotFoundException {
		try {
			return Utilitiesv71.copy(ramv71.recordActivity(activity, number, stringData, longStringData, assetID, assetVersion, language, timestamp));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.EntitlementException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The email format and subscription frequency are plain ints forwarded unchanged; the
	 * registered user record is converted.
	 */
	@Override
	public UserInformation registerUser(String userID, String name, String phone, String email, int emailFormat, int subscriptionFrequency) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.registerUser(userID, name, phone, email, emailFormat, subscriptionFrequency));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Same argument layout as createRole, with the role ID in place of the community ID.
	 */
	@Override
	public RoleSO updateRole(int roleID, String name, String description, int[] entitlementIDs, String testData, int roleType) throws RemoteException, ResourceGroupNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.updateRole(roleID, name, description, entitlementIDs, testData, roleType));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.ResourceGroupNotFoundException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * communityIDs and communityRoleIDs are forwarded as given, the second being a two-dimensional
	 * int array that needs no conversion.
	 */
	@Override
	public UserInformation updateUser(String userID, String name, String phone, String email, int emailFormat, int subscriptionFrequency, int[] communityIDs, int[][] communityRoleIDs)
			throws RemoteException, ResourceGroupNotFoundException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.updateUser(userID, name, phone, email, emailFormat, subscriptionFrequency, communityIDs, communityRoleIDs));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v71.ResourceGroupNotFoundException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The add and remove lists for users and roles are forwarded as four separate arrays, and the
	 * updated group is converted.
	 */
	@Override
	public UserGroupSO updateUserGroup(int userGroupID, String name, String description, String[] addUserIDs, String[] removeUserIDs, int[] addRoleIDs, int[] removeRoleIDs) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.updateUserGroup(userGroupID, name, description, addUserIDs, removeUserIDs, addRoleIDs, removeRoleIDs));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Returns the stub's string array unchanged; the force flag is passed through as given.
	 */
	@Override
	public String[] changeAssetState(String assetID, String assetVersion, String newState, boolean force) throws RemoteException, EntitlementException, com.ibm.ram.common.data.exception.RAMException,
			AssetNotFoundException {
		try {
			return ramv71.changeAssetState(assetID, assetVersion, newState, force);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Nine values are forwarded in order and the updated activity is converted; updateActivityByID
	 * delegates here.
	 */
	@Override
	public ActivitySO updateActivity(long activityID, int activityType, long numberData, String stringData, String longStringData, String assetID, String assetVersion, String language, long timestamp)
			throws RemoteException, EntitlementException, com.ibm.ram.common.data.exception.RAMException, AssetNotFoundException {
		try {
			return Utilitiesv71.copy(ramv71.updateActivity(activityID, activityType, numberData, stringData, longStringData, assetID, assetVersion, language, timestamp));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The relationship is converted to the stub's type before the call; only the general
	 * RAMException is mapped.
	 */
	@Override
	public void deleteCommunityAssetType(AssetTypeCommunityRelationshipSO communityAssetType) throws RemoteException, ResourceGroupNotFoundException, AssetTypeNotFoundException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv71.deleteCommunityAssetType(Utilitiesv71.copy(communityAssetType));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Same conversion as deleteCommunityAssetType, with an update call in place of the delete.
	 */
	@Override
	public void updateCommunityAssetTypes(AssetTypeCommunityRelationshipSO communityAssetType) throws RemoteException, ResourceGroupNotFoundException, AssetTypeNotFoundException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv71.updateCommunityAssetTypes(Utilitiesv71.copy(communityAssetType));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The boolean answer needs no conversion and is returned as given.
	 */
	@Override
	public boolean isRepositoryAdministrator(String userID) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv71.isRepositoryAdministrator(userID);
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * The id argument is not passed on; the stub receives the name and the community asset type
	 * converted to its own class, and its answer is converted back.
	 */
	@Override
	public CommunityAssetType createCommunityAssetType(String id, String communityAssetTypeName, CommunityAssetType communityAssetType) throws RemoteException, ResourceGroupNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv71.copy(ramv71.createCommunityAssetType(communityAssetTypeName, Utilitiesv71.copy(communityAssetType)));
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	/**
	 * Takes no arguments and returns nothing; only a failure needs translating.
	 */
	@Override
	public void releaseLicenses() throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv71.releaseLicenses();
		} catch (RAMException e) {
			throw Utilitiesv71.copy(e);
		}
	}

	// special handling methods
	@Override
	public String getUniqueID() throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		// Returns null at once without contacting the server, so callers must handle a null ID.
		return null;
	}

	@Override
	public UserSearchResultSO searchForUsers(String query, boolean searchUnregisteredUsers, String messageBundleName) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		// The result object is built on this side because the stub has no call that returns this
		// combined shape.
		UserSearchResultSO result = new UserSearchResultSO();
		com.ibm.ram.repository.web.ws.core.v71.UserInformation[] users = ramv71.searchUsers(query, searchUnregisteredUsers, messageBundleName);

		// A null reply gives size -1, so the flag stays false; 1999 users also leave it false,
		// while 2000 or 2500 users set it true.
		int size = (users != null) ? users.length : -1;
		// a result of 2000 or more users is reported as possibly incomplete
		result.setMore(size >= 2000);
		// The reply array is converted as received, null included, after the flag has been
		// computed from its length.
		result.setUsers(Utilitiesv71.copy(users));
		return result;
	}

	@Override
	public LibrarySO[] getLibraries(String[] libraryIDs, String[] libraryVersions) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		// Returns null without contacting the server, so callers must treat a null array as no
		// library data.
		return null;
	}

	@Override
	public LibraryInformationSO[] getLibraryInformations(String[] libraryIDs, String[] libraryVersions) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		// Returns null without contacting the server, like getLibraries.
		return null;
	}

	@Override
	public void addTagByID(AssetIdentification asset, String tag, String asUserID) throws RemoteException, AssetNotFoundException, EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		// The asset must not be null; getGUID on a null asset fails before any server call is
		// made.
		addTag(asset.getGUID(), asset.getVersion(), tag, asUserID);
	}

	@Override
	public void changeAssetOwnersByID(AssetIdentification asset, UserInformation[] users) throws RemoteException, AssetNotFoundException, AssetLockedException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException {
		// Unpacks the asset into GUID and version and reuses changeAssetOwners, so owner
		// conversion and fault mapping happen there.
		changeAssetOwners(asset.getGUID(), asset.getVersion(), users);

	}

	@Override
	public String[] changeAssetStateByID(AssetIdentification asset, String state, boolean skipValidation) throws RemoteException, AssetNotFoundException, AssetLockedException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException {
		// The skipValidation flag becomes the force argument of changeAssetState, and its string
		// array result is returned unchanged.
		return changeAssetState(asset.getGUID(), asset.getVersion(), state, skipValidation);
	}

	@Override
	public void createAssetSubscriptionByID(AssetIdentification asset, String title) throws RemoteException, AssetNotFoundException, EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		// The title becomes the subscription name passed to createAssetSubscription.
		createAssetSubscription(asset.getGUID(), asset.getVersion(), title);

	}

	@Override
	public Forum createDiscussionForumByID(AssetIdentification asset, String title, String description, String asUserID, long creationTimestamp) throws RemoteException, AssetNotFoundException,
			EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		// creationTimestamp fills the timestamp argument of createDiscussionForum.
		return createDiscussionForum(asset.getGUID(), asset.getVersion(), title, description, asUserID, creationTimestamp);

	}

	@Override
	public Topic createDiscussionTopicByID(AssetIdentification asset, String title, String description, int forumID, String asUserID, long creationTimestamp) throws RemoteException,
			AssetNotFoundException, EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		// The forum ID goes with the unpacked asset identity to createDiscussionTopic.
		return createDiscussionTopic(asset.getGUID(), asset.getVersion(), title, description, forumID, asUserID, creationTimestamp);

	}

	@Override
	public void deleteAssetByID(AssetIdentification asset) throws RemoteException, AssetNotFoundException, EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		// Delegates to deleteAsset, so the same three faults apply.
		deleteAsset(asset.getGUID(), asset.getVersion());

	}

	@Override
	public void deleteAssetTagsByID(AssetIdentification asset, String tag) throws RemoteException, AssetNotFoundException, EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		// Delegates to deleteAssetTags with the asset's GUID and version.
		deleteAssetTags(asset.getGUID(), asset.getVersion(), tag);
	}

	@Override
	public void deleteDiscussionForumByID(int forumID, AssetIdentification asset) throws RemoteException, AssetNotFoundException, EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		// The forum ID stays first, as deleteDiscussionForum expects, with the unpacked identity
		// after it.
		deleteDiscussionForum(forumID, asset.getGUID(), asset.getVersion());
	}

	@Override
	public ActivitySO[] getActivitiesByID(long fromTimestamp, long toTimestamp, AssetIdentification asset, int[] types, String messageBundleName) throws RemoteException, AssetNotFoundException,
			EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		// The timestamps and type filter are passed through, and the asset is unpacked into GUID
		// and version.
		return getActivities(fromTimestamp, toTimestamp, asset.getGUID(), asset.getVersion(), types, messageBundleName);
	}

	@Override
	public AssetSO getAssetByID(AssetIdentification asset, boolean includeManifest, boolean includeTags, boolean includeDiscussions, boolean includeRating, boolean includePermissions, boolean includeMetrics,
			boolean includeEvents, boolean includeArtifactDetails, boolean includeVersions, boolean includePolicyResults, String messageBundleName) throws RemoteException, AssetNotFoundException,
			EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		// Every include flag is passed positionally to getAsset, so the two flag lists must keep
		// the same order.
		return getAsset(asset.getGUID(), asset.getVersion(), includeManifest, includeTags, includeDiscussions, includeRating, includePermissions, includeMetrics, includeEvents, includeArtifactDetails,
				includeVersions, includePolicyResults, messageBundleName);
	}

	@Override
	public AssetEventSO[] getAssetEventsByID(AssetIdentification asset, int maxNoOfEvents, long startTimestamp, String messageBundleName) throws RemoteException, AssetNotFoundException,
			EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		// maxNoOfEvents and startTimestamp fill the maxResults and timestamp arguments of
		// getAssetEvents.
		return getAssetEvents(asset.getGUID(), asset.getVersion(), maxNoOfEvents, startTimestamp, messageBundleName);
	}

	@Override
	public AssetPermissionSO[] getAssetPermissionsByID(AssetIdentification[] assets) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		// Both arrays stay null when assets is null, so getAssetPermissions receives two nulls
		// rather than two empty arrays.
		String[] assetIDs = null;
		String[] assetVersions = null;
		if (assets != null) {
			assetIDs = new String[assets.length];
			assetVersions = new String[assets.length];

			// Fills the two arrays index by index, so for assets A and B the stub receives IDs of
			// A and B at 0 and 1 with their versions at the same positions; a null element fails
			// with a NullPointerException on getGUID.
			for (int loop = 0; loop < assets.length; loop++) {
				assetIDs[loop] = assets[loop].getGUID();
				assetVersions[loop] = assets[loop].getVersion();
			}
		}

		return getAssetPermissions(assetIDs, assetVersions);
	}

	@Override
	public AssetFeedback rateAssetByID(AssetIdentification asset, String comment, int rating, boolean rateAnonymously, String asUserID, long ratingTime) throws RemoteException, AssetNotFoundException,
			InvalidTextLengthException, InvalidRatingException, com.ibm.ram.common.data.exception.RAMException {
		// comment and ratingTime fill the feedback and timestamp arguments of rateAsset.
		return rateAsset(asset.getGUID(), asset.getVersion(), comment, rating, rateAnonymously, asUserID, ratingTime);
	}

	@Override
	public ActivitySO recordActivityByID(int activityType, long value, String stringValue, String longStringValue, AssetIdentification asset, String asUserID, long timestamp) throws RemoteException,
			AssetNotFoundException, EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		// Delegates to recordActivity with the asset's GUID and version in the asset slots; the
		// remaining arguments keep their positions.
		return recordActivity(activityType, value, stringValue, longStringValue, asset.getGUID(), asset.getVersion(), asUserID, timestamp);
	}

	@Override
	public TaskSO requestAssetAccessByID(AssetIdentification asset, String messageBody, String messageBundleName) throws RemoteException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		// messageBody becomes the additional comments argument of requestAssetAccess.
		return requestAssetAccess(asset.getGUID(), asset.getVersion(), messageBody, messageBundleName);
	}

	@Override
	public boolean shouldSubmitAskReviewOptionsByID(String manifest, String assetTypeID, int communityID, AssetIdentification asset) throws RemoteException, AssetTypeNotFoundException,
			AssetNotFoundException, ParseException, ResourceGroupNotFoundException, EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		// The manifest is passed through unchanged here and is rewritten inside
		// shouldSubmitAskReviewOptions, so it is rewritten exactly once.
		return shouldSubmitAskReviewOptions(manifest, assetTypeID, communityID, asset.getGUID(), asset.getVersion());
	}

	@Override
	public ActivitySO updateActivityByID(long activityID, int activityType, long value, String stringValue, String longStringValue, AssetIdentification asset, String asUserID, long timestamp)
			throws RemoteException, AssetNotFoundException, EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		// Delegates to updateActivity with the asset's GUID and version inserted after the long
		// string value.
		return updateActivity(activityID, activityType, value, stringValue, longStringValue, asset.getGUID(), asset.getVersion(), asUserID, timestamp);
	}

	@Override
	public Forum updateDiscussionForumByID(AssetIdentification asset, int forumID, String title, String description, String asUserID, long timestamp) throws RemoteException, AssetNotFoundException,
			EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		// The asset is unpacked before forumID, matching the order of updateDiscussionForum.
		return updateDiscussionForum(asset.getGUID(), asset.getVersion(), forumID, title, description, asUserID, timestamp);
	}

	@Override
	public Post updateDiscussionPostByID(AssetIdentification asset, long postID, String title, String description, String asUserID, long timestamp) throws RemoteException, AssetNotFoundException,
			EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		// Same unpacking as updateDiscussionForumByID, for a post identified by a long ID.
		return updateDiscussionPost(asset.getGUID(), asset.getVersion(), postID, title, description, asUserID, timestamp);
	}

	@Override
	public Topic updateDiscussionTopicByID(AssetIdentification asset, int topicID, String title, String description, String asUserID, long timestamp) throws RemoteException, AssetNotFoundException,
			EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		// Same unpacking as updateDiscussionForumByID, for topics.
		return updateDiscussionTopic(asset.getGUID(), asset.getVersion(), topicID, title, description, asUserID, timestamp);
	}

	@Override
	public Object getStub() {
		// Returns the raw 7.1.1 stub, so calls made on it directly skip every type and exception
		// conversion this class performs.
		return ramv71;
	}

	@Override
	public Forum[] getForums(int[] forumIDs, boolean includeTopics, boolean includePosts) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		// Throws at once without contacting the server, so callers learn from the exception that
		// this server level lacks the operation.
		throw new com.ibm.ram.common.data.exception.RAMException("Feature not available in v7.1.1", true);
	}

	@Override
	public Post[] getPosts(int[] postIDs) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		// Throws the same RAMException as getForums without calling the stub.
		throw new com.ibm.ram.common.data.exception.RAMException("Feature not available in v7.1.1", true);

	}

	@Override
	public Topic[] getTopics(int[] topicIDs, boolean includePosts) throws RemoteException, com.ibm.ram.common.data.exception.RAMException {
		// Throws the same RAMException as getForums without calling the stub.
		throw new com.ibm.ram.common.data.exception.RAMException("Feature not available in v7.1.1", true);

	}
}
