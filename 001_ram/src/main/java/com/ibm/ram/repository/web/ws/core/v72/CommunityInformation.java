package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean CommunityInformation of the RAM1 web service, mapped under its simple name. Each property
 * has a getter (is for boolean) and a setter.
 */
public class CommunityInformation implements java.io.Serializable {
	private String description;
	/**
	 * A primitive int, so an unset id reads 0; a real id of 0 looks the same.
	 */
	private int id;
	private String name;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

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
