package dialog2;

/** Stand-in: a Google Mobile Ads flag with a fixed value. */
public final class Flag<T> {
    final T value;

    Flag(T value) {
        this.value = value;
    }
}
