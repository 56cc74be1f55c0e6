package com.ibm.ram.common.data;

/**
 * A post in a discussion topic.
 */
public class Post extends DiscussionObject {

	private long id;
	/**
	 * A long like id, so it can hold any post id. It is 0 until set.
	 */
	private long replyToPostID;
	private int topicID;
	/**
	 * One attachment per post. The attachment carries its own post and topic ids, and nothing here
	 * keeps them in step with this post.
	 */
	private Attachment attachment;
	/**
	 * Replies are Posts themselves, so a thread can nest to any depth. The array is kept as given.
	 */
	private Post[] replies;

	/** @return the id */
	public long getId() {
		return id;
	}

	/** @param id the id */
	public void setId(long id) {
		this.id = id;
	}

	/** @return the reply to post ID */
	public long getReplyToPostID() {
		return replyToPostID;
	}

	/** @param replyToPostID the reply to post ID */
	public void setReplyToPostID(long replyToPostID) {
		this.replyToPostID = replyToPostID;
	}

	/** @return the topic ID */
	public int getTopicID() {
		return topicID;
	}

	/** @param topicID the topic ID */
	public void setTopicID(int topicID) {
		this.topicID = topicID;
	}

	/** @return the attachment */
	public Attachment getAttachment() {
		return attachment;
	}

	/** @param attachment the attachment */
	public void setAttachment(Attachment attachment) {
		this.attachment = attachment;
	}

	/** @return the replies */
	public Post[] getReplies() {
		return replies;
	}

	/** @param replies the replies */
	public void setReplies(Post[] replies) {
		this.replies = replies;
	}
}
