package com.ibm.ram.defaultprofile;

/**
 * A category whose values are free text ({@link FreeFormValue}).
 */
public interface FreeFormDescriptor extends Descriptor {
}
