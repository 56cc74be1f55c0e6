/*
 * Client-side wrapper for a community that loads details from the server through its session,
 * tracks unsaved edits with a dirty flag and a pending CREATE or UPDATE action, and keeps itself
 * in the session cache while dirty. It also edits the community homepage. The homepage asset's
 * root-level overview.xml is downloaded once to a temp file and parsed into widget viewlets keyed
 * by id. On commit, dirty viewlets are written back into a freshly parsed DOM, serialized over the
 * same file, attached to the homepage asset and put to the server. Reaching the homepage asset
 * first upgrades this object to the full server community.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.common.data.CommunitySO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Represents a RAM community.
 * @see RAMSession
 */

/*
 * Internal note: fullCommunity is set to true once fCommunity holds the
 * complete community fetched from the server.
*/
public class RAMCommunity extends CommunityInformation implements IRAMSessionObject{
	
	/**
	 * Backing data: either the object passed in, or a new one with id -1. refresh and
	 * upgradeCommunity replace it with server copies, and getInternalCommunity casts it to
	 * CommunitySO.
	 */
	private CommunityInformation fCommunity;
	private RAMUser[] fAdministrators;
	private RAMSession fSession;
	/**
	 * Built once from the full community's homepage asset information and reused by every later
	 * commit.
	 */
	private RAMAsset homepageAsset;	
	/**
	 * Maps viewlet id to RAMHomepageViewlet. It stays null until first use and is then filled from
	 * the widgets in the overview document.
	 */
	private Map viewletMap;
	/**
	 * Prefixes for getSessionKey: saved communities are keyed by id, new ones (id -1) by name.
	 */
	private static String COMMUNITY_HASH_KEY = "COMMUNITY:"; //$NON-NLS-1$
	private static String NEW_COMMUNITY_HASH_KEY = "NEW_COMMUNITY:"; //$NON-NLS-1$
	/**
	 * Local copy of overview.xml, downloaded on first access and overwritten by each
	 * commitHomepageAsset.
	 */
	private File overviewFile;
	private RAMAction fAction;
	private boolean fDirty;
	private boolean fullCommunity;
	/**
	 * Only recorded here; setting it to true also marks the whole community dirty.
	 */
	private boolean homepageAssetDirty;
	
	/**
	 * Wraps an existing community, so later saves are updates. It starts clean and is not cached
	 * until something changes.
	 */
	RAMCommunity(RAMSession session, CommunityInformation webServiceGroup) {
		fSession = session;
		fAction = RAMAction.UPDATE;
		fCommunity = webServiceGroup;
	}
	
	/**
	 * A community not yet on the server: id -1 marks it as new for getSessionKey and fetchGroup,
	 * and marking it dirty caches it in the session.
	 */
	RAMCommunity(RAMSession session, String name){
		fSession = session;
		fCommunity = new CommunityInformation();
		fCommunity.setId(-1);
		fCommunity.setName(name);
		fAction = RAMAction.CREATE;
		setDirty(true); 
	}
	
	/**
	 * After a commit, further saves become updates, and clearing the dirty flag drops the object
	 * from the session cache.
	 */
	void communityCommited()throws RAMRuntimeException{
		fAction = RAMAction.UPDATE;
		setDirty(false);
	}

	public int getId() throws RAMRuntimeException {
		return fCommunity.getId();
	}
	public void setId(int id){
		fCommunity.setId(id);
	}
	
	public String getName() throws RAMRuntimeException {
		if (fCommunity.getName() == null)
			fetchGroup();
		return fCommunity.getName();
	}

	public void setName(String name){
		// The old name is read before the change so the session can rehash its entry, because a
		// new community's key contains its name.
		String oldName = getName();
		fCommunity.setName(name);
		getSession().rehashIfNeeded(this, oldName);
		setDirty(true);
	}
	
	public String getDescription() throws RAMRuntimeException {
		// For a new community (id -1) with no description, fetchGroup sets "", so this returns an
		// empty string rather than null.
		if (fCommunity.getDescription() == null)
			fetchGroup();
		return fCommunity.getDescription();
	}
	
	/**
	 * Returns the mapped viewlet or registers a new one under id. A new viewlet enters the
	 * document only when commitHomepageAsset runs.
	 */
	public RAMHomepageViewlet getHomepageViewlet(String id){
		if (getViewletMap().containsKey(id)){
			return (RAMHomepageViewlet)getViewletMap().get(id);
		} else {
			RAMHomepageViewlet viewlet = new RAMHomepageViewlet(this);
			viewlet.setId(id);
			getViewletMap().put(id, viewlet);
			return viewlet;			
		}
	}
	
