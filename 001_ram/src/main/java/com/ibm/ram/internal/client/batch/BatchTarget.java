package com.ibm.ram.internal.client.batch;

import com.ibm.ram.client.RAMAction;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetAttribute;
import com.ibm.ram.client.RAMAssetType;
import com.ibm.ram.client.RAMAssetValidation;
import com.ibm.ram.client.RAMCommunity;
import com.ibm.ram.client.RAMForum;
import com.ibm.ram.client.RAMRelationship;
import com.ibm.ram.client.RAMRelationshipType;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.client.RAMSubCategory;
import com.ibm.ram.client.RAMUser;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.AssetType;
import com.ibm.ram.common.data.Category;
import com.ibm.ram.common.data.CategorySchema;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.Forum;
import com.ibm.ram.common.data.Post;
import com.ibm.ram.common.data.Relationship;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.common.data.Topic;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.UniqueIDGenerator;
import com.ibm.ram.internal.client.RAMMappings;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.client.util.AssetUtil;
import com.ibm.ram.internal.client.util.BatchTargetModifiedEvent;
import com.ibm.ram.internal.client.util.SessionManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;

public class BatchTarget {

	/**
	 * Class Name
	 */
	private static String className = BatchTarget.class.getName();

	/**
	 * Logger
	 */
	private static final Logger logger = Logger
			.getLogger(className);

	private List fBatchTargetModifiedListeners = new ArrayList();

	protected RAMSession fTaregtSession;

	protected RAMMappings fMappings;

	protected AssetContainer fAssetContainer = new AssetContainer();
	protected CommunityContainer fCommunityContainer;
	protected AssetTypesContainer fAssetTypesContainer;
	protected RelationshipTypesContainer fRelationshipTypesContainer = null;
	protected UserContainer fUserContainer = new UserContainer();
	protected CategorizationContainer fCategorizationContainer = new CategorizationContainer();
	protected AttributesContainer fAttributesContainer = new AttributesContainer();

	/**
	 * 
	 * UI model container for RAMAsset
	 * 
	 */
	public class BatchAsset {
		private AssetContainer fContainer;
		private boolean fHasError = false; // unsaved
		private boolean fHasConflict = false; // saved
		private Asset fSourceAsset;

		private RAMAsset fTargetAsset;

		private boolean fSelected;

		private List fForums = new ArrayList();
		private BatchForum[] fForumCache;

		private RAMAssetValidation[] fValidationMessages;

		/**
		 * Create a new batch asset
		 * 
		 * @param container
		 * 
		 * @param sourceAsset
		 * @param taregtAsset
		 */
		public BatchAsset(AssetContainer container, Asset sourceAsset,
				RAMAsset taregtAsset) {
			fSourceAsset = sourceAsset;
			fTargetAsset = taregtAsset;
			fContainer = container;
			if (fHasError) {
				fContainer.setInError(true);
			}
			if (fHasConflict) {
				fContainer.setInConflict(true);
			}
		}

		/**
		 * Check if the asset is selected
		 * 
		 * @return true if the asset is selected, false otherwise
		 */
		public boolean isSelected() {
			return fSelected;
		}

		/**
		 * Set the selected status of the asset
		 * 
		 * @param selected
		 *            true to select the asset, false to deselect the asset
		 */

		public void setSelected(boolean selected) {
			fSelected = selected;
		}

		/**
		 * Validate the target asset and update the container state
		 */
		public void validate() {
			validate(true);
		}

		/**
		 * Validate the target asset and recompute the error and conflict state
		 * 
		 * @param invalidateContainer
		 *            true to have the container revalidate when the error
		 *            state changes
		 */
		private void validate(boolean invalidateContainer) {
			boolean oldVal = fHasError;
			if (fTargetAsset != null) {
				RAMAssetValidation[] messages = fTargetAsset.validate();
				// Any validation message puts the asset in error. An asset without a target has no
				// messages and is not in error.
				fHasError = messages.length > 0;
				fValidationMessages = messages;
			} else {
				fValidationMessages = new RAMAssetValidation[0];
				fHasError = false;
			}
			// The container is only recomputed when the error state of this asset changed.
			if (invalidateContainer && fHasError != oldVal) {
				fContainer.validate();
			}
			// The conflict flag is only ever set here, never cleared. Once the target is found to
			// be an update, it stays in conflict.
			if (fTargetAsset != null && fTargetAsset.isUpdate())
				fHasConflict = true;
		}

		public RAMAssetValidation[] getValidationMessages() {
			return fValidationMessages;
		}

		/**
		 * Get the forums contained with in the RAM asset
		 * 
		 * @return a Sorted list of forum's
		 */
		public BatchForum[] getForums() {
			// The sorted array is built once and reused until a new forum is added.
			if (fForumCache == null) {
				BatchForum[] forums = (BatchForum[]) fForums
						.toArray(new BatchForum[fForums.size()]);
				Utilities.sort(forums);
				fForumCache = forums;
			}
			return fForumCache;
		}
		
		/**
		 * Add a forum associated with this asset
		 * 
		 * @param forum
		 * @return true if the forum was not yet associated with this asset
		 */
		public boolean addForum(BatchForum forum) {
			// Forums are compared with contains, so an equal forum is not added twice. Adding a
			// forum rebuilds the sorted cache right away.
			boolean clearCache = !fForums.contains(forum);
			if (clearCache) {
				fForums.add(forum);
				BatchForum[] forums = (BatchForum[]) fForums
						.toArray(new BatchForum[fForums.size()]);
				Utilities.sort(forums);
				fForumCache = forums;
			}
			return clearCache;
		}
		

		/**
		 * get the source asset for this target/source tuple
		 * 
		 * @return the source asset to set the target from
		 */
		public Asset getSourceAsset() {
			return fSourceAsset;
		}

		/**
		 * get the target asset for this target/source tuple
		 * 
		 * @return the target asset to be saved
		 */
		public RAMAsset getTargetAsset() {
			return fTargetAsset;
		}

		/**
		 * Set the target asset for this target/source tuple
		 * 
		 * @param newTarget
		 */
		public void setTargetAsset(RAMAsset newTarget) {
			fTargetAsset = newTarget;
		}

		/**
		 * check the state of the batch asset.
		 * 
		 * @return true if the state of this container has an error state.
		 */
		public boolean isInError() {
			return fHasError;
		}

		/**
		 * Check whether the target asset already exists on the server
		 * 
		 * @return true if the target asset is an update of an existing asset,
		 *         otherwise false.
		 * 
		 */
		public boolean isInConflict() {
			return fHasConflict;
		}

		public String toString() {
			return fTargetAsset != null ? fTargetAsset.toString()
					: "<no target set>";
		}
	}

	/**
	 * 
	 * UI model container for RAMForum
	 * 
	 */
	public class BatchForum {
		private boolean fHasError = false; // unsaved

		private Forum fSourceForum;

		private RAMForum fTargetForum;

		/**
		 * Create a new batch Forum
		 * 
		 * @param container
		 * 
		 * @param sourceForum
		 * @param taregtForum
		 */
		public BatchForum(BatchAsset container, Forum sourceForum,
				RAMForum taregtForum) {
			fSourceForum = sourceForum;
			fTargetForum = taregtForum;
			validate(false);
		}

		/**
		 * Recompute the error state of this forum; forums are never in error
		 * 
		 * @param invalidateConatiner
		 *            unused
		 */
		private void validate(boolean invalidateConatiner) {
			fHasError = false;
		}

		/**
		 * get the source Forum for this target/source tuple
		 * 
		 * @return the source Forum to set the target from
		 */
		public Forum getSourceForum() {
			return fSourceForum;
		}

		/**
		 * get the target Forum for this target/source tuple
		 * 
		 * @return the target Forum to be saved
		 */
		public RAMForum getTargetForum() {
			return fTargetForum;
		}

		/**
		 * check the state of the batch Forum.
		 * 
		 * @return true if the state of this container has an error state.
		 */
		public boolean isInError() {
			return fHasError;
		}
	}

	/**
	 * 
	 * Container for the batch assets of this target
	 * 
	 */
	public class AssetContainer {

		/**
		 * The map of asset keys to batch assets
		 */
		private Map fAssets = new HashMap();

		private boolean fHasError = false;

		private boolean fHashConflict = false;

		/**
		 * Sorted cache of the batch assets
		 */
		private volatile BatchAsset[] fAssetsCache;

		/**
		 * Get the number of assets that are inside this container
		 * 
		 * @return the number of assets
		 */
		public int getAssetCount() {
			return fAssets.size();
		}

		/**
		 * Get the batch assets inside this container.
		 * 
		 * @return a sorted set of the batch assets
		 */
		public BatchAsset[] getAssets() {
			// The cache is sorted once and then only maintained by addAsset.
			if (fAssetsCache == null) {
				Collection values = fAssets.values();
				BatchAsset[] tmpCache = (BatchAsset[]) values
						.toArray(new BatchAsset[values.size()]);
				Utilities.sort(tmpCache);
				fAssetsCache = tmpCache;
			}
			return fAssetsCache;
		}

		/**
		 * Get the batch asset used to save the asset
		 * 
		 * @param asset
		 *            represents the asset is part of the batch
		 * 
		 * @return the batch asset used to save the asset
		 */
		public BatchAsset getBatchAsset(Asset asset) {
			String key = createKey(asset);
			return (BatchAsset) fAssets.get(key);
		}

		/**
		 * Recompute whether one of the assets is in error or has a
		 * conflict.
		 * 
		 */
		public void validate() {
			// getAssets may build and sort the cache first. The loop stops early once both states
			// are known.
			BatchAsset[] assets = getAssets();
			boolean error = false;
			boolean conflict = false;
			for (int i = 0; i < assets.length; i++) {
				if (assets[i].isInError()) {
					error = true;
				}
				if (assets[i].isInConflict()) {
					conflict = true;
				}
				if (conflict && error) {
					break;
				}
			}
			fHasError = error;
			fHashConflict = conflict;
		}

		/**
		 * Check the state of the asset container
		 * 
		 * @return if true one of the assets in this map is in the error state
		 */
		public boolean isInError() {
			return fHasError;
		}

		/**
		 * 
		 * @return true if the asset is in conflict otherwise false.
		 */

		public boolean isInConflict() {
			return fHashConflict;
		}

		/**
		 * Set the error state of the container
		 * 
		 * @param error
		 *            the error state of the container.
		 */
		public void setInError(boolean error) {
			fHasError = error;
		}

