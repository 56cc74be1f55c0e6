/*
 * Turns a local directory into a folder artifact whose children are built lazily from the files on
 * disk. When the folder belongs to an asset with a manifest solution or artifact, each disk entry
 * is matched by name against that model so it gets its solution path and link; unmatched entries
 * become standalone artifacts. Directories become nested folder artifacts that repeat this on
 * their own first access.
 */
package com.ibm.ram.client;

import com.ibm.ram.defaultprofile.Artifact;

import java.io.File;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

public class LocalFolderArtifact extends RAMFolderArtifact {

	protected File fLocalFolder;

	/**
	 * @param file
	 */
	public LocalFolderArtifact(File file) {
		// Standalone folder with an empty path, named after the directory, so the file must not be
		// null.
		super("", file.getName()); //$NON-NLS-1$
		fLocalFolder = file;
	}
	
	/**
	 * @param file
	 * @param asset
	 * @param path
	 * @param internalArtifact
	 */
	LocalFolderArtifact(File file, RAMAsset asset, String path, Artifact internalArtifact) {
		super(asset, path, internalArtifact);
		fLocalFolder = file;
	}

	/**
	 * Returns the artifact in the folder.
	 * 
	 * @return the artifact in the folder.
	 */
	public com.ibm.ram.common.data.Artifact[] getChildren() {
        // Loads disk entries only while none are held, so an empty directory is rescanned on each
        // call.
        if (!super.hasChildren()) {
            processNativeChildren();
        }
		return super.getChildren();
	}
	
	void processNativeChildren() {
		File[] nativeChildren = getFolder().listFiles();
		// listFiles returns null when the path is not a readable directory, which leaves the
		// folder empty.
		if (nativeChildren == null) {
			return;
		}
		for (int i = 0; i < nativeChildren.length; i++) {
			if (nativeChildren[i].isDirectory()) {
				LocalFolderArtifact localFolderArtifact = null;
				// The solution's artifacts take precedence over the internal artifact's, and the
				// first name match wins.
				if (getAsset() != null && (getInternalSolution() != null || getInternalArtifact() != null)) {
					EList artifacts = getInternalSolution() != null ? getInternalSolution().getArtifact() : getInternalArtifact().getArtifact();
					for (Iterator iterator = artifacts.iterator(); iterator.hasNext();) {
						Artifact childArtifact = (Artifact) iterator.next();
						if (childArtifact.getName().equals(nativeChildren[i].getName())) {
							String path = childArtifact.computePathInSolution("/"); //$NON-NLS-1$
							localFolderArtifact = new LocalFolderArtifact(nativeChildren[i], getAsset(), path, childArtifact);
							break;
						}
					}
				}
				if (localFolderArtifact == null) {
					localFolderArtifact = new LocalFolderArtifact(nativeChildren[i]);
				}
				addArtifact(localFolderArtifact);
			} else {
				LocalFileArtifact localFileArtifact = null;
				if (getAsset() != null && (getInternalSolution() != null || getInternalArtifact() != null)) {
					EList artifacts = getInternalSolution() != null ? getInternalSolution().getArtifact() : getInternalArtifact().getArtifact();
					for (Iterator iterator = artifacts.iterator(); iterator.hasNext();) {
						Artifact childArtifact = (Artifact) iterator.next();
						if (childArtifact.getName().equals(nativeChildren[i].getName())) {
							String path = childArtifact.computePathInSolution("/"); //$NON-NLS-1$
							localFileArtifact = new LocalFileArtifact(nativeChildren[i], getAsset(), path, childArtifact);
							break;
						}
					}
				}
				if (localFileArtifact == null) {
					localFileArtifact = new LocalFileArtifact(nativeChildren[i]);
				}
				addArtifact(localFileArtifact);
			}
		}
	}

	public boolean hasChildren() {
		boolean ret = false;
		if (super.hasChildren()){
			ret = true;
		} else {
			// Checks the disk without loading children, so a fresh folder reports true before
			// getChildren fills it.
			if (getFolder() != null && getFolder().isDirectory() && getFolder().listFiles() != null && getFolder().listFiles().length > 0) {
				ret = true;
			}
		}
		return ret;
	}

	public File getFolder() {
		return fLocalFolder;
	}

}
