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

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote service contract: every method declares RemoteException because java.rmi.Remote requires
 * each remote method to throw it; RAMException is declared on all of them as the common
 * application failure, so callers must handle both for every call.
 */
public interface RAM1 extends Remote{
	  /**
	   * Get the libraries with the given IDs or aliases.
	   */
	  LibrarySO[] getLibraries(String[] libraryIds, String[] libraryAliases) throws RemoteException, RAMException;
	  
	  /**
	   * Takes the same pair of ID and alias arrays as getLibraries, but returns
	   * LibraryInformationSO entries rather than full LibrarySO objects.
	   */
	  LibraryInformationSO[] getLibraryInformations(String[] libraryIds, String[] libraryAliases) throws RemoteException, RAMException;
	  
	  /**
	   * Get the server path
	   */
	  String getServerPath() throws RemoteException, RAMException;
	  
	  /**
	   * Get the version
	   */
	  String getVersion() throws RemoteException, RAMException;
	  
	  /**
	   * Get the unique ID
	   */
	  String getUniqueID() throws RemoteException, RAMException;
	  
	  /**
	   * Get the given type of activities.
	   * 
	   * @param startDate only activities after/on the date will be returned. if 0, ignore the date
	   * @param endDate only activities before/on the date will be returned. if 0, ignore the date
	   * @param userId only activities performed for the user will be returned. if null, ignore the userId
	   * @param assetType only activities performed for the assets of that type will be returned. if null, ignore the assetType
	   * @param activityType only activities of the types will be returned. if null, ignore the activityType
	   * @param locale if not null, the return activity list will be sorted according to the name in the specified locale, otherwise, no ordering
	   */
	  ActivitySO[] getActivities(long startDate, long endDate, String userId, String assetType, int[] activityType, String locale) throws RemoteException,  AssetNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Record an activity
	   * @param type a integer represents the type of activity
	   * @param timestamp a strand of numbers represents a date which is the result of Date.getTime()
	   * @param assetId the ID of the asset. It is NOT an URI.
	   * @param assetType the type of the asset that the activity is performed on.
	   * @param description the new description after the asset is modified (renamed).
	   * @param userId the ID of the user who performs the activity
	   * @return an Activity object
	   * @throws AssetNotFoundException 
	   * @throws EntitlementException 
	   */
	  ActivitySO recordActivity(int type, long timestamp, String assetId, String assetType, String name, String version, String description, long userId) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Same operation as recordActivity, but the asset is named by an AssetIdentification instead
	   * of an assetId and assetType pair; the type and version come from that object, so there are
	   * no separate assetId or assetType parameters here.
	   */
	  ActivitySO recordActivityByID(int type, long timestamp, String name, String version, AssetIdentification assetIdentification, String description, long userId) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * 
	   * @param ActivityId the ID of the activity
	   * @param type a integer represents the type of activity
	   * @param timestamp a strand of numbers represents a date which is the result of Date.getTime()
	   * @param assetId the ID of the asset. It is NOT an URI.
	   * @param assetType the type of the asset that the activity is performed on.
	   * @param description the new description after the asset is modified (renamed).
	   * @param userId the ID of the user who performs the activity
	   * @return an Activity object
	   * @throws AssetNotFoundException 
	   * @throws EntitlementException 
	   */
	  ActivitySO updateActivity(long ActivityId, int type, long timestamp, String assetId, String assetType, String name, String version, String description, long userId) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Variant of updateActivity that takes the asset as an AssetIdentification; ActivityId picks
	   * the activity to change, and the remaining fields carry the same meaning as in
	   * updateActivity.
	   */
	  ActivitySO updateActivityByID(long ActivityId, int type, long timestamp, String name, String version, AssetIdentification assetIdentification, String description, long userId) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Get the given type of activities.
	   * 
	   * @param startDate only activities after/on the date will be returned. if 0, ignore the date
	   * @param endDate only activities before/on the date will be returned. if 0, ignore the date
	   * @param AssetIdentification only activities performed on the asset will be returned. if null, return all activities
	   * @param activityType only activities of the types will be returned. if null, ignore the activityType
	   * @param locale if not null, the return activity list will be sorted according to the name in the specified locale, otherwise, no ordering
	   */
	  ActivitySO[] getActivitiesByID(long startDate, long endDate, AssetIdentification AssetIdentification, int[] activityType, String locale) throws RemoteException,  AssetNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Get all the states.
	   */
	  State[] getAllStates() throws RemoteException, RAMException;
	  
