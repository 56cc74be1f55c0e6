package com.ibm.ram.client;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.ArtifactReference;
import com.ibm.ram.common.data.FolderArtifact;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.internal.client.IRAMArtifact;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.client.util.AssetUtil;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;

public class RAMFolderArtifact extends FolderArtifact implements IRAMArtifact {

	private RAMAsset fAsset;
	private Solution fSolution;
	private com.ibm.ram.defaultprofile.Artifact fArtifact;
	private ArtifactDetail fArtifactDetail;
	private ArtifactReference fArtifactReference;

	/**
	 * Root folder constructor
	 * 
	 * @param asset
	 * @param internalSolution
	 */
	RAMFolderArtifact(RAMAsset asset, Solution internalSolution) {
		fAsset = asset;
		fSolution = internalSolution;
		setPath(null);
	}

	/**
	 * Child artifact constructor.
	 * 
	 * @param asset
	 * @param path
	 * @param internalArtifact
	 */
	RAMFolderArtifact(RAMAsset asset, String path,
			com.ibm.ram.defaultprofile.Artifact internalArtifact) {
		fAsset = asset;
		setPath(path);
		fArtifact = internalArtifact;
	}

	/**
	 * Creates a sub-folder at the given path that is not yet bound to an
	 * asset.
	 * 
	 * @param folderPath
	 * @param folderName
	 */
	protected RAMFolderArtifact(String folderPath, String folderName) {
		fArtifact = DefaultprofileFactory.eINSTANCE.createArtifact();
		setPath(folderPath);
		setName(folderName);
		super.setChildren(new Artifact[] {});
	}

	/**
	 * Use this constructor when adding folders to a new
	 * asset being built.
	 * @param folderName
	 */
	public RAMFolderArtifact(String folderName) {
		fArtifact = DefaultprofileFactory.eINSTANCE.createArtifact();
		setName(folderName);
		super.setPath("");
		super.setChildren(new Artifact[]{});
	}


	
	/**
	 * Add artifact at the current level
	 * 
	 * @param artifactimpl
	 *            the artifact to add to the folder; must be an
	 *            {@link IRAMArtifact}
	 * @throws RAMRuntimeException
	 *             if the artifact is not an {@link IRAMArtifact}
	 */
	public void addArtifact(Artifact artifactimpl) throws RAMRuntimeException {
		addArtifact("", artifactimpl);
	}

