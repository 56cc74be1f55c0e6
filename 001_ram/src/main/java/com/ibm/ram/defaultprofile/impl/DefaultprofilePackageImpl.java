/*
 * Builds the manifest metamodel in code. init returns a package that is already registered under
 * the namespace URI, or else constructs one and runs build on it once. build creates every class
 * first, then declares their attributes and references through the inherited helpers, and calls
 * done last. The typed getters hand out the EClass fields that build filled in; the implementation
 * classes return them from eStaticClass, and the factory maps their names back to new objects.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.impl.ModelPackageImpl;
import com.ibm.ram.defaultprofile.Activity;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.Classification;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.FreeFormDescriptor;
import com.ibm.ram.defaultprofile.FreeFormValue;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.defaultprofile.Usage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * Implementation of {@link DefaultprofilePackage}: the manifest metamodel, built in code.
 */
public class DefaultprofilePackageImpl extends ModelPackageImpl implements DefaultprofilePackage {
	/**
	 * One EClass per model type, assigned only in build and null until build has run.
	 */
	private EClass asset, description, solution, artifact, reference, referenceKind, classification, descriptorGroup,
			classificationSchema, descriptor, nodeDescriptor, freeFormDescriptor, freeFormValue, relatedAsset, usage, activity;

	private DefaultprofilePackageImpl() {
		// Reading DefaultprofileFactory.eINSTANCE here initialises the factory before the
		// superclass constructor runs, so the factory exists when the package is constructed.
		super(eNAME, eNS_URI, eNS_PREFIX, DefaultprofileFactory.eINSTANCE);
	}

