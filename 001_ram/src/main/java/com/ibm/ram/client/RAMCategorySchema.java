package com.ibm.ram.client;

import com.ibm.ram.common.data.Category;
import com.ibm.ram.common.data.CategorySchema;
import com.ibm.ram.common.data.CommonConstants;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Descriptor;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.common.data.CategorySchemaSO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * A taxonomy schema.  Categories are used to tag assets in repository.
 * 
 */
public class RAMCategorySchema extends CategorySchema implements IRAMSessionObject
{
	private static String CATEGORY_SCHEMA_HASH_KEY = "CATEGORY_SCHEMA:";

	private ManifestAccessor.ClassificationInfo fClassificationInfo;
	private ClassificationSchema fClassificationSchema;
	private CategorySchemaSO fCategorySchemaSO;
	private volatile RAMCategory[] fCategories;
	private Map fCategoriesByName;
	private Map fSubCategoriesById;
	private RAMAsset fAsset;
	private RAMSession fSession;
	private boolean fReadOnly = false;
	private RAMAction fAction;
	private boolean fDirty = false;

	private static final Logger logger = Logger.getLogger(RAMCategorySchema.class.getName());

	/**
	 * Constructor for adding or updating a schema
	 * @param session the session to use
	 * @param internalClassificationSchema the schema to contain
	 */
	RAMCategorySchema(RAMSession session, ClassificationSchema internalClassificationSchema)
	{
		fSession = session;
		fClassificationSchema = internalClassificationSchema;
		fAction = RAMAction.UPDATE;
	}

	/**
	 * Constructs a schema for an existing asset
	 * @param asset the asset to read
	 * @param internalClassificationInfo the declaring information 
	 */
	RAMCategorySchema(RAMAsset asset, ManifestAccessor.ClassificationInfo internalClassificationInfo)
	{
		this(asset, internalClassificationInfo, false);
	}

	/**
	 * Constructor for creation of a new schema
	 * @param session the session to use
	 * @param name the name of the new schema
	 */
	RAMCategorySchema(RAMSession session, String name)
	{
		fSession = session;
		fClassificationSchema = DefaultprofileFactory.eINSTANCE.createClassificationSchema();
		fClassificationSchema.setName(name);
		fAction = RAMAction.CREATE;
		fDirty = true;
	}

	/**
	 * Constructor for an existing schema
	 * @param asset the asset to read
	 * @param internalClassificationInfo the declaring information
	 * @param setSchema true if schema read only, false otherwise
	 */
	RAMCategorySchema(RAMAsset asset, ManifestAccessor.ClassificationInfo internalClassificationInfo,
			boolean setSchema)
	{
		fAsset = asset;
		fClassificationInfo = internalClassificationInfo;
		fClassificationSchema = internalClassificationInfo.getSchema();
		fReadOnly = setSchema;
		fAction = RAMAction.UPDATE;
	}

	/* (non-Javadoc)
	 * @See com.ibm.ram.client.RAMCategorySchema#getInternalClassificationInfo()
	 */
	ManifestAccessor.ClassificationInfo getInternalClassificationInfo()
	{
		return fClassificationInfo;
	}

	/* (non-Javadoc)
	 * @See com.ibm.ram.client.RAMCategorySchema#getInternalClassificationSchema()
	 */
	ClassificationSchema getInternalClassificationSchema()
	{
		return fClassificationSchema;
	}

	/**
	 * Set the classification schema for internal use
	 * @param schema the internal schema
	 */
	void setInternalClassificationSchema(ClassificationSchema schema)
	{
		// Every cache was built from the old backing schema, so all of them are dropped and will
		// be rebuilt lazily.
		fClassificationSchema = schema;
		this.clear();
	}

	/* (non-Javadoc)
	* @See com.ibm.ram.client.RAMCategorySchema#getSession()
	*/
	RAMSession getSession()
	{
		return fSession;
	}

	/**
	 * Gets the asset associated with this schema 
	 * @return an associated asset or null
	 */
	RAMAsset getAsset()
	{
		return fAsset;
	}

	/* (non-Javadoc)
	 * @See com.ibm.ram.common.data.CategorySchema#getCategories()
	 */
	@Override
	public Category[] getCategories()
	{
		if (fCategories == null)
			initCategoryCache();
		return fCategories;
	}

	/**
	 * Called internally when the schema is committed
	 * @throws RAMRuntimeException if an error occures
	 */
	void categorySchemaCommited() throws RAMRuntimeException
	{
		fAction = RAMAction.UPDATE;
		setDirty(false);
	}

