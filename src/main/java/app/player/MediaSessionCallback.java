/*
 * Turns media session commands into calls on a SessionControls queue and an AudioFocusController.
 * Transport callbacks such as play, pause, seek and skip log the call and forward it to the queue;
 * play first asks for audio focus. Shuffle and repeat also rewrite the extras of the session's
 * playback state. Custom actions are dispatched by command string and read song ids, id lists and
 * names from the extras bundle. The constructor wires four audio focus listeners that share a
 * resume-on-gain flag on the focus controller: a transient loss while playing sets it, and the
 * next gain resumes playback and clears it.
 */
package app.player;

import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.os.BundleKt;

import app.ads.AdsUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import json.SongsSource;

import kotlin.Pair;
import kb.k_2;
import tb.l_2;

import logging.AppLog;

import app.media.AudioFocusController;

import app.music.model.Song;

import app.playlist.SearchRepository;

import util.AdsUtilsKt;
import util.SupportUtils;

public final class MediaSessionCallback extends MediaSessionCompat.Callback {

  /**
   * Read through its controller for the current playback state, metadata and queue. In the
   * set-media-state action it also receives that metadata back.
   */
  public final MediaSessionCompat mediaSession;

  public final SessionControls queue;

  public final AudioFocusController audioFocus;

  /**
   * Used only by onPlayFromSearch.
   */
  public final SearchRepository searchRepo;

  @Override
  public void onPlay() {
    AppLog.log("onPlay()");
    // The by_ui_key flag set to true is the same marker the play and pause custom actions build
    // when they get no extras.
    Bundle bundle = BundleKt.bundleOf(new Pair<>("by_ui_key", Boolean.TRUE));
    // Playback starts only when focus is granted; on a refusal the call does nothing.
    if (audioFocus.requestFocus()) {
      queue.playFromUi(bundle);
    }
  }

  @Override
  public void onPause() {
    AppLog.log("onPause()");
    SessionControls.SessionControlsDefaults.pauseFromUi(queue, null, 1, null);
  }

  @Override
  public void onStop() {
    AppLog.log("onStop()");
    queue.stop();
  }

  @Override
  public void onSeekTo(long position) {
    AppLog.log("onSeekTo()");
    queue.seekTo(position);
  }

  @Override
  public void onSetShuffleMode(int shuffleMode) {
    Bundle extras;
    MediaControllerCompat controller = mediaSession.getController();
    // The state is assumed non-null here, since its extras are read straight away.
    PlaybackStateCompat playbackState = controller.getPlaybackState();
    extras = playbackState.getExtras();
    // A state with no extras gets a fresh bundle, so the mode can still be stored.
    if (extras == null) {
      extras = new Bundle();
    }
    // Copy the current state, only the extras change
    PlaybackStateCompat currentState = mediaSession.getController().getPlaybackState();
    List<PlaybackStateCompat.CustomAction> customActions = new ArrayList<>();
    if (currentState.getCustomActions() != null) {
      customActions.addAll(currentState.getCustomActions());
    }
    extras.putInt("shuffle_mode", shuffleMode);
    // The builder copies the current state, so action flags, position and custom actions carry
    // over and only the extras differ.
    queue.setPlaybackState(
      new PlaybackStateCompat.Builder(currentState).setExtras(extras).build()
    );
    // Any mode other than 0 turns shuffle on. For example, SHUFFLE_MODE_ALL (1) or
    // SHUFFLE_MODE_GROUP (2) give true, and SHUFFLE_MODE_NONE (0) gives false.
    queue.setShuffle(shuffleMode != 0);
  }

  @Override
  public void onPlayFromMediaId(String mediaId, Bundle bundle) {
    AppLog.log("onPlayFromMediaId()");
    long[] queueIds = null;
    // The media id is split by AdsUtils and only its item part is kept. That part must be present
    // and numeric, or requireNonNull or parseLong throws before anything plays.
    String rawId = AdsUtils.INSTANCE.toMediaId(mediaId).itemId;
    Objects.requireNonNull(rawId);
    long id = Long.parseLong(rawId);
    if (bundle != null) {
      queueIds = bundle.getLongArray("queue_info_key");
    }
    String queueName = bundle != null ? bundle.getString("song_list_name") : null;
    long seekTo = bundle != null ? bundle.getLong("action_seek_to") : 0L;
    // A bundle without a queue id array leaves the current queue as it is and only plays the id.
    // When the array is given, a song list name must be given too, or requireNonNull throws.
    if (queueIds != null) {
      queue.setCurrentSongId(id);
      Objects.requireNonNull(queueName);
      queue.setQueue(
        queueIds,
        queueName
      );
    }
    queue.playById(id);
    // A missing seek key reads as 0, which means start from the beginning; the seek follows the
    // play, which loads the song from its start.
    if (seekTo > 0L) {
      queue.seekTo(seekTo);
    }
  }

