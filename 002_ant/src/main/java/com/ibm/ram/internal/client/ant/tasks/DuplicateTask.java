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
 * Duplicate the asset specified.
 * The GUID of the new asset can be stored in the property named by the guidProperty attribute.
 */
public class DuplicateTask extends RAMTask {
	/**
	 * Only one asset is accepted; later ones trigger a warning and are ignored.
	 */
	private Asset asset;

	public void add(Asset asset) {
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
	 * A new asset is created on the server from the given asset's model. Any changes from the
	 * child are applied before validation.
	 */
	public void execute() throws BuildException {
		if (asset == null) {
			LoggingUtil.errorAtLeastOneChild(this, new Asset());
		}
		LoggingUtil.verbose(this, MessageFormat.format(ClientMessages.getString("Ant.DuplicateTask.DuplicatingAsset"), asset.getName() + " [" + asset.getVersion() + "]"));
		RAMAsset ramAsset = asset.getAsset();
		ramAsset = getSession().createAsset(ramAsset);
		asset.setAsset(ramAsset);
		// Commits the child's settings onto the new asset, so validation checks what will actually
		// be stored.
		asset.commitModel();
		RAMAssetValidation[] errors = ramAsset.validate();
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
		getSession().queueAssetForPut(ramAsset);
		getSession().put(ramAsset, new NullProgressMonitor());
		// The property holds the GUID of the new copy, not of the source asset.
		if (getGuidProperty() != null) {
			getProject().setProperty(getGuidProperty(), ramAsset.getGUID());
		}
	}

	private String guid;

	public String getGuidProperty() {
		return guid;
	}

	/**
	 * Set this property to receive the GUID of the newly created asset
	 * @param guidPropertyName
	 */
	public void setGuidProperty(String guidPropertyName) {
		this.guid = guidPropertyName;
	}

	@Override
	public List getChildren() {
		List children = new ArrayList();
		// Adds the asset even when it is null.
		children.add(asset);
		return children;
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
