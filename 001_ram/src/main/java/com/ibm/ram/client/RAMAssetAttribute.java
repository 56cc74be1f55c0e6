package com.ibm.ram.client;

import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.common.data.AssetAttributeSO;
import com.ibm.ram.internal.common.util.SerializationHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Represents an attribute associated with an asset.
 * 
 */
public class RAMAssetAttribute extends AssetAttribute implements IRAMSessionObject{
    /**
     * Wraps an attribute in one of two modes. Asset-scoped instances (fAssetScoped true) read and
     * write an asset's manifest entry. Their definition fields cannot be changed, but their values
     * can. The other instances edit the attribute definition itself, and their values cannot be
     * set.
     */
    private static final Logger logger = Logger.getLogger(RAMAssetAttribute.class.getName());
    private static String ASSET_ATTRIBUTE_HASH_KEY = "ASSET_ATTRIBUTE:"; //$NON-NLS-1$
    private static String NEW_ASSET_ATTRIBUTE_KEY = "NEW_ASSET_ATTRIBUTE:"; //$NON-NLS-1$
    private RAMAsset fAsset;
    private RAMSession fSession;
    private boolean fDirty = false;
    private AssetAttribute fWebServiceAttribute;
    private String [] fOriginalValues;
    private ManifestAccessor.CustomAttribute fCustomAttribute;
    private boolean fAssetScoped = false;
    private RAMAction fAction;
    private Map fConfiguration = new HashMap();

    /**
     * Wraps an attribute definition that already exists. fAsset stays null, so this instance
     * cannot take values. Configuration is read only from an AssetAttributeSO. A deserialization
     * failure is rethrown as RAMRuntimeException.
     */
    RAMAssetAttribute(RAMSession session, AssetAttribute internalCustomAttribute) {
        fSession = session;
        fWebServiceAttribute = internalCustomAttribute;
        // Keeps the valid values as they were at construction, for getOriginalValues. Later calls
        // to setValidValues do not change this copy.
        fOriginalValues = fWebServiceAttribute.getValidValues();
        fAction = RAMAction.UPDATE;
        /* the configuration property is a serialized map */
        if(internalCustomAttribute instanceof AssetAttributeSO){
	        AssetAttributeSO so = (AssetAttributeSO)internalCustomAttribute;
	        if(so.getConfiguration()!=null){
	        	try {
					SerializationHelper helper = new SerializationHelper(so.getConfiguration());
					fConfiguration = (Map)helper.deserialize(); 
				} catch (Exception e) {
					throw new RAMRuntimeException (e.getLocalizedMessage(), e);
				}
	        }
        }
    }

	/**
	 * Asset-scoped wrapper that starts clean, with no session caching. fWebServiceAttribute stays
	 * null until getType resolves it.
	 */
	RAMAssetAttribute(RAMAsset asset, ManifestAccessor.CustomAttribute internalCustomAttribute) {
        fAsset = asset;
        fCustomAttribute = internalCustomAttribute;
        fAssetScoped = true;
        fAction = RAMAction.UPDATE;
        fSession = asset.getSession();
    }

    /**
     * fSession must be assigned before setDirty, because setDirty caches this instance in the
     * session. The new attribute is dirty and uses CREATE, so it gets committed.
     */
    RAMAssetAttribute(RAMSession session, String name) {
        fSession = session;
        fWebServiceAttribute = new AssetAttributeSO();
        fWebServiceAttribute.setName(name);
        setDirty(true);
        fAction = RAMAction.CREATE;
    }

    /**
     * Returns the name of this attribute.
     * 
     * @return the name of this attribute
     */
    public String getName() {
        String name = null;
        if (fAssetScoped) {
            name = fCustomAttribute.getName();
        } else {
            name = fWebServiceAttribute.getName();
        }
        return name;
    }

    /**
     * After a commit, later edits count as updates. The instance is also removed from the session
     * cache.
     */
    void assetAttributeCommited() throws RAMRuntimeException {
        fAction = RAMAction.UPDATE;
        setDirty(false);
    }

