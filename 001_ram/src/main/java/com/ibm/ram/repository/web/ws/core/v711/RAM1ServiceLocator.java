/*
 * Builds client stubs for the single RAM1 port. Its mutable state is the port address and the WSDD
 * service name, and every stub creation reads both. getRAM1() parses the address into a URL and
 * delegates to getRAM1(URL), which creates a RAM1SoapBindingStub bound to this service and sets
 * its port name. The getPort overloads and setEndpointAddress dispatch on the port name "RAM1".
 * Set the address before creating stubs, because each stub takes the address when it is built.
 */
package com.ibm.ram.repository.web.ws.core.v711;

public class RAM1ServiceLocator extends org.apache.axis.client.Service implements com.ibm.ram.repository.web.ws.core.v711.RAM1Service {

    public RAM1ServiceLocator() {
    }

    public RAM1ServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public RAM1ServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for RAM1
    private java.lang.String RAM1_address = "https://localhost:9443/ram.ws/services/RAM1";

    public java.lang.String getRAM1Address() {
        return this.RAM1_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String RAM1WSDDServiceName = "RAM1";

    /**
     * This name is set as the port name on every stub built afterwards; stubs that already exist
     * keep their old name.
     */
    public java.lang.String getRAM1WSDDServiceName() {
        return this.RAM1WSDDServiceName;
    }

    public void setRAM1WSDDServiceName(java.lang.String name) {
        this.RAM1WSDDServiceName = name;
    }

    public com.ibm.ram.repository.web.ws.core.v711.RAM1 getRAM1() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // The address is parsed only here, so an invalid value set through
            // setRAM1EndpointAddress is accepted and fails only when a stub is requested, as a
            // wrapped ServiceException.
            endpoint = new java.net.URL(this.RAM1_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return this.getRAM1(endpoint);
    }

    public com.ibm.ram.repository.web.ws.core.v711.RAM1 getRAM1(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            com.ibm.ram.repository.web.ws.core.v711.RAM1SoapBindingStub _stub = new com.ibm.ram.repository.web.ws.core.v711.RAM1SoapBindingStub(portAddress, this);
            _stub.setPortName(this.getRAM1WSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault from the stub constructor yields null rather than an exception, so
            // callers of either getRAM1 method must check the result for null.
            return null;
        }
    }

    /**
     * Stored without validation; stubs built earlier keep the address they were created with.
     */
    public void setRAM1EndpointAddress(java.lang.String address) {
        this.RAM1_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(java.lang.Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Matches RAM1 itself or any subinterface of it. Any failure while building the stub,
            // such as an invalid address, is wrapped in a ServiceException.
            if (com.ibm.ram.repository.web.ws.core.v711.RAM1.class.isAssignableFrom(serviceEndpointInterface)) {
                com.ibm.ram.repository.web.ws.core.v711.RAM1SoapBindingStub _stub = new com.ibm.ram.repository.web.ws.core.v711.RAM1SoapBindingStub(new java.net.URL(this.RAM1_address), this);
                _stub.setPortName(this.getRAM1WSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached for an interface that is not RAM1 or a subtype of it, for example
        // java.rmi.Remote itself.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, java.lang.Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return this.getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part is compared and the namespace is ignored, so "RAM1" in any namespace
        // returns the getRAM1() stub, which may be null.
        if ("RAM1".equals(inputPortName)) {
            return this.getRAM1();
        }
        else  {
            // For any other name, the stub is found by interface and then given the caller's QName
            // as its port name; a non-RAM1 interface throws before the cast.
            java.rmi.Remote _stub = this.getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://core.ws.web.repository.ram.ibm.com", "RAM1Service");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // The port set is built on first use, holds one QName, and is reused on later calls.
        if (this.ports == null) {
            this.ports = new java.util.HashSet();
            this.ports.add(new javax.xml.namespace.QName("http://core.ws.web.repository.ram.ibm.com", "RAM1"));
        }
        return this.ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// The comparison is exact and case-sensitive, so "ram1" is rejected as an unknown port.
if ("RAM1".equals(portName)) {
            this.setRAM1EndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // The namespace is dropped before dispatching by local part; a null portName throws a
        // NullPointerException here.
        this.setEndpointAddress(portName.getLocalPart(), address);
    }

}
