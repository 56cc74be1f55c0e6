package com.ibm.ram.common.data;

/**
 * An activity recorded in the repository.
 */
public class Activity implements java.io.Serializable {

	/**
	 * Primitive fields read 0 until set and object fields read null; the setters store values
	 * without checks.
	 */
	private long activityId;
	private String name;
	private String target;
	private String targetURL;
	private long timestamp;
	private int typeId;
	private UserInformation user;

	/** @return the activity id */
	public long getActivityId() {
		return activityId;
	}

	/** @param activityId the activity id */
	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @param name the name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return the target */
	public String getTarget() {
		return target;
	}

	/** @param target the target */
	public void setTarget(String target) {
		this.target = target;
	}

	/** @return the target URL */
	public String getTargetURL() {
		return targetURL;
	}

	/** @param targetURL the target URL */
	public void setTargetURL(String targetURL) {
		this.targetURL = targetURL;
	}

	/** @return the timestamp */
	public long getTimestamp() {
		return timestamp;
	}

	/** @param timestamp the timestamp */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/** @return the type id */
	public int getTypeId() {
		return typeId;
	}

	/** @param typeId the type id */
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	/** @return the user */
	public UserInformation getUser() {
		return user;
	}

	/** @param user the user */
	public void setUser(UserInformation user) {
		this.user = user;
	}
}
