package com.ibm.ram.internal.client.ant.tasks;

import com.ibm.ram.client.RAMAction;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.ant.LoggingUtil;
import com.ibm.ram.internal.client.ant.types.Asset;
import com.ibm.ram.internal.client.ant.types.Search;
import com.ibm.ram.internal.client.ant.types.Server;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Task to retire an asset
 */
public class RetireTask extends RAMTask {
    /**
     * Plain asset children; each is retired individually and logged by name and version in
     * execute().
     */
    private List assets = new ArrayList();
    /**
     * Search children; every asset a search returns is retired, and these are queued before the
     * plain assets.
     */
    private List searches = new ArrayList();
   
    /**
     * Add an asset to this task.
     * 
     * @param asset the RAM asset to retire
     */
    public void add(Asset asset) {
        // The session may not be set yet if the server attribute comes after the child; a child
        // added first keeps whatever session it already had.
        if (getSession() != null) {
            asset.setSession(getSession());
        }
        asset.setTask(this);
        assets.add(asset);
    }

    /**
     * Add a search collection of asset to this task.
     * 
     * @param search the search defining the search criteria
     */
    public void add(Search search) {
        if (getSession() != null) {
            search.setSession(getSession());
        }
        search.setTask(this);
        searches.add(search);
    }

    /**
     * Execute ANT RetireTask
     */
    public void execute() throws BuildException {
        // retire searches
        for (Iterator it = searches.iterator(); it.hasNext();) {
            Search search = (Search) it.next();
            // A search that finds nothing contributes no assets; only the queue is filled here,
            // nothing is sent yet.
            RAMAsset[] assets = search.getAssets();
            for (int i = 0; i < assets.length; i++) {
                assets[i].setAction(RAMAction.RETIRE);
                getSession().queueAssetForPut(assets[i]);
            }
        }
        // retire assets
        for (Iterator it = this.assets.iterator(); it.hasNext();) {
            Asset asset = (Asset) it.next();
            LoggingUtil.verbose(this,
                    MessageFormat.format(
                            ClientMessages
                                    .getString("Ant.RetireTask.RetiringAsset"), //$NON-NLS-1$
                            new Object[] { new StringBuilder(String.valueOf(asset
                                    .getName()))
                                    .append(
                                            " [") //$NON-NLS-1$
                                    .append(asset.getVersion()).append("]") //$NON-NLS-1$
                                    .toString() }));
            // Asset.getAsset() supplies the client-side asset that carries the RETIRE action into
            // the session queue.
            RAMAsset ramAsset = asset.getAsset();
            ramAsset.setAction(RAMAction.RETIRE);
            getSession().queueAssetForPut(ramAsset);
        }
        try {
            // All queued assets, from searches and from plain children, go to the server in one
            // put call, after both loops.
            getSession().putAssets(new NullProgressMonitor());
        } catch (RAMRuntimeException e) {
            LoggingUtil.error(this, e);
        } catch (IOException e) {
            LoggingUtil.error(this, e);
        }
    }

    /**
     * @return the children of this element; in this case, all of the {@link Asset}s added to task
     */
    @Override
    public List getChildren() {
        // Only plain asset children are reported; search children are left out.
        List children = new ArrayList();
        children.addAll(assets);
        return children;
    }
    
    /**
     * Obtain the session Server from the project and verify it exists. Note
     * that the session will not vary.
     * 
     * @param serverId
     *            The server
     */
    public void setServer(String serverId) {
        Object ref = getProject().getReference(serverId);
        if (ref == null || !(ref instanceof Server)) {
            LoggingUtil.error(this, MessageFormat.format(ClientMessages
                    .getString("Ant.ServerNotDefined"), //$NON-NLS-1$
                    new String[] { serverId }));
        }
        // The cast runs even after the error is logged, so a missing reference only passes here if
        // LoggingUtil.error stops the build.
        Server server = (Server) ref;
        setSession(server.getSession());
    }
}
