/*
 * Holds one artifact of the solution tree, with five string attributes, three single contained
 * parts (reference, description, detail) and a contained list of child artifacts, each read and
 * written by feature name through the inherited accessors. Putting artifacts in another artifact's
 * list is what makes folders, and computePathInSolution climbs that containment chain to build a
 * path.
 */
package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.emf.impl.ModelObjectImpl;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Reference;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Implementation of {@link Artifact}.
 */
public class ArtifactImpl extends ModelObjectImpl implements Artifact {
	@Override
	protected EClass eStaticClass() {
		return DefaultprofilePackage.eINSTANCE.getArtifact();
	}

	public String getName() {
		return get("name"); //$NON-NLS-1$
	}

	public void setName(String value) {
		set("name", value); //$NON-NLS-1$
	}

	public String getType() {
		return get("type"); //$NON-NLS-1$
	}

	public void setType(String value) {
		set("type", value); //$NON-NLS-1$
	}

	public String getVersion() {
		return get("version"); //$NON-NLS-1$
	}

	public void setVersion(String value) {
		set("version", value); //$NON-NLS-1$
	}

	public String getLabel() {
		return get("label"); //$NON-NLS-1$
	}

	public void setLabel(String value) {
		set("label", value); //$NON-NLS-1$
	}

	public String getFormat() {
		return get("format"); //$NON-NLS-1$
	}

	public void setFormat(String value) {
		set("format", value); //$NON-NLS-1$
	}

	public Reference getReference() {
		return get("reference"); //$NON-NLS-1$
	}

	public void setReference(Reference value) {
		set("reference", value); //$NON-NLS-1$
	}

	public Description getDescription() {
		return get("description"); //$NON-NLS-1$
	}

	public void setDescription(Description value) {
		set("description", value); //$NON-NLS-1$
	}

	public ArtifactDetail getDetail() {
		return get("detail"); //$NON-NLS-1$
	}

	public void setDetail(ArtifactDetail value) {
		set("detail", value); //$NON-NLS-1$
	}

	/**
	 * Returns the containment list that the package declares for artifact, so adding a child here
	 * makes this artifact its container, which is the link computePathInSolution follows.
	 */
	public EList<Artifact> getArtifact() {
		return get("artifact"); //$NON-NLS-1$
	}

	public String computePathInSolution(String separator) {
		// Walks up through the enclosing folders; the solution (or no container) ends the path.
		StringBuilder path = new StringBuilder();
		// Each step puts the name and then the separator in front of the builder. For c.txt inside
		// folder b inside folder a under the solution, with "/", the builder goes /c.txt, then
		// /b/c.txt, then /a/b/c.txt. The loop stops at the solution, which is not an Artifact, or
		// at a null container, which fails instanceof. A null name is inserted as the text null.
		for (EObject o = this; o instanceof Artifact; o = o.eContainer()) {
			path.insert(0, ((Artifact) o).getName()).insert(0, separator);
		}
		return path.toString();
	}
}
