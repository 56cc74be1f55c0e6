package com.ibm.ram.client;

import com.ibm.ram.common.data.AssetRating;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.AssetType;
import com.ibm.ram.common.data.Category;
import com.ibm.ram.common.data.CategorySchema;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.SearchFilter;
import com.ibm.ram.common.data.SearchFilterItem;
import com.ibm.ram.common.data.SearchResult;
import com.ibm.ram.common.data.State;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.common.data.exception.InvalidQueryException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.access.ws.Constants;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.common.data.FacetSelectionSO;
import com.ibm.ram.internal.common.data.SearchNode;
import com.ibm.ram.internal.common.util.FacetConverter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * This class provides methods to:
 * <ul>
 * <li>Build asset search queries</li>
 * <li>Retrieve the search filters offered by the repository</li>
 * <li>Add search filters to a query</li>
 * </ul>
 * <br>
 * Note: This class is not thread-safe.
 * 
 * 
 */
public class RAMAssetQueryBuilder extends RAMQueryBuilder {

	/**
	 * Creates a query builder that can execute in the provided session.
	 * 
	 * @param session
	 *            The session the query executes within
	 * @param constants
	 *            The source of the query and sort field names
	 */
	RAMAssetQueryBuilder(RAMSession session, Constants constants) {
		super(session);
		QUERY_FIELD_GUID = constants.getQUERY_GUID();
		QUERY_FIELD_DATE = constants.getQUERY_DATE();
		QUERY_FIELD_DBID = constants.getQUERY_DBID();
		QUERY_FIELD_DESCRIPTION = constants.getQUERY_DESCRIPTION();
		QUERY_FIELD_NAME = constants.getQUERY_NAME();
		QUERY_FIELD_OWNER = constants.getQUERY_OWNER();
		QUERY_FIELD_RATING = constants.getQUERY_RATING();
		QUERY_FIELD_STATE = constants.getQUERY_STATE();
		QUERY_FIELD_VERSION = constants.getQUERY_VERSION();
		QUERY_ATTRIBUTE_NAME = constants.getQUERY_ATTRIBUTE_NAME();
		QUERY_ATTRIBUTE_VALUE = constants.getQUERY_ATTRIBUTE_VALUE();
		// Unlike the other names this one is fixed rather than taken from the constants source.
		QUERY_FIELD_ATTRIBUTE = "attribute";
		SORT_BY_FIELD_COMMUNITY_NAME = constants.getSORT_GROUP();
		SORT_BY_FIELD_LAST_MODIFIED = constants.getSORT_LAST_MODIFIED();
		SORT_BY_FIELD_NAME = constants.getSORT_NAME();
		SORT_BY_FIELD_GUID = constants.getSORT_ID();
		SORT_BY_FIELD_RATING = constants.getSORT_RATING();
		SORT_BY_FIELD_RELEVANCE = constants.getSORT_RELEVANCE();
		SORT_BY_FIELD_STATE = constants.getSORT_STATE();
		SORT_BY_FIELD_VERSION = constants.getSORT_VERSION();

	}
    /* (non-Javadoc)
     * @see com.ibm.ram.client.RAMQueryBuilder#RAMQueryBuilder(com.ibm.ram.client.RAMSession)
     */
    public RAMAssetQueryBuilder(RAMSession session) {
        this(session, session.getConstants());
    }
    /**
     * The two field lists are parallel: entry i of fFieldNames pairs with entry i of fFieldValues,
     * so every add and clear must touch both.
     */
    private List fFieldNames = new ArrayList();
    private List fFieldValues = new ArrayList();
    /**
     * Starts as null, so the first call of getAllSearchFilters or getSearchFilter fetches the
     * filters from the server; clearSearchFilters sets it back to null.
     */
    private Map fSearchFacetsByName;
    private List fSelectedFilterItems = new ArrayList();
    /**
     * Cached query text; null means it must be rebuilt. Every mutator calls invalidateQuery so the
     * cache never outlives a change to the fields.
     */
    private String fSearchString;
	public String QUERY_FIELD_GUID;
	public String QUERY_FIELD_DATE;
	public String QUERY_FIELD_DBID;
	public String QUERY_FIELD_DESCRIPTION;
	public String QUERY_FIELD_NAME;
	public String QUERY_FIELD_OWNER;
	public String QUERY_FIELD_RATING;
	public String QUERY_FIELD_STATE;
	public String QUERY_FIELD_VERSION;
	public String QUERY_ATTRIBUTE_NAME;
	public String QUERY_ATTRIBUTE_VALUE;
	public String QUERY_FIELD_ATTRIBUTE;
	
