package com.ibm.ram.internal.client.util;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetAttribute;
import com.ibm.ram.client.RAMAssetQueryBuilder;
import com.ibm.ram.client.RAMAssetTag;
import com.ibm.ram.client.RAMAssetType;
import com.ibm.ram.client.RAMCategory;
import com.ibm.ram.client.RAMCategorySchema;
import com.ibm.ram.client.RAMCommunity;
import com.ibm.ram.client.RAMForum;
import com.ibm.ram.client.RAMPost;
import com.ibm.ram.client.RAMRelationship;
import com.ibm.ram.client.RAMRelationshipType;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.client.RAMTopic;
import com.ibm.ram.client.RAMUser;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.AssetFeedback;
import com.ibm.ram.common.data.AssetSearchResult;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.Category;
import com.ibm.ram.common.data.CategorySchema;
import com.ibm.ram.common.data.Forum;
import com.ibm.ram.common.data.Post;
import com.ibm.ram.common.data.Relationship;
import com.ibm.ram.common.data.SearchQuery;
import com.ibm.ram.common.data.SearchResult;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.common.data.Topic;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.RAMMappings;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.common.util.Utilities;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Utilities for dealing with {@link RAMAsset RAMAssets} and related objects.
 */
public class AssetUtil implements AssetConstants {
    private static final Logger logger = Logger.getLogger(AssetUtil.class.getName());

	/**
	 * Create a list of the items in the array.
	 * 
	 * @param array
	 *            the array to create the list from
	 * @return a new array list containing all items in the array
	 */
	public static <T> List<T> createList(T[] array) {
		// A null array gives an empty list, never null, so callers can iterate the result without
		// a check.
		if (array == null)
			return new ArrayList<T>();

		List<T> ret = new ArrayList<T>(array.length);

		for (int i = 0; i < array.length; i++)
			ret.add(array[i]);

		return ret;
	}

	/**
	 * Fetches a {@link SubCategory} from a full path of a {@link SubCategory}. This is
	 * the path of a categorization used as an intuitive way to querying for
	 * assets that use the given categorization.
	 * 
	 * @param session
	 *            the session to look the {@link SubCategory} up in
	 * @param fullPath
	 *            the full path of the {@link SubCategory} seperated by "/"
	 * @return the {@link SubCategory} specified by the full path or null if there
	 *         was none
	 */
	public static SubCategory fetchSubCategory(RAMSession session, String fullPath) {
		// The path splits as schema, category, then the rest, which is handed whole to the
		// category. For "S/C/a/b" that gives schema "S", category "C" and rest "a/b". A path with
		// fewer than two slashes returns null.
		if (fullPath != null && fullPath.indexOf("/") != -1) {
			String schemaName = fullPath.substring(0, fullPath.indexOf("/"));
			if (fullPath.indexOf("/", schemaName.length() + 1) == -1) {
				return null;
			}
			String categoryName = fullPath.substring(schemaName.length() + 1, fullPath.indexOf("/", schemaName.length() + 1));
			if (fullPath.length() < schemaName.length() + categoryName.length() + 2) {
				return null;
			}
			String rest = fullPath.substring(schemaName.length() + categoryName.length() + 2);
			RAMCategorySchema schema = null;
			RAMCategory category = null;

			schema = session.getCategorySchema(schemaName);
			if (schema == null) {
				return null;
			}

			category = (RAMCategory) schema.getCategory(categoryName);
			if (category == null) {
				return null;
			}

			return category.getSubCategory(rest);
		}
		return null;
	}

