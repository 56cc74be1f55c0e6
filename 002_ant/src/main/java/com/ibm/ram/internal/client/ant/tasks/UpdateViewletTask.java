package com.ibm.ram.internal.client.ant.tasks;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMCommunity;
import com.ibm.ram.client.RAMHomepageViewlet;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.ant.LoggingUtil;
import com.ibm.ram.internal.client.ant.types.Search;
import com.ibm.ram.internal.client.ant.types.Server;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.tools.ant.BuildException;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Updates a RAM viewlet
 */
public class UpdateViewletTask extends RAMTask {
    private final static String DEFAULT_TEMPLATE = "<td>@asset.name@ [@asset.version@]"; //$NON-NLS-1$
    private final static String DEFAULT_COLUMN = "main"; //$NON-NLS-1$
    private Search search;
    private String id;
    private String title;
    private String column = DEFAULT_COLUMN;
    private String template = DEFAULT_TEMPLATE;
    /**
     * Kept as a string and read with Boolean.valueOf, so any value other than "true" (in any case)
     * counts as false.
     */
    private String remove = Boolean.FALSE.toString();
    private String tableClass;
    /**
     * Row classes cycle: with "a,b" and three rows, the rows get a, b, a.
     */
    private String[] rowClasses;
    private String community;
    
    /**
     * Add a search collection of asset to this task.
     * 
     * @param search the search defining the search criteria
     */
    public void add(Search search) {
        if (getSession() != null) {
            search.setSession(getSession());
        }
        search.setTask(this);
        // Only the latest search is kept; an earlier one is replaced without a warning.
        this.search = search;
    }

    /**
     * @return the children of this element
     */
    @Override
    public List getChildren() {
        List children = new ArrayList();
        children.add(search);
        return children;
    }

    /**
     * @return the community
     */
    public String getCommunity() {
        return community;
    }

    /**
     * @param community the community to set
     */
    public void setCommunity(String community) {
        this.community = community;
    }

    private RAMHomepageViewlet getHomepageViewlet() {
        // Reads the community and viewlet again at each call; execute() also looks up the
        // community a second time before the put.
        RAMCommunity community = getSession().getCommunity(getCommunity());
        return community.getHomepageViewlet(getId());
    }
    
    /**
     * Execute the UpdateViewletTask Ant task
     */
    public void execute() throws BuildException  {
        RAMHomepageViewlet viewlet = getHomepageViewlet();
        // Unless LoggingUtil.error stops the build, the setters below would be called on null.
        if (viewlet == null) {
            LoggingUtil.error(this,
                    MessageFormat.format(ClientMessages.getString("Ant.WidgetTask.WidgetIdNotFound"), getId())); //$NON-NLS-1$
        }

        if (getTitle() != null) {
            viewlet.setTitle(getTitle());
        }
        
        // Column starts as "main", so it is only skipped if someone sets it to null.
        if (getColumn() != null) {
            viewlet.setColumn(getColumn());
        }
        
        if (isRemove()) {
            viewlet.remove();
        } else {
            // Content is built again from the search each time, replacing what the viewlet had before.
            viewlet.setContent(getViewletContent());
        }
        
        try {
            RAMCommunity community = getSession().getCommunity(getCommunity());
            // The update is stored by putting the whole community, not the viewlet alone.
            getSession().put(community, new NullProgressMonitor());            
        } catch (RAMRuntimeException e) {
            LoggingUtil.error(this, e);
        } 
    }
   
    /**
     * Is this "remove" task (or an "update" task)
     * 
     * @return is a remove task
     */
    public boolean isRemove() {
        return Boolean.valueOf(remove).booleanValue();
    }
    
    private String getRowClass(int index) {
        if (rowClasses == null) {
            return null;
        }
        // The modulo makes the classes repeat across rows; an empty row list would give a
        // division-by-zero error.
        index %= rowClasses.length;
        return rowClasses[index].trim();
    }

