package com.ibm.ram.common.util;

import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.FreeFormDescriptor;
import com.ibm.ram.defaultprofile.FreeFormValue;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.io.zip.ZipEntry;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Creates and edits an asset manifest; see {@link ManifestAccessor} for how its parts are laid out.
 */
public class ManifestBuilder extends ManifestAccessor {

	private CommunityInformation community;

	/**
	 * @param manifest the manifest root, usually in a resource of a set made by {@link #createResourceSet(CachedRAMURIConverter)}
	 * @param validationManager the validation manager, or <code>null</code> (see {@link #setValidationManager(ValidationManager)})
	 * @param community the community the asset is submitted to, or <code>null</code>
	 */
	public ManifestBuilder(Asset manifest, ValidationManager validationManager, CommunityInformation community) {
		super(manifest);
		// This is set before the validation manager is tied, because tying passes this community
		// to the manager.
		this.community = community;
		// A manifest passed in gets a solution and loses its empty groups before anything else
		// reads it.
		manageDetails();
		if (validationManager != null)
			setValidationManager(validationManager);
	}

	/**
	 * @return a new manifest with a new unique id and an empty solution, not yet in a resource
	 */
	public static Asset createEmptyManifest() {
		Asset a = FACTORY.createAsset();
		a.setId(UniqueIDGenerator.getUniqueID());
		a.setSolution(FACTORY.createSolution());
		return a;
	}

