package yb;

/** Stand-in: kotlin.reflect.KProperty under an obfuscated name; a real KProperty. */
public interface g_2<V> extends kotlin.reflect.KProperty<V> {
}
