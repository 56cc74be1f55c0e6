package com.ibm.ram.client;

import com.ibm.ram.internal.jaxb.Subscription;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.internal.jaxb.util.JAXButil;

/**
 * A subscription of a user to an asset. Subscriptions are sent to the server when their asset is
 * put.
 * @see RAMAsset#getSubscriptions()
 * @see RAMAsset#addSubscription(RAMSubscription)
 */
public class RAMSubscription {

	/** the internal Subscription object */
	private Subscription fSubscription;

	/** the asset subscribed to */
	private RAMAsset fAsset;

	/** the subscribed user, looked up once */
	private RAMUser fUser;

	/** the pending action: CREATE, UPDATE, DELETE or <code>null</code> for none */
	private RAMAction fAction;

	/**
	 * Creates a new subscription, to be added with {@link RAMAsset#addSubscription(RAMSubscription)}.
	 */
	public RAMSubscription() {
		// The asset stays null until setAsset, so getUser cannot look anything up and setAction
		// marks nothing dirty.
		fSubscription = new Subscription();
	}

	/**
	 * @param asset the asset subscribed to
	 * @param subscription the internal Subscription object read from the server
	 */
	RAMSubscription(RAMAsset asset, Subscription subscription) {
		fAsset = asset;
		fSubscription = subscription;
	}

	/**
	 * @return the asset subscribed to
	 */
	public RAMAsset getAsset() {
		return fAsset;
	}

	void setAsset(RAMAsset asset) {
		fAsset = asset;
	}

	void setIdentifier(String identifier) {
		fSubscription.setIdentifier(identifier);
	}

	/**
	 * @return the subscribed user, or <code>null</code> when not set
	 */
	public RAMUser getUser() {
		// The user is looked up once and cached. The lookup needs the asset's session, so before
		// setAsset this returns null even when a user link is set.
		if (fUser == null && fSubscription.getUser() != null && fAsset != null) {
			String userId = JAXBLinksUtil.getUserIdentifier(fSubscription.getUser().getHref());
			fUser = fAsset.getSession().getUser(userId);
		}
		return fUser;
	}

	/**
	 * @param user the subscribed user
	 */
	public void setUser(RAMUser user) {
		fUser = user;
		// The cached user and the link are set together, so getUser skips the lookup afterwards.
		fSubscription.setUser(user != null ? JAXBLinksUtil.getLink(JAXButil.getUser(user)) : null);
	}

	/**
	 * @return the action the next put of the asset performs: {@link RAMAction#CREATE},
	 * {@link RAMAction#UPDATE}, {@link RAMAction#DELETE}, or <code>null</code> for none
	 */
	public RAMAction getAction() {
		return fAction;
	}

	/**
	 * Sets the action the next put of the asset performs, for example {@link RAMAction#DELETE}
	 * to remove the subscription.
	 * @param action CREATE, UPDATE, DELETE or <code>null</code>
	 */
	public void setAction(RAMAction action) {
		fAction = action;
		// Only a non-null action on an attached subscription marks the asset's subscriptions
		// dirty; setting null leaves the flag as it was.
		if (action != null && fAsset != null) {
			fAsset.setSubscriptionsDirty(true);
		}
	}

	/**
	 * @return the internal Subscription object
	 */
	Subscription getInternalSubscription() {
		return fSubscription;
	}

	/**
	 * @return the URI of the subscription on the server, or <code>null</code> for a new one
	 */
	String getResourceURI() {
		return fSubscription.getHref();
	}
}
