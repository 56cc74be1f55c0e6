package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A workflow: its states and its actions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "workflow")
public class Workflow extends Resource {

	/**
	 * States and actions arrive as full resources in repeated elements. An action refers back to
	 * its workflow only by link.
	 */
	@XmlElement(name = "state")
	private List<State> states = new ArrayList<State>();
	@XmlElement(name = "action")
	private List<Action> actions = new ArrayList<Action>();

	/**
	 * @return the states (live list)
	 */
	public List<State> getStates() {
		return states;
	}

	/**
	 * @return the actions (live list)
	 */
	public List<Action> getActions() {
		return actions;
	}
}
