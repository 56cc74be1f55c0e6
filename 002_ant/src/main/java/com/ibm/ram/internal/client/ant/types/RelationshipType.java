package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.client.RAMRelationshipType;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.ant.LoggingUtil;

import java.util.List;

/**
 * Ant data type for a relationship type, with its name and the name of its reverse direction.
 */
public class RelationshipType extends RAMDataType {

	private String name;
	private String newName;
	private String reverseName;
	private String newReverseName;
	private RAMRelationshipType relationshipType;

	/**
	 * @return the relationship type: the one set by a task, else the session's type with the new
	 *         name; null (an error is logged) if there is none
	 */
	public RAMRelationshipType getRelationshipType() {
		if (isReference()) {
			return getRef().getRelationshipType();
		}
		if (relationshipType == null) {
			try {
				relationshipType = getSession().getRelationshipType(getNewName());
			} catch (RAMRuntimeException e) {
				LoggingUtil.error(this, e.getMessage(), e);
			}
			if (relationshipType == null) {
				LoggingUtil.errorGettingObject(this, getNewName());
			}
		}
		return relationshipType;
	}

	/**
	 * @param relationshipType the relationship type this element stands for
	 */
	public void setRelationshipType(RAMRelationshipType relationshipType) {
		this.relationshipType = relationshipType;
	}

	/**
	 * @return the name of the relationship type
	 */
	public String getName() {
		return isReference() ? getRef().getName() : name;
	}

	/**
	 * @param name the name of the relationship type
	 */
	public void setName(String name) {
		checkAttributesAllowed();
		this.name = name;
	}

	/**
	 * @return the name the type is created or found with: newName if set, else name
	 */
	public String getNewName() {
		if (isReference()) {
			return getRef().getNewName();
		}
		return newName != null ? newName : name;
	}

	/**
	 * @param newName the name the type is created or found with
	 */
	public void setNewName(String newName) {
		checkAttributesAllowed();
		this.newName = newName;
	}

	/**
	 * @param reverseName the name of the reverse direction
	 */
	public void setReverseName(String reverseName) {
		checkAttributesAllowed();
		this.reverseName = reverseName;
	}

	/**
	 * @return the reverse name the type is created with: newReverseName if set, else reverseName
	 */
	public String getNewReverseName() {
		if (isReference()) {
			return getRef().getNewReverseName();
		}
		return newReverseName != null ? newReverseName : reverseName;
	}

	/**
	 * @param newReverseName the reverse name the type is created with
	 */
	public void setNewReverseName(String newReverseName) {
		checkAttributesAllowed();
		this.newReverseName = newReverseName;
	}

	/**
	 * @return the relationship type
	 */
	public Object getModel() {
		return getRelationshipType();
	}

	/**
	 * @return null; a relationship type has no nested elements
	 */
	public List getChildren() {
		return null;
	}

	protected RelationshipType getRef() {
		return (RelationshipType) getCheckedRef(RelationshipType.class, RelationshipType.class.getName());
	}
}
