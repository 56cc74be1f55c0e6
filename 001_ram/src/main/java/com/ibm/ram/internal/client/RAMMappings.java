package com.ibm.ram.internal.client;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Maps names and identifiers of a source repository to those of a target repository when assets
 * are copied, and remembers the source objects that could not be mapped. Every map is keyed by the
 * source value and holds the target value.
 */
public class RAMMappings {

	private static final String SESSION_ASSET_KEY = "ASSET"; //$NON-NLS-1$
	private static final String SESSION_KEY_DELIM = "#"; //$NON-NLS-1$

	/**
	 * Each map is synchronized per call only; iterating over one needs a block synchronized on the
	 * map itself.
	 */
	private final Map fAssetMappings = newMap();
	private final Map fCommunityNameMappings = newMap();
	private final Map fAssetTypeNameMappings = newMap();
	private final Map fUserIdMappings = newMap();
	private final Map fCategorizationMappings = newMap();
	private final Map fAssetAttributeNameMappings = newMap();
	private final Map fAssetAttributeValueMappings = newMap();
	private final Map fRelationshipTypeNameMappings = newMap();

	/**
	 * Sets hold plain names or full paths, except invalid assets, which are kept under their
	 * session keys.
	 */
	private final Set fInvalidCommunities = newSet();
	private final Set fInvalidAssetTypes = newSet();
	private final Set fInvalidCategorizations = newSet();
	private final Set fInvalidAssetAttributes = newSet();
	private final Set fInvalidAssets = newSet();

	private boolean fFollowRelatedAssets;
	private boolean fFilterOutExistingAssets;

	private static Map newMap() {
		return Collections.synchronizedMap(new HashMap());
	}

	private static Set newSet() {
		return Collections.synchronizedSet(new HashSet());
	}

	/**
	 * Builds the session key of an asset, the same way the session keys its cached assets.
	 * @param guid the asset GUID
	 * @param version the asset version
	 * @return <code>"ASSET" + guid + "#" + version</code>
	 */
	public static String createSessionKey(String guid, String version) {
		// The version is trimmed, so ("g1", " 1.0 ") gives "ASSETg1#1.0", the same as "1.0". A
		// null version becomes the text "null", as in "ASSETg1#null".
		return SESSION_ASSET_KEY + guid + SESSION_KEY_DELIM + (version != null ? version.trim() : null);
	}

	/**
	 * Splits a key made by {@link #createSessionKey(String, String)}.
	 * @param key the session key
	 * @return <code>[guid, version]</code>
	 */
	public static String[] getGUIDAndVersionFromSessionKey(String key) {
		// A key without the "ASSET" prefix is split as it stands. A key made with a null version
		// gives back the text "null", not null.
		String rest = key.startsWith(SESSION_ASSET_KEY) ? key.substring(SESSION_ASSET_KEY.length()) : key;
		int delim = rest.indexOf(SESSION_KEY_DELIM);
		// With no delimiter the whole rest is the GUID and the version is null.
		if (delim < 0) {
			return new String[] { rest, null };
		}
		String version = rest.substring(delim + 1);
		// Anything after a second "#" is dropped: "ASSETg1#1.0#x" gives ["g1", "1.0"]. The first
		// "#" ends the GUID, so a GUID must not contain one.
		int pending = version.indexOf(SESSION_KEY_DELIM);
		if (pending >= 0) {
			version = version.substring(0, pending);
		}
		return new String[] { rest.substring(0, delim), version };
	}

	/** @return source asset session key to target asset session key */
	public Map getAssetMappings() {
		return fAssetMappings;
	}

	/** @return source community name to target community name */
	public Map getCommunityNameMappings() {
		return fCommunityNameMappings;
	}

	/** @return source asset type URI or name to target asset type name */
	public Map getAssetTypeNameMappings() {
		return fAssetTypeNameMappings;
	}

	/** @return source user id to target user id */
	public Map getUserIdMappings() {
		return fUserIdMappings;
	}

	/** @return source category full path to target category full path */
	public Map getCategorizationMappings() {
		return fCategorizationMappings;
	}

	/** @return source attribute name to target attribute name */
	public Map getAssetAttributeNameMappings() {
		return fAssetAttributeNameMappings;
	}

	/** @return attribute value key (attribute name and value) to target value */
	public Map getAssetAttributeValueMappings() {
		return fAssetAttributeValueMappings;
	}

	/** @return source relationship type name to target relationship type name */
	public Map getRelationshipTypeNameMappings() {
		return fRelationshipTypeNameMappings;
	}

	/** @return whether the community cannot be mapped */
	public boolean isInvalidCommunity(String name) {
		return fInvalidCommunities.contains(name);
	}

	/** Marks a community as one that cannot be mapped, or clears the mark. */
	public void setCommunityIsInvalid(String name, boolean invalid) {
		mark(fInvalidCommunities, name, invalid);
	}

	/** @return whether the asset type cannot be mapped */
	public boolean isInvalidAssetType(String name) {
		return fInvalidAssetTypes.contains(name);
	}

	/** Marks an asset type as one that cannot be mapped, or clears the mark. */
	public void setAssetTypeIsInvalid(String name, boolean invalid) {
		mark(fInvalidAssetTypes, name, invalid);
	}

	/** @return whether the category (full path) cannot be mapped */
	public boolean isInvalidCategorization(String fullPath) {
		return fInvalidCategorizations.contains(fullPath);
	}

	/** Marks a category (full path) as one that cannot be mapped, or clears the mark. */
	public void setCategorizationIsInvalid(String fullPath, boolean invalid) {
		mark(fInvalidCategorizations, fullPath, invalid);
	}

	/** @return whether the attribute cannot be mapped */
	public boolean isInvalidAssetAttribute(String name) {
		return fInvalidAssetAttributes.contains(name);
	}

	/** Marks an attribute as one that cannot be mapped, or clears the mark. */
	public void setAssetAttributeIsInvalid(String name, boolean invalid) {
		mark(fInvalidAssetAttributes, name, invalid);
	}

	/** @return whether the asset cannot be fetched or copied */
	public boolean isInvalidAsset(String guid, String version) {
		// Goes through the session key, so versions differing only in surrounding spaces share one
		// mark.
		return fInvalidAssets.contains(createSessionKey(guid, version));
	}

	/** Marks an asset as one that cannot be fetched or copied, or clears the mark. */
	public void setAssetIsInvalid(String guid, String version, boolean invalid) {
		mark(fInvalidAssets, createSessionKey(guid, version), invalid);
	}

	/**
	 * Adding a present key or removing an absent one changes nothing, so marks can be set or
	 * cleared repeatedly.
	 */
	private static void mark(Set set, String key, boolean invalid) {
		if (invalid) {
			set.add(key);
		} else {
			set.remove(key);
		}
	}

	/** @return whether related assets are copied with an asset */
	public boolean isFollowRelatedAssets() {
		return fFollowRelatedAssets;
	}

	/** @param follow whether related assets are copied with an asset */
	public void setFollowRelatedAssets(boolean follow) {
		fFollowRelatedAssets = follow;
	}

	/** @return whether assets that already exist in the target are left out */
	public boolean isFilterOutExistingAssets() {
		return fFilterOutExistingAssets;
	}

	/** @param filter whether assets that already exist in the target are left out */
	public void setFilterOutExistingAssets(boolean filter) {
		fFilterOutExistingAssets = filter;
	}
}
