package app.audio.tag;

/** Stand-in: jaudiotagger's InvalidFrameException under a made-up name (carries the library's exception as its cause). */
public class TagParseException extends Exception {
    public TagParseException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
