package com.ibm.ram.common.emf;

/**
 * An attribute whose values are chosen from a fixed set.
 */
public interface AttributeRestricted extends Attribute {
}
