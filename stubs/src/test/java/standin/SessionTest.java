package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.ram.client.RAMSession;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.RESTCacheManager;
import com.ibm.ram.internal.client.util.Messages;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

/** Opening and releasing a session, and the checks of the credentials and of the server version. */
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

	/**
	 * The client takes servers of its own major and minor version and of 7.2 (12.0); others are
	 * refused when the session is first used (the session falls back to the web services path the
	 * repository names, which is the same server).
	 */
	@Test
	void serversOfOtherVersionsAreRefused() throws Exception {
		try {
			server.getStore().version = "16.0.0.0";
			RAMRuntimeException x = assertThrows(RAMRuntimeException.class, () -> session("user2").getUser());
			assertEquals(Messages.getString("RAM1AccessHTTPClient_Compatibility_Client_Downlevel"), x.getMessage());
			server.getStore().version = "14.0.0.0";
			x = assertThrows(RAMRuntimeException.class, () -> session("user2").getUser());
			assertEquals(Messages.getString("RAM1AccessHTTPClient_Compatibility_Client_Uplevel"), x.getMessage());
			server.getStore().version = "12.0.3.0";
			assertEquals("admin", session("admin").getUser().getUid());
		} finally {
			server.getStore().version = RepositoryService.VERSION;
			// The client's REST cache would hand the repository read by the fallback to the next
			// failed session open in this JVM, whatever its server and credentials.
			RESTCacheManager.getInstance().clearCache(JAXBLinksUtil.getRepositoryLink().getHref());
		}
	}
}
