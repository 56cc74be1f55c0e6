package com.ibm.ram.internal.client.ant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.tools.ant.BuildException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads what was downloaded from the repository into a project.
 */
public class DownloadUtil {

	/**
	 * Reads a project's control file (.settings/rambuildercontrol.xml): every element with a guid
	 * attribute names an asset, with its version attribute ("*" if it has none), in document order.
	 * 
	 * @param controlFile the control file
	 * @return the entries of the file
	 * @throws BuildException if the file cannot be read
	 */
	public static List<ArtifactEntry> getArtifactsFromControlFile(File controlFile) {
		List<ArtifactEntry> ret = new ArrayList<ArtifactEntry>();
		try {
			// "*" matches every element in document order, at any depth and including the root.
			NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(controlFile).getElementsByTagName("*"); //$NON-NLS-1$
			for (int i = 0; i < elements.getLength(); i++) {
				Element element = (Element) elements.item(i);
				// getAttribute yields an empty string for a missing attribute, so elements without
				// a guid, or with only blanks, are skipped.
				String guid = element.getAttribute("guid").trim(); //$NON-NLS-1$
				if (guid.length() > 0) {
					String version = element.getAttribute("version").trim(); //$NON-NLS-1$
					// A missing or blank version becomes "*".
					ret.add(new ArtifactEntry(guid, version.length() > 0 ? version : "*")); //$NON-NLS-1$
				}
			}
		} catch (Exception e) {
			// Every failure, including a missing file or a parse error, becomes a BuildException
			// whose message begins with the file path.
			throw new BuildException(controlFile + ": " + e.getMessage(), e); //$NON-NLS-1$
		}
		return ret;
	}
}
