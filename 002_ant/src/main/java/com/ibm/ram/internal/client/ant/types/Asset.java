/*
 * Lets an Ant build describe a repository asset: nested elements build up the edits, and
 * commitModel writes them onto a RAMAsset. That asset is given through setAsset or looked up once
 * through the session from guid and version, then cached. Nested elements are stored as they are
 * added and applied only when commitModel runs. Name, description and other values come first,
 * then artifacts, attributes, related assets, categories and tags. When this element is a
 * reference, each getter resolves through getRef(), and each setter rejects the attribute.
 */
package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.client.LocalFileArtifact;
import com.ibm.ram.client.LocalFolderArtifact;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetType;
import com.ibm.ram.client.RAMCommunity;
import com.ibm.ram.client.RAMFolderArtifact;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.ant.LoggingUtil;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.tools.ant.DirectoryScanner;

/**
 * Ant data type for an asset
 *
 */
@SuppressWarnings("unchecked")
public class Asset extends RAMDataType {

	/**
	 * Identifies the asset to look up. With no version the lookup is by GUID alone.
	 */
	private String guid;
	private String version;
	/**
	 * Cached result of the first successful lookup, or the value passed to setAsset; later calls
	 * to getAsset return it.
	 */
	private RAMAsset asset;
	
	/**
	 * Children that may repeat are kept in these lists in document order and are applied in that
	 * order at commit time.
	 */
	private List tags = new ArrayList();
	private List attributes = new ArrayList();
	private List artifacts = new ArrayList();
	private List categories = new ArrayList();
	private List relatedAssets = new ArrayList();
	private List artifactSets = new ArrayList();

 /**
  * Single-occurrence children; null means the element was not given, so commitModel leaves that
  * property of the asset unchanged.
  */
 private AssetType assetType;
 private Community community;
 private Description description;
 private Name name;
 private ShortDescription shortDescription;
 private Version newVersion;
 private Artifacts artifactsList;
 private RelatedAssets relatedAssetsList;
 private Categories categoryList;

    public void add(Community community) {
        // Only the first community is kept; a second one is reported as a warning and ignored.
        if (this.community != null) {
            LoggingUtil.warnOnlyOneChildAllowed(this, community);
        } else {
            community.setParent(this);
            this.community = community;
        }
    }

	public void add(Attribute attribute) {
		attribute.setParent(this);
		attributes.add(attribute);
	}


	public void add(Version version) {
		if (newVersion != null) {
			LoggingUtil.warnOnlyOneChildAllowed(this, version);
		} else {
			this.newVersion = version;
		}
	}

	public void add(Name name) {
		if (this.name != null) {
			LoggingUtil.warnOnlyOneChildAllowed(this, name);
		} else {
			this.name = name;
		}
	}

	public void add(Description description) {
		if (this.description != null) {
			LoggingUtil.warnOnlyOneChildAllowed(this, description);
		} else {
			this.description = description;
		}
	}

	public void add(ShortDescription shortDescription) {
		if (this.shortDescription != null) {
			LoggingUtil.warnOnlyOneChildAllowed(this, shortDescription);
		} else {
			this.shortDescription = shortDescription;
		}
	}
	
	public void add(AssetType assetType) {
		if (this.assetType != null) {
			LoggingUtil.warnOnlyOneChildAllowed(this, assetType);
		} else {
			assetType.setParent(this);
			this.assetType = assetType;
		}
	}

	public void add(Tag tag) {
		tags.add(tag);
	}

    public void add(Artifact artifact) {
        artifact.setParent(this);
        artifacts.add(artifact);
    }

    /**
     * Unlike the single-child adders, a second artifacts list silently replaces the first.
     */
    public void add(Artifacts artifactsList) {
        artifactsList.setParent(this);
        this.artifactsList = artifactsList;
    }

    public void add(ArtifactSet set) {
        artifactSets.add(set);
    }
    
    public void add(Category category) {
        category.setParent(this);
        categories.add(category);
    }
    
    public void add(Categories categories) {
        categories.setParent(this);
        this.categoryList = categories;
    }
 
    public void add(RelatedAsset relatedAsset) {
        relatedAsset.setParent(this);
        relatedAssets.add(relatedAsset);
    }
    
