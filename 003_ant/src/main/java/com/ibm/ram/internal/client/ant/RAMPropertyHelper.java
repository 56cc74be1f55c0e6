package com.ibm.ram.internal.client.ant;

import com.ibm.ram.internal.client.ant.types.RAMDataType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.PropertyHelper;

/**
 * The property helper for RAM custom ant tags.  Used to allow getting and setting of property values on RAM data classes.
 * @see PropertyHelper
 */
public class RAMPropertyHelper extends PropertyHelper {
	
	protected static final String GET = "get"; //$NON-NLS-1$
	protected static final String SET = "set"; //$NON-NLS-1$
	protected static final String IS = "is"; //$NON-NLS-1$
	
	private Project project;
	
	/**
	 * Constructor for RAMPropertyHelper
	 * @param project the RAM project
	 */
	public RAMPropertyHelper(Project project) {
		super();
		setProject(project);
	}
	
	/* (non-Javadoc)
	 * @see org.apache.tools.ant.PropertyHelper#getPropertyHook(String, String, boolean)
	 */
	public Object getPropertyHook(String ns, String name, boolean user) {
		// "ref.a.b" splits into the reference id "ref" and the property chain ["a", "b"]. Names
		// without a dot are left to the default handling.
		String[] nameArray = name.split("\\."); //$NON-NLS-1$
		if(nameArray.length < 2)
			return super.getPropertyHook(ns, name, user);
		Object obj = getProject().getReference(nameArray[0]);
		// For RAM data types the chain is walked on the wrapped model, not on the wrapper.
		if(obj instanceof RAMDataType)
			obj = ((RAMDataType)obj).getModel();
		if(obj == null)
			return super.getPropertyHook(ns, name, user);
		else {
			String[] propNames = new String[nameArray.length-1];
			System.arraycopy(nameArray, 1, propNames, 0, propNames.length);
			Object prop = getProperty(obj, propNames);
			// A null result falls back to ordinary Ant properties, so a getter that legitimately
			// returns null is indistinguishable from a missing one.
			if(prop == null)
				return super.getPropertyHook(ns, name, user);
			else
				return prop;
		}
	}

	/*
	 * Calls the getter for the first name on the object. If that was the last name, the result is returned; otherwise
	 * getProperty is run on that result with the remaining names.
	 */
	protected Object getProperty(Object obj, String[] names) {
		if(obj == null || names == null || names.length == 0)
			return null;
		Object result = invokeGetMethod(obj, names[0]);
		//If we need to stop, just return the current result.
		if(names.length == 1)
			return result;
		//If we need to go further, then we need to return getProperty for the next tier.
		String[] newNames = new String[names.length-1];
		System.arraycopy(names, 1, newNames, 0, newNames.length);
		return getProperty(result, newNames);
	}

	/* (non-Javadoc)
	 * @see org.apache.tools.ant.PropertyHelper#setPropertyHook(String, String, Object, boolean, boolean, boolean)
	 */
	public boolean setPropertyHook(String ns, String name, Object value, boolean inherited, boolean user, boolean isNewEntry) {
		String[] nameArray = name.split("\\."); //$NON-NLS-1$
		if(nameArray.length < 2)
			return super.setPropertyHook(ns, name, value, inherited, user, isNewEntry);
		Object obj = getProject().getReference(nameArray[0]);
		if(obj instanceof RAMDataType)
			obj = ((RAMDataType)obj).getModel();
		if(obj == null)
			return super.setPropertyHook(ns, name, value, inherited, user, isNewEntry);
		else {
			String[] propNames = new String[nameArray.length-1];
			System.arraycopy(nameArray, 1, propNames, 0, propNames.length);
			boolean done = setProperty(obj, propNames, value);
			if(!done)
				return super.setPropertyHook(ns, name, value, inherited, user, isNewEntry);
			else
				return done;
		}
	}
	
