/*
 * Holds the full record of one asset. It joins the summary fields also found in AssetInformation
 * with detail the summary lacks: description, manifest, expiration time, owners, artifacts,
 * forums, events, tags, ratings, metrics, permission, policy results and the asset's type. Nested
 * beans branch out from here. For instance, ratings leads to AssetRatings, which pairs
 * AssetFeedback entries with one AssetRating, and assetType leads to AssetTypeSO with its
 * community relationships. Every getter returns the stored reference, so arrays and nested objects
 * are shared rather than copied, and any field left unset reads as null, 0 or 0.0.
 */
package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Bean AssetSO of the RAM1 web service, mapped under its simple name. Each property has a getter
 * (is for boolean) and a setter.
 */
public class AssetSO implements java.io.Serializable {
	/**
	 * Array properties such as artifacts, assetVersions, events, forums, owners, policyResults and
	 * tags may each be null, and null stays distinct from an empty array because no setter
	 * replaces one with the other.
	 */
	private Artifact[] artifacts;
	private AssetTypeSO assetType;
	/**
	 * Versions are listed as AssetInformation summaries, which have no artifacts, forums or
	 * ratings fields.
	 */
	private AssetInformation[] assetVersions;
	/**
	 * averageRating is kept apart from ratings; setting either leaves the other unchanged, so the
	 * two can disagree.
	 */
	private double averageRating;
	/**
	 * community and communityName are independent: setting the object does not update the name
	 * string.
	 */
	private CommunityInformation community;
	private String communityName;
	private String description;
	private AssetEventSO[] events;
	/**
	 * A long that defaults to 0 when never set, which reads the same as an explicit 0.
	 */
	private long expirationTime;
	private Forum[] forums;
	/**
	 * GUID and version sit beside identification, which holds its own GUID and version; nothing
	 * here keeps the pairs equal.
	 */
	private String GUID;
	private AssetIdentification identification;
	private long lastModified;
	private AssetIdentification mainAsset;
	private int managementStyle;
	private String manifest;
	private AssetMetricsSO metrics;
	private String name;
	private UserInformation[] owners;
	private AssetIdentification pendingAsset;
	private AssetPermissionSO permission;
	private PolicyResultSO[] policyResults;
	private AssetRatings ratings;
	private String shortDescription;
	/**
	 * state, stateID and stateName are three separate fields with no link between them, so a
	 * change to one must be matched in the others to keep them in step.
	 */
	private State state;
	private int stateID;
	private String stateName;
	/**
	 * Both submission fields use AssetInformation rather than AssetIdentification, so they carry
	 * name, state and rating as well as identity.
	 */
	private AssetInformation submissionAsset;
	private AssetInformation submissionPendingAsset;
	private AssetTag[] tags;
	private String typeName;
	private String version;

	public Artifact[] getArtifacts() {
		return artifacts;
	}

	public void setArtifacts(Artifact[] artifacts) {
		this.artifacts = artifacts;
	}

	public AssetTypeSO getAssetType() {
		return assetType;
	}

	public void setAssetType(AssetTypeSO assetType) {
		this.assetType = assetType;
	}

	public AssetInformation[] getAssetVersions() {
		return assetVersions;
	}

	public void setAssetVersions(AssetInformation[] assetVersions) {
		this.assetVersions = assetVersions;
	}

	public double getAverageRating() {
		return averageRating;
	}

	public void setAverageRating(double averageRating) {
		this.averageRating = averageRating;
	}

	public CommunityInformation getCommunity() {
		return community;
	}

	public void setCommunity(CommunityInformation community) {
		this.community = community;
	}

	public String getCommunityName() {
		return communityName;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public AssetEventSO[] getEvents() {
		return events;
	}

	public void setEvents(AssetEventSO[] events) {
		this.events = events;
	}

	public long getExpirationTime() {
		return expirationTime;
	}

	public void setExpirationTime(long expirationTime) {
		this.expirationTime = expirationTime;
	}

	public Forum[] getForums() {
		return forums;
	}

	public void setForums(Forum[] forums) {
		this.forums = forums;
	}

	public String getGUID() {
		return GUID;
	}

	public void setGUID(String GUID) {
		this.GUID = GUID;
	}

	public AssetIdentification getIdentification() {
		return identification;
	}

	public void setIdentification(AssetIdentification identification) {
		this.identification = identification;
	}

	public long getLastModified() {
		return lastModified;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	public AssetIdentification getMainAsset() {
		return mainAsset;
	}

	public void setMainAsset(AssetIdentification mainAsset) {
		this.mainAsset = mainAsset;
	}

	public int getManagementStyle() {
		return managementStyle;
	}

	public void setManagementStyle(int managementStyle) {
		this.managementStyle = managementStyle;
	}

	public String getManifest() {
		return manifest;
	}

	public void setManifest(String manifest) {
		this.manifest = manifest;
	}

	public AssetMetricsSO getMetrics() {
		return metrics;
	}

	public void setMetrics(AssetMetricsSO metrics) {
		this.metrics = metrics;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public UserInformation[] getOwners() {
		return owners;
	}

	public void setOwners(UserInformation[] owners) {
		this.owners = owners;
	}

	public AssetIdentification getPendingAsset() {
		return pendingAsset;
	}

	public void setPendingAsset(AssetIdentification pendingAsset) {
		this.pendingAsset = pendingAsset;
	}

	public AssetPermissionSO getPermission() {
		return permission;
	}

	public void setPermission(AssetPermissionSO permission) {
		this.permission = permission;
	}

	public PolicyResultSO[] getPolicyResults() {
		return policyResults;
	}

	public void setPolicyResults(PolicyResultSO[] policyResults) {
		this.policyResults = policyResults;
	}

	public AssetRatings getRatings() {
		return ratings;
	}

	public void setRatings(AssetRatings ratings) {
		this.ratings = ratings;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	public int getStateID() {
		return stateID;
	}

	public void setStateID(int stateID) {
		this.stateID = stateID;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public AssetInformation getSubmissionAsset() {
		return submissionAsset;
	}

	public void setSubmissionAsset(AssetInformation submissionAsset) {
		this.submissionAsset = submissionAsset;
	}

	public AssetInformation getSubmissionPendingAsset() {
		return submissionPendingAsset;
	}

	public void setSubmissionPendingAsset(AssetInformation submissionPendingAsset) {
		this.submissionPendingAsset = submissionPendingAsset;
	}

	public AssetTag[] getTags() {
		return tags;
	}

	public void setTags(AssetTag[] tags) {
		this.tags = tags;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
