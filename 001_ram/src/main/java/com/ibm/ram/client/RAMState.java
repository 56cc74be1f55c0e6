package com.ibm.ram.client;

import com.ibm.ram.common.data.State;
import com.ibm.ram.internal.jaxb.ExitCondition;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.StateConfiguration;
import com.ibm.ram.internal.jaxb.Workflow;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a state.
 */
public class RAMState extends State {
	
	private RAMSession fSession;
	private State fState;
	/** The state of the asset's lifecycle workflow, or null for a state of the web service. */
	private com.ibm.ram.internal.jaxb.State fLifecycleState;
	
	/**
	 * Getters read through to webServiceState, so later changes to it show here.
	 */
	RAMState(RAMSession session, State webServiceState) {
		fSession = session;
		fState = webServiceState;
	}

	/**
	 * A state of a lifecycle workflow. Lifecycle states have no numeric id, so getId returns -1.
	 */
	RAMState(RAMSession session, com.ibm.ram.internal.jaxb.State lifecycleState) {
		fSession = session;
		fLifecycleState = lifecycleState;
		fState = new State();
		fState.setId(-1);
		fState.setName(lifecycleState.getName());
	}

	/**
	 * Returns the actions that leave this state: the exit conditions of the state's configuration
	 * in the lifecycle of the asset. A state that is not a lifecycle state has none.
	 *
	 * @param asset the asset in this state
	 * @return the available actions
	 */
	List<RAMAction> getAvailableActions(RAMAsset asset) {
		List<RAMAction> actions = new ArrayList<RAMAction>();
		if (fLifecycleState == null || !asset.isInLifecycle()) {
			return actions;
		}
		Lifecycle lifecycle = asset.getLifecycle();
		Workflow workflow = asset.getWorkflow();
		for (StateConfiguration config : lifecycle.getStateConfigurations()) {
			String stateId = config.getState();
			if (stateId == null || !(stateId.equals(fLifecycleState.getIdentifier()) || stateId.equals(fLifecycleState.getName()))) {
				continue;
			}
			for (ExitCondition condition : config.getExitConditions()) {
				if (condition.getAction() == null) {
					continue;
				}
				com.ibm.ram.internal.jaxb.Action action = condition.getAction().getValue();
				if (action == null && workflow != null) {
					// Not resolved with the lifecycle: look it up among the workflow's actions.
					String actionId = JAXBLinksUtil.getActionIdentifier(condition.getAction());
					for (com.ibm.ram.internal.jaxb.Action candidate : workflow.getActions()) {
						if (candidate.getIdentifier() != null && candidate.getIdentifier().equals(actionId)) {
							action = candidate;
						}
					}
				}
				if (action != null) {
					actions.add(new RAMAction(action));
				}
			}
		}
		return actions;
	}
	
	/**
	 * Get the id of the current state.
	 * 
	 * @return id of the current state
	 */
	public int getId() {
		return fState.getId();
	}
	
	/**
	 * Get the name of the current state.
	 * 
	 * @return name of the current state
	 */
	public String getName() {
		return fState.getName();
	}
	
}
