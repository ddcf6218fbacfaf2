package extensions;

/** Stand-in: androidx core-ktx {@code bundleOf(pairs)} under a made-up name; see {@link n6.a_2}. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static android.os.Bundle bundleOf(kb.e_2<?, ?>[] pairs) {
        return n6.a_2.a(pairs);
    }
}