    public void add(RelatedAssets relatedAssets) {
        relatedAssets.setParent(this);
        this.relatedAssetsList = relatedAssets;
    }    

    /**
     * The grouped list commits itself first; each related-asset element may then resolve to
     * several assets, and each one is linked with that element's relationship type.
     */
    protected void commitRelatedAssets() {
        if (relatedAssetsList != null) {
            relatedAssetsList.commitModel();
        }
        Iterator iter = relatedAssets.iterator();
        while (iter.hasNext()) {
            RelatedAsset rel = (RelatedAsset)iter.next();
            RAMAsset assets[] = rel.getAssets();
            for (int i=0;i<assets.length;i++) {
                getAsset().addRelatedAsset(assets[i], rel.getRelationshipType());
            }
        }
    }

	protected void commitAttributes() {
	    Iterator iter = attributes.iterator();
	    while (iter.hasNext()) {
            Attribute attribute = (Attribute)iter.next();
            // The attribute needs the target asset before commitModel, because it writes onto that
            // asset.
            attribute.setAsset(getAsset());
            attribute.commitModel();
	    }
	}

	/**
	 * Artifacts are added in three passes: the grouped artifacts element, then files found by each
	 * artifact-set scanner, then individual artifact elements.
	 */
	protected void commitArtifacts() {
	    if (artifactsList != null) {
	        artifactsList.setAsset(getAsset());
	        artifactsList.commitModel();
	    }
	    Iterator iter = artifactSets.iterator();
	    while (iter.hasNext()) {
	        ArtifactSet set = (ArtifactSet)iter.next();
	        DirectoryScanner scanner = set.getDirectoryScanner(getProject());
	        String files[]  = scanner.getIncludedFiles();
	        File basedir = set.getDir(getProject());
	        // A null or empty set path normalizes to "", so files go under the artifacts root; a
	        // path "lib" becomes "/lib".
	        String basepath = normalize(set.getPath(), null);
	        for (int i=0;i<files.length;i++) {
	            // Example: with basepath "" and file "manifest.rmd", path becomes "/manifest.rmd",
	            // so that file is skipped only when it lies at the root of the artifacts tree.
	            String path = normalize(basepath, files[i]);
	            if ("/manifest.rmd".equals(path)) {
                    // skip
                    continue;
                }
	            File file = new File(basedir, normalize(files[i], null));
	            // For a file, path becomes its parent folder without a leading slash.
	            // "/lib/docs/a.txt" becomes "lib/docs", and "/a.txt" becomes "", which is the
	            // root. A directory keeps its full normalized path.
	            if (!file.isDirectory()) {
	                // Return the parent path
	                int index = path.lastIndexOf('/');
	                if (index != -1) {
	                    path = path.substring(0, index);
	                }
	                // Drop the leading slash
	                if (path.startsWith("/")) {
	                    path = path.substring(1);
	                }
	            }
	            createFileArtifact(path, file);
	        }
	    }
	    iter = artifacts.iterator();
	    while (iter.hasNext()) {
	        Artifact artifact = (Artifact)iter.next();
	        artifact.setAsset(getAsset());
	        artifact.commitModel();
	    }
	}

	/**
	 * Wraps the local file or folder as an artifact and adds it under the given folder path of the
	 * asset's artifacts root. A RAMRuntimeException is logged with the artifact's path and name,
	 * and the rest of the scan goes on.
	 */
	protected void createFileArtifact(String path, File file) {
		
	    com.ibm.ram.common.data.Artifact artifact = null;
		if (file.isDirectory()) {	
			artifact = new LocalFolderArtifact(file);		
		} else {			
			artifact = new LocalFileArtifact(file);		
		}
		try {
            ((RAMFolderArtifact)getAsset().getArtifactsRoot()).addArtifact(path, artifact);
        } catch (RAMRuntimeException e) {
            LoggingUtil.error(this, MessageFormat.format(ClientMessages.getString("Ant.ErrorAddingArtifact"), artifact.getPath() + artifact.getName()), e); //$NON-NLS-1$
        }
	}


