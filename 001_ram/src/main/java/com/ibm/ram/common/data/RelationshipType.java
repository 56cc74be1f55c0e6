package com.ibm.ram.common.data;

/**
 * A type of relationship between assets.
 */
public class RelationshipType implements java.io.Serializable {

	private String name;
	private String displayName;
	/**
	 * reverseName is stored apart from reverseType and is not kept in step with
	 * reverseType.getName().
	 */
	private String reverseName;
	private boolean preferredEnd;
	/**
	 * Setting this does not set the back link on the other type. Pairing two types needs
	 * setReverseType called on both.
	 */
	private RelationshipType reverseType;

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @param name the name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return the display name */
	public String getDisplayName() {
		return displayName;
	}

	/** @param displayName the display name */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/** @return the reverse name */
	public String getReverseName() {
		return reverseName;
	}

	/** @param reverseName the reverse name */
	public void setReverseName(String reverseName) {
		this.reverseName = reverseName;
	}

	/** @return the preferred end */
	public boolean isPreferredEnd() {
		return preferredEnd;
	}

	/** @param preferredEnd the preferred end */
	public void setPreferredEnd(boolean preferredEnd) {
		this.preferredEnd = preferredEnd;
	}

	/** @return the reverse type */
	public RelationshipType getReverseType() {
		return reverseType;
	}

	/** @param reverseType the reverse type */
	public void setReverseType(RelationshipType reverseType) {
		this.reverseType = reverseType;
	}
}
