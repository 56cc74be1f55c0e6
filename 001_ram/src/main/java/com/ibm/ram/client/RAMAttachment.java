/*
 * Wraps an Attachment record that belongs to either a topic or a post, passing its fields through
 * and letting callers fetch its contents from the server. The constructors that take no record
 * create a new Attachment linked to the owner's id. downloadContents reaches the server client
 * through the owning asset's session.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.Attachment;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.RAMClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

public class RAMAttachment extends Attachment {
	
	private RAMTopic fTopic;
	private RAMPost fPost;
	private Attachment fAttachment;
	
	RAMAttachment(RAMTopic topic, Attachment attachment) throws RAMRuntimeException {
		fTopic = topic;
		fAttachment = attachment;
	}
	
	RAMAttachment(RAMTopic topic) throws RAMRuntimeException {
		fTopic = topic;
		fAttachment = new Attachment();
		fAttachment.setTopicID(topic.getId());
	}
	
	RAMAttachment(RAMPost post, Attachment attachment) throws RAMRuntimeException {
		fPost = post;
		fAttachment = attachment;
	}
	
	RAMAttachment(RAMPost post) throws RAMRuntimeException {
		fPost = post;
		fAttachment = new Attachment();
		fAttachment.setPostID(post.getId());
	}
	
	public String getDescription() {
		return fAttachment.getDescription();
	}
	
	public long getId() {
		return fAttachment.getId();
	}
	
	public String getName() {
		return fAttachment.getName();
	}
	
	public long getPostID() {
		return fAttachment.getPostID();
	}
	
	public int getTopicID() {
		return fAttachment.getTopicID();
	}

	public RAMPost getPost() {
		return fPost;
	}
	
	public RAMTopic getTopic() {
		return fTopic;
	}
	
	/**
	 * The owning asset is found through whichever of topic or post is set. The stream is opened on
	 * the client URL plus "/RAMSecure/attachment/" plus the id, so client URL U and id 7 give
	 * U/RAMSecure/attachment/7. The result is null when no asset is found or when building the URL
	 * or opening the stream throws; those exceptions are only printed.
	 */
	public InputStream downloadContents() {
		InputStream input = null;
		
		RAMAsset asset = null;
		
		if (fTopic != null) {
			asset = fTopic.getAsset();
		}
		if (fPost != null) {
			asset = fPost.getAsset();
		}
		
		if (asset != null) {
			RAMClient client = asset.getSession().getRAMClient();
			URL attachmentURL = null;
			try {
				String serverPath = client.getURL()+"/RAMSecure"; //$NON-NLS-1$
				serverPath += "/attachment/" + fAttachment.getId(); //$NON-NLS-1$
				attachmentURL = new URL(serverPath);
				input = client.getInputStream(attachmentURL);
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return input;
	}
}
