/*
 * Copies the outcome of a rewarded-ad load into HomeActivity.rewardedAd. A successful load stores
 * the ad; a failure logs the error code and sets the field to null, so a null check tells whether
 * an ad is ready.
 */
package adcallbacks;

import android.util.Log;

import ads.AdEventListener;

import com.mimera.audioplayer.HomeActivity;

import dialog.ActionHandler;

/** Keeps the home screen's rewarded ad once it loads; after a failed load there is none. */
public final class RewardedAdLoadHandler extends AdEventListener {
    private final HomeActivity activity;

    public RewardedAdLoadHandler(HomeActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded(ActionHandler ad) {
        activity.rewardedAd = ad;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("RewardedAdLoadHandler", "Rewarded ad failed to load: " + errorCode);
        activity.rewardedAd = null;
    }
}
