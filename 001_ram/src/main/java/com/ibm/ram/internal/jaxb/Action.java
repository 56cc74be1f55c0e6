package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A lifecycle action (a transition of a workflow).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "action")
public class Action extends Resource {

	/**
	 * Only the link's href and title are read from the XML. The workflow itself is present only
	 * once the value is set.
	 */
	private Link<Workflow> workflow;

	/**
	 * @return the link to the workflow the action belongs to
	 */
	public Link<Workflow> getWorkflow() {
		return workflow;
	}

	/**
	 * @param workflow the link to the workflow the action belongs to
	 */
	public void setWorkflow(Link<Workflow> workflow) {
		this.workflow = workflow;
	}
}
