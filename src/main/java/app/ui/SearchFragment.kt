/*
 * Shows a live search over songs, albums and artists. Every edit of the search field sends the
 * whole text to SearchViewModel.search, and the results come back through its LiveData to
 * SearchResultsObserver, which feeds SearchResultsAdapter. Taps on a result come back to
 * onItemClick, because the fragment is handed to the adapter as its listener. onSongLongClick ties
 * the playlists LiveData to the song that was pressed, and the action sheet's rows return through
 * onItemClick with the option_container view.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchBarBinding
import app.calnoro.CalnoRoFragment
import app.common.DurationFormatter
import app.music.model.Album
import app.music.model.Artist
import app.music.model.Entity
import app.music.model.Song
import app.ui.adapter.SearchResultsAdapter
import app.viewmodel.coroutines.SearchViewModel
import com.mimera.audioplayer.R
import koin.inject
import util.FormatUtil
import util.entityIds

/**
 * Searches songs, albums and artists as the text changes and shows them in three sections. A song
 * plays, an album or an artist opens; a song's menu can add it to a playlist.
 */
class SearchFragment : CalnoRoFragment<Entity>() {
    /**
     * Set in onViewCreated. onItemClick reads its songAdapter.songs to build the play queue, so it
     * must not be read before the view exists.
     */
    lateinit var searchAdapter: SearchResultsAdapter
    private lateinit var binding: SearchBarBinding

    private val searchViewModel: SearchViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        searchAdapter = SearchResultsAdapter(activity, this, searchViewModel, this, 2)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = searchAdapter
        // Back hides the keyboard and closes the screen; the clear button shows while there is text.
        binding.backButton.setOnClickListener(SearchSubmitListener(binding, this))
        binding.searchButton.setOnClickListener(ClearSearchClickListener(binding))
        // Each change starts a new search with the full current text, so an emptied field searches
        // for "". The flag follows the same text, so it is false exactly when the field is empty.
        binding.searchInput.doAfterTextChanged { text ->
            binding.setFlag(!text.isNullOrEmpty())
            searchViewModel.search(text.toString())
        }
        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed, even
        // while the fragment itself lives on.
        searchViewModel.getSearchResult().observe(viewLifecycleOwner, SearchResultsObserver<Any>(this))
        binding.setViewModel(searchViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Applies the bound values now instead of on the next frame, so the first layout already
        // shows them.
        binding.executePendingBindings()
    }

    /**
     * Runs the same search again with whatever text is in the field.
     */
    override fun reloadSongs() = searchViewModel.search(binding.searchInput.text.toString())

    override fun onItemClick(view: View, position: Int, item: Entity) {
        // The action sheet's rows come here too.
        if (view.id == R.id.option_container) return handleSongAction(item as Song)
        // A song plays with every song in the song section as the queue, named by R.string.songs.
        // An album opens PlaylistDetailFragment with its id under "album_key", and an artist opens
        // ArtistDetailFragment under "artist_key". Any other entity type does nothing.
        when (item) {
            is Song -> songViewModel.playMedia(
                item.id, DurationFormatter.createQueueBundle(entityIds(searchAdapter.songAdapter.songs), getString(R.string.songs))
            )
            is Album -> FormatUtil.addFragment(
                requireActivity(), R.id.nav_host_fragment, PlaylistDetailFragment(), "album_detail_fragment", true, bundleOf("album_key" to item.id)
            )
            is Artist -> FormatUtil.addFragment(
                requireActivity(), R.id.nav_host_fragment, ArtistDetailFragment(), "artist_detail", true, bundleOf("artist_key" to item.id)
            )
        }
    }

    override fun onSongLongClick(view: View, position: Int, item: Entity, itemList: List<Entity>) {
        super.onSongLongClick(view, position, item, itemList)
        // Only the latest long click's song gets the sheet.
        playlistViewModel.playlists().removeObservers(viewLifecycleOwner)
        playlistViewModel.playlists().observe(viewLifecycleOwner, AddToPlaylistObserver<Any>(this, item as Song))
    }
}
