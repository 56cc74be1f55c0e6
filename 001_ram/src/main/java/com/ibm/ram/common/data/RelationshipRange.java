package com.ibm.ram.common.data;

/**
 * A range of versions of a related asset. A relationship with a range refers to all versions of
 * the related asset within the range, or only to the highest one of them.
 */
public class RelationshipRange implements java.io.Serializable {

	/** Type of a range that refers to all versions within it. */
	public static final String TYPE_ALL = "All"; //$NON-NLS-1$
	/** Type of a range that refers to the highest version within it. */
	public static final String TYPE_HIGHEST = "Highest"; //$NON-NLS-1$

	/**
	 * Any string is accepted here. Only TYPE_ALL and TYPE_HIGHEST are documented values, and
	 * nothing checks for them.
	 */
	private String type;
	/**
	 * A null bound leaves the range open on that side. The inclusive flag paired with a null bound
	 * then has no version to apply to.
	 */
	private String minimumVersion;
	private boolean minimumInclusive;
	/**
	 * Versions are held as strings and never compared here, so how they are ordered is up to the
	 * code that reads the range.
	 */
	private String maximumVersion;
	private boolean maximumInclusive;

	/**
	 * @param type {@link #TYPE_ALL} or {@link #TYPE_HIGHEST}
	 * @param minimumVersion the lowest version, null for no lower bound
	 * @param minimumInclusive whether the lowest version is in the range
	 * @param maximumVersion the highest version, null for no upper bound
	 * @param maximumInclusive whether the highest version is in the range
	 */
	public RelationshipRange(String type, String minimumVersion, boolean minimumInclusive, String maximumVersion, boolean maximumInclusive) {
		this.type = type;
		this.minimumVersion = minimumVersion;
		this.minimumInclusive = minimumInclusive;
		this.maximumVersion = maximumVersion;
		this.maximumInclusive = maximumInclusive;
	}

	/** @return {@link #TYPE_ALL} or {@link #TYPE_HIGHEST} */
	public String getType() {
		return type;
	}

	/** @return the lowest version, or null for no lower bound */
	public String getMinimumVersion() {
		return minimumVersion;
	}

	/** @return whether the lowest version is in the range */
	public boolean isMinimumInclusive() {
		return minimumInclusive;
	}

	/** @return the highest version, or null for no upper bound */
	public String getMaximumVersion() {
		return maximumVersion;
	}

	/** @return whether the highest version is in the range */
	public boolean isMaximumInclusive() {
		return maximumInclusive;
	}
}
