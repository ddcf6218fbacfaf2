package app.audio.flac;

import java.io.IOException;
import java.nio.channels.FileChannel;

import org.jaudiotagger.audio.exceptions.CannotReadException;

import app.error.AppException;

/** Stand-in: jaudiotagger's FlacStreamReader under a made-up name (hands on to it). */
public class FlacHeaderReader {
    private final org.jaudiotagger.audio.flac.FlacStreamReader reader;

    public FlacHeaderReader(FileChannel channel, String loggingName) {
        reader = new org.jaudiotagger.audio.flac.FlacStreamReader(channel, loggingName);
    }

    /** Leaves the channel after the "fLaC" marker. */
    public void findStream() throws IOException, AppException {
        try {
            reader.findStream();
        } catch (CannotReadException e) {
            throw new AppException(e.getMessage(), e);
        }
    }
}
