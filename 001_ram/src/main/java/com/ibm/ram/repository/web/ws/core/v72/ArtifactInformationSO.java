/*
 * Holds one artifact's summary as nine independent properties with plain accessors. It shares
 * seven property names with Artifact, adds genre and primaryType, and has no checksum. The two
 * classes are unrelated types, so nothing copies values between them.
 */
package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean ArtifactInformationSO of the RAM1 web service, mapped under its simple name. Each property
 * has a getter (is for boolean) and a setter.
 */
public class ArtifactInformationSO implements java.io.Serializable {
	private long creationDate;
	/**
	 * genre, primaryType and type are three separate strings. Setting one never changes another,
	 * and no value list is checked here.
	 */
	private String genre;
	private String label;
	private String name;
	private String path;
	private String primaryType;
	/**
	 * Stored and returned as the same ArtifactReference instance from this package.
	 */
	private ArtifactReference reference;
	/**
	 * size and creationDate are longs that read as zero until set.
	 */
	private long size;
	private String type;

	public long getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(long creationDate) {
		this.creationDate = creationDate;
	}

	public String getGenre() {
		return genre;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPrimaryType() {
		return primaryType;
	}

	public void setPrimaryType(String primaryType) {
		this.primaryType = primaryType;
	}

	public ArtifactReference getReference() {
		return reference;
	}

	public void setReference(ArtifactReference reference) {
		this.reference = reference;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
