/*
 * Reads audio header data and tag data from a file, choosing AIFF or FLAC handling by the mode
 * fixed at construction. The constructor puts matching stream and tag readers in two Object
 * fields, and each branch of readAudioFile and readTag casts them back, so those casts depend on
 * the constructor's choice. Both FLAC branches open the file, let FlacHeaderReader.findStream
 * position the channel, and then walk metadata block headers until one is flagged last. They parse
 * the blocks they need and skip the rest by data length.
 */
package app.audio.io;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.logging.Level;

import app.audio.flac.FlacAudioFile;
import app.audio.flac.FlacHeaderReader;
import app.audio.flac.FlacMetadataReader;
import app.audio.flac.FlacStreamReader;
import app.audio.flac.metadata.FlacBlockHeader;
import app.audio.flac.metadata.FlacBlockType;
import app.audio.flac.metadata.FlacPicture;
import app.audio.flac.metadata.FlacStreamInfo;
import app.font.table.FlacTag;
import app.audio.generic.AudioFile;
import app.audio.generic.AudioFileReaderBase;
import app.audio.tag.AudioTag;
import app.audio.tag.TagParseException;
import app.audio.vorbis.VorbisCommentTag;
import app.error.AppException;
import util.FormatUtil;

/**
 * Reads the audio header and tag information of a file. Mode 0 reads AIFF files, mode 1 reads
 * FLAC files.
 */
public class AudioFileReader extends AudioFileReaderBase {

     /**
      * Defaults to the FLAC stream reader and is typed Object so either format's reader fits; the
      * constructor replaces it for non-FLAC modes.
      */
     public Object reader = new FlacStreamReader();

     public Object tagReader = new FlacMetadataReader();
     public final int mode;

     /**
      * Mode 1 keeps the FLAC defaults, and any other value swaps in the AIFF and ID3 readers, so
      * both fields always come from the same format.
      */
     public AudioFileReader(int mode) {
         this.mode = mode;
         if (mode != 1) {
             reader = new AiffFileReader();
             tagReader = new Id3TagReader();
         }
     }



    /**
     * Reads the audio header information of a file.
     * @param path the path to open
     * @return AudioFile containing the audio header info
     * @throws IOException on any I/O error
     * @throws AppException if the file cannot be read
     */
    @Override
    public AudioFile readAudioFile(Path path) throws IOException, AppException {
        switch (mode) {
            case 0 -> {
                AiffFileReader aiffReader = (AiffFileReader) reader;
                try (FileChannel channel = FileChannel.open(path)) {
                    AiffFileReader.logger.config(
                            path + " Reading AIFF file size:" + FormatUtil.formatSize(channel.size()));
                    AiffAudioFile audioFile = new AiffAudioFile();
                    new AiffHeaderReader().readHeader(channel, audioFile, path.toString());
                    // Reads chunks until the channel reaches the end of the file. A chunk that
                    // cannot be processed is logged and stops the loop, and the partly filled
                    // AudioFile is still returned.
                    while (channel.position() < channel.size()) {
                        if (!aiffReader.readChunk(channel, audioFile, path.toString())) {
                            AiffFileReader.logger.severe(path + " UnableToReadProcessChunk");
                            break;
                        }
                    }
                    Long audioDataLength = audioFile.audioDataLength;
                    // Bit rate is set only when a chunk supplied the audio data length. For
                    // example, 10,584,000 bytes with trackLength 60 give 84,672,000 / 60,000 =
                    // 1411.2, which rounds to 1411.
                    if (audioDataLength != null) {
                        long length = audioDataLength;
                        audioFile.setBitRate(
                                (int) Math.round(length * 8 / (audioFile.trackLength.doubleValue() * 1000)));
                    }
                    return audioFile;
                }
            }
            default -> {
                FlacStreamReader.logger.config(path + ":start");
                try (FileChannel channel = FileChannel.open(path)) {
                    new FlacHeaderReader(channel, path.toString() + " ").findStream();
                    FlacStreamInfo streamInfo = null;
                    boolean isLastBlock = false;
                    // Each header is read at the current position. A STREAMINFO block is handed
                    // with the channel to FlacStreamInfo, and any other block is skipped by its
                    // data length. A later STREAMINFO replaces an earlier one.
                    while (!isLastBlock) {
                        FlacBlockHeader header = FlacBlockHeader.readHeader(channel);
                        FlacStreamReader.logger.info(path.toString() + " " + header.toString());
                        if (header.blockType == FlacBlockType.STREAMINFO) {
                            streamInfo = new FlacStreamInfo(header, channel);
                        } else {
                            channel.position(channel.position() + header.dataLength);
                        }
                        isLastBlock = header.isLastBlock;
                    }
                    // The position after the final metadata block is taken as the start of audio
                    // data, which then runs to the end of the file.
                    long position = channel.position();
                    // Without a STREAMINFO block there is no sample rate or length, so the read
                    // fails instead of returning an empty AudioFile.
                    if (streamInfo == null) {
                        throw new AppException(path + ":Unable to find Flac StreamInfo");
                    }
                    AudioFile audioFile = new FlacAudioFile();
                    audioFile.sampleCount = (long) streamInfo.totalSamples;
                    audioFile.setPreciseLength(streamInfo.trackLength);
                    audioFile.setChannelNumber(streamInfo.channelCount);
                    audioFile.setSamplingRate(streamInfo.sampleRate);
                    audioFile.setBitsPerSample(streamInfo.bitsPerSample);
                    audioFile.encodingType = "FLAC " + streamInfo.bitsPerSample + " bits";
                    audioFile.setLossless(true);
                    audioFile.setAudioDataLength(channel.size() - position);
                    audioFile.audioDataStartPosition = position;
                    audioFile.audioDataEndPosition = channel.size();
                    long length = audioFile.audioDataLength;
                    float trackLength = streamInfo.trackLength;
                    // The long is divided by 1000 first, which truncates, and then divided by the
                    // float. For example, 30,000,500 bytes with trackLength 200 give 30,000 * 8 /
                    // 200 = 1200. Unlike the AIFF path, this truncates instead of rounding.
                    audioFile.setBitRate((int) (length / 1000 * 8 / trackLength));
                    return audioFile;
                }
            }
        }
    }