	/* (non-Javadoc)
	* @See com.ibm.ram.client.RAMCategorySchema#clear()
	*/
	public void clear()
	{
		fCategories = null;
		fSubCategoriesById = null;
		fCategoriesByName = null;
		fCategorySchemaSO = null;
	}

	/* (non-Javadoc)
	 * @See com.ibm.ram.common.data.CategorySchema#getCategory(java.lang.String)
	 */
	public Category getCategory(String name)
	{
		if (fCategoriesByName == null)
			initCategoryCache();

		return (RAMCategory) fCategoriesByName.get(name);
	}

	private static String SUB_CAT_BY_ID_MUTEX = "SUB_CAT_BY_ID";

	/* (non-Javadoc)
	 * @See com.ibm.ram.common.data.CategorySchema#getSubCategoryById(java.lang.String)
	 */
	public RAMSubCategory getSubCategoryById(String id)
	{
		if (fSubCategoriesById == null)
		{
			// The lock is a static string, so it is shared by every schema instance. The map is
			// built in a local and published only once it is complete, so a second reader never
			// sees a half-filled map.
			synchronized (SUB_CAT_BY_ID_MUTEX)
			{
				if (fSubCategoriesById == null)
				{
					HashMap<String, RAMSubCategory> tmpMap = new HashMap<String, RAMSubCategory>();
					RAMCategory[] categories = (RAMCategory[]) getCategories();
					for (int i = 0; i < categories.length; ++i)
					{
						RAMSubCategory[] children = (RAMSubCategory[]) categories[i].getSubCategories();
						initSubCategoryByIdMap(children, tmpMap);
					}
					fSubCategoriesById = tmpMap;
				}
			}
		}

		return (RAMSubCategory) fSubCategoriesById.get(id);
	}

	/**
	 * Walks the subcategory tree depth first so nested levels can be looked up by id. A repeated
	 * id keeps the last node visited, and a null array ends that branch.
	 */
	private void initSubCategoryByIdMap(RAMSubCategory[] subCategories,
			HashMap<String, RAMSubCategory> tmpMap)
	{
		if (subCategories != null)
		{
			for (int i = 0; i < subCategories.length; ++i)
			{
				tmpMap.put(subCategories[i].getId(), subCategories[i]);
				RAMSubCategory[] children = (RAMSubCategory[]) subCategories[i].getSubCategories();
				initSubCategoryByIdMap(children, tmpMap);
			}
		}
	}

	/**
	 * ONLY meant for internal use
	 * 
	 * @param catgeory
	 *            the new category
	 */
	void addCategory(RAMCategory catgeory)
	{

		//	create new array with size old size + 1
		RAMCategory[] curCats = (RAMCategory[]) getCategories();
		RAMCategory[] newCats = new RAMCategory[curCats.length + 1];
		System.arraycopy(curCats, 0, newCats, 0, curCats.length);
		newCats[curCats.length] = catgeory;
		// The name map must already exist here. getCategories fills fCategories and the name map
		// together on first use, so the call above guarantees it. After clear, both are rebuilt.
		fCategoriesByName.put(catgeory.getName(), catgeory);
		fCategories = newCats;
	}

	/**
	 * ONLY meant for internal use. Removes the category from the local
	 * caches and from the backing schema. If the category does not exist
	 * in the set no action is taken
	 * 
	 * @param catgeory
	 *            the category to remove
	 */
	void removeCategory(RAMCategory catgeory)
	{

		if (fCategoriesByName == null)
			initCategoryCache();

		if (fCategoriesByName.containsKey(catgeory.getName()))
		{
			RAMCategory[] curCats = (RAMCategory[]) getCategories();

			// all we have to do is build the array again minus the removed
			// category
			RAMCategory[] newCats = new RAMCategory[curCats.length - 1];
			boolean found = false;
			for (int i = 0; i < curCats.length; i++)
			{
				if (!found && catgeory.getName().equals(curCats[i].getName()))
					found = true;
				else
				{
					// Runs only after a name mismatch before the match, so i is never 0 here. Once
					// the match is found, each later entry moves one slot down. The i >=
					// newCats.length test covers the last slot, which has no index in the shorter
					// array. Example: removing "B" from [A,B,C] copies A to 0, skips B and puts C
					// at 1.
					if (found || catgeory.getName().equals(curCats[i].getName()) || i >= newCats.length)
					{
						// shift the remaining categories one slot down
						newCats[i - 1] = curCats[i];
					}
					else
						newCats[i] = curCats[i];
				}
			}

			if (!found)
				throw new RAMRuntimeException("Sub Category " + catgeory.getName()
						+ " was never found to delete");
			// remove the category
			fCategoriesByName.remove(catgeory.getName());
			//remove the backing descriptor
			if (fClassificationSchema != null)
				if (catgeory.getInternalNodeDescriptor() != null)
					fClassificationSchema.getDescriptor().remove(catgeory.getInternalNodeDescriptor());

			// recache the array
			fCategories = newCats;
			// set to dirty
			this.setDirty(true);
		}
	}

