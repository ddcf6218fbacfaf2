/*
 * Empty onAdFailedToLoad(int) override.
 */
package ads;

/** Stand-in: Google Mobile Ads ad listener; every load ends in onAdFailedToLoad with 3 (no fill). */
public abstract class AdEventListener extends com.google.android.gms.ads.AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
