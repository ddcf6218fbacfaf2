package app.music.model;

public final class PlaybackProgress extends app.music.model.Entity {
    public final long id;
    public final boolean divider;
    public final int titleRes;
    public final int iconRes;

    public PlaybackProgress() {
        // Mask 15 gives id -1, both int arguments -1 and divider false.
        this(0, 0, 0, false, 15);
    }

    public PlaybackProgress(long id2, int titleRes, int iconRes, boolean divider) {
        super(id2);
        this.id = id2;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.divider = divider;
    }

    /** The id, as the action code of a song action sheet option. */
    public long getCode() {
        return id;
    }

    public PlaybackProgress(long id2, int titleRes, int iconRes, boolean divider, int i) {
        this((i & 1) != 0 ? -1 : id2, (i & 2) != 0 ? -1 : titleRes, (i & 4) != 0 ? -1 : iconRes, (i & 8) != 0 ? false : divider);
    }
}
