package com.ibm.ram.repository.web.ws.core;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.NoEndPointException;
import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.FaultDesc;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.DefaultTypeMappingImpl;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.soap.SOAPConstants;
import org.apache.axis.utils.JavaUtils;

/**
 * Call machinery shared by the RAM1SoapBindingStub classes of the v71, v711 and v72 packages. The
 * service is rpc/encoded in the namespace {@link #NAMESPACE}. Each operation is described from the
 * method of the port interface that has its name: one parameter per argument, the return type and
 * class, and one fault per declared exception; parameters are named in0, in1, ... and so are
 * matched by position. Beans and faults are mapped under QName(NAMESPACE, simple class name) by
 * {@link #registerTypeMappings}, which a server can reuse for its own type mapping.
 */
public abstract class AbstractRAM1Stub extends org.apache.axis.client.Stub {

	/** Namespace of the RAM1 operations and types. */
	public static final String NAMESPACE = "http://core.ws.web.repository.ram.ibm.com"; //$NON-NLS-1$

	/** Operations per port interface, keyed by method name. */
	private static final Map<Class<?>, Map<String, OperationDesc>> OPERATIONS = new HashMap<Class<?>, Map<String, OperationDesc>>();

	/**
	 * These are used only to look up operations and to register types on the first call.
	 */
	private final Class<?> port;
	private final Class<?>[] moreTypes;