	  /**
	   * Returns every asset attribute definition; it takes no filter, so its result matches the
	   * set managed through createAttribute, updateAttribute and deleteAttributes.
	   */
	  AssetAttributeSO[] getAllAttributes() throws RemoteException, RAMException;
	  
	  /**
	   * Get the events of an asset.
	   * 
	   * @param assetId the Id of the asset
	   * @param assetType the type of the asset
	   * @param eventType the type of the event
	   * @param endDate the end date of the event
	   * @param authorId the author of the event
	   */
	  AssetEventSO[] getAssetEvents(String assetId, String assetType, int eventType, long endDate, String authorId) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Variant of getAssetEvents that names the asset by AssetIdentification; eventType, endDate
	   * and authorId filter the same way as in getAssetEvents.
	   */
	  AssetEventSO[] getAssetEventsByID(AssetIdentification AssetIdentification, int eventType, long endDate, String authorId) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Get all the classification schemas.
	   */
	  String[] getAllClassificationSchemaURI() throws RemoteException, RAMException;
	  
	  /**
	   * Get an asset.
	   */
	  AssetSO getAsset(String assetId, String assetType, boolean includeAttributes, boolean includeCategories, boolean includeContent, boolean includeLinks, boolean includeRelations, boolean includeStates, boolean includeTags, boolean includeOwners, boolean includeFeedback, boolean includePermissions, String locale) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Variant of getAsset that names the asset by AssetIdentification; each include flag asks
	   * for one more part of the asset to be filled in the returned AssetSO, so passing false
	   * keeps the reply smaller.
	   */
	  AssetSO getAssetByID(AssetIdentification AssetIdentification, boolean includeAttributes, boolean includeCategories, boolean includeContent, boolean includeLinks, boolean includeRelations, boolean includeStates, boolean includeTags, boolean includeOwners, boolean includeFeedback, boolean includePermissions, String locale) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Returns every relationship type, the same kind of object that createAssetRelationType
	   * returns.
	   */
	  RelationshipType[] getAllAssetRelationTypes() throws RemoteException, RAMException;
	  
	  /**
	   * Returns every asset type, the same kind of object returned by createAssetType and
	   * updateAssetType.
	   */
	  AssetTypeSO[] getAllAssetTypes() throws RemoteException, RAMException;
	  
	  /**
	   * Create an attribute
	   */
	  AssetAttributeSO createAttribute(String name, String description, String type, String displayName, String category, boolean searchable, boolean deletable, String[] values, String[] displayValues) throws RemoteException, RAMException;
	  
	  /**
	   * Delete several attributes.
	   */
	  String[] deleteAttributes(String[] ids) throws RemoteException, EntitlementException, RAMException;
	  
	  /**
	   * Update an attribute
	   */
	  AssetAttributeSO updateAttribute(String id, String name, String description, String type, String displayName, boolean searchable, String[]values, String[] displayValues, String[] categoryIds) throws RemoteException, EntitlementException, RAMException;
	  
	  /**
	   * Removes the relationship type named by type; the EntitlementException it declares is
	   * thrown when the caller lacks the right to do this.
	   */
	  void deleteAssetRelationType(String type) throws RemoteException, EntitlementException, RAMException;
	  
	  /**
	   * A relationship type carries a name and description for each direction, and invName and
	   * invDescription describe the inverse direction.
	   */
	  RelationshipType createAssetRelationType(String name, String description, String invName, String invDescription) throws RemoteException, EntitlementException, RAMException;
	  
