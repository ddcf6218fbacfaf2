/*
 * Subclasses Gson's TypeToken over Song so the type field holds Song's captured Type.
 */
package json;

import app.music.model.Song;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Gson's type token of a Song; {@code type} is the type Gson reads a Song's JSON by.
 */
public final class SongsSource extends TypeToken<Song> {
    public final Type type = getType();
}
