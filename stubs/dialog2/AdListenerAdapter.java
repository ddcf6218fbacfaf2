package dialog2;

import ads.AdEventListener;

/** Stand-in: Google Mobile Ads wrapper of an ad listener; it is told every load failure. */
public final class AdListenerAdapter {
    final AdEventListener listener;

    public AdListenerAdapter(AdEventListener listener) {
        this.listener = listener;
    }
}
