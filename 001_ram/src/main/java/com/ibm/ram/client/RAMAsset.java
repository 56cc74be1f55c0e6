/*
 * Client-side model of one repository asset, layered over the Asset data class and backed either
 * by a shallow AssetInformation summary or by a full AssetSO record. Calls that need details the
 * summary lacks (description, owners, forums, manifest and so on) first upgrade the record from
 * the server through upgradeAsset or refresh. Edits go into a lazily created ManifestBuilder and
 * into cached wrapper arrays, and each set*Dirty(true) registers the asset with the RAMSession
 * cache so a later commit can find it. After a full commit, assetCommited drops the manifest,
 * caches and packaged file, keeps only summary fields and marks the state as needing a refresh.
 * Relationship edits also add or remove the mirrored reverse relationship on the other asset, and
 * session keys built from the original GUID and version keep the asset findable while its identity
 * is being edited.
 */
package com.ibm.ram.client;

import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Activity;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetActivity;
import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.AssetFeedback;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetRatings;
import com.ibm.ram.common.data.AssetSearchResult;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.AssetType;
import com.ibm.ram.common.data.Category;
import com.ibm.ram.common.data.CategorySchema;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.CustomAssetActivity;
import com.ibm.ram.common.data.FolderArtifact;
import com.ibm.ram.common.data.Forum;
import com.ibm.ram.common.data.PersonTime;
import com.ibm.ram.common.data.Relationship;
import com.ibm.ram.common.data.RelationshipRange;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.SearchQuery;
import com.ibm.ram.common.data.SearchResult;
import com.ibm.ram.common.data.State;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.AssetNotFoundException;
import com.ibm.ram.common.data.exception.EntitlementException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.ArtifactConstraintValidationError;
import com.ibm.ram.common.util.CategorizationConstraintValidationError;
import com.ibm.ram.common.util.CustomAttributeValidationError;
import com.ibm.ram.common.util.DeltaAssetFileBuilder;
import com.ibm.ram.common.util.FieldValidationError;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.common.util.RelationshipConstraintValidationError;
import com.ibm.ram.common.util.UniqueIDGenerator;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.FreeFormDescriptor;
import com.ibm.ram.defaultprofile.FreeFormValue;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.internal.activities.AssetBuildActivity;
import com.ibm.ram.internal.activities.AssetDevActivity;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.client.RESTClient;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.client.util.AssetUtil;
import com.ibm.ram.internal.client.util.ClientValidationManager;
import com.ibm.ram.internal.common.data.ActivitySO;
import com.ibm.ram.internal.common.data.AssetSO;
import com.ibm.ram.internal.common.util.LifecycleUtilities;
import com.ibm.ram.internal.common.util.RelationshipRangeUtility;
import com.ibm.ram.internal.common.util.Tag;
import com.ibm.ram.internal.common.util.Utilities;
import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.AssetID;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.ObjectFactory;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.Subscription;
import com.ibm.ram.internal.jaxb.Workflow;
import com.ibm.ram.internal.jaxb.atom.FeedType;
import com.ibm.ram.internal.jaxb.util.FeedIterator;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.internal.rest.Request;
import com.ibm.ram.internal.rest.Response;
import com.ibm.ram.internal.rest.RestService;
import com.ibm.ram.io.zip.ZipEntry;
import com.ibm.ram.io.zip.ZipOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.text.Bidi;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMIResource;

/**
 * This class represents an asset.
 * 
 * <p>
 * This class represents an asset and holds all asset related information.
 * </p>
 * 
 */
public class RAMAsset extends Asset implements IRAMSessionObject{

	private static final Logger logger = Logger.getLogger(RAMAsset.class.getName());
	
	private RAMSession fSession;
	private AssetInformation fAssetInformation;
	/**
	 * True when fAssetInformation holds a full AssetSO record. When false, getInternalAsset
	 * fetches the full record before it returns anything.
	 */
	private boolean fFullAsset = false;
	/**
	 * Created lazily by getManifestBuilder. The simple setters mirror into it only when it already
	 * exists; otherwise getManifestBuilder copies the current fields in when it builds it.
	 * assetCommited, setManifest and clearAsset set it back to null.
	 */
	private ManifestBuilder fManifestBuilder;
	/**
	 * Server-side GUID this instance was loaded or created with. getSessionKey, refresh,
	 * upgradeAsset and getContents use it even after internalSetGUID changes the working GUID, and
	 * it is only moved forward in assetCommited.
	 */
	private String fOriginalGUID; //Important for updating assets
	private String fOriginalVersion; //Important for updating assets
	/**
	 * Set when the GUID was filled in on the client rather than loaded, so getSessionKey can still
	 * build a GUID-based key when the original GUID is null.
	 */
	private boolean fCreatedGUID = false;
	/**
	 * Only read and written through isKeepOldVersion and setKeepOldVersion; assetCommited resets
	 * it to false.
	 */
	private  boolean fKeepOldVersion;
	/**
	 * Records whether setOwners changed the owner set compared with the server record.
	 * setAssetDirty(false) resets it.
	 */
	private boolean fOwnersModified = false;

	//asset attributes caching
	private RAMAssetAttribute[] fAssetAttributes;
	/**
	 * Attribute name to RAMAssetAttribute, filled together with fAssetAttributes by
	 * initAssetAttributesCache and extended by setAssetAttributes.
	 */
	private Map fAssetAttributesByName;
	
	//category schema and categories caching
	private volatile RAMCategorySchema[] fCategorySchemas;
	/**
	 * Schema name to RAMCategorySchema for every schema the manifest offers; built by
	 * initCategorySchemaCache.
	 */
	private Map fCategorySchemasByName;
	/**
	 * Only the schemas in which the asset has at least one category set. getCategorySchemas builds
	 * it, and every categorize or uncategorize call sets it back to null.
	 */
	private volatile RAMCategorySchema[] fSetSchemas;
	/**
	 * Category session key to the String[] of values returned by getCategorizations. An entry is
	 * removed whenever that category is categorized or uncategorized, so the next read rebuilds
	 * it.
	 */
	private Map fCategoryValues = new HashMap();

	private volatile RAMAssetTag[] fAssetTags;
	private RAMForum[] fForums;
	/**
	 * May hold a RAMState wrapping REFREH_NEEDED_STATE after a commit; getters check for that id
	 * and upgrade the asset before answering.
	 */
	private RAMState fState;
	private RAMAssetRatings fAssetRatings;
	/**
	 * Packaged archive reused by getLocalArtifactArchiveFile until assetCommited or clearAsset
	 * sets it to null.
	 */
	private File fRASFile;
	/**
	 * Whether fRASFile is a delta archive built by DeltaAssetFileBuilder rather than a complete
	 * archive.
	 */
	private boolean fDelta;
	private boolean fAssetDirty;
	/**
	 * Set by getArtifactsRoot and cleared by every setAssetDirty call. Together with isDirty it
	 * makes upgradeAsset merge the server record with local fields instead of calling refresh.
	 */
	private boolean fArtifactsFetched;
	private boolean fActivityDirty;
	private boolean fTagDirty;
	private boolean fForumDirty;
	private boolean fRatingDirty;
	private boolean fSubscriptionDirty;
	private boolean fForce;
	/**
	 * Null means "derive from the state": getAction fills it in lazily. CREATE is forced whenever
	 * the GUID or version changes.
	 */
	private RAMAction fAction;
	/**
	 * Cached result of getAvailableActions; clearAsset sets it back to null.
	 */
	private RAMAction[] fAvailableActions;
	private RAMStateHistory fCurrentStateHistory;
	private Lifecycle fLifecycle;
	/**
	 * Placeholder lifecycle that getLifecycle returns when the server supplies none or is older
	 * than 7.2.0.0. isInLifecycle treats the asset as outside any lifecycle when it gets this
	 * object back.
	 */
	private static final Lifecycle LEGACY_LIFECYCLE = new Lifecycle() {
		public String getHref() {		
			return "internal/lifecycles/"+JAXBLinksUtil.LEGACY_WORKFLOW_ID;
		}
		@Override
		public String getIdentifier() {
			return JAXBLinksUtil.LEGACY_WORKFLOW_ID;
		}
	};
	/**
	 * Usage and creation times are cached here and copied into the manifest builder when that
	 * builder is created or already exists.
	 */
	private RAMPersonTime fUsageTime;
	private RAMPersonTime fCreationTime;
	/**
	 * Activities queued by recordActivity; uploadActivities sends them and removes each one after
	 * trying.
	 */
	private List fActivitiesToRecord = new ArrayList();	//List<RAMAssetActivity>
	//the builder for the delta .ras file
	private DeltaAssetFileBuilder fDeltaAssetFileBuilder;
	//a set containing the artifacts that werde marked for deletion
	private Set fArtifactsToRemove = new HashSet();

	/**
	 * Null until the first getSubscriptions call. Each entry carries a pending RAMAction that
	 * updateSubscriptions turns into POST, PUT or DELETE.
	 */
	private List<RAMSubscription> fSubscriptions;

	/**
	 * Keys made by createSessionKey join the GUID and version with this delimiter, for example
	 * "ASSETabc#1.0", and pending assets add "#PENDING".
	 */
	static String SESSION_KEY_DELIM = "#";
	static String SESSION_PENDING_ASSET_KEY = SESSION_KEY_DELIM + "PENDING";
	static String SESSION_NEW_ASSET_KEY = "NEW_ASSET";
	static String SESSION_ASSET_KEY = "ASSET";
	/**
	 * Marker state with id -2. assetCommited installs it so that the next call to
	 * getInternalAsset, getStateID, getStateName or getState reloads the asset from the server.
	 */
	private static State REFREH_NEEDED_STATE = new State(){

		public int REFREH_NEEDED_ID = -2;
		public String REFHRESH_NEEDED_NAME ="Refresh Needed";

		@Override
		public int getId() {
			return REFREH_NEEDED_ID;
		}

		@Override
		public String getName() {
			return REFHRESH_NEEDED_NAME;
		}
		
	};

	/**
	 * Builds an instance around a full server record. The session is assigned first because
	 * setInternalAsset may call setAssetDirty, which uses the session cache.
	 */
	RAMAsset(RAMSession session, AssetSO webServiceAsset) {
        this.fSession = session;
        fFullAsset = true;
        fOriginalGUID = webServiceAsset.getIdentification().getGUID();
        fOriginalVersion = webServiceAsset.getIdentification().getVersion();
		setInternalAsset(webServiceAsset);
	}

	/**
	 * Installs a record and trims its version. If trimming changes it, for example " 1.0 " to
	 * "1.0", the manifest builder is updated and the asset is marked dirty, so session keys stay
	 * consistent with createSessionKey, which trims too.
	 */
	private void setInternalAsset(AssetInformation webServiceAsset){
		this.fAssetInformation = webServiceAsset;
		if (fAssetInformation != null && fAssetInformation.getIdentification().getVersion()!=null){
			String curVersion = fAssetInformation.getIdentification().getVersion();
			String trimVersion = curVersion.trim();
			if (!curVersion.equals(trimVersion)){
				fAssetInformation.getIdentification().setVersion(trimVersion);
				if (fManifestBuilder!=null){
					fManifestBuilder.setVersion(trimVersion);
				}
				setAssetDirty(true);
			}
		}
	}
	
	/**
	 * Builds an instance around a search summary only. fFullAsset stays false, so the first detail
	 * read triggers upgradeAsset.
	 */
	RAMAsset(RAMSession session, AssetInformation webServiceAsset) {
		this.fSession = session;
		fFullAsset = false;
        fOriginalGUID = webServiceAsset.getIdentification().getGUID();
        fOriginalVersion = webServiceAsset.getIdentification().getVersion();
 		setInternalAsset(webServiceAsset);
	}
	
	/**
	 * Builds a new asset to be created on the server, with action CREATE and an empty AssetSO.
	 */
	RAMAsset(RAMSession session, String GUID, String version) {
		this.fSession = session;
		fFullAsset = true;
		fAction = RAMAction.CREATE;
		fAssetInformation = new AssetSO();
		// The GUID must be settled before the version suggestion, because createVersionSuggestion
		// searches existing versions by GUID.
		if (GUID == null){
			GUID = UniqueIDGenerator.getUniqueID(); 
		}
		fOriginalGUID = GUID;
		fAssetInformation.getIdentification().setGUID(GUID);
		// A null version or one containing "*" is treated as a pattern. For example "2.*" with no
		// matching asset becomes "2.0".
		if (version == null || version.indexOf("*")!=-1){
			version = createVersionSuggestion(version);
		}
		fOriginalVersion = version;
		fAssetInformation.getIdentification().setVersion(version);
		setInternalAsset(fAssetInformation);
	}

	/**
	 * List of actions available to reviewer for this asset. The list includes only valid actions for the asset based on its 
	 * current lifecycle state. Restricted actions due to project assosiations are not included in this list.
	 * 
	 * @return {@link RAMAction}[]
	 * @throws RAMRuntimeException {@link RAMRuntimeException}
	 */
	public RAMAction[] getAvailableActions() throws RAMRuntimeException {
		try {
			if (fAvailableActions == null) {
				if (getSession().compareServicesVersion(RAMSession.RAM_7_2_0_1_SERVICES_VERSION) >= 0) {
					RESTClient restClient = getSession().getRESTClient();
					FeedIterator<Action> response = restClient.getAvailableActions(getIdentification(), true);
					// The array is sized from the feed's reported size and filled by calling
					// next() that many times.
					RAMAction[] ret = new RAMAction[response.getSize()];
					for (int i = 0; i < response.getSize(); i++) {
						ret[i] = new RAMAction((Action) response.next());
					}	
					fAvailableActions = ret;
				} else if (getSession().compareServicesVersion(RAMSession.RAM_7_2_0_0_SERVICES_VERSION) >= 0) {
					List<RAMAction> actions = ((RAMState) getState()).getAvailableActions(this);
					RAMAction[] actionArray = actions.toArray(new RAMAction[actions.size()]);
					fAvailableActions = actionArray;
				}
			}
			return fAvailableActions;
		} catch (Exception e) {
			throw new RAMRuntimeException("Failed to load available actions", e);
		}
	}

	/**
	 * Returns the lifecycle of this asset, or the legacy lifecycle if none is available.
	 * 
	 * @return lifecyle
	 * @throws RAMRuntimeException {@link RAMRuntimeException}
	 */
	Lifecycle getLifecycle() throws RAMRuntimeException {
		try {
			if (fLifecycle == null) {
				if (getSession().compareServicesVersion(RAMSession.RAM_7_2_0_0_SERVICES_VERSION) >= 0) {
					RESTClient restClient = getSession().getRESTClient();
					Response<Lifecycle> response = restClient.getLifecycle(getIdentification(), true);
					fLifecycle = (Lifecycle) response.getValue();						
				} 
				// A server that answers with no value is treated the same as an old server.
				if (fLifecycle == null) {
					fLifecycle = LEGACY_LIFECYCLE;
				}
			}
			return fLifecycle;
		} catch (Exception e) {
			throw new RAMRuntimeException("Failed to load asset lifecyle", e);
		}
	}

	/**
	 * True only when getLifecycle returns something other than LEGACY_LIFECYCLE; both calls reuse
	 * the cached lifecycle.
	 */
	boolean isInLifecycle() throws RAMRuntimeException {
		if (getLifecycle() != null && !getLifecycle().equals(LEGACY_LIFECYCLE)) {
			return true;
		}
		return false;
	}

	/**
	 * Null outside a lifecycle; otherwise the workflow carried by the lifecycle link.
	 */
	Workflow getWorkflow() throws RAMRuntimeException {
		Workflow ret = null;
		if (isInLifecycle()) ret = (Workflow) getLifecycle().getWorkflow().getValue();
		return ret;
	}


	/**
	 * Returns the name of the asset.
	 * 
	 * @return The name. Can be <code>null</code>
	 */
	public String getName() {
		// Reads the summary directly, so a shallow asset answers without a server fetch.
		return fAssetInformation.getName();
	}

	/**
	 * Set the name of the asset.
	 * 
	 * @param name The name. Can be <code>null</code>
	 */
	public void setName(String name) {
		// The dirty flag is raised only on a real change, compared null-safely. Setting "A" over
		// "A" leaves the asset clean.
		if ((name == null && fAssetInformation.getName() != null) || (name != null && !name.equals(fAssetInformation.getName()))) {
			setAssetDirty(true);
		}
		fAssetInformation.setName(name);
		// Without a builder the name is copied in later, when getManifestBuilder creates it.
		if (fManifestBuilder != null)
			fManifestBuilder.setName(name);
	}

	/**
	 * Method to return the global unique ID of this asset. If the asset has been created
	 * by the client and no GUID has been set it will be created automatically. 
	 * 
	 * @return The GUID of the asset.
	 * @throws RAMRuntimeException If anything goes wrong at preparing the GUID. 
	 */
	public String getGUID() throws RAMRuntimeException {
		// A client-created asset without a GUID takes the id of its manifest, and the session
		// entry is rekeyed under the new key.
		if (fAssetInformation.getIdentification().getGUID() == null) {
			// The old key must be captured before the GUID changes, because getSessionKey derives
			// the key from the current identification.
			String oldKey = getSessionKey();
			fAssetInformation.getIdentification().setGUID(getManifestBuilder().getId());
			fCreatedGUID = true;
			getSession().rehashIfNeeded(this, oldKey);
		}
		return fAssetInformation.getIdentification().getGUID();
	}
	
	/**
	 * Changes the working GUID, keeps fOriginalGUID, and rekeys the asset in the session. A null
	 * original marks the GUID as client-created so getSessionKey can use it.
	 */
	void internalSetGUID(String guid){
		if ((guid == null && fAssetInformation.getIdentification().getGUID() != null) || (guid != null && !guid.equals(fAssetInformation.getIdentification().getGUID()))) {
			setAssetDirty(true);
		}
		if (fOriginalGUID == null)
			fCreatedGUID = true;
		String oldKey = getSessionKey();
		fAssetInformation.getIdentification().setGUID(guid);
		if (fManifestBuilder != null)
			fManifestBuilder.setId(guid);
		getSession().rehashIfNeeded(this, oldKey);
		// A different GUID means a different asset on the server, so the asset is saved as a new
		// one.
		this.fAction = RAMAction.CREATE;
	}

