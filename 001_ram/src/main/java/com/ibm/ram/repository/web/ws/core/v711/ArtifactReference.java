package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Bean ArtifactReference of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class ArtifactReference implements java.io.Serializable {
	/**
	 * All three properties stay null until set. The bean does no checking, so null and empty
	 * strings pass through unchanged.
	 */
	private String description;
	private String kind;
	private String value;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
