package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A lifecycle: a workflow applied in a community, with the configuration of each state.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lifecycle")
public class Lifecycle extends Resource {

	private String description;
	/**
	 * Workflow and community are links, not nested resources. Only href and title are read, so
	 * each needs a separate load to get its value.
	 */
	private Link<Workflow> workflow;
	private Link<Community> community;
	/**
	 * These are repeated stateConfiguration elements with no wrapper. There is no setter, so the
	 * list starts empty and is filled in place.
	 */
	@XmlElement(name = "stateConfiguration")
	private List<StateConfiguration> stateConfigurations = new ArrayList<StateConfiguration>();

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the link to the workflow
	 */
	public Link<Workflow> getWorkflow() {
		return workflow;
	}

	/**
	 * @param workflow the link to the workflow
	 */
	public void setWorkflow(Link<Workflow> workflow) {
		this.workflow = workflow;
	}

	/**
	 * @return the link to the community that owns the lifecycle
	 */
	public Link<Community> getCommunity() {
		return community;
	}

	/**
	 * @param community the link to the community that owns the lifecycle
	 */
	public void setCommunity(Link<Community> community) {
		this.community = community;
	}

	/**
	 * @return the state configurations (live list)
	 */
	public List<StateConfiguration> getStateConfigurations() {
		return stateConfigurations;
	}
}
