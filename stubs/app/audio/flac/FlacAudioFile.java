package app.audio.flac;

import app.audio.generic.AudioFile;

/** Stand-in: jaudiotagger's FlacAudioHeader under a made-up name. */
public class FlacAudioFile extends AudioFile {
}
