package com.ibm.ram.client;

import com.ibm.ram.common.data.Action;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

/**
 * RAM action
 */
public class RAMAction extends Action {

	/**
	 * Id of the action
	 */
	private int fId;

	/**
	 * Identifier
	 */
	private String fIdentifier;

	/**
	 * Identifier of the workflow to which the action belongs
	 */
	private String fWorkflowId;
	
	/**
	 * Marks actions built from a lifecycle workflow; the fixed ids 0 to 9 below belong only to the
	 * legacy actions, so this value must stay outside that range.
	 */
	static final int LIFECYCLE_ACTION_ID = -1;	
	static final int CREATE_ID = 0;
	static final int UPDATE_ID = 1;
	static final int DELETE_ID = 2;
	static final int REVERSION_ID = 3;
	static final int CREATE_DRAFT_ID = 4;
	static final int UPDATE_DRAFT_ID = 5;
	static final int CREATE_AS_IS_ID = 6;
	static final int UPDATE_AS_IS_ID = 7;
	static final int RETIRE_ID = 8;
	static final int ARCHIVE_ID = 9;
	
	/**
	 * Each name doubles as the identifier of its legacy action, so renaming one changes the
	 * identifier it is matched by.
	 */
	static final String CREATE_NAME = "Create";
	static final String UPDATE_NAME = "Update";
	static final String DELETE_NAME = "Delete";
	static final String REVERSION_NAME = "Re-version";
	static final String CREATE_DRAFT_NAME = "Create Draft";
	static final String UPDATE_DRAFT_NAME = "Update Draft";
	static final String CREATE_AS_IS_NAME = "Create As Is";
	static final String UPDATE_AS_IS_NAME = "Update As Is";
	static final String RETIRE_NAME = "Retire";
	static final String ARCHIVE_NAME = "Archive";
	
	/**
	 * Action for creating an asset
	 */
	public static final RAMAction CREATE = new RAMAction(CREATE_ID, CREATE_NAME);

	/**
	 * Action for updating an asset
	 */
	public static final RAMAction UPDATE = new RAMAction(UPDATE_ID, UPDATE_NAME);

	/**
	 * Action for deleting an asset
	 */
	public static final RAMAction DELETE = new RAMAction(DELETE_ID, DELETE_NAME);

	/**
	 * Action for creating a new version of the asset
	 */
	public static final RAMAction REVERSION = new RAMAction(REVERSION_ID, REVERSION_NAME);

	/**
	 * Action for creating a new draft version of the asset
	 */
	public static final RAMAction CREATE_DRAFT = new RAMAction(CREATE_DRAFT_ID, CREATE_DRAFT_NAME);

	/**
	 * Action for updating the current draft version
	 */
	public static final RAMAction UPDATE_DRAFT = new RAMAction(UPDATE_DRAFT_ID, UPDATE_DRAFT_NAME);

	/**
	 * Action for creating a non-draft version 
	 */
	public static final RAMAction CREATE_AS_IS = new RAMAction(CREATE_AS_IS_ID, CREATE_AS_IS_NAME);

	/**
	 * Action for updating a non-draft version 
	 */
	public static final RAMAction UPDATE_AS_IS = new RAMAction(UPDATE_AS_IS_ID, UPDATE_AS_IS_NAME);

	/**
	 * Action for retiring an asset
	 */
	public static final RAMAction RETIRE = new RAMAction(RETIRE_ID, RETIRE_NAME);

	/**
	 * Action for archiving an asset
	 */
	public static final RAMAction ARCHIVE = new RAMAction(ARCHIVE_ID, ARCHIVE_NAME);

	/**
	 * Creates a legacy workflow action whose identifier is its name
	 * 
	 * @param id the id of the action
	 * @param name the name of the action
	 */
	public RAMAction(int id, String name) {
		super();
		fId = id;
		setName(name);
		// Every action built from an id and a name is tied to the legacy workflow, whatever id is
		// passed.
		fWorkflowId = JAXBLinksUtil.LEGACY_WORKFLOW_ID;
		fIdentifier = name;
	}

	/**
	 * Creates a lifecycle action from its JAXB form
	 * 
	 * @param action the JAXB action
	 */
	RAMAction(com.ibm.ram.internal.jaxb.Action action) {
		super();
		// All lifecycle actions share this id, so two of them can only be told apart by workflow
		// id and identifier.
		fId = LIFECYCLE_ACTION_ID;
		setName(action.getName());
		// The workflow id is taken from the JAXB workflow, not from the action itself.
		fWorkflowId = JAXBLinksUtil.getWorkflowIdentifier(action.getWorkflow());
		fIdentifier = action.getIdentifier();
	}

	/**
	 * @return the id of the action
	 */
	int getId() {
		return fId;
	}

	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return fIdentifier;
	}

	/**
	 * @return the workflowId
	 */
	public String getWorkflowId() {
		return fWorkflowId;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		// The "(id)name[workflow/identifier]" text built here is discarded, because only the plain
		// name is returned; a caller that needs the longer form cannot get it from this method.
		StringBuffer display = new StringBuffer();
		display.append("(");
		display.append(getId());
		display.append(")");
		display.append(getName());
		// The bracketed part is only added when both workflow id and identifier are set.
		if (getWorkflowId() != null && getIdentifier() != null) {
			display.append("[");
			display.append(getWorkflowId()+"/"+getIdentifier());
			display.append("]");
		}

		return getName();
	}

}
