/*
 * Immutable playlist with id, name, creation time, path and track ids; isSameAs matches on id,
 * name and creation time, and toString gives Gson JSON.
 */
package app.music.model;

import com.google.gson.Gson;
import dialog2.ri0;

public final class Playlist extends app.music.model.Entity {
    public final long createdAt;
    public final long id;
    public final String name;
    public final String path;
    public final long[] trackIds;

    public Playlist() {
        // Mask 31 gives id and createdAt -1, empty name and path, and a new empty id array.
        this(0, null, 0, null, null, 31);
    }

    public Playlist(long id2, String name2, long createdAt2, String path2, long[] trackIds2) {
        super(id2);
        ri0.f(name2, "name");
        ri0.f(path2, "path");
        ri0.f(trackIds2, "ids");
        this.id = id2;
        this.name = name2;
        this.createdAt = createdAt2;
        this.path = path2;
        // The array is kept by reference, so later changes to the caller's array show through
        // despite the final field.
        this.trackIds = trackIds2;
    }

    public Playlist(long id2, String name2, long createdAt2, String path2, long[] trackIds2, int i) {
        this((i & 1) != 0 ? -1 : id2, (i & 2) != 0 ? "" : name2, (i & 4) != 0 ? -1 : createdAt2, (i & 8) == 0 ? path2 : "", (i & 16) != 0 ? new long[0] : trackIds2);
    }

    @Override
    public boolean isSameAs(app.music.model.Entity other) {
        ri0.f(other, "other");
        Playlist playlist = (Playlist) other;
        // Path and track ids are ignored, so editing the tracks does not make it a different item.
        if (this.id == playlist.id && ri0.a(this.name, playlist.name) && this.createdAt == playlist.createdAt) {
            return true;
        }
        return false;
    }

    public String toString() {
        String j = new Gson().toJson(this);
        ri0.e(j, "Gson().toJson(this)");
        return j;
    }
}
