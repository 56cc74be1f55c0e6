package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.client.RAMAsset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ant data type for a group of artifacts added to an asset.
 */
public class Artifacts extends RAMDataType {

	private List artifacts = new ArrayList();
	private RAMAsset asset;

	/**
	 * @param artifact an artifact to add
	 */
	public void add(Artifact artifact) {
		checkChildrenAllowed();
		// Artifact.getAsset falls back only on a parent that is an Asset, so commitModel below
		// hands each artifact this group's asset explicitly.
		artifact.setParent(this);
		artifacts.add(artifact);
	}

	/**
	 * Adds each artifact to the asset.
	 */
	public void commitModel() {
		if (isReference()) {
			// The referenced group is handed this element's asset, so it adds its artifacts there.
			Artifacts ref = (Artifacts) getCheckedRef(Artifacts.class, Artifacts.class.getName());
			ref.setAsset(getAsset());
			ref.commitModel();
			return;
		}
		for (Iterator iter = artifacts.iterator(); iter.hasNext();) {
			Artifact artifact = (Artifact) iter.next();
			// Set before every commit, so the artifact uses this group's current asset rather than
			// one cached earlier.
			artifact.setAsset(getAsset());
			artifact.commitModel();
		}
	}

	/**
	 * @return the asset the artifacts are added to: the one set, else that of the parent asset
	 */
	public RAMAsset getAsset() {
		if (asset == null && getParent() instanceof Asset) {
			return ((Asset) getParent()).getAsset();
		}
		return asset;
	}

	/**
	 * @param asset the asset the artifacts are added to
	 */
	public void setAsset(RAMAsset asset) {
		this.asset = asset;
	}

	/**
	 * @return the asset the artifacts are added to
	 */
	public Object getModel() {
		// The model is the asset itself, not a list of its artifacts.
		return getAsset();
	}

	/**
	 * @return the artifacts
	 */
	public List getChildren() {
		// Returns the live list, which RAMTask walks when handing over a session.
		return artifacts;
	}
}
