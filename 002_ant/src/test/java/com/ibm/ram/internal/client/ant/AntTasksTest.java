/*
 * Drives targets of tasks.xml against one server that lives for the whole class, then checks each
 * outcome through the library's session API. The class shares static state, set once in start: the
 * temporary data folder holding a readme and a docs/guide file, the server URL, and the meta-model
 * built by the create target, which later targets rely on. Most tests submit their own uniquely
 * named asset through submit and run, and read opens a fresh session per check, so only what
 * actually reached the server is seen.
 */
package com.ibm.ram.internal.client.ant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipFile;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetAttribute;
import com.ibm.ram.client.RAMAssetQueryBuilder;
import com.ibm.ram.client.RAMAssetType;
import com.ibm.ram.client.RAMCommunity;
import com.ibm.ram.client.RAMFolderArtifact;
import com.ibm.ram.client.RAMHomepageViewlet;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.Relationship;
import com.ibm.ram.common.data.exception.RAMRuntimeException;

import standin.StandInServer;

/**
 * Runs each Ant task from a small build file (tasks.xml) through Ant's own API against an in-process
 * stand-in server, and reads the result back through a fresh session.
 */
class AntTasksTest {

	/**
	 * Static so that one temporary folder serves every test; JUnit injects it before start runs.
	 */
	@TempDir
	static File dir;
	static StandInServer server;
	static String url;

