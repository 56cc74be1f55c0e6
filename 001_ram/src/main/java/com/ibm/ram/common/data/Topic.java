package com.ibm.ram.common.data;

/**
 * A topic in a discussion forum.
 */
public class Topic extends DiscussionObject {

	/**
	 * This is the topic's own id. forumID is only an int and does not link to a forum object.
	 */
	private int id;
	private int forumID;
	private Attachment attachment;
	/**
	 * Stored as given and may be null when no posts were loaded.
	 */
	private Post[] posts;

	/** @return the id */
	public int getId() {
		return id;
	}

	/** @param id the id */
	public void setId(int id) {
		this.id = id;
	}

	/** @return the forum ID */
	public int getForumID() {
		return forumID;
	}

	/** @param forumID the forum ID */
	public void setForumID(int forumID) {
		this.forumID = forumID;
	}

	/** @return the attachment */
	public Attachment getAttachment() {
		return attachment;
	}

	/** @param attachment the attachment */
	public void setAttachment(Attachment attachment) {
		this.attachment = attachment;
	}

	/** @return the posts */
	public Post[] getPosts() {
		return posts;
	}

	/** @param posts the posts */
	public void setPosts(Post[] posts) {
		this.posts = posts;
	}
}
