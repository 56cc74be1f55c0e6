/*
 * Holds one activity entry as nine independent properties with plain accessors. The user field is
 * this package's own UserInformation, so it is a different type from the v711 bean of the same
 * simple name, and values of one cannot be assigned to the other.
 */
package com.ibm.ram.repository.web.ws.core.v72;

/**
 * Bean ActivitySO of the RAM1 web service, mapped under its simple name. Each property has a getter
 * (is for boolean) and a setter.
 */
public class ActivitySO implements java.io.Serializable {
	/**
	 * collisionCount is a bare int, stored and returned unchanged with no range check.
	 */
	private int collisionCount;
	/**
	 * longStringData and stringData are two separate strings. This class sets no length limit on
	 * either and never fills one from the other.
	 */
	private String longStringData;
	private String name;
	/**
	 * numberData and timestamp are longs that read as zero until set; no unit is applied or
	 * checked here.
	 */
	private long numberData;
	private String stringData;
	private String target;
	private String targetURL;
	private long timestamp;
	/**
	 * Resolves to the UserInformation type in this same package.
	 */
	private UserInformation user;

	public int getCollisionCount() {
		return collisionCount;
	}

	public void setCollisionCount(int collisionCount) {
		this.collisionCount = collisionCount;
	}

	public String getLongStringData() {
		return longStringData;
	}

	public void setLongStringData(String longStringData) {
		this.longStringData = longStringData;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getNumberData() {
		return numberData;
	}

	public void setNumberData(long numberData) {
		this.numberData = numberData;
	}

	public String getStringData() {
		return stringData;
	}

	public void setStringData(String stringData) {
		this.stringData = stringData;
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
		this.user = user;
	}
}
