package com.ibm.ram.internal.client.batch;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetQueryBuilder;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.client.batch.BatchDataSource;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.SearchResult;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * Represents the source RAM for a {@link BatchDataSource}.
 * 
 * Acts as a container for {@link SourceRAMAsset}s and {@link SourceRAMQuery}s.
 * Query and asset addition/removal are provided as well as save/initialize
 * functionality.
 */
public class RAMDataSource extends BatchDataSource {

	/**
	 * Used neither in this class nor in its inner classes.
	 */
	protected static final String ASSET_DELIM = "#"; //$NON-NLS-1$

	protected static final String ASSETS_KEY = "ASSETS"; //$NON-NLS-1$

	protected static final String QUERIES_KEY = "QUERIES"; //$NON-NLS-1$

	public static final String ID = "com.ibm.ram.client.batch.RAMDataSource"; //$NON-NLS-1$

	protected SourceAssetsContainer fContainer;

	protected SourceQueryContainer fQueryConatiner;

	/** The session RAM data is sourced from. */
	protected RAMSession fSourceSession;

	private static final Logger logger = Logger
			.getLogger(RAMDataSource.class.getName());

	/**
	 * Null Constructor:
	 */
	public RAMDataSource() {
		// Both containers are created here, so they are never null; the session is taken from each
		// query or RAMAsset this source is handed.
		fContainer = new SourceAssetsContainer(this);
		fQueryConatiner = new SourceQueryContainer(this);
	}

	/**
	 * @return the session that data will be fetched from.
	 */
	public RAMSession getRAMSession() {
		return fSourceSession;
	}

	/**
	 * Add a search to the source RAM
	 * 
	 * @param search
	 *            to add.
	 */
	public void addSearchQuery(final RAMAssetQueryBuilder search) {
		fSourceSession = search.getSession();
		this.fQueryConatiner.addQuery(search);
	}

	/**
	 * Add assets to the Source RAM
	 * 
	 * @param assets
	 *            to add.
	 * @param monitor
	 */
	public void addAssets(final Asset[] assets, IProgressMonitor monitor) {
		// Each asset is one unit of 100 ticks, so the task total is the asset count times 100.
		monitor.beginTask(ClientMessages.getString("RAMDataSource.5"), assets.length * 100); //$NON-NLS-1$
		for (int i = 0; i < assets.length; i++) {
			if (assets[i] instanceof RAMAsset)
				fSourceSession = ((RAMAsset) assets[i]).getSession();
			this.fContainer.addAsset(assets[i]);
			monitor.worked(100);
		}

	}

	/**
	 * Removes the supplied asset from the source RAM.
	 * 
	 * @param asset
	 *            to remove.
	 */
	public void removeAsset(final Asset asset) {
		this.fContainer.removeAsset(asset);
	}

	/**
	 * Removes the supplied query from the source RAM.
	 * 
	 * @param query
	 */
	public void removeQuery(final RAMAssetQueryBuilder query) {
		this.fQueryConatiner.removeQuery(query);
	}

	/**
	 * Represents a Query to be run on a source ram.
	 * 
	 */
	public class SourceRAMQuery {
		/**
		 * The query to run on the source ram.
		 */
		private RAMAssetQueryBuilder fRAMAssetQuery;

		/**
		 * The container that this query is held in.
		 */
		private SourceQueryContainer fSourceQueryContainer;

		/**
		 * Constructor when only the SearchQuery and the container is known.
		 * 
		 * @param query
		 *            The SearchQuery to be set.
		 * @param container
		 *            The container that this query lives in.
		 */
		public SourceRAMQuery(final RAMAssetQueryBuilder query,
				final SourceQueryContainer container) {
			this.fRAMAssetQuery = query;
			this.fSourceQueryContainer = container;
		}

		/**
		 * @return Returns the SearchQuery.
		 */
		public RAMAssetQueryBuilder getRAMAssetQuery() {
			return this.fRAMAssetQuery;
		}

		/**
		 * Set the SearchQuery for this query.
		 * 
		 * @param assetQuery
		 *            The new SearchQuery.
		 */
		public void setRAMAssetQuery(final RAMAssetQueryBuilder assetQuery) {
			this.fRAMAssetQuery = assetQuery;
		}

		/**
		 * @return Returns the sourceQueryContainer that this query lives in.
		 */
		public SourceQueryContainer getSourceQueryContainer() {
			return this.fSourceQueryContainer;
		}

		/**
		 * Set the sourceQueryContainer that this query lives in.
		 * 
		 * @param sourceQueryContainer
		 *            The new sourceQueryContainer.
		 */
		public void setSourceQueryContainer(
				final SourceQueryContainer sourceQueryContainer) {
			this.fSourceQueryContainer = sourceQueryContainer;
		}