	  /**
	   * Get the category schemas with the given URIs.
	   */
	  CategorySchemaSO[] getCategorySchemas(String[] uris, boolean includeNodes) throws RemoteException, RAMException;
	  
	  /**
	   * Delete several categorySchemas.
	   */
	  String[] deleteCategorySchemas(String[] uris, int[] resourceGroupId, boolean cascade) throws RemoteException, RAMException;
	  
	  /**
	   * Update a categorySchema
	   */
	  String updateCategorySchema(String uri, String name, boolean cascade, int[] assetTypes, int[] resourceGroupId, boolean apply, int state) throws RemoteException, ResourceGroupNotFoundException, RAMException;
	  
	  /**
	   * Create a categorySchema
	   */
	  String createCategorySchema(String name, String description, int[] assetTypes, int[] resourceGroupId, boolean cascade, int state) throws RemoteException, ResourceGroupNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * @return the user account and role information
	   */
	  MyInformationSO getMyInformation(int usersPerPage, int maxGroupsPerPage, long lastUpdate, int maxUsersPerPage, int maxRolesPerPage, int maxPageIndex, boolean includeLastUpdate, String locale) throws RemoteException, RAMException;
	  
	  /**
	   * Change owners of an asset
	   * @param uri the asset ID
	   * @param owners the new owners
	   */
	  void changeAssetOwners(String uri, String assetType, UserInformation[] owners) throws RemoteException, AssetNotFoundException, AssetLockedException, EntitlementException, RAMException;
	  
	  /**
	   * Variant of changeAssetOwners that names the asset by AssetIdentification;
	   * AssetLockedException means the asset is locked and its owners cannot be changed right now.
	   */
	  void changeAssetOwnersByID(AssetIdentification AssetIdentification, UserInformation[] owners) throws RemoteException, AssetNotFoundException, AssetLockedException, EntitlementException, RAMException;
	  
	  /**
	   * Change states of an asset
	   * 
	   * @return A String array. [0] asset id [1] previous state id [2] current state id
	   */
	  String[] changeAssetState(String assetId, String assetType, String state, boolean cascade) throws RemoteException, AssetNotFoundException, AssetLockedException, EntitlementException, RAMException;
	  
	  /**
	   * Variant of changeAssetState that names the asset by AssetIdentification; it returns the
	   * same three-element array of asset id, previous state id and current state id.
	   */
	  String[] changeAssetStateByID(AssetIdentification AssetIdentification, String state, boolean cascade) throws RemoteException, AssetNotFoundException, AssetLockedException, EntitlementException, RAMException;
	  
	  /**
	   * Delete an asset
	   */
	  void deleteAsset(String assetId, String assetType) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Variant of deleteAsset that names the asset by AssetIdentification.
	   */
	  void deleteAssetByID(AssetIdentification AssetIdentification) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Takes tags as a single String rather than an array, so any way of listing several tags is
	   * set by the implementation.
	   */
	  void deleteAssetTags(String assetId, String assetType, String tags) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Variant of deleteAssetTags that names the asset by AssetIdentification; tags is a single
	   * String here as well.
	   */
	  void deleteAssetTagsByID(AssetIdentification AssetIdentification, String tags) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Delete several asset types.
	   */
	  String[] deleteAssetTypes(String[] ids, boolean cascade) throws RemoteException, RAMException;
	  
	  /**
	   * Update an assetType
	   */
	  AssetTypeSO updateAssetType(String currentName, String name, String description, String relevantIcon, boolean searchable, boolean editable, int state, AssetTypeCommunityRelationshipSO[] communityRelations) throws RemoteException, AssetTypeNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Create an assetType
	   * @param name
	   * @return the created assetType
	   * @throws RemoteException
	   */
	  AssetTypeSO createAssetType(String name, String description, String relevantIcon, String canonicalDescription, boolean extendable, boolean restricted, AssetTypeCommunityRelationshipSO[] communityRelations) throws RemoteException, EntitlementException, RAMException;
	  
