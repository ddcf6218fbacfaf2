package dialog2;

/** Stand-in: Kotlin's parameter null check under a made-up name; see {@link ri0}. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        ri0.f(value, name);
    }
}
