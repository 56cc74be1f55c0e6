/*
 * Adapts a remote repository proxy to the local RAM1 and IRAMService contracts by forwarding each
 * call to the one proxy object held in ramv711. A typical wrapper hands String, primitive and
 * primitive-array arguments to the proxy unchanged, converts local data objects with
 * Utilitiesv711.copy before the call, and converts the proxy's result with copy again before
 * returning it. Exceptions of the proxy's own classes are caught and rethrown as the local
 * counterparts that copy produces, while RemoteException is not caught and reaches the caller
 * directly. getServerPath is the one wrapper that turns a server RAMException into a null result
 * instead of rethrowing it.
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
import com.ibm.ram.common.data.exception.RAMException;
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

import java.rmi.RemoteException;

/**
 * This is an implementation over Asset Repository 7.1.1 WSDL of a web service, 
 * which performs calls via proxy.
 */
public class RAMv711 implements RAM1, IRAMService {
	
	/**
	 * The only state in the class, shared by every wrapper; it is assigned once in the constructor
	 * and also handed out unwrapped by getStub.
	 */
	private com.ibm.ram.repository.web.ws.core.v711.RAM1 ramv711 = null;
	
	
	/**
	 * Keeps the given proxy without checking it, so a null proxy is accepted here and only shows
	 * up as a NullPointerException on the first delegated call.
	 */
	public RAMv711(com.ibm.ram.repository.web.ws.core.v711.RAM1 proxy)
	{
		// Nothing later in the class reassigns this field, so every wrapper talks to this same
		// proxy for the life of the object.
		this.ramv711 = proxy;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public String getServerPath() throws RemoteException {
		// The server path string needs no conversion and is returned exactly as the proxy gives
		// it.
		try
		{
			return ramv711.getServerPath();
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			// Unlike every other wrapper, a server RAMException is swallowed here and the caller
			// receives null, so a null result can mean a failed call rather than an absent path;
			// RemoteException still propagates.
			return null ;
		}
	}
	
	/**
	 * The rating, feedback text, anonymity flag, optional acting user and caller-supplied
	 * ratingTime all go to the proxy unchanged; only the returned feedback record is converted to
	 * AssetFeedback. Validation of the rating value and text length is not done here and arrives
	 * as InvalidRatingException or InvalidTextLengthException from the proxy.
	 */
	public AssetFeedback rateAsset(String assetID, String assetVersion,
			String feedback, int rating, boolean rateAnonymously,
			String asUserID, long ratingTime) throws RemoteException,
			InvalidRatingException, InvalidTextLengthException,
			AssetNotFoundException, RAMException {
		
		try
		{
			// The proxy call and the conversion sit in one try block, so an exception from either
			// the call or the conversion of its result leaves the method the same way.
			return Utilitiesv711.copy(ramv711.rateAsset(assetID, assetVersion, feedback, rating, rateAnonymously, asUserID,
				ratingTime));
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.InvalidRatingException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.InvalidTextLengthException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}	
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}	
	}
	