	public void addArtifact(String relativePath, Artifact artifactimpl) {
		if (!(artifactimpl instanceof IRAMArtifact)) {
			throw new RAMRuntimeException(ClientMessages
					.getString("RAMFolderArtifact.1"), true); //$NON-NLS-1$
		}
		IRAMArtifact artifact = (IRAMArtifact) artifactimpl;
		// On an update whose children are not loaded yet, getChildren() pulls them from the
		// manifest first, so the new artifact is merged with the existing children instead of
		// starting an empty list.
		if (super.getChildren() == null && getAsset().isUpdate()) {

			getChildren();
		}

		String label = artifactimpl.getLabel();
		String mimeType = artifactimpl.getMimeType();

		// myPath is this folder's path as seen by its children. The root gives "", a first-level
		// folder gives its name, and deeper folders give path + "/" + name; path "a" with name "b"
		// gives "a/b".
		String myPath = null;
		/* determine my path. The path cannot end in a "/" */
		if (getPath() == null) { // root folder
			myPath = ""; //$NON-NLS-1$
		} else if (getPath().equals("")) { //$NON-NLS-1$

			myPath = getName();
		} else { // nth level folder
			myPath = getPath()
			+ "/" + getName(); //$NON-NLS-1$
		}

		if (relativePath != null && !relativePath.equals("")) { //$NON-NLS-1$

			// The artifact belongs in a sub-folder, so find or create
			// that sub-folder and delegate to it

			String subFolderName = relativePath;
			String relPath = ""; //$NON-NLS-1$
			// Only the first segment is consumed here: "x/y/z" gives sub-folder "x" and rest
			// "y/z". Each recursive level strips one more segment.
			int index = relativePath.indexOf("/"); //$NON-NLS-1$
			if (index != -1) { // relativePath contains a .../...
				subFolderName = relativePath.substring(0, index);
				relPath = relativePath.substring(index + 1);
			}
			RAMFolderArtifact folder = null;
			Artifact[] children = super.getChildren();
			if (children != null) {
				for (Artifact kid : children) {
					if (subFolderName.equals(kid.getName())) {
						// Any child whose name matches a path segment is expected to be a
						// RAMFolderArtifact; a non-folder child with that name fails the cast.
						folder = (RAMFolderArtifact) kid;
						break;
					}
				}
			} else {
				children = new Artifact[] {};
			}

			// children is never null here
			if (folder == null) {
				Artifact[] tmp = children;
				children = new Artifact[tmp.length + 1];
				System.arraycopy(tmp, 0, children, 0, tmp.length);
				// When bound to an asset, the new sub-folder is also created in the manifest under
				// this folder's entry; otherwise it stays an unbound folder.
				if (getAsset() != null) {
					com.ibm.ram.defaultprofile.Artifact folderArtifact = getAsset()
							.getManifestBuilder().addArtifactFolder(
									getInternalArtifact(), subFolderName);
					folder = new RAMFolderArtifact(getAsset(), myPath,
							folderArtifact);
				} else {
					folder = new RAMFolderArtifact(myPath, subFolderName);
				}
				children[tmp.length] = folder;
			}

			// This goes through super.setChildren because this class's setChildren always throws.
			super.setChildren(children);
			folder.addArtifact(relPath, artifactimpl);
		} else {
			// Names are unique within a folder: if an artifact with the same
			// name already exists, it is removed from the manifest and
			// replaced by the new one.
			if (getAsset() != null) {

				artifact.setAsset(getAsset());

				// The manifest lookup takes the folder path with a leading slash, for example
				// "/a/b".
				String hack1028Path = "/" + myPath; //$NON-NLS-1$
				com.ibm.ram.defaultprofile.Artifact internalArtifact = getAsset()
				.getManifestBuilder().getArtifact(hack1028Path,
						artifactimpl.getName());

				// This is the artifact's own manifest entry, if it has one. Its label, format and
				// reference are used when the artifact sets none itself.
				com.ibm.ram.defaultprofile.Artifact storedArtifact = getInternalArtifact(artifact);

				if (label == null) {
					label = storedArtifact != null ? getAsset()
							.getManifestBuilder().getLabel(storedArtifact)
							: null;
				}

				if (mimeType == null) {
					mimeType = storedArtifact != null ? getAsset()
							.getManifestBuilder().getFormat(storedArtifact)
							: null;
				}

				Reference ref = storedArtifact != null ? storedArtifact
						.getReference() : null;

				// A different manifest entry with the same name already exists. Its label, format
				// and reference fill in whatever the new artifact lacks, and then the old entry is
				// removed so that names stay unique.
				if (internalArtifact != null
						&& !internalArtifact.equals(storedArtifact)) {
					// an artifact with this name is found in the manifest,
					// but is not the same as this RAM artifact;
					// the one found in the manifest is removed and a new
					// child added.

					if (label == null) {
						label = getAsset().getManifestBuilder().getLabel(
								internalArtifact);
					}

					if (mimeType == null) {
						mimeType = getAsset().getManifestBuilder().getFormat(
								internalArtifact);
					}

					if (ref == null) {
						ref = internalArtifact.getReference();
					}
					getAsset().getManifestBuilder().removeArtifact(
							internalArtifact);
					internalArtifact = null;
				}

				if (internalArtifact == null) {
					// Then this internal artifact does not already exist
					// in the manifest so we should add it
					com.ibm.ram.defaultprofile.Artifact newArtifact = null;

					String path;

					// The path is relative to the asset root, with no leading slash. For example,
					// folder path "a", folder name "b" and artifact "c.txt" give "a/b/c.txt". This
					// form is used for the delta and for the artifacts-to-remove list.
					if (getPath() == null) {
						path = artifactimpl.getName();
					} else if (UtilitiesCommon.isEmptyString(getPath())) {
						path = getName() + "/" + artifactimpl.getName(); //$NON-NLS-1$
					} else {
						path = getPath() + "/" + getName() + "/" + artifactimpl.getName(); //$NON-NLS-1$ //$NON-NLS-2$
					}

					// Folders are checked first, then URL artifacts; anything else is recorded as
					// a file entry.
					if (artifact instanceof FolderArtifact) {
						newArtifact = getAsset().getManifestBuilder()
								.addArtifactFolder(getInternalArtifact(),
										artifactimpl.getName());
						setInternalArtifact(artifact, newArtifact);
					} else if (artifact instanceof RAMURLArtifact) {
						newArtifact = getAsset().getManifestBuilder()
								.addArtifactUrl(getInternalArtifact(),
										artifactimpl.getName(),
										((RAMURLArtifact) artifact).getURL());
						setInternalArtifact(artifact, newArtifact);
					} else {

						// Local files are also registered in the asset's delta under the relative
						// path; an IOException is rethrown as a RAMRuntimeException.
						if (artifact instanceof LocalFileArtifact) {
							try {
								LocalFileArtifact localFileArtifact = (LocalFileArtifact) artifact;
								File localFile = localFileArtifact.getFile();
								// register the local file with the asset's delta
								getAsset().getDeltaAssetFileBuilder()
								.addFileToDelta(localFile, path);
							} catch (IOException e) {
								throw new RAMRuntimeException(e
										.getLocalizedMessage(), e);
							}
						}

						newArtifact = getAsset().getManifestBuilder()
						.addArtifact(getInternalArtifact(),
								artifactimpl.getName(), "",
								artifactimpl.getSize(),
								new Timestamp(artifactimpl
										.getCreationDate()));
						setInternalArtifact(artifact, newArtifact);

						if (mimeType != null) {
							getAsset().getManifestBuilder().setFormat(mimeType,
									newArtifact);
						}
					}

					// Adding again a path that was marked for removal cancels that removal.
					if (getAsset().getArtifactsToRemove().contains(path)) {
						getAsset().getArtifactsToRemove().remove(path);
					}

					if (label != null) {
						getAsset().getManifestBuilder().setLabel(label,
								newArtifact);
					}

					if (ref != null) {
						newArtifact.setReference(ref);
					}
				}
			}
			// Now add the artifact to this folder's children
			boolean replace = false;
			// Matching by name keeps names unique: a same-named child is overwritten in place,
			// otherwise the array grows by one.
			Artifact[] children = super.getChildren();
			if (children != null) {
				// See if the same artifact exists, if so override
				for (int i = 0; i < children.length; i++) {
					if (artifactimpl.getName().equals(children[i].getName())) {
						children[i] = artifactimpl;
						replace = true;
						break;
					}
				}
				if (!replace) {
					Artifact[] tmp = children;
					children = new Artifact[tmp.length + 1];
					System.arraycopy(tmp, 0, children, 0, tmp.length);
					children[tmp.length] = artifactimpl;
				}
			} else {
				children = new Artifact[1];
				children[0] = artifactimpl;
			}
			artifactimpl.setPath(myPath);
			super.setChildren(children);
		}
		// A folder being added brings its own children with it: each one is added again through
		// that folder, which records it in the manifest once the folder has an asset, and replaces
		// any same-named entry.
		if (artifact instanceof RAMFolderArtifact) {
			RAMFolderArtifact folderArtifact = (RAMFolderArtifact) artifact;
			Artifact[] children = folderArtifact.getChildren();
			for (int i = 0; i < children.length; i++) {
				folderArtifact.addArtifact(children[i]);
			}
		}

		// Any addition marks the asset dirty, but only when the folder is bound to an asset.
		if (getAsset() != null) {
			getAsset().setAssetDirty(true);
		}
	}