    /**
	 * Creates an asset in the target session and transfers the information of the source asset to it.
	 * 
	 * @param targetSession
	 * @param sourceAsset
	 * @param mappings
	 * @param logErrors
	 * @param monitor
	 * @return the created target asset
	 * @throws RAMRuntimeException
	 */
    public static RAMAsset portAssetInfo(RAMSession targetSession, Asset sourceAsset, RAMMappings mappings, boolean logErrors, IProgressMonitor monitor) throws RAMRuntimeException {
        RAMAsset targetAsset = null;
        
        // The 200 units are split evenly: 100 for creating the target asset and 100 for the nested
        // info port.
        monitor.beginTask("Port Asset", 200);

        // When cancelled before anything is created, this returns null rather than an asset.
        if(monitor.isCanceled()) return targetAsset;

        // create a target to return that is the correct asset type
        try {
        	String GUID = sourceAsset.getIdentification().getGUID();
        	String version = sourceAsset.getIdentification().getVersion();
        	
        	String sourceKey = RAMMappings.createSessionKey(GUID, version);
        	// A mapped entry replaces the source GUID and version, so the target is created under
        	// the mapped identity.
        	String targetKey = (String) mappings.getAssetMappings().get(sourceKey);
        	if(targetKey != null){
        		String[] targetGUIDVersion = RAMMappings.getGUIDAndVersionFromSessionKey(targetKey);
            	GUID = targetGUIDVersion[0];
            	version = targetGUIDVersion[1];
        	}
        
        	RAMStatusMonitor monitor2 = new RAMStatusMonitor(monitor, 100);
            targetAsset = targetSession.createAsset(sourceAsset, GUID, version, monitor2);
            
        }catch(RAMRuntimeException e) {
        	// The assignment inside the try only happens when createAsset returns, so this branch
        	// always falls back to a bare asset. It uses the unmapped source GUID and version and
        	// copies only the name. The nested port below then fills in the rest.
        	if(targetAsset == null){
        		targetAsset = targetSession.createAsset(sourceAsset.getIdentification().getGUID(), sourceAsset.getIdentification().getVersion());
        	}
			targetAsset.setName(sourceAsset.getName());
		}
        RAMStatusMonitor monitor2 = new RAMStatusMonitor(monitor, 100);
        portAssetInfo(targetAsset, sourceAsset, mappings, logErrors, monitor2);
        
        return targetAsset;
    }

