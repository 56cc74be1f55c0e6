package com.ibm.ram.internal.client.ant.tasks;

import com.ibm.ram.internal.client.ant.RAMPropertyHelper;

import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.PropertyHelper;

/**
 * Adds the RAM property helper to the project once the task runs, so property lookups after that
 * point can use it.
 */
public class RAMPropertyHelperTask extends RAMTask {

	@Override
	public void execute() throws BuildException {
		// Append the RAM helper at the end of the project's property helper chain
		PropertyHelper helper = PropertyHelper.getPropertyHelper(getProject());
		// Walks to the end of the chain so existing helpers keep precedence. Running the task
		// twice appends a second helper.
		while (helper.getNext() != null) {
			helper = helper.getNext();
		}
		helper.setNext(new RAMPropertyHelper(getProject()));
	}

	@Override
	public List getChildren() {
		// This task has no children; callers get null, not an empty list.
		return null;
	}
}
