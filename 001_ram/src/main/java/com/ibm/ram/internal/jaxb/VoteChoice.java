package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlValue;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The choice of a vote, {@link #APPROVE} or {@link #REJECT}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "voteChoice")
public class VoteChoice {

	/** An approving vote. */
	public static final String APPROVE = "approve"; //$NON-NLS-1$

	/** A rejecting vote. */
	public static final String REJECT = "reject"; //$NON-NLS-1$

	@XmlValue
	private String value;

	/**
	 * @return the choice
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value the choice
	 */
	public void setValue(String value) {
		this.value = value;
	}
}
