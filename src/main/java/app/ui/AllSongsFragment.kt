/*
 * Lists every song from SongViewModel's songs LiveData, which passes through
 * SongsListChangedFilter and reaches songAdapter via AllSongsObserver. onViewCreated must finish
 * before any click arrives, since it creates songAdapter and assigns dialog, and the handlers read
 * both without checks. Taps, play-all and shuffle all turn the adapter's current songs into ids
 * and wrap them, with the all_songs title, in a queue bundle. Taps and play-all pass that bundle
 * to playMedia with a start id, while shuffle sends it as a custom action to the transport
 * controls. Long clicks follow FolderSongsViewModel's playlists to offer an add-to-playlist sheet.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.music.model.Song
import app.calnoro.CalnoRoFragment
import app.ui.adapter.SongListAdapter
import app.ui.util.transformLiveData
import app.viewmodel.coroutines.FolderSongsViewModel
import app.viewmodel.coroutines.SongViewModel
import com.mimera.audioplayer.R
import app.binding.SimpleListBinding
import com.mimera.audioplayer.utils.AutoClearBinding
import dialog2.AlertItem
import dialog2.SortOrder
import koin.inject
import app.common.DurationFormatter
import util.entityIds

/**
 * Screen listing all songs. The sort sheet is built once per view in onViewCreated, and queues are
 * always taken from the adapter's current list.
 */
class AllSongsFragment : CalnoRoFragment<Song>() {

  /**
   * Assigned in onViewCreated, and reading it before then throws
   * UninitializedPropertyAccessException. AllSongsObserver reads it on every emission.
   */
  lateinit var songAdapter: SongListAdapter


  /**
   * Used here only for its playlists, which feed the add-to-playlist sheet.
   */
  private val songsViewModel: FolderSongsViewModel by inject()

  /**
   * Asked to refresh on each view creation, and its songs are what the list shows.
   */
  val allSongsViewModel: SongViewModel by inject()


