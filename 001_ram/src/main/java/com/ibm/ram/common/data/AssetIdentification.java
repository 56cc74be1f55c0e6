package com.ibm.ram.common.data;

/**
 * Identifies an asset by GUID and version, optionally as a pending (not yet approved) asset of a
 * given repository. Two identifications are equal when GUID and version are equal.
 */
public class AssetIdentification implements java.io.Serializable {

	private String guid;
	private String version;
	private boolean pendingAsset;
	/**
	 * This field is not part of equals or hashCode, so identifications with different repositories
	 * or pending flags compare equal when GUID and version match.
	 */
	private RepositoryIdentification repositoryIdentification;

	/** Creates an empty identification. */
	public AssetIdentification() {
	}

	/**
	 * @param guid the GUID of the asset
	 * @param version the version of the asset, "*" for the latest one
	 */
	public AssetIdentification(String guid, String version) {
		this.guid = guid;
		this.version = version;
	}

	/**
	 * @param guid the GUID of the asset
	 * @param version the version of the asset
	 * @param pendingAsset whether the asset is a pending asset
	 * @param repositoryIdentification the repository of the asset, may be null
	 */
	public AssetIdentification(String guid, String version, boolean pendingAsset, RepositoryIdentification repositoryIdentification) {
		// Delegates so that GUID and version are set the same way as by the two-argument
		// constructor.
		this(guid, version);
		this.pendingAsset = pendingAsset;
		this.repositoryIdentification = repositoryIdentification;
	}

	/** @return the GUID */
	public String getGUID() {
		return guid;
	}

	/** @param guid the GUID */
	public void setGUID(String guid) {
		this.guid = guid;
	}

	/** @return the version */
	public String getVersion() {
		return version;
	}

	/** @param version the version */
	public void setVersion(String version) {
		this.version = version;
	}

	/** @return whether this identifies a pending asset */
	public boolean isPendingAsset() {
		return pendingAsset;
	}

	/** @param pendingAsset whether this identifies a pending asset */
	public void setPendingAsset(boolean pendingAsset) {
		this.pendingAsset = pendingAsset;
	}

	/** @return the repository of the asset, or null if not known */
	public RepositoryIdentification getRepositoryIdentification() {
		return repositoryIdentification;
	}

	/** Equal when GUID and version are equal. */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The instanceof check also rejects null and accepts subclasses.
		if (!(obj instanceof AssetIdentification))
			return false;
		AssetIdentification other = (AssetIdentification) obj;
		// Null-safe: two null GUIDs, or two null versions, count as equal.
		return (guid == null ? other.guid == null : guid.equals(other.guid))
				&& (version == null ? other.version == null : version.equals(other.version));
	}

	/** Hash of GUID and version. */
	public int hashCode() {
		// Must stay consistent with equals, so only GUID and version feed the hash. For example, a
		// null GUID and a null version give 0 * 31 + 0 = 0.
		return (guid == null ? 0 : guid.hashCode()) * 31 + (version == null ? 0 : version.hashCode());
	}

	/** Returns GUID and version, e.g. "{guid}[1.0]". */
	public String toString() {
		// Null fields print as the text null, so a new empty identification gives "null[null]".
		return guid + "[" + version + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
