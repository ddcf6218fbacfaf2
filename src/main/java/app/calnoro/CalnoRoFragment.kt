/*
 * Turns a long press on a song into an action sheet and carries out the chosen action: play it
 * next, add it to favorites or a playlist, open its album, artist, folder or lyrics editor, or
 * delete it from the device. onSongLongClick records the item through setCurrentItem, shows a list
 * sheet whose option codes handleSongAction switches on, and keeps that sheet in songDialog so
 * handleSongAction can dismiss it afterwards. The playlist sheet is built beforehand by
 * showAddToPlaylistSheet and only opened from handleSongAction, and its favorites entry reads
 * currentItem, so setCurrentItem must have run first. Playlist writes report their outcome in
 * snackbars, and requestDeletePermission checks write access to a song file, asking the system for
 * consent when needed and calling refreshCallback once access is confirmed or granted.
 */
package app.calnoro

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.common.DurationFormatter
import app.common.ThemePreferences
import app.dialog.BaseDialogFragment
import androidx.appcompat.app.AppCompatActivity as HostActivity
import app.music.model.Entity
import app.music.model.Folder
import app.music.model.PlaybackProgress
import app.music.model.Song
import app.ui.ArtistDetailFragment
import app.ui.EditLyricsFragment
import app.ui.PlaylistDetailFragment
import app.ui.SongsFragment
import app.ui.adapter.CalnoRoAdapter
import app.ui.base.ItemClickListener
import app.ui.util.ViewAnimUtils
import app.viewmodel.coroutines.FavoriteViewModel
import app.viewmodel.coroutines.FolderSongsViewModel
import app.viewmodel.coroutines.MainScreenViewModel
import app.viewmodel.coroutines.SongDetailViewModel
import app.viewmodel.coroutines.SongViewModel
import com.mimera.audioplayer.R
import com.mimera.audioplayer.ui.activities.SelectSongActivity
import dialog2.AlertDialogBuilder
import dialog2.AlertItem
import dialog2.DialogType
import dialog2.InputStyle
import dialog2.ItemStyle
import dialog2.SortOrder
import koin.inject
import koin.sharedViewModel
import util.ContextUtils
import util.FormatUtil

/**
 * T is the entity type of the screen's list, but the song actions cast the clicked item and
 * currentItem to Song, so T must hold songs at run time when those actions are used.
 */
open class CalnoRoFragment<T : Entity> : FragmentCoroutines(), ItemClickListener<T> {

    lateinit var dialog: AlertDialogBuilder
    /**
     * Set only by setCurrentItem; reading it earlier throws, which the favorites entry of the
     * playlist sheet would do through notifyAddSongResult.
     */
    lateinit var currentItem: T
    private var itemList: List<T>? = null
    /**
     * Only setCurrentItem writes this, and onSongLongClick passes the current value back in, so a
     * long click leaves it unchanged.
     */
    private var currentItemId: Long = 0L
    /**
     * Supplies the root layout that several snackbars attach to and the media transport controls
     * used by the play-next option.
     */
    val songViewModel by inject<MainScreenViewModel>()

    companion object {
        const val INITIAL_INDEX = 0

        /** showCreatePlaylistDialog in its default-argument form for Java callers: bit 1 of mask leaves out the songs, bit 2 the name. */
        @JvmStatic
        fun showNewPlaylistDialog(fragment: CalnoRoFragment<*>, songs: List<Song>?, name: String?, mask: Int, marker: Any?) =
            fragment.showCreatePlaylistDialog(if (mask and 1 != 0) emptyList() else songs!!, if (mask and 2 != 0) null else name)
    }

    /** The view with [id] in this fragment's view; subclasses may keep them in a cache. */
    open fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Routes through findCachedView so a subclass that caches views also serves lookups made by
     * this name.
     */
    open fun findViewById(id: Int): View? = findCachedView(id)

    /** Loads this screen's songs again after the action sheet deleted one from the device. */
    open fun reloadSongs() {}

    /** Drops the views a subclass keeps in its cache. */
    open fun clearViewCache() {}
    /**
     * Any positive result counts as success: 1 shows successMessage, while 0 or a negative value
     * shows the generic op_err text with the error type.
     */
    open fun showResultMessage(view: View, result: Int, successMessage: Int) {
        val type = if (result > 0) "com.androidstore.sound.SUCCESS" else "com.androidstore.sound.ERROR"
        val message = if (result > 0) getString(successMessage) else getString(R.string.op_err)
        ViewAnimUtils.showSnackbar(view, type, message)
    }

