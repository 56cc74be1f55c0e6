package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.client.RAMSession;
import com.ibm.ram.internal.client.ant.tasks.RAMTask;

import java.util.List;

import org.apache.tools.ant.types.DataType;

/**
 * Base of the RAM Ant data types. A type finds its session and task through its own setting, then
 * its parent element, then the task it is nested in; the model is the client object it stands for.
 */
public abstract class RAMDataType extends DataType {

	private RAMSession session;
	private RAMTask task;
	private RAMDataType parent;

	/**
	 * @return the session of this element, else of its parent, else of its task; null if none
	 */
	public RAMSession getSession() {
		// The lookup order is own setting, then the parent chain, then the task. A session found
		// through a parent or task is not stored here.
		if (session != null) {
			return session;
		}
		if (parent != null) {
			return parent.getSession();
		}
		return task != null ? task.getSession() : null;
	}

	/**
	 * @param session the session this element works in
	 */
	public void setSession(RAMSession session) {
		this.session = session;
	}

	/**
	 * @return the task of this element, else of its parent; null if none
	 */
	public RAMTask getTask() {
		if (task != null) {
			return task;
		}
		// The task is searched only up the parent chain; this element's session plays no part.
		return parent != null ? parent.getTask() : null;
	}

	/**
	 * @param task the task this element is nested in
	 */
	public void setTask(RAMTask task) {
		this.task = task;
	}

	/**
	 * @return the element this one is nested in, or null
	 */
	public RAMDataType getParent() {
		return parent;
	}

	/**
	 * @param parent the element this one is nested in
	 */
	public void setParent(RAMDataType parent) {
		this.parent = parent;
	}

	/**
	 * The referenced element is handed this element's session and task if it has none, so an
	 * element defined outside any task works through the task that refers to it.
	 */
	protected Object getCheckedRef(Class requiredClass, String dataTypeName) {
		Object ref = super.getCheckedRef(requiredClass, dataTypeName);
		// Server elements are handed nothing. Other referenced elements are filled only if nothing
		// is reachable through their own parents, so the first referrer's task and session stay
		// for later referrers.
		if (ref instanceof RAMDataType && !(ref instanceof Server)) {
			RAMDataType target = (RAMDataType) ref;
			if (target.getTask() == null) {
				// The fields are set directly, so the target keeps them for every later use.
				target.task = getTask();
			}
			if (target.getSession() == null) {
				target.session = getSession();
			}
		}
		return ref;
	}

	/**
	 * Logs through the task this element is nested in, if any.
	 */
	public void log(String msg, int msgLevel) {
		// Messages go through the task when there is one, so they appear under that task.
		RAMTask t = getTask();
		if (t != null) {
			t.log(msg, msgLevel);
		} else {
			super.log(msg, msgLevel);
		}
	}

	/**
	 * @return the client object this element stands for, or null
	 */
	public abstract Object getModel();

	/**
	 * @return the nested RAM elements of this element; may be null or hold nulls
	 */
	public abstract List getChildren();
}
