/*
 * onAdClosed does nothing.
 */
package ads;

/** Stand-in: Google Mobile Ads interstitial listener; no ad shows, so onAdClosed is never called. */
public abstract class AdCloseListener extends AdEventListener {
    public void onAdClosed() {
    }
}
