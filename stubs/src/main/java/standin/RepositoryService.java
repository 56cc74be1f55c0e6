/*
 * Stand-in for the asset repository server: not the real server, a small in-memory replacement
 * that the client library and the Ant tasks can run against. One process on localhost.
 */
package standin;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import org.eclipse.emf.ecore.resource.ResourceSet;

import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.repository.web.ws.core.v72.ActivitySO;
import com.ibm.ram.repository.web.ws.core.v72.Artifact;
import com.ibm.ram.repository.web.ws.core.v72.ArtifactReference;
import com.ibm.ram.repository.web.ws.core.v72.AssetAttributeSO;
import com.ibm.ram.repository.web.ws.core.v72.AssetFeedback;
import com.ibm.ram.repository.web.ws.core.v72.AssetIdentification;
import com.ibm.ram.repository.web.ws.core.v72.AssetInformation;
import com.ibm.ram.repository.web.ws.core.v72.AssetNotFoundException;
import com.ibm.ram.repository.web.ws.core.v72.AssetRating;
import com.ibm.ram.repository.web.ws.core.v72.AssetRatings;
import com.ibm.ram.repository.web.ws.core.v72.AssetSO;
import com.ibm.ram.repository.web.ws.core.v72.AssetSearchResult;
import com.ibm.ram.repository.web.ws.core.v72.AssetTag;
import com.ibm.ram.repository.web.ws.core.v72.AssetType;
import com.ibm.ram.repository.web.ws.core.v72.AssetTypeCommunityRelationshipSO;
import com.ibm.ram.repository.web.ws.core.v72.AssetTypeNotFoundException;
import com.ibm.ram.repository.web.ws.core.v72.AssetTypeSO;
import com.ibm.ram.repository.web.ws.core.v72.CategorySchemaSO;
import com.ibm.ram.repository.web.ws.core.v72.CommunityAssetType;
import com.ibm.ram.repository.web.ws.core.v72.CommunityInformation;
import com.ibm.ram.repository.web.ws.core.v72.CommunitySO;
import com.ibm.ram.repository.web.ws.core.v72.Constants;
import com.ibm.ram.repository.web.ws.core.v72.FacetSelectionSO;
import com.ibm.ram.repository.web.ws.core.v72.FolderArtifact;
import com.ibm.ram.repository.web.ws.core.v72.Forum;
import com.ibm.ram.repository.web.ws.core.v72.InvalidQueryException;
import com.ibm.ram.repository.web.ws.core.v72.InvalidRatingException;
import com.ibm.ram.repository.web.ws.core.v72.LibraryInformationSO;
import com.ibm.ram.repository.web.ws.core.v72.Post;
import com.ibm.ram.repository.web.ws.core.v72.RAMException;
import com.ibm.ram.repository.web.ws.core.v72.RelationshipType;
import com.ibm.ram.repository.web.ws.core.v72.ResourceGroupNotFoundException;
import com.ibm.ram.repository.web.ws.core.v72.SearchFilter;
import com.ibm.ram.repository.web.ws.core.v72.SearchFilterItem;
import com.ibm.ram.repository.web.ws.core.v72.SearchResultSO;
import com.ibm.ram.repository.web.ws.core.v72.State;
import com.ibm.ram.repository.web.ws.core.v72.Topic;
import com.ibm.ram.repository.web.ws.core.v72.UserInformation;

/**
 * The RAM1 web service of the stand-in (the v72 contract): the operations the client library calls,
 * each answered from the {@link Store}. Axis creates an instance per call; the HTTP handler holds the
 * store's monitor meanwhile. Public methods are the operations, so helpers are not public.
 */
public class RepositoryService {

	/** The version the stand-in reports by default. */
	static final String VERSION = "15.0.0.0"; //$NON-NLS-1$

	/** @return the store of the stand-in that the current call was sent to */
	static Store store() {
		return StandInServer.STORE.get();
	}

	// ---- session

	/** @return the server version */
	public String getVersion() {
		return store().version;
	}

	/** @return the repository's unique id */
	public String getUniqueID() {
		return store().uniqueId;
	}

	/** @return the root URL of the web application */
	public String getServerPath() {
		return Store.web();
	}

	/** No licence accounting: changes nothing. */
	public void releaseLicenses() {
		// nothing to release
	}

	/** @return the query field names, sort names and sharing types of the stand-in */
	public Constants getConstants() {
		Constants c = new Constants();
		c.setQUERY_GUID("id"); //$NON-NLS-1$
		c.setQUERY_VERSION("version"); //$NON-NLS-1$
		c.setQUERY_NAME("name"); //$NON-NLS-1$
		c.setQUERY_DESCRIPTION("description"); //$NON-NLS-1$
		c.setQUERY_DATE("date"); //$NON-NLS-1$
		c.setQUERY_DBID("dbid"); //$NON-NLS-1$
		c.setQUERY_OWNER("owner"); //$NON-NLS-1$
		c.setQUERY_RATING("rating"); //$NON-NLS-1$
		c.setQUERY_STATE("state"); //$NON-NLS-1$
		c.setQUERY_ATTRIBUTE_NAME("attributeName"); //$NON-NLS-1$
		c.setQUERY_ATTRIBUTE_VALUE("attributeValue"); //$NON-NLS-1$
		c.setQUERY_ATTRIBUTE_SEARCH("attribute"); //$NON-NLS-1$
		c.setQUERY_ARTIFACT("artifact"); //$NON-NLS-1$
		c.setSORT_GROUP("community"); //$NON-NLS-1$
		c.setSORT_ID("id"); //$NON-NLS-1$
		c.setSORT_LAST_MODIFIED("lastModified"); //$NON-NLS-1$
		c.setSORT_NAME("name"); //$NON-NLS-1$
		c.setSORT_RATING("rating"); //$NON-NLS-1$
		c.setSORT_RELEVANCE("relevance"); //$NON-NLS-1$
		c.setSORT_STATE("state"); //$NON-NLS-1$
		c.setSORT_VERSION("version"); //$NON-NLS-1$
		c.setSHARING_TYPE_GLOBAL(com.ibm.ram.common.data.CommonConstants.SHARING_TYPE_GLOBAL);
		c.setSHARING_TYPE_RESTRICTED(com.ibm.ram.common.data.CommonConstants.SHARING_TYPE_RESTRICTED);
		c.setCATEGORY_COMMUNITY_ACCESS_READ(1);
		c.setCATEGORY_COMMUNITY_ACCESS_UPDATE(2);
		c.setSEARCH_FLAG_ARTIFACTS(1);
		c.setSEARCH_FLAG_FORUMS(2);
		return c;
	}

	// ---- assets

