/*
 * Wraps the server-side record of an asset type within one community and ties it to a single
 * session, so the community entry can override the master asset type's description, configuration
 * and attribute constraints. For a non-local entry with no description or configuration of its
 * own, the getters fall back to the master type. The configuration string is parsed lazily into an
 * EMF resource held in the session's resource set, giving cached constraint groupings from which
 * the attribute-constraint wrappers are built. Adding a constraint only edits these in-memory
 * groupings; the next getConfiguration call serializes them back into the record. The dirty flag
 * registers the object with the session cache or removes it from that cache.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.CommunityAssetType;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.emf.AssetTypeConfiguration;
import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AttributeGrouping;
import com.ibm.ram.common.emf.ConstraintGrouping;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Provides information about an asset type within a community. 
 *
 * You can use RAMCommunityAssetType objects to set the description, constraints or configuration of an asset type within a community.
 * For more information see {@link RAMAssetType}
 * 
 * @see RAMAssetType
 */
public class RAMCommunityAssetType extends CommunityAssetType implements IRAMSessionObject {
	
	/**
	 * Prefix used by getSessionKey, followed by the master type's and the community's own session
	 * keys.
	 */
	private static String COMMUNITY_ASSET_TYPE_HASH_KEY = "COMMUNITY_ASSET_TYPE:"; //$NON-NLS-1$

	private static final Logger logger = Logger.getLogger(RAMAssetType.class.getName());

	/**
	 * Record sent to and received from the server; getInternalCommunityAssetType refreshes its IDs
	 * before handing it out.
	 */
	private AssetTypeCommunityRelationshipSO fCommunityAssetType;
	private RAMSession fSession;
	private RAMAction fAction;
	private boolean fDirty = false;
	
	/**
	 * Set when constraint groupings were edited in memory; getConfiguration(boolean) serializes
	 * them and clears it.
	 */
	private boolean fConfigModified=false;
	/**
	 * Cached wrappers; null means they are rebuilt from the groupings on the next
	 * getAttributeConstraints call.
	 */
	private volatile RAMAttributeConstraint[] fAttributeConstraints;

	/**
	 * Null until loadConstraints has parsed the community's configuration.
	 */
	private List fConstraintGroupings;

	/**
	 * Root object of the parsed configuration when it is an AssetTypeConfiguration;
	 * serializeConstraints reuses it.
	 */
	private AssetTypeConfiguration fAssetTypeConfig;

	/**
	 * True when the community has no constraints of its own and the master's apply; only
	 * meaningful after loadConstraints.
	 */
	boolean fUseMasterForConstraints;
	
	
	/**
	 * For an existing record: the master type is resolved by scanning all session asset types for
	 * a matching ID, or by name, and the community by ID or from the record. The object starts as
	 * UPDATE and not dirty.
	 */
	RAMCommunityAssetType(RAMSession session,
			AssetTypeCommunityRelationshipSO webServiceAssetType) {
		fSession = session;
		fCommunityAssetType = webServiceAssetType;
		if (webServiceAssetType.getMasterAssetType() == null) {
			RAMAssetType[] allTypes = getSession().getAllAssetTypes();
			// If several types match the ID the last one wins; if none match, no master type is
			// set.
			for (int i=0; i<allTypes.length;i++) {
				if (allTypes[i].getId() == webServiceAssetType.getAssetTypeID()) {
					setMasterAssetType(allTypes[i]);
				}
			}
		}
		else {
			setMasterAssetType(session.getAssetType(webServiceAssetType.getMasterAssetType().getName()));
		}
		
		if (webServiceAssetType.getCommunity() == null) {
			RAMCommunity community = getSession().getCommunity(webServiceAssetType.getCommunityID());
			setCommunity(community);
		}
		else {
			setCommunity(webServiceAssetType.getCommunity());
		}
		
		fAction = RAMAction.UPDATE;
	}

	/**
	 * For a new record: the action is CREATE and setDirty(true) caches it in the session as
	 * pending.
	 */
	RAMCommunityAssetType(RAMAssetType assetType, RAMCommunity community) {
		fSession = assetType.getSession();
		fCommunityAssetType = new AssetTypeCommunityRelationshipSO();
		setMasterAssetType(assetType);
		setCommunity(community);
		fAction = RAMAction.CREATE;
		setDirty(true);
	}
	