	/**
	 * Do not call this method directly, it cannot be used to change the GUID.
	 * 
	 * @deprecated Create a new asset with another GUID instead. 
	 * 
	 * @param guid The new GUID for this asset.
	 */
	public void setGUID(String guid) {
		// Always throws; identity changes go through internalSetGUID, which callers in the client
		// package use.
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.USE_CREATE_ASSET_TO_CHANGE_GUID"), true);
	};
	
	/**
	 * A unique identifier for an asset.
	 * 
	 * @return AssetIdentification
	 */
	public AssetIdentification getIdentification(){
		// Builds a new AssetIdentification on every call and adds the session's repository
		// identification, so changing the returned object does not change the asset.
		AssetIdentification ret = new AssetIdentification(fAssetInformation.getIdentification().getGUID(), fAssetInformation.getIdentification().getVersion(), fAssetInformation.getIdentification().isPendingAsset(), getSession().getIdentification());
		return ret;
	}

	/**
	 * A unique identifier for an asset.	
	 * @return AssetIdentification
	 */
	public AssetIdentification getMainAssetId() {
		return this.fAssetInformation.getMainAssetId();
	}
	
	/**
	 * A unique identifier for an asset.
	 * @return AssetIdentification
	 */
	public AssetIdentification getPendingAssetId(){
		return this.fAssetInformation.getPendingAssetId();
	}
	
	/**
	 * The identification setters always throw; identity is kept in the internal record and changed
	 * only through internalSetGUID and internalSetVersion.
	 */
	public void setIdentification(AssetIdentification identification){
		throw new RAMRuntimeException("The Identifaction cannot be set by the client");
	}
	
	public void setMainAssetId(AssetIdentification mainAsset){
		throw new RAMRuntimeException("The Main Asset Identification cannot be set by the client");
	}
	public void setPendingAssetId(AssetIdentification pendingAsset){
		throw new RAMRuntimeException("The Pending Asset Identification cannot be set by the client");
	}

	/**
	 * Returns the version identifier of the asset.
	 * 
	 * @return The version identifier.
	 */
	public String getVersion() {
		return getIdentification().getVersion();
	}
	