	/** @return the asset version ("*" for the latest) with the details asked for */
	public AssetSO getAssetByID(AssetIdentification asset, boolean includeManifest, boolean includeTags, boolean includeDiscussions, boolean includeRatings, boolean includePermissions, boolean includeMetrics, boolean includeEvents, boolean includeArtifactDetails, boolean includeVersions, boolean includePolicyResults, String language) throws RemoteException {
		return getAsset(asset.getGUID(), asset.getVersion(), includeManifest, includeTags, includeDiscussions, includeRatings, includePermissions, includeMetrics, includeEvents, includeArtifactDetails, includeVersions, includePolicyResults, language);
	}

	/** @return the asset version ("*" for the latest) with the details asked for */
	public AssetSO getAsset(String assetID, String assetVersion, boolean includeManifest, boolean includeTags, boolean includeDiscussions, boolean includeRatings, boolean includePermissions, boolean includeMetrics, boolean includeEvents, boolean includeArtifactDetails, boolean includeVersions, boolean includePolicyResults, String language) throws RemoteException {
		Store.Entry e = entry(assetID, assetVersion);
		AssetSO a = fill(new AssetSO(), e);
		a.setDescription(e.description);
		a.setManifest(includeManifest ? e.manifest : null);
		State s = new State();
		s.setId(e.stateId);
		s.setName(Store.stateName(e.stateId));
		a.setState(s);
		a.setCommunity(info(store().communities.get(e.communityId)));
		a.setAssetType(store().type(e.typeURI));
		a.setOwners(store().users(e.owners));
		AssetTag[] tags = new AssetTag[includeTags ? e.tags.size() : 0];
		for (int i = 0; i < tags.length; i++) {
			tags[i] = new AssetTag();
			tags[i].setId(i + 1);
			tags[i].setLabel(e.tags.get(i));
			tags[i].setTag(e.tags.get(i));
			tags[i].setCanDelete(true);
		}
		a.setTags(tags);
		try {
			Solution solution = store().parseManifest(e.manifest).getSolution();
			a.setArtifacts(artifacts(solution == null ? Collections.<com.ibm.ram.defaultprofile.Artifact> emptyList() : solution.getArtifact(), "", e)); //$NON-NLS-1$
		} catch (IOException x) {
			throw fault(x.toString());
		}
		if (includeDiscussions)
			a.setForums(e.forums.toArray(new Forum[e.forums.size()]));
		if (includeRatings) {
			AssetRatings r = new AssetRatings();
			r.setFeedback(e.feedback.toArray(new AssetFeedback[e.feedback.size()]));
			AssetRating rating = new AssetRating();
			rating.setRating((int) Math.round(e.rating()));
			rating.setCount(e.feedback.size());
			r.setRating(rating);
			a.setRatings(r);
		}
		return a;
	}

	/** The artifacts of a manifest folder, with their size and dates from the stored content. */
	private static Artifact[] artifacts(List<com.ibm.ram.defaultprofile.Artifact> list, String path, Store.Entry e) {
		List<Artifact> ret = new ArrayList<Artifact>();
		for (com.ibm.ram.defaultprofile.Artifact m : list) {
			boolean folder = ManifestAccessor.isFolder(m);
			String full = path.length() == 0 ? m.getName() : path + '/' + m.getName();
			Artifact a = folder ? new FolderArtifact() : new Artifact();
			a.setName(m.getName());
			a.setPath(path);
			a.setLabel(m.getLabel());
			a.setType(folder ? "folder" : ManifestAccessor.isURLArtifact(m) ? "url" : m.getType() == null ? "file" : m.getType()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			a.setCreationDate(e.created);
			if (m.getReference() != null) {
				ArtifactReference r = new ArtifactReference();
				r.setValue(m.getReference().getValue());
				r.setKind(m.getReference().getReferenceKind() == null ? null : m.getReference().getReferenceKind().getName());
				a.setReference(r);
			}
			byte[] content = e.files.get(full);
			if (content != null) {
				CRC32 crc = new CRC32();
				crc.update(content);
				a.setSize(content.length);
				a.setChecksum((int) crc.getValue());
			}
			if (folder)
				((FolderArtifact) a).setChildren(artifacts(m.getArtifact(), full, e));
			ret.add(a);
		}
		return ret.toArray(new Artifact[ret.size()]);
	}

	/**
	 * Searches the assets: every text query must match (a Lucene-like syntax: field:(terms), quoted
	 * phrases, * and ? wildcards, &&, ||, NOT, +, -, parentheses) and the asset must fall under every
	 * facet selection. Facets are counted over all hits; one page of hits is returned.
	 * @return the hits from index on, at most maxResults of them, and the facets
	 */
	public SearchResultSO search(String[] queries, FacetSelectionSO[] facetSelections, boolean sortAscending, String sortVariable, int index, int maxResults, int searchFlags, boolean recordSearch, String language) throws RemoteException {
		List<Query> parsed = new ArrayList<Query>();
		for (String q : queries == null ? new String[0] : queries) {
			if (q != null && q.trim().length() > 0)
				parsed.add(new Query(q));
		}
		List<Store.Entry> hits = new ArrayList<Store.Entry>();
		Map<String, Map<String, Integer>> counts = new LinkedHashMap<String, Map<String, Integer>>();
		next: for (Store.Entry e : store().assets.values()) {
			if (e.managementStyle == 3)
				continue;
			for (Query q : parsed) {
				if (!q.matches(e))
					continue next;
			}
			List<String[]> facets = store().facets(e);
			for (FacetSelectionSO f : facetSelections == null ? new FacetSelectionSO[0] : facetSelections) {
				boolean found = false;
				for (String[] x : facets)
					found |= x[0].equals(f.getFacetName()) && x[1].equalsIgnoreCase(f.getItem());
				if (!found)
					continue next;
			}
			hits.add(e);
			for (String[] x : facets) {
				Map<String, Integer> items = counts.get(x[0]);
				if (items == null)
					counts.put(x[0], items = new LinkedHashMap<String, Integer>());
				items.put(x[1], items.containsKey(x[1]) ? items.get(x[1]) + 1 : 1);
			}
		}
		Collections.sort(hits, comparator(sortVariable));
		if (!sortAscending && sortVariable != null && !"relevance".equals(sortVariable)) //$NON-NLS-1$
			Collections.reverse(hits);
		SearchResultSO r = new SearchResultSO();
		r.setTotalResultsCount(hits.size());
		r.setIndex(index);
		List<AssetSearchResult> page = new ArrayList<AssetSearchResult>();
		for (int i = Math.max(index, 0); i < hits.size() && i < index + maxResults; i++) {
			AssetSearchResult h = new AssetSearchResult();
			h.setAsset(fill(new AssetInformation(), hits.get(i)));
			h.setRelevance(100);
			page.add(h);
		}
		r.setAssetSearchResults(page.toArray(new AssetSearchResult[page.size()]));
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		for (Map.Entry<String, Map<String, Integer>> f : counts.entrySet()) {
			SearchFilter filter = new SearchFilter();
			filter.setName(f.getKey());
			filter.setDisplayName(f.getKey());
			List<SearchFilterItem> items = new ArrayList<SearchFilterItem>();
			for (Map.Entry<String, Integer> i : f.getValue().entrySet()) {
				SearchFilterItem item = new SearchFilterItem();
				item.setItemName(i.getKey());
				item.setDisplayName(i.getKey());
				item.setFilterName(f.getKey());
				item.setCount(i.getValue());
				items.add(item);
			}
			filter.setItems(items.toArray(new SearchFilterItem[items.size()]));
			filters.add(filter);
		}
		r.setFacets(filters.toArray(new SearchFilter[filters.size()]));
		return r;
	}

	private static Comparator<Store.Entry> comparator(final String sort) {
		return new Comparator<Store.Entry>() {
			public int compare(Store.Entry a, Store.Entry b) {
				if ("version".equals(sort)) //$NON-NLS-1$
					return com.ibm.ram.internal.common.util.Utilities.compareVersions(a.version, b.version);
				if ("lastModified".equals(sort)) //$NON-NLS-1$
					return Long.compare(a.lastModified, b.lastModified);
				if ("rating".equals(sort)) //$NON-NLS-1$
					return Double.compare(a.rating(), b.rating());
				if ("state".equals(sort)) //$NON-NLS-1$
					return Integer.compare(a.stateId, b.stateId);
				if ("community".equals(sort)) //$NON-NLS-1$
					return a.communityId - b.communityId;
				if ("id".equals(sort)) //$NON-NLS-1$
					return a.guid.compareTo(b.guid);
				return String.valueOf(a.name).compareToIgnoreCase(String.valueOf(b.name));
			}
		};
	}

	/** Deletes an asset version. */
	public void deleteAsset(String assetID, String assetVersion) throws RemoteException {
		store().remove(entry(assetID, assetVersion));
	}

	/**
	 * Moves an asset into a state by name (such as Retired or Archived).
	 * @return the problems: none
	 */
	public String[] changeAssetStateByID(AssetIdentification asset, String newState, boolean force) throws RemoteException {
		Store.Entry e = entry(asset.getGUID(), asset.getVersion());
		int id = Store.stateId(newState);
		if (id < 0)
			throw fault("Unknown state " + newState); //$NON-NLS-1$
		e.stateId = id;
		e.lastModified = System.currentTimeMillis();
		Rest.stateHistory(e);
		return new String[0];
	}

	/** @return the states an asset can be in */
	public State[] getAllStates() {
		State[] ret = new State[Store.STATES.length - 1];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = new State();
			ret[i].setId(i + 1);
			ret[i].setName(Store.STATES[i + 1]);
		}
		return ret;
	}

