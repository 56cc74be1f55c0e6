/*
 * Wraps a classification descriptor as a client-side category and keeps its sub categories in two
 * forms: the array held by the superclass and a name-keyed map used for lookups. Either a node
 * descriptor, whose specific children become sub categories, or a free-form descriptor backs it.
 * Sub categories are built lazily on first access, and edits mark the category dirty, which also
 * marks its schema dirty. Any edit to a read-only category throws. setSubCategories merges a new
 * tree by name, reusing existing sub categories and removing those not named.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.Category;
import com.ibm.ram.common.data.CategorySchema;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Descriptor;
import com.ibm.ram.defaultprofile.FreeFormDescriptor;
import com.ibm.ram.defaultprofile.FreeFormValue;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.client.util.AssetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class RAMCategory extends Category{
	private static final Logger logger = Logger.getLogger(RAMSubCategory.class.getName());

	private boolean fUpdate = true;
	private boolean fDirty = false;
	private boolean fDelete = false;
	private boolean fReadOnly = true;
	private Descriptor fDescriptor;
	private RAMCategorySchema fCategorySchema;
	/**
	 * Must list the same sub categories as the superclass array; each add, remove and rebuild
	 * updates both.
	 */
	private Map fSubCategoriesByName;  //only want to look up subCats by name
	boolean isNodeDescriptor;
	boolean isFreeFormDescriptor;
	
	/**
	 * Read-only category holding a single free form value
	 */
	RAMCategory(RAMCategorySchema schema, FreeFormValue freeFormValue){
		// Both the map and the superclass array are filled here, so the lazy cache build never
		// runs for this category.
		fCategorySchema = schema;
		fDescriptor = freeFormValue.getFreeFormDescriptor();
		isFreeFormDescriptor = true;
		fReadOnly = true;
		RAMSubCategory[] children = new RAMSubCategory[1];
		children[0] = new RAMSubCategory(this, freeFormValue);
		fSubCategoriesByName = new HashMap();
		fSubCategoriesByName.put(freeFormValue.getValue(),children[0]);
		super.setSubCategories(children);
	}
