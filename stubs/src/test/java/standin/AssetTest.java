package standin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.ram.client.LocalArchiveFolderArtifact;
import com.ibm.ram.client.LocalFileArtifact;
import com.ibm.ram.client.LocalFolderArtifact;
import com.ibm.ram.client.RAMAction;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetAttribute;
import com.ibm.ram.client.RAMAssetQueryBuilder;
import com.ibm.ram.client.RAMAssetType;
import com.ibm.ram.client.RAMCategory;
import com.ibm.ram.client.RAMCategorySchema;
import com.ibm.ram.client.RAMFolderArtifact;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.client.RAMURLArtifact;
import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.Relationship;
import com.ibm.ram.common.data.SearchFilter;
import com.ibm.ram.common.data.SearchResult;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;

/**
 * The asset jobs of the client library: create and update with artifacts and validation, read the
 * details, search, delete, retire and archive; and a missing asset.
 */
class AssetTest extends StandInTestBase {

	@TempDir
	static File dir;

	/** A community, an asset type that requires an attribute, a relationship type and a category schema. */
	@BeforeAll
	static void metaModel() throws Exception {
		RAMSession s = session("admin");
		s.put(s.createCommunity("Team"), new NullProgressMonitor());
		RAMAssetAttribute a = s.createAssetAttribute("Owner team");
		a.setType("TEXT");
		s.put(a, new NullProgressMonitor());
		RAMAssetType t = s.createAssetType("Component");
		t.createAttributeConstraint(a, true);
		s.put(t, new NullProgressMonitor());
		s.put(s.createRelationshipType("uses", "usedBy"), new NullProgressMonitor());
		RAMCategorySchema schema = s.createCategorySchema("Domains");
		schema.createCategory("Domain").createSubCategory("Finance");
		s.put(schema, new NullProgressMonitor());
		s.release();
	}

	/** @return a new asset of the fixture's type, valid unless team is null */
	static RAMAsset newAsset(RAMSession s, String name, String team) {
		RAMAsset a = s.createAsset("1.0");
		a.setName(name);
		a.setShortDescription(name + " in short");
		a.setCommunity(s.getCommunity("Team"));
		a.setAssetType(s.getAssetType("Component"));
		if (team != null)
			((RAMAssetAttribute) a.getAssetAttribute("Owner team")).setValues(new String[] { team });
		return a;
	}

	static void put(RAMSession s, RAMAsset a) {
		s.put(a, new NullProgressMonitor());
	}