	/**
	 * There is no result to convert, so success means the proxy call returned normally; an unknown
	 * asset, a missing entitlement or any other server RAMException each come back as the matching
	 * local exception.
	 */
	public void createAssetSubscription(String assetID, String assetVersion,
			String subscriptionName) throws RemoteException,
			AssetNotFoundException, RAMException, EntitlementException {
		
		try
		{
			ramv711.createAssetSubscription(assetID, assetVersion, subscriptionName) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The groupIDs array is passed to the proxy as the same array reference, with no check for
	 * null, empty or duplicate IDs; only the returned permission array is converted, and an
	 * unknown group surfaces as ResourceGroupNotFoundException.
	 */
	public GroupPermissionSO[] getGroupPermission(int[] groupIDs)
			throws RemoteException, ResourceGroupNotFoundException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getGroupPermission(groupIDs)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Takes no arguments and converts the proxy's group list into CommunityInformation entries;
	 * only server RAMException is translated.
	 */
	public CommunityInformation[] getCreateGroups() throws RemoteException,
			RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getCreateGroups()) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * A String array needs no conversion, so the proxy's array reference is returned directly
	 * without passing through copy.
	 */
	public String[] getAllClassificationSchemaURI() throws RemoteException,
			RAMException {
		
		try
		{
			return ramv711.getAllClassificationSchemaURI() ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The assets and versions arrays are forwarded untouched; no length check or positional
	 * pairing is done in this class, and the returned permission array is converted by copy.
	 */
	public AssetPermissionSO[] getAssetPermissions(String[] assets,
			String[] versions) throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getAssetPermissions(assets, versions)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The facet selections are local objects and are converted into the proxy's form before the
	 * call, while the query strings and subscription name pass through as given.
	 */
	public void createSearchSubscription(String[] searchQuery,
			FacetSelectionSO[] facets, String subscriptionName)
			throws RemoteException, RAMException {
		
		try
		{
			ramv711.createSearchSubscription(searchQuery, Utilitiesv711.copy(facets), subscriptionName) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Returns every asset type the proxy reports, converted to the local AssetTypeSO array.
	 */
	public AssetTypeSO[] getAllAssetTypes() throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getAllAssetTypes()) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The language string is forwarded unchanged; the returned tasks are converted to TaskSO
	 * entries.
	 */
	public TaskSO[] getMyOriginatedToDos(String language)
			throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getMyOriginatedToDos(language)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The local Subscription is converted by copy into the type the proxy accepts, because the
	 * proxy's method signature does not take the local class.
	 */
	public void deleteSubscription(Subscription subscription)
			throws RemoteException, RAMException {
		
		try
		{
			ramv711.deleteSubscription(Utilitiesv711.copy(subscription)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Returns the full attribute list from the proxy, converted to AssetAttributeSO entries.
	 */
	public AssetAttributeSO[] getAllAttributes() throws RemoteException,
			RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getAllAttributes()) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * tagLabels is a single String handed over unchanged; this class neither splits nor validates
	 * it.
	 */
	public void deleteTags(String tagLabels) throws RemoteException, RAMException {
		
		try
		{
			ramv711.deleteTags(tagLabels) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Asset ID, version and tag labels all pass through as Strings; three proxy exception types
	 * are translated to their local versions.
	 */
	public void deleteAssetTags(String assetID, String assetVersion,
			String tagLabels) throws RemoteException, AssetNotFoundException,
			RAMException, EntitlementException {
		
		try
		{
			ramv711.deleteAssetTags(assetID, assetVersion, tagLabels) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Returns the relationship types from the proxy, converted to the local RelationshipType
	 * array.
	 */
	public RelationshipType[] getAllAssetRelationTypes() throws RemoteException,
			RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getAllAssetRelationTypes()) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * asUserID is forwarded as given alongside the asset and labels; nothing is returned, so
	 * success is signalled only by the absence of an exception.
	 */
	public void addTag(String assetID, String assetVersion, String tagLabels,
			String asUserID) throws RemoteException, AssetNotFoundException,
			RAMException, EntitlementException {
		
		try
		{
			ramv711.addTag(assetID, assetVersion, tagLabels, asUserID) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Constants is not imported, so it resolves to a type in this package; the proxy's constants
	 * object is converted into it.
	 */
	public Constants getConstants() throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getConstants()) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Returns the proxy's state list converted to the local State array.
	 */
	public State[] getAllStates() throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getAllStates()) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Returns the groups the proxy reports for this call, converted to CommunityInformation
	 * entries.
	 */
	public CommunityInformation[] getAdminGroups() throws RemoteException,
			RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getAdminGroups()) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The ten boolean include flags are forwarded by position; because they share one type,
	 * swapping two of them would still compile, so their order must stay aligned with the proxy's
	 * getAsset signature.
	 */
	public AssetSO getAsset(String assetID, String assetVersion,
			boolean includeManifest, boolean includeTags,
			boolean includeDiscussions, boolean includeRatings,
			boolean includePermissions, boolean includeMetrics,
			boolean includeEvents, boolean includeArtifactDetails,
			boolean includeVersions, boolean incluePolicyResults,
			String language) throws RemoteException, AssetNotFoundException,
			RAMException, EntitlementException {
		
		try
		{
			// The language argument is passed last, after the flags, and the whole asset record
			// that comes back is converted to AssetSO in one step.
			return Utilitiesv711.copy(ramv711.getAsset(assetID, assetVersion, includeManifest, includeTags, includeDiscussions,
				includeRatings, includePermissions, includeMetrics, includeEvents, includeArtifactDetails, includeVersions,
				incluePolicyResults, language)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Both labels are forwarded as plain Strings; nothing here checks that they differ or that the
	 * old label exists.
	 */
	public void renameTag(String oldTagLabel, String newTagLabel)
			throws RemoteException, RAMException {
		
		try
		{
			ramv711.renameTag(oldTagLabel, newTagLabel) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Returns the proxy's member groups converted to CommunityInformation entries.
	 */
	public CommunityInformation[] getMemberGroups() throws RemoteException,
			RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getMemberGroups()) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Takes no arguments; the returned user record comes solely from the proxy and is converted to
	 * UserInformation.
	 */
	public UserInformation getUser() throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getUser()) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The team space ID, comments and language pass through; the task the server creates for the
	 * request is converted to TaskSO.
	 */
	public TaskSO requestAccessTeamSpace(int teamSpaceID,
			String additionalComments, String language) throws RemoteException,
			ResourceGroupNotFoundException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.requestAccessTeamSpace(teamSpaceID, additionalComments, language)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Facets are converted before the call and the whole result after it, while startIndex,
	 * maxResults and searchFlags pass through unchecked, so for example a negative startIndex
	 * reaches the server unchanged.
	 */
	public SearchResultSO search(String[] textQueries, FacetSelectionSO[] facets,
			boolean sortAscending, String sortVariable, int startIndex,
			int maxResults, int searchFlags, boolean recordSearch,
			String language) throws RemoteException, InvalidQueryException,
			RAMException {
		
		try
		{
			// The nested copy runs first: the facet array is converted, then the proxy searches,
			// then its SearchResultSO is converted for the caller.
			return Utilitiesv711.copy(ramv711.search(textQueries, Utilitiesv711.copy(facets), sortAscending, sortVariable,
				startIndex, maxResults, searchFlags, recordSearch, language)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.InvalidQueryException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * maxResults and timestamp are forwarded as given; the returned events are converted to
	 * AssetEventSO entries.
	 */
	public AssetEventSO[] getAssetEvents(String assetID, String assetVersion,
			int maxResults, long timestamp, String language)
			throws RemoteException, AssetNotFoundException, RAMException,
			EntitlementException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getAssetEvents(assetID, assetVersion, maxResults, timestamp, language)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The time window and activityTypes filter go to the proxy unchanged; this class does not
	 * check that fromTimeStamp is before toTimeStamp.
	 */
	public ActivitySO[] getActivities(long fromTimeStamp, long toTimeStamp,
			String assetID, String assetVersion, int[] activityTypes,
			String language) throws RemoteException, AssetNotFoundException,
			RAMException, EntitlementException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getActivities(fromTimeStamp, toTimeStamp, assetID, assetVersion, activityTypes,
				language)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Five int limits and one long timestamp are passed by position; several are adjacent ints, so
	 * reordering them here would compile and silently change which limit the server applies.
	 */
	public MyInformationSO getMyInformation(int maxRecentAssetsToReturn,
			int maxRecentDownloadsToReturn, long downloadsSinceTimestamp,
			int maxRecentUpdatedsToReturn, int maxRecentSubscriptionsToReturn,
			int maxRecentToDosToReturn, boolean includeTags, String language)
			throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getMyInformation(maxRecentAssetsToReturn, maxRecentDownloadsToReturn,
				downloadsSinceTimestamp, maxRecentUpdatedsToReturn, maxRecentSubscriptionsToReturn, maxRecentToDosToReturn,
				includeTags, language)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The suggestions come back as a String array and are returned directly without copy.
	 */
	public String[] getSearchSuggestions(String partialSearchText)
			throws RemoteException, RAMException {
		
		try
		{
			return ramv711.getSearchSuggestions(partialSearchText) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Nothing is returned, so a completed call is the only sign of success; the three proxy
	 * exception types are translated.
	 */
	public void deleteAsset(String assetID, String assetVersion)
			throws RemoteException, EntitlementException, AssetNotFoundException,
			RAMException {
		
		try
		{
			ramv711.deleteAsset(assetID, assetVersion) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The boolean answer is returned straight from the proxy; six distinct proxy exception types,
	 * from an unknown community to a manifest parse failure, are each mapped to the local type of
	 * the same name.
	 */
	public boolean shouldSubmitAskReviewOptions(String manifest, String assetType,
			int requestedCommunityID, String currentAssetID,
			String currentVersionID) throws RemoteException,
			ResourceGroupNotFoundException, ParseException,
			AssetTypeNotFoundException, AssetNotFoundException, RAMException,
			EntitlementException {
		
		try
		{
			return ramv711.shouldSubmitAskReviewOptions(manifest, assetType, requestedCommunityID, currentAssetID,
				currentVersionID) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetTypeNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.ParseException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The version string is returned exactly as the proxy gives it.
	 */
	public String getVersion() throws RemoteException, RAMException {
		
		try
		{
			return ramv711.getVersion() ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Returns the access-request task created by the proxy, converted to TaskSO; an unknown asset
	 * arrives as AssetNotFoundException.
	 */
	public TaskSO requestAssetAccess(String assetID, String assetVersion,
			String additionalComments, String language) throws RemoteException,
			AssetNotFoundException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.requestAssetAccess(assetID, assetVersion, additionalComments, language)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The owner array is converted by copy into the proxy's form before the call, because the
	 * proxy does not take the local UserInformation type.
	 */
	public void changeAssetOwners(String assetID, String assetVersion,
			UserInformation[] activeOwnerInfo) throws RemoteException,
			EntitlementException, RAMException, AssetNotFoundException,
			RAMException {
		
		try
		{
			ramv711.changeAssetOwners(assetID, assetVersion, Utilitiesv711.copy(activeOwnerInfo)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * RAMException is caught ahead of AssetNotFoundException and EntitlementException here, which
	 * compiles only because the proxy's versions of those two do not extend its RAMException, so
	 * the order of these catch clauses has no effect.
	 */
	public Forum createDiscussionForum(String assetID, String assetVersion,
			String title, String description, String asUserID, long timestamp)
			throws RemoteException, EntitlementException, RAMException,
			AssetNotFoundException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.createDiscussionForum(assetID, assetVersion, title, description, asUserID,
				timestamp)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * topicID and replyToPostID are both ints and sit next to each other, so their order here must
	 * match the proxy signature exactly.
	 */
	public Post createDiscussionPost(String title, String description, int topicID,
			int replyToPostID, String asUserID, long timestamp)
			throws RemoteException, EntitlementException, RAMException,
			AssetNotFoundException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.createDiscussionPost(title, description, topicID, replyToPostID, asUserID,
				timestamp)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The forumID placed between description and asUserID names the forum the topic belongs to;
	 * the created topic is converted to Topic.
	 */
	public Topic createDiscussionTopic(String assetID, String assetVersion,
			String title, String description, int forumID, String asUserID,
			long timestamp) throws RemoteException, EntitlementException,
			RAMException, AssetNotFoundException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.createDiscussionTopic(assetID, assetVersion, title, description, forumID,
				asUserID, timestamp)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Nothing is returned; only server RAMException is translated, and RemoteException passes
	 * through.
	 */
	public void deleteDiscussionForum(int forumID, String assetID, String assetVersion)
			throws RemoteException, RAMException, RAMException {
		
		try
		{
			ramv711.deleteDiscussionForum(forumID, assetID, assetVersion) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * postID is a long here, and it is forwarded to the proxy as that long without narrowing.
	 */
	public void deleteDiscussionPost(long postID) throws RemoteException, RAMException,
			RAMException {
		
		try
		{
			ramv711.deleteDiscussionPost(postID) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Nothing is returned; only server RAMException is translated.
	 */
	public void deleteDiscussionTopic(int topicID) throws RemoteException, RAMException,
			RAMException {
		
		try
		{
			ramv711.deleteDiscussionTopic(topicID) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Returns matches as a converted UserInformation array; searchForUsers takes the same
	 * arguments but returns a UserSearchResultSO instead.
	 */
	public UserInformation[] searchUsers(String userQuery,
			boolean includeUnregisteredUsers, String language)
			throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.searchUsers(userQuery, includeUnregisteredUsers, language)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * forumID selects the forum, and the new title, description, acting user and timestamp go
	 * through unchanged; the updated forum is converted back.
	 */
	public Forum updateDiscussionForum(String assetID, String assetVersion, int forumID,
			String title, String description, String asUserID, long timestamp)
			throws RemoteException, EntitlementException, RAMException,
			AssetNotFoundException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.updateDiscussionForum(assetID, assetVersion, forumID, title, description,
				asUserID, timestamp)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * postID is a long, matching deleteDiscussionPost; the updated post returned by the proxy is
	 * converted to Post.
	 */
	public Post updateDiscussionPost(String assetID, String assetVersion, long postID,
			String title, String description, String asUserID, long timestamp)
			throws RemoteException, EntitlementException, RAMException,
			AssetNotFoundException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.updateDiscussionPost(assetID, assetVersion, postID, title, description,
				asUserID, timestamp)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * topicID selects the topic, and the updated topic returned by the proxy is converted to
	 * Topic.
	 */
	public Topic updateDiscussionTopic(String assetID, String assetVersion,
			int topicID, String title, String description, String asUserID,
			long timestamp) throws RemoteException, EntitlementException,
			RAMException, AssetNotFoundException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.updateDiscussionTopic(assetID, assetVersion, topicID, title, description,
				asUserID, timestamp)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The IDs array and both include flags pass through; the returned communities are converted to
	 * CommunitySO entries.
	 */
	public CommunitySO[] getCommunities(int[] communityIDs,
			boolean includeUserInformation, boolean includeRoleInformation)
			throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getCommunities(communityIDs, includeUserInformation, includeRoleInformation)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The userIDs array is forwarded as the same reference; the returned records are converted to
	 * UserInformation.
	 */
	public UserInformation[] getUsers(String[] userIDs) throws RemoteException,
			RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getUsers(userIDs)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Four String names are passed by position, preferred name and display name then reverse name
	 * and display name, so swapping any two would still compile.
	 */
	public RelationshipType createAssetRelationType(String assetRelationTypePreferredName,
			String assetRelationTypePreferredDisplayName,
			String assetRelationTypeReverseName,
			String assetRelationTypeReverseDisplayName) throws RemoteException,
			EntitlementException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.createAssetRelationType(assetRelationTypePreferredName,
				assetRelationTypePreferredDisplayName, assetRelationTypeReverseName, assetRelationTypeReverseDisplayName)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The associatedTypes array is converted before the call and the created asset type after it;
	 * the other settings go through as plain values.
	 */
	public AssetTypeSO createAssetType(String assetTypeURI, String displayName,
			String description, String configuration, boolean restricted,
			boolean isPrivate,
			AssetTypeCommunityRelationshipSO[] associatedTypes)
			throws RemoteException, EntitlementException, RAMException {
		
		try
		{
			// Two conversions happen here: the inner copy prepares associatedTypes for the proxy,
			// the outer one converts the proxy's AssetTypeSO result.
			return Utilitiesv711.copy(ramv711.createAssetType(assetTypeURI, displayName, description, configuration,
				restricted, isPrivate, Utilitiesv711.copy(associatedTypes))) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * settingNames and settingDescriptions are forwarded unchanged; this class makes no check that
	 * their lengths agree.
	 */
	public AssetAttributeSO createAttribute(String uri, String attributeName,
			String description, String attributeType, String configuration,
			boolean isRestrictedAttribute, boolean isSingleSetting,
			String[] settingNames, String[] settingDescriptions)
			throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.createAttribute(uri, attributeName, description, attributeType, configuration,
				isRestrictedAttribute, isSingleSetting, settingNames, settingDescriptions)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The schema URI and content go through as Strings and the String returned by the proxy is
	 * passed back without copy; communityIDs and communityAccessKind arrays are forwarded as they
	 * are.
	 */
	public String createCategorySchema(String schemaURI, String schemaContent,
			int[] communityIDs, int[] communityAccessKind,
			boolean isSystemCategorySchema, int systemSharingType)
			throws RemoteException, ResourceGroupNotFoundException,
			EntitlementException, RAMException {
		
		try
		{
			return ramv711.createCategorySchema(schemaURI, schemaContent, communityIDs, communityAccessKind,
				isSystemCategorySchema, systemSharingType) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * managerUserIDs is forwarded as the same array; the created community is converted to
	 * CommunitySO.
	 */
	public CommunitySO createCommunity(String name, String description,
			String[] managerUserIDs) throws RemoteException, EntitlementException,
			RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.createCommunity(name, description, managerUserIDs)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Removes by preferred name only; nothing is returned.
	 */
	public void deleteAssetRelationType(String assetRelationTypePreferredName)
			throws RemoteException, EntitlementException, RAMException {
		
		try
		{
			ramv711.deleteAssetRelationType(assetRelationTypePreferredName) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The force flag is forwarded as given, and the String array the proxy returns is handed back
	 * directly.
	 */
	public String[] deleteAssetTypes(String[] assetTypeURIs, boolean force)
			throws RemoteException, RAMException {
		
		try
		{
			return ramv711.deleteAssetTypes(assetTypeURIs, force) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The returned String array goes back to the caller without conversion.
	 */
	public String[] deleteAttributes(String[] uris) throws RemoteException,
			EntitlementException, RAMException {
		
		try
		{
			return ramv711.deleteAttributes(uris) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * moveAssetsToCommunityID is forwarded as an ordinary int next to the list of communities to
	 * delete; the int array result is returned directly.
	 */
	public int[] deleteCommunities(int[] communityIDs, int moveAssetsToCommunityID)
			throws RemoteException, RAMException {
		
		try
		{
			return ramv711.deleteCommunities(communityIDs, moveAssetsToCommunityID) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * uris and uriCommunityIDs are forwarded without a length check, and the proxy's String array
	 * result is returned directly.
	 */
	public String[] deleteCategorySchemas(String[] uris, int[] uriCommunityIDs,
			boolean force) throws RemoteException, RAMException {
		
		try
		{
			return ramv711.deleteCategorySchemas(uris, uriCommunityIDs, force) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * includeModel is forwarded as given; the schemas returned are converted to CategorySchemaSO
	 * entries.
	 */
	public CategorySchemaSO[] getCategorySchemas(String[] uris,
			boolean includeModel) throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getCategorySchemas(uris, includeModel)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * collisionCount is forwarded as given, and the relationship array is converted for the proxy
	 * before the call.
	 */
	public AssetTypeSO updateAssetType(String assetTypeURI, String assetTypeDisplayName,
			String assetTypeDescription, String configuration,
			boolean restricted, boolean isPrivate, int collisionCount,
			AssetTypeCommunityRelationshipSO[] assetTypeCommunityRelationships)
			throws RemoteException, EntitlementException, RAMException {
		
		try
		{
			// The updated asset type comes back from the proxy and is converted to AssetTypeSO;
			// the inner copy handles the relationships argument.
			return Utilitiesv711.copy(ramv711.updateAssetType(assetTypeURI, assetTypeDisplayName, assetTypeDescription,
				configuration, restricted, isPrivate, collisionCount,
				Utilitiesv711.copy(assetTypeCommunityRelationships))) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * removeNames, addSettingNames and addSettingDescriptions are three String arrays passed by
	 * position, so their order here must match the proxy signature.
	 */
	public AssetAttributeSO updateAttribute(String attributeURI, String attributeName,
			String attributeDescription, String attributeType,
			String configuration, boolean isSingleSetting,
			String[] removeNames, String[] addSettingNames,
			String[] addSettingDescriptions) throws RemoteException,
			EntitlementException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.updateAttribute(attributeURI, attributeName, attributeDescription,
				attributeType, configuration, isSingleSetting, removeNames, addSettingNames,
				addSettingDescriptions)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * clearAllCommunityRelations and isSystemCategorySchema are separate booleans in different
	 * positions; the String result comes back without conversion.
	 */
	public String updateCategorySchema(String schemaURI, String schemaContent,
			boolean clearAllCommunityRelations, int[] communityIDs,
			int[] communityAccessKind, boolean isSystemCategorySchema, int systemSharingType)
			throws RemoteException, ResourceGroupNotFoundException, RAMException {
		
		try
		{
			return ramv711.updateCategorySchema(schemaURI, schemaContent, clearAllCommunityRelations, communityIDs,
				communityAccessKind, isSystemCategorySchema, systemSharingType) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * communityID selects the community to change; the updated record is converted to CommunitySO.
	 */
	public CommunitySO updateCommunity(int communityID, String name,
			String description, String[] managerUserIDs) throws RemoteException,
			EntitlementException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.updateCommunity(communityID, name, description, managerUserIDs)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The entitlements array and roleType are forwarded unchanged; the created role is converted
	 * to RoleSO.
	 */
	public RoleSO createRole(int communityID, String name, String description,
			int[] entitlements, String testData, int roleType) throws RemoteException,
			ResourceGroupNotFoundException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.createRole(communityID, name, description, entitlements, testData, roleType)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * userIDs and roleIDs arrays pass through as given; the created group is converted to
	 * UserGroupSO.
	 */
	public UserGroupSO createUserGroup(String name, String purpose, int communityID,
			String[] userIDs, int[] roleIDs) throws RemoteException,
			ResourceGroupNotFoundException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.createUserGroup(name, purpose, communityID, userIDs, roleIDs)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The int array the proxy returns is handed straight back to the caller.
	 */
	public int[] deleteRoles(int[] roleIDs) throws RemoteException, RAMException {
		
		try
		{
			return ramv711.deleteRoles(roleIDs) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The proxy's int array result is returned directly without copy.
	 */
	public int[] deleteUserGroups(int[] userGroupIDs) throws RemoteException,
			RAMException {
		
		try
		{
			return ramv711.deleteUserGroups(userGroupIDs) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The roles of one community are converted to RoleSO entries; an unknown community arrives as
	 * ResourceGroupNotFoundException.
	 */
	public RoleSO[] getRoles(int communityID) throws RemoteException,
			ResourceGroupNotFoundException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getRoles(communityID)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * All activity fields, including the long value and the caller-supplied timestamp, are
	 * forwarded unchanged; the recorded activity is converted to ActivitySO.
	 */
	public ActivitySO recordActivity(int activityType, long activityValue,
			String activityText, String activityLongText, String assetID,
			String assetVersion, String asUserID, long timestamp)
			throws RemoteException, EntitlementException, RAMException,
			AssetNotFoundException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.recordActivity(activityType, activityValue, activityText, activityLongText,
				assetID, assetVersion, asUserID, timestamp)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * emailFormat and subscriptionFrequency are ints passed by position; the registered user
	 * record is converted to UserInformation.
	 */
	public UserInformation registerUser(String userID, String name,
			String phone, String email, int emailFormat, int subscriptionFrequency)
			throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.registerUser(userID, name, phone, email, emailFormat, subscriptionFrequency)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Same argument layout as createRole except that roleID selects an existing role instead of a
	 * community.
	 */
	public RoleSO updateRole(int roleID, String name, String description,
			int[] entitlements, String testData, int roleType) throws RemoteException,
			ResourceGroupNotFoundException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.updateRole(roleID, name, description, entitlements, testData, roleType)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The two-dimensional communityRoleIDs array is forwarded as is, alongside the matching
	 * communityIDs array, with no check here that their lengths agree.
	 */
	public UserInformation updateUser(String userID, String name, String phone,
			String email, int emailFormat, int frequency, int[] communityIDs,
			int[][] communityRoleIDs) throws RemoteException, ResourceGroupNotFoundException,
			RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.updateUser(userID, name, phone, email, emailFormat, frequency,
				communityIDs, communityRoleIDs)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Four add and remove arrays, two of Strings and two of ints, are passed by position; the
	 * updated group is converted to UserGroupSO.
	 */
	public UserGroupSO updateUserGroup(int userGroupID, String name, String purpose,
			String[] addUserIDs, String[] removeUserIDs, int[] addRoleIDs,
			int[] removeRoleIDs) throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.updateUserGroup(userGroupID, name, purpose, addUserIDs, removeUserIDs, addRoleIDs,
				removeRoleIDs)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The state name and force flag go through unchanged, and the String array result is returned
	 * directly.
	 */
	public String[] changeAssetState(String assetID, String assetVersion, String state,
			boolean force) throws RemoteException, EntitlementException, RAMException,
			AssetNotFoundException {
		
		try
		{
			return ramv711.changeAssetState(assetID, assetVersion, state, force) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * activityID selects the record to change, the remaining fields mirror recordActivity, and the
	 * updated activity is converted back.
	 */
	public ActivitySO updateActivity(long activityID, int activityType,
			long activityValue, String activityText, String activityLongText,
			String assetID, String assetVersion, String asUserID, long timestamp)
			throws RemoteException, EntitlementException, RAMException,
			AssetNotFoundException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.updateActivity(activityID, activityType, activityValue, activityText,
				activityLongText, assetID, assetVersion, asUserID, timestamp)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The relationship object is converted by copy before it reaches the proxy; nothing is
	 * returned.
	 */
	public void deleteCommunityAssetType(AssetTypeCommunityRelationshipSO assetType)
			throws RemoteException, ResourceGroupNotFoundException,
			AssetTypeNotFoundException, EntitlementException, RAMException {
		
		try
		{
			ramv711.deleteCommunityAssetType(Utilitiesv711.copy(assetType)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Takes a single relationship despite the plural name, converting it before the call; nothing
	 * is returned.
	 */
	public void updateCommunityAssetTypes(AssetTypeCommunityRelationshipSO assetType)
			throws RemoteException, ResourceGroupNotFoundException,
			AssetTypeNotFoundException, EntitlementException, RAMException {
		
		try
		{
			ramv711.updateCommunityAssetTypes(Utilitiesv711.copy(assetType)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The boolean answer comes straight from the proxy for the given user ID.
	 */
	public boolean isRepositoryAdministrator(String UserID) throws RemoteException,
			RAMException {
		
		try
		{
			return ramv711.isRepositoryAdministrator(UserID) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The communityAssetType argument is converted before the call and the proxy's result
	 * converted after it, so both directions pass through copy.
	 */
	public CommunityAssetType createCommunityAssetType(
			String id, String communityAssetTypeName,
			CommunityAssetType communityAssetType) throws RemoteException,
			ResourceGroupNotFoundException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.createCommunityAssetType(id, communityAssetTypeName,
				Utilitiesv711.copy(communityAssetType))) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Takes no arguments and returns nothing; only server RAMException is translated.
	 */
	public void releaseLicenses() throws RemoteException, RAMException {
		
		try
		{
			ramv711.releaseLicenses() ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The two include flags control how much of each forum the proxy fills in; the returned forums
	 * are converted to Forum entries.
	 */
	public Forum[] getForums(int[] forumIDs, boolean includeTopics, boolean includePosts)
			throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getForums(forumIDs, includeTopics, includePosts)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * postIDs is an int array here, while single-post methods use a long postID; the returned
	 * posts are converted to Post entries.
	 */
	public Post[] getPosts(int[] postIDs) throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getPosts(postIDs)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * includePosts is forwarded as given; the returned topics are converted to Topic entries.
	 */
	public Topic[] getTopics(int[] topicIDs, boolean includePosts) throws RemoteException,
			RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getTopics(topicIDs, includePosts)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	public String getUniqueID() throws RemoteException, RAMException {
		// The ID string is returned exactly as the proxy produces it.
		try
		{
			return ramv711.getUniqueID() ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Same arguments as searchUsers, but the proxy's combined result is converted to
	 * UserSearchResultSO instead of a user array.
	 */
	public UserSearchResultSO searchForUsers(String userQuery,
			boolean includeUnregisteredUsers, String language)
			throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.searchForUsers(userQuery, includeUnregisteredUsers, language)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Both arrays pass through unchanged; the returned libraries are converted to LibrarySO
	 * entries.
	 */
	public LibrarySO[] getLibraries(String[] libraryIDs, String[] libraryVersions)
			throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getLibraries(libraryIDs, libraryVersions)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Same arguments as getLibraries, but the result is converted to LibraryInformationSO entries.
	 */
	public LibraryInformationSO[] getLibraryInformations(String[] libraryIDs,
			String[] libraryVersions) throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getLibraryInformations(libraryIDs, libraryVersions)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Methods ending in ByID take an AssetIdentification instead of separate ID and version
	 * strings; it is converted by copy before the call.
	 */
	public void addTagByID(AssetIdentification assetIdentifier, String tagLabels,
			String asUserID) throws RemoteException, AssetNotFoundException, RAMException,
			EntitlementException {
		
		try
		{
			ramv711.addTagByID(Utilitiesv711.copy(assetIdentifier), tagLabels, asUserID) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Both the asset identifier and the owner array are converted before the call; a locked asset
	 * arrives as the local AssetLockedException.
	 */
	public void changeAssetOwnersByID(AssetIdentification assetIdentifier,
			UserInformation[] activeOwnerInfo) throws RemoteException,
			AssetNotFoundException, RAMException, EntitlementException,
			AssetLockedException {
		
		try
		{
			ramv711.changeAssetOwnersByID(Utilitiesv711.copy(assetIdentifier), Utilitiesv711.copy(activeOwnerInfo)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetLockedException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The identifier is converted, while the state name and force flag pass through; the proxy's
	 * String array result is returned directly.
	 */
	public String[] changeAssetStateByID(AssetIdentification assetIdentifier,
			String state, boolean force) throws RemoteException,
			AssetNotFoundException, RAMException, EntitlementException,
			AssetLockedException {
		
		try
		{
			return ramv711.changeAssetStateByID(Utilitiesv711.copy(assetIdentifier), state, force) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetLockedException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The identifier is converted before the call; nothing is returned.
	 */
	public void createAssetSubscriptionByID(AssetIdentification assetIdentifier,
			String subscriptionName) throws RemoteException, AssetNotFoundException,
			RAMException, EntitlementException {
		
		try
		{
			ramv711.createAssetSubscriptionByID(Utilitiesv711.copy(assetIdentifier), subscriptionName) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * creationTimestamp is forwarded as given; the created forum is converted to Forum.
	 */
	public Forum createDiscussionForumByID(AssetIdentification assetIdentifier,
			String title, String description, String asUserID,
			long creationTimestamp) throws RemoteException, AssetNotFoundException,
			RAMException, EntitlementException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.createDiscussionForumByID(Utilitiesv711.copy(assetIdentifier), title, description,
				asUserID, creationTimestamp)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * forumID names the parent forum; the created topic is converted to Topic.
	 */
	public Topic createDiscussionTopicByID(AssetIdentification assetIdentifier,
			String title, String description, int forumID, String asUserID,
			long creationTimestamp) throws RemoteException, AssetNotFoundException,
			RAMException, EntitlementException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.createDiscussionTopicByID(Utilitiesv711.copy(assetIdentifier), title,
				description, forumID, asUserID, creationTimestamp)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The converted identifier is the only argument; nothing is returned.
	 */
	public void deleteAssetByID(AssetIdentification assetIdentifier)
			throws RemoteException, AssetNotFoundException, RAMException,
			EntitlementException {
		
		try
		{
			ramv711.deleteAssetByID(Utilitiesv711.copy(assetIdentifier)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * tagLabels is forwarded as one String alongside the converted identifier.
	 */
	public void deleteAssetTagsByID(AssetIdentification assetIdentifier, String tagLabels)
			throws RemoteException, AssetNotFoundException, RAMException,
			EntitlementException {
		
		try
		{
			ramv711.deleteAssetTagsByID(Utilitiesv711.copy(assetIdentifier), tagLabels) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * forumID comes before the identifier here, the reverse of the other forum ByID methods, so
	 * keep this order when calling.
	 */
	public void deleteDiscussionForumByID(int forumID, AssetIdentification assetIdentifier)
			throws RemoteException, AssetNotFoundException, RAMException,
			EntitlementException {
		
		try
		{
			ramv711.deleteDiscussionForumByID(forumID, Utilitiesv711.copy(assetIdentifier)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The time window and activityTypes filter are forwarded unchanged, with the identifier
	 * converted between them.
	 */
	public ActivitySO[] getActivitiesByID(long fromTimeStamp, long toTimeStamp,
			AssetIdentification assetIdentifier, int[] activityTypes, String language)
			throws RemoteException, AssetNotFoundException, RAMException,
			EntitlementException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getActivitiesByID(fromTimeStamp, toTimeStamp,
				Utilitiesv711.copy(assetIdentifier), activityTypes, language)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The ten boolean include flags follow the converted identifier by position, so their order
	 * must stay aligned with the proxy's getAssetByID signature.
	 */
	public AssetSO getAssetByID(AssetIdentification assetIdentifier,
			boolean includeManifest, boolean includeTags, boolean includeDiscussion,
			boolean includeRatingsAndFeedback, boolean includeSecurity,
			boolean includeMetrics, boolean includeEvents,
			boolean includeArtifactDetails, boolean includeVerions,
			boolean includePolicyResults, String language) throws RemoteException,
			AssetNotFoundException, RAMException, EntitlementException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getAssetByID(Utilitiesv711.copy(assetIdentifier), includeManifest, includeTags,
				includeDiscussion, includeRatingsAndFeedback, includeSecurity, includeMetrics, includeEvents,
				includeArtifactDetails, includeVerions, includePolicyResults, language)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * previousProcessingTimestamp and maxResults pass through as given; the events are converted
	 * to AssetEventSO entries.
	 */
	public AssetEventSO[] getAssetEventsByID(AssetIdentification assetIdentifier,
			int maxResults, long previousProcessingTimestamp, String language)
			throws RemoteException, AssetNotFoundException, RAMException,
			EntitlementException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getAssetEventsByID(Utilitiesv711.copy(assetIdentifier), maxResults,
				previousProcessingTimestamp, language)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The whole identifier array is converted before the call, and the permission array that comes
	 * back is converted after it.
	 */
	public AssetPermissionSO[] getAssetPermissionsByID(AssetIdentification[] identifiers)
			throws RemoteException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.getAssetPermissionsByID(Utilitiesv711.copy(identifiers))) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * Four proxy exception types are translated here; unlike most ByID methods,
	 * EntitlementException is not among them, and rating and text-length problems are.
	 */
	public AssetFeedback rateAssetByID(AssetIdentification assetIdentifier,
			String feedback, int rating, boolean anonymous, String asUserID,
			long timestamp) throws RemoteException, AssetNotFoundException,
			RAMException, InvalidTextLengthException, InvalidRatingException {
		
		try
		{
			
			// The converted feedback is held in f and returned unchanged on the next line, so
			// behaviour matches returning the expression directly.
			AssetFeedback f = Utilitiesv711.copy(ramv711.rateAssetByID(Utilitiesv711.copy(assetIdentifier), feedback, rating,
				anonymous, asUserID, timestamp)) ;
			return f;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.InvalidRatingException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.InvalidTextLengthException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The identifier takes the place of the separate asset ID and version that recordActivity
	 * uses; the rest is forwarded unchanged.
	 */
	public ActivitySO recordActivityByID(int activityType, long activityValue,
			String activityText, String activityLongText,
			AssetIdentification assetIdentifier, String asUserID, long timestamp)
			throws RemoteException, AssetNotFoundException, RAMException,
			EntitlementException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.recordActivityByID(activityType, activityValue, activityText, activityLongText,
				Utilitiesv711.copy(assetIdentifier), asUserID, timestamp)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The converted identifier, comments and language go to the proxy; the created task is
	 * converted to TaskSO.
	 */
	public TaskSO requestAssetAccessByID(AssetIdentification assetIdentifier,
			String additionalComments, String language) throws RemoteException,
			AssetNotFoundException, RAMException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.requestAssetAccessByID(Utilitiesv711.copy(assetIdentifier), additionalComments,
				language)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The boolean answer comes straight from the proxy; the same six proxy exception types as
	 * shouldSubmitAskReviewOptions are translated.
	 */
	public boolean shouldSubmitAskReviewOptionsByID(String manifest, String assetType,
			int requestedCommunityID, AssetIdentification assetIdentifier)
			throws RemoteException, AssetNotFoundException, RAMException,
			EntitlementException, AssetTypeNotFoundException, ParseException,
			ResourceGroupNotFoundException {
		
		try
		{
			return ramv711.shouldSubmitAskReviewOptionsByID(manifest, assetType, requestedCommunityID,
				Utilitiesv711.copy(assetIdentifier)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetTypeNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.ParseException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * activityID selects the record and the identifier is converted; the updated activity is
	 * converted to ActivitySO.
	 */
	public ActivitySO updateActivityByID(long activityID, int activityType,
			long activityValue, String activityText, String activityLongText,
			AssetIdentification assetIdentifier, String asUserID, long timestamp)
			throws RemoteException, AssetNotFoundException, RAMException,
			EntitlementException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.updateActivityByID(activityID, activityType, activityValue, activityText,
				activityLongText, Utilitiesv711.copy(assetIdentifier), asUserID, timestamp)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The identifier is converted and forumID selects the forum; the updated forum is converted to
	 * Forum.
	 */
	public Forum updateDiscussionForumByID(AssetIdentification assetIdentifier,
			int forumID, String title, String description, String asUserID,
			long timestamp) throws RemoteException, AssetNotFoundException, RAMException,
			EntitlementException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.updateDiscussionForumByID(Utilitiesv711.copy(assetIdentifier), forumID, title,
				description, asUserID, timestamp)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * postID is a long, as in updateDiscussionPost; the updated post is converted to Post.
	 */
	public Post updateDiscussionPostByID(AssetIdentification assetIdentifier, long postID,
			String title, String description, String asUserID, long timestamp)
			throws RemoteException, AssetNotFoundException, RAMException,
			EntitlementException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.updateDiscussionPostByID(Utilitiesv711.copy(assetIdentifier), postID, title,
				description, asUserID, timestamp)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}
	
	/**
	 * The identifier is converted and topicID selects the topic; the updated topic is converted to
	 * Topic.
	 */
	public Topic updateDiscussionTopicByID(AssetIdentification assetIdentifier,
			int topicID, String title, String description, String asUserID,
			long timestamp) throws RemoteException, AssetNotFoundException, RAMException,
			EntitlementException {
		
		try
		{
			return Utilitiesv711.copy(ramv711.updateDiscussionTopicByID(Utilitiesv711.copy(assetIdentifier), topicID, title,
				description, asUserID, timestamp)) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.RAMException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
		catch ( com.ibm.ram.repository.web.ws.core.v711.EntitlementException ex )
		{
			throw Utilitiesv711.copy(ex) ;
		}
	}

	/**
	 * Returns the raw proxy typed as Object, so any call made through it skips the argument,
	 * result and exception conversion done by the wrappers above.
	 */
	public Object getStub() {
		return ramv711 ;
	}
	
}
