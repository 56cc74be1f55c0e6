/*
 * The client library's example program. It is not part of the stand-in repository server: it lives
 * in this module only because the module already depends on the library.
 */
package example;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;

import com.ibm.ram.client.LocalFileArtifact;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetQueryBuilder;
import com.ibm.ram.client.RAMAssetType;
import com.ibm.ram.client.RAMCommunity;
import com.ibm.ram.client.RAMFolderArtifact;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.client.status.RAMStatus;
import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.SearchResult;

/**
 * The main use of the client library: open a session, create an asset with a file artifact and put
 * it, get it back and read its details, search for it, and release the session.
 * <p>
 * Usage: <code>java example.LibraryExample &lt;repository URL&gt; &lt;user&gt; &lt;password&gt;</code>.
 * The community and asset type it files the asset under are created first when the repository has
 * none of that name (which needs a user allowed to create them).
 */
public class LibraryExample {

	/**
	 * Runs the example.
	 * @param args the repository URL, the user and the password
	 * @throws Exception if a step fails
	 */
	public static void main(String[] args) throws Exception {
		if (args.length != 3) {
			System.err.println("usage: java example.LibraryExample <repository URL> <user> <password>"); //$NON-NLS-1$
			System.exit(2);
		}
		System.out.println("Opening a session on " + args[0] + " as " + args[1]); //$NON-NLS-1$ //$NON-NLS-2$
		RAMSession session = new RAMSession(args[0], args[1], args[2]);
		try {
			RAMCommunity community = session.getCommunity("Example community"); //$NON-NLS-1$
			if (community == null) {
				System.out.println("Creating the community 'Example community'"); //$NON-NLS-1$
				community = session.createCommunity("Example community"); //$NON-NLS-1$
				check(session.put(community, new NullProgressMonitor()));
			}
			RAMAssetType type = session.getAssetType("Example type"); //$NON-NLS-1$
			if (type == null) {
				System.out.println("Creating the asset type 'Example type'"); //$NON-NLS-1$
				type = session.createAssetType("Example type"); //$NON-NLS-1$
				check(session.put(type, new NullProgressMonitor()));
			}

			File file = new File(Files.createTempDirectory("example").toFile(), "readme.txt"); //$NON-NLS-1$ //$NON-NLS-2$
			Files.write(file.toPath(), "Read me first.\n".getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
			RAMAsset asset = session.createAsset("1.0"); //$NON-NLS-1$
			asset.setName("Example asset"); //$NON-NLS-1$
			asset.setShortDescription("An asset put by the library's example program"); //$NON-NLS-1$
			asset.setCommunity(community);
			asset.setAssetType(type);
			((RAMFolderArtifact) asset.getArtifactsRoot()).addArtifact(new LocalFileArtifact(file));
			System.out.println("Putting the asset " + asset.getGUID() + " version 1.0 with the artifact " + file.getName()); //$NON-NLS-1$ //$NON-NLS-2$
			check(session.put(asset, new NullProgressMonitor()));
			file.delete();
			file.getParentFile().delete();

			// The session hands back the object it holds for the asset; refresh reads it from the server.
			RAMAsset read = session.getAsset(asset.getGUID(), "1.0"); //$NON-NLS-1$
			read.refresh();
			System.out.println("Got it back: " + read.getName() + " [" + read.getVersion() + "], " + read.getShortDescription()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			System.out.println("  community " + read.getCommunityName() + ", type " + read.getTypeName() + ", state " + read.getStateName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			for (Artifact a : read.getArtifactsRoot().getChildren())
				System.out.println("  artifact " + a.getName() + ", " + a.getSize() + " bytes"); //$NON-NLS-1$ //$NON-NLS-2$

			RAMAssetQueryBuilder query = new RAMAssetQueryBuilder(session);
			query.addQueryField(query.QUERY_FIELD_NAME, "Example asset"); //$NON-NLS-1$
			System.out.println("Searching: " + query.getQueryString()); //$NON-NLS-1$
			SearchResult result = session.getAssets(query);
			System.out.println("  " + result.getTotalResultsCount() + " found"); //$NON-NLS-1$ //$NON-NLS-2$
			for (AssetInformation info : result.getAssets())
				System.out.println("  " + info.getName() + " [" + info.getVersion() + "] " + info.getGUID() + (info.getGUID().equals(asset.getGUID()) ? " (the one just put)" : "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		} finally {
			session.release();
			System.out.println("Session released"); //$NON-NLS-1$
		}
	}

	/** Stops with the status message when a put did not succeed. */
	private static void check(RAMStatus status) {
		if (status.getSeverity() > IStatus.INFO)
			throw new IllegalStateException(status.getMessage());
	}
}