	/*
	 * The logic here is similar to the logic above for getProperty. It keeps running invokeGetMethod until names.length is 
	 * down to 1. Then it sets the property.
	 */
	protected boolean setProperty(Object obj, String[] names, Object value) {
		if(obj == null || names == null || names.length == 0)
			return false;
		if(names.length == 1)
			return invokeSetMethod(obj, names[0], value);
		// Intermediate segments are read with getters, including indexed ones like "items[2]".
		// Only the last segment is set.
		Object result = invokeGetMethod(obj, names[0]);
		String[] newNames = new String[names.length-1];
		System.arraycopy(names, 1, newNames, 0, newNames.length);
		return setProperty(result, newNames, value);
	}
	
	protected String getMethodSuffix(String prop) {
		char[] suffixChars = prop.toCharArray();
		// Only the first character is uppercased, so "name" gives "Name" and a getter "getName".
		// An empty segment, as from "a..b", throws here.
		suffixChars[0] = Character.toUpperCase(suffixChars[0]);
		return new String(suffixChars);
	}
	
	protected boolean invokeSetMethod(Object obj, String prop, Object value) {
		try {
			// The parameter type is the value's runtime class, so a String value matches only
			// setX(String). A null value throws here before any lookup.
			invokeMethod(SET, obj, prop, new Class[] {value.getClass()}, new Object[] {value});
			return true;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}
	
	protected Object invokeGetMethod(Object obj, String nameOrig) {
		int index = -1;
		int indexOpen = nameOrig.indexOf('[');
		if(indexOpen > -1) {
			int indexClose = nameOrig.indexOf(']', indexOpen);
			if(indexClose > -1) {
				String indexString = nameOrig.substring(indexOpen + 1, indexClose);
				try {
					index = Integer.parseInt(indexString);
				} catch(NumberFormatException e) {
					LoggingUtil.error(null, "Index is not a number: " + nameOrig, e); //$NON-NLS-1$
				}
			}
		}
		Object result = null;
		String name = nameOrig;
		// The index is used only if it parsed to a non-negative number. Otherwise the bracket text
		// stays in the name, so "items[x]" looks for getItems[x] and finds nothing.
		if(index > -1)
			name = nameOrig.substring(0, indexOpen);
		try {
			// The "get" prefix is tried first. The "is" prefix is tried only if no such getter
			// exists.
			result = invokeMethod(GET, obj, name, new Class[0], new Object[0]);
		} catch(NoSuchMethodException e) {
			try {
				result = invokeMethod(IS, obj, name, new Class[0], new Object[0]);
			} catch(NoSuchMethodException inner) {
				//Neither getter exists; the result stays null
			}
		}
		if(index > -1 && result != null) {
			// An index past the end falls through and returns the whole array or list, not null.
			if(result instanceof Object[] && ((Object[])result).length > index)
				return ((Object[])result)[index];
			else if(result instanceof List<?> && ((List<?>)result).size() > index)
				return ((List<?>)result).get(index);
		}
		return result;
	}
	
	protected Object invokeMethod(String prefix, Object obj, String prop, Class[] paramSig, Object[] params) throws NoSuchMethodException {
		try {
			// The exact suffix is looked up among public methods only, so a getter or setter
			// declared with a wider parameter type than the value's runtime class is not found.
			Method m = obj.getClass().getMethod(prefix + getMethodSuffix(prop), paramSig);
			return m.invoke(obj, params);
		} catch (SecurityException e) {
			// Reflection failures other than a missing method yield null, which callers treat like
			// an absent property. An exception thrown by a setter is passed on as a build failure.
			return null;
		} catch (IllegalArgumentException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		} catch (InvocationTargetException e) {
			if(SET.equals(prefix))
				throw new BuildException(e.getTargetException());
			return null;
		}
	}

	public Project getProject() {
		return project;
	}

	/* (non-Javadoc)
	 * @see org.apache.tools.ant.PropertyHelper#setProject(org.apache.tools.ant.Project)
	 */
	public void setProject(Project project) {
		super.setProject(project);
		this.project = project;
	}
	
	
}
