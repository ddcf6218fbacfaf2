package app.music.model;

public final class PlaybackProgress extends app.music.model.Entity {
    public final long id;
    public final boolean finished;
    public final int position;
    public final int duration;

    public PlaybackProgress() {
        // Mask 15 gives id -1, both int arguments -1 and finished false.
        this(0, 0, 0, false, 15);
    }

    public PlaybackProgress(long id2, int duration2, int position2, boolean finished2) {
        super(id2);
        this.id = id2;
        this.position = duration2;
        this.duration = position2;
        this.finished = finished2;
    }

    /** The id, as the action code of a song action sheet option. */
    public long getCode() {
        return id;
    }

    public PlaybackProgress(long id2, int duration2, int position2, boolean finished2, int i) {
        this((i & 1) != 0 ? -1 : id2, (i & 2) != 0 ? -1 : duration2, (i & 4) != 0 ? -1 : position2, (i & 8) != 0 ? false : finished2);
    }
}