	private Map getViewletMap(){
		// The first call parses the overview document, which downloads overview.xml if it is not
		// yet local.
		if (viewletMap == null){
			fetchViewlets();
		}
		return viewletMap;
	}

	/**
	 * Scans every widget element and returns the first whose id attribute equals id. Widgets
	 * without an id never match.
	 */
	private Node findViewlet(Document document, String id){
		if (id == null) return null;
		NodeList viewletNodes = document.getElementsByTagName("widget"); //$NON-NLS-1$
		for(int i=0;i<viewletNodes.getLength();i++){
			Node viewletNode = viewletNodes.item(i);
			NamedNodeMap viewletAttrs = viewletNode.getAttributes();
			Node viewletIdAttr = viewletAttrs.getNamedItem("id"); //$NON-NLS-1$
			String viewletId = viewletIdAttr == null ? null : viewletIdAttr.getNodeValue();
			if (id.equals(viewletId)) return viewletNode;
		}
		return null;
	}
	
	private Node findColumn(Document document, int column){
		// Columns 1 to 3 map to zero-based positions among column elements in document order, so
		// column 2 gives item(1); any other value gives null.
		if (column >=1 && column <=3){
			column--;
			NodeList columns = document.getElementsByTagName("column"); //$NON-NLS-1$
			return columns.item(column);
		} 
		return null;
	}
	
	private File getOverviewFile(){
		if (overviewFile == null){
			try {
				RAMArtifact overviewArtifact = null;
				Artifact[] artifacts = ((RAMFolderArtifact)getInternalHomepageAsset().getArtifactsRoot()).getChildren();
				if (artifacts != null){
					for(int i=0;i<artifacts.length;i++){
						// Only an artifact named overview.xml with an empty path, meaning at the
						// root of the asset, qualifies.
						if (artifacts[i].getName().equals("overview.xml") && artifacts[i].getPath().equals("")){ //$NON-NLS-1$ //$NON-NLS-2$
							overviewArtifact = (RAMArtifact)artifacts[i];
							break;
						}
					}
				}
				if (overviewArtifact == null){
					throw new RAMRuntimeException(ClientMessages.getString("RAMCommunity.6"), true); //$NON-NLS-1$
				}
				
				// createTempFile supplies a unique name that becomes this community's own temp
				// directory. The copy is named overview.xml, and later writes in
				// commitHomepageAsset overwrite that same file.
				File tmp = File.createTempFile("overview", "xml"); //$NON-NLS-1$ //$NON-NLS-2$
				tmp.delete();
				tmp.mkdir();
				overviewFile = new File(tmp,"overview.xml"); //$NON-NLS-1$
				OutputStream out = new FileOutputStream(overviewFile);
				UtilitiesCommon.copyStreams(overviewArtifact.downloadContents(), out, null, true, true);
			} catch(IOException e){
				throw new RAMRuntimeException(ClientMessages.getString("RAMCommunity.10"), e); //$NON-NLS-1$
			}
		}
		return overviewFile;
	}
	
