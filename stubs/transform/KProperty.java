package transform;

/** Stand-in: kotlin.reflect.KProperty under a made-up name; see {@link yb.g_2}. */
public interface KProperty<V> extends yb.g_2<V> {
}
