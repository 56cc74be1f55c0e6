/*
 * Wraps the repository's REST API: each method builds a link with JAXBLinksUtil, sends GET, POST,
 * PUT or DELETE through a new RestClientService bound to the shared context, and returns the
 * unmarshalled JAXB object or a FeedIterator over an Atom feed. The constructor must run first
 * because it sets the base URI and XML serialization on that context, which every Request built
 * from getContext() inherits. Lifecycle, user and workflow reads and some writes go through the
 * RESTCacheManager instance instead, and a "Cache-Control: no-store" header asks for a fresh copy.
 * Lifecycles are populated in place after loading, and the signed-in user is kept in fUser once
 * fetched. Most methods turn RAMRestException into RAMServiceException code 10006.
 */
package com.ibm.ram.internal.client;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.Asset;
import com.ibm.ram.internal.jaxb.Comment;
import com.ibm.ram.internal.jaxb.Community;
import com.ibm.ram.internal.jaxb.ExitCondition;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.ObjectFactory;
import com.ibm.ram.internal.jaxb.Permissions;
import com.ibm.ram.internal.jaxb.Repository;
import com.ibm.ram.internal.jaxb.Reviewer;
import com.ibm.ram.internal.jaxb.StateConfiguration;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.User;
import com.ibm.ram.internal.jaxb.UserGroup;
import com.ibm.ram.internal.jaxb.Vote;
import com.ibm.ram.internal.jaxb.Workflow;
import com.ibm.ram.internal.jaxb.atom.FeedType;
import com.ibm.ram.internal.jaxb.util.FeedIterator;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.internal.jaxb.util.JAXButil;
import com.ibm.ram.internal.rest.AbstractRestService;
import com.ibm.ram.internal.rest.RAMRestException;
import com.ibm.ram.internal.rest.Request;
import com.ibm.ram.internal.rest.Response;
import com.ibm.ram.internal.rest.RestContext;
import com.ibm.ram.internal.rest.RestDispatcher;
import com.ibm.ram.internal.rest.RestService;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.oslc.asset.internal.CompactRendering;
import org.oslc.asset.internal.Preview;

/**
 * REST API top level API.
 * 
 */
public class RESTClient extends RestDispatcher {

	/**
	 * Supplies the server URL, the anonymous flag, the web server path and the web service used to
	 * look up the signed-in user; it is fixed at construction.
	 */
	private final RAMClient client;
	/**
	 * Base path of the server, set once in the constructor and never ending with a slash.
	 */
	private String serverPath;
	
	/**
	 * Obtained from RESTCacheManager.getInstance(); cached reads and the cache clears in
	 * clearStateHistoriesCache go through it.
	 */
	private RESTCacheManager cacheManager = RESTCacheManager.getInstance();
	
	/**
	 * Filled by the first successful getUser() call and returned from then on without asking the
	 * server again, so later group changes on the server are not seen.
	 */
	private User fUser;
	
	/**
	 * Constructor.
	 * 
	 * @param client
	 *            RAMClient
	 * @throws RAMServiceException
	 */
	protected RESTClient(RAMClient client) throws RAMServiceException {
		this.client = client;
		// Anonymous clients use the web server path when one is set and fall back to the client
		// URL when it is null; other clients always use the client URL.
		if (client.isAnonymous) {
			serverPath = client.getWebServerPath();
			if  (serverPath==null) {
				serverPath = client.getURL().toString();
			}	
		}
		else {
			serverPath = client.getURL().toString();
		}
		// Drops one trailing slash, so a path ending in "/ram/" is stored as ending in "/ram".
		if (serverPath.endsWith("/")) {
			serverPath = serverPath.substring(0, this.serverPath.length() - 1);
		}
		// set base url
		try {
			// A path that is not a valid URI stops construction with RAMServiceException code
			// 10005 instead of leaving the context without a base.
			getContext().setBaseURI(new URI(serverPath));
		} catch (URISyntaxException e) {
			throw new RAMServiceException(10005,
					serverPath, e);
		}
		// set to XML serialization
		getContext().setSerializationFormat(
				RestContext.SerializationFormat.XML);
	}

