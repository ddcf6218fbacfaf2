package dialog2;

import ads.AdEventListener;

import com.google.android.gms.internal.ads.f0_2;

/** Stand-in: Google Mobile Ads wrapper of a rewarded-ad load callback; it is told every load failure. */
public final class RewardedLoadCallbackAdapter {
    final AdEventListener callback;

    public RewardedLoadCallbackAdapter(AdEventListener callback, f0_2 loader) {
        this.callback = callback;
    }
}
