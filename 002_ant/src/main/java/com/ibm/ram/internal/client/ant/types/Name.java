package com.ibm.ram.internal.client.ant.types;

/**
 * Ant data type for the name of an asset
 */
public class Name extends RAMTextType {
}