	/**
	 * transfers information from the source asset to the target asset
	 * 
	 * @param targetAsset
	 * @param sourceAsset
	 * @param monitor
	 * @throws RAMRuntimeException
	 */
	public static void portAssetInfo(RAMAsset targetAsset, Asset sourceAsset, RAMMappings mappings, boolean logErrors, IProgressMonitor monitor) throws RAMRuntimeException {

    	String message = MessageFormat.format(ClientMessages.getString("AssetUtil.PORT_ASSET_INFO"), sourceAsset.getName()); //$NON-NLS-1$
    	// The worked() amounts in this method add up to exactly 100 (20+10+10+15+15+10+5+5+10).
    	// Each step's share changes if any amount changes. A cancelled run returns without calling
    	// done().
    	monitor.beginTask(message, 100);

    	RAMSession targetSession = targetAsset.getSession();

		if(monitor.isCanceled()) return;
		
		monitor.worked(20);
		/* PORT THE COMMUNITY */
		if (sourceAsset.getCommunityName() != null) {
			String communityName = sourceAsset.getCommunityName();
			
			// if the community name was mapped in the asset mapping, use the mapped name;
			if(mappings.getCommunityNameMappings().containsKey(communityName)){
				String mappedName = (String)mappings.getCommunityNameMappings().get(communityName);
				if(mappedName != null){
					communityName = mappedName;
				}
			}
			
			// Names marked invalid are not looked up again, so a missing community costs one
			// lookup per mappings object, not one per asset.
			if (!mappings.isInvalidCommunity(communityName)) {
				// if we have not determined this community is invalid
				RAMCommunity community = targetSession.getCommunity(communityName);
				if (community != null) {
					// the community was found in the target session
					// if it was not mapped, it should be in the target session
					// and we assume it is valid
					targetAsset.setCommunityName(communityName);
				}
				else {
					// Once the name is marked invalid, the target keeps whatever community it
					// already had. It is not cleared.
					mappings.setCommunityIsInvalid(communityName, true);
				}
			}
			
			if(!mappings.isInvalidCommunity(communityName)) {
				// only set the community if it was valid
				targetAsset.setCommunityName(communityName);
			}
		}
		else {
			targetAsset.setCommunityName(null);
		}

		if(monitor.isCanceled()) return;
		monitor.worked(10);
		/* PORT THE TYPE */
		if (sourceAsset.getAssetType() != null) {
			String uri = sourceAsset.getAssetType().getURI();
			boolean done = false;
			// 1. try to find the asset type by URI then by name
			if (uri != null) {
				// The URI is tried first. The same name-mapping table is keyed both by URI here
				// and by type name below.
				RAMAssetType assetType = targetSession.getAssetTypeByURI(uri);
				if(assetType != null) {
					targetAsset.setAssetType(assetType);
					done = true;
				}
				else {
					// could not find the asset type by URI, check mappings by URI
					if(mappings.getAssetTypeNameMappings().containsKey(uri)) {
						String mappedName = (String)mappings.getAssetTypeNameMappings().get(uri);
						if(mappedName != null) {
							// A URI mapping sets the type name without checking that the type
							// exists in the target session.
							targetAsset.setTypeName(mappedName);
							done = true;
						} 
					}
				}
			}
			if(!done) {
				// URI will not always be set
				String assetTypeName = sourceAsset.getAssetType().getName();
				
				if (mappings.getAssetTypeNameMappings().containsKey(assetTypeName)) {
					// if we mapped the name from the source instance to the target instance, try to use the mapped name
					String mappedName = (String) mappings.getAssetTypeNameMappings().get(assetTypeName);
					if (mappedName != null) {
						assetTypeName = mappedName;
					}
				}
				// dont try to set the type if we already know it is invalid
				if (!mappings.isInvalidAssetType(assetTypeName)) {
					RAMAssetType type = targetSession.getAssetType(assetTypeName);
					// if there is a type with this name in the target sesion, then we assume it is valid
					if (type != null) {
						targetAsset.setTypeName(assetTypeName);
					}
					else {
						// the type does not exist in the target session, mark it invalid
						mappings.setAssetTypeIsInvalid(assetTypeName, true);
						targetAsset.setAssetType(null);
					}
				}	
			}
		}
		else {
			targetAsset.setAssetType(null);
		}

		if(monitor.isCanceled()) return;
		monitor.worked(10);
		/* PORT THE CATEGORIES */
		portAssetCategories(sourceAsset, mappings, targetAsset, logErrors);

		if(monitor.isCanceled()) return;
		monitor.worked(15);
		/* PORT THE ASSET ATTRIBUTES */
		portAssetAttributes(sourceAsset, mappings, targetAsset, logErrors);

		if(monitor.isCanceled()) return;
		monitor.worked(15);

		/* PORT (SET) THE OWNERS */
		UserInformation[] sourceOwners = sourceAsset.getOwners();
		if (sourceOwners != null) {
			// Each slot lines up with the source owner at the same index. An unknown user falls
			// back to the logged-in user. An exception leaves that slot null in the array passed
			// to setOwners.
			RAMUser[] targetOwners = new RAMUser[sourceOwners.length];
			for (int i = 0; i < sourceOwners.length; i++) {
				try {
					String ownerId = sourceOwners[i].getUid();
					
					if(mappings.getUserIdMappings().containsKey(ownerId)){
						String mappedId = (String)mappings.getUserIdMappings().get(ownerId);
						if(mappedId != null){
							ownerId = mappedId;
						}
					}

					RAMUser targetUser = targetAsset.getSession().getUser(ownerId);
					if (targetUser == null) {
						String message2 = MessageFormat.format(ClientMessages.getString("AssetUtil.USER_NOT_FOUND"), sourceOwners[i]);  //$NON-NLS-1$
						logger.warn(message2);
						targetOwners[i] = targetAsset.getSession().getUser();
					}
					else {
						targetOwners[i] = targetUser;
					}
				} catch (Exception e) {
					logger.warn(e.getLocalizedMessage(), e);
				}
			}
			targetAsset.setOwners(targetOwners);
		}
		else {
			// default the owner as the logged in user
			RAMUser[] targetOwners = new RAMUser[] {targetAsset.getSession().getUser() };
			targetAsset.setOwners(targetOwners);
		}

		if(monitor.isCanceled()) return;
		monitor.worked(10);
		/* PORT THE FORUMS */
		Forum[] sourceForums = sourceAsset.getForums();
		if (sourceForums != null) {
			for (int i = 0; i < sourceForums.length; i++) {
				boolean exists = false;
				// check to make sure the forum hasnt been created yet
				Forum[] targetForums = targetAsset.getForums();
				for (int j = 0; j < targetForums.length; j++) {
					if (sourceForums[i].getTitle().equals(targetForums[j].getTitle())) {
						exists = true;
						break;
					}
				}
				if (!exists) {
					// create the forum
					Forum sourceForum = sourceForums[i];
					RAMForum newForum = targetAsset.createForum(sourceForum.getTitle(), sourceForum.getDescription());
					newForum.setSubmissionDate(sourceForum.getSubmissionDate());
					String submitterid = sourceForum.getSubmitter().getUid();
					
					if(mappings.getUserIdMappings().containsKey(submitterid)){
						String mappedId = (String)mappings.getUserIdMappings().get(submitterid);
						if(mappedId != null){
							submitterid = mappedId;
						}
					}
					
					RAMUser targetUser = targetAsset.getSession().getUser(submitterid);
					
					if(targetUser == null){
						String message2 = MessageFormat.format(ClientMessages.getString("AssetUtil.USER_NOT_FOUND"), sourceForum.getSubmitter());  //$NON-NLS-1$
						logger.warn(message2);
						newForum.setSubmitter(targetAsset.getSession().getUser());
					}else{
						newForum.setSubmitter(targetUser);	
					}
						
					// create the topics
					Topic[] sourceTopics = sourceForum.getTopics();
					// Topics and posts are not deduplicated. Each is created fresh under the new
					// forum, with the same user mapping and logged-in-user fallback as the forum
					// submitter.
					for (int j = 0; j < sourceTopics.length; j++) {
						Topic sourceTopic = sourceTopics[j];
						RAMTopic newTopic = newForum.createTopic(sourceTopic.getTitle(), sourceTopic.getDescription());
						newTopic.setSubmissionDate(sourceTopic.getSubmissionDate());
						submitterid = sourceTopic.getSubmitter().getUid();
						if(mappings.getUserIdMappings().containsKey(submitterid)){
							String mappedId = (String)mappings.getUserIdMappings().get(submitterid);
							if(mappedId != null){
								submitterid = mappedId;
							}
						}
						
						targetUser = targetAsset.getSession().getUser(submitterid);
						
						if(targetUser == null){
							String message2 = MessageFormat.format(ClientMessages.getString("AssetUtil.USER_NOT_FOUND"), sourceTopic.getSubmitter());  //$NON-NLS-1$
							logger.warn(message2);
							newTopic.setSubmitter(targetAsset.getSession().getUser());
						}else{
							newTopic.setSubmitter(targetUser);
						}
						// create the posts
						Post[] sourcePosts = sourceTopic.getPosts();
						for (int k = 0; k < sourcePosts.length; k++) {
							Post sourcePost = sourcePosts[k];
							RAMPost newPost = newTopic.createPost(sourcePost.getTitle(), sourcePost.getDescription());
							newPost.setSubmissionDate(sourcePost.getSubmissionDate());
							submitterid = sourcePost.getSubmitter().getUid();
							if( mappings.getUserIdMappings().containsKey(submitterid)){
								String mappedId = (String)mappings.getUserIdMappings().get(submitterid);
								if(mappedId != null){
									submitterid = mappedId;
								}
							}
							
							targetUser = targetAsset.getSession().getUser(submitterid);
							
							if(targetUser == null){
								String message2 = MessageFormat.format(ClientMessages.getString("AssetUtil.USER_NOT_FOUND"), sourcePost.getSubmitter());  //$NON-NLS-1$
								logger.warn(message2);
								newPost.setSubmitter(targetAsset.getSession().getUser());
							}else{
								newPost.setSubmitter(targetUser);		
							}
						}
					}
				}
			}
		}

		if(monitor.isCanceled()) return;
		monitor.worked(5);

        /* PORT THE RATINGS */
        AssetFeedback[] feedback =
            (sourceAsset.getRatings() != null &&
             sourceAsset.getRatings().getFeedback() != null) ?
             sourceAsset.getRatings().getFeedback()
                 : new AssetFeedback[0];

        // replaces the feedback of the target with the feedback of the source
        targetAsset.getRatings().setFeedback(feedback);

		if(monitor.isCanceled()) return;
		monitor.worked(5);

		/* PORT THE MISC INFORMATION */
		targetAsset.setDescription(sourceAsset.getDescription());
		targetAsset.setShortDescription(sourceAsset.getShortDescription());

		// Times are copied only when present, so a null source time keeps the target's value. The
		// descriptions above are copied even when null.
		if (sourceAsset.getUsageTime() != null) {
			targetAsset.setUsageTime(sourceAsset.getUsageTime());
		}
		if (sourceAsset.getCreationTime() != null) {
			targetAsset.setCreationTime(sourceAsset.getCreationTime());
		}
		
		/* PORT THE TAGS */
        AssetTag[] sourceTags = sourceAsset.getTags();
        if(sourceTags != null && sourceTags.length > 0) {
        	String message2 = MessageFormat.format(ClientMessages.getString("AssetUtil.PORT_ASSETS_TAGS"), sourceAsset);
        	monitor.subTask(message2); 
        	for(int i = 0; i < sourceTags.length; i++) {
        		// One tag string can yield several target tags, and each of them gets the source
        		// owner. The owner is set only when it differs from the session user, since a tag
        		// added here already belongs to that user.
        		RAMAssetTag[] tags = targetAsset.addTags(sourceTags[i].getTag());
        		// set the owner
        		if(sourceTags[i].getOwner() != null && !targetSession.getUser().getUid().equals(sourceTags[i].getOwner().getUid())) {
	        		for(int j = 0; j < tags.length; j++) {
	        			tags[j].setOwner(sourceTags[i].getOwner());
	        		}
        		}
        	}
        }
        
		if(monitor.isCanceled()) return;
		monitor.worked(10);
		
        monitor.done();
	}

