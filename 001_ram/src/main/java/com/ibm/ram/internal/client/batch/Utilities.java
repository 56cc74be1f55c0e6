/*
 * Ports a batch of selected source assets to a target repository session and supplies name-based
 * sorts for the batch UI's lists. batchUpload makes three passes over the same BatchAsset array,
 * each covering every asset in turn: metadata, then relationships, then artifacts plus queuing for
 * upload. A single putAssets call on the target session follows the passes. The selected flag on
 * each BatchAsset is shared state between the passes: any failure clears it, so later passes skip
 * that asset. Each sort overload builds a comparator that puts null elements and null keys first
 * and then compares keys ignoring case.
 */
package com.ibm.ram.internal.client.batch;

import com.ibm.ram.client.LocalArchiveFolderArtifact;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.client.RAMSubCategory;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.AssetType;
import com.ibm.ram.common.data.CategorySchema;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.Forum;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.RAMMappings;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.client.util.AssetUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Comparator;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * Utilities for Batch operations
 */
public class Utilities
{
	/**
	 * Each per-asset failure is logged here with its stack trace, and the same exception is also
	 * appended to the status monitor.
	 */
	private static final Logger logger = Logger.getLogger(Utilities.class);
	
	/**
	 * Upload assets in a batch
	 */
	public static void batchUpload(BatchTarget target, IProgressMonitor monitor) throws RAMRuntimeException, IOException
	{
		// The 200 units are split evenly. One half goes to the three porting passes through
		// subMonitor and the other half to the final putAssets call.
		monitor.beginTask(ClientMessages.getString("Utilities.0"), 200); //$NON-NLS-1$
		RAMSession targetSession = target.getTargetSession();
		RAMMappings mappings = target.getMappings();
		
		//Create the assets
		BatchTarget.BatchAsset[] sourceAssets = target.getAssets().getAssets();
		// With no assets, the porting share and the upload share are both consumed at once.
		// putAssets still runs below unless the monitor has been canceled.
		if (sourceAssets.length == 0){
			monitor.worked(200);
		} else {		
			RAMStatusMonitor subMonitor = new RAMStatusMonitor(monitor, 100);
			// Each asset is budgeted 100 sub-units: 10 for metadata, 10 for relationships and 80
			// for artifacts. For example, 3 assets give a total of 300, and a fully selected pass
			// over them reports 30, 30 and 240.
			subMonitor.beginTask(ClientMessages.getString("Utilities.1"), 100 * sourceAssets.length); //$NON-NLS-1$
			// The cancel check is made before every asset, so cancelling stops the current pass
			// early. The remaining passes then exit immediately, and the final put is skipped.
			for (int i = 0; !monitor.isCanceled() && i < sourceAssets.length; i++)
			{
				// Unselected assets still report their 10 units, so the progress total stays
				// reachable.
				if (sourceAssets[i].isSelected())
				{
					try 
					{
						Asset sourceAsset = sourceAssets[i].getSourceAsset();
						RAMAsset targetAsset = sourceAssets[i].getTargetAsset();
						subMonitor.subTask(MessageFormat.format(ClientMessages.getString("Utilities.PORT_ASSET_METADATA"), sourceAsset)); //$NON-NLS-1$
						// The target asset is filled from the source asset through the mappings,
						// with a child monitor that takes this asset's 10 metadata units.
						AssetUtil.portAssetInfo(targetAsset, sourceAsset, mappings, true, new RAMStatusMonitor(subMonitor, 10));
					} 
					catch (Exception e) 
					{
						// A failure is recorded against this batch asset rather than aborting the
						// batch, so the other assets continue.
						subMonitor.appendStatus(sourceAssets[i], IStatus.ERROR, 1000, e.getLocalizedMessage(), e);
						logger.error(e.getLocalizedMessage(), e);
						// Clearing the selection excludes this asset from the relationship and
						// artifact passes and from being queued for upload.
						sourceAssets[i].setSelected(false);
						subMonitor.worked(10);
					}
				}
				else
				{
					subMonitor.worked(10);
				}
			}
			
			// Relationships are ported in a separate pass, so every selected asset has already
			// been through the metadata pass before any relationship is ported.
			for (int i = 0; !monitor.isCanceled() && i < sourceAssets.length; i++)
			{
				if (sourceAssets[i].isSelected())
				{
					try 
					{
						Asset sourceAsset = sourceAssets[i].getSourceAsset();
						RAMAsset targetAsset = sourceAssets[i].getTargetAsset();
						subMonitor.subTask(MessageFormat.format(ClientMessages.getString("Utilities.PORT_ASSET_RELATIONSHIPS"), sourceAsset)); //$NON-NLS-1$
						// The argument order differs from portAssetInfo: here the monitor comes
						// before the boolean flag.
						AssetUtil.portAssetRelationships(targetAsset, sourceAsset, mappings, new RAMStatusMonitor(subMonitor, 10), true);
					} 
					catch (Exception e) 
					{
						subMonitor.appendStatus(sourceAssets[i], IStatus.ERROR, 1000, e.getLocalizedMessage(), e);
						logger.error(e.getLocalizedMessage(), e);
						sourceAssets[i].setSelected(false);
						subMonitor.worked(10);						
					}
				}
				else
				{
					subMonitor.worked(10);
				}
			}
			
			// The artifact pass is the only one that queues target assets on the session, and it
			// runs only for assets that survived both earlier passes.
			for (int i = 0; !monitor.isCanceled() && i < sourceAssets.length; i++)
			{
				if (sourceAssets[i].isSelected())
				{
					try 
					{
						Asset sourceAsset = sourceAssets[i].getSourceAsset();
						RAMAsset targetAsset = sourceAssets[i].getTargetAsset();
						subMonitor.subTask(MessageFormat.format(ClientMessages.getString("Utilities.PORT_ASSET_ARTIFACTS"), sourceAsset)); //$NON-NLS-1$	
						// The constructed artifact object is not kept. The work is done by the
						// constructor itself, which takes 80 units of this asset's budget.
						new LocalArchiveFolderArtifact(targetAsset, sourceAsset, new RAMStatusMonitor(subMonitor, 80));
						// Queuing comes after the artifacts are built, so an asset whose artifact
						// step throws is never queued.
						targetSession.queueAssetForPut(targetAsset, true);
					}
					catch (Exception e)
					{
						subMonitor.appendStatus(sourceAssets[i], IStatus.ERROR, 1000, e.getLocalizedMessage(), e);
						logger.error(e.getLocalizedMessage(), e);
						sourceAssets[i].setSelected(false);
						subMonitor.worked(10);						
					}
				}
				else
				{
					// An unselected asset skips the artifact work but still reports the 80 units
					// that would have been spent on it.
					subMonitor.worked(80);
				}
			}
		}
		// On cancellation, the queued assets are not put. The remaining 100 units of the outer
		// monitor are then left unreported.
		if (!monitor.isCanceled())
		{
			// One call uploads the whole batch, using the second half of the outer monitor's 200
			// units.
			targetSession.putAssets(new RAMStatusMonitor(monitor, 100));
		}
	}
	
