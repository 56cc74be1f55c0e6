package com.ibm.ram.repository.web.ws.core.v711;

/**
 * Bean AssetIdentification of the RAM1 web service, mapped under its simple name. Each property has
 * a getter (is for boolean) and a setter.
 */
public class AssetIdentification implements java.io.Serializable {
	private String GUID;
	/**
	 * pendingAsset reads false until set. GUID and version stay null, and neither is checked for
	 * format.
	 */
	private boolean pendingAsset;
	private String version;

	public String getGUID() {
		return GUID;
	}

	public void setGUID(String GUID) {
		this.GUID = GUID;
	}

	public boolean isPendingAsset() {
		return pendingAsset;
	}

	public void setPendingAsset(boolean pendingAsset) {
		this.pendingAsset = pendingAsset;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
