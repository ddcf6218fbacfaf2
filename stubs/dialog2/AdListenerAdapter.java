package dialog2;

import com.google.android.gms.ads.AdListener;

/** Stand-in: Google Mobile Ads wrapper of an ad listener; it is told every load failure. */
public final class AdListenerAdapter {
    final AdListener listener;

    public AdListenerAdapter(AdListener listener) {
        this.listener = listener;
    }
}
