package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The history of an asset in one state (its name is the state name), with the votes cast.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stateHistory")
public class StateHistory extends Resource {

	/**
	 * Votes are repeated vote elements. The list starts empty and, with no setter, is filled in
	 * place.
	 */
	@XmlElement(name = "vote")
	private List<Vote> votes = new ArrayList<Vote>();

	/**
	 * @return the votes (live list)
	 */
	public List<Vote> getVotes() {
		return votes;
	}
}
