/*
 * Sends a file as a multipart part while reporting percentage progress. sendData wraps the
 * outgoing stream, and array writes to the wrapper count bytes against the file length read in the
 * constructor. Each new percentage goes to the optional listener. A write throws an IOException
 * when the listener reports cancellation or the thread is interrupted. When sending ends, even by
 * an exception, the listener is given 100.
 */
package com.ibm.ram.internal.client;

import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.httpclient.methods.multipart.FilePart;

public class FilePartWithProgress extends FilePart {
	
	private IUploadProgress progress = null;
	private long total;
	
	class OutputStreamWrapper extends OutputStream {
		
		private final OutputStream ostream;
		
		/**
		 * Bytes passed through array writes so far, and the last percentage sent to the listener.
		 */
		long written = 0;
		long reported = 0;
		
		public OutputStreamWrapper(OutputStream ostream) {
			this.ostream = ostream;
		}
		
		/**
		 * Single-byte writes skip both counting and the cancel check, so only array writes move
		 * progress forward.
		 */
		public void write(int b) throws IOException {
			ostream.write(b);
			//TODO do we want to update the progress after every byte?
		}

		public void write(byte b[]) throws IOException {
			write(b, 0, b.length);
		}
		
		public void write(byte b[], int off, int len) throws IOException {
			if (progress != null && progress.isCanceled() || Thread.interrupted()) {
				throw new IOException(ClientMessages.getString("FilePartWithProgress.UPLOAD_CANCELLED")); //$NON-NLS-1$
			}
			ostream.write(b, off, len);
			written += len;
			// Example: 512 of 2048 bytes written gives (int)25.0 = 25. The listener then hears
			// nothing more until the value reaches 26 or higher.
			int percentDone = (int)(100.0 * written / total);
			if (reported < percentDone) {
				if (progress != null) {
					progress.setProgress(percentDone);
				}
				reported = percentDone;
			}
		}
		public void flush() throws IOException {
			ostream.flush();
		}

		public void close() throws IOException {
			ostream.close();
		}
	}
	
	/**
	 * Listener that receives percentages from 0 to 100 and is polled before every array write to
	 * decide whether to abort.
	 */
	public interface IUploadProgress {
		public void setProgress(int percentage);
		public boolean isCanceled();
	}
	
	public FilePartWithProgress(String name, File file, IUploadProgress progress) throws FileNotFoundException {
		super(name, file);
		total = file.length();
		this.progress = progress;
	}

	/*
	 * Wraps the stream so that upload progress is reported while the data is sent.
	 */
	protected void sendData(OutputStream out) throws IOException {
		out = new OutputStreamWrapper(out);
		try {
			super.sendData(out);
		} finally {
			if (progress != null) {
				progress.setProgress(100);
			}
		}
	}
}
