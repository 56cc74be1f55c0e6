package standin;

import java.io.File;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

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
}
