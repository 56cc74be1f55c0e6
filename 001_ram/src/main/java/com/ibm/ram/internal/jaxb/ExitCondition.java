package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A condition to leave a state: the action it triggers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exitCondition")
public class ExitCondition {

	/**
	 * Only the action's href and title travel. The action itself must be loaded separately.
	 */
	private Link<Action> action;

	/**
	 * @return the link to the action
	 */
	public Link<Action> getAction() {
		return action;
	}

	/**
	 * @param action the link to the action
	 */
	public void setAction(Link<Action> action) {
		this.action = action;
	}
}
