/*
 * Wraps a web-service Post so that every getter and most setters delegate to the wrapped fPost,
 * while tracking whether the post already exists on the server (fUpdate) and whether it has local
 * changes still to be sent (fDirty). Posts wrapped from server data start as existing and clean;
 * posts built from a title and description start with id -1 and dirty. updatePost merges the
 * server's reply back in and clears both flags' pending state. Replies and the attachment are
 * wrapped on first read and cached, and the submitter wrapper is cached until updatePost or a
 * non-RAMUser setSubmitter clears it.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.Attachment;
import com.ibm.ram.common.data.Post;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import org.eclipse.core.runtime.IProgressMonitor;

public class RAMPost extends Post {
	private RAMTopic fTopic;
	
	private RAMAttachment fAttachment;
	private RAMPost[] fReplies;
	/**
	 * Holds all post data; replaced wholesale by updatePost only when there were no local changes.
	 */
	private Post fPost;
	private boolean fUpdate = false;
	private boolean fDirty = false;
	private boolean fDelete = false;
	
	private RAMUser fSubmitter;
	private RAMAsset fAsset;
	
	
	/**
	 * Wraps a post the server already has, so it counts as existing and is not dirty.
	 */
	RAMPost(RAMTopic topic, Post post) {
		fAsset = topic.getAsset();
		fPost = post;
		fTopic = topic;
		fPost = post;
		fUpdate = true;
	}
	
	/**
	 * Id and reply-to id stay -1 until the server assigns them, and null title or description
	 * become empty strings. setSubmitter takes its RAMUser branch here, so the wrapper is cached
	 * at once.
	 */
	RAMPost(RAMTopic topic, RAMUser submitter, String title, String description) {
		fAsset = topic.getAsset();
		fPost = new Post();
		fTopic = topic;
		fPost.setId(-1);
		fPost.setReplyToPostID(-1);
		fPost.setTopicID(topic.getId());
		fPost.setTitle(title != null ? title : "");
		fPost.setDescription(description != null ? description : "");
		setSubmitter(submitter);
		fUpdate = false;
		fDirty = true;
	}
	
	
	/**
	 * A clean post takes the server copy whole. A dirty one copies only description, id,
	 * last-updated date, state and title, so its topic id, reply-to id and submitter stay as set
	 * locally. Either way the submitter cache is cleared so the next getSubmitter refetches it.
	 */
	void updatePost(Post newPost, IProgressMonitor monitor) {
		monitor.beginTask(ClientMessages.getString("RAMPost.0"), 1);
		if (!fDirty) {
			fSubmitter = null;
			fPost = newPost;
			monitor.worked(1);
		}
		else {
			fSubmitter = null;
			fPost.setDescription(newPost.getDescription());
			fPost.setId(newPost.getId());
			fPost.setLastUpdatedDate(newPost.getLastUpdatedDate());
			fPost.setState(newPost.getState());
			fPost.setTitle(newPost.getTitle());
			monitor.worked(1);
		}
		
		fDirty = false;
		fUpdate = true;
	}
	
	/**
	 * @see com.ibm.ram.common.data.Post#getAttachment()
	 */
	public Attachment getAttachment() {
		// Wrapped only once; while the post has no attachment this returns null and checks again
		// on the next call.
		if (fAttachment == null)
			if (fPost.getAttachment() != null)
				fAttachment = new RAMAttachment(this, fPost.getAttachment());
		return fAttachment;
	}

	/**
	 * @see com.ibm.ram.common.data.Post#getId()
	 */
	public long getId() {
		return fPost.getId();
	}

	/**
	 * @see com.ibm.ram.common.data.Post#getReplies()
	 */
	public Post[] getReplies() {
		// A null reply list from the server becomes an empty array, so callers never see null.
		// Each reply is wrapped as an existing post of this post's topic.
		if (fReplies == null) {
			if (fPost.getReplies() != null) {
				fReplies = new RAMPost[fPost.getReplies().length];
				for (int i = 0; i < fPost.getReplies().length; i++)
					fReplies[i] = new RAMPost(getTopic(), fPost.getReplies()[i]);
			}
			else {
				fReplies = new RAMPost[0];
			}
		}
		return fReplies;
	}

	/**
	 * @see com.ibm.ram.common.data.Post#getReplyToPostID()
	 */
	public long getReplyToPostID() {
		return fPost.getReplyToPostID();
	}

	/**
	 * @see com.ibm.ram.common.data.Post#getTopicID()
	 */
	public int getTopicID() {
		return fPost.getTopicID();
	}

	public RAMTopic getTopic() {
		return fTopic;
	}
	
	/**
	 * An unsaved post prints with id -1.
	 */
	public String toString() {
		if (fPost == null)
			return super.toString();
		else
			return getTopic() + "/" + ClientMessages.getString("RAMPost.1") + getId(); //$NON-NLS-1$
					
	}

	/**
	 * @see com.ibm.ram.common.data.Post#getDescription()
	 */
	public String getDescription() {
		return fPost.getDescription();
	}

	/**
	 * @see com.ibm.ram.common.data.Post#setDescription(java.lang.String)
	 */
	public void setDescription(String description) {
		fPost.setDescription(description);
	}

	/**
	 * @see com.ibm.ram.common.data.Post#getLastUpdatedDate()
	 */
	public long getLastUpdatedDate() {
		return fPost.getLastUpdatedDate();
	}

	/**
	 * @see com.ibm.ram.common.data.Post#getState()
	 */
	public String getState() {
		return fPost.getState();
	}

	/**
	 * @see com.ibm.ram.common.data.Post#getSubmissionDate()
	 */
	public long getSubmissionDate() {
		return fPost.getSubmissionDate();
	}
	
	/**
	 * @see com.ibm.ram.common.data.Post#setAttachment(com.ibm.ram.common.data.Attachment)
	 */
	public void setAttachment(Attachment attachment) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMPost.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$	
	}

	/**
	 * @see com.ibm.ram.common.data.Post#setId(long)
	 */
	public void setId(long id) {
		// The id changes only through updatePost copying it from the server.
		throw new RAMRuntimeException(ClientMessages.getString("RAMPost.ID_ONLY_SETTABLE_BY_THE_SERVER"), true); //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.ram.common.data.Post#setReplies(com.ibm.ram.common.data.Post[])
	 */
	public void setReplies(Post[] replies) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMPost.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.ram.common.data.Post#setReplyToPostID(long)
	 */
	public void setReplyToPostID(long replyToPostID) {
		fPost.setReplyToPostID(replyToPostID);
	}

	/**
	 * @see com.ibm.ram.common.data.Post#setTopicID(int)
	 */
	public void setTopicID(int topicID) {
		fPost.setTopicID(topicID);		
	}
	
	
	/**
	 * @see com.ibm.ram.common.data.Post#setLastUpdatedDate(long)
	 */
	public void setLastUpdatedDate(long lastUpdatedDate) {
		fPost.setLastUpdatedDate(lastUpdatedDate);
	}

	/**
	 * @see com.ibm.ram.common.data.Post#setState(java.lang.String)
	 */
	public void setState(String state) {
		fPost.setState(state);
	}

	/**
	 * @see com.ibm.ram.common.data.Post#setSubmissionDate(long)
	 */
	public void setSubmissionDate(long submissionDate) {
		fPost.setSubmissionDate(submissionDate);
	}

	/**
	 * @see com.ibm.ram.common.data.Post#setSubmitter(com.ibm.ram.common.data.UserInformation)
	 */
	public void setSubmitter(UserInformation submitter) {
		// A RAMUser is stored as its internal user with the wrapper cached. Any other
		// UserInformation is stored as given and the cache cleared, so getSubmitter fetches a
		// wrapper through the session.
		if (submitter instanceof RAMUser) {
			RAMUser ramUser = (RAMUser) submitter;
			fPost.setSubmitter(ramUser.getInternalUser());
			fSubmitter = ramUser;
		}
		else {
			fPost.setSubmitter(submitter);
			fSubmitter = null;
		}
	}

	/**
	 * @see com.ibm.ram.common.data.Post#getSubmitter()
	 */
	public UserInformation getSubmitter() {
		// Resolved lazily through the session from the submitter stored in fPost.
		if (fSubmitter == null) {
			RAMUser newUser = getAsset().getSession().fetchUser(fPost.getSubmitter());
			fSubmitter = newUser;
		}
	
		return fSubmitter;
	}
	
	/**
	 * @see com.ibm.ram.common.data.Post#getTitle()
	 */
	public String getTitle() {
		return fPost.getTitle();
	}

	/**
	 * @see com.ibm.ram.common.data.Post#setTitle(java.lang.String)
	 */
	public void setTitle(String title) {
		fPost.setTitle(title);
	}
	
	/**
	 * @return the update
	 */
	boolean isUpdate() {
		return fUpdate;
	}
	
	/**
	 * @return the delete
	 */
	boolean isDelete() {
		return fDelete;
	}
	
	/**
	 * @return the dirty
	 */
	boolean isDirty() {
		return fDirty;
	}
	
	public RAMAsset getAsset() {
		return fAsset;
	}
}
