package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The classification part of a manifest: one descriptor group per schema or attribute used.
 */
public interface Classification extends EObject {
	/** @return the descriptor groups (contained) */
	EList<DescriptorGroup> getDescriptorGroup();
}
