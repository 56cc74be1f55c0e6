package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.ant.LoggingUtil;

import java.util.List;

/**
 * Base of the RAM data types for an object of the meta-model that is found or created by name
 * (asset type, attribute, community, relationship type). Such an element has no nested elements.
 */
public abstract class RAMNamedType extends RAMDataType {

	private String name;
	private String newName;

	/**
	 * @return the name of the object
	 */
	public String getName() {
		return isReference() ? getRef().getName() : name;
	}

	/**
	 * @param name the name of the object
	 */
	public void setName(String name) {
		checkAttributesAllowed();
		this.name = name;
	}

	/**
	 * @return the name the object is created or found with: newName if set, else name
	 */
	public String getNewName() {
		if (isReference()) {
			return getRef().getNewName();
		}
		// Without newName, the object is created or found under its name.
		return newName != null ? newName : name;
	}

	/**
	 * @param newName the name the object is created or found with
	 */
	public void setNewName(String newName) {
		checkAttributesAllowed();
		this.newName = newName;
	}

	/**
	 * @param name the name of the object
	 * @return the object with the name, or null if there is none
	 */
	protected abstract Object lookUp(String name);

	/**
	 * @return the object with the new name; null (an error is logged) if there is none
	 */
	protected Object find() {
		Object ret = null;
		try {
			// The lookup uses the new name, not the name.
			ret = lookUp(getNewName());
		} catch (RAMRuntimeException e) {
			LoggingUtil.error(this, e.getMessage(), e);
		}
		// A null result is reported even after an exception was logged, so a failed lookup logs
		// twice.
		if (ret == null) {
			LoggingUtil.errorGettingObject(this, getNewName());
		}
		return ret;
	}

	/**
	 * @return null; the element has no nested elements
	 */
	public List getChildren() {
		return null;
	}

	protected abstract RAMNamedType getRef();
}
