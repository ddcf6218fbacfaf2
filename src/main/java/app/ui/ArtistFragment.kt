/*
 * Shows artists in a grid with a header row, a bottom sheet for choosing the sort order, and a
 * native ad, and opens an artist's detail screen when one is tapped. Setup happens in
 * onActivityCreated, which needs onCreateView to have run first, because it reads
 * binding.recyclerView. The view model's artist list passes through ArtistListChangedFilter before
 * ArtistsListObserver receives it. The sort dialog is built once during setup and shown later by
 * onSortClick. Ad loading configures a builder step by step, builds a loader and sends a request
 * only if the loader exists, while bindNativeAdView fills an ad view from a loaded ad.
 */
package app.ui

import android.content.res.Configuration
import android.os.Bundle
import android.os.RemoteException
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.common.internal.Preconditions
import com.mimera.audioplayer.R
import app.binding.ArtistFragmentBinding
import app.music.model.Artist
import app.calnoro.CalnoRoFragment
import app.ui.adapter.ArtistAdapter
import app.ui.util.distinctUntilChanged
import app.viewmodel.coroutines.ArtistViewModel
import app.common.DurationFormatter
import dialog2.AlertItem
import dialog2.SortOrder
import util.replaceFragment
import koin.inject
import r5.k_2
import dialog2.d2_2
import dialog2.dz0
import dialog2.fy0
import dialog2.k11
import dialog2.ly0
import dialog2.n11
import dialog2.n4_2
import dialog2.oz0
import dialog2.r_2
import dialog2.s8_2
import dialog2.v4_2
import dialog2.wy0

/** Fragment used to show [Artist]s.  */
class ArtistFragment : CalnoRoFragment<Artist>() {

  /**
   * Supplied by koin's inject delegate; both onActivityCreated and reloadArtists reach the same
   * instance through it.
   */
  private val artistViewModel: ArtistViewModel by inject()

  /**
   * Assigned in onActivityCreated; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var artistAdapter: ArtistAdapter
  /**
   * Assigned in onCreateView, which runs before onActivityCreated reads it.
   */
  lateinit var binding: ArtistFragmentBinding

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Portrait gives 2 columns, and any other value from screenType gives 5; the same count goes
    // to both the adapter and the GridLayoutManager so they agree.
    val columns = if (DurationFormatter.screenType(requireActivity()) == Configuration.ORIENTATION_PORTRAIT) 2 else 5

    artistAdapter = ArtistAdapter(context).apply {
      // Item clicks come back to this fragment through onItemClick.
      listener = this@ArtistFragment
      showHeader = true
      this.columns = columns
    }

    binding.recyclerView.run {
      layoutManager = GridLayoutManager(requireContext(), columns).apply {
        // Given the same column count as the grid so its span sizes match the layout manager.
        spanSizeLookup = HeaderSpanSizeLookup(this@ArtistFragment, columns)
      }
      adapter = artistAdapter
    }

    // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
    artistViewModel.artists().distinctUntilChanged(ArtistListChangedFilter(this))
        .observe(viewLifecycleOwner, ArtistsListObserver<Any>(this))

    binding.viewModel = artistViewModel
    binding.lifecycleOwner = viewLifecycleOwner
    // Applies the viewModel and lifecycleOwner to the layout now instead of at the next frame.
    binding.executePendingBindings()

