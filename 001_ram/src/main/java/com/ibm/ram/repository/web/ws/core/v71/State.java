package com.ibm.ram.repository.web.ws.core.v71;

/**
 * Bean State of the RAM1 web service, mapped under its simple name. Each property has a getter (is
 * for boolean) and a setter.
 */
public class State implements java.io.Serializable {
	/**
	 * id is 0 and name is null until set.
	 */
	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
