package dialog2;

/** Stand-in: Google Mobile Ads native-ad listener wrapper under an obfuscated name; hands on to {@link NativeAdListenerAdapter}. */
public final class v4_2 {
    final NativeAdListenerAdapter adapter;

    public v4_2(r5.k_2.a_2 listener) {
        adapter = new NativeAdListenerAdapter(listener);
    }
}
