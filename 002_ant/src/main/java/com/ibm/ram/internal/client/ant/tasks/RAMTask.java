package com.ibm.ram.internal.client.ant.tasks;

import com.ibm.ram.client.RAMSession;
import com.ibm.ram.internal.client.ant.types.RAMDataType;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.BuildListener;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

/**
 * Base of the RAM Ant tasks: holds the session taken from the task's server and the failOnError
 * setting (true by default: an error the task reports fails the build; false only logs it). Every
 * session a task uses is released when the build finishes.
 */
public abstract class RAMTask extends Task {

	/**
	 * Project reference under which the sessions to release at the end of the build are kept.
	 */
	private static final String SESSIONS = "com.ibm.ram.internal.client.ant.sessions"; //$NON-NLS-1$

	private RAMSession session;
	private boolean failOnError = true;

	/**
	 * @return the session of this task, null until a server is set
	 */
	public RAMSession getSession() {
		return session;
	}

	/**
	 * Sets the session of this task and hands it to the nested RAM elements that have none yet.
	 * 
	 * @param session the session, usually that of the task's server
	 */
	public void setSession(RAMSession session) {
		this.session = session;
		// A null session is neither handed on nor registered for release.
		if (session != null) {
			handOver(getChildren(), session);
			releaseAtEnd(session);
		}
	}

	/**
	 * Only RAMDataType children are visited; nulls and other objects are skipped. An element that
	 * already has a session keeps it, but its children are still visited.
	 */
	private static void handOver(List children, RAMSession session) {
		if (children == null) {
			return;
		}
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object child = iter.next();
			if (child instanceof RAMDataType) {
				RAMDataType type = (RAMDataType) child;
				if (type.getSession() == null) {
					type.setSession(session);
				}
				handOver(type.getChildren(), session);
			}
		}
	}

	/*
	 * Registers the session with the project once; a single build listener releases all of them.
	 */
	private void releaseAtEnd(RAMSession session) {
		// Without a project there is no build to listen to, so the session is never registered.
		Project project = getProject();
		if (project == null) {
			return;
		}
		// The set is shared by all tasks of the project, so only the first registration adds the
		// listener.
		Set sessions = (Set) project.getReference(SESSIONS);
		if (sessions == null) {
			// Final so the anonymous listener can capture the same set that is stored as the
			// reference.
			final Set all = new HashSet();
			sessions = all;
			project.addReference(SESSIONS, all);
			project.addBuildListener(new BuildListener() {
				public void buildFinished(BuildEvent event) {
					for (Iterator iter = all.iterator(); iter.hasNext();) {
						// A failing release is logged at verbose level and does not stop the
						// remaining releases.
						try {
							((RAMSession) iter.next()).release();
						} catch (RuntimeException e) {
							event.getProject().log(e.toString(), Project.MSG_VERBOSE);
						}
					}
					// Cleared so that a second buildFinished call releases nothing twice.
					all.clear();
				}
				public void buildStarted(BuildEvent event) {}
				public void targetStarted(BuildEvent event) {}
				public void targetFinished(BuildEvent event) {}
				public void taskStarted(BuildEvent event) {}
				public void taskFinished(BuildEvent event) {}
				public void messageLogged(BuildEvent event) {}
			});
		}
		// The set holds one entry per equal session, so a session shared by several tasks is
		// released once.
		sessions.add(session);
	}

	/**
	 * @return true (the default) if errors reported by this task fail the build; false to log them
	 */
	public boolean isFailOnError() {
		return failOnError;
	}

	/**
	 * @param failOnError true to fail the build on errors reported by this task
	 */
	public void setFailOnError(boolean failOnError) {
		this.failOnError = failOnError;
	}

	/**
	 * @return the nested RAM elements of this task; may be null or hold nulls
	 */
	public abstract List getChildren();
}
