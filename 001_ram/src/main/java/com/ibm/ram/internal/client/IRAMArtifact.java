package com.ibm.ram.internal.client;

import com.ibm.ram.client.RAMAsset;

/**
 * An artifact of the client (file, folder or URL artifact), which can be bound to an asset of a
 * session.
 */
public interface IRAMArtifact {

	/**
	 * Binds the artifact to an asset.
	 * @param asset the asset the artifact belongs to
	 */
	void setAsset(RAMAsset asset);
}