	public String SORT_BY_FIELD_COMMUNITY_NAME;
	public String SORT_BY_FIELD_LAST_MODIFIED;
	public String SORT_BY_FIELD_NAME;
	public String SORT_BY_FIELD_GUID;
	public String SORT_BY_FIELD_RATING;
	public String SORT_BY_FIELD_RELEVANCE;
	public String SORT_BY_FIELD_STATE;
	public String SORT_BY_FIELD_VERSION;

    /**
     * This method adds a query text field to an existing query.
     * @see RAMQueryBuilder#QUERY_FIELD_TEXT
     * 
     * @param queryText The text field to search for in the repository.
     */
    public void addQueryTextField(String queryText) {
        invalidateQuery();
        fFieldNames.add(QUERY_FIELD_TEXT);
        fFieldValues.add(queryText);
    }
    
    /**
     * This method adds a search field and value to an existing query. The queryField
     * is, for example, one of :
     * <ul>
     * <li>{@link #QUERY_FIELD_NAME}</li>
     * <li>{@link #QUERY_FIELD_TEXT}</li>
     * <li>{@link #QUERY_FIELD_DESCRIPTION}</li>
     * <li>{@link #QUERY_FIELD_RATING}</li>
     * </ul>
     * 
     * @param queryField name of field to add to the query
     * @param value the value of the field to be added to the query. 
     * See {@link #QUERY_FIELD_TEXT} 
     */
    public void addQueryField(String queryField, String value) {
        invalidateQuery();
        fFieldNames.add(queryField);
        fFieldValues.add(value);
    } 
    
  
     
    /**
     * Removes all query fields from the search
     */
    public void clearQueryFields() {
        fFieldNames.clear();
        fFieldValues.clear();
        invalidateQuery();
    }
    
    /**
     * Removes all search filters from the search.
     */
    public void clearSearchFilters() {
        fSearchFacetsByName = null;
        fSelectedFilterItems.clear();
        invalidateQuery();
    }
    
    /* (non-Javadoc)
     * @see com.ibm.ram.client.RAMQueryBuilder#getQueryString()
     */
    public String getQueryString() {
        if (fSearchString == null) {
            if (fFieldNames == null || fFieldValues == null) {
                fSearchString = "";
            } else {
                List textSearches = new ArrayList();
                List searchFilters = new ArrayList();
                // create query string
                StringBuffer buffer = new StringBuffer();
                // With two or more fields each one is wrapped in parentheses so the joining
                // operator cannot bind into a field's own text; a single field is left bare.
                // Example: name "a" and text "b c" under match-all give "(name:(a)) && (b c)".
                boolean moreThanOneField = fFieldNames.size() > 1;
                for (int i = 0; i < fFieldNames.size(); i++) {
                    String newField = createQueryField(fFieldNames.get(i), fFieldValues.get(i));
                    if (i > 0) {
                        if (isMatchAnyQueryField()) {
                            buffer.append(" || ");
                        } else {
                            buffer.append(" && ");
                        }
                    }
                    if (moreThanOneField) {
                        buffer.append("(");
                    }
                    buffer.append(newField);
                    if (moreThanOneField) {
                        buffer.append(")");
                    }
                }
                String searchString = buffer.toString();
                // An empty field list adds no text search, leaving the node with filters only.
                if (!("".equals(searchString))) {
                    textSearches.add(searchString);
                }
                SearchFilterItem[] filters = getSelectedFilters();
                for (int i = 0; i < filters.length; i++) {
                    // The cast requires every selected item to be a RAMSearchFilterItem; another
                    // SearchFilterItem subclass added through the protected addSearchFilter would
                    // throw ClassCastException here.
                    FacetSelectionSO facet = new FacetSelectionSO(((RAMSearchFilterItem) filters[i]).getFilterName(), filters[i]
                            .getItemName());
                    searchFilters.add(facet);
                }
                // The same filter list is passed for both filter arguments of the node.
                SearchNode node = new SearchNode(textSearches, searchFilters, searchFilters, false, false, false);
                fSearchString = node.toString();
            }
        }
        return fSearchString;
    }
    
    /**
     * Return array of selected search filters
     * @return array of selected search filters
     */
    public SearchFilterItem[] getSelectedFilters() {
        return (SearchFilterItem[]) fSelectedFilterItems.toArray(new SearchFilterItem[fSelectedFilterItems.size()]);
    }
    
