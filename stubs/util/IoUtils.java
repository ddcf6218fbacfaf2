package util;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in: kotlin.io's {@code InputStream.copyTo(out, bufferSize)} in its default-argument form under a made-up
 * name; hands on to kotlin-stdlib. Mask bit 2: the buffer size is defaulted.
 */
public final class IoUtils {
    private IoUtils() {
    }

    public static long copy(InputStream in, OutputStream out, int bufferSize, int mask) {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, (mask & 2) != 0 ? kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE : bufferSize);
    }
}
