/*
 * Downloads repository assets and artifacts named by nested elements into a destination directory.
 * The add methods collect nested assets, asset lists and searches, passing on the task's session
 * when one is set. execute first saves each resolved asset as a ".ras" file, then writes each
 * artifact's contents under its own name. When extract is on, each asset is fetched into a
 * temporary file, unpacked entry by entry into the destination directory, and the temporary file
 * is then deleted. Existing files are kept unless overwrite is set, and every path resolves
 * against getDestdir, which falls back to the project base directory.
 */
package com.ibm.ram.internal.client.ant.tasks;

import com.ibm.ram.client.RAMArtifact;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.internal.client.ant.LoggingUtil;
import com.ibm.ram.internal.client.ant.types.Artifact;
import com.ibm.ram.internal.client.ant.types.Asset;
import com.ibm.ram.internal.client.ant.types.AssetList;
import com.ibm.ram.internal.client.ant.types.Search;
import com.ibm.ram.internal.client.ant.types.Server;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.util.FileUtils;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

public class DownloadTask extends RAMTask {

	/**
	 * Nested children in the order they were added; execute walks each list in that order.
	 */
	private List assets = new ArrayList();
	private List assetLists = new ArrayList();
	private List artifacts = new ArrayList();
	private List searches = new ArrayList();
	/**
	 * Null until setDestdir is called; getDestdir then fills it in lazily from the project base
	 * directory.
	 */
	private File destdir;
	/**
	 * Both flags default to false, so existing files are kept and assets are saved as archives
	 * unless the build sets them.
	 */
	private boolean overwrite = false;
	private boolean extract = false;

	/**
	 * 
	 * @param search The search whose assets will be downloaded
	 */
	public void add(Search search) {
		// The session is copied onto the child only if this task already has one at the moment the
		// child is added.
		if (getSession() != null) {
			search.setSession(getSession());
		}
		search.setTask(this);
		searches.add(search);
	}

	/**
	 * @param asset The asset to download
	 */
	public void add(Asset asset) {
		if (getSession() != null) {
			asset.setSession(getSession());
		}
		asset.setTask(this);
		assets.add(asset);
	}

	/**
	 * @param artifact The artifact to download
	 */
	public void add(Artifact artifact) {
		if (getSession() != null) {
			artifact.setSession(getSession());
		}
		artifact.setTask(this);
		artifacts.add(artifact);
	}

	/**
	 * @param assetList The list of assets which will be downloaded
	 */
	public void add(AssetList assetList) {
		if (getSession() != null) {
			assetList.setSession(getSession());
		}
		assetList.setTask(this);
		assetLists.add(assetList);
	}

	/**
	 * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
	 * separator is appended to the base before the prefix test so that a sibling is rejected. With
	 * base "/tmp/out", "/tmp/out/a" passes and "/tmp/outer/a" fails, and an entry named "../x"
	 * resolves to "/tmp/x" and also fails.
	 */
	private boolean isWithinDestdir(File f) throws IOException {
		String base = getDestdir().getCanonicalPath();
		String path = f.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return path.equals(base) || path.startsWith(prefix);
	}

	/**
	 * Ignores a null archive and swallows any failure to close it.
	 */
	protected void close(ZipFile zip) {
		if (zip != null) {
			try {
				zip.close();
			} catch (IOException e) {
				//Don't care if we can't close
			}
		}
	}