    /**
     * Sets the name of this attribute.
     * 
     * @param name the name of this attribute
     */
    public void setName(String name) {
        if (fAssetScoped) {
            throw new RAMRuntimeException(ClientMessages.getString("RAMAssetAttribute.CANNOT_MODIFY_ATTRIBUTE_NAME"),true); //$NON-NLS-1$
        }
        fWebServiceAttribute.setName(name);
        setDirty(true);
    }

    /**
     * Gets the current value(s) for this attribute.
     * 
     * @return Returns the current value(s) for this attribute.
     */
    public String[] getValues() {
        // Non-asset-scoped attributes always return null here. Asset-scoped ones return null when
        // the manifest holds no values.
        String [] ret = (String[])null;
        if (fAssetScoped) {
            if (	!fCustomAttribute.isRestrictedValues()) {
                if (fCustomAttribute.getUnrestrictedAttributeValues()!=null) {
                    List values = fCustomAttribute.getUnrestrictedAttributeValues();
                    ret = (String [])values.toArray(new String [values.size()]);
                }
            }
            else {
                NodeDescriptor [] nodes = fCustomAttribute.getRestrictedAttributeValues();
                if (nodes!=null) {
                    ret = new String [nodes.length];
                    for (int i=0;i<nodes.length;i++) {
                        ret[i]=nodes[i].getName();
                    }
                    return ret;
                }
            }
        }
        return ret;
    }

    /**
     * Valid only when asset-scoped, because it reads fAsset. An empty authorized list lets anyone
     * edit. Otherwise the login id must exactly equal one entry, and a null or empty id is
     * refused.
     */
    private boolean canEdit() {
        String currentUserId = fAsset.getSession().getIdentification().getLoginId();
        List/* <String> */authorizedUsers = getInternalCustomAttribute().getAuthorizedUpdateUserIds();
        if (authorizedUsers.isEmpty()) {
            return true; /* everyone can edit it */
        } else {
            if (currentUserId == null || currentUserId.length() == 0) {
                return false;
            } else {
                for (Iterator iterator = authorizedUsers.iterator(); iterator.hasNext();) {
                    String userId = (String) iterator.next();
                    if (currentUserId.equals(userId)) {
                        return true;
                    }
                }
                return false;
            }
        }

    }