	  /**
	   * Unlike most methods, the asset here is named by assetType, assetId, resource group and
	   * version. ParseException and ResourceGroupNotFoundException are declared alongside the
	   * asset errors.
	   */
	  boolean shouldSubmitAskReviewOptions(String assetType, String assetId, int resourceGroup, String version, String locale) throws RemoteException, AssetTypeNotFoundException, AssetNotFoundException, ParseException, ResourceGroupNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Variant of shouldSubmitAskReviewOptions that takes an AssetIdentification. The asset type
	   * is passed apart from it as assetTypeId, and the parameters come in a different order than
	   * in the plain version.
	   */
	  boolean shouldSubmitAskReviewOptionsByID(String assetTypeId, String locale, int resourceGroup, AssetIdentification AssetIdentification) throws RemoteException, AssetTypeNotFoundException, AssetNotFoundException, ParseException, ResourceGroupNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Get the communities with the given IDs.
	   */
	  CommunitySO[] getCommunities(int[] communityIds, boolean includePermissions, boolean includeMembers) throws RemoteException, RAMException;
	  
	  /**
	   * Delete several communities.
	   */
	  int[] deleteCommunities(int[] communityId, int libraryId) throws RemoteException, RAMException;
	  
	  /**
	   * Update a community
	   */
	  CommunitySO updateCommunity(int communityId, String name, String description, String[] types) throws RemoteException, EntitlementException, RAMException;
	  
	  /**
	   * Create a community.
	   */
	  CommunitySO createCommunity(String name, String description, String[] types) throws RemoteException, EntitlementException, RAMException;
	  
	  /**
	   * Get search suggestions for the given text.
	   */
	  String[] getSearchSuggestions(String text) throws RemoteException, RAMException;
	  
	  /**
	   * communityId is passed as a String here, while getCommunities and deleteCommunities take
	   * int IDs.
	   */
	  CommunityAssetType createCommunityAssetType(String communityId, String assetType, CommunityAssetType communtiy) throws RemoteException, ResourceGroupNotFoundException, RAMException;
	  
	  /**
	   * Remove an asset type from a community.
	   */
	  void deleteCommunityAssetType(AssetTypeCommunityRelationshipSO relationship) throws RemoteException, AssetTypeNotFoundException, EntitlementException, ResourceGroupNotFoundException, RAMException;
	  
	  /**
	   * Takes the same relationship object as deleteCommunityAssetType and declares the same
	   * exceptions.
	   */
	  void updateCommunityAssetTypes(AssetTypeCommunityRelationshipSO relationship) throws RemoteException, AssetTypeNotFoundException, EntitlementException, ResourceGroupNotFoundException, RAMException;
	  
	  /**
	   * uris and assetTypes are separate arrays, so callers are expected to match them by index,
	   * one asset per position.
	   */
	  AssetPermissionSO[] getAssetPermissions(String[] uris, String[] assetTypes) throws RemoteException, RAMException;
	  
	  /**
	   * Variant of getAssetPermissions that takes one AssetIdentification per asset instead of the
	   * two matched arrays.
	   */
	  AssetPermissionSO[] getAssetPermissionsByID(AssetIdentification[] AssetIdentification) throws RemoteException, RAMException;
	  
	  /**
	   * Get the users with the give ID
	   */
	  UserInformation[] getUsers(String[] ids) throws RemoteException, RAMException;
	  
	  /**
	   * Get the current user.
	   */
	  UserInformation getUser() throws RemoteException, RAMException;
	  
	  /**
	   * 
	   * @param userId the user ID
	   */
	  boolean isRepositoryAdministrator(String userId) throws RemoteException, RAMException;
	  
