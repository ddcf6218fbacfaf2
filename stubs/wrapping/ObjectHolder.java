package wrapping;

/** Stand-in: Google Play services object wrapper; nothing unwraps it. */
public final class ObjectHolder<T> {
    /**
     * The value is dropped here, unlike ObjectWrapper, which keeps it for unwrap.
     */
    public ObjectHolder(T value) {
    }
}
