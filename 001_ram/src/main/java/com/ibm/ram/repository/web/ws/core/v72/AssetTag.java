package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean AssetTag of the RAM1 web service, mapped under its simple name. Each property has a getter
 * (is for boolean) and a setter.
 */
public class AssetTag implements java.io.Serializable {
	/**
	 * asset and owner are null until set; the tag holds these references, not copies.
	 */
	private AssetInformation asset;
	/**
	 * Primitive, so an unset canDelete reads false.
	 */
	private boolean canDelete;
	/**
	 * An int id, unlike the long ids of AssetFeedback and Attachment.
	 */
	private int id;
	private String label;
	private UserInformation owner;
	private String tag;

	public AssetInformation getAsset() {
		return asset;
	}

	public void setAsset(AssetInformation asset) {
		this.asset = asset;
	}

	public boolean isCanDelete() {
		return canDelete;
	}

	public void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public UserInformation getOwner() {
		return owner;
	}

	public void setOwner(UserInformation owner) {
		this.owner = owner;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
