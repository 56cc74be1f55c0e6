package com.ibm.ram.client;

import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;

/**
 * RAMUser object represents a user in RAM.
 */
public class RAMUser extends UserInformation implements IRAMSessionObject{

	/* actual UserInformation Object returned from the RAMClient API */
    private volatile UserInformation fUserInformation;
    
    /* the session that this user is associated to. */
	private RAMSession fSession;
	
	/**
	 * Save action chosen for this user; setAction accepts only CREATE or UPDATE, and it stays null
	 * until set.
	 */
	private RAMAction fAction;
	
	/**
	 * Cached answer from the server; null means the server has not been asked yet, so the first
	 * call to isRepositoryAdministrator makes a remote call.
	 */
	private Boolean fRepositoryAdministrator;
    
    /* the Dirty flag. */
    private boolean fDirty = false;
    
    /* a Hash key prefix for the user for the session. */
    private String USER_HASH_KEY= "USER:"; //$NON-NLS-1$
    
    /**
     * Constructor.
     * Not intended for constructing RAMUser objects as they are 
     * constructed by the RAMSession.
     */
    RAMUser(RAMSession session, UserInformation webServiceUser){
    	// The session must be assigned before setInternalUser, because that call marks the dirty
    	// state and setDirty caches or uncaches this user through getSession().
    	fSession = session;
    	// An unregistered user comes out dirty and cached in the session; a registered one comes
    	// out clean and uncached.
    	this.setInternalUser(webServiceUser);
    }
    
