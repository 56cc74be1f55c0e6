package com.ibm.ram.internal.jaxb.util;

import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.internal.jaxb.ObjectFactory;
import com.ibm.ram.internal.jaxb.User;
import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * JAXB marshalling of the REST model, and URL encoding helpers.
 */
public class JAXButil {

	private static final String UTF8 = "UTF-8"; //$NON-NLS-1$
	/**
	 * The context is built once, lazily, under the class lock, and then shared. JAXBContext is
	 * thread safe, but marshallers and unmarshallers are not, so each call creates a new one.
	 */
	private static JAXBContext context;

	private static synchronized JAXBContext getContext() throws JAXBException {
		if (context == null) {
			context = JAXBContext.newInstance(ObjectFactory.class);
		}
		return context;
	}

	/**
	 * Returns a marshaller of the REST model that writes the given namespace as the default one.
	 * 
	 * @param namespace the namespace to write without prefix
	 * @return a new marshaller (UTF-8)
	 * @throws JAXBException if the JAXB context cannot be built
	 */
	public static Marshaller getXMLMarshaller(final String namespace) throws JAXBException {
		Marshaller marshaller = getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_ENCODING, UTF8);
		// This property belongs to the JAXB reference implementation. The mapper writes the
		// requested namespace without a prefix, Atom as "atom", OSLC as "oslc", and anything else
		// with JAXB's suggestion.
		marshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", new NamespacePrefixMapper() { //$NON-NLS-1$
			public String getPreferredPrefix(String uri, String suggestion, boolean requirePrefix) {
				// When a prefix is required, "" must not be returned, so that case falls through
				// to the named prefixes.
				if (uri.equals(namespace) && !requirePrefix) {
					return ""; //$NON-NLS-1$
				}
				if (ObjectFactory.ATOM_NAMESPACE.equals(uri)) {
					return "atom"; //$NON-NLS-1$
				}
				return ObjectFactory.OSLC_NAMESPACE.equals(uri) ? "oslc" : suggestion; //$NON-NLS-1$
			}
		});
		return marshaller;
	}

	/**
	 * @return a new unmarshaller of the REST model; roots come back as <code>JAXBElement</code>s
	 * @throws JAXBException if the JAXB context cannot be built
	 */
	public static Unmarshaller getXMLunMarshaller() throws JAXBException {
		return getContext().createUnmarshaller();
	}

	/**
	 * @param userInfo a user from the web service
	 * @return the REST user with the same id and name
	 */
	public static User getUser(UserInformation userInfo) {
		User user = new User();
		user.setIdentifier(userInfo.getUid());
		user.setName(userInfo.getName());
		return user;
	}

	/**
	 * Encodes text for use in a URL path segment or query value (UTF-8, spaces as <code>%20</code>).
	 * 
	 * @param text the text, may be <code>null</code>
	 * @return the encoded text, or <code>null</code>
	 */
	public static String urlEncode(String text) {
		try {
			// URLEncoder does form encoding, which writes a space as '+'. Turning that into %20
			// makes it fit a path. A real '+' was already written as %2B, so "a b+c" gives
			// "a%20b%2Bc".
			return text == null ? null : URLEncoder.encode(text, UTF8).replace("+", "%20"); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (UnsupportedEncodingException e) {
			// Every JVM must support UTF-8, so this branch is not reached.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Decodes text encoded by {@link #urlEncode(String)}.
	 * 
	 * @param text the encoded text, may be <code>null</code>
	 * @return the decoded text, or <code>null</code>
	 */
	static String urlDecode(String text) {
		try {
			// A '+' is made %2B first so that URLDecoder keeps it as a plus instead of a space.
			// "a+b%20c" gives "a+b c".
			return text == null ? null : URLDecoder.decode(text.replace("+", "%2B"), UTF8); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Encodes each segment of a path and keeps the <code>/</code> separators.
	 * 
	 * @param path the path, may be <code>null</code>
	 * @return the encoded path, or <code>null</code>
	 */
	public static String urlEncodePathSegments(String path) {
		if (path == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		int start = 0;
		// Empty segments stay empty and the separators are kept. "a b//c/" gives "a%20b//c/".
		for (int slash; (slash = path.indexOf('/', start)) >= 0; start = slash + 1) {
			sb.append(urlEncode(path.substring(start, slash))).append('/');
		}
		return sb.append(urlEncode(path.substring(start))).toString();
	}
}
