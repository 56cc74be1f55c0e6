package com.ibm.ram.client;

import com.ibm.ram.common.data.Category;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Descriptor;
import com.ibm.ram.defaultprofile.FreeFormDescriptor;
import com.ibm.ram.defaultprofile.FreeFormValue;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.client.util.AssetUtil;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * <p>A subcategory of a registered category on the server.</p>
 * 
 * <p>This class is not meant to be instantiated directly. It should be instead retrieved from it's attached parent
 * category.</p>
 * 
 */
@SuppressWarnings("nls")
public class RAMSubCategory extends SubCategory {

	private static final Logger logger = Logger.getLogger(RAMSubCategory.class.getName());
	
	private NodeDescriptor fNodeDescriptor;
	private FreeFormValue fFreeFormValue;
	
	private Map fSubCategoriesByName; 
	
	private RAMCategory fCategory;
	private String fCategorization;
	private boolean fDirty;
	private boolean fUpdate;

	/**
	 * Flag used to determine if this subcategory has has any corresponding
	 * core diff information. if this is a read only subcategory then
	 * there will never be any additional information. The reason for having a 
	 * read only subcategory is to only represent sections in a categorization path that 
	 * will never be accessible. This is useful when a profile supports infinate definition
	 * of a sutcategory. When this happens there is no content to retrieve 
	 */
	private boolean fReadOnly;
	
	
	/**
	 * Initialized a new RAMSubCategory instance with a subcategory path, a parent RAMCategory and a serivice NodeDescriptor 
	 * that will have the subcategories initialized from
	 * @param category 
	 * @param categorization
	 * @param internalDescriptor
	 */
	RAMSubCategory(RAMCategory category, String categorization, NodeDescriptor internalDescriptor) {
		fCategory = category;
		fNodeDescriptor = internalDescriptor;
		internalSetCategorization(categorization);
		this.fUpdate = true;
	}
	
	/**
	 * Sub Category that is created uses the free from value as it's content path
	 * @param category
	 * @param freeFormValue
	 */
	RAMSubCategory(RAMCategory category, FreeFormValue freeFormValue) {
		fCategory = category;
		fFreeFormValue = freeFormValue;
		// The free form value is encoded so a slash inside it is not read as a path separator.
		internalSetCategorization(encodeSubCategoryName(freeFormValue.getValue()));
		// Free form subcategories never have children, and the server already holds them, so they
		// are marked set.
		fReadOnly = true;
		super.setSet(true);
		this.fUpdate = true;
		
	}
	
	/**
	 * Create a read only value that represents the parts in an "infinite" definition
	 * free form descriptor.
	 * 
	 * @param internalDescriptor
	 * @param set
	 */
	RAMSubCategory(NodeDescriptor internalDescriptor, boolean set){
		// No category or categorization is given here, so getCategory and getCategorization return
		// null for this instance.
		fNodeDescriptor = internalDescriptor;
		super.setSet(set);
		fReadOnly = true;
		this.fUpdate = true;
	}
	
	/**
	 * Initializes a new RAMSubCategory instance with a name and a parent category that has not yet been registered on the server
	 * @param category
	 * @param name
	 */
	RAMSubCategory(RAMCategory category, String name) {
		// A new descriptor is attached to the parent's descriptor tree right away, so it is saved
		// with the schema even before the server knows it.
		NodeDescriptor nodeDescriptor = DefaultprofileFactory.eINSTANCE.createNodeDescriptor();
		nodeDescriptor.setClassificationSchema(((RAMCategorySchema)category.getSchema()).getInternalClassificationSchema());
		nodeDescriptor.setName(name);
		category.getInternalNodeDescriptor().getSpecific().add(nodeDescriptor);
		fNodeDescriptor = nodeDescriptor;
		
		// Not being an update is what lets setId assign an ID to this new node.
		this.fUpdate = false;
		// Must follow fNodeDescriptor assignment: setParent builds the categorization from
		// getName, which reads that descriptor.
		setParent(category);
	}
	
