package com.ibm.ram.client.status;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.ProgressMonitorWrapper;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * A progress monitor that collects the statuses of an operation in a {@link RAMStatus}. A monitor
 * made for a part of the work of another one reports its progress into that parent, and when the
 * parent (or a monitor it wraps) is a RAMStatusMonitor, it also appends its statuses to the
 * parent's status, so the outermost monitor returns every status of the operation.
 */
public class RAMStatusMonitor extends SubProgressMonitor {

	private final RAMStatus fStatus;

	/**
	 * Creates a monitor that reports no progress and collects statuses in a new status.
	 */
	public RAMStatusMonitor() {
		this(null, 0);
	}

	/**
	 * Creates a monitor for a part of the work of the parent.
	 * @param parent the parent monitor, or <code>null</code>
	 * @param ticks the ticks of the parent that this monitor's whole task stands for
	 */
	public RAMStatusMonitor(IProgressMonitor parent, int ticks) {
		// SubProgressMonitor needs a parent, so a null parent is replaced by one that reports
		// nothing.
		super(parent != null ? parent : new NullProgressMonitor(), ticks);
		RAMStatusMonitor statusParent = null;
		// This walks down through wrapper monitors to the first RAMStatusMonitor; any other kind
		// of monitor ends the search.
		for (IProgressMonitor m = parent; m != null && statusParent == null;) {
			if (m instanceof RAMStatusMonitor) {
				statusParent = (RAMStatusMonitor) m;
			} else if (m instanceof ProgressMonitorWrapper) {
				m = ((ProgressMonitorWrapper) m).getWrappedProgressMonitor();
			} else {
				m = null;
			}
		}
		// The parent's status object is shared, not copied, which is what lets the outermost
		// monitor see the statuses of every child.
		fStatus = statusParent != null ? statusParent.getStatus() : new RAMStatus();
	}

	/**
	 * @return the status that collects the statuses of this monitor (shared with a RAMStatusMonitor parent)
	 */
	public RAMStatus getStatus() {
		return fStatus;
	}

	/**
	 * Appends a status.
	 * @see RAMStatus#appendStatus(Object, int, int, String, Throwable)
	 */
	public void appendStatus(Object targetObject, int severity, int code, String message, Throwable exception) {
		// Uploads on worker threads append to the same status.
		synchronized (fStatus) {
			fStatus.appendStatus(targetObject, severity, code, message, exception);
		}
	}

	/**
	 * Serialized, since child monitors on several threads report into the same parent.
	 */
	public synchronized void internalWorked(double work) {
		super.internalWorked(work);
	}
}
