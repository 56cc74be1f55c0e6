package com.ibm.ram.defaultprofile;

import com.ibm.ram.common.emf.ArtifactDetail;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A file, folder or URL artifact of the solution; folders (type "folder") hold child artifacts.
 */
public interface Artifact extends EObject {
	/** @return the artifact name (file or folder name) */
	String getName();

	/** @param value the artifact name */
	void setName(String value);

	/** @return the kind of artifact, "folder" for folders */
	String getType();

	/** @param value the kind of artifact */
	void setType(String value);

	/** @return the artifact version, or null */
	String getVersion();

	/** @param value the artifact version */
	void setVersion(String value);

	/** @return the label under which the artifact is organised, or null */
	String getLabel();

	/** @param value the label */
	void setLabel(String value);

	/** @return the format of the content, or null */
	String getFormat();

	/** @param value the format */
	void setFormat(String value);

	/** @return the reference (URL or location) of the artifact, or null */
	Reference getReference();

	/** @param value the reference (contained) */
	void setReference(Reference value);

	/** @return the description, or null */
	Description getDescription();

	/** @param value the description (contained) */
	void setDescription(Description value);

	/** @return the size and creation date stored for the artifact, or null */
	ArtifactDetail getDetail();

	/** @param value the detail (contained) */
	void setDetail(ArtifactDetail value);

	/** @return the child artifacts of a folder (contained) */
	EList<Artifact> getArtifact();

	/**
	 * Computes the path of this artifact from the solution root: the separator followed by the
	 * names of the enclosing folders and of this artifact, joined by the separator
	 * (e.g. "/a/b/c.txt" for "/").
	 * @param separator the path separator
	 * @return the path including this artifact's name
	 */
	String computePathInSolution(String separator);
}