  /**
   * Assigned in onCreateView and read in onViewCreated, which the fragment lifecycle runs in that
   * order.
   */
  private var binding: SimpleListBinding by AutoClearBinding(this)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    // attachToRoot is false because the fragment framework adds the returned root to container
    // itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_songs, container, false)
    return binding.root
  }

  /**
   * A tap on a row's options area opens the song action sheet, and a tap anywhere else on the row
   * starts playback at that song.
   */
  fun onSongClick(view: View, item: Song) {

    if (view.id == R.id.option_container) {
      handleSongAction(item)

    } else {
      // The queue comes from the adapter, so playback follows the order currently shown. That
      // includes whichever sort is applied.
      val queue = entityIds(songAdapter.songs)
      val name = getString(R.string.all_songs)
      val bundle = DurationFormatter.createQueueBundle(queue, name)
      // playMedia gets the tapped id as the start and the whole list as the queue, e.g. tapping
      // the third of five rows sends five ids and starts at the third.
      songViewModel.playMedia(item.id, bundle)

    }
  }

  /**
   * Runs the base long-click handling first, then arranges the add-to-playlist sheet for this
   * song.
   */
  override fun onSongLongClick(
    view: View,
    position: Int,
    item: Song,
    itemList: List<Song>
  ) {
    super.onSongLongClick(view, position, item, itemList)

    // The observer replaces the previous long click's and is removed when the view lifecycle
    // ends. The sheet opens on each playlists emission while it is attached.
    songsViewModel.playlists().removeObservers(viewLifecycleOwner)
    songsViewModel.playlists().observe(viewLifecycleOwner, Observer {
      showAddToPlaylistSheet(it, item)
    })


  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // showHeader adds the header row, and this fragment becomes the listener that receives the
    // adapter's clicks.
    songAdapter = SongListAdapter(this).apply {
      showHeader = true
      listener = this@AllSongsFragment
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
    allSongsViewModel.refresh()
    // Only emissions that SongsListChangedFilter lets through reach AllSongsObserver, which
    // submits them to the adapter created at the top of this method.
    allSongsViewModel.songs.transformLiveData(
      SongsListChangedFilter(this)
    ).observe(viewLifecycleOwner, AllSongsObserver<Any>(this))


    with(binding) {
      // The binding variable named adViewModel receives the shared song view model.
      adViewModel = allSongsViewModel
      lifecycleOwner = viewLifecycleOwner
      // Applies adViewModel and lifecycleOwner to the layout now instead of on the next frame.
      executePendingBindings()
    }

    // The sheet is built once per view. Each checked flag is read at this moment, and a tap on a
    // row leaves that row alone checked. Keys pair a column with an optional DESC, e.g.
    // "duration DESC" puts the longest songs first.
    dialog = showBottomSheet(
      title = getString(R.string.sort_title),
      message = getString(R.string.sort_msg),
      items = listOf(
        AlertItem(
          text = requireContext().getString(R.string.sort_az),
          checked = SortChecks.isSortSelected(this, "title"),
          sortOrder = SortOrder.DEFAULT,
          action = SortByTitleLambda(this) as (AlertItem) -> Unit
        ),
        AlertItem(
          text = requireContext().getString(R.string.sort_za),
          checked = SortChecks.isSortSelected(this, "title DESC"),
          sortOrder = SortOrder.DEFAULT,
          action = SortByTitleDescLambda(this) as (AlertItem) -> Unit
        ),
        AlertItem(
          text = requireContext().getString(R.string.album),
          checked = SortChecks.isSortSelected(this, "album"),
          sortOrder = SortOrder.DEFAULT,
          action = SortByAlbum(this) as (AlertItem) -> Unit
        ),
        AlertItem(
          text = requireContext().getString(R.string.artist),
          checked = SortChecks.isSortSelected(this, "artist"),
          sortOrder = SortOrder.DEFAULT,
          action = SortSongsByArtist(this) as (AlertItem) -> Unit
        ),
        AlertItem(
          text = requireContext().getString(R.string.sort_duration),
          checked = SortChecks.isSortSelected(this, "duration DESC"),
          sortOrder = SortOrder.DEFAULT,
          action = SortSongsByDuration(this) as (AlertItem) -> Unit
        ),
        AlertItem(
          text = requireContext().getString(R.string.sort_year),
          checked = SortChecks.isSortSelected(this, "year"),
          sortOrder = SortOrder.DEFAULT,
          action = SortSongsByYear(this) as (AlertItem) -> Unit
        ),
        AlertItem(
          text = requireContext().getString(R.string.sort_last_added),
          checked = SortChecks.isSortSelected(this, "date_added DESC"),
          sortOrder = SortOrder.DEFAULT,
          action = SortSongsByDateAdded(this) as (AlertItem) -> Unit
        )
      )
    )
  }

  /**
   * Queues every shown song and starts at the first in display order.
   */
  override fun onPlayAllClick(view: View) {
    // first() throws NoSuchElementException on an empty list, so an empty adapter returns before
    // any queue is built.
    if (songAdapter.songs.isEmpty()) {
      return
    }
    val queue = entityIds(songAdapter.songs)
    val name = getString(R.string.all_songs)
    val bundle = DurationFormatter.createQueueBundle(queue, name)
    // The start id is the top row, e.g. with "title DESC" applied it is the title that sorts last.
    songViewModel.playMedia(songAdapter.songs.first().id, bundle)
  }

  /**
   * Sends the shown list for shuffled playback rather than picking a start song here.
   */
  override fun onShuffleClick(view: View) {
    val queue = entityIds(songAdapter.songs)
    val name = getString(R.string.all_songs)
    val bundle = DurationFormatter.createQueueBundle(queue, name)

    // With no transport controls connected, the safe call skips the action. An empty queue is
    // still sent.
    songViewModel.transportControls?.sendCustomAction("action_play_all_shuffled", bundle)
  }

  /**
   * Adapter row taps reach onSongClick, and position is not needed because the item is passed.
   */
  override fun onItemClick(view: View, position: Int, item: Song) {
    onSongClick(view, item)
  }

  override fun onSortClick(view: View) {
    // dialog is assigned in onViewCreated, so this relies on the view already being created.
    dialog.show(activity as AppCompatActivity)
  }
}
