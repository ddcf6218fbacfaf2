/*
 * loadAd always posts failure code 3 to the set listener; show does nothing.
 */
package ads;

import android.content.Context;

import common.AdInstance;
import common.AdsHandler;

import dialog2.AdRequestInfo;
import dialog2.MainThread;

/** Stand-in: Google Mobile Ads interstitial ad; every load fails as no fill and it never shows. */
public final class InterstitialAd {
    public final AdsHandler handler = new AdsHandler();
    private AdCloseListener listener;

    public InterstitialAd(Context context) {
    }

    public void setCloseListener(AdCloseListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestInfo request) {
        handler.adInstance = new AdInstance();
        // Error code 3 is "no fill"; it is reported on the main looper, as the served SDK would.
        MainThread.handler.post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    public void show() {
    }
}
