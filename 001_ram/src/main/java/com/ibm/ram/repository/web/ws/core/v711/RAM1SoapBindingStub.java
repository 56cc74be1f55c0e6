/*
 * Maps each operation of the RAM1 interface onto one call of the inherited invoke method, giving
 * the operation name as a string and the parameters packed into an Object array in their declared
 * order. The constructor passes the endpoint and service to the shared base class together with
 * the RAM1 and FolderArtifact class objects, and the stub declares no fields of its own. Many
 * operations come in pairs: one names an asset by ID and version strings, and its ByID twin takes
 * a single AssetIdentification instead. Each method's result type is inferred from its declared
 * return, and void methods discard whatever invoke yields.
 */
package com.ibm.ram.repository.web.ws.core.v711;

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
		// The stub adds no setup of its own, so everything fixed at construction comes from this
		// super call, which Java requires to stay the first statement.
		super(endpointURL, service, RAM1.class, FolderArtifact.class);
	}

	public GroupPermissionSO[] getGroupPermission(int[] groupIDs) throws java.rmi.RemoteException {
		// invoke's type parameter is inferred here as GroupPermissionSO[], so a reply of another
		// runtime type raises ClassCastException at this return, not inside invoke; the int[] is
		// wrapped as the array's only element.
		return invoke("getGroupPermission", new Object[] {groupIDs});
	}

	public Forum[] getForums(int[] forumIDs, boolean includeTopics, boolean includePosts) throws java.rmi.RemoteException {
		// The two flags are autoboxed, so getForums(ids, true, false) sends {ids, Boolean.TRUE,
		// Boolean.FALSE} in exactly that order.
		return invoke("getForums", new Object[] {forumIDs, includeTopics, includePosts});
	}

	public void deleteDiscussionPost(long postID) throws java.rmi.RemoteException {
		// postID boxes to Long, while deleteDiscussionTopic takes an int that boxes to Integer;
		// changing either parameter type changes the wrapper class invoke receives.
		invoke("deleteDiscussionPost", new Object[] {postID});
	}

	public UserInformation updateUser(String userID, String name, String phone, String email, int emailFormat, int subscriptionFrequency, int[] communityIDs, int[][] communityRoleIDs) throws java.rmi.RemoteException {
		// The int[][] is not flattened: a two-row communityRoleIDs stays a single element, the
		// last of eight, directly after the communityIDs array.
		return invoke("updateUser", new Object[] {userID, name, phone, email, emailFormat, subscriptionFrequency, communityIDs, communityRoleIDs});
	}

	public String createCategorySchema(String id, String schemaXMI, int[] communityIDs, int[] communityAccessKinds, boolean isSystemCategorySchema, int systemSharingType) throws java.rmi.RemoteException {
		// The two int arrays remain separate elements; isSystemCategorySchema and
		// systemSharingType box to Boolean and Integer at positions five and six.
		return invoke("createCategorySchema", new Object[] {id, schemaXMI, communityIDs, communityAccessKinds, isSystemCategorySchema, systemSharingType});
	}

	public ActivitySO updateActivityByID(long activityID, int activityType, long numberData, String stringData, String longStringData, AssetIdentification asset, String asUserID, long timestamp) throws java.rmi.RemoteException {
		// The AssetIdentification fills the slot where updateActivity sends assetID and
		// assetVersion as two strings, so this array has eight elements against nine there.
		return invoke("updateActivityByID", new Object[] {activityID, activityType, numberData, stringData, longStringData, asset, asUserID, timestamp});
	}

	public RoleSO createRole(int inCommunityID, String name, String description, int[] entitlementIDs, String testData, int roleType) throws java.rmi.RemoteException {
		// inCommunityID boxes to Integer and leads the array; entitlementIDs travels as one int[]
		// element in fourth position.
		return invoke("createRole", new Object[] {inCommunityID, name, description, entitlementIDs, testData, roleType});
	}

	public int[] deleteUserGroups(int[] userGroupIDs) throws java.rmi.RemoteException {
		// The reply must be an int[] at run time; an Integer[] would fail the implicit cast at
		// this return.
		return invoke("deleteUserGroups", new Object[] {userGroupIDs});
	}

	public void deleteDiscussionTopic(int topicID) throws java.rmi.RemoteException {
		invoke("deleteDiscussionTopic", new Object[] {topicID});
	}

	public void deleteDiscussionForumByID(int forumID, AssetIdentification asset) throws java.rmi.RemoteException {
		// Here the forum ID comes first and the AssetIdentification second, the reverse of
		// deleteDiscussionForum, whose forumID precedes assetID and assetVersion.
		invoke("deleteDiscussionForumByID", new Object[] {forumID, asset});
	}

	public Topic createDiscussionTopicByID(AssetIdentification asset, String title, String description, int forumID, String asUserID, long creationTimestamp) throws java.rmi.RemoteException {
		// asset leads and forumID sits fourth, whereas createDiscussionTopic sends two strings
		// before the title, so each forumID lands at a different index.
		return invoke("createDiscussionTopicByID", new Object[] {asset, title, description, forumID, asUserID, creationTimestamp});
	}

	public LibrarySO[] getLibraries(String[] libraryIDs, String[] libraryVersions) throws java.rmi.RemoteException {
		// libraryIDs and libraryVersions go as two separate String[] elements; nothing here
		// compares their lengths.
		return invoke("getLibraries", new Object[] {libraryIDs, libraryVersions});
	}

	public Topic[] getTopics(int[] topicIDs, boolean includePosts) throws java.rmi.RemoteException {
		return invoke("getTopics", new Object[] {topicIDs, includePosts});
	}

	public void deleteAssetRelationType(String assetRelationTypeName) throws java.rmi.RemoteException {
		invoke("deleteAssetRelationType", new Object[] {assetRelationTypeName});
	}

	public AssetFeedback rateAsset(String assetId, String assetVersion, String feedback, int rating, boolean rateAnonymously, String asUserID, long ratingTime) throws java.rmi.RemoteException {
		// rating goes as an Integer with no range check here, so rateAsset(id, ver, text, 4,
		// false, user, t) sends those seven values unchanged in that order.
		return invoke("rateAsset", new Object[] {assetId, assetVersion, feedback, rating, rateAnonymously, asUserID, ratingTime});
	}

	public void deleteAssetByID(AssetIdentification asset) throws java.rmi.RemoteException {
		// A single AssetIdentification replaces the assetID and assetVersion pair that deleteAsset
		// sends, giving a one-element array.
		invoke("deleteAssetByID", new Object[] {asset});
	}

	public String[] getSearchSuggestions(String searchText) throws java.rmi.RemoteException {
		return invoke("getSearchSuggestions", new Object[] {searchText});
	}

	public void deleteTags(String tag) throws java.rmi.RemoteException {
		invoke("deleteTags", new Object[] {tag});
	}

	public AssetSO getAssetByID(AssetIdentification asset, boolean includeManifest, boolean includeTags, boolean includeDiscussions, boolean includeRatings, boolean includePermissions, boolean includeMetrics, boolean includeEvents, boolean includeArtifactDetails, boolean includeVersions, boolean includePolicyResults, String language) throws java.rmi.RemoteException {
		// The ten include flags and language follow the AssetIdentification, making twelve
		// elements; getAsset sends the same flags after two strings, thirteen in all.
		return invoke("getAssetByID", new Object[] {asset, includeManifest, includeTags, includeDiscussions, includeRatings, includePermissions, includeMetrics, includeEvents, includeArtifactDetails, includeVersions, includePolicyResults, language});
	}

	public Topic createDiscussionTopic(String assetID, String assetVersion, String title, String description, int forumID, String asUserID, long creationTimestamp) throws java.rmi.RemoteException {
		return invoke("createDiscussionTopic", new Object[] {assetID, assetVersion, title, description, forumID, asUserID, creationTimestamp});
	}

	public String getServerPath() throws java.rmi.RemoteException {
		// An operation with no parameters still passes an empty array rather than null, keeping
		// each array's length equal to its method's parameter count.
		return invoke("getServerPath", new Object[] {});
	}

	public Post updateDiscussionPostByID(AssetIdentification asset, long postID, String title, String descripton, String asUserID, long timestamp) throws java.rmi.RemoteException {
		// postID is a long here as in updateDiscussionPost, so it boxes to Long in second
		// position, after the AssetIdentification.
		return invoke("updateDiscussionPostByID", new Object[] {asset, postID, title, descripton, asUserID, timestamp});
	}

	public String[] deleteAssetTypes(String[] assetTypeURIs, boolean force) throws java.rmi.RemoteException {
		// force boxes to Boolean after the URI array; the result is a String[] rather than a
		// count.
		return invoke("deleteAssetTypes", new Object[] {assetTypeURIs, force});
	}

	public AssetTypeSO updateAssetType(String assetTypeURI, String name, String description, String configuration, boolean restricted, boolean isPrivate, int collisionCount, AssetTypeCommunityRelationshipSO[] communityRelationships) throws java.rmi.RemoteException {
		// updateAssetType carries collisionCount as an Integer in seventh place, which
		// createAssetType has no slot for, so the two arrays differ in length, eight against
		// seven.
		return invoke("updateAssetType", new Object[] {assetTypeURI, name, description, configuration, restricted, isPrivate, collisionCount, communityRelationships});
	}

	public Forum updateDiscussionForumByID(AssetIdentification asset, int forumID, String title, String descripton, String asUserID, long timestamp) throws java.rmi.RemoteException {
		return invoke("updateDiscussionForumByID", new Object[] {asset, forumID, title, descripton, asUserID, timestamp});
	}

	public RelationshipType createAssetRelationType(String preferredName, String preferredDisplayName, String reverseName, String reverseDisplayName) throws java.rmi.RemoteException {
		// All four names are strings, so a swap between preferred and reverse values would not
		// show as a type error; only position tells them apart.
		return invoke("createAssetRelationType", new Object[] {preferredName, preferredDisplayName, reverseName, reverseDisplayName});
	}

	public MyInformationSO getMyInformation(int maxRecentAssetsToReview, int maxRecentDownloads, long downloadsSinceTime, int maxRecentUpdated, int maxRecentSubscriptions, int maxRecentTasks, boolean includeTags, String language) throws java.rmi.RemoteException {
		// The five max counts box to Integer and downloadsSinceTime to Long, so with 5 and 0 the
		// second and third elements are Integer 5 and Long 0.
		return invoke("getMyInformation", new Object[] {maxRecentAssetsToReview, maxRecentDownloads, downloadsSinceTime, maxRecentUpdated, maxRecentSubscriptions, maxRecentTasks, includeTags, language});
	}

	public void deleteAssetTags(String assetId, String assetVersion, String tagLabels) throws java.rmi.RemoteException {
		// tagLabels is one String, not an array, so any list of labels is packed into that single
		// value by the caller.
		invoke("deleteAssetTags", new Object[] {assetId, assetVersion, tagLabels});
	}

	public boolean shouldSubmitAskReviewOptionsByID(String newManifest, String assetTypeURI, int communityID, AssetIdentification asset) throws java.rmi.RemoteException {
		// The boolean return makes invoke's type Boolean, which is then unboxed; a null reply
		// throws NullPointerException here instead of yielding false.
		return invoke("shouldSubmitAskReviewOptionsByID", new Object[] {newManifest, assetTypeURI, communityID, asset});
	}

	public void renameTag(String oldLabel, String newLabel) throws java.rmi.RemoteException {
		invoke("renameTag", new Object[] {oldLabel, newLabel});
	}

	public AssetTypeSO createAssetType(String id, String name, String description, String configuration, boolean restricted, boolean isPrivate, AssetTypeCommunityRelationshipSO[] communityRelationships) throws java.rmi.RemoteException {
		return invoke("createAssetType", new Object[] {id, name, description, configuration, restricted, isPrivate, communityRelationships});
	}

	public boolean shouldSubmitAskReviewOptions(String newManifest, String assetTypeURI, int communityID, String originalAssetID, String originalAssetVersion) throws java.rmi.RemoteException {
		// Same check as the ByID form, but the original asset is named by two strings, so the
		// array grows from four elements to five.
		return invoke("shouldSubmitAskReviewOptions", new Object[] {newManifest, assetTypeURI, communityID, originalAssetID, originalAssetVersion});
	}

	public AssetSO getAsset(String assetID, String assetVersion, boolean includeManifest, boolean includeTags, boolean includeDiscussions, boolean includeRatings, boolean includePermissions, boolean includeMetrics, boolean includeEvents, boolean includeArtifactDetails, boolean includeVersions, boolean includePolicyResults, String language) throws java.rmi.RemoteException {
		// Thirteen elements: assetID, assetVersion, the ten boxed include flags in declared order,
		// then language.
		return invoke("getAsset", new Object[] {assetID, assetVersion, includeManifest, includeTags, includeDiscussions, includeRatings, includePermissions, includeMetrics, includeEvents, includeArtifactDetails, includeVersions, includePolicyResults, language});
	}

	public TaskSO requestAccessTeamSpace(int teamSpaceId, String additionalComments, String language) throws java.rmi.RemoteException {
		return invoke("requestAccessTeamSpace", new Object[] {teamSpaceId, additionalComments, language});
	}

	public String[] changeAssetStateByID(AssetIdentification asset, String newState, boolean force) throws java.rmi.RemoteException {
		// The AssetIdentification replaces the two strings used by changeAssetState, so newState
		// and force shift one place left, to indices one and two.
		return invoke("changeAssetStateByID", new Object[] {asset, newState, force});
	}

	public TaskSO[] getMyOriginatedToDos(String language) throws java.rmi.RemoteException {
		return invoke("getMyOriginatedToDos", new Object[] {language});
	}

	public void createSearchSubscription(String[] textQueries, FacetSelectionSO[] facetSelections, String subscriptionName) throws java.rmi.RemoteException {
		// textQueries and facetSelections are two separate array elements; a null in either is
		// sent as a null element, not dropped.
		invoke("createSearchSubscription", new Object[] {textQueries, facetSelections, subscriptionName});
	}

	public UserGroupSO createUserGroup(String name, String description, int inCommunityID, String[] userIDs, int[] roleIDs) throws java.rmi.RemoteException {
		return invoke("createUserGroup", new Object[] {name, description, inCommunityID, userIDs, roleIDs});
	}

	public boolean isRepositoryAdministrator(String userID) throws java.rmi.RemoteException {
		// The boolean result is unboxed from invoke's Boolean, so a null reply raises
		// NullPointerException in this method.
		return invoke("isRepositoryAdministrator", new Object[] {userID});
	}

	public Post updateDiscussionPost(String assetID, String assetVersion, long postID, String title, String descripton, String asUserID, long timestamp) throws java.rmi.RemoteException {
		return invoke("updateDiscussionPost", new Object[] {assetID, assetVersion, postID, title, descripton, asUserID, timestamp});
	}

	public void addTag(String assetId, String assetVersion, String tagLabels, String asUserID) throws java.rmi.RemoteException {
		invoke("addTag", new Object[] {assetId, assetVersion, tagLabels, asUserID});
	}

	public Constants getConstants() throws java.rmi.RemoteException {
		// Takes no arguments, so the empty array is passed and the reply is cast to Constants at
		// the return.
		return invoke("getConstants", new Object[] {});
	}

	public ActivitySO updateActivity(long activityID, int activityType, long numberData, String stringData, String longStringData, String assetID, String assetVersion, String asUserID, long timestamp) throws java.rmi.RemoteException {
		return invoke("updateActivity", new Object[] {activityID, activityType, numberData, stringData, longStringData, assetID, assetVersion, asUserID, timestamp});
	}

	public ActivitySO[] getActivities(long fromTimeStamp, long toTimeStamp, String assetID, String assetVersion, int[] activityTypes, String language) throws java.rmi.RemoteException {
		// fromTimeStamp and toTimeStamp box to Long and lead the array; activityTypes stays one
		// int[] element in fifth place.
		return invoke("getActivities", new Object[] {fromTimeStamp, toTimeStamp, assetID, assetVersion, activityTypes, language});
	}

	public void deleteSubscription(Subscription subscription) throws java.rmi.RemoteException {
		// The whole Subscription object is one element; no field of it is read here.
		invoke("deleteSubscription", new Object[] {subscription});
	}

	public void deleteCommunityAssetType(AssetTypeCommunityRelationshipSO communityAssetType) throws java.rmi.RemoteException {
		invoke("deleteCommunityAssetType", new Object[] {communityAssetType});
	}

	public ActivitySO recordActivityByID(int activityType, long numberData, String stringData, String longStringData, AssetIdentification asset, String asUserID, long timestamp) throws java.rmi.RemoteException {
		// Unlike updateActivityByID there is no leading activityID, so activityType is the first
		// element and the array has seven entries.
		return invoke("recordActivityByID", new Object[] {activityType, numberData, stringData, longStringData, asset, asUserID, timestamp});
	}

	public AssetPermissionSO[] getAssetPermissions(String[] assetIDs, String[] assetVersions) throws java.rmi.RemoteException {
		return invoke("getAssetPermissions", new Object[] {assetIDs, assetVersions});
	}

	public UserSearchResultSO searchForUsers(String userQuery, boolean searchUnregisteredUsers, String language) throws java.rmi.RemoteException {
		// Takes the same three arguments as searchUsers but names a different operation, and its
		// reply is cast to UserSearchResultSO instead of UserInformation[].
		return invoke("searchForUsers", new Object[] {userQuery, searchUnregisteredUsers, language});
	}

	public CommunityAssetType createCommunityAssetType(String id, String communityAssetTypeName, CommunityAssetType communityAssetType) throws java.rmi.RemoteException {
		return invoke("createCommunityAssetType", new Object[] {id, communityAssetTypeName, communityAssetType});
	}

	public AssetAttributeSO createAttribute(String id, String attributeName, String description, String attributeType, String configuration, boolean isRestrictedAttribute, boolean isSingleSetting, String[] settingNames, String[] settingDescriptions) throws java.rmi.RemoteException {
		// settingNames and settingDescriptions are two separate arrays; nothing here checks that
		// they have the same length.
		return invoke("createAttribute", new Object[] {id, attributeName, description, attributeType, configuration, isRestrictedAttribute, isSingleSetting, settingNames, settingDescriptions});
	}

	public Post[] getPosts(int[] postIDs) throws java.rmi.RemoteException {
		// Post IDs here are an int[], while deleteDiscussionPost and updateDiscussionPost take a
		// long postID; a long must be narrowed to fit this array.
		return invoke("getPosts", new Object[] {postIDs});
	}

	public TaskSO requestAssetAccessByID(AssetIdentification asset, String additionalComments, String language) throws java.rmi.RemoteException {
		return invoke("requestAssetAccessByID", new Object[] {asset, additionalComments, language});
	}

	public LibraryInformationSO[] getLibraryInformations(String[] libraryIDs, String[] libraryVersions) throws java.rmi.RemoteException {
		return invoke("getLibraryInformations", new Object[] {libraryIDs, libraryVersions});
	}

	public State[] getAllStates() throws java.rmi.RemoteException {
		return invoke("getAllStates", new Object[] {});
	}

	public UserGroupSO updateUserGroup(int userGroupID, String name, String description, String[] addUserIDs, String[] removeUserIDs, int[] addRoleIDs, int[] removeRoleIDs) throws java.rmi.RemoteException {
		// Additions and removals travel as four separate arrays, users then roles, each add before
		// its remove.
		return invoke("updateUserGroup", new Object[] {userGroupID, name, description, addUserIDs, removeUserIDs, addRoleIDs, removeRoleIDs});
	}

	public String getVersion() throws java.rmi.RemoteException {
		return invoke("getVersion", new Object[] {});
	}

	public UserInformation[] getUsers(String[] userIDs) throws java.rmi.RemoteException {
		// The String[] becomes the only element; an empty array still sends one element, an empty
		// String[].
		return invoke("getUsers", new Object[] {userIDs});
	}

	public Forum updateDiscussionForum(String assetID, String assetVersion, int forumID, String title, String descripton, String asUserID, long timestamp) throws java.rmi.RemoteException {
		return invoke("updateDiscussionForum", new Object[] {assetID, assetVersion, forumID, title, descripton, asUserID, timestamp});
	}

	public void deleteDiscussionForum(int forumID, String assetID, String assetVersion) throws java.rmi.RemoteException {
		// Order is forumID, assetID, assetVersion, unlike deleteDiscussionForumByID where the
		// forum ID precedes a single AssetIdentification.
		invoke("deleteDiscussionForum", new Object[] {forumID, assetID, assetVersion});
	}

	public Post createDiscussionPost(String title, String description, int topicID, int replyToPostID, String asUserID, long creationTimestamp) throws java.rmi.RemoteException {
		// replyToPostID is an int and boxes to Integer, even though postID in updateDiscussionPost
		// is a long.
		return invoke("createDiscussionPost", new Object[] {title, description, topicID, replyToPostID, asUserID, creationTimestamp});
	}

	public Topic updateDiscussionTopicByID(AssetIdentification asset, int topicID, String title, String descripton, String asUserID, long timestamp) throws java.rmi.RemoteException {
		return invoke("updateDiscussionTopicByID", new Object[] {asset, topicID, title, descripton, asUserID, timestamp});
	}

	public void releaseLicenses() throws java.rmi.RemoteException {
		// No arguments and no result: invoke gets an empty array and its value is discarded.
		invoke("releaseLicenses", new Object[] {});
	}

	public RoleSO[] getRoles(int inCommunityID) throws java.rmi.RemoteException {
		return invoke("getRoles", new Object[] {inCommunityID});
	}

	public void createAssetSubscription(String assetID, String assetVersion, String subscriptionName) throws java.rmi.RemoteException {
		invoke("createAssetSubscription", new Object[] {assetID, assetVersion, subscriptionName});
	}

	public CommunityInformation[] getCreateGroups() throws java.rmi.RemoteException {
		return invoke("getCreateGroups", new Object[] {});
	}

	public Forum createDiscussionForum(String assetID, String assetVersion, String title, String description, String asUserID, long creationTimestamp) throws java.rmi.RemoteException {
		// creationTimestamp is last and boxes to Long; the ByID form below drops assetVersion, so
		// its timestamp sits at index four rather than five.
		return invoke("createDiscussionForum", new Object[] {assetID, assetVersion, title, description, asUserID, creationTimestamp});
	}

	public void addTagByID(AssetIdentification asset, String tagLabels, String asUserID) throws java.rmi.RemoteException {
		invoke("addTagByID", new Object[] {asset, tagLabels, asUserID});
	}

	public CommunitySO updateCommunity(int communityID, String name, String description, String[] adminUIDs) throws java.rmi.RemoteException {
		return invoke("updateCommunity", new Object[] {communityID, name, description, adminUIDs});
	}

	public String updateCategorySchema(String uri, String newSchemaXMI, boolean clearAllCommunityRelations, int[] newCommunityIDs, int[] communityAccessKind, boolean isSystemCategorySchema, int systemSharingType) throws java.rmi.RemoteException {
		// clearAllCommunityRelations boxes to Boolean in third place, ahead of the two int arrays
		// newCommunityIDs and communityAccessKind.
		return invoke("updateCategorySchema", new Object[] {uri, newSchemaXMI, clearAllCommunityRelations, newCommunityIDs, communityAccessKind, isSystemCategorySchema, systemSharingType});
	}

	public AssetEventSO[] getAssetEventsByID(AssetIdentification asset, int maxResults, long lastRun, String language) throws java.rmi.RemoteException {
		// maxResults boxes to Integer and lastRun to Long, after the AssetIdentification; language
		// is last.
		return invoke("getAssetEventsByID", new Object[] {asset, maxResults, lastRun, language});
	}

	public ActivitySO recordActivity(int activityType, long numberData, String stringData, String longStringData, String assetID, String assetVersion, String asUserID, long timestamp) throws java.rmi.RemoteException {
		return invoke("recordActivity", new Object[] {activityType, numberData, stringData, longStringData, assetID, assetVersion, asUserID, timestamp});
	}

	public CategorySchemaSO[] getCategorySchemas(String[] uris, boolean loadSchemaModel) throws java.rmi.RemoteException {
		return invoke("getCategorySchemas", new Object[] {uris, loadSchemaModel});
	}

	public AssetEventSO[] getAssetEvents(String assetID, String assetVersion, int maxResults, long lastRun, String language) throws java.rmi.RemoteException {
		return invoke("getAssetEvents", new Object[] {assetID, assetVersion, maxResults, lastRun, language});
	}

	public void changeAssetOwnersByID(AssetIdentification asset, UserInformation[] newOwners) throws java.rmi.RemoteException {
		// newOwners stays a single UserInformation[] element after the AssetIdentification, giving
		// a two-element array.
		invoke("changeAssetOwnersByID", new Object[] {asset, newOwners});
	}

	public Topic updateDiscussionTopic(String assetID, String assetVersion, int topicID, String title, String descripton, String asUserID, long timestamp) throws java.rmi.RemoteException {
		return invoke("updateDiscussionTopic", new Object[] {assetID, assetVersion, topicID, title, descripton, asUserID, timestamp});
	}

	public void updateCommunityAssetTypes(AssetTypeCommunityRelationshipSO communityAssetType) throws java.rmi.RemoteException {
		invoke("updateCommunityAssetTypes", new Object[] {communityAssetType});
	}

	public String[] getAllClassificationSchemaURI() throws java.rmi.RemoteException {
		return invoke("getAllClassificationSchemaURI", new Object[] {});
	}

	public RelationshipType[] getAllAssetRelationTypes() throws java.rmi.RemoteException {
		return invoke("getAllAssetRelationTypes", new Object[] {});
	}

	public AssetFeedback rateAssetByID(AssetIdentification asset, String feedback, int rating, boolean rateAnonymously, String asUserID, long ratingTime) throws java.rmi.RemoteException {
		return invoke("rateAssetByID", new Object[] {asset, feedback, rating, rateAnonymously, asUserID, ratingTime});
	}

	public AssetAttributeSO updateAttribute(String attributeURI, String name, String description, String attributeType, String configuration, boolean isSingleSetting, String[] removeNames, String[] addSettingNames, String[] addSettingDescriptions) throws java.rmi.RemoteException {
		// removeNames precedes addSettingNames and addSettingDescriptions, so the three String[]
		// values occupy the last three slots in that order.
		return invoke("updateAttribute", new Object[] {attributeURI, name, description, attributeType, configuration, isSingleSetting, removeNames, addSettingNames, addSettingDescriptions});
	}

	public AssetAttributeSO[] getAllAttributes() throws java.rmi.RemoteException {
		return invoke("getAllAttributes", new Object[] {});
	}

	public UserInformation registerUser(String userID, String name, String phone, String email, int emailFormat, int subscriptionFrequency) throws java.rmi.RemoteException {
		// Same first six arguments as updateUser, but without the two community arrays, so the
		// array has six elements instead of eight.
		return invoke("registerUser", new Object[] {userID, name, phone, email, emailFormat, subscriptionFrequency});
	}

	public UserInformation getUser() throws java.rmi.RemoteException {
		return invoke("getUser", new Object[] {});
	}

	public int[] deleteCommunities(int[] communityIDs, int moveAssetsToCommunityID) throws java.rmi.RemoteException {
		// moveAssetsToCommunityID boxes to Integer after the communityIDs array; the reply is cast
		// to int[].
		return invoke("deleteCommunities", new Object[] {communityIDs, moveAssetsToCommunityID});
	}

	public CommunityInformation[] getAdminGroups() throws java.rmi.RemoteException {
		return invoke("getAdminGroups", new Object[] {});
	}

	public CommunitySO createCommunity(String name, String description, String[] adminUIDs) throws java.rmi.RemoteException {
		return invoke("createCommunity", new Object[] {name, description, adminUIDs});
	}

	public void deleteAssetTagsByID(AssetIdentification asset, String tagLabels) throws java.rmi.RemoteException {
		invoke("deleteAssetTagsByID", new Object[] {asset, tagLabels});
	}

	public TaskSO requestAssetAccess(String assetID, String assetVersion, String additionalComments, String language) throws java.rmi.RemoteException {
		return invoke("requestAssetAccess", new Object[] {assetID, assetVersion, additionalComments, language});
	}

	public CommunityInformation[] getMemberGroups() throws java.rmi.RemoteException {
		return invoke("getMemberGroups", new Object[] {});
	}

	public String[] deleteAttributes(String[] attributeURI) throws java.rmi.RemoteException {
		// Despite the singular name, attributeURI is a String[] and travels as one element.
		return invoke("deleteAttributes", new Object[] {attributeURI});
	}

	public String[] changeAssetState(String assetID, String assetVersion, String newState, boolean force) throws java.rmi.RemoteException {
		return invoke("changeAssetState", new Object[] {assetID, assetVersion, newState, force});
	}

	public void deleteAsset(String assetID, String assetVersion) throws java.rmi.RemoteException {
		invoke("deleteAsset", new Object[] {assetID, assetVersion});
	}

	public UserInformation[] searchUsers(String userQuery, boolean searchUnregisteredUsers, String language) throws java.rmi.RemoteException {
		// The reply is cast to UserInformation[], whereas searchForUsers with the same arguments
		// expects a UserSearchResultSO.
		return invoke("searchUsers", new Object[] {userQuery, searchUnregisteredUsers, language});
	}

	public void changeAssetOwners(String assetID, String assetVersion, UserInformation[] newOwners) throws java.rmi.RemoteException {
		invoke("changeAssetOwners", new Object[] {assetID, assetVersion, newOwners});
	}

	public CommunitySO[] getCommunities(int[] communityIDs, boolean includeUserInformation, boolean includeRoleInformation) throws java.rmi.RemoteException {
		return invoke("getCommunities", new Object[] {communityIDs, includeUserInformation, includeRoleInformation});
	}

	public SearchResultSO search(String[] queries, FacetSelectionSO[] facetSelections, boolean sortAscending, String sortVariable, int index, int maxResults, int searchFlags, boolean recordSearch, String language) throws java.rmi.RemoteException {
		// index and maxResults box to Integer at positions five and six, so search(q, f, true,
		// "name", 20, 10, 0, false, lang) sends 20 and then 10.
		return invoke("search", new Object[] {queries, facetSelections, sortAscending, sortVariable, index, maxResults, searchFlags, recordSearch, language});
	}

	public RoleSO updateRole(int roleID, String name, String description, int[] entitlementIDs, String testData, int roleType) throws java.rmi.RemoteException {
		return invoke("updateRole", new Object[] {roleID, name, description, entitlementIDs, testData, roleType});
	}

	public String[] deleteCategorySchemas(String[] uris, int[] uriCommunityIDs, boolean force) throws java.rmi.RemoteException {
		// uris and uriCommunityIDs are separate arrays, with force boxed to Boolean last.
		return invoke("deleteCategorySchemas", new Object[] {uris, uriCommunityIDs, force});
	}

	public String getUniqueID() throws java.rmi.RemoteException {
		return invoke("getUniqueID", new Object[] {});
	}

	public int[] deleteRoles(int[] roleIDs) throws java.rmi.RemoteException {
		return invoke("deleteRoles", new Object[] {roleIDs});
	}

	public AssetTypeSO[] getAllAssetTypes() throws java.rmi.RemoteException {
		return invoke("getAllAssetTypes", new Object[] {});
	}

	public AssetPermissionSO[] getAssetPermissionsByID(AssetIdentification[] assets) throws java.rmi.RemoteException {
		// One AssetIdentification[] replaces the two parallel String[] arrays that
		// getAssetPermissions sends.
		return invoke("getAssetPermissionsByID", new Object[] {assets});
	}

	public void createAssetSubscriptionByID(AssetIdentification asset, String subscriptionName) throws java.rmi.RemoteException {
		invoke("createAssetSubscriptionByID", new Object[] {asset, subscriptionName});
	}

	public ActivitySO[] getActivitiesByID(long fromTimeStamp, long toTimeStamp, AssetIdentification asset, int[] activityTypes, String language) throws java.rmi.RemoteException {
		// The ByID variant has five elements against six in getActivities, because the
		// AssetIdentification stands where assetID and assetVersion were.
		return invoke("getActivitiesByID", new Object[] {fromTimeStamp, toTimeStamp, asset, activityTypes, language});
	}

	public Forum createDiscussionForumByID(AssetIdentification asset, String title, String description, String asUserID, long creationTimestamp) throws java.rmi.RemoteException {
		// Five elements: asset, title, description, asUserID, then creationTimestamp boxed to
		// Long.
		return invoke("createDiscussionForumByID", new Object[] {asset, title, description, asUserID, creationTimestamp});
	}
}