	  /**
	   * Add a tag to an asset
	   */
	  void addTag(String assetId, String assetType, String version, String tag) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Variant of addTag that names the asset by AssetIdentification; it adds a locale parameter
	   * and drops the separate version.
	   */
	  void addTagByID(AssetIdentification AssetIdentification, String tag, String locale) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Rename a tag
	   */
	  void renameTag(String oldName, String newName) throws RemoteException, RAMException;
	  
	  /**
	   * Delete the tag with the given name
	   */
	  void deleteTags(String name) throws RemoteException, RAMException;
	  
	  /**
	   * Create a user group.
	   */
	  UserGroupSO createUserGroup(String name, String description, int licenseId, String[] userIds, int[] memberIds) throws RemoteException, ResourceGroupNotFoundException, RAMException;
	  
	  /**
	   * Search for users by name.
	   * 
	   * @param name
	   */
	  UserSearchResultSO searchForUsers(String name, boolean includeGroups, String locale) throws RemoteException, RAMException;
	  
	  /**
	   * Takes the same parameters as searchForUsers, but returns the users as a plain
	   * UserInformation array rather than a UserSearchResultSO.
	   */
	  UserInformation[] searchUsers(String name, boolean includeGroups, String locale) throws RemoteException, RAMException;
	  
	  /**
	   * Release the licenses
	   */
	  void releaseLicenses() throws RemoteException, RAMException;
	  
	  /**
	   * Subscribe a user to an asset.
	   */
	  void createAssetSubscription(String assetId, String assetType, String userId) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Variant of createAssetSubscription that names the asset by AssetIdentification.
	   */
	  void createAssetSubscriptionByID(AssetIdentification AssetIdentification, String userId) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	  
	  /**
	   * Subscribes to a search, not to an asset; the facet selections are passed in the parameter
	   * called name, together with the uri array.
	   */
	  void createSearchSubscription(String[] uri, FacetSelectionSO[] name, String locale) throws RemoteException, RAMException;
	  
	  /**
	   * Removes the subscription described by the Subscription object it is given.
	   */
	  void deleteSubscription(Subscription subscription) throws RemoteException, RAMException;
	  
	  /**
	   * Request access to an asset.
	   */
	  TaskSO requestAssetAccess(String uri, String assetType, String message, String applyUrl) throws RemoteException, AssetNotFoundException, RAMException;
	  
	  /**
	   * Request access to an asset.
	   */
	  TaskSO requestAssetAccessByID(AssetIdentification AssetIdentification, String message, String applyUrl) throws RemoteException, AssetNotFoundException, RAMException;
	  
	  /**
	   * Returns the tasks started by the current user; the starUrl parameter is passed on as it
	   * stands.
	   */
	  TaskSO[] getMyOriginatedToDos(String starUrl) throws RemoteException, RAMException;
	  
	  /**
	   * Asks for access to the team space named by licenseId and returns the task this creates, in
	   * the same form as requestAssetAccess returns.
	   */
	  TaskSO requestAccessTeamSpace(int licenseId, String message, String applyUrl) throws RemoteException, ResourceGroupNotFoundException, RAMException;
	  
	  /**
	   * id picks the group to change; each array replaces or restricts one kind of membership or
	   * scope for that group.
	   */
	  UserGroupSO updateUserGroup(int id, String name, String description, String[] userIds, String[] editableGroupIds, int[] assetTypeIds, int[] resourceGroupIds) throws RemoteException, RAMException;
	  
	  /**
	   * Delete the given user groups.
	   */
	  int[] deleteUserGroups(int[] ids) throws RemoteException, RAMException;
	  
	  /**
	   * globalRodl and state are passed on as they stand; ResourceGroupNotFoundException is thrown
	   * for a resource group ID that does not resolve.
	   */
	  RoleSO updateRole(int id, String name, String description, int[] resourceGroupIds, String globalRodl, int state) throws RemoteException, ResourceGroupNotFoundException, RAMException;
	  
