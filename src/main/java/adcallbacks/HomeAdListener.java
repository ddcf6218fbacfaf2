/*
 * Logs a failed native ad load with its error code under the HomeAdListener tag; the activity
 * passed to the constructor is not kept.
 */
package adcallbacks;

import android.util.Log;

import ads.AdEventListener;

import com.mimera.audioplayer.HomeActivity;

/** Listens to the home screen's native ad loader; a failed load is only logged. */
public final class HomeAdListener extends AdEventListener {
    public HomeAdListener(HomeActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("HomeAdListener", "Native ad failed to load: " + errorCode);
    }
}
