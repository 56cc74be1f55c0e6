package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.UserInformation;

/**
 * One event in the history of an asset (for example a state change or an update).
 */
public class AssetEventSO {

	/**
	 * Title, descriptions and category are free text, and any of them may be null.
	 */
	private String title;
	private String description;
	private String shortDescription;
	private String category;
	/**
	 * Numeric kind of event; it is 0 until set, which cannot be told apart from a real type 0.
	 */
	private int typeID;
	/**
	 * Creation time as a long, 0 when no value was set.
	 */
	private long createdTime;
	/**
	 * Author of the event, null until set.
	 */
	private UserInformation author;

	/** @return the title */
	public String getTitle() {
		return title;
	}

	/** @param title the title */
	public void setTitle(String title) {
		this.title = title;
	}

	/** @return the description */
	public String getDescription() {
		return description;
	}

	/** @param description the description */
	public void setDescription(String description) {
		this.description = description;
	}

	/** @return the short description */
	public String getShortDescription() {
		return shortDescription;
	}

	/** @param shortDescription the short description */
	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	/** @return the category */
	public String getCategory() {
		return category;
	}

	/** @param category the category */
	public void setCategory(String category) {
		this.category = category;
	}

	/** @return the type ID */
	public int getTypeID() {
		return typeID;
	}

	/** @param typeID the type ID */
	public void setTypeID(int typeID) {
		this.typeID = typeID;
	}

	/** @return the created time */
	public long getCreatedTime() {
		return createdTime;
	}

	/** @param createdTime the created time */
	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}

	/** @return the author */
	public UserInformation getAuthor() {
		return author;
	}

	/** @param author the author */
	public void setAuthor(UserInformation author) {
		this.author = author;
	}
}
