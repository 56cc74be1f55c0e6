package com.ibm.ram.common.util;

import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Solution;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Helpers for URL cache artifacts: URL artifacts (type "urlcache") whose content the server keeps a copy of,
 * in a sibling artifact of type "filecache" named after the URL artifact.
 */
public class ArtifactCacheUtil {

	/** Suffix that the name of the copy adds to the name of its URL artifact. */
	private static final String CACHE_SUFFIX = ".cache"; //$NON-NLS-1$

	/**
	 * @param artifact a URL cache artifact
	 * @return the name of the artifact that holds its copy: its name followed by ".cache"
	 */
	public static String getCacheNameForURLArtifact(Artifact artifact) {
		// For an artifact named "spec.html" this gives "spec.html.cache".
		return artifact.getName() + CACHE_SUFFIX;
	}

	/**
	 * @param artifact a URL cache artifact
	 * @return true if the manifest holds the copy next to it, so that it can be downloaded
	 */
	public static boolean getCacheDownloadableForURLArtifact(Artifact artifact) {
		EObject parent = artifact.eContainer();
		// Only artifacts held by another artifact or by a solution have siblings to search. Any
		// other container, or none, gives false.
		List<Artifact> siblings = parent instanceof Artifact ? ((Artifact) parent).getArtifact() : parent instanceof Solution ? ((Solution) parent).getArtifact() : null;
		Artifact copy = siblings == null ? null : ManifestAccessor.find(siblings, getCacheNameForURLArtifact(artifact));
		// A same-named sibling that is not a file cache artifact does not count.
		return copy != null && ManifestAccessor.isFileCacheArtifact(copy);
	}
}