		/**
		 * set the conflict state of this container.
		 * 
		 * @param conlict
		 */
		public void setInConflict(boolean conlict) {
			fHashConflict = conlict;
		}

		/**
		 * Used to create the batch converter asset
		 * 
		 * @param asset
		 *            the asset to add to the list
		 * @param monitor
		 *            the progress monitor to report to
		 * 
		 * @return the BatchAsset that is used to represent this asset on the
		 *         UI, or <code>null</code> if the asset was filtered out or
		 *         could not be created.
		 */
		public BatchAsset addAsset(Asset asset, IProgressMonitor monitor) {
			// The key also assigns a GUID to an asset without one, so the asset is changed before
			// any lookup.
			String key = createKey(asset);

			RAMStatusMonitor ramStatusMonitor = null;

			if (monitor instanceof RAMStatusMonitor)
				ramStatusMonitor = (RAMStatusMonitor) monitor;
			else
				ramStatusMonitor = new RAMStatusMonitor();

			// 200 units in total. 100 go to the download monitor, and the rest is reported at the
			// end, whether the download succeeded or failed.
			monitor.beginTask(ClientMessages
					.getString("RAMDataSource.5"), 200);
			int workRemaining = 200;

			// clearCache is true only when the key is new. Only new keys are downloaded and added.
			boolean clearCache = !fAssets.containsKey(key);
			BatchAsset batchAsset = null;
			// With filtering on, an asset marked invalid or already present on the target is
			// rejected and null is returned. For an existing asset whose key is already in the
			// map, the entry is also removed.
			if (getMappings().isFilterOutExistingAssets()) {
				if (getMappings().isInvalidAsset(asset.getGUID(),
						asset.getVersion())) {
					ramStatusMonitor
							.appendStatus(
									asset,
									1,
									1,
									"Filtered out exitsing due to invalid - "
											+ asset,
									null);
					return null;
				}

				RAMAsset remoteAsset = null;
				try {
					// A failed remote lookup is only noted in the status. The asset then continues
					// as if it did not exist remotely.
					remoteAsset = fTaregtSession.getAsset(asset.getGUID(), asset
							.getVersion());
				} catch (RAMRuntimeException e) {
					ramStatusMonitor
							.appendStatus(
									asset,
									1,
									1,
									"Filtered out exitsing failed to find remote - "
											+ asset,
									null);
				}
				if (remoteAsset != null && remoteAsset.isUpdate()) {
					getMappings().isInvalidAsset(asset.getGUID(),
							asset.getVersion());
					ramStatusMonitor
							.appendStatus(
									asset,
									1,
									1,
									"Filtered out exitsing add invalid - "
											+ asset,
									null);
					if (!clearCache) {
						ramStatusMonitor
								.appendStatus(
										asset,
										1,
										1,
										"Filtered out remove from assets list - "
												+ asset,
										null);
						fAssets.remove(key);
						fAssetsCache = null;
					}
					return null;
				}

			}

			if (clearCache) {
				RAMAsset remoteAsset = null;
				try {
					ramStatusMonitor.appendStatus(asset, 1, 1,
							"Download Source Asset - " + asset, null);
					// The clone monitor takes 100 of the 200 units for creating the target asset
					// from the source.
					RAMStatusMonitor cloneMonitor = new RAMStatusMonitor(
							ramStatusMonitor, 100);
					remoteAsset = fTaregtSession.createAsset(asset, asset
							.getIdentification().getGUID(), asset
							.getIdentification().getVersion(), cloneMonitor);
					workRemaining -= 100;
					batchAsset = new BatchAsset(fAssetContainer, asset,
							remoteAsset);
					fAssets.put(createKey(asset), batchAsset);
					BatchAsset[] tmpCache = null;
					// Without a cache yet, build and sort it from the whole map instead of
					// inserting.
					if (fAssetsCache == null) {
						Collection values = fAssets.values();
						tmpCache = (BatchAsset[]) values
								.toArray(new BatchAsset[values.size()]);
						Utilities.sort(tmpCache);
						fAssetsCache = tmpCache;
					} else {
						// insert the new asset into the sorted cache
						tmpCache = new BatchAsset[fAssetsCache.length + 1];
						if (fAssetsCache.length == 0) {
							tmpCache[0] = batchAsset;
						} else {
							// cur is the write position in the new array. Once the new asset has
							// been placed, cur runs one ahead of i, and every later entry is
							// copied shifted by one.
							int cur = 0;
							String newAssetName = asset.getName();
							String newAssetVersion = asset.getVersion();
							for (int i = 0; i < fAssetsCache.length; i++, cur++) {
								// The new asset is already placed, so the remaining old entries
								// are copied unchanged.
								if (cur > i) {
									tmpCache[cur] = fAssetsCache[i];
								} else {
									String oldAssetName = fAssetsCache[i]
											.getSourceAsset().getName();
									String oldAssetVersion = fAssetsCache[i]
											.getSourceAsset().getVersion();
									// An old entry with a null name never counts as lower, so the
									// new asset is placed in front of it.
									if (oldAssetName != null
											&& oldAssetName
													.compareTo(newAssetName) < 0) {
										tmpCache[cur] = fAssetsCache[i];
									} else if (oldAssetName != null
											&& oldAssetName
													.equals(newAssetName)
											&& oldAssetVersion != null
											&& oldAssetVersion
													.compareTo(newAssetVersion) < 0) {
										tmpCache[cur] = fAssetsCache[i];
									} else {
										tmpCache[cur++] = batchAsset;
										tmpCache[cur] = fAssetsCache[i];
									}
								}
							}
							// cur only equals the old length when no old entry sorted higher. In
							// that case the new asset belongs at the end. For example, with [A, C]
							// and a new D, D ends up in slot 2.
							if (cur == fAssetsCache.length) {
								tmpCache[cur] = batchAsset;
							}
						}
						// The finished array is published in one assignment to the volatile field,
						// so readers see either the old cache or the complete new one.
						synchronized (fAssetsCache) {
							fAssetsCache = tmpCache;
						}
					}
				} catch (Exception e) {
					logger.error(e.getLocalizedMessage(), e);
				}
			}
			if (workRemaining > 0) {
				monitor.worked(workRemaining);
			}

			monitor.done();
			return batchAsset;
		}

		/**
		 * uniquely identify the asset w/ in this container
		 * 
		 * @param asset
		 * @return key to identifying this asset
		 * @throws RAMRuntimeException
		 */
		private String createKey(Asset asset) throws RAMRuntimeException {
			if (asset.getGUID() == null) {
				asset.setGUID(UniqueIDGenerator.getUniqueID());
			}
			// The key is the GUID and version joined by a colon, for example "g1" and "1.0" give
			// "g1:1.0". Two assets with the same GUID and version share one entry.
			return asset.getGUID() + ":" + asset.getVersion();
		}

		/**
		 * Check if the current container has an asset with this guid.
		 * 
		 * @param asset
		 * @return true if the asset is contained within this container
		 */
		public boolean containsAsset(RAMAsset asset) {
			return fAssets.containsKey(createKey(asset));
		}

		/**
		 * Remove all assets currently set
		 */
		public void clear() {
			if (fAssetsCache != null) {
				synchronized (fAssetsCache) {
					fAssets.clear();
					fAssetsCache = null;
				}
			}
		}
	}

	/**
	 * 
	 * UI model container for RAMCommunity
	 * 
	 */

	public class BatchCommunity {

		private CommunityContainer fContainer;
		private boolean fHasError = false; // unsaved

		private CommunityInformation fSourceCommunity;

		private RAMCommunity fTargetCommunity;

		/**
		 * Create a new batch Community
		 * 
		 * @param container
		 * 
		 * @param sourceCommunity
		 * @param taregtCommunity
		 */

		public BatchCommunity(CommunityContainer container,
				CommunityInformation sourceCommunity,
				RAMCommunity taregtCommunity) {
			fSourceCommunity = sourceCommunity;
			fTargetCommunity = taregtCommunity;
			fContainer = container;
			validate(false);
		}

		/**
		 * Recompute the error state of this Community
		 * 
		 * @param invalidateConatiner
		 *            true to have the container refresh when the error state
		 *            changes
		 */
		private void validate(boolean invalidateConatiner) {
			boolean oldVal = fHasError;
			// A community is in error exactly when no target community is mapped to it.
			fHasError = fTargetCommunity == null;
			if (invalidateConatiner && fHasError != oldVal) {
				fContainer.inValidate();
			}
		}

		/**
		 * get the source Community for this target/source tuple
		 * 
		 * @return the source Community to set the target from
		 */
		public CommunityInformation getSourceCommunity() {
			return fSourceCommunity;
		}

		/**
		 * get the target Community for this target/source tuple
		 * 
		 * @return the target Community to be saved
		 */
		public RAMCommunity getTargetCommunity() {
			return fTargetCommunity;
		}

		/**
		 * Set the target Community for this target/source tuple
		 * 
		 * @param ramCommunity
		 *            the target Community to be saved
		 */
		public void setTargetCommunity(RAMCommunity ramCommunity) {
			fTargetCommunity = ramCommunity;
			Map mapping = getMappings().getCommunityNameMappings();
			// A mapping is stored only when the target name differs from the source name.
			// Otherwise, any previous mapping is removed, so an identity mapping is never kept.
			if (ramCommunity != null
					&& !fSourceCommunity.getName().equals(
							ramCommunity.getName())) {
				mapping.put(fSourceCommunity.getName(), ramCommunity.getName());
			} else {
				mapping.remove(fSourceCommunity.getName());
			}
			validate(true);
		}

		/**
		 * check the state of the batch Community.
		 * 
		 * @return true if the state of this container has an error state.
		 */

		public boolean isInError() {
			return fHasError;
		}

		/**
		 * check whether this community is going to be created or updated on
		 * the server
		 * 
		 * @return return true if the Community is to be created as part of
		 *         saving this community, otherwise false
		 */