	/**
	 * Creates a resource set for manifests, schemas and asset type configurations: every URI gets a UTF-8
	 * XMI resource, and documents are read through the given converter.
	 * 
	 * @param converter the URI converter, or <code>null</code> for the default one
	 * @return the resource set
	 */
	public static ResourceSet createResourceSet(CachedRAMURIConverter converter) {
		ResourceSet rs = new ResourceSetImpl();
		// The default extension matches every URI, whatever its file extension.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl() {
			public Resource createResource(URI uri) {
				XMIResource r = (XMIResource) super.createResource(uri);
				// Set on every new resource, so saved manifests and schemas are written in UTF-8.
				r.setEncoding("UTF-8"); //$NON-NLS-1$
				return r;
			}
		});
		if (converter != null)
			rs.setURIConverter(converter);
		return rs;
	}

	/**
	 * @return the validation manager, or <code>null</code>
	 */
	public ValidationManager getValidationManager() {
		return validationManager;
	}

	/**
	 * Ties a validation manager to this manifest and tells it the community.
	 * 
	 * @param validationManager the manager, or <code>null</code>
	 */
	public void setValidationManager(ValidationManager validationManager) {
		this.validationManager = validationManager;
		if (validationManager != null) {
			// The builder is set before the community, so the manager can reach the manifest when
			// it handles the change.
			validationManager.setBuilder(this);
			validationManager.changeCommunity(community);
		}
	}

	/**
	 * Sets the community the asset is submitted to; it decides which category schemas are available.
	 * 
	 * @param community the community, or <code>null</code>
	 */
	public void setCommunity(CommunityInformation community) {
		this.community = community;
		if (validationManager != null)
			validationManager.changeCommunity(community);
	}

	/**
	 * Sets what {@link #getClassificationInfos()} answers.
	 * 
	 * @param includeAvailable true to add the schemas available to the community to those the manifest uses
	 * @param excludedSchemaURIs URIs of schemas to leave out
	 * @param loadNow true to load the schemas now rather than when first asked for
	 */
	public void initializeClassifications(boolean includeAvailable, Set excludedSchemaURIs, boolean loadNow) {
		availableSchemas = includeAvailable;
		// The set is kept, not copied, so later changes to it take effect. Null means no
		// exclusions.
		excludedSchemas = excludedSchemaURIs == null ? Collections.EMPTY_SET : excludedSchemaURIs;
		// Only preloads; the result is discarded.
		if (loadNow)
			getClassificationInfos();
	}

	/**
	 * Sets what {@link #getCustomAttributes()} answers.
	 * 
	 * @param includeAvailable true to add the attributes of the asset type to those the manifest has values of
	 * @param excludedAttributeURIs URIs of attributes to leave out
	 * @param loadNow true to read the attribute definitions now rather than when first asked for
	 */
	public void initializeCustomAttributes(boolean includeAvailable, Set excludedAttributeURIs, boolean loadNow) {
		availableAttributes = includeAvailable;
		excludedAttributes = excludedAttributeURIs == null ? Collections.EMPTY_SET : excludedAttributeURIs;
		if (loadNow)
			getCustomAttributes();
	}

	/**
	 * Brings the manifest into the form this builder keeps: it always has a solution, and no descriptor group
	 * without values.
	 */
	public void manageDetails() {
		solution();
		// Copied because dropIfEmpty removes from the live list.
		for (DescriptorGroup g : new ArrayList<DescriptorGroup>(groups()))
			dropIfEmpty(g);
	}

	/**
	 * @param id the asset GUID
	 */
	public void setId(String id) {
		manifest.setId(id);
	}

	/**
	 * @param name the asset name
	 */
	public void setName(String name) {
		manifest.setName(name);
	}

	/**
	 * @param version the asset version
	 */
	public void setVersion(String version) {
		manifest.setVersion(version);
	}

	/**
	 * @param shortDescription the short description
	 */
	public void setShortDescription(String shortDescription) {
		manifest.setShortDescription(shortDescription);
	}

	/**
	 * @param description the long description, or <code>null</code> for none
	 */
	public void setDescription(String description) {
		if (description == null) {
			manifest.setDescription(null);
		} else {
			// An existing description object is reused and only its value is replaced.
			if (manifest.getDescription() == null)
				manifest.setDescription(FACTORY.createDescription());
			manifest.getDescription().setValue(description);
		}
	}

	/**
	 * @param revisionCount the revision count the repository gave the asset
	 */
	public void setRevisionCount(int revisionCount) {
		manifest.setRevisionCount(revisionCount);
	}

	/**
	 * @param time the creation time strings (amount, unit), or <code>null</code> for unknown
	 */
	public void setCreationTime(String[] time) {
		setAll(manifest.getCreationTime(), time);
	}

	/**
	 * @param time the usage time strings (amount, unit), or <code>null</code> for unknown
	 */
	public void setUsageTime(String[] time) {
		setAll(manifest.getUsageTime(), time);
	}

	private static void setAll(EList<String> list, String[] values) {
		list.clear();
		// Null leaves the list empty. {"2", "weeks"} replaces whatever was there.
		if (values != null)
			list.addAll(Arrays.asList(values));
	}

	/**
	 * @param assetTypeURI the asset type URI, or <code>null</code> to remove the asset type
	 */
	public void setAssetTypeURI(URI assetTypeURI) {
		// A group is created only for a non-null URI. Removing a type that is not set changes
		// nothing, but the manager is still told.
		DescriptorGroup g = group(ASSET_TYPE_GROUP, assetTypeURI != null);
		if (g != null) {
			// Cleared first so the group keeps a single value.
			g.getFreeFormValue().clear();
			if (assetTypeURI == null) {
				dropIfEmpty(g);
			} else {
				FreeFormValue v = FACTORY.createFreeFormValue();
				v.setValue(assetTypeURI.toString());
				g.getFreeFormValue().add(v);
			}
		}
		if (validationManager != null)
			validationManager.unsetAssetType();
	}

	/**
	 * Adds a file artifact.
	 * 
	 * @param parentFolder the folder, or <code>null</code> for the solution root
	 * @param name the artifact name
	 * @param version the artifact version, "" or <code>null</code> for none
	 * @param size the size in bytes
	 * @param created the creation time, or <code>null</code>
	 * @return the artifact
	 */
	public Artifact addArtifact(Artifact parentFolder, String name, String version, long size, Timestamp created) {
		Artifact a = FACTORY.createArtifact();
		a.setName(name);
		// An empty version leaves the feature unset rather than storing "".
		if (!UtilitiesCommon.isEmptyString(version))
			a.setVersion(version);
		ArtifactDetail detail = EMFFactory.eINSTANCE.createArtifactDetail();
		detail.setSize(size);
		detail.setCreationDate(created);
		a.setDetail(detail);
		// Names are not checked for duplicates here; addArtifact(ZipEntry) looks up an existing
		// one first.
		children(parentFolder).add(a);
		return a;
	}

	/**
	 * Gives the manifest artifact of an archive entry, adding it (and its folders) when missing.
	 * 
	 * @param entry an entry of a RAS archive
	 * @return the artifact, or <code>null</code> for folder entries and the manifest entry
	 */
	public Artifact addArtifact(ZipEntry entry) {
		if (entry.isDirectory() || "manifest.rmd".equalsIgnoreCase(entry.getName())) //$NON-NLS-1$
			return null;
		Artifact parent = null;
		// "docs/img/a.png" gives folders docs and img and the file a.png. Empty segments, as in
		// "a//b", are skipped.
		String[] segments = entry.getName().split("/"); //$NON-NLS-1$
		for (int i = 0; i < segments.length - 1; i++) {
			if (segments[i].length() > 0)
				parent = addArtifactFolder(parent, segments[i]);
		}
		String name = segments[segments.length - 1];
		// An existing artifact is returned as it is; its size and date are not updated.
		Artifact a = find(children(parent), name);
		// An unknown size (negative) becomes 0, and an unknown time (negative) becomes no date.
		return a != null ? a : addArtifact(parent, name, null, Math.max(0, entry.getSize()), entry.getTime() < 0 ? null : new Timestamp(entry.getTime()));
	}

	/**
	 * @param parentFolder the folder, or <code>null</code> for the solution root
	 * @param name the folder name
	 * @return the folder of that name, added when missing
	 */
	public Artifact addArtifactFolder(Artifact parentFolder, String name) {
		Artifact a = find(children(parentFolder), name);
		// A non-folder artifact of the same name stays, and a folder is added beside it.
		if (a == null || !isFolder(a)) {
			a = FACTORY.createArtifact();
			a.setName(name);
			a.setType(FOLDER);
			children(parentFolder).add(a);
		}
		return a;
	}

	/**
	 * @param parentFolder the folder, or <code>null</code> for the solution root
	 * @param name the artifact name
	 * @param url the URL the artifact refers to
	 * @return the new URL artifact
	 */
	public Artifact addArtifactUrl(Artifact parentFolder, String name, String url) {
		Artifact a = FACTORY.createArtifact();
		a.setName(name);
		a.setType(URL);
		Reference ref = FACTORY.createReference();
		ref.setValue(url);
		ReferenceKind kind = FACTORY.createReferenceKind();
		kind.setName(URL);
		ref.setReferenceKind(kind);
		// Both the type and the reference kind are "url", so isURLArtifact matches either way.
		a.setReference(ref);
		children(parentFolder).add(a);
		return a;
	}

	private EList<Artifact> children(Artifact parentFolder) {
		return parentFolder != null ? parentFolder.getArtifact() : solution().getArtifact();
	}

	/** The solution of the manifest, added when missing. */
	private Solution solution() {
		if (manifest.getSolution() == null)
			manifest.setSolution(FACTORY.createSolution());
		return manifest.getSolution();
	}

	/**
	 * Removes an artifact (a folder with its content) from the manifest.
	 * 
	 * @param artifact the artifact
	 */
	public void removeArtifact(Artifact artifact) {
		// A detached artifact is ignored. EcoreUtil.remove takes the folder's contents along.
		if (artifact != null && artifact.eContainer() != null)
			EcoreUtil.remove(artifact);
	}

	/**
	 * @param label the label, or <code>null</code>
	 * @param artifact an artifact of the manifest
	 */
	public void setLabel(String label, Artifact artifact) {
		artifact.setLabel(label);
	}

	/**
	 * @param format the format (MIME type), or <code>null</code>
	 * @param artifact an artifact of the manifest
	 */
	public void setFormat(String format, Artifact artifact) {
		artifact.setFormat(format);
	}

	/**
	 * Sets the single value of an unrestricted custom attribute.
	 * 
	 * @param uri the attribute URI
	 * @param value the value
	 */
	public void addCustomAttribute(String uri, String value) {
		// clear removes the last value and with it the group; add then creates a new group, at the
		// end of the groups.
		List<String> values = new ValueList(this, uri);
		values.clear();
		values.add(value);
	}

	/**
	 * Sets the values of a restricted custom attribute; no values removes the attribute.
	 * 
	 * @param uri the attribute URI
	 * @param values node descriptors of the attribute's schema
	 */
	public void addCustomAttribute(String uri, NodeDescriptor[] values) {
		// An empty array creates nothing, and it drops an existing group once that group is
		// cleared.
		DescriptorGroup g = group(uri, values.length > 0);
		if (g != null) {
			g.getNodeDescriptor().clear();
			// The values are not checked against the attribute's schema.
			g.getNodeDescriptor().addAll(Arrays.asList(values));
			dropIfEmpty(g);
		}
	}

	/**
	 * Gives the manifest a value of an attribute that the repository does not define.
	 * 
	 * @param name the attribute name, also its URI in the manifest
	 * @param value the value
	 * @return the attribute
	 */
	public CustomAttribute addSelfDefinedCustomAttribute(String name, String value) {
		addCustomAttribute(name, value);
		// No definition, so the attribute's name is the given name.
		return customAttribute(name, null);
	}

	CustomAttribute customAttribute(String uri, com.ibm.ram.common.emf.Attribute definition) {
		return new CustomAttributeUpdate(this, uri, definition);
	}

	/**
	 * Removes all values of a custom attribute.
	 * 
	 * @param uri the attribute URI
	 */
	public void removeCustomAttribute(String uri) {
		DescriptorGroup g = group(uri, false);
		// group also matches the asset type group by name, so its name removes the asset type.
		if (g != null)
			EcoreUtil.remove(g);
	}

	/**
	 * Categorizes the asset with a node of a category schema.
	 * 
	 * @param node the node; it must belong to a schema
	 */
	public void addNodeDescriptorToManifest(NodeDescriptor node) {
		// A node without a schema makes schemaGroup throw IllegalArgumentException.
		DescriptorGroup g = schemaGroup(node.getClassificationSchema());
		if (!g.getNodeDescriptor().contains(node))
			g.getNodeDescriptor().add(node);
	}

	/**
	 * @param node a node the asset is categorized with
	 */
	public void removeNodeDescriptorFromManifest(NodeDescriptor node) {
		URI uri = EcoreUtil.getURI(node);
		for (DescriptorGroup g : new ArrayList<DescriptorGroup>(groups())) {
			for (NodeDescriptor n : new ArrayList<NodeDescriptor>(g.getNodeDescriptor())) {
				// Matching by URI as well also removes a separately loaded copy of the node. Every
				// group is searched.
				if (n == node || EcoreUtil.getURI(n).equals(uri))
					g.getNodeDescriptor().remove(n);
			}
			// Every group is checked, so groups that were already empty are dropped too.
			dropIfEmpty(g);
		}
	}

	/**
	 * Gives the asset a free-form value of a category.
	 * 
	 * @param value the text
	 * @param descriptor the free-form descriptor of a schema
	 */
	public void addFreeFormValueToManifest(String value, FreeFormDescriptor descriptor) {
		FreeFormValue v = FACTORY.createFreeFormValue();
		v.setValue(value);
		v.setFreeFormDescriptor(descriptor);
		addFreeFormValueToManifest(v);
	}

	/**
	 * Gives the asset a free-form value; a copy is added if the value belongs to another manifest.
	 * 
	 * @param value the value, with its descriptor
	 */
	public void addFreeFormValueToManifest(FreeFormValue value) {
		if (findFreeFormValue(value) != null)
			return;
		// Equal values (same descriptor object and text) are not added twice. A value held
		// elsewhere is copied so the other manifest keeps it.
		schemaGroup(schemaOf(value.getFreeFormDescriptor())).getFreeFormValue().add(value.eContainer() == null ? value : EcoreUtil.copy(value));
	}

	/**
	 * @param value a free-form value of the asset (or one equal in descriptor and text)
	 */
	public void removeFreeFormValueFromManifest(FreeFormValue value) {
		FreeFormValue v = findFreeFormValue(value);
		if (v != null) {
			DescriptorGroup g = (DescriptorGroup) v.eContainer();
			g.getFreeFormValue().remove(v);
			dropIfEmpty(g);
		}
	}

	private FreeFormValue findFreeFormValue(FreeFormValue value) {
		for (DescriptorGroup g : groups()) {
			// Attribute and asset type groups are not searched.
			if (g.getClassificationSchema() == null)
				continue;
			for (FreeFormValue v : g.getFreeFormValue()) {
				// Descriptors are compared by identity; the text must be non-null and equal.
				if (v == value || (v.getFreeFormDescriptor() == value.getFreeFormDescriptor() && v.getValue() != null && v.getValue().equals(value.getValue())))
					return v;
			}
		}
		return null;
	}

	private static ClassificationSchema schemaOf(EObject descriptor) {
		// Walks up the containers, so a descriptor nested at any depth finds its schema.
		for (EObject o = descriptor; o != null; o = o.eContainer()) {
			if (o instanceof ClassificationSchema)
				return (ClassificationSchema) o;
		}
		return null;
	}

	/** The group of a category schema, added when missing. */
	private DescriptorGroup schemaGroup(ClassificationSchema schema) {
		if (schema == null)
			throw new IllegalArgumentException("The category value belongs to no category schema"); //$NON-NLS-1$
		for (DescriptorGroup g : groups()) {
			if (sameSchema(g.getClassificationSchema(), schema))
				return g;
		}
		DescriptorGroup g = FACTORY.createDescriptorGroup();
		// The name is only a label; groups are found by schema, not by name.
		g.setName(schema.getName());
		g.setClassificationSchema(schema);
		classification().getDescriptorGroup().add(g);
		return g;
	}

	/**
	 * Adds a relationship.
	 * 
	 * @param name the name of the related asset
	 * @param guid its GUID
	 * @param version its version
	 * @param relationshipTypeName the relationship type
	 * @return the new related asset
	 */
	public RelatedAsset addRelatedAsset(String name, String guid, String version, String relationshipTypeName) {
		RelatedAsset r = FACTORY.createRelatedAsset();
		r.setName(name);
		r.setAssetId(guid);
		r.setAssetVersion(version);
		r.setRelationshipType(relationshipTypeName);
		manifest.getRelatedAsset().add(r);
		return r;
	}

	/**
	 * @param relatedAsset a related asset of the manifest
	 */
	public void removeRelatedAsset(RelatedAsset relatedAsset) {
		manifest.getRelatedAsset().remove(relatedAsset);
	}

	/**
	 * A custom attribute whose unrestricted values can be changed through
	 * {@link #getUnrestrictedAttributeValues()}; changes go to the manifest at once.
	 */
	public static class CustomAttributeUpdate extends CustomAttribute {

		CustomAttributeUpdate(ManifestAccessor accessor, String uri, com.ibm.ram.common.emf.Attribute definition) {
			super(accessor, uri, definition);
		}

		/**
		 * @return the values of an unrestricted attribute, as a list that changes the manifest
		 */
		public List getUnrestrictedAttributeValues() {
			// Not wrapped, so writes through this list change the manifest.
			return new ValueList(accessor, uri);
		}
	}
}
