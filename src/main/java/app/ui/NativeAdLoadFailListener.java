/*
 * Failure callback that writes one fixed debug line and ignores the int it receives.
 */
package app.ui;

import android.util.Log;

public final class NativeAdLoadFailListener extends p5.b_2 {

    @Override
    public void t(int i) {
        Log.d("failNativeAd", "Failed to load native ad:: ");

    }
}
