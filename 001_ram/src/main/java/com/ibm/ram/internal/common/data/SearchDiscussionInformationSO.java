package com.ibm.ram.internal.common.data;

/**
 * A forum, topic or post that matched a search.
 */
public class SearchDiscussionInformationSO {

	/**
	 * The three flags are set independently. Nothing here makes exactly one of them true, so code
	 * that tests them has to pick its own order of precedence.
	 */
	private boolean forum;
	private boolean topic;
	private boolean post;
	private int forumID;
	private int topicID;
	/**
	 * Post IDs are long while forum and topic IDs are int, so a post ID must not be narrowed to
	 * int.
	 */
	private long postID;
	/**
	 * The names and the display message are null until set.
	 */
	private String forumName;
	private String topicName;
	private String displayMessage;

	/** @return whether forum */
	public boolean isForum() {
		return forum;
	}

	/** @param forum the forum */
	public void setForum(boolean forum) {
		this.forum = forum;
	}

	/** @return whether topic */
	public boolean isTopic() {
		return topic;
	}

	/** @param topic the topic */
	public void setTopic(boolean topic) {
		this.topic = topic;
	}

	/** @return whether post */
	public boolean isPost() {
		return post;
	}

	/** @param post the post */
	public void setPost(boolean post) {
		this.post = post;
	}

	/** @return the forum ID */
	public int getForumID() {
		return forumID;
	}

	/** @param forumID the forum ID */
	public void setForumID(int forumID) {
		this.forumID = forumID;
	}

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

	/** @return the forum name */
	public String getForumName() {
		return forumName;
	}

	/** @param forumName the forum name */
	public void setForumName(String forumName) {
		this.forumName = forumName;
	}

	/** @return the topic name */
	public String getTopicName() {
		return topicName;
	}

	/** @param topicName the topic name */
	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

	/** @return the display message */
	public String getDisplayMessage() {
		return displayMessage;
	}

	/** @param displayMessage the display message */
	public void setDisplayMessage(String displayMessage) {
		this.displayMessage = displayMessage;
	}
}
