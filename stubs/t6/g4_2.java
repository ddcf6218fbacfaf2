package t6;

/** Stand-in: a Play services internal callable under an obfuscated name. */
public interface g4_2<V> {
    V a();
}
