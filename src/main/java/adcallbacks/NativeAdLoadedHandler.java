/*
 * Stores a loaded native ad on the home activity's nativeAd field, where the activity can reach it
 * later; each new load overwrites the field.
 */
package adcallbacks;

import com.mimera.audioplayer.HomeActivity;

import nativead.LoadedNativeAd;

/** Keeps the home screen's native ad once it loads, so that the activity releases it when destroyed. */
public final class NativeAdLoadedHandler {
    private final HomeActivity activity;

    public NativeAdLoadedHandler(HomeActivity activity) {
        this.activity = activity;
    }

    public void onNativeAdLoaded(LoadedNativeAd ad) {
        activity.nativeAd = ad;
    }
}