	/**
	 * Extract a zip file into the destdir of the download task
	 * @param file The zip file
	 */
	protected void extractZip(File file) {
		ZipFile zip = null;
		try {
			zip = new ZipFile(file);
			Enumeration entries = zip.getEntries();
			// One buffer is reused for the copy of every entry.
			byte[] buffer = new byte[4096];
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				InputStream in = zip.getInputStream(entry);
				File f = FileUtils.getFileUtils().resolveFile(getDestdir(), entry.getName());
				// Entries whose resolved path falls outside the destination directory are skipped
				// with a warning; their stream is closed because the loop moves on without reading
				// it.
				if (!isWithinDestdir(f)) {
					in.close();
					LoggingUtil.warn(this, MessageFormat.format(ClientMessages.getString("Ant.Error.Extracting"), f.getAbsolutePath()));
					continue;
				}
				// An existing file with overwrite off ends the whole extraction, not just this
				// entry, so later entries are not written; the finally block still closes the
				// archive.
				if (!isOverwrite() && f.exists()) {
					LoggingUtil.warn(this, MessageFormat.format(ClientMessages.getString("Ant.ArtifactExists"), entry.getName(),
							f.getAbsolutePath()));
					return;
				}
				try {
					LoggingUtil.verbose(this, MessageFormat.format(ClientMessages.getString("Ant.Extracting"), entry.getName(),
							f.getAbsolutePath()));
					// Parent directories are created for every entry, because an archive may list
					// a file before, or without, its directory entry.
					File dir = f.getParentFile();
					if (dir != null) {
						dir.mkdirs();
					}
					if (entry.isDirectory()) {
						f.mkdirs();
					} else {						
						Utilities.copyStreams(in, new FileOutputStream(f), buffer, true, true);
					}
					// The file keeps the timestamp stored in the archive instead of the time of
					// extraction.
					FileUtils.getFileUtils().setFileLastModified(f, entry.getTime());
				} catch (FileNotFoundException e) {
					LoggingUtil
							.error(
									this,
									MessageFormat.format(ClientMessages.getString("Ant.Error.Extracting"), f.getAbsolutePath()),
									e);
				}
			}
		} catch (IOException e) {
			LoggingUtil.error(this, MessageFormat.format(ClientMessages.getString("Ant.Error.Extracting"), file
					.getAbsolutePath()), e);
		} finally {
			close(zip);
		}
	}

	protected void downloadAsset(RAMAsset asset) {
		if (asset == null) {
			LoggingUtil.warn(this, ClientMessages.getString("Ant.DownloadTask.AssetDoesNotExist"));
			return;
		}
		File file = null;
		// The name is "<name> [<version>]"; for example, "Foo [1.0]" is saved as "Foo [1.0].ras".
		// The brackets and space alone give three characters, which meets the minimum prefix
		// length createTempFile requires.
		String filename = asset.getName() + " [" + asset.getVersion() + "]";
		if (isExtract()) {
			try {
				// A null suffix makes createTempFile use ".tmp", and the file is placed in the
				// system temp directory rather than the destination.
				file = File.createTempFile(filename, null);
			} catch (IOException e) {
				LoggingUtil.error(this, MessageFormat.format(ClientMessages.getString("Ant.Error.CreatingTempFile"), filename),
						e);
				return;
			}
		} else {
			file = new File(getDestdir(), filename + ".ras");
			file.getParentFile().mkdirs();
		}
		LoggingUtil.verbose(this, MessageFormat.format(ClientMessages.getString("Ant.DownloadingAsset"), asset.getName() + " ["
				+ asset.getVersion() + "]", file.getAbsolutePath()));
		// The existence check applies only to the saved archive; in extract mode the temp file is
		// new, and extractZip checks each entry.
		if (!isExtract() && file.exists() && !isOverwrite()) {
			LoggingUtil.warn(this, MessageFormat.format(ClientMessages.getString("Ant.AssetExists"), asset.getName() + " ["
					+ asset.getVersion() + "]", file.getAbsolutePath()));
			return;
		}
				
		try {
			Utilities.copyStreams(asset.getContents(), new FileOutputStream(file), null, true, true);
		} catch (RAMRuntimeException e) {			
			LoggingUtil.error(this, MessageFormat.format(ClientMessages.getString("Ant.Error.DownloadingAsset"), asset.getName() + " ["
					+ asset.getVersion() + "]"), e);
		} catch (IOException e) {			
			LoggingUtil.error(this, MessageFormat.format(ClientMessages.getString("Ant.Error.DownloadingAsset"), asset.getName() + " ["
					+ asset.getVersion() + "]"), e);
		}
		LoggingUtil.verbose(this, MessageFormat.format(ClientMessages.getString("Ant.DownloadSuccessful"), asset.getName() + " ["
				+ asset.getVersion() + "]"));
		if (isExtract()) {
			LoggingUtil.verbose(this, MessageFormat.format(ClientMessages.getString("Ant.ExtractingAsset"), asset.getName() + " ["
					+ asset.getVersion() + "]", getDestdir().getAbsolutePath()));
			extractZip(file);
			// The temporary archive is removed once its entries have been unpacked.
			file.delete();
		}
	}

	protected void downloadAssets() {
		// Set only when downloadAsset is actually called, so empty asset lists or searches with no
		// results still lead to the nothing-to-download warning.
		boolean downloadedSomething = false;
		Iterator iter = assets.iterator();
		while (iter.hasNext()) {
			Asset asset = (Asset) iter.next();
			downloadAsset(asset.getAsset());
			downloadedSomething = true;
		}
		iter = assetLists.iterator();
		while (iter.hasNext()) {
			AssetList list = (AssetList) iter.next();
			RAMAsset assetArray[] = list.getAssets();
			for (int i = 0; i < assetArray.length; i++) {
				downloadAsset(assetArray[i]);
				downloadedSomething = true;
			}
		}
		iter = searches.iterator();
		while (iter.hasNext()) {
			Search search = (Search) iter.next();
			RAMAsset assetArray[] = search.getAssets();
			for (int i = 0; i < assetArray.length; i++) {
				downloadAsset(assetArray[i]);
				downloadedSomething = true;
			}
		}
		if (!downloadedSomething) {
			LoggingUtil.warn(this, ClientMessages.getString("Ant.NothingToDownload"));
		}
	}

	protected void downloadArtifacts() {
		Iterator iter = artifacts.iterator();
		while (iter.hasNext()) {
			Artifact artifact = (Artifact) iter.next();
			String filename = artifact.getName();
			// The artifact name is treated as a path relative to the destination directory; its
			// parent folders are created only after the existence check passes.
			File file = new File(getDestdir(), filename);
			LoggingUtil.verbose(this, MessageFormat.format(ClientMessages.getString("Ant.DownloadingArtifact"), artifact.getName(),
					file.getAbsolutePath()));
			if (file.exists() && !isOverwrite()) {
				LoggingUtil.warn(this, MessageFormat.format(ClientMessages.getString("Ant.ArtifactExists"), artifact.getName(),
						file.getAbsolutePath()));
				continue;
			}
			try {
				RAMArtifact model = (RAMArtifact) artifact.getModel();				
				file.getParentFile().mkdirs();
				Utilities.copyStreams(model.downloadContents(), new FileOutputStream(file), null, true, true);
			} catch (RAMRuntimeException e) {
				LoggingUtil.error(this, MessageFormat.format(ClientMessages.getString("Ant.Error.DownloadingAsset"), artifact
						.getName()), e);
			} catch (IOException e) {
				LoggingUtil.error(this, MessageFormat.format(ClientMessages.getString("Ant.Error.DownloadingAsset"), artifact
						.getName()), e);
			}
			LoggingUtil.verbose(this, MessageFormat.format(ClientMessages.getString("Ant.DownloadSuccessful"), artifact.getName()));
		}
	}

	public void execute() throws BuildException {
		// Assets are handled before artifacts, and both use the same destination and overwrite
		// settings.
		downloadAssets();
		downloadArtifacts();
	}

	@Override
	public List getChildren() {
		// Builds a new list on each call, in the order artifacts, asset lists, assets, searches.
		List children = new ArrayList();
		children.addAll(artifacts);
		children.addAll(assetLists);
		children.addAll(assets);
		children.addAll(searches);
		return children;
	}

	protected File getDestdir() {
		if (destdir == null) {
			destdir = getProject().getBaseDir();
		}
		return destdir;
	}

	/**
	 * Set the destination directory for the downloaded assets and artifacts
	 * @param destdir The destination directory
	 */
	public void setDestdir(File destdir) {
		this.destdir = destdir;
	}

	protected boolean isOverwrite() {
		return overwrite;
	}

	public void setOverwrite(boolean overwriteExisting) {
		this.overwrite = overwriteExisting;
	}

	protected boolean isExtract() {
		return extract;
	}

	public void setExtract(boolean extractOnDownload) {
		this.extract = extractOnDownload;
	}

	/**
	 * Set the sessionRef for this task. The server with this ID will specify the
	 * session.
	 * @param serverId the attribute name is server
	 */
	public void setServer(String serverId) {
		// Looks the id up among the project's references; a missing or non-Server reference is
		// reported through LoggingUtil.error before its session is taken.
		Object ref = getProject().getReference(serverId);
		if (ref == null || !(ref instanceof Server)) {
			LoggingUtil.error(this, MessageFormat.format(ClientMessages.getString("Ant.ServerNotDefined"), serverId));
		}
		this.setSession(((Server) ref).getSession());
	}
}
