/*
 * Immutable notice record with id, title, artist, album id, duration and description; it is not an
 * Entity and keeps Object's equality.
 */
package app.music.model;

import dialog2.ri0;

public final class Notice {
    public final long album;
    public final String artist;
    public final String description;
    public final int duration;
    public final long id;
    public final String title;

    public Notice() {
        // Mask 127 defaults all seven: numbers 0 and strings empty.
        this(0, null, null, null, 0, 0, null, 127);
    }

    public Notice(long id2, String title2, String album2, String artist2, long album3, int duration2, String description2) {
        ri0.f(title2, "title");
        ri0.f(album2, "album");
        ri0.f(artist2, "artist");
        ri0.f(description2, "description");
        this.id = id2;
        this.title = title2;
        this.artist = artist2;
        this.album = album3;
        this.duration = duration2;
        this.description = description2;
    }

    public Notice(long id2, String title2, String album2, String artist2, long album3, int duration2, String description2, int i) {
        // Bits 1 to 64 follow parameter order, so bit 4 blanks the string album argument and bit
        // 16 zeroes the long one.
        this((i & 1) != 0 ? 0 : id2, (i & 2) != 0 ? "" : title2, (i & 4) != 0 ? "" : album2, (i & 8) != 0 ? "" : artist2, (i & 16) != 0 ? 0 : album3, (i & 32) != 0 ? 0 : duration2, (i & 64) != 0 ? "" : description2);
    }
}