    /**
     * Builds the sheet without showing it; it is kept in playlistDialog and opened by option 7 in
     * handleSongAction, so a later call replaces the earlier sheet. Entries are added as favorites
     * first, then one per playlist, then new playlist.
     */
    open fun showAddToPlaylistSheet(playlists: List<Folder>, song: Song) {
        val itemStyle = ItemStyle().apply {
            // Each !! throws if the fragment has no activity, so this must run while it is
            // attached.
            titleColor = activity?.let { ContextUtils.resolveColor(it, R.attr.titleTextColor) }!!
            accentColor = activity?.let { ContextUtils.resolveColor(it, R.attr.colorAccent) }!!
            backgroundColor =
                activity?.let { ContextUtils.resolveColor(it, R.attr.colorPrimarySecondary2) }!!
        }
        val dialog = AlertDialogBuilder(
            title = getString(R.string.playlists),
            message = getString(R.string.choose_playlist),
            style = itemStyle,
            type = DialogType.BOTTOM_SHEET
        )
        dialog.addItem(
            AlertItem(checked = false, text = getString(R.string.favorites)) {
                // The favorites entry adds currentItem rather than the song parameter, so both
                // must refer to the same song for the right one to be added.
                notifyAddSongResult()
            }
        )

        playlists.forEach { playlist: Folder ->
            val alertItem = AlertItem(playlist.name, false) {
                val songsAdded = playlistViewModel.repository.addSongsToPlaylist(
                    playlistId = playlist.id,
                    songs = listOf(song)
                )

                // These results are shown on the main screen's root layout from songViewModel, not
                // on this fragment's own view.
                val snackBarView = songViewModel.binding().rootLayout

                if (songsAdded > 0) {
                    // The playlist list is reloaded only when at least one song was added.
                    playlistViewModel.getPlaylists()
                    val successMessage = getString(R.string.song_added_success)
                    ViewAnimUtils.showSnackbar(snackBarView, "com.androidstore.sound.SUCCESS", successMessage)
                } else {
                    val errorMessage = getString(R.string.song_added_error)
                    ViewAnimUtils.showSnackbar(snackBarView, "com.androidstore.sound.ERROR", errorMessage)
                }
            }
            dialog.addItem(alertItem)
        }

        dialog.addItem(
            AlertItem(checked = false, text = getString(R.string.new_playlist), sortOrder = SortOrder.ACCEPT) {
                // Passing the song makes the create dialog build the playlist with it directly
                // instead of opening the song picker.
                showCreatePlaylistDialog(songs = listOf(song))
            }
        )
        this.playlistDialog = dialog
    }

    /**
     * Adds the current item to the favorites playlist and reports the outcome on this fragment's
     * main_container; currentItem must be set and be a Song, otherwise the cast or the lateinit
     * read throws.
     */
    fun notifyAddSongResult() {
        // -7440 is the id of the favorites playlist
        val songsAdded = listViewModel.repository.addSongs(
            playlistId = -7440L,
            songs = listOf(currentItem as Song)
        )
        val snackBarView = requireView().findViewById<ConstraintLayout>(R.id.main_container)
        if (songsAdded > 0) {
            val songAddedSuccess = getString(R.string.song_added_success)
            ViewAnimUtils.showSnackbar(
                view = snackBarView,
                type = "com.androidstore.sound.SUCCESS",
                text = songAddedSuccess,
            )
        } else {
            val songAddedError = getString(R.string.song_added_error)
            // On failure the snackbar offers a retry handled by a RetryClickListener bound to this
            // fragment.
            ViewAnimUtils.showSnackbar(
                view = snackBarView,
                type = "com.androidstore.sound.ERROR",
                text = songAddedError,
                actionText = getString(R.string.retry),
                clickListener = RetryClickListener(this)
            )
        }
    }

    val songListViewModel by inject<SongViewModel>()

    /**
     * Null until showAddToPlaylistSheet runs; option 7 then does nothing.
     */
    private var playlistDialog: AlertDialogBuilder? = null

    /**
     * Set by onSongLongClick and read by handleSongAction, which throws if no sheet was shown
     * before.
     */
    private lateinit var songDialog: AlertDialogBuilder

    val repository by inject<ThemePreferences>()

    val listViewModel by inject<FavoriteViewModel>()

    val playlistViewModel by inject<FolderSongsViewModel>()