    /**
     * The walk is depth-first, with a parent ahead of its descendants. A set parent and its set
     * children are all collected. children must not be null; only deeper levels are null-checked.
     */
    private static void findSetSubCategories( SubCategory[] children, List setList) {
        for(int i = 0; i < children.length; i++) {
            if(children[i].isSet()) {
               setList.add(children[i]);
            }
            SubCategory[] grandChildren = children[i].getSubCategories();
            if(grandChildren != null && grandChildren.length > 0) {
                findSetSubCategories(grandChildren, setList);
            }
        }
    }

    private static String[] fetchVersions(RAMAsset asset, String versionPattern) throws RAMRuntimeException {
        RAMAssetQueryBuilder queryBuilder = new RAMAssetQueryBuilder(asset.getSession());
        // The GUID is escaped because it goes into a Lucene query, while the version pattern is
        // passed through so that "*" still works as a wildcard.
        queryBuilder.addQueryField(queryBuilder.QUERY_FIELD_GUID, SearchQuery.escapeLuceneCharacters(asset.getIdentification().getGUID()));
        String versionField = queryBuilder.createQueryFieldText(queryBuilder.QUERY_FIELD_VERSION, versionPattern);
        queryBuilder.addQueryTextField(versionField);
        queryBuilder.setSortByField(queryBuilder.SORT_BY_FIELD_VERSION);
        queryBuilder.setSortAscending(false);
        SearchResult result = asset.getSession().getAssets(queryBuilder);
        AssetSearchResult[] assets = result.getAssetSearchResults();
        String[] ret = new String[assets.length];
        for(int i = 0; i < assets.length; i++) {
            ret[i] = ((RAMAsset)assets[i].getAsset()).getIdentification().getVersion();
        }
        if(assets != null && assets.length > 0) {
            // sort the versions, latest first
            Arrays.sort(ret, new Comparator() {
               public int compare(Object o1, Object o2){
                   String v1 = ((String)o1);
                   String v2 = ((String)o2);
                   return Utilities.compareVersions(v2, v1);
               }
            });
        }
        return ret;
    }

