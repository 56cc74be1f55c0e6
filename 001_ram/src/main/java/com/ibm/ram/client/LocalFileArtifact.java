/*
 * Represents a local disk file as an artifact whose name, size and timestamp come from the file
 * and whose contents are opened on demand.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.defaultprofile.Artifact;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class LocalFileArtifact extends RAMArtifact {
	private File fLocalFile;

	
	/**
	 * Standalone artifact with no asset or path; the name is the file's name when a file is given.
	 */
	public LocalFileArtifact(File file) {
		fLocalFile = file;
		if (file != null) {
			setName(file.getName());
		}
	}
		
	/**
	 * Constructor for LocalFileArtifact
	 * 
	 * @param file
	 * @param asset - the asset this artifact is under
	 * @param path
	 * @param internalServiceArtifact
	 */
	LocalFileArtifact(File file, RAMAsset asset, String path, Artifact internalServiceArtifact) {
		super(asset, path, internalServiceArtifact);
		fLocalFile = file;
	}

	/**
	 * Opens a new stream on each call, which the caller must close; a missing or null file is
	 * rethrown as RAMRuntimeException.
	 */
	public InputStream getContents() throws RAMRuntimeException {
		try {
			FileInputStream fis = new FileInputStream(getFile());
			return fis;
		} catch (Throwable e) {
			if (e instanceof RAMRuntimeException)
				throw (RAMRuntimeException)e;
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);			
		}
	}

	public File getFile() {
		return fLocalFile;
	}

	public long getCreationDate() {
		return fLocalFile.lastModified();
	}
	
	public long getSize() {
		return fLocalFile.length();
	}

	
}
