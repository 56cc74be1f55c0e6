package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetInformation;

/**
 * A full asset as the web service returns it: the summary fields of {@link AssetInformation}
 * plus the manifest (the XML text of manifest.rmd), the artifacts, the type, community, owners,
 * ratings, forums, tags and the optional parts asked for (versions, events, metrics,
 * permissions, policy results).
 */
public class AssetSO extends Asset {

	/**
	 * The manifest is kept as XML text and is not parsed here; nothing in this class keeps it in
	 * step with the other fields.
	 */
	private String manifest;
	private Artifact[] artifacts;
	/**
	 * Versions, events, metrics, permission and policy results are optional and stay null when
	 * they were not asked for.
	 */
	private AssetInformation[] assetVersions;
	private AssetEventSO[] events;
	/**
	 * Expiration time as a long, 0 until set.
	 */
	private long expirationTime;
	private AssetMetricsSO metrics;
	private AssetPermissionSO permission;
	private PolicyResultSO[] policyResults;
	/**
	 * Submission and pending submission are asset summaries, not full assets.
	 */
	private AssetInformation submissionAsset;
	private AssetInformation submissionPendingAsset;

	/** @return the manifest */
	public String getManifest() {
		return manifest;
	}

	/** @param manifest the manifest */
	public void setManifest(String manifest) {
		this.manifest = manifest;
	}

	/** @return the artifacts */
	public Artifact[] getArtifacts() {
		return artifacts;
	}

	/** @param artifacts the artifacts */
	public void setArtifacts(Artifact[] artifacts) {
		this.artifacts = artifacts;
	}

	/** @return the asset type */
	public AssetTypeSO getAssetType() {
		return (AssetTypeSO) super.getAssetType();
	}

	/** @param assetType the asset type */
	public void setAssetType(AssetTypeSO assetType) {
		super.setAssetType(assetType);
	}

	/** @return the asset versions */
	public AssetInformation[] getAssetVersions() {
		return assetVersions;
	}

	/** @param assetVersions the asset versions */
	public void setAssetVersions(AssetInformation[] assetVersions) {
		this.assetVersions = assetVersions;
	}

	/** @return the events */
	public AssetEventSO[] getEvents() {
		return events;
	}

	/** @param events the events */
	public void setEvents(AssetEventSO[] events) {
		this.events = events;
	}

	/** @return the expiration time */
	public long getExpirationTime() {
		return expirationTime;
	}

	/** @param expirationTime the expiration time */
	public void setExpirationTime(long expirationTime) {
		this.expirationTime = expirationTime;
	}

	/** @return the metrics */
	public AssetMetricsSO getMetrics() {
		return metrics;
	}

	/** @param metrics the metrics */
	public void setMetrics(AssetMetricsSO metrics) {
		this.metrics = metrics;
	}

	/** @return the permission */
	public AssetPermissionSO getPermission() {
		return permission;
	}

	/** @param permission the permission */
	public void setPermission(AssetPermissionSO permission) {
		this.permission = permission;
	}

	/** @return the policy results */
	public PolicyResultSO[] getPolicyResults() {
		return policyResults;
	}

	/** @param policyResults the policy results */
	public void setPolicyResults(PolicyResultSO[] policyResults) {
		this.policyResults = policyResults;
	}

	/** @return the submission asset */
	public AssetInformation getSubmissionAsset() {
		return submissionAsset;
	}

	/** @param submissionAsset the submission asset */
	public void setSubmissionAsset(AssetInformation submissionAsset) {
		this.submissionAsset = submissionAsset;
	}

	/** @return the submission pending asset */
	public AssetInformation getSubmissionPendingAsset() {
		return submissionPendingAsset;
	}

	/** @param submissionPendingAsset the submission pending asset */
	public void setSubmissionPendingAsset(AssetInformation submissionPendingAsset) {
		this.submissionPendingAsset = submissionPendingAsset;
	}
}
