/*
 * Artist record with id, album and song counts, name and albumTotal. Instances come from the
 * bitmask constructor or Companion.fromCursor, since the full constructor is private; equals and
 * hashCode use all five fields and toString renders Gson JSON.
 */
package app.music.model;

import android.database.Cursor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.Gson;
import dialog2.ri0;

public final class Artist extends app.music.model.Entity {
    /**
     * Single Companion instance holding the cursor factory, reached as Artist.Companion.
     */
    public static final Companion Companion = new Companion(null);
    public long albumCount;
    public long id;
    public String name;
    public int songCount;
    public int albumTotal;

    public Artist() {
        // Mask 31 defaults every argument: id and counts 0, name empty.
        this(0, 0, null, 0, 0, 31);
    }

    private Artist(long id2, long albumCount2, String name2, int songCount2, int albumTotal) {
        super(id2);
        ri0.f(name2, "name");
        // This id hides Entity.id; both start equal, but the inherited isSameAs reads only
        // Entity.id.
        this.id = id2;
        this.albumCount = albumCount2;
        this.name = name2;
        this.songCount = songCount2;
        this.albumTotal = albumTotal;
    }

    public Artist(long id2, long albumCount2, String name2, int songCount2, int albumTotal, int i) {
        // Bits 1, 2, 4, 8 and 16 pick defaults for id, albumCount, name, songCount and albumTotal;
        // for example mask 4 keeps the numbers and replaces name with an empty string.
        this((i & 1) != 0 ? 0 : id2, (i & 2) != 0 ? 0 : albumCount2, (i & 4) != 0 ? "" : name2, (i & 8) != 0 ? 0 : songCount2, (i & 16) != 0 ? 0 : albumTotal);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        /**
         * The cursor columns must be in this order: 0 id, 1 albumCount, 2 name, 3 songCount.
         * albumTotal is not read, and mask 16 sets it to 0.
         */
        public final Artist fromCursor(Cursor cursor) {
            long id = cursor.getLong(0);
            long albumCount = cursor.getLong(1);
            String string = cursor.getString(2);
            ri0.e(string, "cursor.getString(2)");
            return new Artist(id, albumCount, string, cursor.getInt(3), 0, 16);
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Artist)) {
            return false;
        }
        Artist artist = (Artist) other;
        // albumTotal takes part, so two artists that differ only in it are unequal even though
        // isSameAs matches them by id.
        if (!(this.id == artist.id && this.albumCount == artist.albumCount && ri0.a(this.name, artist.name) && this.songCount == artist.songCount && this.albumTotal == artist.albumTotal)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = Long.hashCode(this.id);
        int result2 = ((result * 31) + Long.hashCode(this.albumCount)) * 31;
        String str = this.name;
        return ((((result2 + (str != null ? str.hashCode() : 0)) * 31) + Integer.hashCode(this.songCount)) * 31) + Integer.hashCode(this.albumTotal);
    }

    public String toString() {
        String j = new Gson().toJson(this);
        ri0.e(j, "Gson().toJson(this)");
        return j;
    }
}
