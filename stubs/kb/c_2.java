package kb;

/** Stand-in: kotlin.Lazy under an obfuscated name; carries the lazy type for its other names (core.Lazy, core.LazyValue). */
public interface c_2<T> extends kotlin.Lazy<T> {
}