    @JvmField
    var refreshCallback: () -> Unit = {}

    val sharedViewModel: SongDetailViewModel by sharedViewModel()

    /**
     * Registered in a field initializer, during construction, since the Activity Result API
     * requires registration before the fragment is created. Only RESULT_OK calls refreshCallback,
     * so a declined request changes nothing.
     */
    private val permissionLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                refreshCallback()
            }
        }

    /**
     * Empty handlers here; subclasses can still override them because overriding members stay
     * open.
     */
    override fun onSortClick(view: View) { }

    override fun onPlayAllClick(view: View) {
    }

    /**
     * Runs the action whose code the clicked sheet option carries, then dismisses the long-press
     * sheet; unknown codes only dismiss it.
     */
    fun handleSongAction(song: Song) {
        when (song.type.code) {
            // Shows the prebuilt playlist sheet if there is one.
            7L -> playlistDialog?.show(requireActivity() as HostActivity)
            4L -> {
                val activity = requireActivity()
                val fragment = PlaylistDetailFragment()
                // Each navigation branch adds a detail fragment over nav_host_fragment, puts it on
                // the back stack and passes one id in the bundle; here the album id.
                val bundle = bundleOf("album_key" to song.albumId)
                FormatUtil.addFragment(
                    activity = activity,
                    containerViewId  = R.id.nav_host_fragment,
                    fragment = fragment,
                    tag = "album_detail_fragment",
                    addToBackStack = true,
                    bundle = bundle
                )
            }
            5L -> {
                val activity = requireActivity()
                val fragment = ArtistDetailFragment()
                val bundle = bundleOf("artist_key" to song.artistId)
                FormatUtil.addFragment(
                    activity = activity,
                    containerViewId  = R.id.nav_host_fragment,
                    fragment = fragment,
                    tag = "artist_detail",
                    addToBackStack = true,
                    bundle = bundle
                )
            }
            8L -> {
                val activity = requireActivity()
                val fragment = EditLyricsFragment()
                val bundle = bundleOf("song_key" to song.songId)
                FormatUtil.addFragment(
                    activity = activity,
                    containerViewId  = R.id.nav_host_fragment,
                    fragment = fragment,
                    tag = "song_key",
                    addToBackStack = true,
                    bundle = bundle
                )
            }
            6L -> {
                val activity = requireActivity()
                val fragment = SongsFragment()
                // The folder screen receives the song's own id under folder_key.
                val bundle = bundleOf("folder_key" to song.songId)
                FormatUtil.addFragment(
                    activity = activity,
                    containerViewId  = R.id.nav_host_fragment,
                    fragment = fragment,
                    tag = "folder_key",
                    addToBackStack = true,
                    bundle = bundle
                )
            }
            // Only asks for confirmation; the deletion itself runs in DeleteSongAction when Delete
            // is picked.
            10L -> {
                val dialog = createDeleteConfirmDialog(song)
                dialog.show(requireActivity() as HostActivity)
            }
            // If there are no transport controls the call is skipped; otherwise the player gets
            // the play-next custom action with the song id.
            11L -> {
                songViewModel.transportControls()
                    ?.sendCustomAction("action_play_next", bundleOf("song_key" to song.songId))
            }
            else -> {}
        }
        // Runs after every branch, including unknown codes, so the action sheet closes whatever
        // was picked.
        val dialog = (songDialog.dialog as BaseDialogFragment<*>?)

        dialog?.dismiss()
    }

    override fun onItemClick(view: View, position: Int, item: T) {}

    /**
     * Shows the song action sheet for a long-pressed item after recording it as the current item.
     */
    override fun onSongLongClick(view: View, position: Int, item: T, itemList: List<T>) {
        setCurrentItem(item, itemList, currentItemId)
        // The first value of each option is the code handleSongAction switches on, for example 11
        // for play next and 10 for delete from device.
        val adapterItems = listOf(
            PlaybackProgress(
                11L,
                R.string.play_next,
                R.drawable.ic_play_next,
                false
            ),
            PlaybackProgress(
                7L,
                R.string.add_play_list,
                R.drawable.ic_playlist_add,
                true
            ),
            PlaybackProgress(
                4L,
                R.string.go_to_album,
                R.drawable.ic_album,
                false
            ),
            PlaybackProgress(
                5L,
                R.string.go_to_artist,
                R.drawable.ic_artist,
                false
            ),
            PlaybackProgress(
                6L,
                R.string.go_to_folder,
                R.drawable.ic_folder,
                true
            ),
            PlaybackProgress(
                8L,
                R.string.edit_lyrics,
                R.drawable.ic_edit,
                false
            ),
            PlaybackProgress(
                10L,
                R.string.delete_from_device,
                R.drawable.ic_delete,
                false
            )
        )
        // The item must really be a Song or this cast throws; the listener cast is unchecked
        // because of type erasure.
        val adapter = CalnoRoAdapter(item as Song).apply {
            listener = this@CalnoRoFragment as ItemClickListener<Song>
            options = adapterItems
        }
        val dialog = createBottomSheet(adapter = adapter, type = DialogType.CUSTOM_MODAL_WITH_LIST)
        dialog.show(requireActivity() as HostActivity)
        // Stored after showing so handleSongAction can dismiss this sheet once an option is
        // handled.
        songDialog = dialog
    }

    /**
     * Builds, without showing, a confirmation dialog whose message embeds the song title and whose
     * single Delete entry runs DeleteSongAction for that song.
     */
    fun createDeleteConfirmDialog(song: Song): AlertDialogBuilder {
        val itemStyle = ItemStyle().apply {
            titleColor = ContextUtils.resolveColor(requireActivity(), R.attr.titleTextColor)
            accentColor = ContextUtils.resolveColor(requireActivity(), R.attr.colorAccent)
            ContextUtils.resolveColor(requireActivity(), R.attr.colorAccentOpacity)
            backgroundColor =
                activity?.let { ContextUtils.resolveColor(it, R.attr.colorPrimarySecondary2) }!!
        }

        val bottomSheet = AlertDialogBuilder(
            getString(R.string.delete_conf_title),
            getString(R.string.delete_conf,song.title) ,
            itemStyle,
            DialogType.DIALOG
        )

        bottomSheet.addItem(
            AlertItem(
                checked = false,
                text = getString(R.string.delete),
                sortOrder = SortOrder.ACCEPT,
                action = DeleteSongAction(this, song)
            )
        )
        return bottomSheet
    }

    /**
     * Shows an input dialog for a new playlist. With songs it creates the playlist holding them;
     * with none it opens the song picker for the entered name.
     */
    fun showCreatePlaylistDialog(songs: List<Song> = emptyList(), name: String? = null) {
        val actions = listOf(
            AlertItem(
                checked = false,
                text = getString(R.string.cancel),
                sortOrder = SortOrder.ACCEPT
            ) { },
            AlertItem(
                checked = false,
                text = getString(R.string.create_playlist_btn),
                sortOrder = SortOrder.ACCEPT
            ) { action ->
                val result = playlistViewModel.repository.playlistNameExists(action.text)
                // A taken name is not overwritten; the snackbar offers a retry through
                // DialogRetryAction with the same action and songs.
                if (result) {
                    val snackBarView = songViewModel.binding().rootLayout
                    val errorMessage = getString(R.string.playlist_name_error)
                    val retryText = getString(R.string.retry)
                    ViewAnimUtils.showSnackbar(
                        view = snackBarView,
                        text = errorMessage,
                        actionText = retryText,
                        type = "com.androidstore.sound.ERROR",
                        clickListener = DialogRetryAction(this, action, songs)
                    )
                } else {
                    // Empty songs means the playlist is filled by picking songs in
                    // SelectSongActivity instead of created here.
                    if (songs.isNotEmpty()) {
                        val playListAdded =
                            playlistViewModel.repository.createPlaylistWithSongs(
                                action.text,
                                songs
                            )
                        // A return of -1L marks failure; any other id counts as created and
                        // reloads the playlist list.
                        if (playListAdded != -1L) {
                            playlistViewModel.getPlaylists()
                            ViewAnimUtils.showSnackbar(
                                view = requireView(),
                                type = "com.androidstore.sound.SUCCESS",
                                text = getString(R.string.playlist_added_success),
                            )
                        } else {
                            ViewAnimUtils.showSnackbar(
                                view = requireView(),
                                type = "com.androidstore.sound.ERROR",
                                text = getString(R.string.playlist_added_error, action.text),
                            )
                        }
                    } else {
                        // Started from the host activity with request code 1, so the result goes
                        // to the activity, not to this fragment.
                        val intent = Intent(requireActivity(), SelectSongActivity::class.java)
                        intent.putExtra("play_list_detail", action.text)
                        requireActivity().startActivityForResult(intent, 1)
                    }
                }
            }
        )
        val createPlayListTitle = getString(R.string.new_playlist)
        val createPlayListSubtitle = getString(R.string.create_playlist)
        val inputHint = getString(R.string.input_hint)
        // This local shadows the parameter; without a given name, three existing playlists yield
        // the playlist label, a space and the formatted number 4.
        val name = name ?: (requireActivity().getString(R.string.playlist) + ' ' +
            DurationFormatter.formatNumber(playlistViewModel.repository.playlistCount() + 1))
        // The name is prefilled as the input's text, while the hint string is passed separately as
        // inputText.
        val inputStyle = InputStyle(
            bodyColor = ContextUtils.resolveColor(requireActivity(), R.attr.colorPrimarySecondary2),
            accentColor = ContextUtils.resolveColor(requireActivity(), R.attr.colorPrimarySecondary),
            titleColor = ContextUtils.resolveColor(requireActivity(), R.attr.titleTextColor),
            subtitleColor = ContextUtils.resolveColor(requireActivity(), R.attr.bodyTextColor),
            bottomAccentColor = ContextUtils.resolveColor(requireActivity(), R.attr.colorAccent),
            text = name,
            radius = resources.getDimension(R.dimen.bottom_panel_radius)
        )
        val dialog =
            AlertDialogBuilder(
                title = createPlayListTitle,
                message = createPlayListSubtitle,
                style = inputStyle,
                type = DialogType.INPUT,
                inputText = inputHint
            )
        // Actions are added in list order, Cancel before Create.
        actions.forEach {
            dialog.addItem(it)
        }
        dialog.show(requireActivity() as HostActivity)
    }
    override fun onShuffleClick(view: View) { }

    /**
     * Builds a themed sheet of the given type; title, subtitle and actions default to empty, and
     * an adapter is only given for list sheets such as the long-press sheet.
     */
    private fun createBottomSheet(
        titleText: String = "",
        subTitleText: String = "",
        actions: List<AlertItem> = emptyList(),
        adapter: RecyclerView.Adapter<*>? = null,
        type: DialogType
    ): AlertDialogBuilder {
        val itemStyle = ItemStyle().apply {
            titleColor = ContextUtils.resolveColor(requireActivity(), R.attr.titleTextColor)
            accentColor = ContextUtils.resolveColor(requireActivity(), R.attr.colorAccent)
            backgroundColor =
                ContextUtils.resolveColor(requireActivity(), R.attr.colorPrimarySecondary2)
            radius = resources.getDimension(R.dimen.bottom_panel_radius)
        }

        val bottomSheet = AlertDialogBuilder(
            title = titleText,
            message = subTitleText,
            style = itemStyle,
            type,
            adapter = adapter
        )
        actions.forEach {
            bottomSheet.addItem(it)
        }
        return bottomSheet
    }

    /**
     * The only writer of the current item, its list and its id; the song actions read currentItem
     * afterwards.
     */
    fun setCurrentItem(item: T, itemList: List<T>?, itemId: Long) {
        currentItem = item
        this.itemList = itemList
        currentItemId = itemId
    }

    override fun onDestroyView() {
        // Cancels the scope's coroutines before the view is torn down.
        scope.cancel()
        super.onDestroyView()
    }

    /**
     * Probes write access to the song's file; with access it calls refreshCallback at once,
     * otherwise it asks the user through the system consent flow and the launcher calls
     * refreshCallback after approval.
     */
    fun requestDeletePermission(id: Long) {
        try {
            val uri = DurationFormatter.getSongUri(id)
            // Opening in "rw" mode throws when write access is missing; the descriptor is closed
            // right away as it is only a probe.
            requireContext().contentResolver.openFileDescriptor(uri, "rw")?.close()
            refreshCallback()
        } catch (exception: Exception) {
            // without write access, ask the user to grant it and retry on success
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android Q and later, exceptions other than RecoverableSecurityException are
                // rethrown; on older versions every exception is dropped and refreshCallback is
                // not called.
                val securityException = exception as? RecoverableSecurityException ?: throw exception
                val intentSender =
                    securityException.userAction.actionIntent.intentSender
                permissionLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
            }
        }
    }

    /**
     * Returns a bottom sheet with the given title, message and items without showing it; the
     * caller calls show.
     */
    fun showBottomSheet(title: String, message: String, items: List<AlertItem>): AlertDialogBuilder {
        return createBottomSheet(
            titleText = title,
            subTitleText = message,
            actions = items,
            type = DialogType.BOTTOM_SHEET)
    }
}
