package standin;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.ram.client.RAMSession;

/** Opening and releasing a session. */
class SessionTest extends StandInTestBase {

	@Test
	void opensAndReleases() throws Exception {
		RAMSession session = session("user1");
		assertTrue(session.getUser().getUid().equals("user1"));
		session.release();
	}

	@Test
	void wrongPasswordIsRefused() {
		assertThrows(Exception.class, () -> new RAMSession(url, "user1", "wrong"));
	}
}
