/*
 * Copies what was read even on failure; CannotReadException becomes AppException.
 */
package app.audio.io;

import java.io.IOException;
import java.nio.channels.FileChannel;

import org.jaudiotagger.audio.aiff.AiffFileHeader;
import org.jaudiotagger.audio.exceptions.CannotReadException;

import app.error.AppException;

/** Stand-in: jaudiotagger's AiffFileHeader under a made-up name (hands on to it). */
public class AiffHeaderReader {
    public void readHeader(FileChannel channel, AiffAudioFile audioFile, String loggingName) throws IOException, AppException {
        try {
            new AiffFileHeader(loggingName).readHeader(channel, audioFile.header);
        } catch (CannotReadException e) {
            throw new AppException(e.getMessage(), e);
        } finally {
            audioFile.update();
        }
    }
}
