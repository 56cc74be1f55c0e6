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
 * This Ant task deletes all of the assets in all the given search tasks or the assets specified inside the task
 */
public class DeleteTask extends RAMTask
{
	/*
	 * Searches representing lists of assets to delete
	 */
	private List searches = new ArrayList();
	
	/*
	 * Assets to delete 
	 */
	private List assets = new ArrayList();
	
	/**
	 * Adds the given search
	 * @param search search to add.
	 */
	public void add( Search search)
	{
		// Children get the session only if setServer was already applied when they are added.
		if (getSession() != null)
		{
			search.setSession(getSession());
		}
		search.setTask(this);
		searches.add(search);
	}
	
	/**
	 * Adds the given asset.
	 * @param asset asset to add.
	 */
	public void add(Asset asset)
	{
		if (getSession() != null)
		{
			asset.setSession(getSession());
		}
		
		asset.setTask(this);
		assets.add(asset);
	}
	/**
	 * Everything is queued with the DELETE action and sent in one putAssets call after both loops.
	 */
	public void execute() throws BuildException{
		
		//delete the assets from the search elements
		Iterator searchIter = searches.iterator();
		Search search;
		while (searchIter.hasNext()){
			search = (Search)searchIter.next();
			// This local shadows the assets field; it holds only this search's results.
			RAMAsset[] assets = search.getAssets();
			
			for(int i=0;i<assets.length;i++){
				assets[i].setAction(RAMAction.DELETE);
				getSession().queueAssetForPut(assets[i]);	
			}
		}
		
		//delete the assets from the list of asset elements
		Iterator assetIter = assets.iterator();
		while (assetIter.hasNext()){
			RAMAsset asset = ((Asset)(assetIter.next())).getAsset();
			
			asset.setAction(RAMAction.DELETE);
			
			getSession().queueAssetForPut(asset);
		}	
		
		// Put failures are logged through LoggingUtil.error and become a BuildException only when
		// failOnError is set.
		try
		{
			getSession().putAssets(new NullProgressMonitor());
		} catch (RAMRuntimeException e)
		{
			LoggingUtil.error(this, e);
		} catch (IOException e)
		{
			LoggingUtil.error(this, e);
		}
	}
	
	/**
	 * Unlike ArchiveTask, both searches and assets are returned as children.
	 */
	@Override
	public List getChildren() {
		List children = new ArrayList();
		children.addAll(searches);
		children.addAll(assets);
		return children;
	}
	
	/**
	 * Set the user's server representation 
	 * @param id handle to a server.
	 */
	public void setServer(String id)
	{
		Object o = getProject().getReference(id);
		if (o == null || !(o instanceof Server))
		{
			LoggingUtil.error(this, MessageFormat.format(ClientMessages.getString("Ant.ServerNotDefined"), new Object[]{id})); //$NON-NLS-1$
			return;
		}
		setSession(((Server)o).getSession());
	}
}
