package com.ibm.ram.internal.client.util;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetAttribute;
import com.ibm.ram.client.RAMAssetType;
import com.ibm.ram.client.RAMCategorySchema;
import com.ibm.ram.client.RAMCommunity;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.common.data.CommunityAssetType;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.emf.AssetTypeConfiguration;
import com.ibm.ram.common.emf.Attribute;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.util.ArtifactAccessor;
import com.ibm.ram.common.util.AttributeConstants;
import com.ibm.ram.common.util.FieldValidationError;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.common.util.ValidationManager;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.internal.client.RAMClient;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.io.ByteArrayInputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Client-side validation that reads asset types, communities, attributes and category schemas
 * through a RAMSession and caches them until the community or asset type changes.
 */
public class ClientValidationManager extends ValidationManager {
	private static final Logger logger = Logger.getLogger(ClientValidationManager.class.getName());
    static {
		// force some classes to be loaded
		DefaultprofilePackage.eINSTANCE.getActivity();
		EMFPackage.eINSTANCE.getArtifactConstraint();
    }
	private RAMSession fSession;
	private RAMAssetType fAssetType;
	private List fAssetTypeGroupings;
	private ResourceSet fResourceSet;
	protected List<URI> allCategoryURIs;
	private List<RAMCommunity> validSubmitCommunities;
	private boolean validSubmitCommunitiesSet;

	
	
	public ClientValidationManager(RAMSession session, RAMClient client, ResourceSet rSet) {
		this.fSession = session;
		this.fResourceSet = rSet;
	}

	

    protected Collection getAllCategoryURIs() {
        // Computed once and cached; setCommunity clears it so the next call recomputes for the new
        // community.
        if( allCategoryURIs == null ) {
            if( getCommunity() != null ) {

                // For each classification category on the server get the URI of
                // all those schemas matching the currently selected community (community of the asset that is being edited, created, etc)
                RAMCategorySchema[] schemas = fSession.getAllCategorySchemas();
                allCategoryURIs = new ArrayList<URI>();

                for( int i = 0; i < schemas.length; i++ ) {
                    // Unrestricted schemas are always included; restricted ones only when the
                    // current community is in their restricted list.
                    boolean add = !schemas[i].isRestricted();
                    if( schemas[i].isRestricted() ) {
                        RAMCommunity[] restrictedComs = schemas[i].getRestrictedCommunities();
                        for( int j = 0; j < restrictedComs.length; j++ ) {
                            // Community ids are compared as primitive ints here, so == compares
                            // values.
                            if( restrictedComs[j].getId() == getCommunity().getId() ) {
                                add = true;
                            }
                        }
                    }
                    if( add ) {
                        // The "#/" suffix makes the URI point at the root object of the schema
                        // resource.
                        String classificationSchemaURI = schemas[i].getURI().concat("#/");
                        allCategoryURIs.add(URI.createURI(classificationSchemaURI));
                    }
                }
            } else {
                // With no community no schemas are offered, and this empty result is cached too.
                allCategoryURIs = Collections.emptyList();
            }
        }

        return allCategoryURIs;
    }

