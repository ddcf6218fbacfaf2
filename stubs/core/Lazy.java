package core;

/** Stand-in: kotlin.Lazy under a made-up name; see {@link kb.c_2}. */
public interface Lazy<T> extends kb.c_2<T> {
}
