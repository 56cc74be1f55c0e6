package com.ibm.ram.common.emf;

import org.eclipse.emf.ecore.EObject;

/**
 * A group of constraints of one kind: {@link AttributeGrouping}, {@link RelationshipGrouping}
 * or {@link ArtifactGrouping}.
 */
public interface ConstraintGrouping extends EObject {
}
