package com.ibm.ram.common.data;

/**
 * A tag set on an asset.
 */
public class AssetTag implements java.io.Serializable {

	/**
	 * Holds the whole asset summary by reference, not a copy, so changes made to it elsewhere show
	 * here.
	 */
	private AssetInformation asset;
	private String label;
	private String tag;
	private UserInformation owner;
	private boolean canDelete;
	/**
	 * This id is an int, while the ids of AssetFeedback and Attachment are longs.
	 */
	private int id;

	/** @return the asset */
	public AssetInformation getAsset() {
		return asset;
	}

	/** @param asset the asset */
	public void setAsset(AssetInformation asset) {
		this.asset = asset;
	}

	/** @return the label */
	public String getLabel() {
		return label;
	}

	/** @param label the label */
	public void setLabel(String label) {
		this.label = label;
	}

	/** @return the tag */
	public String getTag() {
		return tag;
	}

	/** @param tag the tag */
	public void setTag(String tag) {
		this.tag = tag;
	}

	/** @return the owner */
	public UserInformation getOwner() {
		return owner;
	}

	/** @param owner the owner */
	public void setOwner(UserInformation owner) {
		this.owner = owner;
	}

	/** @return the can delete */
	public boolean isCanDelete() {
		return canDelete;
	}

	/** @param canDelete the can delete */
	public void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}

	/** @return the id */
	public int getId() {
		return id;
	}

	/** @param id the id */
	public void setId(int id) {
		this.id = id;
	}
}
