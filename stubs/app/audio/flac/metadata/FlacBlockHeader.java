/*
 * Reads FLAC block headers through the library; its CannotReadException comes out as AppException,
 * with it as cause.
 */
package app.audio.flac.metadata;

import java.io.IOException;
import java.nio.channels.FileChannel;

import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.flac.metadatablock.MetadataBlockHeader;

import app.error.AppException;

/** Stand-in: jaudiotagger's MetadataBlockHeader under a made-up name (hands on to it). */
public class FlacBlockHeader {
    public final MetadataBlockHeader header;
    public final FlacBlockType blockType;
    public final int dataLength;
    public final boolean isLastBlock;

    public FlacBlockHeader(MetadataBlockHeader header) {
        this.header = header;
        this.blockType = header.getBlockType() == null ? null : FlacBlockType.valueOf(header.getBlockType().name());
        this.dataLength = header.getDataLength();
        this.isLastBlock = header.isLastBlock();
    }

    public static FlacBlockHeader readHeader(FileChannel channel) throws IOException, AppException {
        try {
            return new FlacBlockHeader(MetadataBlockHeader.readHeader(channel));
        } catch (CannotReadException e) {
            throw new AppException(e.getMessage(), e);
        }
    }

    @Override
    public String toString() {
        return header.toString();
    }
}
