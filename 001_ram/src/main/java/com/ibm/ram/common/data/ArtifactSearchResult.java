package com.ibm.ram.common.data;

/**
 * An artifact matching a search, with the matching text.
 */
public class ArtifactSearchResult implements java.io.Serializable {

	private Artifact artifact;
	private String[] matches;

	/** @return the artifact */
	public Artifact getArtifact() {
		return artifact;
	}

	/** @param artifact the artifact */
	public void setArtifact(Artifact artifact) {
		this.artifact = artifact;
	}

	/** @return the matches */
	public String[] getMatches() {
		// The array is returned and stored without copying, so changes made through it show in
		// this result.
		return matches;
	}

	/** @param matches the matches */
	public void setMatches(String[] matches) {
		this.matches = matches;
	}
}
