package com.ibm.ram.internal.jaxb;

import com.ibm.ram.internal.jaxb.atom.FeedType;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.oslc.asset.internal.CompactRendering;

/**
 * Declares the root elements of the REST interface: every resource travels as one of these
 * elements, and lists travel as an Atom feed whose entries hold them.
 */
@XmlRegistry
public class ObjectFactory {

	/** Namespace of the REST resources. */
	public static final String NAMESPACE = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2"; //$NON-NLS-1$

	/** Namespace of Atom feeds. */
	public static final String ATOM_NAMESPACE = "http://www.w3.org/2005/Atom"; //$NON-NLS-1$

	/** Namespace of OSLC compact renderings. */
	public static final String OSLC_NAMESPACE = "http://open-services.net/ns/core#"; //$NON-NLS-1$

	/**
	 * @return a new, empty state history
	 */
	public StateHistory createStateHistory() {
		// The no-argument method lets JAXB create StateHistory through this registry. The overload
		// below wraps a value as an element.
		return new StateHistory();
	}

	/**
	 * @param value an asset
	 * @return the <code>asset</code> element holding it
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "asset")
	public JAXBElement<Asset> createAsset(Asset value) {
		// Each QName must match the @XmlElementDecl above it. Otherwise marshalling writes an
		// element name that unmarshalling does not map back to the same class.
		return new JAXBElement<Asset>(new QName(NAMESPACE, "asset"), Asset.class, value); //$NON-NLS-1$
	}

	/**
	 * @param value an action
	 * @return the <code>action</code> element holding it
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "action")
	public JAXBElement<Action> createAction(Action value) {
		// Element names equal the XmlType names of the classes, so a resource is written under the
		// name its type declares.
		return new JAXBElement<Action>(new QName(NAMESPACE, "action"), Action.class, value); //$NON-NLS-1$
	}

	/**
	 * @param value a workflow
	 * @return the <code>workflow</code> element holding it
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "workflow")
	public JAXBElement<Workflow> createWorkflow(Workflow value) {
		return new JAXBElement<Workflow>(new QName(NAMESPACE, "workflow"), Workflow.class, value); //$NON-NLS-1$
	}

	/**
	 * @param value a lifecycle
	 * @return the <code>lifecycle</code> element holding it
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "lifecycle")
	public JAXBElement<Lifecycle> createLifecyle(Lifecycle value) {
		return new JAXBElement<Lifecycle>(new QName(NAMESPACE, "lifecycle"), Lifecycle.class, value); //$NON-NLS-1$
	}

	/**
	 * @param value a comment
	 * @return the <code>comment</code> element holding it
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "comment")
	public JAXBElement<Comment> createComment(Comment value) {
		return new JAXBElement<Comment>(new QName(NAMESPACE, "comment"), Comment.class, value); //$NON-NLS-1$
	}

	/**
	 * @param value a community
	 * @return the <code>community</code> element holding it
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "community")
	public JAXBElement<Community> createCommunity(Community value) {
		return new JAXBElement<Community>(new QName(NAMESPACE, "community"), Community.class, value); //$NON-NLS-1$
	}

	/**
	 * @param value a state history
	 * @return the <code>stateHistory</code> element holding it
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "stateHistory")
	public JAXBElement<StateHistory> createStateHistory(StateHistory value) {
		return new JAXBElement<StateHistory>(new QName(NAMESPACE, "stateHistory"), StateHistory.class, value); //$NON-NLS-1$
	}

	/**
	 * @param value a subscription
	 * @return the <code>subscription</code> element holding it
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "subscription")
	public JAXBElement<Subscription> createSubscription(Subscription value) {
		return new JAXBElement<Subscription>(new QName(NAMESPACE, "subscription"), Subscription.class, value); //$NON-NLS-1$
	}

	/**
	 * @param value a user
	 * @return the <code>user</code> element holding it
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "user")
	public JAXBElement<User> createUser(User value) {
		return new JAXBElement<User>(new QName(NAMESPACE, "user"), User.class, value); //$NON-NLS-1$
	}

	/**
	 * @param value a user group
	 * @return the <code>userGroup</code> element holding it
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "userGroup")
	public JAXBElement<UserGroup> createUserGroup(UserGroup value) {
		return new JAXBElement<UserGroup>(new QName(NAMESPACE, "userGroup"), UserGroup.class, value); //$NON-NLS-1$
	}

	/**
	 * @param value the repository description
	 * @return the <code>repository</code> element holding it
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "repository")
	public JAXBElement<Repository> createRepository(Repository value) {
		return new JAXBElement<Repository>(new QName(NAMESPACE, "repository"), Repository.class, value); //$NON-NLS-1$
	}

	/**
	 * @param value asset permissions
	 * @return the <code>permissions</code> element holding it
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "permissions")
	public JAXBElement<Permissions> createPermissions(Permissions value) {
		return new JAXBElement<Permissions>(new QName(NAMESPACE, "permissions"), Permissions.class, value); //$NON-NLS-1$
	}

	/**
	 * @param value a server error
	 * @return the <code>error</code> element holding it
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "error")
	public JAXBElement<Error> createError(Error value) {
		// Error is this package's class, not java.lang.Error. A type in the same package shadows
		// the implicit java.lang import.
		return new JAXBElement<Error>(new QName(NAMESPACE, "error"), Error.class, value); //$NON-NLS-1$
	}

	/**
	 * @param value an Atom feed
	 * @return the <code>feed</code> element holding it
	 */
	@XmlElementDecl(namespace = ATOM_NAMESPACE, name = "feed")
	public JAXBElement<FeedType> createFeed(FeedType value) {
		// Lists travel as a feed in the Atom namespace. The entry contents are resolved against
		// the resource elements declared in this registry.
		return new JAXBElement<FeedType>(new QName(ATOM_NAMESPACE, "feed"), FeedType.class, value); //$NON-NLS-1$
	}

	/**
	 * @param value a compact rendering
	 * @return the <code>Compact</code> element holding it
	 */
	@XmlElementDecl(namespace = OSLC_NAMESPACE, name = "Compact")
	public JAXBElement<CompactRendering> createCompactRendering(CompactRendering value) {
		// OSLC compact renderings use the OSLC namespace and the capitalised local name Compact.
		// Declaring the element here brings CompactRendering into any JAXB context built from this
		// registry.
		return new JAXBElement<CompactRendering>(new QName(OSLC_NAMESPACE, "Compact"), CompactRendering.class, value); //$NON-NLS-1$
	}
}
