package com.ibm.ram.common.data;

/**
 * A user of the repository.
 */
public class UserInformation implements java.io.Serializable {

	/**
	 * This is the value that toString puts in parentheses.
	 */
	private String uid;
	private String name;
	private String email;
	private String phone;
	private String imageURL;
	/**
	 * The three flags are set independently, and nothing keeps them consistent with each other.
	 */
	private boolean registered;
	private boolean repositoryUser;
	private boolean anonymous;

	/** @return the uid */
	public String getUid() {
		return uid;
	}

	/** @param uid the uid */
	public void setUid(String uid) {
		this.uid = uid;
	}

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @param name the name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return the email */
	public String getEmail() {
		return email;
	}

	/** @param email the email */
	public void setEmail(String email) {
		this.email = email;
	}

	/** @return the phone */
	public String getPhone() {
		return phone;
	}

	/** @param phone the phone */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/** @return the image URL */
	public String getImageURL() {
		return imageURL;
	}

	/** @param imageURL the image URL */
	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	/** @return the registered */
	public boolean isRegistered() {
		return registered;
	}

	/** @param registered the registered */
	public void setRegistered(boolean registered) {
		this.registered = registered;
	}

	/** @return the repository user */
	public boolean isRepositoryUser() {
		return repositoryUser;
	}

	/** @param repositoryUser the repository user */
	public void setRepositoryUser(boolean repositoryUser) {
		this.repositoryUser = repositoryUser;
	}

	/** @return the anonymous */
	public boolean isAnonymous() {
		return anonymous;
	}

	/** @param anonymous the anonymous */
	public void setAnonymous(boolean anonymous) {
		this.anonymous = anonymous;
	}

	/**
	 * Returns the name followed by the uid in parentheses, or only the uid if there is no name.
	 */
	public String toString() {
		// No space goes before the parenthesis, e.g. "Admin(u1)". With a null name the result is
		// the uid alone, which may itself be null.
		return name != null ? name + "(" + uid + ")" : uid; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