	/**
	 * Remove artifact at current path. The relative path of the artifact to
	 * remove must match the path of the model folder or any of its parents
	 * 
	 * @param artifact
	 *            the artifact to be removed
	 * @return true if a match was found
	 */
	public boolean removeArtifact(Artifact artifact) {
		String relPath = artifact.getPath();
		boolean ret = false;

		// This strips this folder's path prefix from the artifact's path. For example, folder path
		// "a", artifact path "a/b" and name "c" give "/b/" + "c", which stripFileDelims turns into
		// "b/c". With no folder path, only the name is used.
		if (getPath() != null && !getPath().equals("")) { //$NON-NLS-1$
			String path = getPath();
			if (!relPath.startsWith(path)) {
				return ret;
			}
			relPath = relPath.substring(path.length());
			if (relPath.length() > 0) {
				relPath += "/"; //$NON-NLS-1$
			}
		} else { // there is no path
			relPath = ""; //$NON-NLS-1$
		}

		relPath += artifact.getName();
		ret = removeArtifact(relPath);

		return ret;
	}

	/**
	 * Remove artifact at relative path. The relative path of the artifact to
	 * remove must match the path of the model folder or any of its parents
	 * 
	 * @param relativePath
	 *            the path to the artifact to remove
	 * @return true if a match was found
	 */
	public boolean removeArtifact(String relativePath) {
		// Leading and trailing slashes are dropped, so "/x/y/" becomes "x/y".
		relativePath = stripFileDelims(relativePath);
		int index = relativePath.indexOf("/"); //$NON-NLS-1$
		String name = relativePath;
		String remainingPath = null;
		boolean isMyChild = index == -1;
		boolean ret = false;

		if (!isMyChild) {
			name = relativePath.substring(0, index);
			remainingPath = relativePath.substring(index + 1);
		}

		Artifact[] children = getChildren();
		Artifact child = null;

		// The folder has to be bound to an asset here, because getAsset() is dereferenced.
		ManifestBuilder builder = getAsset().getManifestBuilder();
		for (int i = 0; i < children.length; i++) {
			child = children[i];
			if (name.equals(child.getName())) {
				if (isMyChild) {
					com.ibm.ram.defaultprofile.Artifact internalArtifact = getInternalArtifact((IRAMArtifact) child);
					if ("folder" //$NON-NLS-1$
							.equals(child.getType()) && child instanceof FolderArtifact) {
						FolderArtifact folderArtifact = (FolderArtifact) child;
						// For a folder, only its non-folder descendants are recorded for removal;
						// a file is recorded by its full path.
						this.markFolderChildrenForDeletion(folderArtifact);
					} else {
						getAsset().getArtifactsToRemove().add(getArtifactFullPath(child.getPath(), child.getName()));
					}
					builder.removeArtifact(internalArtifact);
					// removeIth copies every child except index i into the array that is one
					// shorter.
					Artifact[] newChildren = super.getChildren();
					newChildren = new Artifact[children.length - 1];
					AssetUtil.removeIth(children, newChildren, i);
					super.setChildren(newChildren);
					ret = true;
				} else {
					RAMFolderArtifact folder = (RAMFolderArtifact) child;
					ret = folder.removeArtifact(remainingPath);
				}

				break;
			}
		}
		// The asset is marked dirty only when something was actually removed.
		if (ret)
			getAsset().setAssetDirty(true);

		return ret;
	}

