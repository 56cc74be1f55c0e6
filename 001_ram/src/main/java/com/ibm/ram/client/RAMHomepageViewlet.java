package com.ibm.ram.client;

import com.ibm.ram.common.data.exception.RAMRuntimeException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A viewlet of the homepage of a community: a <code>widget</code> element of a
 * <code>column</code> of the homepage overview. Changes are written back when the community is
 * put.
 * @see RAMCommunity#getHomepageViewlet(String)
 */
public class RAMHomepageViewlet {

	/** The column names accepted by {@link #setColumn(String)}, for columns 1 to 3. */
	private static final String[] COLUMN_NAMES = { "left", "main", "right" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private String fId;
	private String fTitle;
	private String fColspan;
	private String fContent;
	private int fColumn = 2;
	private boolean fDirty;
	private boolean fRemoved;
	private final RAMCommunity fCommunity;

	/**
	 * Creates a new viewlet, placed in the main column.
	 * @param community the community of the homepage
	 */
	RAMHomepageViewlet(RAMCommunity community) {
		fCommunity = community;
		fDirty = true;
	}

	/**
	 * Reads a viewlet of the homepage overview.
	 * @param widgetNode the <code>widget</code> element
	 * @param community the community of the homepage
	 */
	RAMHomepageViewlet(Node widgetNode, RAMCommunity community) {
		fCommunity = community;
		NamedNodeMap attrs = widgetNode.getAttributes();
		fId = value(attrs.getNamedItem("id")); //$NON-NLS-1$
		fTitle = value(attrs.getNamedItem("title")); //$NON-NLS-1$
		fColspan = value(attrs.getNamedItem("colspan")); //$NON-NLS-1$
		fContent = value(widgetNode.getFirstChild());
		Node column = widgetNode.getParentNode();
		while (column != null && !"column".equals(column.getNodeName())) { //$NON-NLS-1$
			column = column.getParentNode();
		}
		if (column != null) {
			NodeList columns = widgetNode.getOwnerDocument().getElementsByTagName("column"); //$NON-NLS-1$
			for (int i = 0; i < columns.getLength(); i++) {
				if (columns.item(i) == column) {
					fColumn = i + 1;
				}
			}
		}
	}

	private static String value(Node node) {
		return node != null ? node.getNodeValue() : null;
	}

	/**
	 * @return the id of the viewlet
	 */
	public String getId() {
		return fId;
	}

	/**
	 * @param id the id of the viewlet
	 */
	public void setId(String id) {
		fId = id;
		setDirty();
	}

	/**
	 * @return the title, or <code>null</code> when not set
	 */
	public String getTitle() {
		return fTitle;
	}

	/**
	 * @param title the title of the viewlet
	 */
	public void setTitle(String title) {
		fTitle = title;
		setDirty();
	}

	/**
	 * @return the number of columns the viewlet spans, or <code>null</code> when not set
	 */
	public String getColspan() {
		return fColspan;
	}

	/**
	 * @return the HTML content of the viewlet
	 */
	public String getContent() {
		return fContent;
	}

	/**
	 * @param content the HTML content of the viewlet
	 */
	public void setContent(String content) {
		fContent = content;
		setDirty();
	}

	/**
	 * @return the column of the viewlet, 1 to 3
	 */
	public int getColumn() {
		return fColumn;
	}

	/**
	 * Sets the column a new viewlet is placed in; an existing viewlet keeps its place.
	 * @param column 1 to 3
	 */
	public void setColumn(int column) {
		if (column < 1 || column > COLUMN_NAMES.length) {
			throw new RAMRuntimeException("Invalid viewlet column " + column, true); //$NON-NLS-1$
		}
		fColumn = column;
		setDirty();
	}

	/**
	 * Sets the column by name: <code>left</code>, <code>main</code> or <code>right</code>
	 * (columns 1, 2 and 3), or by number.
	 * @param column the column name or number
	 */
	public void setColumn(String column) {
		for (int i = 0; i < COLUMN_NAMES.length; i++) {
			if (COLUMN_NAMES[i].equalsIgnoreCase(column.trim())) {
				setColumn(i + 1);
				return;
			}
		}
		try {
			setColumn(Integer.parseInt(column.trim()));
		} catch (NumberFormatException e) {
			throw new RAMRuntimeException("Invalid viewlet column " + column, true); //$NON-NLS-1$
		}
	}

	/**
	 * Takes the viewlet off the homepage when the community is put.
	 */
	public void remove() {
		fRemoved = true;
		setDirty();
	}

	/**
	 * @return whether a put takes the viewlet off the homepage
	 */
	public boolean isRemoved() {
		return fRemoved;
	}

	/** Marks the viewlet changed, and with it the community's homepage, so that a put writes it back. */
	private void setDirty() {
		fDirty = true;
		fCommunity.setHomepageAssetDirty(true);
	}

	/**
	 * @return whether the viewlet has changes to write back
	 */
	public boolean isDirty() {
		return fDirty;
	}
}
