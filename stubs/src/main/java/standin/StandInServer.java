/*
 * Stand-in for the asset repository server: not the real server, a small in-memory replacement
 * that the client library and the Ant tasks can run against. One process on localhost.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.configuration.SimpleProvider;
import org.apache.axis.handlers.soap.SOAPService;
import org.apache.axis.providers.java.RPCProvider;
import org.apache.axis.server.AxisServer;

import com.ibm.ram.repository.web.ws.core.AbstractRAM1Stub;
import com.ibm.ram.repository.web.ws.core.v72.FolderArtifact;
import com.ibm.ram.repository.web.ws.core.v72.RAM1;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in repository server: HTTP on localhost, Basic authentication against a users file and the
 * routing of every request to the SOAP service, the asset upload and download page, the category
 * schema files and the REST resources.
 * <p>
 * Usage: <code>java standin.StandInServer &lt;port&gt; [users file]</code>; the users file defaults to
 * <code>users.txt</code> in the working folder. The repository URL to give the client is
 * <code>http://localhost:&lt;port&gt;</code>.
 */
public class StandInServer {

	/** Path of the SOAP web service. */
	static final String SOAP_PATH = "/RAMSecure/services/RAM1"; //$NON-NLS-1$
	/** Path of the web application (the value of getServerPath, after the origin). */
	static final String WEB_PATH = "/ram"; //$NON-NLS-1$
	private static final String SERVICE = "RAM1"; //$NON-NLS-1$

	/** The user a request runs as: the on-behalf user when given, else the authenticated one. */
	static final ThreadLocal<String> USER = new ThreadLocal<String>();
	/** The store of the stand-in that serves the current request. */
	static final ThreadLocal<Store> STORE = new ThreadLocal<Store>();
	/** The origin (scheme, host and port) the current request was sent to. */
	static final ThreadLocal<String> ORIGIN = new ThreadLocal<String>();

	private final Store store;
	private final AssetFiles files;
	private final Rest rest;
	private final AxisServer axis;
	private final HttpServer http;
	private final ExecutorService executor = Executors.newCachedThreadPool();