	private void markFolderChildrenForDeletion(FolderArtifact folderArtifact) {
		Artifact[] kids = folderArtifact.getChildren();
		for(int j = 0; j < kids.length; j++) {
			Artifact kid = kids[j];
			if("folder".equals(kid.getType()) && kid instanceof FolderArtifact) { //$NON-NLS-1$
				FolderArtifact childFolder = (FolderArtifact) kid;
				this.markFolderChildrenForDeletion(childFolder);
			}else{
				getAsset().getArtifactsToRemove().add(getArtifactFullPath(kid.getPath(), kid.getName()));
			}
		}

	}

	/**
	 * For example, "/" or "" gives the bare name, "/a/b" gives "a/b/name", and "a" gives "a/name".
	 */
	protected String getArtifactFullPath(String path, String artifactName) {
		if("/".equals(path) || UtilitiesCommon.isEmptyString(path)) //$NON-NLS-1$
			return artifactName;
		else if(path.charAt(0) == '/')
			return path.substring(1) + "/" + artifactName; //$NON-NLS-1$
		return path + "/" + artifactName; //$NON-NLS-1$
	}

	/**
	 * Get child for the path
	 * 
	 * @param path
	 *            the relative path to a child artifact
	 * @return the matching child or <code>null</code> if not found
	 */
	public Artifact getChild(String path) {
		Artifact ret = null;
		path = stripFileDelims(path);
		int index = path.indexOf("/"); //$NON-NLS-1$
		String name = path;
		String remainingPath = null;
		boolean isMyChild = index == -1;

		if (!isMyChild) {
			name = path.substring(0, index);
			remainingPath = path.substring(index + 1);
		}

		Artifact[] children = getChildren();

		Artifact child = null;

		// Returns null when no child matches. Every intermediate segment has to name a
		// RAMFolderArtifact.
		nextChild: for (int i = 0; i < children.length; i++) {
			child = children[i];
			if (name.equals(child.getName())) {
				if (isMyChild) {
					ret = child;
				} else {
					RAMFolderArtifact folder = (RAMFolderArtifact) child;
					ret = folder.getChild(remainingPath);
				}
				break nextChild;
			}
		}

		return ret;
	}

