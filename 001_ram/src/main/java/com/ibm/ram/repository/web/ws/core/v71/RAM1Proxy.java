/*
 * Wraps a RAM1 stub obtained from a service locator, so callers can use the RAM1 interface without
 * building the stub themselves and can read or change the address the stub sends requests to. The
 * constructor tries to create the stub at once. Every forwarding method checks the cached stub
 * and, while it is still null, runs the same initialization again before handing its arguments
 * straight to the stub. The endpoint string and the stub are the shared state: initialization
 * either pushes a stored endpoint onto a new stub or copies the stub's own address back into the
 * field. Results and exceptions pass through unchanged.
 */
package com.ibm.ram.repository.web.ws.core.v71;

/**
 * Implements RAM1 purely by delegation: no method here inspects, copies or transforms arguments or
 * results, so the behaviour of each operation is whatever the stub it forwards to does.
 */
public class RAM1Proxy implements RAM1 {
  /**
   * Holds the address last set by the caller or read back from the stub, and is null until one of
   * those happens. It is kept apart from the stub so that a value set before any stub exists is
   * not lost and can be applied when initialization later succeeds.
   */
  private String _endpoint = null;
  /**
   * Cached stub, null until the locator returns one. Only _initRAM1Proxy assigns it, and the
   * forwarding methods call that only while this is still null, so a working stub is reused for
   * the life of the proxy.
   */
  private RAM1 rAM1 = null;
  
  public RAM1Proxy() {
    // Initialization runs here so that getEndpoint reports the stub's configured address right
    // after construction, before any service call has been made.
    _initRAM1Proxy();
  }
  
  /**
   * Creates the stub and reconciles it with _endpoint. Example: when called from the constructor,
   * _endpoint is null, so the stub's configured address is copied into the field. When called
   * later, after setEndpoint stored an address while the stub was null, that stored address is
   * written onto the new stub instead.
   */
  private void _initRAM1Proxy() {
    // A ServiceException from the locator is caught and dropped, which leaves rAM1 null; the next
    // forwarding call or getRAM1 therefore attempts initialization again.
    try {
      // A new locator is built on each call, so a retried initialization obtains a fresh stub
      // rather than reusing earlier locator state.
      rAM1 = (new RAM1ServiceLocator()).getRAM1();
      // If the locator returns null, nothing is cast and both fields keep their previous values.
      if (rAM1 != null) {
        // The direction of the sync depends on which value exists. A non-null field overrides the
        // stub's default through the standard JAX-RPC endpoint address property; otherwise the
        // stub's value is read into the field.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)rAM1)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)rAM1)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  /**
   * Returns only the cached string and does not query the stub, so it matches the stub's address
   * as far as initialization or setEndpoint last synchronized the two.
   */
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * Stores the new address and, if a stub already exists, applies it immediately. If no stub
   * exists yet, the value waits in _endpoint and is applied by _initRAM1Proxy when it next creates
   * one.
   */
  public void setEndpoint(String endpoint) {
    // The field is assigned before the stub is checked, so a null stub still leaves the new value
    // in place for later initialization.
    _endpoint = endpoint;
    if (rAM1 != null)
      ((javax.xml.rpc.Stub)rAM1)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  /**
   * Gives direct access to the underlying stub, trying initialization first if none is cached. The
   * result can still be null when the locator throws or returns null.
   */
  public RAM1 getRAM1() {
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1;
  }
  
  /**
   * The array reference is forwarded as given, so null or empty input reaches the stub unchanged.
   * A RemoteException or declared service fault raised by the stub propagates to the caller
   * untouched.
   */
  public GroupPermissionSO[] getGroupPermission(int[] groupIDs) throws java.rmi.RemoteException, ResourceGroupNotFoundException, RAMException{
    // The same lazy check is repeated in each forwarding method, so a proxy whose
    // construction-time initialization failed can still obtain a stub on a later call.
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getGroupPermission(groupIDs);
  }
  
  public RoleSO[] getRoles(int inCommunityID) throws java.rmi.RemoteException, ResourceGroupNotFoundException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getRoles(inCommunityID);
  }
  
  /**
   * The seven arguments are passed by position in their declared order. Reordering the parameters
   * here without matching the RAM1 signature would silently swap the same-typed strings or arrays.
   */
  public AssetAttribute updateAttribute(String attributeURI, String name, String description, boolean isSingleSetting, String[] removeNames, String[] addSettingNames, String[] addSettingDescriptions) throws java.rmi.RemoteException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateAttribute(attributeURI, name, description, isSingleSetting, removeNames, addSettingNames, addSettingDescriptions);
  }
  
  /**
   * A void delegate: completion only means the stub returned without throwing, because the proxy
   * adds no result of its own.
   */
  public void deleteDiscussionPost(long postID) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteDiscussionPost(postID);
  }
  
  /**
   * communityIDs and communityRoleIDs travel as separate arrays. The proxy does no length check
   * between them, so whatever pairing the stub expects is not enforced here.
   */
  public UserInformation updateUser(String userID, String name, String phone, String email, int emailFormat, int subscriptionFrequency, int[] communityIDs, int[][] communityRoleIDs) throws java.rmi.RemoteException, ResourceGroupNotFoundException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateUser(userID, name, phone, email, emailFormat, subscriptionFrequency, communityIDs, communityRoleIDs);
  }
  
