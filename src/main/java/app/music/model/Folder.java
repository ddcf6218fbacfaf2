/*
 * Immutable folder entry with id, name, cover id and song count, hashed over the same four fields
 * that equals compares, and printed as Gson JSON.
 */
package app.music.model;

import com.google.gson.Gson;
import dialog2.ri0;

public final class Folder extends app.music.model.Entity {
    public final long id;
    public final String name;
    public final int songCount;
    public final long coverId;

    public Folder() {
        // Arguments are id, name, coverId, songCount, mask; mask 15 sets all four bits, giving id,
        // coverId and songCount -1 and an empty name.
        this(0, null, 0, 0, 15);
    }

    public Folder(long id2, String name2, long coverId, int songCount) {
        super(id2);
        ri0.f(name2, "name");
        this.id = id2;
        this.name = name2;
        this.coverId = coverId;
        this.songCount = songCount;
    }

    /**
     * Bits 1, 2, 4 and 8 default id, name, coverId and songCount; with mask 2 a null name becomes
     * empty while the numbers pass through.
     */
    public Folder(long id2, String name2, long coverId, int songCount, int i) {
        // Bit 4 is tested with == 0, but it still means "use the default", which is -1 for
        // coverId.
        this((i & 1) != 0 ? -1 : id2, (i & 2) != 0 ? "" : name2, (i & 4) == 0 ? coverId : -1, (i & 8) != 0 ? -1 : songCount);
    }

    /**
     * The cast requires a Folder. coverId is ignored here but compared in equals, so two
     * folders can be the same item without being equal.
     */
    @Override
    public boolean isSameAs(app.music.model.Entity other) {
        ri0.f(other, "other");
        Folder folder = (Folder) other;
        // A change in name or song count makes the folder a different item, even with the same id.
        if (this.id == folder.id && ri0.a(this.name, folder.name) && this.songCount == folder.songCount) {
            return true;
        }
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Folder)) {
            return false;
        }
        Folder folder = (Folder) other;
        if (!(this.id == folder.id && ri0.a(this.name, folder.name) && this.coverId == folder.coverId && this.songCount == folder.songCount)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = Long.hashCode(this.id);
        int result2 = result * 31;
        String str = this.name;
        // Same 31-multiplier scheme over the four fields equals compares, so equal folders hash
        // alike.
        return ((((result2 + (str != null ? str.hashCode() : 0)) * 31) + Long.hashCode(this.coverId)) * 31) + Integer.hashCode(this.songCount);
    }

    public String toString() {
        String j = new Gson().toJson(this);
        ri0.e(j, "Gson().toJson(this)");
        return j;
    }
}
