package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Description of the repository server.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "repository")
public class Repository {

	/**
	 * Plain element. It stays null when the server's XML omits it.
	 */
	private String webServicesPath;

	/**
	 * @return the URL clients use for the web services, or <code>null</code>
	 */
	public String getWebServicesPath() {
		return webServicesPath;
	}

	/**
	 * @param webServicesPath the URL clients use for the web services
	 */
	public void setWebServicesPath(String webServicesPath) {
		this.webServicesPath = webServicesPath;
	}
}