		/**
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		@Override
		public boolean equals(final Object o) {
			// Equality and the hash depend only on the wrapped query builder, which removeQuery
			// relies on to match entries.
			if (!(o instanceof SourceRAMQuery)) {
				return false;
			}
			return this.fRAMAssetQuery
					.equals(((SourceRAMQuery) o).getRAMAssetQuery());
		}

		/**
		 * @see java.lang.Object#hashCode()
		 */
		@Override
		public int hashCode() {
			return this.fRAMAssetQuery.hashCode();
		}

		/**
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			return this.fRAMAssetQuery.toString();
		}
	}

	/**
	 * Represents a container that stores {@link SourceRAMQuery} objects.
	 * Queries can be added to and removed from the container.
	 */
	public class SourceQueryContainer {
		/**
		 * Searches held in the container.
		 */
		private List fQueries;

		/**
		 * Parent Source RAM
		 */
		private RAMDataSource fRAMDataSource;

		private SourceRAMQuery[] fQueryCache;

		/**
		 * Construct a container with the supplied parent DataSource.
		 * 
		 * @param ramDataSource
		 */
		public SourceQueryContainer(final RAMDataSource ramDataSource) {
			this.fQueries = new ArrayList();
			this.fRAMDataSource = ramDataSource;
		}

		/**
		 * Adds the supplied SearchQuery to the list of queries that this
		 * {@link SourceQueryContainer} contains.
		 * 
		 * Also sets the supplied query's container to this.
		 * 
		 * @param query
		 *            the SearchQuery to be added.
		 */
		public void addQuery(final RAMAssetQueryBuilder query) {
			// Any change to the query list drops the cached array so the next getQueries call
			// rebuilds it.
			this.fQueryCache = null;
			this.fQueries.add(new SourceRAMQuery(query, this));
		}

		/**
		 * @return an array of the queries held in this container.
		 */
		public SourceRAMQuery[] getQueries() {
			// The array is built once and shared among callers until the next add or remove.
			if (this.fQueryCache == null) {
				this.fQueryCache = (SourceRAMQuery[]) this.fQueries
						.toArray(new SourceRAMQuery[this.fQueries.size()]);
			}
			return this.fQueryCache;
		}

		/**
		 * @return Returns the data source that this container lives in.
		 */
		public RAMDataSource getRAMDataSource() {
			return this.fRAMDataSource;
		}

		/**
		 * @param query
		 *            the SearchQuery to be removed.
		 */
		public void removeQuery(final RAMAssetQueryBuilder query) {
			this.fQueryCache = null;
			// A fresh wrapper finds the stored one because SourceRAMQuery equality compares only
			// the wrapped query builder, not the container; only the first equal entry is removed.
			this.fQueries.remove(new SourceRAMQuery(query, this));
		}

		/**
		 * Set the RAM Source that this query container lives in.
		 * 
		 * @param dataSource
		 *            The RAM Source
		 */
		public void setRAMDataSource(final RAMDataSource dataSource) {
			this.fRAMDataSource = dataSource;
		}
	}

	/**
	 * Source asset acts as a proxy to a {@link Asset} to store in the source
	 * RAM.
	 * 
	 */
	public class SourceRAMAsset {
		/**
		 * RAM Asset
		 */
		private Asset fRAMAsset;

		/**
		 * Container
		 */
		private SourceAssetsContainer fSourceContainer;

		/**
		 * Constructor
		 * 
		 * @param asset
		 * @param container
		 */
		public SourceRAMAsset(final Asset asset,
				final SourceAssetsContainer container) {
			this.fRAMAsset = asset;
			this.fSourceContainer = container;
		}

		/**
		 * @return the RAM Asset
		 */
		public Asset getRAMAsset() {
			return this.fRAMAsset;
		}

		/**
		 * @param asset
		 *            the RAM Asset to set.
		 */
		public void setRAMAsset(final Asset asset) {
			this.fRAMAsset = asset;
		}

		/**
		 * Get the container that this asset is stored in
		 * 
		 * @return the container
		 */
		public SourceAssetsContainer getContainer() {
			return this.fSourceContainer;
		}

		/**
		 * Set the container that this asset is stored in.
		 * 
		 * @param container
		 */
		public void setContainer(final SourceAssetsContainer container) {
			this.fSourceContainer = container;
		}

		/**
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			return this.fRAMAsset.toString();
		}
	}

	/**
	 * Container of {@link SourceRAMAsset}s keyed by asset GUID and version.
	 */
	public class SourceAssetsContainer {
		private RAMDataSource fRAMDataSource;

		private Map fAssets;

		/**
		 * @param dataSource
		 */
		public SourceAssetsContainer(final RAMDataSource dataSource) {
			this.fAssets = new HashMap();
			this.fRAMDataSource = dataSource;
		}

		/**
		 * @return the number of assets this container holds.
		 */
		public int getAssetCount() {
			return this.fAssets.size();
		}