	/**
	 * Creates a child of another subcategory; the categorization becomes the parent's path plus
	 * this encoded name.
	 */
	RAMSubCategory(RAMSubCategory subCategory, String name) {
		fCategory = (RAMCategory)subCategory.getCategory();
		NodeDescriptor nodeDescriptor = DefaultprofileFactory.eINSTANCE.createNodeDescriptor();
		nodeDescriptor.setClassificationSchema(((RAMCategorySchema) fCategory.getSchema()).getInternalClassificationSchema());
		nodeDescriptor.setName(name);
		subCategory.getInternalNodeDescriptor().getSpecific().add(nodeDescriptor);
		fNodeDescriptor = nodeDescriptor;
		this.fUpdate = false;
		setParent(subCategory);
	}
	
	/**
	 * @see com.ibm.ram.common.data.SubCategory#getSubCategories()
	 */
	public SubCategory[] getSubCategories() {
		if (super.getSubCategories() == null) {
			initCategoryCache();
		}
		return super.getSubCategories();
	}
	
	/**
	 * @see com.ibm.ram.common.data.SubCategory#getSubCategory(java.lang.String)
	 */
	public SubCategory getSubCategory(String name) {
		// The name map and the parent's array are filled together, so either null check triggers
		// the same lazy load.
		if (fSubCategoriesByName == null) {
			initCategoryCache();
		}
		
		// A path with an unescaped slash is resolved one segment at a time, recursing into the
		// child with the rest of the path.
		int index = hasSubCategory(name);
		
		if(index != -1){
			// Map keys are decoded names, so each path segment is decoded before lookup.
			String subCatName = decodeSubCategoryName(name.substring(0, index));
			String remainingPath = name.substring(index + 1);
			RAMSubCategory subCat = (RAMSubCategory)fSubCategoriesByName.get(subCatName);
			if(subCat == null){
				return null;
			}
			return subCat.getSubCategory(remainingPath);
		}else{
			RAMSubCategory subCat = (RAMSubCategory)fSubCategoriesByName.get(decodeSubCategoryName(name));
			if(subCat == null){
				return null;
			}
			return subCat;
		}

	}
	
	/**
	 * Returns the index in name of the first slash not preceded by a backslash, or -1 if every
	 * slash is escaped or there is none. For "a\/b/c" the escaped slash at 2 is skipped (index
	 * becomes 3, rest "b/c"), the next slash is at 1 in rest, so 4 is returned.
	 */
	static int hasSubCategory(String name) {
		int curIndex = name.indexOf("/");
		int index = 0;
		boolean matchIsValid = false; 
		String rest = name;
		while(!matchIsValid && curIndex != -1){
			// A slash at position 0 has no preceding character and always counts as a separator.
			matchIsValid = curIndex == 0 || rest.charAt(curIndex - 1) != '\\';
			
			// An escaped slash is part of the name, so continue with the next slash
			if(!matchIsValid ){
				index += curIndex + 1;
				rest = rest.substring(curIndex + 1);		
				curIndex = rest.indexOf("/");
			}else{
				index += curIndex;
			}
		}
		if(!matchIsValid){
			index = -1;
		}
		return index;
	}
	
	/**
	 * Matches a backslash and the single character after it; the replacement keeps only that
	 * character.
	 */
	private static Pattern REMOVE_BACK_SLASH_REGEX = Pattern.compile("\\\\(.)");
	
	/**
	 * Takes an encoded subcategory name that comes from the service and removes any escaping
	 * @param encodedName
	 * @return the decoded descriptor name
	 */
	static String decodeSubCategoryName(String encodedName) {
		if (encodedName == null) {
			return null;
		}
		// Any escaped character is unescaped, so "a\/b\\c" decodes to "a/b\c".
		String ret = REMOVE_BACK_SLASH_REGEX.matcher(encodedName).replaceAll("$1");
		return ret;
	}
	