	// ---- activities, ratings, discussions

	/** Records an activity on an asset. */
	public ActivitySO recordActivity(int activityType, long numberData, String stringData, String longStringData, String assetID, String assetVersion, String asUserID, long timestamp) throws RemoteException {
		Store.Entry e = entry(assetID, assetVersion);
		ActivitySO a = new ActivitySO();
		a.setName(stringData != null ? stringData : String.valueOf(activityType));
		a.setNumberData(numberData);
		a.setStringData(stringData);
		a.setLongStringData(longStringData);
		a.setTarget(e.name);
		a.setTimestamp(timestamp > 0 ? timestamp : System.currentTimeMillis());
		a.setUser(store().user(asUserID != null ? asUserID : Store.currentUser()));
		store().activity(activityType, a, e.guid, e.version);
		return a;
	}

	/** @return the activities of an asset version in a time range, of the given types (all if none) */
	public ActivitySO[] getActivities(long fromTimeStamp, long toTimeStamp, String assetID, String assetVersion, int[] activityTypes, String language) throws RemoteException {
		Store.Entry e = entry(assetID, assetVersion);
		List<ActivitySO> ret = new ArrayList<ActivitySO>();
		for (Object[] o : store().activities) {
			ActivitySO a = (ActivitySO) o[3];
			boolean typeOk = activityTypes == null || activityTypes.length == 0;
			for (int t : activityTypes == null ? new int[0] : activityTypes)
				typeOk |= t == (Integer) o[2];
			if (e.guid.equals(o[0]) && e.version.equals(o[1]) && typeOk && a.getTimestamp() >= fromTimeStamp && (toTimeStamp <= 0 || a.getTimestamp() <= toTimeStamp))
				ret.add(a);
		}
		return ret.toArray(new ActivitySO[ret.size()]);
	}

	/** Rates an asset; a user's new rating replaces the old one. */
	public AssetFeedback rateAssetByID(AssetIdentification asset, String feedback, int rating, boolean rateAnonymously, String asUserID, long ratingTime) throws RemoteException {
		Store.Entry e = entry(asset.getGUID(), asset.getVersion());
		if (rating < 0 || rating > 5) {
			InvalidRatingException x = new InvalidRatingException();
			x.setRating(rating);
			x.setFaultString("Ratings go from 0 to 5"); //$NON-NLS-1$
			throw x;
		}
		String uid = asUserID != null ? asUserID : Store.currentUser();
		AssetFeedback f = new AssetFeedback();
		f.setId(store().nextId());
		f.setComment(feedback);
		f.setRating(rating);
		f.setAnonymous(rateAnonymously);
		f.setTimestamp(ratingTime > 0 ? ratingTime : System.currentTimeMillis());
		f.setUser(store().user(uid));
		for (AssetFeedback old : new ArrayList<AssetFeedback>(e.feedback)) {
			if (old.getUser() != null && uid.equals(old.getUser().getUid()))
				e.feedback.remove(old);
		}
		e.feedback.add(f);
		return f;
	}

	/** Opens a forum on an asset. */
	public Forum createDiscussionForum(String assetID, String assetVersion, String title, String description, String asUserID, long creationTimestamp) throws RemoteException {
		Forum f = discussion(new Forum(), title, description, asUserID, creationTimestamp);
		f.setId(store().nextId());
		f.setTopics(new Topic[0]);
		entry(assetID, assetVersion).forums.add(f);
		store().forums.put(f.getId(), f);
		return f;
	}

	/** Opens a topic in a forum. */
	public Topic createDiscussionTopic(String assetID, String assetVersion, String title, String description, int forumID, String asUserID, long creationTimestamp) throws RemoteException {
		entry(assetID, assetVersion);
		Forum f = store().forums.get(forumID);
		if (f == null)
			throw fault("No forum " + forumID); //$NON-NLS-1$
		Topic t = discussion(new Topic(), title, description, asUserID, creationTimestamp);
		t.setId(store().nextId());
		t.setForumID(forumID);
		t.setPosts(new Post[0]);
		f.setTopics(append(f.getTopics(), t));
		store().topics.put(t.getId(), t);
		return t;
	}

