package com.ibm.ram.common.data;

/**
 * A folder artifact holding child artifacts.
 */
public class FolderArtifact extends Artifact {

	private Artifact[] children;

	/** @return the children */
	public Artifact[] getChildren() {
		return children;
	}

	/** @param children the children */
	public void setChildren(Artifact[] children) {
		this.children = children;
	}

	/** @return the type, "folder" unless another type was set */
	public String getType() {
		// A null type falls back to "folder", so this never returns null. Any other type that was
		// set is returned as it is.
		return super.getType() != null ? super.getType() : "folder"; //$NON-NLS-1$
	}
}