    /**
     * Sets the current value(s) for this attribute.
     * 
     * @param value the current value(s) for this attribute
     * @throws RAMRuntimeException if there is a problem setting the value
     */
    public void setValues(String [] value) throws RAMRuntimeException {
        // The authorization check runs before any manifest change. A null or empty array removes
        // the attribute from the manifest instead of storing nothing.
        if (fAssetScoped) {
        	if(!canEdit()){
            	String errorMsg = MessageFormat.format(ClientMessages.getString("RAMAssetAttribute.NOT_AUTHORIZED_TO_MODIFY_VALUE"), getName()); //$NON-NLS-1$
                throw new RAMRuntimeException(errorMsg,true);
            }
        	if(value==null || value.length==0){
        		fAsset.getManifestBuilder().removeCustomAttribute(fCustomAttribute.getURIString());
        	} else {
        		// Each name is mapped to its NodeDescriptor, and names with no match are dropped
        		// without an error. Example: input {"a","x"} with valid {"a","b"} stores only "a".
        		// If nothing matches, an empty array is written.
        		if(fCustomAttribute.isRestrictedValues()){
                    NodeDescriptor [] validValues = fCustomAttribute.getRestrictedValidAttributeValues();
                    List valuesList = new ArrayList(value.length);
                    for (int i=0;i<value.length;i++){
                        for (int j=0;j<validValues.length;j++){
                            if (value[i].equals(validValues[j].getName())) {
                                valuesList.add(validValues[j]);
                                break;
                            }
                        }
                    }
                    NodeDescriptor [] values = (NodeDescriptor[])valuesList.toArray(new NodeDescriptor[valuesList.size()]); 
                    fAsset.getManifestBuilder().addCustomAttribute(fCustomAttribute.getURIString(),values);
        		}else{
        			// need to update the manifest.
        			if (fCustomAttribute instanceof ManifestBuilder.CustomAttributeUpdate && value.length > 1) {
        				((ManifestBuilder.CustomAttributeUpdate) fCustomAttribute).getUnrestrictedAttributeValues().clear();
        				for (String val : value) {
        					((ManifestBuilder.CustomAttributeUpdate) fCustomAttribute).getUnrestrictedAttributeValues().add(val);
        				}
        			} else {
        				fAsset.getManifestBuilder().addCustomAttribute(fCustomAttribute.getURIString(), value[0]);
        			}
        			// get updated copy reloaded from the manifest
        			fCustomAttribute = (ManifestAccessor.CustomAttribute) fAsset.getManifestBuilder().getCustomAttributes().get(fCustomAttribute.getURIString());
        		}
        	}
        	// Set on both the removal and the add paths, so the asset commit picks up the change.
        	fAsset.setAssetDirty(true);
        } else {
            throw new RAMRuntimeException(ClientMessages.getString("RAMAssetAttribute.CANNOT_MODIFY_ATTIBUTE_VALUES"),true); //$NON-NLS-1$
        }
    }
    /**
     * Add property value for many pick asset attribute
     * @param value
     */
    public void addValue(String value){
    	// Goes through setValues, so the same authorization and restriction rules apply. Example:
    	// current {"a","b"} plus "c" sets {"a","b","c"}. With no current values, it sets just
    	// {"c"}.
    	String [] oldVals = getValues();
    	String [] tmps;
    	if (oldVals == null){
    		tmps = new String [1];
    	}else{
    		tmps = new String [oldVals.length+1];
    		System.arraycopy(oldVals, 0, tmps, 0, oldVals.length);
    	}
    	tmps[tmps.length-1] = value;
    	setValues(tmps);
    	
    }
    ManifestAccessor.CustomAttribute getInternalCustomAttribute() throws RAMRuntimeException {
        return fCustomAttribute;
    }

    AssetAttribute getInternalWebServiceAssetAttribute() throws RAMRuntimeException {
        return fWebServiceAttribute;
    }
    public String toString() {

        // Asset-scoped output looks like "name = v1, v2". Other instances print "name[uri]".
        StringBuffer toString = new StringBuffer();
        if (fAssetScoped) {
            toString.append(getName());
            toString.append(" = "); //$NON-NLS-1$
            String [] values = getValues();
            if (values!=null) {
                for (int i=0;i<values.length;i++) {
                    toString.append(values[i]);
                    if (i<values.length-1) {
                        toString.append(", "); //$NON-NLS-1$
                    }
                }
            }
        }
        else {
            toString.append(getName());
            toString.append("["); //$NON-NLS-1$
            toString.append(getURI());
            toString.append("]"); //$NON-NLS-1$
        }
        return toString.toString();
    }

    /**
     * Gets the optional description for this attribute that can be used to describe or give instructions about the purpose of this attribute.
     * 
     * @return Returns the optional description for this attribute that can be used to describe or give instructions about the purpose of this attribute. 
     */
    public String getDescription() {
        String description = null;
        if (fAssetScoped) {
            description = fCustomAttribute.getDescription();
        } else {
            description = fWebServiceAttribute.getDescription();
        }
        return description;
    }

    /**
     * Sets the optional description for this attribute that can be used to describe or give instructions about the purpose of this attribute.
     * 
     * @param description the optional description for this attribute that can be used to describe or give instructions about the purpose of this attribute
     */
    public void setDescription(String description) {
        if (fAssetScoped) {
            throw new RAMRuntimeException(ClientMessages.getString("RAMAssetAttribute.CONNOT_MODIFY_DESCRIPTION"),true); //$NON-NLS-1$
        }
        fWebServiceAttribute.setDescription(description);
        setDirty(true);
    }

    /**
     * Returns the URI for this custom attribute.
     * 
     * @return the URI for this custom attribute
     */
    public String getURI() {
        String uriString = null;
        if (fAssetScoped) {
            uriString = fCustomAttribute.getURIString();
        } else {
            uriString = fWebServiceAttribute.getURI();
        }
        return uriString;
    }

