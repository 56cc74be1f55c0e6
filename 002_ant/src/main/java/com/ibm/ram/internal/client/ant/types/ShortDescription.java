package com.ibm.ram.internal.client.ant.types;

/**
 * Ant data type for the short description of an asset
 */
public class ShortDescription extends RAMTextType {
}
