/*
 * Copies one stream to another through a 1024-byte buffer until read returns -1, returns the bytes
 * copied, and optionally closes both streams.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Deprecated
public final class IoUtils {
    @Deprecated
    public static long copy(InputStream inputStream, OutputStream outputStream, boolean closeStreams) throws IOException {
        byte[] buffer = new byte[1024];
        // A long count stays exact past 2 GiB. Example: input read as 1024, 1024 and 452 bytes
        // returns 2500.
        long totalBytes = 0;
        try {
            while (true) {
                int len = inputStream.read(buffer, 0, 1024);
                if (len != -1) {
                    totalBytes += len;
                    outputStream.write(buffer, 0, len);
                } else {
                    return totalBytes;
                }
            }
        } finally {
            // Closing runs in finally, so it also happens when a read or write throws; close
            // failures are ignored so the original exception propagates.
            if (closeStreams) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {}
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {}
                }
            }
        }
    }
}
