/*
 * Routes localized messages for Ant project components to the Ant log at a chosen priority. The
 * template helpers fill a bundle message with element names through MessageFormat, then call error
 * or warn. The Throwable-only and String-only overloads pass null for the missing part to the
 * three-argument form, and that form fixes the Ant priority. Every path ends in logMessage. There,
 * an error-level message from a RAMTask with fail-on-error set is thrown as a BuildException
 * instead of being logged.
 */
package com.ibm.ram.internal.client.ant;

import com.ibm.ram.internal.client.ant.tasks.RAMTask;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.ProjectComponent;

/**
 * Util class used for logging messages based on type of component
 */
public class LoggingUtil {

    /**
     * The first placeholder gets the element's Ant name and the second gets attributeNames exactly
     * as the caller formatted it. Like every error helper, this throws instead of logging when the
     * element is a RAMTask that fails on error.
     */
    public static void errorExclusiveAttributes(ProjectComponent element,
            String attributeNames) {

        error(element, MessageFormat.format(
                ClientMessages.getString("Ant.ExclusiveAttributes"), new Object[] { //$NON-NLS-1$
                        element.getProject().getElementName(element),
                        attributeNames }));
    }

    /**
     * The placeholder order is attribute name first, then element name, which is the reverse of
     * errorExclusiveAttributes.
     */
    public static void errorRequiredAttribute(ProjectComponent element,
            String attributeName) {
        error(element, MessageFormat.format(
                ClientMessages.getString("Ant.MustSpecifyAttribute"), //$NON-NLS-1$
                new Object[] { attributeName,
                        element.getProject().getElementName(element) }));
    }

    /**
     * This only warns, so it never throws, even for a task that fails on error.
     */
    public static void warnOnlyOneChildAllowed(ProjectComponent element,
            ProjectComponent childElement) {
        warn(element, MessageFormat.format(
                ClientMessages.getString("Ant.OnlyOneChildAllowed"), //$NON-NLS-1$
                new Object[] {
                        element.getProject().getElementName(childElement),
                        element.getProject().getElementName(element) }));
    }

    /**
     * childElement is used only to look up its Ant element name, so a fresh unconfigured instance
     * is enough.
     */
    public static void errorAtLeastOneChild(ProjectComponent element,
            ProjectComponent childElement) {
        error(element, MessageFormat.format(
                ClientMessages.getString("Ant.OneChildMustBeSpecified"), //$NON-NLS-1$
                new Object[] {
                        element.getProject().getElementName(childElement),
                        element.getProject().getElementName(element) }));
    }

    public static void errorGettingObject(ProjectComponent element, String name) {
        error(element, MessageFormat.format(
                ClientMessages.getString("Ant.ErrorGettingObject"), new Object[] { //$NON-NLS-1$
                        element.getProject().getElementName(element), name }));
    }

    /**
     * The bundle text is logged as is, with no placeholders filled.
     */
    public static void warnNoValueSpecified(ProjectComponent element) {
        warn(element, ClientMessages.getString("Ant.NoValueSpecified")); //$NON-NLS-1$
    }

    /**
     * With no message, the logged text becomes t.toString().
     */
    public static void error(ProjectComponent element, Throwable t) {
        error(element, null, t);
    }

    public static void warn(ProjectComponent element, Throwable t) {
        warn(element, null, t);
    }

    public static void info(ProjectComponent element, Throwable t) {
        info(element, null, t);
    }

    public static void verbose(ProjectComponent element, Throwable t) {
        verbose(element, null, t);
    }

    public static void debug(ProjectComponent element, Throwable t) {
        debug(element, null, t);
    }

    public static void error(ProjectComponent element, String s) {
        error(element, s, null);
    }

    public static void warn(ProjectComponent element, String s) {
        warn(element, s, null);
    }

    public static void info(ProjectComponent element, String s) {
        info(element, s, null);
    }

    public static void verbose(ProjectComponent element, String s) {
        verbose(element, s, null);
    }

    public static void debug(ProjectComponent element, String s) {
        debug(element, s, null);
    }

    /**
     * Of the five level methods, only this one can throw, because logMessage checks for MSG_ERR
     * alone.
     */
    public static void error(ProjectComponent element, String s, Throwable t) {
        logMessage(element, s, org.apache.tools.ant.Project.MSG_ERR, t);
    }

    public static void warn(ProjectComponent element, String s, Throwable t) {
        logMessage(element, s, org.apache.tools.ant.Project.MSG_WARN, t);
    }

    public static void info(ProjectComponent element, String s, Throwable t) {
        logMessage(element, s, org.apache.tools.ant.Project.MSG_INFO, t);
    }

    public static void verbose(ProjectComponent element, String s, Throwable t) {
        logMessage(element, s, org.apache.tools.ant.Project.MSG_VERBOSE, t);
    }

    public static void debug(ProjectComponent element, String s, Throwable t) {
        logMessage(element, s, org.apache.tools.ant.Project.MSG_DEBUG, t);
    }

    /**
     * A null element also yields false, since instanceof is false for null.
     */
    private static boolean isFailOnError(Object element) {
        // only RAMTask instances carry the fail-on-error setting
        if (element instanceof RAMTask) {
            if (((RAMTask) element).isFailOnError())
                return true;

        }
        return false;
    }

    private static void logMessage(ProjectComponent element, String s,
            int level, Throwable t) {

        // Both conditions must hold to throw, so warnings and lower levels from any component
        // always reach element.log.
        if ((level == org.apache.tools.ant.Project.MSG_ERR)
                && isFailOnError(element)) {
            // The build aborts here, and the code after the calling LoggingUtil call does not run.
            throw new BuildException(s, t);
        } else {
            // The message and throwable are joined with a space. For example, s "Put failed" with
            // an IOException("timeout") becomes "Put failed java.io.IOException: timeout". A null
            // s logs t.toString() alone.
            element.log(t == null ? s : (s == null ? t.toString() : s + " " + t.toString()), level); //$NON-NLS-1$
        }
    }
}
