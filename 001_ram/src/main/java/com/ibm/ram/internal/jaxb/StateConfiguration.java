package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The configuration of one state of a lifecycle: its exit conditions and its reviewers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stateConfiguration")
public class StateConfiguration {

	/**
	 * This is a plain-text identifier, not a Link. Match it to a State of the workflow by
	 * identifier.
	 */
	private String state;
	/**
	 * Both lists are repeated elements with no wrapper. They start empty and have no setter, so
	 * edit them through the getters.
	 */
	@XmlElement(name = "exitCondition")
	private List<ExitCondition> exitConditions = new ArrayList<ExitCondition>();
	@XmlElement(name = "reviewer")
	private List<Reviewer> reviewers = new ArrayList<Reviewer>();

	/**
	 * @return the identifier of the configured state
	 */
	public String getState() {
		return state;
	}

	/**
	 * @param state the identifier of the configured state
	 */
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * @return the exit conditions (live list)
	 */
	public List<ExitCondition> getExitConditions() {
		return exitConditions;
	}

	/**
	 * @return the reviewers (live list)
	 */
	public List<Reviewer> getReviewers() {
		return reviewers;
	}
}