    /**
     * This suggests the next version after the latest existing one that matches the pattern. A
     * null pattern means "*".
     */
    public static String createVersionSuggestion(RAMAsset asset, String versionPattern) {
        String GUID = asset.getIdentification().getGUID();
        if(versionPattern == null) {
            versionPattern = "*";
        }
        String version = null;
        if(GUID == null){
            // An asset without a GUID has no stored versions to query, so it starts at "1.0".
            version = "1.0";
        }else{
            String[] versions = fetchVersions(asset, versionPattern);
            if( versions.length == 0 || versions[0] == null || versions[0].length() == 0) {
                if(versionPattern.equals("*")) {
                    version = "1.0";
                }else {
                    // With no match, the pattern's wildcards become zeros. For example, "2.*"
                    // gives "2.0".
                    version = versionPattern.replaceAll("\\*", "0");

                }
            }else {
                version = versions[0];
                int length = version.length();
                int lastDotIndex = version.lastIndexOf(".");
                char curChar = version.charAt(length - 1);
                // A version that ends in a non-digit gets "1" appended. For example, "1.0a"
                // becomes "1.0a1".
                if(!Character.isDigit(curChar)) {
                    version = version + "1";
                }else  {
                    if(lastDotIndex != -1) {
                        // This scans back from the last character over the digits after the last
                        // dot. index ends at the first digit of that run. For "1.2-3" the scan
                        // stops at '-', so "1.2-4" is suggested.
                        int pointer = length - 1;
                        int index = length -1;
                        while(pointer > lastDotIndex) {
                            pointer --;
                            curChar = version.charAt(pointer);
                            if(!Character.isDigit(curChar)) {
                                // we have the index
                                break;
                            }else {
                                index = pointer;
                            }
                        }
                        String lastNumber = version.substring(index);
                        // The run is parsed as a number, so leading zeros drop and carries widen
                        // it: "1.09" becomes "1.10" and "1.2.99" becomes "1.2.100". A run longer
                        // than long can hold makes parseLong throw NumberFormatException.
                        long number = Long.parseLong(lastNumber);
                        number ++;
                        if(index == 0) {
                            version = Long.toString(number);
                        }else {
                            version = version.substring(0, index) + Long.toString(number);
                        }
                    }else {
                        // A bare number with no dot gains a minor part. For example, "3" becomes
                        // "3.1".
                        version += ".1";
                    }
                }
            }
        }
        if(version != null) {
            version = version.trim();
        }
        return version;
    }
    
