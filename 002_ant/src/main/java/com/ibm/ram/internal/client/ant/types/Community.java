package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.client.RAMCommunity;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.ant.LoggingUtil;

import java.util.List;

/**
 * Ant data type for a community: names the community of an asset, or the community that the
 * create task creates or updates (with the description or newDescription attribute).
 */
public class Community extends RAMDataType {

	private String name;
	private String newName;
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
		if (community == null) {
			try {
				community = getSession().getCommunity(getNewName());
			} catch (RAMRuntimeException e) {
				LoggingUtil.error(this, e.getMessage(), e);
			}
			if (community == null) {
				LoggingUtil.errorGettingObject(this, getNewName());
			}
		}
		return community;
	}

	/**
	 * @param community the community this element stands for
	 */
	public void setCommunity(RAMCommunity community) {
		this.community = community;
	}

	/**
	 * @return the name of the community
	 */
	public String getName() {
		return isReference() ? getRef().getName() : name;
	}

	/**
	 * @param name the name of the community
	 */
	public void setName(String name) {
		checkAttributesAllowed();
		this.name = name;
	}

	/**
	 * @return the name the community is created or found with: newName if set, else name
	 */
	public String getNewName() {
		if (isReference()) {
			return getRef().getNewName();
		}
		return newName != null ? newName : name;
	}

	/**
	 * @param newName the name the community is created or found with
	 */
	public void setNewName(String newName) {
		checkAttributesAllowed();
		this.newName = newName;
	}

	/**
	 * @return the description the community is given: newDescription if set, else description
	 */
	public String getNewDescription() {
		if (isReference()) {
			return getRef().getNewDescription();
		}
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

	/**
	 * @return null; a community has no nested elements
	 */
	public List getChildren() {
		return null;
	}

	protected Community getRef() {
		return (Community) getCheckedRef(Community.class, Community.class.getName());
	}
}
