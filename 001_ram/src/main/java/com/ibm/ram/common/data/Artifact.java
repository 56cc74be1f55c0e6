package com.ibm.ram.common.data;

/**
 * An artifact of an asset: a file, a folder or a URL.
 */
public class Artifact implements java.io.Serializable {

	/**
	 * Setters store values as given, without checks or conversion.
	 */
	private String name;
	private String path;
	private String label;
	private String mimeType;
	private long size;
	private long creationDate;
	private String type;
	/**
	 * ArtifactReference is Serializable, so an Artifact serializes together with its reference.
	 */
	private ArtifactReference reference;
	/**
	 * checksum, size and creationDate are primitives and read 0 until set.
	 */
	private int checksum;

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @param name the name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return the path */
	public String getPath() {
		return path;
	}

	/** @param path the path */
	public void setPath(String path) {
		this.path = path;
	}

	/** @return the label */
	public String getLabel() {
		return label;
	}

	/** @param label the label */
	public void setLabel(String label) {
		this.label = label;
	}

	/** @return the mime type */
	public String getMimeType() {
		return mimeType;
	}

	/** @param mimeType the mime type */
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	/** @return the size */
	public long getSize() {
		return size;
	}

	/** @param size the size */
	public void setSize(long size) {
		this.size = size;
	}

	/** @return the creation date */
	public long getCreationDate() {
		return creationDate;
	}

	/** @param creationDate the creation date */
	public void setCreationDate(long creationDate) {
		this.creationDate = creationDate;
	}

	/** @return the type */
	public String getType() {
		return type;
	}

	/** @param type the type */
	public void setType(String type) {
		this.type = type;
	}

	/** @return the reference */
	public ArtifactReference getReference() {
		return reference;
	}

	/** @param reference the reference */
	public void setReference(ArtifactReference reference) {
		this.reference = reference;
	}

	/** @return the checksum */
	public int getChecksum() {
		return checksum;
	}

	/** @param checksum the checksum */
	public void setChecksum(int checksum) {
		this.checksum = checksum;
	}
}