	/**
	 * Fills the array and the name map together. A read-only schema shows no categories even when
	 * its backing schema has descriptors. On a duplicate name, the map keeps the last one while
	 * the array keeps both.
	 */
	private void initCategoryCache() throws RAMRuntimeException
	{
		fCategoriesByName = new HashMap();

		if (fReadOnly)
			fCategories = new RAMCategory[0];
		else
		{
			List internalDescriptors = (List) ((ClassificationSchema) getInternalClassificationSchema())
					.getDescriptor();

			if (internalDescriptors != null)
			{
				fCategories = new RAMCategory[internalDescriptors.size()];

				for (int i = 0; i < internalDescriptors.size(); i++)
				{
					fCategories[i] = new RAMCategory(this, (Descriptor) internalDescriptors.get(i),
							fReadOnly);
					fCategoriesByName.put(fCategories[i].getName(), fCategories[i]);
				}
			}
			else
				fCategories = new RAMCategory[0];
		}
	}

	/* (non-Javadoc)
	 * @See com.ibm.ram.common.data.CategorySchema#getName()
	 */
	@Override
	public String getName()
	{
		return fClassificationSchema.getName();
	}

	/* (non-Javadoc)
	 * @See com.ibm.ram.common.data.CategorySchema#setName(java.lang.String)
	 */
	public void setName(String name)
	{
		fClassificationSchema.setName(name);
		this.setDirty(true);
	}

	/* (non-Javadoc)
	 * @See com.ibm.ram.common.data.CategorySchema#getDescription()
	 */
	public String getDescription()
	{
		Description description = (Description) fClassificationSchema.getDescription();
		if (description == null)
		{
			description = DefaultprofileFactory.eINSTANCE.createDescription();
			fClassificationSchema.setDescription(description);
		}
		return description.getValue();
	}

	/* (non-Javadoc)
	 * @See com.ibm.ram.common.data.CategorySchema#setDescription(java.lang.String)
	 */
	public void setDescription(String desciption)
	{
		// Calling getDescription first creates an empty Description when none exists, so the
		// comparison below always has a backing object to check against.
		String curDescription = this.getDescription();

		// Null clears the description only when the current value is not null. Passing an equal
		// value leaves the dirty flag untouched.
		if (desciption == null && curDescription != null)
		{
			fClassificationSchema.setDescription(null);
			this.setDirty(true);
		}
		else
			//only set if changed
			if (desciption != null && !desciption.equals(curDescription))
			{
				Description description = (Description) fClassificationSchema.getDescription();
				if (description == null)
				{
					description = (DefaultprofileFactory.eINSTANCE.createDescription());
					fClassificationSchema.setDescription(description);
				}
				description.setValue(desciption);
				this.setDirty(true);
			}
	}

	/* (non-Javadoc)
	* @See com.ibm.ram.common.data.CategorySchema#setURI(java.lang.String)
	*/
	@Override
	public void setURI(String uri)
	{
		throw new RAMRuntimeException(ClientMessages.getString("RAMCategorySchema.CANNOT_SET_URI"), //$NON-NLS-1$
				true);
	}

	/* (non-Javadoc)
	 * @See com.ibm.ram.common.data.CategorySchema#getURI()
	 */
	@Override
	public String getURI()
	{

		// The URI is filled once from the EMF resource the schema belongs to. A schema that is not
		// attached to any resource keeps returning null.
		if (super.getURI() == null)
		{

			// attempt to fill URI
			if (fClassificationSchema != null && fClassificationSchema.eResource() != null
					&& fClassificationSchema.eResource().getURI() != null)
				super.setURI(fClassificationSchema.eResource().getURI().toString());
		}
		return super.getURI();
	}

	/**
	 * Marks the object as resident or not resident in a session
	 * @param dirtyFlag resident or not resident
	 */
	void setDirty(boolean dirtyFlag)
	{

		fDirty = dirtyFlag;

		if (dirtyFlag)
			this.getSession().cache(this);
		else
			this.getSession().uncache(this);
	}

	/* (non-Javadoc)
	* @See com.ibm.ram.common.data.CategorySchema#isDirty()
	*/
	public boolean isDirty()
	{
		return fDirty;
	}