	/**
	 * Turns backslashes into slashes, ensures one leading slash and strips one trailing slash from
	 * each part, then joins them. Example: ("a\\b/", "c.txt") gives "/a/b" + "/c.txt" =
	 * "/a/b/c.txt". With (null, null), "" becomes "/", and stripping the trailing slash then
	 * returns "".
	 */
	protected String normalize(String basepath, String subpath) {
        if (basepath == null) {
            basepath = "";
        }
        basepath = basepath.replace('\\' , '/');
        if (basepath.length() == 0 || basepath.charAt(0) != '/') {
            basepath = '/' + basepath;
        }
        if (basepath.charAt(basepath.length() - 1) == '/') {
            basepath = basepath.substring(0, basepath.length() - 1);
        }
        // With no subpath, only the normalized base is returned, which is how a single path is
        // normalized.
        if (subpath == null || subpath.length() == 0) {
            return basepath;
        }
        subpath = subpath.replace('\\' , '/');
        if (subpath.length() == 0 || subpath.charAt(0) != '/') {
            subpath = '/' + subpath;
        }
        if (subpath.charAt(subpath.length() - 1) == '/') {
            subpath = subpath.substring(0, subpath.length() - 1);
        }
        return basepath + subpath;
	}

	public Object getModel() {
	    return getAsset();
	}
	
	/**
	 * Resolves the refid target and checks that it is another Asset.
	 */
	protected Asset getRef() {
	    return (Asset)getCheckedRef(Asset.class, Asset.class.getName()); //$NON-NLS-1$
	}
	

    protected void commitTags() {
       Iterator iter = tags.iterator();
       while (iter.hasNext()) {
           Tag tag = (Tag)iter.next();
           // Resolves through getAsset(), so on a reference it uses the referenced asset.
           getAsset().addTags(tag.getValue());
       }
    }
	
	/**
	 * Each property is written only when its child element was given, so properties left out keep
	 * the asset's current values. Community and type go through getCommunity and getType so their
	 * child elements resolve the server objects.
	 */
	public void commitModel() {
	    if (community != null) {
	        getAsset().setCommunity(getCommunity());
	    }
	    if (assetType != null) {
	        getAsset().setAssetType(getType());
	    }
	    if (description != null) {
	        getAsset().setDescription(description.getValue());
	    }
	    if (name != null) {
	        getAsset().setName(name.getValue());
	    }
	    if (shortDescription != null) {
	        getAsset().setShortDescription(shortDescription.getValue());
	    }
	    commitArtifacts();
	    commitAttributes();
	    commitRelatedAssets();
        commitCategories();
        commitTags();
	}
	
	/**
	 * Each category element must resolve to a subcategory that is already defined; one that does
	 * not is logged as a warning and skipped, and the others are still applied.
	 */
	protected void commitCategories() {
	    if (categoryList != null) {
	        categoryList.commitModel();
	    }
	    Iterator iter = categories.iterator();
	    while (iter.hasNext()) {
	        Category category = (Category)iter.next();
	        SubCategory subCategory = category.getSubCategory();
	        if (subCategory == null) {
                LoggingUtil.warn(category, MessageFormat.format(ClientMessages.getString("Ant.CategoryNotDefined"), category.getFullPath()));
	        } else {
                getAsset().categorize(subCategory);
	        }
	    }
	}
	
	/**
	 * Resolves the asset in this order: the reference target, the cached asset, a lookup by GUID
	 * and version, then a lookup by GUID alone. A failed lookup is logged and leaves the cache
	 * null, so the next call tries again. With no GUID and no asset set, it returns null.
	 */
	public RAMAsset getAsset() {
	    if (isReference()) {
	        return getRef().getAsset();
	    }
	    if (asset != null) {
	        return asset;
	    }
	    if (guid != null && version != null) {
            try {
                asset = getSession().getAsset(guid, version);
            } catch (RAMRuntimeException e) {
                LoggingUtil.errorGettingObject(this, guid + "/" + version); //$NON-NLS-1$
            }	        
	    } else if (guid != null) {
	        try {
                asset = getSession().getAsset(guid);
            } catch (RAMRuntimeException e) {
                LoggingUtil.errorGettingObject(this, guid + "/" + "*"); //$NON-NLS-1$ //$NON-NLS-2$
            }
	    }
	    return asset;
	}
	

