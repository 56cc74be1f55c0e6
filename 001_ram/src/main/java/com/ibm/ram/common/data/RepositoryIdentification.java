package com.ibm.ram.common.data;

/**
 * Identifies a repository server and the user logged in to it.
 */
public class RepositoryIdentification implements java.io.Serializable {

	/**
	 * All three values are fixed at construction and there are no setters, so another server or
	 * user needs a new instance.
	 */
	private String id;
	private String serverURL;
	private String loginId;

	/**
	 * @param id the unique id of the repository
	 * @param serverURL the URL of the server
	 * @param loginId the id of the logged in user
	 */
	public RepositoryIdentification(String id, String serverURL, String loginId) {
		this.id = id;
		this.serverURL = serverURL;
		this.loginId = loginId;
	}

	/** @return the unique id of the repository */
	public String getId() {
		return id;
	}

	/** @return the URL of the server */
	public String getServerURL() {
		return serverURL;
	}

	/** @return the id of the logged in user */
	public String getLoginId() {
		return loginId;
	}
}