    /**
     * Gets the valid values for this attribute.
     * 
     * @return Returns the valid values for this attribute.
     */
    public String [] getValidValues() {
        // Asset-scoped instances list the names of the manifest's valid values, or return null
        // when none are defined.
        String [] ret = (String[])null;
        if (fAssetScoped) {
            NodeDescriptor [] descriptor = fCustomAttribute.getRestrictedValidAttributeValues();
            if (descriptor!=null) {
                ret = new String [descriptor.length];
                for (int i=0;i<descriptor.length;i++) {
                    ret[i]=descriptor[i].getName();
                }
                return ret;
            }
        } else {
            ret = fWebServiceAttribute.getValidValues();
        }
        return ret;
    }

    String[] getOriginalValues() {
        return fOriginalValues;
    }

    /**
     * Sets the valid values for this attribute.
     * 
     * @param validSettings the valid values for this attribute
     * @throws RAMRuntimeException if there is a problem setting the value
     */
    public void setValidValues(String [] validSettings) {
        if (fAssetScoped) {
            throw new RAMRuntimeException(ClientMessages.getString("RAMAssetAttribute.CANNOT_MODIFY_VALID_VALUES"),true); //$NON-NLS-1$
        }
        fWebServiceAttribute.setValidValues(validSettings);
        // A non-empty array makes the attribute restricted, and null or empty makes it
        // unrestricted. This overrides any earlier setRestrictedSetting call.
        fWebServiceAttribute.setRestrictedSetting(validSettings != null && validSettings.length > 0);
        setDirty(true);
    }

    /**
     * Indicates whether or not this custom attribute has a limited set of valid values.
     * 
     * @return Returns true if this custom attribute has a limited set of valid values and users can only set attribute values to one of the valid values for this attribute. 
     * Conversely if false, users can specify any value.   
     */
    public boolean isRestrictedSetting() {
        boolean restrictedSetting = false;
        if (fAssetScoped) {
            restrictedSetting = fCustomAttribute.isRestrictedValues();
        } else {
            restrictedSetting = fWebServiceAttribute.isRestrictedSetting();
        }
        return restrictedSetting;
    }

    /**
     * Sets a flag to indicate if this custom attribute has a limited set of valid values 
     * and users can only set attribute values to one of the valid values; or if users can specify any value.
     * 
     * @param restrictedSetting true if this custom attribute has a limited set of valid values and users can only set attribute values to one of the valid values for this attribute, otherwise false   
     * @throws RAMRuntimeException if there is a problem setting the value
     */
    public void setRestrictedSetting(boolean restrictedSetting) {
        if (fAssetScoped) {
            throw new RAMRuntimeException(ClientMessages.getString("RAMAssetAttribute.CANNOT_MODIFY_SINGLE_SELECTION"),true);         
        }
        fWebServiceAttribute.setRestrictedSetting(restrictedSetting);
        setDirty(true);
    }

    /**
     * Returns true if this custom attribute has a single setting that can only be specified once; 
     * otherwise false to indicate that this custom attribute can have multiple settings.
     * 
     * @return Returns true if this custom attribute has a single setting that can only be specified once; 
     * otherwise false to indicate that this custom attribute can have multiple settings.
     */
    public boolean isSingleSetting() {
        boolean singleSetting = false;
        if (fAssetScoped) {
            // The manifest stores many-select, so single setting is its negation.
            singleSetting = !fCustomAttribute.isManySelect();
        } else {
            singleSetting = fWebServiceAttribute.isSingleSetting();
        }
        return singleSetting;
    }

    /**
     * Sets a flag to indicate if this custom attribute has a single setting that can 
     * only be specified once; or if it can have multiple settings.
     * 
     * @param singleSetting true if this custom attribute has a single setting that can only 
     * be specified once; otherwise false to indicate that this custom attribute can have multiple settings.
     * @throws RAMRuntimeException if there is a problem setting the value
     */
    public void setSingleSetting(boolean singleSetting) {
        if (fAssetScoped) {
            throw new RAMRuntimeException(ClientMessages.getString("RAMAssetAttribute.CANNOT_MODIFY_SINGLE_SELECTION"),true);         
        }
        fWebServiceAttribute.setSingleSetting(singleSetting);
        setDirty(true);
    }

