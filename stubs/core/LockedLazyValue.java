package core;

import functions.Initializer;

/**
 * Stand-in: Kotlin's synchronized lazy ({@code SynchronizedLazyImpl}) under a made-up name; hands on to
 * {@code kotlin.LazyKt.lazy}. The last argument is the Kotlin default-argument mask (bit 2: no lock given).
 */
public final class LockedLazyValue<T> implements LazyValue<T> {
    private final kotlin.Lazy<T> lazy;

    public LockedLazyValue(Initializer<? extends T> initializer, Object lock, int mask) {
        lazy = kotlin.LazyKt.lazy((mask & 2) != 0 ? null : lock, initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
