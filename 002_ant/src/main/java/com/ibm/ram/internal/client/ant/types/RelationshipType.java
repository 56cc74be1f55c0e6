package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.client.RAMRelationshipType;

/**
 * Ant data type for a relationship type, with its name and the name of its reverse direction.
 */
public class RelationshipType extends RAMNamedType {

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
		// A type that was found is kept, so later calls neither look it up nor log again. A null
		// result is not kept and is retried.
		if (relationshipType == null) {
			relationshipType = (RAMRelationshipType) find();
		}
		return relationshipType;
	}

	/**
	 * @param relationshipType the relationship type this element stands for
	 */
	public void setRelationshipType(RAMRelationshipType relationshipType) {
		this.relationshipType = relationshipType;
	}

	protected Object lookUp(String name) {
		return getSession().getRelationshipType(name);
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
		// Without newReverseName, the reverse name is used as it is.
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

	protected RelationshipType getRef() {
		return (RelationshipType) getCheckedRef(RelationshipType.class, RelationshipType.class.getName());
	}
}
