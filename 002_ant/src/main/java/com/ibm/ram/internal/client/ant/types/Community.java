package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.client.RAMCommunity;

/**
 * Ant data type for a community: names the community of an asset, or the community that the
 * create task creates or updates (with the description or newDescription attribute).
 */
public class Community extends RAMNamedType {

	private String newDescription;
	private RAMCommunity community;

	/**
	 * @return the community: the one set by a task, else the one of the session with the new name;
	 *         null (an error is logged) if there is none
	 */
	public RAMCommunity getCommunity() {
		if (isReference()) {
			return getRef().getCommunity();
		}
		// A community that was found is kept, so later calls neither look it up nor log again. A
		// null result is not kept, so each later call retries and logs again.
		if (community == null) {
			community = (RAMCommunity) find();
		}
		return community;
	}

	/**
	 * @param community the community this element stands for
	 */
	public void setCommunity(RAMCommunity community) {
		this.community = community;
	}

	protected Object lookUp(String name) {
		return getSession().getCommunity(name);
	}

	/**
	 * @return the description the community is given: newDescription if set, else description
	 */
	public String getNewDescription() {
		if (isReference()) {
			return getRef().getNewDescription();
		}
		// newDescription wins over description. A reference uses the referenced element's values.
		return newDescription != null ? newDescription : getDescription();
	}

	/**
	 * @param newDescription the description the community is given
	 */
	public void setNewDescription(String newDescription) {
		checkAttributesAllowed();
		this.newDescription = newDescription;
	}

	/**
	 * @return the community
	 */
	public Object getModel() {
		return getCommunity();
	}

	protected Community getRef() {
		return (Community) getCheckedRef(Community.class, Community.class.getName());
	}
}