	/**
	 * Builds and registers the package, once.
	 * @return the registered package
	 */
	public static DefaultprofilePackage init() {
		// A DefaultprofilePackage that is already registered is reused, so build runs only when
		// none is registered; any other entry under the URI is passed over and a new package is
		// built.
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof DefaultprofilePackage) {
			return (DefaultprofilePackage) registered;
		}
		DefaultprofilePackageImpl p = new DefaultprofilePackageImpl();
		p.build();
		return p;
	}

	private void build() {
		// All classes are created before any feature, because features refer to classes across the
		// model; asset, for example, references description, solution and usage.
		EDataType string = EcorePackage.Literals.ESTRING;
		asset = cls(Asset.class, false);
		description = cls(Description.class, false);
		solution = cls(Solution.class, false);
		artifact = cls(Artifact.class, false);
		reference = cls(Reference.class, false);
		referenceKind = cls(ReferenceKind.class, false);
		classification = cls(Classification.class, false);
		descriptorGroup = cls(DescriptorGroup.class, false);
		classificationSchema = cls(ClassificationSchema.class, false);
		// qualified: EPackage.Descriptor would shadow the import here
		descriptor = cls(com.ibm.ram.defaultprofile.Descriptor.class, true);
		// descriptor is passed as the supertype here and to freeFormDescriptor, so it has to be
		// created before both; it is also the only class built with the second argument set to
		// true.
		nodeDescriptor = cls(NodeDescriptor.class, false, descriptor);
		freeFormDescriptor = cls(FreeFormDescriptor.class, false, descriptor);
		freeFormValue = cls(FreeFormValue.class, false);
		relatedAsset = cls(RelatedAsset.class, false);
		usage = cls(Usage.class, false);
		activity = cls(Activity.class, false);

		// attrs declares several single string attributes at once. attr takes a type and a many
		// flag, which is true only for creationTime and usageTime, the two that the Asset
		// interface returns as string lists.
		attrs(asset, string, "id", "name", "version", "shortDescription"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		attr(asset, "revisionCount", EcorePackage.Literals.EINT, false); //$NON-NLS-1$
		attr(asset, "creationTime", string, true); //$NON-NLS-1$
		attr(asset, "usageTime", string, true); //$NON-NLS-1$
		// In ref the first flag marks containment and the second marks a list, matching the
		// interfaces: description is a single contained part, and relatedAsset is a contained
		// list.
		ref(asset, "description", description, true, false); //$NON-NLS-1$
		ref(asset, "classification", classification, true, false); //$NON-NLS-1$
		ref(asset, "solution", solution, true, false); //$NON-NLS-1$
		ref(asset, "usage", usage, true, false); //$NON-NLS-1$
		ref(asset, "relatedAsset", relatedAsset, true, true); //$NON-NLS-1$

		attrs(description, string, "value"); //$NON-NLS-1$
		ref(solution, "artifact", artifact, true, true); //$NON-NLS-1$

		attrs(artifact, string, "name", "type", "version", "label", "format"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		ref(artifact, "reference", reference, true, false); //$NON-NLS-1$
		ref(artifact, "description", description, true, false); //$NON-NLS-1$
		// detail takes its type, ArtifactDetail, from the common EMF package, so an artifact here
		// contains an object of that other package.
		ref(artifact, "detail", EMFPackage.eINSTANCE.getArtifactDetail(), true, false); //$NON-NLS-1$
		// A contained self-reference: folders hold artifacts of the same class, which forms the
		// tree that computePathInSolution climbs.
		ref(artifact, "artifact", artifact, true, true); //$NON-NLS-1$

		attrs(reference, string, "value"); //$NON-NLS-1$
		ref(reference, "referenceKind", referenceKind, true, false); //$NON-NLS-1$
		attrs(referenceKind, string, "name"); //$NON-NLS-1$

		ref(classification, "descriptorGroup", descriptorGroup, true, true); //$NON-NLS-1$
		attrs(descriptorGroup, string, "name"); //$NON-NLS-1$
		// These are references without containment. The group points at a schema and at nodes that
		// live in the schema's own resource, so a saved manifest refers to them rather than
		// holding copies.
		ref(descriptorGroup, "classificationSchema", classificationSchema, false, false); //$NON-NLS-1$
		ref(descriptorGroup, "nodeDescriptor", nodeDescriptor, false, true); //$NON-NLS-1$
		ref(descriptorGroup, "freeFormValue", freeFormValue, true, true); //$NON-NLS-1$

		attrs(classificationSchema, string, "name"); //$NON-NLS-1$
		ref(classificationSchema, "description", description, true, false); //$NON-NLS-1$
		ref(classificationSchema, "descriptor", descriptor, true, true); //$NON-NLS-1$

		attrs(descriptor, string, "name"); //$NON-NLS-1$
		attr(nodeDescriptor, "exclusive", EcorePackage.Literals.EBOOLEAN, false); //$NON-NLS-1$
		EReference specific = ref(nodeDescriptor, "specific", nodeDescriptor, true, true); //$NON-NLS-1$
		EReference general = ref(nodeDescriptor, "general", nodeDescriptor, false, false); //$NON-NLS-1$
		// specific (a contained list) and general (single, not contained) are made opposites of
		// each other, so adding a node to one node's specific sets that node as its general.
		// general is transient, so only the containment side is saved, and general is restored
		// when specific is loaded.
		general.setEOpposite(specific);
		general.setTransient(true);
		specific.setEOpposite(general);
		// The schema of a node follows from its container; an explicit one is kept in memory only.
		ref(nodeDescriptor, "classificationSchema", classificationSchema, false, false).setTransient(true); //$NON-NLS-1$

		attrs(freeFormValue, string, "value"); //$NON-NLS-1$
		// References a free-form descriptor held by a schema instead of containing it.
		ref(freeFormValue, "freeFormDescriptor", freeFormDescriptor, false, false); //$NON-NLS-1$

		attrs(relatedAsset, string, "name", "assetId", "assetVersion", "relationshipType"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		ref(relatedAsset, "description", description, true, false); //$NON-NLS-1$

		ref(usage, "activity", activity, true, true); //$NON-NLS-1$
		attrs(activity, string, "task", "role"); //$NON-NLS-1$ //$NON-NLS-2$
		done();
	}

	/**
	 * Each getter returns the class that build stored, so it gives null on a package whose build
	 * has not run.
	 */
	public EClass getAsset() {
		return asset;
	}

	public EClass getDescription() {
		return description;
	}

	public EClass getSolution() {
		return solution;
	}

	public EClass getArtifact() {
		return artifact;
	}

	public EClass getReference() {
		return reference;
	}

	public EClass getReferenceKind() {
		return referenceKind;
	}

	public EClass getClassification() {
		return classification;
	}

	public EClass getDescriptorGroup() {
		return descriptorGroup;
	}

	public EClass getClassificationSchema() {
		return classificationSchema;
	}

	public EClass getDescriptor() {
		return descriptor;
	}

	public EClass getNodeDescriptor() {
		return nodeDescriptor;
	}

	public EClass getFreeFormDescriptor() {
		return freeFormDescriptor;
	}

	public EClass getFreeFormValue() {
		return freeFormValue;
	}

	public EClass getRelatedAsset() {
		return relatedAsset;
	}

	public EClass getUsage() {
		return usage;
	}

	public EClass getActivity() {
		return activity;
	}
}
