/*
 * Reads AIFF tags through the library, offering only field count and fields; CannotReadException
 * becomes AppException.
 */
package app.audio.io;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Iterator;

import org.jaudiotagger.audio.aiff.AiffTagReader;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.tag.aiff.AiffTag;

import app.audio.tag.AudioTag;
import app.error.AppException;
import bd.TagField;

/** Stand-in: jaudiotagger's AiffTagReader under a made-up name (hands on to it). */
public class Id3TagReader {
    public AudioTag readTag(Path path) throws IOException, AppException {
        AiffTag tag;
        try {
            tag = new AiffTagReader(path.toString()).read(path);
        } catch (CannotReadException e) {
            throw new AppException(e.getMessage(), e);
        }
        return new AudioTag() {
            @Override
            public int getFieldCount() {
                return tag.getFieldCount();
            }

            @Override
            public Iterator<TagField> getFields() {
                return TagField.wrap(tag.getFields());
            }
        };
    }
}
