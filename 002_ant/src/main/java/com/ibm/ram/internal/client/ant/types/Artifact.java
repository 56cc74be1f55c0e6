package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.client.LocalFileArtifact;
import com.ibm.ram.client.LocalFolderArtifact;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMFolderArtifact;
import com.ibm.ram.client.RAMURLArtifact;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.ant.LoggingUtil;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;

/**
 * Ant data type for an artifact of an asset. In an asset it adds a local file or folder (file) or a
 * URL (url, with name) under the folder path of the asset's artifacts. In the download task it names
 * an existing artifact by its folder path and name in the asset given by guid and version.
 */
public class Artifact extends RAMDataType {

	private File file;
	private String url;
	private String name;
	private String path;
	private String guid;
	private String version;
	private RAMAsset asset;
	private Object model;

	/**
	 * Adds the artifact to the asset's artifacts.
	 */
	public void commitModel() {
		// The referenced element is handed this element's asset first, so it adds its artifact
		// there rather than to its own asset.
		if (isReference()) {
			getRef().setAsset(getAsset());
			getRef().commitModel();
			return;
		}
		com.ibm.ram.common.data.Artifact artifact;
		// A URL takes precedence when both url and file are set.
		if (url != null) {
			RAMURLArtifact urlArtifact = new RAMURLArtifact(url);
			// Without a name attribute, the URL itself is used as the artifact name.
			urlArtifact.setName(name != null ? name : url);
			artifact = urlArtifact;
		} else if (file == null) {
			// With neither url nor file set, nothing is added and model stays null.
			LoggingUtil.errorRequiredAttribute(this, "file"); //$NON-NLS-1$
			return;
		} else if (!file.exists()) {
			LoggingUtil.error(this, MessageFormat.format(ClientMessages.getString("Ant.FileDoesNotExist"), file)); //$NON-NLS-1$
			return;
		} else {
			// The cast gives both branches of the conditional a common type.
			artifact = file.isDirectory() ? (com.ibm.ram.common.data.Artifact) new LocalFolderArtifact(file) : new LocalFileArtifact(file);
		}
		try {
			((RAMFolderArtifact) getAsset().getArtifactsRoot()).addArtifact(path == null ? "" : path, artifact); //$NON-NLS-1$
			// Set only after the add succeeds, so after a failure getModel looks the artifact up
			// instead.
			model = artifact;
		} catch (RAMRuntimeException e) {
			LoggingUtil.error(this, MessageFormat.format(ClientMessages.getString("Ant.ErrorAddingArtifact"), getName()), e); //$NON-NLS-1$
		}
	}

	/**
	 * @return the artifact: the one added by commitModel, else the asset's artifact at path and
	 *         name; null (an error is logged) if there is none
	 */
	public Object getModel() {
		if (isReference()) {
			return getRef().getModel();
		}
		// A null model is retried on every call, so a failed lookup is tried again next time.
		if (model == null) {
			// Example: path "docs" and name "a.txt" give "docs/a.txt"; a null or empty path gives
			// "a.txt".
			String child = path == null || path.length() == 0 ? getName() : path + '/' + getName();
			try {
				RAMAsset a = getAsset();
				// Without an asset no lookup runs, and the error below is reported with the child
				// path.
				if (a != null) {
					model = ((RAMFolderArtifact) a.getArtifactsRoot()).getChild(child);
				}
			} catch (RAMRuntimeException e) {
				LoggingUtil.error(this, e.getMessage(), e);
			}
			if (model == null) {
				LoggingUtil.errorGettingObject(this, child);
			}
		}
		return model;
	}

	/**
	 * @return the asset of the artifact: the one set, else that of the parent asset, else the asset
	 *         with guid and version (any version if none is given)
	 */
	public RAMAsset getAsset() {
		// Precedence is the set asset, then the parent asset, then the reference, then the guid
		// lookup. The parent's asset is not cached here.
		if (asset == null && getParent() instanceof Asset) {
			return ((Asset) getParent()).getAsset();
		}
		if (asset == null && isReference()) {
			return getRef().getAsset();
		}
		// The lookup result is cached in asset. A failure leaves it null, so the next call tries
		// again.
		if (asset == null && guid != null) {
			try {
				asset = getSession().getAsset(guid, version != null ? version : "*"); //$NON-NLS-1$
			} catch (RAMRuntimeException e) {
				// The version is shown as given, so a missing one appears as "guid/null".
				LoggingUtil.errorGettingObject(this, guid + '/' + version);
			}
		}
		return asset;
	}

	/**
	 * @param asset the asset of the artifact
	 */
	public void setAsset(RAMAsset asset) {
		this.asset = asset;
	}

	/**
	 * @return the name of the artifact: the name attribute, else the file's name
	 */
	public String getName() {
		if (isReference()) {
			return getRef().getName();
		}
		// Returns the name attribute, else the file's name, else null (a URL with no name).
		return name != null || file == null ? name : file.getName();
	}

	/**
	 * @param name the name of the artifact
	 */
	public void setName(String name) {
		checkAttributesAllowed();
		this.name = name;
	}

	/**
	 * @param file the local file or folder to add
	 */
	public void setFile(File file) {
		checkAttributesAllowed();
		this.file = file;
	}

	/**
	 * @param url the URL to add as an artifact
	 */
	public void setUrl(String url) {
		checkAttributesAllowed();
		this.url = url;
	}

	/**
	 * @param path the folder of the artifact in the asset's artifacts; the root if not set
	 */
	public void setPath(String path) {
		checkAttributesAllowed();
		this.path = path;
	}

	/**
	 * @param guid the GUID of the asset the artifact is downloaded from
	 */
	public void setGuid(String guid) {
		checkAttributesAllowed();
		this.guid = guid;
	}

	/**
	 * @param version the version of the asset the artifact is downloaded from
	 */
	public void setVersion(String version) {
		checkAttributesAllowed();
		this.version = version;
	}

	/**
	 * @return null; an artifact has no nested elements
	 */
	public List getChildren() {
		return null;
	}

	/**
	 * getCheckedRef fails the build if the refid names an element that is not an Artifact.
	 */
	protected Artifact getRef() {
		return (Artifact) getCheckedRef(Artifact.class, Artifact.class.getName());
	}
}