	void commitHomepageAsset(IProgressMonitor monitor){
		Document document = getOverviewDocument();
		
		Collection viewletValues = getViewletMap().values();
		Iterator iter = viewletValues.iterator();
		// One work unit per viewlet, one for writing the file and one for the server put. For
		// example, 3 viewlets give 5 units.
		monitor.beginTask(ClientMessages.getString("RAMCommunity.11"), viewletValues.size() + 2); //$NON-NLS-1$
		while(iter.hasNext()){
			RAMHomepageViewlet viewlet = (RAMHomepageViewlet)iter.next();
			// Only dirty viewlets change the document. A removed one leaves it and the map, so its id
			// can be added again; a new one gets type "0" and is appended to its column.
			if (viewlet.isDirty() && viewlet.isRemoved()){
				Node node = findViewlet(document, viewlet.getId());
				if (node != null)
					node.getParentNode().removeChild(node);
				iter.remove();
			} else if (viewlet.isDirty()){
				Node node = findViewlet(document, viewlet.getId());
				if (node == null){
					node = document.createElement("widget"); //$NON-NLS-1$
					Node idAttr = document.createAttribute("id"); //$NON-NLS-1$
					idAttr.setNodeValue(viewlet.getId());
					node.getAttributes().setNamedItem(idAttr);
					Node typeAttr = document.createAttribute("type"); //$NON-NLS-1$
					typeAttr.setNodeValue("0"); //$NON-NLS-1$
					node.getAttributes().setNamedItem(typeAttr);
					// The new widget goes at the end of the chosen column, after its existing
					// widgets.
					findColumn(document, viewlet.getColumn()).appendChild(node);
				} 
				// Title and colspan are written only when non-null, so a null value leaves any
				// existing attribute in the document unchanged.
				if (viewlet.getTitle() != null){
					Node titleAttr = node.getAttributes().getNamedItem("title"); //$NON-NLS-1$
					if (titleAttr == null){
						titleAttr = document.createAttribute("title"); //$NON-NLS-1$
						node.getAttributes().setNamedItem(titleAttr);
					}
					titleAttr.setNodeValue(viewlet.getTitle());
				}
				if (viewlet.getColspan() != null){
					Node colspanAttr = node.getAttributes().getNamedItem("colspan"); //$NON-NLS-1$
					if (colspanAttr == null){
						colspanAttr = document.createAttribute("colspan"); //$NON-NLS-1$
						node.getAttributes().setNamedItem(colspanAttr);
					}
					colspanAttr.setNodeValue(viewlet.getColspan());
				}
				// Content is stored as the value of the widget's first child node, or as a new
				// text node when the widget has none.
				if (node.getFirstChild() != null){
				  node.getFirstChild().setNodeValue(viewlet.getContent());
				} else {
					node.appendChild(document.createTextNode(viewlet.getContent()));
				}
			}
			monitor.worked(1);
		}
		try {
			// A default transformer copies the DOM as is into the overview file, replacing the
			// downloaded copy.
			Transformer xformer = TransformerFactory.newInstance().newTransformer();
			DOMSource domSource = new DOMSource(document);
			File overviewFile = getOverviewFile();
			FileWriter writer = new FileWriter(overviewFile);
			try {
				StreamResult result = new StreamResult(writer);
				xformer.transform(domSource, result);
			} finally {
				writer.close();
			}
		} catch(Throwable t){
			throw new RAMRuntimeException(ClientMessages.getString("RAMCommunity.14"), t); //$NON-NLS-1$
		}
		monitor.worked(1);
		
		RAMAsset homepageAsset = getInternalHomepageAsset();
		// The rewritten file is added as an artifact at the asset root. A blank short description
		// is replaced by the community name before the asset is put to the server.
		Artifact artifact = new LocalFileArtifact(getOverviewFile());
		((RAMFolderArtifact)homepageAsset.getArtifactsRoot()).addArtifact(artifact);
		String sd = homepageAsset.getShortDescription();
		if (sd == null || sd.trim().length() == 0)
			homepageAsset.setShortDescription(getName());
		getSession().put(homepageAsset, new SubProgressMonitor(monitor, 1));
		getSession().remove(homepageAsset); // no need to keep it now.
		homepageAsset.refresh();
	}
	
	private void fetchViewlets(){
		viewletMap = new HashMap();
		Document document = getOverviewDocument();
		NodeList viewletNodes = document.getElementsByTagName("widget"); //$NON-NLS-1$
		// Widgets without an id attribute are skipped. If two widgets share an id, the later one
		// replaces the earlier in the map.
		for(int i=0;i<viewletNodes.getLength();i++){
			Node viewletNode = viewletNodes.item(i);
			Node idAttr = viewletNode.getAttributes().getNamedItem("id"); //$NON-NLS-1$
			if (idAttr != null){
				viewletMap.put(idAttr.getNodeValue(), new RAMHomepageViewlet(viewletNode,this));				
			}
		}
	}
	
	/**
	 * Each call parses the file again, so commitHomepageAsset edits a new DOM and finds widgets by
	 * id rather than reusing the viewlets' nodes.
	 */
	private Document getOverviewDocument(){
		try {
			// the overview file comes from the server, so external entities are not resolved
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			factory.setExpandEntityReferences(false);
			return factory.newDocumentBuilder().parse(getOverviewFile());
		}
		catch(SAXException e){
			throw new RAMRuntimeException(ClientMessages.getString("RAMCommunity.17"), e); //$NON-NLS-1$
		} catch(IOException e){
			throw new RAMRuntimeException(ClientMessages.getString("RAMCommunity.18"), e); //$NON-NLS-1$
		} catch(ParserConfigurationException e){
			throw new RAMRuntimeException(ClientMessages.getString("RAMCommunity.19"), e); //$NON-NLS-1$
		} 
	}
	
	public void setDescription(String description) {
		fCommunity.setDescription(description);
		setDirty(true);
	}
	
	/**
	 * Resets to an empty, clean UPDATE state. Clearing the dirty flag also removes the object from
	 * the session cache.
	 */
	private void clearCommunity() {
		fAdministrators = null;
		fullCommunity = false;
		fAction = RAMAction.UPDATE;
		setInternalCommunity(new CommunityInformation());
		setDirty(false);
	}
	
	public RAMUser[] getAdministrators() {
		// Never returns null: without a value set, callers get an empty array. Nothing here loads
		// administrators from the server.
		if (fAdministrators == null) {
				fAdministrators = new RAMUser[0];
		 }
		return fAdministrators;
	}
	