		/**
		 * Add an asset to this container.
		 * 
		 * @param asset
		 *            to add
		 */
		public void addAsset(final Asset asset) {
			// The key joins GUID and version, so two versions of one asset are kept apart while
			// re-adding the same GUID and version replaces the earlier entry.
			final String id = asset.getGUID() + "[" + asset.getVersion() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
			this.fAssets.put(id, new SourceRAMAsset(asset, this));
		}

		/**
		 * Get an array of wrapped assets.
		 * 
		 * @return the wrapped assets.
		 */
		public SourceRAMAsset[] getAssets() {
			final Collection values = this.fAssets.values();
			return (SourceRAMAsset[]) values.toArray(new SourceRAMAsset[values
					.size()]);
		}

		/**
		 * Remove a source asset from this container
		 * 
		 * @param asset
		 *            to remove
		 */
		public void removeAsset(final Asset asset) {
			// Removal rebuilds the key used by addAsset, so an asset is found by GUID and version
			// rather than by object identity.
			final String id = asset.getGUID() + "[" + asset.getVersion() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
			this.fAssets.remove(id);
		}

		/**
		 * @return the data source that this container lives in.
		 */
		public RAMDataSource getRAMDataSource() {
			return this.fRAMDataSource;
		}

		/**
		 * @param dataSource
		 */
		public void setRAMDataSource(final RAMDataSource dataSource) {
			this.fRAMDataSource = dataSource;
		}

		/**
		 * @param assets
		 */
		public void setAssets(final Map assets) {
			this.fAssets = assets;
		}
	}

