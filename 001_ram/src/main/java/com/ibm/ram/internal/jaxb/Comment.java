package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A comment posted on a state history.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "comment")
public class Comment extends Resource {

	/**
	 * This is the element text of the comment. Votes refer to comments only by link.
	 */
	private String body;

	/**
	 * @return the text of the comment
	 */
	public String getBody() {
		return body;
	}

	/**
	 * @param body the text of the comment
	 */
	public void setBody(String body) {
		this.body = body;
	}
}
