/*
 * Puts a loaded native ad into the favorites screen: it inflates the ad layout, has the fragment
 * bind the ad into it, then swaps it into the placeholder and shows the placeholder.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.mimera.audioplayer.R

class FavoriteAdLoaderCallback(private val fragment: FavoriteFragment) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    override fun onUnifiedNativeAdLoaded(nativeAd: UnifiedNativeAd) {
        try {
            val nativeAdPlaceHolder: FrameLayout = fragment.binding.adPlaceholder
            val adView = fragment.layoutInflater.inflate(
                    R.layout.ad_unified_new, null
            ) as UnifiedNativeAdView
            fragment.bindNativeAd(nativeAd, adView)
            with(nativeAdPlaceHolder) {
                // Clearing first makes a newly loaded ad replace the previous one instead of
                // stacking under it.
                removeAllViews()
                addView(adView)
                visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // The ad is optional; failures to show it are ignored.
        }
    }
}
