/*
 * Creates an interstitial, installs a listener that only logs load failures with their code, and
 * starts loading it, all in one static call.
 */
package services;

import android.app.Activity;
import android.util.Log;

import ads.AdCloseListener;
import ads.InterstitialAd;

import dialog2.AdRequestInfo;
import dialog2.RequestOptions;

/** Keeps an interstitial ad loading for the splash screen. */
public final class AdsManager {
    /**
     * Null until attach first runs; each attach replaces it, so only the last activity's ad is
     * kept.
     */
    public static InterstitialAd interstitial;

    /** Starts loading a new interstitial for the activity; a failed load is only logged. */
    public static void attach(Activity activity) {
        interstitial = new InterstitialAd(activity);
        interstitial.setCloseListener(new AdCloseListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("AdsManager", "Interstitial failed to load: " + errorCode);
            }
        });
        interstitial.loadAd(new AdRequestInfo(new RequestOptions()));
    }
}
