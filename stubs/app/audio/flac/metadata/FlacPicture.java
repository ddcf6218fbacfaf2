/*
 * Reads FLAC pictures through the library; InvalidFrameException comes out as TagParseException.
 */
package app.audio.flac.metadata;

import java.io.IOException;
import java.nio.channels.FileChannel;

import org.jaudiotagger.audio.flac.metadatablock.MetadataBlockDataPicture;
import org.jaudiotagger.tag.InvalidFrameException;

import app.audio.tag.TagParseException;

/** Stand-in: jaudiotagger's MetadataBlockDataPicture under a made-up name (read by it). */
public class FlacPicture {
    public final MetadataBlockDataPicture picture;

    public FlacPicture(FlacBlockHeader header, FileChannel channel) throws IOException, TagParseException {
        try {
            picture = new MetadataBlockDataPicture(header.header, channel);
        } catch (InvalidFrameException e) {
            throw new TagParseException(e);
        }
    }
}
