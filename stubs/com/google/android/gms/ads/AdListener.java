package com.google.android.gms.ads;

/** Stand-in: Google Mobile Ads ad listener (not served here); every load ends in onAdFailedToLoad with 3 (no fill). */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
