/*
 * Bridges a MediaControllerSource to the song detail screen by re-publishing its playback state,
 * metadata and queue as LiveData that the view observes. The init block attaches four observers
 * with observeForever, and onCleared must remove them. setBindState drives a polling loop that
 * estimates the current playback position every 100 ms while the screen is bound. setSleepTimer
 * keeps one cancellable job that pauses playback when it expires, and it records its value in
 * ThemePreferences. The favorite and nav-bar lookups run on the IO dispatcher, and each posts its
 * result into a LiveData that is returned immediately.
 */
package app.viewmodel.coroutines

import android.content.Context
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.media.MediaControllerSource
import app.music.model.Notice
import app.music.model.PlaybackQueue
import app.music.model.PlaybackState
import app.playlist.FavoritesRepository
import base.ScopedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.DurationFormatter
import app.common.ThemePreferences

class SongDetailViewModel internal constructor(
    private val favoritesRepository: FavoritesRepository,
    private val mediaPlaybackConnection: MediaControllerSource,
    private val context: Context
) : ScopedViewModel(Dispatchers.Main) {
    /**
     * The polling loop reads this on every pass: only "state_bound" posts positions, and
     * "state_canceled" breaks the loop.
     */
    private var bindState = "state_canceled"

    /**
     * This holds the running sleep timer so that a new setSleepTimer call can cancel it first.
     */
    private var sleepTimer: Job? = null

    private var positionPolling: Job? = null

    private val connectionObserver = ConnectionObserver(mediaPlaybackConnection)

    private val mutableSongInfo = MutableLiveData<Notice>()
    @JvmField
    val songInfo: LiveData<Notice> = mutableSongInfo

    private val mutablePlaybackState = MutableLiveData<PlaybackState>()
    @JvmField
    val playbackState: LiveData<PlaybackState> = mutablePlaybackState

    private val mutableNowPlaying = MutableLiveData<PlaybackQueue>()
    val nowPlaying: LiveData<PlaybackQueue> = mutableNowPlaying

    private val mutablePosition = MutableLiveData<Int>()
    val position: LiveData<Int> = mutablePosition

    /**
     * Starting with an empty array gives setArtwork a value to compare against on its first call.
     */
    private val mutableArtwork = MutableLiveData<ByteArray>().apply { value = ByteArray(0) }
    val artwork: LiveData<ByteArray> = mutableArtwork

    private val mutableNavBarShown = MutableLiveData<Boolean>()
    private val mutableSongFav = MutableLiveData<Boolean>()
    @JvmField
    val mutableStatus = MutableLiveData<String>()

    private val playbackStateObserver = object : Observer<PlaybackStateCompat?> {
        override fun onChanged(state: PlaybackStateCompat?) {
            if (state != null) {
                val extra = state.extras
                val lastPosition = state.position.toInt()
                val status = state.state
                // The defaults 1 and 2 apply only when the state has no extras bundle; a bundle
                // missing the key yields 0 from getInt.
                val repeatMode: Int = extra?.getInt("repeat_mode") ?: 1
                val shuffleMode: Int = extra?.getInt("shuffle_mode") ?: 2
                mutablePlaybackState.postValue(PlaybackState(lastPosition, shuffleMode, repeatMode, status))
            }
        }
    }

    private val metadataObserver = object : Observer<MediaMetadataCompat?> {
        override fun onChanged(metadata: MediaMetadataCompat?) {
            if (metadata != null) {
                val id = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                // An empty media id marks metadata without a song
                val longId: Long = if (id == "") -1 else id.toLong()
                val name = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: ""
                val album = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM) ?: ""
                val artist = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST) ?: ""
                // The duration is in milliseconds and is narrowed to Int, which holds about 24
                // days.
                val duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()
                val art = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)?.toLong() ?: 0L
                val source = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION) ?: ""
                val songInfo = Notice(longId, name, album, artist, art, duration, source)
                // Entries with id -1 are dropped, so songInfo keeps the last real song instead of
                // an empty one.
                if (songInfo.id != -1L) mutableSongInfo.postValue(songInfo)
            }
        }
    }

    private val nowPlayingObserver = object : Observer<PlaybackQueue?> {
        override fun onChanged(queue: PlaybackQueue?) {
            if (queue != null) mutableNowPlaying.postValue(queue)
        }
    }

    /**
     * These observers have no lifecycle owner, so they stay attached until onCleared removes them.
     */
    init {
        mediaPlaybackConnection.getPlaybackState().observeForever(playbackStateObserver)
        mediaPlaybackConnection.getMetadata().observeForever(metadataObserver)
        mediaPlaybackConnection.getNowPlaying().observeForever(nowPlayingObserver)
        mediaPlaybackConnection.getConnected().observeForever(connectionObserver)
    }

    /**
     * Each call ends the running polling loop, and a "state_bound" call starts a new one.
     */
    @JvmOverloads
    fun setBindState(bindState: String = "state_canceled") {
        this.bindState = bindState
        positionPolling?.cancel()
        if (bindState == "state_bound") {
            // Polls the playback position every 100 ms until the bind state is canceled
            positionPolling = GlobalScope.launch {
                delay(100)
                while (true) {
                    if (mediaPlaybackConnection.getMediaController() != null) {
                        val state = mediaPlaybackConnection.getMediaController()?.playbackState!!
                        // The state holds the position at its last update: add the time played since.
                        val lastPosition = (state.position + (SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) * state.playbackSpeed).toInt()
                        // For example, a state position of 30000 ms updated 500 ms ago at speed
                        // 1.0 posts 30500, and at speed 2.0 it posts 31000.
                        if (this@SongDetailViewModel.bindState == "state_bound") postPosition(lastPosition)
                        // setBindState also cancels the loop, with or without a media controller.
                        if (this@SongDetailViewModel.bindState == "state_canceled") break
                    }
                    // When there is no controller, the loop just waits here. The delay is also
                    // where cancel() takes effect.
                    delay(100)
                }
            }
        }
    }

    /**
     * Every call runs a new lookup and returns the same LiveData, so observers of an earlier call
     * also receive this song's result.
     */
    fun getSongFav(songId: Long): LiveData<Boolean> {
        launch {
            val isFav = withContext(Dispatchers.IO) { favoritesRepository.isFavorite(songId) }
            mutableSongFav.postValue(isFav)
        }
        return mutableSongFav
    }

    fun isNavBarShown(): LiveData<Boolean> {
        launch {
            val isShown =
                withContext(Dispatchers.IO) { DurationFormatter.isNavBarEnabled(context.resources) }
            mutableNavBarShown.postValue(isShown)
        }
        return mutableNavBarShown
    }

    /**
     * postValue lets the background polling coroutine call this method off the main thread.
     */
    fun postPosition(position: Int) {
        mutablePosition.postValue(position)
    }

    /**
     * Stores the sleep timer (ms, 0 = off) and pauses playback once it has run out; a new value
     * replaces the running timer.
     */
    fun setSleepTimer(duration: Long, repository: ThemePreferences) {
        sleepTimer?.cancel()
        // The value is saved before the countdown and reset to 0 after the pause, so the stored
        // value is nonzero only while a timer runs; 30 minutes is 1800000, which fits in an Int.
        repository.setSleepTimerValue(duration.toInt())
        if (duration > 0) {
            sleepTimer = launch {
                delay(duration)
                mediaPlaybackConnection.getTransportControls()?.pause()
                repository.setSleepTimerValue(0)
            }
        }
    }

    fun setArtwork(raw: ByteArray) {
        // The check compares bytes rather than references, so the same image delivered again is
        // not re-posted. Because postValue is asynchronous, two quick calls may compare against an
        // older value.
        if (mutableArtwork.value != null) {
            val oldArt: ByteArray = mutableArtwork.value!!
            if (oldArt.contentEquals(raw)) return
        }
        mutableArtwork.postValue(raw)
    }

    /**
     * Ends the polling loop and removes the four observers added in init so the connection's
     * LiveData no longer reference this view model.
     */
    override fun onCleared() {
        super.onCleared()
        positionPolling?.cancel()
        mediaPlaybackConnection.getConnected().removeObserver(connectionObserver)
        mediaPlaybackConnection.getPlaybackState().removeObserver(playbackStateObserver)
        mediaPlaybackConnection.getMetadata().removeObserver(metadataObserver)
        mediaPlaybackConnection.getNowPlaying().removeObserver(nowPlayingObserver)
    }

    /**
     * Each time the connection reports true, this sends the "action_set_media_state" custom action
     * through the transport controls; false does nothing.
     */
    class ConnectionObserver(private val mediaPlaybackConnection: MediaControllerSource) :
        Observer<Boolean?> {
        override fun onChanged(connected: Boolean?) {
            if (connected!!) mediaPlaybackConnection.getTransportControls()
                ?.sendCustomAction("action_set_media_state", null)
        }
    }
}
