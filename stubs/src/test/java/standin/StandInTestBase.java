package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetType;
import com.ibm.ram.client.RAMCommunity;
import com.ibm.ram.client.RAMSession;

/**
 * Starts a stand-in repository server in-process on a free port for the tests of a class, and
 * opens client sessions against it.
 */
abstract class StandInTestBase {

	static StandInServer server;
	static String url;

	@BeforeAll
	static void startServer() throws Exception {
		server = new StandInServer(0, new File("users.txt"));
		url = "http://localhost:" + server.getPort();
	}

	@AfterAll
	static void stopServer() {
		server.stop();
	}

	/** A session of a user of users.txt, whose password is the user name. */
	static RAMSession session(String user) throws Exception {
		return new RAMSession(url, user, user);
	}

	/**
	 * Puts a new asset, version 1.0 of type Document, into a community, creating the community and
	 * the type first when the session's repository has none of that name.
	 * @return the GUID of the asset
	 */
	static String putAsset(RAMSession s, String community, String name) {
		RAMCommunity c = s.getCommunity(community);
		if (c == null)
			s.put(c = s.createCommunity(community), new NullProgressMonitor());
		RAMAssetType t = s.getAssetType("Document");
		if (t == null)
			s.put(t = s.createAssetType("Document"), new NullProgressMonitor());
		RAMAsset a = s.createAsset("1.0");
		a.setName(name);
		a.setShortDescription(name);
		a.setCommunity(c);
		a.setAssetType(t);
		assertEquals(IStatus.INFO, s.put(a, new NullProgressMonitor()).getSeverity());
		return a.getGUID();
	}
}