	/**
	 * Called after an asset type has been created or modified. 
	 */
	void assetTypeCommited() throws RAMRuntimeException {
		// Later changes are then sent as updates, and clearing the dirty flag removes the object
		// from the session cache.
		fAction = RAMAction.UPDATE;
		setDirty(false);
	}

	/**
	 * Parses on first use; the returned list is the shared cache that createAttributeConstraint
	 * appends to.
	 */
	List getConstatintGroupings() {
		if (fConstraintGroupings==null) {
			loadConstraints();
		}
		return fConstraintGroupings;
	}

	boolean isMasterUsedForConstraints() {
		// Called only for its loading side effect, so the flag below is set.
		getConstatintGroupings();
		return fUseMasterForConstraints;
	}

	private URI getConfigURI() {
		// One resource per master/community pair, e.g. master ID 12 and community ID 3 give
		// config:/config/12/3.
		return URI.createURI("config:/config/" + getMasterAssetType().getId() + '/' + getCommunity().getId());
	}
	
	private void loadConstraints() {
		// false stops inheritance, so only the community's own (or freshly serialized) text is
		// parsed, never the master's.
		String config = getConfiguration(false);
		if (!UtilitiesCommon.isEmptyString(config)) {
			Resource res = getResource(getConfigURI(), config, getSession().getResourceSet());
			
			// An AssetTypeConfiguration root supplies its constraint list, and the master is used
			// only if the entry isn't local and the root has no constraints set. Any other content
			// is taken as a bare list of groupings. An empty configuration gives an empty list,
			// with the master used unless the entry is local.
			if (!res.getContents().isEmpty() && res.getContents().get(0) instanceof AssetTypeConfiguration) {
				fAssetTypeConfig = (AssetTypeConfiguration)res.getContents().get(0);
				fUseMasterForConstraints = !isLocal() && !fAssetTypeConfig.isSetConstraints();
				fConstraintGroupings = new ArrayList (fAssetTypeConfig.getConstraints());
			}
			else {
				fConstraintGroupings = new ArrayList (res.getContents());
				fUseMasterForConstraints = false;
			}
		}				
		else {
			fConstraintGroupings = new ArrayList (0);
			fUseMasterForConstraints = !isLocal();
		}
	}

	private Resource getResource(URI uri, String data, ResourceSet rset) {
		// An existing resource for the URI is returned as is and data is ignored, which is why
		// setConfiguration removes the resource before new text is parsed.
		Resource res = rset.getResource(uri, false);
		if (res==null) {
			res = rset.createResource(uri);
			if (!UtilitiesCommon.isEmptyString(data)) {
				try {
					// A load failure is only logged; the resource stays empty and loadConstraints
					// then yields an empty grouping list.
					res.load(new ByteArrayInputStream(data.getBytes("UTF-8")), null); //$NON-NLS-1$
				} catch (Exception  e) {
					logger.error(e.getLocalizedMessage(), e);
				}
			}
		}
		return res;
	}

