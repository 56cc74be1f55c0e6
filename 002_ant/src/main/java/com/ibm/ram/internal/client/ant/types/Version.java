package com.ibm.ram.internal.client.ant.types;

/**
 * Ant data type for the new version of an asset
 */
public class Version extends RAMTextType {
}
