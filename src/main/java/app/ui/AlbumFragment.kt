/*
 * Shows the albums tab: it inflates the grid, fills an AlbumAdapter from AlbumViewModel's albums
 * and builds the sort sheet once. Album lists flow from the view model's LiveData through a change
 * predicate to AlbumListObserver. Each sort item carries its own callback object, and reloadAlbums
 * lets such code ask the view model to query again. A tap on an album opens PlaylistDetailFragment
 * with the album's id, and the sort button shows the sheet built earlier.
 */
package app.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ListAdBinding
import app.calnoro.CalnoRoFragment
import app.common.DurationFormatter
import app.music.model.Album
import app.ui.adapter.AlbumAdapter
import app.ui.util.transformLiveData
import app.viewmodel.coroutines.AlbumViewModel
import com.mimera.audioplayer.R
import dialog2.AlertItem
import koin.inject
import util.FormatUtil

/**
 * The albums tab: a grid of the library's albums under a header with their count and the sort
 * button (five orders, stored in the settings); a tap opens the album's songs.
 */
class AlbumFragment : CalnoRoFragment<Album>() {

    private val albumViewModel: AlbumViewModel by inject()

    lateinit var albumAdapter: AlbumAdapter
    lateinit var binding: ListAdBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_album, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // As on the artists tab: 2 columns in portrait, 5 otherwise; the header takes a whole row.
        val columns = if (DurationFormatter.screenType(requireActivity()) == Configuration.ORIENTATION_PORTRAIT) 2 else 5
        albumAdapter = AlbumAdapter(context).apply {
            listener = this@AlbumFragment
            // The adapter is told about the header row and gets the same column count as the grid.
            hasHeader = true
            spanCount = columns
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), columns).apply {
            // The lookup gets the same column count as the adapter, so both agree on the header
            // row's span.
            spanSizeLookup = HeaderSpanSizeLookup(this@AlbumFragment, columns)
        }
        binding.recyclerView.adapter = albumAdapter

        // Albums pass the change predicate before reaching AlbumListObserver, and the observer is
        // tied to the view's lifecycle, so it stops when the view is destroyed.
        albumViewModel.albums.transformLiveData(AlbumListChangedPredicate(this))
            .observe(viewLifecycleOwner, AlbumListObserver<Any>(this))
        // The first query is asked for once the observer is in place.
        albumViewModel.update()

        binding.setViewModel(albumViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Applies the bindings now rather than on the next frame.
        binding.executePendingBindings()

        // Read once here: the ticked sort item shows the order that was stored when the view was
        // created.
        val sortOrder = repository.getSortOrder()
        // Each item is ticked when the stored order equals its own string: album, album DESC,
        // artist, minyear DESC or numsongs.
        dialog = showBottomSheet(
            title = getString(R.string.sort_title),
            message = getString(R.string.sort_msg),
            items = listOf(
                AlertItem(getString(R.string.sort_az), sortOrder == "album", action = AlbumSortCallback(this) as (AlertItem) -> Unit),
                AlertItem(getString(R.string.sort_za), sortOrder == "album DESC", action = AlbumSortDescCallback(this) as (AlertItem) -> Unit),
                AlertItem(getString(R.string.artist), sortOrder == "artist", action = ArtistSortCallback(this) as (AlertItem) -> Unit),
                AlertItem(getString(R.string.sort_year), sortOrder == "minyear DESC", action = MinYearSortCallback(this) as (AlertItem) -> Unit),
                AlertItem(getString(R.string.song_count), sortOrder == "numsongs", action = SongCountSortCallback(this) as (AlertItem) -> Unit)
            )
        )
    }

    override fun onItemClick(view: View, position: Int, item: Album) {
        // The album's id goes to PlaylistDetailFragment under album_key, shown in the nav host.
        FormatUtil.showFragment(
            requireActivity(), R.id.nav_host_fragment, PlaylistDetailFragment(), "album_detail_fragment", true,
            bundleOf("album_key" to item.id)
        )
    }

    override fun onSortClick(view: View) {
        // Shows the sheet built in onViewCreated.
        dialog.show(activity as AppCompatActivity)
    }

    companion object {
        /** Queries the albums again, in the sort order now stored. */
        @JvmStatic
        fun reloadAlbums(fragment: AlbumFragment) {
            fragment.albumViewModel.update()
        }
    }
}