    /**
     * Categorizes the target asset with the set categorizations of the source asset.
     */
    public static void portAssetCategories(Asset sourceAsset, RAMMappings mappings, RAMAsset targetAsset, boolean logErrors) {
    	RAMSession targetSession = targetAsset.getSession(); 
		CategorySchema[] schemas = sourceAsset.getCategorySchemas();
		if (schemas != null) {
			for (int i = 0; i < schemas.length; i++) {
				// port information for each categorySchema
				Category[] categories = schemas[i].getCategories();
				for (int j = 0; j < categories.length; j++) {
					// port information for each category
					List categorizationsList = new ArrayList();
					SubCategory[] children = categories[j].getSubCategories();
					findSetSubCategories(children, categorizationsList);
					SubCategory[] categorizations = (SubCategory[]) categorizationsList.toArray(new SubCategory[categorizationsList.size()]);
					// port information for each categorization

					for (int k = 0; k < categorizations.length; k++) {
						try {
							SubCategory subCategory = categorizations[k];
							String fullPath = subCategory.getFullPath();
                            
							// set the full path to be the mapped path, if it has been mapped
							if(mappings.getCategorizationMappings().containsKey(fullPath)){
								String mappedName = (String) mappings.getCategorizationMappings().get(fullPath);
								if(mappedName != null){
									fullPath = mappedName;
								}
							}
							
							// if we havent decided that this is an invalid mapping
							if(!mappings.isInvalidCategorization(fullPath)) {
								SubCategory targetSubCategory = fetchSubCategory(targetSession, fullPath);
								if (targetSubCategory == null) {
									String message = MessageFormat.format(ClientMessages.getString("AssetUtil.CATEGORY_NOT_FOUND"), categorizations[k]); //$NON-NLS-1$
									// logErrors only controls logging. The path is marked invalid
									// either way, so later assets skip it silently.
									if(logErrors) logger.error(message);
									mappings.setCategorizationIsInvalid(fullPath, true);
								}
								else {
									// add the categorized data to the target
									targetAsset.categorize(targetSubCategory);
								}
							}
							
						}
						catch (Exception e) {
							// A failure on one categorization is swallowed, so the remaining
							// categorizations of this asset are still ported.
							if(logErrors) logger.error(e.getLocalizedMessage(), e);
						}
					}
				}
			}
		}
    }
    
