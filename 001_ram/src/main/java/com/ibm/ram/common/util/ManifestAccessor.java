package com.ibm.ram.common.util;

import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AttributeGrouping;
import com.ibm.ram.common.emf.AttributeRestricted;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.Classification;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Descriptor;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.FreeFormValue;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.defaultprofile.util.Utilities;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Reads an asset manifest (the default profile model, root {@link Asset}); {@link ManifestBuilder} edits it.
 * <p>
 * Besides the plain features of the model, the manifest is read this way:
 * <ul>
 * <li>Classification: each descriptor group that names a {@link ClassificationSchema} holds the values the
 * asset has in that category schema: references to its node descriptors and free-form values.</li>
 * <li>Custom attributes: a descriptor group without schema whose name is the attribute URI. Values of an
 * unrestricted attribute are its free-form values (text, no descriptor); values of a restricted attribute
 * are references to node descriptors of the attribute's schema. The attribute URI names that schema
 * document (its root object, fragment "/"); the schema's first node descriptor stands for the attribute:
 * its sub nodes are the valid values, and it is exclusive when only one value may be chosen.</li>
 * <li>Asset type: the descriptor group named {@value #ASSET_TYPE_GROUP}, whose single free-form value is the
 * asset type URI.</li>
 * <li>Artifacts: folders have type "folder"; URL artifacts a reference of kind "url" (and type "url"). A URL
 * artifact of type "urlcache" has a copy of its content kept by the server, as a sibling of type
 * "filecache" named as {@link ArtifactCacheUtil#getCacheNameForURLArtifact(Artifact)} says.</li>
 * </ul>
 */
public class ManifestAccessor {

	static {
		// registers both packages in the global registry before any manifest is read
		DefaultprofilePackage.eINSTANCE.getAsset();
		EMFPackage.eINSTANCE.getArtifactConstraint();
	}

	/** Name of the descriptor group that holds the asset type URI. */
	public static final String ASSET_TYPE_GROUP = "com.ibm.ram.assetType"; //$NON-NLS-1$
	/**
	 * Types are compared exactly; only the reference kind in isURLArtifact ignores case.
	 */
	static final String FOLDER = "folder", URL = "url", URL_CACHE = "urlcache", FILE_CACHE = "filecache"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	static final DefaultprofileFactory FACTORY = DefaultprofileFactory.eINSTANCE;

	final Asset manifest;
	ValidationManager validationManager;
	/**
	 * True by default, so before initializeClassifications/initializeCustomAttributes the
	 * available ones are added whenever a validation manager is set.
	 */
	boolean availableSchemas = true, availableAttributes = true;
	/**
	 * Sets of URI strings; a schema is excluded by its document URI with or without the "#/"
	 * fragment.
	 */
	Set excludedSchemas = Collections.EMPTY_SET, excludedAttributes = Collections.EMPTY_SET;

	/**
	 * @param manifest the manifest root
	 */
	public ManifestAccessor(Asset manifest) {
		this.manifest = manifest;
	}

	/**
	 * @return the manifest root
	 */
	public Asset getManifest() {
		return manifest;
	}

	/**
	 * @return the resource that holds the manifest, or <code>null</code>
	 */
	public XMLResource getManifestResource() {
		return (XMLResource) manifest.eResource();
	}

	/**
	 * @return the resource set of the manifest's resource, or <code>null</code>
	 */
	public ResourceSet getManifestResourceSet() {
		Resource r = manifest.eResource();
		return r == null ? null : r.getResourceSet();
	}

	/**
	 * @return the asset GUID
	 */
	public String getId() {
		return manifest.getId();
	}

	/**
	 * @return the asset version
	 */
	public String getVersion() {
		return manifest.getVersion();
	}

	/**
	 * @return the revision count the repository gave the manifest
	 */
	public int getRevisionCount() {
		return manifest.getRevisionCount();
	}

	/**
	 * @param manifest a manifest root
	 * @return its revision count
	 */
	public static int getRevisionCount(Asset manifest) {
		return manifest.getRevisionCount();
	}

	/**
	 * @return the creation time strings (amount, unit), or <code>null</code> if unknown
	 */
	public String[] getCreationTime() {
		// An empty list gives null rather than an empty array, which callers take as unknown.
		return manifest.getCreationTime().isEmpty() ? null : manifest.getCreationTime().toArray(new String[0]);
	}

	/**
	 * @return the usage time strings (amount, unit), or <code>null</code> if unknown
	 */
	public String[] getUsageTime() {
		return manifest.getUsageTime().isEmpty() ? null : manifest.getUsageTime().toArray(new String[0]);
	}

	/**
	 * @return the URI of the asset type, or <code>null</code> if none is set
	 */
	public String getAssetTypeURI() {
		DescriptorGroup g = group(ASSET_TYPE_GROUP, false);
		// Only the first free-form value counts; a missing or empty group gives null.
		return g == null || g.getFreeFormValue().isEmpty() ? null : g.getFreeFormValue().get(0).getValue();
	}

	/**
	 * @return the solution (root of the artifacts), or <code>null</code>
	 */
	public Solution getSolution() {
		return manifest.getSolution();
	}

	/**
	 * Finds an artifact by folder path and name.
	 * 
	 * @param folderPath the folder path, folder names joined by '/' ("/" or "" for the solution root)
	 * @param name the artifact name
	 * @return the artifact, or <code>null</code>
	 */
	public Artifact getArtifact(String folderPath, String name) {
		// Without a solution, every lookup gives null.
		List<Artifact> list = manifest.getSolution() == null ? null : manifest.getSolution().getArtifact();
		if (folderPath != null) {
			// A leading '/' gives an empty first segment, which is skipped, so "/a/b" and "a/b"
			// both walk into folders a and b. Once a folder is missing, the list stays null.
			for (String segment : folderPath.split("/")) { //$NON-NLS-1$
				if (segment.length() > 0) {
					Artifact folder = list == null ? null : find(list, segment);
					list = folder == null ? null : folder.getArtifact();
				}
			}
		}
		return list == null ? null : find(list, name);
	}

	static Artifact find(List<Artifact> list, String name) {
		for (Artifact a : list) {
			// The first artifact of that name wins; a null name never matches.
			if (name != null && name.equals(a.getName()))
				return a;
		}
		return null;
	}

	/**
	 * @param artifact an artifact of the manifest
	 * @return its label, or <code>null</code>
	 */
	public String getLabel(Artifact artifact) {
		return artifact.getLabel();
	}

	/**
	 * @param artifact an artifact of the manifest
	 * @return its format (MIME type), or <code>null</code>
	 */
	public String getFormat(Artifact artifact) {
		return artifact.getFormat();
	}

	/**
	 * @return the related assets (the manifest's live list)
	 */
	public List getRelatedAssets() {
		return manifest.getRelatedAsset();
	}

	/**
	 * @param artifact an artifact
	 * @return true for a folder (which has no content of its own)
	 */
	public static boolean isFolder(Artifact artifact) {
		return FOLDER.equals(artifact.getType());
	}

	/**
	 * @param artifact an artifact
	 * @return true for a URL artifact without a cached copy
	 */
	public static boolean isURLArtifact(Artifact artifact) {
		// URL cache artifacts also refer to a URL, but they are excluded here so that they are
		// only handled as cached.
		return !isURLCacheArtifact(artifact) && (URL.equals(artifact.getType())
				|| (artifact.getReference() != null && artifact.getReference().getReferenceKind() != null && URL.equalsIgnoreCase(artifact.getReference().getReferenceKind().getName())));
	}

	/**
	 * @param artifact an artifact
	 * @return true for a URL artifact of which the server keeps a copy
	 */
	public static boolean isURLCacheArtifact(Artifact artifact) {
		return URL_CACHE.equals(artifact.getType());
	}

	/**
	 * @param artifact an artifact
	 * @return true for the file that holds the copy of a URL cache artifact
	 */
	public static boolean isFileCacheArtifact(Artifact artifact) {
		return FILE_CACHE.equals(artifact.getType());
	}

	/**
	 * Stores the server root path in a resource set (load option
	 * {@link Utilities#SERVER_PATH_OPTION}), against which relative schema URIs are resolved.
	 * 
	 * @param resourceSet the resource set
	 * @param serverPath the root URL of the server's web application
	 */
	public static void setServerPath(ResourceSet resourceSet, String serverPath) {
		resourceSet.getLoadOptions().put(Utilities.SERVER_PATH_OPTION, serverPath);
	}

	/**
	 * Returns the category schemas of the asset: those used by the manifest and, if so initialized, those
	 * available to the asset's community (as the validation manager lists them).
	 * 
	 * @return a map from schema URI (the schema document, without fragment) to {@link ClassificationInfo}
	 */
	public Map getClassificationInfos() {
		Map<String, ClassificationInfo> ret = new LinkedHashMap<String, ClassificationInfo>();
		ResourceSet rs = getManifestResourceSet();
		// The available schemas are added first, so they come before the ones only the manifest
		// uses.
		if (availableSchemas && validationManager != null && rs != null) {
			for (Object uri : validationManager.getAllCategoryURIs()) {
				try {
					// Asking with load true can read the schema document through the resource set.
					addInfo(ret, rs.getEObject((URI) uri, true));
				} catch (RuntimeException e) {
					// a schema that cannot be read is left out
				}
			}
		}
		for (DescriptorGroup g : groups()) {
			addInfo(ret, g.getClassificationSchema());
		}
		return ret;
	}

	private void addInfo(Map<String, ClassificationInfo> infos, EObject schema) {
		// Proxies and schemas without a resource are skipped, because the key is the resource URI.
		if (schema instanceof ClassificationSchema && !schema.eIsProxy() && schema.eResource() != null) {
			URI uri = schema.eResource().getURI();
			String key = uri.toString();
			// The first schema under a URI wins. An exclusion of "s.xmi" or "s.xmi#/" both leave
			// out "s.xmi".
			if (!infos.containsKey(key) && !excludedSchemas.contains(key) && !excludedSchemas.contains(key + "#/")) //$NON-NLS-1$
				infos.put(key, new ClassificationInfo(this, (ClassificationSchema) schema, uri));
		}
	}

	/**
	 * Returns the custom attributes of the asset: those with values in the manifest and, if so initialized,
	 * those the asset type's attribute constraints name (as the validation manager gives them).
	 * 
	 * @return a map from attribute URI to {@link CustomAttribute}
	 */
	public Map getCustomAttributes() {
		Set<String> uris = new LinkedHashSet<String>();
		if (availableAttributes && validationManager != null) {
			// Groupings of other kinds are ignored.
			for (Object g : validationManager.getCheckedAssetTypeGroupings()) {
				if (g instanceof AttributeGrouping) {
					for (AttributeConstraint c : ((AttributeGrouping) g).getConstraints()) {
						if (c.getAttributeURI() != null)
							uris.add(c.getAttributeURI());
					}
				}
			}
		}
		for (DescriptorGroup g : groups()) {
			if (isAttributeGroup(g))
				uris.add(g.getName());
		}
		// Exclusion applies after both sources are merged, so an excluded attribute is left out
		// even when the manifest has values for it.
		uris.removeAll(excludedAttributes);
		Map<String, com.ibm.ram.common.emf.Attribute> definitions = new HashMap<String, com.ibm.ram.common.emf.Attribute>();
		if (validationManager != null && !uris.isEmpty()) {
			// One call for all URIs. An attribute the manager does not return gets a null
			// definition, and its name falls back to the URI.
			for (Object o : validationManager.getAttributes(uris.toArray(new String[uris.size()]))) {
				com.ibm.ram.common.emf.Attribute a = (com.ibm.ram.common.emf.Attribute) o;
				// Keyed by the URI string; a definition is found only when this string equals the
				// manifest's URI exactly.
				definitions.put(a.getUriString(), a);
			}
		}
		Map<String, CustomAttribute> ret = new LinkedHashMap<String, CustomAttribute>();
		// The order is: asset type attributes first, then those only the manifest has.
		for (String uri : uris)
			ret.put(uri, customAttribute(uri, definitions.get(uri)));
		return ret;
	}

	/** The custom attribute of the given URI; read-only here, changeable from a {@link ManifestBuilder}. */
	CustomAttribute customAttribute(String uri, com.ibm.ram.common.emf.Attribute definition) {
		// ManifestBuilder overrides this to give changeable attributes, so both
		// getCustomAttributes and addSelfDefinedCustomAttribute return them.
		return new CustomAttribute(this, uri, definition);
	}

	/** The descriptor groups of the manifest (live). */
	List<DescriptorGroup> groups() {
		Classification c = manifest.getClassification();
		// Callers that remove groups while iterating must iterate over a copy, as manageDetails
		// does.
		return c == null ? Collections.<DescriptorGroup> emptyList() : c.getDescriptorGroup();
	}

	static boolean isAttributeGroup(DescriptorGroup g) {
		// The schema is read without resolving, so this test never loads a schema document. An
		// unresolved proxy still counts as a schema, and that group is not an attribute group.
		return g.getName() != null && !ASSET_TYPE_GROUP.equals(g.getName()) && g.eGet(g.eClass().getEStructuralFeature("classificationSchema"), false) == null; //$NON-NLS-1$
	}

	/** The group of a custom attribute (or of the asset type), created if asked. */
	DescriptorGroup group(String name, boolean create) {
		for (DescriptorGroup g : groups()) {
			// The asset type group is matched by name alone. Other names match only groups without
			// a schema, so a category group with the same name is never taken.
			if (name.equals(g.getName()) && (ASSET_TYPE_GROUP.equals(name) || isAttributeGroup(g)))
				return g;
		}
		if (!create)
			return null;
		DescriptorGroup g = FACTORY.createDescriptorGroup();
		g.setName(name);
		// Creating a group can also add the Classification to the manifest.
		classification().getDescriptorGroup().add(g);
		return g;
	}

	Classification classification() {
		if (manifest.getClassification() == null)
			manifest.setClassification(FACTORY.createClassification());
		return manifest.getClassification();
	}

	/** Drops a group that holds no values any more. */
	void dropIfEmpty(DescriptorGroup g) {
		// Category schema groups without values are dropped too.
		if (g != null && g.getNodeDescriptor().isEmpty() && g.getFreeFormValue().isEmpty())
			EcoreUtil.remove(g);
	}

	static boolean sameSchema(ClassificationSchema a, ClassificationSchema b) {
		// Comparing by URI also matches two loaded copies of one schema, or a proxy and the loaded
		// schema.
		return a == b || (a != null && b != null && EcoreUtil.getURI(a).equals(EcoreUtil.getURI(b)));
	}

	/**
	 * The values an asset has in one category schema. The value sets reflect the manifest as it is when
	 * they are asked for.
	 */
	public static class ClassificationInfo {
		private final ManifestAccessor accessor;
		private final ClassificationSchema schema;
		private final URI uri;

		ClassificationInfo(ManifestAccessor accessor, ClassificationSchema schema, URI uri) {
			this.accessor = accessor;
			this.schema = schema;
			this.uri = uri;
		}

		/**
		 * @return the schema
		 */
		public ClassificationSchema getSchema() {
			return schema;
		}

		/**
		 * @return the URI of the schema document
		 */
		public URI getURI() {
			return uri;
		}

		/**
		 * @return the node descriptors of the schema that the asset is categorized with
		 */
		public Set getNodeDescriptors() {
			Set<NodeDescriptor> ret = new LinkedHashSet<NodeDescriptor>();
			for (DescriptorGroup g : accessor.groups()) {
				if (sameSchema(g.getClassificationSchema(), schema)) {
					for (NodeDescriptor n : g.getNodeDescriptor()) {
						// Unresolved references are left out.
						if (!n.eIsProxy())
							ret.add(n);
					}
				}
			}
			return ret;
		}

		/**
		 * @return the free-form values the asset has for descriptors of the schema
		 */
		public Set getFreeformValues() {
			Set<FreeFormValue> ret = new LinkedHashSet<FreeFormValue>();
			for (DescriptorGroup g : accessor.groups()) {
				if (sameSchema(g.getClassificationSchema(), schema))
					ret.addAll(g.getFreeFormValue());
			}
			return ret;
		}
	}

	/**
	 * A custom attribute of the asset: its definition (if the repository knows the attribute) and its values
	 * in the manifest, read when asked for.
	 */
	public static class CustomAttribute {
		final ManifestAccessor accessor;
		final String uri;
		private final com.ibm.ram.common.emf.Attribute definition;
		private NodeDescriptor attributeNode;
		private boolean attributeNodeRead;

		CustomAttribute(ManifestAccessor accessor, String uri, com.ibm.ram.common.emf.Attribute definition) {
			this.accessor = accessor;
			this.uri = uri;
			this.definition = definition;
		}

		/**
		 * @return the attribute name (the URI for attributes the repository does not define)
		 */
		public String getName() {
			return definition != null && definition.getName() != null ? definition.getName() : uri;
		}

		/**
		 * @return the attribute URI
		 */
		public String getURIString() {
			return uri;
		}

		/**
		 * @return the attribute description, or <code>null</code>
		 */
		public String getDescription() {
			return definition == null ? null : definition.getDescription();
		}

		/**
		 * @return true if the values are chosen from a fixed set of node descriptors
		 */
		public boolean isRestrictedValues() {
			return definition instanceof AttributeRestricted;
		}

		/**
		 * @return true unless the attribute takes a single value
		 */
		public boolean isManySelect() {
			NodeDescriptor n = getAttributeNode();
			// With no attribute node (an unrestricted attribute, or a schema that cannot be read),
			// many values are allowed.
			return n == null || !n.isExclusive();
		}

		/**
		 * @return the valid values of a restricted attribute, <code>null</code> for an unrestricted one
		 */
		public NodeDescriptor[] getRestrictedValidAttributeValues() {
			if (!isRestrictedValues())
				return null;
			NodeDescriptor n = getAttributeNode();
			// A restricted attribute whose schema cannot be read gives an empty array, not null.
			return n == null ? new NodeDescriptor[0] : n.getSpecific().toArray(new NodeDescriptor[0]);
		}

		/**
		 * @return the values of a restricted attribute
		 */
		public NodeDescriptor[] getRestrictedAttributeValues() {
			DescriptorGroup g = accessor.group(uri, false);
			List<NodeDescriptor> ret = new ArrayList<NodeDescriptor>();
			if (g != null) {
				for (NodeDescriptor n : g.getNodeDescriptor()) {
					if (!n.eIsProxy())
						ret.add(n);
				}
			}
			return ret.toArray(new NodeDescriptor[ret.size()]);
		}

		AttributeConstants.Type getType() {
			return definition == null ? null : definition.getAttributeType();
		}

		/**
		 * @return the ids of the users who may change the values; empty if everybody may
		 */
		public List getAuthorizedUpdateUserIds() {
			// A new, always empty list on each call.
			return new ArrayList<String>();
		}

		/**
		 * @return the values of an unrestricted attribute (read-only here; see
		 *         {@link ManifestBuilder.CustomAttributeUpdate})
		 */
		public List getUnrestrictedAttributeValues() {
			// A read-only view that still follows later changes to the manifest.
			return Collections.unmodifiableList(new ValueList(accessor, uri));
		}

		/** The node of the attribute's schema whose sub nodes are the valid values. */
		NodeDescriptor getAttributeNode() {
			// Looked up once: a failed load is not retried, and unrestricted attributes never load
			// a schema.
			if (!attributeNodeRead && isRestrictedValues()) {
				attributeNodeRead = true;
				ResourceSet rs = accessor.getManifestResourceSet();
				try {
					// "a/b.xmi#x" becomes "a/b.xmi#/", the root object of the schema document.
					EObject o = rs == null ? null : rs.getEObject(URI.createURI(uri).trimFragment().appendFragment("/"), true); //$NON-NLS-1$
					if (o instanceof ClassificationSchema) {
						for (Descriptor d : ((ClassificationSchema) o).getDescriptor()) {
							if (d instanceof NodeDescriptor) {
								attributeNode = (NodeDescriptor) d;
								// Only the first node descriptor of the schema is used.
								break;
							}
						}
					}
				} catch (RuntimeException e) {
					// no schema: no valid values
				}
			}
			return attributeNode;
		}
	}

	/** The free-form value texts of an attribute's group, as a live list. */
	static class ValueList extends AbstractList<String> {
		private final ManifestAccessor accessor;
		private final String uri;

		ValueList(ManifestAccessor accessor, String uri) {
			this.accessor = accessor;
			this.uri = uri;
		}

		private List<FreeFormValue> values(boolean create) {
			DescriptorGroup g = accessor.group(uri, create);
			// Reads never create a group; a missing group reads as an empty list.
			return g == null ? Collections.<FreeFormValue> emptyList() : g.getFreeFormValue();
		}

		public String get(int index) {
			return values(false).get(index).getValue();
		}

		public int size() {
			return values(false).size();
		}

		public String set(int index, String value) {
			// set does not create a group; an index out of range throws.
			FreeFormValue v = values(false).get(index);
			String old = v.getValue();
			v.setValue(value);
			return old;
		}

		public void add(int index, String value) {
			FreeFormValue v = FACTORY.createFreeFormValue();
			v.setValue(value);
			// The group is created with the first value.
			values(true).add(index, v);
		}

		public String remove(int index) {
			String old = values(false).remove(index).getValue();
			// Removing the last value drops the group, so no empty group remains.
			accessor.dropIfEmpty(accessor.group(uri, false));
			return old;
		}
	}
}
