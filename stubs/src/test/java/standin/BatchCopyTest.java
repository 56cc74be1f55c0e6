package standin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.ram.client.LocalFileArtifact;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetQueryBuilder;
import com.ibm.ram.client.RAMFolderArtifact;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.internal.client.batch.BatchTarget;
import com.ibm.ram.internal.client.batch.RAMDataSource;

/** The batch copy of assets from one repository into another. */
class BatchCopyTest extends StandInTestBase {

	static StandInServer target;

	/** A second stand-in with the community Copied and the type Document. */
	@BeforeAll
	static void startTarget() throws Exception {
		target = new StandInServer(0, new File("users.txt"));
		putAsset(targetSession(), "Copied", "Other");
	}

	static RAMSession targetSession() throws Exception {
		return new RAMSession("http://localhost:" + target.getPort(), "user2", "user2");
	}

	@AfterAll
	static void stopTarget() {
		target.stop();
	}

	/** @return a target filled from a data source of the asset */
	static BatchTarget fill(RAMSession targetSession, RAMAsset asset) {
		RAMDataSource source = new RAMDataSource();
		source.addAssets(new Asset[] { asset }, new NullProgressMonitor());
		BatchTarget batch = new BatchTarget(targetSession);
		for (Asset a : source.fetchAssets(new RAMStatusMonitor()))
			batch.addAsset(a, new RAMStatusMonitor());
		return batch;
	}

	@Test
	void assetIsCopiedToOtherRepository(@TempDir File dir) throws Exception {
		RAMSession s = session("user1");
		RAMAsset a = s.getAsset(putAsset(s, "Copied", "Original"), "1.0");
		File file = new File(dir, "notes.txt");
		Files.write(file.toPath(), "copied content".getBytes(StandardCharsets.UTF_8));
		((RAMFolderArtifact) a.getArtifactsRoot()).addArtifact(new LocalFileArtifact(file));
		s.put(a, new NullProgressMonitor());
		RAMSession t = targetSession();
		BatchTarget batch = fill(t, s.getAsset(a.getGUID(), "1.0"));
		for (BatchTarget.BatchAsset b : batch.getAssets().getAssets())
			t.put(b.getTargetAsset(), new NullProgressMonitor());
		Store.Entry copy = target.getStore().find(a.getGUID(), "1.0");
		assertEquals("Original", copy.name);
		assertEquals("Copied", target.getStore().communities.get(copy.communityId).getName());
		assertArrayEquals("copied content".getBytes(StandardCharsets.UTF_8), copy.files.get("notes.txt"));

		String searched = putAsset(s, "Copied", "Searched");
		RAMAssetQueryBuilder query = new RAMAssetQueryBuilder(session("user1"));
		query.addQueryField(query.QUERY_FIELD_NAME, "Searched");
		RAMDataSource source = new RAMDataSource();
		source.addSearchQuery(query);
		batch = new BatchTarget(t);
		for (Asset found : source.fetchAssets(new RAMStatusMonitor()))
			batch.addAsset(found, new RAMStatusMonitor());
		t.put(batch.getAssets().getAssets()[0].getTargetAsset(), new NullProgressMonitor());
		assertEquals("Searched", target.getStore().find(searched, "1.0").name);
	}

	/** A community the target lacks is in error; assets the target has are left out when asked. */
	@Test
	void missingCommunityAndExistingAssets() throws Exception {
		RAMSession s = session("user1");
		RAMAsset a = s.getAsset(putAsset(s, "Uncopied", "Kept"), "1.0");
		RAMSession t = targetSession();
		assertTrue(fill(t, a).getCommunities().isInError());

		RAMAsset existing = s.getAsset(putAsset(s, "Copied", "Existing"), "1.0");
		t.put(fill(t, existing).getAssets().getAssets()[0].getTargetAsset(), new NullProgressMonitor());
		BatchTarget batch = new BatchTarget(targetSession());
		batch.setFilterOutExistingAssets(true);
		batch.addAsset(existing, new RAMStatusMonitor());
		assertEquals(0, batch.getAssets().getAssetCount());
	}
}