	/**
	 * An explicit guid attribute wins. Otherwise the GUID is read from the resolved asset, and a
	 * RAMRuntimeException there is logged and yields null.
	 */
	public String getGuid() {
	    if (isReference()) {
	        return getRef().getGuid();
	    }
	    if (guid != null) {
	        return guid;
	    }
	    try {
            return getAsset().getGUID();
        } catch (RAMRuntimeException e) {
            LoggingUtil.error(this, MessageFormat.format(ClientMessages.getString("Ant.ErrorGettingGuid"), getAsset().getName() + " [" + getAsset().getVersion() + "]"), e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }	    
        return null;
	}

	/**
	 * A reference element may not carry its own attributes, so any setter called on one throws.
	 */
	public void setGuid(String guid) {
	    if (isReference()) {
	        throw tooManyAttributes();
	    }
		this.guid = guid;
	}
	
    /**
     * Gives the version attribute if set, otherwise the resolved asset's version, or null when
     * there is no asset.
     */
    public String getVersion() {
        if (isReference()) {
            return getRef().getVersion();
        }
        if (version != null) {
            return version;
        }
        if (getAsset() != null) {
            return getAsset().getVersion();
        }
        return null;
    }

    /**
     * This is the version from the nested Version element, which is separate from the version
     * attribute used for lookup.
     */
    public String getNewVersion() {
        if (isReference()) {
            return getRef().getNewVersion();
        }
        return newVersion.getValue();
    }


    public void setVersion(String version) {
        if (isReference()) {
            throw tooManyAttributes();
        }
        this.version = version;
    } 

    public void setServer(String serverId) {
        if (isReference()) {
            throw tooManyAttributes();
        }
        // The server attribute names an Ant reference id; the Server it points to supplies the
        // session this asset uses.
        Object ref = getProject().getReference(serverId);
        if (ref == null || !(ref instanceof Server)) {
            LoggingUtil.error(this, MessageFormat.format(ClientMessages.getString("Ant.ServerNotDefined"), serverId));    //$NON-NLS-1$
        }
        setSession(((Server)ref).getSession());
    }
    
	public void setAsset(RAMAsset asset) {
		this.asset = asset;
	}

	/**
	 * Collects every nested element, lists and single children together; a single child that was
	 * never given is added as null.
	 */
	public List getChildren() {
	    List children = new ArrayList();
	    children.addAll(artifacts);
	    children.add(artifactsList);
	    children.addAll(artifactSets);
	    children.add(assetType);
	    children.addAll(attributes);
	    children.add(categoryList);
	    children.addAll(categories);
	    children.add(community);
	    children.addAll(relatedAssets);
	    children.add(relatedAssetsList);
	    return children;
	}
	
	/**
	 * This getter and the ones after it prefer the nested element's value and fall back to the
	 * asset already stored in the repository.
	 */
	public String getName() {
	    if (isReference()) {
	        return getRef().getName();
	    }
	    if (name != null) {
	        return name.getValue();
	    }
	    return getAsset().getName();
	}
	
	public String getDescription() {
        if (isReference()) {
            return getRef().getDescription();
        }
        if (description != null) {
            return description.getValue();
        }
        return getAsset().getDescription();
	}
	
	public RAMCommunity getCommunity() {
	    if (isReference()) {
	        return getRef().getCommunity();
	    }
	    if (community != null) {
	        // Sets the parent again before resolving, so the community element resolves with this
	        // asset as its parent.
	        community.setParent(this);
	        return community.getCommunity();
	    }
	    return (RAMCommunity)getAsset().getCommunity();
	}
	
	public RAMAssetType getType() {
	    if (isReference()) {
	        return getRef().getType();
	    }
	    if (assetType != null) {
	        assetType.setParent(this);
	        return assetType.getAssetType();
	    }
	    return (RAMAssetType)getAsset().getAssetType();
	}
	
	public String getShortDescription() {
	    if (isReference()) {
	        return getRef().getShortDescription();
	    }
	    if (shortDescription != null) {
	        return shortDescription.getValue();
	    }
	    return getAsset().getShortDescription();
	}

}
