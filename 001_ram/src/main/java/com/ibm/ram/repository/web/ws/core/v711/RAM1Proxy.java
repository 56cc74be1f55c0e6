/*
 * Wraps a JAX-RPC client stub for the RAM1 interface so that callers can use a plain object and
 * change the service address at run time. The stub comes from a RAM1ServiceLocator. It is created
 * in the constructor and created again by any forwarding call that finds it null. Its endpoint
 * address property is kept in step with the _endpoint field in both directions. Each forwarding
 * method does two steps: it makes sure the stub exists, then passes its arguments on unchanged and
 * returns the stub's result or lets the stub's exceptions propagate. The stub reference and the
 * endpoint string are the only state, and all methods of one instance share them.
 */
package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Implements RAM1 by delegation only: no operation here validates, caches or transforms data. Any
 * behaviour beyond the lazy stub creation and the endpoint bookkeeping comes from the stub that
 * the locator returns.
 */
public class RAM1Proxy implements com.ibm.ram.repository.web.ws.core.v711.RAM1 {
  /**
   * Holds the service address. It stays null until either _initRAM1Proxy reads it from a fresh
   * stub or setEndpoint assigns it. When it is non-null at init time, it overrides the stub's own
   * address instead of being overwritten by it.
   */
  private String _endpoint = null;
  /**
   * Holds the JAX-RPC stub that every forwarding call uses. It is null whenever locator creation
   * has failed, which is why each forwarding method checks it before use.
   */
  private com.ibm.ram.repository.web.ws.core.v711.RAM1 rAM1 = null;
  
  /**
   * Creates the stub eagerly. _endpoint is still null at this point, so a successful init always
   * takes the read branch and leaves getEndpoint returning whatever address the new stub reports.
   */
  public RAM1Proxy() {
    _initRAM1Proxy();
  }
  
  /**
   * Builds a new stub and reconciles its address with _endpoint. A fresh RAM1ServiceLocator is
   * created on every call, so no locator state carries over between retries.
   */
  private void _initRAM1Proxy() {
    // ServiceException is swallowed below. Callers learn of a failure only because getRAM1 returns
    // null or a forwarding call then hits the null stub.
    try {
      // When getRAM1 throws, the assignment never happens and rAM1 keeps its previous value. From
      // the constructor or a null-guard that previous value is null.
      rAM1 = (new com.ibm.ram.repository.web.ws.core.v711.RAM1ServiceLocator()).getRAM1();
      // A null result from the locator skips the endpoint handling entirely, leaving _endpoint as
      // it was.
      if (rAM1 != null) {
        // Chooses the direction of the sync. An address set earlier through setEndpoint, while no
        // stub existed, is pushed onto the new stub here. With no address set, the stub's address
        // is copied into _endpoint instead.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)rAM1)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)rAM1)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  /**
   * Returns the cached field, not the stub's live property. It is null if the stub was never
   * created and setEndpoint was never called.
   */
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * Stores the address first, so a stub created later by _initRAM1Proxy still receives it. An
   * existing stub is updated at once.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    // Without a stub there is nothing to update now. The stored value is applied on the next
    // successful init.
    if (rAM1 != null)
      ((javax.xml.rpc.Stub)rAM1)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  /**
   * Exposes the raw stub after one lazy creation attempt. The result can still be null, so callers
   * must check it before use.
   */
  public com.ibm.ram.repository.web.ws.core.v711.RAM1 getRAM1() {
    // Same lazy retry that the forwarding methods use. It runs only while no stub exists, so a
    // working stub is never replaced.
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1;
  }
  
  /**
   * Passes groupIDs through as given, so an empty or null array reaches the stub unchanged.
   * ResourceGroupNotFoundException, RAMException and RemoteException from the stub propagate
   * without wrapping.
   */
  public com.ibm.ram.repository.web.ws.core.v711.GroupPermissionSO[] getGroupPermission(int[] groupIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    // Retries stub creation because a failed constructor leaves rAM1 null. If this retry also
    // fails, rAM1 is still null and the forwarding line below throws NullPointerException instead
    // of a declared exception.
    if (rAM1 == null)
      _initRAM1Proxy();
    // Returns the stub's array reference directly. A null or empty result comes back to the caller
    // exactly as the stub produced it.
    return rAM1.getGroupPermission(groupIDs);
  }
  
  /**
   * Forwards both include flags unchanged and returns the Forum array from the stub without
   * filtering.
   */
  public com.ibm.ram.repository.web.ws.core.v711.Forum[] getForums(int[] forumIDs, boolean includeTopics, boolean includePosts) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getForums(forumIDs, includeTopics, includePosts);
  }
  
  /**
   * Nothing is returned, so the caller sees an unsuccessful call only through a thrown exception.
   * postID is a long here, while getPosts takes int IDs, and no conversion happens in between.
   */
  public void deleteDiscussionPost(long postID) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteDiscussionPost(postID);
  }
  
  /**
   * Sends communityIDs and communityRoleIDs as separate arrays without comparing their lengths.
   * Any rule pairing their entries is left to the stub and the service.
   */
  public com.ibm.ram.repository.web.ws.core.v711.UserInformation updateUser(java.lang.String userID, java.lang.String name, java.lang.String phone, java.lang.String email, int emailFormat, int subscriptionFrequency, int[] communityIDs, int[][] communityRoleIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateUser(userID, name, phone, email, emailFormat, subscriptionFrequency, communityIDs, communityRoleIDs);
  }
  
  /**
   * Forwards schemaXMI as an unparsed string and returns the String result as-is. The two int
   * arrays, communityIDs and communityAccessKinds, are never compared in length here.
   */
  public java.lang.String createCategorySchema(java.lang.String id, java.lang.String schemaXMI, int[] communityIDs, int[] communityAccessKinds, boolean isSystemCategorySchema, int systemSharingType) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createCategorySchema(id, schemaXMI, communityIDs, communityAccessKinds, isSystemCategorySchema, systemSharingType);
  }
  