    /**
     * Copies the attribute values of the source asset to the matching attributes of the target asset.
     */
    public static void portAssetAttributes(Asset sourceAsset, RAMMappings mappings, RAMAsset targetAsset, boolean logError) {
    	// port information for each assetAttribute
		AssetAttribute[] attributes = sourceAsset.getAssetAttributes();
		if (attributes != null) {
			for (int i = 0; i < attributes.length; i++) {
                try {
					AssetAttribute attribute = attributes[i];
					String attributeName = attribute.getName();
					// set the attribute name to be the mapped name, if it has been mapped
					if(mappings.getAssetAttributeNameMappings().containsKey(attributeName)){
						String mappedName = (String) mappings.getAssetAttributeNameMappings().get(attributeName);
						if(mappedName != null){
							attributeName = mappedName;
						}
					}
					
					// try and fetch the attribute
					if(!mappings.isInvalidAssetAttribute(attributeName)) {
						// The attribute is looked up under the mapped name, but the value keys
						// below use the source attribute name.
						AssetAttribute targetAttribute = targetAsset.getAssetAttribute(attributeName);
						if (targetAttribute == null) {
							String message = MessageFormat.format(ClientMessages.getString("AssetUtil.ATTRIBUTE_NOT_FOUND"), attributeName); //$NON-NLS-1$
							if(logError) logger.error(message);
							mappings.setAssetAttributeIsInvalid(attributeName, true);
						}
						else {
							String[] values = attribute.getValues();
							if(values != null){
								for (int j = 0; j < values.length; j++){
									// set the target values to be those of the mapping
									String key = createAssetAttributeValueKey(attribute.getName(), values[j]);
									if(mappings.getAssetAttributeValueMappings().containsKey(key)){
										// The mapped value is written back into the array from
										// getValues before setValues. Unlike the name mappings, a
										// key mapped to null does put null into the values.
										values[j] = (String)mappings.getAssetAttributeValueMappings().get(key);
									}
								}
								((RAMAssetAttribute) targetAttribute).setValues(values);
							}
						}
					}
				}
				catch (Exception e) {
					if(logError) logger.error(e.getLocalizedMessage(), e);
				}
			}
		}
    }
    
    /**
     * The key joins the name and the value with "="; for example, "Size" and "Large" give
     * "Size=Large".
     */
    public static String createAssetAttributeValueKey(String sourceAttributeName, String sourceAttributeValue){
    	return sourceAttributeName + "=" + sourceAttributeValue;
    }
    
