package com.ibm.ram.common.data;

/**
 * A subscription of a user to asset, search, forum or topic notifications.
 */
public class Subscription implements java.io.Serializable {

	/**
	 * id and dbid are separate fields, and the setters do not keep them in step.
	 */
	private int id;
	private int dbid;
	private String name;
	private int subscriptionTypeID;
	/**
	 * The array is stored and returned without a copy and may be null.
	 */
	private String[] parameters;
	/**
	 * Both times are 0 until set.
	 */
	private long createdTime;
	private long lastRunTime;
	/**
	 * Held by reference, so changes to that UserInformation object show through this subscription.
	 */
	private UserInformation user;

	/** @return the id */
	public int getId() {
		return id;
	}

	/** @param id the id */
	public void setId(int id) {
		this.id = id;
	}

	/** @return the dbid */
	public int getDbid() {
		return dbid;
	}

	/** @param dbid the dbid */
	public void setDbid(int dbid) {
		this.dbid = dbid;
	}

	/** @return the name */
	public String getName() {
		return name;
	}

	/** @param name the name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return the subscription type ID */
	public int getSubscriptionTypeID() {
		return subscriptionTypeID;
	}

	/** @param subscriptionTypeID the subscription type ID */
	public void setSubscriptionTypeID(int subscriptionTypeID) {
		this.subscriptionTypeID = subscriptionTypeID;
	}

	/** @return the parameters */
	public String[] getParameters() {
		return parameters;
	}

	/** @param parameters the parameters */
	public void setParameters(String[] parameters) {
		this.parameters = parameters;
	}

	/** @return the created time */
	public long getCreatedTime() {
		return createdTime;
	}

	/** @param createdTime the created time */
	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}

	/** @return the last run time */
	public long getLastRunTime() {
		return lastRunTime;
	}

	/** @param lastRunTime the last run time */
	public void setLastRunTime(long lastRunTime) {
		this.lastRunTime = lastRunTime;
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
