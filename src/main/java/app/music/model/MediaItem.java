/*
 * Mutable media item holding id, title, artist, duration, track and disc numbers, and a final type
 * string. It overrides isSameAs to match on all seven fields but keeps Object's equals and
 * hashCode.
 */
package app.music.model;

import dialog2.ri0;

public final class MediaItem extends app.music.model.Entity {
    public String artist;
    public long duration;
    public String title;
    public int trackNumber;
    public final String type;
    public long id;
    public int discNumber;

    public MediaItem() {
        // Mask 127 defaults all seven arguments: id, duration, track and disc -1, strings empty.
        this(0, null, null, 0, 0, 0, null, 127);
    }

    public MediaItem(long id2, String title2, String artist2, long duration2, int trackNumber2, int discNumber2, String type2) {
        super(id2);
        ri0.f(title2, "title");
        ri0.f(artist2, "artist");
        ri0.f(type2, "type");
        this.id = id2;
        this.title = title2;
        this.artist = artist2;
        this.duration = duration2;
        this.trackNumber = trackNumber2;
        this.discNumber = discNumber2;
        this.type = type2;
    }

    public MediaItem(long id2, String title2, String artist2, long duration2, int trackNumber2, int discNumber2, String type2, int i) {
        // Bits 1 to 64 follow argument order; mask 64 keeps everything but sets type to empty.
        this((i & 1) != 0 ? -1 : id2, (i & 2) != 0 ? "" : title2, (i & 4) != 0 ? "" : artist2, (i & 8) != 0 ? -1 : duration2, (i & 16) != 0 ? -1 : trackNumber2, (i & 32) != 0 ? -1 : discNumber2, (i & 64) == 0 ? type2 : "");
    }

    @Override
    public boolean isSameAs(app.music.model.Entity other) {
        ri0.f(other, "other");
        // The cast requires another MediaItem; any other Entity type fails here.
        MediaItem item = (MediaItem) other;
        if (this.id == item.id && ri0.a(this.title, item.title) && ri0.a(this.artist, item.artist) && this.duration == item.duration && this.trackNumber == item.trackNumber && this.discNumber == item.discNumber && ri0.a(this.type, item.type)) {
            return true;
        }
        return false;
    }
}
