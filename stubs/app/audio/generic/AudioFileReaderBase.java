package app.audio.generic;

import java.io.IOException;
import java.nio.file.Path;

import app.audio.tag.AudioTag;
import app.error.AppException;

/** Stand-in: jaudiotagger's AudioFileReader2 under a made-up name: a format's reader of the audio header and of the tag. */
public abstract class AudioFileReaderBase {
    public abstract AudioFile readAudioFile(Path path) throws IOException, AppException;

    public abstract AudioTag readTag(Path path) throws IOException, AppException;
}
