package m0;

/** Stand-in: androidx.core's ViewPropertyAnimatorCompat under an obfuscated name (a type argument only). */
public final class t_2 {
    private t_2() {
    }
}
