/*
 * Creates or updates asset types, attributes, communities and relationship types on the RAM server
 * from nested elements. Each create method looks an item up by its new name, creates it only if
 * the lookup returns null, and applies the optional values given. It stores the server object back
 * on the element and puts that item at once. execute runs the four kinds in a fixed order, so each
 * kind is saved before the next kind is processed. Nested elements receive the task's session only
 * if setServer ran before they were added.
 */
package com.ibm.ram.internal.client.ant.tasks;

import com.ibm.ram.client.RAMAssetAttribute;
import com.ibm.ram.client.RAMAssetType;
import com.ibm.ram.client.RAMCommunity;
import com.ibm.ram.client.RAMRelationshipType;
import com.ibm.ram.internal.client.ant.LoggingUtil;
import com.ibm.ram.internal.client.ant.types.AssetType;
import com.ibm.ram.internal.client.ant.types.Attribute;
import com.ibm.ram.internal.client.ant.types.Community;
import com.ibm.ram.internal.client.ant.types.RelationshipType;
import com.ibm.ram.internal.client.ant.types.Server;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * This Ant task creates Asset Types, Attributes, Communities and Relationship Types in the RAM Server. If items already exist in the RAM Server, they will be updated with the
 * values given here.
 */
public class CreateTask extends RAMTask {
    /*
     * Communities to create or update
     */
    private List communities = new ArrayList();

    /**
     * Nested asset type elements, kept in the order Ant added them.
     */
    private List assetTypes = new ArrayList();

    /**
     * Nested attribute elements, kept in the order Ant added them.
     */
    private List attributes = new ArrayList();

    /**
     * Nested relationship type elements, kept in the order Ant added them.
     */
    private List relationshipTypes = new ArrayList();

    /**
     * Adds the given community
     * 
     * @param community
     *            community to add.
     */
    public void add(Community community) {
        if (getSession() != null) {
            community.setSession(getSession());
        }
        community.setTask(this);
        communities.add(community);
    }

    /**
     * Adds the given relationship type
     * 
     * @param relationshipType
     *            relationship type to add.
     */
    public void add(RelationshipType relationshipType) {
        if (getSession() != null) {
            relationshipType.setSession(getSession());
        }
        relationshipType.setTask(this);
        relationshipTypes.add(relationshipType);
    }

    /**
     * Adds the given attribute
     * 
     * @param attribute
     *            attribute to add.
     */
    public void add(Attribute attribute) {
        if (getSession() != null) {
            attribute.setSession(getSession());
        }
        attribute.setTask(this);
        attributes.add(attribute);
    }

    /**
     * Adds the given asset type
     * 
     * @param assetType
     *            asset type to add.
     */
    public void add(AssetType assetType) {
        if (getSession() != null) {
            assetType.setSession(getSession());
        }
        assetType.setTask(this);
        assetTypes.add(assetType);
    }

    /**
     * Existing types are updated rather than duplicated. A null description leaves the server's
     * current description in place.
     */
    protected void createAssetTypes() {
        // We are just creating the asset types at this point
        AssetType at;
        RAMAssetType assetType;

        Iterator assetTypeIter = assetTypes.iterator();
        while (assetTypeIter.hasNext()) {
            at = (AssetType) assetTypeIter.next();

            assetType = getSession().getAssetType(at.getNewName());
            if (assetType == null) {
                assetType = getSession().createAssetType(at.getNewName());
            }

            if (at.getDescription() != null) {
                assetType.setDescription(at.getDescription());
            }

            // The server object is kept on the element so other code holding the element can reach
            // it.
            at.setAssetType(assetType);

            // Each type is saved on its own with a NullProgressMonitor, so no progress is
            // reported.
            getSession().put(assetType, new NullProgressMonitor());

        }
    }

