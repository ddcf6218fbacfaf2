package qc;

import org.jaudiotagger.audio.generic.Utils;

/** Stand-in: jaudiotagger's Utils under a made-up name (hands on to it). */
public class AudioLogging {
    public static byte[] intToBytes(int value) {
        return Utils.getSizeLEInt32(value);
    }
}
