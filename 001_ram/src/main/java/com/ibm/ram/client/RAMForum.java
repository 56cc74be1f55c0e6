package com.ibm.ram.client;

import com.ibm.ram.common.data.Forum;
import com.ibm.ram.common.data.Topic;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * Asset forum
 */
public class RAMForum extends Forum {

    private static final Logger logger = Logger.getLogger(RAMForum.class.getName());

    
	private RAMTopic[] fTopics;
    private Forum fForum;
	private boolean fUpdate = false;
	private boolean fDirty = false;
	private boolean fDelete = false;
	
	private RAMUser fSubmitter;
	private RAMAsset fAsset;
	/**
	 * Wraps a forum that already exists on the server, so it starts marked as update and not
	 * dirty.
	 */
	RAMForum(RAMAsset asset, Forum forum) {
		fAsset = asset;
		fForum = forum;
		fForum = forum;
		fUpdate = true;
	}
	
	/**
	 * Builds a forum that exists only locally: id and dates are -1 until the server assigns them,
	 * and null title or description become empty strings.
	 */
	RAMForum(RAMAsset asset, RAMUser submitter, String title, String description) {
		fAsset = asset;
		fForum = new Forum();
		fForum.setId(-1);
		fForum.setTitle(title != null ? title : "");
		fForum.setDescription(description != null ? description : "");
		setSubmitter(submitter);
		fForum.setSubmissionDate(-1);
		fForum.setLastUpdatedDate(-1);
		fUpdate = false;
		fDirty = true;
	}
	
	/**
	 * When nothing changed locally, the server copy replaces fForum wholesale and the cached
	 * topics are dropped. When dirty, only server-set fields are copied so local topics survive,
	 * locally added topics are then created on the server, and dirty topics send their new posts.
	 */
	void updateForum(Forum newForum, IProgressMonitor monitor) {
		if (!fDirty) {
				monitor.beginTask(ClientMessages.getString("RAMForum.0"), 1);
			fTopics = null;
			fSubmitter = null;
			fForum = newForum;
			monitor.worked(1);
		}
		else {
			RAMTopic[] topics = (RAMTopic[]) getTopics();
			
			// Each topic is given 10 units and the field copy 1; for example 3 topics give 31
			// units.
			monitor.beginTask(ClientMessages.getString("RAMForum.1"), topics.length * 10 + 1);
			
			fSubmitter = null;
			fForum.setDescription(newForum.getDescription());
			fForum.setId(newForum.getId());
			fForum.setLastUpdatedDate(newForum.getLastUpdatedDate());
			fForum.setState(newForum.getState());
			fForum.setTitle(newForum.getTitle());
			monitor.worked(1);
			
			// Cancelling stops before the next topic, yet the flags below still mark the forum as
			// saved.
			for (int i = 0; !monitor.isCanceled() && i < topics.length; i++) {
				// Dirty topics are updated, so their new posts are sent; those not yet on the
				// server are created first. The rest are counted as done.
				if (topics[i].isDirty()) {
					try {
					Topic newTopic = topics[i];
					if (!topics[i].isUpdate()) {
						// Create the locally added topic on the server
						monitor.subTask(MessageFormat.format(ClientMessages.getString("RAMForum.2"), new Object[] {getAsset().getName(), getTitle(), topics[i].getTitle()}));
						newTopic = getAsset().getSession().getRAMClient().getRAM1Webservice().createDiscussionTopic(getAsset().getIdentification().getGUID(), getAsset().getIdentification().getVersion(), topics[i].getTitle(), topics[i].getDescription(), getId(), topics[i].getSubmitter().getUid(), topics[i].getSubmissionDate());
					}
					monitor.worked(2);
					if (!monitor.isCanceled())
						topics[i].updateTopic(newTopic, new SubProgressMonitor(monitor, 8));
					}
					catch (Exception e) {
						String message = MessageFormat.format(ClientMessages.getString("RAMForum.FAILED_TO_CREATE_TOPIC"), new Object[] {topics[i]});
						logger.error(message, e);
					}
				}
				else
					monitor.worked(10);
			}
		}
		
		// Reached on both paths and after cancellation, so the forum is then treated as
		// synchronized.
		fDirty = false;
		fUpdate = true;
	}
	
	/**
	 * @return the id
	 */
	public int getId() {
		return fForum.getId();
	}

	public void setId(int id) {
		fForum.setId(id);
	}
	