	/**
	 * Suggests a version for a pattern. With no GUID it returns "1.0". With no match it returns
	 * "1.0" for "*", or the pattern with each "*" replaced by "0". Otherwise it increments the
	 * highest match: "1.9" becomes "1.10", "1.19" becomes "1.20", "2.0a" becomes "2.0a1", and "3"
	 * becomes "3.1".
	 */
	private String createVersionSuggestion(String versionPattern){
		String GUID = fAssetInformation.getIdentification().getGUID();
		if (versionPattern == null){
			versionPattern = "*"; //$NON-NLS-1$
		}
		String version = null;
		if (GUID == null){
			version =  "1.0"; //$NON-NLS-1$
		}else {
			
			// fetchVersions returns versions sorted from highest to lowest, so element 0 is the
			// one to increment.
			String[] versions = fetchVersions(versionPattern);
			// An empty search or an empty first entry means no version matches the pattern yet.
			if (versions.length == 0 || versions[0]  == null || versions[0].length() == 0){
				if (versionPattern.equals("*")){ //$NON-NLS-1$ 
					version =  "1.0"; //$NON-NLS-1$
				}else {
					version = versionPattern.replaceAll("\\*", "0"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}else{
				//increase number in existing version
				version = versions[0];
				int length = version.length();
				int lastDotIndex = version.lastIndexOf("."); //$NON-NLS-1$ 
				char curChar = version.charAt(length-1);
				// A version ending in a non-digit gets "1" appended instead of being incremented.
				if (!Character.isDigit(curChar)){
					version = version   + "1"; //$NON-NLS-1$ 
				}else {
					// Walks left from the last character while it sees digits, but not past the
					// last dot, to find where the trailing number starts. For "1.19" the index
					// stops at 2, giving "19".
					if (lastDotIndex != -1){
						int pointer = length-1;
						int index = length -1;
						while(pointer > lastDotIndex){
							pointer --;
							curChar  = version.charAt(pointer);
							if (!Character.isDigit(curChar)){
								break;
							}
							index = pointer;
						}
						String lastNumber = version.substring(index);
						long number = Long.parseLong(lastNumber);
						number +=1;
						if (index == 0){
							version = Long.toString(number);	
						}else{
							version =version.substring(0,index) + Long.toString(number);
						}
					}else{
						// A version without a dot, such as "3", gets a new ".1" part.
						version  = version  + ".1"; //$NON-NLS-1$
					}
				}
			}
		}
		return version;
	}

	
	/**
	 * Changes the working version. A null version or one containing "*" is replaced by a
	 * suggestion, the result is trimmed, and a real change forces action CREATE so the edited
	 * asset is saved as a new version.
	 */
	void internalSetVersion(String version){
		if (version==null || version.indexOf("*")!=-1){
			version = createVersionSuggestion(version);
		}
		
		if (version!=null){
			version = version.trim();
		}
		
		if ((version == null && fAssetInformation.getIdentification().getVersion() != null) || (version != null && !version.equals(fAssetInformation.getIdentification().getVersion()))) {
			setAssetDirty(true);
			this.fAction = RAMAction.CREATE;
		}
		// The key is captured before the version changes so the session can find and rekey the old
		// entry.
		String oldKey = getSessionKey();
		fAssetInformation.getIdentification().setVersion(version);
		if (fManifestBuilder != null)
			fManifestBuilder.setVersion(version);
		// in case we only set the version without changing the GUID 
		// we have to ensure that it is saved as a new asset if the user saves
		// it without changing the name too
		getSession().rehashIfNeeded(this, oldKey);
	}
	
	
	
	/**
	 * Do not call this method directly, it cannot be used to change the version.
	 * 
	 * @deprecated Create a new asset with another version instead. 
	 * 
	 * @param version The new version for this asset.
	 */
	public void setVersion(String version) {
		// Always throws; use internalSetVersion or create another asset.
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.USE_CREATE_ASSET_TO_CHANGE_VERSION"), true);
	}
	
	/**
	 * Returns the description of the asset. An asset description may be longer and contain more complex information than 
	 * a short description.
	 * 
	 * @return The description. Can be <code>null</code>
	 */
	public String getDescription() {
		// Goes through getInternalAsset, so on a shallow asset this triggers a server fetch,
		// unlike getName.
		return getInternalAsset().getDescription();
	}

	/**
	 * Created once per upload cycle in the session's local storage folder, under a name made from
	 * the session key with unsuitable characters replaced. Whether it builds an update or a create
	 * delta is fixed by isUpdate at this moment. assetCommited closes it and sets it back to null.
	 */
	DeltaAssetFileBuilder getDeltaAssetFileBuilder() throws IOException {
		if (fDeltaAssetFileBuilder == null) {
			File unqiueLocation = new File(this.getSession().getLocalStorageFolder(), cleanFromUnsuitableFilechars(getSessionKey()));
			unqiueLocation.deleteOnExit();
			fDeltaAssetFileBuilder = new DeltaAssetFileBuilder(unqiueLocation, isUpdate());
		}
		return fDeltaAssetFileBuilder;
	}
	
	/**
	 * Returns the live set, so callers add artifacts for deletion directly; assetCommited clears
	 * it.
	 */
	Set getArtifactsToRemove() {
		return fArtifactsToRemove;
	}

	/**
	 * Sets the description for the asset.
	 * 
	 * @param description The description. Can be <code>null</code>.
	 */
	public void setDescription(String description) {
		// Both the comparison and the write go through getInternalAsset, so a shallow asset is
		// upgraded first.
		if ((description == null && getInternalAsset().getDescription() != null) || (description != null && !description.equals(getInternalAsset().getDescription()))) {
			setAssetDirty(true);
		}
		getInternalAsset().setDescription(description);
		if (fManifestBuilder != null)
			fManifestBuilder.setDescription(description);
	}

	AssetInformation getInternalAssetInformation()
			throws RAMRuntimeException {
		return fAssetInformation;
	}		
	
	/**
	 * Builds the REST link for the current GUID and version through JAXBLinksUtil.
	 */
	Link<com.ibm.ram.internal.jaxb.Asset> getRestAssetRef() {
		AssetIdentification assetIdentification = getIdentification();
		Link<com.ibm.ram.internal.jaxb.Asset> assetRef = JAXBLinksUtil.getAssetLink(assetIdentification);
		return assetRef;
	}	
	
	/**
	 * Upgrades the record when only a summary is loaded or when the state carries the refresh
	 * marker. The cast relies on the upgrade having installed an AssetSO.
	 */
	AssetSO getInternalAsset() throws RAMRuntimeException {
		if (!fFullAsset || (fState!= null && fState.getId() == REFREH_NEEDED_STATE.getId())) {
			upgradeAsset();
		}
		return (AssetSO)fAssetInformation;
	}
	
	/**
	 *	Called when a full commit happened on the underlying asset. 
	 */
	void assetCommited() throws RAMRuntimeException {
		// The delta builder belongs to the finished upload; a new one is made, with the right
		// update flag, on the next packaging.
		if (fDeltaAssetFileBuilder != null) {
			fDeltaAssetFileBuilder.close();
			fDeltaAssetFileBuilder = null;
		} 
		if (fArtifactsToRemove != null) {
			fArtifactsToRemove.clear();
		}
		if (fRASFile != null && fRASFile.exists()) {
			fRASFile = null;
		}
		// The originals must be read before clearAsset, because clearAsset installs an empty
		// record and getGUID would then have nothing to return.
		fOriginalGUID = getGUID();
		fOriginalVersion = getVersion();
		// The manifest resource is removed from the shared session ResourceSet so committed
		// manifests do not accumulate there.
		if (fManifestBuilder != null) {
			getSession().getResourceSet().getResources().remove(fManifestBuilder.getManifestResource());
			fManifestBuilder = null;
		}
		// Copies only the summary fields so the asset behaves like a search result again, while
		// name and identification stay available to toString and getSessionKey.
		AssetInformation newAssetInformation = new AssetInformation();
		newAssetInformation.setAverageRating(fAssetInformation.getAverageRating());
		newAssetInformation.setCommunityName(fAssetInformation.getCommunityName());
		newAssetInformation.setIdentification(fAssetInformation.getIdentification());
		newAssetInformation.setLastModified(fAssetInformation.getLastModified());
		newAssetInformation.setManagementStyle(fAssetInformation.getManagementStyle());
		newAssetInformation.setName(fAssetInformation.getName());
		newAssetInformation.setShortDescription(fAssetInformation.getShortDescription());
		newAssetInformation.setTypeName(fAssetInformation.getTypeName());
		setKeepOldVersion(false);
		// clearAsset nulls every cache, sets fFullAsset to false and installs an empty record, so
		// the summary copy above has to be made first.
		clearAsset();
		//In case the asset has been set as draft or as = is we should make sure
		//that the correct asset is fetched in case the asset details are 
		//requested with versions or after asset refresh 
		fState = new RAMState(getSession(), REFREH_NEEDED_STATE);
		// The summary also carries the marker so upgradeAsset can tell a real server state from
		// the placeholder.
		newAssetInformation.setStateName(fState.getName());
		newAssetInformation.setStateID(fState.getId());
		// Assigned after clearAsset, because clearAsset would otherwise overwrite it with an empty
		// record.
		fAssetInformation = newAssetInformation;
		this.fForce = false;
		clearDirtyFlags();
	}	
	
	/**
	 * Called when only metadata such as forums, ratings, activities or subscriptions have been commited.
	 */ 
	void metadataCommited() throws RAMRuntimeException{
		if (isActivityDirty()) fActivitiesToRecord.clear();
		if (isRatingDirty()) fAssetRatings = null;
		if (isForumDirty()){
			fForums = null;
		}
		if (isSubscriptionsDirty()) fSubscriptions=null;
		this.fForce = false;
		clearDirtyFlags();
	}

	/**
	 * Loads the manifest from the server record or, when none exists, creates an empty one in the
	 * session ResourceSet under "ram:asset/<id>.rmd". It then copies the summary fields, type,
	 * times and description into it and attaches a ClientValidationManager. Non-runtime failures
	 * are wrapped in RAMRuntimeException.
	 */
	ManifestBuilder getManifestBuilder() throws RAMRuntimeException {
		if (fManifestBuilder == null) {
			try {
				com.ibm.ram.defaultprofile.Asset manifestAsset = loadManifestFromAssetManifest();		
				
				if (manifestAsset == null) {		
					ResourceSet resSet = this.getSession().getResourceSet();
					manifestAsset = ManifestBuilder.createEmptyManifest();
					Resource r = resSet.createResource(URI.createURI("ram:asset/"+manifestAsset.getId()+".rmd")); //$NON-NLS-1$ //$NON-NLS-2$
					r.getContents().add(manifestAsset);
				} 
				CommunityInformation community = getCommunity();
				fManifestBuilder = new ManifestBuilder(manifestAsset,null,
						community!=null?((RAMCommunity)community).getInternalCommunityInformation():null);				
				// Setters called before the builder existed only changed fAssetInformation, so
				// those values are copied in here.
				fManifestBuilder.setId(fAssetInformation.getIdentification().getGUID());
				fManifestBuilder.setName(fAssetInformation.getName());
				fManifestBuilder.setVersion(fAssetInformation.getIdentification().getVersion());
				fManifestBuilder.setShortDescription(fAssetInformation.getShortDescription());
				// Reads the superclass field directly so that building the manifest does not
				// trigger getAssetType's server upgrade.
				if (super.getAssetType() != null) {
					fManifestBuilder.setAssetTypeURI(URI.createURI(super.getAssetType().getURI()));
				}	
				fManifestBuilder.initializeClassifications(true, Collections.EMPTY_SET, false);
				fManifestBuilder.initializeCustomAttributes(true, Collections.EMPTY_SET, false);
				if (fCreationTime != null) {
					fManifestBuilder.setCreationTime(fCreationTime.getManifestTime());
				}
				if (fUsageTime != null) {
					fManifestBuilder.setUsageTime(fUsageTime.getManifestTime());
				}
				// Only a full record carries a description; the cast relies on fFullAsset.
				if (fFullAsset) {
					fManifestBuilder.setDescription(((Asset)fAssetInformation).getDescription());
				}
				fManifestBuilder.manageDetails();
				//if the asset has already a remote artifacts root when its manifest is loaded its values have to be 
				//propagated to the root so that it can be loaded lazily
				if (super.getArtifactsRoot() instanceof RAMFolderArtifact){
					RAMFolderArtifact root = (RAMFolderArtifact)super.getArtifactsRoot();
					root.setAsRoot(this,fManifestBuilder.getSolution());
				}
				// The validator is bound to this session's client and ResourceSet and is what
				// validate() later calls.
				ClientValidationManager validationManager =  new ClientValidationManager( getSession(), getSession().getRAMClient(), getSession().getResourceSet());
				fManifestBuilder.setValidationManager(validationManager);
			} catch (Exception e) {
				if (e instanceof RAMRuntimeException){
					throw (RAMRuntimeException)e;
				}else{
					throw new RAMRuntimeException(e.getLocalizedMessage(),e);
				}
			}
		}
		return fManifestBuilder;
	}
	
	/**
	 * Returns null when the server has no manifest for the asset. For an update it reads the
	 * manifest of the original GUID and version from the session, so an asset whose version was
	 * edited still starts from the server copy.
	 */
	private com.ibm.ram.defaultprofile.Asset loadManifestFromAssetManifest() throws RAMRuntimeException {
		com.ibm.ram.defaultprofile.Asset assetManifest = null;
		AssetSO assetFromServer = getInternalAsset();
		String manifestString = null;

		if (isUpdate()) {
			AssetIdentification id = new AssetIdentification(getOriginalGUID(), getOriginalVersion(), getIdentification().isPendingAsset(), getIdentification().getRepositoryIdentification());
			RAMAsset remoteAsset = (RAMAsset) getSession().getAsset(id);
			manifestString = remoteAsset.getInternalAsset().getManifest();
		}else{
			manifestString = assetFromServer.getManifest();
		}
		
		if (manifestString == null) {
			return null;
		}

		try {	
			String serverPath = getSession().getRAMClient().getWebServerPath();
			assetManifest = loadManifestFromStream(getSession(), "ram://create" + assetFromServer.getIdentification().getGUID() + assetFromServer.getIdentification().getVersion(), new ByteArrayInputStream(manifestString.getBytes("UTF-8"))); //$NON-NLS-1$
            ManifestBuilder.setServerPath(assetManifest.eResource().getResourceSet(), serverPath);
		} catch (Exception ieee) {
			throw new RAMRuntimeException(ieee.getLocalizedMessage(), ieee);
		} 
		return assetManifest;
	}
	
	/**
	 * Parses an XMI manifest into a new resource in the session ResourceSet and returns its first
	 * root object. An empty stream, judged by available(), or a resource with no root ends in a
	 * RAMRuntimeException. IOException passes through unchanged and any other failure is wrapped.
	 */
	static com.ibm.ram.defaultprofile.Asset loadManifestFromStream(RAMSession session, String uriString, InputStream  manifestIs) throws RAMRuntimeException, IOException  {
		com.ibm.ram.defaultprofile.Asset result = null;
		try {
			if (manifestIs.available() != 0) {
				ResourceSet resSet = session.getResourceSet();
				Resource manifestRes = resSet.createResource(URI.createURI(uriString));
				((XMIResource) manifestRes).setEncoding("UTF-8"); //$NON-NLS-1$
				manifestRes.load(manifestIs, null);
				if (manifestRes.getContents() != null) {
					// An empty contents list makes get(0) throw IndexOutOfBoundsException, which
					// the generic catch wraps as a RAMRuntimeException.
					result = (com.ibm.ram.defaultprofile.Asset) manifestRes.getContents().get(0);
				}
			} 
		} catch (IOException ieee) {
			throw ieee;
		} catch (Exception ieee) {
			throw new RAMRuntimeException(ieee.getLocalizedMessage(), ieee);
		} 
		if (result == null) {
			throw new RAMRuntimeException(ClientMessages.getString("AssetUtil.1"),true); //$NON-NLS-1$
		} 
		return result;
	}
	
	/**
	 * Validates the asset with the validation manager of its manifest builder.
	 * 
	 * @return Error information. If this array is empty the asset was considered valid.
	 */
	public RAMAssetValidation[] validate() {

		
		// The validator returns arrays under fixed keys, and any of them may be missing. Messages
		// are collected in this order: field, artifact, custom attribute, relationship, then
		// categorization errors.
		Map validatorMap = getManifestBuilder().getValidationManager().validate();
		
		RAMAssetValidation[] problems;
		
		if(validatorMap != null && validatorMap.size() > 0) {
			List messagesList = new ArrayList();
		
			FieldValidationError[] fieldValidationErrors = (FieldValidationError[]) validatorMap.get("field_errors"); //$NON-NLS-1$
			ArtifactConstraintValidationError[] artifactErrors = (ArtifactConstraintValidationError[])validatorMap.get("artifact_constraints_errors"); //$NON-NLS-1$
			CustomAttributeValidationError[] customAttributeErrors = (CustomAttributeValidationError[])validatorMap.get("custom_attributes_errors"); //$NON-NLS-1$
			RelationshipConstraintValidationError[] relationshipErrors = (RelationshipConstraintValidationError[])validatorMap.get("relationship_constraints_errors"); //$NON-NLS-1$
			CategorizationConstraintValidationError[] categorizationConstraintErrors = (CategorizationConstraintValidationError[])validatorMap.get("categorization_errors"); //$NON-NLS-1$
	
			int aec;
			if (fieldValidationErrors != null) {
				for (aec = 0; aec < fieldValidationErrors.length; aec++)
				{
					messagesList.add(new RAMAssetValidation(fieldValidationErrors[aec].getErrorMessage()));
				}
			}
			
			if (artifactErrors != null)  {
				for (aec = 0; aec < artifactErrors.length; aec++)
				{
					messagesList.add(new RAMAssetValidation(artifactErrors[aec].getErrorMessage()));
				}
			}
			
			if (customAttributeErrors != null) {
				for (aec = 0; aec < customAttributeErrors.length; aec++)
				{
					messagesList.add(new RAMAssetValidation(customAttributeErrors[aec].getErrorMessage()));
				}
			}
			
			if (relationshipErrors != null)  {
				for (aec = 0; aec < relationshipErrors.length; aec++)
				{
					messagesList.add(new RAMAssetValidation(relationshipErrors[aec].getErrorMessage()));
				}
			}
			
			if (categorizationConstraintErrors != null)  {
				for (aec = 0; aec < categorizationConstraintErrors.length; aec++)
				{
					messagesList.add(new RAMAssetValidation(categorizationConstraintErrors[aec].getErrorMessage()));
				}
			}
			
			problems = (RAMAssetValidation[]) messagesList.toArray(new RAMAssetValidation[messagesList.size()]);
		}
		else
		{
			// A null or empty map means the asset passed, so an empty array is returned rather
			// than null.
			problems = new RAMAssetValidation[0];
		}
	   return problems;
	}		

	/**
	 * Returns the short description of the asset.
	 * 
	 * @return The description. Can be <code>null</code>
	 */
	public String getShortDescription() {
		return fAssetInformation.getShortDescription();
	}

	/**
	 * Sets the short version of the description for the asset.
	 * 
	 * @param shortDescription The short description. Can be <code>null<code>
	 */
	public void setShortDescription(String shortDescription) {
		// Same change check as setName; the summary is updated even on a shallow asset.
		if ((shortDescription == null && fAssetInformation.getShortDescription() != null) || (shortDescription != null && !shortDescription.equals(fAssetInformation.getShortDescription()))) {
			setAssetDirty(true);
		}
		fAssetInformation.setShortDescription(shortDescription);
		if (fManifestBuilder != null)
			fManifestBuilder.setShortDescription(shortDescription);
	}
	
	/**
	 * Returns the number of revisions for the asset as recorded in its manifest.
	 * 
	 * @return The number of revisions.
	 */
	public int getRevisionCount() throws RAMRuntimeException{
		// Building the manifest may load the asset from the server first.
		return getManifestBuilder().getRevisionCount();
	}
	
	/**
	 * Returns an array of RAMRelationship defined for this asset. A relationship to one specific other asset
	 * is of a specific type that represents the nature of the relationship.
	 * 
	 * @return An array of RAMRelationship containing relationship informations.
	 */
	public Relationship[] getRelationships() throws RAMRuntimeException {
		// Built once from the manifest's related assets and cached in the superclass field, which
		// clearAsset resets. No child RAMAsset is passed at this point.
		if (super.getRelationships() == null) {
			List relList = getManifestBuilder().getRelatedAssets();
			RAMRelationship[] relationships = new RAMRelationship[relList.size()];
			for (int i = 0; i < relList.size(); i++) {
				RelatedAsset relAsset = (RelatedAsset) relList.get(i);
				relationships[i] = new RAMRelationship(this, null, relAsset);
			}
			super.setRelationships(relationships);
		}
		return super.getRelationships();
	}
	
	/**
	 * Adds a relationship to another asset with a specified relationship type.The old relationships
	 * remain untouched.
	 * 
	 * @param relatedAsset The asset that is related to this one.
	 * @param relationType The relationship type, determines the nature of the relationship.
	 * 
	 * @return The new relationship.
	 */
	public RAMRelationship addRelatedAsset(Asset relatedAsset, RelationshipType relationType) throws RAMRuntimeException {
		// Returns the existing relationship unchanged when one with the same type name, GUID and
		// version exists. Otherwise it adds one to the manifest, appends it, marks this asset
		// dirty and adds the reverse relationship on the related asset. relatedAsset must be a
		// RAMAsset and relationType a RAMRelationshipType because of the casts below.
		if (relatedAsset == null) {
			throw new RAMRuntimeException("Related asset cannot be null");
		}
		if (relationType == null) {
			throw new RAMRuntimeException("Relationship type cannot be null");
		}
		boolean alreadyAdded = false;
		RAMRelationship ret =null;
		RAMRelationship[] relationships = (RAMRelationship[]) getRelationships();
		for (int i = 0; i < relationships.length; i++) {
			RAMRelationship relationship = relationships[i];
			// Duplicates are matched by type name plus the child's GUID and version, so
			// relationships to different versions of the same asset are kept apart.
			if (relationType.getName().equals(relationship.getRelationshipTypeName()) && relatedAsset.getIdentification().getGUID().equals(relationship.getChildAssetGUID()) && relatedAsset.getIdentification().getVersion().equals(relationship.getChildAssetVersion())) {
				ret = relationship;
				alreadyAdded = true;
				break;
			}
		}
		if (!alreadyAdded) {
			RelatedAsset newRelatedAsset = getManifestBuilder().addRelatedAsset(relatedAsset.getName(), relatedAsset.getIdentification().getGUID(), relatedAsset.getIdentification().getVersion(), relationType.getName());	
			ret = new RAMRelationship(this, (RAMAsset)relatedAsset, newRelatedAsset);
			ret.setRelationshipType(relationType);
			RAMRelationship[] newRelationships = new RAMRelationship[relationships.length + 1];
			System.arraycopy(relationships,0,newRelationships,0,relationships.length);
			newRelationships[relationships.length] = ret;
			//also add reverse relationship on related asset
			((RAMAsset)relatedAsset).addReverseRelationship(this, ((RAMRelationshipType)relationType).getReverseType(),null);
			super.setRelationships(newRelationships);
			setAssetDirty(true);
		}
		return ret;
	}
	
	/**
	 * Add a new subscription to this Asset.
	 */
	public void addSubscription(RAMSubscription subscription) {
		// The identifier is cleared so the server assigns one on POST, and the session user is the
		// default subscriber.
		subscription.setAsset(this);
		subscription.setIdentifier(null);
		if(subscription.getUser() == null) {
			subscription.setUser(getSession().getUser());
		}
		subscription.setAction(RAMAction.CREATE);
		// Loads the existing subscriptions first so fSubscriptions is not null before the new one
		// is appended.
		getSubscriptions();
		this.fSubscriptions.add(subscription);
		setSubscriptionsDirty(true);
	}
	
	AssetID getAssetID() {
		return new AssetID(getIdentification().getGUID(), getIdentification().getVersion());
	}
	
	/**
	 * Get all subscriptions to this Asset.
	 * @return The subscriptions of this asset.
	 */
	public RAMSubscription[] getSubscriptions() {
		// Loaded once from the asset's subscriptions feed and cached. Each call returns a new
		// array built from the cached list. RAMRuntimeException passes through and anything else
		// is wrapped.
		try {
			if(fSubscriptions == null) {
				List<RAMSubscription> subscriptions = new ArrayList<RAMSubscription>();
				RESTClient rClient = fSession.getRESTClient();
				Request request = new Request(JAXBLinksUtil.getAssetSubscriptionsHref(getAssetID()));
				request.setRequestingClass(FeedType.class);
				// Asks not to store the response so the list reflects the server's current
				// subscriptions.
				request.getHeadersMap().put("Cache-Control", "no-store");
				RestService service = rClient.getRestService(request);
				FeedIterator<Subscription> subFeed = new FeedIterator<Subscription>((FeedType)service.doGet().getValue());
				while(subFeed.hasNext()) {
					Subscription sub = subFeed.next();
					subscriptions.add(new RAMSubscription(this, sub));
				}
				fSubscriptions = subscriptions;
			}
			return (RAMSubscription[])fSubscriptions.toArray(new RAMSubscription[fSubscriptions.size()]);
		} catch (RAMRuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}
	
	/**
	 * Sends each pending subscription according to its action: CREATE as POST to the asset's
	 * subscriptions link, UPDATE as PUT and DELETE as DELETE to its own URI. The action is then
	 * cleared. With nothing pending, the monitor is still started and completed.
	 */
	void updateSubscriptions(RAMStatusMonitor monitor) throws RAMRuntimeException{
		if(fSubscriptions != null && fSubscriptions.size() > 0) {
			monitor.beginTask("Update Subscriptions", fSubscriptions.size()*10);
			try {
				RESTClient rClient = fSession.getRESTClient();
					for(RAMSubscription sub : fSubscriptions) {
						if(sub.getAction() == RAMAction.CREATE) {
							String subHref = JAXBLinksUtil.getAssetSubscriptionsHref(getAssetID());
							Request request = new Request(subHref);
							request.setRequestingClass(Subscription.class);
							request.getLink().setValue(new ObjectFactory().createSubscription(sub.getInternalSubscription()));
							RestService service = rClient.getRestService(request);
							service.doPost();
						} else if (sub.getAction() == RAMAction.UPDATE) {
							String subHref = sub.getResourceURI();
							Request request = new Request(subHref);
							request.setRequestingClass(Subscription.class);
							request.getLink().setValue(new ObjectFactory().createSubscription(sub.getInternalSubscription()));
							RestService service = rClient.getRestService(request);
							service.doPut();
						} else if(sub.getAction() == RAMAction.DELETE) {
							String subHref = sub.getResourceURI();
							Request request = new Request(subHref);
							request.setRequestingClass(Subscription.class);
							RestService service = rClient.getRestService(request);
							service.doDelete();
						} 
						// Clearing the action stops the same subscription from being sent again on
						// the next metadata commit.
						sub.setAction(null);
						monitor.worked(1);
					}
			} catch (Exception e) {
				// The catch is outside the loop, so the first failure stops the remaining
				// subscriptions. They keep their actions, and the error is added to the monitor
				// with code 1011.
				monitor.appendStatus(this, 2, 1011, e.getLocalizedMessage(), e);
			}
		} else {
			monitor.beginTask("Update Subscriptions",1);
			monitor.worked(1);
		}
		monitor.done();
	}
	
	/**
	 * Returns the versions of the given asset that lie within the given range.
	 */
	private List getMatchingVersions(RAMAsset asset, RelationshipRange range) {
		// Keeps the related asset's versions that RelationshipRangeUtility places inside the
		// range, in the order given by getVersions, which is highest first. A null version list
		// gives an empty list.
		String[] versions = asset.getVersions();
		if( versions != null ) {
			List list = new ArrayList();
			for( int x = 0; x < versions.length; x++ ) {
				if( RelationshipRangeUtility.isVersionInRange(range, versions[x]) ) {
					list.add(versions[x]);
				}
			}
			return list;
		}
		return Collections.EMPTY_LIST;	
	}
	
	/**
	 * Replaces the relationships of the given type to the related asset with relationships to all versions
	 * of the related asset that lie within the given range.
	 *
	 * @return the new relationships
	 * @exception IllegalArgumentException
	 *               if the specified range is <code>null</code>
	 */
	public RAMRelationship[] setRelationshipRange(Asset relatedAsset, RelationshipType relationshipType, RelationshipRange relationshipRange) throws RAMRuntimeException {
		// A null range is rejected before any search; a range that matches no version throws a
		// RAMRuntimeException.
		if (relationshipRange == null) {
			throw new IllegalArgumentException();
		}
		
		List matchingVersions = getMatchingVersions((RAMAsset)relatedAsset, relationshipRange);
		
		if( matchingVersions.isEmpty() ) {
			throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.16")); //$NON-NLS-1$
		}
		
		List relationshipList = new ArrayList();
		RAMRelationship[] relationships = (RAMRelationship[]) getRelationships();
		for (int i = 0; i < relationships.length; i++) {
			RAMRelationship relationship = relationships[i];
			boolean found = false;
			
			// Existing relationships of this type to the same GUID are removed whatever their
			// version, including the reverse sides, before the new range set is added.
			if( relationshipType.getName().equals(relationship.getRelationshipType().getName()) && relatedAsset.getIdentification().getGUID().equals(relationship.getChildAsset().getIdentification().getGUID()) ) {
					removeRelationship(relationship);
					found = true;
			} 
			
			if( ! found ) {
				relationshipList.add(relationship);
			}
		}
	
		List relatedAssets = new ArrayList();
		
		// "Highest" links only the first match, which is the highest version. For example versions
		// 2.0, 1.5 and 1.0 in range give a single link to 2.0; any other range type links all
		// three.
		if( ! "Highest".equals(relationshipRange.getType()) ) {
			for( int x = 0; x < matchingVersions.size(); x++ ) {
				String version = (String) matchingVersions.get(x);
	
				// Add relationship between related asset and asset,
				// representing it as a related asset.
				RelatedAsset newRelatedAsset = getManifestBuilder().addRelatedAsset(relatedAsset.getName(), relatedAsset.getIdentification().getGUID(), version, relationshipType.getName());
				relatedAssets.add(newRelatedAsset);
			}
		} else {
			String version = (String) matchingVersions.get(0);
			// Add relationship between related asset and asset,
			// representing it as a related asset.
			RelatedAsset newRelatedAsset = getManifestBuilder().addRelatedAsset(relatedAsset.getName(), relatedAsset.getIdentification().getGUID(), version, relationshipType.getName());
			relatedAssets.add(newRelatedAsset);
		}
		
		List returnRelationshipList = new ArrayList();
		for( int x = 0; x < relatedAssets.size(); x++ ) {				
			RelatedAsset relAsset = (RelatedAsset) relatedAssets.get(x);
			Description description = DefaultprofileFactory.eINSTANCE.createDescription();
			// The range is stored as text in each relationship's description, which is how
			// RelationshipRangeUtility later recognizes range relationships.
			description.setValue(RelationshipRangeUtility.convertToString(relationshipRange));
			relAsset.setDescription(description);

			// Each linked version is looked up as its own non-pending asset so the reverse
			// relationship can be added there.
			AssetIdentification id = new AssetIdentification(relAsset.getAssetId(), relAsset.getAssetVersion(), false, getIdentification().getRepositoryIdentification());
			Asset otherEndAsset = getSession().getAsset(id);
			RAMRelationship ramRelationship = new RAMRelationship(this, (RAMAsset)otherEndAsset, relAsset);
			ramRelationship.setRelationshipType(relationshipType);
			returnRelationshipList.add(ramRelationship);			
			
			// also add reverse relationship on related asset
			((RAMAsset) otherEndAsset).addReverseRelationship(this, ((RAMRelationshipType) relationshipType).getReverseType(), "com.ibm.ram.asset.related.range=reverse"); //$NON-NLS-1$
		}
		relationshipList.addAll(returnRelationshipList);
		RAMRelationship[] newRelationships = (RAMRelationship[]) relationshipList.toArray(new RAMRelationship[relationshipList.size()]);
		super.setRelationships(newRelationships);
		setAssetDirty(true);
		return (RAMRelationship[]) returnRelationshipList.toArray(new RAMRelationship[returnRelationshipList.size()]);
	}
	
	/**
	 * removes the range relationship between this range and the related asset as well 
	 * as the reverse range relationship.
	 * 
	 * @param relatedAsset
	 * @param relationshipType
	 * @throws RAMRuntimeException
	 */
	public void removeRelationshipRange(Asset relatedAsset, RelationshipType relationshipType) throws RAMRuntimeException {

		// Clears the range on each matching relationship (same type and GUID, any version) without
		// removing it, and clears the range on the matching reverse relationship of the other
		// asset, marking that asset dirty.
		RAMRelationship[] relationships = (RAMRelationship[]) getRelationships();
		boolean modified = false;
		for (int i = 0; i < relationships.length; i++) {
			RAMRelationship relationship = relationships[i];
			if( relationshipType.getName().equals(relationship.getRelationshipType().getName()) && relatedAsset.getIdentification().getGUID().equals(relationship.getChildAsset().getIdentification().getGUID()) ) {
				RelationshipRange range = relationship.getRelationshipRange();
				if( range != null ) {
					relationship.removeRange();
					modified = true;
					
					//remove reverse relationship
					String revGUID = relationship.getChildAssetGUID();
					String revVersion = relationship.getChildAssetVersion();
					AssetIdentification id = new AssetIdentification(revGUID, revVersion, false, getIdentification().getRepositoryIdentification());
					RAMAsset reverseAsset = (RAMAsset) getSession().getAsset(id);
					if (reverseAsset != null) {
						RelationshipType revType = ((RAMRelationshipType)relationship.getRelationshipType()).getReverseType();
						RAMRelationship [] revAssetRelationships = (RAMRelationship[]) reverseAsset.getRelationships();
						for (int j=0;j<revAssetRelationships.length;j++) {
							RelationshipType type  = revAssetRelationships[j].getRelationshipType();
							// The reverse entry must point back to this asset's current GUID and
							// version with the reverse type.
							if (type.equals(revType) && getIdentification().getGUID().equals(revAssetRelationships[j].getChildAssetGUID()) && getIdentification().getVersion().equals(revAssetRelationships[j].getChildAssetVersion())) {
								revAssetRelationships[j].removeRange();
								reverseAsset.setAssetDirty(true);
								break;
							}
						}
					}
				}
			}
		}
		if (modified) setAssetDirty(true);
	}
		
	/**
	 * Adds the mirror of a relationship created on another asset and returns early if it already
	 * exists, matched by GUID, version and type name. This asset's dirty flag is not changed here.
	 */
	void addReverseRelationship (Asset relatedAsset, RelationshipType relationType, String descriptionStr) {

		RAMRelationship [] relationships = (RAMRelationship[]) getRelationships();
		for (int x=0; x< relationships.length; x++) {
			if ((relationships[x].getChildAssetGUID()).equals(relatedAsset.getIdentification().getGUID()) &&
				(relationships[x].getChildAssetVersion()).equals(relatedAsset.getIdentification().getVersion()) &&
				(relationships[x].getRelationshipTypeName()).equals(relationType.getName())) {
				return; //reverse relationship already exists
			}
		}
		
		RelatedAsset newRelatedAsset = getManifestBuilder().addRelatedAsset(relatedAsset.getName(), relatedAsset.getIdentification().getGUID(), relatedAsset.getIdentification().getVersion(), relationType.getName());
		// A non-null description, such as the range marker passed by setRelationshipRange, is
		// stored on the new related asset.
		if(descriptionStr != null) {
			Description description = DefaultprofileFactory.eINSTANCE.createDescription();
			description.setValue(descriptionStr);
			newRelatedAsset.setDescription(description);
		}
		
		RAMRelationship rel = new RAMRelationship(this, (RAMAsset) relatedAsset, newRelatedAsset);
		rel.setRelationshipType(relationType);
		RAMRelationship[] newRelationships = new RAMRelationship[relationships.length + 1];
		System.arraycopy(relationships, 0, newRelationships, 0, relationships.length);
		newRelationships[relationships.length] = rel;
		super.setRelationships(newRelationships);
	}

	/**
	 * Removes the given relationship if defined from the list of relationships. The rel has an existing
	 * relationship according to the implemented <code>equals</code>.
	 */
	public void removeRelationship(Relationship rel) {
		// Public removal always removes the reverse relationship on the other asset as well.
		removeRelationship(rel, true);
	}

	/**
	 * Records activities on the asset. Development and build activities can only be recorded
	 * with services version 7.1.1 or later.
	 */
	public void recordActivity(AssetActivity activity) throws RAMRuntimeException {
		if ((activity instanceof AssetDevActivity || activity instanceof AssetBuildActivity)
				&& getSession().compareServicesVersion(RAMSession.RAM_7_1_1_0_SERVICES_VERSION)<0) {
			throw new RAMRuntimeException("The passed in activity cannot be recorded prior to 7.1.1");
		}
		fActivitiesToRecord.add(new RAMAssetActivity(this,activity,true));
		setActivityDirty(true);
	}

	/**
	 * Finds the first relationship equal to rel or matching its type name, GUID and version (all
	 * three must be non-null). If that relationship is a range relationship, every relationship
	 * with the same type and GUID is removed, whatever its version, because the versions of one
	 * range share one description.
	 */
	void removeRelationship(Relationship rel, boolean removeRev) {
		RAMRelationship[] relationships = (RAMRelationship[]) getRelationships();		
		RAMRelationship relationship = null;		
		for (int i = 0; i < relationships.length; i++) {
			if( relationships[i].equals(rel) || (rel.getRelationshipTypeName() != null && rel.getChildAssetGUID() != null && rel.getChildAssetVersion() != null && rel.getRelationshipTypeName().equals(relationships[i].getRelationshipTypeName()) && rel.getChildAssetGUID().equals(relationships[i].getChildAssetGUID()) && rel.getChildAssetVersion().equals(relationships[i].getChildAssetVersion()))) {			
				relationship = relationships[i];
				break;
			}
		}
		
		List relationshipRemoveList = new ArrayList();
		if( relationship != null ) {
			// Range Relationships: When a range relationship is specified
			// all relationships in between hold the same propery group.
			// Hence removing one range relationship we have to remove
			// all having the same range (Relationship Type + with the same Target GUID)
			RelatedAsset relatedAsset = relationship.getInternalRelatedAsset();
			if( relatedAsset != null && RelationshipRangeUtility.isRangeRelationship(relatedAsset) ) {		
				for (int i = 0; i < relationships.length; i++) {
					if( (rel.getRelationshipTypeName() != null && rel.getChildAssetGUID() != null &&
						 rel.getRelationshipTypeName().equals(relationships[i].getRelationshipTypeName()) && rel.getChildAssetGUID().equals(relationships[i].getChildAssetGUID()) )) {			
						relationshipRemoveList.add(relationships[i]);
					}
				}
			} else {
				relationshipRemoveList.add(relationship);
			}
		}
		
		for( Iterator iterator = relationshipRemoveList.iterator(); iterator.hasNext(); ) {
			Relationship r = (Relationship) iterator.next();
			primRemoveRelationship( r, removeRev );
		}
	}
	
	/**
	 * Removes one relationship from the manifest and from the cached array, marks the asset dirty,
	 * and when removeRev is true removes the matching reverse relationship on the other asset.
	 */
	void primRemoveRelationship(Relationship rel, boolean removeRev) {
		int indexToRemove = -1;
		RAMRelationship[] relationships = (RAMRelationship[]) getRelationships();
		for (int i = 0; i < relationships.length; i++) {			
			RAMRelationship relationship = relationships[i];
					
			if (relationship.equals(rel) || (rel.getRelationshipTypeName() != null && rel.getChildAssetGUID() != null && rel.getChildAssetVersion() != null && rel.getRelationshipTypeName().equals(relationship.getRelationshipTypeName()) && rel.getChildAssetGUID().equals(relationship.getChildAssetGUID()) && rel.getChildAssetVersion().equals(relationship.getChildAssetVersion()))) {
				rel = relationship;
				indexToRemove = i;
				getManifestBuilder().removeRelatedAsset(relationship.getInternalRelatedAsset());
				break;
			} 
		}
		if (indexToRemove > -1) {
			if (removeRev ) {
				String revGUID = relationships[indexToRemove].getChildAssetGUID();
				String revVersion = relationships[indexToRemove].getChildAssetVersion();
				AssetIdentification id = new AssetIdentification(revGUID, revVersion, false, getIdentification().getRepositoryIdentification());
				RAMAsset reverseAsset = null;
				// A failed lookup of the other asset is only logged; the forward relationship is
				// still removed.
				try {
					reverseAsset = (RAMAsset) getSession().getAsset(id);
				} catch (Exception e) {
					logger.warn(e.getLocalizedMessage(),e);
				}
				if (reverseAsset != null) {					
					RAMRelationshipType relType = (RAMRelationshipType) relationships[indexToRemove].getRelationshipType();
					if (relType != null) {
						RelationshipType revType = relType.getReverseType();
						int revIndex = -1;
						RAMRelationship [] revAssetRelationships = (RAMRelationship[]) reverseAsset.getRelationships();
						for (int i=0;i<revAssetRelationships.length;i++) {
							RelationshipType type  = revAssetRelationships[i].getRelationshipType();
														
							if (type.equals(revType) && getIdentification().getGUID().equals(revAssetRelationships[i].getChildAssetGUID()) && getIdentification().getVersion().equals(revAssetRelationships[i].getChildAssetVersion())) {
								revIndex = i;
								break;
							}
						}
						if (revIndex != -1) {
							// Passing false keeps the other asset from trying to remove this side
							// again, which would otherwise bounce between the two assets.
							reverseAsset.removeRelationship(revAssetRelationships[revIndex], false);
						}
					}
				}
			} 
			RAMRelationship[] newRelationships = new RAMRelationship[relationships.length - 1];
			// Copies every entry except indexToRemove into the array that is one element shorter.
			AssetUtil.removeIth(relationships, newRelationships, indexToRemove);
			super.setRelationships(newRelationships);
			setAssetDirty(true);
		}
	}

	/**
	 * Returns the root of the artifact structure held by this asset. The returned <code>FolderArtifact</code> is the
	 * root of the directory structure. The root node itself is only a placeholder and can neither have a 
	 * name nor a data entry. The only purpose of the root is to hold the top level items of the folder structure.
	 * Root is created automatically when calling this method for the first time if it has not been set yet.
	 * 
	 * @return The artifact folder structure root. 
	 */
	public FolderArtifact getArtifactsRoot() throws RAMRuntimeException {
		// A missing root is created over the manifest Solution, which is created when absent.
		// Recording that artifacts were fetched makes upgradeAsset keep local edits instead of
		// discarding them in refresh.
		if (super.getArtifactsRoot() == null){//this is either a new asset or an asset uploaded to the client
			super.setArtifactsRoot(new RAMFolderArtifact(this,getSolutionCreateIfNeeded()));
		}
		fArtifactsFetched=true;
	    return super.getArtifactsRoot();
	}
		
	/**
	 * Sets the root of the artifact structure. The root must be a <code>RAMFolderArtifact</code>.
	 * 
	 * @param root The new artifacts root.
	 * @throws RAMRuntimeException If the root is not a <code>RAMFolderArtifact</code>.
	 */
	public void setArtifactsRoot(FolderArtifact root) throws RAMRuntimeException {
		// Only RAMFolderArtifact roots are accepted because setAsRoot binds the tree to this
		// asset's manifest Solution.
		if (root instanceof RAMFolderArtifact){
			super.setArtifactsRoot(root);
			RAMFolderArtifact ramArtifact = (RAMFolderArtifact)root;
			boolean isLocalArchive = root instanceof LocalArchiveFolderArtifact;
			ramArtifact.setAsRoot(this, getSolutionCreateIfNeeded());
			// An archive's entries go into the manifest without unpacking it, so the archive is
			// uploaded as it is.
			if (isLocalArchive)
				ramArtifact.computeArtifactsAsFlatList(new RAMStatusMonitor());
		}else{
			throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.ROOT_MUST_BE_RAMFOLDERArtifact"),true); //$NON-NLS-1$
		}
	}

	/*
	 * Set an asset manifest as a string.
	 */	
	void setManifest(String manifest) throws RAMRuntimeException {
		
		// Swaps in a new manifest string, keeping the old builder and manifest so they can be
		// restored.
		ManifestBuilder oldBuilder = fManifestBuilder;
		String oldManifest = getInternalAsset().getManifest();
		getInternalAsset().setManifest(manifest);
		// Setting the builder to null makes the following getManifestBuilder calls parse the new
		// manifest.
		fManifestBuilder=null;
		
		//verify manifest
		boolean valid = false;
		try{
			Solution solution = getManifestBuilder().getSolution();
			// Once the new manifest has parsed, the manifest counts as valid unless the artifact
			// check fails. Errors in the cleanup below are only logged.
			valid = true;
			if (solution!=null && solution.getArtifact()!=null){
				valid=validateArtifacts(solution.getArtifact().iterator());
			}
			
			Map categoryMap = getManifestBuilder().getClassificationInfos();
			List nodesToRemove = new ArrayList();
			if (categoryMap != null) {
				try {
					Iterator catIterator = categoryMap.values().iterator();
					while (catIterator.hasNext()) {
						ManifestAccessor.ClassificationInfo cInfo = (ManifestAccessor.ClassificationInfo) catIterator.next();
						String uri = cInfo.getURI().toString();
						// Classifications whose schema URI the session does not know are removed
						// from the manifest node by node.
						if (getSession().getCategorySchemaByURI(uri) == null) {
							Set nodes = cInfo.getNodeDescriptors();
							Iterator iterator = nodes.iterator();
							while (iterator.hasNext()) {
								NodeDescriptor node = (NodeDescriptor) iterator.next();
								nodesToRemove.add(node);
							}
						}
					}
				} catch (Exception e) {
					logger.warn ("Failed to iterate through asset schemas", e); //$NON-NLS-1$
				}
				
				for (int i=0;i<nodesToRemove.size();i++) {
					NodeDescriptor node = (NodeDescriptor)nodesToRemove.get(i);
					getManifestBuilder().removeNodeDescriptorFromManifest(node);
				}
			} else {
				fAssetAttributes =  new RAMAssetAttribute[0];
			}
			
			Map attributesMap  = getManifestBuilder().getCustomAttributes();
			if (attributesMap != null) {
				Iterator attributes = attributesMap.values().iterator();
				List attributeToRemove = new ArrayList();
				while (attributes.hasNext()) {
					ManifestAccessor.CustomAttribute cAttribute = (ManifestAccessor.CustomAttribute) attributes.next();
						// Custom attributes whose URI the session does not know are removed from
						// the manifest.
						if (getSession().getAssetAttributeByURI(cAttribute.getURIString()) == null) {
							attributeToRemove.add(cAttribute.getURIString());
						}
				}
				for (int i=0;i<attributeToRemove.size();i++) {
					getManifestBuilder().removeCustomAttribute((String)attributeToRemove.get(i));
				}
			} else {
				fAssetAttributes = new RAMAssetAttribute[0];
			}
			
		}catch (Throwable th) {
			logger.warn (th.getLocalizedMessage(), th); 
		}
	
		// On failure the previous builder and manifest string are restored before throwing, so the
		// asset is left as it was.
		if (!valid){
			fManifestBuilder = oldBuilder;
			getInternalAsset().setManifest(oldManifest);
			throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.MANIFEST_IS_INVALID"),true); //$NON-NLS-1$
		}
	}
	
	/*
	 * Check recursively all artifacts
	 */
	private boolean validateArtifacts(Iterator aIter) {
		while(aIter.hasNext()){
			Artifact a = (Artifact)aIter.next();
			if (!a.getArtifact().isEmpty()){
				return validateArtifacts(a.getArtifact().iterator());
			}else{
				if (a.getName()==null){
					logger.warn(MessageFormat.format(ClientMessages.getString("RAMAsset.ERROR_PARSING_MANIFEST"),this,a)); //$NON-NLS-1$
					return false;
				}
			}
		}
		return true;
	}
		
	
	/**
	 * Creates and attaches an empty Solution when the manifest has none, so artifact roots always
	 * have a container.
	 */
	private Solution getSolutionCreateIfNeeded(){
		Solution sol = getManifestBuilder().getSolution();
		if (sol==null){
			getManifestBuilder().getManifest().setSolution(sol=DefaultprofileFactory.eINSTANCE.createSolution());
		}
		return sol;
	}

	/**
	 * Returns information about the community for which the asset has been published so far. The value
	 * can be <code>null</code> if the user has not been assigned to any community.
	 * 
	 * @return The <code>CommunityInformation</code> object or <code>null</code>.
	 */
	public CommunityInformation getCommunity() {
		// A full record supplies its own community object. Otherwise the community is looked up in
		// the session by the summary's community name. The result is cached in the superclass
		// field.
		if (super.getCommunity() == null && fFullAsset && getInternalAsset().getCommunity() != null) {
			super.setCommunity(new RAMCommunity(fSession,getInternalAsset().getCommunity()));
		}else if (super.getCommunity()==null && fAssetInformation.getCommunityName()!=null){
			super.setCommunity(fSession.getCommunity(fAssetInformation.getCommunityName()));
		}
		return super.getCommunity();
	}
	
	InputStream getManifestAsStream() throws RAMRuntimeException {
		return this.createManifest(getManifestBuilder());
	}
	
    /**
     * Serializes the current manifest builder and reads it back as text; non-runtime failures are
     * wrapped.
     */
    public String getManifestAsString() {
    	String ret = null;
    	try {
			ret = RAMSession.readAssetManifest(getManifestAsStream());
		} catch (RAMRuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RAMRuntimeException("Failed to create the Asset Manifest", e);
		}
		return ret;
	}

	/**
	 * Sets the community information of this asset. The community information can be <code>null</code> if the user has 
	 * not been assigned to any community.
	 * 
	 * @param community The <code>CommunityInformation</code> object. Can be <code>null</code>.
	 */
	public void setCommunity(CommunityInformation community) throws RAMRuntimeException{
		// Marks the asset dirty even when the community is the same. With null, only an existing
		// manifest builder and the schema and attribute caches are reset.
		setAssetDirty(true);
		if (community == null){
			if (fManifestBuilder != null) {
				fManifestBuilder.setCommunity(null);
				clearSchemaCache();
				clearAttributesCache();
			}
		}else{
			// Schema and attribute caches are dropped because they were built from the previous
			// manifest classification data.
			if (fManifestBuilder != null && !community.equals(super.getCommunity())) {
				fManifestBuilder.setCommunity(((RAMCommunity)community).getInternalCommunityInformation());
				clearSchemaCache();
				clearAttributesCache();
			}
			
			//make sure a RAMCommunity is used rather than a plain CommunityInformation object
			if ( !(community instanceof RAMCommunity) ) {
				// A plain CommunityInformation is replaced by the session's RAMCommunity of the
				// same name, because the internal record needs its internal community information.
				community = getSession().getCommunity(community.getName());
			}
			
			super.setCommunity(community);
			RAMCommunity ramCom = (RAMCommunity)community;
			getInternalAsset().setCommunity(ramCom.getInternalCommunityInformation());
		}
	}
	
	private void clearSchemaCache(){
		this.fCategorySchemas = null;
		this.fCategorySchemasByName = null;
		this.fSetSchemas = null;
		fCategoryValues.clear();
	}
	
	private void clearAttributesCache(){
		this.fAssetAttributes = null;
		this.fAssetAttributesByName = null;
	}

	/**
	 * Returns the asset attributes of the asset.
	 * 
	 * @return An array of <code>AssetAttribute</code>. Can be empty but never <code>null</code>.
	 */
	public AssetAttribute[] getAssetAttributes() throws RAMRuntimeException{
		// Built from the manifest's custom attributes the first time; never null.
		if (fAssetAttributes==null) {
			initAssetAttributesCache();
		}
		return fAssetAttributes;
	}
	
	/**
	 * Returns the attribute by the given name.
	 * @param name
	 * @return AssetAttribute
	 * @throws RAMRuntimeException
	 */
	public AssetAttribute getAssetAttribute(String name) throws RAMRuntimeException{
		// Returns null when the asset has no attribute with that name.
		if (fAssetAttributesByName==null){
			initAssetAttributesCache();
		}
		return (RAMAssetAttribute)fAssetAttributesByName.get(name);
	}

	/**
	 * Wraps each manifest custom attribute. Those whose session definition has the resource type
	 * become RAMResourceAttribute, and the rest RAMAssetAttribute. The array and the name map are
	 * filled together in the map's iteration order.
	 */
	private void initAssetAttributesCache() throws RAMRuntimeException{
		Map attributesMap = getManifestBuilder().getCustomAttributes();
		this.fAssetAttributesByName =  new HashMap();
		if (attributesMap != null) {
			Iterator attributes = attributesMap.values().iterator();
			fAssetAttributes = new RAMAssetAttribute[attributesMap.size()];
			int i=0;
			while (attributes.hasNext()) {
				ManifestAccessor.CustomAttribute cAttribute = (ManifestAccessor.CustomAttribute) attributes.next();
				//get type info
				AssetAttribute attr = getSession().getAssetAttributeByURI(cAttribute.getURIString());
				if (attr != null && AssetAttribute.TYPE_RESOURCE.equals(attr.getType()))
					fAssetAttributes[i] = new RAMResourceAttribute(this, cAttribute);
				else
					fAssetAttributes[i] = new RAMAssetAttribute(this, cAttribute);
				fAssetAttributesByName.put(cAttribute.getName(), fAssetAttributes[i]);
				i++;
			}
		} else {
			fAssetAttributes = new RAMAssetAttribute[0];
		}
	}
	/**
	 * The action that is associated with this asset. The action is required when publishing the asset and 
	 * specifies the protocol of the submission.
	 * @return The recognized action.
	 */
	public RAMAction getAction() {
		// Derived from the state when not set: the as-is state gives UPDATE_AS_IS, draft gives
		// UPDATE_DRAFT and any other state gives UPDATE. Reading the state may trigger a server
		// upgrade.
		if (fAction==null){
			fAction = getStateID() == State.ASSET_AS_IS_ID ? RAMAction.UPDATE_AS_IS : getStateID() == State.ASSET_DRAFT_ID ? RAMAction.UPDATE_DRAFT: RAMAction.UPDATE;
		}
		return fAction;
	}
	
	/**
	 * Set the action associated with this asset.
	 * @param action The action to set.
	 */
	public void setAction(RAMAction action) {
		this.fAction = action;
		setAssetDirty(true);
	}
	
	/**
	 * Returns all asset versions that exist.
	 * @return A String list with the versions.
	 */
	public String[] getVersions(){
		// All versions of this GUID, highest first.
		String versionPattern = "*"; //$NON-NLS-1$
		String[] ret = fetchVersions(versionPattern);
		return ret;		
	}

	/**
	 * Searches by escaped GUID and version pattern, then sorts the original versions of the
	 * results from highest to lowest with Utilities.compareVersions. Each entry is read from the
	 * result's original version, not its edited one.
	 */
	private  String[] fetchVersions(String versionPattern) throws RAMRuntimeException{
		RAMAssetQueryBuilder queryBuilder = new RAMAssetQueryBuilder((RAMSession)getSession());
		queryBuilder.addQueryField(queryBuilder.QUERY_FIELD_GUID, SearchQuery.escapeLuceneCharacters(getIdentification().getGUID()));
		String versionField = queryBuilder.createQueryFieldText( queryBuilder.QUERY_FIELD_VERSION, versionPattern);
		queryBuilder.addQueryTextField(versionField);
		queryBuilder.setSortByField(queryBuilder.SORT_BY_FIELD_VERSION);
		queryBuilder.setSortAscending(false);
		SearchResult result = getSession().getAssets(queryBuilder);	
		AssetSearchResult[] assets = result.getAssetSearchResults();
		String[] ret = new String[assets.length];
		for (int i=0;i < assets.length;i++){
			ret[i]= ((RAMAsset) assets[i].getAsset()).getOriginalVersion();
		}
		
		if (assets != null && assets.length > 0)
		{
		  Arrays.sort(ret,
			 new Comparator()
			 {
				public int compare(Object o1, Object o2)
				{
					String v1 = (String) o1;
					String v2 = (String) o2;		
					// The arguments are swapped so the array ends up in descending version order.
					return Utilities.compareVersions(v2, v1);
				}			
			 });		
		}
		
		return ret;
	}
	
	/**
	 * Categorize the asset with the given <code> SubCategory</code>. Get your instance of  <code> SubCategory</code> either
	 * from the <code> RAMCategory</code> or the <code>RAMCategorySchema</code>
	 * @param subCategory
	 * @throws RAMRuntimeException
	 */
	public void categorize(SubCategory subCategory) throws RAMRuntimeException {
		// The passed subcategory may belong to a session-wide schema, so it is first mapped to the
		// asset's own instance by schema, category and path. It is then added to the manifest as a
		// node descriptor or free-form value and marked set, and the cached values of that
		// category and the set-schema list are dropped.
		Category myCatgeory = ((RAMSubCategory)subCategory).getCategory();
		RAMSubCategory ramSubCategory = findAssetSubCategory( myCatgeory, subCategory.getCategorization());
		
		if (ramSubCategory == null) {
			String message = MessageFormat.format(ClientMessages.getString("RAMAsset.SUB_CATEGORY_NOT_FOUND_FOR_ASSET"), subCategory.getFullPath(), toLocalizedString()); //$NON-NLS-1$
			throw new RAMRuntimeException(message, true);
		}
				
		if ( ramSubCategory.getInternalNodeDescriptor() != null) {
			getManifestBuilder().addNodeDescriptorToManifest(ramSubCategory.getInternalNodeDescriptor());
		} else if (ramSubCategory.getInternalFreeFormValue() != null) {		
			getManifestBuilder().addFreeFormValueToManifest(ramSubCategory.getInternalFreeFormValue());
		}
		((RAMSubCategory) ramSubCategory).internalMarkSet(true);
		fCategoryValues.remove(((RAMCategory) ramSubCategory.getCategory()).getSessionKey());	
		fSetSchemas = null;	
		setAssetDirty(true);
	}
	
	/**
	 * Create a Discussion forum with the given <code>title</code> and <code>description</code>.
	 * This forum is only committed to the server once the asset or the metadata of the asset are commited
	 * @param title
	 * @param description
	 * @return <code>RAMForum</code> object
	 */
	public RAMForum createForum(String title, String description) {
		// The forum is appended locally and sent to the server by updateForums during the next
		// commit.
		RAMForum ret = new RAMForum(this,fSession.getUser(),title, description);
		RAMForum[] forums = (RAMForum[]) getForums();
		RAMForum[] newForums = new RAMForum[forums.length + 1];
		System.arraycopy(forums, 0, newForums, 0, forums.length);
		newForums[forums.length] = ret;
		fForums =  newForums;
		setForumDirty(true);
		return ret;
		
	}
	
	/**
	 * Categorize the asset with the given <code>categorization</code> value for the given <code>Category</code>
	 *@param category The category for the given <code> categorization </code>
	 *@param categorization The subCategory value of the given <code>category</code>
	 */
	public void categorize(Category category, String categorization) throws RAMRuntimeException {
	    // Free-form categories take the value as given. Node-descriptor categories require an
	    // existing subcategory path and delegate to categorize(SubCategory). Any other category
	    // kind, or a category the asset does not offer, throws.
	    RAMCategory ramCategory = findAssetCategory(category);
		if (ramCategory == null) {
			String message = MessageFormat.format(ClientMessages.getString("RAMAsset.CATEGORIZATION_NOT_VALID"), "" + category.getName() + "/" + categorization); //$NON-NLS-1$ //$NON-NLS-2$
			throw new RAMRuntimeException(message,true);
		}
		if (ramCategory.isFreeFormDescriptor) {
			getManifestBuilder().addFreeFormValueToManifest(categorization, ramCategory.getInternalFreeFormDescriptor());
			fCategoryValues.remove(ramCategory.getSessionKey());
			setAssetDirty(true);
		} else if ( ramCategory.isNodeDescriptor) {
			RAMSubCategory subCategory = findAssetSubCategory(category, categorization);
			if (subCategory == null) {
				String message = MessageFormat.format(ClientMessages.getString("RAMAsset.CATEGORIZATION_NOT_VALID"), "" + category.getName() + "/" + categorization); //$NON-NLS-1$ //$NON-NLS-2$
				throw new RAMRuntimeException(message,true);
			}
			categorize((SubCategory)subCategory);
		} else {
			throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.18"),true); //$NON-NLS-1$
		}
	}
	
	/**
	 * Looks in the schemas already set on the asset first, then in all schemas available for the
	 * asset. If a set schema exists but lacks the category, the available schema is searched too.
	 * Returns null when neither has it.
	 */
	private RAMCategory findAssetCategory(Category category){
		RAMCategory assetCategory = null;
		CategorySchema schema = ((RAMCategory)category).getSchema();
		CategorySchema assetSchema  = getCategorySchema(schema.getName());
		boolean usedSetSchema = true;
		if (assetSchema == null ){
			assetSchema  = getAvailableCategorySchema(schema.getName());
			usedSetSchema = false;
		}
		
		if( assetSchema != null ) {
			assetCategory = (RAMCategory) ((RAMCategorySchema)assetSchema).getCategory(category.getName());
			if (usedSetSchema && assetCategory == null ) {
				assetSchema  = getAvailableCategorySchema(schema.getName());
				assetCategory = (RAMCategory) ((RAMCategorySchema)assetSchema).getCategory(category.getName());				
			}
		}
		return assetCategory;
	}
	
	/**
	 * Same fallback as findAssetCategory, one level deeper: the set schema, then the available
	 * schema, first for the category and then for the subcategory path.
	 */
	private RAMSubCategory findAssetSubCategory(Category category, String categorization) {
		RAMSubCategory assetSubCategory = null;
		RAMCategory assetCategory = null;
		CategorySchema schema = ((RAMCategory)category).getSchema();
		CategorySchema assetSchema  = getCategorySchema(schema.getName());
		boolean usedSetSchema = true;
		if (assetSchema == null ){
			assetSchema  = getAvailableCategorySchema(schema.getName());
			usedSetSchema = false;
		}
		if( assetSchema != null ) {
			
			assetCategory = (RAMCategory) ((RAMCategorySchema)assetSchema).getCategory(category.getName());
			boolean usedSetCategory = true;
			if (usedSetSchema && assetCategory == null ) {
				assetSchema  = getAvailableCategorySchema(schema.getName());
				assetCategory = (RAMCategory) ((RAMCategorySchema)assetSchema).getCategory(category.getName());	
				usedSetCategory = false;
			}
			if (assetCategory != null) {
				assetSubCategory = (RAMSubCategory) assetCategory.getSubCategory(categorization);
				if (usedSetCategory && assetSubCategory == null ) {
					assetSchema  = getAvailableCategorySchema(schema.getName());
					assetCategory = (RAMCategory) ((RAMCategorySchema)assetSchema).getCategory(category.getName());
					assetSubCategory = (RAMSubCategory) assetCategory.getSubCategory(categorization);	
				}
			}
		}
		return assetSubCategory;
	}

	/**
	 * Removes the given <code> SubCategory </code> for the asset.
	 * @param subCategory
	 */
	public void uncategorize(SubCategory subCategory){
		// Removes the matching node descriptor or free-form value from the manifest and drops the
		// affected caches.
		RAMSubCategory ramSubCategory =  findAssetSubCategory(((RAMSubCategory)subCategory).getCategory(), subCategory.getCategorization());
		if ( ramSubCategory.getInternalNodeDescriptor() != null) {
			getManifestBuilder().removeNodeDescriptorFromManifest(ramSubCategory.getInternalNodeDescriptor());
		} else if (ramSubCategory.getInternalFreeFormValue() != null) {
			getManifestBuilder().removeFreeFormValueFromManifest(ramSubCategory.getInternalFreeFormValue());
		}
		fCategoryValues.remove(((RAMCategory)ramSubCategory.getCategory()).getSessionKey());
		this.fSetSchemas = null;
		setAssetDirty(true);
	}

	/**
	 * Sends only feedback marked dirty, through the web service, under the feedback's user and
	 * timestamp. A failure for one user is added to the monitor with code 1000 and the loop
	 * continues; any other error stops the loop and is added with code 1011.
	 */
	void updateRatings(RAMStatusMonitor monitor) throws RAMRuntimeException{
		if (fAssetRatings != null && fAssetRatings.getFeedback() != null && fAssetRatings.getFeedback().length > 0) {
			monitor.beginTask(ClientMessages.getString("RAMAsset.UPDATE_RATINGS"), fAssetRatings.getFeedback().length*10); //$NON-NLS-1$
			try {
				AssetFeedback[] feedbacks = fAssetRatings.getFeedback();
				for (int i=0;i<feedbacks.length;i++) {
					RAMAssetFeedback feedback = (RAMAssetFeedback)feedbacks[i];
					if (feedback.isDirty()) {
						try {
							getSession().getRAMClient().getRAM1Webservice().rateAssetByID(getIdentification(),feedback.getComment(),feedback.getRating(),feedback.isAnonymous(),feedback.getUser().getUid(),feedback.getTimestamp());
						}
						catch (Exception e) {
							monitor.appendStatus(this, 2, 1000, "User "+feedback.getUser().getName()+" could not rate the asset - "+e.getLocalizedMessage(), null);
						}
					}
				}
			}catch (Exception e){
				monitor.appendStatus(this,2,1011,e.getLocalizedMessage(),e);
			}
		}else{
			monitor.beginTask(ClientMessages.getString("RAMAsset.UPDATE_RATINGS"),1); //$NON-NLS-1$
			monitor.worked(1);
		}
		monitor.done();
	}

	/**
	 * Forums not yet on the server are created first (2 work units), then updateForum sends their
	 * contents (8 units). Clean forums count their 10 units at once. A failure is logged and the
	 * loop moves on; cancelling the monitor stops it.
	 */
	void updateForums(IProgressMonitor monitor) throws RAMRuntimeException{
		if (fForums != null){
			RAMForum[] forms = fForums;
			  monitor.beginTask(ClientMessages.getString("RAMAsset.19"),forms.length*10); //$NON-NLS-1$
			for (int i=0;!monitor.isCanceled() && i<forms.length;i++){
				if (forms[i].isDirty()){
					try{
						Forum newForum = forms[i];
						if (!forms[i].isUpdate()){
							String message = MessageFormat.format(ClientMessages.getString("RAMAsset.CREATE_NEW_FORUM"),this.toString(),forms[i].getTitle()); //$NON-NLS-1$
							monitor.subTask(message);
							newForum =getSession().getRAMClient().getRAM1Webservice().createDiscussionForum(getIdentification().getGUID(),getIdentification().getVersion(),forms[i].getTitle(),forms[i].getDescription(),forms[i].getSubmitter().getUid(),forms[i].getSubmissionDate());
						}
						monitor.worked(2);
						if (!monitor.isCanceled()){
							forms[i].updateForum(newForum,new SubProgressMonitor(monitor,8));
						}
					}
					catch (Exception e){
						String message = MessageFormat.format(ClientMessages.getString("RAMAsset.FAILED_TO_CREATE_FORUM"),forms[i]); //$NON-NLS-1$
						logger.warn(message,e);
					}
				}else{
					//for the sake of the progress monitor update it here
					monitor.worked(10);
				}
			}
			
		}else{
			monitor.beginTask(ClientMessages.getString("RAMAsset.22"),1); //$NON-NLS-1$
			monitor.worked(1);
		}
		monitor.done();
	}

	
	/**
	 * Sends the queued activities through the web service. A custom activity sends its number,
	 * label and description. A development or build activity sends its artifact and serialized
	 * long data with -1 as its number. The user defaults to the session user.
	 */
	void uploadActivities(IProgressMonitor monitor) {
		monitor.beginTask(ClientMessages.getString("RAMAsset.23"), fActivitiesToRecord.size()*10); //$NON-NLS-1$
		RAMAssetActivity[] activities = (RAMAssetActivity[]) fActivitiesToRecord.toArray(new RAMAssetActivity[fActivitiesToRecord.size()]);

		for (int i=0;i<activities.length;i++) {
			AssetActivity activity = activities[i];	
			String label = "Update " + getName() + ClientMessages.getString("RAMAsset.25") + getVersion() + ClientMessages.getString("RAMAsset.26") + activity.getName(); //$NON-NLS-1$
			monitor.subTask(label);
			if( activity instanceof RAMAssetActivity ) {
				RAMAssetActivity ramAssetActivity = (RAMAssetActivity)activity;
				if( ramAssetActivity.getInternalAssetActivity() instanceof CustomAssetActivity ) {
					CustomAssetActivity customAssetActivity = (CustomAssetActivity)ramAssetActivity.getInternalAssetActivity();
					try {				
						getSession().getRAMClient().getRAM1Webservice().recordActivity(
								activity.getTypeId(),
								customAssetActivity.getNumberData(),
								customAssetActivity.getLabel(), 
								customAssetActivity.getDescription(), 
								ramAssetActivity.getAssetGUID(),
								ramAssetActivity.getAssetVersion(), 
								ramAssetActivity.getUser() != null ? ramAssetActivity.getUser().getUid() : getSession().getUser().getUid(),
								ramAssetActivity.getTimestamp());
					} catch (Exception e) {
						logger.warn(ClientMessages.getString("RAMAsset.27"),e); //$NON-NLS-1$
					}
				}	
				Activity internalAct = ramAssetActivity.getInternalAssetActivity();
				// Only the type ids 620 and 621 take this path; stringData and longData stay null
				// when the activity is neither a development nor a build activity.
				if( internalAct instanceof AssetActivity && (internalAct.getTypeId() == 620 || internalAct.getTypeId() == 621) )  {					
						AssetActivity assetAct = (AssetActivity) internalAct;
						String stringData = null;
						String longData = null;
						if( assetAct instanceof AssetDevActivity ) {
							AssetDevActivity devAct = (AssetDevActivity)assetAct;
							stringData = devAct.getArtifact();
							longData = devAct.serializeLongData();
						} else if( assetAct instanceof AssetBuildActivity ) {
							AssetBuildActivity buildAct = (AssetBuildActivity)assetAct;
							stringData = buildAct.getArtifact();
							longData = buildAct.serializeLongData();								
						}
						try {	
							getSession().getRAMClient().getRAM1Webservice().recordActivity(
									assetAct.getTypeId(),
									-1L,
									stringData, 
									longData, 
									assetAct.getAssetGUID(),
									assetAct.getAssetVersion(), 
									assetAct.getUser() != null ? assetAct.getUser().getUid() : getSession().getUser().getUid(),
									ramAssetActivity.getTimestamp());
						} catch (Exception e) {
							logger.warn(ClientMessages.getString("RAMAsset.27"),e); //$NON-NLS-1$
						}
				}
			}
			// The activity is dropped whether or not the upload succeeded, so a failed upload is
			// not retried.
			fActivitiesToRecord.remove(activity);
		}
	}

	
	/**
	 * For a free-form category, removes the first value that equals categorization and belongs to
	 * this category's descriptor. For a node category, resolves the path and delegates; an unknown
	 * path throws.
	 */
	public void uncategorize(Category category, String categorization ) {
		RAMCategory ramCategory = findAssetCategory(category);
		if(ramCategory.isFreeFormDescriptor) {			
			Set freeFormValues = ((RAMCategorySchema)ramCategory.getSchema()).getInternalClassificationInfo().getFreeformValues();
			Iterator iterator = freeFormValues.iterator();
			while (iterator.hasNext()) {
				FreeFormValue freeFormValue = (FreeFormValue)iterator.next();
				if (categorization.equals(freeFormValue.getValue())) {
					FreeFormDescriptor descriptor = freeFormValue.getFreeFormDescriptor();
					if ( ((RAMCategory)ramCategory).getInternalDescriptor().equals(descriptor)) {
						getManifestBuilder().removeFreeFormValueFromManifest(freeFormValue);
						fCategoryValues.remove(ramCategory.getSessionKey());
						this.setAssetDirty(true);	
						break;
					}
				}			
			}
		}			
		if( ramCategory.isNodeDescriptor ) {
			  RAMSubCategory subCategory = (RAMSubCategory) ramCategory.getSubCategory(categorization);
			  if (subCategory == null ) {
				  throw new RAMRuntimeException("Categorization " + category + "/" + categorization + " was not found");
			  }
			  uncategorize((SubCategory)subCategory);
		}
	}
	/**
	 * Returns an array of all categorization values set for the given <code> Category</code>
	 * @param category
	 * @return An array of <code>String</code>. Can be empty
	 */
	public String[] getCategorizations(Category category) {
		// Computed once per category and cached under its session key. Free-form categories list
		// their values. Node categories list each node's path below the category, built by walking
		// up the general chain; a node c under b under category a gives "b/c".
		RAMCategory ramCategory = findAssetCategory(category);
		
		if( ! fCategoryValues.containsKey(ramCategory.getSessionKey()) ) {
			if(ramCategory.isFreeFormDescriptor) {			
				Set freeFormValues = ((RAMCategorySchema)ramCategory.getSchema()).getInternalClassificationInfo().getFreeformValues();
				Iterator iterator = freeFormValues.iterator();
				List values = new ArrayList();
				while (iterator.hasNext()) {
					FreeFormValue freeFormValue = (FreeFormValue)iterator.next();
					FreeFormDescriptor descriptor = freeFormValue.getFreeFormDescriptor();
					if ( ((RAMCategory)ramCategory).getInternalDescriptor().equals(descriptor)) {
						values.add(freeFormValue.getValue());
					}
				}
				fCategoryValues.put(ramCategory.getSessionKey(), values.toArray(new String[values.size()]));
			} 
			if( ramCategory.isNodeDescriptor ) {				
				Set nodeValues = ((RAMCategorySchema)ramCategory.getSchema()).getInternalClassificationInfo().getNodeDescriptors();
				Iterator iterator = nodeValues.iterator();
				List values = new ArrayList();
				while (iterator.hasNext()) {
					NodeDescriptor curNode = (NodeDescriptor)iterator.next();
					StringBuffer currentPath = new StringBuffer();
					while (curNode.getGeneral() != null) {
						currentPath.insert(0, curNode.getName());
						curNode = curNode.getGeneral();
						// The separator is inserted only while a further level lies below the
						// category, so the category name itself never appears in the path.
						if (curNode.getGeneral() != null) {
							currentPath.insert(0,"/");
						}
					}
					if (((RAMCategory)ramCategory).getInternalDescriptor().equals(curNode)) {
						values.add(currentPath.toString());
					}	
				}
				fCategoryValues.put(ramCategory.getSessionKey(), values.toArray(new String[values.size()]));
			}
		}
		// A category that is neither free-form nor node-based has no entry, so this returns null.
		return (String[]) fCategoryValues.get(ramCategory.getSessionKey());
	}

	/**
	 * @return All category schemas available for the asset
	 */
	public CategorySchema[] getAllAvailableCategorySchemas() {
		if (fCategorySchemas==null){
			initCategorySchemaCache();
		}
		return fCategorySchemas;
	}

	/**
	 * @return Activities recorded for the asset
	 */
	public RAMAssetActivity[] getActivites(int [] activityTypes, long fromTime, long toTime) throws EntitlementException, AssetNotFoundException, RAMException {
		// Remote, service and runtime failures are rethrown as RAMRuntimeException; entitlement,
		// not-found and other RAMException errors pass through unchanged.
		List ramActivities = new ArrayList();
		ActivitySO [] activities;
		try {
			activities = getSession().getRAMClient().getRAM1Webservice().getActivities(fromTime, toTime, getIdentification().getGUID(), getIdentification().getVersion(), activityTypes, getSession().getLocale().getLanguage());
			if (activities != null) {
				for (int i = 0; i < activities.length; i++)
					ramActivities.add(new RAMAssetActivity(this,activities[i],false));
			}
		} catch (RemoteException e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(),e);
		} catch (RAMServiceException e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		} catch (RAMRuntimeException e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		} catch (EntitlementException e) {
			throw e;
		} catch (AssetNotFoundException e) {
			throw e;
		} catch (RAMException e) {
			throw e;
		}
		RAMAssetActivity[] ret = (RAMAssetActivity[]) ramActivities.toArray(new RAMAssetActivity[ramActivities.size()]);
		return ret;
	}
	/**
	 * @param name
	 * @return A category schema if the requested schema is a valid schema for the asset
	 */
	public CategorySchema getAvailableCategorySchema(String name) {
		// When the name is missing locally but the session knows the schema and the asset has a
		// type, the asset type is refreshed in the validation manager and the cache is rebuilt
		// once before the second lookup.
		if (fCategorySchemasByName == null) {
			initCategorySchemaCache();
		}
		CategorySchema ret = (CategorySchema)fCategorySchemasByName.get(name);
		if (ret == null && getSession().getCategorySchema(name) != null && getAssetType() != null
				&& getManifestBuilder() != null && (getManifestBuilder().getValidationManager() instanceof ClientValidationManager )) {
			((ClientValidationManager )getManifestBuilder().getValidationManager()).refreshAssetType();
			initCategorySchemaCache();
		}
		return (CategorySchema)fCategorySchemasByName.get(name);
	}
	

	/**
	 * @return CategorySchema[]
	 */
	public CategorySchema[] getCategorySchemas() {
		// Builds fresh schema copies holding only what is set on the asset: free-form values and
		// node descriptor chains are turned into categories and subcategory trees. A schema is
		// kept only if at least one category was created in it. The result is cached until a
		// categorization change sets it back to null.
		if (fSetSchemas == null) {
			RAMCategorySchema[] schemas = (RAMCategorySchema[]) getAllAvailableCategorySchemas();
			List setSchemas = new ArrayList();			
			for (int i=0; i<schemas.length; i++) {
				Set freeFormValues = schemas[i].getInternalClassificationInfo().getFreeformValues();
				Iterator iterator = freeFormValues.iterator();
				RAMCategorySchema schemaToSet = new RAMCategorySchema(this, schemas[i].getInternalClassificationInfo(), true);

				boolean addSchema = false;
				while (iterator.hasNext()) {
					FreeFormValue freeFormValue = (FreeFormValue)iterator.next();
					
					String categoryName = freeFormValue.getFreeFormDescriptor().getName();
					RAMCategory category = (RAMCategory) schemaToSet.getCategory(categoryName);
					// The first value of a free-form descriptor creates the category; later values
					// for the same name become subcategories of it.
					if (category == null) {
						RAMCategory newCat = new RAMCategory(schemaToSet, freeFormValue);
						schemaToSet.addCategory(newCat);
						addSchema = true;
					}
					else 
					{
						RAMSubCategory newValue = new RAMSubCategory(category, freeFormValue);
						category.addSubCategory(newValue);
					}					
				}

				Set nodeValues = schemas[i].getInternalClassificationInfo().getNodeDescriptors();
				iterator = nodeValues.iterator();
				while (iterator.hasNext()) {
					NodeDescriptor curNode = (NodeDescriptor)iterator.next();
					RAMSubCategory topSubCategory = null;
					boolean set = true;
					// Walks from the set node up to its category, wrapping each level in a
					// RAMSubCategory that holds the level below. Only the starting node is marked
					// set; the upper levels are plain path nodes.
					while (curNode.getGeneral() != null) {
						RAMSubCategory subCat = new RAMSubCategory(curNode, set);
						set = false;
						if(topSubCategory != null) {
							subCat.addSubCategory(topSubCategory);
						}
						topSubCategory = subCat;	
						curNode = curNode.getGeneral();
					}
					
					RAMCategory category = null;
					String categoryName = null;
					categoryName =curNode.getName();
					category = (RAMCategory) schemaToSet.getCategory(categoryName);
					if (category == null) {
						category = new RAMCategory(schemaToSet, curNode, true);								
						schemaToSet.addCategory(category);					
						addSchema = true;
					}
					if (topSubCategory != null) {
						// Merges the new chain into what is already there: existing subcategories
						// with the same encoded name are reused, missing ones are attached, and
						// the last level reached is marked set.
						RAMSubCategory curSubCat = (RAMSubCategory) category.getSubCategory(((RAMSubCategory)topSubCategory).getEncodedName());
						
						if (curSubCat == null) {
							curSubCat = topSubCategory;
							curSubCat.setParent(category);
							category.addSubCategory(curSubCat);
						}
						SubCategory[] children = topSubCategory.getSubCategories();
						if (children != null && children.length > 0) {
							topSubCategory = (RAMSubCategory) children[0];
						}else {
							curSubCat.internalMarkSet(true);
							topSubCategory = null;
						}
						
						while (topSubCategory != null) {
							RAMSubCategory child = (RAMSubCategory) curSubCat.getSubCategory(topSubCategory.getEncodedName());
							if (child == null) {
								child  = topSubCategory;
								curSubCat.addSubCategory(child);
							}
							child.setParent(curSubCat);
							curSubCat = child;
							children = topSubCategory.getSubCategories();
							if (children != null && children.length > 0) {
								topSubCategory = (RAMSubCategory) children[0];
							}else {
								curSubCat.internalMarkSet(true);
								topSubCategory = null;
							}
						}
					}
				}
				if (addSchema) {
					setSchemas.add(schemaToSet);
				}				
			}
			RAMCategorySchema[] tmpSchemas = (RAMCategorySchema[]) setSchemas.toArray(new RAMCategorySchema[setSchemas.size()]);
			fSetSchemas = tmpSchemas;
		}
		return fSetSchemas;
	}
	
	/**
	 * @param name
	 * @return CategorySchema
	 */
	public CategorySchema getCategorySchema(String name) {
		// Searches only the schemas set on the asset; if several share the name, the last one
		// wins.
		CategorySchema[] schemas = getCategorySchemas();
		CategorySchema schema = null;
		for (int i=0;i<schemas.length;i++) {
			if (name.equals(schemas[i].getName()))
				schema = schemas[i];
		}
		return schema;
	}

	/**
	 * Wraps each classification of the manifest as a RAMCategorySchema and indexes it by schema
	 * name; no classifications gives an empty array.
	 */
	private void initCategorySchemaCache() throws RAMRuntimeException{
		Map categoriesMap = getManifestBuilder().getClassificationInfos();
		this.fCategorySchemasByName = new HashMap();
		
		if (categoriesMap != null) {
			Iterator categorySchemas = categoriesMap.values().iterator();
			List schemas = new ArrayList();
			while (categorySchemas.hasNext()) {
				ManifestAccessor.ClassificationInfo categorySchema = (ManifestAccessor.ClassificationInfo) categorySchemas.next(); 
				RAMCategorySchema schema = new RAMCategorySchema(this,categorySchema);
				schemas.add(schema);
				fCategorySchemasByName.put(categorySchema.getSchema().getName(), schema);
			}
			fCategorySchemas = (RAMCategorySchema[]) schemas.toArray(new RAMCategorySchema[schemas.size()]);
		} else {
			fCategorySchemas = new RAMCategorySchema[0];
		}
	}
	
	/**
	 * @return A <code>AssetType</code>. Can be <code>null</code>
	 */
	public AssetType getAssetType()
	{
		// A null type in the record means no type. Otherwise the session's type for that URI is
		// resolved once and cached in the superclass field; this may upgrade a shallow asset.
		if (getInternalAsset().getAssetType() == null)
			return null;
		
		if (super.getAssetType() == null )
			super.setAssetType(fSession.getAssetTypeByURI(getInternalAsset().getAssetType().getURI()));
		
		return super.getAssetType();
	}

	/**
	 * Set the actual type of an asset.
	 * 
	 * @param assetType The type. Can be <code>null</code>.
	 */
	public void setAssetType(AssetType assetType) throws RAMRuntimeException {
		// A non-RAM type is replaced by the session type with the same name. The manifest URI is
		// updated only when a builder exists, otherwise getManifestBuilder copies it later. Schema
		// and attribute caches are dropped because they depend on the manifest classifications.
		setAssetDirty(true);

		if (assetType != null)
		{
			RAMAssetType ramType;
			if (assetType instanceof RAMAssetType)
				ramType = (RAMAssetType) assetType;
			else
				ramType = (RAMAssetType) getSession().getAssetType(assetType.getName());
			super.setAssetType(ramType);
			getInternalAsset().setAssetType(ramType.getInternalAssetType());
			if (fManifestBuilder != null)
				getManifestBuilder().setAssetTypeURI(URI.createURI(assetType.getURI()));
				
			clearSchemaCache();
			clearAttributesCache();
		}else  {
			getInternalAsset().setAssetType(null);
			getManifestBuilder().setAssetTypeURI(null);
			clearSchemaCache();
			clearAttributesCache();
		}

	}
	
	boolean getOwnersHaveBeenModified(){
		return fOwnersModified;
	}

	/**
	 * Get an array of information about all owners of this asset.
	 * 
	 * @return The array.is non empty.
	 */
	public UserInformation[] getOwners() {
		// Resolves the record's owners through the session. A record with no owners gets the
		// session user as its only owner.
		if (super.getOwners() == null) {
			UserInformation[] users = getInternalAsset().getOwners();
			if (users!=null && users.length>0){
				RAMUser[] owners = new RAMUser[users.length];
				super.setOwners(owners);
				for (int i=0;i<users.length;i++){
					owners[i]=fSession.fetchUser(users[i]);
				}	
			}else{
				RAMUser[] owners = new RAMUser[1];
				super.setOwners(owners);
				owners[0] = fSession.getUser();
			}
		}
		return super.getOwners() ;
	}

	/**
	 * Set the owners of this asset.
	 * 
	 * @param owners The array of informations about the new owners. Non <code>null</code>.
	 */
	public void setOwners(UserInformation[] owners) throws RAMRuntimeException{
		// Stores the owners, dropping repeated user ids from the public list. fOwnersModified is
		// set when the count differs or when an owner is not in the server list; with no server
		// list, an owner other than the session user counts. For example, server owners u1 and u2
		// replaced by u1 and u3 give true.
		setAssetDirty(true);
		UserInformation[] existingUsers = this.getInternalAsset().getOwners();
		UserInformation[] internalOwners = new UserInformation[owners.length];
		
		if (existingUsers != null && existingUsers.length != owners.length) {
			fOwnersModified =true;
		}
		List ids = new ArrayList();
		List ramOwnersList = new ArrayList();
		for (int i=0;i<owners.length;i++){
			RAMUser ramUser;
			//this may happen in case the user is created on the cliennt
			if (owners[i] instanceof RAMUser){
				ramUser = (RAMUser)owners[i];
			}else{
				ramUser = getSession().getUser(owners[i].getUid());
			}
			
			internalOwners[i] = ramUser.getInternalUser();
			String id = internalOwners[i].getUid();
			if (!ids.contains(id)){
				ids.add(id);
				ramOwnersList.add(ramUser);
				//list had to many owners, if we don't test for it the asset will be updated and again automatically assigned to the logged user.
				//If assigned to another user we should be sure here is a ram user model for it.
				if (!fOwnersModified){
					// Once fOwnersModified is true it stays true, because this block is only
					// entered while it is false.
					if (existingUsers == null && !internalOwners[i].getUid().equals(getSession().getUser().getUid())){
						fOwnersModified =true;
					}
					if (existingUsers != null){
						boolean found = false;
						for (int j=0;j<existingUsers.length;j++) {  
							if (existingUsers[j].getUid().equals(internalOwners[i].getUid())) {
								found =true;
								break;
							}
						}
						fOwnersModified = !found;
					}
				}
			}
		}
		RAMUser[] ramOwners = (RAMUser[])ramOwnersList.toArray(new RAMUser[ramOwnersList.size()]);
		super.setOwners(ramOwners);
		getInternalAsset().setOwners((UserInformation[])internalOwners);
		
	}

	/**
	 * Returns an input stream that is connected to the asset download.
	 * 
	 * @return An <code>InputStream</code> connected to the asset download.
	 */
	public InputStream getContents() throws RAMRuntimeException, IOException {
		// Downloads the server copy under the original GUID and version, so local edits are not
		// included.
		try {
			URL assetURL = this.fSession.getRAMClient().getAssetDownloadURL(this.fOriginalGUID, this.fOriginalVersion, false);
			return this.fSession.getRAMClient().getInputStream(assetURL);
		} catch (MalformedURLException e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}


	/**
	 * @param monitor progress monitor to track the packaging status
	 * 
	 * @return A local RAS file.
	 */
	File getLocalArtifactArchiveFile(RAMStatusMonitor monitor) throws RAMRuntimeException, IOException{
		if (fRASFile==null) {
			String message = MessageFormat.format(ClientMessages.getString("AssetUtil.PACKAGE_ASSET"), toLocalizedString()); //$NON-NLS-1$
			monitor.beginTask(message, 10);
			//either there was no .ras file or the artifact structure was edited in the repository
			if (getArtifactsRoot() instanceof LocalArchiveFolderArtifact  && ((LocalArchiveFolderArtifact)getArtifactsRoot()).getArchiveFile() != null && ! getManifestBuilder().getSolution().getArtifact().isEmpty()){
				fRASFile = ((LocalArchiveFolderArtifact)getArtifactsRoot()).getArchiveFile();
				fDelta = false;
			} else {
				if (getSession().compareServicesVersion(RAMSession.RAM_7_1_1_0_SERVICES_VERSION)>=0) {
					((RAMFolderArtifact)getArtifactsRoot()).computeArtifactsAsFlatList(new SubProgressMonitor(monitor, 10));
					// Deletions collected in fArtifactsToRemove are written into the delta before
					// the file is created.
					getDeltaAssetFileBuilder().updateDeleteFile(getArtifactsToRemove());
					fRASFile = getDeltaAssetFileBuilder().createDeltaFile();
					fDelta = true;
				} else {
					LocalArchiveFolderArtifact root = createLocalArchiveArtifactRootFile(this, monitor);
					fRASFile = root.getArchiveFile();
					fDelta = false;
				}
			}
		} else {
			String message = MessageFormat.format(ClientMessages.getString("RAMAsset.PACKAGE_ASSET"), fRASFile.getName()); //$NON-NLS-1$
			monitor.beginTask(message, 0);
			monitor.done();
		}
		return fRASFile;
	}
	
	
	/**
	 * Returns an archive-backed root for the asset. An existing local archive is reused. Otherwise
	 * a temporary .ras is written with "manifest.rmd" first and then each artifact by kind: local
	 * folders and files, repository artifacts downloaded, and URL artifacts skipped. A monitor
	 * cancelled before the start gives a root with a null file.
	 */
	static LocalArchiveFolderArtifact createLocalArchiveArtifactRootFile(RAMAsset asset, RAMStatusMonitor monitor) throws RAMRuntimeException, IOException {
		
		// create rasFile
		ZipOutputStream zos = null;
		FileOutputStream fos = null;
		InputStream manifestStream = null;	
		File rasFile = null;
		if (!monitor.isCanceled()) {
			String message = MessageFormat.format(ClientMessages.getString("AssetUtil.PACKAGE_ASSET"), asset.toLocalizedString());; //$NON-NLS-1$
			monitor.beginTask(message, 10);
			RAMFolderArtifact root = (RAMFolderArtifact) asset.getArtifactsRoot(); 
			if (root instanceof LocalArchiveFolderArtifact && ((LocalArchiveFolderArtifact)root).getArchiveFile() != null) {
				LocalArchiveFolderArtifact archiveRoot = (LocalArchiveFolderArtifact) root;
				rasFile = ((LocalArchiveFolderArtifact)root).getArchiveFile();
				archiveRoot.computeArtifactsAsFlatList(new SubProgressMonitor(monitor, 10));
			}
			else {
				try {	
					SubProgressMonitor subMonitor = new SubProgressMonitor(monitor, 4);					
					com.ibm.ram.common.data.Artifact[] artifacts = ((RAMFolderArtifact)asset.getArtifactsRoot()).computeArtifactsAsFlatList(subMonitor);				
					manifestStream = asset.getManifestAsStream();
					if (!monitor.isCanceled()) {		

						// The temporary file lives in the session's local storage folder, is named
						// from the cleaned GUID, and is deleted when the JVM exits.
						rasFile = File.createTempFile(cleanFromUnsuitableFilechars(asset.getGUID()), ".ras", asset.getSession().getLocalStorageFolder()); //$NON-NLS-1$
						rasFile.deleteOnExit();
						fos = new FileOutputStream(rasFile);
						zos = new ZipOutputStream(fos);
						ZipEntry entry = new ZipEntry("manifest.rmd"); //$NON-NLS-1$
						zos.putNextEntry(entry);
						byte[] bytes = new byte[5120];

						//correct length
						double bytesProcessed = 0; 
						try{
							// available() is reliable here because createManifest returns an
							// in-memory stream, where it reports all remaining bytes.
							while (manifestStream.available() > 0)
							{
								int read = manifestStream.read(bytes);
								if (read > 0) {
									zos.write(bytes, 0, read);	
									bytesProcessed = bytesProcessed + read;
								}
							}
						}
						finally{
							// The manifest entry is closed even if reading fails, so the archive's
							// entry table stays consistent.
							zos.closeEntry();
						}
						monitor.worked(1);
						
						if (!monitor.isCanceled()) {
							if (artifacts.length == 0 ) {
								monitor.worked(5);
							} else {
								subMonitor = new SubProgressMonitor(monitor, 5);
								String message1 = MessageFormat.format(ClientMessages.getString("AssetUtil.PACKAGE_ASSET_ADD_ARTIFACTS"), asset.toLocalizedString());
								subMonitor.beginTask(message1,artifacts.length);
								for (int i=0;!monitor.isCanceled() && i<artifacts.length;i++){
									monitor.subTask(artifacts[i].getName());
									if (artifacts[i] instanceof LocalFolderArtifact){
										LocalArchiveFolderArtifact.addFolderArtifact(zos,(LocalFolderArtifact)artifacts[i],monitor);
									}
									else if (artifacts[i] instanceof RAMURLArtifact){
										//since this url is not on the download server we don't download it
									}
									else if (artifacts[i] instanceof LocalFileArtifact){
										LocalArchiveFolderArtifact.addArtifact(zos,artifacts[i],((LocalFileArtifact)artifacts[i]).getContents());
									}else if (artifacts[i] instanceof RAMArtifact){
										LocalArchiveFolderArtifact.addArtifact(zos,artifacts[i],((RAMArtifact)artifacts[i]).downloadContents());
									}
									subMonitor.worked(1);
								}
							}
						}
					}
				}catch (RAMRuntimeException e){
					throw e;		
				}catch (Throwable e){
					throw new RAMRuntimeException(e.getLocalizedMessage(),e);
				}finally{
					if (zos != null){
						try{
							// finish writes the archive's central directory before the stream is
							// closed; close errors are ignored so the original exception, if any,
							// is the one reported.
							zos.finish();
							zos.close();
						}catch(IOException e){}
						zos = null;
					}
					if (manifestStream != null){
						try{
							manifestStream.close();
						}catch(IOException e){}
						manifestStream = null;
					}
				}
			}
		}
		return new LocalArchiveFolderArtifact(rasFile);
	}

	/*
	 * Check if a string is blank.
	 */
	private static boolean isBlank(String s) {
		if (s == null || s.trim().length() == 0)
		    return true;
		return false;
	}
	/*
	 * Clean a GUID from unsuitable file chars.
	 */	
	private static String cleanFromUnsuitableFilechars(String s){
		if(isBlank(s))
			return "";//$NON-NLS-1$
		char[] chars = s.toCharArray();
		boolean mod = false;
		for(int i=0; i < chars.length; i++){
			if(chars[i]!='-'/*<-just to clean the GUID*/ && !Character.isJavaIdentifierPart(chars[i])){//way too restrictive
				chars[i] = '_';
				mod = true;
			}	
		}
		return mod ? new String(chars):s;
	}

	/*
	 * Create a manifest as input stream.
	 */	
	private static InputStream createManifest(ManifestBuilder builder) throws RAMRuntimeException {
		// Serializes the builder's manifest resource to memory as UTF-8 XMI and returns it as a
		// ByteArrayInputStream. Non-runtime failures are wrapped.
		try {
	        ByteArrayOutputStream output = new ByteArrayOutputStream();
			com.ibm.ram.defaultprofile.Asset asset = builder.getManifest();
			Resource resource = asset.eResource();
			((XMIResource) resource).setEncoding("UTF-8"); //$NON-NLS-1$
			resource.save(output, Collections.EMPTY_MAP);
	        byte[] bytes = output.toByteArray();
			ByteArrayInputStream input = new ByteArrayInputStream(bytes);
			return input;
		} catch (Throwable e) {
			if (e instanceof RAMRuntimeException){
				throw (RAMRuntimeException)e;
			}else{
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);		
			}
		}
	}

	
	void setLocalRASFile(File file) {
		fRASFile = file;
	}

	/**
	 * Returns the session.
	 * @return IRAMSession session the client session
	 */
	public RAMSession getSession() {
		return fSession;
	}
	
	void setSession(RAMSession session) {
		this.fSession = session;
	}

	String getOriginalGUID() { 
		return fOriginalGUID; 
	}
	
	String getOriginalVersion() { 
		return fOriginalVersion; 
	}
	
	boolean isDelta() {
		return fDelta;
	}
	
	/**
	 * @return true if the asset has been modified
	 */
	public boolean isDirty() {
		// True if any of the six dirty flags is set.
		return isAssetDirty() || isActivityDirty() || isTagDirty() || isForumDirty() || isRatingDirty() || isSubscriptionsDirty();
	}
	
	/**
	 * setAssetDirty(false) also removes the asset from the session cache and resets the owner
	 * change flag.
	 */
	void clearDirtyFlags() {
		setAssetDirty(false);
		setActivityDirty(false);
		setTagDirty(false);
		setForumDirty(false);
		setRatingDirty(false);
		setSubscriptionsDirty(false);
	}
	
	boolean isAssetDirty() {
		return fAssetDirty;
	}

	boolean isActivityDirty() {
		return fActivityDirty;
	}
	
	/**
	 * Raising any dirty flag adds the asset to the session cache. Lowering one does not remove it;
	 * only setAssetDirty(false) does.
	 */
	void setActivityDirty(boolean activityDirty) {
		this.fActivityDirty = activityDirty;
		if( activityDirty ) {
			getSession().cache(this);
		}		
	}	
	
	boolean isTagDirty() {
		return fTagDirty;
	}
	
	void setTagDirty(boolean tagDirty) {
		this.fTagDirty = tagDirty;
		if( tagDirty ) {
			getSession().cache(this);
		}		
	}
	
	boolean isForumDirty() {
		return fForumDirty;
	}
	
	void setForumDirty(boolean forumDirty) {
		this.fForumDirty = forumDirty;
		if( forumDirty ) {
			getSession().cache(this);
		}		
	}
	
	boolean isRatingDirty() {
		return fRatingDirty;
	}
	
	void setRatingDirty(boolean ratingDirty) {
		this.fRatingDirty = ratingDirty;
		if( ratingDirty ) {
			getSession().cache(this);
		}		
	}
	
	boolean isSubscriptionsDirty() {
		return fSubscriptionDirty;
	}
	
	void setSubscriptionsDirty(boolean subscriptionsDirty) {
		fSubscriptionDirty = subscriptionsDirty;
		if( subscriptionsDirty ) {
			getSession().cache(this);
		}
	}
	
	/**
	 * Whether the associated action is an update action ({@link RAMAction#UPDATE}, {@link RAMAction#UPDATE_AS_IS},
	 * {@link RAMAction#UPDATE_DRAFT} or an action with the id -1).
	 * @return true for an update request
	 */
	public boolean isUpdate() {
		// Also treats an action whose id is -1 as an update. getAction never returns null here,
		// because it derives the action from the state when none is set.
		return (getAction() == RAMAction.UPDATE 
				|| getAction()== RAMAction.UPDATE_AS_IS 
				|| getAction() == RAMAction.UPDATE_DRAFT
				|| getAction().getId() == -1) ? true :false;
	}
	
	boolean isCreate() {
		return (getAction() == RAMAction.CREATE 
				|| getAction()== RAMAction.CREATE_AS_IS 
				|| getAction()== RAMAction.CREATE_DRAFT)?true:false;
	}
	
	/**
	 * Returns the average value of all ratings of the asset.
	 * 
	 * @return The average rating of the asset.
	 */
	public double getAverageRating(){
		return fAssetInformation.getAverageRating();
	}
		
	/**
	 * Returns a name of the community the asset belongs to.
	 * 
	 * @return The name of the community. May be <code>null</code>.
	 */	
	public String getCommunityName(){
		// Prefers the resolved community's name but does not resolve it, so a shallow asset
		// answers from its summary.
		String name = null;
		if (super.getCommunity()!=null){
			name = super.getCommunity().getName();
		}else{
			name=fAssetInformation.getCommunityName();
		}
		return name;
	}

	/**
	 * Returns a time stamp defining the last modification time of the
	 * asset.
	 * 
	 * @return The last modification time.
	 */
	public long getLastModified(){
		return fAssetInformation.getLastModified();
	}
	
	/**
	 * Returns the internal Id of the state of the asset.
	 * 
	 * @return The state ID.
	 */
	public int getStateID(){
		// Checks for the refresh marker first, which may reload the asset, then prefers the cached
		// state over the summary's id.
		checkIfRefreshNeeded();
		int id;
		if (fState!=null){
			id = fState.getId();
		}else{
			id=fAssetInformation.getStateID();
		}
		return id;
	}
	
	/**
	 * Returns the name of the state of the asset.
	 */
	public String getStateName(){
		String name=null;
		checkIfRefreshNeeded();
		if (fState != null){
			name = fState.getName();
		}else{
			name = fAssetInformation.getStateName();
		}
		return name;
	}
	
	/**
	 * Upgrades only when the cached state is the refresh marker left by assetCommited.
	 */
	private void checkIfRefreshNeeded() {
		if (fState!= null && fState.getId()==REFREH_NEEDED_STATE.getId()){
			upgradeAsset();
		}
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.ram.common.data.Asset#getTypeName()
	 */
	public String getTypeName(){
		// Uses the cached type if one was resolved, otherwise the summary name, without triggering
		// a server fetch.
		String name=null;
		if (super.getAssetType()!=null){
			name = super.getAssetType().getName();
		}else{
			name = fAssetInformation.getTypeName();
		}
		return name;
	}
	
	/**
	 * Returns the state of the asset.
	 */
	public State getState() throws RAMRuntimeException {
		// Inside a lifecycle the state is looked up by name in the workflow, and a name the
		// workflow lacks throws. Otherwise the session's state with that name is used. The result
		// is cached in fState.
		checkIfRefreshNeeded();
		if (fState == null){
			String name = null;
			if (getInternalAsset().getState()!=null){
				name = getInternalAsset().getState().getName();
			}else if (this.fState == null){
				name = fAssetInformation.getName();
			}
			if (isInLifecycle()) {
				com.ibm.ram.internal.jaxb.State state = LifecycleUtilities.getStateByName(getWorkflow(),name);
				if (state == null) {
					throw new RAMRuntimeException(new StringBuilder("Fialed to load state ").append(name).append(" from workflow ").append(getWorkflow()).toString());
				}
				fState = new RAMState(getSession(),state); 
			} else {
				fState = (RAMState)getSession().getState(name);
			}
		}
		return fState;
	}
	
	/**
	 * Returns the tags of the asset.
	 */
	public AssetTag[] getTags() throws RAMRuntimeException {
		// Wrapped once from the full record; no tags give an empty array.
		if (fAssetTags == null) {			
			if (getInternalAsset().getTags() != null) {
				fAssetTags = new RAMAssetTag[getInternalAsset().getTags().length]; 
				for (int i = 0; i < getInternalAsset().getTags().length; i++) {
					fAssetTags[i] = new RAMAssetTag(this,getInternalAsset().getTags()[i]);
				}
			} else {
				fAssetTags = new RAMAssetTag[0];
			}		
		}
		return fAssetTags;
	}
	
	/**
	 * Adds tags to the asset.
	 * 
	 * @return The tags that have been added.
	 */
	public RAMAssetTag[] addTags(String tags) throws RAMRuntimeException {
		// Parses the label into tags and appends only those whose text differs from tags already
		// on the asset. Only the new tags are returned. Duplicates are checked against existing
		// tags only, not among the new ones.
		Tag[] newTags = Tag.createTagsFromLabel(tags);
		List newRAMTags = new ArrayList();	
		AssetTag[] oldTags = getTags();
		for (int i = 0; i < newTags.length; i++) {
			boolean exists = false;
			for (int j = 0; j < oldTags.length; j++) {
				if( oldTags[j].getTag() != null && oldTags[j].getTag().equals(newTags[i].getTag()) ) {
					exists = true;
				}
			}
			if( ! exists ) {
				RAMAssetTag ramTag = new RAMAssetTag(this, newTags[i].getTag());
				newRAMTags.add(ramTag);
			}
		}		
		RAMAssetTag[] newClientTags = (RAMAssetTag[]) newRAMTags.toArray(new RAMAssetTag[newRAMTags.size()]);
		// getTags above has filled fAssetTags, so the array can be extended here.
		RAMAssetTag[] tmp = new RAMAssetTag[fAssetTags.length + newClientTags.length];
		System.arraycopy(fAssetTags,0,tmp,0,fAssetTags.length);
		System.arraycopy(newClientTags,0,tmp,fAssetTags.length,newClientTags.length);
		fAssetTags = tmp;
		setTagDirty(true);
		return newClientTags;
	}
	
	/** 
	 * Removes a tag from the asset.
	 * 
	 * @param tag The tag to remove. Can be <code>null</code>.
	 */
	public void removeTag(AssetTag tag) throws RAMRuntimeException {
		// Removes the first tag equal to the argument; nothing changes when none matches.
		RAMAssetTag[] source = fAssetTags;
		int index = -1;
		for (int i=0;i<source.length;i++){
			if (source[i].equals(tag)){
				index = i;
				break;
			}
		}
		if (index > -1){
			fAssetTags = new RAMAssetTag[source.length - 1];
			AssetUtil.removeIth(source,fAssetTags,index);
			setAssetDirty(true);
		}
	}

	/** 
	 * Returns the ratings of this asset.
	 * 
	 * @return the ratings. May be <code>null</code>.
 	 */
	public AssetRatings getRatings() {
		// For an update the ratings are fetched from the server, with an empty AssetRatings when
		// the server has none; a new asset starts with empty ratings. Fetch failures are wrapped.
		if (fAssetRatings == null) {
			AssetRatings tmpRatings = getInternalAsset().getRatings();
			if (isUpdate()){ 
				AssetSO asset = null;
				try {
					// String literals are interned, so this is the same lock object as
					// FETCH_ASSET_MUTEX, shared by every RAMAsset instance.
					synchronized ("FETCH_ASSET") {
						asset = fSession.fetchAssetFromServer(getIdentification(),false,true);
						tmpRatings = asset.getRatings();
						if (tmpRatings != null)
							getInternalAsset().setRatings(tmpRatings);
						else 
							getInternalAsset().setRatings(new AssetRatings());
					}					
				}
				catch (Exception e) {
					throw new RAMRuntimeException(e.getLocalizedMessage(),e);
				}
			}
			else {
				getInternalAsset().setRatings(new AssetRatings());
			}
			fAssetRatings = new RAMAssetRatings(this, getInternalAsset().getRatings());
		}
		return fAssetRatings;
	}
	
	/**
	 * Every call resets fArtifactsFetched. True adds the asset to the session cache; false removes
	 * it and resets the owner change flag.
	 */
	void setAssetDirty(boolean dirtyFlag) {
		this.fArtifactsFetched = false;
		this.fAssetDirty = dirtyFlag;
		if (!dirtyFlag){			
			fOwnersModified = false;
			getSession().uncache(this);
		}else{
			getSession().cache(this);
		}
	}
	
	void setForce(boolean force) {
		this.fForce = force;
	}
	
	boolean isForce() {
		return fForce;
	}
	
	boolean isFullAsset(){
		return fFullAsset;
	}
	
	
	/**
	 * The value is an interned literal, so all instances share one lock even though the field is
	 * per instance.
	 */
	private final String FETCH_ASSET_MUTEX = "FETCH_ASSET"; //$NON-NLS-1$
	
	/**
	 * Unicode left-to-right and right-to-left marks, which toLocalizedString inserts before the
	 * bracketed version.
	 */
	private static final char LEFT_TO_RIGHT_MARKER = '\u200E';
	private static final char RIGHT_TO_LEFT_MARKER = '\u200F';

	/**
	 * Returns the discussion forums of the asset.
	 */
	public Forum[] getForums() throws RAMRuntimeException {
		// An update whose record has no forums fetches them from the server. The null check is
		// repeated inside the lock so only the first waiting thread fetches. Forums already in the
		// record are wrapped directly, and a new asset gets an empty array.
		if (fForums == null) {
			Forum[] tmpForums = getInternalAsset().getForums();
			if (isUpdate() && tmpForums == null) {
				AssetSO asset = null; 
				try {	
					synchronized(FETCH_ASSET_MUTEX){
						if( fForums == null ) {
							asset = fSession.fetchAssetFromServer(getIdentification(),true,false);
							tmpForums = asset.getForums();
							if (asset == null) {
								tmpForums = new Forum[0];
								getInternalAsset().setForums( tmpForums );
							}else{
								tmpForums = asset.getForums();
								if (tmpForums == null ) {
									tmpForums = new Forum[0];
								}
								getInternalAsset().setForums( tmpForums );
							}
							RAMForum[] forms = new RAMForum[tmpForums.length];					
							for (int i = 0; i < tmpForums.length; i++) {		
								forms[i] =  new RAMForum(this, tmpForums[i]);
							}							
							fForums = forms;							
						}
					}
				}
				catch (Exception e) {
					throw new RAMRuntimeException(e.getLocalizedMessage(),e);
				}
			}
			else if (tmpForums != null){
				RAMForum[] forms = new RAMForum[tmpForums.length];
				for (int i = 0; i < tmpForums.length; i++) {		
					forms[i] =  new RAMForum(this, tmpForums[i]);										
				}				
				fForums = forms;
			}
			else {
				getInternalAsset().setForums(new Forum[0]);
				fForums = new RAMForum[0];
			}
			
		} 
		return fForums;
	}
	
	/**
	 * Builds "ASSET" + GUID + "#" + trimmed version, plus "#PENDING" for pending assets. For
	 * example GUID "abc" with version " 1.0 " gives "ASSETabc#1.0", the same key as "1.0".
	 */
	static String createSessionKey(AssetIdentification assetIdentification){
		String GUID = assetIdentification.getGUID();
		String version = assetIdentification.getVersion();
		Boolean pending = new Boolean(assetIdentification.isPendingAsset());
		if (version!=null){
			version = version.trim();
		}
		String ret = SESSION_ASSET_KEY + GUID + SESSION_KEY_DELIM + version;
		if(pending.booleanValue()){
			ret += SESSION_PENDING_ASSET_KEY;
		}
		return ret;
	}

	/*
	 * @return SessionKey of this asset
	 */
	String getSessionKey() {
		// Prefers the original GUID and version, so the key stays stable while they are edited. A
		// client-created GUID with a version comes next. Otherwise "NEW_ASSET" plus hashCode()
		// keeps unsaved assets apart.
		String ret = null;
		if (fOriginalGUID != null && fOriginalVersion != null){
			AssetIdentification id = new AssetIdentification(fOriginalGUID, fOriginalVersion, getIdentification().isPendingAsset(), getIdentification().getRepositoryIdentification());
			ret = createSessionKey(id);
		} else if (fCreatedGUID && getIdentification().getVersion()!=null && fAssetInformation.getIdentification().getGUID() !=null ){
			//This must be a create model, and we have created a GUID, or
			//the version changed
			AssetIdentification id = new AssetIdentification(fAssetInformation.getIdentification().getGUID(), getIdentification().getVersion(), getIdentification().isPendingAsset(), getIdentification().getRepositoryIdentification());
			ret = createSessionKey(id);
		} else {
			ret = SESSION_NEW_ASSET_KEY + hashCode();
		}
		
		return ret;
	}
	
	/** 
	 * Forces a refresh of the asset from the server. Used e.g. when the asset has been queried from a search result
	 * and belongs to the shallow asset category.
	 */
    public void refresh() throws RAMRuntimeException{
    	// Needs at least one original identifier. clearAsset discards local edits, caches and
    	// dirty flags before the full record is fetched again.
    	if( this.fOriginalGUID == null && this.fOriginalVersion==null ) {
    		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.31"),true); //$NON-NLS-1$
    	}
    	AssetIdentification id = new AssetIdentification(this.fOriginalGUID, this.fOriginalVersion, getIdentification().isPendingAsset(), getIdentification().getRepositoryIdentification());
		if (logger.isDebugEnabled()){
			logger.debug("Refresh asset "+id);
		}
	 	clearAsset();

        try {
        	boolean forumsFetched = fForums != null;
			AssetSO asset = fSession.fetchAssetFromServer(id,forumsFetched,fAssetRatings != null);
        	synchronized(fAssetInformation){
				setInternalAsset(asset);
				// The action is reset so getAction derives it again from the fetched state.
				this.fAction =null;
				fFullAsset = true;
			}
			if (logger.isDebugEnabled()){
				logger.debug("Asset refreshed from the server "+fAssetInformation);
				logger.debug("New revision count is "+getRevisionCount());
			}
        }catch (Exception e){
        	String message = MessageFormat.format(ClientMessages.getString("RAMAsset.FAILED_TO_REFRESH_ASSET"), this.toLocalizedString());
        	throw new RAMRuntimeException(message,e);
        }
    }

	/* 
	 * @see com.ibm.ram.client.Asset#getUsageTime()
	 */
	public PersonTime getUsageTime() {
		// Parsed from the manifest on first use; null when the manifest has no usage time.
		if (fUsageTime==null){
			String[] maniefestTime = getManifestBuilder().getUsageTime();
			if (maniefestTime!=null){
				fUsageTime = new RAMPersonTime(maniefestTime);
			}
		}
		return fUsageTime;
	}
	
	/* 
	 * @see com.ibm.ram.client.Asset#setUsageTime(com.ibm.ram.client.PersonTime)
	 */
	public void setUsageTime(PersonTime usageTime) {
		// A null argument is ignored, so a time cannot be cleared this way. Without a builder the
		// value is copied in when getManifestBuilder creates it.
		if (usageTime!=null) {
			if (usageTime instanceof RAMPersonTime)
				fUsageTime = (RAMPersonTime) usageTime;
			else
				fUsageTime = new RAMPersonTime(usageTime.getAmount(), usageTime.getUnit());
			
			if (fManifestBuilder!=null){
				if (fUsageTime!=null){
					fManifestBuilder.setUsageTime(fUsageTime.getManifestTime());
				}else{
					fManifestBuilder.setUsageTime(null);
				}
			}
		}
	}
	
	/* 
	 * @see com.ibm.ram.client.Asset#getCreationTime()
	 */
	public PersonTime getCreationTime() {
		
		if (fCreationTime==null){
			String[] maniefestTime = getManifestBuilder().getCreationTime();
			if (maniefestTime!=null){
				fCreationTime = new RAMPersonTime(maniefestTime);
			}
		}
		return fCreationTime;
	}
	

	/* 
	 * @see com.ibm.ram.client.Asset#setCreationTime(com.ibm.ram.client.PersonTime)
	 */
	public void setCreationTime(PersonTime creationTime) {
		// Same as setUsageTime: null is ignored and the builder is updated only when it exists.
		if (creationTime!=null) {
			if (creationTime instanceof RAMPersonTime)
				fCreationTime = (RAMPersonTime) creationTime;
			else
				fCreationTime = new RAMPersonTime(creationTime.getAmount(), creationTime.getUnit());
			
			if (fManifestBuilder!=null){
				if (fCreationTime!=null){
					fManifestBuilder.setCreationTime(fCreationTime.getManifestTime());
				}else{
					fManifestBuilder.setCreationTime(null);
				}
			}
		}
		
	}

	/**
	 * Both branches leave fFullAsset true.
	 */
	private void upgradeAsset() {
		//an unmodified asset is simply refreshed, otherwise the full details are fetched
		//while the locally modified information is kept
		if (isDirty() || fArtifactsFetched){		
			AssetInformation webServiceAsset = null;
			try {
				// The fetch uses the original identifiers because the working GUID or version may
				// already have been edited.
				AssetIdentification id = new AssetIdentification(this.fOriginalGUID, this.fOriginalVersion, getIdentification().isPendingAsset(), getIdentification().getRepositoryIdentification());
				webServiceAsset = this.fSession.fetchAssetFromServer(id,false,false);
			} catch (Exception e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(),e);
			}
			
			// Summary fields edited locally are written over the fetched record so they survive
			// the upgrade.
			webServiceAsset.setAverageRating(fAssetInformation.getAverageRating());
			webServiceAsset.setCommunityName(fAssetInformation.getCommunityName());
			webServiceAsset.setIdentification(fAssetInformation.getIdentification());
			webServiceAsset.setLastModified(fAssetInformation.getLastModified());
			webServiceAsset.setManagementStyle(fAssetInformation.getManagementStyle());
			webServiceAsset.setName(fAssetInformation.getName());
			webServiceAsset.setShortDescription(fAssetInformation.getShortDescription());
			webServiceAsset.setTypeName(fAssetInformation.getTypeName());
			// A real state from the summary is kept and fState is cleared so getState resolves it
			// again. The refresh marker is not copied.
			if (fAssetInformation.getStateName() != null  && fAssetInformation.getStateID() != REFREH_NEEDED_STATE.getId()) {
				webServiceAsset.setStateID(fAssetInformation.getStateID());
				webServiceAsset.setStateName(fAssetInformation.getStateName());	
				fState = null;
			}
			synchronized(fAssetInformation){
				setInternalAsset(webServiceAsset);
			}
		} else {
			refresh();
		}
		fFullAsset = true;
	}
	
	boolean isKeepOldVersion() { 
		return fKeepOldVersion; 
	}

	void setKeepOldVersion(boolean keep) { 
		fKeepOldVersion = keep; 
	}
	
	/**
	 * Resets the superclass fields and every cache, installs an empty record and clears all dirty
	 * flags. Used by refresh and assetCommited before new data is installed.
	 */
	private void clearAsset() {
		//from this point forth the asset will still be fully loaded but no content
	    super.setCommunity(null);
	    super.setAssetType(null);
	    super.setOwners(null);
	    super.setRelationships(null);
	    super.setAssetAttributes(null);
	    super.setArtifactsRoot(null);

	    fAction =null;
	    fActivitiesToRecord.clear();
	    fAssetAttributes = null;
	    fAssetAttributesByName = null;
	    fAssetRatings = null;
	    fAssetTags = null;
	    fCategorySchemas = null;
	    fCategorySchemasByName = null;
	    fCategoryValues.clear();
	    fCreationTime = null;
	    fCurrentStateHistory = null;
	    fForums = null;
	    fSetSchemas = null;
	    fState = null;
	    fUsageTime = null;
	    fLifecycle = null;
	    fAvailableActions = null;
	    fSubscriptions = null;
	    fRASFile = null;
	    setInternalAsset(new AssetInformation());
	    fManifestBuilder = null;
	    fFullAsset = false;	    
	    clearDirtyFlags();
	}
	
	/**
	 * Formats "name[version]", falling back to the original GUID and version when there is no
	 * name. If either part needs bidirectional handling, a right-to-left or left-to-right mark,
	 * chosen by the session locale, is put between them so the brackets display in the right
	 * place.
	 */
	String toLocalizedString () {
		
		String name = null;
		String version = null;
		if(fAssetInformation != null && fAssetInformation.getName() != null) {
			name = fAssetInformation.getName();
			version = fAssetInformation.getIdentification().getVersion();
		} else {
			name = fOriginalGUID;
			version = fOriginalVersion;
		}
				
		String toString = null;
		if (name != null && (version != null && (Bidi.requiresBidi(name.toCharArray(), 0, name.length()) || Bidi.requiresBidi(version.toCharArray(), 0, version.length())))) {
			boolean isRightToLeftLocale = getSession().isRightToLeftLocale();

			if( isRightToLeftLocale) {
				toString = new StringBuilder().append(name).append(RIGHT_TO_LEFT_MARKER).append("[").append(version).append("]").toString();//$NON-NLS-1$ //$NON-NLS-2$										
			}else {
				toString = new StringBuilder().append(name).append(LEFT_TO_RIGHT_MARKER).append("[").append(version).append("]").toString();//$NON-NLS-1$ //$NON-NLS-2$										
			}			
		} else {
			toString = new StringBuilder().append(name).append("[").append(version).append("]").toString();	 //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		return toString;		
	}
	
	/**
	 * Same fallback as toLocalizedString but without direction marks.
	 */
	public String toString() {
		
		String name = null;
		String version = null;
		if(fAssetInformation != null && fAssetInformation.getName() != null) {
			name = fAssetInformation.getName();
			version = fAssetInformation.getIdentification().getVersion();
		} else {
			name = fOriginalGUID;
			version = fOriginalVersion;
		}
				
		return new StringBuilder().append(name).append("[").append(version).append("]").toString();							 //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Updates existing attributes by name. Unknown names are added to the manifest as self-defined
	 * attributes holding only their first value. The array is rebuilt from the map only when
	 * something was added, in the map's order.
	 */
	public void setAssetAttributes(AssetAttribute[] customAttributes) {
		boolean modified = false;
		if (fAssetAttributesByName == null){
			initAssetAttributesCache();
		}
		
		for( int i = 0; i < customAttributes.length; i++) {
			AssetAttribute attribute = customAttributes[i];
			RAMAssetAttribute ramAttribute = (RAMAssetAttribute) fAssetAttributesByName.get(attribute.getName());
			if (ramAttribute == null) {
				ManifestAccessor.CustomAttribute ca = getManifestBuilder().addSelfDefinedCustomAttribute(attribute.getName(), attribute.getValues()[0]);
				fAssetAttributesByName.put(attribute.getName(), new RAMAssetAttribute(this, ca));
				modified = true;
			} else { 
				ramAttribute.setValues(attribute.getValues());
			}
		}		

		if (modified){
			RAMAssetAttribute[] tmp = (RAMAssetAttribute[])fAssetAttributesByName.values().toArray(new RAMAssetAttribute[fAssetAttributesByName.size()]);
			fAssetAttributes = tmp;
		}
	}

	/**
	 * These setters always throw; forums, ratings, relationships and tags are changed through the
	 * dedicated methods of this class.
	 */
	public void setCategorySchemas(CategorySchema[] schemas) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"),true); //$NON-NLS-1$
	}

	public void setForums(Forum[] forums) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"),true); //$NON-NLS-1$
	}

	public void setRatings(AssetRatings ratings) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"),true); //$NON-NLS-1$
	}

	public void setRelationships(Relationship[] relationships) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"),true); //$NON-NLS-1$
	}
	
