package com.ibm.ram.internal.client.ant.tasks;

import com.ibm.ram.client.RAMAction;
import com.ibm.ram.client.RAMAssetValidation;
import com.ibm.ram.internal.client.ant.LoggingUtil;
import com.ibm.ram.internal.client.ant.types.Asset;
import com.ibm.ram.internal.client.ant.types.Search;
import com.ibm.ram.internal.client.ant.types.Server;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Modify an existing asset's attributes.
 * The following task will modify an asset by adding categories to the "My Cobol Asset" asset which is a part of the "My Analytic Assets" search scope.
 * <p>
 * <i> 	<search searchScopeRef="My Analytic Assets"> <br/>
 *    		&lt;category path="/t:Type/t:Cobol" /&gt; <br/>
 *		</search>
  *
 * <i> 	<asset name="My Cobol Asset"> <br/>
 *			&lt;category path="/Highest richness" /&gt; <br/>
 *		</asset>
 * </p>
 */
public class ModifyTask extends RAMTask {

	private String guid;
	private Asset asset;
	private Search search;

	/**
	 * Modify this asset.
	 * @param asset This tag is used to specify the asset name and attributes which should be changed
	 */
	public void addConfigured(Asset asset) {
		if (this.asset != null) {
			LoggingUtil.warnOnlyOneChildAllowed(this, asset);
		} else {			
			if (getSession() != null) {
				asset.setSession(getSession());
			}
			asset.setTask(this);
			this.asset = asset;
		}
	}	
	
	/**
	 * 
	 * Specify a search which will be used instead of an asset model to indicate which asset to modify
	 * It is upto the asset modifier to understand what modifications should be made to an asset when using a
	 * search to identify an asset.  For example, I might want to add the same category to all of the assets
	 * returned by a search.
	 * In the following example, the category will be added to the asset named "My Test Asset 1".
	 * </p>
	 * <p>
	 * <search searchScopeRef="My Analytic Assets">
	 *		<category path="/My Categories/Test2"/>
	 *		<attribute filterType="exact" name="Description" type="string" value="This is the description for Test Asset 1." />
	 * </search>
	 * </p>
	 * 
	 * @param search
	 */
	public void add (Search search) {
		if (this.search != null) {
			LoggingUtil.warnOnlyOneChildAllowed(this, search);
		} else {			
			if (getSession() != null) {
				search.setSession(getSession());
			}
			search.setTask(this);
			this.search = search;
		}
	}

	/**
	 * Modifies a single asset. A search, if given, chooses which asset, and the asset child
	 * supplies the changes.
	 */
	public void execute() throws BuildException {
		if (getSession() == null) {
			LoggingUtil.error(this, MessageFormat.format(ClientMessages.getString("Ant.MustSpecifyAttribute"), "server",
					getProject().getElementName(this)));
		}
		
		// Without an asset child, a search alone changes nothing.
		if (asset != null) {
			// Only the first search result is modified; the rest are ignored.
			if (search != null && search.getAssets() != null && search.getAssets().length > 0) {
				asset.setAsset(search.getAssets()[0]);
			}
			// No existing asset was found, so a new one is created with the required new version.
			if (asset.getAsset() == null) {
				String version = asset.getNewVersion();
				if (version == null) LoggingUtil.error(asset, MessageFormat.format(ClientMessages.getString("Ant.ReversionTask.MustSetNewVersion"), asset.getName() + " [" + version + "]"));
				asset.setAsset(getSession().createAsset(version));		
			}			
			
			asset.commitModel();									

			// A draft update is promoted to a regular update before it is put.
			if (asset.getAsset().getAction() == RAMAction.UPDATE_DRAFT) {
				asset.getAsset().setAction(RAMAction.UPDATE);
			}
			
			LoggingUtil.verbose(this, MessageFormat.format(ClientMessages.getString("Ant.ModifyTask.ModifyingAsset"), asset.getAsset().getName() + " ["
					+ asset.getAsset().getVersion() + "]"));
			RAMAssetValidation[] errors = asset.getAsset().validate();
			if (errors != null && errors.length > 0) {
				StringBuffer buffer = new StringBuffer("\n");
				buffer.append(ClientMessages.getString("Ant.ValidationErrorsExist"));
				buffer.append("\n");
				for (int i = 0; i < errors.length; i++) {
					buffer.append(errors[i].getMessage());
					buffer.append("\n");
				}
				LoggingUtil.error(this, buffer.toString());
				// On validation errors nothing is put, and the GUID property is left unset.
				return;
			}
			getSession().queueAssetForPut(asset.getAsset());		
			getSession().put(asset.getAsset(), new NullProgressMonitor());		
			// An empty property name is treated the same as an unset one.
			if (getGuidProperty() != null && getGuidProperty().length() > 0) {
				getProject().setProperty(getGuidProperty(), asset.getAsset().getGUID());
			}
		}
	}

	@Override
	public List getChildren() {
		List children = new ArrayList();
		if (asset != null) children.add(asset);
		if (search != null) children.add(search);
		return children;
	}

	public String getGuidProperty() {
		return guid;
	}

	/** 
	 * After creating the asset specified in this task, set the property specified with the property 
	 * name "guidPropertyName" to the GUID of the asset created.
	 * @param guidPropertyName
	 */
	public void setGuidProperty(String guidPropertyName) {
		this.guid = guidPropertyName;
	}

	/**
	 * Set the sessionRef for this task. The server with this ID will specify the
	 * session.
	 * @param serverId the attribute name is server
	 */
	public void setServer(String serverId) {
		Object ref = getProject().getReference(serverId);
		if (ref == null || !(ref instanceof Server)) {
			LoggingUtil.error(this, MessageFormat.format(ClientMessages.getString("Ant.ServerNotDefined"), serverId));
		}
		this.setSession(((Server) ref).getSession());
	}
}
