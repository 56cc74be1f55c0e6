/*
 * Client stub for the RAM1 port: each operation method packs its parameters into an Object array,
 * in declared order, and hands it with the operation's name to the inherited invoke; the non-void
 * ones return what invoke yields as their declared type. Primitive arguments are boxed on the way
 * in, and a boolean result is unboxed on the way out. Each array parameter travels as one element.
 * The fault classes of this package extend AxisFault, itself a RemoteException, so they fit the
 * throws clause every method declares.
 */
package com.ibm.ram.repository.web.ws.core.v71;

/**
 * Axis client stub of the RAM1 port. Each method is one SOAP call made by the shared
 * {@link com.ibm.ram.repository.web.ws.core.AbstractRAM1Stub}; a declared fault reaches the caller
 * as the fault class of this package.
 */
public class RAM1SoapBindingStub extends com.ibm.ram.repository.web.ws.core.AbstractRAM1Stub implements RAM1 {

	/**
	 * @param endpointURL the address of the RAM1 port
	 * @param service the service that creates the stub (a new one if null)
	 * @throws org.apache.axis.AxisFault declared for the generated form
	 */
	public RAM1SoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
		// Setup is left to the shared base, which receives the address, the service and the RAM1
		// interface class; this class holds no fields of its own.
		super(endpointURL, service, RAM1.class);
	}

	/**
	 * The int[] is a single element of the argument array, so the whole id list goes as one
	 * parameter, not one parameter per id.
	 */
	public GroupPermissionSO[] getGroupPermission(int[] groupIDs) throws java.rmi.RemoteException {
		return invoke("getGroupPermission", new Object[] {groupIDs});
	}

	/**
	 * inCommunityID is autoboxed to an Integer inside the array; the same holds for every
	 * primitive parameter below.
	 */
	public RoleSO[] getRoles(int inCommunityID) throws java.rmi.RemoteException {
		return invoke("getRoles", new Object[] {inCommunityID});
	}

	/**
	 * Values are matched to parameters only by array position: swapping removeNames and
	 * addSettingNames here would still compile and would send each list in the other's place.
	 */
	public AssetAttribute updateAttribute(String attributeURI, String name, String description, boolean isSingleSetting, String[] removeNames, String[] addSettingNames, String[] addSettingDescriptions) throws java.rmi.RemoteException {
		return invoke("updateAttribute", new Object[] {attributeURI, name, description, isSingleSetting, removeNames, addSettingNames, addSettingDescriptions});
	}

	/**
	 * In each void method the value invoke returns is dropped.
	 */
	public void deleteDiscussionPost(long postID) throws java.rmi.RemoteException {
		invoke("deleteDiscussionPost", new Object[] {postID});
	}

	/**
	 * communityIDs and communityRoleIDs go as given; nothing here checks that the outer length of
	 * the int[][] equals the number of community ids.
	 */
	public UserInformation updateUser(String userID, String name, String phone, String email, int emailFormat, int subscriptionFrequency, int[] communityIDs, int[][] communityRoleIDs) throws java.rmi.RemoteException {
		return invoke("updateUser", new Object[] {userID, name, phone, email, emailFormat, subscriptionFrequency, communityIDs, communityRoleIDs});
	}

	public void createAssetSubscription(String assetID, String assetVersion, String subscriptionName) throws java.rmi.RemoteException {
		invoke("createAssetSubscription", new Object[] {assetID, assetVersion, subscriptionName});
	}

	/**
	 * A no-parameter operation still passes an empty array, not null.
	 */
	public CommunityInformation[] getCreateGroups() throws java.rmi.RemoteException {
		return invoke("getCreateGroups", new Object[] {});
	}

	/**
	 * creationTimestamp is a caller-supplied long boxed to Long; the stub does not fill in the
	 * current time.
	 */
	public Forum createDiscussionForum(String assetID, String assetVersion, String title, String description, String asUserID, long creationTimestamp) throws java.rmi.RemoteException {
		return invoke("createDiscussionForum", new Object[] {assetID, assetVersion, title, description, asUserID, creationTimestamp});
	}

	public RoleSO createRole(int inCommunityID, String name, String description, int[] entitlementIDs, String testData, int roleType) throws java.rmi.RemoteException {
		return invoke("createRole", new Object[] {inCommunityID, name, description, entitlementIDs, testData, roleType});
	}

	public CommunitySO updateCommunity(int communityID, String name, String description, String[] adminUIDs) throws java.rmi.RemoteException {
		return invoke("updateCommunity", new Object[] {communityID, name, description, adminUIDs});
	}

	/**
	 * Returns the int[] exactly as the shared invoke yields it; no copy or check is made here.
	 */
	public int[] deleteUserGroups(int[] userGroupIDs) throws java.rmi.RemoteException {
		return invoke("deleteUserGroups", new Object[] {userGroupIDs});
	}

	/**
	 * The two int arrays, newCommunityIDs and communityAccessKind, are passed as separate elements
	 * with no check that their lengths match.
	 */
	public String updateCategorySchema(String uri, String newSchemaXMI, boolean clearAllCommunityRelations, int[] newCommunityIDs, int[] communityAccessKind, boolean isSystemCategorySchema, int systemSharingType) throws java.rmi.RemoteException {
		return invoke("updateCategorySchema", new Object[] {uri, newSchemaXMI, clearAllCommunityRelations, newCommunityIDs, communityAccessKind, isSystemCategorySchema, systemSharingType});
	}

	public void deleteDiscussionTopic(int topicID) throws java.rmi.RemoteException {
		invoke("deleteDiscussionTopic", new Object[] {topicID});
	}

	/**
	 * Position also fixes the wrapper type: activityType boxes to Integer and numberData to Long,
	 * so swapping those two would send a Long where an Integer belongs.
	 */
	public Activity recordActivity(int activityType, long numberData, String stringData, String longStringData, String assetID, String assetVersion, String asUserID, long timestamp) throws java.rmi.RemoteException {
		return invoke("recordActivity", new Object[] {activityType, numberData, stringData, longStringData, assetID, assetVersion, asUserID, timestamp});
	}

	/**
	 * Unlike createAssetType, which takes CommunityAssetType[], this takes the subclass array
	 * AssetTypeCommunityRelationshipSO[], whose elements add an assetTypeID and a communityID.
	 */
	public AssetTypeSO updateAssetType(String assetTypeURI, String name, String description, String configuration, boolean restricted, boolean isPrivate, AssetTypeCommunityRelationshipSO[] communityRelationships) throws java.rmi.RemoteException {
		return invoke("updateAssetType", new Object[] {assetTypeURI, name, description, configuration, restricted, isPrivate, communityRelationships});
	}

	public CategorySchemaSO[] getCategorySchemas(String[] uris, boolean loadSchemaModel) throws java.rmi.RemoteException {
		return invoke("getCategorySchemas", new Object[] {uris, loadSchemaModel});
	}

	public void updateCommunityAssetTypes(CommunityAssetType communityAssetType) throws java.rmi.RemoteException {
		invoke("updateCommunityAssetTypes", new Object[] {communityAssetType});
	}

	public void deleteAssetRelationType(String assetRelationTypeName) throws java.rmi.RemoteException {
		invoke("deleteAssetRelationType", new Object[] {assetRelationTypeName});
	}

	/**
	 * The five values keep their order, with maxResults boxed to Integer and lastRun to Long.
	 */
	public AssetEventSO[] getAssetEvents(String assetID, String assetVersion, int maxResults, long lastRun, String language) throws java.rmi.RemoteException {
		return invoke("getAssetEvents", new Object[] {assetID, assetVersion, maxResults, lastRun, language});
	}

	/**
	 * The parameter spelled descripton is sent in the fifth slot like any other; only its position
	 * matters to the call.
	 */
	public Topic updateDiscussionTopic(String assetID, String assetVersion, int topicID, String title, String descripton, String asUserID, long timestamp) throws java.rmi.RemoteException {
		return invoke("updateDiscussionTopic", new Object[] {assetID, assetVersion, topicID, title, descripton, asUserID, timestamp});
	}

	/**
	 * rateAnonymously and asUserID both travel; the stub does not drop asUserID when
	 * rateAnonymously is true.
	 */
	public AssetFeedback rateAsset(String assetId, String assetVersion, String feedback, int rating, boolean rateAnonymously, String asUserID, long ratingTime) throws java.rmi.RemoteException {
		return invoke("rateAsset", new Object[] {assetId, assetVersion, feedback, rating, rateAnonymously, asUserID, ratingTime});
	}

	public String[] getSearchSuggestions(String searchText) throws java.rmi.RemoteException {
		return invoke("getSearchSuggestions", new Object[] {searchText});
	}

	public void deleteTags(String tag) throws java.rmi.RemoteException {
		invoke("deleteTags", new Object[] {tag});
	}

	/**
	 * forumID is the fifth value, between description and asUserID; an int, it boxes to Integer.
	 */
	public Topic createDiscussionTopic(String assetID, String assetVersion, String title, String description, int forumID, String asUserID, long creationTimestamp) throws java.rmi.RemoteException {
		return invoke("createDiscussionTopic", new Object[] {assetID, assetVersion, title, description, forumID, asUserID, creationTimestamp});
	}

	/**
	 * force is boxed like any boolean; the String[] result is handed back unchanged.
	 */
	public String[] deleteAssetTypes(String[] assetTypeURIs, boolean force) throws java.rmi.RemoteException {
		return invoke("deleteAssetTypes", new Object[] {assetTypeURIs, force});
	}

	public String getServerPath() throws java.rmi.RemoteException {
		return invoke("getServerPath", new Object[] {});
	}

	/**
	 * The four names go in the order preferred, preferred display, reverse, reverse display; all
	 * are Strings, so a misordering compiles.
	 */
	public RelationshipType createAssetRelationType(String preferredName, String preferredDisplayName, String reverseName, String reverseDisplayName) throws java.rmi.RemoteException {
		return invoke("createAssetRelationType", new Object[] {preferredName, preferredDisplayName, reverseName, reverseDisplayName});
	}

	public String[] getAllClassificationSchemaURI() throws java.rmi.RemoteException {
		return invoke("getAllClassificationSchemaURI", new Object[] {});
	}

	/**
	 * tagLabels is one String, not an array; nothing here splits it into separate labels, and
	 * addTag below takes it the same way.
	 */
	public void deleteAssetTags(String assetId, String assetVersion, String tagLabels) throws java.rmi.RemoteException {
		invoke("deleteAssetTags", new Object[] {assetId, assetVersion, tagLabels});
	}

	/**
	 * The eight values mix int, long and boolean in one array: downloadsSinceTime, third, boxes to
	 * Long and includeTags, seventh, to Boolean; the reply fills a MyInformationSO.
	 */
	public MyInformationSO getMyInformation(int maxRecentAssetsToReview, int maxRecentDownloads, long downloadsSinceTime, int maxRecentUpdated, int maxRecentSubscriptions, int maxRecentTasks, boolean includeTags, String language) throws java.rmi.RemoteException {
		return invoke("getMyInformation", new Object[] {maxRecentAssetsToReview, maxRecentDownloads, downloadsSinceTime, maxRecentUpdated, maxRecentSubscriptions, maxRecentTasks, includeTags, language});
	}

	public RelationshipType[] getAllAssetRelationTypes() throws java.rmi.RemoteException {
		return invoke("getAllAssetRelationTypes", new Object[] {});
	}

	public void renameTag(String oldLabel, String newLabel) throws java.rmi.RemoteException {
		invoke("renameTag", new Object[] {oldLabel, newLabel});
	}

	public String createCategorySchema(String schemaXMI, int[] communityIDs, int[] communityAccessKinds, boolean isSystemCategorySchema, int systemSharingType) throws java.rmi.RemoteException {
		return invoke("createCategorySchema", new Object[] {schemaXMI, communityIDs, communityAccessKinds, isSystemCategorySchema, systemSharingType});
	}

	/**
	 * The boolean result is unboxed from the value invoke yields, so callers get a primitive.
	 */
	public boolean shouldSubmitAskReviewOptions(String newManifest, String assetTypeURI, int communityID, String originalAssetID, String originalAssetVersion) throws java.rmi.RemoteException {
		return invoke("shouldSubmitAskReviewOptions", new Object[] {newManifest, assetTypeURI, communityID, originalAssetID, originalAssetVersion});
	}

	public AssetAttribute[] getAllAttributes() throws java.rmi.RemoteException {
		return invoke("getAllAttributes", new Object[] {});
	}

	/**
	 * registerUser sends the six leading values that updateUser sends, in the same order, without
	 * the community arrays.
	 */
	public UserInformation registerUser(String userID, String name, String phone, String email, int emailFormat, int subscriptionFrequency) throws java.rmi.RemoteException {
		return invoke("registerUser", new Object[] {userID, name, phone, email, emailFormat, subscriptionFrequency});
	}

	public TaskSO requestAccessTeamSpace(int teamSpaceId, String additionalComments, String language) throws java.rmi.RemoteException {
		return invoke("requestAccessTeamSpace", new Object[] {teamSpaceId, additionalComments, language});
	}

	public TaskSO[] getMyOriginatedToDos(String language) throws java.rmi.RemoteException {
		return invoke("getMyOriginatedToDos", new Object[] {language});
	}

	public UserInformation getUser() throws java.rmi.RemoteException {
		return invoke("getUser", new Object[] {});
	}

	/**
	 * The whole CommunityAssetType bean goes as one element, carrying its community and master
	 * asset type references.
	 */
	public void deleteCommunityAssetType(CommunityAssetType communityAssetType) throws java.rmi.RemoteException {
		invoke("deleteCommunityAssetType", new Object[] {communityAssetType});
	}

	/**
	 * userIDs and roleIDs are separate elements; their counts need not match for this method to
	 * send them.
	 */
	public UserGroupSO createUserGroup(String name, String description, int inCommunityID, String[] userIDs, int[] roleIDs) throws java.rmi.RemoteException {
		return invoke("createUserGroup", new Object[] {name, description, inCommunityID, userIDs, roleIDs});
	}

	/**
	 * textQueries and facetSelections are two array elements, passed on unchanged whether empty or
	 * null.
	 */
	public void createSearchSubscription(String[] textQueries, FacetSelectionSO[] facetSelections, String subscriptionName) throws java.rmi.RemoteException {
		invoke("createSearchSubscription", new Object[] {textQueries, facetSelections, subscriptionName});
	}

	/**
	 * The userID String is the only element; the boolean result is unboxed.
	 */
	public boolean isRepositoryAdministrator(String userID) throws java.rmi.RemoteException {
		return invoke("isRepositoryAdministrator", new Object[] {userID});
	}

	public Post updateDiscussionPost(String assetID, String assetVersion, long postID, String title, String descripton, String asUserID, long timestamp) throws java.rmi.RemoteException {
		return invoke("updateDiscussionPost", new Object[] {assetID, assetVersion, postID, title, descripton, asUserID, timestamp});
	}

	/**
	 * moveAssetsToCommunityID is a plain int beside the id array, boxed to Integer in the second
	 * slot.
	 */
	public int[] deleteCommunities(int[] communityIDs, int moveAssetsToCommunityID) throws java.rmi.RemoteException {
		return invoke("deleteCommunities", new Object[] {communityIDs, moveAssetsToCommunityID});
	}

	/**
	 * Twelve values, nine of them boolean flags in a row: position is all that tells includeTags
	 * from includeDiscussions, so a swap in this literal compiles and silently sends each flag to
	 * the other's parameter.
	 */
	public AssetSO getAsset(String assetID, String assetVersion, boolean includeManifest, boolean includeTags, boolean includeDiscussions, boolean includeRatings, boolean includePermissions, boolean includeMetrics, boolean includeEvents, boolean includeArtifactDetails, boolean includeVersions, String language) throws java.rmi.RemoteException {
		return invoke("getAsset", new Object[] {assetID, assetVersion, includeManifest, includeTags, includeDiscussions, includeRatings, includePermissions, includeMetrics, includeEvents, includeArtifactDetails, includeVersions, language});
	}

	public CommunityInformation[] getAdminGroups() throws java.rmi.RemoteException {
		return invoke("getAdminGroups", new Object[] {});
	}

	/**
	 * asUserID is sent alongside tagLabels; deleteAssetTags above has no such parameter.
	 */
	public void addTag(String assetId, String assetVersion, String tagLabels, String asUserID) throws java.rmi.RemoteException {
		invoke("addTag", new Object[] {assetId, assetVersion, tagLabels, asUserID});
	}

	public Constants getConstants() throws java.rmi.RemoteException {
		return invoke("getConstants", new Object[] {});
	}

	public CommunitySO createCommunity(String name, String description, String[] adminUIDs) throws java.rmi.RemoteException {
		return invoke("createCommunity", new Object[] {name, description, adminUIDs});
	}

	/**
	 * Same layout as recordActivity with activityID, a long, added in front, making nine values.
	 */
	public Activity updateActivity(long activityID, int activityType, long numberData, String stringData, String longStringData, String assetID, String assetVersion, String asUserID, long timestamp) throws java.rmi.RemoteException {
		return invoke("updateActivity", new Object[] {activityID, activityType, numberData, stringData, longStringData, assetID, assetVersion, asUserID, timestamp});
	}

	public AssetTypeSO createAssetType(String name, String description, String configuration, boolean restricted, boolean isPrivate, CommunityAssetType[] communityRelationships) throws java.rmi.RemoteException {
		return invoke("createAssetType", new Object[] {name, description, configuration, restricted, isPrivate, communityRelationships});
	}

	/**
	 * fromTimeStamp and toTimeStamp are both longs, so swapping them keeps the wrapper types and
	 * no type difference would expose the mistake.
	 */
	public Activity[] getActivities(long fromTimeStamp, long toTimeStamp, String assetID, String assetVersion, int[] activityTypes, String language) throws java.rmi.RemoteException {
		return invoke("getActivities", new Object[] {fromTimeStamp, toTimeStamp, assetID, assetVersion, activityTypes, language});
	}

	/**
	 * The Subscription bean is sent whole as the single element.
	 */
	public void deleteSubscription(Subscription subscription) throws java.rmi.RemoteException {
		invoke("deleteSubscription", new Object[] {subscription});
	}

	public TaskSO requestAssetAccess(String assetID, String assetVersion, String additionalComments, String language) throws java.rmi.RemoteException {
		return invoke("requestAssetAccess", new Object[] {assetID, assetVersion, additionalComments, language});
	}

	/**
	 * settingNames and settingDescriptions go as two arrays with no length check here.
	 */
	public AssetAttribute createAttribute(String attributeName, String description, boolean isRestrictedAttribute, boolean isSingleSetting, String[] settingNames, String[] settingDescriptions) throws java.rmi.RemoteException {
		return invoke("createAttribute", new Object[] {attributeName, description, isRestrictedAttribute, isSingleSetting, settingNames, settingDescriptions});
	}

	public CommunityInformation[] getMemberGroups() throws java.rmi.RemoteException {
		return invoke("getMemberGroups", new Object[] {});
	}

	public String[] deleteAttributes(String[] attributeURI) throws java.rmi.RemoteException {
		return invoke("deleteAttributes", new Object[] {attributeURI});
	}

	/**
	 * assetIDs and assetVersions go as two separate arrays; nothing here checks that they have the
	 * same length.
	 */
	public AssetPermissionSO[] getAssetPermissions(String[] assetIDs, String[] assetVersions) throws java.rmi.RemoteException {
		return invoke("getAssetPermissions", new Object[] {assetIDs, assetVersions});
	}

	public String[] changeAssetState(String assetID, String assetVersion, String newState, boolean force) throws java.rmi.RemoteException {
		return invoke("changeAssetState", new Object[] {assetID, assetVersion, newState, force});
	}

	public void deleteAsset(String assetID, String assetVersion) throws java.rmi.RemoteException {
		invoke("deleteAsset", new Object[] {assetID, assetVersion});
	}

	public UserInformation[] searchUsers(String userQuery, boolean searchUnregisteredUsers, String language) throws java.rmi.RemoteException {
		return invoke("searchUsers", new Object[] {userQuery, searchUnregisteredUsers, language});
	}

	/**
	 * The name and the CommunityAssetType bean are separate elements, so this stub does not read
	 * the name from the bean.
	 */
	public CommunityAssetType createCommunityAssetType(String communityAssetTypeName, CommunityAssetType communityAssetType) throws java.rmi.RemoteException {
		return invoke("createCommunityAssetType", new Object[] {communityAssetTypeName, communityAssetType});
	}

	public void changeAssetOwners(String assetID, String assetVersion, UserInformation[] newOwners) throws java.rmi.RemoteException {
		invoke("changeAssetOwners", new Object[] {assetID, assetVersion, newOwners});
	}

	/**
	 * The two boolean flags follow the id array in the order user information, then role
	 * information.
	 */
	public CommunitySO[] getCommunities(int[] communityIDs, boolean includeUserInformation, boolean includeRoleInformation) throws java.rmi.RemoteException {
		return invoke("getCommunities", new Object[] {communityIDs, includeUserInformation, includeRoleInformation});
	}

	public State[] getAllStates() throws java.rmi.RemoteException {
		return invoke("getAllStates", new Object[] {});
	}

	/**
	 * Four arrays for adding and removing users and roles go in fixed order; the two String[] and
	 * the two int[] share types, so only position keeps add apart from remove.
	 */
	public UserGroupSO updateUserGroup(int userGroupID, String name, String description, String[] addUserIDs, String[] removeUserIDs, int[] addRoleIDs, int[] removeRoleIDs) throws java.rmi.RemoteException {
		return invoke("updateUserGroup", new Object[] {userGroupID, name, description, addUserIDs, removeUserIDs, addRoleIDs, removeRoleIDs});
	}

	/**
	 * index and maxResults sit in the fifth and sixth slots as boxed Integers; with searchFlags
	 * also an int, three adjacent ints rely on position alone.
	 */
	public SearchResultSO search(String[] queries, FacetSelectionSO[] facetSelections, boolean sortAscending, String sortVariable, int index, int maxResults, int searchFlags, boolean recordSearch, String language) throws java.rmi.RemoteException {
		return invoke("search", new Object[] {queries, facetSelections, sortAscending, sortVariable, index, maxResults, searchFlags, recordSearch, language});
	}

	/**
	 * updateRole matches createRole's layout except that roleID replaces inCommunityID in the
	 * first slot.
	 */
	public RoleSO updateRole(int roleID, String name, String description, int[] entitlementIDs, String testData, int roleType) throws java.rmi.RemoteException {
		return invoke("updateRole", new Object[] {roleID, name, description, entitlementIDs, testData, roleType});
	}

	/**
	 * uris and uriCommunityIDs are passed side by side with force; their lengths are not compared
	 * here.
	 */
	public String[] deleteCategorySchemas(String[] uris, int[] uriCommunityIDs, boolean force) throws java.rmi.RemoteException {
		return invoke("deleteCategorySchemas", new Object[] {uris, uriCommunityIDs, force});
	}

	public String getVersion() throws java.rmi.RemoteException {
		return invoke("getVersion", new Object[] {});
	}

	public int[] deleteRoles(int[] roleIDs) throws java.rmi.RemoteException {
		return invoke("deleteRoles", new Object[] {roleIDs});
	}

	public AssetTypeSO[] getAllAssetTypes() throws java.rmi.RemoteException {
		return invoke("getAllAssetTypes", new Object[] {});
	}

	public UserInformation[] getUsers(String[] userIDs) throws java.rmi.RemoteException {
		return invoke("getUsers", new Object[] {userIDs});
	}

	/**
	 * forumID is an int here, so it boxes to Integer, while updateDiscussionPost above takes its
	 * postID as a long and sends a Long.
	 */
	public Forum updateDiscussionForum(String assetID, String assetVersion, int forumID, String title, String descripton, String asUserID, long timestamp) throws java.rmi.RemoteException {
		return invoke("updateDiscussionForum", new Object[] {assetID, assetVersion, forumID, title, descripton, asUserID, timestamp});
	}

	/**
	 * deleteDiscussionForum puts forumID first, before assetID and assetVersion, unlike
	 * updateDiscussionForum, where the asset comes first.
	 */
	public void deleteDiscussionForum(int forumID, String assetID, String assetVersion) throws java.rmi.RemoteException {
		invoke("deleteDiscussionForum", new Object[] {forumID, assetID, assetVersion});
	}

	public Post createDiscussionPost(String title, String description, int topicID, int replyToPostID, String asUserID, long creationTimestamp) throws java.rmi.RemoteException {
		return invoke("createDiscussionPost", new Object[] {title, description, topicID, replyToPostID, asUserID, creationTimestamp});
	}

	/**
	 * Like the other no-argument calls, this sends an empty array and drops any returned value.
	 */
	public void releaseLicenses() throws java.rmi.RemoteException {
		invoke("releaseLicenses", new Object[] {});
	}
}