  public void createAssetSubscription(String assetID, String assetVersion, String subscriptionName) throws java.rmi.RemoteException, AssetNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.createAssetSubscription(assetID, assetVersion, subscriptionName);
  }
  
  public CommunityInformation[] getCreateGroups() throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getCreateGroups();
  }
  
  /**
   * asUserID and creationTimestamp are forwarded untouched. The proxy supplies no default user or
   * current time, so a null or zero value from the caller is exactly what the stub receives.
   */
  public Forum createDiscussionForum(String assetID, String assetVersion, String title, String description, String asUserID, long creationTimestamp) throws java.rmi.RemoteException, AssetNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createDiscussionForum(assetID, assetVersion, title, description, asUserID, creationTimestamp);
  }
  
  public RoleSO createRole(int inCommunityID, String name, String description, int[] entitlementIDs, String testData, int roleType) throws java.rmi.RemoteException, ResourceGroupNotFoundException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createRole(inCommunityID, name, description, entitlementIDs, testData, roleType);
  }
  
  public CommunitySO updateCommunity(int communityID, String name, String description, String[] adminUIDs) throws java.rmi.RemoteException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateCommunity(communityID, name, description, adminUIDs);
  }
  
  /**
   * Returns the stub's int array directly; the proxy neither copies it nor checks it against
   * userGroupIDs.
   */
  public int[] deleteUserGroups(int[] userGroupIDs) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.deleteUserGroups(userGroupIDs);
  }
  
  /**
   * The two int arrays and two booleans are passed through without validation, so the proxy does
   * not check that newCommunityIDs and communityAccessKind have matching lengths.
   */
  public String updateCategorySchema(String uri, String newSchemaXMI, boolean clearAllCommunityRelations, int[] newCommunityIDs, int[] communityAccessKind, boolean isSystemCategorySchema, int systemSharingType) throws java.rmi.RemoteException, ResourceGroupNotFoundException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateCategorySchema(uri, newSchemaXMI, clearAllCommunityRelations, newCommunityIDs, communityAccessKind, isSystemCategorySchema, systemSharingType);
  }
  
  public void deleteDiscussionTopic(int topicID) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteDiscussionTopic(topicID);
  }
  
  /**
   * Both long values, numberData and timestamp, cross to the stub unchanged, so no unit conversion
   * or clock reading happens in the proxy.
   */
  public Activity recordActivity(int activityType, long numberData, String stringData, String longStringData, String assetID, String assetVersion, String asUserID, long timestamp) throws java.rmi.RemoteException, AssetNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.recordActivity(activityType, numberData, stringData, longStringData, assetID, assetVersion, asUserID, timestamp);
  }
  
  public AssetTypeSO updateAssetType(String assetTypeURI, String name, String description, String configuration, boolean restricted, boolean isPrivate, AssetTypeCommunityRelationshipSO[] communityRelationships) throws java.rmi.RemoteException, AssetTypeNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateAssetType(assetTypeURI, name, description, configuration, restricted, isPrivate, communityRelationships);
  }
  
  public CategorySchemaSO[] getCategorySchemas(String[] uris, boolean loadSchemaModel) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getCategorySchemas(uris, loadSchemaModel);
  }
  
  /**
   * Declares four service faults besides RemoteException. All of them can come only from the stub,
   * since the proxy body throws nothing itself.
   */
  public void updateCommunityAssetTypes(CommunityAssetType communityAssetType) throws java.rmi.RemoteException, AssetTypeNotFoundException, EntitlementException, ResourceGroupNotFoundException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.updateCommunityAssetTypes(communityAssetType);
  }
  
  public void deleteAssetRelationType(String assetRelationTypeName) throws java.rmi.RemoteException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteAssetRelationType(assetRelationTypeName);
  }
  
  /**
   * maxResults and lastRun are not bounded here, so zero, negative or very large values reach the
   * stub exactly as passed.
   */
  public AssetEventSO[] getAssetEvents(String assetID, String assetVersion, int maxResults, long lastRun, String language) throws java.rmi.RemoteException, AssetNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAssetEvents(assetID, assetVersion, maxResults, lastRun, language);
  }
  
  public Topic updateDiscussionTopic(String assetID, String assetVersion, int topicID, String title, String descripton, String asUserID, long timestamp) throws java.rmi.RemoteException, AssetNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateDiscussionTopic(assetID, assetVersion, topicID, title, descripton, asUserID, timestamp);
  }
  
  /**
   * InvalidTextLengthException and InvalidRatingException can come only from the stub, because the
   * proxy checks neither the feedback length nor the rating range.
   */
  public AssetFeedback rateAsset(String assetId, String assetVersion, String feedback, int rating, boolean rateAnonymously, String asUserID, long ratingTime) throws java.rmi.RemoteException, AssetNotFoundException, InvalidTextLengthException, InvalidRatingException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.rateAsset(assetId, assetVersion, feedback, rating, rateAnonymously, asUserID, ratingTime);
  }
  
  public String[] getSearchSuggestions(String searchText) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getSearchSuggestions(searchText);
  }
  
  public void deleteTags(String tag) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteTags(tag);
  }
  
  public Topic createDiscussionTopic(String assetID, String assetVersion, String title, String description, int forumID, String asUserID, long creationTimestamp) throws java.rmi.RemoteException, AssetNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createDiscussionTopic(assetID, assetVersion, title, description, forumID, asUserID, creationTimestamp);
  }
  
  /**
   * The force flag and URI array go through as given. The returned String array is the stub's own
   * value, with no filtering against the input URIs.
   */
  public String[] deleteAssetTypes(String[] assetTypeURIs, boolean force) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.deleteAssetTypes(assetTypeURIs, force);
  }
  
  /**
   * Takes no arguments, yet it still goes through the lazy initialization check, so the first call
   * on a proxy whose stub is null may trigger stub creation.
   */
  public String getServerPath() throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getServerPath();
  }
  
  public RelationshipType createAssetRelationType(String preferredName, String preferredDisplayName, String reverseName, String reverseDisplayName) throws java.rmi.RemoteException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createAssetRelationType(preferredName, preferredDisplayName, reverseName, reverseDisplayName);
  }
  
  public String[] getAllClassificationSchemaURI() throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAllClassificationSchemaURI();
  }
  
  public void deleteAssetTags(String assetId, String assetVersion, String tagLabels) throws java.rmi.RemoteException, AssetNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteAssetTags(assetId, assetVersion, tagLabels);
  }
  
  /**
   * Eight positional arguments mix ints, a long, a boolean and a string. Swapping two of the int
   * limits in a future edit would compile but change which limit the service applies.
   */
  public MyInformationSO getMyInformation(int maxRecentAssetsToReview, int maxRecentDownloads, long downloadsSinceTime, int maxRecentUpdated, int maxRecentSubscriptions, int maxRecentTasks, boolean includeTags, String language) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getMyInformation(maxRecentAssetsToReview, maxRecentDownloads, downloadsSinceTime, maxRecentUpdated, maxRecentSubscriptions, maxRecentTasks, includeTags, language);
  }
  
  public RelationshipType[] getAllAssetRelationTypes() throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAllAssetRelationTypes();
  }
  
  public void renameTag(String oldLabel, String newLabel) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.renameTag(oldLabel, newLabel);
  }
  
  /**
   * The two int arrays are forwarded as separate values, so any required correspondence between
   * community IDs and access kinds is left to the stub.
   */
  public String createCategorySchema(String schemaXMI, int[] communityIDs, int[] communityAccessKinds, boolean isSystemCategorySchema, int systemSharingType) throws java.rmi.RemoteException, ResourceGroupNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createCategorySchema(schemaXMI, communityIDs, communityAccessKinds, isSystemCategorySchema, systemSharingType);
  }
  
  /**
   * ParseException here is a fault declared by the RAM1 signature and raised by the stub; the
   * proxy parses nothing, including newManifest.
   */
  public boolean shouldSubmitAskReviewOptions(String newManifest, String assetTypeURI, int communityID, String originalAssetID, String originalAssetVersion) throws java.rmi.RemoteException, AssetTypeNotFoundException, AssetNotFoundException, ParseException, ResourceGroupNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.shouldSubmitAskReviewOptions(newManifest, assetTypeURI, communityID, originalAssetID, originalAssetVersion);
  }
  
  public AssetAttribute[] getAllAttributes() throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAllAttributes();
  }
  
  public UserInformation registerUser(String userID, String name, String phone, String email, int emailFormat, int subscriptionFrequency) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.registerUser(userID, name, phone, email, emailFormat, subscriptionFrequency);
  }
  
  /**
   * The returned TaskSO is the stub's result, unchanged. The language string is passed on without
   * a default being substituted for null.
   */
  public TaskSO requestAccessTeamSpace(int teamSpaceId, String additionalComments, String language) throws java.rmi.RemoteException, ResourceGroupNotFoundException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.requestAccessTeamSpace(teamSpaceId, additionalComments, language);
  }
  
  public TaskSO[] getMyOriginatedToDos(String language) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getMyOriginatedToDos(language);
  }
  
  public UserInformation getUser() throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getUser();
  }
  
  /**
   * A complex argument object is handed to the stub by reference. The proxy does not clone it, so
   * changes the caller makes afterwards are not isolated by the proxy.
   */
  public void deleteCommunityAssetType(CommunityAssetType communityAssetType) throws java.rmi.RemoteException, AssetTypeNotFoundException, EntitlementException, ResourceGroupNotFoundException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteCommunityAssetType(communityAssetType);
  }
  
  public UserGroupSO createUserGroup(String name, String description, int inCommunityID, String[] userIDs, int[] roleIDs) throws java.rmi.RemoteException, ResourceGroupNotFoundException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createUserGroup(name, description, inCommunityID, userIDs, roleIDs);
  }
  
  /**
   * The textQueries and facetSelections arrays are not merged or checked here; both go to the stub
   * as two separate arguments.
   */
  public void createSearchSubscription(String[] textQueries, FacetSelectionSO[] facetSelections, String subscriptionName) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.createSearchSubscription(textQueries, facetSelections, subscriptionName);
  }
  
  public boolean isRepositoryAdministrator(String userID) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.isRepositoryAdministrator(userID);
  }
  
  public Post updateDiscussionPost(String assetID, String assetVersion, long postID, String title, String descripton, String asUserID, long timestamp) throws java.rmi.RemoteException, AssetNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateDiscussionPost(assetID, assetVersion, postID, title, descripton, asUserID, timestamp);
  }
  
  /**
   * moveAssetsToCommunityID is forwarded as a plain int, so the proxy itself gives no special
   * meaning to zero or negative values.
   */
  public int[] deleteCommunities(int[] communityIDs, int moveAssetsToCommunityID) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.deleteCommunities(communityIDs, moveAssetsToCommunityID);
  }
  
  /**
   * Twelve arguments, nine of them booleans, are passed in declared order. Example: if includeTags
   * and includeDiscussions were transposed here, a request for tags only would fetch discussions
   * instead, with no compile error.
   */
  public AssetSO getAsset(String assetID, String assetVersion, boolean includeManifest, boolean includeTags, boolean includeDiscussions, boolean includeRatings, boolean includePermissions, boolean includeMetrics, boolean includeEvents, boolean includeArtifactDetails, boolean includeVersions, String language) throws java.rmi.RemoteException, AssetNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAsset(assetID, assetVersion, includeManifest, includeTags, includeDiscussions, includeRatings, includePermissions, includeMetrics, includeEvents, includeArtifactDetails, includeVersions, language);
  }
  
  public CommunityInformation[] getAdminGroups() throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAdminGroups();
  }
  
  public void addTag(String assetId, String assetVersion, String tagLabels, String asUserID) throws java.rmi.RemoteException, AssetNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.addTag(assetId, assetVersion, tagLabels, asUserID);
  }
  
  /**
   * The Constants object comes from the service through the stub on each call; the proxy keeps no
   * cached copy between calls.
   */
  public Constants getConstants() throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getConstants();
  }
  
  public CommunitySO createCommunity(String name, String description, String[] adminUIDs) throws java.rmi.RemoteException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createCommunity(name, description, adminUIDs);
  }
  
  /**
   * Mirrors recordActivity's argument list with activityID added in front. The order of the
   * remaining arguments must stay the same when either method is edited.
   */
  public Activity updateActivity(long activityID, int activityType, long numberData, String stringData, String longStringData, String assetID, String assetVersion, String asUserID, long timestamp) throws java.rmi.RemoteException, AssetNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateActivity(activityID, activityType, numberData, stringData, longStringData, assetID, assetVersion, asUserID, timestamp);
  }
  
  public AssetTypeSO createAssetType(String name, String description, String configuration, boolean restricted, boolean isPrivate, CommunityAssetType[] communityRelationships) throws java.rmi.RemoteException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createAssetType(name, description, configuration, restricted, isPrivate, communityRelationships);
  }
  
  /**
   * fromTimeStamp and toTimeStamp are forwarded without any ordering check, so the proxy accepts a
   * range whose start is after its end.
   */
  public Activity[] getActivities(long fromTimeStamp, long toTimeStamp, String assetID, String assetVersion, int[] activityTypes, String language) throws java.rmi.RemoteException, AssetNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getActivities(fromTimeStamp, toTimeStamp, assetID, assetVersion, activityTypes, language);
  }
  
  public void deleteSubscription(Subscription subscription) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteSubscription(subscription);
  }
  
  public TaskSO requestAssetAccess(String assetID, String assetVersion, String additionalComments, String language) throws java.rmi.RemoteException, AssetNotFoundException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.requestAssetAccess(assetID, assetVersion, additionalComments, language);
  }
  
  public AssetAttribute createAttribute(String attributeName, String description, boolean isRestrictedAttribute, boolean isSingleSetting, String[] settingNames, String[] settingDescriptions) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createAttribute(attributeName, description, isRestrictedAttribute, isSingleSetting, settingNames, settingDescriptions);
  }
  
  public CommunityInformation[] getMemberGroups() throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getMemberGroups();
  }
  
  /**
   * Whatever String array the stub returns comes back here unchanged; the proxy keeps no link
   * between it and the attributeURI input.
   */
  public String[] deleteAttributes(String[] attributeURI) throws java.rmi.RemoteException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.deleteAttributes(attributeURI);
  }
  
  public AssetPermissionSO[] getAssetPermissions(String[] assetIDs, String[] assetVersions) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAssetPermissions(assetIDs, assetVersions);
  }
  
  /**
   * newState and force go through unchanged, and the String array result comes directly from the
   * stub.
   */
  public String[] changeAssetState(String assetID, String assetVersion, String newState, boolean force) throws java.rmi.RemoteException, AssetNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.changeAssetState(assetID, assetVersion, newState, force);
  }
  
  public void deleteAsset(String assetID, String assetVersion) throws java.rmi.RemoteException, AssetNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteAsset(assetID, assetVersion);
  }
  
  public UserInformation[] searchUsers(String userQuery, boolean searchUnregisteredUsers, String language) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.searchUsers(userQuery, searchUnregisteredUsers, language);
  }
  
  public CommunityAssetType createCommunityAssetType(String communityAssetTypeName, CommunityAssetType communityAssetType) throws java.rmi.RemoteException, ResourceGroupNotFoundException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createCommunityAssetType(communityAssetTypeName, communityAssetType);
  }
  
  public void changeAssetOwners(String assetID, String assetVersion, UserInformation[] newOwners) throws java.rmi.RemoteException, AssetNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.changeAssetOwners(assetID, assetVersion, newOwners);
  }
  
  /**
   * Passing a null or empty communityIDs array is not intercepted here, so how such input is
   * treated depends entirely on the stub.
   */
  public CommunitySO[] getCommunities(int[] communityIDs, boolean includeUserInformation, boolean includeRoleInformation) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getCommunities(communityIDs, includeUserInformation, includeRoleInformation);
  }
  
  public State[] getAllStates() throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAllStates();
  }
  
  public UserGroupSO updateUserGroup(int userGroupID, String name, String description, String[] addUserIDs, String[] removeUserIDs, int[] addRoleIDs, int[] removeRoleIDs) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateUserGroup(userGroupID, name, description, addUserIDs, removeUserIDs, addRoleIDs, removeRoleIDs);
  }
  
  /**
   * index and maxResults are not bounded or adjusted. A request with index zero and maxResults
   * zero reaches the stub exactly as passed, as do searchFlags and recordSearch.
   */
  public SearchResultSO search(String[] queries, FacetSelectionSO[] facetSelections, boolean sortAscending, String sortVariable, int index, int maxResults, int searchFlags, boolean recordSearch, String language) throws java.rmi.RemoteException, InvalidQueryException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.search(queries, facetSelections, sortAscending, sortVariable, index, maxResults, searchFlags, recordSearch, language);
  }
  
  public RoleSO updateRole(int roleID, String name, String description, int[] entitlementIDs, String testData, int roleType) throws java.rmi.RemoteException, ResourceGroupNotFoundException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateRole(roleID, name, description, entitlementIDs, testData, roleType);
  }
  
  /**
   * uris and uriCommunityIDs are two parallel inputs that the proxy forwards without comparing
   * their lengths.
   */
  public String[] deleteCategorySchemas(String[] uris, int[] uriCommunityIDs, boolean force) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.deleteCategorySchemas(uris, uriCommunityIDs, force);
  }
  
  /**
   * Returns the string the stub reports rather than a value held by this class, so it reflects the
   * server side reached through the current endpoint.
   */
  public String getVersion() throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getVersion();
  }
  
  public int[] deleteRoles(int[] roleIDs) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.deleteRoles(roleIDs);
  }
  
  public AssetTypeSO[] getAllAssetTypes() throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAllAssetTypes();
  }
  
  /**
   * The userIDs array is forwarded without removing duplicates, and the stub's result array is
   * returned unchanged.
   */
  public UserInformation[] getUsers(String[] userIDs) throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getUsers(userIDs);
  }
  
  public Forum updateDiscussionForum(String assetID, String assetVersion, int forumID, String title, String descripton, String asUserID, long timestamp) throws java.rmi.RemoteException, AssetNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateDiscussionForum(assetID, assetVersion, forumID, title, descripton, asUserID, timestamp);
  }
  
  public void deleteDiscussionForum(int forumID, String assetID, String assetVersion) throws java.rmi.RemoteException, AssetNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteDiscussionForum(forumID, assetID, assetVersion);
  }
  
  /**
   * topicID and replyToPostID are plain ints passed through, so the proxy gives no special
   * handling to a zero reply target.
   */
  public Post createDiscussionPost(String title, String description, int topicID, int replyToPostID, String asUserID, long creationTimestamp) throws java.rmi.RemoteException, AssetNotFoundException, EntitlementException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createDiscussionPost(title, description, topicID, replyToPostID, asUserID, creationTimestamp);
  }
  
  /**
   * A no-argument void delegate. Like the other forwarding methods, it first ensures a stub is
   * cached, and it reports failure only through the exceptions the stub throws.
   */
  public void releaseLicenses() throws java.rmi.RemoteException, RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.releaseLicenses();
  }
  
  
}