    val sortTitle = getString(R.string.sort_title)
    val sortMessage = getString(R.string.sort_msg)
    // Each item is checked by comparing its string with repository.sortOrder(), so if the stored
    // order is "artist DESC" only the second item starts checked; the flags are read once here and
    // reflect the order at this moment.
    dialog =
        showBottomSheet(
            title = sortTitle,
            message = sortMessage,
            items = u.b_2.h(
                AlertItem(
                    text = requireContext().getString(R.string.sort_az),
                    checked = repository.sortOrder() == "artist",
                    SortOrder.DEFAULT,
                    action = SortByArtistLambda(this) as (AlertItem) -> Unit
                ),
                AlertItem(
                    text = requireContext().getString(R.string.sort_za),
                    checked = repository.sortOrder() == "artist DESC",
                    SortOrder.DEFAULT,
                    action = SortByArtistDescLambda(this) as (AlertItem) -> Unit
                ),
                AlertItem(
                    text = requireContext().getString(R.string.song_count),
                    checked = repository.sortOrder() == "number_of_tracks",
                    SortOrder.DEFAULT,
                    action = SortByNumSongsLambda(this) as (AlertItem) -> Unit
                ),
                AlertItem(
                    text = requireContext().getString(R.string.album_count),
                    checked = repository.sortOrder() == MediaStore.Audio.Artists.NUMBER_OF_ALBUMS,
                    SortOrder.DEFAULT,
                    action = SortByAlbumCountLambda(this) as (AlertItem) -> Unit
                )
            )
        )

    // Native ad
    val context = requireActivity()
    val adUnitId = resources.getString(R.string.native_ad_unit)
    // Throws with this message if the activity is null.
    Preconditions.checkNotNull(context, "context cannot be null")

    // First create the native ad loader builder
    val builder =
      wy0(dz0.j.b, context, adUnitId, s8_2(), 1).b(context, false) as oz0

    // Wrapped in v4_2 before being handed to the builder.
    val adListener = ArtistAdListener(this)

    // Add native ad loaded listener
    try {
      // Each builder call can throw RemoteException and has its own catch, so one failing step is
      // logged and the remaining steps still run.
      builder.a1(v4_2(adListener))
    } catch (e: RemoteException) {
      i.a_2.p("Failed to add google native ad listener", e)
    }

    // Native ad options
    val videoOptionsBuilder = p5.s_2.a_2()
    // Must be set before a() builds videoOptions, which is then placed into adOptionsBuilder.d.
    videoOptionsBuilder.a = true
    val videoOptions = videoOptionsBuilder.a()

    val adOptionsBuilder = a6.a_2.a_3()
    adOptionsBuilder.d = videoOptions
    val adOptions = adOptionsBuilder.a()

    try {
      // Fields are copied one by one from adOptions; e is wrapped in r_2 only when non-null,
      // otherwise null is passed in its place.
      builder.Q2(
        d2_2(
          4,
          adOptions.a,
          -1,
          adOptions.c,
          adOptions.d,
          adOptions.e?.let { r_2(it) },
          adOptions.f,
          adOptions.b
        )
      )
    } catch (e: RemoteException) {
      i.a_2.p("Failed to specify native ad options", e)
    }

    try {
      builder.M3(fy0(object : AdListener() {
        override fun onAdFailedToLoad(error: LoadAdError?) {
        }
      }))
    } catch (e: RemoteException) {
      i.a_2.p("Failed to set AdListener.", e)
    }

    // Create the adloader
    val adLoader = try {
      // If i2() throws, adLoader becomes null and the request below is skipped.
      p5.c_2(context, builder.i2())
    } catch (e: RemoteException) {
      i.a_2.o("Failed to build AdLoader.", e)
      null
    }

    val adRequestBuilder = n11()
    // Registers a test device so that the ad shows test data
    adRequestBuilder.d.add("YOUR_TEST_DEVICE_ID")
    // Built from the builder after its d list has been filled.
    val adRequest = k11(adRequestBuilder)

    try {
      // No ad is requested when the loader could not be built.
      if (adLoader != null) adLoader.b.Z4(ly0.a(adLoader.a, adRequest))
    } catch (e: RemoteException) {
      i.a_2.o("Failed to load ad.", e)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment manager attaches the returned root itself.
    binding = DataBindingUtil.inflate(
        inflater, R.layout.fragment_artist, container, false
    )
    return binding.root
  }

  /**
   * Called from onItemClick with the tapped artist; the result replaces the contents of
   * nav_host_fragment under the tag "artist_detail".
   */
  fun openArtistDetail(view: View, item: Artist) {
    // Adding to the back stack lets Back return to the artist list. The artist's id is passed
    // under "artist_key".
    requireActivity().replaceFragment(
        fragment = ArtistDetailFragment(),
        id = R.id.nav_host_fragment,
        tag = "artist_detail",
        addToBackStack = true,
        args = androidx.core.os.bundleOf("artist_key" to item.id)
    )
  }