	/**
	 * Gets the serialized configuration
	 * @return the serialized configuration
	 */
	String getConfiguration()
	{
		String ret = null;

		if (fClassificationSchema != null)
		{
			//Serialize the back end schema object
			Resource res = getResource();
			try
			{
				ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
				res.save(bos, Collections.EMPTY_MAP);
				// The save is decoded as UTF-8 so the text matches what setConfiguration reads
				// back in.
				ret = bos.toString("UTF-8");
			}
			catch (IOException e)
			{
				throw new RAMRuntimeException(ClientMessages.getString("RAMCategorySchema.1"), e); //$NON-NLS-1$
			}
		}
		return ret;
	}

	/* (non-Javadoc)
	 * @See com.ibm.ram.client.RAMCategorySchema#getResource()
	 */
	Resource getResource()
	{
		Resource ret = null;
		ClassificationSchema cs = fClassificationSchema;
		// A schema that has no resource yet is added to a new resource in the session's resource
		// set. From then on, eResource and getURI report that resource.
		if (cs != null && cs.eResource() != null)
		{
			ret = cs.eResource();
		}
		else
			if (cs != null)
			{
				ResourceSet rset = this.getSession().getResourceSet();
				ret = rset.createResource(URI.createURI("ram:/serialize.xmi"));
				ret.getContents().add(cs);
			}
		return ret;
	}

	/**
	 * Sets or re-sets the configuration
	 * @param config the serialized configuration
	 */
	void setConfiguration(String config)
	{

		try
		{
			ResourceSet rset = this.getSession().getResourceSet();

			// deserialize XML into a new resource
			Resource resource = (Resource) rset.createResource(URI.createURI("ram:/deserialize.xmi"));
			// This only loads into a new resource in the session set. Neither this schema nor its
			// caches are changed here.
			resource.load(new ByteArrayInputStream(config.getBytes("UTF-8")), Collections.EMPTY_MAP);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RAMRuntimeException(ClientMessages.getString("RAMCategorySchema.3"), e); //$NON-NLS-1$
		}
		catch (IOException e)
		{
			throw new RAMRuntimeException(ClientMessages.getString("RAMCategorySchema.4"), e); //$NON-NLS-1$
		}

	}

	/* (non-Javadoc)
	 * @See com.ibm.ram.common.data.CategorySchema#getSessionKey()
	 */
	String getSessionKey()
	{
		String ret;
		if (this.getURI() != null)
			ret = CATEGORY_SCHEMA_HASH_KEY + this.getURI();
		else
			ret = CATEGORY_SCHEMA_HASH_KEY + this.getName();

		return ret;
	}

	/* (non-Javadoc)
	* @See com.ibm.ram.common.data.CategorySchema#toString()
	*/
	@Override
	public String toString()
	{
		if (this.getURI() != null)
			return this.getName() + "[" + this.getURI() + "]";
		else
			return this.getName();
	}

	/* (non-Javadoc)
	* @See com.ibm.ram.client.RAMCategorySchema#setCategories(com.ibm.ram.common.data.Category[])
	*/
	public void setCategories(Category[] categories)
	{
		throw new RAMRuntimeException(ClientMessages.getString("RAMCategorySchema.7"), true);
	}

	/**
	 * Creates a new category and returns it
	 * @param name the name of the category
	 * @return the new category
	 */
	public RAMCategory createCategory(String name)
	{
		if (fReadOnly)
			throw new RAMRuntimeException(ClientMessages.getString("RAMCategorySchema.8"), true);
		RAMCategory ret;

		if (fCategoriesByName == null)
			this.initCategoryCache();

		ret = new RAMCategory(this, name);
		fCategoriesByName.put(name, ret);
		// reset cached categories
		RAMCategory[] catgeories = (RAMCategory[]) fCategoriesByName.values().toArray(
				new RAMCategory[fCategoriesByName.size()]);
		fCategories = catgeories;
		this.getSession().cache(this);
		this.setDirty(true);

		return ret;
	}

	/* (non-Javadoc)
	 * @See com.ibm.ram.common.data.CategorySchema#getAction()
	 */
	public RAMAction getAction()
	{
		return fAction;
	}

	/* (non-Javadoc)
	 * @See com.ibm.ram.common.data.CategorySchema#setAction(com.ibm.ram.client.RAMAction)
	 */
	public void setAction(RAMAction action)
	{
		// Only CREATE, UPDATE and DELETE are accepted. DELETE also marks the schema dirty so the
		// session picks it up.
		if (!(action == RAMAction.CREATE || action == RAMAction.UPDATE || action == RAMAction.DELETE))
		{
			String message = MessageFormat.format(ClientMessages.getString("ACTION_NOT_ACCEPTABLE"),
					new Object[]{action.getName(), this.getClass().getName()});

			throw new RAMRuntimeException(message, true);
		}

		fAction = action;

		if (action == RAMAction.DELETE)
			this.setDirty(true);

	}

