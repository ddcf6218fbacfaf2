package app.audio.io;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.logging.Logger;

import org.jaudiotagger.audio.aiff.AiffAudioHeader;
import org.jaudiotagger.audio.aiff.AiffInfoReader;
import org.jaudiotagger.audio.exceptions.CannotReadException;

import app.error.AppException;

/** Stand-in: jaudiotagger's AiffInfoReader under a made-up name: its logger, and its reader of one chunk (private in the library, so called by reflection). */
public class AiffFileReader {
    public static final Logger logger = AiffInfoReader.logger;
    private static final Method READ_CHUNK;

    static {
        try {
            READ_CHUNK = AiffInfoReader.class.getDeclaredMethod("readChunk", FileChannel.class, AiffAudioHeader.class);
            READ_CHUNK.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads the chunk at the channel's position into the file's header; false if it cannot be read. */
    public boolean readChunk(FileChannel channel, AiffAudioFile audioFile, String loggingName) throws IOException, AppException {
        try {
            return (Boolean) READ_CHUNK.invoke(new AiffInfoReader(loggingName), channel, audioFile.header);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            if (e.getCause() instanceof CannotReadException) {
                throw new AppException(e.getCause().getMessage(), e.getCause());
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            audioFile.update();
        }
    }
}