	/**
	 * Encodes subcategory names that are coming from the client before they are sent to the service
	 * @param encodedName
	 * @return the encoded descriptor name
	 */
	static String encodeSubCategoryName(String encodedName) {
		if (encodedName == null) {
			return null;
		}
		// Backslashes are doubled before slashes are escaped; in the other order the backslashes
		// added for slashes would be doubled too. "a/b\c" encodes to "a\/b\\c".
		encodedName = encodedName.replaceAll("\\\\", "\\\\\\\\");
		String ret = encodedName.replaceAll("/", "\\\\/");
		return ret;
	}

	/**
	 * @see com.ibm.ram.common.data.SubCategory#isExclusive()
	 */
	public boolean isExclusive() {
		// A node descriptor decides exclusivity when present; otherwise a free form value always
		// counts as exclusive.
		boolean ret = false;
		if (fNodeDescriptor != null) {
			ret = fNodeDescriptor.isExclusive();	
		}
		else if (fFreeFormValue != null) {
			ret = true;
		}
		return ret;
	}

	/**
	 * @see com.ibm.ram.common.data.SubCategory#setExclusive(boolean)
	 */
	public void setExclusive(boolean exclusive) {
		if (fNodeDescriptor != null) {
			fNodeDescriptor.setExclusive(exclusive);
		}
		else if (fFreeFormValue != null) {
			logger.warning("Free form values have no exclusivity setting");
		}
	}

	/**
	 * Used to determine if the subcategory has any new subcategories that have not been
	 * added to the core category definition
	 * @return true if dirty, false otherwise
	 */
	public boolean isDirty() {
		return fDirty;
	}

	/**
	 * Returns the category that is the worksheet for this subcategory
	 * @return RAMCategory instance
	 */
	public Category getCategory() {
		return fCategory;
	}

	/**
	 * Sets the parents of this subcategory
	 * @param category
	 */
	void setParent(Category category) {
		fCategory = (RAMCategory)category;
		// Directly under a category the categorization is just the encoded name.
		internalSetCategorization(getEncodedName());
	}
	
	/**
	 * Sets the parents of this subcategory to another subcategory. This method should
	 * not be used by the client to move sub categories that have been previously saved
	 * with the server
	 * @param subCatgeory
	 */
	void setParent(RAMSubCategory subCatgeory) {
		fCategory = (RAMCategory)subCatgeory.getCategory();
		// Only the categorization string is rebuilt; the descriptor stays where the constructor
		// attached it.
		String cat = subCatgeory.getCategorization() + "/" + getEncodedName();
		internalSetCategorization(cat);
	}

	/**
	 * Returns the subcategorization path that represents this subcategory
	 * @return String
	 */
	public String getCategorization() {
		return fCategorization;
	}
	
	/**
	 * @see com.ibm.ram.common.data.SubCategory#getFullPath()
	 */
	public String getFullPath() {
		
		StringBuffer buffer = new StringBuffer();
		
		// Layout is schema name, category name, then the encoded subcategory path, each joined by
		// a slash.
		buffer.append(((RAMCategory)getCategory()).getSchema().getName());
		buffer.append("/");
		buffer.append(getCategory().getName());
		buffer.append("/");
		buffer.append(getCategorization());
				
		return buffer.toString();
	}

	/**
	 * Returns the NodeDescriptor that represent this subcategory. This is referenced by child
	 * RAMSubcategories in case they are created before this category is persisted
	 * @return NodeDescriptor
	 */
	NodeDescriptor getInternalNodeDescriptor() {
		return fNodeDescriptor;
	}
	
	/**
	 * Returns the FeeFormValue that represent this sub category.
	 * @return FreeFormValue
	 */
	FreeFormValue getInternalFreeFormValue(){
		return fFreeFormValue;
	}
	

	
	/**
	 * Returns the path for a child of this path
	 * @param descriptor
	 * @return String
	 */
	protected String getChildPath(Descriptor descriptor) {
		return getCategorization() + "/" + encodeSubCategoryName(descriptor.getName());
	}

