package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Bean AssetType of the RAM1 web service, mapped under its simple name. Each property has a getter
 * (is for boolean) and a setter.
 */
public class AssetType implements java.io.Serializable {
	private String description;
	private int id;
	private String name;
	/**
	 * Field and getter keep URI in capitals. The getter name decides the bean property name, which
	 * stays URI.
	 */
	private String URI;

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

	public String getURI() {
		return URI;
	}

	public void setURI(String URI) {
		this.URI = URI;
	}
}