	public boolean isRestricted()
	{
		// A new constants object is made for each comparison. Only the sharing type decides the
		// result.
		if (new CommonConstants().getSHARING_TYPE_RESTRICTED() == this
				.getCategorySchemaSO().getSharingType())
			return true;
		else
			return false;
	}

	/**
	 * Controls weather this category is restricted to one or more communities
	 * 
	 * @param restricted
	 */
	public void setRestricted(boolean restricted)
	{
		// The first switch from global to restricted seeds the community list with the groups this
		// user administers. If that lookup fails, the list becomes empty instead of the call
		// failing.
		if (restricted
				&& this.getCategorySchemaSO().getSharingType() == new CommonConstants()
				.getSHARING_TYPE_GLOBAL())
		{
			try
			{

				CommunityInformation[] adminCommunities;
				adminCommunities = this.getSession().getRAMClient().getRAM1Webservice()
						.getAdminGroups();
				int[] communityIds = new int[adminCommunities.length];
				for (int i = 0; i < adminCommunities.length; i++)
				{
					communityIds[i] = adminCommunities[i].getId();
				}
				this.getCategorySchemaSO().setCommunityIDs(communityIds);
			}
			catch (Exception e)
			{
				logger.warn("Failed to load communities user administrates", e);
				this.getCategorySchemaSO().setCommunityIDs(new int[0]);
			}
		}

		int type = restricted ? new CommonConstants().getSHARING_TYPE_RESTRICTED()
				: new CommonConstants().getSHARING_TYPE_GLOBAL();
		this.getCategorySchemaSO().setSharingType(type);
		this.setDirty(true);

	}

	/**
	 * Get a list of restricted communities
	 */
	public RAMCommunity[] getRestrictedCommunities() throws RAMRuntimeException
	{
		RAMCommunity[] ret = null;
		try
		{
			if (!this.isRestricted())
				ret = this.getSession().getAllCommunities();
			else
			{
				CategorySchemaSO schemaSO = this.getCategorySchemaSO();
				List<RAMCommunity> communities = new ArrayList<RAMCommunity>();

				// Ids with no matching community are logged and left out, so the result may be
				// shorter than the id list.
				for (int i = 0; i < schemaSO.getCommunityIDs().length; i++)
				{
					RAMCommunity com1 = getSession().getCommunity(schemaSO.getCommunityIDs()[i]);
					if (com1 == null)
					{
						logger.warn("Failed to find community for id "
								+ schemaSO.getCommunityIDs()[i]);
						// missing communities are skipped so the array never holds null
					}
					else
					{
						communities.add(com1);
					}
				}
				ret = communities.toArray(new RAMCommunity[communities.size()]);
			}
		}
		catch (RAMRuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
		return ret;
	}

	public void setRestrictedCommunities(CommunityInformation[] communities)
	{
		// A null or empty array turns the restriction off and clears the stored ids.
		if (communities == null || communities.length == 0)
		{
			this.setRestricted(false);
			this.getCategorySchemaSO().setCommunityIDs(new int[0]);

		}
		else
		{
			int[] ids = new int[communities.length];
			for (int i = 0; i < communities.length; i++)
			{
				if (communities[i] == null)
					throw new RAMRuntimeException("Invlaid input communities[" + i + "] was null");
				ids[i] = communities[i].getId();
			}
			this.getCategorySchemaSO().setSharingType(
					new CommonConstants().getSHARING_TYPE_RESTRICTED());
			this.getCategorySchemaSO().setCommunityIDs(ids);
		}
		this.setDirty(true);
	}

	private CategorySchemaSO getCategorySchemaSO()
	{
		if (fCategorySchemaSO == null)
		{
			CategorySchemaSO[] so = null;
			// A schema that is still being created has nothing stored on the server yet, so it
			// gets a new default object without any remote call. A failed lookup or an empty
			// result also falls back to a new default object.
			if (this.getAction() != RAMAction.CREATE)
			{
				try
				{
					so = this.getSession().getRAMClient().getRAM1Webservice().getCategorySchemas(
							new String[]
							{this.getURI()}, true);
				}
				catch (Exception e)
				{
					logger.warn("Category Schema was not found on server " + this.getURI(), e);
				}
			}
			if (so == null || so.length < 1)
				fCategorySchemaSO = new CategorySchemaSO();
			else
				fCategorySchemaSO = so[0];
		}

		return fCategorySchemaSO;
	}
}
