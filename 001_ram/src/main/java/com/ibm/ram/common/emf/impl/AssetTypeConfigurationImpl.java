/*
 * Root of an asset type configuration, holding any mix of attribute, relationship and artifact
 * groupings in one contained, unsettable list.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.AssetTypeConfiguration;
import com.ibm.ram.common.emf.ConstraintGrouping;
import com.ibm.ram.common.emf.EMFPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of {@link AssetTypeConfiguration}.
 */
public class AssetTypeConfigurationImpl extends ModelObjectImpl implements AssetTypeConfiguration {
	@Override
	protected EClass eStaticClass() {
		return EMFPackage.eINSTANCE.getAssetTypeConfiguration();
	}

	public EList<ConstraintGrouping> getConstraints() {
		return get("constraints"); //$NON-NLS-1$
	}

	/**
	 * The list is declared unsettable, so this tells an emptied list apart from one never touched;
	 * unsetConstraints below clears the list and returns it to the unset state.
	 */
	public boolean isSetConstraints() {
		return eIsSet(eClass().getEStructuralFeature("constraints")); //$NON-NLS-1$
	}

	public void unsetConstraints() {
		eUnset(eClass().getEStructuralFeature("constraints")); //$NON-NLS-1$
	}
}