	/**
	 * Starts the stand-in on the loopback interface.
	 * @param port the port, 0 for any free one
	 * @param users the users file: one user a line, <code>uid:password:name:email[:admin]</code>
	 * @throws IOException if the users file cannot be read or the port cannot be bound
	 */
	public StandInServer(int port, File users) throws IOException {
		store = new Store(Files.readAllLines(users.toPath(), StandardCharsets.UTF_8));
		files = new AssetFiles(store);
		rest = new Rest(store);
		SOAPService service = new SOAPService(new RPCProvider());
		service.setOption("className", RepositoryService.class.getName()); //$NON-NLS-1$
		service.setOption("allowedMethods", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		service.setName(SERVICE);
		service.getServiceDescription().setDefaultNamespace(AbstractRAM1Stub.NAMESPACE);
		AbstractRAM1Stub.registerTypeMappings(service.getTypeMappingRegistry().getOrMakeTypeMapping(org.apache.axis.Constants.URI_SOAP11_ENC), RAM1.class, FolderArtifact.class);
		SimpleProvider provider = new SimpleProvider();
		provider.deployService(SERVICE, service);
		axis = new AxisServer(provider);
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
		http.createContext("/", this::handle); //$NON-NLS-1$
		http.setExecutor(executor);
		http.start();
	}

	/** @return the port the stand-in listens on */
	public int getPort() {
		return http.getAddress().getPort();
	}

	/** @return the in-memory state of the stand-in */
	public Store getStore() {
		return store;
	}

	/** Stops listening. */
	public void stop() {
		http.stop(0);
		executor.shutdownNow();
	}

	/**
	 * Runs the stand-in until the process is ended.
	 * @param args the port, and optionally the users file
	 * @throws IOException if the server cannot start
	 */
	public static void main(String[] args) throws IOException {
		if (args.length < 1) {
			System.err.println("usage: java standin.StandInServer <port> [users file]"); //$NON-NLS-1$
			System.exit(2);
		}
		StandInServer server = new StandInServer(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "users.txt")); //$NON-NLS-1$
		System.out.println("Stand-in repository server on http://localhost:" + server.getPort()); //$NON-NLS-1$
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String uid = authenticate(ex.getRequestHeaders().getFirst("Authorization")); //$NON-NLS-1$
			if (uid == null) {
				ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"repository\""); //$NON-NLS-1$ //$NON-NLS-2$
				send(ex, 401, "text/plain", "401: Unauthorized"); //$NON-NLS-1$ //$NON-NLS-2$
				return;
			}
			String asUser = ex.getRequestHeaders().getFirst("com.ibm.ram.asuser"); //$NON-NLS-1$
			USER.set(asUser != null && asUser.length() > 0 ? asUser : uid);
			STORE.set(store);
			String host = ex.getRequestHeaders().getFirst("Host"); //$NON-NLS-1$
			ORIGIN.set("http://" + (host != null ? host : "localhost:" + getPort())); //$NON-NLS-1$ //$NON-NLS-2$
			String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/"); //$NON-NLS-1$ //$NON-NLS-2$
			synchronized (store) {
				route(ex, path);
			}
		} catch (Throwable e) {
			e.printStackTrace();
			ex.getResponseHeaders().set("com.ibm.ram.error", "500:" + e); //$NON-NLS-1$ //$NON-NLS-2$
			send(ex, 500, "text/plain", "500: " + e); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			ex.close();
		}
	}

	/** Answers a request by its path; the caller holds the store's monitor. */
	private void route(HttpExchange ex, String path) throws IOException {
		if (path.equals(SOAP_PATH)) {
			soap(ex);
		} else if (path.startsWith("/RAMSecure/RAMAssetAccess.jsp")) { //$NON-NLS-1$
			files.assetAccess(ex);
		} else if (path.startsWith("/RAMSecure/artifact/")) { //$NON-NLS-1$
			files.artifact(ex, path.substring("/RAMSecure/artifact/".length())); //$NON-NLS-1$
		} else if (path.startsWith("/RAMSecure/attachment/")) { //$NON-NLS-1$
			files.attachment(ex, path.substring("/RAMSecure/attachment/".length())); //$NON-NLS-1$
		} else if (path.startsWith(WEB_PATH + "/classif/")) { //$NON-NLS-1$
			files.schema(ex, path.substring(WEB_PATH.length() + 1));
		} else if (path.equals("/") || path.equals(WEB_PATH) || path.startsWith(WEB_PATH + "/")) { //$NON-NLS-1$ //$NON-NLS-2$
			send(ex, 200, "text/html", "<html><body>Stand-in repository server</body></html>"); //$NON-NLS-1$ //$NON-NLS-2$
		} else if (!rest.handle(ex, path)) {
			send(ex, 404, "text/plain", "404: Not found " + path); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** @return the user id of valid Basic credentials, else null */
	private String authenticate(String header) {
		if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) //$NON-NLS-1$
			return null;
		String pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
		int colon = pair.indexOf(':');
		return colon > 0 && store.checkPassword(pair.substring(0, colon), pair.substring(colon + 1)) ? pair.substring(0, colon) : null;
	}

	/** Runs one SOAP call through Axis; faults are answered with 500. */
	private void soap(HttpExchange ex) throws IOException {
		MessageContext mc = new MessageContext(axis);
		mc.setTargetService(SERVICE);
		mc.setRequestMessage(new Message(readAll(ex.getRequestBody()), false, ex.getRequestHeaders().getFirst("Content-Type"), null)); //$NON-NLS-1$
		Message reply;
		int status = 200;
		try {
			axis.invoke(mc);
			reply = mc.getResponseMessage();
		} catch (AxisFault fault) {
			reply = new Message(fault);
			reply.setMessageContext(mc);
			status = 500;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			reply.writeTo(out);
		} catch (javax.xml.soap.SOAPException e) {
			throw new IOException(e);
		}
		send(ex, status, reply.getContentType(mc.getSOAPConstants()), out.toByteArray());
	}

	/** Reads a stream to its end. */
	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[65536];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	/** Sends a text answer. */
	static void send(HttpExchange ex, int status, String contentType, String body) throws IOException {
		send(ex, status, contentType + "; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
	}

	/** Sends an answer; a HEAD request gets no body. */
	static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", contentType); //$NON-NLS-1$
		boolean head = "HEAD".equals(ex.getRequestMethod()); //$NON-NLS-1$
		ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
		if (!head && body.length > 0) {
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		}
	}
}