	private String stripFileDelims(String path) {
		if (path.startsWith("/")) { //$NON-NLS-1$
			path = path.substring(1);
		}

		if (path.endsWith("/")) { //$NON-NLS-1$
			path = path.substring(0, path.length() - 1);
		}

		return path;
	}

	/**
	 * @return The children of this folder; if they are not set yet, they are
	 *         loaded from the manifest first
	 */
	@Override
	public Artifact[] getChildren() {
		// Children are loaded from the manifest on first access and then stay cached in super.
		Artifact[] children = super.getChildren();
		if (children == null) {
			children = processSolutionChildren();
		}

		return children;
	}
	/**
	 * Loads children from model's manifest.
	 * @return the children loaded from the manifest, after they have been
	 * put into super (children).
	 */
	Artifact[] processSolutionChildren() {
		Artifact[] children = null;
		if (hasChildren()) {
			// The root lists the solution's top-level artifacts with path "". Cached file
			// artifacts are never shown as children.
			if (fSolution != null) { // must be at the root level
				List<Artifact> ret = new ArrayList<Artifact>();
				for (int i = 0; i < fSolution.getArtifact().size(); i++) {
					com.ibm.ram.defaultprofile.Artifact artifact = (com.ibm.ram.defaultprofile.Artifact) fSolution
					.getArtifact().get(i);
					if ("folder" //$NON-NLS-1$
							.equals(artifact.getType())) {
						ret.add(new RAMFolderArtifact(getAsset(), "", //$NON-NLS-1$
								artifact));
					} else if (ManifestBuilder.isURLArtifact(artifact)
							|| ManifestBuilder.isURLCacheArtifact(artifact)) {
						ret.add(new RAMURLArtifact(getAsset(), "", artifact)); //$NON-NLS-1$
					} else if (ManifestBuilder.isFileCacheArtifact(artifact)) {
						// cached file artifacts are skipped
					} else {
						ret.add(new RAMArtifact(getAsset(), "", artifact)); //$NON-NLS-1$
					}
				}
				children = (Artifact[]) ret
				.toArray(new Artifact[ret.size()]);
			} else {
				List<Artifact> ret = new ArrayList<Artifact>();
				String subPath = getPath();
				if (subPath == null) { // root folder
					subPath = ""; //$NON-NLS-1$
				} else if (subPath.equals("")) { //$NON-NLS-1$
					subPath = getName();
				} else { // nth level folder
					subPath = subPath + "/" + getName(); //$NON-NLS-1$
				}

				// The children's path is derived the same way as myPath in addArtifact.
				for (int i = 0; i < getInternalArtifact().getArtifact().size(); i++) {
					com.ibm.ram.defaultprofile.Artifact artifact = (com.ibm.ram.defaultprofile.Artifact) getInternalArtifact()
					.getArtifact().get(i);
					if ("folder".equals(artifact //$NON-NLS-1$
							.getType())) {
						ret.add(new RAMFolderArtifact(getAsset(), subPath,
								artifact));
					} else if (ManifestBuilder.isURLArtifact(artifact)
							|| ManifestBuilder.isURLCacheArtifact(artifact)) {
						ret.add(new RAMURLArtifact(getAsset(), subPath,
								artifact));
					} else if (ManifestBuilder.isFileCacheArtifact(artifact)) {
						// cached file artifacts are skipped
					} else {

						ret.add(new RAMArtifact(getAsset(), subPath, artifact));
					}
					children = (Artifact[]) ret.toArray(new Artifact[ret
					                                                 .size()]);
				}
			}
		} else {
			// An empty array, not null, is stored so that later calls do not reload from the
			// manifest.
			children = new Artifact[] {};
		}
		super.setChildren(children);
		return children;
	}

	/**
	 * Check if this folder has any children.
	 * @return true if has children, otherwise false.
	 */
	public boolean hasChildren() {
		// Once children are loaded, only the loaded list counts; the manifest is consulted only
		// before loading.
		boolean ret = false;
		if (super.getChildren() != null) {
			ret = super.getChildren().length > 0;
		} else if (fSolution != null && fSolution.getArtifact() != null
				&& fSolution.getArtifact().size() > 0) {
			ret = true;
		} else if (getInternalArtifact() != null
				&& getInternalArtifact().getArtifact() != null
				&& getInternalArtifact().getArtifact().size() > 0) {
			ret = true;
		}
		return ret;
	}

