/*
 * Adapts a version-specific web-service stub to the program's common RAM interfaces. Each method
 * forwards its arguments to the same-named operation on the wrapped stub. Common data objects are
 * converted to stub types on the way in, and stub results are converted back to common types on
 * the way out, both through Utilitiesv72.copy. Apart from getServerPath and getStub, each method
 * catches the checked exceptions from the stub's v72 package and rethrows converted common
 * exceptions. RemoteException is not caught and reaches the caller unchanged. The only state is
 * the stub handed to the constructor, so calls share nothing else and need no particular order.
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
import com.ibm.ram.repository.web.ws.core.v72.RAMException;

import java.rmi.RemoteException;

/**
 * Implements both RAM1 and IRAMService by pure delegation and adds no locking or caching of its
 * own. Whether two threads may call one instance at the same time therefore rests entirely on the
 * wrapped stub. New operations follow the same shape: convert common-typed arguments, call the
 * stub, convert the result, and map each caught stub exception through Utilitiesv72.copy.
 */
public class RAMv72 implements RAM1, IRAMService {
	/**
	 * The stub every operation is delegated to. It is assigned only by the constructor, so the
	 * null initializer is always overwritten. If the constructor receives null, every delegating
	 * method fails with a NullPointerException before reaching the server. That exception is not
	 * among the caught types and propagates as is, and getStub then returns null.
	 */
	private com.ibm.ram.repository.web.ws.core.v72.RAM1 ramv72 = null;
	
	/**
	 * Stores the given stub with no null check and no copy, so the caller and this adapter share
	 * one stub object from here on.
	 */
	public RAMv72(com.ibm.ram.repository.web.ws.core.v72.RAM1 ramv72) {
		this.ramv72 = ramv72;
	}
	
	/**
	 * Returns the stub's server path string unchanged. Unlike the other delegating methods, a stub
	 * RAMException is swallowed here and turned into a null return rather than rethrown. Callers
	 * must therefore treat null as a possible error result. RemoteException still propagates
	 * because it is not caught.
	 */
	public String getServerPath()
			throws RemoteException {
		try {
			return ramv72.getServerPath();
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			return null;
		}
	}

	/**
	 * All seven arguments reach the stub unchanged and in the declared order; no range check is
	 * done here. For example, rating 4 with rateAnonymously false and timestamp 0 arrives as 4,
	 * false and 0. The returned feedback is converted to the common AssetFeedback. Four stub
	 * exception kinds are mapped one for one to their common counterparts.
	 */
	public AssetFeedback rateAsset(String assetID, String assetVersion,
			String feedback, int rating, boolean rateAnonymously,
			String asUserID, long timestamp) throws RemoteException,
			InvalidRatingException, InvalidTextLengthException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException {

		try {
			return Utilitiesv72
					.copy(ramv72.rateAsset(assetID, assetVersion, feedback,
							rating, rateAnonymously, asUserID, timestamp));
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			// The specific clauses sit above the RAMException clause. If any of them extends the
			// stub's RAMException, the compiler accepts only this order, so keep RAMException last
			// when inserting a clause unless the types are known to be unrelated.
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.InvalidRatingException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.InvalidTextLengthException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}		
	}

