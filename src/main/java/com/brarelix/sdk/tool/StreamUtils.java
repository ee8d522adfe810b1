/*
 * Stream helpers that read an InputStream in 4096-byte chunks into memory, into a file, or into
 * another stream, reporting cumulative byte counts to optional listeners.
 */
package com.brarelix.sdk.tool;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.util.ByteArrayBuffer;

import com.brarelix.sdk.tool.download.DownloadCallback;
import com.brarelix.sdk.tool.log.Log;

public class StreamUtils {
	private static final String TAG = StreamUtils.class.getSimpleName();

	public static final void close(Closeable input) {
		if (input != null) {
			try {
				input.close();
			} catch (IOException e) {
				// Close failures are only logged, so this can be called from cleanup paths.
				Log.w(TAG, e);
			}
		}
	}

	public static final byte[] getContentsFromInputStream(InputStream input) {
		Log.v(TAG, "getContentsFromInputStream");
		byte[] bytes = null;
		if (input != null) {
			ByteArrayBuffer baf = new ByteArrayBuffer(0);
			byte[] cache = new byte[4096];
			int length = 0;
			try {
				do {
					// The loop ends at the first read returning 0 or -1; an IOException is
					// rethrown unchecked, and null input yields null.
					length = input.read(cache, 0, cache.length);
					if (length > 0) {
						baf.append(cache, 0, length);
					}
				} while (length > 0);
			} catch (IOException e) {
				throw sneakyThrow(e);
			}
			bytes = baf.toByteArray();
		} else {
			Log.e(TAG, "getContentsFromInputStream input is null");
		}
		return bytes;
	}

	public static final boolean getDataFromInputStreamToFile(InputStream input, FileOutputStream fos,
			DownloadCallback downCallback) {
		boolean result = false;
		Log.v(TAG, "getDataFromInputStreamToFile");
		if (input != null) {
			ByteArrayBuffer baf = new ByteArrayBuffer(0);
			byte[] cache = new byte[4096];
			int length = 0;
			int current = 0;
			try {
				do {
					length = input.read(cache, 0, cache.length);
					if (length > 0) {
						baf.append(cache, 0, length);
						current += length;
						// Buffered bytes are written once they exceed 102400 bytes; with full
						// 4096-byte reads that happens on the 26th read, at 106496 bytes.
						if (baf.length() > 100 * 1024) {
							fos.write(baf.toByteArray());
							baf.clear();
						}
						if (downCallback != null) {
							downCallback.onDownProgressChanged(current);
						}
					}
				} while (length > 0);
				// Writes whatever remains below the threshold; the stream is flushed but left open
				// for the caller to close.
				fos.write(baf.toByteArray());
				fos.flush();
			} catch (IOException e) {
				// On IOException neither onDownFinished nor onDownFailed is called.
				throw sneakyThrow(e);
			}
			result = true;
			if (downCallback != null) {
				downCallback.onDownFinished();
			}
		} else {
			Log.e(TAG, "getContentsFromInputStream input is null");
			if (downCallback != null) {
				downCallback.onDownFailed();
			}
		}
		return result;
	}

	public static final boolean transferDataFromInputToOutput(InputStream input, OutputStream output,
			TransferListener listener) throws IOException {
		boolean result = false;
		if (input != null && output != null) {
			if (listener != null) {
				// available() only estimates the bytes readable without blocking, so the reported
				// total may be smaller than the whole stream.
				listener.onTotalLengthGet(input.available());
			}
			byte[] cache = new byte[4096];
			int length = 0;
			int current = 0;
			// Unlike the other loops this one continues through zero-length reads and stops only
			// at end of stream (-1).
			do {
				length = input.read(cache, 0, cache.length);
				if (length > 0) {
					current += length;
					output.write(cache, 0, length);
					if (listener != null) {
						listener.onTransferProgressChanged(current);
					}
				}
			} while (length >= 0);
			result = true;
			if (listener != null) {
				listener.onTransferFinished();
			}
		}
		return result;
	}

	/** Rethrows a checked exception to the caller without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At call sites T is inferred as RuntimeException, and the erased cast lets the original
		// checked exception escape unchanged.
		throw (T) thrown;
	}
}