	/**
	 * copy all the relationships of the sourceAsset to the targetAsset
	 * 
	 * @param targetAsset
	 * @param sourceAsset
	 * @param mappings
	 * @param monitor
	 * @param logError
	 * @throws RAMRuntimeException
	 */
    public static void portAssetRelationships(RAMAsset targetAsset, Asset sourceAsset, RAMMappings mappings, IProgressMonitor monitor, boolean logError)
            throws RAMRuntimeException {
        String message = null;
        Relationship[] relationships = null;
        RAMSession targetSession = targetAsset.getSession();
        if(!monitor.isCanceled()) {
            relationships = sourceAsset.getRelationships();
            if (relationships != null && relationships.length >0){
                // Every relationship gets 100 units, including skipped ones, so the bar reaches
                // the total unless the loop is cancelled. Cancellation is checked before each
                // relationship.
                monitor.beginTask("", relationships.length * 100);
                for (int i = 0; !monitor.isCanceled() && i < relationships.length; i++) {
                    // if user has asked to have related assets ported over check to see if we can fetch child asset, just to give a warning
                    if(mappings.isFollowRelatedAssets() && relationships[i] instanceof RAMRelationship){
                        // This fetch only produces a warning when the related asset cannot be
                        // read. The relationship is still processed below.
                        try {
                            ((RAMRelationship)relationships[i]).getChildAsset();
                        } catch (RAMRuntimeException e) {
                            message = MessageFormat.format(ClientMessages.getString("AssetUtil.COULD_NOT_FETCH_RELAEDTED_ASSET"), relationships[i].getChildAssetGUID(), relationships[i].getChildAssetVersion(), sourceAsset); //$NON-NLS-1$
                            logger.warn(message, e);
                        }
                    }
                    
                    String GUID = relationships[i].getChildAssetGUID();
                    String version = relationships[i].getChildAssetVersion();
                    
                    // skip assets that were flagged as invalid
                    if(!mappings.isInvalidAsset(GUID, version)){
                    	String relationTypeName = relationships[i].getRelationshipTypeName();

                    	// if we mapped the type name in the asset mapping, use the mapped name;
                    	if(mappings.getRelationshipTypeNameMappings().containsKey(relationTypeName)){
                    		String mappedName = (String)mappings.getRelationshipTypeNameMappings().get(relationTypeName);
                    		if(mappedName != null){
                    			relationTypeName = mappedName;
                    		}
                    	}
                    	
                    	try{
                    		RAMRelationshipType type = targetSession.getRelationshipType(relationTypeName);
                    		if (!logError || type != null) { // log error if we cant find the relationship type
                    			try{
                    				RAMAsset relatedAsset = targetSession.getAsset(GUID, version);
                    				if(relatedAsset != null){
                    					targetAsset.addRelatedAsset(relatedAsset, type);
                    				}else{ // could not fetch the related asset
                    					if(logError && relationships[i] != null) {
                    						message = MessageFormat.format(ClientMessages.getString("AssetUtil.COULD_NOT_FETCH_RELAEDTED_ASSET"), GUID, version, sourceAsset); //$NON-NLS-1$
                    						logger.warn(message);
                    					}
                    					// mark the asset invalid
                    					mappings.setAssetIsInvalid(GUID, version, true);
                    				} 
                    			
                    			}catch(Exception e){ // could not fetch the related asset
                    				if(logError && relationships[i] != null) {
                    					message = MessageFormat.format(ClientMessages.getString("AssetUtil.COULD_NOT_FETCH_RELAEDTED_ASSET"), GUID, version, sourceAsset); //$NON-NLS-1$
                    					logger.warn(message, e);
                    				}
                    				// mark the asset invalid
                    				mappings.setAssetIsInvalid(GUID, version, true);
                    			}
                    		}else{
                    			// the type does not exist in the target session
                    			message=MessageFormat.format(ClientMessages.getString("AssetUtil.FIND_RELATIONSHIP_TYPE"), relationTypeName); //$NON-NLS-1$
                    			logger.warn(message);
                    		}
                    	}catch(Exception e){
                    		if(logError && relationships[i] != null) {
                    			message = MessageFormat.format(ClientMessages.getString("AssetUtil.COULD_NOT_FETCH_RELATIONSHIP_TYPE"), relationTypeName); //$NON-NLS-1$
                    			logger.warn(message, e);
                    		}
                    	}
                    }
                    monitor.worked(100);
                }
            }else {
                // With no relationships, a small fixed task is begun and completed, so the monitor
                // still reports full progress.
                monitor.beginTask("", 10);
                monitor.worked(10);
            }
        }
        monitor.done();
    }
    
    /**
     * target must hold at least source.length - 1 slots. Everything but index i is copied in
     * order, so [a,b,c,d] with i = 1 gives [a,c,d]. Each copy is skipped when its range is empty,
     * at i = 0 or i = last.
     */
    public static void removeIth(Object[] source, Object[] target, int i){
    	if(i>0) System.arraycopy(source, 0, target, 0, i);
    	if(i<source.length-1) System.arraycopy(source, i+1, target, i, source.length - i - 1);
    }
}
