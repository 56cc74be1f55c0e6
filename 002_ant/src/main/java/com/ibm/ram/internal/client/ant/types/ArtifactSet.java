package com.ibm.ram.internal.client.ant.types;

import org.apache.tools.ant.types.FileSet;

/**
 * A file set whose files become artifacts of an asset, under the folder given by path.
 */
public class ArtifactSet extends FileSet {

	private String path;

	/**
	 * @return the folder in the asset's artifacts that receives the files; null for the root
	 */
	public String getPath() {
		// A reference takes its path from the referenced set and ignores its own.
		if (isReference()) {
			return ((ArtifactSet) getCheckedRef(ArtifactSet.class, ArtifactSet.class.getName())).getPath();
		}
		return path;
	}

	/**
	 * @param path the folder in the asset's artifacts that receives the files
	 */
	public void setPath(String path) {
		if (isReference()) {
			// An element with a refid may carry no attributes of its own.
			throw tooManyAttributes();
		}
		this.path = path;
	}
}
