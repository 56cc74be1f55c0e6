/*
 * Holds one user's details as eight independent properties with plain accessors and no checks. The
 * three boolean flags and the string fields can be set in any combination.
 */
package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Bean UserInformation of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class UserInformation implements java.io.Serializable {
	/**
	 * anonymous, registered and repositoryUser are separate primitive booleans, all false by
	 * default. No setter adjusts the others, so contradictory combinations can be stored.
	 */
	private boolean anonymous;
	private String email;
	private String imageURL;
	private String name;
	private String phone;
	private boolean registered;
	private boolean repositoryUser;
	private String uid;

	public boolean isAnonymous() {
		return anonymous;
	}

	public void setAnonymous(boolean anonymous) {
		this.anonymous = anonymous;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Under JavaBeans naming this pair forms the property imageURL. The string is stored as given,
	 * with no URL parsing or check.
	 */
	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public boolean isRegistered() {
		return registered;
	}

	public void setRegistered(boolean registered) {
		this.registered = registered;
	}

	public boolean isRepositoryUser() {
		return repositoryUser;
	}

	public void setRepositoryUser(boolean repositoryUser) {
		this.repositoryUser = repositoryUser;
	}

	/**
	 * uid is a plain string, and the bean does nothing to check that it is unique or non-null.
	 */
	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
