package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAttachment;
import com.ibm.ram.client.RAMForum;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.client.RAMTopic;
import com.ibm.ram.common.data.Post;
import com.ibm.ram.repository.web.ws.core.v72.Topic;

/** Discussions on an asset: forums, topics, posts and attachments. */
class DiscussionTest extends StandInTestBase {

	@Test
	void forumTopicPostAndAttachmentAreReadBack() throws Exception {
		RAMSession s = session("user1");
		RAMAsset a = s.getAsset(putAsset(s, "Discussions", "Discussed"), "1.0");
		a.createForum("Questions", "Ask here").createTopic("Setup", "How is it set up?").createPost("Answer", "Run the installer");
		s.put(a, new NullProgressMonitor());
		Topic topic = server.getStore().find(a.getGUID(), "1.0").forums.get(0).getTopics()[0];
		server.getStore().attach(topic.getId(), topic.getPosts()[0].getId(), "log.txt", "installed".getBytes(StandardCharsets.UTF_8));

		RAMForum forum = (RAMForum) session("user2").getAsset(a.getGUID(), "1.0").getForums()[0];
		assertEquals("Ask here", forum.getDescription());
		RAMTopic t = (RAMTopic) forum.getTopics()[0];
		assertEquals("Setup", t.getTitle());
		assertEquals("user1", t.getSubmitter().getUid());
		Post p = t.getPosts()[0];
		assertEquals("Run the installer", p.getDescription());
		assertEquals("installed", new String(StandInServer.readAll(((RAMAttachment) p.getAttachment()).downloadContents()), StandardCharsets.UTF_8));
	}

	/** A topic opened in a forum read from the server goes with the next put. */
	@Test
	void topicInExistingForumIsSent() throws Exception {
		RAMSession s = session("user1");
		RAMAsset a = s.getAsset(putAsset(s, "Discussions", "Announced"), "1.0");
		a.createForum("News", null);
		s.put(a, new NullProgressMonitor());
		RAMSession s2 = session("user2");
		RAMAsset read = s2.getAsset(a.getGUID(), "1.0");
		((RAMForum) read.getForums()[0]).createTopic("Release", "1.0 is out");
		s2.put(read, new NullProgressMonitor());
		assertEquals("Release", server.getStore().find(a.getGUID(), "1.0").forums.get(0).getTopics()[0].getTitle());
	}

	/** A reply posted in a topic read from the server goes with the next put. */
	@Test
	void postInExistingTopicIsSent() throws Exception {
		RAMSession s = session("user1");
		RAMAsset a = s.getAsset(putAsset(s, "Discussions", "Polished"), "1.0");
		a.createForum("Care", null).createTopic("Polish", "Which cloth?").createPost("Soft", "Any soft cloth");
		s.put(a, new NullProgressMonitor());
		RAMSession s2 = session("user2");
		RAMAsset read = s2.getAsset(a.getGUID(), "1.0");
		((RAMTopic) read.getForums()[0].getTopics()[0]).createPost("Cloth", "Only chamois");
		s2.put(read, new NullProgressMonitor());
		Post[] posts = session("user1").getAsset(a.getGUID(), "1.0").getForums()[0].getTopics()[0].getPosts();
		assertEquals(2, posts.length);
		assertEquals("Any soft cloth", posts[0].getDescription());
		assertEquals("Only chamois", posts[1].getDescription());
	}
}