	/**
	 * Registers a new subcategory with this subcategory. Is actually a shallow copy
	 * of the categories array to ensure any outside references do not change
	 * @param subCategory
	 */
	void addSubCategory(RAMSubCategory subCategory) {
		// getSubCategories is called first so the name map is loaded before it is written to.
		RAMSubCategory[] curCats = (RAMSubCategory[])getSubCategories();
		RAMSubCategory[] newCats = new RAMSubCategory[curCats.length + 1];
		System.arraycopy(curCats, 0, newCats, 0, curCats.length);
		newCats[curCats.length] = subCategory;
		// Keyed by the decoded name, matching the keys used by initCategoryCache and
		// getSubCategory.
		fSubCategoriesByName.put(subCategory.getName(), subCategory);
		super.setSubCategories(newCats);
	}
	
	/**
	 * Creates a new subcategory that is a direct descendant of this subcategory
	 * and marks this subcategory as dirty.
	 * @param name
	 * @return RAMSubCategory
	 */
	public RAMSubCategory createSubCategory(String name) {
		// Read only subcategories stand for path sections with no content, so children cannot be
		// added to them.
		if (fReadOnly) {
			throw new RAMRuntimeException(ClientMessages.getString("RAMSubCategory.0"), true);
		}
		
		if (fSubCategoriesByName == null) {
			initCategoryCache();
		}
		
		RAMSubCategory ret = new RAMSubCategory(this, name);
		
		// An existing entry with the same name is replaced, so duplicate names leave a single
		// child in the array.
		fSubCategoriesByName.put(name, ret);
		
		// The child array is rebuilt from the map, so its order follows the HashMap, not creation
		// order.
		RAMSubCategory[] subCategories = (RAMSubCategory[])fSubCategoriesByName.values().toArray(new RAMSubCategory[fSubCategoriesByName.size()]);
		super.setSubCategories(subCategories);
		RAMCategorySchema schema = (RAMCategorySchema)((RAMCategory)getCategory()).getSchema();
		// The schema is cached in the session so the new node is kept with pending changes.
		schema.getSession().cache(schema);
		setDirty(true);
		return ret;
	}
	
	/**
	 * Sets the dirty flag
	 * @param dirtyFlag
	 */
	void setDirty(boolean dirtyFlag) {
		fDirty = dirtyFlag;
		// Dirtiness propagates up to the owning category; clearing the flag does not clear the
		// category's flag.
		if (dirtyFlag) {
			((RAMCategory)getCategory()).setDirty(true);
		}
	}

	/**
	 * Removes a subcategory from the internal map that stores the subcategories
	 * @param subCategory
	 */
	void removeSubCategory(RAMSubCategory subCategory) {
		// Names not in the map are ignored silently; the exception below is only reached if map
		// and array disagree.
		if (fSubCategoriesByName.containsKey(subCategory.getName())) {
			RAMSubCategory[] curCats = (RAMSubCategory[])getSubCategories();
			RAMSubCategory[] newCats = new RAMSubCategory[curCats.length - 1];
			boolean found = false;
			for (int i = 0; i < curCats.length; i++) {
				if (!found && subCategory.getName().equals(curCats[i].getName())) {
					found = true;
				}
				else if (!found && !subCategory.getName().equals(curCats[i].getName())) {
					if (i < newCats.length) {
						newCats[i] = curCats[i];
					}
				}
				else if (found) {
					newCats[i - 1] = curCats[i];
				}
			}
			if (!found) {
				throw new RAMRuntimeException("Sub Category " + subCategory.getName() + " was never found to delete");
			}
			fSubCategoriesByName.remove(subCategory.getName());
			if (subCategory.getInternalNodeDescriptor() != null) {
				// Detaching the child descriptor removes it from the model that is sent to the
				// server.
				fNodeDescriptor.getSpecific().remove(subCategory.getInternalNodeDescriptor());
			}
			super.setSubCategories(newCats);
		}
	}

