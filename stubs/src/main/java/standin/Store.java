/*
 * Stand-in for the asset repository server: not the real server, a small in-memory replacement
 * that the client library and the Ant tasks can run against. One process on localhost.
 */
package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ExtensibleURIConverterImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Descriptor;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.FreeFormValue;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.internal.common.util.FacetConverter;
import com.ibm.ram.internal.common.util.Utilities;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.Subscription;
import com.ibm.ram.repository.web.ws.core.v72.ActivitySO;
import com.ibm.ram.repository.web.ws.core.v72.AssetAttributeSO;
import com.ibm.ram.repository.web.ws.core.v72.AssetFeedback;
import com.ibm.ram.repository.web.ws.core.v72.AssetTypeSO;
import com.ibm.ram.repository.web.ws.core.v72.Attachment;
import com.ibm.ram.repository.web.ws.core.v72.CategorySchemaSO;
import com.ibm.ram.repository.web.ws.core.v72.CommunitySO;
import com.ibm.ram.repository.web.ws.core.v72.Forum;
import com.ibm.ram.repository.web.ws.core.v72.LibraryInformationSO;
import com.ibm.ram.repository.web.ws.core.v72.Post;
import com.ibm.ram.repository.web.ws.core.v72.RelationshipType;
import com.ibm.ram.repository.web.ws.core.v72.Topic;
import com.ibm.ram.repository.web.ws.core.v72.UserInformation;

/**
 * The in-memory state of the stand-in repository: users, communities, the meta-model (asset types,
 * attributes, relationship types, category schemas), libraries and the assets with everything that
 * hangs on them. Callers hold the store's monitor while they read or change it. It also serves the
 * schema documents it derives from that state (the asset type pseudo-schema and one schema per
 * attribute) and reads manifests with the default profile model.
 */
public class Store {

	static {
		DefaultprofilePackage.eINSTANCE.getAsset();
	}