	private String serializeConstraints() {
		String ret=null;
		List cg = fConstraintGroupings;
		// Null data means the cached resource is reused or a blank one is created without loading.
		Resource res = getResource(getConfigURI(), null, getSession().getResourceSet());
		// Groupings are written as a bare list only when no configuration root was parsed and the
		// server's services version is below the constant; otherwise they are wrapped in an
		// AssetTypeConfiguration, created if needed.
		if (fAssetTypeConfig==null && getSession().compareServicesVersion(RAMSession.RAM_7_1_1_0_SERVICES_VERSION)<0) {
			res.getContents().clear();
			res.getContents().addAll(cg);
		}
		else {
			if (fAssetTypeConfig == null) fAssetTypeConfig = EMFFactory.eINSTANCE.createAssetTypeConfiguration();
			fAssetTypeConfig.getConstraints().clear();
			fAssetTypeConfig.getConstraints().addAll(cg);
			res.getContents().clear();
			res.getContents().add(fAssetTypeConfig);
		}
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
			// The resource is saved into a buffer and decoded as UTF-8; an IOException becomes a
			// RAMRuntimeException.
			res.save(bos, Collections.EMPTY_MAP);
			ret = bos.toString("UTF-8"); //$NON-NLS-1$
		} catch (IOException e) {
			throw new RAMRuntimeException(ClientMessages.getString("RAMAssetType.1"), e); //$NON-NLS-1$
		}
		return ret;
	}	

	
	/**
	 * The new constraint goes both into a copy of the cached array grown by one (two existing
	 * constraints give length 3, with the new one at index 2) and into the groupings. Marking the
	 * configuration modified makes the next getConfiguration serialize it.
	 */
	public RAMAttributeConstraint createAttributeConstraint(RAMAssetAttribute attribute, boolean required) {
		RAMAttributeConstraint ret = new RAMAttributeConstraint((RAMAssetType)getMasterAssetType(), attribute, required);
		
		// create new constraint in cached attribute constraints array
		RAMAttributeConstraint[] attributes = getAttributeConstraints();
		RAMAttributeConstraint[] newAttributes = new RAMAttributeConstraint[attributes.length+1];
		System.arraycopy(attributes, 0, newAttributes, 0, attributes.length);
		newAttributes[attributes.length] = ret;
		
		// create new constraint in attribute grouping 
		List groupings = getConstatintGroupings();
		boolean found = false;
		if (groupings != null) {
			// Only the first AttributeGrouping receives the constraint; later ones are left
			// unchanged.
			for (int i = 0; i < groupings.size(); ++i) {
				 ConstraintGrouping grouping = (ConstraintGrouping)groupings.get(i);
				 if (grouping instanceof AttributeGrouping) {
					 List attributeConstraints = ((AttributeGrouping)grouping).getConstraints();
					 attributeConstraints.add(ret.getInternalAttributeConstraint());
					 found = true;
					 break;
				 }
			}
		}
		
		// Without any AttributeGrouping, a new one holding just this constraint is appended.
		if (!found) {
			// no attribute constraint groups exists yet, create a new grouping with this constraint
			AttributeGrouping attGrouping = EMFFactory.eINSTANCE.createAttributeGrouping();
			attGrouping.getConstraints().add(ret.getInternalAttributeConstraint());
			fConstraintGroupings.add(attGrouping);
		}
		
		fAttributeConstraints = newAttributes;
		fConfigModified = true;
		setDirty(true);
		return ret;		
	}
	
	
	/**
	 * Flattens the constraints of every AttributeGrouping, in list order, into wrappers and skips
	 * other grouping kinds. The result is cached until setConfiguration resets it.
	 */
	public RAMAttributeConstraint[] getAttributeConstraints() {
		if (fAttributeConstraints == null) {
			List groupings = getConstatintGroupings();
			List ramAttributeConstraints = new ArrayList();
			if (groupings != null) {
				for (int i = 0; i < groupings.size(); ++i) {
					 ConstraintGrouping grouping = (ConstraintGrouping)groupings.get(i);
					 if (grouping instanceof AttributeGrouping) {
						 List attributeConstraints = ((AttributeGrouping)grouping).getConstraints();
						 for (int j=0; j<attributeConstraints.size(); ++j) {
							 AttributeConstraint constraint = (AttributeConstraint) attributeConstraints.get(j);
							 RAMAttributeConstraint ramConstraint = new RAMAttributeConstraint((RAMAssetType)getMasterAssetType(),constraint);
							 ramAttributeConstraints.add(ramConstraint);
						 }
					 }					 
				}
			}
			RAMAttributeConstraint[] tmpArray = (RAMAttributeConstraint[]) ramAttributeConstraints
					.toArray(new RAMAttributeConstraint[ramAttributeConstraints.size()]);
			fAttributeConstraints = tmpArray;
		}
		return fAttributeConstraints;
	}
	
	
	  /**
		 * Gets the Description for this asset type
		 *
		 * @return String representing the asset type's description
		 */
	public String getDescription() throws RAMRuntimeException {
		// && binds tighter than ||, so a local entry returns its own description even when it is
		// null or empty. A non-local entry needs a non-empty description of its own to avoid
		// falling back to the master's.
		if (isLocal() || fCommunityAssetType.getDescription()!=null && !"".equals(fCommunityAssetType.getDescription()))  {
			return fCommunityAssetType.getDescription();
		}
		else {
			return getMasterAssetType().getDescription();
		}
	}
	  /**
		 * Sets the Description for this asset type
		 *
		 * @param description String representing the asset type's description
		 */
	public void setDescription(String description) {
		// Setting an empty string makes a non-local entry fall back to the master's description
		// again.
		fCommunityAssetType.setDescription(description);
		setDirty(true);
	}

	/**
	 * Gets the Name for this asset type
	 *
	 * @return String representing the asset type's name
	 */
	public String getName() throws RAMRuntimeException {
		return getMasterAssetType().getName();
	}
 	
 	public String getURI() throws RAMRuntimeException {
 		return getMasterAssetType().getURI();
 	}
 	
	AssetTypeCommunityRelationshipSO getInternalCommunityAssetType() {	
		// Copies the current community and master into the record so the server sees the latest
		// pairing.
		fCommunityAssetType.setCommunityID(getCommunity().getId());
		fCommunityAssetType.setMasterAssetType(getMasterAssetType());
		fCommunityAssetType.setAssetTypeID(getMasterAssetType().getId());
		return fCommunityAssetType ;
	}
		
	RAMSession getSession() {
		return fSession;
	}

	void setDirty(boolean dirtyFlag) {
		// A dirty object is cached in the session as pending, and a clean one is removed from that
		// cache.
		fDirty = dirtyFlag;
		if(dirtyFlag)
			getSession().cache(this);
		else
			getSession().uncache(this);
	}
	
	public boolean isDirty() {
		return fDirty;
	}

	String getSessionKey() {
		// The same master/community pair always yields the same key.
		String ret = COMMUNITY_ASSET_TYPE_HASH_KEY 
					+ ((RAMAssetType)getMasterAssetType()).getSessionKey() + " : "  //$NON-NLS-1$
					+ ((RAMCommunity)getCommunity()).getSessionKey();
		return ret;
	}

	public String toString() {
		return  getMasterAssetType().getName() + "(" + getCommunity().getName() + ")";
	}

	public void setConfiguration(String configuration) {
		fCommunityAssetType.setConfiguration(configuration);
		// Dropping the cached resource forces the next load to parse this text. The resets below
		// also discard any unserialized constraint edits.
		Resource res = getSession().getResourceSet().getResource(getConfigURI(), false);
		if (res != null) {
			getSession().getResourceSet().getResources().remove(res);
		}
		fConstraintGroupings=null;
		fAttributeConstraints=null;
		fAssetTypeConfig=null;
		fConfigModified = false;
		setDirty(true);
	}

	public void setCommunity(CommunityInformation community) {
		// A plain CommunityInformation, or a community from another session, is replaced by this
		// session's instance looked up by name; null is passed through.
		if (community!=null && (!(community instanceof RAMCommunity) || ((RAMCommunity)community).getSession() != getSession())) {
			//load suitable session community instance;
			community = getSession().getCommunity(community.getName());
		}
		super.setCommunity(community);
	}

	public String getConfiguration() {
		// The public form inherits the master's configuration when the community has none.
		return getConfiguration(true);
	}

	
	private String getConfiguration(boolean inherited) {
		// The entry's own configuration is used if it is local, has pending edits or has non-empty
		// text. Pending edits are serialized into the record first and mark it dirty. Otherwise
		// the master's configuration is returned when inherited is true, else null.
		if (isLocal() || fConfigModified || !UtilitiesCommon.isEmptyString(fCommunityAssetType.getConfiguration())) {
			if (fConfigModified) {
				String config = serializeConstraints();
				fCommunityAssetType.setConfiguration(config);
				fConfigModified=false;
				// Once serialized, the community has its own constraints, so the master's no
				// longer apply.
				fUseMasterForConstraints = false;
				setDirty(true);
			}
			return fCommunityAssetType.getConfiguration();
		}
		else {
			if (inherited) return ((RAMAssetType)getMasterAssetType()).getConfiguration();
			else return null;
		}
	}
	
	  /**
	   * Returns the current action to be performed on this remote object
	   * @return the current action
	 */
	public RAMAction getAction() {
		return fAction;
	}
	
	  /**
	   * Sets the current action to be performed on this remote object
	 */
	public void setAction(RAMAction action) {
		// Only CREATE, UPDATE and DELETE are accepted; any other action throws before the field
		// changes.
		if (action != RAMAction.CREATE && action != RAMAction.UPDATE && action != RAMAction.DELETE) {
			String message = MessageFormat.format(
					ClientMessages.getString("ACTION_NOT_ACCEPTABLE"),
					action.getName(), this.getClass().getName());
			throw new RAMRuntimeException(message, true);
		}
		fAction = action;
		// Only DELETE marks the object dirty; other actions leave the flag as it is.
		if(action == RAMAction.DELETE){
			setDirty(true);
		}
	}
	
	
}
