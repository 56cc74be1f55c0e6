package com.ibm.ram.client;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.LibraryInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.common.data.LibraryInformationSO;

/**
 * Represents a library.
 */
public class RAMLibrary extends LibraryInformation implements IRAMSessionObject {

    /**
     * Every getter reads through to this wrapped object, so the library's values are only as
     * current as it is.
     */
    private LibraryInformationSO fLibraryInformationSO;
    private RAMSession fSession;
    
    /**
     * Not a public constructor
     * @param session
     * @param internalLibraryInformation
     */
    RAMLibrary(RAMSession session, LibraryInformationSO internalLibraryInformation){
        // The wrapped object is used without a null check; a null argument only fails later, on
        // the first getter call.
        fLibraryInformationSO = internalLibraryInformation;
        fSession = session;
    }
    
    /**
     * Returns the description.
     * 
     * @return description.
     * @see com.ibm.ram.common.data.LibraryInformation#getDescription()
     */
    public String getDescription() {
        return fLibraryInformationSO.getDescription();
	}

    /**
     * Returns the id.
     * 
     * @return library id.
     * @see com.ibm.ram.common.data.LibraryInformation#getGUID()
     */
    public String getGUID() {
        return fLibraryInformationSO.getGUID();
	}

    /**
     * @return last modified timestamp
     * @see com.ibm.ram.common.data.LibraryInformation#getModifiedTime()
     */
    public long getModifiedTime() {
        return fLibraryInformationSO.getModifiedTime();
	}
	   
    /**
     * Returns the name.
     * 
     * @return name.
     * @see com.ibm.ram.common.data.LibraryInformation#getName()
     */
    public String getName() {
        return fLibraryInformationSO.getName();
	}

    /**
     * Returns the version.
     * 
     * @return version
     * @see com.ibm.ram.common.data.LibraryInformation#getVersion()
     */
    public String getVersion() {
        return fLibraryInformationSO.getVersion();
	}

    /**
     * Returns whether the library is enabled.
     * 
     * @return true if enabled.
     * @see com.ibm.ram.common.data.LibraryInformation#isEnabled()
     */
    public boolean isEnabled() {
        return fLibraryInformationSO.isEnabled();
	}
	
    /**
     * Returns whether the library is modified.
     * 
     * @return true if modified.
     * @see com.ibm.ram.common.data.LibraryInformation#isModified()
     */
    public boolean isModified() {
        return fLibraryInformationSO.isModified();
	}

    /**
     * Not settable.
     * 
     * @param description 
     * @see com.ibm.ram.common.data.LibraryInformation#setDescription(java.lang.String)
     */
    public void setDescription(String description) {
        // Every setter here throws instead of storing a value, so a library obtained from the
        // client is read-only.
        throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED")); //$NON-NLS-1$
	}

    /**
     * Not settable.
     * 
     * @param enabled 
     * @see com.ibm.ram.common.data.LibraryInformation#setEnabled(boolean)
     */
    public void setEnabled(boolean enabled) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED")); //$NON-NLS-1$
	}

    /**
     * Not settable.
     * 
     * @param id 
     * @see com.ibm.ram.common.data.LibraryInformation#setGUID(java.lang.String)
     */
    public void setGUID(String id) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED")); //$NON-NLS-1$
	}

    /**
     * Not settable.
     * 
     * @param modified
     * @see com.ibm.ram.common.data.LibraryInformation#setModified(boolean)
     */
    public void setModified(boolean modified) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED")); //$NON-NLS-1$
	}

    /**
     * Not settable.
     * @param modifiedTime
     * @see com.ibm.ram.common.data.LibraryInformation#setModifiedTime(long)
     */
    public void setModifiedTime(long modifiedTime) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED")); //$NON-NLS-1$
	}

    /**
     * Not settable.
     * 
     * @param name
     * @see com.ibm.ram.common.data.LibraryInformation#setName(java.lang.String)
     */
    public void setName(String name) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED")); //$NON-NLS-1$
	}
	

    /**
     * Not settable.
     * 
     * @param version
     * @see com.ibm.ram.common.data.LibraryInformation#setVersion(java.lang.String)
     */
    public void setVersion(String version) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED")); //$NON-NLS-1$
	}

    /**
     * Internal use only.
     * 
     * @return the session key for this object.
     * @see com.ibm.ram.client.IRAMSessionObject#getSessionKey()
     */
    String getSessionKey() {
        // The key is built from the GUID and version, so two library objects with the same GUID
        // and version share a key.
        AssetIdentification id = new AssetIdentification(getGUID(), 
                getVersion());

        // The key is produced by the asset key helper, so it follows the same format as asset
        // keys.
        return RAMAsset.createSessionKey(id);
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.ram.client.IRAMSessionObject#getSession()
     */
    public RAMSession getSession() {
        return fSession;
    }
    
    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // With a name of "Lib" and a version of "1.0" this gives "Lib [1.0]"; a null part prints
        // as "null".
        return getName() + " [" + getVersion() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * No action applies to a library.
     * 
     * @return null
     * @see com.ibm.ram.client.IRAMSessionObject#getAction()
     */
    public RAMAction getAction() {
        // Callers must allow for a null action from this session object.
        return null;
    }

    /**
     * Cannot be saved.
     * 
     * @return false
     * @see com.ibm.ram.client.IRAMSessionObject#isDirty()
     */
    public boolean isDirty() {
        // This always returns false, so a library is never treated as holding unsaved changes.
        return false;
    }
}
