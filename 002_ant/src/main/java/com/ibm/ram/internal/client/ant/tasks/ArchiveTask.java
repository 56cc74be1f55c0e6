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
 * This Ant task archives all of the assets in all the given search tasks or the assets specified inside the task
 */
public class ArchiveTask extends RAMTask
{
	/*
	 * Assets to archive 
	 */
	private List assets = new ArrayList();
	
	/*
	 * Searches representing lists of assets to archive
	 */
	private List searches = new ArrayList();
	
	/**
	 * Adds an given asset element.
	 * @param asset asset to add.
	 */
	public void add(Asset asset)
	{
		// Children added before setServer has run get no session here, so setServer must come
		// before the nested elements for them to share it.
		if (getSession() != null)
		{
			asset.setSession(getSession());
		}
		asset.setTask(this);
		assets.add(asset);
	}
	
	/**
	 * Adds an given search element.
	 * @param search search to add.
	 */
	public void add( Search search)
	{
		if (getSession() != null)
		{
			search.setSession(getSession());
		}
		search.setTask(this);
		searches.add(search);
	}
	
	/**
	 * Search results are queued first, then the listed assets, and everything is sent in one
	 * putAssets call at the end.
	 */
	public void execute() throws BuildException{
	
		//archive the assets from the searches
		Iterator searchIter = searches.iterator();
		Search search;
		while (searchIter.hasNext()){
			search = (Search)searchIter.next();
			// This local shadows the assets field; within the loop it holds only this search's
			// results.
			RAMAsset[] assets = search.getAssets();
			
			for(int i=0;i<assets.length;i++){
				assets[i].setAction(RAMAction.ARCHIVE);
				getSession().queueAssetForPut(assets[i]);	
			}
		}
		
		//archive the assets listed in this task
		Iterator assetIterator = assets.iterator(); 
		Asset asset;
		while(assetIterator.hasNext()) {
			asset = (Asset)assetIterator.next();
			LoggingUtil.verbose(this, MessageFormat.format(ClientMessages.getString("Ant.ArchiveTask.ArchivingAsset"), //$NON-NLS-1$
					new Object[]{asset.getName()+" ["+asset.getVersion()+"]"})); //$NON-NLS-1$ //$NON-NLS-2$
			
			RAMAsset ramAsset = asset.getAsset();
			ramAsset.setAction(RAMAction.ARCHIVE);
			
			getSession().queueAssetForPut(ramAsset);
			
		}
		// Put failures are routed through LoggingUtil.error, so they fail the build only when
		// failOnError is set.
		try {
			getSession().putAssets(new NullProgressMonitor());
		} catch (RAMRuntimeException e) {
			LoggingUtil.error(this, e);
		} catch (IOException e) {
			LoggingUtil.error(this, e);
		}
	}
	
	/**
	 * Only the listed assets are returned as children; searches are left out.
	 */
	@Override
	public List getChildren() {
		List children = new ArrayList();
		children.addAll(assets);
		return children;
	}
	
	/**
	 * Set the user's server representation 
	 * @param id handle to a server.
	 */
	public void setServer(String id)
	{
		// An unknown or non-Server reference is reported and the session stays unchanged.
		Object o = getProject().getReference(id);
		if (o == null || !(o instanceof Server))
		{
			LoggingUtil.error(this, MessageFormat.format(ClientMessages.getString("Ant.ServerNotDefined"), new Object[]{id})); //$NON-NLS-1$
			return;
		}
		setSession(((Server)o).getSession());
	}
}