	/** Posts to a topic, as a reply to a post when replyToPostID is one. */
	public Post createDiscussionPost(String title, String description, int topicID, int replyToPostID, String asUserID, long creationTimestamp) throws RemoteException {
		Topic t = store().topics.get(topicID);
		if (t == null)
			throw fault("No topic " + topicID); //$NON-NLS-1$
		Post p = discussion(new Post(), title, description, asUserID, creationTimestamp);
		p.setId(store().nextId());
		p.setTopicID(topicID);
		p.setReplyToPostID(replyToPostID);
		p.setReplies(new Post[0]);
		Post parent = store().post(replyToPostID);
		if (parent != null)
			parent.setReplies(append(parent.getReplies(), p));
		t.setPosts(append(t.getPosts(), p));
		return p;
	}

	private static <T extends com.ibm.ram.repository.web.ws.core.v72.DiscussionObject> T discussion(T d, String title, String description, String asUserID, long time) {
		d.setTitle(title);
		d.setDescription(description);
		d.setSubmitter(store().user(asUserID != null ? asUserID : Store.currentUser()));
		d.setSubmissionDate(time > 0 ? time : System.currentTimeMillis());
		d.setLastUpdatedDate(d.getSubmissionDate());
		return d;
	}

	@SuppressWarnings("unchecked")
	private static <T> T[] append(T[] array, T item) {
		T[] ret = Arrays.copyOf(array == null ? (T[]) java.lang.reflect.Array.newInstance(item.getClass(), 0) : array, array == null ? 1 : array.length + 1);
		ret[ret.length - 1] = item;
		return ret;
	}

	// ---- asset types

	/** @return every asset type */
	public AssetTypeSO[] getAllAssetTypes() {
		return store().types.values().toArray(new AssetTypeSO[store().types.size()]);
	}

