package com.ibm.ram.internal.jaxb.util;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.Asset;
import com.ibm.ram.internal.jaxb.AssetID;
import com.ibm.ram.internal.jaxb.Comment;
import com.ibm.ram.internal.jaxb.Community;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.Repository;
import com.ibm.ram.internal.jaxb.Resource;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.User;
import com.ibm.ram.internal.jaxb.Workflow;

import java.util.List;

/**
 * The paths of the REST interface. Every href is relative to the server URL (the client's URL
 * without trailing <code>/</code>) and its variable segments are URL encoded:
 * <ul>
 * <li><code>internal/assets/{guid}/{version}</code>: an asset; under it <code>/actions</code> (feed of the
 * available actions), <code>/lifecycle</code> (GET, PUT), <code>/subscriptions</code> (feed, POST;
 * <code>/{id}</code> PUT, DELETE) and <code>/stateHistories</code> (feed; <code>/{id}</code> or
 * <code>/current</code> GET, PUT; <code>/{id}/comments</code> feed, POST; <code>/{id}/comments/{id}</code>)</li>
 * <li><code>oslc/assets/{guid}/{version}</code>: the OSLC asset, with <code>.perm</code> and <code>.jcr</code></li>
 * <li><code>internal/drafts</code>: POST a draft asset</li>
 * <li><code>internal/lifecycles</code>: POST an asset to get its lifecycle</li>
 * <li><code>internal/communities/{id}</code>, <code>/lifecycles</code> (feed, POST), <code>/lifecycles/{id}</code>
 * (GET, PUT, DELETE)</li>
 * <li><code>internal/workflows</code> (feed), <code>/{id}</code>, <code>/{id}/actions/{id}</code></li>
 * <li><code>internal/users/{id}</code> (<code>.jcr</code>), <code>internal/userGroups.xml?tid=&amp;q=</code>,
 * <code>internal/repository</code></li>
 * </ul>
 */
public class JAXBLinksUtil {

	/** Identifier of the legacy workflow, which assets without a lifecycle follow. */
	public static final String LEGACY_WORKFLOW_ID = "com.ibm.ram.legacy"; //$NON-NLS-1$

	/**
	 * These prefixes have no leading '/' because createURL adds the one separator. The suffixes
	 * below start with '/' because they are appended to an existing href.
	 */
	private static final String INTERNAL = "internal/"; //$NON-NLS-1$
	private static final String ASSETS = INTERNAL + "assets/"; //$NON-NLS-1$
	private static final String COMMUNITIES = INTERNAL + "communities/"; //$NON-NLS-1$
	private static final String WORKFLOWS = INTERNAL + "workflows"; //$NON-NLS-1$
	private static final String USERS = INTERNAL + "users/"; //$NON-NLS-1$
	private static final String LIFECYCLES = "/lifecycles"; //$NON-NLS-1$
	private static final String STATE_HISTORIES = "/stateHistories"; //$NON-NLS-1$
	private static final String COMMENTS = "/comments"; //$NON-NLS-1$

	/**
	 * Resolves an href against the server URL.
	 * 
	 * @param base the server URL
	 * @param rel the href, relative to the server URL
	 * @param keepAbsolute whether an href with a scheme (http:, https:) is returned as it is
	 * @return the full URL
	 */
	public static String createURL(String base, String rel, boolean keepAbsolute) {
		// An empty or null href gives the base itself. The base must not be null once an href is
		// given.
		if (rel == null || rel.length() == 0) {
			return base;
		}
		if (keepAbsolute && rel.matches("[a-zA-Z][a-zA-Z0-9+.-]*:.*")) { //$NON-NLS-1$
			return rel;
		}
		int end = base.length();
		while (end > 0 && base.charAt(end - 1) == '/') {
			end--;
		}
		int start = 0;
		while (start < rel.length() && rel.charAt(start) == '/') {
			start++;
		}
		return base.substring(0, end) + '/' + rel.substring(start);
	}

	private static String enc(String s) {
		return JAXButil.urlEncode(s);
	}

	/**
	 * Each of guid and version is encoded as one segment, so a '/' inside them becomes %2F and
	 * cannot split the path. "a b/c" becomes "a%20b%2Fc".
	 */
	private static String assetPath(String guid, String version) {
		return ASSETS + enc(guid) + '/' + enc(version);
	}

	private static String href(Link<?> link) {
		return link == null ? null : link.getHref();
	}

