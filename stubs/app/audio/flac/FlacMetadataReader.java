/*
 * Parses Vorbis comments through the library; its CannotReadException comes out as AppException,
 * with it as cause.
 */
package app.audio.flac;

import java.io.IOException;
import java.util.logging.Logger;

import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.flac.FlacTagReader;
import org.jaudiotagger.tag.vorbiscomment.VorbisCommentReader;

import app.audio.vorbis.VorbisCommentTag;
import app.error.AppException;

/** Stand-in: jaudiotagger's FlacTagReader under a made-up name (its logger and Vorbis comment reader are the library's). */
public class FlacMetadataReader {
    public static final Logger logger = FlacTagReader.logger;
    public final TagParser tagParser = new TagParser();

    /** The library's VorbisCommentReader. */
    public static class TagParser {
        private final VorbisCommentReader reader = new VorbisCommentReader();

        public VorbisCommentTag parse(byte[] data, boolean framingBit) throws IOException, AppException {
            try {
                return new VorbisCommentTag(reader.read(data, framingBit, null));
            } catch (CannotReadException e) {
                throw new AppException(e.getMessage(), e);
            }
        }
    }
}
