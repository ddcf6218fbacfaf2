/*
 * Shows Playlist items from the view model's folder LiveData in a list and loads a native ad on
 * the same screen. onCreateView inflates the data-bound layout and stores the binding, which
 * onViewCreated needs, so the two must run in that order. onViewCreated wires the adapter,
 * observes the folder data through transformLiveData, binds the view model and starts an ad
 * request. A row tap reaches onItemClick, which opens SongsFragment for that playlist.
 * bindNativeAd fills a UnifiedNativeAdView from a loaded ad's assets.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayerPanelBinding
import app.extensions.addFragment
import app.music.model.Playlist
import app.calnoro.CalnoRoFragment
import app.ui.adapter.FolderAdapter
import app.ui.util.transformLiveData
import app.viewmodel.coroutines.FolderViewModel
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.mimera.audioplayer.R
import koin.inject

class FolderFragment : CalnoRoFragment<Playlist>() {


  private val folderViewModel: FolderViewModel by inject()

  lateinit var folderAdapter: FolderAdapter
  /**
   * Set in onCreateView; reading it before then throws because it is lateinit.
   */
  lateinit var binding: PlayerPanelBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    // attachToRoot is false because the fragment manager attaches the returned root itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_folder, container, false)
    return binding.root
  }

  fun onFolderClick(view: View, item: Playlist) {

    // The chosen playlist's id travels in the new fragment's arguments under "folder_key", the
    // same string used as the transaction tag.
    requireActivity().addFragment(
      R.id.nav_host_fragment,
      SongsFragment(),
      "folder_key",
      true,
      bundleOf("folder_key" to item.id)
    )

  }




  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    folderAdapter = FolderAdapter(context).apply {
      listener = this@FolderFragment
    }

    val recyclerView = requireView().findViewById<RecyclerView>(R.id.list)!!
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    recyclerView.adapter = folderAdapter

    // Observing with viewLifecycleOwner stops updates when the view is destroyed, even if the
    // fragment itself stays on the back stack.
    folderViewModel.getFolders().transformLiveData(
      FoldersChangedLambda(this)
    ).observe(viewLifecycleOwner, FoldersObserver(this))


    // lifecycleOwner lets LiveData expressions in the layout update, and executePendingBindings
    // applies the first values now rather than on the next frame.
    with(binding) {
      setViewModel(folderViewModel)
      lifecycleOwner = viewLifecycleOwner
      executePendingBindings()
    }
    val requireActivity = requireActivity()

    val adLoaderBuilder = AdLoader.Builder(
      requireActivity, getString(R.string.native_ad_unit)
    )
    // FolderAdListener receives each loaded unified native ad, and NativeAdFailedLogger is
    // registered as the loader's general ad listener.
    adLoaderBuilder.forUnifiedNativeAd(FolderAdListener(this))
    adLoaderBuilder.withAdListener(NativeAdFailedLogger())
    // Video assets in the ad start muted.
    val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
    val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
    adLoaderBuilder.withNativeAdOptions(adOptions)
    val adLoader: AdLoader = adLoaderBuilder.build()

    val adRequest = AdRequest.Builder()
    adRequest.addTestDevice("YOUR_TEST_DEVICE_ID")
    adLoader.loadAd(adRequest.build())
  }

  /**
   * The position is ignored; only the tapped Playlist is forwarded.
   */
  override fun onItemClick(view: View, position: Int, item: Playlist) {
    onFolderClick(view, item)
  }

  companion object {
    const val NO_FLAGS = 0

    /**
     * Every asset view is registered on adView before any value is set. Optional assets that are
     * null are hidden and present ones are filled and shown. The fragment parameter is not read
     * here.
     */
    fun bindNativeAd(fragment: FolderFragment, nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {

      val adMediaView: MediaView = adView.findViewById(R.id.ad_media)
      adView.setMediaView(adMediaView)
      adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
      adView.setBodyView(adView.findViewById(R.id.ad_body))
      adView.setCallToActionView(
        adView.findViewById(R.id.ad_call_to_action)
      )
      adView.setIconView(adView.findViewById(R.id.ad_app_icon))
      adView.setPriceView(adView.findViewById(R.id.ad_price))
      adView.setStarRatingView(adView.findViewById(R.id.ad_stars))
      adView.setStoreView(adView.findViewById(R.id.ad_store))
      adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser))

      (adView.headlineView as TextView).text = nativeAd.headline

      if (nativeAd.body == null) {
        // INVISIBLE keeps the body's space in the layout, so the ad keeps its shape when the text
        // is missing.
        adView.bodyView.visibility = View.INVISIBLE
      } else {
        adView.bodyView.visibility = View.VISIBLE
        (adView.bodyView as TextView).text = nativeAd.body
      }
      if (nativeAd.callToAction == null) {
        adView.callToActionView.visibility = View.INVISIBLE
      } else {
        adView.callToActionView.visibility = View.VISIBLE
        (adView.callToActionView as Button).text = nativeAd.callToAction

      }

      if (nativeAd.icon == null) {
        // The icon alone uses GONE, so a missing icon gives up its space instead of leaving a gap.
        adView.iconView.visibility = View.GONE

      } else {
        (adView.iconView as ImageView).setImageDrawable(nativeAd.icon.drawable)
        adView.iconView.visibility = View.VISIBLE

      }

      if (nativeAd.price == null) {
        adView.priceView.visibility = View.INVISIBLE
      } else {
        adView.priceView.visibility = View.VISIBLE
        (adView.priceView as TextView).text = nativeAd.price
      }
      if (nativeAd.store == null) {
        adView.storeView.visibility = View.INVISIBLE
      } else {
        adView.storeView.visibility = View.VISIBLE
        (adView.storeView as TextView).text = nativeAd.store
      }
      if (nativeAd.starRating == null) {
        adView.starRatingView.visibility = View.INVISIBLE
      } else {
        (adView.starRatingView as RatingBar).rating = nativeAd.starRating.toFloat()
        adView.starRatingView.visibility = View.VISIBLE
      }
      if (nativeAd.advertiser == null) {
        adView.advertiserView.visibility = View.INVISIBLE
      } else {
        (adView.advertiserView as TextView).text = nativeAd.advertiser
        adView.advertiserView.visibility = View.VISIBLE
      }
      // Called only after every asset view has been filled, so the ad is attached to fully
      // populated views.
      adView.setNativeAd(nativeAd)
      val vc: VideoController = nativeAd.videoController
      // Video lifecycle callbacks are set only when the ad carries video; an image-only ad skips
      // this step.
      if (vc.hasVideoContent()) {
        vc.setVideoLifecycleCallbacks(NoOpAdListener())
      }

    }
  }
}
