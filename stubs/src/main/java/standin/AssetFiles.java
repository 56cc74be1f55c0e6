/*
 * Stand-in for the asset repository server: not the real server, a small in-memory replacement
 * that the client library and the Ant tasks can run against. One process on localhost.
 */
package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import com.ibm.ram.common.util.DeltaAssetFileBuilder;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.sun.net.httpserver.HttpExchange;

/**
 * The asset page of the stand-in (<code>RAMAssetAccess.jsp</code>): the multipart upload of a manifest
 * with a full RAS archive or a delta archive (the format {@link DeltaAssetFileBuilder} writes), the
 * download of an asset as a RAS archive with <code>manifest.rmd</code>, the release of licences (a
 * no-op); and the downloads of single artifacts, forum attachments and schema documents.
 */
class AssetFiles {

	private static final String MANIFEST = "manifest.rmd"; //$NON-NLS-1$
	private final Store store;

	AssetFiles(Store store) {
		this.store = store;
	}

	/** Serves <code>RAMAssetAccess.jsp</code>: POST uploads, GET downloads an asset or releases licences. */
	void assetAccess(HttpExchange ex) throws IOException {
		String query = ex.getRequestURI().getRawQuery();
		if ("POST".equals(ex.getRequestMethod())) { //$NON-NLS-1$
			upload(ex);
		} else if (query == null || query.startsWith("releaseLicenses")) { //$NON-NLS-1$
			StandInServer.send(ex, 200, "text/plain", ""); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			Map<String, String> args = query(query);
			Store.Entry e = store.find(args.get("assetid"), args.get("version")); //$NON-NLS-1$ //$NON-NLS-2$
			if (e == null) {
				StandInServer.send(ex, 404, "text/plain", "404: No such asset"); //$NON-NLS-1$ //$NON-NLS-2$
				return;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(out);
			zip.putNextEntry(new ZipEntry(MANIFEST));
			zip.write(e.manifest.getBytes(StandardCharsets.UTF_8));
			for (Map.Entry<String, byte[]> f : e.files.entrySet()) {
				zip.putNextEntry(new ZipEntry(f.getKey()));
				zip.write(f.getValue());
			}
			zip.close();
			ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + e.name + ".ras\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			StandInServer.send(ex, 200, "application/zip", out.toByteArray()); //$NON-NLS-1$
		}
	}

	/** Serves <code>artifact/[submission/]guid/version/path</code>: the content of a file artifact. */
	void artifact(HttpExchange ex, String rest) throws IOException {
		String[] p = rest.replaceFirst("^submission/", "").split("/", 3); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Store.Entry e = p.length < 3 ? null : store.find(decode(p[0]), decode(p[1]));
		byte[] content = e == null ? null : e.files.get(decode(p[2]));
		if (content == null)
			StandInServer.send(ex, 404, "text/plain", "404: No such artifact"); //$NON-NLS-1$ //$NON-NLS-2$
		else
			StandInServer.send(ex, 200, "application/octet-stream", content); //$NON-NLS-1$
	}

	/** Serves <code>attachment/id</code>: the content of a forum attachment. */
	void attachment(HttpExchange ex, String id) throws IOException {
		byte[] content = id.matches("\\d+") ? store.attachments.get(Long.valueOf(id)) : null; //$NON-NLS-1$
		if (content == null)
			StandInServer.send(ex, 404, "text/plain", "404: No such attachment"); //$NON-NLS-1$ //$NON-NLS-2$
		else
			StandInServer.send(ex, 200, "application/octet-stream", content); //$NON-NLS-1$
	}

	/** Serves a schema document of the stand-in by its path ("classif/name.xmi"). */
	void schema(HttpExchange ex, String path) throws IOException {
		byte[] b = store.schemaFile(decode(path.substring(path.lastIndexOf('/') + 1)));
		if (b == null)
			StandInServer.send(ex, 404, "text/plain", "404: No such schema"); //$NON-NLS-1$ //$NON-NLS-2$
		else
			StandInServer.send(ex, 200, "application/xml", b); //$NON-NLS-1$
	}

	/**
	 * Takes an asset upload. A create must name a new GUID and version; an update names the version
	 * it changes (which may get a new version: a rename) and must carry the manifest revision it was
	 * made from. The state option names the state to save in, or an action of the asset's lifecycle
	 * that leaves its state. Answers 200 with the new revision count, 409 on a conflict, 400 for
	 * an action not available.
	 */
	private void upload(HttpExchange ex) throws IOException {
		Map<String, Object> parts = multipart(ex);
		String xmi = (String) parts.get("serializedAsset"); //$NON-NLS-1$
		if (xmi == null) {
			error(ex, 400, "No manifest"); //$NON-NLS-1$
			return;
		}
		Asset m = store.parseManifest(xmi);
		boolean update = "on".equals(parts.get("isUpdate")); //$NON-NLS-1$ //$NON-NLS-2$
		Store.Entry base = update ? store.find((String) parts.get("updateOriginalGUID"), (String) parts.get("updateOriginalVersion")) : null; //$NON-NLS-1$ //$NON-NLS-2$
		Store.Entry existing = store.find(m.getId(), m.getVersion());
		int community = Integer.parseInt(String.valueOf(parts.get("assetGroup")).trim()); //$NON-NLS-1$
		if (m.getId() == null || m.getVersion() == null) {
			error(ex, 400, "The manifest has no id or version"); //$NON-NLS-1$
			return;
		}
		if (update && base == null) {
			error(ex, 404, "The asset to update does not exist"); //$NON-NLS-1$
			return;
		}
		if (existing != null && existing != base) {
			error(ex, 409, existing.revision + " The asset " + m.getId() + " version " + m.getVersion() + " exists"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return;
		}
		if (base != null && m.getRevisionCount() < base.revision) {
			error(ex, 409, base.revision + " The asset was changed since revision " + m.getRevisionCount()); //$NON-NLS-1$
			return;
		}
		if (!store.communities.containsKey(community)) {
			error(ex, 400, "No community " + community); //$NON-NLS-1$
			return;
		}
		String option = (String) parts.get("stateOption"); //$NON-NLS-1$
		String[] action = null;
		for (String[] a : store.actions(community, base == null ? 0 : base.stateId))
			action = a[0].equals(option) ? a : action;
		for (String[] a : Store.ACTIONS) {
			if (action == null && a[0].equals(option)) {
				error(ex, 400, "The action " + option + " is not available to this asset in its state"); //$NON-NLS-1$ //$NON-NLS-2$
				return;
			}
		}
		Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
		if (base != null)
			files.putAll(base.files);
		byte[] archive = (byte[]) parts.get("assetFile"); //$NON-NLS-1$
		if (archive != null) {
			boolean delta = "on".equals(parts.get("isDelta")); //$NON-NLS-1$ //$NON-NLS-2$
			Map<String, byte[]> entries = unzip(archive);
			if (!delta) {
				files.clear();
			} else if (entries.containsKey(DeltaAssetFileBuilder.DELETE_ENTRY)) {
				for (String path : new String(entries.remove(DeltaAssetFileBuilder.DELETE_ENTRY), StandardCharsets.UTF_8).split("\n")) { //$NON-NLS-1$
					for (String f : files.keySet().toArray(new String[0])) {
						if (path.length() > 0 && (f.equals(path) || f.startsWith(path + '/')))
							files.remove(f);
					}
				}
			}
			entries.remove(MANIFEST);
			files.putAll(entries);
		}
		Map<String, byte[]> kept = new LinkedHashMap<String, byte[]>();
		if (m.getSolution() != null)
			keep(m.getSolution().getArtifact(), "", files, kept); //$NON-NLS-1$
		Store.Entry e = base != null ? base : new Store.Entry();
		if (base != null)
			store.remove(base);
		else {
			e.created = System.currentTimeMillis();
			e.dbid = store.nextId();
		}
		store.readManifest(e, m);
		e.revision++;
		m.setRevisionCount(e.revision);
		e.manifest = Store.save(m);
		e.files = kept;
		e.communityId = community;
		e.lastModified = System.currentTimeMillis();
		String owners = (String) parts.get("assetOwnerIDs"); //$NON-NLS-1$
		if (owners != null || e.owners.isEmpty()) {
			e.owners.clear();
			addItems(e.owners, owners == null ? Store.currentUser() : owners);
		}
		e.tags.clear();
		addItems(e.tags, (String) parts.get("userAssetTags")); //$NON-NLS-1$
		int state = action != null ? Store.stateId(action[2]) : "saveAsDraft".equals(option) ? Store.DRAFT : "saveAsIs".equals(option) ? (base != null ? e.stateId : Store.AS_IS) : Store.APPROVED; //$NON-NLS-1$ //$NON-NLS-2$
		if (state != e.stateId) {
			e.stateId = state;
			Rest.stateHistory(e);
		}
		store.put(e);
		ex.getResponseHeaders().set("com.ibm.ram.asset.revision", String.valueOf(e.revision)); //$NON-NLS-1$
		ex.getResponseHeaders().set("com.ibm.ram.asset.pending", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		ex.getResponseHeaders().set("Last-Modified", httpDate(e.lastModified)); //$NON-NLS-1$
		StandInServer.send(ex, 200, "text/plain", String.valueOf(e.revision)); //$NON-NLS-1$
	}

	/** Keeps the content of the file artifacts the manifest lists. */
	private static void keep(List<Artifact> artifacts, String path, Map<String, byte[]> files, Map<String, byte[]> kept) {
		for (Artifact a : artifacts) {
			String full = path + a.getName();
			if (ManifestAccessor.isFolder(a))
				keep(a.getArtifact(), full + '/', files, kept);
			else if (files.containsKey(full))
				kept.put(full, files.get(full));
		}
	}

	/** Adds the items of a comma-separated list (if any), trimmed, leaving out empty ones. */
	private static void addItems(List<String> list, String items) {
		for (String item : items == null ? new String[0] : items.split(",")) { //$NON-NLS-1$
			if (item.trim().length() > 0)
				list.add(item.trim());
		}
	}

	/** Answers an upload error, with the message in the com.ibm.ram.error header and the body. */
	private static void error(HttpExchange ex, int status, String message) throws IOException {
		ex.getResponseHeaders().set("com.ibm.ram.error", status + ":" + message); //$NON-NLS-1$ //$NON-NLS-2$
		StandInServer.send(ex, status, "text/plain", status + ": " + message); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** @return the file entries of a zip archive by name */
	private static Map<String, byte[]> unzip(byte[] archive) throws IOException {
		Map<String, byte[]> ret = new LinkedHashMap<String, byte[]>();
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(archive), StandardCharsets.UTF_8);
		for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
			if (!entry.isDirectory())
				ret.put(entry.getName().replace('\\', '/').replaceFirst("^/", ""), StandInServer.readAll(zip)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return ret;
	}

	/** @return the parts of a multipart/form-data request: text parts as strings, file parts as bytes */
	private static Map<String, Object> multipart(HttpExchange ex) throws IOException {
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")); //$NON-NLS-1$
		int b = type.indexOf("boundary="); //$NON-NLS-1$
		if (b < 0)
			throw new IOException("Not a multipart request"); //$NON-NLS-1$
		byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		byte[] body = StandInServer.readAll(ex.getRequestBody());
		Map<String, Object> parts = new HashMap<String, Object>();
		int start = indexOf(body, boundary, 0);
		while (start >= 0) {
			int headersStart = start + boundary.length + 2;
			int next = indexOf(body, boundary, headersStart);
			if (next < 0)
				break;
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart); //$NON-NLS-1$
			String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
			byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
			String name = headers.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1"); //$NON-NLS-1$ //$NON-NLS-2$
			parts.put(name, headers.contains("filename=") ? (Object) content : new String(content, StandardCharsets.UTF_8)); //$NON-NLS-1$
			start = next;
		}
		return parts;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j])
					continue outer;
			}
			return i;
		}
		return -1;
	}

	/** @return the parameters of a query string, decoded */
	static Map<String, String> query(String query) {
		Map<String, String> ret = new HashMap<String, String>();
		for (String pair : query == null ? new String[0] : query.split("&")) { //$NON-NLS-1$
			int eq = pair.indexOf('=');
			ret.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1))); //$NON-NLS-1$
		}
		return ret;
	}

	/** @return URL-decoded text ('+' kept as is) */
	static String decode(String s) {
		try {
			return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** @return a time as an HTTP date */
	static String httpDate(long time) {
		SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US); //$NON-NLS-1$
		f.setTimeZone(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$
		return f.format(new Date(time));
	}
}