  @Override
  public void onPlayFromSearch(String query, Bundle bundle) {
    AppLog.log("onPlayFromSearch()");
    // A null query falls back to resuming playback; a query with no results does nothing.
    if (query != null) {
      List<Song> searchResults = searchRepo.search(
        query,
        1
      );
      if (!searchResults.isEmpty()) {
        queue.playSong(
          lb.e_2.w(searchResults)
        );
      }
    } else {
      onPlay();
    }
  }

  @Override
  public void onSkipToPrevious() {
    AppLog.log("onSkipToPrevious()");
    queue.skipToPrevious();
  }

  @Override
  public void onSkipToNext() {
    AppLog.log("onSkipToNext()");
    queue.skipToNext();
  }

  @Override
  public void onSetRepeatMode(int repeatMode) {
    Bundle extras;
    MediaControllerCompat controller = mediaSession.getController();
    PlaybackStateCompat playbackState = controller.getPlaybackState();
    extras = playbackState.getExtras();
    if (extras == null) {
      extras = new Bundle();
    }
    // Copy the current state, only the extras change
    PlaybackStateCompat currentState = mediaSession.getController().getPlaybackState();
    List<PlaybackStateCompat.CustomAction> customActions = new ArrayList<>();
    if (currentState.getCustomActions() != null) {
      customActions.addAll(currentState.getCustomActions());
    }
    // Same copy-and-rebuild as onSetShuffleMode, but only the repeat_mode extra changes and no
    // shuffle flag is touched.
    extras.putInt("repeat_mode", repeatMode);
    queue.setPlaybackState(
      new PlaybackStateCompat.Builder(currentState).setExtras(extras).build()
    );
  }

  @Override
  public void onRewind() {
    AppLog.log("onRewind()");
    queue.rewind();
  }

  @Override
  public void onFastForward() {
    AppLog.log("onFastForward()");
    queue.fastForward();
  }