    /**
     * Returns the session for this user.
     * 
     * @return RAMSession
     */
    RAMSession getSession(){
    	return fSession;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.ram.common.data.UserInformation#getEmail()
     */
    public String getEmail() {
    	return fUserInformation.getEmail();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.ram.common.data.UserInformation#setEmail(java.lang.String)
     */
    public void setEmail(String email) {
    	// The dirty flag is raised only on a real change, including null to a value and a value to
    	// null; setting the same value leaves the user clean.
    	if ((email == null && fUserInformation.getEmail() != null) ||
    			(email != null && !email.equals(fUserInformation.getEmail()))) {
    		fUserInformation.setEmail(email);
    		setDirty(true);
    	}
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.ram.common.data.UserInformation#getName()
     */
    public String getName() {
    	return fUserInformation.getName();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.ram.common.data.UserInformation#setName(java.lang.String)
     */
    public void setName(String name) {
    	if ((name == null && fUserInformation.getName() != null) ||
    			(name != null && !name.equals(fUserInformation.getName()))) {
    		fUserInformation.setName(name);
    		setDirty(true);
    	}
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.ram.common.data.UserInformation#getUid()
     */
    public String getUid() {
    	return fUserInformation.getUid();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.ram.common.data.UserInformation#setUid(java.lang.String)
     */
    public void setUid(String uid) {
    	// The uid feeds getSessionKey, and only the server assigns it, so this setter always
    	// throws.
    	throw new RAMRuntimeException(ClientMessages.getString("RAMUser.UNIQUE_ID_CAN_ONLY_BE_SET_BY_SERVER"), true); //$NON-NLS-1$
    }
    
    /**
     * Returns the internal UserInformation object for the web service.
     * 
     * @return UserInformation
     */
    UserInformation getInternalUser(){
    	return fUserInformation;
    }
    
    /**
     * Sets the internal UserInformation object for the web services.
     * 
     * @param userinfo The UserInformation object to set.
     */
    void setInternalUser(UserInformation userinfo){
    	// Replacing the wrapped object resets the dirty flag from the new object's registered
    	// state, so edits made earlier on this wrapper no longer count as pending.
    	fUserInformation = userinfo;
    	// if the user has not been registered yet, then set the user the dirty bit to true.
    	setDirty(!fUserInformation.isRegistered());
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.ram.common.data.UserInformation#getPhone()
     */
    public String getPhone() {
        return fUserInformation.getPhone();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.ram.common.data.UserInformation#isAnonymous()
     */
    public boolean isAnonymous() {
    	return fUserInformation.isAnonymous();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.ram.common.data.UserInformation#isRegistered()
     */
    public boolean isRegistered() {
    	return fUserInformation.isRegistered();
    }

    /**
     * Returns whether this user is a repository administrator.
     * The answer is asked from the server once and then cached.
     * 
     * @return boolean
     */
    public boolean isRepositoryAdministrator() {
    	if(fRepositoryAdministrator == null){
    		try{
    			// Any failure, including one from the remote call, is rethrown unchecked, and the
    			// cache stays null so the next call asks the server again.
    			boolean isAdmin = getSession().getRAMClient().getRAM1Webservice().isRepositoryAdministrator(getUid());
    			// Once cached, the answer is never refreshed for the life of this object.
    			fRepositoryAdministrator = new Boolean(isAdmin);
    		}catch(Throwable e){
    			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
    		}
    	}
    	return fRepositoryAdministrator;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.ram.common.data.UserInformation#isRepositoryUser()
     */
    public boolean isRepositoryUser() {
    	return fUserInformation.isRepositoryUser();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.ram.common.data.UserInformation#getImageURL()
     */
    public String getImageURL(){
        return fUserInformation.getImageURL();
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.ram.common.data.UserInformation#setAnonymous(boolean)
     */
    public void setAnonymous(boolean anonymous){
    	// The anonymous, image URL, registered and repository-user values only come from the
    	// server, so each of these setters always throws.
    	throw new RAMRuntimeException(ClientMessages.getString("RAMUser.CANNOT_SET_A_USER_ANON"), true); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.ram.common.data.UserInformation#setImageURL(java.lang.String)
     */
    public void setImageURL(String userImageURL){
    	throw new RAMRuntimeException(ClientMessages.getString("RAMUser.ONLY_SERVER_CAN_SET_IMAGE"), true); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.ram.common.data.UserInformation#setPhone(java.lang.String)
     */
    public void setPhone(String phone) {
    	if ((phone == null && fUserInformation.getPhone()!= null) ||
    			(phone != null && !phone.equals(fUserInformation.getPhone()))) {
    		fUserInformation.setPhone(phone);
    		setDirty(true);
    	}
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.ram.common.data.UserInformation#setRegistered(boolean)
     */
    public void setRegistered(boolean registered){
    	throw new RAMRuntimeException(ClientMessages.getString("RAMUser.ONLY_SERVER_CAN_SET_REGISTERED_FLAG"), true); //$NON-NLS-1$
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.ram.common.data.UserInformation#setRepositoryUser(boolean)
     */
    public void setRepositoryUser(boolean repositoryUser) {
    	throw new RAMRuntimeException(ClientMessages.getString("RAMUser.ONLY_SERVER_CAN_SET_REPO_USER_FLAG"), true); //$NON-NLS-1$
    }

    
    /**
     * Sets the dirty state of the RAMUser object.
     * 
     * @param dirtyFlag Indicates whether the object needs to be persisted.
     */
    void setDirty(boolean dirtyFlag) {
    	// Every dirty change also moves this user into or out of the session cache, keeping the
    	// cache equal to the set of users that need saving.
    	fDirty = dirtyFlag;
    	if (dirtyFlag) {
    		getSession().cache(this);
    	} else {
    		getSession().uncache(this);
    	}
    }
    
    /**
     * Returns the dirty status for the RAMUser.
     * A dirty RAMUser is one that has had some of its attributes changed 
     * and will need to be updated or created upon save.
     * 
     * @return boolean
     */
    public boolean isDirty() {
    	return fDirty;
    }

    /**
     * Returns the key used for storing session-sensitive user objects.
     * 
     * @return String
     */
    String getSessionKey(){
    	// The key is "USER:" followed by the uid, for example "USER:jdoe"; a null uid gives
    	// "USER:null".
    	return USER_HASH_KEY + getUid();
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.ram.common.data.UserInformation#toString()
     */
    public String toString() {
    	// With a name this gives, for example, "Jane Doe(jdoe)"; without one only the uid is
    	// returned, which may be null.
    	if (getName() != null) {
    		return getName() + "(" + getUid() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
    	} else {
    		return getUid(); 
    	}
    }
    
	/** 
	 * Returns a RAMAction indicating the appropriate save action for
	 * the session object.
	 * 
	 * @return com.ibm.ram.client.RAMAction
	 */
	public RAMAction getAction()
	{
		return fAction;
	}
	
	/** 
	 * Sets the appropriate RAMAction of the session object.
	 */	
	public void setAction(RAMAction action)
	{
		// Any other action, including DELETE, throws and leaves the current action unchanged; a
		// null action fails when its name is read for the message.
		if ( action != RAMAction.CREATE && action != RAMAction.UPDATE){
			String message = MessageFormat.format(ClientMessages.getString("ACTION_NOT_ACCEPTABLE"),action.getName(),this.getClass().getName() ); //$NON-NLS-1$ 
			throw new RAMRuntimeException(message, true );
		} else {
			this.fAction = action;
		}
	}	
	
}