	/**
	 * Resets the cache for a given review histories link.
	 * 
	 * @param assetRef
	 *            the {@link Link<Asset> link} to an {@link Asset}
	 */
	public void clearStateHistoriesCache(Link<Asset> assetRef) {
		// A null asset link does nothing. Both the history feed and the "current" history entry
		// are cleared, so the next read of either comes from the server.
		if (assetRef != null) {
			Link<List<StateHistory>> reviewHistoriesLink = JAXBLinksUtil
					.getStateHistoriesLink(assetRef);
			// Only hrefs that are not blank are passed to the cache manager.
			if (!StringUtils.isBlank(reviewHistoriesLink.getHref())) {
				cacheManager.clearCache(reviewHistoriesLink.getHref());
			}
			Link<StateHistory> currentStateHistory = JAXBLinksUtil
					.getStateHistoryLink(assetRef, "current");
			if (!StringUtils.isBlank(currentStateHistory.getHref())) {
				cacheManager.clearCache(currentStateHistory.getHref());
			}
		}
	}

	public User getUser() throws RAMServiceException {
		// The first call makes two round trips: the user comes from the web service and is
		// converted to a JAXB User, then that user's REST link is read to get its groups.
		if (fUser == null) {
			try {
				UserInformation remoteUser = getRAMClient()
						.getRAM1Webservice().getUser();
				fUser = JAXButil.getUser(remoteUser);
				Link<User> userLink = JAXBLinksUtil.getLink(fUser);
				// need to get user groups
				User jaxUser = (User) getRestService(userLink, User.class).doGet().getValue();
				// The groups from the conversion are replaced, not merged; if the REST read
				// returns no user the cached user keeps an empty group list.
				fUser.getUserGroups().clear();
				if (jaxUser != null) {
					fUser.getUserGroups().addAll(jaxUser.getUserGroups());
				}
			} catch (RAMServiceException e) {
				// A RAMServiceException is passed on unchanged, while any other failure is wrapped
				// with code 10006.
				throw e;
			} catch (Exception e) {
				throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
			}
		}
		return fUser;
	}
	