  @Override
  public void onCustomAction(String command, Bundle extras) {
    Bundle realExtras;
    MediaControllerCompat controller;
    if (command == null) {
      return;
    }
    // Each case matches the hash of one command string and then confirms with equals, so a
    // different command that happens to share the hash falls through to break.
    switch (command.hashCode()) {
      case 1852185368:
        if (command.equals("action_add")) {
          if (extras != null) {
            // A missing song_key reads as 0, which is passed on as the id.
            queue.addSong(extras.getLong("song_key"));
          }
        }
        break;
      case 1847461549:
        if (command.equals("action_pause")) {
          // Caller extras are passed on as they are; only a null bundle is replaced with the UI
          // marker.
          realExtras = extras;
          if (extras == null) {
            realExtras = BundleKt.bundleOf(new Pair<>("by_ui_key", Boolean.TRUE));
          }
          queue.pauseFromUi(realExtras);
        }
        break;
      case 1713073540:
        if (command.equals("action_update_queue")) {
          if (extras != null) {
            long[] songs = extras.getLongArray("queue_list_key");
            // A missing list becomes an empty array and a missing name becomes "", so updateQueue
            // always gets non-null arguments.
            if (songs == null) {
              songs = new long[0];
            }
            String queueName = extras.getString(
              "queue_list_type_key",
              ""
            );
            queue.updateQueue(
              songs,
              queueName
            );
          }
        }
        break;
      case 1716488870:
        if (command.equals("action_repeat_all")) {
          queue.repeatAll();
        }
        break;
      case 1716502379:
        if (command.equals("action_repeat_one")) {
          queue.repeatOne();
        }
        break;
      case 1583626141:
        if (command.equals("action_play")) {
          realExtras = extras;
          if (extras == null) {
            realExtras = BundleKt.bundleOf(new Pair<>("by_ui_key", Boolean.TRUE));
          }
          // Like onPlay, this plays only after focus is granted.
          if (audioFocus.requestFocus()) {
            queue.playFromUi(realExtras);
          }
        }
        break;
      case 1576078946:
        if (command.equals("swap_action")) {
          if (extras != null) {
            // Missing position keys read as 0, so a swap from position 3 with no target key
            // becomes swap(3, 0).
            int fromPosition = extras.getInt("from_position_key");
            int toPosition = extras.getInt("to_position_key");
            queue.swap(
              fromPosition,
              toPosition
            );
          }
        }
        break;
      case 706370576:
        if (command.equals("action_set_media_state")) {
          controller = mediaSession.getController();
          if (controller != null) {
            // When the session already holds a real state, its metadata, state and queue are
            // pushed back through the queue controls. Queue items are turned back into ids for
            // that. A session in STATE_NONE or with no state instead has one built by
            // setMediaState.
            if (controller.getPlaybackState() != null && controller.getPlaybackState().getState() != PlaybackStateCompat.STATE_NONE) {
              mediaSession.setMetadata(
                mediaSession.getController().getMetadata()
              );
              queue.setPlaybackState(
                mediaSession.getController().getPlaybackState()
              );
              queue.setQueue(
                AdsUtilsKt.queueItemIds(
                  mediaSession.getController().getQueue()
                ),
                mediaSession.getController().getQueueTitle().toString()
              );
            } else {
              queue.setMediaState();
            }
          }
        }
        break;
      case -218979481:
        if (command.equals("action_remove_song")) {
          // With null extras the id is null, and requireNonNull throws before removeSong runs.
          Long songId = extras != null ? extras.getLong("song_key") : null;
          Objects.requireNonNull(songId);
          queue.removeSong(songId);
        }
        break;
      case -335722923:
        if (command.equals("action_play_next")) {
          if (extras != null) {
            long nextSongId = extras.getLong("song_key");
            queue.playNext(nextSongId);
          }
        }
        break;
      case -1170030570:
        if (command.equals("action_clear_queue")) {
          queue.clearQueue();
        }
        break;
      case -1358095095:
        if (command.equals("action_play_song_from_intent")) {
          if (extras != null) {
            String songKey = extras.getString("song_key");
            // The song arrives as JSON and is parsed with Gson, using the type held by
            // SongsSource.
            Song selectedSong = songKey != null
              ? (Song) new Gson().fromJson(songKey, new SongsSource().type)
              : null;
            // Fall back to an empty song when the extra is missing or unparsable
            if (selectedSong == null) {
              selectedSong = new Song();
            }
            String contextInfo = extras.getString(
              "queue_info_key",
              ""
            );
            // The queue is replaced by a one-song list holding this song's id, named by the
            // queue_info_key extra or "". The song is then played.
            queue.setQueue(
              new long[] {
                selectedSong.id
              },
              contextInfo
            );
            queue.playSong(selectedSong);
          }
        }
        break;
      case -1772040501:
        if (command.equals("action_play_all_shuffled")) {
          if (extras != null) {
            controller = mediaSession.getController();
            if (controller != null) {
              long[] songs = extras.getLongArray("queue_info_key");
              if (songs == null) {
                songs = new long[0];
              }
              String listName = extras.getString(
                "song_list_name",
                ""
              );
              // The queue is set before the shuffle and the skip, so the skip moves within the new
              // list; shuffle is set here and now, not through the session's handler, so the skip is
              // shuffled.
              queue.setQueue(
                songs,
                listName
              );
              // Passing SHUFFLE_MODE_ALL (1) stores the mode in the state extras and sets shuffle
              // to true before the skip.
              onSetShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL);
              queue.skipToNext();
            }
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * The listeners attached here cover focus gain, permanent loss, transient loss and ducking. Each
   * is called with the focus controller itself.
   */
  public MediaSessionCallback(MediaSessionCompat mediaSession, SessionControls queue, AudioFocusController audioFocus, SearchRepository searchRepo) {
    this.mediaSession = mediaSession;
    this.queue = queue;
    this.audioFocus = audioFocus;
    this.searchRepo = searchRepo;
    audioFocus.setOnGainListener(
      new l_2<AudioFocusController, k_2>() {

        @Override
        public k_2 b(AudioFocusController controller) {
          AppLog.log("GAIN");
          // A gain resumes playback only when a transient loss paused it earlier and nothing is
          // playing now. Otherwise it raises the volume one step, which reverses the step lowered
          // on a duck.
          if (controller.shouldResumeOnGain() && !SupportUtils.isPlaying(queue.getMediaSession())) {
            SessionControls.SessionControlsDefaults.playFromUi(
              queue,
              null,
              1,
              null
            );
          } else {
            audioFocus.adjustVolume(AudioManager.ADJUST_RAISE);
          }
          // The flag is cleared after every gain, so one transient loss can trigger at most one
          // resume.
          controller.setResumeOnGain(false);
          return null;
        }
      }
    );
    audioFocus.setOnLossListener(
      new l_2<AudioFocusController, k_2>() {

        @Override
        public k_2 b(AudioFocusController controller) {
          AppLog.log("LOSS");
          // A permanent loss gives focus up and clears the resume flag before pausing, so a later
          // gain does not restart playback.
          controller.abandonFocus();
          controller.setResumeOnGain(false);
          SessionControls.SessionControlsDefaults.pauseFromUi(
            queue,
            null,
            1,
            null
          );
          return null;
        }
      }
    );
    audioFocus.setOnTransientLossListener(
      new l_2<AudioFocusController, k_2>() {

        @Override
        public k_2 b(AudioFocusController controller) {
          AppLog.log("TRANSIENT");
          // Only a session that is playing sets the flag, so a transient loss while already paused
          // never causes a resume on the next gain.
          if (SupportUtils.isPlaying(queue.getMediaSession())) {
            controller.setResumeOnGain(true);
            SessionControls.SessionControlsDefaults.pauseFromUi(
              queue,
              null,
              1,
              null
            );
          }
          return null;
        }
      }
    );
    audioFocus.setOnDuckListener(
      new l_2<AudioFocusController, k_2>() {

        @Override
        public k_2 b(AudioFocusController controller) {
          AppLog.log("TRANSIENT_CAN_DUCK");
          // Ducking lowers the volume one step instead of pausing; the matching raise comes from
          // the gain listener.
          audioFocus.adjustVolume(AudioManager.ADJUST_LOWER);
          return null;
        }
      }
    );
  }
}