	/**
	 * Identifier of a linked resource: that of the value when loaded, else the last segment of the href.
	 */
	private static String identifier(Link<?> link) {
		// A null link gives null. A Resource value wins over the href, so a link to a loaded
		// resource needs no href parsing.
		if (link == null) {
			return null;
		}
		if (link.getValue() instanceof Resource) {
			return ((Resource) link.getValue()).getIdentifier();
		}
		return lastSegment(link.getHref());
	}

	/**
	 * The query is dropped and trailing slashes are ignored, then the text after the last '/' is
	 * decoded. "internal/workflows/my%20flow/?x=1" gives "my flow". An href without '/' is decoded
	 * whole, and one made only of slashes gives "".
	 */
	private static String lastSegment(String href) {
		if (href == null) {
			return null;
		}
		int end = href.indexOf('?');
		end = end < 0 ? href.length() : end;
		while (end > 0 && href.charAt(end - 1) == '/') {
			end--;
		}
		return JAXButil.urlDecode(href.substring(href.lastIndexOf('/', end - 1) + 1, end));
	}

	/**
	 * @param asset an asset
	 * @return the href of the asset's subscriptions
	 */
	public static String getAssetSubscriptionsHref(AssetID asset) {
		return assetPath(asset.getGuid(), asset.getVersion()) + "/subscriptions"; //$NON-NLS-1$
	}

	/**
	 * @param action link to an action
	 * @return the action's identifier, or <code>null</code>
	 */
	public static String getActionIdentifier(Link<Action> action) {
		return identifier(action);
	}

	/**
	 * @param workflow link to a workflow
	 * @return the workflow's identifier, or <code>null</code>
	 */
	public static String getWorkflowIdentifier(Link<Workflow> workflow) {
		return identifier(workflow);
	}

	/**
	 * @param comment link to a comment
	 * @return the comment's identifier, or <code>null</code>
	 */
	public static String getCommentIdentifier(Link<Comment> comment) {
		return identifier(comment);
	}

	/**
	 * @param href the href of a user
	 * @return the user id (the decoded last segment of the href), or <code>null</code>
	 */
	public static String getUserIdentifier(String href) {
		return lastSegment(href);
	}

	/**
	 * @param asset an asset
	 * @return the link to the asset
	 */
	public static Link<Asset> getAssetLink(AssetIdentification asset) {
		// The value stays null because only the path is known here.
		return getLink("Asset", assetPath(asset.getGUID(), asset.getVersion()), (Asset) null); //$NON-NLS-1$
	}

