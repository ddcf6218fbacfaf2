package common;

/** Stand-in: Google Mobile Ads interstitial internals; they hold the ad once a load starts. */
public final class AdsHandler {
    public AdInstance adInstance;
}
