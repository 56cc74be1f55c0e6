/*
 * Turns a relationship list written as Ant element text, optionally extended with dependencies
 * read from a project directory's control file, into related-asset links on a RAM asset. Text
 * content sets the list with Ant properties replaced. commitModel then appends a "dependency:"
 * group holding each distinct guid/version from the control file, splits the list into type
 * groups, and resolves each type and asset through the session. The target asset comes from a
 * referenced element, an explicitly set asset, or a parent Asset element, and is cached once
 * found.
 */
package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMRelationshipType;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.internal.client.ant.ArtifactEntry;
import com.ibm.ram.internal.client.ant.DownloadUtil;
import com.ibm.ram.internal.client.ant.LoggingUtil;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.io.File;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is an implementation of the relationship type defined by RAM
 */
public class RelatedAssets extends RAMDataType {

    /**
     * Expected form is "type:guid/version,guid/version;type:...", e.g.
     * "uses:abc/1.0,def/2.0;dependency:xyz/3".
     */
    private String relationshipString;
    private RAMAsset asset;
    private File project;

    public void addText(String text) {
        // Assigns rather than appends, so only the last text passed in is kept.
        relationshipString = getProject().replaceProperties(text);
    }

    public void commitModel() {

        // Each failed check returns from commitModel, so text-given relationships are not added
        // either.
        if (project != null) {
            if (!project.exists()) {
                LoggingUtil.error(this,
                        MessageFormat.format(ClientMessages.getString("Ant.FileDoesNotExist"), project)); //$NON-NLS-1$
                return;
            }

            if (!project.isDirectory()) {
                LoggingUtil.error(this,
                        MessageFormat.format(ClientMessages.getString("Ant.FileIsNotADirectory"), project)); //$NON-NLS-1$
                return;
            }

            File controlFile = new File(project, ".settings/rambuildercontrol.xml"); //$NON-NLS-1$
            if (!controlFile.exists()) {
                LoggingUtil.error(this,
                        MessageFormat.format(ClientMessages.getString("Ant.ControlFileDoesNotExist"), project)); //$NON-NLS-1$
                return;
            }

            // Every key gets a trailing comma; String.split drops the resulting empty last item.
            // With no entries the group is just "dependency:", whose lone empty item is later
            // warned about as an invalid guid/version.
            StringBuilder buffer = new StringBuilder("dependency:"); //$NON-NLS-1$
            Map<String, ArtifactEntry> assets = new HashMap<String, ArtifactEntry>();
            List<ArtifactEntry> entries = DownloadUtil.getArtifactsFromControlFile(controlFile);
            for (ArtifactEntry entry : entries) {

                String key = entry.getGuid() + "/" + entry.getVersion(); //$NON-NLS-1$
                // put returns the earlier entry for a repeated key, so each guid/version is
                // appended only once, e.g. two "abc/1.0" entries yield "dependency:abc/1.0,".
                ArtifactEntry oldEntry = assets.put(key, entry);
                if (oldEntry == null) {
                    // First occurrence of this guid/version
                    buffer.append(key);
                    buffer.append(",");
                }
            }

            if (relationshipString == null) {
                relationshipString = buffer.toString();
            } else {
                // Without the separator the dependency group would merge into the last user-given
                // group, e.g. "uses:a/1" plus "dependency:b/2," becomes
                // "uses:a/1;dependency:b/2,".
                if (!relationshipString.endsWith(";")) { //$NON-NLS-1$
                    relationshipString = relationshipString + ";"; //$NON-NLS-1$
                }

                relationshipString = relationshipString + buffer.toString();
            }
        }

        if (relationshipString != null && relationshipString.length() != 0) {
            String[] types = relationshipString.split(";"); //$NON-NLS-1$
            for (int i = 0; i < types.length; i++) {
                // Splits at the first colon; the text before it names the relationship type for
                // every item in the group.
                int index = types[i].indexOf(':');
                if (index != -1) {
                    String typeString = types[i].substring(0, index);
                    RAMRelationshipType relationshipType = getSession().getRelationshipType(typeString);
                    String relString = types[i].substring(index + 1);
                    // Items split at the first slash, so anything after it, slashes included,
                    // becomes the version.
                    String[] rels = relString.split(","); //$NON-NLS-1$
                    for (int j = 0; j < rels.length; j++) {
                        index = rels[j].indexOf('/');
                        if (index == -1) {
                            LoggingUtil.warn(this,
                                    MessageFormat.format(ClientMessages.getString("Ant.InvalidGuidVersion"), rels[j])); //$NON-NLS-1$
                        } else {
                            String guid = rels[j].substring(0, index);
                            String version = rels[j].substring(index + 1);
                            // Items such as "abc/" or "/1.0" are skipped without a warning, unlike
                            // items with no slash.
                            if (guid.length() != 0 && version.length() != 0) {
                                RAMAsset relatedAsset = getSession().getAsset(new AssetIdentification(guid, version));
                                getAsset().addRelatedAsset(relatedAsset, relationshipType);
                            }
                        }

                    }
                } else {
                    // Groups with no colon are reported and skipped; later groups are still
                    // processed.
                    LoggingUtil.warn(this, MessageFormat.format(ClientMessages
                            .getString("Ant.InvalidRelationshipList"), //$NON-NLS-1$
                            types[i], "relationshipTypeName:commaSeparatedListOfGuid/Version")); //$NON-NLS-1$
                }
            }
        } else {
            // Reached only when no project was set and no text was given, or the text was empty.
            LoggingUtil.warnNoValueSpecified(this);
        }
    }

    /**
	 * @see com.ibm.ram.internal.client.ant.types.RAMDataType#getChildren()
	 */
    public List getChildren() {
        // relationships have no children
        return null;
    }

    /**
	 * @return the asset that the relationships are added to
	 */
    public RAMAsset getAsset() {
        // A reference delegates entirely to the referenced element, ignoring its own cached asset.
        if (isReference()) {
            return getRef().getAsset();
        }

        if (asset != null) {
            return asset;
        }

        // The parent's asset is cached in the field, so later calls skip this lookup.
        if ((getParent() != null) && (getParent() instanceof Asset)) {
            asset = ((Asset) getParent()).getAsset();
        }

        return asset;
    }

    /**
	 * @return always null; this type has no model object
	 */
    public Object getModel() {
        return null;
    }

    /**
     * Get the reference object if this object is a reference to another element
     * 
     * @return the <code>RelatedAssets</code> object this object refers to
     */
    protected RelatedAssets getRef() {
        // Ant's getCheckedRef resolves the refid and checks that the target is a RelatedAssets.
        return (RelatedAssets) getCheckedRef(RelatedAssets.class, RelatedAssets.class.getName());
    }

    /**
     * @param asset
     *            The asset to set.
     */
    public void setAsset(RAMAsset asset) {
        this.asset = asset;
    }

    /**
     * @param project
     *            the project directory whose control file lists the dependencies
     */
    public void setProject(File project) {
        this.project = project;
    }

}