	@BeforeAll
	static void start() throws Exception {
		// Passes port 0 and builds url from the port the server then reports, so every build and
		// session reaches this instance; the users file path is relative to the working directory.
		server = new StandInServer(0, new File("../stubs/users.txt"));
		url = "http://localhost:" + server.getPort();
		// The readme text is what the download test expects back in each of its output folders.
		Files.write(new File(dir, "readme.txt").toPath(), "Read me".getBytes(StandardCharsets.UTF_8));
		new File(dir, "docs").mkdir();
		Files.write(new File(dir, "docs/guide.txt").toPath(), "Guide".getBytes(StandardCharsets.UTF_8));
		// Runs once for the class; createMakesTheMetaModel checks what it builds, and later
		// targets use that type, attribute, community and relationship type.
		run("create");
		// The create task cannot attach attributes to a type: the library does it here.
		RAMSession s = session();
		RAMAssetType type = s.getAssetType("Component");
		type.createAttributeConstraint(s.getAssetAttribute("Language"), true);
		// The constraint reaches the server only through put.
		s.put(type, new NullProgressMonitor());
		s.release();
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	static RAMSession session() {
		// Every session logs in as admin, and each call opens a new one so no cached state carries
		// from one check into the next.
		return new RAMSession(url, "admin", "admin");
	}

	/** Runs a target of tasks.xml with the given name=value properties; returns the project. */
	static Project run(String target, String... props) throws Exception {
		// A new Project per run keeps properties such as new.guid from leaking between targets;
		// init loads Ant's built-in tasks.
		Project p = new Project();
		p.init();
		// User properties take precedence over those the build file defines, so ram.url and data
		// always reach the targets as set here.
		p.setUserProperty("ram.url", url);
		p.setUserProperty("data", dir.getPath());
		// props alternates names and values, e.g. run("submit", "name", "X") sets name=X; an odd
		// count fails on the last name.
		for (int i = 0; i < props.length; i += 2)
			p.setUserProperty(props[i], props[i + 1]);
		// tasks.xml is found on the class path beside this class; toURI keeps the path valid when
		// it contains spaces.
		ProjectHelper.configureProject(p, new File(AntTasksTest.class.getResource("tasks.xml").toURI()));
		try {
			p.executeTarget(target);
		} finally {
			// Fired even when the target throws, so listeners and loggers close the build.
			p.fireBuildFinished(null);
		}
		// Returned so callers can read properties the target set, such as new.guid or read.
		return p;
	}

	/** Submits an asset version 1.0 with this name through the submit task; returns its GUID. */
	static String submit(String name) throws Exception {
		return run("submit", "name", name).getProperty("new.guid");
	}

	/**
	 * Like a Function but allowed to throw, so readers can call library methods that declare
	 * checked exceptions.
	 */
	interface Reader<T> {
		T apply(RAMAsset asset) throws Exception;
	}

	/** Reads an asset back through a new session. */
	static <T> T read(String guid, String version, Reader<T> f) throws Exception {
		RAMSession s = session();
		try {
			// The session is released even when getAsset or the reader throws, as in the delete
			// test.
			return f.apply(s.getAsset(guid, version));
		} finally {
			s.release();
		}
	}

	static String language(RAMAsset a) {
		// Joins the Language values with commas, e.g. one value Java gives "Java"; the cast and
		// getValues assume the attribute exists.
		return String.join(",", ((RAMAssetAttribute) a.getAssetAttribute("Language")).getValues());
	}

	@Test
	void createMakesTheMetaModel() throws Exception {
		RAMSession s = session();
		assertEquals("Reusable parts", s.getAssetType("Component").getDescription());
		RAMAssetAttribute language = s.getAssetAttribute("Language");
		assertEquals("[Java, C]", Arrays.toString(language.getValidValues()));
		assertTrue(language.isSingleSetting());
		assertEquals("Tool makers", s.getCommunity("Tools").getDescription());
		assertEquals("used by", s.getRelationshipType("uses").getReverseName());
		s.release();
	}

	@Test
	void submitSendsArtifactsAttributesRelationsAndTags() throws Exception {
		String used = submit("Used");
		String guid = run("submitFull", "guid", used).getProperty("new.guid");
		// Expects version 2.0 named Full, of type Component in community Tools with Language C,
		// top-level artifacts docs and Home, one uses relationship to the first asset, and tags
		// alpha and beta.
		assertEquals("Full|Component|Tools|C|docs;Home;|uses:" + used + "|alpha;beta;", read(guid, "2.0", a -> {
			StringBuilder b = new StringBuilder(a.getName() + "|" + a.getAssetType().getName() + "|" + a.getCommunity().getName() + "|" + language(a) + "|");
			for (Artifact x : ((RAMFolderArtifact) a.getArtifactsRoot()).getChildren())
				b.append(x.getName()).append(';');
			for (Relationship r : a.getRelationships())
				b.append('|').append(r.getRelationshipTypeName()).append(':').append(r.getChildAssetGUID()).append('|');
			for (AssetTag t : a.getTags())
				b.append(t.getTag()).append(';');
			return b.toString();
		}));
	}

	@Test
	void submitWithValidationErrorsFailsAndSendsNothing() throws Exception {
		RAMSession s = session();
		// Counts all assets before and after, so anything the failing target sent would show as a
		// difference.
		int before = s.getAssets(new RAMAssetQueryBuilder(s)).getAssets().length;
		assertThrows(BuildException.class, () -> run("invalid"));
		assertEquals(before, s.getAssets(new RAMAssetQueryBuilder(s)).getAssets().length);
		s.release();
	}

	@Test
	void propertyHelperReadsTheAsset() throws Exception {
		String guid = submit("Readable");
		assertEquals("Readable|Component|Tools", run("read", "guid", guid).getProperty("read"));
	}

	@Test
	void modifyUpdatesTheAsset() throws Exception {
		String guid = submit("Modified");
		run("modify", "guid", guid);
		assertEquals("Changed|C", read(guid, "1.0", a -> a.getShortDescription() + "|" + language(a)));
	}

	@Test
	void createNewVersionAddsAVersion() throws Exception {
		String guid = submit("Versioned");
		run("createNewVersion", "guid", guid);
		assertEquals("Versioned 1.1 Java", read(guid, "1.1", a -> a.getName() + " " + a.getVersion() + " " + language(a)));
		// The original 1.0 must still exist after 1.1 is added.
		assertEquals("1.0", read(guid, "1.0", RAMAsset::getVersion));
	}

	@Test
	void duplicateCopiesIntoANewAsset() throws Exception {
		String guid = submit("Original");
		String copy = run("duplicate", "guid", guid).getProperty("new.guid");
		assertNotEquals(guid, copy);
		// The copy gets its own GUID and name but keeps the readme as its first artifact, while
		// the original keeps its name.
		assertEquals("Copy readme.txt", read(copy, "1.0", a -> a.getName() + " " + ((RAMFolderArtifact) a.getArtifactsRoot()).getChildren()[0].getName()));
		assertEquals("Original", read(guid, "1.0", RAMAsset::getName));
	}

	@Test
	void downloadWritesTheAssetItsArtifactAndTheExtractedFiles() throws Exception {
		String guid = submit("Downloaded");
		File out = new File(dir, "out");
		run("download", "guid", guid, "out", out.getPath());
		// The archive is named after the asset as name [version].ras and must hold both the
		// manifest and the readme.
		try (ZipFile ras = new ZipFile(new File(out, "ras/Downloaded [1.0].ras"))) {
			assertTrue(ras.getEntry("manifest.rmd") != null && ras.getEntry("readme.txt") != null);
		}
		assertEquals("Read me", new String(Files.readAllBytes(new File(out, "ras/readme.txt").toPath()), StandardCharsets.UTF_8));
		assertEquals("Read me", new String(Files.readAllBytes(new File(out, "extracted/readme.txt").toPath()), StandardCharsets.UTF_8));
		assertEquals("Read me", new String(Files.readAllBytes(new File(out, "new/readme.txt").toPath()), StandardCharsets.UTF_8));
	}

	@Test
	void recordActivityIsStoredOnTheServer() throws Exception {
		String guid = submit("Active");
		run("recordActivity", "guid", guid);
		// The range 0 to Long.MAX_VALUE excludes nothing, so only the filter 1001 narrows the
		// result; exactly one activity is expected.
		assertEquals(Integer.valueOf(1), read(guid, "1.0", a -> a.getActivites(new int[] { 1001 }, 0, Long.MAX_VALUE).length));
	}

	@Test
	void updateViewletWritesTheCommunityHomepage() throws Exception {
		submit("Listed");
		run("updateViewlet", "name", "Listed");
		RAMSession s = session();
		RAMHomepageViewlet viewlet = s.getCommunity("Tools").getHomepageViewlet("w1");
		assertEquals("Found", viewlet.getTitle());
		// An attribute the asset lacks, named with regular-expression characters, is left empty.
		assertTrue(viewlet.getContent().contains("<td>Listed [1.0] Java</td></tr>"), viewlet.getContent());
		// A second community gives the next session two homepages to load at once.
		s.put(s.createCommunity("Other"), new NullProgressMonitor());
		s.release();
		// Both homepages open in one session; the put must keep the first community's own widgets.
		s = session();
		RAMCommunity tools = s.getCommunity("Tools");
		tools.getHomepageViewlet("w2").setContent("Second");
		// Loading Other's homepage while Tools has a changed viewlet sets up the case the next put
		// must keep apart.
		s.getCommunity("Other").getHomepageViewlet("w3");
		s.put(tools, new NullProgressMonitor());
		s.release();
		s = session();
		assertEquals("Found", s.getCommunity("Tools").getHomepageViewlet("w1").getTitle());
		s.release();
		// After removeViewlet, w1 comes back with a null title while w2 keeps the content set
		// earlier.
		run("removeViewlet");
		s = session();
		tools = s.getCommunity("Tools");
		assertNull(tools.getHomepageViewlet("w1").getTitle());
		assertEquals("Second", tools.getHomepageViewlet("w2").getContent());
		// A viewlet removed by a put can be added again in the same session.
		tools.getHomepageViewlet("w2").remove();
		s.put(tools, new NullProgressMonitor());
		// Editing w2 after the removing put marks it changed again, and the following session sees
		// Back.
		tools.getHomepageViewlet("w2").setContent("Back");
		s.put(tools, new NullProgressMonitor());
		s.release();
		s = session();
		assertEquals("Back", s.getCommunity("Tools").getHomepageViewlet("w2").getContent());
		s.release();
	}

	@Test
	void retireRetiresTheAsset() throws Exception {
		String guid = submit("Retired");
		run("retire", "guid", guid);
		assertEquals("Retired", read(guid, "1.0", RAMAsset::getStateName));
	}

	@Test
	void archiveArchivesTheAsset() throws Exception {
		String guid = submit("Archived");
		run("archive", "guid", guid);
		assertEquals("Archived", read(guid, "1.0", RAMAsset::getStateName));
	}

	@Test
	void deleteRemovesTheAssetsASearchFinds() throws Exception {
		String guid = submit("Deleted");
		run("delete", "name", "Deleted");
		// Once the asset is deleted, getAsset on its GUID throws, so the read fails.
		assertThrows(RAMRuntimeException.class, () -> read(guid, "1.0", a -> a));
	}
}
