package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean RelationshipType of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class RelationshipType implements java.io.Serializable {
	private String displayName;
	private String name;
	/**
	 * This is a primitive boolean, so it reads false until it is set.
	 */
	private boolean preferredEnd;
	/**
	 * Kept apart from name, matching the separate preferred and reverse names passed to
	 * createAssetRelationType.
	 */
	private String reverseName;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isPreferredEnd() {
		return preferredEnd;
	}

	public void setPreferredEnd(boolean preferredEnd) {
		this.preferredEnd = preferredEnd;
	}

	public String getReverseName() {
		return reverseName;
	}

	public void setReverseName(String reverseName) {
		this.reverseName = reverseName;
	}
}