	/**
	 * Fills the internal hashMap cache via the descriptors
	 * 
	 */
	private void initCategoryCache() throws RAMRuntimeException {
		// Read only subcategories get an empty child list and never read descriptors.
		fSubCategoriesByName = new HashMap();
		
		if (fReadOnly) {
			super.setSubCategories(new RAMSubCategory[0]);
		}
		
		else {
			List internalDescriptors = getInternalNodeDescriptor().getSpecific();
			if (internalDescriptors != null) {
				RAMSubCategory[] tmpArray = new RAMSubCategory[internalDescriptors.size()];
				for (int i = 0; i < internalDescriptors.size(); i++) {
					NodeDescriptor descriptor = (NodeDescriptor)internalDescriptors.get(i);
					// Children are built with this path as prefix, so their categorization is the
					// full encoded path from the category.
					tmpArray[i] = new RAMSubCategory((RAMCategory)getCategory(), getChildPath(descriptor), descriptor);
					fSubCategoriesByName.put(tmpArray[i].getName(), tmpArray[i]);
				}
				super.setSubCategories(tmpArray);
			}
			else {
				super.setSubCategories(new RAMSubCategory[0]);
			}
		}
	}
	
	/**
	 * @see com.ibm.ram.common.data.SubCategory#getName()
	 */
	public String getName() {
		String ret = null;
		if (fNodeDescriptor != null) {
			ret = fNodeDescriptor.getName();
		}
		else if (fFreeFormValue != null) {
			ret = fFreeFormValue.getValue();
		}
		
		return ret;
	}
	
	/**
	 * Returns the encoded name of this subcategory
	 * @return String name
	 */
	public String getEncodedName(){
		return encodeSubCategoryName(getName());
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		if (fCategorization == null) {
			String message = MessageFormat.format(ClientMessages.getString("RAMSubCategory.NOT_CATEGORIZED"), getName());
			return message;
		}
		return getCategorization();
	}

