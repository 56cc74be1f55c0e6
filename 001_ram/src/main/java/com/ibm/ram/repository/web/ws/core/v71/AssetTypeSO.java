package com.ibm.ram.repository.web.ws.core.v71;

/**
 * Bean AssetTypeSO of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class AssetTypeSO extends AssetType {
	/**
	 * The underscore is needed because private is a Java keyword; the accessors follow it as
	 * is_private and set_private.
	 */
	private boolean _private;
	private AssetTypeCommunityRelationshipSO[] communityRelationships;
	private String configuration;
	private boolean restricted;

	public boolean is_private() {
		return _private;
	}

	public void set_private(boolean _private) {
		this._private = _private;
	}

	public AssetTypeCommunityRelationshipSO[] getCommunityRelationships() {
		return communityRelationships;
	}

	/**
	 * Stores the caller's array, not a copy, so later changes to its elements show through
	 * getCommunityRelationships.
	 */
	public void setCommunityRelationships(AssetTypeCommunityRelationshipSO[] communityRelationships) {
		this.communityRelationships = communityRelationships;
	}

	public String getConfiguration() {
		return configuration;
	}

	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}

	public boolean isRestricted() {
		return restricted;
	}

	public void setRestricted(boolean restricted) {
		this.restricted = restricted;
	}
}
