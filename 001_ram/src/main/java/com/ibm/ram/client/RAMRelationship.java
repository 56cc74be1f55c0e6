package com.ibm.ram.client;

import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.Relationship;
import com.ibm.ram.common.data.RelationshipRange;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.common.util.RelationshipRangeUtility;

/**
 * Represents a relationship between two assets.
 */
public class RAMRelationship extends Relationship {
    /**
     * The parent is required by the lazy getters, which cast it and use its session; a null parent
     * makes them throw.
     */
    private RAMAsset fParentAsset;
    /**
     * This may be null until getChildAsset loads it. The GUID, version and string methods fall
     * back to the related asset in the meantime.
     */
    private RAMAsset fChildAsset;
    private RelatedAsset fRelatedAsset;
    /**
     * This is volatile so a type stored by one thread is seen by others. Two threads can still
     * both run the lookup on first use.
     */
    private volatile RAMRelationshipType fRelationshipType;
    
    RAMRelationship(RAMAsset parentAsset, RAMAsset childAsset, RelatedAsset relatedAsset) throws RAMRuntimeException {
        fParentAsset = parentAsset;
        fChildAsset = childAsset;
        fRelatedAsset = relatedAsset;
    }
    
    /**
     * @return The parent asset in the relationship
     * @see com.ibm.ram.common.data.Relationship#getParentAsset()
     */
    public Asset getParentAsset(){
        return fParentAsset;
    }
    
    /**
     * @return The child asset in the relationship
     * @see com.ibm.ram.common.data.Relationship#getChildAsset()
     */
    public Asset getChildAsset() throws RAMRuntimeException{
        // The child is loaded once and then cached. Unlike the relationship type field, this field
        // is not volatile.
        if(fChildAsset == null){
        	 AssetIdentification id = new AssetIdentification(fRelatedAsset.getAssetId(), fRelatedAsset.getAssetVersion());
             //Lazy load the child asset through the session
        	 fChildAsset = ((RAMAsset)getParentAsset()).getSession().getAsset(id);
        }
        return fChildAsset;
    }
    
    /**
     * @return The relationship type
     * @see com.ibm.ram.common.data.Relationship#getRelationshipType()
     */
    public RelationshipType getRelationshipType() throws RAMRuntimeException {
    	//Look the type up from the session on first use
    	if(fRelationshipType == null){
    		fRelationshipType = ((RAMAsset)getParentAsset()).getSession().getRelationshipType(fRelatedAsset.getRelationshipType());
    	}
        return fRelationshipType;
    }
    
    /**
     * Sets the relationship type for the relationship.
     * <BR>
     * <BR>
     * @param type The relationship type
     */
    public void setRelationshipType(RelationshipType type){
        fRelationshipType = (RAMRelationshipType)type;
    }
    
    /**
     * @return The GUID of the related/child asset
     */
    public String getChildAssetGUID() {
        // Before the child is loaded, the id comes from the related asset, so no session lookup is
        // needed.
        String ret = null;
        if(fChildAsset != null){
           ret = fChildAsset.getIdentification().getGUID();
        }else{
            ret = fRelatedAsset.getAssetId();
        }
        return ret;
    }
    
    /**
     * @return The version of the related/child asset
     */
    public String getChildAssetVersion() {
        String ret = null;
        if(fChildAsset != null){
            ret = fChildAsset.getIdentification().getVersion();
         }else{
             ret = fRelatedAsset.getAssetVersion();
         }
        return ret;
    }
    
    RelatedAsset getInternalRelatedAsset(){
        return fRelatedAsset;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // This needs both the related asset and the parent; without either it falls back to the
        // superclass text.
        if(fRelatedAsset != null && fParentAsset != null){
            String parent = fParentAsset.toString();
            String child = null;
            String relName = null;

            if(fChildAsset != null){
                child = fChildAsset.toString();
            }else{
            	// With an unloaded child of id "A" and version "2" this prints "A[2]". No space is
            	// used here, unlike the library format.
            	child = fRelatedAsset.getAssetId() + "[" + fRelatedAsset.getAssetVersion() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
            }
            
            if(fRelationshipType != null){
                relName = fRelationshipType.toString();
            }else{
                // Until a type has been set or looked up, the related asset's name stands in for
                // the type label.
                relName = fRelatedAsset.getName();
            }
            
            
            // The output reads as name:(parent)->(child).
            return relName + ":" + "(" + parent + ")->(" + child + ")"; //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        }else{
            return super.toString();
        }
    }

    /**
     * @see com.ibm.ram.common.data.Relationship#getRelationshipTypeName()
     */
    public String getRelationshipTypeName() {
        String name;
        if(fRelationshipType != null){
        	name = fRelationshipType.getName();
        }else{
        	// When no type object is held, this falls back to the raw type name from the related
        	// asset and avoids a session call.
        	name = fRelatedAsset.getRelationshipType();
        }
        return name;
    }
    
    /**
     * This method is not implemented.
     * @see com.ibm.ram.common.data.Relationship#setChildAssetGUID(java.lang.String)
     */
    public void setChildAssetGUID(String childAssetGUID) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"), true);
    }

    /**
     * This method is not implemented.
     * @see com.ibm.ram.common.data.Relationship#setChildAssetVersion(java.lang.String)
     */
    public void setChildAssetVersion(String childAssetVersion) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"), true); //$NON-NLS-1$
    }

    /**
     * This method is not implemented.
     * @see com.ibm.ram.common.data.Relationship#setParentAsset(com.ibm.ram.common.data.Asset)
     */
    public void setParentAsset(Asset parentAsset) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"), true); //$NON-NLS-1$
    }

    /**
     * This method is not implemented.
     * @see com.ibm.ram.common.data.Relationship#setRelationshipTypeName(java.lang.String)
     */
    public void setRelationshipTypeName(String relationshipTypeName) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMAsset.NOT_IMPLEMENTED"), true); //$NON-NLS-1$
    }  

    /**
     * Gets the range associated to the relationship
     * @return range
     */
	public RelationshipRange getRelationshipRange() {
		// The range is derived from the related asset; this returns null when no related asset is
		// held.
		return fRelatedAsset != null ? RelationshipRangeUtility.getRange(fRelatedAsset) : null;
	}
	
	/**
	 * Removes the attached RelationshipRange
	 */
	void removeRange() {
		if (fRelatedAsset != null) {
			// The range is kept in the related asset's description, so clearing the description
			// removes it.
			fRelatedAsset.setDescription(null);
		}
	}
}
