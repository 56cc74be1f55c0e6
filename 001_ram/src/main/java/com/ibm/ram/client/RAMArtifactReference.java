package com.ibm.ram.client;

import com.ibm.ram.common.data.ArtifactReference;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.internal.client.IRAMArtifact;

/**
 * The reference of an artifact of the client. The kind and value are read from and written to
 * the reference of the artifact in the asset manifest; while the artifact has no manifest entry
 * they are kept here.
 */
public class RAMArtifactReference extends ArtifactReference {

	/**
	 * The artifact is held rather than its manifest entry, because that entry is looked up again
	 * on every access.
	 */
	private final IRAMArtifact fArtifact;

	/**
	 * @param artifact the artifact this reference belongs to
	 */
	RAMArtifactReference(IRAMArtifact artifact) {
		fArtifact = artifact;
	}

	/**
	 * Returns the manifest reference, creating it when asked to and the artifact has a manifest entry.
	 */
	private Reference getInternalReference(boolean create) {
		// Read each time, since the artifact's manifest entry is replaced when it joins an asset.
		com.ibm.ram.defaultprofile.Artifact artifact = RAMFolderArtifact.getInternalArtifact(fArtifact);
		// There is no manifest entry yet, so callers fall back to the values kept in the
		// superclass.
		if (artifact == null) {
			return null;
		}
		Reference ref = artifact.getReference();
		// A reference is created only when a non-null value is to be written, so reading or
		// clearing never adds an empty reference to the manifest.
		if (ref == null && create) {
			ref = DefaultprofileFactory.eINSTANCE.createReference();
			artifact.setReference(ref);
		}
		return ref;
	}

	/**
	 * @return the kind of the reference, for example <code>url</code>
	 */
	public String getKind() {
		Reference ref = getInternalReference(false);
		if (ref == null) {
			return super.getKind();
		}
		// Once a manifest reference exists, a missing kind reads as null, not as the locally kept
		// kind.
		return ref.getReferenceKind() != null ? ref.getReferenceKind().getName() : null;
	}

	/**
	 * @param kind the kind of the reference
	 */
	public void setKind(String kind) {
		// The local copy is always updated too, so the kind survives while the artifact has no
		// manifest entry.
		super.setKind(kind);
		Reference ref = getInternalReference(kind != null);
		if (ref != null) {
			ReferenceKind refKind = null;
			// Clearing the kind stores a null ReferenceKind rather than one with a null name.
			if (kind != null) {
				refKind = DefaultprofileFactory.eINSTANCE.createReferenceKind();
				refKind.setName(kind);
			}
			ref.setReferenceKind(refKind);
		}
	}

	/**
	 * @return the value of the reference, for example the URL of a URL artifact
	 */
	public String getValue() {
		Reference ref = getInternalReference(false);
		// Once the manifest reference exists its value wins, even when it is null.
		return ref != null ? ref.getValue() : super.getValue();
	}

	/**
	 * @param value the value of the reference
	 */
	public void setValue(String value) {
		// The local copy is always updated too, so the value survives while the artifact has no
		// manifest entry.
		super.setValue(value);
		Reference ref = getInternalReference(value != null);
		if (ref != null) {
			ref.setValue(value);
		}
	}
}