    /**
     * Create the queryField from the query parameters as follows:
     * <ul>
     * <li>If the fieldName is the text field then the saved text is the queryField</li>
     * <li>Else the queryField is <fieldName>:(<feildValue>) 
     * Example: If the fieldName is 'name' and the feildValue is 'Best author search' 
     * then the returned queryField is "name:(Best author search)"</li>
     * </ul>
     * @param fieldName name of query field
     * @param feildValue value of query field
     * @return text for a particular query field
     */
    private String createQueryField(Object fieldName, Object feildValue) {
        StringBuffer newField = new StringBuffer();
        // special handling for text field
        if (QUERY_FIELD_TEXT.equals(fieldName)) {
            newField.append(feildValue);
        } else {
            newField.append(fieldName).append(":(").append(feildValue).append(")");
        }
        return newField.toString();
    }
    
    /* (non-Javadoc)
	 * @see com.ibm.ram.client.RAMQueryBuilder#createQueryFieldText(java.lang.String, java.lang.String)
	 */
	public String createQueryFieldText(String queryField, String value) {
		return createQueryField(queryField, value);
	}

    /**
     * Retrieves all of the search filters that can apply to this data type in
     * the specified session. The search filters in this query are bound to the
     * session in which they were retrieved
     * 
     * @return An array of faceted search fields
     * @throws RAMRuntimeException  if an error occurred contacting the search server
     */
    public RAMSearchFilter[] getAllSearchFilters() throws RAMRuntimeException {

        if (fSearchFacetsByName == null) {
            try {
                RAMSearchFilter[] ret;
                SearchFilter[] facets = fetchSearchFiltersFromTheServer();
                // The map is only assigned after the fetch succeeds, so a failed fetch leaves it
                // null and the next call retries.
                fSearchFacetsByName = new HashMap();
               
                ret = new RAMSearchFilter[facets.length];
                for (int i = 0; i < facets.length; i++) {
                    ret[i] = new RAMSearchFilter(facets[i]);
                    fSearchFacetsByName.put(ret[i].getName(), ret[i]);
                }
                return ret;
            } catch (Exception e) {
                throw new RAMRuntimeException(e.getLocalizedMessage(), e);
            }
        }
        
        Collection values = fSearchFacetsByName.values();
        RAMSearchFilter[] ret = new RAMSearchFilter[values.size()];
        ret = (RAMSearchFilter[]) values.toArray(ret);
        return ret;
    }

    /**
     * Fetch the search filters from the server
     * @return array of search filters
     * @throws RemoteException
     * @throws InvalidQueryException
     * @throws RAMException
     * @throws RAMServiceException
     */
    private SearchFilter[] fetchSearchFiltersFromTheServer() throws RemoteException, InvalidQueryException, RAMException, RAMServiceException {
        // Empty query with zero counts, used only to read the facets the server offers in the
        // session's language.
        SearchResult results = getSession().getRAMClient().getRAM1Webservice().search(null, null, false, null, 0, 0, 0, false,
        		getSession().getLocale().getLanguage());
        SearchFilter[] facets = results.getFacets();
        return facets;
    }
    
    /**
     * Returns a search filter with the specified name for the data type in the
     * session that is passed in to this data type. The search field in this
     * query is bound to the session in which it was retrieved.
     * 
     * @param filterName
     *            The name of the search filter for which to search.
     * @return The search filter or <code>null</code> if not found.
     * @throws RAMRuntimeException  if an error occurred contacting the search server
     */
    public RAMSearchFilter getSearchFilter(String filterName) throws RAMRuntimeException {
        if (fSearchFacetsByName == null) {
            try {
                SearchFilter[] facets;
                facets = fetchSearchFiltersFromTheServer();
                fSearchFacetsByName = new HashMap();
                for (int i = 0; i < facets.length; i++) {
                    RAMSearchFilter filter = new RAMSearchFilter(facets[i]);
                    fSearchFacetsByName.put(filter.getName(), filter);
                }
            } catch (Exception e) {
                throw new RAMRuntimeException(e.getLocalizedMessage(), e);
            }
        }
        return (RAMSearchFilter) fSearchFacetsByName.get(filterName);
    }

    /**
     * Adds an already selected filter item into the query object
     * 
     * @param searchFilterItem filter item to add.
     */
    protected void addSearchFilter(SearchFilterItem searchFilterItem) {
        // Relies on the item's equals, so adding the same filter name and item twice has no
        // effect.
        if (fSelectedFilterItems.contains(searchFilterItem)) {
            return; // return if this filter item previously added
        }
        invalidateQuery();
        fSelectedFilterItems.add(searchFilterItem);
    }

