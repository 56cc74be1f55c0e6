package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean Post of the RAM1 web service, mapped under its simple name. Each property has a getter (is
 * for boolean) and a setter.
 */
public class Post extends DiscussionObject {
	private Attachment attachment;
	/**
	 * The id and replyToPostID are longs while topicID is an int; replyToPostID reads 0 when
	 * unset.
	 */
	private long id;
	/**
	 * Replies are Post objects, so a reply can hold replies of its own.
	 */
	private Post[] replies;
	private long replyToPostID;
	private int topicID;

	public Attachment getAttachment() {
		return attachment;
	}

	public void setAttachment(Attachment attachment) {
		this.attachment = attachment;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Post[] getReplies() {
		return replies;
	}

	public void setReplies(Post[] replies) {
		this.replies = replies;
	}

	public long getReplyToPostID() {
		return replyToPostID;
	}

	public void setReplyToPostID(long replyToPostID) {
		this.replyToPostID = replyToPostID;
	}

	public int getTopicID() {
		return topicID;
	}

	public void setTopicID(int topicID) {
		this.topicID = topicID;
	}
}
