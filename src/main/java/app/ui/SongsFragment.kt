/*
 * Lists the songs of the folder that holds the song whose id arrives as "folder_key".
 * onViewCreated finds that folder in the repository, wires the list and the header button, starts
 * FolderSongsLoader and observes folderViewModel.songs. A tap plays the song with the listed songs
 * as the queue. toggleFavorite, reached from the header button, reads the folder and the binding
 * that onViewCreated set, so it only works after the view is created.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ControlsBinding
import app.calnoro.CalnoRoFragment
import app.common.DurationFormatter
import app.music.model.Favorite
import app.music.model.Playlist
import app.music.model.Song
import app.ui.adapter.SongListAdapter
import app.viewmodel.coroutines.FavoriteViewModel
import app.viewmodel.coroutines.FolderSongsLoader
import app.viewmodel.coroutines.FolderViewModel
import com.mimera.audioplayer.R
import koin.inject
import kotlinx.coroutines.launch
import util.entityIds

/**
 * A folder's songs, on fragment_folder_detail. "folder_key" is the id of a song in the folder; the
 * songs are read again every second while the view exists (FolderSongsLoader) and the list is
 * replaced only when they changed (SongListRefreshObserver). The header button adds the folder to
 * the favorites or takes it out.
 */
class SongsFragment : CalnoRoFragment<Song>() {
    lateinit var songAdapter: SongListAdapter
    private lateinit var binding: ControlsBinding
    /**
     * Set once in onViewCreated. onItemClick uses its name for the queue and toggleFavorite uses
     * its id, name, path and track list.
     */
    private lateinit var folder: Playlist

    private val folderViewModel: FolderViewModel by inject()
    private val favoriteViewModel: FavoriteViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_folder_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val songId = requireArguments().getLong("folder_key")
        // The first folder whose trackIds contain the song wins. For example, with songId 42, two
        // folders holding 42 give the earlier one. If no folder holds it, an empty Playlist()
        // stands in, so folder is always set.
        folder = folderViewModel.repository.getFolders().firstOrNull { it.trackIds.contains(songId) } ?: Playlist()
        // The fragment is the adapter's listener, so taps and long clicks come back to onItemClick
        // and onSongLongClick.
        songAdapter = SongListAdapter(this).apply { listener = this@SongsFragment }
        val recyclerView = view.findViewById<RecyclerView>(R.id.list)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = songAdapter
        binding.playButton.setOnClickListener(FolderFavoriteClickListener(this))
        folderViewModel.songs.observe(viewLifecycleOwner, SongListRefreshObserver<Any>(this))
        // Runs in the fragment's coroutine scope, with the single song id wrapped in a one-element
        // array.
        launch { FolderSongsLoader(folderViewModel, longArrayOf(songId)).execute() }
        binding.setFolder(folder)
        binding.setViewModel(songViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()
    }

    override fun onItemClick(view: View, position: Int, item: Song) {
        // The action sheet's rows come here too.
        if (view.id == R.id.option_container) return handleSongAction(item)
        // The queue is every song currently in the adapter, named after the folder.
        songViewModel.playMedia(item.id, DurationFormatter.createQueueBundle(entityIds(songAdapter.songs), folder.name))
    }

    override fun onSongLongClick(view: View, position: Int, item: Song, itemList: List<Song>) {
        super.onSongLongClick(view, position, item, itemList)
        // Only the latest long click's song gets the sheet.
        playlistViewModel.playlists().removeObservers(viewLifecycleOwner)
        playlistViewModel.playlists().observe(viewLifecycleOwner) { showAddToPlaylistSheet(it, item) }
    }

    companion object {
        /** The header button: the folder into the favorites, or out of them when it is there. */
        @JvmStatic
        fun toggleFavorite(fragment: SongsFragment) {
            val folder = fragment.folder
            // Favorites are keyed by the folder's id, so the same id both checks and removes.
            if (fragment.favoriteViewModel.isFavorite(folder.id)) {
                fragment.favoriteViewModel.removeFavorites(longArrayOf(folder.id))
            } else {
                // The stored favorite carries the folder's id, name and path, its track count (the
                // size of trackIds), and the type "Folder".
                fragment.favoriteViewModel.addFavorite(Favorite(folder.id, folder.name, folder.path, 0, 0, folder.trackIds.size, "Folder"))
            }
            // The button's icon reads the favorite state again.
            fragment.binding.setFolder(folder)
        }
    }
}
