package com.ibm.ram.repository.web.ws.core.v71;

/**
 * Bean Topic of the RAM1 web service, mapped under its simple name. Each property has a getter (is
 * for boolean) and a setter.
 */
public class Topic extends DiscussionObject {
	private Attachment attachment;
	/**
	 * Set independently of any Forum object; nothing here checks that the id matches one.
	 */
	private int forumID;
	private int id;
	/**
	 * Keeps the caller's array itself, not a copy; null and empty are both kept as given.
	 */
	private Post[] posts;

	public Attachment getAttachment() {
		return attachment;
	}

	public void setAttachment(Attachment attachment) {
		this.attachment = attachment;
	}

	public int getForumID() {
		return forumID;
	}

	public void setForumID(int forumID) {
		this.forumID = forumID;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Post[] getPosts() {
		return posts;
	}

	public void setPosts(Post[] posts) {
		this.posts = posts;
	}
}
