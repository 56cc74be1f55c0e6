package com.ibm.ram.internal.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An asset as a REST resource: its identifier is the GUID; it may carry the action to apply and its lifecycle.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "asset")
public class Asset extends Resource {

	/**
	 * Together with the inherited identifier, this names one version of the asset, as AssetID
	 * does.
	 */
	private String version;
	/**
	 * Both links are optional. Only their href and title are marshalled, because Link's value is
	 * transient.
	 */
	private Link<Action> action;
	private Link<Lifecycle> lifecycle;

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version the version
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @return the link to the action to apply, or <code>null</code>
	 */
	public Link<Action> getAction() {
		return action;
	}

	/**
	 * @param action the link to the action to apply
	 */
	public void setAction(Link<Action> action) {
		this.action = action;
	}

	/**
	 * @return the link to the asset's lifecycle, or <code>null</code>
	 */
	public Link<Lifecycle> getLifecycle() {
		return lifecycle;
	}

	/**
	 * @param lifecycle the link to the asset's lifecycle
	 */
	public void setLifecycle(Link<Lifecycle> lifecycle) {
		this.lifecycle = lifecycle;
	}
}
