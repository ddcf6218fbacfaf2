/*
 * Gson type token that names TrackMetadata for reflection-based deserialisation.
 */
package app.music.model;

import com.google.gson.reflect.TypeToken;

public final class MetadataTypeToken extends TypeToken<TrackMetadata> {
}