	static File file(String path, String content) throws Exception {
		File f = new File(dir, path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	static String content(RAMAsset a, String path) {
		byte[] b = server.getStore().find(a.getGUID(), a.getVersion()).files.get(path);
		return b == null ? null : new String(b, StandardCharsets.UTF_8);
	}

	@Test
	void createsAndUpdatesWithArchiveFileFolderAndUrlArtifacts() throws Exception {
		File zip = new File(dir, "billing.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("readme.txt"));
			out.write("v1".getBytes(StandardCharsets.UTF_8));
			out.putNextEntry(new ZipEntry("notes/folding.txt"));
			out.write("fold".getBytes(StandardCharsets.UTF_8));
		}
		RAMSession s = session("user1");
		RAMAsset a = newAsset(s, "Billing", "Payments");
		a.setArtifactsRoot(new LocalArchiveFolderArtifact(zip));
		put(s, a);
		assertEquals("v1", content(a, "readme.txt"));
		assertEquals("fold", content(a, "notes/folding.txt"));

		s = session("user1");
		a = s.getAsset(a.getGUID(), "1.0");
		RAMFolderArtifact root = (RAMFolderArtifact) a.getArtifactsRoot();
		root.addArtifact(new LocalFileArtifact(file("readme.txt", "v2")));
		file("docs/a.txt", "A");
		root.addArtifact(new LocalFolderArtifact(new File(dir, "docs")));
		RAMURLArtifact url = new RAMURLArtifact("http://example.com/spec");
		url.setName("spec");
		root.addArtifact(url);
		put(s, a);
		assertEquals("v2", content(a, "readme.txt"));
		assertEquals("A", content(a, "docs/a.txt"));
		assertTrue(server.getStore().find(a.getGUID(), "1.0").manifest.contains("http://example.com/spec"));

		s = session("user1");
		a = s.getAsset(a.getGUID(), "1.0");
		root = (RAMFolderArtifact) a.getArtifactsRoot();
		assertEquals("[folding.txt, readme.txt, a.txt, spec]", Arrays.toString(Arrays.stream(root.computeArtifactsAsFlatList(new NullProgressMonitor())).map(Artifact::getName).toArray()));
		((RAMURLArtifact) root.getChild("spec")).setURL("http://example.com/spec2");
		root.removeArtifact("docs");
		put(s, a);
		Store.Entry e = server.getStore().find(a.getGUID(), "1.0");
		assertEquals(3, e.revision);
		assertNull(content(a, "docs/a.txt"));
		assertTrue(e.manifest.contains("http://example.com/spec2"));
	}

	@Test
	void anInvalidAssetIsRefusedWithTheValidationMessages() throws Exception {
		RAMSession s = session("user1");
		RAMAsset a = newAsset(s, "Nameless team", null);
		assertEquals(1, a.validate().length);
		RAMRuntimeException x = assertThrows(RAMRuntimeException.class, () -> put(s, a));
		assertTrue(x.getMessage().contains(a.validate()[0].getMessage()));
		assertNull(server.getStore().find(a.getGUID(), "1.0"));
	}

	@Test
	void readsTheDetailsOfAnAsset() throws Exception {
		RAMSession s = session("user1");
		RAMAsset core = newAsset(s, "Core", "Platform");
		put(s, core);
		RAMAsset a = newAsset(s, "Ledger", "Payments");
		((RAMFolderArtifact) a.getArtifactsRoot()).addArtifact(new LocalFileArtifact(file("ledger.txt", "L")));
		RAMCategory domain = (RAMCategory) s.getCategorySchema("Domains").getCategory("Domain");
		a.categorize(domain.getSubCategory("Finance"));
		a.addRelatedAsset(core, s.getRelationshipType("uses"));
		a.setOwners(new com.ibm.ram.common.data.UserInformation[] { s.getUser("user2") });
		put(s, a);

		s = session("user2");
		a = s.getAsset(a.getGUID());
		assertEquals("Ledger", a.getName());
		assertArrayEquals(new String[] { "Payments" }, a.getAssetAttribute("Owner team").getValues());
		Artifact[] artifacts = a.getArtifactsRoot().getChildren();
		assertEquals("ledger.txt", artifacts[0].getName());
		assertEquals(1, artifacts[0].getSize());
		domain = (RAMCategory) s.getCategorySchema("Domains").getCategory("Domain");
		assertArrayEquals(new String[] { "Finance" }, a.getCategorizations(domain));
		Relationship[] related = a.getRelationships();
		assertEquals(core.getGUID(), related[0].getChildAsset().getGUID());
		assertEquals("user2", a.getOwners()[0].getUid());
		assertEquals("Approved", a.getState().getName());
	}

	@Test
	void searchesWithTextFacetsAndPaging() throws Exception {
		RAMSession s = session("user1");
		for (String name : new String[] { "Search alpha", "Search beta", "Search gamma" }) {
			RAMAsset a = newAsset(s, name, "Search");
			if (!name.endsWith("gamma"))
				a.addTags("findme");
			put(s, a);
		}
		RAMAssetQueryBuilder q = new RAMAssetQueryBuilder(s);
		q.addQueryTextField("search");
		q.addSearchFilter(s.getAssetType("Component"));
		q.setMaxResults(2);
		SearchResult r = s.getAssets(q);
		assertEquals(3, r.getTotalResultsCount());
		assertEquals(2, r.getAssets().length);
		q.setResultsStartIndex(2);
		assertEquals(1, s.getAssets(q).getAssets().length);
		q.addSearchFilter("fTag", "findme");
		assertEquals(2, s.getAssets(q).getTotalResultsCount());
		boolean tagFacet = false;
		for (SearchFilter f : r.getFacets())
			tagFacet |= f.getName().equals("fTag") && f.getItems()[0].getCount() == 2;
		assertTrue(tagFacet);
		assertTrue(Arrays.stream(new RAMAssetQueryBuilder(s).getAllSearchFilters()).anyMatch(f -> f.getName().equals("fGroup")));

		q = new RAMAssetQueryBuilder(s);
		q.addQueryField(q.QUERY_FIELD_NAME, "beta");
		q.addSearchFilter("fTag", "findme");
		q.setMaxResults(10);
		r = s.getAssets(q);
		assertEquals(1, r.getAssets().length);
		assertEquals("Search beta", r.getAssets()[0].getName());
	}

	@Test
	void deletesRetiresAndArchives() throws Exception {
		RAMSession s = session("user1");
		RAMAsset[] assets = { newAsset(s, "Old", "X"), newAsset(s, "Older", "X"), newAsset(s, "Oldest", "X") };
		for (RAMAsset a : assets)
			put(s, a);
		s = session("user1");
		RAMAction[] actions = { RAMAction.DELETE, RAMAction.RETIRE, RAMAction.ARCHIVE };
		for (int i = 0; i < assets.length; i++) {
			RAMAsset a = s.getAsset(assets[i].getGUID(), "1.0");
			a.setAction(actions[i]);
			s.queueAssetForPut(a);
		}
		s.putAssets(new NullProgressMonitor());
		Store store = server.getStore();
		assertNull(store.find(assets[0].getGUID(), "1.0"));
		assertEquals("Retired", Store.stateName(store.find(assets[1].getGUID(), "1.0").stateId));
		assertEquals("Archived", Store.stateName(store.find(assets[2].getGUID(), "1.0").stateId));
	}

	@Test
	void aMissingAssetIsNotFound() throws Exception {
		RAMSession s = session("user1");
		RAMRuntimeException x = assertThrows(RAMRuntimeException.class, () -> s.getAsset("no-such-asset", "1.0"));
		assertTrue(x.getMessage().startsWith(ClientMessages.getString("RAMSession.AssetNotFound")));
	}
}
