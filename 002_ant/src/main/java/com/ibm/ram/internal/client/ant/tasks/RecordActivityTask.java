/*
 * Records one custom activity on every asset picked out by nested assets, asset lists and
 * searches, then sends the changed assets to the server together. execute builds a single
 * CustomAssetActivity from the task's attributes and calls recordActivity on each asset with that
 * same object. It queues each asset in the session and finishes with one putAssets call. execute
 * calls getSession for every asset and for the final put, even when there are no children, so a
 * session has to be in place first.
 */
package com.ibm.ram.internal.client.ant.tasks;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.common.data.CustomAssetActivity;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.ant.LoggingUtil;
import com.ibm.ram.internal.client.ant.types.Asset;
import com.ibm.ram.internal.client.ant.types.AssetList;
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

public class RecordActivityTask extends RAMTask {

	private List assets = new ArrayList();
	private List assetLists = new ArrayList();
	private List searches = new ArrayList();
	private String name;
	private String description;
	/**
	 * Unset attributes keep Java defaults: 0 for numberData and activityId, and null for name and
	 * description.
	 */
	private long numberData;
	private int activityId;

	/**
	 * @param asset The asset on which the activity will be recorded
	 */
	public void add(Asset asset) {
		// The task's session reaches the child only if one is already set when the child is added.
		if (getSession() != null) {
			asset.setSession(getSession());
		}
		asset.setTask(this);
		assets.add(asset);
	}

	/**
	 * @param assetlist The asset list whose assets will have the activity recorded
	 */
	public void add(AssetList assetlist) {
		if (getSession() != null) {
			assetlist.setSession(getSession());
		}
		assetlist.setTask(this);
		assetLists.add(assetlist);
	}

    /**
     * @param search The search to be evaluated, on the results of which the activity will be recorded
     */
    public void add(Search search)
    {
        if(getSession() != null)
        {
            search.setSession(getSession());
        }
        search.setTask(this);
        searches.add(search);
    }
    
	@Override
	public List getChildren() {
		// Builds a new list on each call, ordered asset lists, assets, then searches.
		List children = new ArrayList();
		children.addAll(assetLists);
		children.addAll(assets);
		children.addAll(searches);
		return children;
	}

	public void execute() throws BuildException {
		// One activity object is built and shared by every asset below, so all of them get the
		// same type, label, description and number.
		CustomAssetActivity activity = new CustomAssetActivity();		
		activity.setTypeId(getActivityId());
		activity.setLabel(getName());
		activity.setDescription(getDescription());
		activity.setNumberData(getNumberData());
		
		Iterator iter = assets.iterator();
		while (iter.hasNext()) {
			Asset asset = (Asset) iter.next();
			RAMAsset ramAsset = asset.getAsset();
			// Each asset is only queued here; nothing is sent until the single putAssets call
			// after all three loops.
			ramAsset.recordActivity(activity);			
			getSession().queueAssetForPut(ramAsset);
		}
		iter = assetLists.iterator();
		while (iter.hasNext()) {
			AssetList assetlist = (AssetList) iter.next();
			RAMAsset[] ramAssets = assetlist.getAssets();
			for (int i = 0; i < ramAssets.length; i++) {
				ramAssets[i].recordActivity(activity);				
				getSession().queueAssetForPut(ramAssets[i]);		
			}
		}

		iter = searches.iterator();
        while(iter.hasNext())
        {
            Search search = (Search)iter.next();
            RAMAsset[] ramAssets = search.getAssets();
            // A search with no results adds nothing to the queue, but putAssets still runs.
            for(int i = 0; i < ramAssets.length; i++)
            {
            	ramAssets[i].recordActivity(activity);
                getSession().queueAssetForPut(ramAssets[i]);                
            }
        }
        
        try {			
			// Sends every queued asset in one call; a runtime or I/O failure is handed to
			// LoggingUtil.error instead of being propagated from this method.
			getSession().putAssets(new NullProgressMonitor());
		} catch (RAMRuntimeException e) {
			LoggingUtil.error(this, e);
		} catch (IOException e) {
			LoggingUtil.error(this, e);
		}
	}

	/**
	 * Set the sessionRef for this task. The server with this ID will specify the
	 * session.
	 * @param serverId the attribute name is server
	 */
	public void setServer(String serverId) {
		// The id must name a project reference that is a Server; that server's session becomes
		// this task's session.
		Object ref = getProject().getReference(serverId);
		if (ref == null || !(ref instanceof Server)) {
			LoggingUtil.error(this, MessageFormat.format(ClientMessages.getString("Ant.ServerNotDefined"), serverId));
		}
		this.setSession(((Server) ref).getSession());
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getNumberData() {
		return numberData;
	}

	public void setNumberData(long numberData) {
		this.numberData = numberData;
	}

	public int getActivityId() {
		return activityId;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}


}