	  /**
	   * Get the roles of a resource group.
	   */
	  RoleSO[] getRoles(int resourceGroupId) throws RemoteException, ResourceGroupNotFoundException, RAMException;
	  
	  /**
	   * Takes the same fields as updateRole in a different order, plus a libraryId; the parameter
	   * order must be kept exactly for remote callers.
	   */
	  RoleSO createRole(int state, String description, String name, int[] recourceGroupIds, String globalRodl, int libraryId) throws RemoteException, ResourceGroupNotFoundException, RAMException;
	  
	  /**
	   * Returns an int array in the same form as deleteUserGroups and deleteCommunities.
	   */
	  int[] deleteRoles(int[] ids) throws RemoteException, RAMException;
	  
	  /**
	   * Returns the groups the current user may create in; there are matching calls for member
	   * groups and for admin groups.
	   */
	  CommunityInformation[] getCreateGroups() throws RemoteException, RAMException;
	  
	  /**
	   * Returns the groups the current user belongs to.
	   */
	  CommunityInformation[] getMemberGroups() throws RemoteException, RAMException;
	  
	  /**
	   * Returns the groups the current user administers.
	   */
	  CommunityInformation[] getAdminGroups() throws RemoteException, RAMException;
	  
	  /**
	   * clientID and permission are plain ints passed on to the server as they stand.
	   */
	  UserInformation registerUser(String userID, String description, String name, String vmmUserUniqueID, int clientID, int permission) throws RemoteException, RAMException;
	  
	  /**
	   * assetTypeIds is two-dimensional, which suggests one inner array per entry in libraryIDs,
	   * matched by index.
	   */
	  UserInformation updateUser(String userID, String description, String name, String vmmUserUniqueID, int clientID, int permission, int[] libraryIDs, int[][] assetTypeIds) throws RemoteException, ResourceGroupNotFoundException, RAMException;
	  
	  /**
	   * Returns a Constants object from the server; its type is resolved from this same package,
	   * as no import brings it in.
	   */
	  Constants getConstants() throws RemoteException, RAMException;
	  
	  /**
	   * typeId is an array, so permissions for several types can be read in one call.
	   */
	  GroupPermissionSO[] getGroupPermission(int[] typeId) throws RemoteException, ResourceGroupNotFoundException, RAMException;
	  
	  /**
	 * Create new topic
	 * @param name
	 * @param forum
	 * @param body
	 * @param currentTimeMillis
	 */
	Topic createDiscussionTopic(String uri, String assetType, String version, String name, int forum, String body, long currentTimeMillis) throws AssetNotFoundException, EntitlementException, RemoteException, RAMException;
	/**
	 * Variant of createDiscussionTopic that names the asset by AssetIdentification and adds
	 * authorId. The order of name, body and forum differs from the plain version.
	 */
	Topic createDiscussionTopicByID(AssetIdentification AssetIdentification, String name, String body, int forum, String authorId, long currentTimeMillis) throws AssetNotFoundException, EntitlementException, RemoteException, RAMException;

	/**
	 * Delete topic
	 * @param targetId
	 */
	void deleteDiscussionTopic(int targetId) throws RemoteException, RAMException;

	/**
	 * Update topic
	 * @param name
	 * @param body
	 * @param id
	 */
	Topic updateDiscussionTopic(String asset, String assetType, int id, String name, String body, String authorId, long currentTimeMillis) throws AssetNotFoundException, EntitlementException, RemoteException, RAMException;
	/**
	 * Variant of updateDiscussionTopic that names the asset by AssetIdentification; id picks the
	 * topic.
	 */
	Topic updateDiscussionTopicByID(AssetIdentification AssetIdentification, int id, String name, String body, String authorId, long currentTimeMillis) throws AssetNotFoundException, EntitlementException, RemoteException, RAMException;

	/**
	 * Get the topics with the given IDs
	 * @param topicIds
	 * @param includePosts
	 */
	Topic[] getTopics(int[] topicIds, boolean includePosts) throws RemoteException, RAMException;

