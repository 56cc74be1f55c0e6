/*
 * Stand-in for the asset repository server: not the real server, a small in-memory replacement
 * that the client library and the Ant tasks can run against. One process on localhost.
 */
package standin;

import java.beans.Introspector;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.Comment;
import com.ibm.ram.internal.jaxb.Community;
import com.ibm.ram.internal.jaxb.ExitCondition;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.ObjectFactory;
import com.ibm.ram.internal.jaxb.Repository;
import com.ibm.ram.internal.jaxb.State;
import com.ibm.ram.internal.jaxb.StateConfiguration;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.Subscription;
import com.ibm.ram.internal.jaxb.User;
import com.ibm.ram.internal.jaxb.Vote;
import com.ibm.ram.internal.jaxb.Workflow;
import com.ibm.ram.internal.jaxb.atom.FeedType;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.internal.jaxb.util.JAXButil;
import com.ibm.ram.repository.web.ws.core.v72.CommunitySO;
import com.sun.net.httpserver.HttpExchange;

/**
 * The REST resources of the stand-in, at the paths {@link JAXBLinksUtil} builds (each request path is
 * matched against the links built for the resources in the store): the repository description,
 * users, the one workflow lifecycles follow (states and actions from the {@link Store}), communities
 * and the lifecycles posted for them (the first one applies to the community's assets; assets of a
 * community without one follow the legacy workflow: their lifecycle is not found and their action
 * feed is empty), and per asset its lifecycle, the actions available in its state, its state
 * histories with votes and comments, and its subscriptions.
 */
class Rest {

	private final Store store;

	Rest(Store store) {
		this.store = store;
	}

	/** Starts a new state history of an asset, for the state it is now in. */
	static void stateHistory(Store.Entry e) {
		StateHistory h = new StateHistory();
		h.setIdentifier(String.valueOf(e.histories.size() + 1));
		h.setName(Store.stateName(e.stateId));
		e.histories.add(h);
	}

	/**
	 * Answers a request if its path is that of a REST resource.
	 * @return false if no resource has this path
	 */
	boolean handle(HttpExchange ex, String path) throws IOException {
		String p = path.substring(1);
		String method = ex.getRequestMethod();
		try {
			if (p.equals(JAXBLinksUtil.getRepositoryLink().getHref())) {
				Repository r = new Repository();
				r.setWebServicesPath(StandInServer.ORIGIN.get());
				return send(ex, 200, r);
			}
			for (String uid : store.passwords.keySet()) {
				User u = JAXButil.getUser(convert(uid));
				if (p.equals(JAXBLinksUtil.getLink(u).getHref()))
					return send(ex, 200, u);
			}
			Workflow workflow = workflow();
			if (p.equals(JAXBLinksUtil.getWorkflowsLink().getHref()))
				return send(ex, 200, feed(new ArrayList<Object>(Collections.singletonList(workflow))));
			if (p.equals(workflow.getHref()))
				return send(ex, 200, workflow);
			for (Action a : workflow.getActions()) {
				if (p.equals(a.getHref()))
					return send(ex, 200, a);
			}
			for (CommunitySO c : store.communities.values()) {
				Community community = new Community();
				community.setIdentifier(String.valueOf(c.getId()));
				community.setName(c.getName());
				Link<Community> link = JAXBLinksUtil.getLink(community);
				if (p.equals(link.getHref()))
					return send(ex, 200, community);
				List<Lifecycle> lifecycles = store.lifecycles.get(c.getId());
				if (lifecycles == null)
					store.lifecycles.put(c.getId(), lifecycles = new ArrayList<Lifecycle>());
				if (p.equals(JAXBLinksUtil.getLifecylesLink(link).getHref())) {
					if (!"POST".equals(method)) //$NON-NLS-1$
						return send(ex, 200, feed(new ArrayList<Object>(lifecycles)));
					Lifecycle l = (Lifecycle) read(ex);
					if (!Store.WORKFLOW.equals(JAXBLinksUtil.getWorkflowIdentifier(l.getWorkflow())))
						throw new IllegalArgumentException("No workflow " + l.getWorkflow()); //$NON-NLS-1$
					l.setIdentifier(String.valueOf(store.nextId()));
					l.setHref(JAXBLinksUtil.getLifecycleLink(link, l.getIdentifier()).getHref());
					l.setCommunity(link);
					l.setWorkflow(JAXBLinksUtil.getLink(workflow));
					lifecycles.add(l);
					l.getStateConfigurations().clear();
					for (int i = 1; i < Store.STATES.length; i++) {
						StateConfiguration config = new StateConfiguration();
						config.setState(String.valueOf(i));
						for (String[] a : store.actions(c.getId(), i)) {
							ExitCondition exit = new ExitCondition();
							exit.setAction(JAXBLinksUtil.getLink(action(a)));
							config.getExitConditions().add(exit);
						}
						l.getStateConfigurations().add(config);
					}
					return send(ex, 201, l);
				}
				for (Lifecycle l : lifecycles) {
					if (p.equals(l.getHref()))
						return send(ex, 200, l);
				}
			}
			for (Store.Entry e : store.assets.values()) {
				if (asset(ex, p, method, e))
					return true;
			}
			return false;
		} catch (Exception x) {
			com.ibm.ram.internal.jaxb.Error error = new com.ibm.ram.internal.jaxb.Error();
			error.setStatusCode(500);
			error.setMessage(x.toString());
			for (StackTraceElement frame : x.getStackTrace())
				error.getTrace().add(new com.ibm.ram.internal.jaxb.Error.ErrorTraceElement(frame));
			try {
				return send(ex, 500, error);
			} catch (JAXBException e) {
				throw new IOException(e);
			}
		}
	}

