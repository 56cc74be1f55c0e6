package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;

import com.ibm.ram.client.RAMAction;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetActivity;
import com.ibm.ram.client.RAMAssetRatings;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.client.RAMSubscription;
import com.ibm.ram.client.status.RAMStatus;
import com.ibm.ram.common.data.AssetFeedback;
import com.ibm.ram.common.data.AssetRatings;
import com.ibm.ram.common.data.CustomAssetActivity;
import com.ibm.ram.common.data.exception.RAMRuntimeException;

/** Feedback on an asset: ratings, tags, subscriptions and activities. */
class FeedbackTest extends StandInTestBase {

	@Test
	void feedbackIsRecordedAndReadBack() throws Exception {
		RAMSession s = session("user1");
		RAMAsset a = s.getAsset(putAsset(s, "Feedback", "Rated"), "1.0");
		((RAMAssetRatings) a.getRatings()).rateAsset(4, "Useful", false);
		a.addTags("java tools");
		a.addSubscription(new RAMSubscription());
		CustomAssetActivity activity = new CustomAssetActivity();
		activity.setTypeId(700);
		activity.setLabel("Reused");
		a.recordActivity(activity);
		assertEquals(IStatus.INFO, s.put(a, new NullProgressMonitor()).getSeverity());

		RAMAsset read = session("user2").getAsset(a.getGUID(), "1.0");
		AssetRatings ratings = read.getRatings();
		assertEquals(4, ratings.getRating().getRating());
		assertEquals("Useful", ratings.getFeedback()[0].getComment());
		assertEquals("user1", ratings.getFeedback()[0].getUser().getUid());
		assertEquals("tools", read.getTags()[1].getLabel());
		assertEquals("user1", read.getSubscriptions()[0].getUser().getUid());
		RAMAssetActivity recorded = read.getActivites(null, 0, 0)[0];
		assertEquals("Reused", recorded.getName());
		assertEquals("user1", recorded.getUser().getUid());
	}

	/** The client refuses ratings above 5; a rating the server refuses leaves a warning and no rating. */
	@Test
	void refusedRatings() throws Exception {
		RAMSession s = session("user1");
		RAMAsset a = s.getAsset(putAsset(s, "Feedback", "Overrated"), "1.0");
		RAMAssetRatings ratings = (RAMAssetRatings) a.getRatings();
		assertThrows(RAMRuntimeException.class, () -> ratings.rateAsset(6, "Too good", false));
		AssetFeedback feedback = new AssetFeedback();
		feedback.setRating(9);
		feedback.setUser(s.getUser());
		ratings.setFeedback(new AssetFeedback[] { feedback });
		RAMStatus status = s.put(a, new NullProgressMonitor());
		assertTrue(Arrays.stream(status.getChildren()).anyMatch(c -> c.getSeverity() == IStatus.WARNING && c.getCode() == 1000));
		assertTrue(server.getStore().find(a.getGUID(), "1.0").feedback.isEmpty());
	}

	@Test
	void subscriptionIsDeleted() throws Exception {
		RAMSession s = session("user1");
		RAMAsset a = s.getAsset(putAsset(s, "Feedback", "Watched"), "1.0");
		a.addSubscription(new RAMSubscription());
		s.put(a, new NullProgressMonitor());
		RAMSession s2 = session("user1");
		s2.getAsset(a.getGUID(), "1.0").getSubscriptions()[0].setAction(RAMAction.DELETE);
		s2.put(s2.getAsset(a.getGUID(), "1.0"), new NullProgressMonitor());
		assertTrue(server.getStore().find(a.getGUID(), "1.0").subscriptions.isEmpty());
	}
}