	/**
	 * Sets the cached relationship array directly, bypassing the public setter that throws.
	 */
	void setInternalRelationships(Relationship[] relationships) {
		super.setRelationships(relationships);
	}

	public void setState(State state) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.43"),true); //$NON-NLS-1$
	}

	public void setTags(AssetTag[] tags) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"),true); //$NON-NLS-1$
	}

	public int getManagementStyle() {
		return getInternalAssetInformation().getManagementStyle();
	}

	public void setAverageRating(double averageRating) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"),true); //$NON-NLS-1$
	}

	/**
	 * Stores the name and then resolves the session community when it differs from the current
	 * one; setCommunity marks the asset dirty.
	 */
	public void setCommunityName(String communityName) {
		fAssetInformation.setCommunityName(communityName);
		if( super.getCommunity() == null || ! communityName.equals(super.getCommunity().getName()) ) {
			setCommunity(getSession().getCommunity(communityName));
		}
	}

	public void setLastModified(long lastModified) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.47"),true); //$NON-NLS-1$
	}

	public void setManagementStyle(int managementStyle) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"),true); //$NON-NLS-1$
	}

	public void setStateID(int stateID) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.49"),true); //$NON-NLS-1$
	}

	public void setStateName(String stateName) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.50"),true); //$NON-NLS-1$
	}

	/**
	 * Use {@link RAMAsset#setAssetType(AssetType)} instead
	 */
	public void setTypeName(String typeName) {	
		// Stores the name and resolves the session type with that name through setAssetType.
		fAssetInformation.setTypeName(typeName);
		setAssetType(getSession().getAssetType(typeName));
	}

	/**
	 * Same mapping from state to action as getAction, but it always overwrites the current action.
	 */
	void setUpdateAction() {
		this.fAction =  getStateID() == State.ASSET_AS_IS_ID ? RAMAction.UPDATE_AS_IS : getStateID() == State.ASSET_DRAFT_ID ? RAMAction.UPDATE_DRAFT : RAMAction.UPDATE;
	}
	
	/**
	 * Fetches the current state history of the asset
	 * @return The current state history
	 * @throws RAMRuntimeException
	 */
	public RAMStateHistory getCurrentStateHistory() throws RAMRuntimeException {
		// Fetched once through the REST client and cached until clearAsset; failures are wrapped
		// with the asset's name and version.
		if (fCurrentStateHistory == null) {
			try {
				RESTClient restClient = getSession().getRESTClient();
				Response<StateHistory> stateHistory = restClient.getCurrentStateHistory(getRestAssetRef());
				RAMStateHistory ramStateHistory =new RAMStateHistory(this, (StateHistory)stateHistory.getValue()); 
				fCurrentStateHistory = ramStateHistory;
			} catch (Exception e) {
				throw new RAMRuntimeException("Faild to fetch the current state history for asset : " + this, e);
			}
		}
		return fCurrentStateHistory;		
	}
}