  /**
   * Names the asset by an AssetIdentification object, where updateActivity takes assetID and
   * assetVersion strings. The two forms call different stub methods.
   */
  public com.ibm.ram.repository.web.ws.core.v711.ActivitySO updateActivityByID(long activityID, int activityType, long numberData, java.lang.String stringData, java.lang.String longStringData, com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateActivityByID(activityID, activityType, numberData, stringData, longStringData, asset, asUserID, timestamp);
  }
  
  /**
   * Passes inCommunityID and entitlementIDs through unchecked and returns the stub's RoleSO
   * reference itself.
   */
  public com.ibm.ram.repository.web.ws.core.v711.RoleSO createRole(int inCommunityID, java.lang.String name, java.lang.String description, int[] entitlementIDs, java.lang.String testData, int roleType) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createRole(inCommunityID, name, description, entitlementIDs, testData, roleType);
  }
  
  /**
   * Returns the int array that the stub produces. The proxy neither inspects it nor compares it
   * with the IDs it sent.
   */
  public int[] deleteUserGroups(int[] userGroupIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.deleteUserGroups(userGroupIDs);
  }
  
  /**
   * topicID is an int, unlike the long postID of deleteDiscussionPost. It is forwarded with no
   * widening and no checks.
   */
  public void deleteDiscussionTopic(int topicID) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteDiscussionTopic(topicID);
  }
  
  /**
   * Uses the same forumID-first order as deleteDiscussionForum, with the asset given as an
   * AssetIdentification instead of an ID string and a version string.
   */
  public void deleteDiscussionForumByID(int forumID, com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteDiscussionForumByID(forumID, asset);
  }
  
  /**
   * Forwards asUserID and creationTimestamp exactly as supplied. The proxy adds no clock value or
   * user identity of its own.
   */
  public com.ibm.ram.repository.web.ws.core.v711.Topic createDiscussionTopicByID(com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset, java.lang.String title, java.lang.String description, int forumID, java.lang.String asUserID, long creationTimestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createDiscussionTopicByID(asset, title, description, forumID, asUserID, creationTimestamp);
  }
  
  /**
   * Sends libraryIDs and libraryVersions as two separate arrays. Nothing here checks that the
   * lengths match or that either array is non-null.
   */
  public com.ibm.ram.repository.web.ws.core.v711.LibrarySO[] getLibraries(java.lang.String[] libraryIDs, java.lang.String[] libraryVersions) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getLibraries(libraryIDs, libraryVersions);
  }
  
  /**
   * Forwards includePosts as given and returns the stub's Topic array unchanged.
   */
  public com.ibm.ram.repository.web.ws.core.v711.Topic[] getTopics(int[] topicIDs, boolean includePosts) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getTopics(topicIDs, includePosts);
  }
  
  /**
   * Identifies the relation type by its name string alone. EntitlementException from the stub
   * reaches the caller directly.
   */
  public void deleteAssetRelationType(java.lang.String assetRelationTypeName) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteAssetRelationType(assetRelationTypeName);
  }
  
  /**
   * Does no range check on rating, so any int reaches the stub, which declares
   * InvalidRatingException. feedback is likewise forwarded unchecked, with
   * InvalidTextLengthException declared for it.
   */
  public com.ibm.ram.repository.web.ws.core.v711.AssetFeedback rateAsset(java.lang.String assetId, java.lang.String assetVersion, java.lang.String feedback, int rating, boolean rateAnonymously, java.lang.String asUserID, long ratingTime) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.InvalidTextLengthException, com.ibm.ram.repository.web.ws.core.v711.InvalidRatingException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.rateAsset(assetId, assetVersion, feedback, rating, rateAnonymously, asUserID, ratingTime);
  }
  
  /**
   * ByID counterpart of deleteAsset. The AssetIdentification reference is handed to the stub
   * as-is.
   */
  public void deleteAssetByID(com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteAssetByID(asset);
  }
  
  /**
   * Forwards searchText raw, with no trimming and no special handling for empty or null text.
   */
  public java.lang.String[] getSearchSuggestions(java.lang.String searchText) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getSearchSuggestions(searchText);
  }
  
  /**
   * Takes a single tag string and no asset, unlike deleteAssetTags. The proxy only forwards it.
   */
  public void deleteTags(java.lang.String tag) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteTags(tag);
  }
  
  /**
   * Forwards ten boolean include flags and a language string in their declared order. Because the
   * flags share one type, swapping two of them at a call site still compiles, so argument order
   * must follow this signature.
   */
  public com.ibm.ram.repository.web.ws.core.v711.AssetSO getAssetByID(com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset, boolean includeManifest, boolean includeTags, boolean includeDiscussions, boolean includeRatings, boolean includePermissions, boolean includeMetrics, boolean includeEvents, boolean includeArtifactDetails, boolean includeVersions, boolean includePolicyResults, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAssetByID(asset, includeManifest, includeTags, includeDiscussions, includeRatings, includePermissions, includeMetrics, includeEvents, includeArtifactDetails, includeVersions, includePolicyResults, language);
  }
  
  /**
   * Mirrors createDiscussionTopicByID but names the asset by assetID and assetVersion strings,
   * which come before title, description and forumID.
   */
  public com.ibm.ram.repository.web.ws.core.v711.Topic createDiscussionTopic(java.lang.String assetID, java.lang.String assetVersion, java.lang.String title, java.lang.String description, int forumID, java.lang.String asUserID, long creationTimestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createDiscussionTopic(assetID, assetVersion, title, description, forumID, asUserID, creationTimestamp);
  }
  
  /**
   * Takes no arguments. When no stub exists yet, the lazy creation that follows runs before the
   * remote call.
   */
  public java.lang.String getServerPath() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getServerPath();
  }
  
  /**
   * Forwards the parameter spelled descripton under that name. It is used for nothing except being
   * passed to the stub.
   */
  public com.ibm.ram.repository.web.ws.core.v711.Post updateDiscussionPostByID(com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset, long postID, java.lang.String title, java.lang.String descripton, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateDiscussionPostByID(asset, postID, title, descripton, asUserID, timestamp);
  }
  
  /**
   * Forwards force untouched and returns the stub's String array directly, without checking it
   * against assetTypeURIs.
   */
  public java.lang.String[] deleteAssetTypes(java.lang.String[] assetTypeURIs, boolean force) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.deleteAssetTypes(assetTypeURIs, force);
  }
  
  /**
   * Passes collisionCount on without reading or changing it, together with the
   * communityRelationships array reference.
   */
  public com.ibm.ram.repository.web.ws.core.v711.AssetTypeSO updateAssetType(java.lang.String assetTypeURI, java.lang.String name, java.lang.String description, java.lang.String configuration, boolean restricted, boolean isPrivate, int collisionCount, com.ibm.ram.repository.web.ws.core.v711.AssetTypeCommunityRelationshipSO[] communityRelationships) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetTypeNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateAssetType(assetTypeURI, name, description, configuration, restricted, isPrivate, collisionCount, communityRelationships);
  }
  
  /**
   * Mirrors updateDiscussionTopicByID in shape, with an int forumID. The timestamp and asUserID
   * come from the caller only.
   */
  public com.ibm.ram.repository.web.ws.core.v711.Forum updateDiscussionForumByID(com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset, int forumID, java.lang.String title, java.lang.String descripton, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateDiscussionForumByID(asset, forumID, title, descripton, asUserID, timestamp);
  }
  
  /**
   * Forwards four String names in the order preferred, preferred display, reverse, reverse
   * display. The compiler cannot catch a misordering because all four share one type.
   */
  public com.ibm.ram.repository.web.ws.core.v711.RelationshipType createAssetRelationType(java.lang.String preferredName, java.lang.String preferredDisplayName, java.lang.String reverseName, java.lang.String reverseDisplayName) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createAssetRelationType(preferredName, preferredDisplayName, reverseName, reverseDisplayName);
  }
  
  /**
   * Forwards the five max counts and downloadsSinceTime without bounds checks, so zero or negative
   * values reach the stub as given.
   */
  public com.ibm.ram.repository.web.ws.core.v711.MyInformationSO getMyInformation(int maxRecentAssetsToReview, int maxRecentDownloads, long downloadsSinceTime, int maxRecentUpdated, int maxRecentSubscriptions, int maxRecentTasks, boolean includeTags, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getMyInformation(maxRecentAssetsToReview, maxRecentDownloads, downloadsSinceTime, maxRecentUpdated, maxRecentSubscriptions, maxRecentTasks, includeTags, language);
  }
  
  /**
   * Forwards tagLabels as a single String without splitting it. Any list format inside it is
   * interpreted beyond this class.
   */
  public void deleteAssetTags(java.lang.String assetId, java.lang.String assetVersion, java.lang.String tagLabels) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteAssetTags(assetId, assetVersion, tagLabels);
  }
  
  /**
   * Returns the stub's boolean directly. newManifest goes through unparsed, which is why
   * ParseException is among the exceptions this call can raise.
   */
  public boolean shouldSubmitAskReviewOptionsByID(java.lang.String newManifest, java.lang.String assetTypeURI, int communityID, com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetTypeNotFoundException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.ParseException, com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.shouldSubmitAskReviewOptionsByID(newManifest, assetTypeURI, communityID, asset);
  }
  
  /**
   * Forwards oldLabel and newLabel in that order. Passing equal labels or a null label is not
   * checked here.
   */
  public void renameTag(java.lang.String oldLabel, java.lang.String newLabel) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.renameTag(oldLabel, newLabel);
  }
  
  /**
   * Differs from updateAssetType in its inputs: it takes an id but no collisionCount. Both send
   * the communityRelationships array reference as given.
   */
  public com.ibm.ram.repository.web.ws.core.v711.AssetTypeSO createAssetType(java.lang.String id, java.lang.String name, java.lang.String description, java.lang.String configuration, boolean restricted, boolean isPrivate, com.ibm.ram.repository.web.ws.core.v711.AssetTypeCommunityRelationshipSO[] communityRelationships) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createAssetType(id, name, description, configuration, restricted, isPrivate, communityRelationships);
  }
  
  /**
   * Same check as shouldSubmitAskReviewOptionsByID, but identifies the original asset by
   * originalAssetID and originalAssetVersion strings, placed last.
   */
  public boolean shouldSubmitAskReviewOptions(java.lang.String newManifest, java.lang.String assetTypeURI, int communityID, java.lang.String originalAssetID, java.lang.String originalAssetVersion) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetTypeNotFoundException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.ParseException, com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.shouldSubmitAskReviewOptions(newManifest, assetTypeURI, communityID, originalAssetID, originalAssetVersion);
  }
  
  /**
   * String-identified form of getAssetByID. assetID and assetVersion come first, then the same ten
   * boolean flags and the language, all forwarded in order.
   */
  public com.ibm.ram.repository.web.ws.core.v711.AssetSO getAsset(java.lang.String assetID, java.lang.String assetVersion, boolean includeManifest, boolean includeTags, boolean includeDiscussions, boolean includeRatings, boolean includePermissions, boolean includeMetrics, boolean includeEvents, boolean includeArtifactDetails, boolean includeVersions, boolean includePolicyResults, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAsset(assetID, assetVersion, includeManifest, includeTags, includeDiscussions, includeRatings, includePermissions, includeMetrics, includeEvents, includeArtifactDetails, includeVersions, includePolicyResults, language);
  }
  
  /**
   * Forwards teamSpaceId, comments and language unchanged and returns the TaskSO the stub
   * produces.
   */
  public com.ibm.ram.repository.web.ws.core.v711.TaskSO requestAccessTeamSpace(int teamSpaceId, java.lang.String additionalComments, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.requestAccessTeamSpace(teamSpaceId, additionalComments, language);
  }
  
  /**
   * Returns the stub's String array directly. AssetLockedException is declared in addition to the
   * not-found and entitlement exceptions.
   */
  public java.lang.String[] changeAssetStateByID(com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset, java.lang.String newState, boolean force) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.AssetLockedException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.changeAssetStateByID(asset, newState, force);
  }
  
  /**
   * Forwards only the language string. The returned TaskSO array is not filtered or sorted here.
   */
  public com.ibm.ram.repository.web.ws.core.v711.TaskSO[] getMyOriginatedToDos(java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getMyOriginatedToDos(language);
  }
  
  /**
   * Forwards the textQueries and facetSelections arrays by reference along with the subscription
   * name. Nothing is returned.
   */
  public void createSearchSubscription(java.lang.String[] textQueries, com.ibm.ram.repository.web.ws.core.v711.FacetSelectionSO[] facetSelections, java.lang.String subscriptionName) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.createSearchSubscription(textQueries, facetSelections, subscriptionName);
  }
  
  /**
   * Sends userIDs and roleIDs as independent arrays. The proxy does not relate their lengths or
   * reject duplicates.
   */
  public com.ibm.ram.repository.web.ws.core.v711.UserGroupSO createUserGroup(java.lang.String name, java.lang.String description, int inCommunityID, java.lang.String[] userIDs, int[] roleIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createUserGroup(name, description, inCommunityID, userIDs, roleIDs);
  }
  
  /**
   * Returns the stub's boolean for the given userID. A null userID is forwarded, not rejected.
   */
  public boolean isRepositoryAdministrator(java.lang.String userID) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.isRepositoryAdministrator(userID);
  }
  
  /**
   * String-identified form of updateDiscussionPostByID. The long postID and timestamp pass through
   * unchanged.
   */
  public com.ibm.ram.repository.web.ws.core.v711.Post updateDiscussionPost(java.lang.String assetID, java.lang.String assetVersion, long postID, java.lang.String title, java.lang.String descripton, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateDiscussionPost(assetID, assetVersion, postID, title, descripton, asUserID, timestamp);
  }
  
  /**
   * Adds by assetId and assetVersion with tagLabels as one String. asUserID is forwarded as given.
   */
  public void addTag(java.lang.String assetId, java.lang.String assetVersion, java.lang.String tagLabels, java.lang.String asUserID) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.addTag(assetId, assetVersion, tagLabels, asUserID);
  }
  
  /**
   * Takes no arguments and returns the stub's Constants object without caching it, so every call
   * is a fresh remote invocation.
   */
  public com.ibm.ram.repository.web.ws.core.v711.Constants getConstants() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getConstants();
  }
  
  /**
   * Same argument order as updateActivityByID up to longStringData, then the assetID and
   * assetVersion strings in place of an AssetIdentification.
   */
  public com.ibm.ram.repository.web.ws.core.v711.ActivitySO updateActivity(long activityID, int activityType, long numberData, java.lang.String stringData, java.lang.String longStringData, java.lang.String assetID, java.lang.String assetVersion, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateActivity(activityID, activityType, numberData, stringData, longStringData, assetID, assetVersion, asUserID, timestamp);
  }
  
  /**
   * Passes the fromTimeStamp and toTimeStamp range through without checking that from is not after
   * to. The activityTypes array is forwarded as given.
   */
  public com.ibm.ram.repository.web.ws.core.v711.ActivitySO[] getActivities(long fromTimeStamp, long toTimeStamp, java.lang.String assetID, java.lang.String assetVersion, int[] activityTypes, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getActivities(fromTimeStamp, toTimeStamp, assetID, assetVersion, activityTypes, language);
  }
  
  /**
   * Hands the Subscription object to the stub as-is. Its fields are not read here.
   */
  public void deleteSubscription(com.ibm.ram.repository.web.ws.core.v711.Subscription subscription) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteSubscription(subscription);
  }
  
  /**
   * Declares ResourceGroupNotFoundException as well as AssetTypeNotFoundException. Both come only
   * from the stub, since this method throws nothing of its own.
   */
  public void deleteCommunityAssetType(com.ibm.ram.repository.web.ws.core.v711.AssetTypeCommunityRelationshipSO communityAssetType) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetTypeNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteCommunityAssetType(communityAssetType);
  }
  
  /**
   * Records against an AssetIdentification. Unlike updateActivityByID, it takes no activityID.
   */
  public com.ibm.ram.repository.web.ws.core.v711.ActivitySO recordActivityByID(int activityType, long numberData, java.lang.String stringData, java.lang.String longStringData, com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.recordActivityByID(activityType, numberData, stringData, longStringData, asset, asUserID, timestamp);
  }
  
  /**
   * Sends assetIDs and assetVersions as separate arrays with no length check. The String-array
   * form of getAssetPermissionsByID.
   */
  public com.ibm.ram.repository.web.ws.core.v711.AssetPermissionSO[] getAssetPermissions(java.lang.String[] assetIDs, java.lang.String[] assetVersions) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAssetPermissions(assetIDs, assetVersions);
  }
  
  /**
   * Same arguments as searchUsers, but returns a UserSearchResultSO rather than a UserInformation
   * array. Each calls its own stub method.
   */
  public com.ibm.ram.repository.web.ws.core.v711.UserSearchResultSO searchForUsers(java.lang.String userQuery, boolean searchUnregisteredUsers, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.searchForUsers(userQuery, searchUnregisteredUsers, language);
  }
  
  /**
   * Forwards the id, the name and a CommunityAssetType object, and returns the stub's
   * CommunityAssetType.
   */
  public com.ibm.ram.repository.web.ws.core.v711.CommunityAssetType createCommunityAssetType(java.lang.String id, java.lang.String communityAssetTypeName, com.ibm.ram.repository.web.ws.core.v711.CommunityAssetType communityAssetType) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createCommunityAssetType(id, communityAssetTypeName, communityAssetType);
  }
  
  /**
   * Sends settingNames and settingDescriptions as two arrays without comparing their lengths. Of
   * the exceptions beyond RemoteException, only RAMException is declared.
   */
  public com.ibm.ram.repository.web.ws.core.v711.AssetAttributeSO createAttribute(java.lang.String id, java.lang.String attributeName, java.lang.String description, java.lang.String attributeType, java.lang.String configuration, boolean isRestrictedAttribute, boolean isSingleSetting, java.lang.String[] settingNames, java.lang.String[] settingDescriptions) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createAttribute(id, attributeName, description, attributeType, configuration, isRestrictedAttribute, isSingleSetting, settingNames, settingDescriptions);
  }
  
  /**
   * Takes int postIDs, while deleteDiscussionPost takes a long. The proxy performs no narrowing or
   * widening.
   */
  public com.ibm.ram.repository.web.ws.core.v711.Post[] getPosts(int[] postIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getPosts(postIDs);
  }
  
  /**
   * AssetIdentification form of requestAssetAccess. It returns the TaskSO from the stub and
   * declares no EntitlementException.
   */
  public com.ibm.ram.repository.web.ws.core.v711.TaskSO requestAssetAccessByID(com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset, java.lang.String additionalComments, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.requestAssetAccessByID(asset, additionalComments, language);
  }
  
  /**
   * Same array arguments as getLibraries but returns LibraryInformationSO entries. The arrays are
   * not checked here.
   */
  public com.ibm.ram.repository.web.ws.core.v711.LibraryInformationSO[] getLibraryInformations(java.lang.String[] libraryIDs, java.lang.String[] libraryVersions) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getLibraryInformations(libraryIDs, libraryVersions);
  }
  
  /**
   * Takes no arguments. The State array is fetched afresh from the stub on every call.
   */
  public com.ibm.ram.repository.web.ws.core.v711.State[] getAllStates() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAllStates();
  }
  
  /**
   * Forwards the add and remove arrays for users and roles separately. An ID that appears in both
   * an add array and a remove array is not detected here.
   */
  public com.ibm.ram.repository.web.ws.core.v711.UserGroupSO updateUserGroup(int userGroupID, java.lang.String name, java.lang.String description, java.lang.String[] addUserIDs, java.lang.String[] removeUserIDs, int[] addRoleIDs, int[] removeRoleIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateUserGroup(userGroupID, name, description, addUserIDs, removeUserIDs, addRoleIDs, removeRoleIDs);
  }
  
  /**
   * Returns the string the stub reports. No value is cached between calls.
   */
  public java.lang.String getVersion() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getVersion();
  }
  
  /**
   * Forwards userIDs as given. A null or empty array is passed to the stub unchanged.
   */
  public com.ibm.ram.repository.web.ws.core.v711.UserInformation[] getUsers(java.lang.String[] userIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getUsers(userIDs);
  }
  
  /**
   * String-identified form of updateDiscussionForumByID, with assetID and assetVersion before
   * forumID.
   */
  public com.ibm.ram.repository.web.ws.core.v711.Forum updateDiscussionForum(java.lang.String assetID, java.lang.String assetVersion, int forumID, java.lang.String title, java.lang.String descripton, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateDiscussionForum(assetID, assetVersion, forumID, title, descripton, asUserID, timestamp);
  }
  
  /**
   * forumID comes first, then the asset strings. Nothing is returned, so failures arrive only as
   * exceptions.
   */
  public void deleteDiscussionForum(int forumID, java.lang.String assetID, java.lang.String assetVersion) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteDiscussionForum(forumID, assetID, assetVersion);
  }
  
  /**
   * Takes topicID and replyToPostID as ints and identifies no asset. Even so,
   * AssetNotFoundException is declared and propagates from the stub.
   */
  public com.ibm.ram.repository.web.ws.core.v711.Post createDiscussionPost(java.lang.String title, java.lang.String description, int topicID, int replyToPostID, java.lang.String asUserID, long creationTimestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createDiscussionPost(title, description, topicID, replyToPostID, asUserID, creationTimestamp);
  }
  
  /**
   * Forwards the int topicID with the AssetIdentification. The timestamp is the caller's value,
   * not one computed here.
   */
  public com.ibm.ram.repository.web.ws.core.v711.Topic updateDiscussionTopicByID(com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset, int topicID, java.lang.String title, java.lang.String descripton, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateDiscussionTopicByID(asset, topicID, title, descripton, asUserID, timestamp);
  }
  
  /**
   * Takes no arguments and returns nothing. It is still subject to the lazy stub creation that
   * follows.
   */
  public void releaseLicenses() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.releaseLicenses();
  }
  
  /**
   * Forwards inCommunityID and returns the stub's RoleSO array reference.
   */
  public com.ibm.ram.repository.web.ws.core.v711.RoleSO[] getRoles(int inCommunityID) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getRoles(inCommunityID);
  }
  
  /**
   * String-identified form of createAssetSubscriptionByID. subscriptionName is forwarded
   * unchecked.
   */
  public void createAssetSubscription(java.lang.String assetID, java.lang.String assetVersion, java.lang.String subscriptionName) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.createAssetSubscription(assetID, assetVersion, subscriptionName);
  }
  
  /**
   * Takes no arguments. It returns CommunityInformation entries, as getAdminGroups and
   * getMemberGroups do, each through its own stub method.
   */
  public com.ibm.ram.repository.web.ws.core.v711.CommunityInformation[] getCreateGroups() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getCreateGroups();
  }
  
  /**
   * String-identified form of createDiscussionForumByID. creationTimestamp comes from the caller.
   */
  public com.ibm.ram.repository.web.ws.core.v711.Forum createDiscussionForum(java.lang.String assetID, java.lang.String assetVersion, java.lang.String title, java.lang.String description, java.lang.String asUserID, long creationTimestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createDiscussionForum(assetID, assetVersion, title, description, asUserID, creationTimestamp);
  }
  
  /**
   * AssetIdentification form of addTag, with the same tagLabels and asUserID handling.
   */
  public void addTagByID(com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset, java.lang.String tagLabels, java.lang.String asUserID) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.addTagByID(asset, tagLabels, asUserID);
  }
  
  /**
   * Forwards adminUIDs by reference. The proxy does not merge it with any existing list.
   */
  public com.ibm.ram.repository.web.ws.core.v711.CommunitySO updateCommunity(int communityID, java.lang.String name, java.lang.String description, java.lang.String[] adminUIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateCommunity(communityID, name, description, adminUIDs);
  }
  
  /**
   * Forwards clearAllCommunityRelations with the new ID and access-kind arrays, whose lengths are
   * not compared here, and returns the stub's String.
   */
  public java.lang.String updateCategorySchema(java.lang.String uri, java.lang.String newSchemaXMI, boolean clearAllCommunityRelations, int[] newCommunityIDs, int[] communityAccessKind, boolean isSystemCategorySchema, int systemSharingType) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateCategorySchema(uri, newSchemaXMI, clearAllCommunityRelations, newCommunityIDs, communityAccessKind, isSystemCategorySchema, systemSharingType);
  }
  
  /**
   * Forwards maxResults and lastRun without bounds checks. It is the AssetIdentification form of
   * getAssetEvents.
   */
  public com.ibm.ram.repository.web.ws.core.v711.AssetEventSO[] getAssetEventsByID(com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset, int maxResults, long lastRun, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAssetEventsByID(asset, maxResults, lastRun, language);
  }
  
  /**
   * Same fields as recordActivityByID, but the asset is given by assetID and assetVersion strings.
   */
  public com.ibm.ram.repository.web.ws.core.v711.ActivitySO recordActivity(int activityType, long numberData, java.lang.String stringData, java.lang.String longStringData, java.lang.String assetID, java.lang.String assetVersion, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.recordActivity(activityType, numberData, stringData, longStringData, assetID, assetVersion, asUserID, timestamp);
  }
  
  /**
   * Forwards the uris array and the loadSchemaModel flag. The returned array is not matched
   * against uris.
   */
  public com.ibm.ram.repository.web.ws.core.v711.CategorySchemaSO[] getCategorySchemas(java.lang.String[] uris, boolean loadSchemaModel) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getCategorySchemas(uris, loadSchemaModel);
  }
  
  /**
   * String-identified form of getAssetEventsByID. maxResults and lastRun pass through unchanged.
   */
  public com.ibm.ram.repository.web.ws.core.v711.AssetEventSO[] getAssetEvents(java.lang.String assetID, java.lang.String assetVersion, int maxResults, long lastRun, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAssetEvents(assetID, assetVersion, maxResults, lastRun, language);
  }
  
  /**
   * Hands the newOwners array reference to the stub unchanged. AssetLockedException propagates
   * like the other declared exceptions.
   */
  public void changeAssetOwnersByID(com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset, com.ibm.ram.repository.web.ws.core.v711.UserInformation[] newOwners) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.AssetLockedException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.changeAssetOwnersByID(asset, newOwners);
  }
  
  /**
   * String-identified form of updateDiscussionTopicByID, with assetID and assetVersion before
   * topicID.
   */
  public com.ibm.ram.repository.web.ws.core.v711.Topic updateDiscussionTopic(java.lang.String assetID, java.lang.String assetVersion, int topicID, java.lang.String title, java.lang.String descripton, java.lang.String asUserID, long timestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateDiscussionTopic(assetID, assetVersion, topicID, title, descripton, asUserID, timestamp);
  }
  
  /**
   * Despite the plural name, it takes one relationship object. That object is forwarded as-is.
   */
  public void updateCommunityAssetTypes(com.ibm.ram.repository.web.ws.core.v711.AssetTypeCommunityRelationshipSO communityAssetType) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetTypeNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.updateCommunityAssetTypes(communityAssetType);
  }
  
  /**
   * Takes no arguments and returns the stub's String array without caching it.
   */
  public java.lang.String[] getAllClassificationSchemaURI() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAllClassificationSchemaURI();
  }
  
  /**
   * Takes no arguments. The RelationshipType array comes straight from the stub on each call.
   */
  public com.ibm.ram.repository.web.ws.core.v711.RelationshipType[] getAllAssetRelationTypes() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAllAssetRelationTypes();
  }
  
  /**
   * AssetIdentification form of rateAsset. rating and feedback are forwarded without local checks.
   */
  public com.ibm.ram.repository.web.ws.core.v711.AssetFeedback rateAssetByID(com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset, java.lang.String feedback, int rating, boolean rateAnonymously, java.lang.String asUserID, long ratingTime) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.InvalidTextLengthException, com.ibm.ram.repository.web.ws.core.v711.InvalidRatingException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.rateAssetByID(asset, feedback, rating, rateAnonymously, asUserID, ratingTime);
  }
  
  /**
   * Forwards removeNames, addSettingNames and addSettingDescriptions as three independent arrays.
   * No length relation is checked here.
   */
  public com.ibm.ram.repository.web.ws.core.v711.AssetAttributeSO updateAttribute(java.lang.String attributeURI, java.lang.String name, java.lang.String description, java.lang.String attributeType, java.lang.String configuration, boolean isSingleSetting, java.lang.String[] removeNames, java.lang.String[] addSettingNames, java.lang.String[] addSettingDescriptions) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateAttribute(attributeURI, name, description, attributeType, configuration, isSingleSetting, removeNames, addSettingNames, addSettingDescriptions);
  }
  
  /**
   * Takes no arguments and returns the stub's attribute array by reference.
   */
  public com.ibm.ram.repository.web.ws.core.v711.AssetAttributeSO[] getAllAttributes() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAllAttributes();
  }
  
  /**
   * Same first six fields as updateUser, but without the community arrays. The result is the
   * stub's UserInformation.
   */
  public com.ibm.ram.repository.web.ws.core.v711.UserInformation registerUser(java.lang.String userID, java.lang.String name, java.lang.String phone, java.lang.String email, int emailFormat, int subscriptionFrequency) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.registerUser(userID, name, phone, email, emailFormat, subscriptionFrequency);
  }
  
  /**
   * Takes no arguments. Whichever user the stub resolves is returned unchanged.
   */
  public com.ibm.ram.repository.web.ws.core.v711.UserInformation getUser() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getUser();
  }
  
  /**
   * Forwards moveAssetsToCommunityID alongside the IDs to delete and returns the stub's int array.
   */
  public int[] deleteCommunities(int[] communityIDs, int moveAssetsToCommunityID) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.deleteCommunities(communityIDs, moveAssetsToCommunityID);
  }
  
  /**
   * Takes no arguments. It returns a CommunityInformation array, like getCreateGroups and
   * getMemberGroups.
   */
  public com.ibm.ram.repository.web.ws.core.v711.CommunityInformation[] getAdminGroups() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAdminGroups();
  }
  
  /**
   * Forwards name, description and adminUIDs and returns the stub's CommunitySO reference.
   */
  public com.ibm.ram.repository.web.ws.core.v711.CommunitySO createCommunity(java.lang.String name, java.lang.String description, java.lang.String[] adminUIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createCommunity(name, description, adminUIDs);
  }
  
  /**
   * AssetIdentification form of deleteAssetTags, with tagLabels still a single String.
   */
  public void deleteAssetTagsByID(com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset, java.lang.String tagLabels) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteAssetTagsByID(asset, tagLabels);
  }
  
  /**
   * String-identified form of requestAssetAccessByID, with assetID and assetVersion placed before
   * the comments.
   */
  public com.ibm.ram.repository.web.ws.core.v711.TaskSO requestAssetAccess(java.lang.String assetID, java.lang.String assetVersion, java.lang.String additionalComments, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.requestAssetAccess(assetID, assetVersion, additionalComments, language);
  }
  
  /**
   * Takes no arguments and returns the stub's CommunityInformation array as-is.
   */
  public com.ibm.ram.repository.web.ws.core.v711.CommunityInformation[] getMemberGroups() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getMemberGroups();
  }
  
  /**
   * The parameter is a String array despite its singular name. It is forwarded by reference.
   */
  public java.lang.String[] deleteAttributes(java.lang.String[] attributeURI) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.deleteAttributes(attributeURI);
  }
  
  /**
   * String-identified form of changeAssetStateByID, with newState and force passed through
   * unchanged.
   */
  public java.lang.String[] changeAssetState(java.lang.String assetID, java.lang.String assetVersion, java.lang.String newState, boolean force) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.AssetLockedException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.changeAssetState(assetID, assetVersion, newState, force);
  }
  
  /**
   * String-identified form of deleteAssetByID. Nothing is returned.
   */
  public void deleteAsset(java.lang.String assetID, java.lang.String assetVersion) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.deleteAsset(assetID, assetVersion);
  }
  
  /**
   * Shares its arguments with searchForUsers but returns a plain UserInformation array.
   */
  public com.ibm.ram.repository.web.ws.core.v711.UserInformation[] searchUsers(java.lang.String userQuery, boolean searchUnregisteredUsers, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.searchUsers(userQuery, searchUnregisteredUsers, language);
  }
  
  /**
   * String-identified form of changeAssetOwnersByID. The newOwners array is forwarded by
   * reference.
   */
  public void changeAssetOwners(java.lang.String assetID, java.lang.String assetVersion, com.ibm.ram.repository.web.ws.core.v711.UserInformation[] newOwners) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.AssetLockedException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.changeAssetOwners(assetID, assetVersion, newOwners);
  }
  
  /**
   * Forwards communityIDs and both include flags unchanged and returns the stub's CommunitySO
   * array.
   */
  public com.ibm.ram.repository.web.ws.core.v711.CommunitySO[] getCommunities(int[] communityIDs, boolean includeUserInformation, boolean includeRoleInformation) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getCommunities(communityIDs, includeUserInformation, includeRoleInformation);
  }
  
  /**
   * Forwards index, maxResults and searchFlags without validation, so paging values such as a
   * negative index reach the stub unchanged. InvalidQueryException arrives only from the stub.
   */
  public com.ibm.ram.repository.web.ws.core.v711.SearchResultSO search(java.lang.String[] queries, com.ibm.ram.repository.web.ws.core.v711.FacetSelectionSO[] facetSelections, boolean sortAscending, java.lang.String sortVariable, int index, int maxResults, int searchFlags, boolean recordSearch, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.InvalidQueryException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.search(queries, facetSelections, sortAscending, sortVariable, index, maxResults, searchFlags, recordSearch, language);
  }
  
  /**
   * Same trailing arguments as createRole, but keyed by roleID instead of a community ID.
   */
  public com.ibm.ram.repository.web.ws.core.v711.RoleSO updateRole(int roleID, java.lang.String name, java.lang.String description, int[] entitlementIDs, java.lang.String testData, int roleType) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.ResourceGroupNotFoundException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.updateRole(roleID, name, description, entitlementIDs, testData, roleType);
  }
  
  /**
   * Sends uris and uriCommunityIDs as separate arrays with no length check, together with the
   * force flag.
   */
  public java.lang.String[] deleteCategorySchemas(java.lang.String[] uris, int[] uriCommunityIDs, boolean force) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.deleteCategorySchemas(uris, uriCommunityIDs, force);
  }
  
  /**
   * Takes no arguments. Each call goes to the stub, so values from repeated calls are not cached
   * or compared here.
   */
  public java.lang.String getUniqueID() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getUniqueID();
  }
  
  /**
   * Forwards roleIDs and returns whatever int array the stub gives back.
   */
  public int[] deleteRoles(int[] roleIDs) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.deleteRoles(roleIDs);
  }
  
  /**
   * Takes no arguments and returns the stub's AssetTypeSO array without caching it.
   */
  public com.ibm.ram.repository.web.ws.core.v711.AssetTypeSO[] getAllAssetTypes() throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAllAssetTypes();
  }
  
  /**
   * AssetIdentification-array form of getAssetPermissions. The array is forwarded by reference.
   */
  public com.ibm.ram.repository.web.ws.core.v711.AssetPermissionSO[] getAssetPermissionsByID(com.ibm.ram.repository.web.ws.core.v711.AssetIdentification[] assets) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getAssetPermissionsByID(assets);
  }
  
  /**
   * AssetIdentification form of createAssetSubscription. subscriptionName passes through
   * unchecked.
   */
  public void createAssetSubscriptionByID(com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset, java.lang.String subscriptionName) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    rAM1.createAssetSubscriptionByID(asset, subscriptionName);
  }
  
  /**
   * AssetIdentification form of getActivities. The time range is not ordered or validated here.
   */
  public com.ibm.ram.repository.web.ws.core.v711.ActivitySO[] getActivitiesByID(long fromTimeStamp, long toTimeStamp, com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset, int[] activityTypes, java.lang.String language) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.getActivitiesByID(fromTimeStamp, toTimeStamp, asset, activityTypes, language);
  }
  
  /**
   * AssetIdentification form of createDiscussionForum. creationTimestamp and asUserID come only
   * from the caller.
   */
  public com.ibm.ram.repository.web.ws.core.v711.Forum createDiscussionForumByID(com.ibm.ram.repository.web.ws.core.v711.AssetIdentification asset, java.lang.String title, java.lang.String description, java.lang.String asUserID, long creationTimestamp) throws java.rmi.RemoteException, com.ibm.ram.repository.web.ws.core.v711.AssetNotFoundException, com.ibm.ram.repository.web.ws.core.v711.EntitlementException, com.ibm.ram.repository.web.ws.core.v711.RAMException{
    if (rAM1 == null)
      _initRAM1Proxy();
    return rAM1.createDiscussionForumByID(asset, title, description, asUserID, creationTimestamp);
  }
  
  
}
