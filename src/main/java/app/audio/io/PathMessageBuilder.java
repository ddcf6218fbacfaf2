package app.audio.io;

import java.nio.file.Path;

public final class PathMessageBuilder {

    /**
     * Append a textual representation of {@code path} followed by {@code message} to a new
     * {@link StringBuilder} and return that builder.
     *
     * @param path    path to prefix
     * @param message message text to append
     * @return new StringBuilder containing prefix + message
     */
    public static StringBuilder buildPathMessage(Path path, String message) {
        // Returns the open builder so callers can keep appending. A null path appends "null".
        return new StringBuilder().append(path).append(message);
    }
}
