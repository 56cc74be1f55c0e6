package com.ibm.ram.repository.web.ws.core.v71;

/**
 * Bean AssetEventSO of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class AssetEventSO implements java.io.Serializable {
	/**
	 * Null until set, so check it before reading the author's details.
	 */
	private UserInformation author;
	private String category;
	/**
	 * Primitive long, so an unset created time reads 0 and cannot be told apart from an explicit
	 * 0.
	 */
	private long createdTime;
	private String description;
	private String shortDescription;
	private String title;

	public UserInformation getAuthor() {
		return author;
	}

	public void setAuthor(UserInformation author) {
		this.author = author;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public long getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
