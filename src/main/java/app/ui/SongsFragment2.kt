package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.extensions.inflateWithBinding
import app.extensions.toIds
import app.music.model.Song
import app.calnoro.CalnoRoFragment
import app.ui.adapter.SongListAdapter
import app.ui.util.transformLiveData
import app.viewmodel.coroutines.FolderSongsViewModel
import app.viewmodel.coroutines.SongViewModel
import com.mimera.audioplayer.R
import com.mimera.audioplayer.databinding.FragmentSongsBinding
import com.mimera.audioplayer.utils.AutoClearBinding
import optionsheet.AlertItem
import optionstyle.SortOrder
import koin.inject
import app.common.DurationFormatter

/**
 * Screen listing all songs. The sort sheet is built once per view in onViewCreated, and queues are
 * always taken from the adapter's current list.
 */
class SongsFragment2 : CalnoRoFragment<Song>() {

  private lateinit var songAdapter: SongListAdapter


  private val songsViewModel: FolderSongsViewModel by inject()

  private val sharedViewModel2: SongViewModel by inject()


  private var binding: FragmentSongsBinding by AutoClearBinding(this)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    binding = inflater.inflateWithBinding(R.layout.fragment_songs, container)
    return binding.root
  }

  fun onSongClick(view: View, item: Song) {

    if (view.id == R.id.option_container) {
      handleSongAction(item)

    } else {
      // The queue comes from the adapter, so playback follows the order currently shown. That
      // includes whichever sort is applied.
      val queue = songAdapter.songs.toIds()
      val name = getString(R.string.all_songs)
      val bundle = DurationFormatter.createQueueBundle(queue, name)
      songViewModel.playMedia(item.id, bundle)

    }
  }

  override fun onSongLongClick(
    view: View,
    viewType: Int,
    item: Song,
    itemList: MutableList<Song>
  ) {
    super.onSongLongClick(view, viewType, item, itemList)

    // A new observer is registered on every long click and is removed when the view lifecycle
    // ends. The sheet opens on each playlists emission while it is attached.
    songsViewModel.playlists().observe(viewLifecycleOwner, Observer {
      showAddToPlaylistSheet(it, item)
    })


  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    songAdapter = SongListAdapter(this).apply {
      showHeader = true
      listener = this@SongsFragment2
    }

    val recyclerView = requireView().findViewById<RecyclerView>(R.id.list)
    // The RecyclerView is typed as nullable here. If the layout has no R.id.list, no layout
    // manager or adapter is attached.
    if (recyclerView != null) {
      recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
      recyclerView.adapter = songAdapter
      (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    // Refresh is requested before subscribing. LiveData hands its latest value to a newly added
    // observer, so an update that finishes first is still delivered.
    sharedViewModel2.refresh()
    sharedViewModel2.songs.transformLiveData(
      SongsListChangedFilter(this)
    ).observe(viewLifecycleOwner, AlbumSongsObserver(this))


    with(binding) {
      // The binding variable named adViewModel receives the shared song view model.
      adViewModel = sharedViewModel2
      lifecycleOwner = this@SongsFragment2
      executePendingBindings()
    }

    // The sheet is built once per view. Each isSelected is read at this moment, so the highlight
    // reflects the sort active when the view was created. Keys pair a column with an optional
    // DESC, e.g. "duration DESC" puts the longest songs first.
    dialog = showBottomSheet(
      title = getString(R.string.sort_title),
      message = getString(R.string.sort_msg),
      options = listOf(
        AlertItem(
          title = requireContext().getString(R.string.sort_az),
          isSelected = isSortSelected("title"),
          sortOrder = SortOrder.DEFAULT,
          onClick = SortByTitleLambda(this)
        ),
        AlertItem(
          title = requireContext().getString(R.string.sort_za),
          isSelected = isSortSelected("title DESC"),
          sortOrder = SortOrder.DEFAULT,
          onClick = SortByTitleDescLambda(this)
        ),
        AlertItem(
          title = requireContext().getString(R.string.album),
          isSelected = isSortSelected("album"),
          sortOrder = SortOrder.DEFAULT,
          onClick = SortByAlbum(this)
        ),
        AlertItem(
          title = requireContext().getString(R.string.artist),
          isSelected = isSortSelected("artist"),
          sortOrder = SortOrder.DEFAULT,
          onClick = SortByArtist(this)
        ),
        AlertItem(
          title = requireContext().getString(R.string.sort_duration),
          isSelected = isSortSelected("duration DESC"),
          sortOrder = SortOrder.DEFAULT,
          onClick = SortSongsByDuration(this)
        ),
        AlertItem(
          title = requireContext().getString(R.string.sort_year),
          isSelected = isSortSelected("year"),
          sortOrder = SortOrder.DEFAULT,
          onClick = SortSongsByYear(this)
        ),
        AlertItem(
          title = requireContext().getString(R.string.sort_last_added),
          isSelected = isSortSelected("date_added DESC"),
          sortOrder = SortOrder.DEFAULT,
          onClick = SortSongsByDateAdded(this)
        )
      )
    )
  }

  override fun onPlayAllClick(view: View) {
    // first() throws NoSuchElementException on an empty list, so an empty adapter returns before
    // any queue is built.
    if (songAdapter.songs.isEmpty()) {
      return
    }
    val queue = songAdapter.songs.toIds()
    val name = getString(R.string.all_songs)
    val bundle = DurationFormatter.createQueueBundle(queue, name)
    songViewModel.playMedia(songAdapter.songs.first().id, bundle)
  }

  override fun onShuffleClick(view: View) {
    val queue = songAdapter.songs.toIds()
    val name = getString(R.string.all_songs)
    val bundle = DurationFormatter.createQueueBundle(queue, name)

    // With no transport controls connected, the safe call skips the action. An empty queue is
    // still sent.
    songViewModel.transportControls?.sendCustomAction("action_play_all_shuffled", bundle)
  }

  override fun onItemClick(view: View, position: Int, item: Song) {
    onSongClick(view, item)
  }

  override fun onSortClick(view: View) {
    // dialog is assigned in onViewCreated, so this relies on the view already being created.
    dialog.show(activity as AppCompatActivity)
  }
}
