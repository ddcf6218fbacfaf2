package app.audio.tag;

/** Stand-in: jaudiotagger's Tag under another made-up name (one with bd.AudioTag). */
public interface AudioTag extends bd.AudioTag {
}
