package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.ram.client.RAMAction;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMComment;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.client.RAMState;
import com.ibm.ram.client.RAMStateHistory;
import com.ibm.ram.client.RAMVote;
import com.ibm.ram.client.status.RAMStatus;
import com.ibm.ram.internal.client.RAMClient;
import com.ibm.ram.internal.client.RESTClient;
import com.ibm.ram.internal.jaxb.Community;
import com.ibm.ram.internal.jaxb.Vote;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

/** An asset's lifecycle through REST: state, actions, state history, votes and comments. */
class LifecycleTest extends StandInTestBase {

	static final String PHASE_OUT = "com.ibm.ram.internal.retire.action.phaseOut";
	static final String RETIRE = "com.ibm.ram.internal.retire.action.retire";

	/** The community Reviewed, with a lifecycle made through REST. */
	@BeforeAll
	static void lifecycle() throws Exception {
		RAMSession s = session("admin");
		s.put(s.createCommunity("Reviewed"), new NullProgressMonitor());
		RESTClient rest = new RAMClient(new URL(url), "admin", "admin", null).getRestClient();
		Community c = new Community();
		c.setIdentifier(String.valueOf(s.getCommunity("Reviewed").getId()));
		rest.createLifecycle("Review", null, JAXBLinksUtil.getLink(c), JAXBLinksUtil.getLink(rest.getWorkflows().next()));
	}

	static List<String> identifiers(RAMAction[] actions) {
		return Arrays.stream(actions).map(RAMAction::getIdentifier).collect(Collectors.toList());
	}

	/** An asset in a lifecycle has a state and actions of its workflow; an action moves it into a new state. */
	@Test
	void actionMovesAssetToItsState() throws Exception {
		RAMSession s = session("user1");
		RAMAsset a = s.getAsset(putAsset(s, "Reviewed", "Approved asset"), "1.0");
		assertEquals("Approved", a.getState().getName());
		assertEquals(-1, ((RAMState) a.getState()).getId());
		assertEquals(Arrays.asList("revise", PHASE_OUT, RETIRE), identifiers(a.getAvailableActions()));
		a.getCurrentStateHistory(); // read once, so the Approved history is cached
		a.setAction(a.getAvailableActions()[0]);
		s.put(a, new NullProgressMonitor());
		assertEquals(2, server.getStore().find(a.getGUID(), "1.0").histories.size());
		RAMVote vote = new RAMVote();
		vote.setVoteChoice(RAMVote.APPROVE);
		a.getCurrentStateHistory().castVote(vote);
		assertEquals(1, server.getStore().find(a.getGUID(), "1.0").histories.get(1).getVotes().size());
		RAMAsset read = session("user2").getAsset(a.getGUID(), "1.0");
		assertEquals("Draft", read.getState().getName());
		assertEquals(Arrays.asList("approve"), identifiers(read.getAvailableActions()));
	}

	/** A 7.2.0.0 server has no action feed: the actions leaving the state come from the lifecycle. */
	@Test
	void actionsFromLifecycleOnOlderServer() throws Exception {
		RAMSession s = session("user1");
		RAMAsset a = s.getAsset(putAsset(s, "Reviewed", "Older asset"), "1.0");
		try {
			server.getStore().version = "12.0.0.0";
			assertEquals(Arrays.asList("revise", PHASE_OUT, RETIRE), identifiers(a.getAvailableActions()));
		} finally {
			server.getStore().version = RepositoryService.VERSION;
		}
	}

	/** Votes, one with a comment, and a comment on the current state history; a second vote replaces the first. */
	@Test
	void votesAndComments() throws Exception {
		RAMSession s = session("user1");
		RAMAsset a = s.getAsset(putAsset(s, "Reviewed", "Voted asset"), "1.0");
		RAMStateHistory history = a.getCurrentStateHistory();
		RAMVote vote = new RAMVote();
		vote.setVoteChoice(RAMVote.APPROVE);
		vote.setComment("Looks good");
		history.castVote(vote);
		assertEquals("Looks good", history.getVotes()[0].getComment());
		RAMComment comment = new RAMComment();
		comment.setBody("Check the licence");
		history.comment(comment);
		vote = new RAMVote();
		vote.setVoteChoice(RAMVote.REJECT);
		history.castVote(vote);
		assertEquals(RAMVote.REJECT, history.getVotes()[0].getVoteChoice());
		assertEquals("user1", history.getVotes()[0].getUser().getUid());

		List<Vote> stored = server.getStore().find(a.getGUID(), "1.0").histories.get(0).getVotes();
		assertEquals(1, stored.size());
		RAMComment[] comments = session("user2").getAsset(a.getGUID(), "1.0").getCurrentStateHistory().getComments();
		assertEquals(Arrays.asList("Looks good", "Check the licence"), Arrays.asList(comments[0].getBody(), comments[1].getBody()));
	}

	/** Retiring an asset in a lifecycle takes its phase-out action; with none available it is an error 1014. */
	@Test
	void retireTakesPhaseOutAction() throws Exception {
		RAMSession s = session("user1");
		RAMAsset a = s.getAsset(putAsset(s, "Reviewed", "Retired asset"), "1.0");
		a.setAction(RAMAction.RETIRE);
		s.put(a, new NullProgressMonitor());
		Store.Entry e = server.getStore().find(a.getGUID(), "1.0");
		assertEquals("Retired", Store.stateName(e.stateId));
		assertEquals(2, e.revision);
		RAMAsset retired = s.getAsset(a.getGUID(), "1.0");
		retired.setAction(RAMAction.RETIRE);
		RAMStatus status = s.put(retired, new NullProgressMonitor());
		assertTrue(Arrays.stream(status.getChildren()).anyMatch(c -> c.getSeverity() == IStatus.ERROR && c.getCode() == 1014));
	}
}