	public Permissions getAssetPermission(AssetIdentification asset)
			throws RAMServiceException {
		try {
			Link<Asset> link = JAXBLinksUtil.getOSLCAssetLink(asset);
			// Permissions are read from the OSLC asset href with ".perm" appended.
			link.setHref(link.getHref() + ".perm");
			return (Permissions) getRestService(link, Permissions.class).doGet()
					.getValue();
		} catch (RAMRestException e) {
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
	}
	
	public Asset getAsset(AssetIdentification asset)
			throws RAMServiceException {
		try {
			// Plain GET of the asset link, with no cache manager and no cache header.
			Link<Asset> link = JAXBLinksUtil.getAssetLink(asset);
			return (Asset) getRestService(link, Asset.class).doGet()
					.getValue();
		} catch (RAMRestException e) {
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
	}

	public CompactRendering getUserCompactRendering(UserInformation userInfo) throws RAMServiceException {
		try {
			User user = JAXButil.getUser(userInfo);
			Link<User> link = JAXBLinksUtil.getLink(user);
			// The compact rendering is read from the user's link with ".jcr" appended and the
			// result is cast to CompactRendering.
			link.setHref(link.getHref() + ".jcr");
			return (CompactRendering) getRestService(link, User.class).doGet().getValue();
		} catch (RAMRestException e) {
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
	}
	
	public String getUserPreviewURL(UserInformation userInfo, String previewType) throws RAMServiceException {
		String previewURL = null;
		CompactRendering cr = getUserCompactRendering(userInfo);
		// Only the exact types "smallPreview" and "largePreview" match, and unlike
		// getAssetPreviewURL there is no fallback to the other size, so a missing preview, another
		// type or a null type gives null.
		if (cr != null && previewType != null) {
			if (previewType.equals("smallPreview") && cr.getSmallPreview() != null) {
				previewURL = cr.getSmallPreview().getResource();
			}
			if (previewType.equals("largePreview") && cr.getLargePreview() != null) {
				previewURL = cr.getLargePreview().getResource();
			}
		}
		return previewURL;
	}
	
	public CompactRendering getAssetCompactRendering(AssetIdentification asset) throws RAMServiceException {
		try {
			Link<Asset> link = JAXBLinksUtil.getOSLCAssetLink(asset);
			link.setHref(link.getHref() + ".jcr");
			return (CompactRendering) getRestService(link, Asset.class).doGet().getValue();
		} catch (RAMRestException e) {
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
	}
	
	public String getAssetPreviewURL(AssetIdentification asset, String previewType) throws RAMServiceException {
		String previewURL = null;
		CompactRendering cr = getAssetCompactRendering(asset);
		if (cr != null && previewType != null) {
			Preview p = null;
			// Each size falls back to the other: asking for "smallPreview" when only a large
			// preview exists returns the large preview's resource. An unknown type leaves p null
			// and the method returns null.
			if (previewType.equals("smallPreview")) {
				p = cr.getSmallPreview();
				if (p == null) {
					p = cr.getLargePreview();
				}
			}
			if (previewType.equals("largePreview")) {
				p = cr.getLargePreview();
				if (p == null) {
					p = cr.getSmallPreview();
				}
			}
			if (p != null) {
				previewURL = p.getResource();
			}
		}
		return previewURL;
	}
	
	/**
	 * Uses the same ".jcr" rendering as getAssetPreviewURL and returns the icon's resource, or
	 * null when no rendering comes back.
	 */
	public String getAssetPreviewIconURL(AssetIdentification asset) throws RAMServiceException {
		String iconURL = null;
		CompactRendering cr = getAssetCompactRendering(asset);
		if (cr != null) {
			iconURL = cr.getIcon().getResource();
		}
		return iconURL;
	}
	
	public FeedIterator<Action> getAvailableActions(AssetIdentification assetId) throws RAMServiceException {
		// Uses the normal caching behaviour.
		return getAvailableActions(assetId, false);
	}
	
	public FeedIterator<Action> getAvailableActions(AssetIdentification assetId, boolean bypassCache) throws RAMServiceException {
		Link<List<Action>> actionsLink = JAXBLinksUtil.getAvailableActionsLink(assetId);
		Request request = new Request(getContext());
		request.setLink(actionsLink);
		request.setRequestingClass(FeedType.class);
		// With bypassCache the request carries "Cache-Control: no-store" so a cached feed is not
		// reused.
		if (bypassCache) {
			request.getHeadersMap().put("Cache-Control", "no-store");
		}
		try {
			FeedType feed = (FeedType) getRestService(request).doGet().getValue();
			return new FeedIterator<Action>(feed);
		} catch (RAMRestException e) {
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
	}
	
	/**
	 * Creates the asset in two steps on one Request: a POST to the draft assets link, then a PUT
	 * of the returned asset to its own href with a "submit" action link. RAMRestException is not
	 * wrapped here and reaches the caller as is.
	 */
	public Asset createAsset(Asset asset) throws RAMServiceException, RAMRestException {
		Link assetsLink = JAXBLinksUtil.getDraftAssetsLink();
		ObjectFactory factory = new ObjectFactory();
		JAXBElement<Asset> element = factory.createAsset(asset);
		assetsLink.setValue(element);
		
		Request request = new Request(getContext());
		request.setLink(assetsLink);
		request.setRequestingClass(Asset.class);
		// The server's copy replaces the argument; its href is the target of the following PUT.
		asset = (Asset) getRestService(request).doPost()
				.getValue();
		
		Action save = new Action();
		save.setIdentifier("submit");
		save.setName("Submit");
		Workflow workflow = new Workflow();
		workflow.setIdentifier("com.ibm.ram.legacy");
		workflow.setName("Legacy Workflow"); //$NON-NLS-1$
		// The action link is what the PUT sends to the server along with the asset.
		asset.setAction(JAXBLinksUtil.getLink(save));
		
		Link draftAssetLink = JAXBLinksUtil.getLink("Draft Asset", asset.getHref(),
				factory.createAsset(asset));
		
		// Only the link is swapped, so the requesting class stays Asset for the PUT.
		request.setLink(draftAssetLink);
		asset = (Asset) getRestService(request).doPut().getValue();
		return asset;
	}
	
	public Response<Lifecycle> getLifecycle(AssetIdentification asset) throws RAMServiceException {
		// Uses the normal caching behaviour.
		return getLifecycle(asset, false);
	}
	
	public Response<Lifecycle> getLifecycle(AssetIdentification asset, boolean bypassCache) throws RAMServiceException {
		Response<Lifecycle> lifecycle = null;
		// A null asset gives null without a request. The read goes through the cache manager and
		// the loaded lifecycle is populated in place before it is returned.
		if (asset != null) {
			String resourcePath = JAXBLinksUtil.getLifecyleLink(asset).getHref();
			Request request = new Request(resourcePath);
			if (bypassCache) {
				request.getHeadersMap().put("Cache-Control", "no-store");
			}
			lifecycle = cacheManager.getResource(this, request, Lifecycle.class, true);
			if (lifecycle != null) {
				populateLifecycle(lifecycle.getValue());
			}
		}
		return lifecycle;
	}
	
	public User getUser (Link<User> userLink) throws RAMServiceException {
		User user = null;
		if (userLink != null) {
			// Read through the cache manager; a null link or no response gives null.
			Response<User> resource = cacheManager.getResource(this, new Request(userLink.getHref()), User.class, true);
			if (resource != null) {
				user = resource.getValue();
			}
		}
		return user;
	}
	
	/**
	 * A negative communityID gives null without a call. The query is trimmed and URL-encoded before
	 * it is added to the URL, so a null query throws a NullPointerException.
	 */
	public FeedIterator<UserGroup> getUserGroups (int communityID, String query) throws RAMServiceException {
		FeedIterator<UserGroup> user = null;
		if (communityID > -1) {
			try {
				// For community 5 and query " dev " the path becomes
				// "internal/userGroups.xml?tid=5&q=dev".
				String path = "internal/userGroups.xml?tid="+communityID+"&q=" + URLEncoder.encode(query.trim(), "UTF-8");
				Link<List<UserGroup>> ugLink = JAXBLinksUtil.getLink("UserGroup Search",   path, null);
				Request request = new Request(getContext());
				request.setLink(ugLink);
				request.setRequestingClass(FeedType.class);
				FeedType feed = (FeedType) getRestService(request).doGet().getValue();
				// A null feed leaves the result null instead of giving an empty iterator.
				if (feed != null) {
					user = new FeedIterator<UserGroup>(feed);
				}
			} catch (RAMRestException | UnsupportedEncodingException e) {
				throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
			}
		}
		return user;
	}

	public Lifecycle getLifecycle(Link<Community> communityRef, String identifier)
			throws RAMServiceException {
		try {
			// Direct GET of one lifecycle of a community; it is neither cached nor populated.
			Link<Lifecycle> link = JAXBLinksUtil.getLifecycleLink(communityRef, identifier);
			return (Lifecycle) getRestService(link, Lifecycle.class).doGet()
					.getValue();
		} catch (RAMRestException e) {
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
	}
	
	/**
	 * POSTs a new lifecycle, built from the given name, description, community and workflow links,
	 * to the community's lifecycles link, and returns the server's copy with its links populated.
	 */
	public Lifecycle createLifecycle(String name, String description, Link<Community> communityRef, Link<Workflow> workflowRef) throws RAMServiceException {
		Link communityLifecyclesLink = JAXBLinksUtil.getLifecylesLink(communityRef);
		Lifecycle lifecycle = new Lifecycle();
		lifecycle.setCommunity(communityRef);
		lifecycle.setDescription(description);
		lifecycle.setName(name);
		lifecycle.setWorkflow(workflowRef);
		ObjectFactory factory = new ObjectFactory();
		JAXBElement<Lifecycle> element = factory.createLifecyle(lifecycle);
		communityLifecyclesLink.setValue(element);
		
		Request request = new Request(getContext());
		request.setLink(communityLifecyclesLink);
		request.setRequestingClass(Lifecycle.class);
		try {
			lifecycle = (Lifecycle) getRestService(request).doPost().getValue();
		} catch (RAMRestException e) {
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
		if (lifecycle != null) {
			populateLifecycle(lifecycle);
		}	
		return lifecycle;
	}	
	
	public Lifecycle updateLifecycle(Lifecycle lifecycle) throws RAMServiceException {
		// PUTs the lifecycle to its own link within its community and populates the server's
		// reply.
		Link communityLifecyclesLink = JAXBLinksUtil.getCommunityLifecycleLink(lifecycle);
		ObjectFactory factory = new ObjectFactory();
		JAXBElement<Lifecycle> element = factory.createLifecyle(lifecycle);
		communityLifecyclesLink.setValue(element);
		
		Request request = new Request(getContext());
		request.setLink(communityLifecyclesLink);
		request.setRequestingClass(Lifecycle.class);
		try {
			lifecycle = (Lifecycle) getRestService(request).doPut().getValue();
		} catch (RAMRestException e) {
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
		if (lifecycle != null) {
			populateLifecycle(lifecycle);
		}
		return lifecycle;
	}
	
	public void deleteLifecycle(Lifecycle lifecycle) throws RAMServiceException {
		try {
			// The lifecycle must carry its community link and identifier, since the delete link is
			// built from them.
			Link lifecycleLink = JAXBLinksUtil.getLifecycleLink(lifecycle.getCommunity(), lifecycle.getIdentifier());
			getRestService(lifecycleLink, Lifecycle.class).doDelete();
		} catch (RAMRestException e) {
			// The stack trace is printed before the failure is wrapped with code 10006.
			e.printStackTrace();
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
	}
	
	public Lifecycle getLifecycle(Asset asset) throws RAMServiceException {
		// Resolves the lifecycle for an asset by POSTing the serialized asset to the asset
		// lifecycles link through the cache manager, then populates the result.
		Link<Lifecycle> link = JAXBLinksUtil.getAssetLifecycles();
		JAXBElement<Asset> jaxAsset = new ObjectFactory().createAsset(asset);
		Lifecycle ret = (Lifecycle) cacheManager.postResource(this, link.getHref(),
				jaxAsset, Lifecycle.class).getValue();
		if (ret != null) {
			populateLifecycle(ret);
		}
		return ret;
	}	

	/**
	 * Fills unresolved links of a lifecycle in place: its workflow, the actions of its exit
	 * conditions and the users of its reviewers. A null lifecycle is left alone.
	 */
	private void populateLifecycle(Lifecycle ret) throws RAMServiceException {
		Map<String, Action> idToActionMap = new HashMap<String, Action>();
		
		if (ret!=null) { 
		
			// The workflow is read only when the link exists but holds no value, so an already
			// resolved workflow costs no request.
			if (ret.getWorkflow() != null && ret.getWorkflow().getValue() == null) {
				ret.getWorkflow().setValue(getWorkflow(ret));
			}
			// From here the lifecycle is expected to have a workflow link with a value.
			List<Action> actions = ret.getWorkflow().getValue().getActions();
			if (actions != null) {
				for (Action action : actions) {
					// Actions are keyed by identifier; if two share one, the later action wins.
					idToActionMap.put(action.getIdentifier(), action);
				}
			}

			List<StateConfiguration> stateConfigurations = ret
					.getStateConfigurations();

			if (stateConfigurations != null) {
				for (StateConfiguration stateConfiguration : stateConfigurations) {
					List<ExitCondition> exitConditions = stateConfiguration
							.getExitConditions();
					if (exitConditions != null) {
						for (ExitCondition exitCondition : exitConditions) {
							// Only empty action links are filled; an identifier with no matching
							// workflow action is set to null.
							if (exitCondition.getAction() != null
									&& exitCondition.getAction().getValue() == null) {
								String id = JAXBLinksUtil
										.getActionIdentifier(exitCondition
												.getAction());
								exitCondition.getAction().setValue(
										idToActionMap.get(id));
							}
						}
					}
					List<Reviewer> reviewers = stateConfiguration.getReviewers();
					if (reviewers != null) {
						for (Reviewer reviewer : reviewers) {
							if (reviewer != null 
									&& reviewer.getUser() != null
									&& reviewer.getUser().getValue() == null) {
								// Each unresolved reviewer triggers a read of its user through the
								// cache manager.
								User user = getUser(reviewer.getUser());
								reviewer.getUser().setValue(user);
							}
						}
					}
				}
			}	
		}
		
	}
	
	public void putAssetAction (Asset asset, String actionID) throws RAMServiceException {
		String resourcePath = JAXBLinksUtil.getLink(asset).getHref();
		Link<Action> createAction = asset.getAction();
		// The existing action link is reused only when its identifier equals actionID; for example
		// an asset carrying "submit" asked for "approve" gets a new action.
		boolean create = createAction == null || !actionID.equals(JAXBLinksUtil.getActionIdentifier(createAction));
		if (create) {
			Action action = new Action();
			action.setIdentifier(actionID);
			// A new action takes its workflow from the asset's lifecycle, so the lifecycle link
			// must hold a value.
			action.setWorkflow(asset.getLifecycle().getValue().getWorkflow());
			createAction = JAXBLinksUtil.getLink(action);
			asset.setAction(createAction);
		}
		JAXBElement<Asset> createAsset = new ObjectFactory().createAsset(asset);
		// The asset, now carrying the action link, is PUT to its own href through the cache
		// manager.
		cacheManager.putResource(this, resourcePath, createAsset, Asset.class);
	}	
	
	public Lifecycle putAssetLifecycle(AssetIdentification asset, Lifecycle lifecycle)
			throws RAMServiceException, RAMRestException {

		// PUTs the lifecycle to the asset's lifecycle link and returns the server's reply
		// unpopulated; RAMRestException is not wrapped.
		Link link = JAXBLinksUtil.getLifecyleLink(asset);
		ObjectFactory factory = new ObjectFactory();

		link.setValue(factory.createLifecyle(lifecycle));
		
		Request request = new Request(getContext());
		request.setLink(link);
		request.setRequestingClass(Lifecycle.class);
		lifecycle = (Lifecycle) getRestService(request).doPut().getValue();

		return lifecycle;
	}
	
	public Workflow getWorkflow(Lifecycle lifecycle) throws RAMServiceException {
		Workflow workflow = null;
		if (lifecycle != null) {
			// The lifecycle must carry a workflow link; its href is read through the cache
			// manager, and no response gives null.
			String resourcePath = lifecycle.getWorkflow().getHref();
			Response<Workflow> resource = cacheManager.getResource(this, new Request(resourcePath), Workflow.class, true);
			workflow = resource == null ? null : resource.getValue();
		}
		return workflow;
	}

	public Response<FeedIterator<StateHistory>> getStateHistories(
			Link<Asset> assetRef) throws RAMServiceException {

		Link<List<StateHistory>> reviewHistoriesLink = JAXBLinksUtil
				.getStateHistoriesLink(assetRef);
		Request request = new Request(getContext());
		request.setLink(reviewHistoriesLink);
		request.setRequestingClass(FeedType.class);

		try {
			Response doGet = getRestService(request).doGet();
			FeedType feed = (FeedType) doGet.getValue();
			// The feed is wrapped in a new Response that copies the last-modified value of the raw
			// GET response.
			Response<FeedIterator<StateHistory>> response = new Response<FeedIterator<StateHistory>>(null);
			response.setLastModified(doGet.getLastModified());
			response.setValue(new FeedIterator<StateHistory>(feed));
			return response;
		} catch (RAMRestException e) {
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
	}
	
	public Response<StateHistory> getStateHistory(Link<Asset> assetRef, String identifier) throws RAMServiceException {
		Link<StateHistory> reviewHistoryLink = JAXBLinksUtil.getStateHistoryLink(assetRef, identifier);
		try {
			// Direct GET of one state history, returned with its Response metadata.
			Response<StateHistory> history = getRestService(reviewHistoryLink, StateHistory.class).doGet();
			return history;
		} catch (RAMRestException e) {
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
	}
	
	public Response<StateHistory> getCurrentStateHistory (Link<Asset> assetRef) throws RAMServiceException {
		// Reads the "current" history, the same entry that clearStateHistoriesCache clears.
		return getStateHistory(assetRef, "current");
	}

	public FeedIterator<Lifecycle> getLifecycles(Link<Community> communityRef) throws RAMServiceException {
		Link<List<Lifecycle>> lifecyclesLink = JAXBLinksUtil.getLifecylesLink(communityRef);
		Request request = new Request(getContext());
		// This feed always carries "Cache-Control: no-store", so every call asks for fresh data.
		request.getHeadersMap().put("Cache-Control", "no-store");
		request.setLink(lifecyclesLink);
		request.setRequestingClass(FeedType.class);
		try {
			FeedType feed = (FeedType) getRestService(request).doGet().getValue();
			return new FeedIterator<Lifecycle>(feed);
		} catch (RAMRestException e) {
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
	}
	
	public FeedIterator<Workflow> getWorkflows() throws RAMServiceException {
		// Feed of the workflows, read without a cache header.
		Link<List<Workflow>> workflowsLink = JAXBLinksUtil.getWorkflowsLink();
		Request request = new Request(getContext());
		request.setLink(workflowsLink);
		request.setRequestingClass(FeedType.class);
		try {
			FeedType feed = (FeedType) getRestService(request).doGet().getValue();
			return new FeedIterator<Workflow>(feed);
		} catch (RAMRestException e) {
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
	}

	public Community getCommunity(String identifier) throws RAMServiceException {
		// A community holding only the identifier is enough to build its link; the server's copy
		// replaces it.
		Community community = new Community();
		community.setIdentifier(identifier);
		Link<Community> communityLink = JAXBLinksUtil.getLink(community);
		Request request = new Request(getContext());
		request.setLink(communityLink);
		request.setRequestingClass(Community.class);
		try {
			community = (Community) getRestService(request).doGet().getValue();
			return community;
		} catch (RAMRestException e) {
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
	}

	public Comment getComment(Link<StateHistory> stateHistoryRef, String commentId) throws RAMServiceException {
		// A stub comment with only its identifier builds the link under the given state history;
		// the server's copy replaces it.
		Comment comment = new Comment();
		comment.setIdentifier(commentId);
		@SuppressWarnings("rawtypes")
		Link<Comment> commentLink = JAXBLinksUtil.getLink(stateHistoryRef, comment);
		Request request = new Request(getContext());
		request.setLink(commentLink);
		request.setRequestingClass(Comment.class);
		try {
			comment = (Comment) getRestService(request).doGet().getValue();
			return comment;
		} catch (RAMRestException e) {
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
	}
	
	public FeedIterator<Comment> getComments(Link<StateHistory> stateHistoryRef)
			throws RAMServiceException {

		// Feed of the comments under one state history.
		Link commentsLink = JAXBLinksUtil.getCommentsLink(stateHistoryRef);
		Request request = new Request(getContext());
		request.setLink(commentsLink);
		request.setRequestingClass(FeedType.class);
		try {
			FeedType feed = (FeedType) getRestService(request).doGet()
					.getValue();
			return new FeedIterator<Comment>(feed);
		} catch (RAMRestException e) {
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
	}
	
	/**
	 * Posts a comment to the given asset, for the given state (created in the
	 * link)
	 * 
	 * @param stateHistoryRef
	 *            link to a state history
	 * @param comment
	 *            comment to be saved
	 * @return Comment comment from the server
	 * @throws RAMServiceException
	 */
	public Comment postComment(Link<StateHistory> stateHistoryRef, Comment comment) throws RAMServiceException {
		Link commentsLink = JAXBLinksUtil.getCommentsLink(stateHistoryRef);
		ObjectFactory factory = new ObjectFactory();
		
		// The comment is set as the link value so that it is sent as the POST body.
		commentsLink.setValue(factory.createComment(comment));
		
		Request request = new Request(getContext());
		request.setLink(commentsLink);
		request.setRequestingClass(Comment.class);
		try {
			comment = (Comment) getRestService(request).doPost()
					.getValue();
			return comment;
		} catch (RAMRestException e) {
			// The stack trace is printed before the failure is wrapped with code 10006.
			e.printStackTrace();
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
	}	
	
	public void putVote(Link<Asset> asset, String stateHistoryID, Vote vote) throws RAMServiceException {
		ObjectFactory factory = new ObjectFactory();
		// The PUT body is a state history that holds only the given vote; the server's reply is
		// read and dropped.
		StateHistory createStateHistory = factory.createStateHistory();
		createStateHistory.getVotes().add(vote);
		
		Link shLink = JAXBLinksUtil.getStateHistoryLink(asset, stateHistoryID);
		shLink.setValue(factory.createStateHistory(createStateHistory));
		
		Request request = new Request(getContext());
		request.setLink(shLink);
		request.setRequestingClass(StateHistory.class);
		try {
			getRestService(request).doPut().getValue();
		} catch (RAMRestException e) {
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
	}	

	public Workflow getWorkflow(String identifier) throws RAMServiceException {
		// A stub workflow with only its identifier builds the link; the server's copy replaces it.
		Workflow workflow = new Workflow();
		workflow.setIdentifier(identifier);
		Link<Workflow> link = JAXBLinksUtil.getLink(workflow);
		Request request = new Request(getContext());
		request.setLink(link);
		request.setRequestingClass(Workflow.class);
		try {
			workflow = (Workflow) getRestService(request).doGet().getValue();
			return workflow;
		} catch (RAMRestException e) {
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
	}	
	
	String getServerPath() {
		return serverPath;
	}

	RAMClient getRAMClient() {
		return this.client;
	}

	public Repository getRepository() throws RAMServiceException {
		// Plain GET of the repository resource.
		Link<Repository> link = JAXBLinksUtil.getRepositoryLink();
		Request request = new Request(getContext());
		request.setLink(link);
		request.setRequestingClass(Repository.class);
		try {
			return (Repository) getRestService(request).doGet().getValue();
		} catch (RAMRestException e) {
			throw new RAMServiceException(
					10006,
					e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Each getRestService call returns a new RestClientService tied to this client and the shared
	 * context; this form wraps a bare href in a link.
	 */
	public RestService getRestService(String href, Class respondingClass) {
		return new RestClientService(this, getContext(),
				JAXBLinksUtil.getLink(href),
				respondingClass);
	}

	/**
	 * The requesting class given here is the type the service is asked to return.
	 */
	public RestService getRestService(Link link, Class respondingClass) {
		return new RestClientService(this, getContext(), link,
				respondingClass);
	}

	/**
	 * Takes a prepared Request, which carries headers such as "Cache-Control" and the requesting
	 * class; methods that set those use this form.
	 */
	public AbstractRestService getRestService(Request request) {
		return new RestClientService(this, getContext(), request);
	}

}