	/**
	 * Nothing is returned, so the caller learns of success only by the absence of an exception.
	 * The asset is identified by an ID string and a version string; createAssetSubscriptionByID
	 * takes an AssetIdentification instead.
	 */
	public void createAssetSubscription(String assetID, String assetVersion,
			String subscriptionName) throws RemoteException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException, EntitlementException {

		try {
			ramv72.createAssetSubscription(assetID, assetVersion, subscriptionName);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The int array of group IDs is handed to the stub as the same array object. The returned
	 * permissions are converted element type by element type into GroupPermissionSO. A missing
	 * group surfaces as the common ResourceGroupNotFoundException.
	 */
	public GroupPermissionSO[] getGroupPermission(int[] groupIDs)
			throws RemoteException, ResourceGroupNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {

		try {
			return Utilitiesv72.copy(ramv72.getGroupPermission(groupIDs));
		} catch (com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Takes no arguments, so the groups returned depend only on the stub and server. The result is
	 * converted to CommunityInformation, as in getAdminGroups and getMemberGroups.
	 */
	public CommunityInformation[] getCreateGroups() throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getCreateGroups());
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * A String array needs no conversion, so the stub's array is returned as is. Only the failure
	 * path goes through Utilitiesv72.copy.
	 */
	public String[] getAllClassificationSchemaURI() throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv72.getAllClassificationSchemaURI();
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The ID and version arrays go to the stub unchanged. No length comparison between them is
	 * made here, so mismatched arrays are left for the server to handle.
	 */
	public AssetPermissionSO[] getAssetPermissions(String[] assetIDs,
			String[] assetVersions) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getAssetPermissions(assetIDs, assetVersions));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The facet selections are converted before the remote call because argument expressions are
	 * evaluated first. If that conversion fails, no request is sent. The text queries and
	 * subscription name pass through untouched.
	 */
	public void createSearchSubscription(String[] textQueries,
			FacetSelectionSO[] facetSelections, String subscriptionName)
			throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv72.createSearchSubscription(textQueries, Utilitiesv72.copy(facetSelections), subscriptionName);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Converts the stub's full asset type list to AssetTypeSO; no filtering happens in this layer.
	 */
	public AssetTypeSO[] getAllAssetTypes() throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getAllAssetTypes());
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The language string is forwarded as given, and the returned tasks are converted to TaskSO.
	 */
	public TaskSO[] getMyOriginatedToDos(String language)
			throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getMyOriginatedToDos(language));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The common Subscription is converted to the stub's type first. The stub therefore receives
	 * the converted object, not the caller's instance.
	 */
	public void deleteSubscription(Subscription subscription)
			throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv72.deleteSubscription(Utilitiesv72.copy(subscription));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Converts the stub's attribute list to AssetAttributeSO; only RAMException is mapped on
	 * failure.
	 */
	public AssetAttributeSO[] getAllAttributes() throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getAllAttributes());
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * tagLabels is a single String, not an array. This method does no splitting or trimming before
	 * forwarding it.
	 */
	public void deleteTags(String tagLabels) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv72.deleteTags(tagLabels);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Like deleteTags but scoped to one asset named by ID and version. It maps asset-not-found and
	 * entitlement failures separately from the general RAMException.
	 */
	public void deleteAssetTags(String assetId, String assetVersion,
			String tagLabels) throws RemoteException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException, EntitlementException {
		try {
			ramv72.deleteAssetTags(assetId, assetVersion, tagLabels);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Returns converted RelationshipType values built from the stub's relation types.
	 */
	public RelationshipType[] getAllAssetRelationTypes() throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getAllAssetRelationTypes());
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * asUserID is forwarded unchanged alongside the tag; this method does not check it against the
	 * session user.
	 */
	public void addTag(String assetID, String assetVersion, String tag,
			String asUserID) throws RemoteException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException, EntitlementException {
		try {
			ramv72.addTag(assetID, assetVersion, tag, asUserID);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Constants is used without an import, so by Java name resolution it is this package's class.
	 * The stub's constants object is converted into it.
	 */
	public Constants getConstants() throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getConstants());
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Converts the stub's state list to the common State type.
	 */
	public State[] getAllStates() throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getAllStates());
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Same shape as getCreateGroups and getMemberGroups: no arguments, with the result converted
	 * to CommunityInformation.
	 */
	public CommunityInformation[] getAdminGroups() throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getAdminGroups());
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The ten include flags and the language are passed positionally in the declared order.
	 * Because they are all booleans, swapping two here or in the stub signature would still
	 * compile but would change what is fetched. incluePolicyResults feeds the last boolean slot.
	 * The returned asset is converted to AssetSO.
	 */
	public AssetSO getAsset(String assetID, String assetVersion,
			boolean includeManifest, boolean includeTags,
			boolean includeDiscussions, boolean includeRatings,
			boolean includePermissions, boolean includeMetrics,
			boolean includeEvents, boolean includeArtifactDetails,
			boolean includeVersions, boolean incluePolicyResults,
			String language) throws RemoteException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException, EntitlementException {
		try {
			return Utilitiesv72.copy(ramv72.getAsset(assetID, assetVersion,
					includeManifest, includeTags, includeDiscussions,
					includeRatings, includePermissions, includeMetrics,
					includeEvents, includeArtifactDetails, includeVersions,
					incluePolicyResults, language));
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Both tag names are forwarded unchanged; any failure, such as an unknown old tag, arrives
	 * only as a RAMException.
	 */
	public void renameTag(String oldTag, String newTag) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv72.renameTag(oldTag, newTag);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Same conversion as getAdminGroups, applied to the stub's member group list.
	 */
	public CommunityInformation[] getMemberGroups() throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getMemberGroups());
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Converts the stub's user record for the current connection to UserInformation.
	 */
	public UserInformation getUser() throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getUser());
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The team space ID, comments and language pass through. The created task comes back converted
	 * to TaskSO, and a missing team space is mapped to ResourceGroupNotFoundException.
	 */
	public TaskSO requestAccessTeamSpace(int teamSpaceId,
			String additionalComments, String language) throws RemoteException,
			ResourceGroupNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.requestAccessTeamSpace(teamSpaceId, additionalComments, language));
		} catch (com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * This is the only search entry point here that converts in both directions: the facet
	 * selections are converted before the call and the SearchResultSO after it. Paging values are
	 * not adjusted. For example, index 20 and maxResults 10 reach the stub as 20 and 10, and
	 * searchFlags is forwarded as the same int.
	 */
	public SearchResultSO search(String[] queries,
			FacetSelectionSO[] facetSelections, boolean sortAscending,
			String sortVariable, int index, int maxResults,
			int searchFlags, boolean recordSearch, String language)
			throws RemoteException, InvalidQueryException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.search(queries,
					Utilitiesv72.copy(facetSelections), sortAscending,
					sortVariable, index, maxResults,
					searchFlags, recordSearch, language));
		} catch (com.ibm.ram.repository.web.ws.core.v72.InvalidQueryException e) {
			// An invalid query from the stub becomes the common InvalidQueryException, so callers
			// can tell it apart from other RAM failures.
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * maxResults and lastRun are forwarded as given, with no defaulting for zero or negative
	 * values. The returned events are converted to AssetEventSO.
	 */
	public AssetEventSO[] getAssetEvents(String assetID, String assetVersion,
			int maxResults, long lastRun, String language)
			throws RemoteException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException, EntitlementException {
		try {
			return Utilitiesv72.copy(ramv72.getAssetEvents(assetID, assetVersion, maxResults, lastRun, language));
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The from and to timestamps are not checked for order here, so a from value after the to
	 * value still reaches the server. The activity type array is handed over as the same object.
	 */
	public ActivitySO[] getActivities(long fromTimeStamp, long toTimeStamp,
			String assetID, String assetVersion,
			int[] activityTypes, String language)
			throws RemoteException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException, EntitlementException {
		try {
			return Utilitiesv72.copy(ramv72.getActivities(fromTimeStamp, toTimeStamp, assetID, assetVersion, activityTypes, language));
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Eight positional arguments, six of them ints or longs, are forwarded in declared order. A
	 * mix-up between the max counts would compile unnoticed, so keep the order aligned with the
	 * stub signature. The combined result is converted to MyInformationSO.
	 */
	public MyInformationSO getMyInformation(int maxRecentAssetsToReview,
			int maxRecentDownloads, long downloadsSinceTime,
			int maxRecentUpdated, int maxRecentSubscriptions,
			int maxRecentTasks, boolean includeTags, String language)
			throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getMyInformation(maxRecentAssetsToReview, maxRecentDownloads, downloadsSinceTime, maxRecentUpdated, maxRecentSubscriptions, maxRecentTasks, includeTags, language));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Suggestions are plain strings, so the stub's array is returned without conversion.
	 */
	public String[] getSearchSuggestions(String searchText)
			throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv72.getSearchSuggestions(searchText);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Removes the asset named by ID and version. Asset-not-found and entitlement errors are mapped
	 * before the general RAMException.
	 */
	public void deleteAsset(String assetID, String assetVersion)
			throws RemoteException, EntitlementException,
			AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv72.deleteAsset(assetID, assetVersion);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The boolean answer is returned directly. Six stub exception kinds are each mapped to the
	 * matching common type, covering parse, asset type, community group, asset, entitlement and
	 * general failures.
	 */
	public boolean shouldSubmitAskReviewOptions(String newManifest,
			String assetTypeURI, int communityID,
			String originalAssetID, String originalAssetVersion)
			throws RemoteException, ResourceGroupNotFoundException,
			ParseException, AssetTypeNotFoundException,
			AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException, EntitlementException {
		try {
			return ramv72.shouldSubmitAskReviewOptions(newManifest, assetTypeURI, communityID, originalAssetID, originalAssetVersion);
		} catch (com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetTypeNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.ParseException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The stub's version string is returned unchanged, so no parsing or comparison happens here.
	 */
	public String getVersion() throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv72.getVersion();
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Creates an access request for one asset and converts the resulting task to TaskSO.
	 */
	public TaskSO requestAssetAccess(String assetID, String assetVersion,
			String additionalComments, String language) throws RemoteException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.requestAssetAccess(assetID, assetVersion, additionalComments, language));
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The new owners are converted from UserInformation to the stub type before the call. An empty
	 * array is forwarded as converted, with no check that at least one owner remains.
	 */
	public void changeAssetOwners(String assetID, String assetVersion,
			UserInformation[] newOwners) throws RemoteException,
			EntitlementException, com.ibm.ram.common.data.exception.RAMException,
			AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv72.changeAssetOwners(assetID, assetVersion, Utilitiesv72.copy(newOwners));
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * RAMException is caught before the other two clauses. Javac accepts that order only if
	 * neither AssetNotFoundException nor EntitlementException is a subclass of the stub's
	 * RAMException, so each stub exception reaches its own clause.
	 */
	public Forum createDiscussionForum(String assetID, String assetVersion,
			String title, String description, String asUserID,
			long timestamp) throws RemoteException,
			EntitlementException, com.ibm.ram.common.data.exception.RAMException,
			AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.createDiscussionForum(assetID, assetVersion, title, description, asUserID, timestamp));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * topicID and replyToPostID are ints forwarded unchanged; the post is created under that
	 * topic, and the stub's post is converted to Post.
	 */
	public Post createDiscussionPost(String title, String description,
			int topicID, int replyToPostID, String asUserID, long timestamp)
			throws RemoteException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.createDiscussionPost(title, description, topicID, replyToPostID, asUserID, timestamp));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Both the forum ID and the asset ID and version are sent; this method does not check that the
	 * forum belongs to the asset.
	 */
	public Topic createDiscussionTopic(String assetID, String assetVersion,
			String title, String description, int forumID, String asUserID,
			long timestamp) throws RemoteException,
			EntitlementException, com.ibm.ram.common.data.exception.RAMException,
			AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.createDiscussionTopic(assetID, assetVersion, title, description, forumID, asUserID, timestamp));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Only RAMException is translated, so any other checked failure the stub reports must arrive
	 * as a RAMException.
	 */
	public void deleteDiscussionForum(int forumID, String assetID,
			String assetVersion) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv72.deleteDiscussionForum(forumID, assetID, assetVersion);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * Post IDs are longs here, while getPosts takes an int array, so a post ID above the int range
	 * can be deleted but not fetched through getPosts.
	 */
	public void deleteDiscussionPost(long postID) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv72.deleteDiscussionPost(postID);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * Deletes by topic ID alone; no asset identification is sent.
	 */
	public void deleteDiscussionTopic(int topicID) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv72.deleteDiscussionTopic(topicID);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * Returns a plain converted UserInformation array, while searchForUsers wraps the same query
	 * in a UserSearchResultSO.
	 */
	public UserInformation[] searchUsers(String userQuery,
			boolean searchUnregisteredUsers, String language) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.searchUsers(userQuery, searchUnregisteredUsers, language));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * Forwards the new title and description with the forum ID and asset. The updated forum is
	 * returned converted to Forum.
	 */
	public Forum updateDiscussionForum(String assetID, String assetVersion,
			int forumID, String title, String descripton, String asUserID,
			long timestamp) throws RemoteException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.updateDiscussionForum(assetID, assetVersion, forumID, title, descripton, asUserID, timestamp));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Unlike createDiscussionPost, this takes the asset ID and version along with the long post
	 * ID.
	 */
	public Post updateDiscussionPost(String assetID, String assetVersion,
			long postID, String title, String descripton,
			String asUserID, long timestamp) throws RemoteException,
			EntitlementException, com.ibm.ram.common.data.exception.RAMException,
			AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.updateDiscussionPost(assetID, assetVersion, postID, title, descripton, asUserID, timestamp));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Converts the stub's updated topic back to Topic; the exception mapping matches the other
	 * discussion updates.
	 */
	public Topic updateDiscussionTopic(String assetID, String assetVersion,
			int topicID, String title, String descripton, String asUserID,
			long timestamp) throws RemoteException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy( ramv72.updateDiscussionTopic(assetID, assetVersion, topicID, title, descripton, asUserID, timestamp));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	

	/**
	 * The community ID array and both include flags pass straight through, and the result is
	 * converted to CommunitySO.
	 */
	public CommunitySO[] getCommunities(int[] communityIDs,
			boolean includeUserInformation, boolean includeRoleInformation) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getCommunities(communityIDs, includeUserInformation, includeRoleInformation));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * User IDs are sent as the same String array, and the matching records come back as converted
	 * UserInformation.
	 */
	public UserInformation[] getUsers(String[] userIDs) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getUsers(userIDs));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * All four names are forwarded as given. The created relation type is converted to
	 * RelationshipType, and entitlement failures are mapped separately.
	 */
	public RelationshipType createAssetRelationType(
			String preferredName,
			String preferredDisplayName,
			String reverseName,
			String reverseDisplayName) throws RemoteException,
			EntitlementException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.createAssetRelationType(preferredName, preferredDisplayName, reverseName, reverseDisplayName));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The community relationships are converted to the stub type before the call, and the created
	 * asset type is converted back to AssetTypeSO.
	 */
	public AssetTypeSO createAssetType(String id,
			String name, String description, String configuration,
			boolean restricted, boolean isPrivate,
			AssetTypeCommunityRelationshipSO[] communityRelationships)
			throws RemoteException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.createAssetType(id, name, description, configuration, restricted, isPrivate, Utilitiesv72.copy(communityRelationships)));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * settingNames and settingDescriptions go to the stub as separate arrays. No check that their
	 * lengths match is made here.
	 */
	public AssetAttributeSO createAttribute(String id,
			String attributeName, String description,
			String attributeType, String configuration,
			boolean isRestrictedAttribute, boolean isSingleSetting, String[] settingNames,
			String[] settingDescriptions) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.createAttribute(id, attributeName, description, attributeType, configuration, isRestrictedAttribute, isSingleSetting, settingNames, settingDescriptions));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Returns the stub's string result without conversion; schemaXMI and both int arrays are
	 * forwarded untouched.
	 */
	public String createCategorySchema(String id,
			String schemaXMI, int[] communityIDs,
			int[] communityAccessKinds, boolean isSystemCategorySchema, int systemSharingType)
			throws RemoteException, ResourceGroupNotFoundException,
			EntitlementException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv72.createCategorySchema(id, schemaXMI, communityIDs, communityAccessKinds, isSystemCategorySchema, systemSharingType);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The admin user IDs are sent as given, and the created community is converted to CommunitySO.
	 */
	public CommunitySO createCommunity(String name,
			String description, String[] adminUIDs)
			throws RemoteException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.createCommunity(name, description, adminUIDs));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Removes a relation type by name, mapping entitlement failures apart from the general
	 * RAMException.
	 */
	public void deleteAssetRelationType(String assetRelationTypeName)
			throws RemoteException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv72.deleteAssetRelationType(assetRelationTypeName);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * The stub's String array result is returned as is; force is forwarded unchanged.
	 */
	public String[] deleteAssetTypes(String[] assetTypeURIs,
			boolean force) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv72.deleteAssetTypes(assetTypeURIs, force);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * Returns the stub's String array without conversion and maps entitlement failures separately.
	 */
	public String[] deleteAttributes(String[] attributeURI)
			throws RemoteException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv72.deleteAttributes(attributeURI);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * The int array result is returned as is, and moveAssetsToCommunityID is forwarded unchanged.
	 */
	public int[] deleteCommunities(int[] communityIDs, int moveAssetsToCommunityID)
			throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv72.deleteCommunities(communityIDs, moveAssetsToCommunityID);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * The URI and community ID arrays are forwarded without any check that their lengths match.
	 */
	public String[] deleteCategorySchemas(String[] uris,
			int[] uriCommunityIDs, boolean force)
			throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv72.deleteCategorySchemas(uris, uriCommunityIDs, force);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * loadSchemaModel is passed through, and each returned schema is converted to
	 * CategorySchemaSO.
	 */
	public CategorySchemaSO[] getCategorySchemas(String[] uris,
			boolean loadSchemaModel) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getCategorySchemas(uris, loadSchemaModel));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * collisionCount is forwarded unchanged beside the other fields. Only the community
	 * relationships need conversion on the way in.
	 */
	public AssetTypeSO updateAssetType(String assetTypeURI,
			String name, String description, String configuration,
			boolean restricted, boolean isPrivate, int collisionCount,
			AssetTypeCommunityRelationshipSO[] communityRelationships)
			throws RemoteException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.updateAssetType(assetTypeURI, name, description, configuration, restricted, isPrivate, collisionCount, Utilitiesv72.copy(communityRelationships)));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * The remove and add setting arrays are forwarded as given. The updated attribute is converted
	 * to AssetAttributeSO.
	 */
	public AssetAttributeSO updateAttribute(String attributeURI,
			String name, String description,
			String attributeType, String configuration, boolean isSingleSetting,
			String[] removeNames, String[] addSettingNames,
			String[] addSettingDescriptions)
			throws RemoteException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.updateAttribute(attributeURI, name, description, attributeType, configuration, isSingleSetting, removeNames, addSettingNames, addSettingDescriptions));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * The stub's string result is returned directly. Only RAMException is translated here.
	 */
	public String updateCategorySchema(String uri,
			String newSchemaXMI, boolean clearAllCommunityRelations,
			int[] newCommunityIDs, int[] communityAccessKind,
			boolean isSystemCategorySchema, int systemSharingType) throws RemoteException,
			ResourceGroupNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv72.updateCategorySchema(uri, newSchemaXMI, clearAllCommunityRelations, newCommunityIDs, communityAccessKind, isSystemCategorySchema, systemSharingType);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * The admin UID array is forwarded unchanged, and the updated community is converted to
	 * CommunitySO.
	 */
	public CommunitySO updateCommunity(int communityID, String name,
			String description, String[] adminUIDs)
			throws RemoteException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.updateCommunity(communityID, name, description, adminUIDs));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * entitlementIDs and roleType are forwarded as given, and the created role is converted to
	 * RoleSO.
	 */
	public RoleSO createRole(int inCommunityID, String name,
			String description, int[] entitlementIDs,
			String testData, int roleType) throws RemoteException,
			ResourceGroupNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.createRole(inCommunityID, name, description, entitlementIDs, testData, roleType));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * User IDs and role IDs go to the stub as the same arrays, and the new group comes back
	 * converted to UserGroupSO.
	 */
	public UserGroupSO createUserGroup(String name, String description,
			int inCommunityID, String[] userIDs, int[] roleIDs)
			throws RemoteException, ResourceGroupNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.createUserGroup(name, description, inCommunityID, userIDs, roleIDs));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * Returns the stub's int array as is; only RAMException is translated.
	 */
	public int[] deleteRoles(int[] roleIDs) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv72.deleteRoles(roleIDs);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * Same shape as deleteRoles, applied to user groups.
	 */
	public int[] deleteUserGroups(int[] userGroupIDs)
			throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv72.deleteUserGroups(userGroupIDs);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * Roles for one community are converted to RoleSO; a missing community maps to
	 * ResourceGroupNotFoundException.
	 */
	public RoleSO[] getRoles(int inCommunityID) throws RemoteException,
			ResourceGroupNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getRoles(inCommunityID));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * All eight values are forwarded in order, and the recorded activity is converted to
	 * ActivitySO. Only RAMException and EntitlementException are caught here.
	 */
	public ActivitySO recordActivity(int activityType, long numberData,
			String stringData, String longStringData, String assetID,
			String assetVersion, String asUserID, long timestamp)
			throws RemoteException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException, AssetNotFoundException {
		try {
			return Utilitiesv72.copy(ramv72.recordActivity(activityType, numberData, stringData, longStringData, assetID, assetVersion, asUserID, timestamp));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * The contact fields and the two int settings are forwarded unchanged, and the registered user
	 * is converted to UserInformation.
	 */
	public UserInformation registerUser(String userID, String name,
			String phone, String email, int emailFormat,
			int subscriptionFrequency)
			throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.registerUser(userID, name, phone, email, emailFormat, subscriptionFrequency));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * Mirrors createRole but addresses an existing role by roleID.
	 */
	public RoleSO updateRole(int roleID, String name,
			String description, int[] entitlementIDs,
			String testData, int roleType) throws RemoteException,
			ResourceGroupNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.updateRole(roleID, name, description, entitlementIDs, testData, roleType));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * communityRoleIDs is a two-level int array handed to the stub as the same object. The updated
	 * user is converted to UserInformation.
	 */
	public UserInformation updateUser(String userID, String name,
			String phone, String email, int emailFormat,
			int subscriptionFrequency, int[] communityIDs,
			int[][] communityRoleIDs) throws RemoteException,
			ResourceGroupNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.updateUser(userID, name, phone, email, emailFormat, subscriptionFrequency, communityIDs, communityRoleIDs));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * Separate add and remove arrays for users and roles are forwarded as given. Whether an ID may
	 * appear in both is left to the server.
	 */
	public UserGroupSO updateUserGroup(int userGroupID, String name,
			String description, String[] addUserIDs, String[] removeUserIDs,
			int[] addRoleIDs, int[] removeRoleIDs) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.updateUserGroup(userGroupID, name, description, addUserIDs, removeUserIDs, addRoleIDs, removeRoleIDs));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * The stub's String array result is returned without conversion, and newState and force pass
	 * through.
	 */
	public String[] changeAssetState(String assetID, String assetVersion,
			String newState, boolean force) throws RemoteException,
			EntitlementException,
			com.ibm.ram.common.data.exception.RAMException, AssetNotFoundException {
		try {
			return ramv72.changeAssetState(assetID, assetVersion, newState, force);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * Like recordActivity, but it also sends activityID so that an existing activity is addressed.
	 */
	public ActivitySO updateActivity(long activityID, int activityType,
			long numberData, String stringData, String longStringData, String assetID,
			String assetVersion, String asUserID, long timestamp)
			throws RemoteException, EntitlementException,
			com.ibm.ram.common.data.exception.RAMException, AssetNotFoundException {
		try {
			return Utilitiesv72.copy(ramv72.updateActivity(activityID, activityType, numberData, stringData, longStringData, assetID, assetVersion, asUserID, timestamp));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * The relationship object is converted to the stub type before the call. Only RAMException is
	 * translated.
	 */
	public void deleteCommunityAssetType(
			AssetTypeCommunityRelationshipSO communityAssetType)
			throws RemoteException,
			ResourceGroupNotFoundException, AssetTypeNotFoundException,
			EntitlementException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv72.deleteCommunityAssetType(Utilitiesv72.copy(communityAssetType));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * Same conversion as deleteCommunityAssetType, with the stub's update operation as the target.
	 */
	public void updateCommunityAssetTypes(
			AssetTypeCommunityRelationshipSO communityAssetType)
			throws RemoteException,
			ResourceGroupNotFoundException, AssetTypeNotFoundException,
			EntitlementException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv72.updateCommunityAssetTypes(Utilitiesv72.copy(communityAssetType));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * The boolean result is returned directly; userID is forwarded unchanged.
	 */
	public boolean isRepositoryAdministrator(String userID)
			throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv72.isRepositoryAdministrator(userID);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * Converts in both directions: the CommunityAssetType argument on the way in and the created
	 * one on the way out.
	 */
	public CommunityAssetType createCommunityAssetType(String id,
			String communityAssetTypeName, CommunityAssetType communityAssetType)
			throws RemoteException,
			ResourceGroupNotFoundException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.createCommunityAssetType(id, communityAssetTypeName, Utilitiesv72.copy(communityAssetType)));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * A void call with no arguments that only forwards to the stub and maps RAMException.
	 */
	public void releaseLicenses() throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			ramv72.releaseLicenses();
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

    /**
     * The forum ID array and both include flags go straight to the stub, and the forums are
     * converted to Forum.
     */
    public Forum[] getForums(int[] forumIDs, boolean includeTopics,
			boolean includePosts) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
    	try {
			return Utilitiesv72.copy(ramv72.getForums(forumIDs, includeTopics, includePosts));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Post IDs are an int array here, although deleteDiscussionPost takes a long.
	 */
	public Post[] getPosts(int[] postIDs) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getPosts(postIDs));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * includePosts is forwarded unchanged, and the topics are converted to Topic.
	 */
	public Topic[] getTopics(int[] topicIDs, boolean includePosts)
			throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getTopics(topicIDs, includePosts));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The stub's string is returned unchanged; nothing here caches it, so each call reaches the
	 * server.
	 */
	public String getUniqueID() throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return ramv72.getUniqueID();
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Same arguments as searchUsers, but the result is converted to a UserSearchResultSO rather
	 * than an array.
	 */
	public UserSearchResultSO searchForUsers(String userQuery,
			boolean searchUnregisteredUsers, String language) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.searchForUsers(userQuery, searchUnregisteredUsers, language));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The ID and version arrays pass through unchanged, and the libraries are converted to
	 * LibrarySO.
	 */
	public LibrarySO[] getLibraries(String[] libraryIDs, String[] libraryVersions)
			throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getLibraries(libraryIDs, libraryVersions));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Mirrors getLibraries but converts to LibraryInformationSO.
	 */
	public LibraryInformationSO[] getLibraryInformations(String[] libraryIDs,
			String[] libraryVersions) throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getLibraryInformations(libraryIDs, libraryVersions));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * First of the ByID family, which takes an AssetIdentification instead of ID and version
	 * strings. The identification is converted to the stub type before each call.
	 */
	public void addTagByID(AssetIdentification asset, String tagLabels,
			String asUserID) throws RemoteException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException, EntitlementException {
		try {
			ramv72.addTagByID(Utilitiesv72.copy(asset), tagLabels, asUserID);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Converts two arguments, the asset identification and the owner array. It also maps the
	 * stub's AssetLockedException, which the string-based changeAssetOwners does not catch.
	 */
	public void changeAssetOwnersByID(AssetIdentification asset,
			UserInformation[] newOwners) throws RemoteException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException,
			EntitlementException, AssetLockedException {
		try {
			ramv72.changeAssetOwnersByID(Utilitiesv72.copy(asset), Utilitiesv72.copy(newOwners));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetLockedException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The stub's String array result is returned as is. Four stub exception kinds are mapped,
	 * including AssetLockedException.
	 */
	public String[] changeAssetStateByID(AssetIdentification asset,
			String newState, boolean force) throws RemoteException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException,
			EntitlementException, AssetLockedException {
		try {
			return ramv72.changeAssetStateByID(Utilitiesv72.copy(asset), newState, force);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetLockedException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The AssetIdentification form of createAssetSubscription, with the same void result and the
	 * same three mapped exceptions.
	 */
	public void createAssetSubscriptionByID(AssetIdentification asset,
			String subscriptionName) throws RemoteException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException, EntitlementException {
		try {
			ramv72.createAssetSubscriptionByID(Utilitiesv72.copy(asset), subscriptionName);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The identification is converted on the way in, and the created forum on the way out.
	 */
	public Forum createDiscussionForumByID(AssetIdentification asset,
			String title, String description, String asUserID,
			long creationTimestamp) throws RemoteException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException,
			EntitlementException {
		try {
			return Utilitiesv72.copy(ramv72.createDiscussionForumByID(Utilitiesv72.copy(asset), title, description, asUserID, creationTimestamp));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * forumID is forwarded beside the converted identification, and the created topic is converted
	 * to Topic.
	 */
	public Topic createDiscussionTopicByID(AssetIdentification asset,
			String title, String description, int forumID, String asUserID,
			long creationTimestamp) throws RemoteException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException,
			EntitlementException {
		try {
			return Utilitiesv72.copy(ramv72.createDiscussionTopicByID(Utilitiesv72.copy(asset), title, description, forumID, asUserID, creationTimestamp));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The AssetIdentification form of deleteAsset, mapping the same three stub exception kinds in
	 * a different clause order.
	 */
	public void deleteAssetByID(AssetIdentification asset) throws RemoteException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException,
			EntitlementException {
		try {
			ramv72.deleteAssetByID(Utilitiesv72.copy(asset));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * tagLabels is forwarded as a single String, as in deleteAssetTags.
	 */
	public void deleteAssetTagsByID(AssetIdentification asset, String tagLabels)
			throws RemoteException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException, EntitlementException {
		try {
			ramv72.deleteAssetTagsByID(Utilitiesv72.copy(asset), tagLabels);
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The forum ID comes first here, followed by the converted asset identification.
	 */
	public void deleteDiscussionForumByID(int forumID,
			AssetIdentification asset) throws RemoteException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException,
			EntitlementException {
		try {
			ramv72.deleteDiscussionForumByID(forumID, Utilitiesv72.copy(asset));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The time bounds and activity types pass through unchanged. Only the asset identification and
	 * the result are converted.
	 */
	public ActivitySO[] getActivitiesByID(long fromTimeStamp, long toTimeStamp,
			AssetIdentification asset, int[] activityTypes,
			String language) throws RemoteException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException, EntitlementException {
		try {
			return Utilitiesv72.copy(ramv72.getActivitiesByID(fromTimeStamp, toTimeStamp, Utilitiesv72.copy(asset), activityTypes, language));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The flags follow the same positional order as getAsset, with includePolicyResults last. Keep
	 * both methods aligned with the stub when adding a flag.
	 */
	public AssetSO getAssetByID(AssetIdentification asset,
			boolean includeManifest, boolean includeTags,
			boolean includeDiscussions, boolean includeRatings,
			boolean includePermissions, boolean includeMetrics,
			boolean includeEvents, boolean includeArtifactDetails,
			boolean includeVersions, boolean includePolicyResults,
			String language) throws RemoteException, AssetNotFoundException,
			com.ibm.ram.common.data.exception.RAMException, EntitlementException {
		try {
			return Utilitiesv72.copy(ramv72.getAssetByID(Utilitiesv72.copy(asset), includeManifest, includeTags, includeDiscussions, includeRatings, includePermissions, includeMetrics, includeEvents, includeArtifactDetails, includeVersions, includePolicyResults, language));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * maxResults and lastRun are forwarded unchanged, and the converted events are returned.
	 */
	public AssetEventSO[] getAssetEventsByID(AssetIdentification asset,
			int maxResults, long lastRun, String language) throws RemoteException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException,
			EntitlementException {
		try {
			return Utilitiesv72.copy(ramv72.getAssetEventsByID(Utilitiesv72.copy(asset), maxResults, lastRun, language));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Converts the whole AssetIdentification array before the call and the permission array after
	 * it.
	 */
	public AssetPermissionSO[] getAssetPermissionsByID(AssetIdentification[] assets)
			throws RemoteException,
			com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.getAssetPermissionsByID(Utilitiesv72.copy(assets)));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * Maps four stub exception kinds, including invalid rating and text length, as rateAsset does.
	 * ratingTime takes the place of rateAsset's timestamp parameter.
	 */
	public AssetFeedback rateAssetByID(AssetIdentification asset,
			String feedback, int rating, boolean rateAnonymously, String asUserID,
			long ratingTime) throws RemoteException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException,
			InvalidTextLengthException, InvalidRatingException {
		try {
			return Utilitiesv72.copy(ramv72.rateAssetByID(Utilitiesv72.copy(asset), feedback, rating, rateAnonymously, asUserID, ratingTime));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.InvalidRatingException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.InvalidTextLengthException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Same as recordActivity but with a converted AssetIdentification, and it also maps
	 * AssetNotFoundException.
	 */
	public ActivitySO recordActivityByID(int activityType, long numberData,
			String stringData, String longStringData, AssetIdentification asset,
			String asUserID, long timestamp) throws RemoteException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException,
			EntitlementException {
		try {
			return Utilitiesv72.copy(ramv72.recordActivityByID(activityType, numberData, stringData, longStringData, Utilitiesv72.copy(asset), asUserID, timestamp));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Creates an access request for the identified asset and converts the resulting task.
	 */
	public TaskSO requestAssetAccessByID(AssetIdentification asset,
			String additionalComments, String language) throws RemoteException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException {
		try {
			return Utilitiesv72.copy(ramv72.requestAssetAccessByID(Utilitiesv72.copy(asset), additionalComments, language));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} 
	}

	/**
	 * The boolean is returned directly, and the six stub exception kinds are mapped as in
	 * shouldSubmitAskReviewOptions.
	 */
	public boolean shouldSubmitAskReviewOptionsByID(String newManifest,
			String assetTypeURI, int communityID,
			AssetIdentification asset) throws RemoteException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException,
			EntitlementException, AssetTypeNotFoundException, ParseException,
			ResourceGroupNotFoundException {
		try {
			return ramv72.shouldSubmitAskReviewOptionsByID(newManifest, assetTypeURI, communityID, Utilitiesv72.copy(asset));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetTypeNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.ParseException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Same as updateActivity but with the asset given as a converted AssetIdentification.
	 */
	public ActivitySO updateActivityByID(long activityID,
			int activityType, long numberData, String stringData,
			String longStringData, AssetIdentification asset, String asUserID,
			long timestamp) throws RemoteException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException,
			EntitlementException {
		try {
			return Utilitiesv72.copy(ramv72.updateActivityByID(activityID, activityType, numberData, stringData, longStringData, Utilitiesv72.copy(asset), asUserID, timestamp));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Forwards the forum update for the identified asset and converts the returned Forum.
	 */
	public Forum updateDiscussionForumByID(AssetIdentification asset,
			int forumID, String title, String descripton, String asUserID,
			long timestamp) throws RemoteException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException,
			EntitlementException {
		try {
			return Utilitiesv72.copy(ramv72.updateDiscussionForumByID(Utilitiesv72.copy(asset), forumID, title, descripton, asUserID, timestamp));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * The long postID is forwarded beside the converted identification, and the result is
	 * converted to Post.
	 */
	public Post updateDiscussionPostByID(AssetIdentification asset,
			long postID, String title, String descripton,
			String asUserID, long timestamp) throws RemoteException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException,
			EntitlementException {
		try {
			return Utilitiesv72.copy(ramv72.updateDiscussionPostByID(Utilitiesv72.copy(asset), postID, title, descripton, asUserID, timestamp));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Completes the ByID discussion updates with the same three exception mappings.
	 */
	public Topic updateDiscussionTopicByID(AssetIdentification asset,
			int topicID, String title, String descripton, String asUserID,
			long timestamp) throws RemoteException,
			AssetNotFoundException, com.ibm.ram.common.data.exception.RAMException,
			EntitlementException {
		try {
			return Utilitiesv72.copy(ramv72.updateDiscussionTopicByID(Utilitiesv72.copy(asset), topicID, title, descripton, asUserID, timestamp));
		} catch (com.ibm.ram.repository.web.ws.core.v72.RAMException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException e) {
			throw Utilitiesv72.copy(e);
		} catch (com.ibm.ram.repository.web.ws.core.v72.EntitlementException e) {
			throw Utilitiesv72.copy(e);
		}
	}

	/**
	 * Returns the wrapped stub typed as Object, so callers must cast it. Calls made directly on it
	 * bypass this class's type and exception conversion.
	 */
	public Object getStub() {
		return ramv72;
	}
}