	/**
	 * Fetch source artifacts from query/artifact container.
	 * 
	 * @param monitor
	 * @return the fetched assets
	 */
	@Override
	public Asset[] fetchAssets(RAMStatusMonitor monitor) {
		SourceRAMQuery[] queries = fQueryConatiner.getQueries();
		SourceRAMAsset[] sourceAssets = fContainer.getAssets();

		List assets = new ArrayList();

		// One unit per individually added asset, one for the combined individual-asset query
		// (spent below even when no such query is built), and one per saved query; each unit is
		// 100 ticks. Example: 2 queries and 3 assets give (2 + 1 + 3) * 100 = 600.
		int totalWork = (queries.length + 1 + sourceAssets.length) * 100;
		monitor.beginTask(ClientMessages.getString("RAMDataSource.7"), totalWork); //$NON-NLS-1$

		RAMAssetQueryBuilder individualAssetQuery = null;
		// Get individual artifacts as assets.
		for (int i = 0; !monitor.isCanceled() && i < sourceAssets.length; i++) {
			try {
				if (sourceAssets[i].getRAMAsset() instanceof RAMAsset) {
					assets.add(sourceAssets[i].getRAMAsset());
					monitor.appendStatus(sourceAssets[i].getRAMAsset(),
							IStatus.INFO, 17, MessageFormat.format(
									ClientMessages.getString("BatchTarget_ADD_ASSET"), //$NON-NLS-1$
									sourceAssets[i].getRAMAsset()), null);
				} else {
					// Assets that are not already RAMAsset instances are not fetched one by one;
					// they are gathered into a single query built lazily on first need, so no
					// query is created when every asset is a RAMAsset.
					if (individualAssetQuery == null) {
						individualAssetQuery = new RAMAssetQueryBuilder(
								this.fSourceSession);
						// Match-any makes each added GUID-and-version clause an alternative, so
						// the one query returns every listed asset rather than only assets
						// matching all clauses.
						individualAssetQuery.setMatchAnyField(true);
					}

					final String GUID_QUERY_PART = individualAssetQuery
							.createQueryFieldText(
									individualAssetQuery.QUERY_FIELD_GUID,
									sourceAssets[i].getRAMAsset().getGUID());
					final String VERSION_QUERY_PART = individualAssetQuery
							.createQueryFieldText(
									individualAssetQuery.QUERY_FIELD_VERSION,
									sourceAssets[i].getRAMAsset().getVersion());
					// Each clause pins one exact asset version by requiring both its GUID and its
					// version to match.
					final String QUERY = GUID_QUERY_PART + " && " //$NON-NLS-1$
							+ VERSION_QUERY_PART;
					individualAssetQuery.addQueryTextField(QUERY);
				}

				monitor.worked(100);
			} catch (RAMRuntimeException t) {
				String message = MessageFormat.format(
						ClientMessages
								.getString("RAMDataSource.FAILED_TO_ADD_ASSET"), sourceAssets[i].getRAMAsset()); //$NON-NLS-1$
				monitor.appendStatus(sourceAssets[i].getRAMAsset(),
						IStatus.ERROR, 1017, message, t);
				logger.error(message, t);
			}
		}

		// Now make available in the queries and perform run the search

		if (individualAssetQuery == null) { // No assets needed a query.
			monitor.worked(100);
		} else {
			SourceRAMQuery[] tmpQueries = queries;
			// The individual-asset query is placed first so those assets are fetched before the
			// saved queries; the array from the container is replaced rather than modified, so its
			// cache is left untouched.
			queries = new SourceRAMQuery[queries.length + 1];
			queries[0] = new SourceRAMQuery(individualAssetQuery,
					this.fQueryConatiner);
			System.arraycopy(tmpQueries, 0, queries, 1, tmpQueries.length);
		}

		for (int i = 0; !monitor.isCanceled() && i < queries.length; i++) {
			try {
				RAMAssetQueryBuilder search = queries[i].getRAMAssetQuery();
				monitor
						.subTask(MessageFormat.format(ClientMessages.getString("RAMDataSource.FETCH_ASSETS_FROM_QUERY"), //$NON-NLS-1$
								search.getQueryString()));
				// Every query starts from the first result, since a query builder may keep the
				// start index left by an earlier paged run.
				search.setResultsStartIndex(0);
				SearchResult results = this.fSourceSession
						.getAssets(search);

				int totalNumberOfAssets = results.getTotalResultsCount();
				int assetRunningCount = 0;
				AssetInformation[] queryAssets = results.getAssets();
				// Each query gets one 100-tick unit of the parent monitor, subdivided into 100
				// ticks per result reported by the total count.
				SubProgressMonitor addAssetsMonitor = new SubProgressMonitor(
						monitor, 100);
				addAssetsMonitor.beginTask(ClientMessages.getString("RAMDataSource.9"), //$NON-NLS-1$
						totalNumberOfAssets * 100);

				// Results arrive in pages; the loop keeps requesting until the running count
				// reaches the reported total or the monitor is cancelled.
				while (!monitor.isCanceled()
						&& assetRunningCount < totalNumberOfAssets) {
					for (int j = 0; !monitor.isCanceled()
							&& j < queryAssets.length; j++) {
						assets.add(queryAssets[j]);
						addAssetsMonitor.worked(100);
						assetRunningCount++;
						monitor
								.appendStatus(
										queryAssets[j],
										IStatus.INFO,
										17,
										MessageFormat
												.format(
														ClientMessages
																.getString("BatchTarget_ADD_ASSET"), queryAssets[j]), //$NON-NLS-1$
										null);
					}
					// load next page.
					if (!monitor.isCanceled()
							&& assetRunningCount < totalNumberOfAssets) {
						try {
							// The next page starts at the number of results already taken.
							// Example: with a total of 250 and pages of 100, requests start at 0,
							// 100 and 200.
							search.setResultsStartIndex(assetRunningCount);
							results = this.fSourceSession
									.getAssets(search);
							queryAssets = results.getAssets();
							// An empty page before the total is reached stops paging, so a total
							// larger than the results actually returned cannot loop forever.
							if (queryAssets == null || queryAssets.length == 0)
								break;
						} catch (Throwable t) {
							String message = ClientMessages
									.getString("RAMDataSource.10") //$NON-NLS-1$
									+ queries[i];
							monitor.appendStatus(queries[i], IStatus.ERROR,
									1017, message, t);
							logger.error(message, t);
							break;
						}
					} else
						break;

				}
			} catch (RAMRuntimeException t) {
				String message = ClientMessages.getString("RAMDataSource.10") //$NON-NLS-1$
						+ queries[i];
				monitor.appendStatus(queries[i], IStatus.ERROR, 1017, message,
						t);
				logger.error(message, t);
			}
		}

		return (Asset[]) assets.toArray(new Asset[assets.size()]);
	}

	/**
	 * Get the container that holds the source assets.
	 * 
	 * @return the assets container.
	 */
	public SourceAssetsContainer getAssets() {
		return this.fContainer;
	}

	/**
	 * Get the container that holds all the queries
	 * 
	 * @return the queries container.
	 */
	public SourceQueryContainer getQueries() {
		return this.fQueryConatiner;
	}

	/**
	 * @param metadata
	 *            needed to save out the source RAM
	 */
	@Override
	public void initialize(final String metadata) {
		// TODO clarify this store. Needs to be useful.
	}

	/**
	 * @return the metadata needed to save the source RAM
	 */
	@Override
	public String save() {
		// TODO clarify this method.
		return ""; //$NON-NLS-1$
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Without a session the inherited text is used, since login and server URL come from the
		// session.
		if (getRAMSession() != null) {
			return getRAMSession().getRAMServerLoginid()
					+ "@" + getRAMSession().getRAMServerURL(); //$NON-NLS-1$
		}
		return super.toString();
	}

	/**
	 * @return id used to uniquely identify a RAM data source
	 */
	@Override
	public String getTypeId() {
		return ID;
	}
}
