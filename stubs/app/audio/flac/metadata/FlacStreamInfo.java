/*
 * Reads a FLAC stream info block through the library, keeping only five values.
 */
package app.audio.flac.metadata;

import java.io.IOException;
import java.nio.channels.FileChannel;

import org.jaudiotagger.audio.flac.metadatablock.MetadataBlockDataStreamInfo;

/** Stand-in: jaudiotagger's MetadataBlockDataStreamInfo under a made-up name (read by it). */
public class FlacStreamInfo {
    public final long totalSamples;
    public final float trackLength;
    public final int channelCount;
    public final int sampleRate;
    public final int bitsPerSample;

    public FlacStreamInfo(FlacBlockHeader header, FileChannel channel) throws IOException {
        MetadataBlockDataStreamInfo info = new MetadataBlockDataStreamInfo(header.header, channel);
        totalSamples = info.getNoOfSamples();
        trackLength = info.getPreciseLength();
        channelCount = info.getNoOfChannels();
        sampleRate = info.getSamplingRate();
        bitsPerSample = info.getBitsPerSample();
    }
}
