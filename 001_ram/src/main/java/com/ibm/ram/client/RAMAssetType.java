/*
 * Wraps a server-side asset type record (AssetTypeSO) tied to a RAMSession, passing property reads
 * and writes through to it. Each setter marks the object dirty, which caches it in the session
 * until assetTypeCommited clears the flag. The configuration string is parsed lazily through the
 * session's EMF ResourceSet into constraint groupings, and attribute constraint wrappers are built
 * from those groupings. Adding a constraint edits the groupings and sets fConfigModified, so the
 * next getConfiguration writes them back into the record. Community relationships are wrapped
 * lazily into RAMCommunityAssetType arrays, which the lookup and create methods search by
 * community id.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.AssetType;
import com.ibm.ram.common.data.CommunityAssetType;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.emf.AssetTypeConfiguration;
import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AttributeGrouping;
import com.ibm.ram.common.emf.ConstraintGrouping;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO;
import com.ibm.ram.internal.common.data.AssetTypeSO;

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

public class RAMAssetType extends AssetType implements IRAMSessionObject {
	/**
	 * Prefix for the key that getSessionKey builds.
	 */
	private static String ASSET_TYPE_HASH_KEY = "ASSET_TYPE:"; //$NON-NLS-1$
	private static final Logger logger = Logger.getLogger(RAMAssetType.class.getName());


	
	private AssetTypeSO fAssetType;
	private RAMSession fSession;
	/**
	 * CREATE for a type made by name, UPDATE for one loaded from a record or after a commit;
	 * setAction also accepts DELETE.
	 */
	private RAMAction fAction;
	private boolean fDirty = false;
	/**
	 * True when fConstraintGroupings has been edited since the configuration was parsed;
	 * getConfiguration then serializes the groupings into fAssetType before returning.
	 */
	private boolean fConfigModified = false;
	
	/**
	 * Each update replaces the whole array instead of writing into it, so a reader sees either the
	 * old array or the new one.
	 */
	private volatile RAMCommunityAssetType[] fCommunityAssetTypes;
	private volatile RAMAttributeConstraint[] fAttributeConstraints;
	
	/**
	 * The top-level objects in the configuration.
	 */
	private List /* ConstraintGrouping */fConstraintGroupings;
	/**
	 * Root object of the parsed configuration when the services version is at or above
	 * RAM_7_1_1_0_SERVICES_VERSION, otherwise null; serializeConstraints reuses it or creates one.
	 */
	private AssetTypeConfiguration fAssetTypeConfig;
	
	/**
	 * Used for a record that already exists on the server: the action is UPDATE and the object
	 * starts clean, so it is not cached in the session.
	 */
	RAMAssetType(RAMSession session,
			AssetTypeSO webServiceAssetType) {
		fSession = session;
		fAssetType = webServiceAssetType;
		fAction = RAMAction.UPDATE;
	}

	/**
	 * Id -1 marks a type not yet on the server, and getSessionKey relies on it; setDirty(true)
	 * caches the object in the session right away, so the session must be non-null.
	 */
	RAMAssetType(RAMSession session, String name) {
		fSession = session;
		this.fAssetType = new AssetTypeSO();
		this.fAssetType.setId(-1);
		this.fAssetType.setName(name);
		fAction = RAMAction.CREATE;
		setDirty(true);
	}
	
	/**
	 * Called after a save: this type and every community wrapper go back to UPDATE, and clearing
	 * the dirty flag removes this type from the session cache. If the community wrappers are not
	 * yet built, getCommunityAssetTypes builds them from the record first.
	 */
	void assetTypeCommited() throws RAMRuntimeException {
		fAction = RAMAction.UPDATE;
		RAMCommunityAssetType[] communityAssetTypes = (RAMCommunityAssetType[])this.getCommunityAssetTypes();
		for (int i = 0; i < communityAssetTypes.length; i++) {
			communityAssetTypes[i].setAction(RAMAction.UPDATE);
		}
		setDirty(false);
	}

	public String getName() throws RAMRuntimeException {
		return fAssetType.getName();
	}

	public void setName(String name) {
		fAssetType.setName(name);
		setDirty(true);
	}

	public String getURI() throws RAMRuntimeException {
		if (fAssetType == null) {
			return null;
		}
		return fAssetType.getURI();
	}

	public void setURI(String value) {
		fAssetType.setURI(value);
		setDirty(true);
	}
	
	/**
	 * Parses on first use only; it still returns null when the record has no configuration.
	 */
	List getConstatintGroupings() {
		if(fConstraintGroupings==null) {
			this.loadConstraints();
		}
		return fConstraintGroupings;
	}
	
	/**
	 * This leaves fConstraintGroupings null when there is no configuration, so callers must handle
	 * null. A resource already in the session's ResourceSet under the same config URI is reused
	 * after being unloaded and reloaded from the current string. A load failure is only logged,
	 * so the contents may be empty.
	 */
	private void loadConstraints() {
		String config = this.getConfiguration();
		if(config!=null) {
			ResourceSet rset = this.getSession().getResourceSet();
			// The URI is keyed by id, so id 42 gives config:/config/42, and every unsaved type
			// shares config:/config/-1.
			URI configURI = URI.createURI("config:/config/"+this.fAssetType.getId());
			Resource res = rset.getResource(configURI,false);
			if(res==null) {
				res = rset.createResource(configURI);
			} else {
				// Unloading empties a resource left from an earlier parse, so the load below reads
				// the current string into it.
				res.unload();
			}
			try {
				// Read as UTF-8 to match the encoding serializeConstraints writes.
				res.load(new ByteArrayInputStream(config.getBytes("UTF-8")),null);
			} catch (Exception ieee) {
				logger.error(ieee.getLocalizedMessage(),ieee);
			}
			//If this is an older RAM version then there will be no AssetTypeConfiguration and the
			//top-level items in the configuration will be ConstraintGrouping objects.
			//If this is a 7.1.1.0+ version then the top-level item in the configuration will be
			//an AssetTypeConfiguration object and the top-level ConstraintGrouping objects will be
			//children of that.
			//Check the services version to see if we are talking to a release earlier than 7.1.1.0,
			//if so then the top-level item will be the ConstraintGrouping, otherwise it will be the
			//AssetTypeConfiguration
			if(this.getSession().compareServicesVersion(RAMSession.RAM_7_1_1_0_SERVICES_VERSION)<0) {				
				// The resource's own contents list is kept, so edits to fConstraintGroupings
				// change the resource directly.
				fConstraintGroupings = res.getContents();
				this.fAssetTypeConfig = null;
			} else {
				// The first root object is taken as the AssetTypeConfiguration, and its
				// constraints are copied into a separate list; edits reach the configuration only
				// when serializeConstraints copies them back.
				this.fAssetTypeConfig = (AssetTypeConfiguration)res.getContents().get(0);
				this.fConstraintGroupings = new ArrayList(fAssetTypeConfig.getConstraints());
			}	
		}
	}
	
	private String serializeConstraints() {
		String ret = null;
		// With no groupings, or an empty list, the result is null, and getConfiguration then
		// stores null as the configuration.
		if(this.fConstraintGroupings!=null && fConstraintGroupings.size()>0) {
			List cg = this.fConstraintGroupings;
			ResourceSet rset = this.getSession().getResourceSet();
			URI configURI = URI.createURI("config:/config/"+this.fAssetType.getId());
			Resource res = rset.createResource(configURI);
			// The services version picks the same layout that loadConstraints expects: bare
			// groupings as roots, or a single AssetTypeConfiguration that holds them.
			if(this.getSession().compareServicesVersion(RAMSession.RAM_7_1_1_0_SERVICES_VERSION)<0) {
				res.getContents().clear();
				res.getContents().addAll(cg);
			} else {
				if(fAssetTypeConfig==null) {
					fAssetTypeConfig = EMFFactory.eINSTANCE.createAssetTypeConfiguration();
				}
				fAssetTypeConfig.getConstraints().clear();
				fAssetTypeConfig.getConstraints().addAll(cg);
				res.getContents().clear();
				res.getContents().add(fAssetTypeConfig);
			}
			try {
				// 1000 is only the starting buffer size; the stream grows as the save needs.
				ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
				res.save(bos,Collections.EMPTY_MAP);
				ret = bos.toString("UTF-8");
			} catch (IOException e) {
				// A save failure is rethrown unchecked with a localized message; the checked
				// IOException stays as the cause.
				throw new RAMRuntimeException(ClientMessages.getString("RAMAssetType.1"),e);
			}
		}
		return ret;
	}
	
	/**
	 * Builds the wrapper and appends it to the cached constraint array, which is first built from
	 * the configuration if needed. The underlying EMF constraint goes into the first
	 * AttributeGrouping in list order; for groupings [other, A1, A2] it lands in A1. If no
	 * AttributeGrouping exists, a new one is created. The type is then marked as having a modified
	 * configuration and dirty.
	 */
	public RAMAttributeConstraint createAttributeConstraint(RAMAssetAttribute attribute, boolean required) {
		
		RAMAttributeConstraint ret = new RAMAttributeConstraint(this, attribute, required);
		RAMAttributeConstraint[] attributes = this.getAttributeConstraints();
		RAMAttributeConstraint[] newAttributes = new RAMAttributeConstraint[attributes.length+1];
		System.arraycopy(attributes,0,newAttributes,0,attributes.length);
		newAttributes[attributes.length] = ret;
		List groupings = this.getConstatintGroupings();
		
		boolean found = false;
		if(groupings!=null) {
			/* TODO Should probably add some UI for dealing with groupings and constraints. For now just 
			 * using the first AttributeGrouping that is found for any adds.
			 */
			for (int i = 0; i < groupings.size(); i++) {
				ConstraintGrouping grouping = (ConstraintGrouping)groupings.get(i);
				if(grouping instanceof AttributeGrouping) {
					List attributeConstraints = ((AttributeGrouping)grouping).getConstraints();
					attributeConstraints.add(ret.getInternalAttributeConstraint());
					found = true;
					break;
				}
			}
		}
		if(!found) {
			// A null list means there was no configuration at all, so a fresh list is started;
			// otherwise the new grouping is appended to the existing ones.
			if(groupings==null) {
				this.fConstraintGroupings = new ArrayList();
			}
			AttributeGrouping attGrouping = EMFFactory.eINSTANCE.createAttributeGrouping();
			attGrouping.getConstraints().add(ret.getInternalAttributeConstraint());
			fConstraintGroupings.add(attGrouping);
		}
		this.fAttributeConstraints = newAttributes;
		fConfigModified = true;
		setDirty(true);
		return ret;
	}
	
	/**
	 * Flattens the constraints of each AttributeGrouping, in order, into wrappers and caches the
	 * array; other grouping kinds are skipped. With no configuration the result is an empty array,
	 * not null.
	 */
	public RAMAttributeConstraint[] getAttributeConstraints() {
		if(fAttributeConstraints==null) {
			List groupings = getConstatintGroupings();
			
			List ramAttributeConstraints = new ArrayList();
			if(groupings!=null) {
				for (int i = 0; i < groupings.size(); i++) {
					ConstraintGrouping grouping = (ConstraintGrouping)groupings.get(i);
					if(grouping instanceof AttributeGrouping) {
						List attributeConstraints = ((AttributeGrouping)grouping).getConstraints();
						for (int j = 0; j < attributeConstraints.size(); j++) {
							AttributeConstraint constraint = (AttributeConstraint)attributeConstraints.get(j);
							RAMAttributeConstraint ramConstraint = new RAMAttributeConstraint(this,constraint);
							ramAttributeConstraints.add(ramConstraint);
						}
					}
				}
			}
			
			RAMAttributeConstraint[] tmpArray = (RAMAttributeConstraint[])ramAttributeConstraints.toArray(new RAMAttributeConstraint[ramAttributeConstraints.size()]);
			fAttributeConstraints= tmpArray;
		}
		return fAttributeConstraints;
	}

	public String getDescription() throws RAMRuntimeException {
		return fAssetType.getDescription();
	}

	public void setDescription(String description) {
		fAssetType.setDescription(description);
		setDirty(true);
	}

	public int getId() throws RAMRuntimeException {
		return fAssetType.getId();
	}

	public void setId(int id) {
		fAssetType.setId(id);
		setDirty(true);
	}

	AssetTypeSO getInternalAssetType() throws RAMRuntimeException {
		return fAssetType;
	}

	RAMSession getSession() {
		return fSession;
	}

	/**
	 * The flag also controls membership in the session cache: true caches this object and false
	 * uncaches it, so every setter registers the object with the session.
	 */
	void setDirty(boolean dirtyFlag) {
		fDirty = dirtyFlag;
		if (dirtyFlag) {
			getSession().cache(this);
		} else {
			getSession().uncache(this);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.ram.client.IRAMSessionObject#isDirty()
	 */
	public boolean isDirty() {
		return fDirty;
	}

	String getSessionKey() {
		String ret;
		// An unsaved type with id -1 gives the key "ASSET_TYPE:-1"; any other id keys by name, so
		// a type named Book gives "ASSET_TYPE:Book".
		if (getId() == -1) {
			ret = ASSET_TYPE_HASH_KEY + getId();
		} else {
			ret = ASSET_TYPE_HASH_KEY + getName();
		}
		return ret;

	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		if(fAssetType!=null) {
			return fAssetType.getName();
		} else {
			return super.toString();
		}
	}

	public boolean isPrivate() {
		return fAssetType.isPrivate();
	}
	
	public boolean isRestricted() {
		return fAssetType.isRestricted();
	}

	public void setPrivate(boolean isPrivate) {
		fAssetType.setPrivate(isPrivate);
		setDirty(true);
	}

	public void setRestricted(boolean restricted) {
		fAssetType.setRestricted(restricted);
		setDirty(true);
	}

	/**
	 * Dropping both caches makes the next read re-parse the new string. It also clears
	 * fConfigModified, so pending constraint edits do not overwrite this value on the next
	 * getConfiguration.
	 */
	public void setConfiguration(String configuration) {
		fAssetType.setConfiguration(configuration);
		this.fConstraintGroupings = null;
		this.fAttributeConstraints = null;
		this.fConfigModified = false;
		setDirty(true);
	}
	
	/**
	 * Pending constraint edits are serialized once and the flag is cleared, so later calls return
	 * the stored string unchanged until another edit.
	 */
	public String getConfiguration() {
		if(this.fConfigModified) {
			String config = serializeConstraints();
			fAssetType.setConfiguration(config);
			this.fConfigModified = false;
		}
		return fAssetType.getConfiguration();
	}
	
	/**
	 * Built once from the record's relationships and then kept. Wrappers whose community resolves
	 * to null are dropped, and a null relationship array gives an empty result.
	 */
	public CommunityAssetType[] getCommunityAssetTypes() {
		if(fCommunityAssetTypes==null) {
			List/*<RAMCommunityAssetType>*/ tmpAssetTypes = new ArrayList();
			AssetTypeCommunityRelationshipSO[] rawCommunityAssetTypes = getInternalAssetType().getCommunityRelationships();
			if(rawCommunityAssetTypes!=null) {
				for (AssetTypeCommunityRelationshipSO ramCommunityAssetType : rawCommunityAssetTypes) {
					RAMCommunityAssetType tmp = new RAMCommunityAssetType(this.getSession(),ramCommunityAssetType);
					if(tmp.getCommunity()!=null) {
						tmpAssetTypes.add(tmp);
					}
				}
			}
			RAMCommunityAssetType[] tmpArray = (RAMCommunityAssetType[])tmpAssetTypes.toArray(new RAMCommunityAssetType[tmpAssetTypes.size()]);
			fCommunityAssetTypes = tmpArray;
		}
		return fCommunityAssetTypes;
	}
	
	/**
	 * Copies each wrapper's community, configuration, description and local flag into a fresh
	 * relationship record that points back at this type and its id; the order matches
	 * getCommunityAssetTypes.
	 */
	AssetTypeCommunityRelationshipSO[] getCommunityAssetTypeSOs() {
		CommunityAssetType[] assetTypes = getCommunityAssetTypes();
		AssetTypeCommunityRelationshipSO[] tmp = new AssetTypeCommunityRelationshipSO[assetTypes.length];
		for (int i = 0; i < assetTypes.length; i++) {
			tmp[i] = new AssetTypeCommunityRelationshipSO();
			tmp[i].setCommunity(assetTypes[i].getCommunity());
			tmp[i].setConfiguration(assetTypes[i].getConfiguration());
			tmp[i].setDescription(assetTypes[i].getDescription());
			tmp[i].setLocal(assetTypes[i].isLocal());
			tmp[i].setMasterAssetType(this);
			tmp[i].setCommunityID(assetTypes[i].getCommunity().getId());
			tmp[i].setAssetTypeID(this.getId());
		}
		return tmp;
	}
	
	/**
	 * A RAMCommunity is used as given only when it belongs to this same session; any other
	 * community is looked up by name in this session, and an unknown name throws. The method
	 * returns null when this type has no relationship with that community's id.
	 */
	public CommunityAssetType getCommunityAssetType(CommunityInformation community) {
		RAMCommunity ramCommunity = null;
		RAMCommunityAssetType communityAssetType = null;
		if (community instanceof RAMCommunity && ((RAMCommunity) community).getSession() == getSession()) {
			ramCommunity = (RAMCommunity) community;
		}
		else {
			ramCommunity = getSession().getCommunity(community.getName());
		}

		if (ramCommunity == null) {
			String message = MessageFormat.format(ClientMessages.getString("RAMAssetType.COMMUNITY_NOT_FOUND"), community); //$NON-NLS-1$
			throw new RAMRuntimeException(message, true);
		}
		
		RAMCommunityAssetType[] communityAssetTypes = (RAMCommunityAssetType[])this.getCommunityAssetTypes();
		for (int i = 0; i < communityAssetTypes.length; i++) {
			if (ramCommunity.getId() == communityAssetTypes[i].getCommunity().getId()) {
				communityAssetType = communityAssetTypes[i];
				break;
			}
		}
		return communityAssetType;
	}
	
	/**
	 * Resolves the community the same way as getCommunityAssetType. It returns the existing
	 * wrapper for that community id, or creates one and publishes it by replacing the array with a
	 * copy that is one element longer.
	 */
	public CommunityAssetType createCommunityAssetType(CommunityInformation community) {
		RAMCommunity ramCommunity = null;
		RAMCommunityAssetType communityAssetType = null;
		if (community instanceof RAMCommunity && ((RAMCommunity) community).getSession() == getSession()) {
			ramCommunity = (RAMCommunity) community;
		}
		else {
			ramCommunity = getSession().getCommunity(community.getName());
		}

		// Community has to exist before you can add an asset type to it.
		if (ramCommunity == null) {
			String message = MessageFormat.format(ClientMessages.getString("RAMAssetType.COMMUNITY_NOT_FOUND"), community); //$NON-NLS-1$
			throw new RAMRuntimeException(message, true);
		}
		
		RAMCommunityAssetType[] communityAssetTypes = (RAMCommunityAssetType[])this.getCommunityAssetTypes();
		synchronized (communityAssetTypes) {
			for (int i = 0; i < communityAssetTypes.length; i++) {
				if (ramCommunity.getId() == communityAssetTypes[i].getCommunity().getId()) {
					communityAssetType = communityAssetTypes[i];
					break;
				}
			}
			
			if(communityAssetType==null) {
				communityAssetType = new RAMCommunityAssetType(this,ramCommunity);
				RAMCommunityAssetType[] tmpAssetTypes = new RAMCommunityAssetType[communityAssetTypes.length+1];
				int i = 0;
				for (; i < communityAssetTypes.length; i++) {
					tmpAssetTypes[i] = communityAssetTypes[i];
				}
				tmpAssetTypes[communityAssetTypes.length]= communityAssetType;
				this.fCommunityAssetTypes = tmpAssetTypes;
			} 
		}
		return communityAssetType;
	}

	public RAMAction getAction() {
		return fAction;
	}

	public void setAction(RAMAction action) {
		// Only CREATE, UPDATE and DELETE are accepted; any other action throws with a message
		// naming the action and this class. Only DELETE marks the object dirty, so switching to
		// CREATE or UPDATE does not add it to the session cache.
		if (!(action == RAMAction.CREATE || action == RAMAction.UPDATE || action == RAMAction.DELETE)) {
			String message = MessageFormat.format(ClientMessages.getString("ACTION_NOT_ACCEPTABLE"), action.getName(), this.getClass().getName()); //$NON-NLS-1$
			throw new RAMRuntimeException(message, true);
		} else {
			this.fAction = action;
			if(action==RAMAction.DELETE) {
				setDirty(true);
			}
		}
	}
}
