/*
 * Logs a fixed debug message when a native ad fails to load; the error code n is not logged.
 */
package app.ui;

import android.util.Log;

import ads.AdEventListener;

public final class NativeAdFailedLoggerAlt extends AdEventListener
{
    @Override
    public final void onAdFailedToLoad(int n) {
        Log.d("failNativeAd", "Failed to load native ad:: ");
    }
}
