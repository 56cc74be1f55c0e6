/*
 * Describes one discussion match in a search result as plain fields whose accessor pairs store and
 * return values unchanged. The three flags forum, topic and post sit beside the matching IDs and
 * names, but no code here ties them together, so any mix of flags and IDs may be set and a caller
 * cannot infer one from another.
 */
package com.ibm.ram.repository.web.ws.core.v71;

/**
 * Bean SearchDiscussionInformationSO of the RAM1 web service, mapped under its simple name. Each
 * property has a getter (is for boolean) and a setter.
 */
public class SearchDiscussionInformationSO implements java.io.Serializable {
	private String displayMessage;
	private boolean forum;
	private int forumID;
	private String forumName;
	private boolean post;
	/**
	 * postID is a long while forumID and topicID are ints, so a post ID above 2147483647 fits here
	 * but would not fit the other two fields.
	 */
	private long postID;
	private boolean topic;
	private int topicID;
	private String topicName;

	public String getDisplayMessage() {
		return displayMessage;
	}

	public void setDisplayMessage(String displayMessage) {
		this.displayMessage = displayMessage;
	}

	public boolean isForum() {
		return forum;
	}

	public void setForum(boolean forum) {
		this.forum = forum;
	}

	public int getForumID() {
		return forumID;
	}

	public void setForumID(int forumID) {
		this.forumID = forumID;
	}

	public String getForumName() {
		return forumName;
	}

	public void setForumName(String forumName) {
		this.forumName = forumName;
	}

	public boolean isPost() {
		return post;
	}

	public void setPost(boolean post) {
		this.post = post;
	}

	public long getPostID() {
		return postID;
	}

	public void setPostID(long postID) {
		this.postID = postID;
	}

	public boolean isTopic() {
		return topic;
	}

	public void setTopic(boolean topic) {
		this.topic = topic;
	}

	public int getTopicID() {
		return topicID;
	}

	public void setTopicID(int topicID) {
		this.topicID = topicID;
	}

	public String getTopicName() {
		return topicName;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}
}
