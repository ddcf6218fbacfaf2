/*
 * Everything is set up in onViewCreated from the one id argument. The header entry is looked up in
 * getFavorites, and songListFavorite's LiveData, filtered by SongsChangedPredicate, reaches
 * SongListObserver. Taps queue the adapter's ids under the favorites title, and long clicks follow
 * playlistViewModel's playlists for the add-to-playlist sheet.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PlaylistBinding
import app.calnoro.CalnoRoFragment
import app.common.DurationFormatter
import app.music.model.Song
import app.ui.adapter.SongListAdapter
import app.ui.util.transformLiveData
import app.viewmodel.coroutines.FavoriteViewModel
import com.mimera.audioplayer.R
import koin.inject
import util.entityIds

/**
 * The songs of a favorites entry ("play_list_detail": its id), on fragment_favorite_detail; the
 * screen closes when the entry has no songs (SongListObserver).
 */
class FavoriteDetailFragment : CalnoRoFragment<Song>() {
    lateinit var songAdapter: SongListAdapter
    private lateinit var binding: PlaylistBinding

    private val favoriteViewModel: FavoriteViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getLong returns 0 when the key is missing, so a start without arguments looks up the
        // entry with id 0.
        val id = requireArguments().getLong("play_list_detail")
        songAdapter = SongListAdapter(this).apply { listener = this@FavoriteDetailFragment }
        binding.trackList.layoutManager = LinearLayoutManager(binding.trackList.context)
        binding.trackList.adapter = songAdapter
        // setFolder receives null when no favorites entry carries this id.
        binding.setFolder(favoriteViewModel.repository.getFavorites().firstOrNull { it.id == id })
        binding.setViewModel(favoriteViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()
        // The cast lets the predicate pass as a Kotlin function type, and the suppression covers
        // that unchecked generic cast.
        @Suppress("UNCHECKED_CAST")
        favoriteViewModel.songListFavorite(id).transformLiveData(SongsChangedPredicate(this) as (List<Song>) -> Boolean)
            .observe(viewLifecycleOwner, SongListObserver<Any>(this))
    }

    /**
     * Calls songListFavorite again for the argument id, and what it returns is not observed here.
     */
    override fun reloadSongs() {
        favoriteViewModel.songListFavorite(requireArguments().getLong("play_list_detail"))
    }

    override fun onItemClick(view: View, position: Int, item: Song) {
        // The action sheet's rows come here too.
        if (view.id == R.id.option_container) return handleSongAction(item)
        // The start song is the tapped one, and the queue is every shown id in adapter order under
        // the favorites title.
        songViewModel.playMedia(item.id, DurationFormatter.createQueueBundle(entityIds(songAdapter.songs), getString(R.string.favorites)))
    }

    override fun onSongLongClick(view: View, position: Int, item: Song, itemList: List<Song>) {
        super.onSongLongClick(view, position, item, itemList)
        // Only the latest long click's song gets the sheet.
        playlistViewModel.playlists().removeObservers(viewLifecycleOwner)
        playlistViewModel.playlists().observe(viewLifecycleOwner) { showAddToPlaylistSheet(it, item) }
    }
}