    /**
     * Builds the viewlet HTML table, one row per asset found by the search.
     */
    protected String getViewletContent() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<table width=\"100%\""); //$NON-NLS-1$
        if(tableClass != null){
        	buffer.append(new StringBuilder(" class=\"") //$NON-NLS-1$
                      .append(tableClass).append("\"").toString()); //$NON-NLS-1$
        }
        buffer.append("><tbody>"); //$NON-NLS-1$
        
        Asset[] assets = search.getAssets();
        for (int i = 0; i < assets.length; i++) {
            buffer.append("<tr"); //$NON-NLS-1$
            String rowClass = getRowClass(i);
            if (rowClass != null) {
                buffer.append(new StringBuilder(" class=\"") //$NON-NLS-1$
                              .append(rowClass).append("\"").toString()); //$NON-NLS-1$
            }
            buffer.append(">"); //$NON-NLS-1$

            // A null or empty template falls back to the default, so every row gets some cell.
            String tpl = getTempate();
            if(tpl == null || tpl.length() == 0){
                tpl = DEFAULT_TEMPLATE;
            }
                   
            // Values are escaped for HTML and then passed through quoteReplacement, so '$' and '\'
            // in them are not read as group references.
            tpl = tpl.replaceAll("@asset.name@", Matcher.quoteReplacement(escapeHtml(assets[i].getName()))); //$NON-NLS-1$
            tpl = tpl.replaceAll("@asset.version@", Matcher.quoteReplacement(escapeHtml(assets[i].getVersion()))); //$NON-NLS-1$
            tpl = tpl.replaceAll("@asset.url@", Matcher.quoteReplacement("../assetDetail/generalDetails.faces?guid=" + escapeHtml(assets[i].getGUID()) + "&amp;v=" + escapeHtml(assets[i].getVersion()))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            tpl = tpl.replaceAll("@asset.artifacts@", Matcher.quoteReplacement("../artifact/" + escapeHtml(assets[i].getGUID()) + "/" + escapeHtml(assets[i].getVersion()))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            // Attribute markers are handled last so the fixed markers above are replaced first.
            tpl = replaceAttributes(assets[i], tpl);
            buffer.append(tpl);
            // The row always ends with "</td>", so a custom template has to open a cell but must
            // not close its last one.
            buffer.append("</td></tr>"); //$NON-NLS-1$
        }
        
        buffer.append("</tbody></table>"); //$NON-NLS-1$

        return buffer.toString();
    }

    private String replaceAttributes(Asset asset, String template) {
        final String token = "@asset.attribute.";
        int index = template.indexOf(token); 
        while(index != -1){
        	// find the '@' that closes the attribute token
        	int next = template.indexOf("@", index + 1); //$NON-NLS-1$
        	if(next != -1){
        		String attrName = template.substring(index + token.length(), next);
        		// The cast assumes the search returns RAMAsset instances.
        		AssetAttribute attr = ((RAMAsset)asset).getAssetAttribute(attrName);
        		String[] values = null;
        		if(attr == null){
        			values = new String[0];
        		}else{
        			values = attr.getValues();
        		}
        		StringBuffer value = new StringBuffer();
        		if(values != null){
	        		for(int i=0;i<values.length;i++){
	        			value.append(values[i]);
	        			if(i < values.length - 1) value.append(", ");
	        		}
        		}
        		// The marker is quoted, so regex metacharacters in the attribute name match themselves.
        		template = template.replaceAll(Pattern.quote(token + attrName + '@'), Matcher.quoteReplacement(escapeHtml(value.toString())));
        	}
        	// The search continues after the current index because the replacement may have made
        	// the template shorter.
        	index = template.indexOf(token, index + 1); 
        }
		return template;
	}

    private static String escapeHtml(String text) {
        if (text == null) {
            // A null value stays null; quoteReplacement would then fail on it.
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break; //$NON-NLS-1$
                case '<': sb.append("&lt;"); break; //$NON-NLS-1$
                case '>': sb.append("&gt;"); break; //$NON-NLS-1$
                case '"': sb.append("&quot;"); break; //$NON-NLS-1$
                case '\'': sb.append("&#39;"); break; //$NON-NLS-1$
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

	/**
	 * @return The viewlet Id
	 */
    public String getId() {
        return id;
    }

    /**
     * @return The Title of the Viewlet
     */
    public String getTitle() {
        return title;
    }
    
    /**
     * @return the desired column for displaying the viewlet
     */
    public String getColumn() {
        return column;
    }
    
    /**
     * @return the viewlet content template
     */
    public String getTempate() {
        return template;
    }

    /** 
     * Sets the viewlet Id
     * 
     * @param id the ID value
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets the title of the viewlet
     * @param title The title value
     */
    public void setTitle(String title) {
        this.title = title;
    }
    
    /**
     * Sets the viewlet content template
     * @param template
     */
    public void setTemplate(String template) {
        this.template = template;
    }
   
    public void setRowClasses(String rowClasses) {
        // Split on commas with no trimming here; getRowClass trims each entry. A null argument
        // throws.
        this.rowClasses = rowClasses.split(","); //$NON-NLS-1$
    }
    
    public void setTableClass(String tableClass) {
        this.tableClass = tableClass;
    }

    public void setRemove(String remove) {
        this.remove = remove;
    }
    
    public void setColumn(String column) {
        this.column = column;
    }
    
    /**
     * Obtain the session Server from the project and verify it exists. Note
     * that the session will not vary.
     * 
     * @param serverId
     *            The server
     */
    public void setServer(String serverId) {
        Object ref = getProject().getReference(serverId);
        if (ref == null || !(ref instanceof Server)) {
            LoggingUtil
                    .error(this, MessageFormat.format(ClientMessages
                            .getString("Ant.ServerNotDefined"), //$NON-NLS-1$
                            new String[] { serverId }));
        }
        Server server = (Server) ref;
        setSession(server.getSession());
    }

}
