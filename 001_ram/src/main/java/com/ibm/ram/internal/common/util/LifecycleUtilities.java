package com.ibm.ram.internal.common.util;

import com.ibm.ram.internal.jaxb.State;
import com.ibm.ram.internal.jaxb.Workflow;

/**
 * Helpers for lifecycle workflows read through the REST interface.
 */
public class LifecycleUtilities {

	/**
	 * @param workflow a workflow, may be <code>null</code>
	 * @param stateName the name of a state
	 * @return the workflow's state of that name, or <code>null</code>
	 */
	public static State getStateByName(Workflow workflow, String stateName) {
		if (workflow != null && workflow.getStates() != null && stateName != null) {
			// The first state whose name equals stateName exactly, case included, wins. Null
			// entries are skipped.
			for (State s : workflow.getStates()) {
				if (s != null && stateName.equals(s.getName()))
					return s;
			}
		}
		return null;
	}
}
