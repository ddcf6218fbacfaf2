package app.audio.io;

import org.jaudiotagger.audio.aiff.AiffAudioHeader;

import app.audio.generic.AudioFile;

/** Stand-in: jaudiotagger's AiffAudioHeader under a made-up name: the library's readers fill {@code header}, its values are then taken over. */
public class AiffAudioFile extends AudioFile {
    public final AiffAudioHeader header = new AiffAudioHeader();

    /** Takes what the library's readers have found so far. */
    void update() {
        audioDataLength = header.getAudioDataLength();
        audioDataStartPosition = header.getAudioDataStartPosition();
        audioDataEndPosition = header.getAudioDataEndPosition();
        encodingType = header.getEncodingType();
        // The common chunk sets these together.
        if (header.getNoOfSamples() != null) {
            sampleCount = header.getNoOfSamples();
            trackLength = header.getPreciseTrackLength();
            channelNumber = header.getChannelNumber();
            samplingRate = header.getSampleRateAsNumber();
            bitsPerSample = header.getBitsPerSample();
            lossless = header.isLossless();
        }
    }
}
