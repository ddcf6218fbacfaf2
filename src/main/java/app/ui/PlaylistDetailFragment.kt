/*
 * The arguments choose the source: when play_list_detail is present the playlist branch runs,
 * otherwise album_key is read as an album id. The playlist branch titles the view from the
 * repository's playlist and observes getFolderSongs with PlaylistSongsObserver. The album branch
 * binds the row found by a MediaStore query and observes getSongsByAlbum through
 * PlaylistSongsChangedPredicate into PlaylistDetailSongsObserver. Row taps and the cover both go
 * through play, whose queue is titled with titleView's text. The companion functions let Java code
 * reach the adapter, the favorites view model and the cover action.
 */
package app.ui

import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayerControlsBinding2
import app.calnoro.CalnoRoFragment
import app.common.DurationFormatter
import app.music.model.Song
import app.playlist.AlbumRepository
import app.ui.adapter.SongListAdapter
import app.ui.util.transformLiveData
import app.viewmodel.coroutines.AlbumViewModel
import app.viewmodel.coroutines.FavoriteViewModel
import com.mimera.audioplayer.R
import koin.inject
import util.entityIds

/**
 * An album's songs ("album_key") or a playlist's ("play_list_detail"), with their total playing
 * time; a playlist whose songs are all gone is deleted (PlaylistSongsObserver). Both use
 * fragment_album_detail: PlaylistDetailSongsObserver and PlaylistSongsObserver write the total into
 * its PlayerControlsBinding2.
 */
class PlaylistDetailFragment : CalnoRoFragment<Song>() {
    /**
     * Set in onViewCreated, and Java code reaches it through getSongAdapter.
     */
    lateinit var songAdapter: SongListAdapter
    lateinit var binding: PlayerControlsBinding2

    private val albumViewModel: AlbumViewModel by inject()
    private val albumRepository: AlbumRepository by inject()
    /**
     * Java code reaches it through getFavoriteViewModel.
     */
    private val favoriteViewModel: FavoriteViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_album_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This fragment receives the adapter's row clicks.
        songAdapter = SongListAdapter(this).apply { listener = this@PlaylistDetailFragment }
        val recyclerView = view.findViewById<RecyclerView>(R.id.list)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = songAdapter
        // The cover plays the list from its first song.
        binding.iconView.setOnClickListener(FragmentClickListener(this))
        binding.setPlayerViewModel(songViewModel)
        binding.setFolderListViewModel(albumViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        val arguments = requireArguments()
        // containsKey, not a zero test, picks the branch, so a playlist with id 0 still takes it.
        if (arguments.containsKey("play_list_detail")) {
            val playlistId = arguments.getLong("play_list_detail")
            binding.executePendingBindings()
            // This name is what play later reads from titleView as the queue title.
            binding.titleView.text = playlistViewModel.repository.getPlaylist(playlistId).name
            playlistViewModel.getFolderSongs(playlistId).observe(viewLifecycleOwner, PlaylistSongsObserver<Any>(this, playlistId))
        } else {
            // getLong gives 0 when album_key is missing too, and the query then looks for _id 0.
            val albumId = arguments.getLong("album_key")
            binding.setFolder(
                albumRepository.albums(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, "_id = ?", arrayOf(albumId.toString())).firstOrNull()
            )
            binding.executePendingBindings()
            // The cast passes the predicate as a Kotlin function type, and the suppression covers
            // the unchecked generic cast.
            @Suppress("UNCHECKED_CAST")
            albumViewModel.getSongsByAlbum(albumId).transformLiveData(PlaylistSongsChangedPredicate(this) as (List<Song>) -> Boolean)
                .observe(viewLifecycleOwner, PlaylistDetailSongsObserver<Any>(this))
        }
    }

    /** The observers above take the songs loaded again. */
    override fun reloadSongs() {
        val arguments = requireArguments()
        if (arguments.containsKey("play_list_detail")) {
            val playlistId = arguments.getLong("play_list_detail")
            playlistViewModel.getFolderSongs(playlistId).observe(viewLifecycleOwner, PlaylistSongsObserver<Any>(this, playlistId))
        } else {
            // The album branch only calls getSongsByAlbum again, and the observation made in
            // onViewCreated is left as it is.
            albumViewModel.getSongsByAlbum(arguments.getLong("album_key"))
        }
    }

    /** Plays the list from [song], the list as the queue. */
    private fun play(song: Song) {
        // The queue name is titleView's current text, e.g. the playlist name set in onViewCreated.
        val bundle = DurationFormatter.createQueueBundle(entityIds(songAdapter.songs), binding.titleView.text.toString())
        songViewModel.playMedia(song.id, bundle)
    }

    override fun onItemClick(view: View, position: Int, item: Song) {
        // The action sheet's rows come here too.
        if (view.id == R.id.option_container) handleSongAction(item) else play(item)
    }

    override fun onSongLongClick(view: View, position: Int, item: Song, itemList: List<Song>) {
        super.onSongLongClick(view, position, item, itemList)
        // Only the latest long click's song gets the sheet.
        playlistViewModel.playlists().removeObservers(viewLifecycleOwner)
        playlistViewModel.playlists().observe(viewLifecycleOwner) { showAddToPlaylistSheet(it, item) }
    }

    companion object {
        /**
         * JvmStatic makes these functions callable from Java as plain static methods.
         */
        @JvmStatic
        fun getSongAdapter(fragment: PlaylistDetailFragment): SongListAdapter = fragment.songAdapter

        @JvmStatic
        fun getFavoriteViewModel(fragment: PlaylistDetailFragment): FavoriteViewModel = fragment.favoriteViewModel

        /** The cover's click: the list from its first song. */
        @JvmStatic
        fun handleClick(fragment: PlaylistDetailFragment) {
            // An empty list does nothing, and otherwise the top row starts playback with the full
            // list queued.
            fragment.songAdapter.songs.firstOrNull()?.let { fragment.play(it) }
        }
    }
}