    public RAMSession getSession() {
        return fSession;
    }

    /**
     * Dirty instances are held in the session cache until committed. Clearing the flag removes the
     * instance from the cache.
     */
    void setDirty(boolean dirtyFlag) {
        fDirty = dirtyFlag;
        if (dirtyFlag)
            getSession().cache(this);
        else
            getSession().uncache(this);
    }

    public boolean isDirty() {
        return fDirty;
    }

    /**
     * Saved attributes are keyed by URI. Unsaved ones, which have no URI yet, are keyed by the
     * inherited hash code. The two prefixes keep the two kinds of key from colliding.
     */
    String getSessionKey() {
        String ret;
        if ((getURI() != null)) {
            ret = ASSET_ATTRIBUTE_HASH_KEY + getURI();
        } else {
            ret = NEW_ASSET_ATTRIBUTE_KEY + super.hashCode();
        }
        return ret;

    }

    public void setURI(String uriString) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMAssetAttribute.ASSET_ATTRIBUTE_URI_CAN_ONLY_BE_SET_BY_THE_SERVER"), true); //$NON-NLS-1$
    }

    protected RAMAsset getAsset() {
        return fAsset;

    }

    public RAMAction getAction() {
        return fAction;
    }

    /**
     * Only CREATE, UPDATE and DELETE are accepted. DELETE also marks the attribute dirty so the
     * deletion gets committed. The other actions leave the dirty flag unchanged.
     */
    public void setAction(RAMAction action) {
        if (action != RAMAction.CREATE && action != RAMAction.UPDATE && action != RAMAction.DELETE) {
            String message = MessageFormat.format(ClientMessages.getString("ACTION_NOT_ACCEPTABLE"), action.getName(), getClass().getName()); //$NON-NLS-1$
            throw new RAMRuntimeException(message, true);
        }
        fAction = action;
        if (action == RAMAction.DELETE) {
            this.setDirty(true);
        }
    }
    
    @Override
    public String getType() {
    	// Resolved lazily and cached in the superclass on first call. Asset-scoped instances first
    	// fetch the definition from the session by URI. A definition with no type defaults to
    	// TYPE_TEXT.
    	if (super.getType() == null) {
    		if (fWebServiceAttribute == null && fCustomAttribute != null)
    			fWebServiceAttribute = fSession.getAssetAttributeByURI(fCustomAttribute.getURIString());
    		super.setType((fWebServiceAttribute.getType()!= null)?fWebServiceAttribute.getType():TYPE_TEXT);
    	}
    	return super.getType();
    }
    
    /** sets the asset attribute type.  This only works for new attributes, not existing ones */
    @Override
    public void setType(String type) {
    	// Only allowed while the action is CREATE. The type must equal one of the eight TYPE_
    	// constants, so null and unknown strings are rejected.
    	if (getAction() != RAMAction.CREATE)
    		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetAttribute.TYPE_CANNOT_BE_MODIFED"), true); //$NON-NLS-1$
    	if (TYPE_BOOLEAN.equals(type) ||
    		TYPE_DATE.equals(type) ||
    		TYPE_LINK.equals(type) ||
    		TYPE_NUMBER.equals(type) ||
    		TYPE_TEXT.equals(type) ||
    		TYPE_USER.equals(type) ||
    		TYPE_XML.equals(type)  ||
    		TYPE_RESOURCE.equals(type)) {
    		super.setType(type);
    	} else
    		throw new RAMRuntimeException(MessageFormat.format(ClientMessages.getString("RAMAssetAttribute.UnknownType"), type), true); //$NON-NLS-1$
    	
    }
    
    /**
     * Serializes the map again on every call. It is an empty map unless the constructor loaded
     * one.
     */
    public String getConfiguration(){   
    	try{
    		return new SerializationHelper(fConfiguration).serialize();
    	}catch(Exception e){
    		throw new RAMRuntimeException (e.getLocalizedMessage(), e);
    	}
    }
}