	/**
	 * @see com.ibm.ram.common.data.SubCategory#setFullPath(java.lang.String)
	 */
	public void setFullPath(String fullPath) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMSubCategory.NOT_IMPLEMENTED"), true);
	}

	/**
	 * @see com.ibm.ram.common.data.SubCategory#setName(java.lang.String)
	 */
	public void setName(String name) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMSubCategory.NOT_IMPLEMENTED"), true);
	}
	

	/**
	 * @see com.ibm.ram.common.data.SubCategory#getId()
	 */
	public String getId() {
		// The ID is taken lazily from the EMF resource URI fragment of the descriptor and cached
		// in the superclass.
		if (super.getId() == null) {
			if (fNodeDescriptor != null) {
				String id = fNodeDescriptor.eResource().getURIFragment(fNodeDescriptor);
				super.setId(id); 
			}
			else if (fFreeFormValue != null) {
				FreeFormDescriptor ffd = (FreeFormDescriptor)fFreeFormValue.getFreeFormDescriptor();
				String id = ffd.eResource().getURIFragment(ffd);
				super.setId(id);
			}
		}
		return super.getId();
	}

	
	/**
	 * Used to determine if this subcategory is used to update the associated category in core.
	 * 
	 * @return true if sub category is used to update category in core. 
	 */
	boolean isUpdate(){
		return this.fUpdate;
	}
	
	/**
	 * @see com.ibm.ram.common.data.SubCategory#setCategorization(java.lang.String)
	 * @Deprecated We can't allow the user to set the full caterogization path
	 */
	public void setCategorization(String categorization) {
		throw new RAMRuntimeException("The client cannot set the catgeorization path");
	}
	
	/**
	 * Internal method to set the categorization
	 * @param categorization
	 */
	private void internalSetCategorization(String categorization){
		this.fCategorization = categorization;
	}
	
	
	/**
	 * @see com.ibm.ram.common.data.SubCategory#setId(java.lang.String)
	 * @Deprecated Clients are not allowed to set sub category IDs
	 */
	public void setId(String id) {
		
		if (fReadOnly) {
			throw new RAMRuntimeException(ClientMessages.getString("RAMSubCategory.0"), true);
		}
		
		// Only nodes created on the client may receive an ID; nodes loaded from the server keep
		// theirs.
		if (isUpdate()) {
			throw new RAMRuntimeException(ClientMessages.getString("RAMSubCategory.CANNOT_UPDATE_ID"), true);
		}
		
		if (fNodeDescriptor != null) {
			((XMLResource)getResource()).setID(fNodeDescriptor, id);
			super.setId(id);
		}
		else if (fFreeFormValue != null) {
			FreeFormDescriptor ffd = (FreeFormDescriptor)fFreeFormValue.getFreeFormDescriptor();
			((XMLResource)getResource()).setID(ffd, id);
			super.setId(id);
		}
	}

	/**
	 * Returns the main resource for this category
	 * @return Resource
	 */
	Resource getResource() {
		EObject eObject = null;
		if(fFreeFormValue != null){
			eObject = fFreeFormValue.getFreeFormDescriptor();
		}else{
			eObject = fNodeDescriptor;
		}
		
		Resource ret = null;
		if (eObject != null) {
			// Loading the schema resource attaches the descriptor to a resource, so eResource is
			// read again afterwards.
			if (eObject.eResource() == null) {
				RAMCategorySchema schema = (RAMCategorySchema)((RAMCategory)getCategory()).getSchema();
				schema.getResource();
			}
			ret = eObject.eResource();
		}
		return ret;
	}
	

	/**
	 * Sets the array of subcategories as children of this RAMSubCategory
	 * @param categories
	 */
	public void setSubCategories(SubCategory[] categories) {

		// Children given here are matched to existing ones by name; matches are kept and updated
		// recursively, others are created, and existing ones not named are removed.
		if (fReadOnly) {
			throw new RAMRuntimeException(ClientMessages.getString("RAMSubCategory.0"), true);
		}
		
		if (categories == null){
			categories = new RAMSubCategory[0];
		}
		RAMSubCategory[] newSubCategories = new RAMSubCategory[categories.length];
		List curSubCategories = AssetUtil.createList(getSubCategories());
		for (int i = 0; i < categories.length; i++) {
			String name = categories[i].getName();
			RAMSubCategory existingSubCat = null;
			for (int j = 0; j < curSubCategories.size(); j++) {
				RAMSubCategory curSubCat = (RAMSubCategory)curSubCategories.get(j);
				if (name.equals(curSubCat.getName())) {
					existingSubCat = curSubCat;
					// Removing the match ensures the list left afterwards holds only children to
					// delete.
					curSubCategories.remove(curSubCat);
					break;
				}
			}
			if (existingSubCat == null) {
				existingSubCat = createSubCategory(name);
			}
			SubCategory[] chlidren = categories[i].getSubCategories();
			existingSubCat.setSubCategories(chlidren);
			newSubCategories[i] = existingSubCat;
		}
		
		for(int i=0; i<curSubCategories.size(); i++){
			RAMSubCategory subCat = (RAMSubCategory)curSubCategories.get(i);
			this.removeSubCategory(subCat);
		}
		
		super.setSubCategories(newSubCategories);
		this.setDirty(true);
	}

	/**
	 * Flag to tell if the node has been marked as set on the server. This doesn't have any meaningful
	 * client purpose and can be ignored by clients.
	 * @deprecated
	 */
	public void setSet(boolean set) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMSubCategory.NOT_IMPLEMENTED"), true);
	}
	
	/**
	 * Package access path for marking server state, since the public setSet always throws.
	 */
	void internalMarkSet(boolean set){
		super.setSet(set);
	}

}