     /**
     * Reads the tag frames and returns them inside a Tag object.
     * @param path the path to open
     * @return AudioTag containing the tag frames
     * @throws IOException on any I/O error
     * @throws AppException if the file cannot be read
     */
	@Override
	public AudioTag readTag( Path path)
			throws IOException, AppException
	{
	    // Mode 0 hands the whole read to the ID3 reader, and other modes parse FLAC metadata
	    // blocks here.
	    switch (mode) {
            case 0 -> {
                return ((Id3TagReader) tagReader).readTag(path);
            }
            default ->    {
                FlacMetadataReader metadataReader = (FlacMetadataReader) tagReader;
                try (FileChannel channel = FileChannel.open(path)) {
                    new FlacHeaderReader(channel, path.toString() + " ").findStream();
                    // Keeps at most one comment tag, since a later comment block replaces an
                    // earlier one, and keeps every picture that parses.
                    VorbisCommentTag commentTag = null;
                    ArrayList<FlacPicture> pictures = new ArrayList<>();
                    boolean isLastBlock = false;
                    while (!isLastBlock) {
                        Level level = Level.CONFIG;
                        // The isLoggable checks skip building the joined message strings when
                        // CONFIG logging is off.
                        if (FlacMetadataReader.logger.isLoggable(level)) {
                            FlacMetadataReader.logger.config(
                                    path + " Looking for MetaBlockHeader at:" + channel.position());
                        }
                        FlacBlockHeader header = FlacBlockHeader.readHeader(channel);
                        if (FlacMetadataReader.logger.isLoggable(level)) {
                            FlacMetadataReader.logger.config(path + " Reading MetadataBlockHeader:"
                                    + header.toString() + " ending at " + channel.position());
                        }
                        FlacBlockType blockType = header.blockType;
                        if (blockType != null) {
                            int ordinal = blockType.ordinal();
                            // Ordinals 4 and 6 pick the comment and picture block types by enum
                            // position, so reordering the FlacBlockType constants changes which
                            // blocks are parsed.
                            if (ordinal == 4) {
                                // Block parsed into the comment tag
                                if (header.dataLength < 0
                                        || header.dataLength > channel.size() - channel.position()) {
                                    throw new AppException(path + ":Invalid Flac metadata block length:"
                                            + header.dataLength);
                                }
                                ByteBuffer buffer = ByteBuffer.allocate(header.dataLength);
                                channel.read(buffer);
                                commentTag = metadataReader.tagParser.parse(buffer.array(), false);
                            } else if (ordinal == 6) {
                                // Picture block
                                try {
                                    pictures.add(new FlacPicture(header, channel));
                                } catch (IOException e) {
                                    FlacMetadataReader.logger.warning(
                                            path + "Unable to read picture metablock, ignoring:" + e.getMessage());
                                } catch (TagParseException e) {
                                    FlacMetadataReader.logger.warning(
                                            path + "Unable to read picture metablock, ignoring" + e.getMessage());
                                }
                            } else {
                                if (FlacMetadataReader.logger.isLoggable(level)) {
                                    FlacMetadataReader.logger.config(path + "Ignoring MetadataBlock:" + header.blockType);
                                }
                                // Other block types are passed over by advancing the position past
                                // their data length.
                                channel.position(channel.position() + header.dataLength);
                            }
                        }
                        isLastBlock = header.isLastBlock;
                    }
                    FlacMetadataReader.logger.config(
                            "Audio should start at:" + FormatUtil.formatPosition(channel.position()));
                    // A file with no comment block still yields a FlacTag, backed by an empty
                    // comment tag and any pictures that were read.
                    VorbisCommentTag tag = commentTag == null ? VorbisCommentTag.createEmpty() : commentTag;
                    return new FlacTag(tag, pictures);
                }
            }
	    }
	}

 }
