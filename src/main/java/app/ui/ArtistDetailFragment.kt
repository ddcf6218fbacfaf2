/*
 * Shows an artist's detail screen. It loads the artist by the id in the fragment arguments, binds
 * the artist to the header layout, and fills a list with the artist's albums from a LiveData
 * source in the artist view model. All row clicks go through onItemClick: options-container clicks
 * go to song actions, album clicks open PlaylistDetailFragment, and song clicks show a toast. Long
 * clicks attach a playlists observer that opens the add-to-playlist sheet, and the options button
 * toggles the artist's favorite state. onCreateView sets binding, so it must run before
 * onViewCreated.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AlbumItemBindingBase
import app.ui.base.ItemClickListener
import app.music.model.Album
import app.music.model.Artist
import app.music.model.Entity
import app.music.model.Favorite
import app.music.model.Folder
import app.music.model.Song
import app.calnoro.CalnoRoFragment
import app.ui.adapter.AlbumAdapter
import app.viewmodel.coroutines.ArtistViewModel
import app.viewmodel.coroutines.FavoriteViewModel
import app.viewmodel.coroutines.FolderSongsViewModel
import com.mimera.audioplayer.R
import koin.inject
import util.FormatUtil
import util.showToast

class ArtistDetailFragment : CalnoRoFragment<Entity>() {
    lateinit var albumAdapter: AlbumAdapter
    private lateinit var artist: Artist
    private lateinit var binding: AlbumItemBindingBase

    private val artistViewModel: ArtistViewModel by inject()

    private val playlistsViewModel: FolderSongsViewModel by inject()

    private val favoriteViewModel: FavoriteViewModel by inject()

    public override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_artist_detail, viewGroup, false)
        return binding.root
    }

    override fun onItemClick(view: View, i: Int, item: Entity) {
        // Options-container clicks are caught before the type dispatch, so they never reach the
        // toast or navigation branches; the item is taken to be a Song here.
        if (view.id == R.id.option_container) {
            handleSongAction(item as Song)
            return
        }
        when (item) {
            is Song -> context?.showToast("Song: " + item.duration)
            is Album -> {
                val fragmentActivity = requireActivity()
                val fragment = PlaylistDetailFragment()
                val id = item.id
                // The album id travels in the bundle, e.g. album 42 gives album_key = 42 for the
                // opened fragment.
                FormatUtil.showFragment(fragmentActivity, R.id.nav_host_fragment, fragment, "album_detail_fragment", true, bundleOf(Pair("album_key", id)))
            }
        }
    }

    override fun onSongLongClick(view: View, i: Int, item: Entity, itemList: List<Entity>) {
        // The base class handles the long click before the playlist observer is attached.
        super.onSongLongClick(view, i, item, itemList)
        // The sheet is shown once the playlists are delivered, and again on each later change while
        // this view exists, for the latest long click's song only.
        playlistsViewModel.playlists().removeObservers(viewLifecycleOwner)
        playlistsViewModel.playlists().observe(viewLifecycleOwner, object : Observer<List<Folder>> {
            public override fun onChanged(t: List<Folder>) {
                showAddToPlaylistSheet(t, item as Song)
            }
        })
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        // requireArguments throws if the fragment has no arguments, and Bundle.getLong returns 0
        // when artist_key is absent.
        artist = artistViewModel.repository.getArtist(requireArguments().getLong("artist_key"))
        val adapter = AlbumAdapter(context)
        @Suppress("UNCHECKED_CAST")
        adapter.listener = this as ItemClickListener<Album>
        adapter.artistMode = true
        albumAdapter = adapter
        val recyclerView = view.findViewById<RecyclerView>(R.id.list)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = albumAdapter
        recyclerView.clipToOutline = true
        binding.optionsButton.setOnClickListener {
            toggleFavorite()
        }
        artistViewModel.getAlbums(artist.id).map { albums -> albums }
            .observe(viewLifecycleOwner, Observer { albums -> albumAdapter.updateAlbums(albums) })
        binding.setAlbumItem(artist)
        with(binding) {
            setAlbumViewModel(songViewModel)
            executePendingBindings()
            // This uses the fragment's lifecycle, not the view's.
            setLifecycleOwner(this@ArtistDetailFragment)
        }
    }

    // Adds the artist to the favorites, or removes it when it is already there.
    fun toggleFavorite() {
        val result: Int
        val messageRes: Int
        // For example, if artist 7 is already a favorite, removeFavorites gets [7] and the
        // artist_no_fav_ok message is chosen; otherwise a new Favorite is added.
        if (favoriteViewModel.isFavorite(artist.id)) {
            result = favoriteViewModel.removeFavorites(longArrayOf(artist.id))
            messageRes = R.string.artist_no_fav_ok
        } else {
            result = favoriteViewModel.addFavorite(
                Favorite(artist.id, artist.name, artist.name, artist.albumCount, 0, artist.songCount, "Artist")
            )
            messageRes = R.string.artist_fav_ok
        }
        // The favourite icon follows the stored state.
        songViewModel.isFavorite(artist.id)
        // requireView throws if this runs while the fragment has no view.
        showResultMessage(requireView(), result, messageRes)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