	/** @return the common form of a repository user, from which the REST user is made */
	private com.ibm.ram.common.data.UserInformation convert(String uid) {
		com.ibm.ram.common.data.UserInformation u = new com.ibm.ram.common.data.UserInformation();
		u.setUid(uid);
		u.setName(store.user(uid).getName());
		return u;
	}

	/** Answers the resources of one asset. */
	private boolean asset(HttpExchange ex, String p, String method, Store.Entry e) throws IOException, JAXBException {
		AssetIdentification id = new AssetIdentification(e.guid, e.version);
		Link<com.ibm.ram.internal.jaxb.Asset> asset = JAXBLinksUtil.getAssetLink(id);
		if (p.equals(JAXBLinksUtil.getLifecyleLink(id).getHref())) {
			Lifecycle l = store.lifecycle(e.communityId);
			return send(ex, l == null ? 404 : 200, l);
		}
		if (p.equals(JAXBLinksUtil.getAvailableActionsLink(id).getHref())) {
			List<Object> actions = new ArrayList<Object>();
			for (String[] a : store.actions(e.communityId, e.stateId))
				actions.add(action(a));
			return send(ex, 200, feed(actions));
		}
		if (p.equals(JAXBLinksUtil.getStateHistoriesLink(asset).getHref()))
			return send(ex, 200, feed(new ArrayList<Object>(e.histories)));
		String subscriptions = JAXBLinksUtil.getAssetSubscriptionsHref(new com.ibm.ram.internal.jaxb.AssetID(e.guid, e.version));
		if (p.equals(subscriptions)) {
			if (!"POST".equals(method)) //$NON-NLS-1$
				return send(ex, 200, feed(new ArrayList<Object>(e.subscriptions)));
			Subscription s = (Subscription) read(ex);
			s.setIdentifier(String.valueOf(store.nextId()));
			s.setHref(subscriptions + '/' + s.getIdentifier());
			s.setUser(JAXBLinksUtil.getLink(user()));
			e.subscriptions.add(s);
			return send(ex, 201, s);
		}
		for (Subscription s : new ArrayList<Subscription>(e.subscriptions)) {
			if (!p.equals(s.getHref()))
				continue;
			if ("DELETE".equals(method)) //$NON-NLS-1$
				e.subscriptions.remove(s);
			else if ("PUT".equals(method)) //$NON-NLS-1$
				s.setName(((Subscription) read(ex)).getName());
			return send(ex, 200, s);
		}
		boolean current = p.equals(JAXBLinksUtil.getStateHistoryLink(asset, "current").getHref()); //$NON-NLS-1$
		for (int i = 0; i < e.histories.size(); i++) {
			StateHistory h = e.histories.get(i);
			Link<StateHistory> link = JAXBLinksUtil.getStateHistoryLink(asset, h.getIdentifier());
			if ((current && i == e.histories.size() - 1) || p.equals(link.getHref())) {
				if ("PUT".equals(method)) //$NON-NLS-1$
					vote(h, (StateHistory) read(ex));
				return send(ex, 200, h);
			}
			List<Comment> comments = e.comments.get(h.getIdentifier());
			if (comments == null)
				e.comments.put(h.getIdentifier(), comments = new ArrayList<Comment>());
			if (p.equals(JAXBLinksUtil.getCommentsLink(link).getHref())) {
				if (!"POST".equals(method)) //$NON-NLS-1$
					return send(ex, 200, feed(new ArrayList<Object>(comments)));
				Comment c = (Comment) read(ex);
				c.setIdentifier(String.valueOf(store.nextId()));
				c.setName(Store.currentUser());
				c.setHref(JAXBLinksUtil.getLink(link, c).getHref());
				comments.add(c);
				return send(ex, 201, c);
			}
			for (Comment c : comments) {
				if (p.equals(JAXBLinksUtil.getLink(link, c).getHref()))
					return send(ex, 200, c);
			}
		}
		return false;
	}

