package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean FolderArtifact of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class FolderArtifact extends Artifact {
	/**
	 * Children are typed as Artifact, so a folder may hold further FolderArtifact entries.
	 */
	private Artifact[] children;

	public Artifact[] getChildren() {
		return children;
	}

	public void setChildren(Artifact[] children) {
		this.children = children;
	}
}