		public boolean isCreate() {
			// Any target whose action is not UPDATE counts as a create. No target means false.
			if (fTargetCommunity != null
					&& fTargetCommunity.getAction() != RAMAction.UPDATE) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 
	 * UI model container for batch communities
	 * 
	 */

	public class CommunityContainer {

		private boolean fHasError = false;

		/**
		 * Sorted cache of the batch communities
		 */
		private volatile BatchCommunity[] fBatchCommunities;

		/**
		 * the map of source community names to source communities
		 */
		private Map fSourceCommunities = new HashMap();

		/**
		 * the map of target names to target communities
		 */
		private Map fTargetCommunities = new HashMap();

		public CommunityContainer() {
			// Building the container loads every community of the target session, keyed by name.
			refreshTargetCommunties();
		}

		/**
		 * Refresh the list of communities, executed from the target session
		 * 
		 * @throws RAMRuntimeException
		 */
		private void refreshTargetCommunties() throws RAMRuntimeException {
			RAMCommunity[] allCommunities = fTaregtSession.getAllCommunities();
			for (int i = 0; i < allCommunities.length; i++)
				fTargetCommunities.put(allCommunities[i].getName(),
						allCommunities[i]);
		}

		/**
		 * clear all contents from the current map
		 */
		public void clear() {
			fHasError = false;
			fSourceCommunities.clear();
			fBatchCommunities = null;
		}

		/**
		 * @return the number of communities within this container
		 */
		public int getCommunityCount() {
			return fSourceCommunities.size();
		}

		/**
		 * Refresh the target communities and rebuild the batch communities
		 */
		public void inValidate() {
			// The targets are reloaded from the server before the batch list is rebuilt, so
			// server-side changes are picked up.
			fHasError = false;
			refreshTargetCommunties();
			refreshBatchCommunityList();
		}

		/**
		 * @return a list of <code>BatchCommunities</code> that is derived from
		 *         the list of assets.
		 */
		public BatchCommunity[] getCommunities() {

			if (fBatchCommunities == null) {
				refreshBatchCommunityList();
			}
			return fBatchCommunities;
		}

		/**
		 * convert the source communities in to an array of sorted
		 * BatchCommunity
		 */
		private void refreshBatchCommunityList() {
			Collection values = fSourceCommunities.values();
			BatchCommunity[] tmpCache = new BatchCommunity[values.size()];
			int i = 0;
			for (Iterator iterator = values.iterator(); iterator.hasNext(); i++) {
				CommunityInformation sourceCommunity = (CommunityInformation) iterator
						.next();
				tmpCache[i] = new BatchCommunity(this, sourceCommunity,
						getTargetCommunity(sourceCommunity.getName()));
				if (tmpCache[i].isInError()) {
					fHasError = true;
				}
			}
			Utilities.sort(tmpCache);
			fBatchCommunities = tmpCache;
		}

		/**
		 * Add another community to the list of communities
		 * 
		 * @param community
		 *            the community to add to the list
		 * 
		 * @return <code>true</code> if the community was not yet in this
		 *         container.
		 */
		public boolean addCommunity(CommunityInformation community) {
			// A null community is ignored and reported as not new.
			if (community == null) {
				return false;
			}
			boolean clearCache = !fSourceCommunities.containsKey(community
					.getName());
			// The source object is replaced even when the name exists, but the list is only
			// rebuilt for a new name.
			fSourceCommunities.put(community.getName(), community);
			if (clearCache) {
				inValidate();
			}
			return clearCache;
		}

		/**
		 * Get target Community cooresponding to the name
		 * 
		 * @param name
		 * @return the target community, or null if none matches
		 */

		public RAMCommunity getTargetCommunity(String name) {
			String communityName = name;
			// A name mapping, when present, redirects the lookup to the mapped target name.
			if (getMappings().getCommunityNameMappings()
					.containsKey(name)) {
				communityName = (String) getMappings()
						.getCommunityNameMappings().get(name);
			}
			return (RAMCommunity) fTargetCommunities.get(communityName);
		}

		/**
		 * 
		 * @return true if one of the communities in the model is in error.
		 */
		public boolean isInError() {
			// Asking for the error state builds the list on first use, because fHasError is only
			// set while building.
			if (fBatchCommunities == null) {
				getCommunities();
			}
			return fHasError;
		}

	}

	/**
	 * 
	 * UI model container for RAMAssetType
	 * 
	 */
	public class BatchAssetType {
		private AssetTypesContainer fContainer;
		private boolean fHasError = false; // unsaved

		private AssetType fSourceAssetType;

		private RAMAssetType fTargetAssetType;

		/**
		 * Create a new batch asset type
		 * 
		 * 
		 * @param container
		 * 
		 * @param sourceAssetType
		 * @param taregtAssetType
		 */
		public BatchAssetType(AssetTypesContainer container,
				AssetType sourceAssetType, RAMAssetType taregtAssetType) {
			fSourceAssetType = sourceAssetType;
			fTargetAssetType = taregtAssetType;
			fContainer = container;
			validate(false);
		}

		/**
		 * Recompute the error state of this asset type
		 * 
		 * @param invalidateConatiner
		 *            true to have the container refresh when the error state
		 *            changes
		 */
		private void validate(boolean invalidateConatiner) {
			boolean oldVal = fHasError;
			// An asset type is in error exactly when no target type is mapped to it.
			fHasError = fTargetAssetType == null;
			if (invalidateConatiner && fHasError != oldVal) {
				fContainer.inValidate();
			}
		}

		/**
		 * get the source asset type for this target/source tuple
		 * 
		 * @return the source asset type to set the target from
		 */
		public AssetType getSourceAssetType() {
			return fSourceAssetType;
		}

		/**
		 * get the target asset type for this target/source tuple
		 * 
		 * @return the target asset type to be saved
		 */
		public RAMAssetType getTargetAssetType() {
			return fTargetAssetType;
		}

		/**
		 * Set the target RAMAssetType that maps to the current source asset
		 * type
		 * 
		 * @param ramAssetType
		 *            the target for this target/source tuple
		 */
		public void setTargetAssetType(RAMAssetType ramAssetType) {
			fTargetAssetType = ramAssetType;
			Map mapping = getMappings().getAssetTypeNameMappings();
			// A mapping is stored only when the names differ. Otherwise, any previous mapping is
			// removed.
			if (ramAssetType != null
					&& !ramAssetType.getName().equals(
							fSourceAssetType.getName())) {
				mapping.put(fSourceAssetType.getName(), ramAssetType.getName());
			} else {
				mapping.remove(fSourceAssetType.getName());
			}
			validate(true);
		}

		/**
		 * check the state of the batch asset type.
		 * 
		 * @return true if the state of this container has an error state.
		 */
		public boolean isInError() {
			return fHasError;
		}

		/**
		 * check whether this asset type is going to be created
		 * 
		 * @return return true if the asset type is to be created as part of
		 *         saving this asset, otherwise false
		 */
		public boolean isCreate() {
			if (fTargetAssetType != null
					&& fTargetAssetType.getAction() != RAMAction.UPDATE) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 
	 * UI model container for batch RAMAssetType's
	 * 
	 */
	public class AssetTypesContainer {

		private boolean fHasError = false;

		/**
		 * Sorted cache of the batch asset types
		 */
		private volatile BatchAssetType[] fBatchAssetTypes;

		/**
		 * the map of source asset type names to source asset types
		 */
		private Map fSourceAssetTypes = new HashMap();

		/**
		 * the map of target names to target asset types
		 */
		private Map fTargetAssetTypes = new HashMap();

		public AssetTypesContainer() {
			// Building the container loads every asset type of the target session, keyed by name.
			refreshTargetAssetTypes();
		}

		/**
		 * Refresh the list of asset types, executed from the target session
		 * 
		 * @throws RAMRuntimeException
		 */
		private void refreshTargetAssetTypes() throws RAMRuntimeException {
			RAMAssetType[] allAssetTypes = fTaregtSession.getAllAssetTypes();
			for (int i = 0; i < allAssetTypes.length; i++)
				fTargetAssetTypes.put(allAssetTypes[i].getName(),
						allAssetTypes[i]);
		}

		/**
		 * clear all contents from the current map
		 */
		public void clear() {
			fHasError = false;
			fSourceAssetTypes.clear();
			fBatchAssetTypes = null;
		}

		/**
		 * @return the number of asset types within this container
		 */
		public int getAssetTypesCount() {
			return fSourceAssetTypes.size();
		}

		/**
		 * Refresh the target asset types and rebuild the batch asset types
		 */
		public void inValidate() {
			// The targets are reloaded from the server before the batch list is rebuilt.
			fHasError = false;
			refreshTargetAssetTypes();
			refreshBatchAssetTypes();
		}

		/**
		 * @return a list of <code>BatchAssetTypes</code> that is derived from
		 *         the list of assets.
		 */
		public BatchAssetType[] getAssetTypes() {

			if (fBatchAssetTypes == null) {
				refreshBatchAssetTypes();
			}
			return fBatchAssetTypes;
		}

		/**
		 * convert the source asset types in to an array of sorted
		 * BatchAssetType
		 */
		private void refreshBatchAssetTypes() {
			Collection values = fSourceAssetTypes.values();
			BatchAssetType[] tmpCache = new BatchAssetType[values.size()];
			int i = 0;
			for (Iterator iterator = values.iterator(); iterator.hasNext(); i++) {
				AssetType sourceAssetType = (AssetType) iterator.next();
				tmpCache[i] = new BatchAssetType(this, sourceAssetType,
						getTargetAssetType(sourceAssetType.getName()));
				if (tmpCache[i].isInError()) {
					fHasError = true;
				}
			}
			Utilities.sort(tmpCache);
			fBatchAssetTypes = tmpCache;
		}

		/**
		 * Add another asset type to the list of asset types
		 * 
		 * @param assetType
		 *            the asset type to add to the list
		 * 
		 * @return <code>true</code> if the asset type was not yet in this
		 *         container.
		 */
		public boolean addAssetType(AssetType assetType) {
			// The source object is replaced even when the name exists, but the list is only
			// rebuilt for a new name.
			boolean clearCache = !fSourceAssetTypes.containsKey(assetType
					.getName());
			fSourceAssetTypes.put(assetType.getName(), assetType);
			if (clearCache) {
				inValidate();
			}
			return clearCache;
		}

		/**
		 * Get target asset type cooresponding to the name
		 * 
		 * @param name
		 * @return the target asset type, or null if none matches
		 */
		public RAMAssetType getTargetAssetType(String name) {
			String typeName = name;
			if (getMappings().getAssetTypeNameMappings()
					.containsKey(name)) {
				typeName = (String) getMappings().getAssetTypeNameMappings()
						.get(name);
			}
			return (RAMAssetType) fTargetAssetTypes.get(typeName);
		}

		/**
		 * @return true if one of the asset types in the model is in error.
		 */
		public boolean isInError() {
			// Asking for the error state builds the list on first use, because fHasError is only
			// set while building.
			if (fBatchAssetTypes == null) {
				getAssetTypes();
			}
			return fHasError;
		}

	}

	/**
	 * 
	 * UI model container for batch RAMRelationshipType
	 * 
	 */

	public class BatchRelationshipType {
		private RelationshipTypesContainer fContainer;
		private boolean fHasError = false; // unsaved

		private RelationshipType fSourceRelationshipType;

		private RAMRelationshipType fTargetRelationshipType;

		private BatchRelationshipType fReverseRelationshipType;

		/**
		 * Create a new batch relationship type
		 * 
		 * 
		 * @param container
		 * 
		 * @param sourceRelationshipType
		 * @param taregtRelationshipType
		 */
		public BatchRelationshipType(RelationshipTypesContainer container,
				RelationshipType sourceRelationshipType,
				RAMRelationshipType taregtRelationshipType) {
			fSourceRelationshipType = sourceRelationshipType;
			fTargetRelationshipType = taregtRelationshipType;
			fContainer = container;
			validate(false);
		}

		/**
		 * Recompute the error state of this relationship type
		 * 
		 * @param invalidateConatiner
		 *            true to have the container refresh when the error state
		 *            changes
		 */
		private void validate(boolean invalidateConatiner) {
			boolean oldVal = fHasError;
			// A relationship type is in error exactly when no target type is mapped to it.
			fHasError = fTargetRelationshipType == null;
			if (invalidateConatiner && fHasError != oldVal) {
				fContainer.inValidate();
			}
		}

		/**
		 * get the source relationship type for this target/source tuple
		 * 
		 * @return the source relationship type to set the target from
		 */
		public RelationshipType getSourceRelationshipType() {
			return fSourceRelationshipType;
		}

		/**
		 * get the target relationship type for this target/source tuple
		 * 
		 * @return the target relationship type to be saved
		 */
		public RAMRelationshipType getTargetRelationshipType() {
			return fTargetRelationshipType;
		}

		/**
		 * Set the target RAMRelationshipType that maps to the current source
		 * relationship type
		 * 
		 * @param taregtRelationshipType
		 *            the target for this target/source tuple
		 */
		public void setTargetRelationshipType(
				RAMRelationshipType taregtRelationshipType) {
			fTargetRelationshipType = taregtRelationshipType;
			Map mapping = getMappings()
					.getRelationshipTypeNameMappings();
			// A mapping is stored only when the names differ. Mapping a type to one with the same
			// name, or clearing the target, removes any earlier mapping.
			if (taregtRelationshipType != null
					&& !fSourceRelationshipType.getName().equals(
							taregtRelationshipType.getName())) {
				mapping.put(fSourceRelationshipType.getName(),
						taregtRelationshipType.getName());
			} else {
				mapping.remove(fSourceRelationshipType.getName());
			}

			// reverse
			BatchRelationshipType reverse = getReverseType();
			if (reverse != null) {
				// Reverse name mappings share the same map as forward names. They are only touched
				// when a reverse type is linked.
				if (taregtRelationshipType != null
						&& !fSourceRelationshipType.getReverseName().equals(
								taregtRelationshipType.getReverseName())) {
					mapping.put(fSourceRelationshipType.getReverseName(),
							taregtRelationshipType.getReverseName());
				} else {
					mapping.remove(fSourceRelationshipType.getReverseName());
				}
			}
			validate(true);
		}

		/**
		 * check the state of the batch relationship type.
		 * 
		 * @return true if the state of this container has an error state.
		 */
		public boolean isInError() {
			return fHasError;
		}

		/**
		 * Check whether this relationship type is going to be created
		 * 
		 * @return return true if the relationship type is to be created as part
		 *         of saving this relationship, otherwise false
		 */
		public boolean isCreate() {
			if (fTargetRelationshipType != null
					&& fTargetRelationshipType.getAction() != RAMAction.UPDATE) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * Associate a source reverse relationship type with this source
		 * relationship type
		 */
		public void setReverseType(BatchRelationshipType reverseType) {
			fReverseRelationshipType = reverseType;
		}

		/**
		 * Get reverse type for source
		 * 
		 * @return the reverse relationship type, or null if none is set
		 */
		public BatchRelationshipType getReverseType() {
			return fReverseRelationshipType;
		}

		public String toString() {
			if (fTargetRelationshipType != null) {
				return fTargetRelationshipType.toString();
			} else if (fSourceRelationshipType != null) {
				return fSourceRelationshipType.toString();
			} else {
				return super.toString();
			}
		}
	}

	/**
	 * 
	 * UI model container for batch RAMRelationshipType's
	 * 
	 */

	public class RelationshipTypesContainer {

		private boolean fHasError = false;

		private Map fRawRelationshipTypes = new HashMap();

		/**
		 * Sorted cache of the batch relationship types
		 */
		private volatile BatchRelationshipType[] fRelationshipTypes;

		/**
		 * the map of target names to target relationship types
		 */
		private Map fTargetRelationshipTypes = new HashMap();

		/**
		 * Contructor
		 */
		public RelationshipTypesContainer() {
			// Building the container loads every relationship type of the target session, keyed by
			// name.
			refreshTargetRelationshipTypes();
		}

		/**
		 * Refresh the list of relationship types, executed from the target
		 * session
		 * 
		 * @throws RAMRuntimeException
		 */
		private void refreshTargetRelationshipTypes() throws RAMRuntimeException {
			RAMRelationshipType[] allRelationshipTypes = fTaregtSession
					.getAllRelationshipTypes();
			for (int i = 0; i < allRelationshipTypes.length; i++)
				fTargetRelationshipTypes.put(allRelationshipTypes[i].getName(),
						allRelationshipTypes[i]);
		}

		/**
		 * clear all contents from the current map
		 */
		public void clear() {
			fHasError = false;
			fRawRelationshipTypes.clear();
			fRelationshipTypes = null;
		}

		/**
		 * @return the number of relationship types within this container
		 */
		public int getRelationshipTypesCount() {
			return fRawRelationshipTypes.size();
		}

		/**
		 * Refresh to work w/ current target
		 */
		public void inValidate() {
			// The targets are reloaded from the server before the batch list and reverse links are
			// rebuilt.
			fHasError = false;
			refreshTargetRelationshipTypes();
			refreshRelationshipTypes();
		}

		/**
		 * @return a list of <code>BatchRelationshipType</code> that is derived
		 *         from the list of assets.
		 */
		public BatchRelationshipType[] getRelationshipTypes() {

			if (fRelationshipTypes == null) {
				refreshRelationshipTypes();
			}
			return fRelationshipTypes;
		}

		/**
		 * Convert the source relationship types into an array of sorted
		 * BatchRelationshipType, associate reverse types
		 */
		private void refreshRelationshipTypes() {
			Collection values = fRawRelationshipTypes.values();
			// Reverse types are looked up by source name only, among the types currently in this
			// container.
			Map reverseLookupMap = new HashMap();
			BatchRelationshipType[] tmpCache = new BatchRelationshipType[values
					.size()];
			int i = 0;
			for (Iterator iterator = values.iterator(); iterator.hasNext(); i++) {
				RelationshipType sourceRelationshipType = (RelationshipType) iterator
						.next();
				tmpCache[i] = new BatchRelationshipType(this,
						sourceRelationshipType,
						getTargetRelationshipType(sourceRelationshipType
								.getName()));
				reverseLookupMap.put(sourceRelationshipType.getName(),
						tmpCache[i]);
				if (tmpCache[i].isInError()) {
					fHasError = true;
				}
			}

			// update the reverse links
			for (i = 0; i < tmpCache.length; i++) {
				String sourceReverseName = tmpCache[i]
						.getSourceRelationshipType().getReverseName();
				BatchRelationshipType reverse = (BatchRelationshipType) reverseLookupMap
						.get(sourceReverseName);
				if (reverse != null) {
					tmpCache[i].setReverseType(reverse);
					reverse.setReverseType(tmpCache[i]);
				}
			}
			Utilities.sort(tmpCache);
			fRelationshipTypes = tmpCache;

		}

		/**
		 * Add another relationship type to the list of relationship types
		 * 
		 * @param relationshipType
		 *            the relationship type to add to the list
		 * 
		 * @return <code>true</code> if the relationship type was not yet in
		 *         this container.
		 */
		public boolean addSourceRelationshipType(
				RelationshipType relationshipType) {
			// A relationship type whose name is already present is ignored. The first source
			// object stored for a name is kept.
			boolean clearCache = !fRawRelationshipTypes
					.containsKey(relationshipType.getName());
			if (clearCache) {
				fRawRelationshipTypes.put(relationshipType.getName(),
						relationshipType);
				inValidate();
			}
			return clearCache;
		}

		/**
		 * Get target relationship type cooresponding to the name
		 * 
		 * @param name
		 * @return the target relationship type, or null if none matches
		 */
		public RAMRelationshipType getTargetRelationshipType(String name) {
			String typeName = name;
			if (getMappings()
					.getRelationshipTypeNameMappings().containsKey(name)) {
				typeName = (String) getMappings()
						.getRelationshipTypeNameMappings().get(name);
			}
			return (RAMRelationshipType) fTargetRelationshipTypes.get(typeName);
		}

		/**
		 * @return true if one of the relationship types in the model is in
		 *         error.
		 */
		public boolean isInError() {
			// Asking for the error state builds the list on first use, because fHasError is only
			// set while building.
			if (fRelationshipTypes == null) {
				getRelationshipTypes();
			}
			return fHasError;
		}

	}

	/**
	 * 
	 * UI model container for RAMUser's
	 * 
	 */
	public class BatchUser {
		private UserContainer fContainer;
		private boolean fHasError = false; // unsaved

		private UserInformation fSourceUser;

		private RAMUser fTargetUser;

		/**
		 * Create a new batch user
		 * 
		 * 
		 * @param container
		 * 
		 * @param sourceUser
		 * @param taregtUser
		 */
		public BatchUser(UserContainer container, UserInformation sourceUser,
				RAMUser taregtUser) {
			fSourceUser = sourceUser;
			fTargetUser = taregtUser;
			fContainer = container;
			validate(false);
		}

		/**
		 * Recompute the error state of this user
		 * 
		 * @param invalidateConatiner
		 *            true to have the container refresh when the error state
		 *            changes
		 */
		private void validate(boolean invalidateConatiner) {
			boolean oldVal = fHasError;
			// A user counts as in error when there is no target or the target is not registered on
			// the target repository.
			fHasError = fTargetUser == null || !fTargetUser.isRegistered();
			if (invalidateConatiner && fHasError != oldVal) {
				fContainer.inValidate();
			}
		}

		/**
		 * get the source user for this target/source tuple
		 * 
		 * @return the source user to set the target from
		 */
		public UserInformation getSourceUser() {
			return fSourceUser;
		}

		/**
		 * get the target user for this target/source tuple
		 * 
		 * @return the target user to be saved
		 */
		public RAMUser getTargetUser() {
			return fTargetUser;
		}

		/**
		 * Set the target RAMUser that maps to the current source user
		 * 
		 * @param ramUser
		 *            the target for this target/source tuple
		 */
		public void setTargetUser(RAMUser ramUser) {
			fTargetUser = ramUser;
			// UserId mappings
			Map mapping = getMappings().getUserIdMappings();
			// The uid mapping is stored only when the uids differ. Otherwise, any previous mapping
			// is removed.
			if (ramUser != null
					&& !fSourceUser.getUid().equals(ramUser.getUid())) {
				mapping.put(fSourceUser.getUid(), ramUser.getUid());
			} else {
				mapping.remove(fSourceUser.getUid());
			}
			validate(true);
		}

		/**
		 * check the state of the batch user. Happens if the user is not
		 * registered in the target session
		 * 
		 * @return true if the state of this container has an error state.
		 */
		public boolean isInError() {
			return fHasError;
		}
	}

	/**
	 * 
	 * UI model container for batch RAMUser's
	 * 
	 */
	public class UserContainer {

		private boolean fHasError = false;

		/**
		 * Sorted cache of the batch users
		 */
		private volatile BatchUser[] fBatchUsers;

		/**
		 * the map of source user uid's to source users
		 */
		private Map fSourceUsers = new HashMap();

		/**
		 * the map of user ids to target users
		 */
		private Map fTargetUsers = new HashMap();

		/**
		 * clear all contents from the current map
		 */
		public void clear() {
			fHasError = false;
			fSourceUsers.clear();
			fBatchUsers = null;
		}

		/**
		 * @return the number of users within this container
		 */
		public int getUserCount() {
			return fSourceUsers.size();
		}

		/**
		 * Discard the batch users so they are rebuilt on next access
		 */
		public void inValidate() {
			// Users are rebuilt lazily on next access. The target user cache is kept.
			fHasError = false;
			fBatchUsers = null;
		}

		/**
		 * @return a list of <code>BatchUser</code> that is derived from the
		 *         list of assets.
		 */
		public BatchUser[] getUsers() {
			// Each build may call the target session for uids not yet cached.
			if (fBatchUsers == null) {
				Collection values = fSourceUsers.values();
				BatchUser[] users = new BatchUser[values.size()];
				int i = 0;
				for (Iterator iterator = values.iterator(); iterator.hasNext(); i++) {
					UserInformation sourceUser = (UserInformation) iterator
							.next();
					users[i] = new BatchUser(this, sourceUser,
							getTargetUser(sourceUser.getUid()));
					if (users[i].isInError()) {
						fHasError = true;
					}
				}
				Utilities.sort(users);
				fBatchUsers = users;
			}
			return fBatchUsers;
		}

		/**
		 * Add another user to the list of user
		 * 
		 * @param user
		 *            the user to add to the list
		 * 
		 * @return <code>true</code> if the user was not yet in this
		 *         container.
		 */
		public boolean addUser(UserInformation user) {
			boolean isNew = false;
			// A uid that is already present keeps its first UserInformation.
			if (!fSourceUsers.containsKey(user.getUid())) {
				isNew = true;
				fSourceUsers.put(user.getUid(), user);
				inValidate();
			}
			return isNew;
		}

		/**
		 * Get target user cooresponding to the user id
		 * 
		 * @param userid
		 * @return the target user
		 */
		public RAMUser getTargetUser(String userid) {
			// A user id mapping is applied before the lookup, so lookups and caching happen under
			// the target id.
			if (getMappings().getUserIdMappings().containsKey(userid)) {
				userid = (String) getMappings()
						.getUserIdMappings().get(userid);
			}
			RAMUser ret = (RAMUser) fTargetUsers.get(userid);
			// Only ids not yet seen go to the target session. Every result, including null, is
			// cached in fTargetUsers, so the server is asked at most once per id.
			if (ret == null) {
				try {
					ret = fTaregtSession.getUser(userid);
				} catch (RAMRuntimeException e) {
					// an unknown user is handled below
				}
				// An unknown or unregistered user falls back to the session's own user, but only
				// when that user is not a repository administrator. The substitution is also
				// recorded as an id mapping, so later lookups resolve to it directly.
				if (ret == null || !ret.isRegistered()) {
					RAMUser targetUser = fTaregtSession.getUser();
					if (!targetUser.isRepositoryAdministrator()) {
						ret = targetUser;
						getMappings().getUserIdMappings().put(userid,
								ret.getUid());
					}
				}
				fTargetUsers.put(userid, ret);
			}
			return ret;
		}

		/**
		 * @return true if one of the users in the model is in error.
		 */
		public boolean isInError() {
			// Asking for the error state builds the list on first use, because fHasError is only
			// set while building.
			if (fBatchUsers == null) {
				getUsers();
			}
			return fHasError;
		}

	}

	/**
	 * 
	 * UI model container for RAMCategorization
	 * 
	 */

	public class BatchSubCategory {

		private CategorizationContainer fContainer;
		private boolean fHasError = false; // unsaved

		private SubCategory fSourceSubCategory;

		private RAMSubCategory fTargetSubCategory;

		/**
		 * Create a new batch sub category
		 * 
		 * @param container
		 * 
		 * @param sourceSubCategory
		 * @param taregtSubCategory
		 */

		public BatchSubCategory(CategorizationContainer container,
				SubCategory sourceSubCategory, RAMSubCategory taregtSubCategory) {
			fSourceSubCategory = sourceSubCategory;
			fTargetSubCategory = taregtSubCategory;
			fContainer = container;
			validate(false);
		}

		/**
		 * Recompute the error state of this sub category
		 * 
		 * @param invalidateConatiner
		 *            true to have the container refresh when the error state
		 *            changes
		 */
		private void validate(boolean invalidateConatiner) {
			boolean oldVal = fHasError;
			// A sub category is in error exactly when no target sub category was found.
			fHasError = fTargetSubCategory == null;
			if (invalidateConatiner && fHasError != oldVal) {
				fContainer.inValidate();
			}
		}

		/**
		 * get the source sub category for this target/source tuple
		 * 
		 * @return the source sub category to set the target from
		 */
		public SubCategory getSourceSubCategory() {
			return fSourceSubCategory;
		}

		/**
		 * get the target sub category for this target/source tuple
		 * 
		 * @return the target sub category to be saved
		 */
		public RAMSubCategory getTargetSubCategory() {
			return fTargetSubCategory;
		}

		/**
		 * Set the target sub category for this target/source tuple
		 * 
		 * @param ramSubCategory
		 *            the target sub category to be saved
		 */
		public void setTargetSubCategory(RAMSubCategory ramSubCategory) {
			fTargetSubCategory = ramSubCategory;
			Map mapping = getMappings()
					.getCategorizationMappings();
			// Sub categories are mapped by full path. A mapping is stored only when the paths
			// differ.
			if (ramSubCategory != null
					&& !ramSubCategory.getFullPath().equals(
							fSourceSubCategory.getFullPath())) {
				mapping.put(fSourceSubCategory.getFullPath(), ramSubCategory
						.getFullPath());
			} else {
				mapping.remove(fSourceSubCategory.getFullPath());
			}
			validate(true);
		}

		/**
		 * check the state of the batch sub category.
		 * 
		 * @return true if the state of this container has an error state.
		 */

		public boolean isInError() {
			return fHasError;
		}
	}

	/**
	 * 
	 * UI model container for RAMCategorization's
	 * 
	 */

	public class CategorizationContainer {

		private boolean fHasError = false;

		/**
		 * Sorted cache of the batch sub categories
		 */
		private volatile BatchSubCategory[] fBatchCategorizations;

		/**
		 * the map of source sub category full paths to source sub categories
		 */
		private Map fSourceCategorizations = new HashMap();

		/**
		 * clear all contents from the current map
		 */
		public void clear() {
			fHasError = false;
			fSourceCategorizations.clear();
			fBatchCategorizations = null;
		}

		/**
		 * @return the number of sub categories within this container
		 */
		public int getCategoriesCount() {
			return fSourceCategorizations.size();
		}

		/**
		 * Rebuild the batch sub categories
		 */
		public void inValidate() {
			// Unlike users, the categorizations are rebuilt right away. Each rebuild looks up
			// every target sub category again.
			fHasError = false;
			refreshCategorizations();
		}

		/**
		 * @return a list of <code>BatchSubCategory</code> that is derived from
		 *         the list of assets.
		 */
		public BatchSubCategory[] getCategorizations() {

			if (fBatchCategorizations == null) {
				refreshCategorizations();
			}
			return fBatchCategorizations;
		}

		/**
		 * convert the source sub categories in to an array of sorted
		 * BatchSubCategory's
		 */
		private void refreshCategorizations() {
			Collection values = fSourceCategorizations.values();
			BatchSubCategory[] tmpCache = new BatchSubCategory[values.size()];
			int i = 0;
			for (Iterator iterator = values.iterator(); iterator.hasNext(); i++) {
				SubCategory sourceSubCategory = (SubCategory) iterator.next();
				tmpCache[i] = new BatchSubCategory(this, sourceSubCategory,
						getTargetSubCategory(sourceSubCategory.getFullPath()));
				if (tmpCache[i].isInError()) {
					fHasError = true;
				}
			}
			Utilities.sort(tmpCache);
			fBatchCategorizations = tmpCache;
		}

		public BatchSubCategory getBatchSubCategory(String sourceFullPath) {

			// The lookup is linear in the number of sub categories. A null path finds nothing.
			BatchSubCategory[] cats = getCategorizations();
			BatchSubCategory ret = null;
			for (int i = 0; i < cats.length; i++) {
				if (sourceFullPath != null
						&& sourceFullPath.equals(cats[i]
								.getSourceSubCategory().getFullPath())) {
					ret = cats[i];
					break;
				}
			}
			return ret;
		}

		/**
		 * Add another sub category to the list of categorizations
		 * 
		 * @param subCategory
		 *            the sub category to add to the list
		 * 
		 * @return <code>true</code> if the sub category was not yet in this
		 *         container.
		 */
		public boolean addCategorization(SubCategory subCategory) {
			// The source object is replaced even when the path exists, but the list is only
			// rebuilt for a new path.
			boolean clearCache = !fSourceCategorizations.containsKey(subCategory
					.getFullPath());
			fSourceCategorizations.put(subCategory.getFullPath(), subCategory);
			if (clearCache) {
				inValidate();
			}
			return clearCache;
		}

		/**
		 * Get target sub category cooresponding to the path
		 * 
		 * @param fullpath
		 * @return the target sub category
		 */
		public RAMSubCategory getTargetSubCategory(String fullpath) {
			String catgeoryFullPath = fullpath;
			if (getMappings()
					.getCategorizationMappings().containsKey(
							catgeoryFullPath)) {
				catgeoryFullPath = (String) getMappings()
						.getCategorizationMappings().get(fullpath);
			}

			// The target is fetched from the session on every call, without a local cache.
			return (RAMSubCategory) AssetUtil.fetchSubCategory(fTaregtSession,
					catgeoryFullPath);

		}

		/**
		 * @return true if one of the categorizations in the model is in error.
		 */
		public boolean isInError() {
			// Asking for the error state builds the list on first use, because fHasError is only
			// set while building.
			if (fBatchCategorizations == null) {
				getCategorizations();
			}
			return fHasError;
		}

	}

	/**
	 * Class to represent an asset attribute
	 * 
	 * 
	 */
	public class BatchAttribute {
		private AttributesContainer fContainer;
		private boolean fHasError = false; // unsaved

		private AssetAttribute fSourceAttribute;

		private RAMAssetAttribute fTargetAttribute;

		private BatchAttributeValue[] fBatchAttributesValues;

		private List fSourceAttributeValues = new ArrayList();

		/**
		 * @param container
		 * @param sourceAttribute
		 * @param taregtAttribute
		 */
		public BatchAttribute(AttributesContainer container,
				AssetAttribute sourceAttribute, RAMAssetAttribute taregtAttribute) {
			fSourceAttribute = sourceAttribute;
			fTargetAttribute = taregtAttribute;
			fContainer = container;
			// The initial source values are copied into a separate list. A null array means no
			// values.
			String[] values = sourceAttribute.getValues();
			if (values != null) {
				for (int i = 0; i < values.length; i++) {
					fSourceAttributeValues.add(values[i]);
				}
			}
			validate(false);
		}

		/**
		 * Clear attribute values
		 */
		public void clear() {
			fBatchAttributesValues = null;
		}

		/**
		 * @return the number of source values of this attribute
		 */
		public int getAttributeValuesCount() {
			return fSourceAttributeValues.size();
		}

		/**
		 * Discard the batch attribute values so they are rebuilt on next
		 * access
		 */
		public void inValidate() {
			fBatchAttributesValues = null;
		}

		/**
		 * @return the batch values of this attribute
		 */
		public BatchAttributeValue[] getAttributeValues() {
			// Values are rebuilt lazily. The target value for each one comes from the attribute
			// value mappings, keyed by attribute name and source value, and is null when unmapped.
			if (fBatchAttributesValues == null) {
				fBatchAttributesValues = new BatchAttributeValue[fSourceAttributeValues
						.size()];
				String attributeName = getSourceAttribute().getName();
				int i = 0;
				for (Iterator iterator = fSourceAttributeValues.iterator(); iterator
						.hasNext(); i++) {
					String sourceAttributeValue = (String) iterator.next();
					String key = AssetUtil.createAssetAttributeValueKey(
							attributeName, sourceAttributeValue);
					String targetAttributeValue = (String) getMappings()
							.getAssetAttributeValueMappings().get(key);
					fBatchAttributesValues[i] = new BatchAttributeValue(this,
							sourceAttributeValue, targetAttributeValue);
					if (fBatchAttributesValues[i].isInError()) {
						fHasError = true;
					}
				}
			}
			return fBatchAttributesValues;
		}

		/**
		 * Add another attribute value to the list of attributes
		 * 
		 * @param attributeValue
		 *            the value to add to the list
		 * @return <code>true</code> if the value was not yet a source value
		 *         of this attribute.
		 */
		public boolean addAttributeValue(String attributeValue) {
			// Duplicate values are ignored. A new value is added to the list and also appended to
			// the source attribute's own value array.
			boolean clearCache = !fSourceAttributeValues
					.contains(attributeValue);
			if (clearCache) { // if the source attribute values don't have it
				fSourceAttributeValues.add(attributeValue);

				String[] oldValues = fSourceAttribute.getValues();
				// A source attribute without values is treated as an empty array, so the new value
				// becomes its only value.
				if (oldValues == null) {
					oldValues = new String[0];
				}
				String[] newValues = new String[oldValues.length + 1];
				System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
				newValues[newValues.length - 1] = attributeValue;
				fSourceAttribute.setValues(newValues);
				inValidate();
			}
			return clearCache;
		}

		/**
		 * Recompute the error state of this attribute
		 * 
		 * @param invalidateConatiner
		 *            true to have the container refresh when the error state
		 *            changes
		 */
		private void validate(boolean invalidateConatiner) {
			boolean oldVal = fHasError;
			// An attribute is in error exactly when no target attribute is found.
			fHasError = fTargetAttribute == null;
			if (invalidateConatiner && fHasError != oldVal) {
				fContainer.inValidate();
			}
		}

		/**
		 * @return the source attribute
		 */
		public AssetAttribute getSourceAttribute() {
			return fSourceAttribute;
		}

		/**
		 * @return the target attribute
		 */
		public RAMAssetAttribute getTargetAttribute() {
			return fTargetAttribute;
		}

		/**
		 * Set the target RAMAssetAttribute that maps to the current source
		 * attribute
		 * 
		 * @param ramAttribute
		 *            the target for this target/source tuple
		 */
		public void setTargetAttribute(RAMAssetAttribute ramAttribute) {
			fTargetAttribute = ramAttribute;
			Map mapping = getMappings()
					.getAssetAttributeNameMappings();
			// A mapping is stored only when the names differ. Otherwise, any previous mapping is
			// removed.
			if (ramAttribute != null
					&& !ramAttribute.getName().equals(
							fSourceAttribute.getName())) {
				mapping.put(fSourceAttribute.getName(), ramAttribute.getName());
			} else {
				mapping.remove(fSourceAttribute.getName());
			}
			validate(true);
		}

		/**
		 * Check whether this attribute is in error
		 * 
		 * @return true if the attribute is in error
		 */
		public boolean isInError() {
			return fHasError;
		}
	}

	/**
	 * Class to represent an asset attribute value
	 * 
	 * 
	 */
	public class BatchAttributeValue {

		private BatchAttribute fBatchAttribute;
		private boolean fHasError = false; // unsaved

		private String fSourceAttributeValue;

		private String fTargetAttributeValue;

		/**
		 * @param attribute
		 * @param sourceAttributeValue
		 * @param taregtAttributeValue
		 */
		public BatchAttributeValue(BatchAttribute attribute,
				String sourceAttributeValue, String taregtAttributeValue) {
			fSourceAttributeValue = sourceAttributeValue;
			fTargetAttributeValue = taregtAttributeValue;
			fBatchAttribute = attribute;
			validate(false);
		}

		/**
		 * Recompute the error state of this value against the valid values of
		 * a restricted target attribute
		 * 
		 * @param invalidateConatiner
		 *            true to have the attribute refresh when the error state
		 *            changes
		 */
		private void validate(boolean invalidateConatiner) {
			boolean oldVal = fHasError;
			fHasError = false;
			// Values are only checked against a target attribute with restricted settings and a
			// non-null list of valid values. Any other value is never in error.
			if (fBatchAttribute.getTargetAttribute() != null && fBatchAttribute
					.getTargetAttribute().isRestrictedSetting()) {
				String[] values = fBatchAttribute.getTargetAttribute()
						.getValidValues();
				if (values != null) {
					boolean match = false;
					for (int i = 0; i < values.length; i++) {
						// A null or unmapped target value matches no valid value, so it is in
						// error under a restricted attribute.
						if (values[i].equals(fTargetAttributeValue)) {
							match = true;
							break;
						}
					}
					fHasError = !match;
				}
			}
			if (invalidateConatiner && fHasError != oldVal) {
				fBatchAttribute.inValidate();
			}
		}

		/**
		 * @return the source value
		 */
		public String getSourceAttributeValue() {
			return fSourceAttributeValue;
		}

		/**
		 * @return the target value
		 */
		public String getTargetAttributeValue() {
			return fTargetAttributeValue;
		}

		/**
		 * Set the target attribute value that maps to the current source
		 * attribute value
		 * 
		 * @param ramAttributeValue
		 *            the target for this target/source tuple
		 */
		public void setTargetAttributeValue(String ramAttributeValue) {
			fTargetAttributeValue = ramAttributeValue;
			Map mapping = getMappings()
					.getAssetAttributeValueMappings();
			String key = AssetUtil.createAssetAttributeValueKey(fBatchAttribute
					.getSourceAttribute().getName(), fSourceAttributeValue);
			// The value mapping is stored only when it differs from the source value. Otherwise,
			// any previous mapping is removed.
			if (ramAttributeValue != null
					&& !ramAttributeValue.equals(fSourceAttributeValue)) {
				mapping.put(key, ramAttributeValue);
			} else {
				mapping.remove(key);
			}
			validate(true);
		}

		/**
		 * Check whether this attribute value is in error
		 * 
		 * @return true if the attribute value is in error
		 */
		public boolean isInError() {
			return fHasError;
		}
	}

	/**
	 * 
	 * UI model container for RAMAssetAttribute's
	 * 
	 */
	public class AttributesContainer {

		private boolean fHasError = false;

		/**
		 * Cache of the batch attributes
		 */
		private volatile BatchAttribute[] fBatchAttributes;

		/**
		 * the map of source attribute name to source attribute
		 */
		private Map fSourceAttributes = new HashMap();

		/**
		 * clear all contents from the current map
		 */
		public void clear() {
			fHasError = false;
			fSourceAttributes.clear();
			fBatchAttributes = null;
		}

		/**
		 * @return the number of attributes within this container
		 */
		public int getAttributesCount() {
			return fSourceAttributes.size();
		}

		/**
		 * Rebuild the batch attributes
		 */
		public void inValidate() {
			// The attributes are rebuilt right away. Each rebuild looks up every target attribute
			// on the session again.
			fHasError = false;
			refreshAttributes();
		}

		/**
		 * @return a list of <code>BatchAttribute</code> that are derived from
		 *         the list of assets.
		 */
		public BatchAttribute[] getAttributes() {

			if (fBatchAttributes == null) {
				refreshAttributes();
			}
			return fBatchAttributes;
		}

		/**
		 * convert the source attributes in to an array of BatchAttribute
		 */
		private void refreshAttributes() {
			// Unlike the other containers, the attributes are not sorted. They keep the map's
			// iteration order.
			Collection values = fSourceAttributes.values();
			BatchAttribute[] tmpCache = new BatchAttribute[values.size()];
			int i = 0;
			for (Iterator iterator = values.iterator(); iterator.hasNext(); i++) {
				AssetAttribute sourceAttribute = (AssetAttribute) iterator
						.next();
				tmpCache[i] = new BatchAttribute(this, sourceAttribute,
						getTargetAttribute(sourceAttribute.getName()));
				if (tmpCache[i].isInError()) {
					fHasError = true;
				}
			}
			fBatchAttributes = tmpCache;
		}

		/**
		 * @param name
		 * @return the batch attribute with this source name, or null
		 */
		public BatchAttribute getBatchAttribute(String name) {
			BatchAttribute[] attributes = getAttributes();
			BatchAttribute ret = null;
			for (int i = 0; i < attributes.length; i++) {
				// Attributes are matched by source name. The name must not be null.
				if (name.equals(attributes[i].getSourceAttribute().getName())) {
					ret = attributes[i];
					break;
				}
			}
			return ret;
		}

		/**
		 * Add another attribute to the list of attributes
		 * 
		 * @param attribute
		 *            the attribute to add to the list
		 * 
		 * @return <code>true</code> if the attribute was not yet in this
		 *         container.
		 */
		public boolean addAttribute(AssetAttribute attribute) {
			// An attribute whose name is already present keeps its first source object.
			boolean clearCache = !fSourceAttributes.containsKey(attribute
					.getName());
			if (clearCache) {
				fSourceAttributes.put(attribute.getName(), attribute);
				inValidate();
			}
			return clearCache;
		}

		/**
		 * Get target attribute cooresponding to the name
		 * 
		 * @param name
		 * @return the target attribute
		 */
		public RAMAssetAttribute getTargetAttribute(String name) {
			// A name mapping, when present, redirects the lookup to the mapped target attribute
			// name.
			if (getMappings().getAssetAttributeNameMappings()
					.containsKey(name)) {
				name = (String) getMappings()
						.getAssetAttributeNameMappings().get(name);
			}
			return fTaregtSession.getAssetAttribute(name);
		}

		/**
		 * @return true if one of the attributes in the model is in error.
		 */
		public boolean isInError() {
			if (fBatchAttributes == null) {
				getAttributes();
			}
			return fHasError;
		}

	}

	/**
	 * 
	 * UI model container for ValidationStatus
	 * 
	 */
	public class ValidationStatus {

		/**
		 * true if the models are currently being validated
		 */
		private boolean fRunning;

		/**
		 * Constructor
		 * 
		 * @param running
		 */
		public ValidationStatus(boolean running) {
			fRunning = running;
		}

		/**
		 * @return true if the models are currently being validated and false
		 *         otherwise
		 */
		public boolean isRunning() {
			return fRunning;
		}

		/**
		 * Set the running state of the model validation
		 * 
		 * @param running
		 */
		public void setRunning(boolean running) {
			fRunning = running;
		}

	}

	/**
	 * The mappings come from the session store of the target session. Without a session, they stay
	 * null until getMappings can fetch them.
	 */
	public BatchTarget(RAMSession targetSession) {
		fTaregtSession = targetSession;
		if (getTargetSession() != null) {
			fMappings = SessionManager.getSessionManager()
					.getSessionStore(getTargetSession()).getMappings();
		}
	}

	public BatchTarget(HashMap initMap) {
	}

	/**
	 * These containers are created on first use because their constructors load all communities,
	 * asset types and relationship types from the target session.
	 */
	private void initContainers() {
		if (fCommunityContainer == null)
			fCommunityContainer = new CommunityContainer();
		if (fAssetTypesContainer == null)
			fAssetTypesContainer = new AssetTypesContainer();
		if (fRelationshipTypesContainer == null)
			fRelationshipTypesContainer = new RelationshipTypesContainer();

	}

	public RAMSession getTargetSession() {
		return fTaregtSession;
	}

	/**
	 * @return the mappings associated with this model
	 */
	public RAMMappings getMappings() {
		// The mappings are fetched lazily and then kept for the life of this target.
		if (fMappings == null && getTargetSession() != null) {
			fMappings = SessionManager.getSessionManager()
					.getSessionStore(getTargetSession()).getMappings();
		}
		return fMappings;
	}

	/**
	 * Remove the modified assets from the target session and clear all
	 * containers.
	 */
	public void clear() {
		// initial cleanup
		RAMAsset[] modifiedAssets = getTargetSession().getModifiedAssets();
		for (int i = 0; i < modifiedAssets.length; i++) {
			getTargetSession().remove(modifiedAssets[i]);
		}
		BatchTargetModifiedEvent event = new BatchTargetModifiedEvent(this);
		// clear the containers if need be
		if (fAssetContainer != null && fAssetContainer.getAssetCount() > 0) {
			fAssetContainer.clear();
			event.setAssetsModified(true);
		}
		if (fAssetTypesContainer != null
				&& fAssetTypesContainer.getAssetTypesCount() > 0) {
			fAssetTypesContainer.clear();
			event.setAssetTypesModified(true);
		}
		if (fAttributesContainer != null
				&& fAttributesContainer.getAttributesCount() > 0) {
			fAttributesContainer.clear();
			event.setAttributesModified(true);
		}
		if (fCategorizationContainer != null
				&& fCategorizationContainer.getCategoriesCount() > 0) {
			fCategorizationContainer.clear();
			event.setCategorizationsModified(true);
		}
		if (fCommunityContainer != null
				&& fCommunityContainer.getCommunityCount() > 0) {
			fCommunityContainer.clear();
			event.setCommunitiesModified(true);
		}
		if (fRelationshipTypesContainer != null
				&& fRelationshipTypesContainer.getRelationshipTypesCount() > 0) {
			fRelationshipTypesContainer.clear();
			event.setRelationshipTypesModified(true);
		}
		if (fUserContainer != null && fUserContainer.getUserCount() > 0) {
			fUserContainer.clear();
			event.setUsersModified(true);
		}
		fireModificationEvents(event);
	}

	private void fireModificationEvents(BatchTargetModifiedEvent event) {
		// Listeners are called in the order they were added, on the calling thread.
		for (int i = 0; i < fBatchTargetModifiedListeners.size(); i++) {
			BatchTargetModifiedListener listener = (BatchTargetModifiedListener) fBatchTargetModifiedListeners
					.get(i);
			listener.handleEvent(event);
		}
	}

	/**
	 * Add a listener for model modification changes. Duplicates are not allowed
	 * 
	 * @param listener
	 *            listener to the modification changes
	 */
	public void addModifiedListener(BatchTargetModifiedListener listener) {
		// A listener that is already registered, by equals, is not added again.
		if (!fBatchTargetModifiedListeners.contains(listener)) {
			fBatchTargetModifiedListeners.add(listener);
		}
	}

	public void addAsset(Asset asset, RAMStatusMonitor monitor) {
		// fire off events.
		BatchTargetModifiedEvent modificationEvent = new BatchTargetModifiedEvent(
				this);
		BatchAsset batchAsset = null;
		// The budget is 100 units: 5 for adding the asset, 5 each for community, asset type,
		// owners, categories and attributes, 10 for forums and 60 for relationships. When every
		// step runs, workDone reaches 100 and the final worked call adds 0.
		int TOTAL_WORK = 100;
		int workDone = 0;
		// Each step is skipped once the monitor is canceled. The work of skipped steps is reported
		// in one amount at the end.
		if (!monitor.isCanceled()) {
			initContainers();
			monitor.beginTask(ClientMessages
					.getString("BatchTarget.0"), TOTAL_WORK);
			monitor.subTask("Add Asset " + asset);
			AssetIdentification assetId = asset.getIdentification();
			workDone += 5;
			try {
				// The asset container gets its own sub monitor worth 5 of this method's units.
				batchAsset = fAssetContainer.addAsset(asset,
						new RAMStatusMonitor(monitor, 5));
			} catch (Exception e) {
				monitor.appendStatus(asset, 4, 1017, e.getLocalizedMessage(), e);
			}
			// When the asset was filtered out or could not be created, the remaining 95 units are
			// reported and nothing else is collected for it.
			if (batchAsset == null) {
				monitor.worked(TOTAL_WORK - workDone);
				return;
			}
			String message = MessageFormat.format(ClientMessages
					.getString("BatchTarget_Validating_asset"),
					new Object[] { asset });
			monitor.appendStatus(asset, 1, 19, message, null);
			modificationEvent.setAssetsModified(batchAsset != null);
			// An asset that was added successfully is no longer marked invalid for its GUID and
			// version.
			getMappings().setAssetIsInvalid(assetId.getGUID(),
					assetId.getVersion(), false);
			// add communities
			monitor
					.subTask(MessageFormat
							.format(
									ClientMessages
											.getString("BatchTarget.FETCH_COMMUNITY"),
									new Object[] { asset.getCommunityName(), asset }));
			// addCommunity returns false for a null community, so an asset without one leaves the
			// flag unset.
			modificationEvent.setCommunitiesModified(fCommunityContainer
					.addCommunity(asset.getCommunity()));
			workDone += 5;
			monitor.worked(5);
		}
		// add asset type
		if (!monitor.isCanceled()) {
			monitor
					.subTask(MessageFormat
							.format(
									ClientMessages
											.getString("BatchTarget.FETCH_ASSET_TYPE"),
									new Object[] { asset }));
			// Assets without an asset type contribute nothing to the type container.
			if (asset.getAssetType() != null) {
				modificationEvent.setAssetTypesModified(fAssetTypesContainer
						.addAssetType(asset.getAssetType()));
			}
			workDone += 5;
			monitor.worked(5);
		}
		// add owners
		if (!monitor.isCanceled()) {
			monitor
					.subTask(MessageFormat
							.format(
									ClientMessages
											.getString("BatchTarget.FETCH_OWNERS"),
									new Object[] { asset }));
			// Each owner is added by uid. The event only records a change when at least one uid
			// was new.
			UserInformation[] users = asset.getOwners();
			if (users != null) {
				for (int i = 0; i < users.length; i++) {
					boolean newUser = fUserContainer.addUser(users[i]);
					if (newUser)
						modificationEvent.setUsersModified(true);
				}
			}
			workDone += 5;
			monitor.worked(5);
		}
		// add categorizations
		if (!monitor.isCanceled()) {
			monitor
					.subTask(MessageFormat
							.format(
									ClientMessages
											.getString("BatchTarget.FETCH_CATEGORIES"),
									new Object[] { asset }));
			// Only sub categories marked as set are collected, at any depth of each category.
			CategorySchema[] schemas = asset.getCategorySchemas();
			if (schemas != null) {
				List categorizationsList = new ArrayList();
				for (int i = 0; i < schemas.length; i++) {
					Category[] categories = schemas[i].getCategories();
					for (int j = 0; j < categories.length; j++) {
						findSetSubCategories(
								categories[j].getSubCategories(),
								categorizationsList);
					}
				}
				SubCategory[] subcategories = (SubCategory[]) categorizationsList
						.toArray(new SubCategory[categorizationsList.size()]);
				for (int i = 0; i < subcategories.length; i++) {
					try {
						boolean newCategorization = fCategorizationContainer
								.addCategorization(subcategories[i]);
						if (newCategorization)
							modificationEvent.setCategorizationsModified(true);
					} catch (Exception e) {
						String message = MessageFormat
								.format(
										ClientMessages
												.getString("BatchTarget.COULD_NOT_FIND_CAT"),
										new Object[] { subcategories[i] });
						logger
								.warn(
										message,
										e);
					}
				}

			}
			workDone += 5;
			monitor.worked(5);
		}
		// add attributes
		if (!monitor.isCanceled()) {
			monitor
					.subTask(MessageFormat
							.format(
									ClientMessages
											.getString("BatchTarget.FETCH_ATTRIBUTES"),
									new Object[] { asset }));
			AssetAttribute[] customAttributes = asset.getAssetAttributes();
			if (customAttributes != null) {
				// Cancellation is checked for each attribute, so a cancel stops part way through
				// the list.
				for (int i = 0; !monitor.isCanceled()
						&& i < customAttributes.length; i++) {
					boolean newAttribute = fAttributesContainer
							.addAttribute(customAttributes[i]);
					if (newAttribute)
						modificationEvent.setAttributesModified(true);

					// get the values for the attribute:
					String[] values = customAttributes[i].getValues();
					if (values != null) {
						// The lookup happens after addAttribute, so the attribute exists. When the
						// name was already present, this returns the attribute first stored under
						// it.
						BatchAttribute attribute = fAttributesContainer
								.getBatchAttribute(customAttributes[i]
										.getName());
						for (int j = 0; j < values.length; j++) {
							// Values already present are ignored by addAttributeValue.
							attribute.addAttributeValue(values[j]);
						}
					}
				}

			}
			workDone += 5;
			monitor.worked(5);
		}

		// add forums
		if (!monitor.isCanceled()) {
			if (batchAsset != null && asset.getForums() != null
					&& asset.getForums().length > 0) {
				monitor.subTask(MessageFormat.format(
						ClientMessages
								.getString("BatchTarget.FETCH_FORUMS"),
						new Object[] { asset }));
				// Source forums are matched to target forums by title. When several target forums
				// share a title, the last one wins. With no match, the target is null.
				Forum[] ramForums = batchAsset.getTargetAsset().getForums();
				Forum[] sourceForums = asset.getForums();

				for (int i = 0; i < sourceForums.length; i++) {
					Forum sourceForum = (Forum) sourceForums[i];
					RAMForum targetForum = null;
					for (int j = 0; j < ramForums.length; j++) {
						if (ramForums[j].getTitle().equals(sourceForum.getTitle())) {
								targetForum=(RAMForum)ramForums[j];
						}
					}

					BatchForum forum = new BatchForum(batchAsset, sourceForum,
							targetForum);
					batchAsset.addForum(forum);

					// add any new user
					boolean newUser = fUserContainer.addUser(sourceForum
							.getSubmitter());
					if (newUser)
						modificationEvent.setUsersModified(true);

					Topic[] topics = sourceForum.getTopics();
					for (int j = 0; j < topics.length; j++) {
						Topic sourceTopic = (Topic) topics[j];

						// add any new user
						newUser = fUserContainer.addUser(sourceTopic
								.getSubmitter());
						if (newUser)
							modificationEvent.setUsersModified(true);

						Post[] posts = sourceTopic.getPosts();
						for (int k = 0; k < posts.length; k++) {
							Post sourcePost = (Post) posts[k];
							
							// add any new user
							newUser = fUserContainer.addUser(sourcePost
									.getSubmitter());
							if (newUser)
								modificationEvent.setUsersModified(true);
						}
					}

				}
			}
			workDone += 10;
			monitor.worked(10);
		}

		// add relationships
		if (!monitor.isCanceled()) {
			monitor
					.subTask(MessageFormat
							.format(
									ClientMessages
											.getString("BatchTarget.FETCH_RELATIONSHIPS"),
									new Object[] { asset }));

			Relationship[] rels = asset.getRelationships();
			// Only relationships delivered as RAMRelationship arrays are followed. A null array or
			// a plain Relationship array goes straight to the UI update.
			if (rels instanceof RAMRelationship[]) {

				RAMRelationship[] relationships = (RAMRelationship[]) rels;
				List children = new ArrayList();
				if (!monitor.isCanceled() && relationships.length > 0) {
					RAMStatusMonitor relationshipsMon = new RAMStatusMonitor(
							monitor, 60);
					relationshipsMon
							.beginTask(ClientMessages
									.getString("BatchTarget.ADD_RELATED"), relationships.length * 10);
					for (int i = 0; !monitor.isCanceled()
							&& i < relationships.length; i++) {

						RAMAsset childAsset = null;
						String GUID = relationships[i].getChildAssetGUID();
						String version = relationships[i]
								.getChildAssetVersion();
						try {
							monitor.subTask(MessageFormat.format(ClientMessages
											.getString("BatchTarget.FETCH_RELATED"),
											new Object[] { asset, GUID,
													version }));
							// A relationship without a type is logged and skipped entirely. Its
							// child is not followed.
							if (relationships[i].getRelationshipType() == null) {
								logger
										.warn(MessageFormat
												.format(
														ClientMessages
																.getString("BatchTarget.MISSING_RELATIONSHIP"),
														new Object[] {
																relationships[i]
																		.getParentAsset(),
																relationships[i]
																		.getChildAsset() }));
								continue;
							}
							fRelationshipTypesContainer
									.addSourceRelationshipType(relationships[i]
											.getRelationshipType());
							modificationEvent.setRelationshipTypesModified(true);
							// fetch the child asset if option is set and it does
							// not
							// exist in the target session and is not invalid
							if (getMappings().isFollowRelatedAssets()
									&& !getMappings().isInvalidAsset(GUID,
											version)) {

								childAsset = (RAMAsset) relationships[i]
										.getChildAsset();

								if (childAsset != null) {
									if (!fAssetContainer
											.containsAsset(childAsset)) {
										children.add(childAsset);
									} else { // this already exist
										relationshipsMon.worked(10);
									}
								} else { // we didnt find the asset
									relationshipsMon.worked(10);
								}
							}

						} catch (Exception e) {
							logger
									.warn(MessageFormat.format(
											ClientMessages
													.getString("BatchTarget.FAILED_FETCH_RELATED"),
											new Object[] { GUID, version,
													asset }), e);
							// A child that failed to load is marked invalid, so later
							// relationships to it are not followed.
							getMappings().setAssetIsInvalid(GUID, version, true);
						}
					}
					workDone += 60;

					// refresh the ui
					updateUI(modificationEvent, batchAsset);

					// add all assets that are related
					for (int i = 0; i < children.size(); i++) {
						monitor
								.appendStatus(
										asset,
										1,
										1,
										"Add related asset to batch target session - "
												+ children.get(i),
										null);
						// Recursion ends because children already in the asset container are never
						// queued again. Children marked invalid are not queued either.
						addAsset((Asset) children.get(i),
								new RAMStatusMonitor(relationshipsMon, 10));

					}
				} else {
					updateUI(modificationEvent, batchAsset);
					workDone += 60;
					monitor.worked(60);
				}
			} else {
				updateUI(modificationEvent, batchAsset);
				workDone += 60;
				monitor.worked(60);
			}

		}

		// This reports whatever part of the 100 units the steps above did not report. It is 0
		// after a full run.
		monitor.worked(TOTAL_WORK - workDone);
		monitor.done();
	}

	/**
	 * update ui with changes
	 */

	private void updateUI(BatchTargetModifiedEvent modificationEvent,
			BatchAsset batchAsset) {

		if (batchAsset != null) {
			// Validation runs before listeners are notified, so they see the current error state.
			batchAsset.validate();
		}
		fireModificationEvents(modificationEvent);
	}

	/**
	 * Recursively crawl the list of children and collect the sub categories
	 * that are set
	 * 
	 * @param children
	 * @param setList
	 *            the list that receives the set sub categories
	 */
	private static void findSetSubCategories(SubCategory[] children,
			List setList) {
		// The walk is depth first, and a parent is added before its descendants. Children of unset
		// sub categories are still visited.
		for (int i = 0; i < children.length; i++) {
			if (children[i].isSet()) {
				setList.add(children[i]);
			}
			SubCategory[] grandChildren = children[i].getSubCategories();
			if (grandChildren != null && grandChildren.length > 0) {
				findSetSubCategories(grandChildren, setList);
			}
		}
	}

	public AssetContainer getAssets() {
		return fAssetContainer;
	}

	public CommunityContainer getCommunities() {
		initContainers();
		return fCommunityContainer;
	}

	public AssetTypesContainer getAssetTypes() {
		initContainers();
		return fAssetTypesContainer;
	}

	public RelationshipTypesContainer getRelationshipTypes() {
		initContainers();
		return fRelationshipTypesContainer;
	}

	public UserContainer getUser() {
		return fUserContainer;
	}

	public CategorizationContainer getCategorizations() {
		return fCategorizationContainer;
	}

	public AttributesContainer getAttributes() {
		return fAttributesContainer;
	}

	public boolean isFollowRelatedAssets() {
		return getMappings().isFollowRelatedAssets();
	}

	public void setFollowRelatedAssets(boolean followRelatedAssets) {
		getMappings().setFollowRelatedAssets(followRelatedAssets);
	}

	public boolean isFilterOutExistingAssets() {
		return getMappings().isFilterOutExistingAssets();
	}

	public void setFilterOutExistingAssets(boolean followRelatedAssets) {
		getMappings().setFilterOutExistingAssets(followRelatedAssets);
	}

}
