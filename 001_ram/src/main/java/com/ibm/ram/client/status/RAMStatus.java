package com.ibm.ram.client.status;

import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * RAMStatus is an object that represents the status of an action performed during an operation
 */
public class RAMStatus extends Status implements RAMStatusCodes {

	/**
	 * Set only on single statuses; a multi status keeps it null.
	 */
	private Object fTargetObject;
	/**
	 * Present only for a multi status; single statuses leave it null, and getChildren checks
	 * fIsMulti before touching it.
	 */
	private List fChildren;
	private boolean fIsMulti;
	private static final String PLUGIN_ID = "com.ibm.ram.client"; //$NON-NLS-1$
	
	/**
	 * Counts per severity, used by getMessage to build the summary; severities other than the four
	 * in the switch are added as children but not counted.
	 */
	private int fOKCount;
	private int fInfoCount;
	private int fWarnCount;
	private int fErrorCount;
	
	
	/**
	 * Creates a single (non-multi) status for the given target object.
	 * @param tagetObject The object the status refers to
	 * @param severity The severity of the status
	 * @param code The status code
	 * @param message The message, or <code>null</code> for an empty message
	 * @param exception The exception, or <code>null</code>
	 */
	private RAMStatus(Object tagetObject, int severity, int code, String message, Throwable exception) {
		// A null message is stored as an empty string.
		super(severity, PLUGIN_ID, code, (message != null) ? message : "", exception); //$NON-NLS-1$
		fIsMulti = false;
		fTargetObject = tagetObject;
	}
	
	public RAMStatus() {
		// A new multi status starts as OK with code IN_PROGRESS and raises its severity as
		// children are added.
		super(OK, PLUGIN_ID, IN_PROGRESS, "", null); //$NON-NLS-1$
		fIsMulti = true;
		fChildren = new ArrayList();
	}
	
	public void appendStatus(Object targetObject, int severity, int code, String message, Throwable exception) {
		RAMStatus status = new RAMStatus(targetObject, severity, code, message, exception);
		switch(severity){
			case IStatus.OK:{
				fOKCount++;
				break;
			} 
			case IStatus.INFO:{
				fInfoCount++;
				break;
			}
			case IStatus.WARNING:{
				fWarnCount++;
				break;
			}	
			case IStatus.ERROR:{
				fErrorCount++;
				break;
			}		
		}
		// Overall severity only goes up: it stays at the highest severity of any child, since
		// IStatus values grow from OK to ERROR.
		if(getSeverity() < severity){
			setInternalSeverity(severity);
		}
		// Adding and copying the children is synchronized, but the counters and severity above are
		// updated outside the lock.
		synchronized(fChildren) {
			fChildren.add(status);
		}
	}

	void setInternalSeverity(int severity) {
		super.setSeverity(severity);
	}
	
	public void setCode(int code)
	{
		super.setCode(code);
	}
	
	
	
	public IStatus[] getChildren() {
		RAMStatus[] ret = null;
		if ( !fIsMulti ) {
			// A single status always reports an empty array, never null.
			ret = new RAMStatus[0];
		} else {
			synchronized(fChildren) {
				ret = new RAMStatus[fChildren.size()];
				ret = (RAMStatus[]) fChildren.toArray(ret);
			}
		}
		
		return ret;
	}
	
	public String getMessage(){
		if(isMultiStatus()){
			StringBuffer buffer = new StringBuffer();
			boolean delim = false;
			// Builds a summary ordered errors, warnings, infos and joined by ", ", for example two
			// errors and one warning; OK children are left out, so a multi status with only OK
			// children returns an empty message.
			if(fErrorCount > 0){
				if(fErrorCount == 1){
					buffer.append(ClientMessages.getString("RAMStatus.1_ERROR")); //$NON-NLS-1$
				} else {
					String message = MessageFormat.format(ClientMessages.getString("RAMStatus.ERRORS"), //$NON-NLS-1$
							new Object[] {new Integer(fErrorCount)});
					buffer.append(message);
				}
				delim = true;
			}
			if(fWarnCount > 0){
				if(delim) buffer.append(", "); //$NON-NLS-1$
				if(fWarnCount == 1){
					buffer.append(ClientMessages.getString("RAMStatus.1_WARNING")); //$NON-NLS-1$
				} else {
					String message = MessageFormat.format(ClientMessages.getString("RAMStatus.WARNINGS"), //$NON-NLS-1$
							new Object[] {new Integer(fWarnCount)});
					buffer.append(message);
				}
				delim = true;
			}
			if(fInfoCount > 0){
				if(delim) buffer.append(", "); //$NON-NLS-1$
				if(fInfoCount == 1){
					buffer.append(ClientMessages.getString("RAMStatus.1_INFO")); //$NON-NLS-1$
				} else {
					String message = MessageFormat.format(ClientMessages.getString("RAMStatus.INFOS"), //$NON-NLS-1$
							new Object[] {new Integer(fInfoCount)});
					buffer.append(message);
				}
			}
			return buffer.toString();
		} else {
			return super.getMessage();
		}
	}
	
	public boolean isMultiStatus() {
		return fIsMulti;
	}
	
	public Object getTargetObject() {
		return fTargetObject;
	}
	
}
