/*
 * Mutable album record with id, title, artist, year and two counts; equals and hashCode cover all
 * six fields, while toString renders Gson JSON.
 */
package app.music.model;

import com.google.gson.Gson;
import dialog2.ri0;

public final class Album extends app.music.model.Entity {
    public String artist;
    public int artistCount;
    public long id;
    public int songCount;
    public String title;
    public long year;

    public Album() {
        // Mask 63 sets all six default bits, so this gives id 0, empty title and artist, and zero
        // year and counts.
        this(0, null, null, 0, 0, 0, 63);
    }

    public Album(long id2, String title2, String artist2, long year2, int songCount2, int artistCount2) {
        super(id2);
        ri0.f(title2, "title");
        ri0.f(artist2, "artist");
        // Album.id hides Entity.id; both get id2 here, but the inherited isSameAs compares
        // Entity.id, so a later write to album.id leaves that check unchanged.
        this.id = id2;
        this.title = title2;
        this.artist = artist2;
        this.year = year2;
        this.songCount = songCount2;
        this.artistCount = artistCount2;
    }

    public Album(long id2, String title2, String artist2, long year2, int songCount2, int artistCount2, int i) {
        // Each set bit replaces its argument with the default: bit 1 id, 2 title, 4 artist, 8
        // year, 16 songCount, 32 artistCount; mask 6 keeps id and the numbers but blanks both
        // strings.
        this((i & 1) != 0 ? 0 : id2, (i & 2) != 0 ? "" : title2, (i & 4) != 0 ? "" : artist2, (i & 8) == 0 ? year2 : 0, (i & 16) != 0 ? 0 : songCount2, (i & 32) == 0 ? artistCount2 : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Album)) {
            return false;
        }
        Album album = (Album) other;
        if (!(this.id == album.id && ri0.a(this.title, album.title) && ri0.a(this.artist, album.artist) && this.year == album.year && this.songCount == album.songCount && this.artistCount == album.artistCount)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = Long.hashCode(this.id);
        int result2 = result * 31;
        String str = this.title;
        int i = 0;
        int result3 = (result2 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.artist;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return ((((((result3 + i) * 31) + Long.hashCode(this.year)) * 31) + Integer.hashCode(this.songCount)) * 31) + Integer.hashCode(this.artistCount);
    }

    public String toString() {
        String j = new Gson().toJson(this);
        ri0.e(j, "Gson().toJson(this)");
        return j;
    }
}
