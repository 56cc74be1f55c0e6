package com.ibm.ram.repository.web.ws.core.v711;

/**
 * The RAM1 service: a single port, RAM1.
 */
public interface RAM1Service extends javax.xml.rpc.Service {
	/** @return the default address of the RAM1 port */
	public String getRAM1Address();

	/**
	 * @return a stub for the default address
	 * @throws javax.xml.rpc.ServiceException if the address is malformed
	 */
	public RAM1 getRAM1() throws javax.xml.rpc.ServiceException;

	/**
	 * @param portAddress the address of the RAM1 port
	 * @return a stub for the given address
	 * @throws javax.xml.rpc.ServiceException if no stub can be built
	 */
	public RAM1 getRAM1(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
