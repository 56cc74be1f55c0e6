package com.ibm.ram.internal.client.util;

/**
 * Constants shared by the asset helpers; {@link AssetUtil} implements it.
 */
public interface AssetConstants {
}
