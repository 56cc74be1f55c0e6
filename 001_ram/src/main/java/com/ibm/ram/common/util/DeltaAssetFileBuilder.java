package com.ibm.ram.common.util;

import com.ibm.ram.io.zip.ZipEntry;
import com.ibm.ram.io.zip.ZipFile;
import com.ibm.ram.io.zip.ZipOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Builds the delta archive that an asset upload sends (with <code>isDelta=on</code>) instead of a full
 * RAS archive: only the artifact content added or changed locally, and the paths of removed artifacts.
 * The manifest is not in it; the upload sends the manifest as its own part.
 * <p>
 * <b>Format.</b> A zip file (UTF-8 entry names) that holds:
 * <ul>
 * <li>one entry per added or changed file artifact, named by its path in the asset's solution: folder
 * names and the file name joined by '/', without a leading '/' (for example <code>docs/guide.pdf</code>);
 * no folder entries;</li>
 * <li>for updates, the entry {@value #DELETE_ENTRY}: UTF-8 text, one path per line ('\n'), each the path (as
 * above) of an artifact or folder that the asset no longer has. A removed folder goes with everything
 * below it. The entry is absent when nothing was removed, and always for new assets.</li>
 * </ul>
 * A server applies a delta to the artifacts of the asset version being updated (<code>updateOriginalGUID</code>,
 * <code>updateOriginalVersion</code>; none for a new asset): it first removes the listed paths, then stores each
 * file entry at its path, replacing what was there. Files are taken as they are when the archive is made
 * ({@link #createDeltaFile()}), not when they are added.
 */
public class DeltaAssetFileBuilder {

	/** Name of the entry that lists removed paths. */
	public static final String DELETE_ENTRY = "META-INF/ram-delta/deleted.txt"; //$NON-NLS-1$

	private final File workFolder;
	private final boolean update;
	/** Added content by path: a File, or a String[] {archive path, entry name}. */
	private final Map<String, Object> added = new LinkedHashMap<String, Object>();
	/**
	 * Sorted and free of duplicates, so the delete entry lists each path once and in order.
	 */
	private final Set<String> deleted = new TreeSet<String>();
	private File deltaFile;

	/**
	 * @param workFolder the folder for the archive; created when needed, removed by {@link #close()}
	 * @param isUpdate true if the delta updates an existing asset version, false for a new asset
	 */
	public DeltaAssetFileBuilder(File workFolder, boolean isUpdate) {
		this.workFolder = workFolder;
		this.update = isUpdate;
	}

	/**
	 * Records a local file as the content of an artifact.
	 * 
	 * @param file the file
	 * @param relativePath the artifact's path in the solution, such as "folder/sub/name"
	 * @throws IOException if the file cannot be read
	 */
	public void addFileToDelta(File file, String relativePath) throws IOException {
		// Checked now so a missing file fails here, although its content is only read in
		// createDeltaFile.
		if (!file.isFile())
			throw new IOException(file.getAbsolutePath());
		// A path recorded again replaces the earlier content but keeps its first place in the
		// archive order.
		added.put(clean(relativePath), file);
	}

	/**
	 * Records every file of a RAS archive (its manifest aside) as artifact content.
	 * 
	 * @param zip the archive
	 * @param monitor progress, may be <code>null</code>
	 * @param pathPrefix path in the solution that the archive's entries go below, "" for the root
	 * @throws IOException if the archive cannot be read
	 */
	public void addZipFileToDelta(File zip, IProgressMonitor monitor, String pathPrefix) throws IOException {
		String prefix = clean(pathPrefix);
		// A prefix of "/docs/" becomes "docs/"; an empty prefix puts the entries at the solution
		// root.
		if (prefix.length() > 0)
			prefix += '/';
		ZipFile zipFile = new ZipFile(zip);
		try {
			if (monitor != null)
				monitor.beginTask(zip.getName(), zipFile.size());
			for (Enumeration<ZipEntry> e = zipFile.entries(); e.hasMoreElements();) {
				ZipEntry entry = e.nextElement();
				// The manifest goes as its own part of the upload. The whole entry name is
				// compared, so only a root-level manifest is skipped; "sub/manifest.rmd" is kept.
				if (!entry.isDirectory() && !"manifest.rmd".equalsIgnoreCase(entry.getName())) //$NON-NLS-1$
					added.put(prefix + clean(entry.getName()), new String[] { zip.getAbsolutePath(), entry.getName() });
				if (monitor != null)
					monitor.worked(1);
			}
		} finally {
			zipFile.close();
			// The monitor is finished even when reading the archive fails.
			if (monitor != null)
				monitor.done();
		}
	}

	/**
	 * Sets the paths of the artifacts that the asset no longer has (ignored for a new asset).
	 * 
	 * @param pathsToRemove paths in the solution such as "folder/sub/name"
	 */
	public void updateDeleteFile(Set<String> pathsToRemove) {
		// Replaces the earlier set rather than adding to it; null clears it.
		deleted.clear();
		// For a new asset the set stays empty, so no delete entry is written.
		if (update && pathsToRemove != null) {
			for (String p : pathsToRemove)
				deleted.add(clean(p));
		}
	}

	/**
	 * Writes the delta archive; content added below a removed path is left out.
	 * 
	 * @return the archive
	 * @throws IOException if writing or reading fails
	 */
	public File createDeltaFile() throws IOException {
		workFolder.mkdirs();
		// Each call writes a new temporary file and drops the one from the previous call.
		if (deltaFile != null)
			deltaFile.delete();
		deltaFile = File.createTempFile("delta", ".zip", workFolder); //$NON-NLS-1$ //$NON-NLS-2$
		deltaFile.deleteOnExit();
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(deltaFile));
		// each source archive is opened once, however many of its entries are copied
		Map<String, ZipFile> archives = new HashMap<String, ZipFile>();
		try {
			byte[] buffer = new byte[65536];
			for (Map.Entry<String, Object> e : added.entrySet()) {
				// With "docs" removed, "docs/guide.pdf" is left out but "docsx/a" is kept.
				if (isDeleted(e.getKey()))
					continue;
				zos.putNextEntry(new ZipEntry(e.getKey()));
				if (e.getValue() instanceof File) {
					UtilitiesCommon.copyStreams(new FileInputStream((File) e.getValue()), zos, buffer, true, false);
				} else {
					String[] source = (String[]) e.getValue();
					ZipFile zip = archives.get(source[0]);
					if (zip == null) {
						zip = new ZipFile(new File(source[0]));
						archives.put(source[0], zip);
					}
					UtilitiesCommon.copyStreams(zip.getInputStream(zip.getEntry(source[1])), zos, buffer, true, false);
				}
				zos.closeEntry();
			}
			if (!deleted.isEmpty()) {
				zos.putNextEntry(new ZipEntry(DELETE_ENTRY));
				// The writer is flushed and never closed, because closing it would close the zip
				// stream as well.
				Writer w = new OutputStreamWriter(zos, "UTF-8"); //$NON-NLS-1$
				for (String p : deleted)
					w.write(p + '\n');
				w.flush();
				zos.closeEntry();
			}
		} finally {
			// The nested finally closes the source archives even when closing the zip stream
			// throws.
			try {
				zos.close();
			} finally {
				for (ZipFile zip : archives.values())
					zip.close();
			}
		}
		return deltaFile;
	}

	/**
	 * Forgets what was recorded and removes the work folder with the archive.
	 */
	public void close() {
		added.clear();
		deleted.clear();
		deltaFile = null;
		// File.delete removes a folder only when it is empty, so its direct files go first.
		File[] files = workFolder.listFiles();
		if (files != null) {
			for (File f : files)
				f.delete();
		}
		workFolder.delete();
	}

	private boolean isDeleted(String path) {
		for (String d : deleted) {
			// Appending '/' keeps "docs" from matching "docsx/a".
			if (path.equals(d) || path.startsWith(d + '/'))
				return true;
		}
		return false;
	}

	/** Uses '/' separators and drops leading and trailing ones. */
	private static String clean(String path) {
		// "\docs\a\" becomes "docs/a"; null becomes "".
		String p = path == null ? "" : path.replace('\\', '/'); //$NON-NLS-1$
		while (p.startsWith("/")) //$NON-NLS-1$
			p = p.substring(1);
		while (p.endsWith("/")) //$NON-NLS-1$
			p = p.substring(0, p.length() - 1);
		return p;
	}
}
