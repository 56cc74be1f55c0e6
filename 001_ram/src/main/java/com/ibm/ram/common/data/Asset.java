package com.ibm.ram.common.data;

/**
 * An asset with its details, artifacts, relationships and classification.
 */
public class Asset extends AssetInformation {

	/**
	 * This adds the details to AssetInformation. Setters store values as given, without checks.
	 */
	private String description;
	private AssetType assetType;
	private CommunityInformation community;
	/**
	 * Array fields are stored and returned without copying, so a caller that changes the array
	 * changes this asset. Null is kept as null, not turned into an empty array.
	 */
	private UserInformation[] owners;
	private FolderArtifact artifactsRoot;
	private AssetAttribute[] assetAttributes;
	private Relationship[] relationships;
	private CategorySchema[] categorySchemas;
	private State state;
	private AssetTag[] tags;
	private AssetRatings ratings;
	private Forum[] forums;
	/**
	 * The client subclass RAMPersonTime can be stored here, since it extends PersonTime.
	 */
	private PersonTime usageTime;
	private PersonTime creationTime;

	/** @return the description */
	public String getDescription() {
		return description;
	}

	/** @param description the description */
	public void setDescription(String description) {
		this.description = description;
	}

	/** @return the asset type */
	public AssetType getAssetType() {
		return assetType;
	}

	/** @param assetType the asset type */
	public void setAssetType(AssetType assetType) {
		this.assetType = assetType;
	}

	/** @return the community */
	public CommunityInformation getCommunity() {
		return community;
	}

	/** @param community the community */
	public void setCommunity(CommunityInformation community) {
		this.community = community;
	}

	/** @return the owners */
	public UserInformation[] getOwners() {
		return owners;
	}

	/** @param owners the owners */
	public void setOwners(UserInformation[] owners) {
		this.owners = owners;
	}

	/** @return the artifacts root */
	public FolderArtifact getArtifactsRoot() {
		return artifactsRoot;
	}

	/** @param artifactsRoot the artifacts root */
	public void setArtifactsRoot(FolderArtifact artifactsRoot) {
		this.artifactsRoot = artifactsRoot;
	}

	/** @return the asset attributes */
	public AssetAttribute[] getAssetAttributes() {
		return assetAttributes;
	}

	/** @param assetAttributes the asset attributes */
	public void setAssetAttributes(AssetAttribute[] assetAttributes) {
		this.assetAttributes = assetAttributes;
	}

	/** @return the relationships */
	public Relationship[] getRelationships() {
		return relationships;
	}

	/** @param relationships the relationships */
	public void setRelationships(Relationship[] relationships) {
		this.relationships = relationships;
	}

	/** @return the category schemas */
	public CategorySchema[] getCategorySchemas() {
		return categorySchemas;
	}

	/** @param categorySchemas the category schemas */
	public void setCategorySchemas(CategorySchema[] categorySchemas) {
		this.categorySchemas = categorySchemas;
	}

	/** @return the state */
	public State getState() {
		return state;
	}

	/** @param state the state */
	public void setState(State state) {
		this.state = state;
	}

	/** @return the tags */
	public AssetTag[] getTags() {
		return tags;
	}

	/** @param tags the tags */
	public void setTags(AssetTag[] tags) {
		this.tags = tags;
	}

	/** @return the ratings */
	public AssetRatings getRatings() {
		return ratings;
	}

	/** @param ratings the ratings */
	public void setRatings(AssetRatings ratings) {
		this.ratings = ratings;
	}

	/** @return the forums */
	public Forum[] getForums() {
		return forums;
	}

	/** @param forums the forums */
	public void setForums(Forum[] forums) {
		this.forums = forums;
	}

	/** @return the usage time */
	public PersonTime getUsageTime() {
		return usageTime;
	}

	/** @param usageTime the usage time */
	public void setUsageTime(PersonTime usageTime) {
		this.usageTime = usageTime;
	}

	/** @return the creation time */
	public PersonTime getCreationTime() {
		return creationTime;
	}

	/** @param creationTime the creation time */
	public void setCreationTime(PersonTime creationTime) {
		this.creationTime = creationTime;
	}
}
