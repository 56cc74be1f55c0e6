/*
 * Defines an asset type by id, name, URI, description, configuration, restricted and private flags
 * and a collision count. It also holds the AssetTypeCommunityRelationshipSO entries that tie the
 * type to communities. AssetSO refers to one as its assetType. All state is held as passed in, and
 * the relationship array is shared rather than copied.
 */
package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Bean AssetTypeSO of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class AssetTypeSO implements java.io.Serializable {
	/**
	 * Named with a leading underscore because private is a Java keyword, which also makes its
	 * accessors is_private and set_private rather than isPrivate.
	 */
	private boolean _private;
	private int collisionCount;
	/**
	 * May be null or empty, and the assetTypeID of each entry is not checked against this bean's
	 * id.
	 */
	private AssetTypeCommunityRelationshipSO[] communityRelationships;
	private String configuration;
	private String description;
	private int id;
	private String name;
	private boolean restricted;
	private String URI;

	public boolean is_private() {
		return _private;
	}

	public void set_private(boolean _private) {
		this._private = _private;
	}

	public int getCollisionCount() {
		return collisionCount;
	}

	public void setCollisionCount(int collisionCount) {
		this.collisionCount = collisionCount;
	}

	public AssetTypeCommunityRelationshipSO[] getCommunityRelationships() {
		return communityRelationships;
	}

	public void setCommunityRelationships(AssetTypeCommunityRelationshipSO[] communityRelationships) {
		this.communityRelationships = communityRelationships;
	}

	public String getConfiguration() {
		return configuration;
	}

	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isRestricted() {
		return restricted;
	}

	public void setRestricted(boolean restricted) {
		this.restricted = restricted;
	}

	public String getURI() {
		return URI;
	}

	public void setURI(String URI) {
		this.URI = URI;
	}
}