    public void refreshAssetType() {
		unsetAssetType();		
	}
	/* (non-Javadoc)
	 * @see com.ibm.ram.common.util.ValidationManager#getAssetTypeName(java.lang.String)
	 */
	protected String getAssetTypeName(String assetTypeURI) {
		RAMAssetType assetType = fSession.getAssetTypeByURI(assetTypeURI);
		if (assetType == null)
			return ""; //$NON-NLS-1$
		return assetType.getName() == null ? "" : assetType.getName(); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.util.ValidationManager#getAssetTypeURIString(java.lang.String, java.lang.String)
	 */
	protected String getAssetTypeURIString(String assetIdString, String versionString) {
		try {
			RAMAsset clientAsset = fSession.getAsset(assetIdString, versionString);
			// Any failure, including a null asset, is printed and reported as null.
			return clientAsset.getAssetType().getURI();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.util.ValidationManager#getRelationshipDisplayName(java.lang.String)
	 */
	protected String getRelationshipDisplayName(String relationshipRoleName) {
		
		try {
			RelationshipType[] assetRelationshipTypes = fSession.getAllRelationshipTypes();
			for (int i = 0; i < assetRelationshipTypes.length; i++) {
				RelationshipType assetRelationType = assetRelationshipTypes[i];
				// The match is on the internal name; the display name is what gets returned, or
				// null when nothing matches.
				if (assetRelationType.getName().equals(relationshipRoleName)) {
					return assetRelationType.getDisplayName();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static boolean isValidAssetName(String name) {
		if (name != null && name.length() > 0) {
			return true;
		}
		return false;
	}

	public static boolean isValidShortDescription(String description) {
		if (description != null && description.length() > 0) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.util.ValidationManager#getArtifactAccessor()
	 */
	protected ArtifactAccessor getArtifactAccessor() {
		return new ClientArtifactAccessor(getBuilder().getId(), getBuilder().getVersion(), fSession);
	}

	/**
	 * Get the content blocks describing the artifact constraints for this asset. The result
	 * is different depending on whether community context is set or not. With no community context
	 * this call will return the default asset type configuration for this asset, while with community context
	 * it will return the asset type configuration for the community.
	 * 
	 * @return a list of contents with content type ACTIVITY or ARTIFACT
	 */
	protected List getAssetTypeGroupings() {
		// A fresh empty list each time, so callers that change it cannot affect the cache.
		if( fAssetType == null ) {
			return new ArrayList();
		}

		if (fAssetTypeGroupings == null) {
			fAssetTypeGroupings = initAssetTypeGroupings();
		}
		return fAssetTypeGroupings;
	}

	/**
	 * Community configuration wins over the asset type default; a community marked local
	 * suppresses the default even when its own configuration yields no constraints.
	 */
	private List initAssetTypeGroupings() throws RAMRuntimeException {

		if (fAssetType == null)
			return Collections.EMPTY_LIST;

		String config = null;
		boolean isLocal = false;

		if (getCommunity() != null) {
			int communityId = getCommunity().getId();
			// search for up to date community information with this id
			CommunityAssetType[] types = fAssetType.getCommunityAssetTypes();
			// Only the first community asset type with a matching id is used.
			for (int i = 0; i < types.length; i++) {
				CommunityAssetType communityAssetType = types[i];
				if (communityAssetType.getCommunity() != null) {
					if (communityAssetType.getCommunity().getId() == communityId) {
						config = communityAssetType.getConfiguration();
						isLocal = communityAssetType.isLocal();
						break;
					}
				}
			}
		}

		if (!UtilitiesCommon.isEmptyString(config)) {
			// found the creation config for a community
			// first check if we have it already in the cache
			Resource res = getResource(URI.createURI("config:/config/" + fAssetType.getId() + '/' + getCommunity().getId()), config,
					fResourceSet);

			// check if we obtained a resource
			if (res != null) {
				// if it does not contain an AssetTypeConfiguration object it must contain ConstraintGroups
				if (res.getContents().isEmpty() || !(res.getContents().get(0) instanceof AssetTypeConfiguration)) {
					// A resource whose first object is not an AssetTypeConfiguration is treated as
					// holding constraint groups directly.
					return res.getContents();
				} else {
					AssetTypeConfiguration atconf = (AssetTypeConfiguration) res.getContents().get(0);
					// if it has constraints return them
					if (atconf.isSetConstraints()) {
						return atconf.getConstraints();
					}
				}
			}
		}

		if (isLocal) {
			// community specific config was set to local - no default config should be used
			return Collections.EMPTY_LIST;
		}

		config = fAssetType.getConfiguration();

		if (UtilitiesCommon.isEmptyString(config))
			return Collections.EMPTY_LIST;

		// Unlike the community branch, this result is not null-checked before use.
		Resource res = getResource(URI.createURI("config:/config/" + fAssetType.getId()), config, fResourceSet);

		if (res.getContents().isEmpty() || !(res.getContents().get(0) instanceof AssetTypeConfiguration)) {
			return res.getContents();
		} else {
			AssetTypeConfiguration atconf = (AssetTypeConfiguration) res.getContents().get(0);
			return atconf.getConstraints();
		}
	}
	
	private Resource getResource(URI uri, String data, ResourceSet rset) {
		// Resources are cached in the shared ResourceSet by URI, so a config string is parsed only
		// on first use for that URI.
		Resource res = rset.getResource(uri, false);
		if (res == null) {
			res = rset.createResource(uri);
			try {
				// A load failure is only logged; the created resource stays in the set and is
				// returned, possibly empty.
				res.load(new ByteArrayInputStream(data.getBytes("UTF-8")), null);
			} catch (Exception e) {
				logger.error(e.getLocalizedMessage(), e);
			}
		}
		return res;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.common.util.ValidationManager#setAssetType(java.lang.String)
	 */
	protected FieldValidationError setAssetType( String assetTypeURI ) {
	
		//Cache assetType
		if (assetTypeURI != null) {
			fAssetType = fSession.getAssetTypeByURI(assetTypeURI);
			// Groupings are rebuilt eagerly so they match the newly cached asset type.
			fAssetTypeGroupings = initAssetTypeGroupings();
			// A restricted asset type not configured for the current community produces a
			// non-blocking validation error.
			if( fAssetType != null && getCommunity() != null && fAssetType.isRestricted() && 
                    fAssetType.getCommunityAssetType(getCommunity()) == null ) {
                        return new FieldValidationError( 
                                        1, 
                                        MessageFormat.format(ClientMessages.getString("manifestvalidationerror.assettype.notvisible"), 
                                        fAssetType.getName()), 
                                        false);
            }
		} 
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.common.util.ValidationManager#setCommunity(com.ibm.ram.common.data.CommunityInformation)
	 */
	protected FieldValidationError setCommunity( CommunityInformation community ) {
		if( allCategoryURIs != null ) {
			allCategoryURIs = null;
		}

		// Changing community invalidates every cache derived from it: schemas, asset type,
		// groupings and submit communities.
		unsetAssetType();
		fAssetTypeGroupings = null;
		validSubmitCommunities = null;
		validSubmitCommunitiesSet = false;
		return null;
	}

	/**
	 * Retrieve the attributes from the session using a list of attribute
	 * URIs and convert them into EMF attributes.
	 * <p>
	 * Note: this method may invoke client APIs and should be called from a non-gui thread.
	 * 
	 * @param uris
	 *            contains all of the URIs of the attributes that are referenced
	 *            in the manifest.
	 * @return List containing the EMF attributes that could be found
	 */
	protected List getAttributes(String[] uris) {
		List ret = new ArrayList();
		for (int i = 0; i < uris.length; i++) {
			try {
				RAMAssetAttribute attribute = fSession.getAssetAttributeByURI(uris[i]);

				if (attribute != null) {
					Attribute emfAttribute = null;
					// The restriction setting chooses which EMF attribute kind is created.
					if (attribute.isRestrictedSetting()) {
						emfAttribute = EMFFactory.eINSTANCE.createAttributeRestricted();
					} else {
						emfAttribute = EMFFactory.eINSTANCE.createAttributeUnrestricted();
					}

					emfAttribute.setName(attribute.getName());
					emfAttribute.setDescription(attribute.getDescription());
					emfAttribute.setUriString(attribute.getURI());
					emfAttribute.setConfiguration(attribute.getConfiguration());
					if (attribute.getType() != null) {
						emfAttribute
								.setAttributeType(AttributeConstants.Type.valueOf(attribute.getType()));
					}
					if (attribute != null) {
						ret.add(emfAttribute);
					}
				}
			} catch (Exception e) {
				logger.error(e.getLocalizedMessage(), e);
			}
		}
		return ret;		
	}

    public List<RAMCommunity> getValidSubmitCommunities() {
        // A separate flag is used so the looked-up list is cached once even if it comes back
        // empty.
        if( !validSubmitCommunitiesSet ) {
            
            validSubmitCommunities = Arrays.asList(fSession.getCommunitiesUserCanSubmitTo());

            validSubmitCommunitiesSet = true;
        }
        
        return validSubmitCommunities;
    }

	public List<String> getValidAssetTypesForCreate() {
		return null;
	}
}
