package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean Attachment of the RAM1 web service, mapped under its simple name. Each property has a getter
 * (is for boolean) and a setter.
 */
public class Attachment implements java.io.Serializable {
	private String description;
	/**
	 * A long that reads 0 until set.
	 */
	private long id;
	private String name;
	/**
	 * postID is a long but topicID an int, so topic ids above Integer.MAX_VALUE cannot be held.
	 */
	private long postID;
	private int topicID;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getPostID() {
		return postID;
	}

	public void setPostID(long postID) {
		this.postID = postID;
	}

	public int getTopicID() {
		return topicID;
	}

	public void setTopicID(int topicID) {
		this.topicID = topicID;
	}
}
