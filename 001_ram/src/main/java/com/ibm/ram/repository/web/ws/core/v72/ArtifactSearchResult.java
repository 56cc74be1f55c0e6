package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean ArtifactSearchResult of the RAM1 web service, mapped under its simple name. Each property
 * has a getter (is for boolean) and a setter.
 */
public class ArtifactSearchResult implements java.io.Serializable {
	private ArtifactInformationSO artifact;
	/**
	 * The setter keeps the caller's array, and null stays distinct from empty.
	 */
	private String[] matches;

	public ArtifactInformationSO getArtifact() {
		return artifact;
	}

	public void setArtifact(ArtifactInformationSO artifact) {
		this.artifact = artifact;
	}

	public String[] getMatches() {
		return matches;
	}

	public void setMatches(String[] matches) {
		this.matches = matches;
	}
}