	/**
	 * Create new forum
	 * @param name
	 * @param description
	 */
	Forum createDiscussionForum(String uri, String assetType, String version, String name, String description, long currentTimeMillis) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	/**
	 * Variant of createDiscussionForum that names the asset by AssetIdentification and adds
	 * authorId.
	 */
	Forum createDiscussionForumByID(AssetIdentification AssetIdentification, String name, String description, String authorId, long currentTimeMillis) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;

	/**
	 * update forum info
	 * @param name
	 * @param description
	 * @param id
	 */
	Forum updateDiscussionForum(String uri, String assetType, int id, String name, String description, String authorId, long currentTimeMillis) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	/**
	 * Variant of updateDiscussionForum that names the asset by AssetIdentification; id picks the
	 * forum.
	 */
	Forum updateDiscussionForumByID(AssetIdentification AssetIdentification, int id, String name, String description, String authorId, long currentTimeMillis) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;

	/**
	 * Delete forum
	 */
	void deleteDiscussionForum(int id, String uri, String assetType) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	/**
	 * Variant of deleteDiscussionForum that names the asset by AssetIdentification; here the forum
	 * id comes first.
	 */
	void deleteDiscussionForumByID(int id, AssetIdentification AssetIdentification) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;

	/**
	 * Get the forums with the given IDs
	 * @param forumIds
	 * @param includeTopics
	 * @param includePosts
	 */
	Forum[] getForums(int[] forumIds, boolean includeTopics, boolean includePosts) throws RemoteException, RAMException;

	/**
	 * Create new post
	 * @param title
	 * @param standardRuntimeString
	 */
	Post createDiscussionPost(String uri, String assetType, int id, int topic, String title, long standardRuntimeString) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;

	/**
	 * Update post
	 * @param title
	 * @param message
	 * @param id
	 */
	Post updateDiscussionPost(String uri, String assetType, long id, String title, String message, String authorId, long currentTimeMillis) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;
	/**
	 * Variant of updateDiscussionPost that names the asset by AssetIdentification. The post id is
	 * a long here, while getPosts takes int IDs.
	 */
	Post updateDiscussionPostByID(AssetIdentification AssetIdentification, long id, String title, String message, String authorId, long currentTimeMillis) throws RemoteException, AssetNotFoundException, EntitlementException, RAMException;

	/**
	 * Delete post
	 */
	void deleteDiscussionPost(long targetId) throws RemoteException, RAMException;

	/**
	 * Get the posts with the given IDs
	 * @param postIds
	 */
	Post[] getPosts(int[] postIds) throws RemoteException, RAMException;

	/**
	 * rate the given asset by the current user and save user comment
	 * @param uri
	 * @param assetType
	 * @param rating
	 * @param anonymous
	 * @param comment
	 * @param currentTimeMillis
	 */
	AssetFeedback rateAsset(String uri, String assetType, String version, int rating, boolean anonymous, String comment, long currentTimeMillis) throws RemoteException, AssetNotFoundException, InvalidTextLengthException, InvalidRatingException, RAMException;
	/**
	 * Variant of rateAsset that names the asset by AssetIdentification and passes userId
	 * explicitly. InvalidRatingException and InvalidTextLengthException cover a bad rating value
	 * or a comment of the wrong length.
	 */
	AssetFeedback rateAssetByID(AssetIdentification AssetIdentification, String userId, int rating, boolean anonymous, String comment, long currentTimeMillis) throws RemoteException, AssetNotFoundException, InvalidTextLengthException, InvalidRatingException, RAMException;

	/**
	 * @param query
	 * @param facetSelections
	 * @param start
	 * @param nbrResults
	 * @param locale
	 */
	SearchResultSO search(String[] query, FacetSelectionSO[] facetSelections, boolean includeFacets, String assetType, int start, int nbrResults, int uriFilter, boolean libraryId, String locale) throws InvalidQueryException, RemoteException, RAMException;
}