	/**
	 * Creates a stub for the given endpoint.
	 * @param endpointURL the address of the RAM1 port
	 * @param service the service that created the stub; a new Axis service if null
	 * @param port the RAM1 interface of the stub's package
	 * @param moreTypes beans of that package that no signature or property reaches (subclasses)
	 * @throws AxisFault declared for the generated form; not thrown here
	 */
	protected AbstractRAM1Stub(URL endpointURL, Service service, Class<?> port, Class<?>... moreTypes) throws AxisFault {
		// A passed-in service must be an Axis client Service, because of the cast on the next
		// line.
		super.service = service == null ? new org.apache.axis.client.Service() : service;
		((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2"); //$NON-NLS-1$
		super.cachedEndpoint = endpointURL;
		this.port = port;
		this.moreTypes = moreTypes;
	}

	/**
	 * Calls the operation of the port method with the given name.
	 * @param name the method name (no port has overloads)
	 * @param args the arguments, primitives boxed
	 * @return the result converted to the method's return type, or null for void
	 * @throws RemoteException a transport failure, or the declared fault the server sent
	 */
	@SuppressWarnings("unchecked")
	protected <T> T invoke(String name, Object[] args) throws RemoteException {
		// Without an endpoint no call is attempted. NoEndPointException is an AxisFault, and so a
		// RemoteException.
		if (super.cachedEndpoint == null) {
			throw new NoEndPointException();
		}
		// The name must be a method of the port; there is no check here.
		OperationDesc op = getOperations(this.port).get(name);
		Call call = createCall();
		call.setOperation(op);
		call.setUseSOAPAction(true);
		// An empty SOAPAction header is sent. The operation is named by the rpc body element, the
		// QName set below.
		call.setSOAPActionURI(""); //$NON-NLS-1$
		call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
		call.setOperationName(new QName(NAMESPACE, name));
		setRequestHeaders(call);
		setAttachments(call);
		Object resp;
		try {
			resp = call.invoke(args);
		} catch (AxisFault fault) {
			// A declared fault that Axis has decoded arrives as the fault detail. It is rethrown
			// as that exception so callers can catch it by type.
			if (fault.detail instanceof RemoteException) {
				throw (RemoteException) fault.detail;
			}
			throw fault;
		}
		// A RemoteException that comes back as the result is thrown, not returned.
		if (resp instanceof RemoteException) {
			throw (RemoteException) resp;
		}
		// Response attachments are read only after a call that succeeded.
		extractAttachments(call);
		Class<?> type = op.getReturnClass();
		// The decoded value can be of a different class than the method returns. A primitive
		// return class is compared as its wrapper, since resp is an object. For int, an Integer
		// passes unconverted.
		if (resp != null && type != null && !(type.isPrimitive() ? JavaUtils.getWrapperClass(type) : type).isInstance(resp)) {
			resp = JavaUtils.convert(resp, type);
		}
		// This is unchecked: T is taken from the call site and must match the port method's return
		// type, boxed for primitives.
		return (T) resp;
	}

	/**
	 * Builds a call that carries the endpoint, user name, password, timeout, session setting,
	 * port name and every cached property (such as com.ibm.ram.asuser) of this stub. The type
	 * mappings are registered on the first call.
	 */
	private Call createCall() throws RemoteException {
		try {
			Call call = super._createCall();
			// The session setting is passed on only when it was set on the stub; otherwise the
			// call keeps its default.
			if (super.maintainSessionSet) {
				call.setMaintainSession(super.maintainSession);
			}
			if (super.cachedUsername != null) {
				call.setUsername(super.cachedUsername);
			}
			if (super.cachedPassword != null) {
				call.setPassword(super.cachedPassword);
			}
			call.setTargetEndpointAddress(super.cachedEndpoint);
			if (super.cachedTimeout != null) {
				call.setTimeout(super.cachedTimeout);
			}
			if (super.cachedPortName != null) {
				call.setPortName(super.cachedPortName);
			}
			for (Enumeration<?> keys = super.cachedProperties.keys(); keys.hasMoreElements();) {
				String key = (String) keys.nextElement();
				call.setProperty(key, super.cachedProperties.get(key));
			}
			// firstCall() is true for one call only. The lock ensures exactly one thread sets the
			// encoding style and registers the mappings. Later calls rely on them staying
			// registered in the service.
			synchronized (this) {
				if (firstCall()) {
					call.setEncodingStyle(Constants.URI_SOAP11_ENC);
					registerTypeMappings(call.getTypeMapping(), this.port, this.moreTypes);
				}
			}
			return call;
		} catch (Throwable t) {
			// Every failure, unchecked ones from registration included, is reported as an
			// AxisFault.
			throw new AxisFault("Failure trying to get the Call object", t); //$NON-NLS-1$
		}
	}

	/**
	 * Registers bean serializers and deserializers for every bean and fault of the port's package
	 * that the port's signatures reach, directly or through bean properties and superclasses, plus
	 * the given types. Usable on either end of the wire (for a server, pass the SOAP encoding type
	 * mapping of its registry).
	 * @param tm the type mapping to fill
	 * @param port the RAM1 interface of a version package
	 * @param moreTypes beans that nothing reaches, such as subclasses met only at run time
	 */
	public static void registerTypeMappings(TypeMapping tm, Class<?> port, Class<?>... moreTypes) {
		// Each class is registered once, in the order it is found.
		Set<Class<?>> types = new LinkedHashSet<Class<?>>();
		for (Method m : port.getMethods()) {
			collect(m.getReturnType(), port, types);
			for (Class<?> c : m.getParameterTypes()) {
				collect(c, port, types);
			}
			for (Class<?> c : m.getExceptionTypes()) {
				collect(c, port, types);
			}
		}
		for (Class<?> c : moreTypes) {
			collect(c, port, types);
		}
		for (Class<?> c : types) {
			// Only classes of the port's package are collected, so simple names are unique. A
			// class Foo maps to {NAMESPACE}Foo.
			QName qn = new QName(NAMESPACE, c.getSimpleName());
			tm.register(c, qn, new BeanSerializerFactory(c, qn), new BeanDeserializerFactory(c, qn));
		}
	}

	/** Adds a class of the port's package (array components included) and what its properties reach. */
	private static void collect(Class<?> c, Class<?> port, Set<Class<?>> types) {
		// An array adds its component type, so Foo[][] adds Foo.
		while (c != null && c.isArray()) {
			c = c.getComponentType();
		}
		// Classes outside the port's package, such as String, are left to Axis defaults, and the
		// port itself is not a bean. A failed add means the class was already seen, which also
		// ends cycles between beans.
		if (c == null || c.getPackage() != port.getPackage() || c == port || !types.add(c)) {
			return;
		}
		// Superclasses in the package are collected too. The walk stops at the first superclass
		// outside the package.
		collect(c.getSuperclass(), port, types);
		try {
			// Introspection stops at AxisFault for faults, so the properties of the exception
			// classes above it are not walked. Plain beans stop at Object, which leaves out
			// getClass.
			Class<?> stop = AxisFault.class.isAssignableFrom(c) ? AxisFault.class : Object.class;
			for (PropertyDescriptor pd : Introspector.getBeanInfo(c, stop).getPropertyDescriptors()) {
				// Properties that are only indexed have no plain type and are skipped.
				if (pd.getPropertyType() != null) {
					collect(pd.getPropertyType(), port, types);
				}
			}
		} catch (IntrospectionException e) {
			throw new IllegalArgumentException(c.getName(), e);
		}
	}

	/** Describes the operations of a port interface, once per interface. */
	private static Map<String, OperationDesc> getOperations(Class<?> port) {
		// Descriptions are cached per port class, built once under the lock, and shared by all
		// stubs. They are keyed by method name only, so a second method with the same name would
		// replace the first.
		synchronized (OPERATIONS) {
			Map<String, OperationDesc> ops = OPERATIONS.get(port);
			if (ops == null) {
				ops = new HashMap<String, OperationDesc>();
				for (Method m : port.getMethods()) {
					ops.put(m.getName(), describe(m, port));
				}
				OPERATIONS.put(port, ops);
			}
			return ops;
		}
	}

	/** Describes one rpc/encoded operation from its port method. */
	private static OperationDesc describe(Method m, Class<?> port) {
		OperationDesc op = new OperationDesc();
		op.setName(m.getName());
		Class<?>[] params = m.getParameterTypes();
		for (int i = 0; i < params.length; i++) {
			// Parameters are unqualified in0, in1, ... and are matched by position. A type outside
			// the package takes Axis's default QName, such as xsd:string for String.
			op.addParameter(new ParameterDesc(new QName("", "in" + i), ParameterDesc.IN, xmlType(params[i], port), params[i], false, false)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		Class<?> type = m.getReturnType();
		if (type == void.class) {
			// void gets no return class or QName, so invoke does no conversion.
			op.setReturnType(XMLType.AXIS_VOID);
		} else {
			op.setReturnType(xmlType(type, port));
			op.setReturnClass(type);
			// The return element is named after the method, so getFoo gives getFooReturn.
			op.setReturnQName(new QName("", m.getName() + "Return")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		op.setStyle(Style.RPC);
		op.setUse(Use.ENCODED);
		for (Class<?> c : m.getExceptionTypes()) {
			// RemoteException is the transport failure every port method declares, not a server
			// fault, so it gets no FaultDesc. All faults share the element {NAMESPACE}fault and
			// differ by XML type; true marks them as complex.
			if (c != RemoteException.class) {
				op.addFault(new FaultDesc(new QName(NAMESPACE, "fault"), c.getName(), xmlType(c, port), true)); //$NON-NLS-1$
			}
		}
		return op;
	}

	/** The XML type of a class: its own QName for the port's package, the Axis default otherwise. */
	private static QName xmlType(Class<?> c, Class<?> port) {
		if (c.getPackage() == port.getPackage()) {
			return new QName(NAMESPACE, c.getSimpleName());
		}
		return DefaultTypeMappingImpl.getSingletonDelegate().getTypeQName(c);
	}
}
