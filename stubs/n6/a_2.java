package n6;

import android.os.Bundle;

/** Stand-in: androidx core-ktx {@code bundleOf(pairs)} under an obfuscated name; hands on to androidx.core.os.BundleKt. */
public final class a_2 {
    private a_2() {
    }

    @SafeVarargs
    public static Bundle a(kotlin.Pair<String, ?>... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }

    public static Bundle a(kb.e_2<?, ?>[] pairs) {
        kotlin.Pair<String, ?>[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = (kotlin.Pair<String, ?>) (kotlin.Pair) pairs[i].toPair();
        }
        return a(real);
    }
}