	/** Creates an asset type; the stand-in gives it its id and URI. */
	public AssetTypeSO createAssetType(String id, String name, String description, String configuration, boolean restricted, boolean isPrivate, AssetTypeCommunityRelationshipSO[] communityRelationships) throws RemoteException {
		for (AssetTypeSO t : store().types.values()) {
			if (t.getName().equalsIgnoreCase(name))
				throw fault("An asset type named " + name + " exists"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		AssetTypeSO t = new AssetTypeSO();
		t.setId(store().nextId());
		t.setURI(Store.web() + "/classif/" + Store.TYPES_SCHEMA + "#type" + t.getId()); //$NON-NLS-1$ //$NON-NLS-2$
		store().types.put(t.getURI(), t);
		return updateAssetType(t.getURI(), name, description, configuration, restricted, isPrivate, 0, communityRelationships);
	}

	/** Changes an asset type. */
	public AssetTypeSO updateAssetType(String assetTypeURI, String name, String description, String configuration, boolean restricted, boolean isPrivate, int collisionCount, AssetTypeCommunityRelationshipSO[] communityRelationships) throws RemoteException {
		AssetTypeSO t = type(assetTypeURI);
		t.setName(name);
		t.setDescription(description);
		t.setConfiguration(configuration);
		t.setRestricted(restricted);
		t.set_private(isPrivate);
		t.setCollisionCount(t.getCollisionCount() + 1);
		t.setCommunityRelationships(new AssetTypeCommunityRelationshipSO[0]);
		for (AssetTypeCommunityRelationshipSO r : communityRelationships == null ? new AssetTypeCommunityRelationshipSO[0] : communityRelationships) {
			r.setMasterAssetType(master(t));
			updateCommunityAssetTypes(r);
		}
		return t;
	}

	/** @return the URIs of the asset types that could not be deleted: none */
	public String[] deleteAssetTypes(String[] assetTypeURIs, boolean force) throws RemoteException {
		for (String uri : assetTypeURIs)
			store().types.remove(type(uri).getURI());
		return new String[0];
	}

	/** Relates an asset type to a community; with no master URI, a private asset type is created for it. */
	public CommunityAssetType createCommunityAssetType(String id, String communityAssetTypeName, CommunityAssetType communityAssetType) throws RemoteException {
		AssetTypeSO t = id == null ? null : store().types.get(id);
		if (t == null) {
			AssetType m = communityAssetType.getMasterAssetType();
			t = createAssetType(null, communityAssetTypeName, m == null ? null : m.getDescription(), null, false, true, null);
		}
		AssetTypeCommunityRelationshipSO r = new AssetTypeCommunityRelationshipSO();
		r.setCommunity(communityAssetType.getCommunity());
		r.setConfiguration(communityAssetType.getConfiguration());
		r.setDescription(communityAssetType.getDescription());
		r.setLocal(communityAssetType.isLocal());
		r.setMasterAssetType(master(t));
		updateCommunityAssetTypes(r);
		CommunityAssetType ret = new CommunityAssetType();
		ret.setCommunity(r.getCommunity());
		ret.setConfiguration(r.getConfiguration());
		ret.setDescription(r.getDescription());
		ret.setLocal(r.isLocal());
		ret.setMasterAssetType(r.getMasterAssetType());
		return ret;
	}

	/** Adds or replaces the relation of an asset type to a community. */
	public void updateCommunityAssetTypes(AssetTypeCommunityRelationshipSO communityAssetType) throws RemoteException {
		AssetTypeSO t = relationType(communityAssetType);
		CommunityInformation c = info(community(communityId(communityAssetType)));
		communityAssetType.setCommunity(c);
		communityAssetType.setCommunityID(c.getId());
		communityAssetType.setAssetTypeID(t.getId());
		communityAssetType.setMasterAssetType(master(t));
		List<AssetTypeCommunityRelationshipSO> rels = otherRelations(t, c.getId());
		rels.add(communityAssetType);
		t.setCommunityRelationships(rels.toArray(new AssetTypeCommunityRelationshipSO[rels.size()]));
	}

	/** Removes the relation of an asset type to a community; a private type goes with its last one. */
	public void deleteCommunityAssetType(AssetTypeCommunityRelationshipSO communityAssetType) throws RemoteException {
		AssetTypeSO t = relationType(communityAssetType);
		List<AssetTypeCommunityRelationshipSO> rels = otherRelations(t, communityId(communityAssetType));
		t.setCommunityRelationships(rels.toArray(new AssetTypeCommunityRelationshipSO[rels.size()]));
		if (rels.isEmpty() && t.is_private())
			store().types.remove(t.getURI());
	}

	/** @return the id of the community a relation names, by its community or else its community id */
	private static int communityId(AssetTypeCommunityRelationshipSO r) {
		return r.getCommunity() != null ? r.getCommunity().getId() : r.getCommunityID();
	}

	/** @return the relations of an asset type to the communities other than this one */
	private static List<AssetTypeCommunityRelationshipSO> otherRelations(AssetTypeSO t, int communityId) {
		List<AssetTypeCommunityRelationshipSO> rels = new ArrayList<AssetTypeCommunityRelationshipSO>();
		for (AssetTypeCommunityRelationshipSO r : t.getCommunityRelationships() == null ? new AssetTypeCommunityRelationshipSO[0] : t.getCommunityRelationships()) {
			if (r.getCommunityID() != communityId)
				rels.add(r);
		}
		return rels;
	}

	private AssetTypeSO relationType(AssetTypeCommunityRelationshipSO r) throws RemoteException {
		if (r.getMasterAssetType() != null && r.getMasterAssetType().getURI() != null)
			return type(r.getMasterAssetType().getURI());
		for (AssetTypeSO t : store().types.values()) {
			if (t.getId() == r.getAssetTypeID() || (r.getMasterAssetType() != null && t.getId() == r.getMasterAssetType().getId()))
				return t;
		}
		throw typeNotFound(null);
	}

	private static AssetType master(AssetTypeSO t) {
		AssetType m = new AssetType();
		m.setId(t.getId());
		m.setURI(t.getURI());
		m.setName(t.getName());
		m.setDescription(t.getDescription());
		return m;
	}

	private static AssetTypeSO type(String uri) throws AssetTypeNotFoundException {
		AssetTypeSO t = store().type(uri);
		if (t == null)
			throw typeNotFound(uri);
		return t;
	}

	private static AssetTypeNotFoundException typeNotFound(String uri) {
		AssetTypeNotFoundException x = new AssetTypeNotFoundException();
		x.setUri(uri);
		x.setFaultString("No asset type " + uri); //$NON-NLS-1$
		return x;
	}

	// ---- attributes

	/** @return every attribute */
	public AssetAttributeSO[] getAllAttributes() {
		return store().attributes.values().toArray(new AssetAttributeSO[store().attributes.size()]);
	}

	/** Creates an attribute; the stand-in gives it its URI (that of its schema document). */
	public AssetAttributeSO createAttribute(String id, String attributeName, String description, String attributeType, String configuration, boolean isRestrictedAttribute, boolean isSingleSetting, String[] settingNames, String[] settingDescriptions) throws RemoteException {
		for (AssetAttributeSO a : store().attributes.values()) {
			if (a.getName().equalsIgnoreCase(attributeName))
				throw fault("An attribute named " + attributeName + " exists"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		AssetAttributeSO a = new AssetAttributeSO();
		a.setURI(Store.web() + "/classif/attribute" + store().nextId() + ".xmi"); //$NON-NLS-1$ //$NON-NLS-2$
		a.setRestrictedSetting(isRestrictedAttribute);
		a.setValidValues(new String[0]);
		store().attributes.put(a.getURI(), a);
		return updateAttribute(a.getURI(), attributeName, description, attributeType, configuration, isSingleSetting, null, settingNames, settingDescriptions);
	}

	/** Changes an attribute: removes and adds valid values. */
	public AssetAttributeSO updateAttribute(String attributeURI, String name, String description, String attributeType, String configuration, boolean isSingleSetting, String[] removeNames, String[] addSettingNames, String[] addSettingDescriptions) throws RemoteException {
		AssetAttributeSO a = store().attributes.get(attributeURI);
		if (a == null)
			throw fault("No attribute " + attributeURI); //$NON-NLS-1$
		a.setName(name);
		a.setDescription(description);
		a.setType(attributeType);
		a.setConfiguration(configuration);
		a.setSingleSetting(isSingleSetting);
		List<String> values = new ArrayList<String>(Arrays.asList(a.getValidValues()));
		values.removeAll(Arrays.asList(removeNames == null ? new String[0] : removeNames));
		for (String v : addSettingNames == null ? new String[0] : addSettingNames) {
			if (!values.contains(v))
				values.add(v);
		}
		a.setValidValues(values.toArray(new String[values.size()]));
		return a;
	}

	/** @return the URIs of the attributes that could not be deleted: none */
	public String[] deleteAttributes(String[] attributeURI) {
		for (String uri : attributeURI)
			store().attributes.remove(uri);
		return new String[0];
	}

	// ---- relationship types

	/** @return every relationship type, both ends */
	public RelationshipType[] getAllAssetRelationTypes() {
		return store().relationTypes.values().toArray(new RelationshipType[store().relationTypes.size()]);
	}

	/** Creates a relationship type with its reverse end. */
	public RelationshipType createAssetRelationType(String preferredName, String preferredDisplayName, String reverseName, String reverseDisplayName) throws RemoteException {
		if (store().relationTypes.containsKey(preferredName))
			throw fault("A relationship type named " + preferredName + " exists"); //$NON-NLS-1$ //$NON-NLS-2$
		RelationshipType r = relation(preferredName, preferredDisplayName, reverseName, true);
		if (reverseName != null && reverseName.length() > 0 && !reverseName.equals(preferredName))
			relation(reverseName, reverseDisplayName, preferredName, false);
		return r;
	}

	private static RelationshipType relation(String name, String display, String reverse, boolean preferred) {
		RelationshipType r = new RelationshipType();
		r.setName(name);
		r.setDisplayName(display != null ? display : name);
		r.setReverseName(reverse);
		r.setPreferredEnd(preferred);
		store().relationTypes.put(name, r);
		return r;
	}

	/** Deletes a relationship type with its reverse end. */
	public void deleteAssetRelationType(String assetRelationTypeName) throws RemoteException {
		RelationshipType r = store().relationTypes.remove(assetRelationTypeName);
		if (r == null)
			throw fault("No relationship type " + assetRelationTypeName); //$NON-NLS-1$
		if (r.getReverseName() != null)
			store().relationTypes.remove(r.getReverseName());
	}

	// ---- category schemas

	/** @return the URIs of the category schemas and of the asset type pseudo-schema */
	public String[] getAllClassificationSchemaURI() {
		List<String> ret = new ArrayList<String>();
		for (CategorySchemaSO s : store().schemas.values())
			ret.add(s.getURI() + "#/"); //$NON-NLS-1$
		ret.add(Store.web() + "/classif/" + Store.TYPES_SCHEMA + "#/"); //$NON-NLS-1$ //$NON-NLS-2$
		return ret.toArray(new String[ret.size()]);
	}

	/** @return the category schemas with these URIs (all if none given) */
	public CategorySchemaSO[] getCategorySchemas(String[] uris, boolean loadSchemaModel) throws RemoteException {
		List<CategorySchemaSO> ret = new ArrayList<CategorySchemaSO>();
		for (String uri : uris == null || uris.length == 0 ? getAllClassificationSchemaURI() : uris) {
			CategorySchemaSO s = store().schemas.get(file(uri));
			if (s != null)
				ret.add(s);
		}
		return ret.toArray(new CategorySchemaSO[ret.size()]);
	}

	/** Stores a new category schema. @return the URI of its root object; its document is served there */
	public String createCategorySchema(String id, String schemaXMI, int[] communityIDs, int[] communityAccessKinds, boolean isSystemCategorySchema, int systemSharingType) throws RemoteException {
		CategorySchemaSO s = new CategorySchemaSO();
		s.setURI(Store.web() + "/classif/schema" + store().nextId() + ".xmi"); //$NON-NLS-1$ //$NON-NLS-2$
		store().schemas.put(file(s.getURI()), s);
		return updateCategorySchema(s.getURI(), schemaXMI, true, communityIDs, communityAccessKinds, isSystemCategorySchema, systemSharingType);
	}

	/** Replaces the document of a category schema. @return the URI of its root object */
	public String updateCategorySchema(String uri, String newSchemaXMI, boolean clearAllCommunityRelations, int[] newCommunityIDs, int[] communityAccessKind, boolean isSystemCategorySchema, int systemSharingType) throws RemoteException {
		CategorySchemaSO s = store().schemas.get(file(uri));
		if (s == null)
			throw fault("No category schema " + uri); //$NON-NLS-1$
		ResourceSet rs = store().resourceSet();
		String name = Store.schemaName(newSchemaXMI, rs);
		if (name == null)
			throw fault("Not a category schema document"); //$NON-NLS-1$
		s.setName(name);
		s.setSharingType(systemSharingType);
		s.setCommunityIDs(newCommunityIDs == null ? new int[0] : newCommunityIDs);
		try {
			List<com.ibm.ram.repository.web.ws.core.v72.Category> categories = new ArrayList<com.ibm.ram.repository.web.ws.core.v72.Category>();
			for (String c : Store.categories(newSchemaXMI, rs)) {
				com.ibm.ram.repository.web.ws.core.v72.Category category = new com.ibm.ram.repository.web.ws.core.v72.Category();
				category.setName(c);
				categories.add(category);
			}
			s.setCategories(categories.toArray(new com.ibm.ram.repository.web.ws.core.v72.Category[categories.size()]));
		} catch (IOException e) {
			throw fault(e.toString());
		}
		store().schemaXmi.put(file(uri), newSchemaXMI);
		return s.getURI() + "#/"; //$NON-NLS-1$
	}

	/** @return the URIs of the schemas that could not be deleted: none */
	public String[] deleteCategorySchemas(String[] uris, int[] uriCommunityIDs, boolean force) {
		for (String uri : uris) {
			store().schemas.remove(file(uri));
			store().schemaXmi.remove(file(uri));
		}
		return new String[0];
	}

	/** @return the file name of a schema URI */
	private static String file(String uri) {
		String path = uri.indexOf('#') < 0 ? uri : uri.substring(0, uri.indexOf('#'));
		return path.substring(path.lastIndexOf('/') + 1);
	}

	// ---- communities

	/** @return every community (any user is a member of each) */
	public CommunityInformation[] getMemberGroups() {
		List<CommunityInformation> ret = new ArrayList<CommunityInformation>();
		for (CommunitySO c : store().communities.values())
			ret.add(info(c));
		return ret.toArray(new CommunityInformation[ret.size()]);
	}

	/** @return the communities the user may submit to: all */
	public CommunityInformation[] getCreateGroups() {
		return getMemberGroups();
	}

	/** @return the communities the user administers (all for a repository administrator) */
	public CommunityInformation[] getAdminGroups() {
		String uid = Store.currentUser();
		List<CommunityInformation> ret = new ArrayList<CommunityInformation>();
		for (CommunitySO c : store().communities.values()) {
			if (store().admins.contains(uid) || Arrays.asList(store().communityAdmins.get(c.getId())).contains(uid))
				ret.add(info(c));
		}
		return ret.toArray(new CommunityInformation[ret.size()]);
	}

	/** @return the communities with these ids (all if none given) */
	public CommunitySO[] getCommunities(int[] communityIDs, boolean includeUserInformation, boolean includeRoleInformation) throws RemoteException {
		CommunitySO[] ret = store().communities.values().toArray(new CommunitySO[store().communities.size()]);
		if (communityIDs != null && communityIDs.length > 0) {
			ret = new CommunitySO[communityIDs.length];
			for (int i = 0; i < ret.length; i++)
				ret[i] = community(communityIDs[i]);
		}
		for (CommunitySO c : ret) {
			for (Store.Entry e : store().assets.values()) {
				if (e.managementStyle == 3 && e.communityId == c.getId())
					c.setHomepageAsset(fill(new AssetInformation(), e));
			}
		}
		return ret;
	}

	/**
	 * Creates a community, with its home page asset (managed by the repository, an overview.xml
	 * of three columns).
	 */
	public CommunitySO createCommunity(String name, String description, String[] adminUIDs) throws RemoteException {
		for (CommunitySO c : store().communities.values()) {
			if (c.getName().equalsIgnoreCase(name))
				throw fault("A community named " + name + " exists"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		CommunitySO c = new CommunitySO();
		c.setId(store().nextId());
		store().communities.put(c.getId(), c);
		updateCommunity(c.getId(), name, description, adminUIDs);
		Store.Entry home = new Store.Entry();
		com.ibm.ram.defaultprofile.Asset m = DefaultprofileFactory.eINSTANCE.createAsset();
		m.setId(UUID.randomUUID().toString());
		m.setVersion("1.0"); //$NON-NLS-1$
		m.setName(name + " home page"); //$NON-NLS-1$
		m.setSolution(DefaultprofileFactory.eINSTANCE.createSolution());
		com.ibm.ram.defaultprofile.Artifact overview = DefaultprofileFactory.eINSTANCE.createArtifact();
		overview.setName("overview.xml"); //$NON-NLS-1$
		m.getSolution().getArtifact().add(overview);
		try {
			home.manifest = Store.save(m);
		} catch (IOException e) {
			throw fault(e.toString());
		}
		store().readManifest(home, m);
		home.files.put("overview.xml", "<overview><column/><column/><column/></overview>".getBytes()); //$NON-NLS-1$ //$NON-NLS-2$
		home.communityId = c.getId();
		home.managementStyle = 3;
		home.stateId = Store.APPROVED;
		home.created = home.lastModified = System.currentTimeMillis();
		home.owners.add(Store.currentUser());
		store().put(home);
		return getCommunities(new int[] { c.getId() }, false, false)[0];
	}

	/** Changes a community. */
	public CommunitySO updateCommunity(int communityID, String name, String description, String[] adminUIDs) throws RemoteException {
		CommunitySO c = community(communityID);
		c.setName(name);
		c.setDescription(description);
		store().communityAdmins.put(communityID, adminUIDs == null ? new String[0] : adminUIDs);
		return c;
	}

	/** @return the ids of the communities that could not be deleted: none */
	public int[] deleteCommunities(int[] communityIDs, int moveAssetsToCommunityID) {
		for (int id : communityIDs) {
			store().communities.remove(id);
			store().communityAdmins.remove(id);
			for (Store.Entry e : new ArrayList<Store.Entry>(store().assets.values())) {
				if (e.communityId == id && e.managementStyle == 3)
					store().remove(e);
				else if (e.communityId == id && store().communities.containsKey(moveAssetsToCommunityID))
					e.communityId = moveAssetsToCommunityID;
			}
		}
		return new int[0];
	}

	private static CommunitySO community(int id) throws ResourceGroupNotFoundException {
		CommunitySO c = store().communities.get(id);
		if (c == null) {
			ResourceGroupNotFoundException x = new ResourceGroupNotFoundException();
			x.setId(id);
			x.setFaultString("No community " + id); //$NON-NLS-1$
			throw x;
		}
		return c;
	}

	private static CommunityInformation info(CommunitySO c) {
		if (c == null)
			return null;
		CommunityInformation i = new CommunityInformation();
		i.setId(c.getId());
		i.setName(c.getName());
		i.setDescription(c.getDescription());
		return i;
	}

	// ---- users and libraries

	/** @return the user the call runs as */
	public UserInformation getUser() {
		return store().user(Store.currentUser());
	}

	/** @return the repository users among these ids */
	public UserInformation[] getUsers(String[] userIDs) {
		List<UserInformation> ret = new ArrayList<UserInformation>();
		for (String uid : userIDs == null ? new String[0] : userIDs) {
			if (store().users.containsKey(uid) || store().passwords.containsKey(uid))
				ret.add(store().user(uid));
		}
		return ret.toArray(new UserInformation[ret.size()]);
	}

	/** @return the users whose id or name contains the query (case ignored) */
	public UserInformation[] searchUsers(String userQuery, boolean searchUnregisteredUsers, String language) {
		List<UserInformation> ret = new ArrayList<UserInformation>();
		String q = userQuery == null ? "" : userQuery.toLowerCase(); //$NON-NLS-1$
		for (String uid : store().passwords.keySet()) {
			UserInformation u = store().user(uid);
			if ((searchUnregisteredUsers || u.isRegistered()) && (uid.toLowerCase().contains(q) || String.valueOf(u.getName()).toLowerCase().contains(q)))
				ret.add(u);
		}
		return ret.toArray(new UserInformation[ret.size()]);
	}

	/** @return whether the user is a repository administrator */
	public boolean isRepositoryAdministrator(String userID) {
		return store().admins.contains(userID);
	}

	/** Registers a user. */
	public UserInformation registerUser(String userID, String name, String phone, String email, int emailFormat, int subscriptionFrequency) {
		UserInformation u = store().user(userID);
		u.setName(name);
		u.setPhone(phone);
		u.setEmail(email);
		u.setRegistered(true);
		store().users.put(userID, u);
		return u;
	}

	/** Changes a registered user. */
	public UserInformation updateUser(String userID, String name, String phone, String email, int emailFormat, int subscriptionFrequency, int[] communityIDs, int[][] communityRoleIDs) throws RemoteException {
		if (!store().users.containsKey(userID))
			throw fault("User " + userID + " is not registered"); //$NON-NLS-1$ //$NON-NLS-2$
		return registerUser(userID, name, phone, email, emailFormat, subscriptionFrequency);
	}

	/** @return the libraries with these ids (all if none given) */
	public LibraryInformationSO[] getLibraryInformations(String[] libraryIDs, String[] libraryVersions) {
		List<LibraryInformationSO> ret = new ArrayList<LibraryInformationSO>();
		for (LibraryInformationSO l : store().libraries.values()) {
			if (libraryIDs == null || Arrays.asList(libraryIDs).contains(l.getGUID()))
				ret.add(l);
		}
		return ret.toArray(new LibraryInformationSO[ret.size()]);
	}

	// ---- helpers

	/** @return the asset version, or an AssetNotFoundException fault */
	static Store.Entry entry(String guid, String version) throws AssetNotFoundException {
		Store.Entry e = guid == null ? null : store().find(guid, version);
		if (e == null) {
			AssetNotFoundException x = new AssetNotFoundException();
			x.setAssetID(guid);
			x.setAssetVersion(version);
			x.setFaultString("No asset " + guid + " version " + version); //$NON-NLS-1$ //$NON-NLS-2$
			throw x;
		}
		return e;
	}

	/** @return a RAMException fault */
	static RAMException fault(String message) {
		RAMException x = new RAMException();
		x.setMessage1(message);
		x.setLicenseAvailable(true);
		x.setFaultString(message);
		return x;
	}

	/**
	 * Sets the summary properties of an asset on a bean (AssetInformation, AssetSO): those of its
	 * properties named here.
	 */
	static <T> T fill(T bean, Store.Entry e) {
		AssetIdentification id = new AssetIdentification();
		id.setGUID(e.guid);
		id.setVersion(e.version);
		AssetTypeSO t = store().type(e.typeURI);
		CommunitySO c = store().communities.get(e.communityId);
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		values.put("identification", id); //$NON-NLS-1$
		values.put("GUID", e.guid); //$NON-NLS-1$
		values.put("version", e.version); //$NON-NLS-1$
		values.put("name", e.name); //$NON-NLS-1$
		values.put("shortDescription", e.shortDescription); //$NON-NLS-1$
		values.put("communityName", c == null ? null : c.getName()); //$NON-NLS-1$
		values.put("typeName", t == null ? null : t.getName()); //$NON-NLS-1$
		values.put("lastModified", e.lastModified); //$NON-NLS-1$
		values.put("averageRating", e.rating()); //$NON-NLS-1$
		values.put("stateID", e.stateId); //$NON-NLS-1$
		values.put("stateName", Store.stateName(e.stateId)); //$NON-NLS-1$
		values.put("managementStyle", e.managementStyle); //$NON-NLS-1$
		try {
			for (PropertyDescriptor p : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
				if (p.getWriteMethod() != null && values.containsKey(p.getName()))
					p.getWriteMethod().invoke(bean, values.get(p.getName()));
			}
		} catch (Exception x) {
			throw new IllegalStateException(x);
		}
		return bean;
	}

	/**
	 * A parsed text query. Terms match, ignoring case, a whole value or one of its words; a term in a
	 * field applies to that field's values, a bare term to the name, descriptions, GUID, version,
	 * tags, attribute values, type, community and artifact names.
	 */
	static class Query {
		private final List<String> tokens = new ArrayList<String>();
		private final List<Boolean> quoted = new ArrayList<Boolean>();
		private int pos;
		private final Node root;

		interface Node {
			boolean matches(Store.Entry e);
		}

		Query(String text) throws InvalidQueryException {
			tokenize(text);
			root = or(null);
			if (pos < tokens.size()) {
				InvalidQueryException x = new InvalidQueryException();
				x.setFaultString("Cannot parse the query " + text); //$NON-NLS-1$
				throw x;
			}
		}

		boolean matches(Store.Entry e) {
			return root == null || root.matches(e);
		}

		private void tokenize(String s) {
			for (int i = 0; i < s.length();) {
				char c = s.charAt(i);
				if (Character.isWhitespace(c)) {
					i++;
				} else if (s.startsWith("&&", i) || s.startsWith("||", i)) { //$NON-NLS-1$ //$NON-NLS-2$
					add(s.substring(i, i += 2), false);
				} else if ("()+-!".indexOf(c) >= 0) { //$NON-NLS-1$
					add(String.valueOf(c), false);
					i++;
				} else {
					StringBuilder b = new StringBuilder();
					boolean q = c == '"';
					if (q)
						i++;
					for (; i < s.length(); i++) {
						c = s.charAt(i);
						if (c == '\\' && i + 1 < s.length()) {
							b.append(c).append(s.charAt(++i));
						} else if (q ? c == '"' : Character.isWhitespace(c) || "()".indexOf(c) >= 0 || c == ':') { //$NON-NLS-1$
							break;
						} else {
							b.append(c);
						}
					}
					if (q) {
						i++;
					} else if (i < s.length() && s.charAt(i) == ':') {
						i++;
						b.append(':');
					}
					add(b.toString(), q);
				}
			}
		}

		private void add(String token, boolean q) {
			tokens.add(token);
			quoted.add(q);
		}

		private boolean is(String... ops) {
			if (pos >= tokens.size() || quoted.get(pos))
				return false;
			for (String op : ops) {
				if (op.equals(tokens.get(pos)))
					return true;
			}
			return false;
		}

		private Node or(String field) {
			final Node left = and(field);
			if (!is("||", "OR")) //$NON-NLS-1$ //$NON-NLS-2$
				return left;
			pos++;
			final Node right = or(field);
			return new Node() {
				public boolean matches(Store.Entry e) {
					return (left == null || left.matches(e)) || (right == null || right.matches(e));
				}
			};
		}

		private Node and(String field) {
			final Node left = unary(field);
			if (pos >= tokens.size() || is(")", "||", "OR")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return left;
			if (is("&&", "AND")) //$NON-NLS-1$ //$NON-NLS-2$
				pos++;
			final Node right = and(field);
			return new Node() {
				public boolean matches(Store.Entry e) {
					return (left == null || left.matches(e)) && (right == null || right.matches(e));
				}
			};
		}

		private Node unary(String field) {
			if (is("!", "-", "NOT")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				pos++;
				final Node n = unary(field);
				return new Node() {
					public boolean matches(Store.Entry e) {
						return n != null && !n.matches(e);
					}
				};
			}
			if (is("+")) { //$NON-NLS-1$
				pos++;
				return unary(field);
			}
			if (pos >= tokens.size())
				return null;
			if (is("(")) { //$NON-NLS-1$
				pos++;
				Node n = or(field);
				if (is(")")) //$NON-NLS-1$
					pos++;
				return n;
			}
			String token = tokens.get(pos++);
			if (!quoted.get(pos - 1) && token.endsWith(":") && !token.endsWith("\\:")) //$NON-NLS-1$ //$NON-NLS-2$
				return unary(token.substring(0, token.length() - 1));
			return term(field, token, quoted.get(pos - 1));
		}

		private static Node term(final String field, String token, boolean phrase) {
			StringBuilder regex = new StringBuilder();
			for (int i = 0; i < token.length(); i++) {
				char c = token.charAt(i);
				if (c == '\\' && i + 1 < token.length())
					regex.append(Pattern.quote(String.valueOf(token.charAt(++i))));
				else if (c == '*' && !phrase)
					regex.append(".*"); //$NON-NLS-1$
				else if (c == '?' && !phrase)
					regex.append('.');
				else
					regex.append(Pattern.quote(String.valueOf(c)));
			}
			final Pattern p = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			return new Node() {
				public boolean matches(Store.Entry e) {
					for (String v : values(e, field)) {
						if (v == null)
							continue;
						if (p.matcher(v).matches())
							return true;
						for (String w : v.split("[\\s,;.]+")) { //$NON-NLS-1$
							if (p.matcher(w).matches())
								return true;
						}
					}
					return false;
				}
			};
		}

		/** The values of an asset that a field names. */
		static List<String> values(Store.Entry e, String field) {
			List<String> v = new ArrayList<String>();
			String f = field == null ? "" : field; //$NON-NLS-1$
			if (f.equals("id")) //$NON-NLS-1$
				v.add(e.guid);
			else if (f.equals("version")) //$NON-NLS-1$
				v.add(e.version);
			else if (f.equals("name")) //$NON-NLS-1$
				v.add(e.name);
			else if (f.equals("description")) //$NON-NLS-1$
				v.addAll(Arrays.asList(e.shortDescription, e.description));
			else if (f.equals("owner")) //$NON-NLS-1$
				v.addAll(e.owners);
			else if (f.equals("state")) //$NON-NLS-1$
				v.add(Store.stateName(e.stateId));
			else if (f.equals("rating")) //$NON-NLS-1$
				v.add(String.valueOf(Math.round(e.rating())));
			else if (f.equals("dbid")) //$NON-NLS-1$
				v.add(String.valueOf(e.dbid));
			else if (f.equals("date")) //$NON-NLS-1$
				v.add(new java.text.SimpleDateFormat("yyyy-MM-dd").format(e.lastModified)); //$NON-NLS-1$
			else if (f.equals("tag")) //$NON-NLS-1$
				v.addAll(e.tags);
			else if (f.equals("artifact")) //$NON-NLS-1$
				v.addAll(e.files.keySet());
			else if (f.length() == 0) {
				v.addAll(Arrays.asList(e.guid, e.version, e.name, e.shortDescription, e.description));
				v.addAll(e.tags);
				v.addAll(e.files.keySet());
				AssetTypeSO t = store().type(e.typeURI);
				CommunitySO c = store().communities.get(e.communityId);
				v.addAll(Arrays.asList(t == null ? null : t.getName(), c == null ? null : c.getName()));
			}
			for (String[] a : e.attributeValues) {
				if (f.length() == 0 || f.equals("attributeValue") || f.equals("attribute") || f.equalsIgnoreCase(a[0])) //$NON-NLS-1$ //$NON-NLS-2$
					v.add(a[1]);
				if (f.equals("attributeName")) //$NON-NLS-1$
					v.add(a[0]);
			}
			return v;
		}
	}
}