    /**
     * Add a search filter to the query to narrow the search.
     * 
     * @param filterName name of filter to add
     * @param filterItem item to be added to filter
     */
    public void addSearchFilter(String filterName, String filterItem) {
        // The item value is normalised before it is stored, so duplicates are detected on the
        // converted value.
        filterItem = FacetConverter.convertFacetValue(filterItem);
        addSearchFilter(new RAMSearchFilterItem(filterName, filterItem));
    }

    /**
     * Add a SearchFilter to this query to narrow the search.
     * 
     * @param categorySchema - categories to restrict the search to
     */
    public void addSearchFilter(CategorySchema categorySchema) {
        addSearchFilter("Classification", categorySchema.getName()); //$NON-NLS-1$
    }

    /**
     * Add a SearchFilter to this query to narrow the search. Every segment of the
     * categorization path is added.
     * 
     * @param category the category of the subcategory
     * @param categorization - categories to restrict the search to
     */
    public void addSearchFilter(Category category, String categorization) {
        String categoryFacetName = FacetConverter.convertFacetName(category.getName());
        addSearchFilter(((RAMCategory)category).getSchema());
        // An escaped "\/" is swapped for a marker before splitting so it is kept inside one
        // segment. Example: "a\/b/c" gives the segments "a/b" and "c".
        if (categorization.contains("\\/")) { //$NON-NLS-1$
            categorization = categorization.replaceAll("\\\\/", "*RAM INTERNAL FORWARD SLASH MARKER*"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        // StringTokenizer skips empty tokens, so leading, trailing or doubled slashes add no empty
        // filters.
        StringTokenizer pathToker = new StringTokenizer(categorization, "/"); //$NON-NLS-1$
        
        while (pathToker.hasMoreTokens()) {
            String singleCategorization = pathToker.nextToken();
            // Turns an escaped "\\" back into a single backslash after splitting.
            if (singleCategorization.contains("\\\\")) { //$NON-NLS-1$
                singleCategorization = singleCategorization.replace("\\\\", "\\"); //$NON-NLS-1$ //$NON-NLS-2$
               
            }
            if (singleCategorization.contains("*RAM INTERNAL FORWARD SLASH MARKER*")) { //$NON-NLS-1$
                singleCategorization = singleCategorization.replace("*RAM INTERNAL FORWARD SLASH MARKER*", "/"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            addSearchFilter(categoryFacetName, singleCategorization);
        }
    }
    
    
    /**
     * Add a SearchFilter to this query to narrow the search.
     * 
     * @param state - state to restrict the search to
     */
    public void addSearchFilter(State state) {
        addSearchFilter("fState", state.getName()); //$NON-NLS-1$
    }
    
    
    /**
     * Add a SearchFilter to this query to narrow the search.
     * 
     * @param assetType - asset type to restrict the search to
     */
    public void addSearchFilter(AssetType assetType) {
        addSearchFilter("fType", assetType.getName()); //$NON-NLS-1$
    }
    
    /**
     * Add a SearchFilter to this query to narrow the search.
     * 
     * @param community - community to restrict the search to
     */
    public void addSearchFilter(CommunityInformation community) {
        addSearchFilter("fGroup", community.getName()); //$NON-NLS-1$
    }
    
    /**
     * Add a SearchFilter to this query to narrow the search.
     * 
     * @param tag - tag to restrict the search to
     */
    public void addSearchFilter(AssetTag tag) {
        addSearchFilter("fTag", tag.getTag()); //$NON-NLS-1$
    }
    
    /**
     * Add a SearchFilter to this query to narrow the search.
     * 
     * @param rating - rating to restrict the search to
     */
    public void addSearchFilter(AssetRating rating) {
        addSearchFilter("fRate", String.valueOf(rating.getRating())); //$NON-NLS-1$
    }

    /**
     * Add a SearchFilter to this query to narrow the search.
     * 
     * @param subcategory - subcategory to restrict the search to
     */
    public void addSearchFilter(SubCategory subcategory) {
        addSearchFilter(((RAMSubCategory)subcategory).getCategory(), subcategory.getCategorization());
    }

    
    protected void invalidateQuery() {
        this.fSearchString = null;
    }
    
    /**
     * @return The search query
     */
    public String toString() {
        return getQueryString();
    }
}
