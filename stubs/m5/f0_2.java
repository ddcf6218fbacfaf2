package m5;

import android.media.AudioAttributes;

import java.util.Objects;

/** Stand-in: ExoPlayer's utilities under an obfuscated name; hands on to the framework. */
public final class f0_2 {
    /** The SDK version (Build.VERSION.SDK_INT). */
    public static final int a = android.os.Build.VERSION.SDK_INT;

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** The audio stream type that plays an audio usage. */
    public static int s(int usage) {
        // ExoPlayer maps the usage through its own switch, which works on every level, while this
        // asks the framework, whose getVolumeControlStream needs API 26.
        return new AudioAttributes.Builder().setUsage(usage).build().getVolumeControlStream();
    }
}
