package dialog2;

import com.google.android.gms.ads.AdListener;

/** Stand-in: Google Mobile Ads ad listener wrapper under an obfuscated name; hands on to {@link AdListenerAdapter}. */
public final class fy0 {
    final AdListenerAdapter adapter;

    public fy0(AdListener listener) {
        adapter = new AdListenerAdapter(listener);
    }
}
