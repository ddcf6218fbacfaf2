package app.audio.flac.metadata;

/** Stand-in: jaudiotagger's BlockType under a made-up name (the library's order). */
public enum FlacBlockType {
    STREAMINFO, PADDING, APPLICATION, SEEKTABLE, VORBIS_COMMENT, CUESHEET, PICTURE
}