	public void setAdministrators(RAMUser[] administrators) {
		fAdministrators = administrators;
	}
	
	private void setInternalCommunity(CommunityInformation webServiceCommunity){
		fCommunity = webServiceCommunity;
	}
	
	CommunityInformation getInternalCommunityInformation() throws RAMRuntimeException{
		if (fCommunity == null)
			fetchGroup();
		return fCommunity;
	}
	
	CommunitySO getInternalCommunity() throws RAMRuntimeException{
		// Loads the full server community on first use; the cast relies on the fetched object
		// being a CommunitySO.
		if (!fullCommunity)
			upgradeCommunity();
		return (CommunitySO)fCommunity;
	}
	

	private void upgradeCommunity(){
		// Without local edits, the server copy simply replaces everything. With edits, the local
		// name, description and id are copied onto the fetched copy so unsaved changes survive.
		if (!fDirty)
			refresh();
		else {
			CommunityInformation webServiceCommunity = null;
			try {
				webServiceCommunity = getSession().fetchCommunityFromServer(fCommunity.getId());
			} catch (Exception e){
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
			// store any modification that may have happened on the client side.
			webServiceCommunity.setDescription(fCommunity.getDescription());
			webServiceCommunity.setName(fCommunity.getName());
			webServiceCommunity.setId(fCommunity.getId());
			// The lock is taken on the object being replaced, not on the new one.
			synchronized (fCommunity){
				setInternalCommunity(webServiceCommunity);
			}
		}
		fullCommunity = true;
	}
	
	public void refresh() throws RAMRuntimeException  {
		// The id is read first because clearCommunity swaps in an empty CommunityInformation. That
		// also resets fullCommunity, so a direct refresh leaves it false until upgradeCommunity
		// sets it.
		int id = getId();
		clearCommunity();
		try {
			CommunityInformation community = getSession().fetchCommunityFromServer(id);
			synchronized (fCommunity){
				setInternalCommunity(community);
			}
		}
		catch (Exception e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}
	
	RAMAsset getInternalHomepageAsset() throws RAMRuntimeException{
		if (homepageAsset == null) {
				homepageAsset = new RAMAsset(getSession(),(AssetInformation)getInternalCommunity().getHomepageAsset());
		 }
		return homepageAsset;
	}
	

	/**
	 * Acts only on new communities (id -1), giving them an empty description; for saved ones it
	 * does nothing.
	 */
	private void fetchGroup() throws RAMRuntimeException{
		try {
			if (fCommunity.getId() == -1)
				fCommunity.setDescription(""); //$NON-NLS-1$
		} catch(Throwable e) {
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}
	
	public String toString(){
		if (fCommunity != null)return fCommunity.getName();
		return super.toString();
	}
	public RAMSession getSession() {
		return fSession;
	}
	
	/**
	 * While dirty, the session caches this object so pending changes are kept; when clean, it is
	 * uncached.
	 */
	void setDirty(boolean dirtyFlag){
		fDirty = dirtyFlag;
		if (dirtyFlag)
			getSession().cache(this);
		else 	
			getSession().uncache(this);
	}
	void setHomepageAssetDirty(boolean dirty){
		homepageAssetDirty = dirty;
		// Only true propagates to the community flag, so clearing the homepage flag does not make
		// the community clean.
		if (dirty){
			setDirty(dirty);
		}
	}
	boolean isHomepageAssetDirty() {
		return homepageAssetDirty;
	}
	public boolean isDirty(){
		return fDirty;
	}
	
	/**
	 * For example, a saved community with id 42 gives "COMMUNITY:42", and a new one named Team
	 * gives "NEW_COMMUNITY:Team".
	 */
	String getSessionKey() {
		String ret;
		if(getId() == -1) {
			//this is a new community, so use the name instead of id
			ret = NEW_COMMUNITY_HASH_KEY + getName();
		} else {
			ret = COMMUNITY_HASH_KEY + getId();
		}
		return ret;
	}
	public RAMAction getAction() {
		return fAction;
	}
	public void setAction(RAMAction action) {
		// Only CREATE, UPDATE and DELETE are accepted; any other action throws a formatted
		// message. An accepted action marks the community dirty.
		if (action != RAMAction.CREATE && action != RAMAction.UPDATE && action != RAMAction.DELETE){
		  String message = MessageFormat.format(ClientMessages.getString("ACTION_NOT_ACCEPTABLE"), new String[]{action.getName(), getClass().getName()}); //$NON-NLS-1$
		  throw new RAMRuntimeException(message, true);
		}
		fAction = action;
		setDirty(true);
	}
}
