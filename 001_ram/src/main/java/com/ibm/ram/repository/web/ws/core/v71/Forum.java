package com.ibm.ram.repository.web.ws.core.v71;

/**
 * Bean Forum of the RAM1 web service, mapped under its simple name. Each property has a getter (is
 * for boolean) and a setter.
 */
public class Forum extends DiscussionObject {
	/**
	 * This id is an int, while Post ids are long; topics is kept by reference.
	 */
	private int id;
	private Topic[] topics;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Topic[] getTopics() {
		return topics;
	}

	public void setTopics(Topic[] topics) {
		this.topics = topics;
	}
}
