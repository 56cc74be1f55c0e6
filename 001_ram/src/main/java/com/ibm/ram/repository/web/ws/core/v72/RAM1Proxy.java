/*
 * Wraps a JAX-RPC stub for the RAM1 service interface so callers can use it as a plain RAM1 object
 * while still controlling the endpoint address. The stub comes from RAM1ServiceLocator in
 * _initRAM1Proxy, which runs from both constructors and again, lazily, from getRAM1 or any
 * delegating call that finds the stub field still null. The _endpoint field and the stub's
 * standard JAX-RPC endpoint-address property are kept in step: a caller-given address is pushed
 * into the stub, otherwise the stub's own address is read back into the field. Every RAM1
 * operation below is a one-line pass-through that hands its arguments to the stub unchanged and
 * returns or throws whatever the stub does.
 */
package com.ibm.ram.repository.web.ws.core.v72;

/**
 * This class is the proxy access for the API RAM1. 
 */

public class RAM1Proxy implements com.ibm.ram.repository.web.ws.core.v72.RAM1 {
  /**
   * Endpoint address for the stub; null until a constructor or setEndpoint supplies one, or until
   * _initRAM1Proxy copies the stub's own address into it.
   */
  private String _endpoint = null;
  /**
   * Stub that every delegating call forwards to; null before the first successful _initRAM1Proxy,
   * and once set it is kept for the life of this proxy because initialization only runs again
   * while it is null.
   */
  private com.ibm.ram.repository.web.ws.core.v72.RAM1 rAM1 = null;
  
  /**
   * Leaves _endpoint null, so initialization adopts whatever address the stub starts with, and
   * getEndpoint then reports that address.
   */
  public RAM1Proxy() {
    _initRAM1Proxy();
  }
  
  /**
   * Stores the address before initializing so _initRAM1Proxy sees a non-null value and writes it
   * into the new stub instead of reading the stub's own address; passing null behaves like the
   * no-argument constructor.
   */
  public RAM1Proxy(String endpoint) {
    _endpoint = endpoint;
    _initRAM1Proxy();
  }
  
  /**
   * Builds the stub and reconciles the endpoint in one direction only: a known _endpoint overrides
   * the stub's address, an unknown one is filled in from the stub.
   */
  private void _initRAM1Proxy() {
    // A ServiceException from the locator is caught and discarded, so the proxy is still
    // constructed with rAM1 left null and the next delegating call repeats this method.
    try {
      // A new locator is created on each attempt; nothing from a previous attempt is reused.
      rAM1 = (new com.ibm.ram.repository.web.ws.core.v72.RAM1ServiceLocator()).getRAM1();
      // Guards the Stub casts below; with no stub there is nothing to configure and _endpoint
      // keeps its current value.
      if (rAM1 != null) {
        // Example: new RAM1Proxy(A) takes this branch and points the stub at A; new RAM1Proxy()
        // takes the else branch and copies the stub's existing address into _endpoint.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)rAM1)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)rAM1)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  /**
   * Returns the cached field, not the stub's live property; the two agree as long as the address
   * is changed only through the constructors or setEndpoint.
   */
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * Works whether or not the stub exists yet: the address is always stored, and pushed into the
   * stub at once only if the stub was already created.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    // When the stub is still null the stored address is applied later, because _initRAM1Proxy then
    // takes its non-null branch. Example: after a failed initialization, setEndpoint(A) followed
    // by any call retries initialization and the new stub points at A.
    if (rAM1 != null)
      ((javax.xml.rpc.Stub)rAM1)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  /**
   * Exposes the underlying stub, running initialization first if needed; the result is null when
   * that attempt fails again.
   */
  public com.ibm.ram.repository.web.ws.core.v72.RAM1 getRAM1() {
    if (rAM1 == null)
      _initRAM1Proxy();
    // Settings made directly on the returned stub bypass _endpoint, so getEndpoint does not
    // reflect them.
    return rAM1;
  }
  
  /**
   * Forwards the group ID array unchanged and returns the service's array; besides RAMException it
   * declares ResourceGroupNotFoundException, which passes through uncaught.
   */
  public com.ibm.ram.repository.web.ws.core.v72.GroupPermissionSO[] getGroupPermission(int[] groupIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException{
    // Lazy-initialization guard used by every pass-through in this class: if construction did not
    // produce a stub, initialization is retried here before the call.
    if (rAM1 == null)
      _initRAM1Proxy();
    // No copying or validation of groupIDs happens in the proxy; a null or empty array reaches the
    // stub exactly as given.
    return rAM1.getGroupPermission(groupIDs);
  }
  
  /**
   * Passes the forum IDs and both inclusion flags straight through; the proxy itself does not
   * interpret includeTopics or includePosts.
   */
  public com.ibm.ram.repository.web.ws.core.v72.Forum[] getForums(int[] forumIDs, boolean includeTopics, boolean includePosts) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getForums(forumIDs, includeTopics, includePosts);
  }
  
  /**
   * Void pass-through; the post ID here is a long while getPosts takes int IDs, and each signature
   * must match the RAM1 interface exactly.
   */
  public void deleteDiscussionPost(long postID) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteDiscussionPost(postID);
  }
  
  /**
   * Forwards all eight arguments in declared order; communityIDs and communityRoleIDs travel as
   * separate arrays, and any pairing between them is left to the service.
   */
  public com.ibm.ram.repository.web.ws.core.v72.UserInformation updateUser(java.lang.String userID, java.lang.String name, java.lang.String phone, java.lang.String email, int emailFormat, int subscriptionFrequency, int[] communityIDs, int[][] communityRoleIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateUser(userID, name, phone, email, emailFormat, subscriptionFrequency, communityIDs, communityRoleIDs);
  }
  
  /**
   * Returns the service's String result untouched; four checked exception types,
   * EntitlementException among them, propagate to the caller.
   */
  public java.lang.String createCategorySchema(java.lang.String id, java.lang.String schemaXMI, int[] communityIDs, int[] communityAccessKinds, boolean isSystemCategorySchema, int systemSharingType) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException, com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createCategorySchema(id, schemaXMI, communityIDs, communityAccessKinds, isSystemCategorySchema, systemSharingType);
  }
  
  /**
   * Takes an AssetIdentification object where updateActivity takes separate assetID and
   * assetVersion strings; otherwise the argument order is the same.
   */
  public com.ibm.ram.repository.web.ws.core.v72.ActivitySO updateActivityByID(long activityID, int activityType, long numberData, java.lang.String stringData, java.lang.String longStringData, com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateActivityByID(activityID, activityType, numberData, stringData, longStringData, asset, asUserID, timestamp);
  }
  
  /**
   * Delegates with the community ID, entitlement ID array and role type exactly as supplied;
   * updateRole mirrors it but is keyed by roleID.
   */
  public com.ibm.ram.repository.web.ws.core.v72.RoleSO createRole(int inCommunityID, java.lang.String name, java.lang.String description, int[] entitlementIDs, java.lang.String testData, int roleType) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createRole(inCommunityID, name, description, entitlementIDs, testData, roleType);
  }
  
