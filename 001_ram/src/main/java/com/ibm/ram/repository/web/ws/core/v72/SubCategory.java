package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean SubCategory of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class SubCategory implements java.io.Serializable {
	private String name;
	/**
	 * Same type as this bean, so categories form a tree of any depth; null until set.
	 */
	private SubCategory[] subCategories;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public SubCategory[] getSubCategories() {
		return subCategories;
	}

	public void setSubCategories(SubCategory[] subCategories) {
		this.subCategories = subCategories;
	}
}