/**
 * Wraps an existing descriptor
 */
	RAMCategory(RAMCategorySchema schema, Descriptor internalDescriptor, boolean readOnly){
		fCategorySchema = schema;
		fDescriptor = internalDescriptor;
		if(internalDescriptor instanceof NodeDescriptor){
			isNodeDescriptor = true;
		}else if( internalDescriptor instanceof FreeFormDescriptor){
			isFreeFormDescriptor = true;
		}
		fReadOnly = readOnly;
	}
	
	/**
	 * Used for creating Categories (user created)
	 */

	RAMCategory(RAMCategorySchema schema, String name){
		fCategorySchema = schema;
		NodeDescriptor nodeDescriptor = DefaultprofileFactory.eINSTANCE.createNodeDescriptor();
		nodeDescriptor.setClassificationSchema(schema.getInternalClassificationSchema());
		nodeDescriptor.setName(name);
		schema.getInternalClassificationSchema().addDescriptor(nodeDescriptor);
		fDescriptor = nodeDescriptor;
		isNodeDescriptor = true;
		fReadOnly = false;
		fUpdate = false;
		fDirty  = true;
	}

	

	/**
	 * Only node descriptors carry an exclusivity flag; any other descriptor is reported as
	 * exclusive.
	 */
	public boolean isExclusive() {
		boolean ret = false;
		if (fDescriptor instanceof NodeDescriptor) {
			ret = ((NodeDescriptor)fDescriptor).isExclusive();
		}else {
			ret = true;
		}
		return ret;
	}

	/**
	 * Descriptors other than node descriptors are left unchanged and only a warning is logged.
	 */
	public void setExclusive(boolean exclusive) {
		if (fDescriptor instanceof NodeDescriptor) {
			((NodeDescriptor)fDescriptor).setExclusive(exclusive);
		}else {
			logger.warning(fDescriptor + " has no exclusivity setting");
		}
	}


	/**
	 * Only flags the category; the descriptor stays in place, and setting dirty also marks the
	 * schema dirty.
	 */
	public void delete() {
		fDelete = true;
		setDirty(true);
		
	}
	
	Descriptor getInternalDescriptor() {
		return fDescriptor;
	}
	
	/**
	 * Throws ClassCastException when the category wraps a free-form descriptor.
	 */
	NodeDescriptor getInternalNodeDescriptor(){
		return (NodeDescriptor)fDescriptor;
	}
	FreeFormDescriptor getInternalFreeFormDescriptor(){
		return (FreeFormDescriptor)fDescriptor;
	}

	/**
	 * Create RAMSubCategory
	 */
	
	public RAMSubCategory createSubCategory(String name) {
		if (fReadOnly) {
			throw new RAMRuntimeException(ClientMessages.getString("RAMCategory.0"), true); 
		}
		if (fSubCategoriesByName == null) { 
			initCategoryCache();
		}
		// A sub category with the same name already in the map is replaced there and drops out of
		// the rebuilt array.
		RAMSubCategory ret = new RAMSubCategory(this, name);
		fSubCategoriesByName.put(name, ret);
		// The array is rebuilt from the map's values, so its order follows HashMap iteration, not
		// insertion order.
		RAMSubCategory[] subCategories = (RAMSubCategory[]) fSubCategoriesByName.values().toArray(new RAMSubCategory[fSubCategoriesByName.size()]);
		super.setSubCategories(subCategories);
		RAMCategorySchema schema = (RAMCategorySchema) getSchema();
		schema.getSession().cache(schema);
		setDirty(true);
		return ret;
	}
	
	// builds the sub category cache lazily on first access
	@Override
	public SubCategory[] getSubCategories() {
		// A null array means the cache has not been built yet; after initCategoryCache it is never
		// null.
		if( super.getSubCategories() == null){
			initCategoryCache();
		}
		return super.getSubCategories();
	}
	/**
	 * 
	 * @param name
	 * @return a SubCategory object, null if no sub category matches the name
	 */

	public SubCategory getSubCategory(String name) {
		if (fSubCategoriesByName == null) { 
			initCategoryCache();
		}
		// The index marks the first separator in a path name, or is -1 for a single segment.
		int index = RAMSubCategory.hasSubCategory(name);
		if (index != -1){
			//we know we have more that one category in the name string
			//substring = top level, and split name = rest of the name
			
			String subCatName = RAMSubCategory.decodeSubCategoryName(name.substring(0,index));
			String remainingPath = name.substring(index+1);
			RAMSubCategory subCat = (RAMSubCategory)fSubCategoriesByName.get(subCatName);
			if (subCat == null) {
				return null;
			}else {
				return  (SubCategory) subCat.getSubCategory(remainingPath);
			}
		} else {
			//we only want just one reccord, since there is only one name string
			RAMSubCategory subCat = (RAMSubCategory)fSubCategoriesByName.get(RAMSubCategory.decodeSubCategoryName(name));
			return subCat;
		}
		
	}

	/**
	 * Add RAMSubCategory
	 */
	
	void addSubCategory(RAMSubCategory subCategory) {
		if (fSubCategoriesByName == null) { 
			initCategoryCache();
		}
		RAMSubCategory[] curCats = (RAMSubCategory[]) getSubCategories();
		// There is no duplicate check: with a name already present, both objects stay in the array
		// while the map keeps only the new one.
		RAMSubCategory[] newCats = new RAMSubCategory[curCats.length + 1];
		System.arraycopy(curCats, 0, newCats, 0, curCats.length);
		newCats[curCats.length] = subCategory;
		fSubCategoriesByName.put(subCategory.getName(), subCategory);
		super.setSubCategories(newCats);
	}
	/**
	 * Remove specific SubCategory
	 */

	void removeSubCategory(RAMSubCategory subCategory) {
		if (fSubCategoriesByName == null) { 
			initCategoryCache();
		}
		// A name absent from the map returns without any change.
		if (fSubCategoriesByName.containsKey(subCategory.getName())){  //only do if search string finds a match,
			RAMSubCategory[] curCats = (RAMSubCategory[]) getSubCategories();
			RAMSubCategory[] newCats = new RAMSubCategory[curCats.length - 1];
			boolean found = false;
				// Example: removing B from [A, B, C] copies A to slot 0, skips B at i=1, then
				// shifts C to slot 1, giving [A, C].
				for (int i = 0; i < curCats.length; i++) {
					if( !found && subCategory.getName().equals(curCats[i].getName())){
						found = true;
						continue;
					}else if(!found && !subCategory.getName().equals(curCats[i].getName()) && (i < newCats.length)){
						newCats[i] = curCats[i]; //copy up to i=categorytoremove
					}else if(found){
						newCats[i-1] = curCats[i]; //shift the rest down by one
					}
				}
			
			if ( !found) {
				throw new RAMRuntimeException("Sub Category " + subCategory.getName() + " was never found to delete");
			} else {
				fSubCategoriesByName.remove(subCategory.getName());
				// The child's node descriptor is also detached from this category's node
				// descriptor, so the change reaches the underlying model.
				if (fDescriptor instanceof NodeDescriptor && subCategory.getInternalNodeDescriptor() != null) {
					((NodeDescriptor)fDescriptor).getSpecific().remove(subCategory.getInternalNodeDescriptor());
				}
				super.setSubCategories(newCats);
			}
		}		
	}
	
	
	private void initCategoryCache() throws RAMRuntimeException {
		fSubCategoriesByName = new HashMap();
		// Read-only and free-form categories start with no sub categories; only an editable node
		// descriptor builds them from its specific children.
		if (fReadOnly) {
			super.setSubCategories(new RAMSubCategory[0]);
		} else {
			if (isFreeFormDescriptor){
				super.setSubCategories(new RAMSubCategory[0]);
			}else {
				List internalDescriptors = getInternalNodeDescriptor().getSpecific();
				if (internalDescriptors != null) {
					RAMSubCategory[] tmpArray = new RAMSubCategory[internalDescriptors.size()];
					for (int i = 0; i < internalDescriptors.size(); i++) {
						NodeDescriptor descriptor = (NodeDescriptor) internalDescriptors.get(i);
						// Each child is named by its encoded descriptor name, which is also its
						// map key.
						tmpArray[i] = new RAMSubCategory(this, getChildPath(descriptor), descriptor);
						fSubCategoriesByName.put(tmpArray[i].getName(), tmpArray[i]);
					}
					super.setSubCategories(tmpArray);
				} else {
					super.setSubCategories(new RAMSubCategory[0]);
				}
			}
		}
	}
	/**
	 * get Path
	 */

	protected String getChildPath(Descriptor descriptor) {
		return(RAMSubCategory.encodeSubCategoryName(descriptor.getName()));
		
	}
	
	public CategorySchema getSchema() {
		return fCategorySchema;
	}

	@Override
	public String getName() {
		return fDescriptor.getName();
	}

	String getSessionKey() {
		// The key joins the schema URI and the category name with '#'.
		return getSchema().getURI() + "#" + getName(); //$NON-NLS-1$
	}

	@Override
	public String toString() {
		return getName();
	}

	void setDirty(boolean dirtyFlag) {
		fDirty = dirtyFlag;
		// Clearing the flag leaves the schema's dirty flag as it was.
		if (dirtyFlag) {
			((RAMCategorySchema)getSchema()).setDirty(true);
		}
	}

	public boolean isDirty() {
		return fDirty;
	}
	
	boolean isUpdate() {
		return fUpdate;
	}

	boolean isDelete() {
		return fDelete;
	}

	@Override
	public void setName(String name) {
		// Renaming is not supported; every call throws.
		throw new RAMRuntimeException(ClientMessages.getString("RAMCategory.METHOD_NOT_IMPLEMENTED"), true); 
	}
	
	/**
	 *  Replaces the sub categories, reusing existing ones by name
	 *  @param categories
	 */
	@Override
	public void setSubCategories(SubCategory[] categories) {
		if (fReadOnly) {
			throw new RAMRuntimeException(ClientMessages.getString("RAMCategory.0"), true); 
		}
		RAMSubCategory[] newSubCategories = new RAMSubCategory[ categories.length];
		
		// Working list of current sub categories; each match is removed from it so that what
		// remains at the end is what must be deleted.
		List curSubCategories = AssetUtil.createList(getSubCategories());
		for (int i = 0; i < categories.length; i++) {
			String name = categories[i].getName();
			RAMSubCategory existingSubCat = null;
			for (int j = 0; j < curSubCategories.size(); j++) {
				RAMSubCategory curSubCat = (RAMSubCategory) curSubCategories.get(j);
				if (name.equals(curSubCat.getName())) {
					existingSubCat = curSubCat;
					curSubCategories.remove(curSubCat);
					break;
				}
			}
			if (existingSubCat == null) {
				// A name with no existing match is created through createSubCategory, which also
				// adds it to the map and marks the category dirty.
				existingSubCat = createSubCategory(name);
			}
			SubCategory[] chlidren = categories[i].getSubCategories();
			// Children are merged recursively by the sub category's own setSubCategories.
			existingSubCat.setSubCategories(chlidren);
			
			newSubCategories[i] = existingSubCat;
		}
		for (int i = 0; i < curSubCategories.size(); i++) {
			RAMSubCategory subCat = (RAMSubCategory) curSubCategories.get(i);
			removeSubCategory(subCat);
		}
		// This final array replaces the one createSubCategory rebuilt during the loop, so the
		// order given by the caller wins. Example: current [A, B] and given [B, C] reuse B, create
		// C, remove A, and end as [B, C].
		super.setSubCategories(newSubCategories);
		setDirty(true);
	}	

}