  /**
   * Returns the int array produced by the stub directly, without inspecting or copying it.
   */
  public int[] deleteUserGroups(int[] userGroupIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.deleteUserGroups(userGroupIDs);
  }
  
  /**
   * Void pass-through keyed by an int topic ID; declared exceptions are limited to RemoteException
   * and RAMException.
   */
  public void deleteDiscussionTopic(int topicID) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteDiscussionTopic(topicID);
  }
  
  /**
   * Forum ID comes first and the asset object second; deleteDiscussionForum takes the same forum
   * ID followed by separate ID and version strings.
   */
  public void deleteDiscussionForumByID(int forumID, com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteDiscussionForumByID(forumID, asset);
  }
  
  /**
   * AssetIdentification variant of createDiscussionTopic; here the asset object precedes the
   * title, while the string variant starts with ID and version.
   */
  public com.ibm.ram.repository.web.ws.core.v72.Topic createDiscussionTopicByID(com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset, java.lang.String title, java.lang.String description, int forumID, java.lang.String asUserID, long creationTimestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createDiscussionTopicByID(asset, title, description, forumID, asUserID, creationTimestamp);
  }
  
  /**
   * Sends two parallel String arrays of IDs and versions; the proxy does not check that their
   * lengths match.
   */
  public com.ibm.ram.repository.web.ws.core.v72.LibrarySO[] getLibraries(java.lang.String[] libraryIDs, java.lang.String[] libraryVersions) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getLibraries(libraryIDs, libraryVersions);
  }
  
  /**
   * Forwards topic IDs and the includePosts flag unchanged and returns the Topic array from the
   * stub.
   */
  public com.ibm.ram.repository.web.ws.core.v72.Topic[] getTopics(int[] topicIDs, boolean includePosts) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getTopics(topicIDs, includePosts);
  }
  
  /**
   * Relation types are removed by name string here, unlike most deletes in this class that take
   * IDs or URIs.
   */
  public void deleteAssetRelationType(java.lang.String assetRelationTypeName) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteAssetRelationType(assetRelationTypeName);
  }
  
  /**
   * Declares InvalidTextLengthException and InvalidRatingException; the proxy performs no length
   * or range checks of its own, so these can only come from the stub.
   */
  public com.ibm.ram.repository.web.ws.core.v72.AssetFeedback rateAsset(java.lang.String assetId, java.lang.String assetVersion, java.lang.String feedback, int rating, boolean rateAnonymously, java.lang.String asUserID, long ratingTime) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.InvalidTextLengthException, com.ibm.ram.repository.web.ws.core.v72.InvalidRatingException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.rateAsset(assetId, assetVersion, feedback, rating, rateAnonymously, asUserID, ratingTime);
  }
  
  /**
   * AssetIdentification variant of deleteAsset; AssetNotFoundException and EntitlementException
   * pass through unchanged.
   */
  public void deleteAssetByID(com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteAssetByID(asset);
  }
  
  /**
   * Returns the String array from the stub; a null searchText is forwarded as null.
   */
  public java.lang.String[] getSearchSuggestions(java.lang.String searchText) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getSearchSuggestions(searchText);
  }
  
  /**
   * Takes a single tag String rather than an array and forwards it unchanged.
   */
  public void deleteTags(java.lang.String tag) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteTags(tag);
  }
  
  /**
   * Ten boolean flags in a fixed order; because they share one type, swapping two at a call site
   * still compiles but requests different content, so keep the order aligned with the interface.
   */
  public com.ibm.ram.repository.web.ws.core.v72.AssetSO getAssetByID(com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset, boolean includeManifest, boolean includeTags, boolean includeDiscussions, boolean includeRatings, boolean includePermissions, boolean includeMetrics, boolean includeEvents, boolean includeArtifactDetails, boolean includeVersions, boolean includePolicyResults, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAssetByID(asset, includeManifest, includeTags, includeDiscussions, includeRatings, includePermissions, includeMetrics, includeEvents, includeArtifactDetails, includeVersions, includePolicyResults, language);
  }
  
  /**
   * String-identified variant of createDiscussionTopicByID, with assetID and assetVersion leading
   * the argument list.
   */
  public com.ibm.ram.repository.web.ws.core.v72.Topic createDiscussionTopic(java.lang.String assetID, java.lang.String assetVersion, java.lang.String title, java.lang.String description, int forumID, java.lang.String asUserID, long creationTimestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createDiscussionTopic(assetID, assetVersion, title, description, forumID, asUserID, creationTimestamp);
  }
  
  /**
   * No arguments; the path String comes straight from the stub.
   */
  public java.lang.String getServerPath() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getServerPath();
  }
  
  /**
   * The parameter spelled descripton is forwarded as is; renaming it here changes nothing for
   * callers since Java passes arguments by position.
   */
  public com.ibm.ram.repository.web.ws.core.v72.Post updateDiscussionPostByID(com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset, long postID, java.lang.String title, java.lang.String descripton, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateDiscussionPostByID(asset, postID, title, descripton, asUserID, timestamp);
  }
  
  /**
   * The force flag is passed through uninterpreted; the returned String array is the stub's own
   * result.
   */
  public java.lang.String[] deleteAssetTypes(java.lang.String[] assetTypeURIs, boolean force) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.deleteAssetTypes(assetTypeURIs, force);
  }
  
  /**
   * Includes collisionCount and the community relationship array, which createAssetType does not
   * take; AssetTypeNotFoundException propagates from the stub.
   */
  public com.ibm.ram.repository.web.ws.core.v72.AssetTypeSO updateAssetType(java.lang.String assetTypeURI, java.lang.String name, java.lang.String description, java.lang.String configuration, boolean restricted, boolean isPrivate, int collisionCount, com.ibm.ram.repository.web.ws.core.v72.AssetTypeCommunityRelationshipSO[] communityRelationships) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException, com.ibm.ram.repository.web.ws.core.v72.AssetTypeNotFoundException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateAssetType(assetTypeURI, name, description, configuration, restricted, isPrivate, collisionCount, communityRelationships);
  }
  
  /**
   * AssetIdentification variant of updateDiscussionForum; the forum ID sits after the asset here.
   */
  public com.ibm.ram.repository.web.ws.core.v72.Forum updateDiscussionForumByID(com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset, int forumID, java.lang.String title, java.lang.String descripton, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateDiscussionForumByID(asset, forumID, title, descripton, asUserID, timestamp);
  }
  
  /**
   * Four name strings in fixed order, preferred pair first, then reverse pair; mixing them up
   * would still compile.
   */
  public com.ibm.ram.repository.web.ws.core.v72.RelationshipType createAssetRelationType(java.lang.String preferredName, java.lang.String preferredDisplayName, java.lang.String reverseName, java.lang.String reverseDisplayName) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createAssetRelationType(preferredName, preferredDisplayName, reverseName, reverseDisplayName);
  }
  
  /**
   * Several int limits and one long time value are forwarded together; the proxy applies no
   * defaults or bounds.
   */
  public com.ibm.ram.repository.web.ws.core.v72.MyInformationSO getMyInformation(int maxRecentAssetsToReview, int maxRecentDownloads, long downloadsSinceTime, int maxRecentUpdated, int maxRecentSubscriptions, int maxRecentTasks, boolean includeTags, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getMyInformation(maxRecentAssetsToReview, maxRecentDownloads, downloadsSinceTime, maxRecentUpdated, maxRecentSubscriptions, maxRecentTasks, includeTags, language);
  }
  
  /**
   * tagLabels is a single String, not an array; it is passed through as given.
   */
  public void deleteAssetTags(java.lang.String assetId, java.lang.String assetVersion, java.lang.String tagLabels) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteAssetTags(assetId, assetVersion, tagLabels);
  }
  
  /**
   * Boolean-returning check with the widest exception list in this class, including
   * ParseException; all of them propagate unchanged.
   */
  public boolean shouldSubmitAskReviewOptionsByID(java.lang.String newManifest, java.lang.String assetTypeURI, int communityID, com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException, com.ibm.ram.repository.web.ws.core.v72.AssetTypeNotFoundException, com.ibm.ram.repository.web.ws.core.v72.ParseException, com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.shouldSubmitAskReviewOptionsByID(newManifest, assetTypeURI, communityID, asset);
  }
  
  /**
   * Forwards old and new labels in that order; swapping them at a call site compiles but reverses
   * the rename.
   */
  public void renameTag(java.lang.String oldLabel, java.lang.String newLabel) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.renameTag(oldLabel, newLabel);
  }
  
  /**
   * Differs from updateAssetType by taking an id and no collisionCount; the AssetTypeSO result is
   * returned as is.
   */
  public com.ibm.ram.repository.web.ws.core.v72.AssetTypeSO createAssetType(java.lang.String id, java.lang.String name, java.lang.String description, java.lang.String configuration, boolean restricted, boolean isPrivate, com.ibm.ram.repository.web.ws.core.v72.AssetTypeCommunityRelationshipSO[] communityRelationships) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createAssetType(id, name, description, configuration, restricted, isPrivate, communityRelationships);
  }
  
  /**
   * String-identified variant of shouldSubmitAskReviewOptionsByID, taking originalAssetID and
   * originalAssetVersion in place of an AssetIdentification.
   */
  public boolean shouldSubmitAskReviewOptions(java.lang.String newManifest, java.lang.String assetTypeURI, int communityID, java.lang.String originalAssetID, java.lang.String originalAssetVersion) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException, com.ibm.ram.repository.web.ws.core.v72.AssetTypeNotFoundException, com.ibm.ram.repository.web.ws.core.v72.ParseException, com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.shouldSubmitAskReviewOptions(newManifest, assetTypeURI, communityID, originalAssetID, originalAssetVersion);
  }
  
  /**
   * Same ten boolean flags as getAssetByID, preceded by ID and version strings instead of an asset
   * object.
   */
  public com.ibm.ram.repository.web.ws.core.v72.AssetSO getAsset(java.lang.String assetID, java.lang.String assetVersion, boolean includeManifest, boolean includeTags, boolean includeDiscussions, boolean includeRatings, boolean includePermissions, boolean includeMetrics, boolean includeEvents, boolean includeArtifactDetails, boolean includeVersions, boolean includePolicyResults, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAsset(assetID, assetVersion, includeManifest, includeTags, includeDiscussions, includeRatings, includePermissions, includeMetrics, includeEvents, includeArtifactDetails, includeVersions, includePolicyResults, language);
  }
  
  /**
   * Forwards the int team-space ID with comments and language and returns the TaskSO from the
   * stub.
   */
  public com.ibm.ram.repository.web.ws.core.v72.TaskSO requestAccessTeamSpace(int teamSpaceId, java.lang.String additionalComments, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.requestAccessTeamSpace(teamSpaceId, additionalComments, language);
  }
  
  /**
   * Declares AssetLockedException in addition to the usual asset exceptions; the String array
   * result is returned unchanged.
   */
  public java.lang.String[] changeAssetStateByID(com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset, java.lang.String newState, boolean force) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException, com.ibm.ram.repository.web.ws.core.v72.AssetLockedException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.changeAssetStateByID(asset, newState, force);
  }
  
  /**
   * Only a language argument; the TaskSO array comes directly from the stub.
   */
  public com.ibm.ram.repository.web.ws.core.v72.TaskSO[] getMyOriginatedToDos(java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getMyOriginatedToDos(language);
  }
  
  /**
   * Query strings and facet selections are separate arrays passed alongside the subscription name
   * without checks.
   */
  public void createSearchSubscription(java.lang.String[] textQueries, com.ibm.ram.repository.web.ws.core.v72.FacetSelectionSO[] facetSelections, java.lang.String subscriptionName) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.createSearchSubscription(textQueries, facetSelections, subscriptionName);
  }
  
  /**
   * User IDs and role IDs are independent arrays forwarded as supplied.
   */
  public com.ibm.ram.repository.web.ws.core.v72.UserGroupSO createUserGroup(java.lang.String name, java.lang.String description, int inCommunityID, java.lang.String[] userIDs, int[] roleIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createUserGroup(name, description, inCommunityID, userIDs, roleIDs);
  }
  
  /**
   * Returns the stub's boolean unchanged; a RemoteException surfaces as an exception, never as
   * false.
   */
  public boolean isRepositoryAdministrator(java.lang.String userID) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.isRepositoryAdministrator(userID);
  }
  
  /**
   * String-identified variant of updateDiscussionPostByID; again forwards the descripton parameter
   * positionally.
   */
  public com.ibm.ram.repository.web.ws.core.v72.Post updateDiscussionPost(java.lang.String assetID, java.lang.String assetVersion, long postID, java.lang.String title, java.lang.String descripton, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateDiscussionPost(assetID, assetVersion, postID, title, descripton, asUserID, timestamp);
  }
  
  /**
   * Asset ID and version strings precede the tag labels and acting user ID; addTagByID takes an
   * asset object instead.
   */
  public void addTag(java.lang.String assetId, java.lang.String assetVersion, java.lang.String tagLabels, java.lang.String asUserID) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.addTag(assetId, assetVersion, tagLabels, asUserID);
  }
  
  /**
   * Returns the Constants object built by the stub; nothing is cached, so each call goes to the
   * stub again.
   */
  public com.ibm.ram.repository.web.ws.core.v72.Constants getConstants() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getConstants();
  }
  
  /**
   * Same fields as updateActivityByID but with assetID and assetVersion strings placed after
   * longStringData.
   */
  public com.ibm.ram.repository.web.ws.core.v72.ActivitySO updateActivity(long activityID, int activityType, long numberData, java.lang.String stringData, java.lang.String longStringData, java.lang.String assetID, java.lang.String assetVersion, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateActivity(activityID, activityType, numberData, stringData, longStringData, assetID, assetVersion, asUserID, timestamp);
  }
  
  /**
   * A time range plus asset ID, version and activity-type array are forwarded unchanged; the proxy
   * does not check that from precedes to.
   */
  public com.ibm.ram.repository.web.ws.core.v72.ActivitySO[] getActivities(long fromTimeStamp, long toTimeStamp, java.lang.String assetID, java.lang.String assetVersion, int[] activityTypes, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getActivities(fromTimeStamp, toTimeStamp, assetID, assetVersion, activityTypes, language);
  }
  
  /**
   * Deletes using a full Subscription object, passed by reference to the stub.
   */
  public void deleteSubscription(com.ibm.ram.repository.web.ws.core.v72.Subscription subscription) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteSubscription(subscription);
  }
  
  /**
   * Takes the same AssetTypeCommunityRelationshipSO type that updateCommunityAssetTypes uses and
   * passes it through unchanged.
   */
  public void deleteCommunityAssetType(com.ibm.ram.repository.web.ws.core.v72.AssetTypeCommunityRelationshipSO communityAssetType) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException, com.ibm.ram.repository.web.ws.core.v72.AssetTypeNotFoundException, com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteCommunityAssetType(communityAssetType);
  }
  
  /**
   * AssetIdentification variant of recordActivity; unlike the update variants it takes no
   * activityID.
   */
  public com.ibm.ram.repository.web.ws.core.v72.ActivitySO recordActivityByID(int activityType, long numberData, java.lang.String stringData, java.lang.String longStringData, com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.recordActivityByID(activityType, numberData, stringData, longStringData, asset, asUserID, timestamp);
  }
  
  /**
   * Parallel ID and version arrays as in getLibraries; the proxy does not check that they line up.
   */
  public com.ibm.ram.repository.web.ws.core.v72.AssetPermissionSO[] getAssetPermissions(java.lang.String[] assetIDs, java.lang.String[] assetVersions) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAssetPermissions(assetIDs, assetVersions);
  }
  
  /**
   * Returns a UserSearchResultSO wrapper, whereas searchUsers with the same arguments returns a
   * UserInformation array.
   */
  public com.ibm.ram.repository.web.ws.core.v72.UserSearchResultSO searchForUsers(java.lang.String userQuery, boolean searchUnregisteredUsers, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.searchForUsers(userQuery, searchUnregisteredUsers, language);
  }
  
  /**
   * Forwards an id, a name and a CommunityAssetType object; ResourceGroupNotFoundException
   * propagates.
   */
  public com.ibm.ram.repository.web.ws.core.v72.CommunityAssetType createCommunityAssetType(java.lang.String id, java.lang.String communityAssetTypeName, com.ibm.ram.repository.web.ws.core.v72.CommunityAssetType communityAssetType) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createCommunityAssetType(id, communityAssetTypeName, communityAssetType);
  }
  
  /**
   * settingNames and settingDescriptions are separate arrays forwarded together; no length check
   * happens here.
   */
  public com.ibm.ram.repository.web.ws.core.v72.AssetAttributeSO createAttribute(java.lang.String id, java.lang.String attributeName, java.lang.String description, java.lang.String attributeType, java.lang.String configuration, boolean isRestrictedAttribute, boolean isSingleSetting, java.lang.String[] settingNames, java.lang.String[] settingDescriptions) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createAttribute(id, attributeName, description, attributeType, configuration, isRestrictedAttribute, isSingleSetting, settingNames, settingDescriptions);
  }
  
  /**
   * Post IDs are ints here even though deleteDiscussionPost takes a long.
   */
  public com.ibm.ram.repository.web.ws.core.v72.Post[] getPosts(int[] postIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getPosts(postIDs);
  }
  
  /**
   * AssetIdentification variant of requestAssetAccess; declares no EntitlementException, unlike
   * most asset operations here.
   */
  public com.ibm.ram.repository.web.ws.core.v72.TaskSO requestAssetAccessByID(com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset, java.lang.String additionalComments, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.requestAssetAccessByID(asset, additionalComments, language);
  }
  
  /**
   * Same parallel-array shape as getLibraries but returns LibraryInformationSO entries.
   */
  public com.ibm.ram.repository.web.ws.core.v72.LibraryInformationSO[] getLibraryInformations(java.lang.String[] libraryIDs, java.lang.String[] libraryVersions) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getLibraryInformations(libraryIDs, libraryVersions);
  }
  
  /**
   * No arguments; the State array is returned exactly as the stub produces it.
   */
  public com.ibm.ram.repository.web.ws.core.v72.State[] getAllStates() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAllStates();
  }
  
  /**
   * Add and remove lists for users and roles are four separate arrays passed in fixed order;
   * swapping add and remove arrays of the same type compiles.
   */
  public com.ibm.ram.repository.web.ws.core.v72.UserGroupSO updateUserGroup(int userGroupID, java.lang.String name, java.lang.String description, java.lang.String[] addUserIDs, java.lang.String[] removeUserIDs, int[] addRoleIDs, int[] removeRoleIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateUserGroup(userGroupID, name, description, addUserIDs, removeUserIDs, addRoleIDs, removeRoleIDs);
  }
  
  /**
   * Returns the stub's version String; it is not stored by the proxy.
   */
  public java.lang.String getVersion() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getVersion();
  }
  
  /**
   * User IDs forwarded unchanged; the result array comes from the stub.
   */
  public com.ibm.ram.repository.web.ws.core.v72.UserInformation[] getUsers(java.lang.String[] userIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getUsers(userIDs);
  }
  
  /**
   * String-identified variant of updateDiscussionForumByID, with assetID and assetVersion first.
   */
  public com.ibm.ram.repository.web.ws.core.v72.Forum updateDiscussionForum(java.lang.String assetID, java.lang.String assetVersion, int forumID, java.lang.String title, java.lang.String descripton, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateDiscussionForum(assetID, assetVersion, forumID, title, descripton, asUserID, timestamp);
  }
  
  /**
   * Forum ID precedes the asset ID and version here, the reverse of how createDiscussionForum
   * orders asset and forum data.
   */
  public void deleteDiscussionForum(int forumID, java.lang.String assetID, java.lang.String assetVersion) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteDiscussionForum(forumID, assetID, assetVersion);
  }
  
  /**
   * No asset argument at all: the post is addressed by topicID and replyToPostID, yet
   * AssetNotFoundException is still declared and propagated.
   */
  public com.ibm.ram.repository.web.ws.core.v72.Post createDiscussionPost(java.lang.String title, java.lang.String description, int topicID, int replyToPostID, java.lang.String asUserID, long creationTimestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createDiscussionPost(title, description, topicID, replyToPostID, asUserID, creationTimestamp);
  }
  
  /**
   * AssetIdentification variant of updateDiscussionTopic; topicID follows the asset object.
   */
  public com.ibm.ram.repository.web.ws.core.v72.Topic updateDiscussionTopicByID(com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset, int topicID, java.lang.String title, java.lang.String descripton, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateDiscussionTopicByID(asset, topicID, title, descripton, asUserID, timestamp);
  }
  
  /**
   * No arguments and no result; any failure arrives as RemoteException or RAMException.
   */
  public void releaseLicenses() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.releaseLicenses();
  }
  
  /**
   * Takes a single community ID and returns the stub's RoleSO array.
   */
  public com.ibm.ram.repository.web.ws.core.v72.RoleSO[] getRoles(int inCommunityID) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getRoles(inCommunityID);
  }
  
  /**
   * String-identified variant of createAssetSubscriptionByID; void, so success is signalled only
   * by the absence of an exception.
   */
  public void createAssetSubscription(java.lang.String assetID, java.lang.String assetVersion, java.lang.String subscriptionName) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.createAssetSubscription(assetID, assetVersion, subscriptionName);
  }
  
  /**
   * One of three argument-free community lookups, alongside getAdminGroups and getMemberGroups;
   * each simply returns the stub's array.
   */
  public com.ibm.ram.repository.web.ws.core.v72.CommunityInformation[] getCreateGroups() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getCreateGroups();
  }
  
  /**
   * String-identified variant of createDiscussionForumByID; the creation timestamp is a long
   * forwarded untouched.
   */
  public com.ibm.ram.repository.web.ws.core.v72.Forum createDiscussionForum(java.lang.String assetID, java.lang.String assetVersion, java.lang.String title, java.lang.String description, java.lang.String asUserID, long creationTimestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createDiscussionForum(assetID, assetVersion, title, description, asUserID, creationTimestamp);
  }
  
  /**
   * AssetIdentification variant of addTag, with tag labels and acting user ID in the same order.
   */
  public void addTagByID(com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset, java.lang.String tagLabels, java.lang.String asUserID) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.addTagByID(asset, tagLabels, asUserID);
  }
  
  /**
   * Admin user IDs travel as a String array next to the int community ID; updateCommunity and
   * createCommunity share this shape except for the ID.
   */
  public com.ibm.ram.repository.web.ws.core.v72.CommunitySO updateCommunity(int communityID, java.lang.String name, java.lang.String description, java.lang.String[] adminUIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateCommunity(communityID, name, description, adminUIDs);
  }
  
  /**
   * clearAllCommunityRelations is a separate flag from the new community arrays; the proxy
   * forwards all seven values without combining them.
   */
  public java.lang.String updateCategorySchema(java.lang.String uri, java.lang.String newSchemaXMI, boolean clearAllCommunityRelations, int[] newCommunityIDs, int[] communityAccessKind, boolean isSystemCategorySchema, int systemSharingType) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateCategorySchema(uri, newSchemaXMI, clearAllCommunityRelations, newCommunityIDs, communityAccessKind, isSystemCategorySchema, systemSharingType);
  }
  
  /**
   * AssetIdentification variant of getAssetEvents; maxResults and lastRun are forwarded without
   * bounds checks.
   */
  public com.ibm.ram.repository.web.ws.core.v72.AssetEventSO[] getAssetEventsByID(com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset, int maxResults, long lastRun, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAssetEventsByID(asset, maxResults, lastRun, language);
  }
  
  /**
   * String-identified variant of recordActivityByID with assetID and assetVersion after
   * longStringData.
   */
  public com.ibm.ram.repository.web.ws.core.v72.ActivitySO recordActivity(int activityType, long numberData, java.lang.String stringData, java.lang.String longStringData, java.lang.String assetID, java.lang.String assetVersion, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.recordActivity(activityType, numberData, stringData, longStringData, assetID, assetVersion, asUserID, timestamp);
  }
  
  /**
   * loadSchemaModel is passed through as given; the CategorySchemaSO array comes from the stub.
   */
  public com.ibm.ram.repository.web.ws.core.v72.CategorySchemaSO[] getCategorySchemas(java.lang.String[] uris, boolean loadSchemaModel) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getCategorySchemas(uris, loadSchemaModel);
  }
  
  /**
   * Asset ID and version strings lead, then the result limit, a long lastRun value and the
   * language.
   */
  public com.ibm.ram.repository.web.ws.core.v72.AssetEventSO[] getAssetEvents(java.lang.String assetID, java.lang.String assetVersion, int maxResults, long lastRun, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAssetEvents(assetID, assetVersion, maxResults, lastRun, language);
  }
  
  /**
   * AssetIdentification variant of changeAssetOwners; declares AssetLockedException like the
   * state-change calls.
   */
  public void changeAssetOwnersByID(com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset, com.ibm.ram.repository.web.ws.core.v72.UserInformation[] newOwners) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException, com.ibm.ram.repository.web.ws.core.v72.AssetLockedException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.changeAssetOwnersByID(asset, newOwners);
  }
  
  /**
   * String-identified variant of updateDiscussionTopicByID, forwarding descripton positionally
   * like the other update calls.
   */
  public com.ibm.ram.repository.web.ws.core.v72.Topic updateDiscussionTopic(java.lang.String assetID, java.lang.String assetVersion, int topicID, java.lang.String title, java.lang.String descripton, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateDiscussionTopic(assetID, assetVersion, topicID, title, descripton, asUserID, timestamp);
  }
  
  /**
   * Void update taking one relationship object, the same type deleteCommunityAssetType takes.
   */
  public void updateCommunityAssetTypes(com.ibm.ram.repository.web.ws.core.v72.AssetTypeCommunityRelationshipSO communityAssetType) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException, com.ibm.ram.repository.web.ws.core.v72.AssetTypeNotFoundException, com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.updateCommunityAssetTypes(communityAssetType);
  }
  
  /**
   * Argument-free lookup returning the stub's String array of URIs.
   */
  public java.lang.String[] getAllClassificationSchemaURI() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAllClassificationSchemaURI();
  }
  
  /**
   * Argument-free lookup returning the RelationshipType array that createAssetRelationType entries
   * would appear in, as the stub reports them.
   */
  public com.ibm.ram.repository.web.ws.core.v72.RelationshipType[] getAllAssetRelationTypes() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAllAssetRelationTypes();
  }
  
  /**
   * AssetIdentification variant of rateAsset; both rating-specific exceptions still pass through
   * unchanged.
   */
  public com.ibm.ram.repository.web.ws.core.v72.AssetFeedback rateAssetByID(com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset, java.lang.String feedback, int rating, boolean rateAnonymously, java.lang.String asUserID, long ratingTime) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.InvalidTextLengthException, com.ibm.ram.repository.web.ws.core.v72.InvalidRatingException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.rateAssetByID(asset, feedback, rating, rateAnonymously, asUserID, ratingTime);
  }
  
  /**
   * removeNames and the add arrays are independent; removals and additions are forwarded together
   * in one call.
   */
  public com.ibm.ram.repository.web.ws.core.v72.AssetAttributeSO updateAttribute(java.lang.String attributeURI, java.lang.String name, java.lang.String description, java.lang.String attributeType, java.lang.String configuration, boolean isSingleSetting, java.lang.String[] removeNames, java.lang.String[] addSettingNames, java.lang.String[] addSettingDescriptions) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateAttribute(attributeURI, name, description, attributeType, configuration, isSingleSetting, removeNames, addSettingNames, addSettingDescriptions);
  }
  
  /**
   * Argument-free lookup returning the AssetAttributeSO array from the stub.
   */
  public com.ibm.ram.repository.web.ws.core.v72.AssetAttributeSO[] getAllAttributes() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAllAttributes();
  }
  
  /**
   * Same first six parameters as updateUser, without the community arrays.
   */
  public com.ibm.ram.repository.web.ws.core.v72.UserInformation registerUser(java.lang.String userID, java.lang.String name, java.lang.String phone, java.lang.String email, int emailFormat, int subscriptionFrequency) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.registerUser(userID, name, phone, email, emailFormat, subscriptionFrequency);
  }
  
  /**
   * Takes no user ID; whose information is returned is decided by the stub and service, not by
   * this proxy.
   */
  public com.ibm.ram.repository.web.ws.core.v72.UserInformation getUser() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getUser();
  }
  
  /**
   * Forwards the IDs to delete together with moveAssetsToCommunityID and returns the stub's int
   * array.
   */
  public int[] deleteCommunities(int[] communityIDs, int moveAssetsToCommunityID) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.deleteCommunities(communityIDs, moveAssetsToCommunityID);
  }
  
  /**
   * Argument-free community lookup, parallel to getCreateGroups and getMemberGroups.
   */
  public com.ibm.ram.repository.web.ws.core.v72.CommunityInformation[] getAdminGroups() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAdminGroups();
  }
  
  /**
   * Same shape as updateCommunity minus the community ID; the CommunitySO result is returned as
   * is.
   */
  public com.ibm.ram.repository.web.ws.core.v72.CommunitySO createCommunity(java.lang.String name, java.lang.String description, java.lang.String[] adminUIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createCommunity(name, description, adminUIDs);
  }
  
  /**
   * AssetIdentification variant of deleteAssetTags, with tag labels as one String.
   */
  public void deleteAssetTagsByID(com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset, java.lang.String tagLabels) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteAssetTagsByID(asset, tagLabels);
  }
  
  /**
   * String-identified variant of requestAssetAccessByID; like it, declares no
   * EntitlementException.
   */
  public com.ibm.ram.repository.web.ws.core.v72.TaskSO requestAssetAccess(java.lang.String assetID, java.lang.String assetVersion, java.lang.String additionalComments, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.requestAssetAccess(assetID, assetVersion, additionalComments, language);
  }
  
  /**
   * Argument-free community lookup returning the stub's CommunityInformation array.
   */
  public com.ibm.ram.repository.web.ws.core.v72.CommunityInformation[] getMemberGroups() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getMemberGroups();
  }
  
  /**
   * Takes an array despite the singular parameter name attributeURI, and returns the stub's String
   * array.
   */
  public java.lang.String[] deleteAttributes(java.lang.String[] attributeURI) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.deleteAttributes(attributeURI);
  }
  
  /**
   * String-identified variant of changeAssetStateByID; newState and force are forwarded
   * uninterpreted.
   */
  public java.lang.String[] changeAssetState(java.lang.String assetID, java.lang.String assetVersion, java.lang.String newState, boolean force) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException, com.ibm.ram.repository.web.ws.core.v72.AssetLockedException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.changeAssetState(assetID, assetVersion, newState, force);
  }
  
  /**
   * String-identified variant of deleteAssetByID; void, so success is the absence of an exception.
   */
  public void deleteAsset(java.lang.String assetID, java.lang.String assetVersion) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteAsset(assetID, assetVersion);
  }
  
  /**
   * Same arguments as searchForUsers but returns a plain UserInformation array.
   */
  public com.ibm.ram.repository.web.ws.core.v72.UserInformation[] searchUsers(java.lang.String userQuery, boolean searchUnregisteredUsers, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.searchUsers(userQuery, searchUnregisteredUsers, language);
  }
  
  /**
   * String-identified variant of changeAssetOwnersByID; the owners array is passed by reference.
   */
  public void changeAssetOwners(java.lang.String assetID, java.lang.String assetVersion, com.ibm.ram.repository.web.ws.core.v72.UserInformation[] newOwners) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException, com.ibm.ram.repository.web.ws.core.v72.AssetLockedException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.changeAssetOwners(assetID, assetVersion, newOwners);
  }
  
  /**
   * Forwards community IDs and two inclusion flags; the proxy adds nothing to the result.
   */
  public com.ibm.ram.repository.web.ws.core.v72.CommunitySO[] getCommunities(int[] communityIDs, boolean includeUserInformation, boolean includeRoleInformation) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getCommunities(communityIDs, includeUserInformation, includeRoleInformation);
  }
  
  /**
   * Nine positional arguments, including index and maxResults ints next to the searchFlags int;
   * mixing up these ints compiles, so keep order aligned with the interface. InvalidQueryException
   * propagates.
   */
  public com.ibm.ram.repository.web.ws.core.v72.SearchResultSO search(java.lang.String[] queries, com.ibm.ram.repository.web.ws.core.v72.FacetSelectionSO[] facetSelections, boolean sortAscending, java.lang.String sortVariable, int index, int maxResults, int searchFlags, boolean recordSearch, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.InvalidQueryException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.search(queries, facetSelections, sortAscending, sortVariable, index, maxResults, searchFlags, recordSearch, language);
  }
  
  /**
   * Mirrors createRole with roleID in place of the community ID; ResourceGroupNotFoundException
   * passes through.
   */
  public com.ibm.ram.repository.web.ws.core.v72.RoleSO updateRole(int roleID, java.lang.String name, java.lang.String description, int[] entitlementIDs, java.lang.String testData, int roleType) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateRole(roleID, name, description, entitlementIDs, testData, roleType);
  }
  
  /**
   * uris and uriCommunityIDs are parallel arrays forwarded without a length check, together with
   * the force flag.
   */
  public java.lang.String[] deleteCategorySchemas(java.lang.String[] uris, int[] uriCommunityIDs, boolean force) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.deleteCategorySchemas(uris, uriCommunityIDs, force);
  }
  
  /**
   * Returns the stub's ID String; the proxy keeps no copy, so each call asks the stub again.
   */
  public java.lang.String getUniqueID() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getUniqueID();
  }
  
  /**
   * Returns the stub's int array for the given role IDs without inspecting it.
   */
  public int[] deleteRoles(int[] roleIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.deleteRoles(roleIDs);
  }
  
  /**
   * Argument-free lookup returning the AssetTypeSO array from the stub.
   */
  public com.ibm.ram.repository.web.ws.core.v72.AssetTypeSO[] getAllAssetTypes() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAllAssetTypes();
  }
  
  /**
   * AssetIdentification-array variant of getAssetPermissions, replacing its two parallel string
   * arrays with one array of objects.
   */
  public com.ibm.ram.repository.web.ws.core.v72.AssetPermissionSO[] getAssetPermissionsByID(com.ibm.ram.repository.web.ws.core.v72.AssetIdentification[] assets) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAssetPermissionsByID(assets);
  }
  
  /**
   * AssetIdentification variant of createAssetSubscription, taking the asset object and the
   * subscription name.
   */
  public void createAssetSubscriptionByID(com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset, java.lang.String subscriptionName) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.createAssetSubscriptionByID(asset, subscriptionName);
  }
  
  /**
   * AssetIdentification variant of getActivities; the time range and activity types are forwarded
   * unchanged.
   */
  public com.ibm.ram.repository.web.ws.core.v72.ActivitySO[] getActivitiesByID(long fromTimeStamp, long toTimeStamp, com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset, int[] activityTypes, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getActivitiesByID(fromTimeStamp, toTimeStamp, asset, activityTypes, language);
  }
  
  /**
   * AssetIdentification variant of createDiscussionForum; title, description, acting user and
   * timestamp follow the asset in the same order.
   */
  public com.ibm.ram.repository.web.ws.core.v72.Forum createDiscussionForumByID(com.ibm.ram.repository.web.ws.core.v72.AssetIdentification asset, java.lang.String title, java.lang.String description, java.lang.String asUserID, long creationTimestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v72.RAMException, com.ibm.ram.repository.web.ws.core.v72.EntitlementException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createDiscussionForumByID(asset, title, description, asUserID, creationTimestamp);
  }
  
  
}
