package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * An activity for using the asset: a task and the role that performs it.
 */
public interface Activity extends EObject {
	/** @return the task */
	String getTask();

	/** @param value the task */
	void setTask(String value);

	/** @return the role */
	String getRole();

	/** @param value the role */
	void setRole(String value);
}