  override fun onItemClick(view: View, position: Int, item: Artist) {
    openArtistDetail(view, item)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onSortClick(view: View) {
    // Shows the dialog built in onActivityCreated; the cast fails if the host activity is not an
    // AppCompatActivity.
    dialog.show(activity as AppCompatActivity)
  }

  companion object {
    const val INITIAL_INDEX = 0

    /** Queries the artists again, in the sort order now stored. */
    @JvmStatic
    fun reloadArtists(fragment: ArtistFragment) {
      fragment.artistViewModel.artists()
    }

    /**
     * Registers every asset view on the ad view first, then fills or hides each one, and assigns
     * nativeAd last. The ad parameter is nullable, but ad!! throws NullPointerException when it is
     * null.
     */
    fun bindNativeAdView(artistFragment: ArtistFragment, ad: k_2?, view: UnifiedNativeAdView) {
      // Locate the view that will hold the media, and later a MediaView to it
      val mediaView: MediaView = view.findViewById(R.id.ad_media)
      view.mediaView = mediaView
      view.headlineView = view.findViewById(R.id.ad_headline)
      view.bodyView = view.findViewById(R.id.ad_body)
      view.callToActionView = view.findViewById(R.id.ad_call_to_action)
      view.iconView = view.findViewById(R.id.ad_app_icon)
      view.priceView = view.findViewById(R.id.ad_price)
      view.starRatingView = view.findViewById(R.id.ad_stars)
      view.storeView = view.findViewById(R.id.ad_store)
      view.advertiserView = view.findViewById(R.id.ad_advertiser)

      (view.headlineView as TextView).text = ad!!.d()

      // Populate the secondary views
      if (ad.b() == null) {
        // INVISIBLE keeps the view's space in the layout, so the surrounding layout does not shift
        // when the body is missing.
        view.bodyView.visibility = View.INVISIBLE
      } else {
        view.bodyView.visibility = View.VISIBLE
        (view.bodyView as TextView).text = ad.b()
      }
      if (ad.c() == null) {
        view.callToActionView.visibility = View.INVISIBLE
      } else {
        view.callToActionView.visibility = View.VISIBLE
        (view.callToActionView as Button).text = ad.c()
      }
      // The ad is cast to n4_2 to read its field c, and this throws ClassCastException for any
      // other type; after the cast, later calls on ad use n4_2.
      if ((ad as n4_2).c == null) {
        // Unlike the other optional assets, a missing icon uses GONE, so it takes no space.
        view.iconView.visibility = View.GONE
      } else {
        (view.iconView as ImageView).setImageDrawable(
          ad.c.b
        )
        view.iconView.visibility = View.VISIBLE
      }
      if (ad.e() == null) {
        view.priceView.visibility = View.INVISIBLE
      } else {
        view.priceView.visibility = View.VISIBLE
        (view.priceView as TextView).text = ad.e()
      }
      if (ad.g() == null) {
        view.storeView.visibility = View.INVISIBLE
      } else {
        view.storeView.visibility = View.VISIBLE
        (view.storeView as TextView).text = ad.g()
      }
      if (ad.f() == null) {
        view.starRatingView.visibility = View.INVISIBLE
      } else {
        (view.starRatingView as RatingBar).rating = ad.f().toFloat()
        view.starRatingView.visibility = View.VISIBLE
      }
      if (ad.a() == null) {
        view.advertiserView.visibility = View.INVISIBLE
      } else {
        (view.advertiserView as TextView).text = ad.a()
        view.advertiserView.visibility = View.VISIBLE
      }

      // This method tells the Google Mobile Ads SDK that you have finished populating your native ad view with this native ad
      view.nativeAd = ad

      val vc = ad.h()

      // Registers video callbacks when the ad has video content.
      if (vc.a()) {
        vc.b(NoOpAdListenerAlt())
      }
    }
  }
}
