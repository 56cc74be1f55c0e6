package com.ibm.ram.common.util;

import com.ibm.ram.defaultprofile.Artifact;

import java.io.InputStream;

/**
 * Opens the content of the artifacts of one asset version, so that validation can look into them.
 */
public interface ArtifactAccessor {

	/**
	 * @param artifact an artifact of the manifest
	 * @return its content, or <code>null</code> for folders and artifacts without content
	 */
	InputStream getArtifactContent(Artifact artifact);
}
