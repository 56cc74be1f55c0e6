/*
 * Creates a new version of one nested asset on the RAM server and uploads it. execute checks that
 * a new version was given, then asks the session to make the new version. It stores the result
 * back on the nested element so commitModel applies the element's settings to it, then validates
 * the result. Only when validation finds nothing does it queue and put the asset. The asset gets
 * the task's session only if setServer ran before add.
 */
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
 * This Ant task takes an asset and creates a new version of it.
 */
public class CreateNewVersionTask extends RAMTask {

	/*
	 * Asset to update (only one asset nested)
	 */
	private Asset asset;

	/**
	 * Adds the given asset
	 * 
	 * @param asset
	 *            asset to add.
	 */
	public void add(Asset asset) {
		// The first asset added wins, and later ones only produce a warning and are dropped.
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

	public void execute() throws BuildException {

		if (asset == null) {
			// The new Asset is only a source for the element name in the message.
			LoggingUtil.errorAtLeastOneChild(this, new Asset());
			return;
		}

		String version = asset.getNewVersion();

		// A missing new version is reported against the asset element, and nothing is sent to the
		// server.
		if (version == null) {
			LoggingUtil
					.error(
							asset,
							MessageFormat
									.format(
											ClientMessages
													.getString("Ant.ReversionTask.MustSetNewVersion"), //$NON-NLS-1$
											new Object[] { asset.getName()
													+ " [" + version + "]" })); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}

		if (version.equals(asset.getVersion())) {
			LoggingUtil.error(this, MessageFormat.format(ClientMessages
					.getString("Ant.ReversionTask.MustSetNewVersion"), //$NON-NLS-1$
					new Object[] { asset.getName() + "[" //$NON-NLS-1$
							+ asset.getVersion() + "]" })); //$NON-NLS-1$
		}

		RAMAsset ramAsset = asset.getAsset();

		LoggingUtil
				.verbose(
						this,
						MessageFormat
								.format(
										ClientMessages
												.getString("Ant.ReversionTask.ReversioningAsset"), //$NON-NLS-1$
										new Object[] {
												ramAsset.getName() + " [" //$NON-NLS-1$
														+ ramAsset.getVersion()
														+ "]", //$NON-NLS-1$
												asset.getNewVersion() }));

		// create new version
		ramAsset = getSession().createAssetNewVersion(ramAsset, version);

		// The new version is put on the element before commitModel so the nested settings apply to
		// it, then it is read back for validation.
		asset.setAsset(ramAsset);
		asset.commitModel();
		ramAsset = asset.getAsset();

		RAMAssetValidation[] errors = ramAsset.validate();

		// Each validation message is appended on its own line. Any error stops the task before
		// queueAssetForPut, so an invalid asset is never uploaded.
		if (errors != null && errors.length > 0) {
			StringBuffer buffer = new StringBuffer("\n"); //$NON-NLS-1$
			buffer.append(ClientMessages.getString("Ant.ValidationErrorsExist")); //$NON-NLS-1$
			buffer.append("\n"); //$NON-NLS-1$

			for (int i = 0; i < errors.length; i++) {
				buffer.append(errors[i].getMessage());
				buffer.append("\n"); //$NON-NLS-1$
			}

			LoggingUtil.error(this, buffer.toString());
			return;
		}

		getSession().queueAssetForPut(ramAsset);

		getSession().put(ramAsset, new NullProgressMonitor());
	}

	/**
	 * The list always has one entry, which is null when no asset was nested.
	 */
	@Override
	public List getChildren() {
		List children = new ArrayList();
		children.add(asset);
		return children;
	}

	/**
	 * Set the user's server representation
	 * 
	 * @param id
	 *            handle to a server.
	 */
	public void setServer(String id) {
		Object o = getProject().getReference(id);
		if (o == null || !(o instanceof Server)) {
			LoggingUtil.error(this, MessageFormat.format(ClientMessages
					.getString("Ant.ServerNotDefined"), new Object[] { id })); //$NON-NLS-1$
			return;
		}
		setSession(((Server) o).getSession());
	}
}
