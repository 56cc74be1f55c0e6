/*
 * Holds one subscription record as eight independent properties with plain accessors and no
 * validation. The time, ID and user fields are stored exactly as set.
 */
package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Bean Subscription of the RAM1 web service, mapped under its simple name. Each property has a
 * getter (is for boolean) and a setter.
 */
public class Subscription implements java.io.Serializable {
	private long createdTime;
	/**
	 * dbid and id are two separate ints. Setting one never touches the other, so both must be
	 * filled in where both are needed.
	 */
	private int dbid;
	private int id;
	/**
	 * createdTime and lastRunTime are bare longs, and no ordering between them is enforced here.
	 * Both read as zero until set.
	 */
	private long lastRunTime;
	private String name;
	/**
	 * parameters is kept and returned as the same array, so edits to its elements show through
	 * this bean. Null stays null rather than becoming empty.
	 */
	private String[] parameters;
	private int subscriptionTypeID;
	private UserInformation user;

	public long getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}

	/**
	 * Under JavaBeans naming this pair forms the property dbid.
	 */
	public int getDbid() {
		return dbid;
	}

	public void setDbid(int dbid) {
		this.dbid = dbid;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public long getLastRunTime() {
		return lastRunTime;
	}

	public void setLastRunTime(long lastRunTime) {
		this.lastRunTime = lastRunTime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String[] getParameters() {
		return parameters;
	}

	public void setParameters(String[] parameters) {
		this.parameters = parameters;
	}

	public int getSubscriptionTypeID() {
		return subscriptionTypeID;
	}

	public void setSubscriptionTypeID(int subscriptionTypeID) {
		this.subscriptionTypeID = subscriptionTypeID;
	}

	public UserInformation getUser() {
		return user;
	}

	public void setUser(UserInformation user) {
		this.user = user;
	}
}
