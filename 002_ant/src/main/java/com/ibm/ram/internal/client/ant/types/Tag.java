package com.ibm.ram.internal.client.ant.types;

/**
 * Ant data type for the tags of an asset: one or more, separated by white space, commas or
 * semicolons; a phrase in double quotes is one tag.
 */
public class Tag extends RAMTextType {
}
