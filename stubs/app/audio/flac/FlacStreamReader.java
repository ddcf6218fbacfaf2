package app.audio.flac;

import java.util.logging.Logger;

import org.jaudiotagger.audio.flac.FlacInfoReader;

/** Stand-in: jaudiotagger's FlacInfoReader under a made-up name (its logger is the library's). */
public class FlacStreamReader {
    public static final Logger logger = FlacInfoReader.logger;
}
