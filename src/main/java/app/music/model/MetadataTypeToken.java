package app.music.model;

import r9.a_2;

/**
 * Subclassing fixes the generic argument to TrackMetadata in the generic superclass, where
 * reflection can read it back.
 */
public final class MetadataTypeToken extends a_2<TrackMetadata> {
}
