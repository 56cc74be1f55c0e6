package com.ibm.ram.common.data;

/**
 * A file attached to a discussion topic or post.
 */
public class Attachment implements java.io.Serializable {

	/**
	 * topicID is an int and postID a long, the same types as the topicID and id fields of Post.
	 */
	private int topicID;
	private long postID;
	private String description;
	/**
	 * All ids are 0 until set.
	 */
	private long id;
	private String name;

	/** @return the topic ID */
	public int getTopicID() {
		return topicID;
	}

	/** @param topicID the topic ID */
	public void setTopicID(int topicID) {
		this.topicID = topicID;
	}

	/** @return the post ID */
	public long getPostID() {
		return postID;
	}

	/** @param postID the post ID */
	public void setPostID(long postID) {
		this.postID = postID;
	}

	/** @return the description */
	public String getDescription() {
		return description;
	}

	/** @param description the description */
	public void setDescription(String description) {
		this.description = description;
	}

	/** @return the id */
	public long getId() {
		return id;
	}

	/** @param id the id */
	public void setId(long id) {
		this.id = id;
	}

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @param name the name */
	public void setName(String name) {
		this.name = name;
	}
}
