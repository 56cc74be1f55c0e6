package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;

import com.ibm.ram.client.RAMLibrary;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.client.RAMUser;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.repository.web.ws.core.v72.LibraryInformationSO;

/** Users (read, updated, registered) and libraries. */
class UserTest extends StandInTestBase {

	@Test
	void usersAreReadUpdatedAndRegistered() throws Exception {
		RAMSession s = session("user1");
		RAMUser user2 = s.getUser("user2");
		assertEquals("Second User", user2.getName());
		assertTrue(user2.isRegistered());
		assertFalse(user2.isRepositoryAdministrator());
		assertTrue(s.getUser("admin").isRepositoryAdministrator());
		user2.setPhone("555-0102");
		s.put(user2, new NullProgressMonitor());
		RAMUser guest = s.getUser("guest");
		assertFalse(guest.isRegistered());
		guest.setName("Guest User");
		s.put(guest, new NullProgressMonitor());

		s = session("user1");
		assertEquals("555-0102", s.getUser("user2").getPhone());
		assertTrue(s.getUser("guest").isRegistered());
		assertEquals("Guest User", s.getUser("guest").getName());
	}

	@Test
	void libraries() throws Exception {
		LibraryInformationSO so = new LibraryInformationSO();
		so.setGUID("lib-1");
		so.setVersion("2.0");
		so.setName("Runtime library");
		so.setEnabled(true);
		synchronized (server.getStore()) {
			server.getStore().libraries.put(so.getGUID(), so);
		}
		RAMSession s = session("user1");
		RAMLibrary[] libraries = s.getLibraries();
		assertEquals(1, libraries.length);
		assertEquals("Runtime library", libraries[0].getName());
		assertTrue(libraries[0].isEnabled());
		assertEquals(libraries[0], s.getLibrary(new AssetIdentification("lib-1", "2.0")));
	}
}