	/**
	 * The new topic is appended to a fresh copy of the array, so arrays already returned by
	 * getTopics are not changed.
	 */
	public RAMTopic createTopic(String title, String description) {
		RAMTopic ret = new RAMTopic(this, getAsset().getSession().getUser(), title, description);
		RAMTopic[] topics = (RAMTopic[]) getTopics();
		RAMTopic[] newTopics = new RAMTopic[topics.length + 1];
		System.arraycopy(topics, 0, newTopics, 0, topics.length);
		newTopics[topics.length] = ret;
		
		fTopics = newTopics;
		
		// Marking the forum dirty also marks the owning asset dirty, so the next save reaches
		// updateForum's create path.
		setDirty(true);
		
		return ret;
	}
	
	/**
	 * Clearing the flag does not clear the asset's dirty flag.
	 */
	void setDirty(boolean dirty) {
		fDirty = dirty;
		if (dirty) 
			getAsset().setForumDirty(true);
	}
	
	/**
	 * @see Forum#getTopics()
	 */
	public Topic[] getTopics() {
		if (fTopics == null) {
			if (fForum.getTopics() != null) {
				Topic[] wsTopics = fForum.getTopics();
				RAMTopic[] topics = new RAMTopic[wsTopics.length];
				for (int i =0; i < wsTopics.length; i++)
					topics[i] = new RAMTopic(this, wsTopics[i]);
				fTopics = topics;
				
			}
			else
				fTopics = new RAMTopic[0];
		}
		return fTopics;
	}
	
	/**
	 * @return the update
	 */
	boolean isUpdate() {
		return fUpdate;
	}
	
	boolean isDelete() {
		return fDelete;
	}
	
	/**
	 * @return the dirty
	 */
	boolean isDirty() {
		return fDirty;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return fForum.getDescription();
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		fForum.setDescription(description);
	}

	/**
	 * @return the lastUpdatedDate
	 */
	public long getLastUpdatedDate() {
		return fForum.getLastUpdatedDate();
	}

	/**
	 * @return the state
	 */
	public String getState() {
		return fForum.getState();
	}

	/**
	 * @return the submissionDate
	 */
	public long getSubmissionDate() {
		return fForum.getSubmissionDate();
	}

	/**
	 * @return the submitter
	 */
	public UserInformation getSubmitter() {
		// When the forum has no submitter, the session user is stored in fForum but fSubmitter
		// stays null, so this call returns null and the next call fetches that user.
		if (fSubmitter == null) {
			if (fForum.getSubmitter() == null)
				fForum.setSubmitter(getAsset().getSession().getUser());
			else {
				
				RAMUser newUser = getAsset().getSession().fetchUser(fForum.getSubmitter());
				fSubmitter = newUser;
			}
		}
	
		return fSubmitter;
	}
	
	/**
	 * Keeps both the internal user for the server and the RAMUser wrapper; a null submitter throws
	 * NullPointerException.
	 */
	public void setSubmitter(RAMUser submitter) {
		fForum.setSubmitter(submitter.getInternalUser());
		fSubmitter = submitter;
	}
	
	/**
	 * @return the title
	 */
	public String getTitle() {
		return fForum.getTitle();
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		fForum.setTitle(title);
	}

	/**
	 * @return the asset
	 */
	public RAMAsset getAsset() {
		return fAsset;
	}

	/**
	 * @see com.ibm.ram.common.data.Forum#setTopics(com.ibm.ram.common.data.Topic[])
	 */
	public void setTopics(Topic[] topics) {
		// Topics can only change through createTopic, so bulk replacement always throws.
		throw new RAMRuntimeException(ClientMessages.getString("RAMForum.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.ram.common.data.Forum#setLastUpdatedDate(long)
	 */
	public void setLastUpdatedDate(long lastUpdatedDate) {
		fForum.setLastUpdatedDate(lastUpdatedDate);
	}

	/**
	 * @see com.ibm.ram.common.data.Forum#setState(java.lang.String)
	 */
	public void setState(String state) {
		fForum.setState(state);
	}

	/**
	 * @see com.ibm.ram.common.data.Forum#setSubmissionDate(long)
	 */
	public void setSubmissionDate(long submissionDate) {
		fForum.setSubmissionDate(submissionDate);
	}

	/**
	 * @see com.ibm.ram.common.data.Forum#setSubmitter(com.ibm.ram.common.data.UserInformation)
	 */
	public void setSubmitter(UserInformation submitter) {
		fForum.setSubmitter(submitter);
	}
	
	public String toString() {
		if (fForum == null && fForum.getTitle() == null)
			return super.toString();
		else
			return getAsset() + "/" + getTitle(); //$NON-NLS-1$
					
	}
	
}