	/** @return the workflow lifecycles follow: the store's states and the workflow's actions */
	static Workflow workflow() {
		Workflow w = new Workflow();
		w.setIdentifier(Store.WORKFLOW);
		w.setName("Review"); //$NON-NLS-1$
		w.setHref(JAXBLinksUtil.getLink(w).getHref());
		for (int i = 1; i < Store.STATES.length; i++) {
			State s = new State();
			s.setIdentifier(String.valueOf(i));
			s.setName(Store.STATES[i]);
			w.getStates().add(s);
		}
		for (String[] a : Store.ACTIONS)
			w.getActions().add(action(a));
		return w;
	}

	/** @return an action of the workflow, from its row in {@link Store#ACTIONS} */
	static Action action(String[] row) {
		Workflow w = new Workflow();
		w.setIdentifier(Store.WORKFLOW);
		Action a = new Action();
		a.setIdentifier(row[0]);
		a.setName(row[1]);
		a.setWorkflow(JAXBLinksUtil.getLink(w));
		a.setHref(JAXBLinksUtil.getLink(a).getHref());
		return a;
	}

	/** Records the votes of a state history sent by the client as the current user's vote. */
	private void vote(StateHistory h, StateHistory sent) {
		for (Vote v : sent.getVotes()) {
			v.setUser(JAXBLinksUtil.getLink(user()));
			for (Vote old : new ArrayList<Vote>(h.getVotes())) {
				if (old.getUser().getHref().equals(v.getUser().getHref()))
					h.getVotes().remove(old);
			}
			h.getVotes().add(v);
		}
	}

	private User user() {
		User u = JAXButil.getUser(convert(Store.currentUser()));
		u.setHref(JAXBLinksUtil.getLink(u).getHref());
		return u;
	}

	/** @return the value of the XML body of a request */
	private static Object read(HttpExchange ex) throws IOException, JAXBException {
		Object o = JAXButil.getXMLunMarshaller().unmarshal(new ByteArrayInputStream(StandInServer.readAll(ex.getRequestBody())));
		return o instanceof JAXBElement ? ((JAXBElement<?>) o).getValue() : o;
	}

	/** @return an Atom feed of the values */
	private static FeedType feed(List<Object> values) {
		FeedType feed = new FeedType();
		for (Object v : values)
			feed.getEntries().add(new FeedType.Entry(v instanceof com.ibm.ram.internal.jaxb.Resource ? ((com.ibm.ram.internal.jaxb.Resource) v).getIdentifier() : null, element(v)));
		return feed;
	}

	/** @return a value as the root element its type is declared under (feeds: the Atom feed element) */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static JAXBElement<?> element(Object v) {
		if (v instanceof FeedType)
			return new ObjectFactory().createFeed((FeedType) v);
		return new JAXBElement(new QName(ObjectFactory.NAMESPACE, Introspector.decapitalize(v.getClass().getSimpleName())), v.getClass(), v);
	}

	/** Sends a value as XML, or nothing if it is null. */
	private static boolean send(HttpExchange ex, int status, Object value) throws IOException, JAXBException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (value != null)
			JAXButil.getXMLMarshaller(ObjectFactory.NAMESPACE).marshal(element(value), out);
		ex.getResponseHeaders().set("Cache-Control", "no-store"); //$NON-NLS-1$ //$NON-NLS-2$
		StandInServer.send(ex, status, "application/xml", out.toByteArray()); //$NON-NLS-1$
		return true;
	}
}
