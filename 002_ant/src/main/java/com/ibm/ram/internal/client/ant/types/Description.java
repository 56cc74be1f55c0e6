package com.ibm.ram.internal.client.ant.types;

/**
 * Ant data type for the description of an asset
 */
public class Description extends RAMTextType {
}
