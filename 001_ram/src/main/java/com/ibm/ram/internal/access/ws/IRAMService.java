package com.ibm.ram.internal.access.ws;

/**
 * A service adapter that wraps a versioned web-service proxy (RAMv71, RAMv711, RAMv72).
 */
public interface IRAMService {

	/**
	 * @return the raw web-service proxy this adapter delegates to
	 */
	Object getStub();
}
