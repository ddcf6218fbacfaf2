/*
 * The grid's column count is computed once per view and given to both FavoriteAdapter and
 * GridLayoutManager. getFavorites reaches FavoritesListObserver through FavoritesChangedLambda,
 * tied to the view's lifecycle. A tap chooses the detail screen from the entry's type string and
 * passes its id under the key that screen reads. The ad loader hands a loaded native ad to
 * FavoriteAdLoaderCallback and load failures to NativeAdLoadFailListener.
 */
package app.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.AdListBinding2
import app.calnoro.CalnoRoFragment
import app.common.DurationFormatter
import app.music.model.MediaItem
import app.ui.adapter.FavoriteAdapter
import app.ui.util.transformLiveData
import app.viewmodel.coroutines.FavoriteViewModel
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.mimera.audioplayer.R
import koin.inject
import util.FormatUtil

/**
 * The favorites tab: a grid of the favorites entries (the favorites list, favorite artists); a tap
 * opens the entry's songs, or the artist. Asks for one native ad each time the view is created.
 */
class FavoriteFragment : CalnoRoFragment<MediaItem>() {

    private val favoriteViewModel: FavoriteViewModel by inject()

    lateinit var favoriteAdapter: FavoriteAdapter
    lateinit var binding: AdListBinding2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Portrait yields 2 columns and any other screenType result yields 5. The same value feeds
        // both the adapter and the layout manager, so they agree.
        val columns = if (DurationFormatter.screenType(requireActivity()) == Configuration.ORIENTATION_PORTRAIT) 2 else 5
        favoriteAdapter = FavoriteAdapter(context).apply {
            listener = this@FavoriteFragment
            this.columns = columns
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), columns)
        binding.recyclerView.adapter = favoriteAdapter

        // Observing with viewLifecycleOwner drops the subscription when the view is destroyed, so
        // a recreated view gets a new one.
        favoriteViewModel.getFavorites().transformLiveData(FavoritesChangedLambda(this))
            .observe(viewLifecycleOwner, FavoritesListObserver<Any>(this))

        binding.setListViewModel(favoriteViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()

        // Video content starts muted through the VideoOptions set below.
        val adLoader = AdLoader.Builder(requireActivity(), getString(R.string.native_ad_unit))
            .forUnifiedNativeAd(FavoriteAdLoaderCallback(this))
            .withAdListener(NativeAdLoadFailListener())
            .withNativeAdOptions(
                NativeAdOptions.Builder().setVideoOptions(VideoOptions.Builder().setStartMuted(true).build()).build()
            )
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun onItemClick(view: View, position: Int, item: MediaItem) {
        // The match is exact, so a type of "artist" in lower case takes the else branch.
        if (item.type == "Artist") {
            // The entry's id travels as artist_key, with artist_detail as the tag.
            FormatUtil.replaceFragment(
                requireActivity(), R.id.nav_host_fragment, ArtistDetailFragment(), "artist_detail", true,
                bundleOf("artist_key" to item.id)
            )
        } else {
            // The id travels as play_list_detail, the key FavoriteDetailFragment reads in
            // onViewCreated and reloadSongs.
            FormatUtil.replaceFragment(
                requireActivity(), R.id.nav_host_fragment, FavoriteDetailFragment(), "play_list_detail", true,
                bundleOf("play_list_detail" to item.id)
            )
        }
    }

    /** Fills the ad view with the ad's headline, body and call to action, then hands it the ad. */
    fun bindNativeAd(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline).apply { text = nativeAd.headline }
        adView.bodyView = adView.findViewById<TextView>(R.id.ad_body).apply { text = nativeAd.body }
        adView.callToActionView = adView.findViewById<TextView>(R.id.ad_call_to_action).apply { text = nativeAd.callToAction }
        // Called after the three views are assigned, so the ad view already holds them when it
        // receives the ad.
        adView.setNativeAd(nativeAd)
        // Video lifecycle callbacks are registered only for ads that carry video.
        if (nativeAd.videoController.hasVideoContent()) {
            nativeAd.videoController.setVideoLifecycleCallbacks(AdLoadedListener())
        }
    }
}
