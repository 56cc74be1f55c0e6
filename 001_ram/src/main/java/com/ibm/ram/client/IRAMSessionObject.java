package com.ibm.ram.client;

/**
 * An object that a {@link RAMSession} caches and can put to the server.
 * @see RAMSession#put(IRAMSessionObject, org.eclipse.core.runtime.IProgressMonitor)
 */
public interface IRAMSessionObject {

	/**
	 * @return <code>true</code> when the object has local changes that are not on the server yet
	 */
	boolean isDirty();

	/**
	 * @return the action the next put performs, or <code>null</code> for none
	 */
	RAMAction getAction();
}