	/**
	 * Sort an array of Assets so that in the UI they are so ordered by name.
	 */
	public static void sort(Asset[] assets) {
		// A null or empty array is left untouched. Arrays.sort on objects is stable, so elements
		// that compare equal keep their input order.
		if (null == assets || assets.length <= 0)
			return;
		
		Comparator assetComparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				// Null elements are ordered before non-null ones.
				if (null == o1)
					return -1;
				if (null == o2)
					return 1;
				
				Asset asset1 = (Asset)o1;
				Asset asset2 = (Asset)o2;
				
				// An asset missing either its name or its version sorts ahead of a complete asset.
				if (null == asset1.getName() || null == asset1.getVersion())
					return -1;
				if (null == asset2.getName() || null == asset2.getVersion())
					return 1;
				
				// Names are matched case-sensitively here and compared ignoring case below. For
				// example, "Alpha" 2.0 and "alpha" 1.0 compare as equal and keep their input
				// order. Two "Alpha" entries, however, fall through to the version comparison.
				if (asset1.getName().equals(asset2.getName()))
					return asset1.getVersion().compareToIgnoreCase(asset2.getVersion());

				return asset1.getName().compareToIgnoreCase(asset2.getName());
			}
		};
		
		Arrays.sort(assets, assetComparator);
	}
	
	/**
	 * Sort an array of BatchAssets so that in the UI they are so ordered by name.
	 */
	public static void sort(BatchTarget.BatchAsset[] batchAssets) {
		if (null == batchAssets || batchAssets.length <= 0)
			return;
		
		Comparator assetComparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				if (null == o1)
					return -1;
				if (null == o2)
					return 1;
				
				// Batch assets are ordered by their source asset, using the same name-then-version
				// rule as the plain Asset sort above.
				Asset asset1 = ((BatchTarget.BatchAsset)o1).getSourceAsset();
				Asset asset2 = ((BatchTarget.BatchAsset)o2).getSourceAsset();
				
				if (null == asset1.getName() || null == asset1.getVersion())
					return -1;
				if (null == asset2.getName() || null == asset2.getVersion())
					return 1;
				
				if (asset1.getName().equals(asset2.getName()))
					return asset1.getVersion().compareToIgnoreCase(asset2.getVersion());

				return asset1.getName().compareToIgnoreCase(asset2.getName());
			}
		};
		
		Arrays.sort(batchAssets, assetComparator);
	}
	
	/**
	 * Sort an array of AssetTypes so that in the UI they are so ordered by name.
	 */
	public static void sort(AssetType[] assetTypes) {
		if (null == assetTypes || assetTypes.length <= 0)
			return;
		
		Comparator atComparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				if (null == o1)
					return -1;
				if (null == o2)
					return 1;
				
				String at1 = ((AssetType)o1).getName();
				String at2 = ((AssetType)o2).getName();
				
				// A type with a null name sorts before any named type. Named types then sort by
				// case-insensitive name.
				if (null == at1)
					return -1;
				if (null == at2)
					return 1;
				
				return at1.compareToIgnoreCase(at2);
			}
		};
		
		Arrays.sort(assetTypes, atComparator);
	}
	
	/**
	 * Sort an array of BatchAssetTypes so that in the UI they are so ordered by name.
	 */
	public static void sort(BatchTarget.BatchAssetType[] batchAssetTypes) {
		if (null == batchAssetTypes || batchAssetTypes.length <= 0)
			return;
		
		Comparator atComparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				if (null == o1)
					return -1;
				if (null == o2)
					return 1;
				
				// Batch asset types are keyed by the name of their source asset type.
				String at1 = ((BatchTarget.BatchAssetType)o1).getSourceAssetType().getName();
				String at2 = ((BatchTarget.BatchAssetType)o2).getSourceAssetType().getName();
				
				if (null == at1)
					return -1;
				if (null == at2)
					return 1;
				
				return at1.compareToIgnoreCase(at2);
			}
		};
		
		Arrays.sort(batchAssetTypes, atComparator);
	}

	/**
	 * Sort an array of AssetAttributes so that in the UI they are so ordered by name.
	 */
	public static void sort( AssetAttribute[] customAttributes ) {
		if (null == customAttributes || customAttributes.length <= 0)
			return;
		
		Comparator categoriesComparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				if (null == o1)
					return -1;
				if (null == o2)
					return 1;
				
				AssetAttribute customAttr1 = (AssetAttribute)o1;
				AssetAttribute customAttr2 = (AssetAttribute)o2;
				
				// Attributes without a name come first. The rest are ordered by name, ignoring
				// case.
				if (customAttr1.getName() == null)
					return -1;
				if (customAttr2.getName() == null)
					return 1;

				// Sort by Name
				return customAttr1.getName().compareToIgnoreCase(customAttr2.getName());
			}
		};
		Arrays.sort(customAttributes, categoriesComparator);	
	}
	
	/**
	 * Sort an array of Forums so that in the UI they are so ordered by name.
	 */
	public static void sort(Forum[] forums) {
		if (null == forums || forums.length <= 0)
			return;
		
		Comparator forumComparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				if (null == o1)
					return -1;
				if (null == o2)
					return 1;
				
				Forum forum1 = (Forum)o1;
				Forum forum2 = (Forum)o2;
				
				// Forums are keyed by title rather than name, and a null title sorts first.
				if (forum1.getTitle() == null)
					return -1;
				if (forum2.getTitle() == null)
					return 1;

				// Sort by Title
				return forum1.getTitle().compareToIgnoreCase(forum2.getTitle());
			}
		};
		Arrays.sort(forums, forumComparator);	
	}

	
	/**
	 * Sort an array of BatchForums so that in the UI they are so ordered by name.
	 */
	public static void sort(BatchTarget.BatchForum[] batchForums) {
		if (null == batchForums || batchForums.length <= 0)
			return;
		
		Comparator forumComparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				if (null == o1)
					return -1;
				if (null == o2)
					return 1;
				
				// Batch forums compare by the titles of their source forums, following the same
				// rules as the plain Forum sort.
				Forum forum1 = ((BatchTarget.BatchForum)o1).getSourceForum();
				Forum forum2 = ((BatchTarget.BatchForum)o2).getSourceForum();
				
				if (forum1.getTitle() == null)
					return -1;
				if (forum2.getTitle() == null)
					return 1;

				// Sort by Title
				return forum1.getTitle().compareToIgnoreCase(forum2.getTitle());
			}
		};
		Arrays.sort(batchForums, forumComparator);	
	}
	
	/**
	 * Sort an array of Communities so that in the UI they are so ordered by name.
	 */
	public static void sort(CommunityInformation[] communities) {
		if (null == communities || communities.length <= 0)
			return;
		
		Comparator comComparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				if (null == o1)
					return -1;
				if (null == o2)
					return 1;
				
				String com1 = ((CommunityInformation)o1).getName();
				String com2 = ((CommunityInformation)o2).getName();
				
				if (null == com1)
					return -1;
				if (null == com2)
					return 1;
				
				return com1.compareToIgnoreCase(com2);
			}
		};
		
		Arrays.sort(communities, comComparator);
	}
	
	/**
	 * Sort an array of BatchCommunities so that in the UI they are so ordered by name.
	 */
	public static void sort(BatchTarget.BatchCommunity[] batchCommunities) {
		if (null == batchCommunities || batchCommunities.length <= 0)
			return;
		
		Comparator comComparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				if (null == o1)
					return -1;
				if (null == o2)
					return 1;
				
				// Batch communities are keyed by the name of their source community, with null
				// names first.
				String com1 = ((BatchTarget.BatchCommunity)o1).getSourceCommunity().getName();
				String com2 = ((BatchTarget.BatchCommunity)o2).getSourceCommunity().getName();
				
				if (null == com1)
					return -1;
				if (null == com2)
					return 1;
				
				return com1.compareToIgnoreCase(com2);
			}
		};
		
		Arrays.sort(batchCommunities, comComparator);
	}
	
	/**
	 * Sort an array of RelationshipTypes so that in the UI they are so ordered by name.
	 */
	public static void sort(RelationshipType[] relationshipTypes) {
		if (null == relationshipTypes || relationshipTypes.length <= 0)
			return;
		
		Comparator relComparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				if (null == o1)
					return -1;
				if (null == o2)
					return 1;
				
				RelationshipType relation1 = (RelationshipType)o1;
				RelationshipType relation2 = (RelationshipType)o2;
				
				// Relationship types sort on their display name, with a missing display name
				// placed first.
				if (relation1.getDisplayName() == null)
					return -1;
				if (relation2.getDisplayName() == null)
					return 1;

				// Sort by DisplayName
				return relation1.getDisplayName().compareToIgnoreCase(relation2.getDisplayName());
			}
		};
		Arrays.sort(relationshipTypes, relComparator);	
	}
	
	/**
	 * Sort an array of BatchRelationshipTypes so that in the UI they are so ordered by name.
	 */
	public static void sort(BatchTarget.BatchRelationshipType[] batchRelationshipTypes) {
		if (null == batchRelationshipTypes || batchRelationshipTypes.length <= 0)
			return;
		
		Comparator relComparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				if (null == o1)
					return -1;
				if (null == o2)
					return 1;
				
				// Batch relationship types use the display name of their source relationship type.
				RelationshipType relation1 = ((BatchTarget.BatchRelationshipType)o1).getSourceRelationshipType();
				RelationshipType relation2 = ((BatchTarget.BatchRelationshipType)o2).getSourceRelationshipType();
				
				if (relation1.getDisplayName() == null)
					return -1;
				if (relation2.getDisplayName() == null)
					return 1;

				// Sort by DisplayName
				return relation1.getDisplayName().compareToIgnoreCase(relation2.getDisplayName());
			}
		};
		Arrays.sort(batchRelationshipTypes, relComparator);	
	}
	
	/**
	 * Sort an array of BatchUsers so that in the UI they are so ordered by name.
	 */
	public static void sort(BatchTarget.BatchUser[] batchUSers) {
		if (null == batchUSers || batchUSers.length <= 0)
			return;
		
		Comparator relComparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				if (null == o1)
					return -1;
				if (null == o2)
					return 1;
				
				// Batch users are ordered by source user name only, so users that share a name
				// keep their input order.
				UserInformation user1 = ((BatchTarget.BatchUser)o1).getSourceUser();
				UserInformation user2 = ((BatchTarget.BatchUser)o2).getSourceUser();
				
				if (user1.getName() == null)
					return -1;
				if (user2.getName() == null)
					return 1;

				// Sort by Name
				return user1.getName().compareToIgnoreCase(user2.getName());
			}
		};
		Arrays.sort(batchUSers, relComparator);	
	}
	
	/**
	 * Sort an array of SubCategories so that in the UI they are so ordered by name.
	 */
	public static void sort( SubCategory[] subcategories ) {
		if (null == subcategories || subcategories.length <= 0)
			return;
		
		Comparator categoriesComparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				if (null == o1)
					return -1;
				if (null == o2)
					return 1;
				
				// Elements are cast to RAMSubCategory, not the declared SubCategory type, before
				// being compared.
				RAMSubCategory sub1 = (RAMSubCategory)o1;
				RAMSubCategory sub2 = (RAMSubCategory)o2;
				
				// The primary key is the parent category's name. A missing category or category
				// name sorts first.
				if (sub1.getCategory() == null || sub1.getCategory().getName() == null)
					return -1;
				if (sub2.getCategory() == null || sub2.getCategory().getName() == null)
					return 1;

				// Sort by Category name
				if (sub1.getCategory().getName().equals(sub2.getCategory().getName())) {
					
					// Then by SubCategory
					if (sub1.getCategorization() == null )
						return -1;
					// Within one category, a null categorization sorts first. Otherwise
					// subcategories are ordered by categorization, ignoring case.
					if ( sub2.getCategorization() == null )
						return 1;
					return sub1.getCategorization().compareToIgnoreCase(sub2.getCategorization());
				}
				// Category names that differ only in case reach this line and compare as equal, so
				// their subcategories are not ordered against each other.
				return sub1.getCategory().getName().compareToIgnoreCase(sub2.getCategory().getName());
			}
		};
		Arrays.sort(subcategories, categoriesComparator);	
	}
	
	/**
	 * Sort an array of BatchSubCategories so that in the UI they are so ordered by full path.
	 */
	public static void sort( BatchTarget.BatchSubCategory[] subcategories ) {
		if (null == subcategories || subcategories.length <= 0)
			return;
		
		Comparator categoriesComparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				if (null == o1)
					return -1;
				if (null == o2)
					return 1;
				
				BatchTarget.BatchSubCategory sub1 = (BatchTarget.BatchSubCategory)o1;
				BatchTarget.BatchSubCategory sub2 = (BatchTarget.BatchSubCategory)o2;
				
				// Batch subcategories are ordered by the full path of their source subcategory,
				// with no check for a null path.
				String fullCategory1 = sub1.getSourceSubCategory().getFullPath();
				String fullCategory2 = sub2.getSourceSubCategory().getFullPath();
				
				return fullCategory1.compareToIgnoreCase(fullCategory2);
			}
		};
		Arrays.sort(subcategories, categoriesComparator);	
	}
	
	/**
	 * Sort an array of CategorySchemas so that in the UI they are so ordered by name.
	 */
	public static void sort( CategorySchema[] schemeas ) {
		if (null == schemeas || schemeas.length <= 0)
			return;
		
		Comparator categoriesComparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				if (null == o1)
					return -1;
				if (null == o2)
					return 1;
				
				CategorySchema schema1 = (CategorySchema)o1;
				CategorySchema schema2 = (CategorySchema)o2;
				
				// A schema without a name sorts ahead of named schemas. The rest are ordered by
				// name, ignoring case.
				if (schema1 == null || schema1.getName() == null)
					return -1;
				if (schema2 == null || schema2.getName() == null)
					return 1;

				// Sort by Key/Name
				return schema1.getName().compareToIgnoreCase(schema2.getName());
			}
		};
		Arrays.sort(schemeas, categoriesComparator);	
	}
	
	/**
	 * Sort an array of Users so that in the UI they are so ordered by name.
	 */
	public static void sort(UserInformation[] users) {
		if (null == users || users.length <= 0)
			return;
		
		Comparator userComparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				if (null == o1)
					return -1;
				if (null == o2)
					return 1;
				
				UserInformation user1 = (UserInformation)o1;
				UserInformation user2 = (UserInformation)o2;
				
				// A user missing either a name or a uid sorts ahead of a complete user.
				if (null == user1.getName() || null == user1.getUid())
					return -1;
				if (null == user2.getName() || null == user2.getUid())
					return 1;
				
				// Users with exactly the same name are ordered by uid, ignoring case. For example,
				// two users named "Pat" with uids "b7" and "A3" come out as "A3" then "b7".
				if (user1.getName().equals(user2.getName()))
					return user1.getUid().compareToIgnoreCase(user2.getUid());

				return user1.getName().compareToIgnoreCase(user2.getName());
			}
		};
		
		Arrays.sort(users, userComparator);
	}
}