	/**
	 * @param asset an asset
	 * @return the link to the OSLC rendering of the asset
	 */
	public static Link<Asset> getOSLCAssetLink(AssetIdentification asset) {
		return getLink("OSLC Asset", "oslc/assets/" + enc(asset.getGUID()) + '/' + enc(asset.getVersion()), (Asset) null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @param asset an asset
	 * @return the link to the feed of the actions available on the asset
	 */
	public static Link<List<Action>> getAvailableActionsLink(AssetIdentification asset) {
		// This builds on getAssetLink, so the feed stays under the same encoded asset path.
		return getLink("Available Actions", getAssetLink(asset).getHref() + "/actions", (List<Action>) null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the link draft assets are posted to
	 */
	public static Link getDraftAssetsLink() {
		return getLink(INTERNAL + "drafts"); //$NON-NLS-1$
	}

	/**
	 * @param asset an asset
	 * @return the link to the asset's lifecycle
	 */
	public static Link<Lifecycle> getLifecyleLink(AssetIdentification asset) {
		return getLink("Lifecycle", getAssetLink(asset).getHref() + "/lifecycle", (Lifecycle) null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @param community link to a community
	 * @param identifier identifier of a lifecycle of the community
	 * @return the link to the lifecycle
	 */
	public static Link<Lifecycle> getLifecycleLink(Link<Community> community, String identifier) {
		return getLink("Lifecycle", getLifecylesLink(community).getHref() + '/' + enc(identifier), (Lifecycle) null); //$NON-NLS-1$
	}

	/**
	 * @param community link to a community
	 * @return the link to the feed of the community's lifecycles
	 */
	public static Link<List<Lifecycle>> getLifecylesLink(Link<Community> community) {
		// The community href is used as is, so the link must already carry it.
		// "internal/communities/7" gives "internal/communities/7/lifecycles".
		return getLink("Lifecycles", href(community) + LIFECYCLES, (List<Lifecycle>) null); //$NON-NLS-1$
	}

	/**
	 * @param lifecycle a lifecycle with community and identifier
	 * @return the link to the lifecycle within its community
	 */
	public static Link getCommunityLifecycleLink(Lifecycle lifecycle) {
		// The lifecycle must carry both a community link and an identifier.
		return getLifecycleLink(lifecycle.getCommunity(), lifecycle.getIdentifier());
	}

	/**
	 * @return the link an asset is posted to, to get the lifecycle that applies to it
	 */
	public static Link<Lifecycle> getAssetLifecycles() {
		// This is not a feed: the server answers a POSTed asset with one lifecycle, hence the
		// Lifecycle type.
		return getLink("Asset Lifecycles", INTERNAL + "lifecycles", (Lifecycle) null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the link to the feed of workflows
	 */
	public static Link<List<Workflow>> getWorkflowsLink() {
		return getLink("Workflows", WORKFLOWS, (List<Workflow>) null); //$NON-NLS-1$
	}

	/**
	 * @return the link to the repository description
	 */
	public static Link<Repository> getRepositoryLink() {
		return getLink("Repository", INTERNAL + "repository", (Repository) null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @param asset link to an asset
	 * @return the link to the feed of the asset's state histories
	 */
	public static Link<List<StateHistory>> getStateHistoriesLink(Link<Asset> asset) {
		return getLink("State Histories", href(asset) + STATE_HISTORIES, (List<StateHistory>) null); //$NON-NLS-1$
	}

	/**
	 * @param asset link to an asset
	 * @param identifier identifier of a state history, or <code>"current"</code>
	 * @return the link to the state history
	 */
	public static Link<StateHistory> getStateHistoryLink(Link<Asset> asset, String identifier) {
		// "current" is unchanged by encoding, so it gives ".../stateHistories/current".
		return getLink("State History", href(asset) + STATE_HISTORIES + '/' + enc(identifier), (StateHistory) null); //$NON-NLS-1$
	}

	/**
	 * @param stateHistory link to a state history
	 * @return the link to the feed of its comments
	 */
	public static Link getCommentsLink(Link<StateHistory> stateHistory) {
		return getLink(href(stateHistory) + COMMENTS);
	}

	/**
	 * @param user a user with identifier
	 * @return the link to the user
	 */
	public static Link<User> getLink(User user) {
		return getLink(user.getName(), USERS + enc(user.getIdentifier()), user);
	}

	/**
	 * @param action an action with identifier; its workflow defaults to the legacy one
	 * @return the link to the action within its workflow
	 */
	public static Link<Action> getLink(Action action) {
		// An action whose workflow link is missing, or yields no identifier, is placed under the
		// legacy workflow. Action "approve" then gives
		// "internal/workflows/com.ibm.ram.legacy/actions/approve".
		String workflow = getWorkflowIdentifier(action.getWorkflow());
		return getLink(action.getName(), WORKFLOWS + '/' + enc(workflow == null ? LEGACY_WORKFLOW_ID : workflow) + "/actions/" //$NON-NLS-1$
				+ enc(action.getIdentifier()), action);
	}

	/**
	 * @param asset an asset; its href when set, else its identifier (GUID) and version
	 * @return the link to the asset
	 */
	public static Link<Asset> getLink(Asset asset) {
		// An href that is already set wins, so an asset read from the server keeps its own href.
		// Otherwise the identifier serves as the GUID.
		String href = asset.getHref() != null ? asset.getHref() : assetPath(asset.getIdentifier(), asset.getVersion());
		return getLink(asset.getName(), href, asset);
	}

	/**
	 * @param community a community with identifier
	 * @return the link to the community
	 */
	public static Link<Community> getLink(Community community) {
		return getLink(community.getName(), COMMUNITIES + enc(community.getIdentifier()), community);
	}

	/**
	 * @param workflow a workflow with identifier
	 * @return the link to the workflow
	 */
	public static Link<Workflow> getLink(Workflow workflow) {
		return getLink(workflow.getName(), WORKFLOWS + '/' + enc(workflow.getIdentifier()), workflow);
	}

	/**
	 * @param stateHistory link to a state history
	 * @param comment a comment with identifier
	 * @return the link to the comment
	 */
	public static Link<Comment> getLink(Link<StateHistory> stateHistory, Comment comment) {
		return getLink("Comment", href(stateHistory) + COMMENTS + '/' + enc(comment.getIdentifier()), comment); //$NON-NLS-1$
	}

	/**
	 * @param href an href
	 * @return a link to it without value
	 */
	public static Link getLink(String href) {
		// Name and value are both null; only the href is set.
		return new Link<Object>(null, href, null);
	}

	/**
	 * @param name a description of the link
	 * @param href the href
	 * @param value the value, may be <code>null</code>
	 * @return the link
	 */
	public static <T> Link<T> getLink(String name, String href, T value) {
		return new Link<T>(name, href, value);
	}
}