    protected void createAttributes() {
        // We are just creating the attributes at this point
        Attribute a;
        RAMAssetAttribute attribute;

        Iterator attrIter = attributes.iterator();
        while (attrIter.hasNext()) {
            a = (Attribute) attrIter.next();

            attribute = getSession().getAssetAttribute(a.getNewName());
            if (attribute == null) {
                attribute = getSession().createAssetAttribute(a.getNewName());
            }

            if (a.getNewDescription() != null) {
                attribute.setDescription(a.getNewDescription());
            }

            // The single-select flag is applied only together with valid values. For example,
            // valid values plus isSingleSelect true sets a single setting, while an attribute with
            // no valid values keeps its existing setting whatever isSingleSelect returns.
            if (a.getValidValues() != null) {
                attribute.setValidValues(a.getValidValues());

                attribute.setSingleSetting(a.isSingleSelect());
            }

            a.setAttribute(attribute);

            getSession().put(attribute, new NullProgressMonitor());

        }
    }

    protected void createCommunities() {
        // We are just creating the communities at this point
        Community c;
        RAMCommunity community;

        Iterator commIter = communities.iterator();
        while (commIter.hasNext()) {
            c = (Community) commIter.next();

            // As with asset types, a null lookup means the community does not exist yet and is
            // created under the new name.
            community = getSession().getCommunity(c.getNewName());
            if (community == null) {
                community = getSession().createCommunity(c.getNewName());
            }

            if (c.getNewDescription() != null) {
                community.setDescription(c.getNewDescription());
            }

            c.setCommunity(community);

            getSession().put(community, new NullProgressMonitor());

        }
    }

    /**
     * The reverse name is used only when a type is created. An existing type whose reverse name
     * differs from the requested one is reported and not changed.
     */
    protected void createRelationshipTypes() {
        RelationshipType rt;
        RAMRelationshipType relationshipType;
        Iterator relIter = relationshipTypes.iterator();
        while (relIter.hasNext()) {
            rt = (RelationshipType) relIter.next();

            relationshipType = getSession()
                    .getRelationshipType(rt.getNewName());
            if (relationshipType == null) {
                relationshipType = getSession().createRelationshipType(
                        rt.getNewName(), rt.getNewReverseName());
            } else if (!relationshipType.getReverseName().equals(
                    rt.getNewReverseName())) {
                // The message arguments are the element's name and requested reverse name, then
                // the server type's name and reverse name. When the task does not fail on error,
                // execution goes on and the existing type is stored and put unchanged.
                LoggingUtil
                        .error(
                                this,
                                MessageFormat
                                        .format(
                                                ClientMessages
                                                        .getString("Ant.CreateTask.RelationshipTypeExists"), //$NON-NLS-1$
                                                new Object[] {
                                                        rt.getName(),
                                                        rt.getNewReverseName(),
                                                        relationshipType
                                                                .getName(),
                                                        relationshipType
                                                                .getReverseName() }));
            }

            rt.setRelationshipType(relationshipType);

            getSession().put(relationshipType, new NullProgressMonitor());
        }
    }

    /**
     * The four steps run in this order. An error that throws under fail-on-error stops the later
     * steps.
     */
    public void execute() throws BuildException {
        // create the new asset types
        createAssetTypes();

        // create the new attributes
        createAttributes();

        // create the new communities
        createCommunities();

        createRelationshipTypes();
    }

    /**
     * A new list is built on each call, holding only the community elements.
     */
    @Override
    public List getChildren() {
        List children = new ArrayList();
        children.addAll(communities);
        return children;
    }

    /**
     * Set the user's server representation
     * 
     * @param id
     *            handle to a server.
     */
    public void setServer(String id) {
        // The reference must be a Server. Otherwise an error is logged and the session stays as it
        // was.
        Object o = getProject().getReference(id);
        if (o == null || !(o instanceof Server)) {
            LoggingUtil.error(this, MessageFormat.format(ClientMessages
                    .getString("Ant.ServerNotDefined"), new Object[] { id })); //$NON-NLS-1$
            return;
        }
        setSession(((Server) o).getSession());
    }
}
