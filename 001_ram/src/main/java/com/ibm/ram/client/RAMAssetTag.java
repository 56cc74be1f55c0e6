package com.ibm.ram.client;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;

/**
 * A tag on an asset.
 * 
 * 
 */
public class RAMAssetTag extends AssetTag {

	private RAMAsset fAsset;

	private AssetTag fAssetTag;

	private boolean fDirty;

	/*
	 * If this constructor is called, it is assumed that the asset tag was initialized from
	 * an existing session
	 * 
	 * internal
	 */
	RAMAssetTag(RAMAsset asset, AssetTag tag) throws RAMRuntimeException {
		fAsset = asset;
		fAssetTag = tag;
	}

	/**
	 * A tag made from a string is new on the client, so it starts dirty and deletable, owned by
	 * the session's current user.
	 */
	RAMAssetTag(RAMAsset asset, String tag) throws RAMRuntimeException {
		fAsset = asset;
		fDirty = true;
		fAssetTag = new AssetTag();
		fAssetTag.setAsset(asset.getInternalAssetInformation());
		fAssetTag.setLabel(tag);
		fAssetTag.setTag(tag);
		fAssetTag.setOwner(asset.getSession().getUser().getInternalUser());
		// Called after the owner is set on the internal tag; setOwner replaces it with the same
		// session user, resolved by uid where needed.
		setOwner(asset.getSession().getUser());
		fAssetTag.setCanDelete(true);
	}

	/**
	 * Returns the asset this tag belongs to.
	 */
	public AssetInformation getAsset() {
		return fAsset;
	}

	/**
	 * Get the ID assigned to this tag by the database. Only to be used on the
	 * server side.
	 */
	public int getId() {
		return fAssetTag.getId();
	}

	/**
	 * Get the owner of this tag
	 */
	public UserInformation getOwner() {
		return fAssetTag.getOwner();
	}

	/**
	 * Get the actual tag value
	 */
	public String getTag() {
		return fAssetTag.getTag();
	}

	/**
	 * This method returns a boolean indicating if the tag can be deleted
	 */
	public boolean isCanDelete() {
		return fAssetTag.isCanDelete();
	}

	/**
	 * Should only be used by the client/server
	 * 
	 * @return a boolean indicating whether or not this tag has changed locally
	 */
	boolean isDirty() {
		return fDirty;
	}

	/**
	 * Get the label of this tag
	 */
	public String getLabel() {
		return fAssetTag.getLabel();
	}

	/**
	 * Sets the asset that this information relates to
	 */
	public void setAsset(AssetInformation asset) {
		fAssetTag.setAsset(asset);
	}

	/**
	 * Should only be set by the server
	 */
	public void setCanDelete(boolean canDelete) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetTag.CAN_DELETE_CANNOT_BE_SET"), true);
	}

	/**
	 * Should only be used by the server
	 * 
	 * @param id -
	 *            the ID of this tag as defined in the database. Only used on
	 *            the server side.
	 */
	public void setId(int id) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetTag.DB_ID_CANNOT_BE_SET"), true);
	}

	/**
	 * Setting the label is not supported and always throws.
	 * 
	 * @param label -
	 *            the new label
	 */
	public void setLabel(String label) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetTag.METHOD_NOT_IMPLEMENTED"), true);
	}

	/**
	 * Sets the owner of the tag.
	 * 
	 * @param owner -
	 *            the new owner
	 */
	public void setOwner(UserInformation owner) {

		// If the owner is not a RAMUser bound to this asset's session,
		// look up the matching user in this asset's session instead.

		if (owner != null && ((!(owner instanceof RAMUser)) || (((RAMUser) owner).getSession() != ((RAMAsset) getAsset())
				.getSession()))) {

			// The owner is looked up by uid in this asset's session so the tag never holds a user
			// from another session. Null is passed through unchanged.
			owner = ((RAMAsset) getAsset()).getSession().getUser(owner.getUid());
		}

		fAssetTag.setOwner(owner);
	}

	/**
	 * Set the actual tag value
	 */
	public void setTag(String tag) {
		fAssetTag.setTag(tag);
	}

	/**
	 * Return the tag name
	 */
	public String toString() {
		// Prefers the label, then the tag value, then the default object text.
		return getLabel() != null ? getLabel() : getTag() != null ? getTag() : super.toString();
	}

}
