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
}
