package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The usage part of a manifest: the activities for using the asset.
 */
public interface Usage extends EObject {
	/** @return the activities (contained) */
	EList<Activity> getActivity();
}
