package com.ibm.ram.internal.client.ant.tasks;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetValidation;
import com.ibm.ram.internal.client.ant.LoggingUtil;
import com.ibm.ram.internal.client.ant.types.Asset;
import com.ibm.ram.internal.client.ant.types.Server;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Submit an Asset to a remote repository.
 */
public class SubmitTask extends RAMTask {
	/**
	 * Name of the project property that receives the GUID after a successful submit; empty or null
	 * means none is set.
	 */
	private String guid;
	private Asset asset;
	

    /**
     * Add an {@link Asset} setting to task.
     * 
     * @param asset the asset to add
     */
    public void add(Asset asset) {
    	// Warn if multiple assets are added to task
    	if(this.asset != null){
    		// Only the first asset is kept; later ones are ignored with a warning, not an error.
    		LoggingUtil.warnOnlyOneChildAllowed(this, asset);
    		
    	}else{
	        if (getSession() != null) {
	            asset.setSession(getSession());
	        }
	        asset.setTask(this);
	        this.asset = asset;
    	}
    }    
	
    /**
     *  Execute ANT SubmitTask
     */
    public void execute() throws BuildException {
    	// Check this task has at least one Asset child
    	if(getAsset() == null){
			// If this does not stop the build, the code below would dereference a null asset.
			LoggingUtil.errorAtLeastOneChild(this, new Asset());
		}
    	LoggingUtil.verbose(this,
                       MessageFormat.format(
                               ClientMessages
                                       .getString("Ant.SubmitTask.SubmittingAsset"), //$NON-NLS-1$
                               new Object[] { new StringBuilder(String.valueOf(asset
                                       .getName()))
                                       .append(
                                               " [") //$NON-NLS-1$
                                       .append(asset.getNewVersion()).append("]") //$NON-NLS-1$
                                       .toString() }));
        String version = getAsset().getNewVersion();
        // A new version is required because the server asset is created from it; the error message
        // reuses the ReversionTask key.
        if(version == null){
        	LoggingUtil.error(getAsset(), MessageFormat.format(ClientMessages.getString("Ant.ReversionTask.MustSetNewVersion"), //$NON-NLS-1$
                    new Object[] {new StringBuilder(String.valueOf(asset.getName())).append(" [") //$NON-NLS-1$
                                                                            .append(version)
                                                                            .append("]") //$NON-NLS-1$
                                                                            .toString() }));
        }
        // createAsset must come before commitModel so the model values are written into the
        // freshly created asset.
        getAsset().setAsset(getSession().createAsset(version));
        getAsset().commitModel();
        RAMAsset asset = getAsset().getAsset();
        RAMAssetValidation[] errors = asset.validate();
        // Any validation message aborts the submit; nothing is queued or sent, and every message
        // goes into one logged error, one per line.
        if(errors != null && errors.length > 0){
        	StringBuffer buffer = new StringBuffer("\n"); //$NON-NLS-1$
        	buffer.append(ClientMessages.getString("Ant.ValidationErrorsExist")); //$NON-NLS-1$
        	buffer.append("\n"); //$NON-NLS-1$
        	for(int i=0;i < errors.length;i++){
        		buffer.append(errors[i].getMessage());
        		buffer.append("\n"); //$NON-NLS-1$
        	}
        	LoggingUtil.error(this, buffer.toString());
        	return;
        }
        // The asset is queued and then put on its own; only this asset is sent, with no progress
        // reporting.
        getSession().queueAssetForPut(asset);
        getSession().put(asset, new NullProgressMonitor());
        // The property is set only after put returns without an exception, so it holds the GUID
        // from the submitted asset.
        if(getGuidProperty() != null && getGuidProperty().length() > 0){
	        getProject().setProperty(getGuidProperty(), asset.getGUID());
        }
    }
    
	/**
	 * @return The asset to put into RAM repository
	 */
	public Asset getAsset(){
		return asset;
	}
    
    /**
     *  @return the children of this element
     */
    @Override
    public List getChildren(){
    	List children = new ArrayList();
    	// Holds one element even when no asset was added, so the list may contain null.
    	children.add(getAsset());
    	return children;
    }  
    
    /**
     * @return The name of the property that receives the Global Unique Identifier of the submitted asset
     */
    public String getGuidProperty(){
       return guid;
    }
    
    /**
     *  Sets the property for storing the Global Unique Identifier of the submitted asset
     *  
     * @param guid the PropertyName where the Global Unique Identifier will be stored
     */
    public void setGuidProperty(String guid){
    	this.guid = guid;
    }
    
    /**
     *  Obtain the session Server from the project and verify it exists. Note
     *  that the session will not vary.
     * 
     * @param serverId The server
     */
    public void setServer(String serverId){
    	Object ref = getProject().getReference(serverId);
    	if(ref == null || !(ref instanceof Server)){
    		LoggingUtil
    		.error(this, MessageFormat.format(ClientMessages
    						.getString("Ant.ServerNotDefined"), //$NON-NLS-1$
    						new String[] { serverId }));
    	}
    	Server server = (Server) ref;
    	setSession(server.getSession());
    }
}
