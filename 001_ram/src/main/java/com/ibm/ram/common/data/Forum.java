package com.ibm.ram.common.data;

/**
 * A discussion forum of an asset.
 */
public class Forum extends DiscussionObject {

	/**
	 * An int id, unlike the long id of Post, and 0 until set.
	 */
	private int id;
	private Topic[] topics;

	/** @return the id */
	public int getId() {
		return id;
	}

	/** @param id the id */
	public void setId(int id) {
		this.id = id;
	}

	/** @return the topics */
	public Topic[] getTopics() {
		return topics;
	}

	/** @param topics the topics */
	public void setTopics(Topic[] topics) {
		this.topics = topics;
	}
}
