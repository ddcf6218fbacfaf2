/*
 * Keeps audio values in public fields without getters, unlike the library's header, which offers
 * getters.
 */
package app.audio.generic;

/** Stand-in: jaudiotagger's GenericAudioHeader under a made-up name: what a reader found out about the audio. */
public class AudioFile {
    public Long sampleCount;
    public String encodingType;
    public Long audioDataStartPosition;
    public Long audioDataEndPosition;
    public Long audioDataLength;
    /** In seconds. */
    public Double trackLength;
    public int channelNumber;
    public int samplingRate;
    public int bitsPerSample;
    public boolean lossless;
    /** In kbps. */
    public int bitRate;

    public void setPreciseLength(float seconds) {
        trackLength = (double) seconds;
    }

    public void setChannelNumber(int channels) {
        channelNumber = channels;
    }

    public void setSamplingRate(int rate) {
        samplingRate = rate;
    }

    public void setBitsPerSample(int bits) {
        bitsPerSample = bits;
    }

    public void setLossless(boolean isLossless) {
        lossless = isLossless;
    }

    public void setAudioDataLength(long length) {
        audioDataLength = length;
    }

    public void setBitRate(int kbps) {
        bitRate = kbps;
    }
}
