package m1;

/** Stand-in: jaudiotagger's AbstractTagCreator under a made-up name (the base of the tag writers; {@code kind} as its subclass gives it). */
public abstract class BufferCreator {
    public final int kind;

    public BufferCreator(int kind) {
        this.kind = kind;
    }
}
