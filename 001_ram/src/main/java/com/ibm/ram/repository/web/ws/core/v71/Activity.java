package com.ibm.ram.repository.web.ws.core.v71;

/**
 * Bean Activity of the RAM1 web service, mapped under its simple name. Each property has a getter
 * (is for boolean) and a setter.
 */
public class Activity implements java.io.Serializable {
	private String name;
	private String target;
	private String targetURL;
	/**
	 * Primitive long, so an unset timestamp reads 0 and cannot be told apart from one explicitly
	 * set to 0.
	 */
	private long timestamp;
	private UserInformation user;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getTargetURL() {
		return targetURL;
	}

	public void setTargetURL(String targetURL) {
		this.targetURL = targetURL;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public UserInformation getUser() {
		return user;
	}

	public void setUser(UserInformation user) {
		// Stores the caller's object itself, so later changes to it also show through getUser.
		this.user = user;
	}
}
