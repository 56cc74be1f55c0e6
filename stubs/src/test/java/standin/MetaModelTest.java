package standin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;

import com.ibm.ram.client.IRAMSessionObject;
import com.ibm.ram.client.RAMAction;
import com.ibm.ram.client.RAMAssetAttribute;
import com.ibm.ram.client.RAMAssetType;
import com.ibm.ram.client.RAMAttributeConstraint;
import com.ibm.ram.client.RAMCategory;
import com.ibm.ram.client.RAMCategorySchema;
import com.ibm.ram.client.RAMCommunity;
import com.ibm.ram.client.RAMCommunityAssetType;
import com.ibm.ram.client.RAMRelationshipType;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.common.data.SubCategory;

/**
 * The meta-model jobs: communities, attributes, asset types with constraints, community asset
 * types, relationship types and category schemas, each created, updated and read back through a
 * fresh session.
 */
class MetaModelTest extends StandInTestBase {

	static void put(RAMSession s, IRAMSessionObject o) {
		s.put(o, new NullProgressMonitor());
	}

	@Test
	void communitiesAttributesAndAssetTypesWithConstraints() throws Exception {
		RAMSession s = session("admin");
		RAMCommunity lab = s.createCommunity("Lab");
		lab.setDescription("Trials");
		put(s, lab);
		RAMAssetAttribute tier = s.createAssetAttribute("Tier");
		tier.setType("TEXT");
		tier.setValidValues(new String[] { "Gold", "Silver" });
		put(s, tier);
		RAMAssetType service = s.createAssetType("Service");
		service.setDescription("A service");
		service.createAttributeConstraint(tier, true);
		put(s, service);

		s = session("admin");
		lab = s.getCommunity("Lab");
		lab.setDescription("Trials and pilots");
		put(s, lab);
		tier = s.getAssetAttribute("Tier");
		tier.setValidValues(new String[] { "Gold", "Silver", "Bronze" });
		put(s, tier);
		service = s.getAssetType("Service");
		service.setDescription("A running service");
		put(s, service);

		s = session("user1");
		assertEquals("Trials and pilots", s.getCommunity("Lab").getDescription());
		assertArrayEquals(new String[] { "Gold", "Silver", "Bronze" }, s.getAssetAttribute("Tier").getValidValues());
		service = s.getAssetType("Service");
		assertEquals("A running service", service.getDescription());
		RAMAttributeConstraint[] constraints = service.getAttributeConstraints();
		assertEquals("Tier", constraints[0].getAttribute().getName());
		assertTrue(constraints[0].isRequired());
	}

	@Test
	void communityAssetTypes() throws Exception {
		RAMSession s = session("admin");
		RAMCommunity ops = s.createCommunity("Ops");
		put(s, ops);
		RAMAssetAttribute region = s.createAssetAttribute("Region");
		region.setType("TEXT");
		put(s, region);
		RAMCommunityAssetType runbook = s.createCommunityAssetType("Runbook", ops);
		runbook.setDescription("How to run it");
		runbook.createAttributeConstraint(region, true);
		put(s, runbook);

		s = session("admin");
		runbook = s.getCommunityAssetType(s.getAssetType("Runbook"), s.getCommunity("Ops"));
		runbook.setDescription("How to run and fix it");
		put(s, runbook);

		s = session("user1");
		runbook = s.getCommunityAssetType(s.getAssetType("Runbook"), s.getCommunity("Ops"));
		assertEquals("How to run and fix it", runbook.getDescription());
		assertEquals("Region", runbook.getAttributeConstraints()[0].getAttribute().getName());
	}

	@Test
	void relationshipTypes() throws Exception {
		RAMSession s = session("admin");
		put(s, s.createRelationshipType("dependsOn", "isDependencyOf"));

		s = session("user1");
		RAMRelationshipType dependsOn = s.getRelationshipType("dependsOn");
		assertTrue(dependsOn.isPreferredEnd());
		assertEquals("isDependencyOf", dependsOn.getReverseName());
		assertNotNull(s.getRelationshipType("isDependencyOf"));

		s.getRelationshipType("isDependencyOf").setAction(RAMAction.DELETE);
		put(s, s.getRelationshipType("isDependencyOf"));
		assertFalse(server.getStore().relationTypes.containsKey("dependsOn") || server.getStore().relationTypes.containsKey("isDependencyOf"));
	}

	@Test
	void categorySchemas() throws Exception {
		RAMSession s = session("admin");
		RAMCategorySchema regions = s.createCategorySchema("Regions");
		regions.setDescription("Where it runs");
		regions.createCategory("Europe").createSubCategory("France");
		put(s, regions);

		s = session("admin");
		regions = s.getCategorySchema("Regions");
		((RAMCategory) regions.getCategory("Europe")).createSubCategory("Spain");
		regions.createCategory("Asia");
		put(s, regions);

		s = session("user1");
		regions = s.getCategorySchema("Regions");
		assertEquals("Where it runs", regions.getDescription());
		assertEquals(2, regions.getCategories().length);
		SubCategory[] europe = regions.getCategory("Europe").getSubCategories();
		assertEquals("France", europe[0].getName());
		assertEquals("Spain", europe[1].getName());
	}
}
