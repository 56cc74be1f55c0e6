package com.ibm.ram.common.data;

/**
 * A reference held by an artifact, such as the URL of a URL artifact.
 */
public class ArtifactReference implements java.io.Serializable {

	/**
	 * RAMArtifactReference overrides the kind and value accessors, so for it these fields may not
	 * hold the current values.
	 */
	private String description;
	private String kind;
	private String value;

	/** @return the description */
	public String getDescription() {
		return description;
	}

	/** @param description the description */
	public void setDescription(String description) {
		this.description = description;
	}

	/** @return the kind */
	public String getKind() {
		return kind;
	}

	/** @param kind the kind */
	public void setKind(String kind) {
		this.kind = kind;
	}

	/** @return the value */
	public String getValue() {
		return value;
	}

	/** @param value the value */
	public void setValue(String value) {
		this.value = value;
	}
}
