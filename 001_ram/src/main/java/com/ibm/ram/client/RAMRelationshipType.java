package com.ibm.ram.client;

import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;

/**
 * Represents a relationship type
 */
public class RAMRelationshipType extends RelationshipType implements IRAMSessionObject{
    /**
     * Prefix of the session key; not translated
     */
    private static String RELATIONSHIP_TYPE_HASH_KEY = "RELATIONSHIP_TYPE:"; //$NON-NLS-1$

    /**
     * This records the name as last committed. It is refreshed by relationshipTypeCommited.
     */
    private String fOriginalName;
    private RelationshipType fAssetRelationType;
    private RelationshipType fReverseType;
    private RAMSession fSession;
    private boolean fDirty =  false;
    private RAMAction fAction; 
    
    RAMRelationshipType(RAMSession session, RelationshipType webServiceAssetRelationType){
        fSession = session;
        fAssetRelationType = webServiceAssetRelationType;
        fOriginalName = webServiceAssetRelationType.getName();
        // Even a type built from an existing server record starts with the CREATE action. Its
        // dirty flag stays false, so it is not cached.
        fAction = RAMAction.CREATE;
    }

	
    
    RAMRelationshipType(RAMSession session, String name, String reverseName, boolean preferredEnd) {
        fSession = session;
        fAssetRelationType = new RelationshipType();
        fAssetRelationType.setName(name);
        fAssetRelationType.setDisplayName(name);
        fAssetRelationType.setPreferredEnd(preferredEnd);
        // The display name is set to the plain name, so toString shows the name for newly built
        // types.
        fAssetRelationType.setReverseName(reverseName);
        
        // default action is create
        fAction = RAMAction.CREATE;
        
        // Only the preferred end is marked dirty
        setDirty(preferredEnd);
	}

	
	 /**
     * @return the user readable name
     * @see com.ibm.ram.common.data.RelationshipType#getDisplayName()
     */
    public String getDisplayName() throws RAMRuntimeException {
        return fAssetRelationType.getDisplayName();
    }

    /**
     * Not settable.
     * 
     * @param displayName
     * @see com.ibm.ram.common.data.RelationshipType#setDisplayName(java.lang.String)
     */
    public void setDisplayName(String displayName){
        throw new RAMRuntimeException(ClientMessages.getString("RAMRelationshipType.not_updateable"), true);
    }

    /**
     * @return the relationship name
     * @see com.ibm.ram.common.data.RelationshipType#getName()
     */
    public String getName() throws RAMRuntimeException {
        return fAssetRelationType.getName();
    }

    /**
     * Not settable.
     * 
     * @param name
     * @see com.ibm.ram.common.data.RelationshipType#setName(java.lang.String)
     */
    public void setName(String name){
        throw new RAMRuntimeException(ClientMessages.getString("RAMRelationshipType.not_updateable"), true);
    }
    

    
    RelationshipType getInternalAssetRelationType() throws RAMRuntimeException{
        return fAssetRelationType;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // The display name is preferred, then the name, and the superclass text is used only when
        // both are null.
        if(fAssetRelationType == null || (fAssetRelationType.getDisplayName() == null &&
                fAssetRelationType.getName() == null)){
            return super.toString();
        }else{
            if(fAssetRelationType.getDisplayName() != null){
                return fAssetRelationType.getDisplayName();
            }else{
                return fAssetRelationType.getName();
            }
        }
    }
    
    /**
     * @return the reverse of the relationship type
     * @see com.ibm.ram.common.data.RelationshipType#getReverseType()
     */
    public RelationshipType getReverseType(){
        if(fReverseType == null){
            String reverseName = getReverseName();
            // The reverse type is looked up by name on first use. Once found, getReverseName reads
            // its name from the looked-up type.
            fReverseType = fSession.getRelationshipType(reverseName);
        }
        return fReverseType;
    }
    
    /**
     * @return the session
     */
    public RAMSession getSession(){
        return fSession;
    }



	/**
	 * @see com.ibm.ram.common.data.RelationshipType#getReverseName()
	 */
    public String getReverseName() {
        String name = null;
		if(fReverseType != null){
        	name = fReverseType.getName();
        }else{
        	name = fAssetRelationType.getReverseName();
        }
        return name;
	}
   
    
    /**
     * Sets the dirty flag and caches or uncaches this type in the session.
     */
	void setDirty(boolean dirtyFlag) {
		fDirty = dirtyFlag;
		// Setting dirty adds this type to the session cache and clearing it removes it, so the
		// flag and cache membership stay in step.
		if (fDirty) {
			getSession().cache(this);
		} else {
			getSession().uncache(this);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.ram.client.IRAMSessionObject#isDirty()
	 */
    public boolean isDirty() {
		return fDirty;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.ram.client.IRAMSessionObject#getSessionKey()
	 */
	String getSessionKey() {
		// With the name "uses" the key is "RELATIONSHIP_TYPE:uses". Types that share a name also
		// share a key.
		return RELATIONSHIP_TYPE_HASH_KEY + getName();		
	}

	/**
	 * Manages changes to asset relationship type when committed
	 * @throws RAMRuntimeException
	 */
	void relationshipTypeCommited() throws RAMRuntimeException{
		fOriginalName = getName();
		// After a commit the action returns to CREATE and the type leaves the session cache.
		fAction = RAMAction.CREATE;
		setDirty(false);
	}



	/**
	 * @return Returns the OriginalName.
	 */
	String getOriginalName() {
		return fOriginalName;
	}

	
	/**
	 * @return Returns the PreferredEnd.
	 */
	public boolean isPreferredEnd() {
		return fAssetRelationType.isPreferredEnd();
	}

	/**
	 * Throws RAMRuntimeException - This property cannot be updated by the client
	 */
	public void setPreferredEnd(boolean preferredEnd) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMRelationshipType.not_updateable"), true);
	}
	
	/**
	 *Throws RAMRuntimeException - This property cannot be updated by the client
	 */
	public void setReverseName(String reverseName) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMRelationshipType.not_updateable"), true);
	}

    /*
     * (non-Javadoc)
     * @see com.ibm.ram.client.IRAMSessionObject#getAction()
     */
	public RAMAction getAction() {
		return fAction;
	}

    /**
     * Used to delete a relationship type
     * @see com.ibm.ram.client.IRAMSessionObject#setAction(com.ibm.ram.client.RAMAction)
     */
	public void setAction(RAMAction action) {
		// Only CREATE and DELETE are accepted. DELETE also marks the type dirty so that it is
		// cached for commit.
		if((action == RAMAction.CREATE) || (action == RAMAction.DELETE)){
            fAction = action;
            if(action == RAMAction.DELETE){
                setDirty(true);
            }
        }else {
        	// A null action reaches this branch and fails on action.getName with a
        	// NullPointerException instead of the message.
        	String message = MessageFormat.format(ClientMessages.getString("ACTION_NOT_ACCEPTABLE"), action.getName(), this.getClass().getName()); //$NON-NLS-1$
            throw new RAMRuntimeException(message, true);
		}
	}
}
