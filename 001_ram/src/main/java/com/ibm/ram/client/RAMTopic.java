package com.ibm.ram.client;

import com.ibm.ram.common.data.Attachment;
import com.ibm.ram.common.data.Post;
import com.ibm.ram.common.data.Topic;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * Implements a topic in a forum
 * 
 */ 
public class RAMTopic extends Topic {

	private static final Logger logger = Logger.getLogger(RAMForum.class.getName());
	
	private RAMForum fForum;
	private RAMAttachment fAttachment;
	private RAMPost[] fPosts;
	private Topic fTopic;
	private boolean fUpdate = false;
	private boolean fDirty = false;
	private boolean fDelete = false;
	private RAMUser fSubmitter;
	private RAMAsset fAsset;
	
	/**
	 *  Constructs a topic based on a Topic web service object
	 * 
	 * @param forum the forum that this topic belongs to
	 * @param topic the Topic webservice object
	 */
	RAMTopic(RAMForum forum, Topic topic) {
		// The asset is taken from the forum once and used later for the session, web service and
		// dirty propagation.
		this.fAsset = forum.getAsset();
		fTopic = topic;
		fForum = forum;
		fTopic = topic;
		// Marks the topic as one that already existed on the server.
		fUpdate = true;
	}
	
	/**
	 * Constructs a RAM Topic with the specified values
	 * 
	 * @param forum the RAMForum that the topic belongs to
	 * @param submitter the topic submitter
	 * @param title the String title of the topic
	 * @param description the String description of the topic
	 */
	RAMTopic(RAMForum forum, RAMUser submitter, String title, String description) {
		this.fAsset = forum.getAsset();
		fTopic = new Topic();
		fForum = forum;
		// An id of -1 marks a topic the server has not yet created. It starts dirty so it will be
		// saved.
		fTopic.setId(-1);
		fTopic.setForumID(fForum.getId());
		// Null title or description is stored as an empty string.
		fTopic.setTitle(title != null ? title : ""); //$NON-NLS-1$
		fTopic.setDescription(description != null ? description : ""); //$NON-NLS-1$
		this.setSubmitter(submitter);
		fUpdate = false;
		fDirty = true;
	}
	
	/**
	 * Returns whether or not this Topic is a topic that existed on the server prior to the 
	 * constuction of this RAMTopic
	 * 
	 * @return <code>true</code> if this Topic is a topic that existed on the server prior to
	 * the construction of this RAMTopic, <code>false</code> otherwise
	 */
	boolean isUpdate() {
		return fUpdate;
	}
	
	/**
	 * Returns whether or not this Topic is marked to be deleted
	 * 
	 * @return <code>true</code> if this Topic is marked to be deleted, <code>false</code>
	 * otherwise
	 */
	boolean isDelete() {
		return fDelete;
	}
	
	/**
	 * Returns whether this RAMTopic has unsaved changes, such as newly inserted Posts
	 * 
	 * @return <code>true</code> if this RAMTopic has unsaved changes
	 */
	boolean isDirty() {
		return fDirty;
	}

	/**
	 * Updates this RAMTopic with the provided topic object and the current RAMPosts in this
	 * object
	 * 
	 * @param topic the Topic object to update this RAMTopic with
	 * @param monitor the progress monitor to use for the operation
	 */
	void updateTopic(Topic topic, IProgressMonitor monitor) {
		if (!fDirty) {
			monitor.beginTask(ClientMessages.getString("RAMTopic.0"), 1); //$NON-NLS-1$
			// Clean topic: the cached posts and submitter are dropped so they are rebuilt from the
			// new server object.
			fPosts = null;
			fSubmitter = null;
			fTopic = topic;
			monitor.worked(1);
		} else {
			RAMPost[] posts = (RAMPost[]) getPosts();
			
			// There is 1 unit for the topic fields plus 10 per post. With 3 posts the total is 31.
			monitor.beginTask(ClientMessages.getString("RAMTopic.1"), posts.length * 10 + 1); //$NON-NLS-1$
			fSubmitter = null;
			// Dirty topic: the server's fields are copied into the local object, so locally added
			// posts are kept.
			fTopic.setDescription(topic.getDescription());
			fTopic.setId(topic.getId());
			fTopic.setLastUpdatedDate(topic.getLastUpdatedDate());
			fTopic.setState(topic.getState());
			fTopic.setTitle(topic.getTitle());
			monitor.worked(1);
		
			for (int i = 0; !monitor.isCanceled() && i < posts.length; i++) {
				// Only posts created locally and not yet saved are sent. Every other post counts
				// its 10 units at once.
				if (!posts[i].isUpdate() && posts[i].isDirty()) {
					try {
						String message = MessageFormat.format(ClientMessages.getString("RAMTopic.CREATE_NEW_POST"), new Object[] {getAsset().getName(), getTitle()}); //$NON-NLS-1$
						monitor.subTask(message);
						Post newPost = getAsset().getSession().getRAMClient().getRAM1Webservice().createDiscussionPost(posts[i].getTitle(), 
												posts[i].getDescription(), getId(), (int)posts[i].getReplyToPostID(), 
												posts[i].getSubmitter().getUid(), 
												posts[i].getSubmissionDate());
						
						// 8 units go to the create call, and the remaining 2 go to the post's own
						// update.
						monitor.worked(8);
						if (!monitor.isCanceled()) {
							posts[i].updatePost(newPost, new SubProgressMonitor(monitor, 2));
						}
						
					} catch (Exception e) {
						String message = MessageFormat.format(ClientMessages.getString("RAMTopic.FAILED_TO_CREATE_POST"), new Object[] {posts[i]}); //$NON-NLS-1$
						logger.error(message, e);
					}
				} else {
					monitor.worked(10);
				}
			}  
		}
		// Reached even after cancellation, so posts that were not sent are no longer tracked
		// through this topic's dirty flag.
		fDirty = false;
		fUpdate = true;
	}