	/**
	 * Make this folder a root folder
	 * 
	 * @param asset
	 * @param internalSolution
	 * @param keepChildren
	 */
	void setAsRoot(RAMAsset asset, Solution internalSolution,
			boolean keepChildren) {
		// A non-null solution makes getPath() and getInternalArtifact() return null for this
		// folder.
		fAsset = asset;
		fSolution = internalSolution;
		setPath(null);
		if (!keepChildren) {
			// Existing children are added again so that they are recorded in the new asset's
			// manifest.
			synchChildren(super.getChildren());
		}
	}

	void setAsRoot(RAMAsset asset, Solution internalSolution) {
		setAsRoot(asset, internalSolution, false);
	}

	/**
	 * Recursively check children within each child and copy them to this folder
	 * 
	 * @param children
	 *            the children to check
	 */
	private void synchChildren(Artifact[] children) throws RAMRuntimeException {
		if (children != null) {
			for (int i = 0; i < children.length; i++) {
				Artifact artifact = children[i];
				addArtifact(artifact);
				if (children[i] instanceof RAMFolderArtifact) {
					RAMFolderArtifact folder = (RAMFolderArtifact) children[i];
					folder.synchChildren(folder.getChildren());
				}

			}
		}
	}

	/**
	 * Compute a 'flat' list of artifacts - that is all the artifacts that this
	 * folder 'contains' as one single list.
	 * 
	 * @return array of all artifacts, may not be null
	 */
	public Artifact[] computeArtifactsAsFlatList(IProgressMonitor monitor) {
		Artifact[] currentArtifacts = getChildren();
		List<Artifact> artifacts = new ArrayList();
		processArtifactChildren(currentArtifacts, artifacts, monitor);
		return artifacts.toArray(new Artifact[artifacts.size()]);
	}

