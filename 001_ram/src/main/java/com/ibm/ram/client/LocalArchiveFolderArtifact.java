package com.ibm.ram.client;

import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.FolderArtifact;
import com.ibm.ram.common.data.URLArtifact;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.io.zip.ZipEntry;
import com.ibm.ram.io.zip.ZipFile;
import com.ibm.ram.io.zip.ZipOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Folder artifact backed by a zip archive. The archive is unpacked into local storage on first
 * use; until then the flat artifact list is read from the archive entries.
 */
public class LocalArchiveFolderArtifact extends LocalFolderArtifact {

	private static final Logger logger = Logger.getLogger(LocalArchiveFolderArtifact.class.getName());
	private static int MEGA_BYTE = 1024 * 1024;


	private LocalFolderArtifact fUnzippedFolder;
	private File fArchiveFile;
	private Artifact[] fFlatArtifactList;

	/**
	 * Creates a new instance of LocalArchiveFolderArtifact
	 * 
	 * @param zipFile - The file containing contents of the overview
	 */
	public LocalArchiveFolderArtifact(File zipFile) {
		super(zipFile);
		fArchiveFile = zipFile;
	}

	/**
	 * Gets the zip file containing contents of the Assets overview
	 * 
	 * @return File
	 */
	public File getArchiveFile() {
		return fArchiveFile;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.ram.client.LocalFolderArtifact#getFolder()
	 */
	public File getFolder() {
		return getUnzippedFolder().getFolder();
	}

	/**
	 * Unzips lazily, once. After this, fUnzippedFolder is non-null and every child operation goes
	 * to it. Synchronized so concurrent first calls unzip only once.
	 */
	private synchronized LocalFolderArtifact getUnzippedFolder() throws RAMRuntimeException {
		if (fUnzippedFolder == null) {
			try {
				// lets add the contents of this to the delta
				getAsset().getDeltaAssetFileBuilder().addZipFileToDelta(getArchiveFile(), null, ""); //$NON-NLS-1$
				fUnzippedFolder = unzip(new RAMStatusMonitor());
				fUnzippedFolder.setAsset(getAsset());
				// The unzipped folder becomes the root under the asset's solution. Solution
				// children are processed before native files so that files on disk can be matched
				// to manifest entries.
				fUnzippedFolder.setAsRoot(getAsset(), getAsset().getManifestBuilder().getSolution(), true);
				fUnzippedFolder.processSolutionChildren();
				fUnzippedFolder.processNativeChildren();
			} catch (IOException e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}

		}
		return fUnzippedFolder;
	}

	public void addArtifact(com.ibm.ram.common.data.Artifact artifact) throws RAMRuntimeException {
		getUnzippedFolder().addArtifact(artifact);
	}

	public void addArtifact(String relativePath, Artifact artifactimpl) {
		getUnzippedFolder().addArtifact(relativePath, artifactimpl);
	}

	/**
	 * Returns all artifacts (packageable) of this Asset as flat list
	 * 
	 * @param progressMonitor
	 * @return Artifact[]
	 */
	public Artifact[] computeArtifactsAsFlatList(IProgressMonitor progressMonitor) {
		// Reads fUnzippedFolder directly instead of calling getUnzippedFolder(), so asking for the
		// flat list never triggers an unzip.
		if (fUnzippedFolder != null) {
			return getUnzippedFolder().computeArtifactsAsFlatList(progressMonitor);
		} else {
			return computeFlatArtifactListFromArchive();
		}
	}

	/**
	 * Returns all artifacts (packageable) of this Asset as flat list
	 * 
	 * @return Artifact[]
	 */
	private Artifact[] computeFlatArtifactListFromArchive() {
		// The result is cached after the first successful read. On any failure the error is only
		// logged and null is returned, and the next call tries again.
		if (fFlatArtifactList == null) {

			try {
				ZipFile zFile = new ZipFile(getArchiveFile());
				Enumeration myEnum = zFile.entries();
				List flatList = new ArrayList();
				while (myEnum.hasMoreElements()) {

					ZipEntry entry = (ZipEntry) myEnum.nextElement();

					// The manifest builder may return null for an entry, and that entry is then
					// left out of the list.
					com.ibm.ram.defaultprofile.Artifact artifact = getAsset().getManifestBuilder().addArtifact(entry);
					if (artifact != null) {
						RAMArtifact newArtifact = new RAMArtifact(getAsset(), artifact.computePathInSolution("/"), artifact);
						flatList.add(newArtifact);
					}

				}
				fFlatArtifactList = (Artifact[]) flatList.toArray(new Artifact[flatList.size()]);
			} catch (Throwable e) {
				logger.error(e.getLocalizedMessage(), e);
			}

		}
		return fFlatArtifactList;

	}

	/**
	 * Gets the artifacts within the overview
	 * 
	 * @return Artifact[] of the artifacts in the overview
	 */
	public Artifact[] getChildren() {
		return getUnzippedFolder().getChildren();
	}

	/**
	 * Returns whether this RAMFolderArtifact has children
	 * 
	 * @return true if this RAMFolderArtifact has children
	 */
	public boolean hasChildren() {
		return getUnzippedFolder().hasChildren();
	}

	/**
	 * Gets the artifact referred by the relative path
	 * 
	 * @param relativePath - The path to the artifact
	 * @return Artifact - The artifact referred by the given path
	 */
	public Artifact getChild(String relativePath) {
		return getUnzippedFolder().getChild(relativePath);
	}
	


	/**
	 * Remove an artifact from the list - it might need to be recursed through ...
	 * 
	 * @param artifactImpl
	 * 
	 * @return boolean returns true if successfully removed the artifact
	 */

	public boolean removeArtifact(Artifact artifactImpl) {
		return getUnzippedFolder().removeArtifact(artifactImpl);
	}

	/**
	 * Removes the artifact refered by the relative path
	 * 
	 * @param relativePath
	 */
	public boolean removeArtifact(String relativePath) {
		return getUnzippedFolder().removeArtifact(relativePath);
	}

	/**
	 * Sets the children of this FolderArtifact
	 * 
	 * @param artifacts
	 */
	public void setChildren(Artifact[] artifacts) {
		getUnzippedFolder().setChildren(artifacts);
	}	
	
	/**
	 * Recursively writes a local folder's files into the zip. A child that fails is reported as a
	 * warning with code 1011 and skipped, so one bad file does not stop the rest.
	 */
	static void addFolderArtifact(ZipOutputStream zos, LocalFolderArtifact artifact, RAMStatusMonitor ramStatusMonitor) throws IOException, RAMRuntimeException {
		Artifact[] children = artifact.getChildren();
		for (int i = 0; i < children.length; i++) {
			try {
				if (children[i] instanceof LocalFolderArtifact) {
					addFolderArtifact(zos, (LocalFolderArtifact) children[i], ramStatusMonitor);

				} else if (children[i] instanceof RAMURLArtifact) {
					// don't attach URL artifact to the asset
				} else if (children[i] instanceof LocalFileArtifact) {
					addArtifact(zos, (Artifact) children[i], ((LocalFileArtifact) children[i]).getContents());
				} else if (children[i] instanceof RAMArtifact) {
					addArtifact(zos, (Artifact) children[i], ((RAMArtifact) children[i]).downloadContents());
				}
			} catch (Exception e) {
				// invalid artifact (severity 2 = warning, code 1011)
				String invalidArtifactMessage = MessageFormat.format(ClientMessages.getString("AssetUtil.INVALID_ARTIFACT"), artifact.getAsset()); //$NON-NLS-1$
				ramStatusMonitor.appendStatus(artifact, 2, 1011, invalidArtifactMessage, e);
				logger.warn(invalidArtifactMessage);
			}
		}
	}


	/**
	 * Cleans the given string from illegal path characters
	 * 
	 * @param str
	 * @return
	 */
	private static String cleanFromUnsuitableFilechars(String str) {
		if (isBlank(str))
			return ""; //$NON-NLS-1$
		char chars[] = str.toCharArray();
		boolean mod = false;
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] != '-' && !Character.isJavaIdentifierPart(chars[i])) {
				chars[i] = '_';
				mod = true;
			}
		}
		return mod ? new String(chars) : str;
	}

	private static boolean isBlank(String str) {
		return str == null ? true : (str.trim().length() == 0 ? true : false);
	}

	/**
	 * Turns an artifact path into a zip directory prefix: drops one leading "/" and ensures a
	 * trailing "/". For example "/docs" becomes "docs/". An empty string stays "", and null stays
	 * null.
	 */
	private static String cleanPathForZip(String path) {
		if (path != null) {
			if (path.startsWith("/")) //$NON-NLS-1$
				path = path.substring("/".length()); //$NON-NLS-1$
		}
		if (path != null && !path.equals("") && !path.endsWith("/")) { //$NON-NLS-1$ //$NON-NLS-2$
			path += "/"; //$NON-NLS-1$
		}
		return path;
	}

	/**
	 * Writes one zip entry named path plus name. A null contents stream gives an empty entry. The
	 * stream is always closed, and the entry is closed even when reading fails.
	 */
	static void addArtifact(ZipOutputStream zos, Artifact artifact, InputStream contents) throws IOException, RAMRuntimeException {
		byte buffer[] = new byte[20480];

		String path = artifact.getPath();
		path = cleanPathForZip(path);
		ZipEntry entry = new ZipEntry(path + artifact.getName());
		zos.putNextEntry(entry);

		double bytesProcessed = 0.0;

		try {
			int read;
			// transform into zip file

			while (contents != null && (read = contents.read(buffer)) > 0) {

				if (read > 0) {
					zos.write(buffer, 0, read);
					bytesProcessed += (double) read;
				}
			}
		} finally {
			if (contents != null)
				contents.close();
			zos.closeEntry();
		}
	}

	/**
	 * Extracts into a local storage folder whose name is built from the GUID, version, path and
	 * name. An already cancelled monitor skips extraction, and the returned artifact then wraps a
	 * null folder.
	 */
	private LocalFolderArtifact unzip(IProgressMonitor monitor) throws IOException {
		ZipFile zipFile = null;
		File unzipFolder = null;
		if (!monitor.isCanceled()) {
			monitor.beginTask("Unzip archive", 10);
			// The name is cleaned so that separators in the path or version cannot create nested
			// or invalid directories.
			unzipFolder = new File(getAsset().getSession().getLocalStorageFolder(), cleanFromUnsuitableFilechars(getAsset().getIdentification().getGUID() + "_" + getAsset().getIdentification().getVersion() + "_" + getPath() + "_" + getName())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			unzipFolder.mkdir();
			unzipFolder.deleteOnExit();
			try {
				zipFile = new ZipFile(getArchiveFile());
				Enumeration zipEntries = zipFile.entries();
				while (zipEntries.hasMoreElements()) {
					ZipEntry entry = (ZipEntry) zipEntries.nextElement();
					File tmp = new File(unzipFolder, entry.getName());
					// skip entries that would resolve outside the unzip folder
					if (!tmp.getCanonicalPath().startsWith(unzipFolder.getCanonicalPath() + File.separator)) {
						continue;
					}
					tmp.getParentFile().mkdirs();

					// manifest.rmd is not written to disk; the asset manifest is handled
					// separately.
					if (!entry.isDirectory() && !"manifest.rmd".equalsIgnoreCase(entry.getName())) { //$NON-NLS-1$
						InputStream zis = zipFile.getInputStream(entry);
						FileOutputStream out = null;
						try {
							out = new FileOutputStream(tmp);
							byte data[] = new byte[8192];
							int read;
							int bytesProcessed = 0;
							// The copy loop ends when available() reports 0, so it depends on the
							// entry stream reporting its remaining bytes.
							while (zis.available() > 0) {
								read = zis.read(data);
								if (read > 0) {
									out.write(data, 0, read);
									bytesProcessed += read;
								}
							}
						} catch (IOException e) {
							throw e;
						} finally {
							if (out != null)
								try {
									out.close();
								} catch (IOException e) {
									throw e;
								}
						}
					}
				}
			} finally {
				if (zipFile != null)
					try {
						zipFile.close();
					} catch (IOException e) {
						throw e;
					}
			}
		}
		// From here on the archive file and cached flat list are dropped, so getArchiveFile()
		// returns null after unzipping.
		LocalFolderArtifact ret = new LocalFolderArtifact(unzipFolder);
		// release the references to the archive
		fArchiveFile = null;
		fFlatArtifactList = null;
		return ret;

	}

	/**
	 * Constructs a new LocalArchiveFolder for the given source asset
	 * 
	 * @param targetAsset The target asset which this LocalArchiveFolderArtifact is under.
	 * 
	 * @param sourceAsset - The asset source containing the artifacts
	 * @param monitor - Progress
	 * @throws RAMRuntimeException
	 * @throws IOException
	 */
	public LocalArchiveFolderArtifact(RAMAsset targetAsset, Asset sourceAsset, IProgressMonitor monitor) throws RAMRuntimeException, IOException {
		this(File.createTempFile(cleanFromUnsuitableFilechars(targetAsset.getIdentification().getGUID()), ".ras", targetAsset.getSession().getLocalStorageFolder())); //$NON-NLS-1$
		setAsset(targetAsset);
		ZipOutputStream zos = null;
		FileOutputStream fos = null;
		File rasFile = null;
		if (!monitor.isCanceled()) {

			// Set up the ram status monitor for the asset ...
			int TOTAL_WORK = 10;
			int workDone = 0;
			monitor.beginTask(ClientMessages.getString("AssetUtil.16"), TOTAL_WORK); //$NON-NLS-1$
			RAMStatusMonitor ramStatusMonitor = null;
			// Reuses the caller's monitor when it is already a RAMStatusMonitor, so that statuses
			// appended for invalid artifacts reach the caller.
			if (!(monitor instanceof RAMStatusMonitor)) {
				ramStatusMonitor = new RAMStatusMonitor(monitor, TOTAL_WORK);
				ramStatusMonitor.beginTask(ClientMessages.getString("AssetUtil.16"), TOTAL_WORK); //$NON-NLS-1$
			} else {
				ramStatusMonitor = (RAMStatusMonitor)monitor;
			}
			String downloadTaskName = MessageFormat.format(ClientMessages.getString("AssetUtil.DOWNLOAD_ASSET"), sourceAsset); //$NON-NLS-1$
			monitor.subTask(downloadTaskName);
			try {
				if (!monitor.isCanceled()) {

					// Progress Monitor
					RAMStatusMonitor subMonitor = new RAMStatusMonitor(ramStatusMonitor, 10);

					rasFile = getArchiveFile();
					rasFile.deleteOnExit();
					fos = new FileOutputStream(rasFile);
					if (sourceAsset instanceof RAMAsset) {
						InputStream remoteAssetStream = ((RAMAsset) sourceAsset).getContents();
						if (remoteAssetStream != null) {
							try {
								workDone += 10;
								copyStreamsWithProgress(remoteAssetStream, fos, null, true, true, downloadTaskName, subMonitor);
							} catch (Exception e) {
								logger.error(e.getLocalizedMessage(), e);
								throw new RAMRuntimeException(ClientMessages.getString("AssetUtil.23"), e); //$NON-NLS-1$
							} finally {
								if (remoteAssetStream != null)
									remoteAssetStream.close();
								if (fos != null)
									fos.close();
								if (subMonitor != null)
									subMonitor.done();
							}

						}
						else {
							throw new RAMRuntimeException(MessageFormat.format(ClientMessages.getString("Ant.Error.DownloadingAsset"), sourceAsset));
						}
					} else if (sourceAsset.getArtifactsRoot() instanceof LocalArchiveFolderArtifact && ((LocalArchiveFolderArtifact) sourceAsset.getArtifactsRoot()).getArchiveFile() != null) {
						InputStream localArchiveStream = new FileInputStream(((LocalArchiveFolderArtifact) sourceAsset.getArtifactsRoot()).getArchiveFile());
						try {
							workDone += 10;
							copyStreamsWithProgress(localArchiveStream, fos, null, true, true, downloadTaskName, subMonitor);
						} catch (Exception e) {
							logger.error(e.getLocalizedMessage(), e);
							throw new RAMRuntimeException(ClientMessages.getString("AssetUtil.23"), e); //$NON-NLS-1$
						} finally {
							localArchiveStream.close();
							fos.close();
							subMonitor.done();
						}
					} else {
						zos = new ZipOutputStream(fos);

						Artifact[] artifacts = computeArtifactsAsFlatList(sourceAsset);

						// Progress Monitor
						workDone += 3;
						ramStatusMonitor.worked(3);
						String message = MessageFormat.format(ClientMessages.getString("AssetUtil.BUILD_MANIEFEST_ASSET"), sourceAsset);
						ramStatusMonitor.subTask(message);

						// build the manifest here ...
						if (!monitor.isCanceled()) {
							try {
								if (zos != null) {
									// Writes an empty manifest.rmd placeholder entry first.
									zos.putNextEntry(new ZipEntry("manifest.rmd")); //$NON-NLS-1$
									zos.closeEntry();
								}

								// add the artifacts - use the monitor
								// for
								// detailed progress info ...
								if (artifacts.length == 0) {

									// Progress Monitor
									workDone += 7;
									monitor.worked(7);
								} else {

									subMonitor = new RAMStatusMonitor(monitor, 7);
									String addArtifactsMessage = MessageFormat.format(ClientMessages.getString("AssetUtil.PACKAGE_ASSET_ADD_ARTIFACTS"), getAsset());
									subMonitor.beginTask(addArtifactsMessage, artifacts.length);

									for (int i = 0; !monitor.isCanceled() && i < artifacts.length; i++) {
										Object current = artifacts[i];
										try {
											// Artifacts without a name cannot become zip entries,
											// so they are reported as warning 1011 and skipped.
											if (((Artifact) current).getName() == null || "".equals(((Artifact) current).getName())) {
												String invalidArtifactMessage = MessageFormat.format(ClientMessages.getString("AssetUtil.INVALID_ARTIFACT"), sourceAsset); //$NON-NLS-1$
												ramStatusMonitor.appendStatus(current, 2, 1011, invalidArtifactMessage, null);
												logger.warn(invalidArtifactMessage);
											} else {
												// Only local files and folders are written into the
												// zip. URL and generic folder artifacts are
												// converted to RAM types and registered in the
												// artifact tree without content.
												if (zos != null && current instanceof LocalFolderArtifact) {
													addFolderArtifact(zos, (LocalFolderArtifact) current, ramStatusMonitor);
												} 
												else if (current instanceof URLArtifact) {												
													// replace with a RAMURLArtifact pointing to the same URL
													RAMURLArtifact temp = new RAMURLArtifact(((URLArtifact) current).getURL());
													temp.setName(((Artifact) current).getName());
													temp.setPath(((Artifact) current).getPath());
													current = temp;
												} else if (zos != null && current instanceof LocalFileArtifact) {
													addArtifact(zos, (Artifact) current, ((LocalFileArtifact) current).getContents());
												} else if (current instanceof FolderArtifact && !(current instanceof RAMFolderArtifact)) {
													// convert to a RAMFolderArtifact
													RAMFolderArtifact ramFolder = new RAMFolderArtifact(getAsset(), ((Artifact) current).getPath(), null);
													ramFolder.setName(((Artifact) current).getName());
													current = ramFolder;
												}
												((RAMFolderArtifact) getAsset().getArtifactsRoot()).addArtifact(((Artifact) current).getPath(), (Artifact) current);

											}
										} catch (Exception e) {
											// invalid artifact
											String invalidArtifactMessage = MessageFormat.format(ClientMessages.getString("AssetUtil.INVALID_ARTIFACT"), sourceAsset); //$NON-NLS-1$
											ramStatusMonitor.appendStatus(current, 2, 1011, invalidArtifactMessage, e);
											logger.warn(invalidArtifactMessage);
										} finally {
											subMonitor.worked(1);
										}

									}
									// Progress Monitor
									workDone += 7;
								}
							} finally {

								if (zos != null) {
									zos.finish();
									zos.close();
								}
							}
						}

					}
				}
			}
			catch (RAMRuntimeException e) {
				throw e;
			}
			catch (Throwable e) {
				throw new RAMRuntimeException(e.getLocalizedMessage(), e);
			}
			finally {
				if (zos != null) {
					try {
						zos.finish();
						zos.close();
					} catch (IOException e1) {
						// don't worry about this ...
					}
					zos = null;
					fos = null;
				}
				// Reports whatever remains of the 10 units of work, so the monitor reaches
				// completion even after an early failure or cancellation.
				ramStatusMonitor.worked(TOTAL_WORK - workDone);
				ramStatusMonitor.done();
	
			}

		}

		targetAsset.setArtifactsRoot(this);

	}

	/**
	 * Copies the streams from the InputStream to the OutputStream. The Buffer used for copying can be passed in or
	 * created on the fly
	 * 
	 * @param in - InputStream to copy from
	 * @param output - OutputStream to copy to
	 * @param buffer - buffer to copy with (optional)
	 * @param closeInput - should the input be closed afterwards
	 * @param closeOutput - should the output be closed after
	 * @param subProgressMessage
	 * @param monitor - progress monitor
	 * @throws IOException
	 */
	private static void copyStreamsWithProgress(InputStream in, OutputStream output, byte[] buffer, boolean closeInput, boolean closeOutput, String subProgressMessage, IProgressMonitor monitor)
			throws IOException {
		try {
			DecimalFormat format = (DecimalFormat) DecimalFormat.getInstance();
			format.setMinimumFractionDigits(2);
			double workDone = 0d;
			monitor.beginTask(ClientMessages.getString("AssetUtil.41"), IProgressMonitor.UNKNOWN); //$NON-NLS-1$

			if (buffer == null)
				buffer = new byte[65536];
			int read;
			int start = 0;
			// Fills the buffer across several reads and writes it only when full, then writes the
			// remainder after the loop. For example, 100000 bytes with a 65536 buffer give one
			// full write and then one write of 34464 bytes.
			while (!monitor.isCanceled() && (read = in.read(buffer, start, buffer.length - start)) > -1) {
				start += read;
				// write the buffer out once it is full
				if (start >= buffer.length) {
					output.write(buffer);
					start = 0;
				}
				workDone += read;
				// For example, 1572864 bytes read shows as 1.50 MB.
				double megsDone = workDone / MEGA_BYTE;
				String megsDoneString = format.format(megsDone);
				monitor.subTask(subProgressMessage + " (" + megsDoneString + " MB)"); //$NON-NLS-1$
			}
			// if there is still stuff set in the buffer we write it out
			if (start > 0) {
				output.write(buffer, 0, start);
			}
		} finally {
			if (closeInput && in != null)
				try {
					in.close();
				} catch (IOException e) {
					/* best effort */
				}
			if (closeOutput && output != null)
				try {
					output.close();
				} catch (IOException e) {
					/* best effort */
				}
			if (monitor != null)
				monitor.done();
		}
	}
	
	static Artifact[] computeArtifactsAsFlatList(Asset asset) {
		FolderArtifact rootFolder = asset.getArtifactsRoot();
		if (rootFolder == null) {
			return new Artifact[0];
		}
		Artifact[] currentArtifacts = rootFolder.getChildren();
		List artifacts = new ArrayList();
		processArtifactChildren(currentArtifacts, artifacts);
		
		return (Artifact[]) artifacts.toArray(new Artifact[artifacts.size()]);
	}

	/**
	 * Depth first: each folder is listed before its descendants. Only artifacts whose type is
	 * "folder" are recursed into.
	 */
	private static void processArtifactChildren(Artifact[] currentArtifacts, List artifacts) {
		for (int i = 0; i < currentArtifacts.length; i++) {
			artifacts.add(currentArtifacts[i]);
			Artifact artifact = currentArtifacts[i];
			if ("folder".equals(artifact.getType())) {
				FolderArtifact child = (FolderArtifact) artifact;
				if (child.getChildren().length > 0) {
					processArtifactChildren(child.getChildren(), artifacts);
				}
			}
		}
	}
	
}