	/**
	 * Creates a new Post with the specified arguments. This Post is added to the 
	 * current RAMTopic. This RAMTopic is also set to dirty
	 * 
	 * @param title the String title of the Post
	 * @param description the String description of the Post
	 * @return <code>RAMPost</code> with the specified argumnets constructed
	 */
	public RAMPost createPost(String title, String description) {
		RAMPost ret = new RAMPost(this, getAsset().getSession().getUser(), title, description);
		// getPosts makes sure fPosts is set, so the copy also works for a topic with no posts.
		RAMPost[] posts = (RAMPost[]) getPosts();
		RAMPost[] newPosts = new RAMPost[posts.length + 1];
		System.arraycopy(posts, 0, newPosts, 0, posts.length);
		newPosts[posts.length] = ret;
		fPosts = newPosts;
		setDirty(true);
		
		return ret;
	}
	
	/**
	 * Sets the dirty status on this RAMTopic. If dirty is <code>true</code>, the forum
	 * of this topic, and with it the forums of the asset, are marked dirty as well
	 * 
	 * @param dirty whether this Topic is dirty or not
	 */
	void setDirty(boolean dirty) {
		fDirty = dirty;
		if (dirty)
			fForum.setDirty(true);
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#getAttachment()
	 */
	public Attachment getAttachment() {
		// The attachment wrapper is created once and only if the server object has an attachment,
		// so the method may return null.
		if (fAttachment == null && fTopic.getAttachment() != null) {
			fAttachment = new RAMAttachment(this, fTopic.getAttachment());
		}
		return fAttachment;
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#getForumID()
	 */
	public int getForumID() {
		return fTopic.getForumID();
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#getId()
	 */
	public int getId() {
		return fTopic.getId();
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#getPosts()
	 */
	public Post[] getPosts() {
		// Wrappers are built once from the server posts. A null posts array becomes an empty
		// array.
		if (fPosts == null) {
			if (fTopic.getPosts() != null) {
				Post[] wsPosts = fTopic.getPosts();
				RAMPost[] posts = new RAMPost[wsPosts.length];
				for(int i=0; i < wsPosts.length; i++) {
					posts[i] = new RAMPost(this, wsPosts[i]);
				}
				fPosts = posts;
			} else {
				fPosts = new RAMPost[0];
			}
		}
		return fPosts;
	}
	
	/**
	 * Returns the forum that this Topic belongs to
	 * 
	 * @return the forum that this Topic belongs to
	 */
	public RAMForum getForum() {
		return fForum;
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#getDescription()
	 */
	public String getDescription() {
		return fTopic.getDescription();
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#setDescription(java.lang.String)
	 */
	public void setDescription(String description) {
		fTopic.setDescription(description);
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#getLastUpdatedDate()
	 */
	public long getLastUpdatedDate() {
		return fTopic.getLastUpdatedDate();
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#getState()
	 */
	public String getState() {
		return fTopic.getState();
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#getSubmissionDate()
	 */
	public long getSubmissionDate() {
		return fTopic.getSubmissionDate();
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#getSubmitter()
	 */
	public UserInformation getSubmitter() {
		if (fSubmitter == null) {
			// The submitter is resolved through the session on first access and cached until it is
			// reset.
			RAMUser newUser = getAsset().getSession().fetchUser(fTopic.getSubmitter());
			fSubmitter = newUser;
		}
		return fSubmitter;
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#getTitle()
	 */
	public String getTitle() {
		return fTopic.getTitle();
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#setTitle(java.lang.String)
	 */
	public void setTitle(String title) {
		fTopic.setTitle(title);
	}
	
	/**
	 * Returns the asset that this topic belongs to
	 * 
	 * @return the asset that this topic belongs to
	 */
	public RAMAsset getAsset() {
		return fAsset;
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#setAttachment(com.ibm.ram.common.data.Attachment)
	 */
	public void setAttachment(Attachment attachment) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMTopic.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#setForumID(int)
	 */
	public void setForumID(int forumID) {
		fTopic.setForumID(forumID);
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#setId(int)
	 */
	public void setId(int id) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMTopic.TOPIC_ID_IS_ONLY_SET_BT_SERVER"), true); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#setPosts(com.ibm.ram.common.data.Post[])
	 */
	public void setPosts(Post[] posts) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMTopic.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#setLastUpdatedDate(long)
	 */
	public void setLastUpdatedDate(long lastUpdatedDate) {
		fTopic.setLastUpdatedDate(lastUpdatedDate);
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#setState(java.lang.String)
	 */
	public void setState(String state) {
		fTopic.setState(state);
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#setSubmissionDate(long)
	 */
	public void setSubmissionDate(long submissionDate) {
		fTopic.setSubmissionDate(submissionDate);
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.Topic#setSubmitter(com.ibm.ram.common.data.UserInformation)
	 */
	public void setSubmitter(UserInformation submitter) {
		// A RAMUser is stored as its internal user, and the wrapper is cached. Any other type
		// clears the cache, so getSubmitter fetches the user again.
		if (submitter instanceof RAMUser) {
			RAMUser ramUser = (RAMUser) submitter;
			fTopic.setSubmitter(ramUser.getInternalUser());
			fSubmitter = ramUser;
		} else {
			fTopic.setSubmitter(submitter);
			fSubmitter = null;
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		if (fTopic == null || fTopic.getTitle() == null) {
			return super.toString();
		} else {
			return getForum() + "/" + getTitle(); //$NON-NLS-1$
		}
	}

}