	private void processArtifactChildren(Artifact[] currentArtifacts,
			List artifacts, IProgressMonitor monitor) {
		// An empty list still begins and completes one unit of work, so the parent monitor
		// advances.
		if (currentArtifacts.length == 0) {
			monitor.beginTask(MessageFormat.format(
					ClientMessages
					.getString("RAMFolderArtifact.COMPUTE_CHILDREN"), //$NON-NLS-1$
					getAsset().getName()), 1);
			monitor.worked(1);
		} else {

			monitor.beginTask(MessageFormat.format(
					ClientMessages
					.getString("RAMFolderArtifact.COMPUTE_CHILDREN"), //$NON-NLS-1$
					getAsset().getName()), currentArtifacts.length);

			// Cancelling stops the walk and leaves a partial list.
			for (int i = 0; !monitor.isCanceled()
			&& i < currentArtifacts.length; i++) {
				Artifact artifact = (Artifact) currentArtifacts[i];
				monitor.subTask(artifact.getName());
				if ("folder".equals(artifact //$NON-NLS-1$
						.getType())) {
					FolderArtifact child = (FolderArtifact) artifact;
					// Empty folders are listed themselves. A non-empty folder contributes only its
					// descendants and counts as one unit of the parent's work.
					if (artifact != null && child.getChildren().length > 0) {

						SubProgressMonitor subMonitor = new SubProgressMonitor(
								monitor, 1);
						processArtifactChildren(child.getChildren(), artifacts,
								subMonitor);
					} else {
						artifacts.add(currentArtifacts[i]);
						monitor.worked(1);
					}
				} else {
					artifacts.add(currentArtifacts[i]);
					monitor.worked(1);
				}
			}
		}
		monitor.done();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getPath() {
		// The root always reports a null path.
		if (fSolution != null) {
			return null;
		}

		if (super.getPath() == null) {
			// When unset, the path is computed from the manifest position; setPath then drops the
			// leading slash.
			String path = fArtifact.computePathInSolution("/");
			setPath(path);

		}

		return super.getPath();
	}

	/**
	 * Normalizes the path. In particular, remove beginning slash.
	 * 
	 * @param path
	 *            to refactor
	 */
	@Override
	public void setPath(String path) {
		// For example, "/a/b" is stored as "a/b"; null is kept as null.
		if (path != null && path.startsWith("/")) { //$NON-NLS-1$
			super.setPath(path.substring(1));
		} else {
			super.setPath(path);
		}
	}

	// Internal Model methods

	/**
	 * Return the Artifact class of the XML Model.
	 * 
	 * @return a Artifact
	 * @throws RAMRuntimeException
	 */
	com.ibm.ram.defaultprofile.Artifact getInternalArtifact()
	throws RAMRuntimeException {
		// The root has no internal artifact, only a solution.
		if (fSolution != null) {
			return null;
		}
		return fArtifact;
	}

	/**
	 * Return the Solution class of the XML Model
	 * 
	 * @return the Solution
	 * @throws RAMRuntimeException
	 */
	Solution getInternalSolution() throws RAMRuntimeException {
		return fSolution;
	}

	/**
	 * Return the asset associated with this artifact
	 * 
	 * @return asset or null
	 */
	public RAMAsset getAsset() {
		return fAsset;
	}

	/**
	 * @param asset
	 *            the asset associated to this artifact
	 */
	public void setAsset(RAMAsset asset) {
		this.fAsset = asset;
	}

	/**
	 * Set the internal Artifact
	 * 
	 * @param artifact
	 */
	void setInternalArtifact(com.ibm.ram.defaultprofile.Artifact artifact) {
		this.fArtifact = artifact;
	}

	public String getName() {
		// When bound to a manifest artifact, the name lives in the manifest model, and setName
		// writes to both.
		if (fArtifact == null) {
			return super.getName();
		} else {
			return fArtifact.getName();
		}
	}

	public void setName(String name) {
		if (fArtifact != null) {
			fArtifact.setName(name);
		}
		super.setName(name);
	}

	public long getCreationDate() {
		if (fArtifactDetail == null) {
			fecthArtifactDetail();
		}

		// -1 is returned when no artifact detail is available.
		long time = -1;
		if (fArtifactDetail != null) {
			time = fArtifactDetail.getCreationDate().getTime();
		}

		return time;
	}

	public long getSize() {
		if (fArtifactDetail == null) {
			fecthArtifactDetail();
		}

		long size = -1;
		if (fArtifactDetail != null) {
			size = fArtifactDetail.getSize();
		}

		return size;
	}
	
	private void fecthArtifactDetail() {
	}

	/**
	 * Returns null for any other IRAMArtifact type.
	 */
	static com.ibm.ram.defaultprofile.Artifact getInternalArtifact(
			IRAMArtifact artifact) {
		if (artifact instanceof RAMArtifact) {
			return ((RAMArtifact) artifact).getInternalArtifact();
		} else if (artifact instanceof RAMURLArtifact) {
			return ((RAMURLArtifact) artifact).getInternalArtifact();
		} else if (artifact instanceof RAMFolderArtifact) {
			return ((RAMFolderArtifact) artifact).getInternalArtifact();
		}
		return null;
	}

	static void setInternalArtifact(IRAMArtifact iArtifact,
			com.ibm.ram.defaultprofile.Artifact artifact) {
		if (iArtifact instanceof RAMArtifact) {
			((RAMArtifact) iArtifact).setInternalArtifact(artifact);
		} else if (iArtifact instanceof RAMURLArtifact) {
			((RAMURLArtifact) iArtifact).setInternalArtifact(artifact);
		} else if (iArtifact instanceof RAMFolderArtifact) {
			((RAMFolderArtifact) iArtifact).setInternalArtifact(artifact);
		}
	}

	/**
	 * Callers cannot replace the children; internal code uses super.setChildren.
	 */
	@Override
	public void setChildren(Artifact[] children) {
		throw new RAMRuntimeException(ClientMessages
				.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}

	public String getLabel() {
		// When bound to an asset, the label is read from and written to the manifest.
		if(fAsset != null) {
			return getAsset().getManifestBuilder().getLabel(fArtifact);
		} else {
			return super.getLabel();
		}
	}

	public ArtifactReference getReference() {
		// Created once and then reused.
		if (fArtifactReference == null) {
			 fArtifactReference = new RAMArtifactReference(this);
		}
		return fArtifactReference;
	}

	public void setCreationDate(long creationDate) {
		throw new RAMRuntimeException(ClientMessages
				.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}

	public void setLabel(String label) {
		if(this.fAsset != null) {
			getAsset().getManifestBuilder().setLabel(label, fArtifact);
		} else {
			super.setLabel(label);
		}
	}

	public void setReference(ArtifactReference reference) {
		throw new RAMRuntimeException(ClientMessages
				.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}

	public void setSize(long size) {
		throw new RAMRuntimeException(ClientMessages
				.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}

	public void setType(String type) {
		throw new RAMRuntimeException(ClientMessages
				.getString("RAMArtifact.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}
}
