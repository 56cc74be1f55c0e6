package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.Artifact;

/**
 * An artifact found by a search: the common artifact fields plus the server's classification of
 * the artifact content (genre and primary type).
 */
public class ArtifactInformationSO extends Artifact {

	/**
	 * Genre and primary type are the server's classification of the artifact content; both stay
	 * null until set.
	 */
	private String genre;
	private String primaryType;

	/** @return the genre */
	public String getGenre() {
		return genre;
	}

	/** @param genre the genre */
	public void setGenre(String genre) {
		this.genre = genre;
	}

	/** @return the primary type */
	public String getPrimaryType() {
		return primaryType;
	}

	/** @param primaryType the primary type */
	public void setPrimaryType(String primaryType) {
		this.primaryType = primaryType;
	}
}