	/** Name of the asset type pseudo-schema file. */
	static final String TYPES_SCHEMA = "assetTypesSchema.xmi"; //$NON-NLS-1$
	/** State ids and names; the first two ids are those of common.data.State. */
	static final String[] STATES = { null, "Draft", "As Is", "Approved", "Retired", "Archived" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	static final int DRAFT = 1, AS_IS = 2, APPROVED = 3;

	final String uniqueId = UUID.randomUUID().toString();
	/** The server version the stand-in reports (another one lets clients' version checks be seen). */
	String version = RepositoryService.VERSION;
	final Map<String, String> passwords = new HashMap<String, String>();
	final Set<String> admins = new HashSet<String>();
	final Map<String, UserInformation> users = new TreeMap<String, UserInformation>();
	final Map<Integer, CommunitySO> communities = new TreeMap<Integer, CommunitySO>();
	final Map<Integer, String[]> communityAdmins = new HashMap<Integer, String[]>();
	final Map<String, AssetTypeSO> types = new LinkedHashMap<String, AssetTypeSO>();
	final Map<String, AssetAttributeSO> attributes = new LinkedHashMap<String, AssetAttributeSO>();
	final Map<String, RelationshipType> relationTypes = new LinkedHashMap<String, RelationshipType>();
	/** Category schemas by file name, with their XMI. */
	final Map<String, CategorySchemaSO> schemas = new LinkedHashMap<String, CategorySchemaSO>();
	final Map<String, String> schemaXmi = new HashMap<String, String>();
	final Map<String, LibraryInformationSO> libraries = new LinkedHashMap<String, LibraryInformationSO>();
	final Map<String, Entry> assets = new LinkedHashMap<String, Entry>();
	final Map<Integer, Forum> forums = new HashMap<Integer, Forum>();
	final Map<Integer, Topic> topics = new HashMap<Integer, Topic>();
	final List<Object[]> activities = new ArrayList<Object[]>();
	/** Attachment content by attachment id. */
	final Map<Long, byte[]> attachments = new HashMap<Long, byte[]>();
	/** The lifecycles of each community by community id; the first one applies to its assets. */
	final Map<Integer, List<Lifecycle>> lifecycles = new HashMap<Integer, List<Lifecycle>>();
	private int ids = 2;

	/** Identifier of the workflow that lifecycles follow. */
	static final String WORKFLOW = "com.ibm.ram.standin.review"; //$NON-NLS-1$
	/** The actions of the workflow: identifier, name, the state it leads to, then the states it leaves. */
	static final String[][] ACTIONS = { { "approve", "Approve", "Approved", "Draft", "As Is" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			{ "revise", "Revise", "Draft", "Approved", "As Is" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			{ "com.ibm.ram.internal.retire.action.phaseOut", "Phase Out", "Retired", "Approved" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{ "com.ibm.ram.internal.retire.action.retire", "Retire", "Archived", "Approved", "Retired" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	/** An asset version and what hangs on it. */
	static class Entry {
		String guid, version, name, shortDescription, description, typeURI, manifest;
		int communityId, stateId, revision, managementStyle, dbid;
		long created, lastModified;
		List<String> owners = new ArrayList<String>(), tags = new ArrayList<String>();
		/** Artifact content by path in the solution. */
		Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
		/** Attribute values as {attribute name, value}, and category facets as {facet, item}. */
		List<String[]> attributeValues = new ArrayList<String[]>(), categoryFacets = new ArrayList<String[]>();
		List<AssetFeedback> feedback = new ArrayList<AssetFeedback>();
		List<Forum> forums = new ArrayList<Forum>();
		List<StateHistory> histories = new ArrayList<StateHistory>();
		List<Subscription> subscriptions = new ArrayList<Subscription>();
		/** Comments by state history identifier. */
		Map<String, List<com.ibm.ram.internal.jaxb.Comment>> comments = new HashMap<String, List<com.ibm.ram.internal.jaxb.Comment>>();

		double rating() {
			double sum = 0;
			for (AssetFeedback f : feedback)
				sum += f.getRating();
			return feedback.isEmpty() ? 0 : sum / feedback.size();
		}
	}

	/**
	 * @param userLines lines of the users file: <code>uid:password:name:email[:admin]</code>; '#' starts a comment
	 */
	Store(List<String> userLines) {
		for (String line : userLines) {
			String[] f = line.trim().split(":", -1); //$NON-NLS-1$
			if (line.trim().startsWith("#") || f.length < 2) //$NON-NLS-1$
				continue;
			passwords.put(f[0], f[1]);
			if (f.length > 4 && "admin".equals(f[4].trim())) //$NON-NLS-1$
				admins.add(f[0]);
			UserInformation u = user(f[0]);
			u.setName(f.length > 2 && f[2].length() > 0 ? f[2] : f[0]);
			u.setEmail(f.length > 3 ? f[3] : null);
			u.setRegistered(true);
			users.put(f[0], u);
		}
	}

	/** @return a new id, unique in the store (never 0 or 1, which clients take for internal communities) */
	int nextId() {
		return ids++;
	}

	/** @return whether the password is that of the user in the users file */
	synchronized boolean checkPassword(String uid, String password) {
		return password.equals(passwords.get(uid));
	}

	/** @return the user a request runs as */
	static String currentUser() {
		return StandInServer.USER.get();
	}

	/** @return the root URL of the web application for the current request (the server path) */
	static String web() {
		return StandInServer.ORIGIN.get() + StandInServer.WEB_PATH;
	}

	/** @return a repository user with this id, registered or not */
	UserInformation user(String uid) {
		UserInformation u = users.get(uid);
		if (u == null) {
			u = new UserInformation();
			u.setUid(uid);
			u.setName(uid);
			u.setRepositoryUser(passwords.containsKey(uid));
		}
		return u;
	}

	/** @return the users with these ids */
	UserInformation[] users(List<String> uids) {
		UserInformation[] ret = new UserInformation[uids.size()];
		for (int i = 0; i < ret.length; i++)
			ret[i] = user(uids.get(i));
		return ret;
	}

	/**
	 * Finds an asset version.
	 * @param version a version, or "*" (or null) for the latest one
	 * @return the asset, or null
	 */
	Entry find(String guid, String version) {
		if (version != null && !"*".equals(version)) //$NON-NLS-1$
			return assets.get(guid + '\n' + version);
		Entry latest = null;
		for (Entry e : assets.values()) {
			if (e.guid.equals(guid) && (latest == null || Utilities.compareVersions(e.version, latest.version) > 0))
				latest = e;
		}
		return latest;
	}

	/** Files an asset under its GUID and version. */
	void put(Entry e) {
		assets.put(e.guid + '\n' + e.version, e);
	}

	/** Removes an asset version. */
	void remove(Entry e) {
		assets.remove(e.guid + '\n' + e.version);
	}

	/** @return the state name of an id */
	static String stateName(int id) {
		return id > 0 && id < STATES.length ? STATES[id] : null;
	}

	/** @return the id of a state name, or -1 */
	static int stateId(String name) {
		for (int i = 1; i < STATES.length; i++) {
			if (STATES[i].equalsIgnoreCase(name))
				return i;
		}
		return -1;
	}

	/** @return the asset type of a URI, or null */
	AssetTypeSO type(String uri) {
		return uri == null ? null : types.get(uri);
	}

	/**
	 * The facets an asset falls under, as {facet name, item}: type, community, state, tags, rating,
	 * and its category schemas and categories.
	 */
	List<String[]> facets(Entry e) {
		List<String[]> ret = new ArrayList<String[]>();
		AssetTypeSO t = type(e.typeURI);
		CommunitySO c = communities.get(e.communityId);
		facet(ret, "fType", t == null ? null : t.getName()); //$NON-NLS-1$
		facet(ret, "fGroup", c == null ? null : c.getName()); //$NON-NLS-1$
		facet(ret, "fState", stateName(e.stateId)); //$NON-NLS-1$
		for (String tag : e.tags)
			facet(ret, "fTag", tag); //$NON-NLS-1$
		facet(ret, "fRate", String.valueOf(Math.round(e.rating()))); //$NON-NLS-1$
		ret.addAll(e.categoryFacets);
		return ret;
	}

	private static void facet(List<String[]> list, String name, String item) {
		if (item != null)
			list.add(new String[] { name, FacetConverter.convertFacetValue(item) });
	}

	// ---- EMF: manifests and schema documents

	/**
	 * @return a resource set for XMI documents that reads the stand-in's schema documents from the store
	 *         (by file name), whatever the host in their URI
	 */
	ResourceSet resourceSet() {
		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		rs.setURIConverter(new ExtensibleURIConverterImpl() {
			@Override
			public InputStream createInputStream(URI uri, Map<?, ?> options) throws IOException {
				byte[] b = schemaFile(uri.lastSegment());
				if (b == null)
					throw new IOException("No schema " + uri); //$NON-NLS-1$
				return new ByteArrayInputStream(b);
			}
		});
		return rs;
	}

	/** @return the root object of an XMI document, read into a new resource of the given set */
	static EObject load(ResourceSet rs, String uri, String xmi) throws IOException {
		Resource r = rs.createResource(URI.createURI(uri));
		r.load(new ByteArrayInputStream(xmi.getBytes(StandardCharsets.UTF_8)), null);
		return r.getContents().get(0);
	}

	/** @return the manifest (the default profile asset) of an XMI text */
	Asset parseManifest(String xmi) throws IOException {
		EObject o = load(resourceSet(), "ram:asset/manifest.rmd", xmi); //$NON-NLS-1$
		if (!(o instanceof Asset))
			throw new IOException("Not an asset manifest"); //$NON-NLS-1$
		return (Asset) o;
	}

	/** @return the XMI text of the document that holds an object */
	static String save(EObject root) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Resource r = root.eResource();
		if (r == null) {
			r = new XMIResourceFactoryImpl().createResource(URI.createURI("ram:/save.xmi")); //$NON-NLS-1$
			r.getContents().add(root);
		}
		((XMLResource) r).setEncoding("UTF-8"); //$NON-NLS-1$
		r.save(out, Collections.emptyMap());
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Takes the details of an asset from its manifest: GUID, version, name, descriptions, type, and the
	 * values of its attributes and categories (node names resolved through the stand-in's schemas).
	 */
	void readManifest(Entry e, Asset m) {
		e.guid = m.getId();
		e.version = m.getVersion();
		e.name = m.getName();
		e.shortDescription = m.getShortDescription();
		e.description = m.getDescription() == null ? null : m.getDescription().getValue();
		ManifestAccessor accessor = new ManifestAccessor(m);
		e.typeURI = accessor.getAssetTypeURI();
		e.attributeValues.clear();
		e.categoryFacets.clear();
		if (m.getClassification() == null)
			return;
		for (DescriptorGroup g : m.getClassification().getDescriptorGroup()) {
			if (ManifestAccessor.ASSET_TYPE_GROUP.equals(g.getName()))
				continue;
			ClassificationSchema schema = g.getClassificationSchema();
			if (schema == null) {
				AssetAttributeSO a = attributes.get(g.getName());
				String name = a == null ? g.getName() : a.getName();
				for (FreeFormValue v : g.getFreeFormValue())
					e.attributeValues.add(new String[] { name, v.getValue() });
				for (NodeDescriptor n : g.getNodeDescriptor())
					e.attributeValues.add(new String[] { name, n.getName() });
				continue;
			}
			if (schema.eIsProxy())
				continue;
			e.categoryFacets.add(new String[] { "Classification", FacetConverter.convertFacetValue(schema.getName()) }); //$NON-NLS-1$
			for (NodeDescriptor n : g.getNodeDescriptor()) {
				List<String> path = new ArrayList<String>();
				for (NodeDescriptor p = n; p != null && !p.eIsProxy(); p = p.getGeneral())
					path.add(0, p.getName());
				for (int i = 1; i < path.size(); i++)
					e.categoryFacets.add(new String[] { FacetConverter.convertFacetName(path.get(0)), FacetConverter.convertFacetValue(path.get(i)) });
			}
		}
	}

	/**
	 * The schema documents the stand-in hands out, by file name: the asset type pseudo-schema (a node per
	 * asset type), one schema per attribute (a node for the attribute whose sub nodes are its valid
	 * values) and the category schemas as they were sent.
	 * @return the document, or null
	 */
	byte[] schemaFile(String file) throws IOException {
		if (schemaXmi.containsKey(file))
			return schemaXmi.get(file).getBytes(StandardCharsets.UTF_8);
		XMLResource r = (XMLResource) new XMIResourceFactoryImpl().createResource(URI.createURI(web() + "/classif/" + file)); //$NON-NLS-1$
		ClassificationSchema schema = DefaultprofileFactory.eINSTANCE.createClassificationSchema();
		r.getContents().add(schema);
		if (TYPES_SCHEMA.equals(file)) {
			schema.setName("Asset Types"); //$NON-NLS-1$
			for (AssetTypeSO t : types.values())
				r.setID(node(schema.getDescriptor(), t.getName()), fragment(t.getURI()));
		} else {
			AssetAttributeSO a = null;
			for (AssetAttributeSO x : attributes.values()) {
				if (x.getURI().endsWith("/" + file)) //$NON-NLS-1$
					a = x;
			}
			if (a == null)
				return null;
			schema.setName(a.getName());
			NodeDescriptor n = node(schema.getDescriptor(), a.getName());
			n.setExclusive(a.isSingleSetting());
			r.setID(n, "attribute"); //$NON-NLS-1$
			for (String v : a.getValidValues() == null ? new String[0] : a.getValidValues())
				r.setID(node(n.getSpecific(), v), valueId(v));
		}
		return save(schema).getBytes(StandardCharsets.UTF_8);
	}

	private static NodeDescriptor node(List<? super NodeDescriptor> list, String name) {
		NodeDescriptor n = DefaultprofileFactory.eINSTANCE.createNodeDescriptor();
		n.setName(name);
		list.add(n);
		return n;
	}

	/** @return the fragment of a URI */
	static String fragment(String uri) {
		return uri.substring(uri.indexOf('#') + 1);
	}

	/** @return the XML id of an attribute value in the attribute's schema */
	static String valueId(String value) {
		return "v" + Integer.toHexString(value.hashCode()); //$NON-NLS-1$
	}

	/** @return the name of a category schema document */
	static String schemaName(String xmi, ResourceSet rs) {
		try {
			EObject o = load(rs, "ram:/schema.xmi", xmi); //$NON-NLS-1$
			return o instanceof ClassificationSchema ? ((ClassificationSchema) o).getName() : null;
		} catch (IOException e) {
			return null;
		}
	}

	/** @return the top level category names of a category schema document */
	static List<String> categories(String xmi, ResourceSet rs) throws IOException {
		List<String> ret = new ArrayList<String>();
		for (Descriptor d : ((ClassificationSchema) load(rs, "ram:/schema.xmi", xmi)).getDescriptor()) //$NON-NLS-1$
			ret.add(d.getName());
		return ret;
	}

	/** @return the post with this id, or null */
	Post post(long id) {
		for (Topic t : topics.values()) {
			for (Post p : t.getPosts() == null ? new Post[0] : t.getPosts()) {
				if (p.getId() == id)
					return p;
			}
		}
		return null;
	}

	/** @return the lifecycle that applies to the assets of a community, or null */
	Lifecycle lifecycle(int communityId) {
		List<Lifecycle> list = lifecycles.get(communityId);
		return list == null || list.isEmpty() ? null : list.get(0);
	}

	/** @return the workflow actions that leave a state, for assets of a community with a lifecycle */
	List<String[]> actions(int communityId, int stateId) {
		List<String[]> ret = new ArrayList<String[]>();
		for (String[] a : lifecycle(communityId) == null ? new String[0][] : ACTIONS) {
			if (Arrays.asList(a).subList(3, a.length).contains(stateName(stateId)))
				ret.add(a);
		}
		return ret;
	}

	/**
	 * Attaches a file to a topic, or to a post of it (as the server's web pages do).
	 * @param postId the id of a post of the topic, or -1 for the topic itself
	 * @return the attachment
	 */
	Attachment attach(int topicId, long postId, String name, byte[] content) {
		Attachment a = new Attachment();
		a.setId(nextId());
		a.setName(name);
		a.setTopicID(topicId);
		a.setPostID(postId);
		attachments.put(a.getId(), content);
		if (postId < 0)
			topics.get(topicId).setAttachment(a);
		else
			post(postId).setAttachment(a);
		return a;
	}

	/** Records an activity. */
	void activity(int type, ActivitySO a, String guid, String version) {
		activities.add(new Object[] { guid, version, type, a });
	}
}
