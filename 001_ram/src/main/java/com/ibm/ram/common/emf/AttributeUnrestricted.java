package com.ibm.ram.common.emf;

/**
 * An attribute that takes free values.
 */
public interface AttributeUnrestricted extends Attribute {
}
