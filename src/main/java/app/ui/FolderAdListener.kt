/*
 * Shows a native ad in the folder screen: c inflates the ad layout, fills it through
 * FolderFragment.bindNativeAd, then swaps it into adContainer and makes that visible.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.mimera.audioplayer.R
import r5.k_2

class FolderAdListener(val fragment: FolderFragment) : k_2.a_2 {
    override fun c(nativeAd: k_2) {
        try {
            // A failure while inflating or binding reaches the catch before the container is
            // touched, so it keeps its earlier content.
            val placeholder: FrameLayout = fragment.binding.adContainer
            val adView: UnifiedNativeAdView =
                fragment.layoutInflater.inflate(R.layout.ad_unified_new, null) as UnifiedNativeAdView
            FolderFragment.bindNativeAd(fragment, nativeAd, adView)
            placeholder.removeAllViews()
            placeholder.addView(adView)
            placeholder.setVisibility(View.VISIBLE)
        } catch (e: Exception) {
            // The ad is simply not shown
        }
    }
}
